/*
 * Data binding for the coming-soon screen, with no variables. The public constructor lets
 * mapBindings walk the inflated tree into a four-slot array: slot 0 is the root LinearLayout, slot
 * 1 the included toolbar binding, and slots 2 and 3 the two text views. The private constructor
 * passes slots 1 to 3 to the base class. The only state is a dirty flag that invalidateAll sets
 * and executeBindings clears, and each step is also applied to the included toolbar binding.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solririo.nameart.R;

/** Binding of layout comming_soon_activity (root tagged layout/comming_soon_activity_0). */
public class CommingSoonActivityBinding extends CommingSoonBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(4);
        // Slot 0, the root, includes toolbar_mobile_cat, and its binding is placed at slot 1 of
        // the mapped array.
        INCLUDES.setIncludes(0,
                new String[]{"toolbar_mobile_cat"},
                new int[]{1},
                new int[]{R.layout.toolbar_mobile_cat});
        VIEWS_WITH_IDS = new SparseIntArray();
        // These ids fill slots 2 and 3, which the private constructor casts to TextView in that
        // order.
        VIEWS_WITH_IDS.put(R.id.comingSoonText, 2);
        VIEWS_WITH_IDS.put(R.id.closeButton, 3);
    }

    public final LinearLayout rootLayout;
    public long dirtyFlags = -1L;

    public CommingSoonActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS_WITH_IDS));
    }

    private CommingSoonActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ToolbarMobileCatBinding) bindings[1],
                (TextView) bindings[2],
                (TextView) bindings[3]);
        // Registers the toolbar as contained in this binding, so the toolbar's rebinds are routed
        // through this one.
        setContainedBinding(toolbar);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's layout tag, after which setRootTag stores this binding on the root
        // view.
        this.rootLayout.setTag(null);
        setRootTag(root);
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
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
