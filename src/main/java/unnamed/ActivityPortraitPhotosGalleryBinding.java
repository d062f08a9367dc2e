/*
 * Wraps activity_portrait_photos_gallery, giving the gallery screen its album and photo lists,
 * content and empty views and back image as fields. The public constructor has mapBindings fill
 * six slots: slot 0 is the root LinearLayout and slots 1 to 5 are filled by id. The private
 * constructor then casts each slot in place. The layout has no variables, so the only state is
 * dirtyFlags, which invalidateAll sets and executeBindings clears.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solririo.nameart.R;

/**
 * Binding of layout/activity_portrait_photos_gallery.xml, as the data binder mapper creates it.
 */
public class ActivityPortraitPhotosGalleryBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * The static block below fills this map before any constructor runs; each value is the array
     * slot for that id.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        INCLUDES = null;
        VIEWS_WITH_IDS.put(R.id.rvAlbums, 1);
        VIEWS_WITH_IDS.put(R.id.rvPhotos, 2);
        VIEWS_WITH_IDS.put(R.id.contentLayout, 3);
        VIEWS_WITH_IDS.put(R.id.emptyLayout, 4);
        VIEWS_WITH_IDS.put(R.id.ivBack, 5);
    }

    public final RecyclerView rvAlbums;
    public final RecyclerView rvPhotos;
    public final LinearLayout contentLayout;
    /**
     * emptyLayout is cast to TextView, so the view with id emptyLayout must be a TextView or
     * construction throws ClassCastException.
     */
    public final TextView emptyLayout;
    public final ImageView ivBack;
    public final LinearLayout rootView;

    /** -1 marks every bit dirty until the first executeBindings. */
    public long dirtyFlags = -1;

    public ActivityPortraitPhotosGalleryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, INCLUDES, VIEWS_WITH_IDS));
    }

    private ActivityPortraitPhotosGalleryBinding(DataBindingComponent bindingComponent, View root, Object[] objs) {
        super(bindingComponent, root, 0);
        this.rvAlbums = (RecyclerView) objs[1];
        this.rvPhotos = (RecyclerView) objs[2];
        this.contentLayout = (LinearLayout) objs[3];
        this.emptyLayout = (TextView) objs[4];
        this.ivBack = (ImageView) objs[5];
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
            // The flag is read under the same lock that invalidateAll writes with, so a flag set
            // on another thread is seen here.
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
