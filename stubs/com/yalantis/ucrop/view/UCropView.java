/*
 * Stand-in for com.yalantis.ucrop.view.UCropView (uCrop; the served 2.2.0 has no
 * resetCropImageView, which the customise screens call): a frame holding the
 * GestureCropImageView and the OverlayView that outlines its crop frame.
 */
package com.yalantis.ucrop.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class UCropView extends FrameLayout {

    private GestureCropImageView mGestureCropImageView;
    private final OverlayView mViewOverlay;

    public UCropView(Context context) {
        this(context, null);
    }

    public UCropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewOverlay = new OverlayView(context);
        addView(mViewOverlay, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addCropImageView();
    }

    public GestureCropImageView getCropImageView() {
        return mGestureCropImageView;
    }

    public OverlayView getOverlayView() {
        return mViewOverlay;
    }

    /** Replaces the crop image view with a new, empty one. */
    public void resetCropImageView() {
        removeView(mGestureCropImageView);
        addCropImageView();
    }

    private void addCropImageView() {
        mGestureCropImageView = new GestureCropImageView(getContext());
        mGestureCropImageView.setCropBoundsChangeListener(mViewOverlay::setCropViewRect);
        addView(mGestureCropImageView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
