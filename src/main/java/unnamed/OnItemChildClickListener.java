package unnamed;

import android.view.View;

/** Told which view of which list row was tapped. */
public interface OnItemChildClickListener {

    void onItemChildClick(View view, int position);
}
