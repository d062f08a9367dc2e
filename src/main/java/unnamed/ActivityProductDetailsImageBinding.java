/*
 * Turns an inflated product-image layout into typed view references. mapBindings fills a four-slot
 * array from the root and three view ids. The superclass constructor receives the ImageView,
 * RecyclerView and ViewPager2 from slots 1 to 3, and this class keeps the RelativeLayout root from
 * slot 0. Nothing is bound from data, so the only state is dirtyFlags: invalidateAll sets it and
 * executeBindings clears it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.solririo.nameart.R;

/**
 * Binding of layout/activity_product_details_image.xml, as the data binder mapper creates it.
 */
public class ActivityProductDetailsImageBinding extends ProductDetailsImageBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. The ids take slots 1 to
     * 3 and the root takes slot 0, so the constructor asks for 4 slots.
     */
    public static final SparseIntArray VIEW_INDEX_MAP = new SparseIntArray();

    static {
        INCLUDES = null;
        VIEW_INDEX_MAP.put(R.id.ivBack, 1);
        VIEW_INDEX_MAP.put(R.id.rvThumbnails, 2);
        VIEW_INDEX_MAP.put(R.id.viewpager, 3);
    }

    public final RelativeLayout rootLayout;

    /** -1 marks every bit dirty until the first executeBindings. */
    public long dirtyFlags = -1;

    public ActivityProductDetailsImageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_INDEX_MAP));
    }

    private ActivityProductDetailsImageBinding(DataBindingComponent bindingComponent, View root, Object[] objs) {
        super(bindingComponent, root, 0
            , (ImageView) objs[1]
            , (RecyclerView) objs[2]
            , (ViewPager2) objs[3]
            );
        this.rootLayout = (RelativeLayout) objs[0];
        // Clears the tag that mapBindings matched on the root. setRootTag then stores this binding
        // on root so it can be looked up from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with 1 and schedules a rebind. Any nonzero value keeps
        // hasPendingBindings true until executeBindings runs.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // One monitor guards every read and write of dirtyFlags in this class, so this clear
        // cannot interleave with invalidateAll setting the flag.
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
