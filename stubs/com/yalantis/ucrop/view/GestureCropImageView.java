/*
 * Stand-in for com.yalantis.ucrop.view.GestureCropImageView (uCrop; the served 2.2.0 lacks
 * members the app calls, see UCrop). The crop frame is
 * the largest rectangle of the target aspect ratio centred in the view; the picked image starts
 * covering it, the user pans (drag) and zooms (pinch) it, and cropAndSaveImage cuts the part of the
 * image under the frame and writes it to the output Uri in the given format.
 */
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.yalantis.ucrop.callback.BitmapCropCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Pans and pinch-zooms the picked image under a crop frame that this view computes and reports to
 * its bounds listener. In uCrop, the frame comes from OverlayView, and rotation and double-tap
 * zoom are handled as well. Here only drag and pinch are read, zoom has no upper limit, and after
 * each gesture step the image jumps back to cover the frame instead of animating into place when
 * the gesture ends.
 */
public class GestureCropImageView extends TransformImageView {

    /** 0 means the image's own aspect ratio. */
    private float mTargetAspectRatio;
    private final RectF mCropRect = new RectF();
    private final ScaleGestureDetector mScaleDetector;
    private final GestureDetector mGestureDetector;
    private CropBoundsChangeListener mCropBoundsChangeListener;

    interface CropBoundsChangeListener {
        void onCropBoundsChanged(RectF cropRect);
    }

    public GestureCropImageView(Context context) {
        this(context, null);
    }

