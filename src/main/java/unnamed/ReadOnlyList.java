/*
 * Raw List extension declaring append, raw indexed access, conversion to a java List, and copying.
 */
package unnamed;

import java.util.List;

public interface ReadOnlyList extends List {
    void addElement(Item element);

    Object getRaw(int index);

    List<?> toJavaList();

    ReadOnlyList copy();
}
