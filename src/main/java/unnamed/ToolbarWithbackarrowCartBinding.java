/*
 * Wraps the inflated cart toolbar, with a left image, a right image, a container and a title.
 * Unlike the other toolbars, it hands these views to MenuItemBinding's constructor instead of
 * keeping its own fields. mapBindings fills a five-slot array, with the root at 0, and the private
 * constructor casts slots 1 to 4 into that call. It keeps only the root itself. The dirty-flag
 * methods record whether a binding pass is pending.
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

/** Binding of toolbar_withbackarrow_cart: title, back (imageLeft) and home (imageRight). */
public class ToolbarWithbackarrowCartBinding extends MenuItemBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * imageLeft goes to slot 1, imageRight to 2, container to 3 and title to 4; the super call
     * reads those indexes in that order.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDES = null;
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.imageLeft, 1);
        VIEWS_WITH_IDS.put(R.id.imageRight, 2);
        VIEWS_WITH_IDS.put(R.id.container, 3);
        VIEWS_WITH_IDS.put(R.id.title, 4);
    }

    public final RelativeLayout rootLayout;
    public long dirtyFlags = -1L;

    public ToolbarWithbackarrowCartBinding(DataBindingComponent bindingComponent, View root) {
        // The 5 is the root plus the four mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS));
    }

    private ToolbarWithbackarrowCartBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4, the title, fills both of the last two view arguments. Each cast throws
        // ClassCastException if the layout's view under that id has another type.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (ImageView) bindings[2]
                , (RelativeLayout) bindings[3]
                , (MyTextView) bindings[4]
                , (MyTextView) bindings[4]);
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root's layout tag is cleared and root is tagged with this binding, so the binding
        // can be found from its root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets dirtyFlags to 1 and requests a rebind, so hasPendingBindings is true until
        // executeBindings sets it to 0.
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
        // No variable is accepted; false means the id was not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
