/*
 * Binds the text mask row by mapping three views: the root, the text layer and the stroke text
 * view. All three go to TextMaskBinding, and the root is also kept here. The bind cycle only sets
 * and clears a flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solririo.nameart.R;
import com.solririo.nameart.widget.StrokeTextView;

/**
 * Binding of layout/name_case_mask_raw.xml, as the data binder mapper creates it.
 */
public class NameCaseMaskRawBinding extends TextMaskBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        INCLUDES = null;
        // The text layer takes slot 1 and the text view slot 2; slot 0 is the root.
        VIEWS_WITH_IDS.put(R.id.flTextLayer, 1);
        VIEWS_WITH_IDS.put(R.id.tvMaskText, 2);
    }

    public final FrameLayout rootView;

    /** -1 marks every bit dirty until the first executeBindings. */
    public long dirtyFlags = -1;

    public NameCaseMaskRawBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots in total, matching the highest index used plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS_WITH_IDS));
    }

    private NameCaseMaskRawBinding(DataBindingComponent bindingComponent, View root, Object[] objs) {
        // The root at slot 0 is passed as the parent's first view and is also kept below as
        // rootView, so both refer to the same FrameLayout.
        super(bindingComponent, root, 0
            , (FrameLayout) objs[0]
            , (FrameLayout) objs[1]
            , (StrokeTextView) objs[2]);
        this.rootView = (FrameLayout) objs[0];
        // Clears the root's binding tag after mapping.
        this.rootView.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and schedules a bind that only clears it again.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so clearing the flag completes the pass.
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
