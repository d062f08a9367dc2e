/*
 * Binds the about-us layout with no variables. mapBindings walks the inflated tree and returns an
 * array with the root in slot 0 and each view listed in VIEWS_WITH_IDS at its mapped slot. The
 * private constructor casts each slot into a typed field. With nothing to bind, executeBindings
 * only clears dirtyFlags, and setVariable and onFieldChange accept nothing.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solririo.nameart.R;

/**
 * Binding of layout/activity_about_us.xml, as the data binder mapper creates it.
 */
public class ActivityAboutUsBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Maps a view id to its slot in the mapBindings array. Slot 0 is the root, so the indexes
     * start at 1.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        INCLUDES = null;
        VIEWS_WITH_IDS.put(R.id.im_back, 1);
        VIEWS_WITH_IDS.put(R.id.tvVersion, 2);
    }

    public final ImageView imBack;
    public final TextView tvVersion;
    public final LinearLayout rootView;

    /** -1 marks every bit dirty until the first executeBindings. */
    public long dirtyFlags = -1;

    public ActivityAboutUsBinding(DataBindingComponent bindingComponent, View root) {
        // 3 is the array size: the root plus two mapped views. It must be one more than the
        // largest index in VIEWS_WITH_IDS.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS_WITH_IDS));
    }

    private ActivityAboutUsBinding(DataBindingComponent bindingComponent, View root, Object[] objs) {
        super(bindingComponent, root, 0);
        this.imBack = (ImageView) objs[1];
        this.tvVersion = (TextView) objs[2];
        this.rootView = (LinearLayout) objs[0];
        // Clears the tag the inflated layout set on the root. setRootTag then attaches this
        // binding to the root view so it can be looked up from the view later.
        this.rootView.setTag(null);
        setRootTag(root);
        // Because the constructor ends here, dirtyFlags is 1 rather than its initial -1 once
        // construction finishes, and a rebind has been requested.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // dirtyFlags is only read and written under the lock on this, so invalidateAll and
            // hasPendingBindings never see a half-updated value.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction until the first executeBindings clears the flags.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value counts as pending. requestRebind then schedules executeBindings
            // through ViewDataBinding.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false tells the caller this layout accepts no variable id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered (local field count 0), so there are never changes to
        // handle.
        return false;
    }
}
