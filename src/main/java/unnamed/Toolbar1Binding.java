/*
 * Binds the product lists' header layout, which has no variables. The public constructor gathers
 * seven views by id into an array. The private one casts each slot into a field and aliases the
 * cart and wishlist buttons as primaryAction and secondaryAction. The dirty-flag methods only
 * track whether a rebind is pending, since nothing is bound.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solririo.nameart.R;

/**
 * Binding of layout/toolbar1.xml: the product lists' header: back, title, search, cart with its count, wishlist.
 */
public class Toolbar1Binding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Maps each view id to its slot in the array that mapBindings fills; slot 0 is the root, so
     * these slots run from 1 to 6.
     */
    public static final SparseIntArray VIEW_INDEX_MAP = new SparseIntArray();

    static {
        INCLUDES = null;
        VIEW_INDEX_MAP.put(R.id.ivBack, 1);
        VIEW_INDEX_MAP.put(R.id.tvTitle, 2);
        VIEW_INDEX_MAP.put(R.id.searchView, 3);
        VIEW_INDEX_MAP.put(R.id.ivCart, 4);
        VIEW_INDEX_MAP.put(R.id.tvCartCount, 5);
        VIEW_INDEX_MAP.put(R.id.ivWishlist, 6);
    }

    public final ImageView backButton;
    public final TextView titleText;
    public final SearchView searchView;
    public final ImageView cartButton;
    public final TextView cartCountText;
    public final ImageView wishlistButton;
    /** The review screen's names for the header's two action buttons (cart and wishlist). */
    public final ImageView primaryAction;
    public final ImageView secondaryAction;
    public final RelativeLayout rootLayout;

    /** -1 marks every bit dirty until the first executeBindings. */
    public long dirtyFlags = -1;

    public Toolbar1Binding(DataBindingComponent bindingComponent, View root) {
        // 7 slots: the root at 0 plus the six mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, INCLUDES, VIEW_INDEX_MAP));
    }

    private Toolbar1Binding(DataBindingComponent bindingComponent, View root, Object[] objs) {
        super(bindingComponent, root, 0);
        this.backButton = (ImageView) objs[1];
        this.titleText = (TextView) objs[2];
        this.searchView = (SearchView) objs[3];
        this.cartButton = (ImageView) objs[4];
        this.cartCountText = (TextView) objs[5];
        this.wishlistButton = (ImageView) objs[6];
        // These are aliases, not new views: primaryAction is the same ImageView as cartButton, so
        // a listener set through either name applies to both.
        this.primaryAction = this.cartButton;
        this.secondaryAction = this.wishlistButton;
        this.rootLayout = (RelativeLayout) objs[0];
        // The root's tag is cleared, and then setRootTag marks the root as belonging to this
        // binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 1 and requesting a rebind makes hasPendingBindings true until
            // executeBindings clears it.
            dirtyFlags = 1;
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
