/*
 * Binds the rating image row. mapBindings locates the image view, the selection frame and the
 * root, and the constructor copies them into public fields. The layout has no variables or
 * observed fields, so the only binding state is dirtyFlags: invalidateAll sets it to 1 and asks
 * for a rebind, executeBindings resets it to 0, and hasPendingBindings reports whether it is
 * non-zero.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solririo.nameart.R;

/**
 * Binding of layout/item_rating_image.xml, as the data binder mapper creates it.
 */
public class ItemRatingImageBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Maps each view id to its slot in the array that mapBindings returns: the image view goes to
     * slot 1 and the frame to slot 2, while slot 0 holds the root.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        INCLUDES = null;
        VIEWS_WITH_IDS.put(R.id.rimageview, 1);
        VIEWS_WITH_IDS.put(R.id.selectedFrame, 2);
    }

    public final ImageView imageView;
    public final View selectedFrame;
    public final FrameLayout rootView;

    /** -1 marks every bit dirty until the first executeBindings. */
    public long dirtyFlags = -1;

    public ItemRatingImageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS_WITH_IDS));
    }

    /**
     * The array has 3 slots, matching the count passed to mapBindings. Each cast must match the
     * view's type in the layout, or construction throws ClassCastException.
     */
    private ItemRatingImageBinding(DataBindingComponent bindingComponent, View root, Object[] objs) {
        super(bindingComponent, root, 0);
        this.imageView = (ImageView) objs[1];
        this.selectedFrame = (View) objs[2];
        this.rootView = (FrameLayout) objs[0];
        // Clears the tag on the root, then setRootTag stores this binding on the root view so the
        // binding can be looked up from that view.
        this.rootView.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with 1 and schedules executeBindings, which only resets the flag
        // to 0.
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
            dirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * The layout declares no variables, so every id is refused with false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
