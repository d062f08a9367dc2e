/*
 * Holds the status icon, line view and two MyTextView texts of one row. mapBindings fills a
 * five-slot array, and the constructor casts slots 1 to 4 to their fields and slot 0 to the root.
 * It then tags the root with this binding and requests a rebind. No expressions are bound, so
 * executeBindings only clears dirtyFlags.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solririo.nameart.R;
import com.solririo.nameart.widget.MyTextView;

/** Binding of row_my_order_layout, a step of the order tracking timeline. */
public class RowMyOrderLayoutBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDES = null;
        VIEWS_WITH_IDS = new SparseIntArray();
        // Each value is the slot mapBindings fills for that id, starting at 1 because slot 0 is
        // the root.
        VIEWS_WITH_IDS.put(R.id.statusIcon, 1);
        VIEWS_WITH_IDS.put(R.id.lineView, 2);
        VIEWS_WITH_IDS.put(R.id.titleText, 3);
        VIEWS_WITH_IDS.put(R.id.dateText, 4);
    }

    public final ImageView statusIcon;
    public final View lineView;
    public final MyTextView titleText;
    public final MyTextView dateText;
    public final LinearLayout rootLayout;
    public long dirtyFlags = -1L;

    public RowMyOrderLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // 5 = the root plus the four ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS));
    }

    private RowMyOrderLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.statusIcon = (ImageView) bindings[1];
        // lineView is kept as a plain View, so any view type works there.
        this.lineView = (View) bindings[2];
        // The MyTextView casts throw ClassCastException if the layout puts another view class at
        // these ids.
        this.titleText = (MyTextView) bindings[3];
        this.dateText = (MyTextView) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves dirtyFlags at 1, so hasPendingBindings reports true until executeBindings runs.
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
        // No variables exist, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
