/*
 * Wraps the inflated back-arrow toolbar so callers reach its back image and title as fields, with
 * no data bound. mapBindings puts the root at slot 0 and the two id'd views at slots 1 and 2, and
 * the private constructor casts each slot into its field. The title must be a MyTextView. The
 * dirty-flag methods track only whether a binding pass is pending.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solririo.nameart.R;
import com.solririo.nameart.widget.MyTextView;

/** Binding of toolbar_withbackarrow: a title bar with a back arrow. */
public class ToolbarWithbackarrowBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Maps ivBack to slot 1 and tvTitle to slot 2; the private constructor's casts read those same
     * indexes.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDES = null;
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.ivBack, 1);
        VIEWS_WITH_IDS.put(R.id.tvTitle, 2);
    }

    public final ImageView ivBack;
    public final MyTextView tvTitle;
    public final RelativeLayout rootLayout;
    /**
     * Starts at -1 and is set to 1 during construction by invalidateAll; it stays 1 until
     * executeBindings sets it to 0.
     */
    public long dirtyFlags = -1L;

    public ToolbarWithbackarrowBinding(DataBindingComponent bindingComponent, View root) {
        // The 3 is the array length: the root and the two mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS_WITH_IDS));
    }

    private ToolbarWithbackarrowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.ivBack = (ImageView) bindings[1];
        // Throws ClassCastException when the layout's tvTitle is not a MyTextView.
        this.tvTitle = (MyTextView) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root's layout tag is cleared and root is tagged with this binding, so the binding is
        // reachable from the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With nothing bound, clearing the flags is the whole pass.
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
        // No variable is accepted; false tells the caller the id was not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
