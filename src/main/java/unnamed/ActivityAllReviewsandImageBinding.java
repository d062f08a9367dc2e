/*
 * Concrete binding of the all-reviews-and-images layout. mapBindings collects the root in slot 0
 * and two mapped views in slots 1 and 2. The constructor passes those two up to AllReviewsBinding
 * and keeps the root itself. There are no variables, so executeBindings only clears dirtyFlags.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solririo.nameart.R;

/**
 * Binding of layout/activity_all_reviewsand_image.xml, as the data binder mapper creates it.
 */
public class ActivityAllReviewsandImageBinding extends AllReviewsBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * View id to array slot. Slot 0 is the root, so the indexes start at 1.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        INCLUDES = null;
        VIEWS_WITH_IDS.put(R.id.ratingLayout, 1);
        VIEWS_WITH_IDS.put(R.id.recyclerView, 2);
    }

    public final LinearLayout rootView;

    /** -1 marks every bit dirty until the first executeBindings. */
    public long dirtyFlags = -1;

    public ActivityAllReviewsandImageBinding(DataBindingComponent bindingComponent, View root) {
        // 3 is the array size: the root plus the two mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS_WITH_IDS));
    }

    private ActivityAllReviewsandImageBinding(DataBindingComponent bindingComponent, View root, Object[] objs) {
        // The base constructor takes the views positionally, so slot 1 and then slot 2 must stay
        // in the order its parameters expect.
        super(bindingComponent, root, 0
            , (LinearLayout) objs[1]
            , (RecyclerView) objs[2]);
        // The layout's root is a LinearLayout. Slot 0 is always the root.
        this.rootView = (LinearLayout) objs[0];
        this.rootView.setTag(null);
        setRootTag(root);
        // Leaves dirtyFlags at 1 and requests a rebind, so a binding is pending until
        // executeBindings runs.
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
            // Nonzero from construction until the first executeBindings.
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
        // Returning false reports that no variable id is accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
