/*
 * Gives typed access to the views of a screen whose root is a DrawerLayout, and keeps one included
 * app_bar_main binding in step with it. The public constructor first runs mapBindings, which walks
 * the inflated tree once and fills a 19-slot array: slot 0 is the tagged root, slot 1 the
 * include's binding, and slots 2 to 18 the views found by the IDs in VIEWS_WITH_IDS. The private
 * constructor casts each slot and hands it to the base class. No variables or observables are
 * declared, so each rebind only clears dirtyFlags and forwards to the contained binding.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.solririo.nameart.R;

/** Binding of layout activity_dashboard (root, the drawer, tagged layout/activity_dashboard_0). */
public class ActivityDashboardBinding extends DashboardBinding {

    /**
     * Describes the single include: inside slot 0, the root, layout app_bar_main is bound into
     * slot 1. The 19 given to IncludedLayouts must equal the slot count passed to mapBindings.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(19);
        INCLUDES.setIncludes(0,
                new String[]{"app_bar_main"},
                new int[]{1},
                new int[]{R.layout.app_bar_main});
        // Each slot number here must match a cast in the private constructor; for example,
        // R.id.tvUserName lands in slot 17, which is cast to TextView.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.imUser, 2);
        VIEWS_WITH_IDS.put(R.id.imLoginOut, 3);
        VIEWS_WITH_IDS.put(R.id.linearLayout_header, 4);
        VIEWS_WITH_IDS.put(R.id.ll_AllCategories, 5);
        VIEWS_WITH_IDS.put(R.id.llFavItems, 6);
        VIEWS_WITH_IDS.put(R.id.llLoginOut, 7);
        VIEWS_WITH_IDS.put(R.id.ll_MyAccount, 8);
        VIEWS_WITH_IDS.put(R.id.llMyCart, 9);
        VIEWS_WITH_IDS.put(R.id.llNavFbPage, 10);
        VIEWS_WITH_IDS.put(R.id.llNavInstaPage, 11);
        VIEWS_WITH_IDS.put(R.id.ll_Orders, 12);
        VIEWS_WITH_IDS.put(R.id.llPrivacyPolicy, 13);
        VIEWS_WITH_IDS.put(R.id.ll_QrScanner, 14);
        VIEWS_WITH_IDS.put(R.id.llRefundCancel, 15);
        VIEWS_WITH_IDS.put(R.id.llTerms, 16);
        VIEWS_WITH_IDS.put(R.id.tvUserName, 17);
        VIEWS_WITH_IDS.put(R.id.tvLoginOut, 18);
    }

    /**
     * Starts with every bit set. The constructor's invalidateAll replaces it with 1 before
     * construction ends, and any nonzero value makes hasPendingBindings report true.
     */
    public long dirtyFlags = -1L;

    public ActivityDashboardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, INCLUDES, VIEWS_WITH_IDS));
    }

    private ActivityDashboardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (HomeScreenBindingBase) bindings[1],
                (DrawerLayout) bindings[0],
                (ImageView) bindings[2],
                (ImageView) bindings[3],
                (LinearLayout) bindings[4],
                (LinearLayout) bindings[5],
                (LinearLayout) bindings[6],
                (LinearLayout) bindings[7],
                (LinearLayout) bindings[8],
                (LinearLayout) bindings[9],
                (LinearLayout) bindings[10],
                (LinearLayout) bindings[11],
                (LinearLayout) bindings[12],
                (LinearLayout) bindings[13],
                (LinearLayout) bindings[14],
                (LinearLayout) bindings[15],
                (LinearLayout) bindings[16],
                (TextView) bindings[17],
                (TextView) bindings[18]);
        setContainedBinding(appBarMain);
        // Clears the layout tag that mapBindings read on the root drawer. setRootTag then stores
        // this binding on root, so the view can lead back to it.
        this.drawerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        executeBindingsOn(appBarMain);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (appBarMain.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        appBarMain.invalidateAll();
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
