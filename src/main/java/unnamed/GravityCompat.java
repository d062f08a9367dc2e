/*
 * Resolves and applies Android gravity with the direction-aware framework methods on API 17 and
 * later, and falls back to simpler calls on older versions.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Build;
import android.view.Gravity;

public final class GravityCompat {

    public static int getAbsoluteGravity(int gravity, int layoutDirection) {
        if(Build.VERSION.SDK_INT >= 17) {
            return Gravity.getAbsoluteGravity(gravity, layoutDirection);
        } else {
            // Before API 17, only the relative-direction bit is cleared
            return gravity & -8388609;
        }
    }

    public static void applyGravity(int gravity, int width, int height, Rect container, Rect outRect, int layoutDirection) {
        if(Build.VERSION.SDK_INT >= 17) {
            Gravity.apply(gravity, width, height, container, outRect, layoutDirection);
        } else {
            // The older overload takes no layout direction, so layoutDirection is ignored on this
            // path.
            Gravity.apply(gravity, width, height, container, outRect);
        }

    }
}
