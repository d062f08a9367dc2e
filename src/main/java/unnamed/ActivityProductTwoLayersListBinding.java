/*
 * Turns the inflated designs-list layout into typed references for two included layouts and
 * fifteen views. mapBindings fills an 18-slot array: slot 0 is the root, slots 1 and 2 hold the
 * bindings of the toolbar1 and mobile_selation_twolayer_dailog includes, and slots 3 to 17 hold
 * the views listed in VIEW_INDEX_MAP. The constructor casts each slot into a field, links both
 * includes as contained bindings, then calls invalidateAll. No data is bound. executeBindings,
 * hasPendingBindings and invalidateAll only keep this binding's dirty flag in step with the two
 * includes.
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
 * Binding of layout/activity_product_two_layers_list.xml: designs over a chosen phone model: keyword chips, filter, paging and empty states.
 */
public class ActivityProductTwoLayersListBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_INDEX_MAP = new SparseIntArray();

    static {
        // Size 18 matches the slot count passed to mapBindings. setIncludes puts the two includes
        // found under the root (slot 0) into slots 1 and 2, each inflated from the paired layout
        // resource.
        INCLUDES = new ViewDataBinding.IncludedLayouts(18);
        INCLUDES.setIncludes(0, new String[] {"toolbar1", "mobile_selation_twolayer_dailog"}, new int[] {1, 2}, new int[] {R.layout.toolbar1, R.layout.mobile_selation_twolayer_dailog});
        // View ids start at 3 because the root and the two includes take slots 0 to 2. The highest
        // id index, 17, gives the 18-slot array.
        VIEW_INDEX_MAP.put(R.id.ivFilter, 3);
        VIEW_INDEX_MAP.put(R.id.llProducts, 4);
        VIEW_INDEX_MAP.put(R.id.llKeywords, 5);
        VIEW_INDEX_MAP.put(R.id.rvKeywords, 6);
        VIEW_INDEX_MAP.put(R.id.rvProducts, 7);
        VIEW_INDEX_MAP.put(R.id.pbLoadMore, 8);
        VIEW_INDEX_MAP.put(R.id.llEmpty, 9);
        VIEW_INDEX_MAP.put(R.id.ivEmpty, 10);
        VIEW_INDEX_MAP.put(R.id.tvEmptyTitle, 11);
        VIEW_INDEX_MAP.put(R.id.tvEmptyMessage, 12);
        VIEW_INDEX_MAP.put(R.id.btnGoBack, 13);
        VIEW_INDEX_MAP.put(R.id.llNoProduct, 14);
        VIEW_INDEX_MAP.put(R.id.btnGoBack1, 15);
        VIEW_INDEX_MAP.put(R.id.rlProgress, 16);
        VIEW_INDEX_MAP.put(R.id.progressbar, 17);
    }

    public final Toolbar1Binding toolbar;
    public final MobileSelectionDialogBinding sideMenu;
    public final ImageView filterButton;
    public final LinearLayout listLayout;
    public final LinearLayout keywordLayout;
    public final RecyclerView keywordRecycler;
    public final RecyclerView productRecycler;
    public final ProgressBar loadMoreProgress;
    public final LinearLayout emptyLayout;
    public final ImageView emptyImage;
    public final TextView emptyTitleText;
    public final TextView emptyMessageText;
    public final TextView emptyBackButton;
    public final LinearLayout noDataLayout;
    public final TextView noDataBackButton;
    public final RelativeLayout progressLayout;
    public final ProgressBar loaderLayout;
    public final RelativeLayout rootLayout;

    /** -1 marks every bit dirty until the first executeBindings. */
    public long dirtyFlags = -1;

    public ActivityProductTwoLayersListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, INCLUDES, VIEW_INDEX_MAP));
    }

    private ActivityProductTwoLayersListBinding(DataBindingComponent bindingComponent, View root, Object[] objs) {
        // 2 is the number of local observable fields, the same as the number of included bindings
        // here.
        super(bindingComponent, root, 2);
        // Each cast trusts the layout. A view of another type in a slot throws ClassCastException,
        // and a slot that mapBindings left empty gives a null field.
        this.toolbar = (Toolbar1Binding) objs[1];
        this.sideMenu = (MobileSelectionDialogBinding) objs[2];
        this.filterButton = (ImageView) objs[3];
        this.listLayout = (LinearLayout) objs[4];
        this.keywordLayout = (LinearLayout) objs[5];
        this.keywordRecycler = (RecyclerView) objs[6];
        this.productRecycler = (RecyclerView) objs[7];
        this.loadMoreProgress = (ProgressBar) objs[8];
        this.emptyLayout = (LinearLayout) objs[9];
        this.emptyImage = (ImageView) objs[10];
        this.emptyTitleText = (TextView) objs[11];
        this.emptyMessageText = (TextView) objs[12];
        this.emptyBackButton = (TextView) objs[13];
        this.noDataLayout = (LinearLayout) objs[14];
        this.noDataBackButton = (TextView) objs[15];
        this.progressLayout = (RelativeLayout) objs[16];
        this.loaderLayout = (ProgressBar) objs[17];
        // Marks each include as contained in this binding, so their rebind requests are routed
        // through it.
        setContainedBinding(this.toolbar);
        setContainedBinding(this.sideMenu);
        this.rootLayout = (RelativeLayout) objs[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last because it calls invalidateAll on toolbar and sideMenu. Both must already be
        // assigned, or it throws NullPointerException.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only the flag is cleared, and the set bit is never read. Each include then runs its
            // own pending bindings.
            dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(toolbar);
        ViewDataBinding.executeBindingsOn(sideMenu);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this binding's own flag is 0. It short-circuits: when toolbar has
        // pending work, sideMenu is not asked.
        return toolbar.hasPendingBindings() || sideMenu.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 4 replaces the initial -1. Only its being nonzero matters to
            // hasPendingBindings.
            dirtyFlags = 4;
        }
        toolbar.invalidateAll();
        sideMenu.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist in this binding, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed field exists, so no change ever triggers a rebind.
        return false;
    }
}
