/*
 * Rebuilds StringFieldsParcel objects from a parcel laid out as id-tagged records.
 * createFromParcel reads records up to the end position from h61.u. It stores ids 1 to 6 and 8 as
 * strings and id 7 as a boolean, and passes any other id to h61.t. It then calls h61.g with that
 * end and builds the object.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class StringFieldsParcelCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new StringFieldsParcel[size];
    }

    @Override
    public final Object createFromParcel(Parcel source) {
        // Any record absent from the parcel leaves its default here: null for the strings, false
        // for the boolean.
        boolean field7 = false;
        Parcel parcel = source;
        int end = h61.u(parcel);
        String field1 = null;
        String field2 = null;
        String field5 = null;
        String field4 = null;
        String field3 = null;
        String field6 = null;
        String field8 = null;
        while (parcel.dataPosition() < end) {
            int header = h61.n(parcel);
            // Each header's id picks the target field; ids outside 1 to 8 are passed to h61.t and
            // not stored.
            switch (h61.h(header)) {
                case 1:
                    field1 = h61.c(parcel, header);
                    break;
                case 2:
                    field2 = h61.c(parcel, header);
                    break;
                case 3:
                    field3 = h61.c(parcel, header);
                    break;
                case 4:
                    field4 = h61.c(parcel, header);
                    break;
                case 5:
                    field5 = h61.c(parcel, header);
                    break;
                case 6:
                    field6 = h61.c(parcel, header);
                    break;
                case 7:
                    field7 = h61.i(parcel, header);
                    break;
                case 8:
                    field8 = h61.c(parcel, header);
                    break;
                default:
                    h61.t(parcel, header);
                    break;
            }
        }
        h61.g(parcel, end);
        // Argument order differs from id order: ids 5, 4 and 3 go in as the third, fourth and
        // fifth arguments.
        return new StringFieldsParcel(field1, field2, field5, field4, field3, field6, field7, field8);
    }
}
