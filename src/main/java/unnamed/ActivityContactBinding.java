/*
 * Binds the contact layout with no variables. mapBindings collects the root in slot 0 and the
 * seven views listed in VIEWS_WITH_IDS in slots 1 to 7. The private constructor casts each slot
 * into a typed field. executeBindings only clears dirtyFlags, and setVariable and onFieldChange
 * accept nothing.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solririo.nameart.R;

/**
 * Binding of layout/activity_contact.xml, as the data binder mapper creates it.
 */
public class ActivityContactBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * View id to array slot, starting at 1 because slot 0 is the root.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        INCLUDES = null;
        VIEWS_WITH_IDS.put(R.id.im_back, 1);
        VIEWS_WITH_IDS.put(R.id.llPhone, 2);
        VIEWS_WITH_IDS.put(R.id.llEmail, 3);
        VIEWS_WITH_IDS.put(R.id.imgCall, 4);
        VIEWS_WITH_IDS.put(R.id.imgWhatsapp, 5);
        VIEWS_WITH_IDS.put(R.id.tvContactNo, 6);
        VIEWS_WITH_IDS.put(R.id.tvEmail, 7);
    }

    public final ImageView imBack;
    public final LinearLayout llPhone;
    public final LinearLayout llEmail;
    public final ImageView imgCall;
    public final ImageView imgWhatsapp;
    public final TextView tvContactNo;
    public final TextView tvEmail;
    public final LinearLayout rootView;

    /** -1 marks every bit dirty until the first executeBindings. */
    public long dirtyFlags = -1;

    public ActivityContactBinding(DataBindingComponent bindingComponent, View root) {
        // 8 is the array size: the root plus seven mapped views. It must be one more than the
        // largest index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, INCLUDES, VIEWS_WITH_IDS));
    }

    private ActivityContactBinding(DataBindingComponent bindingComponent, View root, Object[] objs) {
        super(bindingComponent, root, 0);
        // Each cast must match the view type at that slot in the layout. Reordering indexes in
        // VIEWS_WITH_IDS without changing these lines would cast the wrong view and throw
        // ClassCastException.
        this.imBack = (ImageView) objs[1];
        this.llPhone = (LinearLayout) objs[2];
        this.llEmail = (LinearLayout) objs[3];
        this.imgCall = (ImageView) objs[4];
        this.imgWhatsapp = (ImageView) objs[5];
        this.tvContactNo = (TextView) objs[6];
        this.tvEmail = (TextView) objs[7];
        // The layout's root is a LinearLayout.
        this.rootView = (LinearLayout) objs[0];
        // Clears the root's layout tag before setRootTag attaches this binding to the root view.
        this.rootView.setTag(null);
        setRootTag(root);
        // Leaves dirtyFlags at 1 and requests a rebind.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared under the lock on this, matching the locked access in hasPendingBindings and
            // invalidateAll.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings.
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
        // Returning false reports that no variable id is accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed with a local field count of 0, so no change is ever handled.
        return false;
    }
}
