/*
 * Wraps the dashboard layout. mapBindings finds the scroll view, content layout, dynamic container
 * and placeholder by id, puts the root relative layout in slot 0, and the constructor stores all
 * of them in final fields. Screens get an instance through inflate, which lets DataBindingUtil
 * inflate the layout and build this binding. With no variables, binding only toggles dirtyFlags:
 * invalidateAll sets it and requests a rebind, and executeBindings clears it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solririo.nameart.R;

/** Binding of the dashboard fragment (fragment_dashboard): the scrolled block container and the placeholder shown until blocks exist. */
public class FragmentDashboardBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Gives slot numbers 1 to 4 to the views with ids. Slot 0 is the root, hence the 5 slots
     * passed to mapBindings below.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDES = null;
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.scrollView, 1);
        VIEWS_WITH_IDS.put(R.id.contentLayout, 2);
        VIEWS_WITH_IDS.put(R.id.dynamicContainer, 3);
        VIEWS_WITH_IDS.put(R.id.placeholderLayout, 4);
    }

    public final NestedScrollView scrollView;
    public final LinearLayout contentLayout;
    public final LinearLayout dynamicContainer;
    public final LinearLayout placeholderLayout;
    public final RelativeLayout rootLayout;
    public long dirtyFlags = -1L;

    public static FragmentDashboardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, the caller adds the returned root view to root itself, as a
        // fragment's onCreateView expects.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_dashboard, root, attachToRoot);
    }

    public FragmentDashboardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS));
    }

    private FragmentDashboardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.scrollView = (NestedScrollView) bindings[1];
        this.contentLayout = (LinearLayout) bindings[2];
        this.dynamicContainer = (LinearLayout) bindings[3];
        this.placeholderLayout = (LinearLayout) bindings[4];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clearing the root's tag and then calling setRootTag makes the root view carry this
        // binding in place of its layout tag.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only clears the flag, since there are no expressions to evaluate.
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
