/*
 * An Optional that always holds a value: isPresent is true, and every or variant returns that
 * value or this instance, ignoring the fallback once it passes the null check. Equality and
 * hashing go straight to the held reference, so it must not be null.
 */
package unnamed;

import static com.google.common.base.Preconditions.checkNotNull;

import com.google.common.annotations.GwtCompatible;
import com.google.common.base.Function;
import com.google.common.base.Optional;
import com.google.common.base.Supplier;

import java.util.Collections;
import java.util.Set;

/**
 * Implementation of an {@link Optional} containing a reference.
 */
@GwtCompatible
public final class PresentOptional<T> extends Optional<T> {
  private static final long serialVersionUID = 0;
  public final T reference;

  public PresentOptional(T reference) {
    this.reference = reference;
  }

  @Override
  public boolean isPresent() {
    return true;
  }

  @Override
  public T get() {
    return reference;
  }

  @Override
  public T or(T defaultValue) {
    // The default is checked even though it is never returned, so or(null) fails here too.
    checkNotNull(defaultValue, "use Optional.orNull() instead of Optional.or(null)");
    return reference;
  }

  @SuppressWarnings("unchecked")
  @Override
  public Optional<T> or(Optional<? extends T> secondChoice) {
    checkNotNull(secondChoice);
    return (Optional<T>) this;
  }

  @Override
  public T or(Supplier<? extends T> supplier) {
    checkNotNull(supplier);
    return reference;
  }

  @Override
  public T orNull() {
    return reference;
  }

  @Override
  public Set<T> asSet() {
    return Collections.singleton(reference);
  }

  @Override
  public <V> Optional<V> transform(Function<? super T, V> function) {
    // A function that returns null makes this throw NullPointerException instead of producing an
    // empty Optional.
    return new PresentOptional<V>(
        checkNotNull(function.apply(reference),
            "the Function passed to Optional.transform() must not return null."));
  }

  @Override
  public boolean equals(Object object) {
    if (object instanceof PresentOptional) {
      PresentOptional<?> other = (PresentOptional<?>) object;
      return reference.equals(other.reference);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The fixed offset makes this hash differ from the bare reference's own hash.
    return 0x598df91c + reference.hashCode();
  }

  @Override
  public String toString() {
    return "Optional.of(" + reference + ")";
  }
}
