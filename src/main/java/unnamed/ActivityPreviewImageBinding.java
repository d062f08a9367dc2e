/*
 * Wraps activity_preview_image, with mapBindings filling seven slots. Slots 1 to 6 go to
 * PreviewBinding as the pager, the thumbnail list and four action texts. Slot 0, the root
 * LinearLayout, is kept here. The layout has no variables or observed fields, so a binding pass
 * only resets dirtyFlags.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.solririo.nameart.R;

/**
 * Binding of layout/activity_preview_image.xml, as the data binder mapper creates it.
 */
public class ActivityPreviewImageBinding extends PreviewBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        INCLUDES = null;
        // This order fixes the argument order in the private constructor: viewPager at 1 is the
        // first view passed, and rotateButton at 6 is the last.
        VIEWS_WITH_IDS.put(R.id.viewPager, 1);
        VIEWS_WITH_IDS.put(R.id.thumbnailRecycler, 2);
        VIEWS_WITH_IDS.put(R.id.saveButton, 3);
        VIEWS_WITH_IDS.put(R.id.cropButton, 4);
        VIEWS_WITH_IDS.put(R.id.deleteButton, 5);
        VIEWS_WITH_IDS.put(R.id.rotateButton, 6);
    }

    public final LinearLayout rootView;

    /** -1 marks every bit dirty until the first executeBindings. */
    public long dirtyFlags = -1;

    public ActivityPreviewImageBinding(DataBindingComponent bindingComponent, View root) {
        // The count 7 is the root plus the six id views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, INCLUDES, VIEWS_WITH_IDS));
    }

    private ActivityPreviewImageBinding(DataBindingComponent bindingComponent, View root, Object[] objs) {
        super(bindingComponent, root, 0
            , (ViewPager) objs[1]
            , (RecyclerView) objs[2]
            , (TextView) objs[3]
            , (TextView) objs[4]
            , (TextView) objs[5]
            , (TextView) objs[6]);
        this.rootView = (LinearLayout) objs[0];
        this.rootView.setTag(null);
        setRootTag(root);
        // invalidateAll sets the flag to 1, so hasPendingBindings is true after construction, and
        // requestRebind schedules the first pass.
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
            // Any nonzero value marks the binding pending; 1 is enough because there is only one
            // kind of work.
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
