/*
 * Binds a row made of a LinearLayout container, a title TextView and a RecyclerView, all found by
 * mapBindings under a LinearLayout root. The constructor fills the four final fields from the
 * returned array and marks the binding dirty. The layout has no variables or observed fields, so
 * executeBindings only resets dirtyFlags, and hasPendingBindings turns false after the first
 * rebind until invalidateAll is called again.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solririo.nameart.R;

/**
 * Binding of layout/row_selection_layout.xml, as the data binder mapper creates it.
 */
public class RowSelectionLayoutBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        INCLUDES = null;
        VIEWS_WITH_IDS.put(R.id.LLSize, 1);
        VIEWS_WITH_IDS.put(R.id.txtTitle, 2);
        // Slots 1 to 3 must match the array indexes read in the private constructor. Adding a view
        // means a new slot here, a larger count below and a new cast.
        VIEWS_WITH_IDS.put(R.id.rv_size, 3);
    }

    public final LinearLayout LLSize;
    public final TextView txtTitle;
    public final RecyclerView rvSize;
    public final LinearLayout rootView;

    /** -1 marks every bit dirty until the first executeBindings. */
    public long dirtyFlags = -1;

    public RowSelectionLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // Array size 4: the root at index 0 and the three mapped views at 1, 2 and 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS_WITH_IDS));
    }

    private RowSelectionLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] objs) {
        super(bindingComponent, root, 0);
        this.LLSize = (LinearLayout) objs[1];
        this.txtTitle = (TextView) objs[2];
        this.rvSize = (RecyclerView) objs[3];
        // Index 0 is always the root passed to mapBindings. It is cast here to LinearLayout, so
        // the layout's root must be that type or the cast throws.
        this.rootView = (LinearLayout) objs[0];
        this.rootView.setTag(null);
        setRootTag(root);
        // Sets dirtyFlags to 1 and asks for a rebind; the rebind later runs executeBindings, which
        // brings the flag back to 0.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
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
        // The layout defines no variables, so every id is reported as not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
