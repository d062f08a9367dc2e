/*
 * Abstract holder of the views the brand grid binding passes up: a progress bar, a recycler view,
 * a search view and an included toolbar binding, kept in t, u, v and w in that order.
 */
package unnamed;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lapism.searchview.SearchView;

/**
 * Binding of layout/mob_case_mainactivity.xml: the phone brand grid.
 */
public abstract class MobCaseMainBinding extends ViewDataBinding {

    public final ProgressBar t;
    public final RecyclerView u;
    public final SearchView v;
    public final ToolbarMobileCatBinding w;

    /**
     * Stores each argument unchanged; localFieldCount is handed to ViewDataBinding to size its
     * observer slots.
     */
    protected MobCaseMainBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ProgressBar t, RecyclerView u, SearchView v, ToolbarMobileCatBinding w) {
        super(bindingComponent, root, localFieldCount);
        this.t = t;
        this.u = u;
        this.v = v;
        this.w = w;
    }
}
