/*
 * Declares the operations a card implementation supplies for an OverlayTarget. It sets up and
 * reads the background color, corner radius, elevation and maximum elevation, reports minimum
 * size, and recomputes padding. Every method except initStatic takes the target to act on as its
 * first argument.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;

/**
 * Operations on a card's background, corner radius, elevation and padding.
 */
public interface CardViewDelegate {
  void setBackgroundColor(OverlayTarget cadView, ColorStateList color);

  ColorStateList getBackgroundColor(OverlayTarget carDelegate);

  float getMaxElevation(OverlayTarget cardView);

  float getMinWidth(OverlayTarget cardView);

  float getMinHeight(OverlayTarget cardView);

  float getRadius(OverlayTarget cardView);

  float getElevation2(OverlayTarget cardView);

  void setRadius(OverlayTarget cardView, float radius);

  void setElevation2(OverlayTarget cardView, float elevation);

  void setMaxElevation(OverlayTarget cardView, float maxElevation);

  /**
   * Supplies all starting values in one call, so a card gets its color, radius and both elevations
   * together.
   */
  void initialize(OverlayTarget cardView, Context context, ColorStateList backgroundColor,
      float radius, float elevation, float maxElevation);

  void refreshPadding(OverlayTarget cardView);

  void updatePadding(OverlayTarget cardView);

  void initStatic();
}
