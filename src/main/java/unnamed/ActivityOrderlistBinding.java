/*
 * Wraps activity_orderlist, whose root includes toolbar_order, so the order list screen gets the
 * toolbar's own binding alongside its message web view, order list, empty layout and back button.
 * mapBindings fills eight slots: slot 0 is the root, slot 1 is the included toolbar binding, and
 * slots 2 to 7 are the id views. Every pass, pending check and invalidation here also reaches the
 * toolbar binding, so the two stay in step.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solririo.nameart.R;
import com.solririo.nameart.widget.MyTextView;

/** Binding of activity_orderlist, the order list screen. */
public class ActivityOrderlistBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // Sized 8 to match the mapBindings array. setIncludes(0, ...) places the include inside
        // the view at slot 0, tagged toolbar_order, with its binding going to slot 1 using
        // R.layout.toolbar_order.
        INCLUDES = new ViewDataBinding.IncludedLayouts(8);
        INCLUDES.setIncludes(0,
                new String[]{"toolbar_order"},
                new int[]{1},
                new int[]{R.layout.toolbar_order});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.layoutMessage, 2);
        VIEWS_WITH_IDS.put(R.id.webMessage, 3);
        VIEWS_WITH_IDS.put(R.id.layoutContent, 4);
        VIEWS_WITH_IDS.put(R.id.rvOrders, 5);
        VIEWS_WITH_IDS.put(R.id.layoutEmpty, 6);
        VIEWS_WITH_IDS.put(R.id.btnBottomBack, 7);
    }

    public final ToolbarOrderBinding toolbar;
    public final LinearLayout layoutMessage;
    public final WebView webMessage;
    public final LinearLayout layoutContent;
    public final RecyclerView rvOrders;
    public final LinearLayout layoutEmpty;
    public final MyTextView btnBottomBack;
    public final RelativeLayout rootLayout;
    public long dirtyFlags = -1L;

    public ActivityOrderlistBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, INCLUDES, VIEWS_WITH_IDS));
    }

    private ActivityOrderlistBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-field slot in ViewDataBinding; onFieldChange still returns
        // false for any change.
        super(bindingComponent, root, 1);
        this.toolbar = (ToolbarOrderBinding) bindings[1];
        this.layoutMessage = (LinearLayout) bindings[2];
        this.webMessage = (WebView) bindings[3];
        this.layoutContent = (LinearLayout) bindings[4];
        this.rvOrders = (RecyclerView) bindings[5];
        this.layoutEmpty = (LinearLayout) bindings[6];
        this.btnBottomBack = (MyTextView) bindings[7];
        // Marks this binding as the toolbar's container, so a rebind request from the toolbar goes
        // through this binding instead of being scheduled on its own.
        setContainedBinding(this.toolbar);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        // The toolbar's pending bindings run inside the same pass, after this binding's own flag
        // is cleared.
        executeBindingsOn(toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // The child is invalidated first, so the requestRebind that follows finds it dirty and
        // executeBindingsOn refreshes it too.
        toolbar.invalidateAll();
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
