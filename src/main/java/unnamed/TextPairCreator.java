/*
 * Rebuilds a ba3 from a parcel of tagged fields, reading headers with h61 until the end position
 * and then constructing ba3 from two strings and a flag.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class TextPairCreator implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        int end = h61.u(parcel);
        String first = null;
        String second = null;
        boolean flag = false;
        while (parcel.dataPosition() < end)
        {
            int header = h61.n(parcel);
            int fieldId = h61.h(header);
            // Ids 1 and 2 fill the strings, 3 the flag, and any other id is skipped; absent fields
            // stay null or false.
            if (fieldId == 1)
            {
                first = h61.c(parcel, header);
            } else if (fieldId == 2)
            {
                second = h61.c(parcel, header);
            } else if (fieldId != 3)
            {
                h61.t(parcel, header);
            } else
            {
                flag = h61.i(parcel, header);
            }
        }
        h61.g(parcel, end);
        return new ba3(first, second, flag);
    }

    @Override
    public final Object[] newArray(int size)
    {
        return new ba3[size];
    }
}
