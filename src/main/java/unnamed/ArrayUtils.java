/*
 * Append helpers for arrays that carry a separate count of used slots, copying into a larger array
 * when the slot at that count does not exist.
 */
package unnamed;

import java.lang.reflect.Array;

public final class ArrayUtils
{
    /**
     * Sizes up to 4 give 8 and larger ones double, so 5 gives 10.
     */
    public static int growCapacity(int size)
    {
        if (size <= 4)
        {
            size = 8;
        }
        else
        {
            size *= 2;
        }
        return size;
    }

    /**
     * Callers must keep the returned array, which may be a new one, and add one to their own count
     * afterwards.
     */
    public static int[] appendInt(int[] array, int size, int element)
    {
        if (size + 1 > array.length)
        {
            int[] grown = new int[growCapacity(size)];
            System.arraycopy(array, 0, grown, 0, size);
            array = grown;
        }
        array[size] = element;
        return array;
    }

    public static <T> T[] appendElement(T[] array, int size, T element)
    {
        if (size + 1 > array.length)
        {
            T[] newArray = (T[]) Array.newInstance(array.getClass().getComponentType(), growCapacity(size));
            System.arraycopy(array, 0, newArray, 0, size);
            array = newArray;
        }
        array[size] = element;
        return array;
    }
}
