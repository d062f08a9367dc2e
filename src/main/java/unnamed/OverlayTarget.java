/*
 * Contract for an object that holds a drawable, positions it by offset and bounds, and reports its
 * view, visibility and attachment.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

public interface OverlayTarget {

    Drawable getDrawable();

    void setDrawable(Drawable drawable);

    void setOffset(int horizontalOffset, int verticalOffset);

    void setBounds(int left, int top, int right, int bottom);

    boolean isVisible();

    View getView();

    boolean isAttached();
}
