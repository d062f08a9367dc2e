/*
 * Concrete ProductListBinding that the data binding mapper builds from an inflated product list
 * layout. A static table lists one slot per bound view: slot 0 is the root, slot 1 is the included
 * toolbar, and slots 2 to 15 map view ids. The constructor fills these slots through mapBindings
 * and casts each one into the superclass fields. The binding declares no variables, so setVariable
 * rejects every id and executeBindings only forwards to the toolbar. Dirty tracking, guarded by
 * synchronized(this), decides whether a binding pass is still pending for itself or the toolbar.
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

import com.solririo.nameart.R;

/**
 * Binding of layout/product_list_activity.xml, as the data binder mapper creates it.
 */
public class ProductListActivityBinding extends ProductListBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_INDEX_MAP = new SparseIntArray();

    static {
        // 16 is the total number of slots, indices 0 to 15, and it must match the count passed to
        // mapBindings.
        INCLUDES = new ViewDataBinding.IncludedLayouts(16);
        // Inside the root view at slot 0, the layout toolbar1 included with tag "toolbar1" is
        // bound into slot 1.
        INCLUDES.setIncludes(0, new String[] {"toolbar1"}, new int[] {1}, new int[] {R.layout.toolbar1});
        // Each id's slot number must match the index that the private constructor casts for the
        // corresponding field.
        VIEW_INDEX_MAP.put(R.id.llProducts, 2);
        VIEW_INDEX_MAP.put(R.id.llKeywords, 3);
        VIEW_INDEX_MAP.put(R.id.rvKeywords, 4);
        VIEW_INDEX_MAP.put(R.id.rvProducts, 5);
        VIEW_INDEX_MAP.put(R.id.pbLoadMore, 6);
        VIEW_INDEX_MAP.put(R.id.llEmpty, 7);
        VIEW_INDEX_MAP.put(R.id.ivEmpty, 8);
        VIEW_INDEX_MAP.put(R.id.tvEmptyTitle, 9);
        VIEW_INDEX_MAP.put(R.id.tvEmptyMessage, 10);
        VIEW_INDEX_MAP.put(R.id.btnGoBack, 11);
        VIEW_INDEX_MAP.put(R.id.llNoProduct, 12);
        VIEW_INDEX_MAP.put(R.id.btnGoBack1, 13);
        VIEW_INDEX_MAP.put(R.id.rlProgress, 14);
        VIEW_INDEX_MAP.put(R.id.progressbar, 15);
    }

    public final RelativeLayout rootLayout;

    /** -1 marks every bit dirty until the first executeBindings. */
    public long dirtyFlags = -1;

    public ProductListActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, INCLUDES, VIEW_INDEX_MAP));
    }

    private ProductListActivityBinding(DataBindingComponent bindingComponent, View root, Object[] objs) {
        super(bindingComponent, root, 1
            , (Toolbar1Binding) objs[1]
            , (LinearLayout) objs[2]
            , (LinearLayout) objs[3]
            , (RecyclerView) objs[4]
            , (RecyclerView) objs[5]
            , (ProgressBar) objs[6]
            , (LinearLayout) objs[7]
            , (ImageView) objs[8]
            , (TextView) objs[9]
            , (TextView) objs[10]
            , (TextView) objs[11]
            , (LinearLayout) objs[12]
            , (TextView) objs[13]
            , (RelativeLayout) objs[14]
            , (ProgressBar) objs[15]
            );
        setContainedBinding(this.toolbar);
        this.rootLayout = (RelativeLayout) objs[0];
        // Clearing the root's tag and then calling setRootTag stores this binding on the root
        // view, where the data binding library finds it later.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty and asks for a rebind, which schedules the first binding pass.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared under the lock before binding. With no variables, the only work
            // left is running the toolbar's own pending bindings.
            dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The binding counts as pending when either it or its included toolbar is dirty. It starts
        // at -1, so it reports true until the first pass runs.
        return toolbar.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the single invalidate-all bit, then invalidates the toolbar too, so both rebind
            // on the next pass.
            dirtyFlags = 2;
        }
        toolbar.invalidateAll();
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
