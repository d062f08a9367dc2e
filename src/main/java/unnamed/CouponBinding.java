/*
 * Binds the coupon screen's view tree from an 11-slot array filled by mapBindings: slot 0 is the
 * root ConstraintLayout, slot 1 the included toolbar_order binding, and slots 2 to 10 the mapped
 * views. No variables or observed fields exist, so each rebind only clears dirtyFlags and runs the
 * toolbar's bindings. invalidateAll marks both this binding and the toolbar dirty and schedules a
 * pass.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solririo.nameart.R;

public class CouponBinding extends CouponBindingBase {
   
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(11);

    public static final SparseIntArray VIEW_ID_MAP;

    public final ConstraintLayout rootLayout;
    /**
     * Stays -1 until the constructor calls invalidateAll, so pending work is reported from
     * creation.
     */
    public long dirtyFlags = -1L;

    public CouponBinding(DataBindingComponent dataBindingComponent, View root) {
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 11, INCLUDES, VIEW_ID_MAP));
    }

    static{
            // Binds the toolbar_order include inside the root into slot 1, leaving the mapped
            // views to start at 2.
            INCLUDES.setIncludes(0, new String[]{"toolbar_order"}, new int[]{1}, new int[]{R.layout.toolbar_order});
        VIEW_ID_MAP = new SparseIntArray();
        // Slots run from 2 to 10 and fill the 11-slot array; etCouponCode lands in slot 5 and
        // reaches the base class as objects[5] cast to EditText.
        VIEW_ID_MAP.put(R.id.progressbar, 2);
        VIEW_ID_MAP.put(R.id.llMain, 3);
        VIEW_ID_MAP.put(R.id.llEditCouponCode, 4);
        VIEW_ID_MAP.put(R.id.etCouponCode, 5);
        VIEW_ID_MAP.put(R.id.btnApply, 6);
        VIEW_ID_MAP.put(R.id.rv_offer_coupon_list, 7);
        VIEW_ID_MAP.put(R.id.progressbar1, 8);
        VIEW_ID_MAP.put(R.id.LLNoRecord, 9);
        VIEW_ID_MAP.put(R.id.btnBack, 10);
    }

    public CouponBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // Casts follow the base constructor's parameter order, so objects[9], LLNoRecord, comes
        // first.
        super(bindingComponent, root, 1, (LinearLayout) objects[9],
                (TextView) objects[6],
                (TextView) objects[10],
                (EditText) objects[5],
                (LinearLayout) objects[4], (ConstraintLayout) objects[3],
                (ProgressBar) objects[2],
                (ProgressBar) objects[8],
                (RecyclerView) objects[7],
                (ToolbarOrderBinding) objects[1]);
        this.rootLayout = (ConstraintLayout)objects[0];
        this.rootLayout.setTag(null);
        setContainedBinding(toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                this.dirtyFlags = 0L;
            }
        executeBindingsOn(toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(dirtyFlags != 0L) {
                return true;
            }
         }
         // Checked only once this binding's own flags are clear.
         if (toolbar.hasPendingBindings()) { 
                return true;
            }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                this.dirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
