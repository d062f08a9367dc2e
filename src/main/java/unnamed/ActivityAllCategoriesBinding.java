/*
 * Binds the all-categories layout with no variables. mapBindings collects the root in slot 0 and
 * the five views listed in VIEW_INDEX_MAP in slots 1 to 5. The private constructor casts each slot
 * into a field in slot order. executeBindings only clears dirtyFlags, and setVariable and
 * onFieldChange accept nothing.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lapism.searchview.SearchView;
import com.solririo.nameart.R;

/**
 * Binding of layout/activity_all_categories.xml: the all-categories grid with its search bar.
 */
public class ActivityAllCategoriesBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Maps each view id to its array slot, starting at 1 because slot 0 holds the root.
     */
    public static final SparseIntArray VIEW_INDEX_MAP = new SparseIntArray();

    static {
        INCLUDES = null;
        VIEW_INDEX_MAP.put(R.id.llNoData, 1);
        VIEW_INDEX_MAP.put(R.id.ivBack, 2);
        VIEW_INDEX_MAP.put(R.id.progressbar, 3);
        VIEW_INDEX_MAP.put(R.id.rvCategories, 4);
        VIEW_INDEX_MAP.put(R.id.searchView, 5);
    }

    public final LinearLayout s;
    public final ImageView t;
    public final ProgressBar u;
    public final RecyclerView v;
    public final SearchView w;
    public final RelativeLayout rootLayout;

    /** -1 marks every bit dirty until the first executeBindings. */
    public long dirtyFlags = -1;

    public ActivityAllCategoriesBinding(DataBindingComponent bindingComponent, View root) {
        // 6 is the array size: the root plus five mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, INCLUDES, VIEW_INDEX_MAP));
    }

    private ActivityAllCategoriesBinding(DataBindingComponent bindingComponent, View root, Object[] objs) {
        super(bindingComponent, root, 0);
        // Each cast must match the view type found at that slot. Changing an index in
        // VIEW_INDEX_MAP without changing the matching line here would cast the wrong view and
        // throw ClassCastException.
        this.s = (LinearLayout) objs[1];
        this.t = (ImageView) objs[2];
        this.u = (ProgressBar) objs[3];
        this.v = (RecyclerView) objs[4];
        // The search view comes from a library widget class, so the layout element at that id must
        // be that type for the cast to succeed.
        this.w = (SearchView) objs[5];
        // The layout's root is a RelativeLayout. Slot 0 is always the root.
        this.rootLayout = (RelativeLayout) objs[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves dirtyFlags at 1 and requests a rebind, so hasPendingBindings is true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing under the lock on this pairs with the locked reads and writes in
            // hasPendingBindings and invalidateAll.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false tells the caller no variable id is accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so there is never a change to act on.
        return false;
    }
}
