/*
 * Turns the inflated order-details layout into typed references: one included
 * toolbar_withbackarrow binding and thirty-four views, mostly MyTextView texts, LinearLayout
 * sections, two RecyclerViews and a ProgressBar. mapBindings fills a 36-slot array (root at 0,
 * include at 1, ids at 2 to 35), and the constructor casts every slot into a field in that order.
 * Nothing is bound from data. The dirty flag and the toolbar's own state together decide whether
 * bindings are pending, and invalidation reaches both.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solririo.nameart.R;
import com.solririo.nameart.widget.MyTextView;

/** Binding of activity_sub_orderlist, the order details screen. */
public class ActivitySubOrderlistBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // 36 slots: the highest index in VIEWS_WITH_IDS is 35, plus slot 0 for the root. The
        // include is placed in slot 1 under the root.
        INCLUDES = new ViewDataBinding.IncludedLayouts(36);
        INCLUDES.setIncludes(0,
                new String[]{"toolbar_withbackarrow"},
                new int[]{1},
                new int[]{R.layout.toolbar_withbackarrow});
        VIEWS_WITH_IDS = new SparseIntArray();
        // Indices run 2 to 35 with no gaps. A new view needs the next index, a larger count in
        // both IncludedLayouts and mapBindings, and a matching field and cast in the constructor.
        VIEWS_WITH_IDS.put(R.id.ivHome, 2);
        VIEWS_WITH_IDS.put(R.id.llNoData, 3);
        VIEWS_WITH_IDS.put(R.id.llOrderDetails, 4);
        VIEWS_WITH_IDS.put(R.id.tvOrderId, 5);
        VIEWS_WITH_IDS.put(R.id.llCancelReason, 6);
        VIEWS_WITH_IDS.put(R.id.tvCancelReason, 7);
        VIEWS_WITH_IDS.put(R.id.rvProducts, 8);
        VIEWS_WITH_IDS.put(R.id.llOrderGift, 9);
        VIEWS_WITH_IDS.put(R.id.tvGiftTitle, 10);
        VIEWS_WITH_IDS.put(R.id.tvGiftProductName, 11);
        VIEWS_WITH_IDS.put(R.id.tvGiftPrice, 12);
        VIEWS_WITH_IDS.put(R.id.llGifts, 13);
        VIEWS_WITH_IDS.put(R.id.rvGifts, 14);
        VIEWS_WITH_IDS.put(R.id.tvName, 15);
        VIEWS_WITH_IDS.put(R.id.tvAddress, 16);
        VIEWS_WITH_IDS.put(R.id.tvMobile, 17);
        VIEWS_WITH_IDS.put(R.id.tvTotalMrp, 18);
        VIEWS_WITH_IDS.put(R.id.tvDiscount, 19);
        VIEWS_WITH_IDS.put(R.id.llWallet, 20);
        VIEWS_WITH_IDS.put(R.id.tvWallet, 21);
        VIEWS_WITH_IDS.put(R.id.tvDeliveryCharge, 22);
        VIEWS_WITH_IDS.put(R.id.llCod, 23);
        VIEWS_WITH_IDS.put(R.id.tvCodPrice, 24);
        VIEWS_WITH_IDS.put(R.id.llGiftPrice, 25);
        VIEWS_WITH_IDS.put(R.id.tvGiftPriceTotal, 26);
        VIEWS_WITH_IDS.put(R.id.tvTotal, 27);
        VIEWS_WITH_IDS.put(R.id.llCashback, 28);
        VIEWS_WITH_IDS.put(R.id.tvCashback, 29);
        VIEWS_WITH_IDS.put(R.id.llOffers, 30);
        VIEWS_WITH_IDS.put(R.id.tvOffersCount, 31);
        VIEWS_WITH_IDS.put(R.id.tvViewOffers, 32);
        VIEWS_WITH_IDS.put(R.id.llCancelledInfo, 33);
        VIEWS_WITH_IDS.put(R.id.btnInvoice, 34);
        VIEWS_WITH_IDS.put(R.id.pbDownload, 35);
    }

    public final ToolbarWithbackarrowBinding toolbar;
    public final ImageView ivHome;
    public final LinearLayout llNoData;
    public final LinearLayout llOrderDetails;
    /**
     * Most text fields are MyTextView, so the views under those ids must be that class, or the
     * cast in the constructor throws ClassCastException.
     */
    public final MyTextView tvOrderId;
    public final LinearLayout llCancelReason;
    public final MyTextView tvCancelReason;
    public final RecyclerView rvProducts;
    public final LinearLayout llOrderGift;
    public final MyTextView tvGiftTitle;
    public final MyTextView tvGiftProductName;
    public final MyTextView tvGiftPrice;
    public final LinearLayout llGifts;
    public final RecyclerView rvGifts;
    public final MyTextView tvName;
    public final MyTextView tvAddress;
    public final MyTextView tvMobile;
    public final MyTextView tvTotalMrp;
    public final MyTextView tvDiscount;
    public final LinearLayout llWallet;
    public final MyTextView tvWallet;
    public final MyTextView tvDeliveryCharge;
    public final LinearLayout llCod;
    public final MyTextView tvCodPrice;
    public final LinearLayout llGiftPrice;
    public final MyTextView tvGiftPriceTotal;
    public final MyTextView tvTotal;
    public final LinearLayout llCashback;
    public final MyTextView tvCashback;
    public final LinearLayout llOffers;
    public final MyTextView tvOffersCount;
    public final MyTextView tvViewOffers;
    public final LinearLayout llCancelledInfo;
    public final MyTextView btnInvoice;
    public final ProgressBar pbDownload;
    public final RelativeLayout rootLayout;
    /**
     * All bits are set at first, but the constructor's invalidateAll replaces this with 1.
     */
    public long dirtyFlags = -1L;

    public ActivitySubOrderlistBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, INCLUDES, VIEWS_WITH_IDS));
    }

    private ActivitySubOrderlistBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable field, matching the single include.
        super(bindingComponent, root, 1);
        // Casts follow the slot numbers from VIEWS_WITH_IDS. A slot that mapBindings did not fill
        // leaves its field null.
        this.toolbar = (ToolbarWithbackarrowBinding) bindings[1];
        this.ivHome = (ImageView) bindings[2];
        this.llNoData = (LinearLayout) bindings[3];
        this.llOrderDetails = (LinearLayout) bindings[4];
        this.tvOrderId = (MyTextView) bindings[5];
        this.llCancelReason = (LinearLayout) bindings[6];
        this.tvCancelReason = (MyTextView) bindings[7];
        this.rvProducts = (RecyclerView) bindings[8];
        this.llOrderGift = (LinearLayout) bindings[9];
        this.tvGiftTitle = (MyTextView) bindings[10];
        this.tvGiftProductName = (MyTextView) bindings[11];
        this.tvGiftPrice = (MyTextView) bindings[12];
        this.llGifts = (LinearLayout) bindings[13];
        this.rvGifts = (RecyclerView) bindings[14];
        this.tvName = (MyTextView) bindings[15];
        this.tvAddress = (MyTextView) bindings[16];
        this.tvMobile = (MyTextView) bindings[17];
        this.tvTotalMrp = (MyTextView) bindings[18];
        this.tvDiscount = (MyTextView) bindings[19];
        this.llWallet = (LinearLayout) bindings[20];
        this.tvWallet = (MyTextView) bindings[21];
        this.tvDeliveryCharge = (MyTextView) bindings[22];
        this.llCod = (LinearLayout) bindings[23];
        this.tvCodPrice = (MyTextView) bindings[24];
        this.llGiftPrice = (LinearLayout) bindings[25];
        this.tvGiftPriceTotal = (MyTextView) bindings[26];
        this.tvTotal = (MyTextView) bindings[27];
        this.llCashback = (LinearLayout) bindings[28];
        this.tvCashback = (MyTextView) bindings[29];
        this.llOffers = (LinearLayout) bindings[30];
        this.tvOffersCount = (MyTextView) bindings[31];
        this.tvViewOffers = (MyTextView) bindings[32];
        this.llCancelledInfo = (LinearLayout) bindings[33];
        this.btnInvoice = (MyTextView) bindings[34];
        this.pbDownload = (ProgressBar) bindings[35];
        // Registers the toolbar as contained in this binding, so its rebind requests go through
        // this one. It must come after the toolbar assignment.
        setContainedBinding(this.toolbar);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the tag that mapBindings matched on the root. setRootTag then stores this binding
        // on root so it can be found from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last because invalidateAll calls toolbar.invalidateAll, and toolbar must already be
        // assigned.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // The lock is the same one that invalidateAll and hasPendingBindings use, so the clear is
        // not lost between their read and write.
        synchronized (this) {
            dirtyFlags = 0L;
        }
        // The toolbar's pending bindings run as part of this binding's pass.
        executeBindingsOn(toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // Reached only after this binding's flag reads 0. Pending work in the toolbar still makes
        // the whole binding report true.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 replaces the initial -1. executeBindings never reads which bit is set, so only
            // being nonzero matters.
            dirtyFlags = 1L;
        }
        // Invalidates the toolbar as well, so both this binding and the include report pending
        // work until the next pass.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist here, so any id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed field exists, so no change ever requests a rebind.
        return false;
    }
}
