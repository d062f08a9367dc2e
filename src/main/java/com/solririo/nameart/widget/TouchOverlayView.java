package com.solririo.nameart.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A transparent view laid over a product image page. While active it takes the touches, so the
 * page under it (a playing video) is not touched; when not active touches pass through.
 */
public class TouchOverlayView extends View {

    public boolean active;

    public TouchOverlayView(Context context) {
        super(context);
    }

    public TouchOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return active || super.onTouchEvent(event);
    }
}
