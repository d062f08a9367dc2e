package unnamed;

import android.view.View;

/** Told when an item of a list or slider is tapped. */
public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
