package unnamed;

import android.view.View;

/** Told when a control of an address row (edit, delete) is tapped, with the row's position. */
public interface OnAddressClickListener {
    void onAddressClick(View view, int position);
}
