/*
 * Rebuilds a WakeLockEvent by reading tagged fields from the parcel up to the end position
 * returned by ParcelUtils.u. The id of each header picks the target local, and ids with no case,
 * such as 3, 7, 9 or any id above 18, are skipped with ParcelUtils.t. Fields that never appear
 * keep 0, 0L, 0.0F, null or false. The constructor takes the fields in an order unlike the id
 * order, so adding a field means changing both the switch and the call.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.stats.WakeLockEvent;

import java.util.ArrayList;

public final class WakeLockEventCreator
    implements Parcelable.Creator
{

    public WakeLockEventCreator()
    {
    }

    public final Object createFromParcel(Parcel parcel)
    {
        int i = 0;
        // End position of this object's data; the loop stops here rather than at the end of the
        // parcel.
        int k1 = ParcelUtils.u(parcel);
        long l = 0L;
        int j = 0;
        long l1 = 0L;
        String s = null;
        ArrayList<String> arraylist = null;
        String s1 = null;
        int j1 = 0;
        int i1 = 0;
        String s2 = null;
        String s3 = null;
        float f = 0.0F;
        long l2 = 0L;
        String s4 = null;
        boolean flag = false;
        do
        {
            if(parcel.dataPosition() < k1)
            {
                int k = ParcelUtils.n(parcel);
                // The reader depends on the field's type: p reads ints (ids 1, 5, 11, 14), q reads
                // longs (2, 8, 16), c reads strings (4, 10, 12, 13, 17), d reads the string list
                // (6), l reads the float (15) and i reads the boolean (18).
                switch(ParcelUtils.h(k))
                {
                default:
                    ParcelUtils.t(parcel, k);
                    break;

                case 1:
                    i = ParcelUtils.p(parcel, k);
                    break;

                case 2:
                    l = ParcelUtils.q(parcel, k);
                    break;

                case 4:
                    s = ParcelUtils.c(parcel, k);
                    break;

                case 5:
                    j = ParcelUtils.p(parcel, k);
                    break;

                case 6:
                    arraylist = ParcelUtils.d(parcel, k);
                    break;

                case 8:
                    l1 = ParcelUtils.q(parcel, k);
                    break;

                case 10:
                    s2 = ParcelUtils.c(parcel, k);
                    break;

                case 11:
                    j1 = ParcelUtils.p(parcel, k);
                    break;

                case 12:
                    s1 = ParcelUtils.c(parcel, k);
                    break;

                case 13:
                    s3 = ParcelUtils.c(parcel, k);
                    break;

                case 14:
                    i1 = ParcelUtils.p(parcel, k);
                    break;

                case 15:
                    f = ParcelUtils.l(parcel, k);
                    break;

                case 16:
                    l2 = ParcelUtils.q(parcel, k);
                    break;

                case 17:
                    s4 = ParcelUtils.c(parcel, k);
                    break;

                case 18:
                    flag = ParcelUtils.i(parcel, k);
                    break;
                }
            } else
            {
                // Called with the end position once the loop reaches it, just before the event is
                // built.
                ParcelUtils.g(parcel, k1);
                // The arguments follow ids 1, 2, 11, 4, 5, 6, 12, 8, 14, 10, 13, 15, 16, 17, 18,
                // so j1 from id 11 comes third, before s from id 4.
                return new WakeLockEvent(i, l, j1, s, j, arraylist, s1, l1, i1, s2, s3, f, l2, s4, flag);
            }
        } while(true);
    }

    /**
     * Creates a typed array whose entries all start as null.
     */
    public final Object[] newArray(int i)
    {
        return new WakeLockEvent[i];
    }
}
