/*
 * Turns the inflated mobile-verification layout into typed references. mapBindings fills a
 * five-slot array with the root at 0 and two TextViews, an EditText and another TextView at 1 to
 * 4. With no includes, variables or observed fields, the binding's only state is dirtyFlags:
 * invalidateAll sets it and executeBindings clears it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.solririo.nameart.R;

/** Binding of activity_verify_mobile: the mobile number to send an OTP to. */
public class ActivityVerifyMobileBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDES = null;
        VIEWS_WITH_IDS = new SparseIntArray();
        // Slots 1 to 4 follow the order in which the constructor reads them. The count 5 passed to
        // mapBindings is the highest index plus one.
        VIEWS_WITH_IDS.put(R.id.tv_submit, 1);
        VIEWS_WITH_IDS.put(R.id.txtSkip, 2);
        VIEWS_WITH_IDS.put(R.id.etMobile, 3);
        VIEWS_WITH_IDS.put(R.id.tvMessage, 4);
    }

    public final TextView submitButton;
    public final TextView skipButton;
    public final EditText mobileInput;
    public final TextView messageText;
    public final LinearLayout rootLayout;
    /**
     * All bits are set at first, but the constructor's invalidateAll replaces this with 1.
     */
    public long dirtyFlags = -1L;

    public ActivityVerifyMobileBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS));
    }

    private ActivityVerifyMobileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local observable fields are needed, because nothing here is bound from data.
        super(bindingComponent, root, 0);
        this.submitButton = (TextView) bindings[1];
        this.skipButton = (TextView) bindings[2];
        this.mobileInput = (EditText) bindings[3];
        this.messageText = (TextView) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings found on the root. setRootTag then stores this binding
        // on root for lookup.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding pending and schedules a rebind, which clears the flag to 0.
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
            // Any nonzero value works, since executeBindings does not read the bits.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variable id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
