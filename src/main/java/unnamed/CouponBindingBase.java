/*
 * Abstract base that keeps the coupon list screen's views as final fields, set once by its
 * constructor. These are the empty-state layout, the apply and back controls, the coupon code
 * field, the coupon container, two progress bars, the list and the included order toolbar binding.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** The coupon list screen (activity_offer_coupon_list) with the names it reads; CouponBinding fills it. */
public abstract class CouponBindingBase extends ViewDataBinding {

    public final LinearLayout layoutEmpty;
    public final TextView tvApply;
    public final TextView btnBack;
    public final EditText etCouponCode;
    public final ConstraintLayout layoutCoupons;
    public final ProgressBar loadingLayout;
    public final ProgressBar loadingView;
    public final RecyclerView rvCoupons;
    public final ToolbarOrderBinding toolbar;

    /**
     * A subclass must pass its mapped views in exactly this parameter order, because each stored
     * field takes the argument at its position.
     */
    protected CouponBindingBase(Object bindingComponent, View root, int localFieldCount, LinearLayout layoutEmpty, TextView tvApply, TextView btnBack, EditText etCouponCode, LinearLayout llEditCouponCode, ConstraintLayout layoutCoupons, ProgressBar loadingLayout, ProgressBar loadingView, RecyclerView rvCoupons, ToolbarOrderBinding toolbar) {
        // localFieldCount tells the base class how many observable fields the subclass tracks.
        super(bindingComponent, root, localFieldCount);
        this.layoutEmpty = layoutEmpty;
        this.tvApply = tvApply;
        this.btnBack = btnBack;
        this.etCouponCode = etCouponCode;
        this.layoutCoupons = layoutCoupons;
        this.loadingLayout = loadingLayout;
        this.loadingView = loadingView;
        this.rvCoupons = rvCoupons;
        this.toolbar = toolbar;
    }
}
