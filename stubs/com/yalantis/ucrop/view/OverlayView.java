/*
 * Stand-in for com.yalantis.ucrop.view.OverlayView (uCrop; the served 2.2.0 lacks
 * members the app calls, see UCrop): draws the crop frame and
 * its 3x3 grid over the crop rectangle, each of which can be switched off.
 */
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws only a fixed 3x3 grid and a white frame over the rectangle the crop image view sets;
 * uCrop's OverlayView also dims the area outside and can let the user resize the frame.
 */
public class OverlayView extends View {

    private final RectF mCropViewRect = new RectF();
    private final Paint mFramePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mGridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mShowCropFrame = true;
    private boolean mShowCropGrid = true;

    public OverlayView(Context context) {
        this(context, null);
    }

    public OverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mFramePaint.setStyle(Paint.Style.STROKE);
        mFramePaint.setColor(Color.WHITE);
        mFramePaint.setStrokeWidth(3f);
        mGridPaint.setStyle(Paint.Style.STROKE);
        mGridPaint.setColor(0x80FFFFFF);
        mGridPaint.setStrokeWidth(1f);
    }

    public void setShowCropFrame(boolean show) {
        mShowCropFrame = show;
        invalidate();
    }

    public void setShowCropGrid(boolean show) {
        mShowCropGrid = show;
        invalidate();
    }

    void setCropViewRect(RectF rect) {
        mCropViewRect.set(rect);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mCropViewRect.isEmpty()) {
            return;
        }
        if (mShowCropGrid) {
            float w = mCropViewRect.width() / 3f;
            float h = mCropViewRect.height() / 3f;
            for (int i = 1; i < 3; i++) {
                canvas.drawLine(mCropViewRect.left + w * i, mCropViewRect.top, mCropViewRect.left + w * i, mCropViewRect.bottom, mGridPaint);
                canvas.drawLine(mCropViewRect.left, mCropViewRect.top + h * i, mCropViewRect.right, mCropViewRect.top + h * i, mGridPaint);
            }
        }
        if (mShowCropFrame) {
            canvas.drawRect(mCropViewRect, mFramePaint);
        }
    }
}
