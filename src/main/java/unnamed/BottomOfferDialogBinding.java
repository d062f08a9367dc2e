/*
 * Builds the offers sheet binding. mapBindings gathers the root and the two id'd views into a
 * three-slot array; the close button and the offer list go up to BottomOfferBinding, and only the
 * root is kept here. With no variables or observed fields, a rebind just clears dirtyFlags.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solririo.nameart.R;

/** Binding of bottom_offer_dialog. */
public class BottomOfferDialogBinding extends BottomOfferBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDES = null;
        VIEWS_WITH_IDS = new SparseIntArray();
        // Slots 1 and 2 are fixed here. Slot 0 is the root, so mapBindings needs 3 slots, and the
        // casts in the private constructor rely on these indexes.
        VIEWS_WITH_IDS.put(R.id.ivClose, 1);
        VIEWS_WITH_IDS.put(R.id.llOfferList, 2);
    }

    public final LinearLayout rootLayout;
    public long dirtyFlags = -1L;

    public BottomOfferDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS_WITH_IDS));
    }

    private BottomOfferDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (LinearLayout) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // invalidateAll sets dirtyFlags to 1 and requests a rebind, so hasPendingBindings answers
        // true until executeBindings resets it to 0.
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
