/*
 * FrameLayout whose only constructor passes a null Context to its superclass.
 */
package unnamed;

import android.widget.FrameLayout;

public final class EmptyFrameLayout extends FrameLayout {
    protected EmptyFrameLayout() {
        super(null);
    }
}
