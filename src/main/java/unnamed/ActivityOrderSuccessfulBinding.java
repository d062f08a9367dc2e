/*
 * Holds nine views of the order success screen as final fields for callers, with no variables or
 * binding logic of its own. The class is abstract, so a subclass must supply the views through the
 * protected constructor. That constructor passes the component, root and local field count on to
 * ViewDataBinding and stores only the views that have fields here.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

/** The order success screen (activity_order_successful) with the names it reads; SurpriseGiftBinding fills it. */
public abstract class ActivityOrderSuccessfulBinding extends ViewDataBinding {

    public final LinearLayout btnMyOrder;
    public final LinearLayout btnStartShopping;
    public final TextView btnContinueShopping;
    public final ImageView ivBack;
    public final LinearLayout llNoGift;
    public final TextView tvGiftCount;
    public final LottieAnimationView lottieSuccess;
    public final ImageView ivGiftBanner;
    public final RelativeLayout llGift;

    protected ActivityOrderSuccessfulBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout btnMyOrder, LinearLayout btnStartShopping, TextView btnContinueShopping, TextView gifText, TextView gifText1, TextView gifText2, TextView gifText3, ImageView ivBack, LinearLayout llNoGift, TextView tvGiftCount, LinearLayout llright, LottieAnimationView lottieSuccess, ImageView ivGiftBanner, RelativeLayout llGift, TextView txts1, TextView txts2, TextView txts3) {
        // The subclass supplies localFieldCount, which sizes ViewDataBinding's table of observed
        // fields.
        super(bindingComponent, root, localFieldCount);
        this.btnMyOrder = btnMyOrder;
        this.btnStartShopping = btnStartShopping;
        this.btnContinueShopping = btnContinueShopping;
        this.ivBack = ivBack;
        this.llNoGift = llNoGift;
        this.tvGiftCount = tvGiftCount;
        this.lottieSuccess = lottieSuccess;
        this.ivGiftBanner = ivGiftBanner;
        this.llGift = llGift;
    }
}
