/*
 * Guava Ordering that compares two iterables element by element with the wrapped comparator,
 * giving lexicographic order. The first unequal pair decides the result. When one iterable runs
 * out first, the shorter one sorts first. equals and hashCode depend only on the wrapped
 * comparator, so two instances built from equal comparators are interchangeable. toString shows
 * the comparator followed by ".lexicographical()".
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.collect.Ordering;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Iterator;

@GwtCompatible(serializable = true)
public final class b53<T> extends Ordering<Iterable<T>> implements Serializable {
    private static final long serialVersionUID = 0;
    public final Comparator<? super T> comparator;

    public b53(Comparator<? super T> comparator) {
        this.comparator = comparator;
    }

    @Override
    public int compare(Iterable<T> iterable, Iterable<T> iterable2) {
        // Traces: [1,2] vs [1,3] returns the comparator's result for 2 vs 3; [1,2] vs [1] returns
        // 1; [1] vs [1,2] returns -1; two empty iterables return 0.
        Iterator<T> it = iterable.iterator();
        Iterator<T> it2 = iterable2.iterator();
        while (it.hasNext()) {
            if (it2.hasNext()) {
                int compare = this.comparator.compare(it.next(), it2.next());
                if (compare != 0) {
                    return compare;
                }
            } else {
                return 1;
            }
        }
        return it2.hasNext() ? -1 : 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof b53) {
            // Equality depends only on the wrapped comparators, matching hashCode below.
            return this.comparator.equals(((b53) obj).comparator);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes the comparator's hash with a fixed constant, so the hash differs from the bare
        // comparator's while staying consistent with equals.
        return this.comparator.hashCode() ^ 2075626741;
    }

    @Override
    public String toString() {
        String valueOf = String.valueOf(this.comparator);
        // The capacity hint covers the comparator text plus the fixed suffix appended below.
        StringBuilder stringBuilder = new StringBuilder(valueOf.length() + 26);
        stringBuilder.append(valueOf);
        stringBuilder.append(".lexicographical()");
        return stringBuilder.toString();
    }
}
