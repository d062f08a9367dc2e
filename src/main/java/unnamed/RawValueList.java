package unnamed;

import java.util.List;

/**
 * A {@link List} that also gives access to its elements as stored.
 */
public interface RawValueList extends List {
    /**
     * The declared return type keeps getRaw and appendFrom available on the copy.
     */
    RawValueList mutableCopy();

    /**
     * Gets the raw element at given index.
     */
    Object getRaw(int index);

    void appendFrom(EncodedBytes from);

    List<?> getUnderlyingList();
}
