/*
 * Concrete binding of the trend banner layout. mapBindings fills a three-slot array; the CardView
 * and ImageView at slots 1 and 2 go up to RowTrendBinding's fields, and the LinearLayout root at
 * slot 0 is kept here. The layout has no variables, so a rebind only clears dirtyFlags, and
 * hasPendingBindings reads that flag under the lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solririo.nameart.R;

/** Binding of layout row_trend_layout (root tagged layout/row_trend_layout_0). */
public class RowTrendLayoutBinding extends RowTrendBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDES = null;
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.trendLayout, 1);
        // These slot numbers match the indexes passed to super in the private constructor.
        VIEWS_WITH_IDS.put(R.id.trendImage, 2);
    }

    public final LinearLayout rootLayout;
    public long dirtyFlags = -1L;

    public RowTrendLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // Size 3 holds the root plus the two mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS_WITH_IDS));
    }

    private RowTrendLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts happen inside the super call because Java allows no statement before it. A
        // wrong view type throws before any field of this class is set.
        super(bindingComponent, root, 0,
                (CardView) bindings[1],
                (ImageView) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets dirtyFlags to 1 and requests the rebind that resets it to 0.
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
