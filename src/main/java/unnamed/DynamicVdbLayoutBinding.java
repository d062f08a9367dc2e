/*
 * Finds a LinearLayout root, an included text-layout binding, a VideoView and an ImageView in one
 * mapBindings pass. The tile binds no variables of its own, so its own state is one dirty flag.
 * Its rebind, pending check and invalidation are each forwarded to the included text binding.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.VideoView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solririo.nameart.R;

/** Binding of a dashboard video tile (dynamic_vdb_layout): its header, video and thumbnail. */
public class DynamicVdbLayoutBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // There are four slots: 0 is the root, 1 is the included text layout, and 2 and 3 are the
        // id-mapped views. Calling setIncludes with index 0 marks the root as the parent that
        // holds the include filling slot 1.
        INCLUDES = new ViewDataBinding.IncludedLayouts(4);
        INCLUDES.setIncludes(0,
                new String[]{"dynamic_dashboard_text_layout"},
                new int[]{1},
                new int[]{R.layout.dynamic_dashboard_text_layout});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.videoView, 2);
        VIEWS_WITH_IDS.put(R.id.thumbnailImage, 3);
    }

    public final DynamicDashboardTextLayoutBinding titleLayout;
    public final VideoView videoView;
    public final ImageView thumbnailImage;
    public final LinearLayout rootLayout;
    /**
     * Any nonzero value means a rebind of the tile itself is pending.
     */
    public long dirtyFlags = -1L;

    public DynamicVdbLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS_WITH_IDS));
    }

    private DynamicVdbLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.titleLayout = (DynamicDashboardTextLayoutBinding) bindings[1];
        this.videoView = (VideoView) bindings[2];
        this.thumbnailImage = (ImageView) bindings[3];
        // Makes the included binding a child of this one, so its rebinds are driven from here.
        setContainedBinding(titleLayout);
        // Slot 0 is the root, and a root that is not a LinearLayout makes this cast throw.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        // The included binding keeps its own dirty flags, so it is executed explicitly after this
        // one clears.
        executeBindingsOn(titleLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending for the whole tile.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Invalidates the included layout too, so one call refreshes the whole tile.
        titleLayout.invalidateAll();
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
