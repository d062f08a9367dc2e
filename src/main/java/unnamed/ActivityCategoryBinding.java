/*
 * Data-binding class that finds nine views in the inflated layout and hands eight of them to its
 * superclass: the one-argument-view constructor calls mapBindings with the id table, and the other
 * constructor casts each array slot to its view type. No variables are bound, so setVariable and
 * onFieldChange always return false and executeBindings only resets the dirty flag. Construction
 * ends with invalidateAll, which sets the flag to 1 and requests a rebind.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solririo.nameart.R;

public class ActivityCategoryBinding extends ActivityActivity4DMobileCaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    public static final SparseIntArray sViewsWithIds;

    // Maps view ids to their index in the bindings array.
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llHeader, 1);
        sViewsWithIds.put(R.id.ivBack, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.view, 4);
        sViewsWithIds.put(R.id.tv, 5);
        sViewsWithIds.put(R.id.tv2, 6);
        sViewsWithIds.put(R.id.llCategory, 7);
        sViewsWithIds.put(R.id.rvCustomize, 8);
    }

    public final RelativeLayout rootLayout;

    public ActivityCategoryBinding(DataBindingComponent bindingComponent, View root) {
        // The count 9 is slot 0 for the root layout plus the eight ids mapped above, which start
        // at 1; adding a view id means raising this count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ActivityCategoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's order, not the slot order, so ivBack in
        // slot 2 is passed first and llHeader in slot 1 third.
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (LinearLayout) bindings[7]
                , (LinearLayout) bindings[1]
                , (RecyclerView) bindings[8]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[3]
                , (View) bindings[4]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clearing the tag after mapping and tagging the root with setRootTag lets the
        // data-binding library find this binding from the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // Nothing is bound; only the dirty flags are cleared.
    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }
    /**
     * Any nonzero value means bindings are pending; the field initializer runs before the
     * constructor body, so invalidateAll then replaces -1 with 1.
     */
    public long mDirtyFlags = -1;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
