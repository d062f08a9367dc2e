/*
 * Static helpers over plain Iterators: copying into a collection, comparing two sequences,
 * filtering, mapping, wrapping a single value and printing. addAll, elementsEqual and
 * formatIterator advance the iterators they read, leaving them exhausted or partly consumed.
 */
package unnamed;

import static com.google.common.base.Preconditions.checkNotNull;

import com.google.common.annotations.GwtCompatible;
import com.google.common.base.Function;
import com.google.common.base.Objects;
import com.google.common.base.Predicate;

import java.util.Collection;
import java.util.Iterator;
import java.util.NoSuchElementException;

@GwtCompatible(emulated = true)
public final class IteratorUtils {

  /**
   * Returns true if any add changed the collection. Adding 1, 1 to an empty HashSet gives true,
   * while a later call adding only 1 again gives false.
   */
  public static <T> boolean addAll(
          Collection<T> addTo, Iterator<? extends T> iterator) {
    checkNotNull(addTo);
    checkNotNull(iterator);
    boolean wasModified = false;
    while (iterator.hasNext()) {
      wasModified |= addTo.add(iterator.next());
    }
    return wasModified;
  }

  /**
   * True only when both run out together and each pair is equal under Objects.equal, where two
   * nulls match. For example, [1, 2] against [1, 2, 3] fails at the final hasNext check.
   */
  public static boolean elementsEqual(Iterator<?> iterator1, Iterator<?> iterator2) {
    while (iterator1.hasNext()) {
      if (!iterator2.hasNext()) {
        return false;
      }
      Object o1 = iterator1.next();
      Object o2 = iterator2.next();
      if (!Objects.equal(o1, o2)) {
        return false;
      }
    }
    return !iterator2.hasNext();
  }

  public static <T> x53<T> filter(
          final Iterator<T> unfiltered, final Predicate<? super T> predicate) {
    checkNotNull(unfiltered);
    checkNotNull(predicate);
    return new d43<T>() {
      @Override
      public T a() {
        // Skips elements the predicate rejects and returns the first one it accepts; once the
        // source has none left it returns b().
        while (unfiltered.hasNext()) {
          T element = unfiltered.next();
          if (predicate.apply(element)) {
            return element;
          }
        }
        return b();
      }
    };
  }

  public static <T> x53<T> singletonIterator(
          final T value) {
    return new x53<T>() {
      // Starts false and flips on the first next, so a second next throws NoSuchElementException.
      public boolean done;
      @Override
      public boolean hasNext() {
        return !done;
      }

      @Override
      public T next() {
        if (done) {
          throw new NoSuchElementException();
        }
        done = true;
        return value;
      }
    };
  }

  /**
   * Produces e.g. [a, b] for two elements and [] when empty; null elements appear as null.
   */
  public static String formatIterator(Iterator<?> iterator) {
    StringBuilder sb = new StringBuilder();
    sb.append('[');
    boolean first = true;
    while (iterator.hasNext()) {
      if (!first) {
        sb.append(", ");
      }
      first = false;
      sb.append(iterator.next());
    }
    sb.append(']');
    return sb.toString();
  }

  public static <F, T> Iterator<T> transform(
          final Iterator<F> fromIterator,
          final Function<? super F, ? extends T> function) {
    checkNotNull(function);
    return new w53<F, T>(fromIterator) {
      @Override
      public T a(F from) {
        return function.apply(from);
      }
    };
  }
}
