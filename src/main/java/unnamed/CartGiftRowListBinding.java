/*
 * Holds the views of one gift voucher row of the cart, looked up once from the inflated root. The
 * constructor maps the views by id into a seven-slot array, casts each slot to its field and marks
 * the binding dirty. The layout binds no variables, so executeBindings only clears the dirty flag,
 * and whoever holds the binding fills the views.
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

/** Binding of cart_gift_row_list, a gift voucher in the cart. */
public class CartGiftRowListBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDES = null;
        // Each id maps to its slot in the array that mapBindings returns. Slot 0 is the root
        // layout, so the six ids take slots 1 to 6 and the array size passed below is 7.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.giftImage, 1);
        VIEWS_WITH_IDS.put(R.id.giftTitle, 2);
        VIEWS_WITH_IDS.put(R.id.productName, 3);
        VIEWS_WITH_IDS.put(R.id.mrpPrice, 4);
        VIEWS_WITH_IDS.put(R.id.sharePrice, 5);
        VIEWS_WITH_IDS.put(R.id.LLRemoveGiftVoucher, 6);
    }

    public final ImageView giftImage;
    public final MyTextView giftTitle;
    public final MyTextView productName;
    public final MyTextView mrpPrice;
    public final MyTextView sharePrice;
    public final LinearLayout llRemoveGiftVoucher;
    public final LinearLayout rootLayout;
    /**
     * Starts at -1 until the constructor's invalidateAll runs; 1 means a rebind is pending and 0
     * means the bindings have run.
     */
    public long dirtyFlags = -1L;

    public CartGiftRowListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, INCLUDES, VIEWS_WITH_IDS));
    }

    private CartGiftRowListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.giftImage = (ImageView) bindings[1];
        this.giftTitle = (MyTextView) bindings[2];
        this.productName = (MyTextView) bindings[3];
        this.mrpPrice = (MyTextView) bindings[4];
        this.sharePrice = (MyTextView) bindings[5];
        this.llRemoveGiftVoucher = (LinearLayout) bindings[6];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag the root carried for lookup; setRootTag then attaches this binding to the
        // root view.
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
