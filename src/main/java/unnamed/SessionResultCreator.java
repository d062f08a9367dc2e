/*
 * Rebuilds a SessionResult by reading tagged fields from the parcel up to the end position
 * returned by ParcelUtils.u. The id of each header from ParcelUtils.n, taken with ParcelUtils.h,
 * picks the target: ids 1 to 5 fill an int, a binder, an a01 and two flags. Any other id is
 * skipped with ParcelUtils.t. Fields that never appear keep 0, null or false.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class SessionResultCreator
    implements Parcelable.Creator
{

    public SessionResultCreator()
    {
    }

    public final Object createFromParcel(Parcel parcel)
    {
        boolean flag1 = false;
        int k = ParcelUtils.u(parcel);
        a01 result = null;
        IBinder ibinder = null;
        boolean flag = false;
        int i = 0;
        do
        {
            if(parcel.dataPosition() < k)
            {
                int j = ParcelUtils.n(parcel);
                switch(ParcelUtils.h(j))
                {
                default:
                    ParcelUtils.t(parcel, j);
                    break;

                case 1:
                    i = ParcelUtils.p(parcel, j);
                    break;

                case 2:
                    ibinder = ParcelUtils.o(parcel, j);
                    break;

                case 3:
                    result = (a01)ParcelUtils.b(parcel, j, a01.CREATOR);
                    break;

                case 4:
                    // Id 4 fills flag1, the constructor's fourth argument, and id 5 fills flag,
                    // the fifth, so the two must not be swapped.
                    flag1 = ParcelUtils.i(parcel, j);
                    break;

                case 5:
                    flag = ParcelUtils.i(parcel, j);
                    break;
                }
            } else
            {
                // Runs only once the read position reaches the end position k, and the result is
                // built after that.
                ParcelUtils.g(parcel, k);
                return new SessionResult(i, ibinder, result, flag1, flag);
            }
        } while(true);
    }

    /**
     * Creates a typed array whose entries all start as null.
     */
    public final Object[] newArray(int i)
    {
        return new SessionResult[i];
    }
}
