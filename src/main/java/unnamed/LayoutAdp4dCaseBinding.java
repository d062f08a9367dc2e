/*
 * Binds the case layout. The constructor gathers four views by index with mapBindings, passes the
 * LinearLayout, ImageView and TextView at indexes 1 to 3 to the CaseLayoutBinding constructor, and
 * keeps only the FrameLayout root for itself. The layout declares no variables, so the only
 * binding state is the dirty flag that invalidateAll sets and executeBindings clears.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solririo.nameart.R;

/**
 * Binding of layout/layout_adp_4d_case.xml, as the data binder mapper creates it.
 */
public class LayoutAdp4dCaseBinding extends CaseLayoutBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * llCase, ivCase and tvCase go to slots 1, 2 and 3. Slot 0 is the root, hence the size 4
     * passed to mapBindings.
     */
    public static final SparseIntArray VIEW_INDEX_MAP = new SparseIntArray();

    static {
        INCLUDES = null;
        VIEW_INDEX_MAP.put(R.id.llCase, 1);
        VIEW_INDEX_MAP.put(R.id.ivCase, 2);
        VIEW_INDEX_MAP.put(R.id.tvCase, 3);
    }

    public final FrameLayout rootLayout;

    /** -1 marks every bit dirty until the first executeBindings. */
    public long dirtyFlags = -1;

    public LayoutAdp4dCaseBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_INDEX_MAP));
    }

    private LayoutAdp4dCaseBinding(DataBindingComponent bindingComponent, View root, Object[] objs) {
        // The three views are cast and passed in the order the parent constructor takes them.
        super(bindingComponent, root, 0
            , (LinearLayout) objs[1]
            , (ImageView) objs[2]
            , (TextView) objs[3]
            );
        this.rootLayout = (FrameLayout) objs[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view.
        setRootTag(root);
        // Sets the flag to 1 and schedules executeBindings, which does nothing but reset the flag
        // to 0.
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
        // Returns false for every id because the layout has no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
