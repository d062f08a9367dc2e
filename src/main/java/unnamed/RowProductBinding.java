/*
 * Holds the twelve view references of a two-layer product row as public final fields, each set
 * once by the protected constructor from arguments a subclass supplies.
 * RowProductTwoLayerListLayoutBinding casts them out of its mapBindings array and passes them in
 * parameter order, and localFieldCount is forwarded unchanged to ViewDataBinding. Being abstract,
 * the class implements none of the binding callbacks itself.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/row_product_two_layer_list_layout.xml: one design drawn over a phone model's mask.
 */
public abstract class RowProductBinding extends ViewDataBinding {

    /**
     * In RowProductTwoLayerListLayoutBinding this is the ProgressBar at R.id.progressbar.
     * Likewise, contentView comes from cardView, extraInfoView from tvBadge and countdownText from
     * tvTimer.
     */
    public final ProgressBar placeholderView;
    public final CardView contentView;
    public final TextView extraInfoView;
    public final ImageView likeButton;
    public final ImageView productImage;
    public final ImageView mockupImage;
    public final TextView nameText;
    public final TextView priceText;
    public final TextView mrpText;
    public final TextView discountText;
    public final LinearLayout offerLayout;
    public final TextView countdownText;

    protected RowProductBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ProgressBar placeholderView, CardView contentView, TextView extraInfoView, ImageView likeButton, ImageView productImage, ImageView mockupImage, TextView nameText, TextView priceText, TextView mrpText, TextView discountText, LinearLayout offerLayout, TextView countdownText) {
        super(bindingComponent, root, localFieldCount);
        this.placeholderView = placeholderView;
        this.contentView = contentView;
        this.extraInfoView = extraInfoView;
        this.likeButton = likeButton;
        this.productImage = productImage;
        this.mockupImage = mockupImage;
        this.nameText = nameText;
        this.priceText = priceText;
        this.mrpText = mrpText;
        this.discountText = discountText;
        this.offerLayout = offerLayout;
        this.countdownText = countdownText;
    }
}
