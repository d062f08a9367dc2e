/*
 * Moves the view under a finger by keeping the gap between the view's position and the touch point
 * fixed, measured in raw screen coordinates.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

/** Lets the user drag the view it is set on with one finger. */
public class TouchListener implements View.OnTouchListener {

    private float offsetX;
    private float offsetY;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Screen (raw) coordinates are used because coordinates relative to the view would
                // shift as the view moves. Example: view x 100 and touch at 150 give an offset of
                // -50; moving the touch to 200 puts x at 150.
                offsetX = view.getX() - event.getRawX();
                offsetY = view.getY() - event.getRawY();
                return true;
            case MotionEvent.ACTION_MOVE:
                view.setX(event.getRawX() + offsetX);
                view.setY(event.getRawY() + offsetY);
                return true;
            case MotionEvent.ACTION_UP:
                // Fires the view's click even after a drag, so its click listener still runs while
                // this listener consumes the touches.
                view.performClick();
                return true;
            default:
                // Other actions, including cancel and further pointers, are left unconsumed.
                return false;
        }
    }
}
