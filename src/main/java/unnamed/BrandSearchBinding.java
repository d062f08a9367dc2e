/*
 * Binds the search screen layout. VIEW_INDEX_MAP assigns each view id a slot, and the two-argument
 * constructor has mapBindings fill a 12-slot array from the root view. The three-argument
 * constructor then hands slots 1 to 11 to the SearchActivityBinding base and keeps slot 0 as the
 * root. The layout declares no variables or observed fields, so setVariable and onFieldChange
 * always return false and executeBindings only clears dirtyFlags. hasPendingBindings reports true
 * until that happens, and invalidateAll marks the binding again and requests a rebind.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.lapism.searchview.SearchView;
import com.solririo.nameart.R;
import com.solririo.nameart.widget.CustomFontTextView;

public class BrandSearchBinding extends SearchActivityBinding {

    
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    
    /**
     * Slot 0 is absent because mapBindings puts the root view there, so the listed slots run from
     * 1 to 11.
     */
    public static final SparseIntArray VIEW_INDEX_MAP = new SparseIntArray();
    static {
        VIEW_INDEX_MAP.put(R.id.top_header, 1);
        VIEW_INDEX_MAP.put(R.id.im_back, 2);
        VIEW_INDEX_MAP.put(R.id.tv_toolbar_title, 3);
        VIEW_INDEX_MAP.put(R.id.view, 4);
        VIEW_INDEX_MAP.put(R.id.ll_brandview, 5);
        VIEW_INDEX_MAP.put(R.id.searchView, 6);
        VIEW_INDEX_MAP.put(R.id.LLMain, 7);
        VIEW_INDEX_MAP.put(R.id.rv_brand, 8);
        VIEW_INDEX_MAP.put(R.id.progressbar, 9);
        VIEW_INDEX_MAP.put(R.id.LLNoRecord, 10);
        VIEW_INDEX_MAP.put(R.id.btnGoBack1, 11);
    }

    
    public final RelativeLayout rootLayout;
    
    /**
     * Starts with all bits set, so the binding counts as pending from construction until the first
     * executeBindings.
     */
    public long dirtyFlags = -1;

    public BrandSearchBinding(DataBindingComponent bindingComponent, View root) {
        // The count 12 covers the root plus the 11 mapped views; any index in VIEW_INDEX_MAP of 12
        // or more would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, INCLUDES, VIEW_INDEX_MAP));
    }
    public BrandSearchBinding(DataBindingComponent bindingComponent, View root, Object[] objs) {
        super(bindingComponent, root, 0
            , (LinearLayout) objs[7]
            , (LinearLayout) objs[10]
            , (TextView) objs[11]
            , (ImageView) objs[2]
            , (LinearLayout) objs[5]
            , (ProgressBar) objs[9]
            , (RecyclerView) objs[8]
            , (SearchView) objs[6]
            , (AppBarLayout) objs[1]
            , (CustomFontTextView) objs[3]
            , (View) objs[4]
            );
        this.rootLayout = (RelativeLayout) objs[0];
        // Clears the marker tag on the root layout before setRootTag stores this binding on the
        // root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
