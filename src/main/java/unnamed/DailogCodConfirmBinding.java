/*
 * Data binding for the COD confirmation dialog layout, with no variables and no named views:
 * mapBindings fills a one-slot array that holds only the root LinearLayout. A single dirty flag is
 * the only state. invalidateAll sets it to 1, executeBindings clears it, and hasPendingBindings
 * reports work while it is non-zero.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solririo.nameart.R;

/** Binding of layout dailog_cod_confirm as the data binder mapper creates it; no code reads its views. */
public class DailogCodConfirmBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // There are no included layouts, and the id map stays empty, so only the root view is
        // captured.
        INCLUDES = null;
        VIEWS_WITH_IDS = new SparseIntArray();
    }

    public final LinearLayout rootView;
    /**
     * Starts at -1, so the binding counts as pending until the constructor's invalidateAll sets
     * the flag to 1.
     */
    public long dirtyFlags = -1L;

    public DailogCodConfirmBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, INCLUDES, VIEWS_WITH_IDS));
    }

    private DailogCodConfirmBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootView = (LinearLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every variable id because the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
