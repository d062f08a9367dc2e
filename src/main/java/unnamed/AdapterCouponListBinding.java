/*
 * Binds one coupon row of the coupon list into typed fields. mapBindings fills a six-slot array,
 * with the LinearLayout root at 0 and five MyTextView views at 1 to 5, and the private constructor
 * casts each slot. All five views share one type, so only the slot order set in VIEWS_WITH_IDS
 * keeps, for example, the apply button from landing in titleText. A single dirty flag tracks
 * pending rebinds, and with no layout variables, setVariable and onFieldChange always return
 * false.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solririo.nameart.R;
import com.solririo.nameart.widget.MyTextView;

/** Binding of adapter_coupon_list, a coupon of the coupon list. */
public class AdapterCouponListBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDES = null;
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.couponCodeText, 1);
        VIEWS_WITH_IDS.put(R.id.titleText, 2);
        VIEWS_WITH_IDS.put(R.id.descriptionText, 3);
        // Slot 4 pairs with the bindings[4] cast to applyButton. Changing a number here without
        // changing the cast below would wire a different text view without any cast error.
        VIEWS_WITH_IDS.put(R.id.applyButton, 4);
        VIEWS_WITH_IDS.put(R.id.notApplicableText, 5);
    }

    public final MyTextView couponCodeText;
    public final MyTextView titleText;
    public final MyTextView descriptionText;
    public final MyTextView applyButton;
    public final MyTextView notApplicableText;
    public final LinearLayout rootLayout;
    public long dirtyFlags = -1L;

    public AdapterCouponListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, INCLUDES, VIEWS_WITH_IDS));
    }

    private AdapterCouponListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.couponCodeText = (MyTextView) bindings[1];
        this.titleText = (MyTextView) bindings[2];
        this.descriptionText = (MyTextView) bindings[3];
        this.applyButton = (MyTextView) bindings[4];
        this.notApplicableText = (MyTextView) bindings[5];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag that mapBindings read from the root before setRootTag tags the
        // root with this binding.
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
