/*
 * Stand-in for com.yalantis.ucrop.callback.BitmapCropCallback (uCrop; the served 2.2.0's
 * onBitmapCropped takes three arguments, not the five the app's callbacks take): the result of
 * GestureCropImageView.cropAndSaveImage.
 */
package com.yalantis.ucrop.callback;

import android.net.Uri;

public interface BitmapCropCallback {

    void onBitmapCropped(Uri resultUri, int offsetX, int offsetY, int imageWidth, int imageHeight);

    void onCropFailure(Throwable t);
}
