/*
 * Immutable value of four edge sizes, with conversions to and from android.graphics Rect and
 * Insets. Every factory goes through of, which returns the shared ZERO for all-zero input. The
 * public constructor can still build other all-zero objects, so compare with equals rather than
 * identity.
 */
package unnamed;

import android.graphics.Insets;
import android.graphics.Rect;

public final class EdgeInsets {
    public static final EdgeInsets ZERO = new EdgeInsets(0, 0, 0, 0);
    public final int bottom;
    public final int left;
    public final int right;
    public final int top;

    public EdgeInsets(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /**
     * Takes the larger value per edge; for example, the union of (4,0,2,0) and (1,3,2,0) is
     * (4,3,2,0).
     */
    public static EdgeInsets union(EdgeInsets a, EdgeInsets b) {
        return of(Math.max(a.left, b.left), Math.max(a.top, b.top), Math.max(a.right, b.right), Math.max(a.bottom, b.bottom));
    }

    public static EdgeInsets of(int left, int top, int right, int bottom) {
        if (left == 0 && top == 0 && right == 0 && bottom == 0) {
            return ZERO;
        }
        return new EdgeInsets(left, top, right, bottom);
    }

    /**
     * Copies the Rect's four coordinates directly as edge sizes; no width or height is derived.
     */
    public static EdgeInsets fromRect(Rect rect) {
        return of(rect.left, rect.top, rect.right, rect.bottom);
    }

    public static EdgeInsets fromInsets(Insets insets) {
        return of(insets.left, insets.top, insets.right, insets.bottom);
    }

    public Insets toInsets() {
        return Insets.of(this.left, this.top, this.right, this.bottom);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        EdgeInsets view = (EdgeInsets) o;
        if (this.bottom != view.bottom) {
            return false;
        }
        if (this.left != view.left) {
            return false;
        }
        if (this.right != view.right) {
            return false;
        }
        if (this.top == view.top) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds the edges in left, top, right, bottom order with multiplier 31, so (1,0,0,0)
        // hashes to 29791 and (0,0,0,1) to 1.
        return (((((this.left * 31) + this.top) * 31) + this.right) * 31) + this.bottom;
    }

    @Override
    public String toString() {
        return "Insets{left=" + this.left + ", top=" + this.top + ", right=" + this.right + ", bottom=" + this.bottom + '}';
    }
}
