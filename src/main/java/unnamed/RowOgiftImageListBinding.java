/*
 * Wraps an inflated row whose root FrameLayout holds a FrameLayout and an ImageView, and gives
 * typed handles to both. The constructor maps the views into slots, clears the root's layout tag,
 * registers itself on the root, then marks itself dirty. The class binds no variables and observes
 * no fields, so executeBindings only clears the flag and the view handles are its whole use.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solririo.nameart.R;

/** Binding of row_ogift_image_list, a gift thumbnail. */
public class RowOgiftImageListBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDES = null;
        VIEWS_WITH_IDS = new SparseIntArray();
        // Slot 0 is kept for the root, so these two ids take slots 1 and 2 and mapBindings needs
        // an array of 3.
        VIEWS_WITH_IDS.put(R.id.thumbLayout, 1);
        VIEWS_WITH_IDS.put(R.id.thumbImage, 2);
    }

    public final FrameLayout thumbLayout;
    public final ImageView thumbImage;
    public final FrameLayout rootLayout;
    /**
     * hasPendingBindings reports true for any nonzero value; invalidateAll sets 1 and
     * executeBindings resets it to 0, and the shown methods do both under this instance's lock.
     */
    public long dirtyFlags = -1L;

    public RowOgiftImageListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS_WITH_IDS));
    }

    private RowOgiftImageListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.thumbLayout = (FrameLayout) bindings[1];
        this.thumbImage = (ImageView) bindings[2];
        this.rootLayout = (FrameLayout) bindings[0];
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
