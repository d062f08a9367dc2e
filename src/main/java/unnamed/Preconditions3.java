/*
 * Static argument, state and null checks, each throwing the matching standard exception when its
 * condition fails.
 */
package unnamed;

import java.util.Objects;

public final class Preconditions3 {
    /**
     * Returns the reference itself, so a check and an assignment fit in one expression.
     */
    public static <T> T checkNotNull(T reference) {
        return Objects.requireNonNull(reference);
    }

    public static <T> T checkNotNullWithMessage(T reference, String message) {
        return Objects.requireNonNull(reference, message);
    }

    public static void checkArgument(boolean expression, String message) {
        if(!expression) {
           
            throw new IllegalArgumentException(message);
        }
    }

    public static void checkState(boolean expression, String message) {
        if(!expression) {
           
            throw new IllegalStateException(message);
        }
    }
}
