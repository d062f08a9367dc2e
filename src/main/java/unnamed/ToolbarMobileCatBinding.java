/*
 * Wraps the inflated list-header layout so callers reach its cart, wishlist and back images and
 * its cart-count and title texts as fields, with no data bound. mapBindings gathers the root and
 * five id'd views into one array, and the private constructor casts them into the single-letter
 * fields. It then points the named fields at the same view objects. Tracking of pending bindings
 * follows the same dirty-flag cycle: 1 after invalidateAll, 0 after executeBindings.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solririo.nameart.R;

/**
 * Binding of layout/toolbar_mobile_cat.xml: the brand and model lists' header: cart, wishlist, back, cart count and title.
 */
public class ToolbarMobileCatBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Slot numbers line up with the casts in the private constructor: 1 to r, 2 to s, 3 to t, 4 to
     * u and 5 to v; slot 0 is the root.
     */
    public static final SparseIntArray VIEW_INDEX_MAP = new SparseIntArray();

    static {
        INCLUDES = null;
        VIEW_INDEX_MAP.put(R.id.ivCart, 1);
        VIEW_INDEX_MAP.put(R.id.ivWishlist, 2);
        VIEW_INDEX_MAP.put(R.id.im_back, 3);
        VIEW_INDEX_MAP.put(R.id.tvCartCount, 4);
        VIEW_INDEX_MAP.put(R.id.tvTitle, 5);
    }

    public final ImageView r;
    public final ImageView s;
    public final ImageView t;
    public final TextView u;
    public final TextView v;
    /** The same views under the names CommingSoonActivity reads. */
    public final ImageView cartButton;
    public final ImageView wishlistButton;
    public final ImageView backButton;
    public final TextView titleView;
    public final RelativeLayout rootLayout;

    /** -1 marks every bit dirty until the first executeBindings. */
    public long dirtyFlags = -1;

    public ToolbarMobileCatBinding(DataBindingComponent bindingComponent, View root) {
        // The 6 covers the root plus the five mapped ids; a smaller size would leave slots past it
        // unfilled.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, INCLUDES, VIEW_INDEX_MAP));
    }

    private ToolbarMobileCatBinding(DataBindingComponent bindingComponent, View root, Object[] objs) {
        super(bindingComponent, root, 0);
        // A cast throws ClassCastException if the view under that id in the layout is not of the
        // cast type, so the map and these casts must change together.
        this.r = (ImageView) objs[1];
        this.s = (ImageView) objs[2];
        this.t = (ImageView) objs[3];
        this.u = (TextView) objs[4];
        this.v = (TextView) objs[5];
        // These are the same objects, not copies: cartButton is r, wishlistButton is s, backButton
        // is t and titleView is v. u, the cart count, has no second name.
        this.cartButton = r;
        this.wishlistButton = s;
        this.backButton = t;
        this.titleView = v;
        this.rootLayout = (RelativeLayout) objs[0];
        // The root's layout tag is cleared and root is tagged with this binding, so the binding
        // can be looked up from the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets dirtyFlags to 1 and requests a rebind, so hasPendingBindings reports true until
        // executeBindings clears it.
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
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable is accepted; false tells the caller the id was not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
