/*
 * Stand-in for com.yalantis.ucrop.UCrop (uCrop 2.2.x). The registry serves uCrop only as
 * com.yalantis:ucrop 2.2.0, which lacks UCropView.resetCropImageView and the five-argument
 * BitmapCropCallback.onBitmapCropped that the customise screens call (its callback takes the Uri and
 * two ints), so the package stands in whole here. The app only
 * uses uCrop's views (UCropView) and reads results in uCrop's shape; this keeps the result keys and
 * codes it reads: REQUEST_CROP, RESULT_ERROR, EXTRA_ERROR, getOutput and getError.
 */
package com.yalantis.ucrop;

import android.content.Intent;
import android.net.Uri;

public class UCrop {

    public static final int REQUEST_CROP = 69;
    public static final int RESULT_ERROR = 96;

    public static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";
    public static final String EXTRA_ERROR = "com.yalantis.ucrop.Error";

    private UCrop() {
    }

    /** The Uri of the cropped image, or null when the result holds none. */
    public static Uri getOutput(Intent intent) {
        return intent == null ? null : (Uri) intent.getParcelableExtra(EXTRA_OUTPUT_URI);
    }

    /** The error of a failed crop, or null. */
    public static Throwable getError(Intent result) {
        return result == null ? null : (Throwable) result.getSerializableExtra(EXTRA_ERROR);
    }
}
