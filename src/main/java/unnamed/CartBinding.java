/*
 * Binds the cart screen layout for Android data binding. The static tables tell
 * ViewDataBinding.mapBindings where each view lands in a 59-slot array: slot 0 holds the root
 * RelativeLayout, slot 1 the included toolbar binding, and slots 2 to 58 the views found by id.
 * The three-argument constructor then casts those slots into the typed fields of the base binding.
 * No variables or observed fields are bound, so the binding only tracks a dirty flag and forwards
 * execute, pending-check and invalidate calls to the toolbar binding.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solririo.nameart.R;
import com.solririo.nameart.widget.MyTextView;

public class CartBinding extends BaseCartBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEWS_WITH_IDS;
    public final RelativeLayout rootView;
    public long dirtyFlags;

    static {
        // The 59 here and the 59 passed to mapBindings set the array size; the highest slot, 58,
        // must stay below it, so adding a view slot means raising both.
        INCLUDES = new ViewDataBinding.IncludedLayouts(59);
        // The root, slot 0, includes one layout; its binding is stored in slot 1, which the
        // constructor casts to MenuItemBinding.
        INCLUDES.setIncludes(0,
                new String[]{"toolbar_withbackarrow_cart"},
                new int[]{1},
                new int[]{R.layout.toolbar_withbackarrow_cart});

        // Maps each view id under the root to its slot in the bindings array; for example
        // R.id.LLPaymentGateway goes to slot 18, which the constructor passes as the first
        // LinearLayout argument.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.view, 2);
        VIEWS_WITH_IDS.put(R.id.RLMainData, 3);
        VIEWS_WITH_IDS.put(R.id.scroll, 4);
        VIEWS_WITH_IDS.put(R.id.llMain, 5);
        VIEWS_WITH_IDS.put(R.id.addressMain, 6);
        VIEWS_WITH_IDS.put(R.id.rl_address, 7);
        VIEWS_WITH_IDS.put(R.id.noAddress, 8);
        VIEWS_WITH_IDS.put(R.id.llAddress, 9);
        VIEWS_WITH_IDS.put(R.id.tv_name, 10);
        VIEWS_WITH_IDS.put(R.id.tv_addrs, 11);
        VIEWS_WITH_IDS.put(R.id.tv_mobile, 12);
        VIEWS_WITH_IDS.put(R.id.btnChangeAddress, 13);
        VIEWS_WITH_IDS.put(R.id.info, 14);
        VIEWS_WITH_IDS.put(R.id.tvInfo, 15);
        VIEWS_WITH_IDS.put(R.id.llBestOffer, 16);
        VIEWS_WITH_IDS.put(R.id.rvGifvoucher, 17);
        VIEWS_WITH_IDS.put(R.id.LLPaymentGateway, 18);
        VIEWS_WITH_IDS.put(R.id.txtCODChange, 19);
        VIEWS_WITH_IDS.put(R.id.rv_checkout, 20);
        VIEWS_WITH_IDS.put(R.id.rvGift, 21);
        VIEWS_WITH_IDS.put(R.id.llOffer, 22);
        VIEWS_WITH_IDS.put(R.id.llOfferMain, 23);
        VIEWS_WITH_IDS.put(R.id.idTag1, 24);
        VIEWS_WITH_IDS.put(R.id.tvOfferMsg, 25);
        VIEWS_WITH_IDS.put(R.id.imOfferinfo, 26);
        VIEWS_WITH_IDS.put(R.id.llCoupon, 27);
        VIEWS_WITH_IDS.put(R.id.llCouponMain, 28);
        VIEWS_WITH_IDS.put(R.id.idTag, 29);
        VIEWS_WITH_IDS.put(R.id.llMsgView, 30);
        VIEWS_WITH_IDS.put(R.id.tvCouponCodeMsg, 31);
        VIEWS_WITH_IDS.put(R.id.tvCouponCode, 32);
        VIEWS_WITH_IDS.put(R.id.imCouponMore, 33);
        VIEWS_WITH_IDS.put(R.id.imCouponClose, 34);
        VIEWS_WITH_IDS.put(R.id.imInfo, 35);
        VIEWS_WITH_IDS.put(R.id.progressCouponCheck, 36);
        VIEWS_WITH_IDS.put(R.id.llPaymentMethodMesssege, 37);
        VIEWS_WITH_IDS.put(R.id.tvPaymentMethodMsgget, 38);
        VIEWS_WITH_IDS.put(R.id.ll_price_main, 39);
        VIEWS_WITH_IDS.put(R.id.txtCount, 40);
        VIEWS_WITH_IDS.put(R.id.txtMRP, 41);
        VIEWS_WITH_IDS.put(R.id.txtDis, 42);
        VIEWS_WITH_IDS.put(R.id.llWallet, 43);
        VIEWS_WITH_IDS.put(R.id.txtWallet, 44);
        VIEWS_WITH_IDS.put(R.id.llCouponDiscount, 45);
        VIEWS_WITH_IDS.put(R.id.txtCouponDiscount, 46);
        VIEWS_WITH_IDS.put(R.id.llGifts, 47);
        VIEWS_WITH_IDS.put(R.id.txtGift, 48);
        VIEWS_WITH_IDS.put(R.id.txtGifts, 49);
        VIEWS_WITH_IDS.put(R.id.txtDelCharge, 50);
        VIEWS_WITH_IDS.put(R.id.txtSP, 51);
        VIEWS_WITH_IDS.put(R.id.txtDetail, 52);
        VIEWS_WITH_IDS.put(R.id.ll_botm_option, 53);
        VIEWS_WITH_IDS.put(R.id.txtPrize, 54);
        VIEWS_WITH_IDS.put(R.id.tv_price_lable, 55);
        VIEWS_WITH_IDS.put(R.id.tvOrderPlace, 56);
        VIEWS_WITH_IDS.put(R.id.NoRecordFound, 57);
        VIEWS_WITH_IDS.put(R.id.btnStart, 58);
    }

    /**
     * Walks the inflated view tree to fill the 59-slot array, then hands it to the array
     * constructor.
     */
    public CartBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 59, INCLUDES, VIEWS_WITH_IDS));
    }

    /**
     * The casts follow the base constructor's parameter order, not slot order, and must match the
     * view types in the layout; a type change there throws ClassCastException here. The 1 is the
     * local observable field count given to ViewDataBinding.
     */
    public CartBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (LinearLayout) bindings[18]
                , (LinearLayout) bindings[57]
                , (RelativeLayout) bindings[3]
                , (LinearLayout) bindings[6]
                , (MyTextView) bindings[13]
                , (TextView) bindings[58]
                , (ImageView) bindings[29]
                , (ImageView) bindings[24]
                , (ImageView) bindings[34]
                , (ImageView) bindings[33], (ImageView) bindings[35], (ImageView) bindings[26]
                , (LinearLayout) bindings[14]
                , (LinearLayout) bindings[9]
                , (LinearLayout) bindings[16]
                , (LinearLayout) bindings[53]
                , (LinearLayout) bindings[27]
                , (LinearLayout) bindings[45]
                , (LinearLayout) bindings[28]
                , (LinearLayout) bindings[47]
                , (LinearLayout) bindings[5]
                , (LinearLayout) bindings[30]
                , (LinearLayout) bindings[22]
                , (LinearLayout) bindings[23]
                , (LinearLayout) bindings[37]
                , (LinearLayout) bindings[39]
                , (LinearLayout) bindings[43]
                , (MenuItemBinding) bindings[1]
                , (MyTextView) bindings[8]
                , (ProgressBar) bindings[36]
                , (FrameLayout) bindings[7]
                , (RecyclerView) bindings[20]
                , (RecyclerView) bindings[21]
                , (RecyclerView) bindings[17]
                , (NestedScrollView) bindings[4]
                , (MyTextView) bindings[11], (MyTextView) bindings[32], (MyTextView) bindings[31], (WebView) bindings[15], (MyTextView) bindings[12], (MyTextView) bindings[10], (MyTextView) bindings[25], (MyTextView) bindings[56], (MyTextView) bindings[38], (MyTextView) bindings[55], (MyTextView) bindings[19], (MyTextView) bindings[40], (MyTextView) bindings[46], (MyTextView) bindings[50], (MyTextView) bindings[52], (MyTextView) bindings[42], (MyTextView) bindings[48], (MyTextView) bindings[49], (MyTextView) bindings[41], (MyTextView) bindings[54], (MyTextView) bindings[51], (MyTextView) bindings[44], (View) bindings[2]);
        // Marks every flag bit dirty; invalidateAll below then replaces the value with 2.
        this.dirtyFlags = -1L;
        // Makes this binding the container of the toolbar binding, so rebind requests from the
        // toolbar are routed through this one.
        this.setContainedBinding(this.toolbarBinding);
        this.rootView = (RelativeLayout) bindings[0];
        // Clears the tag that was used to locate the root view during mapping.
        this.rootView.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        this.setRootTag(root);
        // Sets the dirty flag and schedules the first executeBindings.
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        // The flag is cleared under the same lock used by hasPendingBindings and invalidateAll;
        // the toolbar is executed only after the lock is released.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(this.toolbarBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending if this binding is dirty; otherwise the answer comes from the included
            // toolbar binding.
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return toolbarBinding.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is the only bit this binding sets; executeBindings resets it to 0.
            this.dirtyFlags = 2L;
        }
        this.toolbarBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No layout variables exist, so every variable id is reported as not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no field change triggers a rebind.
        return false;
    }

}
