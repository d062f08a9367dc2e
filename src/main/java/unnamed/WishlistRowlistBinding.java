/*
 * Holds the views of one wishlist row for data binding. The static table gives each view id a
 * slot, mapBindings fills a ten-slot array from the inflated root, and the constructor copies
 * those slots into typed fields. The layout declares no variables and no observed fields, so
 * running the bindings only clears the dirty flags and never writes to a view.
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

/** Binding of wishlist_rowlist, a wishlist entry. */
public class WishlistRowlistBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDES = null;
        VIEWS_WITH_IDS = new SparseIntArray();
        // Slots 1 to 9 are the row's child views. Slot 0 is not listed here; it is the root, which
        // the constructor reads as rootLayout.
        VIEWS_WITH_IDS.put(R.id.productImage, 1);
        VIEWS_WITH_IDS.put(R.id.nameText, 2);
        VIEWS_WITH_IDS.put(R.id.priceText, 3);
        VIEWS_WITH_IDS.put(R.id.mrpText, 4);
        VIEWS_WITH_IDS.put(R.id.discountText, 5);
        VIEWS_WITH_IDS.put(R.id.deleteButton, 6);
        VIEWS_WITH_IDS.put(R.id.cartButton, 7);
        VIEWS_WITH_IDS.put(R.id.actionIcon, 8);
        VIEWS_WITH_IDS.put(R.id.actionText, 9);
    }

    public final ImageView productImage;
    public final MyTextView nameText;
    public final MyTextView priceText;
    public final MyTextView mrpText;
    public final MyTextView discountText;
    public final LinearLayout deleteButton;
    public final LinearLayout cartButton;
    public final ImageView actionIcon;
    public final MyTextView actionText;
    public final LinearLayout rootLayout;
    /**
     * Starts with every bit set so a fresh binding reports pending work. invalidateAll sets it to
     * 1 and executeBindings sets it back to 0.
     */
    public long dirtyFlags = -1L;

    public WishlistRowlistBinding(DataBindingComponent bindingComponent, View root) {
        // Ten slots cover the highest slot in VIEWS_WITH_IDS, 9, plus the root's slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, INCLUDES, VIEWS_WITH_IDS));
    }

    private WishlistRowlistBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means the binding observes nothing, which is why onFieldChange can
        // always return false.
        super(bindingComponent, root, 0);
        this.productImage = (ImageView) bindings[1];
        this.nameText = (MyTextView) bindings[2];
        this.priceText = (MyTextView) bindings[3];
        this.mrpText = (MyTextView) bindings[4];
        this.discountText = (MyTextView) bindings[5];
        this.deleteButton = (LinearLayout) bindings[6];
        this.cartButton = (LinearLayout) bindings[7];
        this.actionIcon = (ImageView) bindings[8];
        this.actionText = (MyTextView) bindings[9];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag mapBindings used to find the root, then setRootTag attaches this binding
        // to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With no variables to apply, running the bindings just marks them done.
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
        // Accepts no variable id; false tells the caller the variable was not used.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
