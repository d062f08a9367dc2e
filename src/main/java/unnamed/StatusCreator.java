/*
 * Parcelable.Creator that rebuilds a Status from a Parcel. createFromParcel reads field headers
 * until the parcel position reaches the end offset from h61.u, stores values by field id, passes
 * that offset to h61.g, then builds the Status; newArray returns typed Status arrays.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

public final class StatusCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = h61.u(parcel);
        PendingIntent pendingIntent = null;
        // Fields missing from the parcel keep these defaults (codes 0, message and PendingIntent
        // null), and a repeated id overwrites the earlier value.
        int statusCode = 0;
        String str = null;
        int versionCode = 0;
        while (parcel.dataPosition() < validateObjectHeader) {
            int fieldHeader = h61.n(parcel);
            int fieldId = h61.h(fieldHeader);
            // Ids 1, 2, 3 and 1000 hold status code, message, PendingIntent and version code; any
            // other id goes to h61.t.
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId != 3) {
                        if (fieldId != 1000) {
                            h61.t(parcel, fieldHeader);
                        } else {
                            int readInt = h61.p(parcel, fieldHeader);
                            versionCode = readInt;
                        }
                    } else {
                        PendingIntent pendingIntent2 = (PendingIntent) h61.b(parcel, fieldHeader, PendingIntent.CREATOR);
                        pendingIntent = pendingIntent2;
                    }
                } else {
                    str = h61.c(parcel, fieldHeader);
                }
            } else {
                int readIntegerFromParcel = h61.p(parcel, fieldHeader);
                statusCode = readIntegerFromParcel;
            }
        }
        h61.g(parcel, validateObjectHeader);
        return new Status(versionCode, statusCode, str, pendingIntent);
    }

    @Override
    public final Object[] newArray(int i) {
        return new Status[i];
    }
}
