/*
 * Binds the home screen layout, which embeds mobile_selation_twolayer_dailog as an included
 * binding. INCLUDES and VIEW_INDEX_MAP give mapBindings a 32-slot array: slot 0 is the root, slot
 * 1 the included binding, and slots 2 to 31 the views passed to HomeScreenBindingBase.
 * invalidateAll, executeBindings and hasPendingBindings each also act on the included binding, so
 * the dialog follows this binding's rebind cycle. No variables or observed fields are declared, so
 * setVariable and onFieldChange return false.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.solririo.nameart.R;

public class HomeScreenBinding extends HomeScreenBindingBase {

    
    /**
     * Sized 32 to match the slot count passed to mapBindings.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(32);
    static {
        // Inside the root at index 0, the include named mobile_selation_twolayer_dailog is
        // inflated from that layout and stored in slot 1, which is why the view map starts at 2.
        INCLUDES.setIncludes(0, new String[] {"mobile_selation_twolayer_dailog"}, new int[] {1}, new int[] {R.layout.mobile_selation_twolayer_dailog});
    }
    
    public static final SparseIntArray VIEW_INDEX_MAP = new SparseIntArray();
    static {
        VIEW_INDEX_MAP.put(R.id.top_header, 2);
        VIEW_INDEX_MAP.put(R.id.toolbar, 3);
        VIEW_INDEX_MAP.put(R.id.im_Drawer, 4);
        VIEW_INDEX_MAP.put(R.id.ap_name, 5);
        VIEW_INDEX_MAP.put(R.id.llWallet, 6);
        VIEW_INDEX_MAP.put(R.id.ivWallet, 7);
        VIEW_INDEX_MAP.put(R.id.ll_top_like, 8);
        VIEW_INDEX_MAP.put(R.id.ll_top_cart, 9);
        VIEW_INDEX_MAP.put(R.id.im_cart_top, 10);
        VIEW_INDEX_MAP.put(R.id.imgCartDotsCount_top, 11);
        VIEW_INDEX_MAP.put(R.id.ll_top_profile, 12);
        VIEW_INDEX_MAP.put(R.id.imgNotification, 13);
        VIEW_INDEX_MAP.put(R.id.noti_dot, 14);
        VIEW_INDEX_MAP.put(R.id.view, 15);
        VIEW_INDEX_MAP.put(R.id.fl_mi, 16);
        VIEW_INDEX_MAP.put(R.id.progressbar, 17);
        VIEW_INDEX_MAP.put(R.id.flContainer, 18);
        VIEW_INDEX_MAP.put(R.id.ivWhatsapp, 19);
        VIEW_INDEX_MAP.put(R.id.botttomNavigation, 20);
        VIEW_INDEX_MAP.put(R.id.ll_btm_menu, 21);
        VIEW_INDEX_MAP.put(R.id.im_menu, 22);
        VIEW_INDEX_MAP.put(R.id.ll_btm_offer, 23);
        VIEW_INDEX_MAP.put(R.id.im_offer, 24);
        VIEW_INDEX_MAP.put(R.id.ll_btm_like, 25);
        VIEW_INDEX_MAP.put(R.id.im_like, 26);
        VIEW_INDEX_MAP.put(R.id.ll_btm_cart, 27);
        VIEW_INDEX_MAP.put(R.id.im_cart, 28);
        VIEW_INDEX_MAP.put(R.id.imgCartDotsCount, 29);
        VIEW_INDEX_MAP.put(R.id.ll_btm_profile, 30);
        VIEW_INDEX_MAP.put(R.id.icon_profile, 31);
    }

    
    public final RelativeLayout rootLayout;
    
    public long dirtyFlags = -1;

    public HomeScreenBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, INCLUDES, VIEW_INDEX_MAP));
    }
    public HomeScreenBinding(DataBindingComponent bindingComponent, View root, Object[] objs) {
        // The 1 is the local field count given to ViewDataBinding, where the search and gift
        // bindings pass 0; onFieldChange still ignores every change.
        super(bindingComponent, root, 1
            , (MobileSelectionDialogBinding) objs[1]
            , (ImageView) objs[5]
            , (LinearLayout) objs[20]
            , (FrameLayout) objs[18]
            , (FrameLayout) objs[16]
            , (ImageView) objs[31]
            , (ImageView) objs[28]
            , (ImageView) objs[10]
            , (ImageView) objs[4]
            , (ImageView) objs[26]
            , (ImageView) objs[22]
            , (ImageView) objs[24]
            , (TextView) objs[29]
            , (TextView) objs[11]
            , (ImageView) objs[13]
            , (ImageView) objs[7]
            , (ImageView) objs[19]
            , (ConstraintLayout) objs[27]
            , (LinearLayout) objs[25]
            , (LinearLayout) objs[21]
            , (LinearLayout) objs[23]
            , (LinearLayout) objs[30]
            , (ConstraintLayout) objs[9]
            , (ImageView) objs[8]
            , (ImageView) objs[12]
            , (ConstraintLayout) objs[6]
            , (ImageView) objs[14]
            , (ProgressBar) objs[17]
            , (Toolbar) objs[3]
            , (AppBarLayout) objs[2]
            , (View) objs[15]
            );
        // Needs the mobileSelectionDialog field that the base constructor has just set from slot
        // 1. It registers that binding as contained in this one.
        setContainedBinding(mobileSelectionDialog);
        this.rootLayout = (RelativeLayout) objs[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                this.dirtyFlags = 0;
        }
        // Runs after this binding's own flags are cleared, so the dialog's views refresh in the
        // same pass.
        ViewDataBinding.executeBindingsOn(mobileSelectionDialog);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (mobileSelectionDialog.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Uses 2 where the bindings without an include use 1; hasPendingBindings only tests
            // for a nonzero value.
            dirtyFlags = 2;
        }
        // Invalidating the child here means the next executeBindings also rebinds the dialog's
        // views.
        mobileSelectionDialog.invalidateAll();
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
