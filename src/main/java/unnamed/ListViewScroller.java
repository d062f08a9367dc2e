/*
 * Lets AutoScrollHelper drive vertical auto-scroll of a ListView. It reports whether the list can
 * still move in a direction and scrolls it by pixel deltas through ListViewCompat. It never
 * scrolls horizontally.
 */
package unnamed;

import android.widget.ListView;

import androidx.core.widget.AutoScrollHelper;
import androidx.core.widget.ListViewCompat;

/**
 * Auto-scroll helper that scrolls a {@link ListView}.
 */
public class ListViewScroller extends AutoScrollHelper {

    public final ListView mTarget;


    public ListViewScroller(ListView target) {
        super(target);
        mTarget = target;
    }

    @Override
    public boolean canTargetScrollVertically(int direction) {
        int totalCount = mTarget.getCount();
        // With an empty list, getChildAt(0) or getChildAt(children - 1) would have nothing to
        // return, so this check must come first.
        if (totalCount == 0) {
            return false;
        }

        int children = mTarget.getChildCount();
        int firstPos = mTarget.getFirstVisiblePosition();
        int lastPos = firstPos + children;

        if (direction > 0) {
            // Downward scrolling ends once the last item is attached and its bottom fits, e.g.
            // first 5 + 4 children = 9 ≥ 9 items.
            if (lastPos >= totalCount && mTarget.getChildAt(children - 1).getBottom() <= mTarget.getHeight()) {
                return false;
            }
        } else {
            // A direction of zero lands here and counts as not scrollable.
            if (direction >= 0) {
                return false;
            }
            // Upward scrolling ends when item 0 is shown with its top not above the list's top
            // edge.
            if (firstPos <= 0 && mTarget.getChildAt(0).getTop() >= 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void scrollTargetBy(int deltaX, int deltaY) {
        // Only deltaY is applied; deltaX has no effect.
        ListViewCompat.scrollListBy(mTarget, deltaY);
    }

    @Override
    public boolean canTargetScrollHorizontally(int delta) {
        return false;
    }

}
