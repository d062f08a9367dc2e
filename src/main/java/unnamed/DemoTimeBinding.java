/*
 * Builds the bindings for a loading screen. mapBindings gathers three slots: the root FrameLayout
 * kept here, and a LinearLayout and a shimmer view that DemoBinding stores. There are no
 * variables, so the pass scheduled at construction only clears the dirty flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.solririo.nameart.R;

/** Binding of demo_time. */
public class DemoTimeBinding extends DemoBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDES = null;
        VIEWS_WITH_IDS = new SparseIntArray();
        // These numbers are array slots. The constructor casts slots 1 and 2 to the types
        // DemoBinding expects, so an id on a view of another type would fail with a
        // ClassCastException there.
        VIEWS_WITH_IDS.put(R.id.loadingLayout, 1);
        VIEWS_WITH_IDS.put(R.id.shimmerLayout, 2);
    }

    public final FrameLayout rootLayout;
    public long dirtyFlags = -1L;

    public DemoTimeBinding(DataBindingComponent bindingComponent, View root) {
        // 3 covers the root and the two ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS_WITH_IDS));
    }

    private DemoTimeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass must get its views in this call, so the casts run before this class's own
        // fields are set.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[1]
                , (ShimmerFrameLayout) bindings[2]);
        this.rootLayout = (FrameLayout) bindings[0];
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
