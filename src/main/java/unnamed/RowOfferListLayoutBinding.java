/*
 * Concrete binding for the offer card. mapBindings walks the inflated tree into a twelve-slot
 * array; slots 1 to 11 are cast and passed to RowOfferListBinding's constructor in that order, and
 * slot 0 becomes the FrameLayout root. The root is then tagged with this binding and marked dirty.
 * With no bound expressions, each rebind only clears dirtyFlags.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solririo.nameart.R;

/** Binding of layout row_offer_list_layout (root tagged layout/row_offer_list_layout_0). */
public class RowOfferListLayoutBinding extends RowOfferListBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDES = null;
        VIEWS_WITH_IDS = new SparseIntArray();
        // Slots 1 to 11 follow the order in which the private constructor casts them; for example,
        // slot 5 is sellingPrice and is cast to TextView.
        VIEWS_WITH_IDS.put(R.id.itemLayout, 1);
        VIEWS_WITH_IDS.put(R.id.productImage, 2);
        VIEWS_WITH_IDS.put(R.id.mockupIndicator, 3);
        VIEWS_WITH_IDS.put(R.id.productName, 4);
        VIEWS_WITH_IDS.put(R.id.sellingPrice, 5);
        VIEWS_WITH_IDS.put(R.id.mrpPrice, 6);
        VIEWS_WITH_IDS.put(R.id.discountText, 7);
        VIEWS_WITH_IDS.put(R.id.offerLayout, 8);
        VIEWS_WITH_IDS.put(R.id.timerText, 9);
        VIEWS_WITH_IDS.put(R.id.overlayView, 10);
        VIEWS_WITH_IDS.put(R.id.statusView, 11);
    }

    public final FrameLayout rootLayout;
    public long dirtyFlags = -1L;

    public RowOfferListLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // 12 = the root plus the eleven ids above; with a smaller count, the higher casts would
        // index past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, INCLUDES, VIEWS_WITH_IDS));
    }

    private RowOfferListLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (CardView) bindings[1],
                (ImageView) bindings[2],
                (ImageView) bindings[3],
                (TextView) bindings[4],
                (TextView) bindings[5],
                (TextView) bindings[6],
                (TextView) bindings[7],
                (LinearLayout) bindings[8],
                (TextView) bindings[9],
                (View) bindings[10],
                (TextView) bindings[11]);
        // Set after super, since Java requires the super call first, and the base class has no
        // root field.
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the layout tag the root was found by, so setRootTag can store this binding on it.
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
            // Any nonzero value means pending; this 1 stays until executeBindings resets it.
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
