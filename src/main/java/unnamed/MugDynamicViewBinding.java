/*
 * Binds the mug photo slot layout by mapping the root and five id views into a six-slot array. The
 * slot views are passed up to ItemMugBinding and also kept in this class's own fields. The layout
 * has no variables, so binding only clears a dirty flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.christophesmet.android.views.maskableframelayout.MaskableFrameLayout;
import com.solririo.nameart.R;
import com.yalantis.ucrop.view.UCropView;

/**
 * Binding of layout/mug_dynamic_view.xml, as the data binder mapper creates it.
 */
public class MugDynamicViewBinding extends ItemMugBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        // Nothing is included, so mapBindings gets null.
        INCLUDES = null;
        // Ids map to slots 1 to 5; these indexes are the ones cast in the private constructor, so
        // the two lists must change together.
        VIEWS_WITH_IDS.put(R.id.ucrop, 1);
        VIEWS_WITH_IDS.put(R.id.mMaskableFrameLayout1, 2);
        VIEWS_WITH_IDS.put(R.id.llAddPhoto, 3);
        VIEWS_WITH_IDS.put(R.id.llEdit, 4);
        VIEWS_WITH_IDS.put(R.id.maskContainer, 5);
    }

    public final UCropView ucrop;
    public final MaskableFrameLayout maskableLayout;
    public final LinearLayout addPhotoLayout;
    public final LinearLayout editLayout;
    public final FrameLayout maskContainer;
    public final FrameLayout rootView;

    /** -1 marks every bit dirty until the first executeBindings. */
    public long dirtyFlags = -1;

    public MugDynamicViewBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root FrameLayout at 0 and the five id views at 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, INCLUDES, VIEWS_WITH_IDS));
    }

    private MugDynamicViewBinding(DataBindingComponent bindingComponent, View root, Object[] objs) {
        // Zero local fields; the five views go to the parent in slot order.
        super(bindingComponent, root, 0
            , (UCropView) objs[1]
            , (MaskableFrameLayout) objs[2]
            , (LinearLayout) objs[3]
            , (LinearLayout) objs[4]
            , (FrameLayout) objs[5]);
        // The same array entries are stored again here, so each of these fields refers to the same
        // object as the matching view passed to the parent.
        this.ucrop = (UCropView) objs[1];
        this.maskableLayout = (MaskableFrameLayout) objs[2];
        this.addPhotoLayout = (LinearLayout) objs[3];
        this.editLayout = (LinearLayout) objs[4];
        this.maskContainer = (FrameLayout) objs[5];
        this.rootView = (FrameLayout) objs[0];
        // Clears the root's binding tag once mapping has read it.
        this.rootView.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests a bind that only clears it.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No expressions to evaluate, so clearing the flag ends the bind.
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
        // No variables in the layout, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
