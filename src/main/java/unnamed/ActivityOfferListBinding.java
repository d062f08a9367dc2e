/*
 * Wraps the inflated activity_offer_list view tree so the screen can reach its back button, list,
 * empty view and progress bar as fields. The public constructor has mapBindings sort the tree into
 * a five-slot array. The private constructor hands slots 1 to 4 to OfferListBinding and keeps slot
 * 0 as the root. The layout has no variables or observed fields, so a binding pass only clears
 * dirtyFlags.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solririo.nameart.R;

/** Binding of layout activity_offer_list (root tagged layout/activity_offer_list_0). */
public class ActivityOfferListBinding extends OfferListBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDES = null;
        // Keys are view ids and values are slots in the mapBindings array. Slot 0 is kept for the
        // root, which mapBindings finds by its layout tag instead of an id.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.backButton, 1);
        VIEWS_WITH_IDS.put(R.id.recyclerView, 2);
        VIEWS_WITH_IDS.put(R.id.emptyView, 3);
        VIEWS_WITH_IDS.put(R.id.progressBar, 4);
    }

    public final LinearLayout rootLayout;
    /**
     * -1L sets every bit, so the binding reads as pending even before the constructor's
     * invalidateAll sets the flag to 1.
     */
    public long dirtyFlags = -1L;

    public ActivityOfferListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS));
    }

    private ActivityOfferListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ImageView) bindings[1],
                (RecyclerView) bindings[2],
                (TextView) bindings[3],
                (ProgressBar) bindings[4]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Drops the layout tag string that mapBindings matched on. setRootTag then stores this
        // binding on the root so it can be found from the view.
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
