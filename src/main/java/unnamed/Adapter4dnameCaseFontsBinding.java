/*
 * Binds one font sample row. mapBindings fills two slots, with the LinearLayout root at 0 and the
 * sample TextView at 1. The private constructor passes both up to FontItemBinding and also keeps
 * the root in rootView, then tags the root with this binding and marks it dirty. There are no
 * layout variables, so executeBindings just clears the flag, and setVariable and onFieldChange
 * return false.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solririo.nameart.R;

/**
 * Binding of layout/adapter_4dname_case_fonts.xml, as the data binder mapper creates it.
 */
public class Adapter4dnameCaseFontsBinding extends FontItemBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        INCLUDES = null;
        VIEWS_WITH_IDS.put(R.id.tvFontSample, 1);
    }

    public final LinearLayout rootView;

    /** -1 marks every bit dirty until the first executeBindings. */
    public long dirtyFlags = -1;

    public Adapter4dnameCaseFontsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, INCLUDES, VIEWS_WITH_IDS));
    }

    private Adapter4dnameCaseFontsBinding(DataBindingComponent bindingComponent, View root, Object[] objs) {
        // objs[0] goes to both the superclass and rootView, so both refer to the same root view.
        super(bindingComponent, root, 0
            , (LinearLayout) objs[0]
            , (TextView) objs[1]);
        this.rootView = (LinearLayout) objs[0];
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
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
            // The flag stays 1, and hasPendingBindings stays true, until the requested rebind
            // calls executeBindings.
            dirtyFlags = 1;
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
