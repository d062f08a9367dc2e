/*
 * Rebuilds CallerPackageInfo objects from a parcel of id-tagged records: id 1 is a string, id 2 an
 * IBinder, and ids 3 and 4 are booleans. Any other id is passed to h61.t. Reading stops at the end
 * position from h61.u, which is then passed to h61.g.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class TokenParcelCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new CallerPackageInfo[size];
    }

    @Override
    public final Object createFromParcel(Parcel source) {
        // Records absent from the parcel leave null and false in these locals.
        boolean boolField3 = false;
        Parcel parcel = source;
        int end = h61.u(parcel);
        String stringField1 = null;
        IBinder binderField2 = null;
        boolean boolField4 = false;
        while (parcel.dataPosition() < end) {
            int header = h61.n(parcel);
            switch (h61.h(header)) {
                case 1:
                    stringField1 = h61.c(parcel, header);
                    break;
                case 2:
                    binderField2 = h61.o(parcel, header);
                    break;
                case 3:
                    boolField3 = h61.i(parcel, header);
                    break;
                case 4:
                    boolField4 = h61.i(parcel, header);
                    break;
                default:
                    h61.t(parcel, header);
                    break;
            }
        }
        h61.g(parcel, end);
        // Arguments follow the id order 1 to 4.
        return new CallerPackageInfo(stringField1, binderField2, boolField3, boolField4);
    }
}
