/*
 * Inverts a wrapped Guava Ordering by swapping the arguments of every comparison. min and max
 * delegate to the wrapped ordering's max and min, and reverse() returns the wrapped ordering
 * itself, so reversing twice gives back the original instead of a double wrapper.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.base.Preconditions;
import com.google.common.collect.Ordering;

import java.io.Serializable;
import java.util.Iterator;

@GwtCompatible(
  serializable = true
)
public final class ReverseOrdering<T> extends Ordering<T> implements Serializable {
    private static final long serialVersionUID = 0L;
    /**
     * The ordering being inverted; it is never null, as the constructor enforces.
     */
    public final Ordering<? super T> forwardOrdering;

    public ReverseOrdering(Ordering<? super T> forwardOrdering) {
        this.forwardOrdering = Preconditions.checkNotNull(forwardOrdering);
    }

    @Override
    public int compare(T a, T b) {
        // Swapping the arguments flips the sign, e.g. with natural order compare(1, 2) becomes
        // natural.compare(2, 1), which is positive, so 2 sorts first.
        return this.forwardOrdering.compare(b, a);
    }

    @Override
    public <S extends T> Ordering<S> reverse() {
        return (Ordering<S>) this.forwardOrdering;
    }

    @Override
    public <E extends T> E min(E a, E b) {
        // The smallest element under the reverse order is the largest under the forward one, e.g.
        // min(3, 7) returns 7.
        return this.forwardOrdering.max(a, b);
    }

    @Override
    public <E extends T> E min(E a, E b, E c, E... rest) {
        return this.forwardOrdering.max(a, b, c, rest);
    }

    @Override
    public <E extends T> E min(Iterator<E> iterator) {
        return this.forwardOrdering.max(iterator);
    }

    @Override
    public <E extends T> E min(Iterable<E> iterable) {
        return this.forwardOrdering.max(iterable);
    }

    @Override
    public <E extends T> E max(E a, E b) {
        return this.forwardOrdering.min(a, b);
    }

    @Override
    public <E extends T> E max(E a, E b, E c, E... rest) {
        return this.forwardOrdering.min(a, b, c, rest);
    }

    @Override
    public <E extends T> E max(Iterator<E> iterator) {
        return this.forwardOrdering.min(iterator);
    }

    @Override
    public <E extends T> E max(Iterable<E> iterable) {
        return this.forwardOrdering.min(iterable);
    }

    @Override
    public int hashCode() {
        // Negating keeps the hash in step with equals but different from the wrapped ordering's
        // own hash, unless that hash is 0.
        return -this.forwardOrdering.hashCode();
    }

    @Override
    public boolean equals(Object object) {
        if(object == this) {
            return true;
        } else if(object instanceof ReverseOrdering) {
            ReverseOrdering<?> that = (ReverseOrdering)object;
            // Two reversals are equal exactly when their wrapped orderings are equal.
            return this.forwardOrdering.equals(that.forwardOrdering);
        } else {
            return false;
        }
    }

    @Override
    public String toString() {
        return this.forwardOrdering + ".reverse()";
    }
}
