/*
 * mapBindings fills two slots: the root CardView in slot 0, and bannerImage in slot 1, the slot
 * VIEWS_WITH_IDS gives it. The views are exposed for callers to fill. The binding itself sets
 * nothing, so a rebind only clears dirtyFlags.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solririo.nameart.R;

/** Binding of a dashboard banner card (row_banner_layout). */
public class RowBannerLayoutBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDES = null;
        VIEWS_WITH_IDS = new SparseIntArray();
        // Maps bannerImage's id to slot 1, which the constructor reads back with a cast to
        // ImageView.
        VIEWS_WITH_IDS.put(R.id.bannerImage, 1);
    }

    public final ImageView bannerImage;
    public final CardView rootCard;
    /**
     * -1 at construction, so the binding counts as pending until the first executeBindings.
     */
    public long dirtyFlags = -1L;

    public RowBannerLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, INCLUDES, VIEWS_WITH_IDS));
    }

    private RowBannerLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The cast must match the layout's view type, or construction throws ClassCastException.
        this.bannerImage = (ImageView) bindings[1];
        this.rootCard = (CardView) bindings[0];
        // Clears the tag mapBindings read from the card, and setRootTag then attaches this binding
        // to the root view.
        this.rootCard.setTag(null);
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
        // No variables are declared, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
