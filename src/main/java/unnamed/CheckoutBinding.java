/*
 * Binds the checkout screen's inflated view tree to typed fields in the base class, with no layout
 * variables of its own. The two-argument constructor calls mapBindings to walk the root and fill a
 * 65-slot array: slot 0 holds the root RelativeLayout, slot 1 the included toolbar binding, and
 * slots 2 to 64 the views whose ids appear in VIEW_ID_MAP. The array constructor casts each slot
 * into the base class, links the toolbar, tags the root and schedules a first pass. Later passes
 * only clear dirtyFlags and forward to the toolbar, since nothing else is bound here.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solririo.nameart.R;
import com.solririo.nameart.widget.MyTextView;

public class CheckoutBinding extends CheckoutBindingBase {

    /**
     * Describes the include tags for mapBindings; it is sized 65, the same slot count passed to
     * mapBindings, and is filled by the static block.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(65);

    /**
     * Maps a view id to its slot in the binding array, for example R.id.rbCard to 27.
     */
    public static final SparseIntArray VIEW_ID_MAP;

    public final RelativeLayout rootLayout;
    /**
     * Any non-zero value means a rebind is pending. It starts at -1, so a fresh binding already
     * reports work, and it is read and written only under this object's lock.
     */
    public long dirtyFlags = -1L;

    public CheckoutBinding(DataBindingComponent dataBindingComponent, View root) {
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 65, INCLUDES, VIEW_ID_MAP));
    }

    
        static {
                // The toolbar_withbackarrow include inside slot 0, the root, is bound from
                // R.layout.toolbar_withbackarrow into slot 1, which is why no id maps to 1.
                INCLUDES.setIncludes(0, new String[]{"toolbar_withbackarrow"}, new int[]{1}, new int[]{R.layout.toolbar_withbackarrow});
        VIEW_ID_MAP = new SparseIntArray();
        // Ids start at slot 2 because 0 and 1 belong to the root and the toolbar, and the last
        // slot, 64, fits the 65-slot array.
        VIEW_ID_MAP.put(R.id.view, 2);
        VIEW_ID_MAP.put(R.id.scrollView, 3);
        VIEW_ID_MAP.put(R.id.addressMain, 4);
        VIEW_ID_MAP.put(R.id.rl_address, 5);
        VIEW_ID_MAP.put(R.id.noAddress, 6);
        VIEW_ID_MAP.put(R.id.llAddress, 7);
        VIEW_ID_MAP.put(R.id.tv_name, 8);
        VIEW_ID_MAP.put(R.id.tv_addrs_type, 9);
        VIEW_ID_MAP.put(R.id.tv_addrs, 10);
        VIEW_ID_MAP.put(R.id.tv_mobile, 11);
        VIEW_ID_MAP.put(R.id.btnChangeAddress, 12);
        VIEW_ID_MAP.put(R.id.view1, 13);
        VIEW_ID_MAP.put(R.id.rv_checkout, 14);
        VIEW_ID_MAP.put(R.id.rvGift, 15);
        VIEW_ID_MAP.put(R.id.llOffer, 16);
        VIEW_ID_MAP.put(R.id.llOfferMain, 17);
        VIEW_ID_MAP.put(R.id.idTag1, 18);
        VIEW_ID_MAP.put(R.id.tvOfferMsg, 19);
        VIEW_ID_MAP.put(R.id.llCoupon, 20);
        VIEW_ID_MAP.put(R.id.llCouponMain, 21);
        VIEW_ID_MAP.put(R.id.idTag2, 22);
        VIEW_ID_MAP.put(R.id.tvCouponMsg, 23);
        VIEW_ID_MAP.put(R.id.tvCouponCode, 24);
        VIEW_ID_MAP.put(R.id.LLPaymentOPT, 25);
        VIEW_ID_MAP.put(R.id.llCardPayment, 26);
        // rbCard lands in slot 27, and the array constructor passes objects[27] to the base class
        // cast to RadioButton.
        VIEW_ID_MAP.put(R.id.rbCard, 27);
        VIEW_ID_MAP.put(R.id.txtCard, 28);
        VIEW_ID_MAP.put(R.id.txtCardCharge, 29);
        VIEW_ID_MAP.put(R.id.llUPI, 30);
        VIEW_ID_MAP.put(R.id.rbUPI, 31);
        VIEW_ID_MAP.put(R.id.txtUPI, 32);
        VIEW_ID_MAP.put(R.id.txtUPICharge, 33);
        VIEW_ID_MAP.put(R.id.llNetbanking, 34);
        VIEW_ID_MAP.put(R.id.rbNetbanking, 35);
        VIEW_ID_MAP.put(R.id.txtNetbanking, 36);
        VIEW_ID_MAP.put(R.id.txtNetbankingCharge, 37);
        VIEW_ID_MAP.put(R.id.llCODMAIN, 38);
        VIEW_ID_MAP.put(R.id.rbCOD, 39);
        VIEW_ID_MAP.put(R.id.txtcod, 40);
        VIEW_ID_MAP.put(R.id.txtCODCharge, 41);
        VIEW_ID_MAP.put(R.id.ll_price_main, 42);
        VIEW_ID_MAP.put(R.id.txtCount, 43);
        VIEW_ID_MAP.put(R.id.txtMRP, 44);
        VIEW_ID_MAP.put(R.id.txtDis, 45);
        VIEW_ID_MAP.put(R.id.llWallet, 46);
        VIEW_ID_MAP.put(R.id.txtWallet, 47);
        VIEW_ID_MAP.put(R.id.llCouponDiscount, 48);
        VIEW_ID_MAP.put(R.id.txtCouponDiscount, 49);
        VIEW_ID_MAP.put(R.id.llGifts, 50);
        VIEW_ID_MAP.put(R.id.txtGift, 51);
        VIEW_ID_MAP.put(R.id.txtGifts, 52);
        VIEW_ID_MAP.put(R.id.txtDelCharge, 53);
        VIEW_ID_MAP.put(R.id.LLCODOption, 54);
        VIEW_ID_MAP.put(R.id.txtCODDelCharge, 55);
        VIEW_ID_MAP.put(R.id.txtSP, 56);
        VIEW_ID_MAP.put(R.id.txtDetail, 57);
        VIEW_ID_MAP.put(R.id.txtMessage, 58);
        VIEW_ID_MAP.put(R.id.ll_botm_option, 59);
        VIEW_ID_MAP.put(R.id.txtPrize, 60);
        VIEW_ID_MAP.put(R.id.tv_price_lable, 61);
        VIEW_ID_MAP.put(R.id.btnCheckOut, 62);
        VIEW_ID_MAP.put(R.id.lloderfalied, 63);
        VIEW_ID_MAP.put(R.id.faildcancle, 64);
    }

    /**
     * The slot indices must agree with VIEW_ID_MAP and the casts with the layout's view types;
     * otherwise a ClassCastException is thrown or a field holds the wrong view.
     */
    public CheckoutBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // Arguments follow the base constructor's parameter order, not slot order, so the indices
        // jump around; objects[54], LLCODOption, comes first.
        super(bindingComponent, root, 1, (LinearLayout)objects[54],
                (LinearLayout)objects[25],
                (RelativeLayout) objects[4],
                (MyTextView) objects[12],
                (MyTextView) objects[62],
                (ImageView) objects[64],
                (ImageView) objects[18],
                (ImageView) objects[22],
                (LinearLayout) objects[7],
                (LinearLayout) objects[59],
                (LinearLayout) objects[38],
                (LinearLayout) objects[26],
                (LinearLayout) objects[20],
                (LinearLayout) objects[48],
                (RelativeLayout) objects[21],
                (LinearLayout) objects[50],
                (LinearLayout) objects[34],
                (LinearLayout) objects[16],
                (RelativeLayout) objects[17],
                (LinearLayout) objects[42],
                (LinearLayout) objects[30],
                (LinearLayout) objects[46],
                (LinearLayout) objects[63],
                (ToolbarWithbackarrowBinding) objects[1],
                (MyTextView) objects[6],
                (RadioButton) objects[39],
                (RadioButton) objects[27],
                (RadioButton) objects[35],
                (RadioButton) objects[31],
                (RelativeLayout) objects[5],
                (RecyclerView) objects[14],
                (RecyclerView) objects[15],
                (NestedScrollView) objects[3],
                (MyTextView) objects[10],
                (MyTextView) objects[9],
                (MyTextView) objects[24],
                (MyTextView) objects[23],
                (MyTextView) objects[11],
                (MyTextView) objects[8],
                (MyTextView) objects[19],
                (MyTextView) objects[61],
                (MyTextView) objects[41],
                (MyTextView) objects[55],
                (MyTextView) objects[28],
                (MyTextView) objects[29],
                (MyTextView) objects[43],
                (MyTextView) objects[49],
                (MyTextView) objects[53],
                (MyTextView) objects[57],
                (MyTextView) objects[45],
                (MyTextView) objects[51],
                (MyTextView) objects[52],
                (MyTextView) objects[44],
                (MyTextView) objects[58],
                (MyTextView) objects[36],
                (MyTextView) objects[37],
                (MyTextView) objects[60],
                (MyTextView) objects[56],
                (MyTextView) objects[32],
                (MyTextView) objects[33],
                (MyTextView) objects[47],
                (MyTextView) objects[40],
                (View) objects[2],
                (View) objects[13]);
        // Links the included toolbar binding to this one as its container.
        setContainedBinding(toolbar);
        this.rootLayout = (RelativeLayout)objects[0];
        // Clears the root view's existing tag; setRootTag then tags root with this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks this binding and the toolbar dirty and requests a rebind, so the first
        // executeBindings runs without any caller action.
        invalidateAll();
    }
    
    @Override
    public void executeBindings() {
        // Clearing the long flag under the lock keeps hasPendingBindings and invalidateAll from
        // seeing a torn or stale value.
        synchronized(this) {
                this.dirtyFlags = 0L;
            }
        // With no variables, the only work is running the toolbar's own pending bindings.
        executeBindingsOn(toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(dirtyFlags != 0L) {
                return true;
            }
         }
         // Reached only when this binding's own flags are clear; a pending toolbar still counts as
         // pending here.
         if (toolbar.hasPendingBindings()) { 
                return true;
            }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value marks work pending; the toolbar is invalidated too, so both
                // rebind in the same pass.
                this.dirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no layout variables, so every variable id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a change never triggers a rebind.
        return false;
    }

}
