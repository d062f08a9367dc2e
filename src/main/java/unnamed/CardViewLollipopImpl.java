/*
 * Implements CardViewStrategy by storing a CardBackground as the target's drawable and reading or
 * writing its color, radius and elevation through that drawable, while the native view supplies
 * clipping and shadow elevation. Most setters funnel into setRadius, which updates the background
 * with the target's visible and attached flags and then recomputes padding in updatePadding2.
 * initialize must run first, since the methods that go through getCardBackground cast the stored
 * drawable to CardBackground.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;

public class CardViewLollipopImpl implements CardViewStrategy {
    public CardViewLollipopImpl() {
    }

    @Override
    public void initStatic() {
    }

    @Override
    public void initialize(OverlayTarget cardView, Context context, ColorStateList backgroundColor, float radius, float elevation, float maxElevation) {
        cardView.setDrawable(new CardBackground(backgroundColor, radius));
        View view = cardView.getView();
        view.setClipToOutline(true);
        view.setElevation(elevation);
        // Hands maxElevation to setRadius, which stores it on the background and also computes the
        // initial padding.
        setRadius(cardView, maxElevation);
    }

    @Override
    public void setMaxElevation(OverlayTarget cardView, float maxElevation) {
        cardView.getView().setElevation(maxElevation);
    }

    @Override
    public float getMaxElevation(OverlayTarget cardView) {
        return getCardBackground(cardView).getMaxElevation();
    }

    @Override
    public float getRadius(OverlayTarget cardView) {
        // Reads the view's elevation, not a value from the background.
        return cardView.getView().getElevation();
    }

    @Override
    public void setRadius(OverlayTarget cardView, float radius) {
        getCardBackground(cardView).setRadius(radius, cardView.isVisible(), cardView.isAttached());
        updatePadding2(cardView);
    }

    public final CardBackground getCardBackground(OverlayTarget cardView) {
        return (CardBackground) cardView.getDrawable();
    }

    public void updatePadding2(OverlayTarget cardView) {
        // A hidden target gets zero padding on every side.
        if (!cardView.isVisible()) {
            cardView.setBounds(0, 0, 0, 0);
            return;
        }
        float elevation = getMaxElevation(cardView);
        float radius = getMinWidth(cardView);
        // Rounds each padding up so a fractional inset is never lost, e.g. 4.2 becomes 5; left and
        // right share hPadding, top and bottom share vPadding.
        int hPadding = (int) Math.ceil((double) RoundRectMath.calculateHorizontalPadding(elevation, radius, cardView.isAttached()));
        int vPadding = (int) Math.ceil((double) RoundRectMath.calculateVerticalPadding(elevation, radius, cardView.isAttached()));
        cardView.setBounds(hPadding, vPadding, hPadding, vPadding);
    }

    @Override
    public void updatePadding(OverlayTarget cardView) {
        setRadius(cardView, getMaxElevation(cardView));
    }

    @Override
    public void setBackgroundColor(OverlayTarget cardView, ColorStateList color) {
        getCardBackground(cardView).setColor(color);
    }

    @Override
    public ColorStateList getBackgroundColor(OverlayTarget cardView) {
        return getCardBackground(cardView).getColor();
    }

    @Override
    public float getMinWidth(OverlayTarget cardView) {
        return getCardBackground(cardView).getRadius();
    }

    @Override
    public float getMinHeight(OverlayTarget cardView) {
        // Twice the background radius, e.g. radius 8 gives 16.
        return getMinWidth(cardView) * 2.0f;
    }

    @Override
    public void refreshPadding(OverlayTarget cardView) {
        setRadius(cardView, getMaxElevation(cardView));
    }

    @Override
    public float getElevation2(OverlayTarget cardView) {
        return getMinWidth(cardView) * 2.0f;
    }

    @Override
    public void setElevation2(OverlayTarget cardView, float elevation) {
        getCardBackground(cardView).setElevation(elevation);
    }
}
