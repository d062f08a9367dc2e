/*
 * Binds the write-rating layout, whose root LinearLayout includes the toolbar1 layout, and keeps
 * that included binding in step with this one. mapBindings fills four slots: the root at 0, the
 * included toolbar binding at 1, the dots layout at 2 and the view pager at 3. The private
 * constructor hands slots 1 to 3 up to WriteRatingBinding. Every rebind, pending check and
 * invalidation here also runs on the toolbar binding.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.solririo.nameart.R;

/**
 * Binding of layout/activity_write_rating.xml, as the data binder mapper creates it.
 */
public class ActivityWriteRatingBinding extends WriteRatingBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(4);
        // The include sits inside the view at slot 0, is stored at slot 1 under the tag name
        // toolbar1 and inflates R.layout.toolbar1. The 4 passed to IncludedLayouts is the total
        // slot count.
        INCLUDES.setIncludes(0, new String[]{"toolbar1"}, new int[]{1}, new int[]{R.layout.toolbar1});
        VIEWS_WITH_IDS.put(R.id.dotsLayout, 2);
        VIEWS_WITH_IDS.put(R.id.viewPager, 3);
    }

    public final LinearLayout rootView;

    /** -1 marks every bit dirty until the first executeBindings. */
    public long dirtyFlags = -1;

    public ActivityWriteRatingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS_WITH_IDS));
    }

    private ActivityWriteRatingBinding(DataBindingComponent bindingComponent, View root, Object[] objs) {
        super(bindingComponent, root, 1
            , (LinearLayout) objs[2]
            , (ViewPager) objs[3]
            , (Toolbar1Binding) objs[1]);
        this.rootView = (LinearLayout) objs[0];
        this.rootView.setTag(null);
        // Links the toolbar binding to this one as its container, so rebind requests from the
        // toolbar go through this binding.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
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
            dirtyFlags = 1;
        }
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
