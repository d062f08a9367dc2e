/*
 * Wraps the inflated activity_order_n_o_t_successful tree and exposes its back image and try-again
 * text directly. mapBindings fills a three-slot array: slot 0 holds the root LinearLayout, and
 * slots 1 and 2 come from VIEWS_WITH_IDS. The private constructor casts each slot to its field
 * type. The layout declares no variables, so setVariable refuses every id and a binding pass only
 * resets dirtyFlags.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solririo.nameart.R;
import com.solririo.nameart.widget.MyTextView;

/** Binding of activity_order_n_o_t_successful, the failed-order screen. */
public class ActivityOrderNOTSuccessfulBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDES = null;
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.btnBack, 1);
        VIEWS_WITH_IDS.put(R.id.btnTryAgain, 2);
    }

    public final ImageView btnBack;
    public final MyTextView btnTryAgain;
    public final LinearLayout rootLayout;
    public long dirtyFlags = -1L;

    public ActivityOrderNOTSuccessfulBinding(DataBindingComponent bindingComponent, View root) {
        // The count 3 sizes the array as one root slot plus the id slots 1 and 2. Adding a view
        // needs a new entry, a bigger count and a field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS_WITH_IDS));
    }

    private ActivityOrderNOTSuccessfulBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.btnBack = (ImageView) bindings[1];
        this.btnTryAgain = (MyTextView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The dirty marker is the only state, so clearing it is the whole pass.
            // hasPendingBindings then reports false until invalidateAll runs again.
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
