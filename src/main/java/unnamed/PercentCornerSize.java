package unnamed;

import android.graphics.RectF;

import com.google.android.material.shape.CornerSize;

import java.util.Arrays;

/**
 * A {@link CornerSizeProvider} that determines the size of a rounded corner as a percentage of the height
 * of a RectF.
 */
public final class PercentCornerSize implements CornerSize {
    public final float percent;

    public PercentCornerSize(float percent) {
        this.percent = percent;
    }

    /**
     * percent is a fraction of the height, not 0–100. For example, 0.25 on a rect 40 pixels high
     * gives 10.
     */
    @Override
    public final float getCornerSize(RectF bounds) {
        return percent * bounds.height();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PercentCornerSize)) {
            return false;
        }
        PercentCornerSize otherPercent = (PercentCornerSize) obj;
        // Equality compares the exact float value, matching the hash built from the same value.
        return this.percent == otherPercent.percent;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Float.valueOf(percent)});
    }
}