    public GestureCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                mCurrentImageMatrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(),
                        detector.getFocusX(), detector.getFocusY());
                keepCropCovered();
                if (mTransformImageListener != null) {
                    mTransformImageListener.onScale(getCurrentScale());
                }
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                mCurrentImageMatrix.postTranslate(-distanceX, -distanceY);
                keepCropCovered();
                return true;
            }
        });
    }

    void setCropBoundsChangeListener(CropBoundsChangeListener listener) {
        mCropBoundsChangeListener = listener;
    }

    public void setTargetAspectRatio(float targetAspectRatio) {
        mTargetAspectRatio = targetAspectRatio;
        placeImage();
    }

    public float getCurrentScale() {
        float[] values = new float[9];
        mCurrentImageMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    @Override
    protected void onImageLaidOut() {
        placeImage();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        placeImage();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mBitmap == null) {
            return super.onTouchEvent(event);
        }
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        return true;
    }

    /**
     * Saves the part of the image under the crop frame to the output Uri given to setImageUri and
     * reports the written Uri, the cut's offset and size (in the loaded image's pixels) on the main
     * thread.
     */
    public void cropAndSaveImage(Bitmap.CompressFormat compressFormat, int compressQuality, BitmapCropCallback cropCallback) {
        // The cut is made and written on the calling thread, and only the callback is posted to
        // the main thread; uCrop does this work in a background task.
        Handler main = new Handler(Looper.getMainLooper());
        try {
            if (mBitmap == null) {
                throw new IllegalStateException("No image to crop");
            }
            if (mImageOutputUri == null || mImageOutputUri.getPath() == null) {
                throw new IllegalStateException("No output Uri to write the crop to");
            }
            RectF imageRect = cropRectInImage();
            int left = Math.max(0, Math.round(imageRect.left));
            int top = Math.max(0, Math.round(imageRect.top));
            int width = Math.min(mBitmap.getWidth() - left, Math.round(imageRect.width()));
            int height = Math.min(mBitmap.getHeight() - top, Math.round(imageRect.height()));
            if (width <= 0 || height <= 0) {
                throw new IllegalStateException("The crop frame lies outside the image");
            }
            Bitmap cropped = Bitmap.createBitmap(mBitmap, left, top, width, height);
            File out = new File(mImageOutputUri.getPath());
            File parent = out.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            try (OutputStream stream = new FileOutputStream(out)) {
                cropped.compress(compressFormat, compressQuality, stream);
            }
            final Uri result = Uri.fromFile(out);
            final int offsetX = left;
            final int offsetY = top;
            final int w = width;
            final int h = height;
            main.post(() -> cropCallback.onBitmapCropped(result, offsetX, offsetY, w, h));
        } catch (final Exception e) {
            main.post(() -> cropCallback.onCropFailure(e));
        }
    }

    /** The crop frame in the loaded bitmap's coordinates. */
    private RectF cropRectInImage() {
        if (mCropRect.isEmpty()) {
            // Never laid out: the centred part of the image with the target ratio.
            RectF whole = new RectF(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
            return centredRect(whole, ratio());
        }
        Matrix inverse = new Matrix();
        mCurrentImageMatrix.invert(inverse);
        RectF rect = new RectF(mCropRect);
        inverse.mapRect(rect);
        return rect;
    }

    private float ratio() {
        if (mTargetAspectRatio > 0 && !Float.isInfinite(mTargetAspectRatio) && !Float.isNaN(mTargetAspectRatio)) {
            return mTargetAspectRatio;
        }
        return mBitmap != null ? (float) mBitmap.getWidth() / mBitmap.getHeight() : 1f;
    }

    private static RectF centredRect(RectF bounds, float ratio) {
        float width = bounds.width();
        float height = width / ratio;
        if (height > bounds.height()) {
            height = bounds.height();
            width = height * ratio;
        }
        float left = bounds.left + (bounds.width() - width) / 2f;
        float top = bounds.top + (bounds.height() - height) / 2f;
        return new RectF(left, top, left + width, top + height);
    }

    /** Recomputes the crop frame and makes the image cover it, centred. */
    private void placeImage() {
        if (getWidth() == 0 || getHeight() == 0) {
            mCropRect.setEmpty();
            return;
        }
        float ratio = mBitmap != null || mTargetAspectRatio > 0 ? ratio() : (float) getWidth() / getHeight();
        mCropRect.set(centredRect(new RectF(0, 0, getWidth(), getHeight()), ratio));
        if (mCropBoundsChangeListener != null) {
            mCropBoundsChangeListener.onCropBoundsChanged(mCropRect);
        }
        if (mBitmap == null) {
            return;
        }
        float scale = Math.max(mCropRect.width() / mBitmap.getWidth(), mCropRect.height() / mBitmap.getHeight());
        mCurrentImageMatrix.reset();
        mCurrentImageMatrix.postScale(scale, scale);
        mCurrentImageMatrix.postTranslate(mCropRect.centerX() - mBitmap.getWidth() * scale / 2f,
                mCropRect.centerY() - mBitmap.getHeight() * scale / 2f);
        postMatrix();
    }

    /** After a gesture: the image is never smaller than the frame and never leaves a gap in it. */
    private void keepCropCovered() {
        if (mBitmap == null || mCropRect.isEmpty()) {
            postMatrix();
            return;
        }
        float minScale = Math.max(mCropRect.width() / mBitmap.getWidth(), mCropRect.height() / mBitmap.getHeight());
        float scale = getCurrentScale();
        if (scale < minScale) {
            mCurrentImageMatrix.postScale(minScale / scale, minScale / scale, mCropRect.centerX(), mCropRect.centerY());
        }
        RectF image = new RectF(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
        mCurrentImageMatrix.mapRect(image);
        float dx = 0;
        float dy = 0;
        if (image.left > mCropRect.left) {
            dx = mCropRect.left - image.left;
        } else if (image.right < mCropRect.right) {
            dx = mCropRect.right - image.right;
        }
        if (image.top > mCropRect.top) {
            dy = mCropRect.top - image.top;
        } else if (image.bottom < mCropRect.bottom) {
            dy = mCropRect.bottom - image.bottom;
        }
        mCurrentImageMatrix.postTranslate(dx, dy);
        postMatrix();
    }
}
