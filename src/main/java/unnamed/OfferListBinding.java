/*
 * Abstract holder of the offer list screen's back button, list, empty-state text and progress bar,
 * each stored once by the constructor from the concrete binding.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Views of the offer list screen (activity_offer_list). */
public abstract class OfferListBinding extends ViewDataBinding {

    public final ImageView backButton;
    public final RecyclerView recyclerView;
    public final TextView emptyView;
    public final ProgressBar progressBar;

    /**
     * Keeps the four views in argument order and hands localFieldCount to ViewDataBinding.
     */
    protected OfferListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            ImageView backButton,
            RecyclerView recyclerView,
            TextView emptyView,
            ProgressBar progressBar) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
        this.progressBar = progressBar;
    }
}
