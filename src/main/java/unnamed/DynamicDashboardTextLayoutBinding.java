/*
 * Maps a header block's views into fields. mapBindings walks the tree into five slots: the root at
 * 0, and a container plus three text views at the slots VIEWS_WITH_IDS assigns. The layout
 * declares no variables, so callers set text on title1 to title3 directly, and the rebind pass
 * only resets the dirty flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solririo.nameart.R;

/** Binding of a dashboard block header (dynamic_dashboard_text_layout): up to three title lines. */
public class DynamicDashboardTextLayoutBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDES = null;
        VIEWS_WITH_IDS = new SparseIntArray();
        // The numbers are slot indices that the constructor reads back: llTextMain is 1, and the
        // titles take 2 to 4 in order.
        VIEWS_WITH_IDS.put(R.id.llTextMain, 1);
        VIEWS_WITH_IDS.put(R.id.title1, 2);
        VIEWS_WITH_IDS.put(R.id.title2, 3);
        VIEWS_WITH_IDS.put(R.id.title3, 4);
    }

    public final LinearLayout llTextMain;
    public final TextView title1;
    public final TextView title2;
    public final TextView title3;
    public final LinearLayout rootLayout;
    public long dirtyFlags = -1L;

    public DynamicDashboardTextLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // 5 is the root plus the four ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS));
    }

    private DynamicDashboardTextLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.llTextMain = (LinearLayout) bindings[1];
        this.title1 = (TextView) bindings[2];
        this.title2 = (TextView) bindings[3];
        this.title3 = (TextView) bindings[4];
        // The root is read from slot 0 and kept apart from llTextMain, which comes from slot 1.
        this.rootLayout = (LinearLayout) bindings[0];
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
            // Nonzero means the pass scheduled by invalidateAll has not yet cleared the flag.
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
