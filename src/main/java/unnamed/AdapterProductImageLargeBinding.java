/*
 * Inflates the large product media item: a frame holding a product image, a video player view and
 * a touch overlay, which it hands to the parent binding. With no variables to bind, it only tracks
 * a dirty flag, set when invalidated and cleared when executeBindings runs.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.solririo.nameart.R;
import com.solririo.nameart.widget.TouchOverlayView;

/**
 * Binding of layout/adapter_product_image_large.xml, as the data binder mapper creates it.
 */
public class AdapterProductImageLargeBinding extends ProductImageLargeBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Slots of the mapBindings array; slot 0 is the FrameLayout root, so the image, player and
     * overlay take 1, 2 and 3, the indices the constructor casts.
     */
    public static final SparseIntArray VIEW_INDEX_MAP = new SparseIntArray();

    static {
        INCLUDES = null;
        VIEW_INDEX_MAP.put(R.id.ivProduct, 1);
        VIEW_INDEX_MAP.put(R.id.playerView, 2);
        VIEW_INDEX_MAP.put(R.id.overlay, 3);
    }

    public final FrameLayout rootLayout;

    /** -1 marks every bit dirty until the first executeBindings. */
    public long dirtyFlags = -1;

    public AdapterProductImageLargeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_INDEX_MAP));
    }

    private AdapterProductImageLargeBinding(DataBindingComponent bindingComponent, View root, Object[] objs) {
        // The three views are cast in slot order, so a slot that disagrees with VIEW_INDEX_MAP
        // would throw ClassCastException at inflation.
        super(bindingComponent, root, 0
            , (ImageView) objs[1]
            , (PlayerView) objs[2]
            , (TouchOverlayView) objs[3]
            );
        this.rootLayout = (FrameLayout) objs[0];
        this.rootLayout.setTag(null);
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
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
