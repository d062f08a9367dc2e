/*
 * Binds an address form layout: a LinearLayout root, an included toolbar_order binding, a
 * CheckBox, seven EditTexts, two LinearLayouts and two TextViews. mapBindings fills a 14-slot
 * array, and the private constructor casts each slot into a public field named by a single letter,
 * so the slot is the only link back to the layout ID. Rebinding carries no variables; it clears
 * dirtyFlags and forwards to z.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.solririo.nameart.R;

/** Binding of activity_new_address, the address form; its fields keep the short names the screen reads. */
public class ActivityNewAddressBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // The include sits inside slot 0 and binds into slot 1; 14 equals the slot count passed to
        // mapBindings.
        INCLUDES = new ViewDataBinding.IncludedLayouts(14);
        INCLUDES.setIncludes(0, new String[]{"toolbar_order"}, new int[]{1}, new int[]{R.layout.toolbar_order});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.cbDefault, 2);
        VIEWS_WITH_IDS.put(R.id.et_Address1, 3);
        VIEWS_WITH_IDS.put(R.id.et_City, 4);
        VIEWS_WITH_IDS.put(R.id.et_Name, 5);
        VIEWS_WITH_IDS.put(R.id.et_HouseNo, 6);
        VIEWS_WITH_IDS.put(R.id.et_Mobile, 7);
        VIEWS_WITH_IDS.put(R.id.et_PinCode, 8);
        VIEWS_WITH_IDS.put(R.id.et_State, 9);
        VIEWS_WITH_IDS.put(R.id.llDeliverable, 10);
        VIEWS_WITH_IDS.put(R.id.llNotDeliverable, 11);
        VIEWS_WITH_IDS.put(R.id.tv_Save, 12);
        VIEWS_WITH_IDS.put(R.id.tvPinError, 13);
    }

    /**
     * Use the slot to find the view. z is slot 1, the include; r is slot 2, from R.id.cbDefault; s
     * through y are slots 3 to 9 in map order, so x is slot 8, from R.id.et_PinCode. A and B are
     * slots 10 and 11, C is slot 12 (R.id.tv_Save) and D is slot 13 (R.id.tvPinError).
     */
    public final ToolbarOrderBinding z;
    public final CheckBox r;
    public final EditText s;
    public final EditText t;
    public final EditText u;
    public final EditText v;
    public final EditText w;
    public final EditText x;
    public final EditText y;
    public final LinearLayout A;
    public final LinearLayout B;
    public final TextView C;
    public final TextView D;
    public final LinearLayout rootLayout;
    public long dirtyFlags = -1L;

    public ActivityNewAddressBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, INCLUDES, VIEWS_WITH_IDS));
    }

    private ActivityNewAddressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.z = (ToolbarOrderBinding) bindings[1];
        this.r = (CheckBox) bindings[2];
        this.s = (EditText) bindings[3];
        this.t = (EditText) bindings[4];
        this.u = (EditText) bindings[5];
        this.v = (EditText) bindings[6];
        this.w = (EditText) bindings[7];
        this.x = (EditText) bindings[8];
        this.y = (EditText) bindings[9];
        this.A = (LinearLayout) bindings[10];
        this.B = (LinearLayout) bindings[11];
        this.C = (TextView) bindings[12];
        this.D = (TextView) bindings[13];
        // Must come after z is assigned, because invalidateAll below calls z.invalidateAll.
        setContainedBinding(this.z);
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
        executeBindingsOn(z);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return z.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets 2, not the starting -1. executeBindings clears it to 0 and hasPendingBindings
            // tests only for nonzero, so the chosen bit has no other effect in this class.
            dirtyFlags = 2L;
        }
        z.invalidateAll();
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
