/*
 * Shows a drawable through an image matrix rebuilt by applyMatrix. That matrix is a
 * scale-to-fit-and-centre step followed by zoomMatrix, which holds the user's pinch zoom and pan.
 * Every touch goes to both a ScaleGestureDetector and a GestureDetector. Their callbacks change
 * zoomMatrix and zoom, then call applyMatrix again. A double tap or a new drawable resets both to
 * identity and 1x, and a size change only rebuilds the fit part. Zoom stays between 1x and
 * MAX_ZOOM, and panning works only above 1x.
 */
package com.solririo.nameart.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

import unnamed.OnSingleTapListener;

/**
 * An image that fits the view and can be zoomed (pinch, 1x to 4x) and panned; a double tap resets
 * the zoom, and a single tap is handed to the OnSingleTapListener.
 */
public class ZoomageView extends AppCompatImageView {

    private static final float MAX_ZOOM = 4f;

    /**
     * Applied after the fit step, so its scale focus points and translations are in view pixels,
     * not image pixels.
     */
    private final Matrix zoomMatrix = new Matrix();
    /**
     * The total scale stored in zoomMatrix, kept in step by hand because the matrix is never read
     * back. Every reset of zoomMatrix must also set this to 1.
     */
    private float zoom = 1f;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    private OnSingleTapListener singleTapListener;

    public ZoomageView(Context context) {
        this(context, null);
    }

    public ZoomageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Without MATRIX scale type, setImageMatrix would have no effect on how the image is
        // drawn.
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Clamps the new total rather than the step. For example, at zoom 3.5 with a
                // gesture factor of 1.5, the raw 5.25 becomes 4, so the applied factor is 4 / 3.5
                // ≈ 1.143 and the total lands exactly on the limit.
                float target = Math.max(1f, Math.min(MAX_ZOOM, zoom * detector.getScaleFactor()));
                float factor = target / zoom;
                zoom = target;
                // Scaling about the gesture focus keeps the point between the fingers still on
                // screen.
                zoomMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (singleTapListener != null) {
                    // The listener is always called with false here.
                    singleTapListener.onSingleTap(false);
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                zoom = 1f;
                zoomMatrix.reset();
                applyMatrix();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // At 1x the image stays fitted and centred. GestureDetector gives distance as
                // previous minus current position, hence the negation to move the image with the
                // finger.
                if (zoom > 1f) {
                    zoomMatrix.postTranslate(-distanceX, -distanceY);
                    applyMatrix();
                }
                return true;
            }
        });
    }

    public void setOnSingleTapListener(OnSingleTapListener listener) {
        singleTapListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        applyMatrix();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // The superclass constructor can call setImageDrawable (for a src attribute) before this
        // class's field initializers run, so zoomMatrix may still be null. The reset is skipped
        // then.
        if (zoomMatrix == null) {
            return;
        }
        zoom = 1f;
        zoomMatrix.reset();
        applyMatrix();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Both detectors see every event, so pinch and tap or scroll can be recognised from the
        // same stream. Returning true keeps the rest of the gesture coming to this view.
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }

    /** Fits the image in the view (centred), then applies the user's zoom and pan. */
    private void applyMatrix() {
        // Without a drawable, before layout (size 0), or for a drawable with no intrinsic size
        // (reported as -1 or 0), there is nothing to fit, and the division below would be by zero
        // or negative.
        Drawable drawable = getDrawable();
        if (drawable == null || getWidth() == 0 || getHeight() == 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        // Picks the smaller ratio so the whole image fits. For example, a 1080x1920 view with a
        // 2000x1000 image gives min(0.54, 1.92) = 0.54, so the scaled size is 1080x540 and the
        // centring offsets below are (0, 690).
        float fit = Math.min((float) getWidth() / drawable.getIntrinsicWidth(), (float) getHeight() / drawable.getIntrinsicHeight());
        Matrix matrix = new Matrix();
        matrix.postScale(fit, fit);
        matrix.postTranslate((getWidth() - drawable.getIntrinsicWidth() * fit) / 2f, (getHeight() - drawable.getIntrinsicHeight() * fit) / 2f);
        // postConcat puts the user's zoom and pan after the fit, in view coordinates.
        matrix.postConcat(zoomMatrix);
        setImageMatrix(matrix);
    }
}
