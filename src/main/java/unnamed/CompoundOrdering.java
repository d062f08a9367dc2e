/*
 * Orders values by a fixed array of comparators, trying each in turn until one separates the pair.
 * Two instances are equal when their comparator arrays match element by element in the same order,
 * and hashCode follows the same array.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.collect.Iterables;
import com.google.common.collect.Ordering;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Comparator;

@GwtCompatible(serializable = true)
public final class CompoundOrdering<T> extends Ordering<T> implements Serializable {
   public final Comparator<? super T>[] comparators;
   private static final long serialVersionUID = 0L;

   public CompoundOrdering(Iterable<? extends Comparator<? super T>> comparators) {
      this.comparators = Iterables.toArray(comparators, Comparator.class);
   }

   public CompoundOrdering(Comparator<? super T> primary, Comparator<? super T> secondary) {
      this.comparators = (new Comparator[]{primary, secondary});
   }

   @Override
   public int compare(T left, T right) {
      // Ties fall through to the next comparator. For example, with length first and alphabetical
      // second, "ab" and "cd" tie on length and the second comparator decides. With no
      // comparators, or when all of them tie, the result is 0.
      int i = 0;

      while(i < this.comparators.length) {
         int result = this.comparators[i].compare(left, right);
         if (result != 0) {
            return result;
         }

         ++i;
      }

      return 0;
   }

   @Override
   public boolean equals(Object object) {
      if (object == this) {
         return true;
      } else if (object instanceof CompoundOrdering) {
         CompoundOrdering<?> that = (CompoundOrdering<?>)object;
         return Arrays.equals(this.comparators, that.comparators);
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      return Arrays.hashCode(this.comparators);
   }

   @Override
   public String toString() {
      return "Ordering.compound(" + Arrays.toString(this.comparators) + ")";
   }
}
