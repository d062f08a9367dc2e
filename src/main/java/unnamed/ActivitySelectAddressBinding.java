/*
 * Turns the inflated address-selection layout into typed references. mapBindings fills a five-slot
 * array with the root at 0, the toolbar_order include at 1 and three views at 2 to 4, and the
 * superclass constructor receives slots 1 to 4. This class keeps the root and the dirty flag. Its
 * pending-work check and its invalidation both also cover the included toolbar.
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

/** Binding of activity_select_address (its code reads it as AddressBinding). */
public class ActivitySelectAddressBinding extends AddressBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // Five slots: root, include, and the three ids below at 2 to 4.
        INCLUDES = new ViewDataBinding.IncludedLayouts(5);
        INCLUDES.setIncludes(0, new String[]{"toolbar_order"}, new int[]{1}, new int[]{R.layout.toolbar_order});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.rvAddress, 2);
        VIEWS_WITH_IDS.put(R.id.ll_Add, 3);
        VIEWS_WITH_IDS.put(R.id.tv_Deliver, 4);
    }

    public final LinearLayout rootLayout;
    /**
     * All bits are set at first, but the constructor's invalidateAll replaces this with 2.
     */
    public long dirtyFlags = -1L;

    public ActivitySelectAddressBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS));
    }

    private ActivitySelectAddressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (ToolbarOrderBinding) bindings[1]
                , (RecyclerView) bindings[2]
                , (LinearLayout) bindings[3]
                , (TextView) bindings[4]);
        // Reads the inherited toolbar field, so it relies on the superclass constructor having
        // stored slot 1 there before this line.
        setContainedBinding(this.toolbar);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last because invalidateAll calls toolbar.invalidateAll.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        executeBindingsOn(toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // Checked only when this binding's own flag is clear.
        return toolbar.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
