/*
 * Binds a layout with one image under a LinearLayout root. mapBindings fills a two-slot array, and
 * the constructor casts slot 1 to imageView and slot 0 to the root. It then tags the root with
 * this binding and schedules a first rebind, which only resets dirtyFlags.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solririo.nameart.R;

/** Binding of a coming-soon banner (row_comingsoon_layout). */
public class RowComingsoonLayoutBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDES = null;
        VIEWS_WITH_IDS = new SparseIntArray();
        // Slot 1 of the bindings array; slot 0 is the root.
        VIEWS_WITH_IDS.put(R.id.imageView, 1);
    }

    public final ImageView imageView;
    public final LinearLayout rootLayout;
    public long dirtyFlags = -1L;

    public RowComingsoonLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // 2 = the root plus imageView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, INCLUDES, VIEWS_WITH_IDS));
    }

    private RowComingsoonLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.imageView = (ImageView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the layout tag used to find the root; setRootTag next attaches this binding to
        // it.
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
            // Any value but 0 makes hasPendingBindings report true.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables, so this returns false for every id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
