/*
 * Binds the placeholder layout: six shimmer frames found by id in slots 1 to 6 and the root scroll
 * view in slot 0, all held in final fields. The binding lifecycle is just the dirty flag. The
 * constructor's invalidateAll sets it and requests a rebind, executeBindings resets it to 0, and
 * hasPendingBindings reports whether it is nonzero. Variables and field changes are both refused.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.solririo.nameart.R;

/** Binding of the dashboard placeholder (fragment_no_data): six shimmering blocks shown while the config loads. */
public class FragmentNoDataBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDES = null;
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.blockView1, 1);
        VIEWS_WITH_IDS.put(R.id.blockView2, 2);
        VIEWS_WITH_IDS.put(R.id.blockView3, 3);
        VIEWS_WITH_IDS.put(R.id.blockView4, 4);
        VIEWS_WITH_IDS.put(R.id.blockView5, 5);
        VIEWS_WITH_IDS.put(R.id.blockView6, 6);
    }

    public final ShimmerFrameLayout blockView1;
    public final ShimmerFrameLayout blockView2;
    public final ShimmerFrameLayout blockView3;
    public final ShimmerFrameLayout blockView4;
    public final ShimmerFrameLayout blockView5;
    public final ShimmerFrameLayout blockView6;
    public final ScrollView rootLayout;
    public long dirtyFlags = -1L;

    public FragmentNoDataBinding(DataBindingComponent bindingComponent, View root) {
        // 7 is the slot count: the root plus the six block views in VIEWS_WITH_IDS. Adding a block
        // to the layout needs a new map entry, a new field and a larger count here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, INCLUDES, VIEWS_WITH_IDS));
    }

    private FragmentNoDataBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.blockView1 = (ShimmerFrameLayout) bindings[1];
        this.blockView2 = (ShimmerFrameLayout) bindings[2];
        this.blockView3 = (ShimmerFrameLayout) bindings[3];
        this.blockView4 = (ShimmerFrameLayout) bindings[4];
        this.blockView5 = (ShimmerFrameLayout) bindings[5];
        this.blockView6 = (ShimmerFrameLayout) bindings[6];
        this.rootLayout = (ScrollView) bindings[0];
        // Removes the root's layout tag and puts this binding on the root through setRootTag.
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
            // The flag is nonzero from an invalidateAll until the executeBindings it schedules.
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
