/*
 * ConstantState for a tinted wrapper drawable, holding the wrapped drawable's state plus tint list
 * and mode. The copy constructor shares the source's references rather than cloning them, and a
 * null source leaves the defaults. newDrawable builds an xa on API 21 and up and a wa below,
 * passing this state and the resources.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;

public final class TintedDrawableState extends Drawable.ConstantState {
    public int changingConfigs;
    public Drawable.ConstantState drawableState;
    public ColorStateList tint = null;
    /**
     * Default tint mode is taken from wa.q.
     */
    public PorterDuff.Mode tintMode = wa.q;

    public TintedDrawableState(TintedDrawableState orig) {
        if (orig != null) {
            changingConfigs = orig.changingConfigs;
            drawableState = orig.drawableState;
            tint = orig.tint;
            tintMode = orig.tintMode;
        }
    }

    public boolean hasDrawableState() {
        return drawableState != null;
    }

    @Override
    public Drawable newDrawable() {
        return newDrawable(null);
    }

    @Override
    public Drawable newDrawable(Resources res) {
        if (Build.VERSION.SDK_INT >= 21) {
            return new xa(this, res);
        } else {
            return new wa(this, res);
        }
    }

    @Override
    public int getChangingConfigurations() {
        // Merges own and wrapped flags; e.g. changingConfigs 0x1 and a wrapped state reporting 0x4
        // give 0x5, and with no wrapped state only 0x1.
        return changingConfigs | (drawableState != null ?
                drawableState.getChangingConfigurations() : 0);
    }
}
