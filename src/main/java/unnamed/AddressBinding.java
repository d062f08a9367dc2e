/*
 * Holds the address list screen's views for a subclass that inflates them: the included order
 * toolbar's own binding, the address list, the add row and the deliver-here text. The constructor
 * hands in each one once, and each is kept final.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** The address list screen's views: the list, add and deliver-here. */
public abstract class AddressBinding extends ViewDataBinding {

    public final ToolbarOrderBinding toolbar;
    public final RecyclerView rvAddress;
    public final LinearLayout llAdd;
    public final TextView tvDeliver;

    protected AddressBinding(Object bindingComponent, View root, int localFieldCount,
            ToolbarOrderBinding toolbar,
            RecyclerView rvAddress,
            LinearLayout llAdd,
            TextView tvDeliver) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.rvAddress = rvAddress;
        this.llAdd = llAdd;
        this.tvDeliver = tvDeliver;
    }
}
