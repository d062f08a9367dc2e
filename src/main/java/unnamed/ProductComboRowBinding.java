/*
 * Holds typed references to the twelve views of one product row in the combo product list, so code
 * filling the row can reach each view directly instead of looking it up by id. The constructor
 * passes the binding component, root view and observable field count to ViewDataBinding, then
 * stores each view once. The fields are final, so a row's view references never change after
 * construction.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/row_product_combo_list_layout.xml: one product row of the combo product list.
 */
public abstract class ProductComboRowBinding extends ViewDataBinding {

    public final ProgressBar progress;
    public final LinearLayout buyLayout;
    public final TextView badge;
    /**
     * The like control is held as two separate views, a FrameLayout and the ImageView likeIcon, so
     * either one can be reached on its own.
     */
    public final FrameLayout likeButton;
    public final ImageView likeIcon;
    public final ImageView productImage;
    public final TextView nameText;
    public final TextView priceText;
    public final TextView mrpText;
    public final TextView discountText;
    public final LinearLayout offerLayout;
    public final TextView offerTimerText;

    /**
     * The view arguments arrive in the same order as the fields are declared, so a subclass must
     * pass them in exactly that order.
     */
    protected ProductComboRowBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ProgressBar progress, LinearLayout buyLayout, TextView badge, FrameLayout likeButton, ImageView likeIcon, ImageView productImage, TextView nameText, TextView priceText, TextView mrpText, TextView discountText, LinearLayout offerLayout, TextView offerTimerText) {
        super(bindingComponent, root, localFieldCount);
        this.progress = progress;
        this.buyLayout = buyLayout;
        this.badge = badge;
        this.likeButton = likeButton;
        this.likeIcon = likeIcon;
        this.productImage = productImage;
        this.nameText = nameText;
        this.priceText = priceText;
        this.mrpText = mrpText;
        this.discountText = discountText;
        this.offerLayout = offerLayout;
        this.offerTimerText = offerTimerText;
    }
}
