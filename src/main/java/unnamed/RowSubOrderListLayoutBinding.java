/*
 * Binds one product row of an order inside a LinearLayout root. The row has a product image; name,
 * parameter, price, MRP, discount and quantity texts; a status icon with status and date texts; a
 * progress section with a track button; and a closed section with a rating bar and a rate button.
 * mapBindings fills a 17-slot array from the ids in the static block, and the private constructor
 * casts the slot numbered n to the field of the view registered with n. No variables are declared,
 * so rebinding only resets dirtyFlags, and this class sets no view content.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solririo.nameart.R;
import com.solririo.nameart.widget.MyTextView;

/** Binding of row_sub_order_list_layout, a product of an order. */
public class RowSubOrderListLayoutBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDES = null;
        VIEWS_WITH_IDS = new SparseIntArray();
        // Slot numbers start at 1 because mapBindings puts the root at 0. Each number is the index
        // the constructor casts for that view; for example, qtyText is registered as 8 and read
        // from bindings[8].
        VIEWS_WITH_IDS.put(R.id.itemLayout, 1);
        VIEWS_WITH_IDS.put(R.id.productImage, 2);
        VIEWS_WITH_IDS.put(R.id.nameText, 3);
        VIEWS_WITH_IDS.put(R.id.paramsText, 4);
        VIEWS_WITH_IDS.put(R.id.priceText, 5);
        VIEWS_WITH_IDS.put(R.id.mrpText, 6);
        VIEWS_WITH_IDS.put(R.id.discountText, 7);
        VIEWS_WITH_IDS.put(R.id.qtyText, 8);
        VIEWS_WITH_IDS.put(R.id.statusIcon, 9);
        VIEWS_WITH_IDS.put(R.id.statusText, 10);
        VIEWS_WITH_IDS.put(R.id.dateText, 11);
        VIEWS_WITH_IDS.put(R.id.progressLayout, 12);
        VIEWS_WITH_IDS.put(R.id.trackButton, 13);
        VIEWS_WITH_IDS.put(R.id.closedLayout, 14);
        VIEWS_WITH_IDS.put(R.id.ratingBar, 15);
        // Sixteen ids are registered here; with the root, that gives the count of 17 used below.
        VIEWS_WITH_IDS.put(R.id.rateButton, 16);
    }

    public final LinearLayout itemLayout;
    public final ImageView productImage;
    public final MyTextView nameText;
    public final MyTextView paramsText;
    public final MyTextView priceText;
    public final MyTextView mrpText;
    public final MyTextView discountText;
    public final MyTextView qtyText;
    public final ImageView statusIcon;
    public final MyTextView statusText;
    public final MyTextView dateText;
    public final LinearLayout progressLayout;
    public final MyTextView trackButton;
    public final LinearLayout closedLayout;
    public final RatingBar ratingBar;
    public final MyTextView rateButton;
    public final LinearLayout rootLayout;
    public long dirtyFlags = -1L;

    public RowSubOrderListLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // The count 17 is the highest slot, 16, plus one, so every registered view has a place in
        // the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, INCLUDES, VIEWS_WITH_IDS));
    }

    private RowSubOrderListLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.itemLayout = (LinearLayout) bindings[1];
        this.productImage = (ImageView) bindings[2];
        // Ten fields, trackButton and rateButton among them, are cast to MyTextView, so the layout
        // must use that class under those ids or construction throws.
        this.nameText = (MyTextView) bindings[3];
        this.paramsText = (MyTextView) bindings[4];
        this.priceText = (MyTextView) bindings[5];
        this.mrpText = (MyTextView) bindings[6];
        this.discountText = (MyTextView) bindings[7];
        this.qtyText = (MyTextView) bindings[8];
        this.statusIcon = (ImageView) bindings[9];
        this.statusText = (MyTextView) bindings[10];
        this.dateText = (MyTextView) bindings[11];
        this.progressLayout = (LinearLayout) bindings[12];
        this.trackButton = (MyTextView) bindings[13];
        this.closedLayout = (LinearLayout) bindings[14];
        this.ratingBar = (RatingBar) bindings[15];
        this.rateButton = (MyTextView) bindings[16];
        // The root at index 0 is cast to LinearLayout.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets dirtyFlags to 1 and schedules the rebind that clears it.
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
        // With 0 local fields nothing is observed, so no change leads to a rebind.
        return false;
    }
}
