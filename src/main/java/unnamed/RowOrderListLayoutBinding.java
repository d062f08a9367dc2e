/*
 * Holds typed references to the ten identified views of an order row and passes them to
 * OrderRowBinding, keeping only the root LinearLayout itself. Construction runs mapBindings over
 * eleven slots and hands slots 1 to 10 to the superclass in the order of its constructor's
 * parameters. It then clears the root tag, attaches the binding to the root and schedules a
 * rebind. No variable or observable is bound, so a rebind only resets the dirty flag.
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

/** Binding of row_order_list_layout. */
public class RowOrderListLayoutBinding extends OrderRowBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDES = null;
        VIEWS_WITH_IDS = new SparseIntArray();
        // Each id maps to the array slot its view is cast from below. For example, statusIcon
        // lands in slot 3 and is the only ImageView, and cancelSeparator in slot 9 is passed as a
        // plain View.
        VIEWS_WITH_IDS.put(R.id.orderIdText, 1);
        VIEWS_WITH_IDS.put(R.id.orderDateText, 2);
        VIEWS_WITH_IDS.put(R.id.statusIcon, 3);
        VIEWS_WITH_IDS.put(R.id.statusText, 4);
        VIEWS_WITH_IDS.put(R.id.deliveryDateText, 5);
        VIEWS_WITH_IDS.put(R.id.trackOrderButton, 6);
        VIEWS_WITH_IDS.put(R.id.orderDetailsButton, 7);
        VIEWS_WITH_IDS.put(R.id.contactUsButton, 8);
        VIEWS_WITH_IDS.put(R.id.cancelSeparator, 9);
        VIEWS_WITH_IDS.put(R.id.cancelButton, 10);
    }

    public final LinearLayout rootLayout;
    public long dirtyFlags = -1L;

    public RowOrderListLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, INCLUDES, VIEWS_WITH_IDS));
    }

    private RowOrderListLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero is the local field count, so no observable fields are tracked. The casts are
        // positional: reordering them would hand a view to the wrong superclass parameter or throw
        // ClassCastException.
        super(bindingComponent, root, 0
                , (MyTextView) bindings[1]
                , (MyTextView) bindings[2]
                , (ImageView) bindings[3]
                , (MyTextView) bindings[4]
                , (MyTextView) bindings[5]
                , (MyTextView) bindings[6]
                , (MyTextView) bindings[7]
                , (MyTextView) bindings[8]
                , (View) bindings[9]
                , (MyTextView) bindings[10]);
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
