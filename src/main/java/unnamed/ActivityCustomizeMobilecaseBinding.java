/*
 * Binds the mobile-case customizing layout with no variables. mapBindings walks the inflated tree
 * and returns the root in slot 0 and the fifteen views listed in VIEWS_WITH_IDS in slots 1 to 15.
 * The private constructor casts each slot into a public final field. Because nothing is bound,
 * executeBindings only clears dirtyFlags, and setVariable and onFieldChange accept nothing.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solririo.nameart.R;

/**
 * Binding of layout/activity_customize_mobilecase.xml, as the data binder mapper creates it.
 */
public class ActivityCustomizeMobilecaseBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * View id to array slot. The fifteen entries use slots 1 to 15, since slot 0 is the root.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        INCLUDES = null;
        VIEWS_WITH_IDS.put(R.id.galleyPhoto, 1);
        VIEWS_WITH_IDS.put(R.id.llSelection, 2);
        VIEWS_WITH_IDS.put(R.id.productScrollView, 3);
        VIEWS_WITH_IDS.put(R.id.txtQTY, 4);
        VIEWS_WITH_IDS.put(R.id.plusBtn, 5);
        // The plus and minus controls are typed as TextView below, so the layout elements at these
        // ids must be TextViews or subclasses of it.
        VIEWS_WITH_IDS.put(R.id.minusBtn, 6);
        VIEWS_WITH_IDS.put(R.id.llAddToCart, 7);
        VIEWS_WITH_IDS.put(R.id.btnAddToCartProductDetail, 8);
        VIEWS_WITH_IDS.put(R.id.btnSave, 9);
        VIEWS_WITH_IDS.put(R.id.tvBrandAndModelName, 10);
        VIEWS_WITH_IDS.put(R.id.tvOfferedPrice, 11);
        VIEWS_WITH_IDS.put(R.id.tvOriginalPrice, 12);
        VIEWS_WITH_IDS.put(R.id.tvTentativeDeliveryDate, 13);
        VIEWS_WITH_IDS.put(R.id.tvTitleName, 14);
        VIEWS_WITH_IDS.put(R.id.imgBack, 15);
    }

    public final ImageView galleyPhoto;
    public final LinearLayout llSelection;
    public final NestedScrollView productScrollView;
    public final TextView txtQTY;
    public final TextView plusBtn;
    public final TextView minusBtn;
    public final LinearLayout llAddToCart;
    public final TextView btnAddToCartProductDetail;
    public final TextView btnSave;
    public final TextView tvBrandAndModelName;
    public final TextView tvOfferedPrice;
    public final TextView tvOriginalPrice;
    public final TextView tvTentativeDeliveryDate;
    public final TextView tvTitleName;
    public final ImageView imgBack;
    public final LinearLayout rootView;

    /** -1 marks every bit dirty until the first executeBindings. */
    public long dirtyFlags = -1;

    public ActivityCustomizeMobilecaseBinding(DataBindingComponent bindingComponent, View root) {
        // 16 is the array size: the root plus fifteen mapped views. Adding a view means adding a
        // map entry, raising this number and adding a cast at the new slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, INCLUDES, VIEWS_WITH_IDS));
    }

    private ActivityCustomizeMobilecaseBinding(DataBindingComponent bindingComponent, View root, Object[] objs) {
        super(bindingComponent, root, 0);
        // Each cast must match the view type at that slot. Reordering indexes in VIEWS_WITH_IDS
        // without changing these lines would cast the wrong view and throw ClassCastException.
        this.galleyPhoto = (ImageView) objs[1];
        this.llSelection = (LinearLayout) objs[2];
        // A NestedScrollView, so the scrolling content inside it can take part in nested
        // scrolling.
        this.productScrollView = (NestedScrollView) objs[3];
        this.txtQTY = (TextView) objs[4];
        this.plusBtn = (TextView) objs[5];
        this.minusBtn = (TextView) objs[6];
        this.llAddToCart = (LinearLayout) objs[7];
        // The add-to-cart and save controls are TextViews, so clicks are set on them directly as
        // views.
        this.btnAddToCartProductDetail = (TextView) objs[8];
        this.btnSave = (TextView) objs[9];
        this.tvBrandAndModelName = (TextView) objs[10];
        this.tvOfferedPrice = (TextView) objs[11];
        this.tvOriginalPrice = (TextView) objs[12];
        this.tvTentativeDeliveryDate = (TextView) objs[13];
        this.tvTitleName = (TextView) objs[14];
        this.imgBack = (ImageView) objs[15];
        // The layout's root is a LinearLayout. Slot 0 is always the root.
        this.rootView = (LinearLayout) objs[0];
        // Clears the root's layout tag before setRootTag attaches this binding to the root view,
        // so the binding can be found from that view later.
        this.rootView.setTag(null);
        setRootTag(root);
        // Leaves dirtyFlags at 1 rather than its initial -1 and requests a rebind, so
        // hasPendingBindings is true until executeBindings runs.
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
            // Any nonzero value marks a pending bind. requestRebind then schedules executeBindings
            // through ViewDataBinding.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false tells the caller this layout accepts no variable id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given a local field count of 0, so nothing is observed and no change
        // is ever handled.
        return false;
    }
}
