/*
 * Wraps the inflated toolbar layout so callers reach its back image and title text as plain
 * fields, with no data bound. The public constructor has mapBindings walk the view tree once and
 * gather the root and the two id'd views into an array. The private constructor then casts that
 * array into fields. The dirty-flag methods only record whether a binding pass has run since the
 * last invalidation.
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

/**
 * Binding of layout/toolbar.xml: the landing screens' header: back and title.
 */
public class ToolbarBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Gives each view id its slot in the array that mapBindings fills; slot 0 holds the root, so
     * the ids start at 1.
     */
    public static final SparseIntArray VIEW_INDEX_MAP = new SparseIntArray();

    static {
        INCLUDES = null;
        VIEW_INDEX_MAP.put(R.id.ivBack, 1);
        VIEW_INDEX_MAP.put(R.id.tvTitle, 2);
    }

    public final ImageView ivBack;
    public final TextView tvTitle;
    public final RelativeLayout rootLayout;

    /** -1 marks every bit dirty until the first executeBindings. */
    public long dirtyFlags = -1;

    public ToolbarBinding(DataBindingComponent bindingComponent, View root) {
        // The 3 is the array size: the root plus the two mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_INDEX_MAP));
    }

    private ToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] objs) {
        // The 0 says no observable local fields are watched, so onFieldChange is never given
        // anything to handle.
        super(bindingComponent, root, 0);
        this.ivBack = (ImageView) objs[1];
        this.tvTitle = (TextView) objs[2];
        this.rootLayout = (RelativeLayout) objs[0];
        // The root's layout tag is cleared, and setRootTag then tags root with this binding, so
        // the binding can be looked up again from its root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets dirtyFlags to 1 and schedules a rebind, so hasPendingBindings stays true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so clearing the flags is the whole binding
            // pass.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable is accepted; false tells the caller this id was not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
