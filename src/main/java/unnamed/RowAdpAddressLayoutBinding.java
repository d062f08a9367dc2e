/*
 * mapBindings walks the inflated row once and fills an eight-slot array: slot 0 is the root, and
 * slots 1 to 7 hold the views that VIEWS_WITH_IDS assigns. The private constructor casts each slot
 * and hands the seven views to AddressRowBinding in that order. With no variables, a rebind only
 * clears the dirty flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.solririo.nameart.R;

/** Binding of row_adp_address_layout (the address list reads it as AddressRowBinding). */
public class RowAdpAddressLayoutBinding extends AddressRowBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDES = null;
        // Each entry maps a view id to its slot in the bindings array. Changing a number here
        // means changing the matching cast in the constructor.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.tvAddressName, 1);
        VIEWS_WITH_IDS.put(R.id.tvAddress, 2);
        VIEWS_WITH_IDS.put(R.id.tvAddressMobile, 3);
        VIEWS_WITH_IDS.put(R.id.rbSelect, 4);
        VIEWS_WITH_IDS.put(R.id.llSelect, 5);
        VIEWS_WITH_IDS.put(R.id.ivEdit, 6);
        VIEWS_WITH_IDS.put(R.id.LLDelete, 7);
    }

    public final LinearLayout rootLayout;
    /**
     * Starts at -1, all bits set, so the binding counts as pending until the first
     * executeBindings. invalidateAll sets it to 1, and executeBindings sets it back to 0.
     */
    public long dirtyFlags = -1L;

    public RowAdpAddressLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // 8 is the slot count: the root plus the seven mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, INCLUDES, VIEWS_WITH_IDS));
    }

    private RowAdpAddressLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match that view's type in the layout, or construction fails with
        // ClassCastException.
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (RadioButton) bindings[4]
                , (LinearLayout) bindings[5]
                , (ImageView) bindings[6]
                , (LinearLayout) bindings[7]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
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
        // No layout variables exist, so every variable id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
