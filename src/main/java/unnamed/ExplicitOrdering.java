/*
 * Orders values by their position in an IndexMap built from a list or given directly. compare
 * subtracts two looked-up indices, and indexOf throws for any value the map lacks. Equality and
 * hash depend only on the map.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;

import java.io.Serializable;
import java.util.List;

/**
 * An ordering that compares values by their index in a fixed map; values missing from the map
 * cannot be compared.
 */
@GwtCompatible(serializable = true)
public final class ExplicitOrdering<T> extends Ordering<T> implements Serializable {
  public ExplicitOrdering(List<T> valuesInOrder) {
    this(MapHelpers.indexMap(valuesInOrder));
  }

  public ExplicitOrdering(IndexMap<T, Integer> valueToIndex) {
    this.valueToIndex = valueToIndex;
  }

  public final IndexMap<T, Integer> valueToIndex;

  @Override
  public int compare(T left, T right) {
    // Index difference gives the sign, for example indices 2 and 5 give -3, so left sorts first.
    return indexOf(left) - indexOf(right);
  }

  public final int indexOf(T value) {
    Integer index = valueToIndex.get(value);
    // A value absent from the map cannot be placed, so it throws rather than returning an index.
    if (index == null) {
      throw new UnorderableValueException(value);
    }
    return index;
  }

  @Override
  public boolean equals(Object object) {
    if (object instanceof ExplicitOrdering) {
      ExplicitOrdering<?> that = (ExplicitOrdering<?>) object;
      return this.valueToIndex.equals(that.valueToIndex);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return valueToIndex.hashCode();
  }

  @Override
  public String toString() {
    return "Ordering.explicit(" + valueToIndex.keySet() + ")";
  }

  private static final long serialVersionUID = 0;
}
