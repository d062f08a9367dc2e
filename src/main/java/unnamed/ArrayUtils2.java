/*
 * Builds arrays that match a sample's runtime element type, and switches a MapMaker to weak keys,
 * returning the same builder.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.collect.MapMaker;

import java.lang.reflect.Array;

@GwtCompatible(emulated = true)
public final class ArrayUtils2 {
    public static <T> T[] newArray(T[] array, int length) {
        // A String[] sample yields a String[] of the requested length.
        return (T[]) ((Object[]) Array.newInstance(array.getClass().getComponentType(), length));
    }

    public static MapMaker finalizeBuilder(MapMaker builder) {
        builder.weakKeys();
        return builder;
    }
}
