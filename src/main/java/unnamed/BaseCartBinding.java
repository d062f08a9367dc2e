/*
 * Holds final references to the cart screen's views, so cart code reaches them through fields
 * instead of looking them up by id. A subclass builds the views and passes them all to the single
 * protected constructor. That constructor hands its first three arguments to ViewDataBinding and
 * stores the rest, and after that the references never change. The class declares no binding
 * variables and no rebinding logic of its own.
 */
package unnamed;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solririo.nameart.widget.MyTextView;

/** The cart screen (activity_cart) with the names the cart reads; CartBinding fills it. */
public abstract class BaseCartBinding extends ViewDataBinding {

    /**
     * Each field holds whatever view the subclass passed for the parameter of the same name. No
     * argument is checked for null here, so a null passed in stays null and any code that reads
     * the field must allow for it.
     */
    public final LinearLayout codLayout;
    public final LinearLayout emptyCartLayout;
    /**
     * cartLayout is a RelativeLayout, unlike the LinearLayout sections around it, so code that
     * changes its layout params must use RelativeLayout.LayoutParams.
     */
    public final RelativeLayout cartLayout;
    public final MyTextView changeAddressButton;
    public final TextView emptyBackButton;
    public final ImageView couponIcon;
    public final ImageView couponCloseButton;
    public final ImageView couponMoreButton;
    public final ImageView couponInfoButton;
    public final ImageView offerInfoButton;
    public final LinearLayout messageLayout;
    public final LinearLayout addressLayout;
    public final LinearLayout offerButton;
    public final LinearLayout couponLayout;
    public final LinearLayout couponDiscountLayout;
    public final LinearLayout giftPriceLayout;
    public final LinearLayout offerLayout;
    public final LinearLayout paymentMessageLayout;
    public final LinearLayout walletLayout;
    /**
     * toolbarBinding is itself a binding, not a view: the toolbar's own views are reached through
     * its fields rather than through this class.
     */
    public final MenuItemBinding toolbarBinding;
    public final MyTextView addAddressLayout;
    public final ProgressBar couponProgress;
    /**
     * Both RecyclerViews need an adapter and a layout manager set by the caller before they show
     * any rows.
     */
    public final RecyclerView productRecycler;
    public final RecyclerView giftVoucherRecycler;
    public final MyTextView addressText;
    public final MyTextView couponCodeText;
    public final MyTextView couponMessageText;
    /**
     * messageWebView is a WebView, so content placed in it goes through loadData or loadUrl rather
     * than setText.
     */
    public final WebView messageWebView;
    public final MyTextView mobileText;
    public final MyTextView nameText;
    public final MyTextView placeOrderButton;
    public final MyTextView paymentMessageText;
    public final MyTextView codAmountText;
    public final MyTextView priceLabelText;
    public final MyTextView couponDiscountText;
    public final MyTextView deliveryChargeText;
    public final MyTextView savingsText;
    public final MyTextView discountText;
    public final MyTextView giftLabelText;
    public final MyTextView giftPriceText;
    public final MyTextView totalMrpText;
    public final MyTextView bottomTotalText;
    public final MyTextView totalPriceText;
    public final MyTextView walletText;

    /**
     * Many parameters share a type, MyTextView above all, so a subclass must pass its views in
     * exactly this order. Two swapped arguments would still compile but would point each field at
     * the other's view.
     */
    protected BaseCartBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout codLayout, LinearLayout emptyCartLayout, RelativeLayout cartLayout, LinearLayout addressMain, MyTextView changeAddressButton, TextView emptyBackButton, ImageView couponIcon, ImageView idTag1, ImageView couponCloseButton, ImageView couponMoreButton, ImageView couponInfoButton, ImageView offerInfoButton, LinearLayout messageLayout, LinearLayout addressLayout, LinearLayout offerButton, LinearLayout llBotmOption, LinearLayout couponLayout, LinearLayout couponDiscountLayout, LinearLayout llCouponMain, LinearLayout giftPriceLayout, LinearLayout llMain, LinearLayout llMsgView, LinearLayout offerLayout, LinearLayout llOfferMain, LinearLayout paymentMessageLayout, LinearLayout llPriceMain, LinearLayout walletLayout, MenuItemBinding toolbarBinding, MyTextView addAddressLayout, ProgressBar couponProgress, FrameLayout rlAddress, RecyclerView productRecycler, RecyclerView rvGift, RecyclerView giftVoucherRecycler, NestedScrollView scroll, MyTextView addressText, MyTextView couponCodeText, MyTextView couponMessageText, WebView messageWebView, MyTextView mobileText, MyTextView nameText, MyTextView tvOfferMsg, MyTextView placeOrderButton, MyTextView paymentMessageText, MyTextView tvPriceLable, MyTextView codAmountText, MyTextView priceLabelText, MyTextView couponDiscountText, MyTextView deliveryChargeText, MyTextView savingsText, MyTextView discountText, MyTextView giftLabelText, MyTextView giftPriceText, MyTextView totalMrpText, MyTextView bottomTotalText, MyTextView totalPriceText, MyTextView walletText, View view) {
        // bindingComponent, root and localFieldCount go to ViewDataBinding unchanged;
        // localFieldCount sets how many observable slots the base class keeps.
        super(bindingComponent, root, localFieldCount);
        // The assignments follow the field order. Since every field is final, this constructor is
        // the only place each one can be set.
        this.codLayout = codLayout;
        this.emptyCartLayout = emptyCartLayout;
        this.cartLayout = cartLayout;
        this.changeAddressButton = changeAddressButton;
        this.emptyBackButton = emptyBackButton;
        this.couponIcon = couponIcon;
        this.couponCloseButton = couponCloseButton;
        this.couponMoreButton = couponMoreButton;
        this.couponInfoButton = couponInfoButton;
        this.offerInfoButton = offerInfoButton;
        this.messageLayout = messageLayout;
        this.addressLayout = addressLayout;
        this.offerButton = offerButton;
        this.couponLayout = couponLayout;
        this.couponDiscountLayout = couponDiscountLayout;
        this.giftPriceLayout = giftPriceLayout;
        this.offerLayout = offerLayout;
        this.paymentMessageLayout = paymentMessageLayout;
        this.walletLayout = walletLayout;
        this.toolbarBinding = toolbarBinding;
        this.addAddressLayout = addAddressLayout;
        this.couponProgress = couponProgress;
        this.productRecycler = productRecycler;
        this.giftVoucherRecycler = giftVoucherRecycler;
        this.addressText = addressText;
        this.couponCodeText = couponCodeText;
        this.couponMessageText = couponMessageText;
        this.messageWebView = messageWebView;
        this.mobileText = mobileText;
        this.nameText = nameText;
        this.placeOrderButton = placeOrderButton;
        this.paymentMessageText = paymentMessageText;
        this.codAmountText = codAmountText;
        this.priceLabelText = priceLabelText;
        this.couponDiscountText = couponDiscountText;
        this.deliveryChargeText = deliveryChargeText;
        this.savingsText = savingsText;
        this.discountText = discountText;
        this.giftLabelText = giftLabelText;
        this.giftPriceText = giftPriceText;
        this.totalMrpText = totalMrpText;
        this.bottomTotalText = bottomTotalText;
        this.totalPriceText = totalPriceText;
        this.walletText = walletText;
    }
}
