/*
 * Abstract optional value: of wraps a value in a PresentOptional, and absent returns the shared
 * EmptyOptional instance.
 */
package unnamed;

import java.io.Serializable;

public abstract class Optional2<T> implements Serializable {
    public static <T> Optional2<T> of(T value) {
        return new PresentOptional<>(value);
    }


    public static <T> Optional2<T> absent() {
        return (Optional2<T>)EmptyOptional.INSTANCE;
    }

    public abstract boolean isPresent();

    public abstract T get();
}
