/*
 * Parcelable with a list and four more values; the constructor copies only o83 entries of the
 * given list into a new list, passes primary and label to b61 checks, and stores the rest.
 * writeToParcel writes the five fields with ids 1 to 5 between the header from i61.a and the
 * closing i61.b.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class MultiItemParcel extends i83 {
    public static final Parcelable.Creator<MultiItemParcel> CREATOR = new z83();

    public final List<o83> itemList;
    public final a93 primary;
    public final String label;
    public final ua3 extras;
    public final ia3 details;

    public MultiItemParcel(List<o83> itemList, a93 primary, String label, ua3 extras1, ia3 details) {
        this.itemList = new ArrayList<>();
        // instanceof is false for null, so null entries are dropped; the copy also means later
        // edits to the caller's list do not reach this object.
        for (h83 photoSelection : itemList)
        {
            if (photoSelection instanceof o83)
            {
                this.itemList.add((o83) photoSelection);
            }
        }

        b61.k(primary);
        this.primary = primary;
        b61.g(label);
        this.label = label;
        this.extras = extras1;
        this.details = details;
    }


    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The position returned here must be passed to i61.b after all fields are written.
        int objectHeaderPosition = i61.a(out);

        i61.q(out, 1, itemList, false);
        i61.m(out, 2, primary, flags, false);
        i61.n(out, 3, label, false);
        i61.m(out, 4, extras, flags, false);
        i61.m(out, 5, details, flags, false);

        i61.b(out, objectHeaderPosition);
    }
}
