/*
 * GWT-compatible base supplying a boundary value and the value adjacent to a given one.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;

@GwtCompatible
public abstract class RangeBound<C extends Comparable> {
    public abstract C getBoundary();

    public abstract C getAdjacent(C value);
}
