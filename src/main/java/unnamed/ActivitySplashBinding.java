/*
 * Turns the inflated splash layout into typed references. mapBindings fills a four-slot array with
 * the root at 0 and an ImageView and two TextViews at 1 to 3, which go to the superclass
 * constructor. No includes, variables or observed fields exist, so invalidateAll only sets a
 * nonzero flag and executeBindings only clears it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solririo.nameart.R;

/** Binding of layout activity_splash (root tagged layout/activity_splash_0). */
public class ActivitySplashBinding extends SplashBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDES = null;
        // fadeView, pushDownView and slideInView take slots 1 to 3. The constructor's casts must
        // match those views' types in the layout, or they throw ClassCastException.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.fadeView, 1);
        VIEWS_WITH_IDS.put(R.id.pushDownView, 2);
        VIEWS_WITH_IDS.put(R.id.slideInView, 3);
    }

    public final RelativeLayout rootLayout;
    /**
     * All bits start set. The constructor's invalidateAll replaces this with 1.
     */
    public long dirtyFlags = -1L;

    public ActivitySplashBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS_WITH_IDS));
    }

    private ActivitySplashBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ImageView) bindings[1],
                (TextView) bindings[2],
                (TextView) bindings[3]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding pending and schedules a rebind, which will clear the flag.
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
        // Any variable id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
