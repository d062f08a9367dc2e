/*
 * Base class for the offer card binding, which keeps the card's eleven child views as public final
 * fields. These include the product image, the name, price and discount texts, a timer and a
 * status view. A subclass such as RowOfferListLayoutBinding locates these views and passes them in
 * already cast.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Views of an offer product card (row_offer_list_layout). */
public abstract class RowOfferListBinding extends ViewDataBinding {

    public final CardView itemLayout;
    public final ImageView productImage;
    public final ImageView mockupIndicator;
    public final TextView productName;
    public final TextView sellingPrice;
    public final TextView mrpPrice;
    public final TextView discountText;
    public final LinearLayout offerLayout;
    public final TextView timerText;
    /**
     * overlayView is typed View, so any view class is accepted there.
     */
    public final View overlayView;
    public final TextView statusView;

    protected RowOfferListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            CardView itemLayout,
            ImageView productImage,
            ImageView mockupIndicator,
            TextView productName,
            TextView sellingPrice,
            TextView mrpPrice,
            TextView discountText,
            LinearLayout offerLayout,
            TextView timerText,
            View overlayView,
            TextView statusView) {
        // localFieldCount passes straight to ViewDataBinding; RowOfferListLayoutBinding gives 0.
        super(bindingComponent, root, localFieldCount);
        // Parameters are stored as given, so their order must match the slot order the subclass
        // casts, slots 1 to 11.
        this.itemLayout = itemLayout;
        this.productImage = productImage;
        this.mockupIndicator = mockupIndicator;
        this.productName = productName;
        this.sellingPrice = sellingPrice;
        this.mrpPrice = mrpPrice;
        this.discountText = discountText;
        this.offerLayout = offerLayout;
        this.timerText = timerText;
        this.overlayView = overlayView;
        this.statusView = statusView;
    }
}
