/*
 * Holds the views of one cart line row, shared by the editable cart list and the read-only
 * checkout list. The constructor maps thirteen ids plus the root into a fourteen-slot array and
 * casts each slot to its field. Adapters then set text, images and listeners directly on those
 * fields. The layout declares no variables, so setVariable refuses every id and executeBindings
 * only clears the dirty flag that invalidateAll sets.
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

/** Binding of cart_rowlist, a cart line. */
public class CartRowlistBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDES = null;
        // Slot numbers must match the casts in the private constructor: imgQTYRemove is slot 8 and
        // must be an ImageView, and removeButton is slot 12 and must be a MyTextView. A mismatch
        // fails with a ClassCastException when the row is inflated. Slot 0 is kept for the root.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.productImage, 1);
        VIEWS_WITH_IDS.put(R.id.nameText, 2);
        VIEWS_WITH_IDS.put(R.id.paramsText, 3);
        VIEWS_WITH_IDS.put(R.id.priceText, 4);
        VIEWS_WITH_IDS.put(R.id.mrpText, 5);
        VIEWS_WITH_IDS.put(R.id.discountText, 6);
        VIEWS_WITH_IDS.put(R.id.deliveryText, 7);
        VIEWS_WITH_IDS.put(R.id.imgQTYRemove, 8);
        VIEWS_WITH_IDS.put(R.id.qtyText, 9);
        VIEWS_WITH_IDS.put(R.id.imgQTYPlus, 10);
        VIEWS_WITH_IDS.put(R.id.actionLayout, 11);
        VIEWS_WITH_IDS.put(R.id.removeButton, 12);
        VIEWS_WITH_IDS.put(R.id.wishlistButton, 13);
    }

    public final ImageView productImage;
    public final MyTextView nameText;
    public final MyTextView paramsText;
    public final MyTextView priceText;
    public final MyTextView mrpText;
    public final MyTextView discountText;
    public final MyTextView deliveryText;
    public final ImageView imgQTYRemove;
    public final MyTextView qtyText;
    public final ImageView imgQTYPlus;
    public final LinearLayout actionLayout;
    public final MyTextView removeButton;
    public final MyTextView wishlistButton;
    public final LinearLayout rootLayout;
    public long dirtyFlags = -1L;

    public CartRowlistBinding(DataBindingComponent bindingComponent, View root) {
        // 14 is the array size: the root in slot 0 and the thirteen ids in slots 1 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, INCLUDES, VIEWS_WITH_IDS));
    }

    private CartRowlistBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.productImage = (ImageView) bindings[1];
        this.nameText = (MyTextView) bindings[2];
        this.paramsText = (MyTextView) bindings[3];
        this.priceText = (MyTextView) bindings[4];
        this.mrpText = (MyTextView) bindings[5];
        this.discountText = (MyTextView) bindings[6];
        this.deliveryText = (MyTextView) bindings[7];
        this.imgQTYRemove = (ImageView) bindings[8];
        this.qtyText = (MyTextView) bindings[9];
        this.imgQTYPlus = (ImageView) bindings[10];
        this.actionLayout = (LinearLayout) bindings[11];
        this.removeButton = (MyTextView) bindings[12];
        this.wishlistButton = (MyTextView) bindings[13];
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
        // Reads the flag under the same lock the writers use; it returns true from construction
        // until the first executeBindings runs.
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
        // Returning false tells the caller that the layout has no variable with this id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
