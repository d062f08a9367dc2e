/*
 * Static argument checks that throw NullPointerException, IllegalArgumentException or
 * IllegalStateException, with messages naming the bad entry, the negative value or the
 * remove-without-next state.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.base.Preconditions;

@GwtCompatible
public final class EntryPreconditions {
    public static void checkEntry(Object key, Object value) {
        // The key is checked first, so an entry with both parts null is reported as a null key.
        if (key == null) {
            throw new NullPointerException("null key in entry: null=" + value);
        }
        if (value == null) {
            throw new NullPointerException("null value in entry: " + key + "=null");
        }
    }

    public static int checkNonNegative(int value, String name) {

        // Zero passes; the value is returned so the check can be used inline in an assignment.
        if (value >= 0) {
            return value;
        } else {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
    }

    public static void checkRemoveCalled(boolean canRemove) {
        // Throws IllegalStateException with this message when canRemove is false.
        Preconditions.checkState(
                canRemove, "no calls to next() since the last call to remove()");
    }
}
