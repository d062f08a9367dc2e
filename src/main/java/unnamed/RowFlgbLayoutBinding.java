/*
 * Concrete binding for the FLGB cell. mapBindings walks the inflated tree into a six-slot array;
 * slots 1 to 5 are cast and handed to RowFlgbBinding's constructor, and slot 0 becomes rootLayout.
 * The root is then tagged with this binding and marked dirty. Since no expressions are bound, each
 * rebind only clears dirtyFlags.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.solririo.nameart.R;

/** Binding of layout row_flgb_layout (root tagged layout/row_flgb_layout_0). */
public class RowFlgbLayoutBinding extends RowFlgbBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDES = null;
        VIEWS_WITH_IDS = new SparseIntArray();
        // Slot numbers must match the casts in the private constructor; for example, slot 4 is
        // cast to TextView for titleView.
        VIEWS_WITH_IDS.put(R.id.clickLayout, 1);
        VIEWS_WITH_IDS.put(R.id.imageView, 2);
        VIEWS_WITH_IDS.put(R.id.lottieView, 3);
        VIEWS_WITH_IDS.put(R.id.titleView, 4);
        VIEWS_WITH_IDS.put(R.id.subTitleView, 5);
    }

    public final LinearLayout rootLayout;
    public long dirtyFlags = -1L;

    public RowFlgbLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // 6 = the root plus the five ids above; with a smaller count, the casts of higher slots
        // would index past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, INCLUDES, VIEWS_WITH_IDS));
    }

    private RowFlgbLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (LinearLayout) bindings[1],
                (ImageView) bindings[2],
                (LottieAnimationView) bindings[3],
                (TextView) bindings[4],
                (TextView) bindings[5]);
        // Assigned after super because a Java constructor must call super first, and the root is
        // not part of the base class.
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
        // Schedules executeBindings instead of running it now.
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
