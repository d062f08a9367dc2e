/*
 * Holds direct references to the views of one product row, so the list adapter can fill them
 * without looking views up again. The constructor passes the binding component, root view and
 * local field count to ViewDataBinding, then stores each view in a final field once.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/row_product_list_layout.xml: one product card of the plain product list.
 */
public abstract class ProductListItemBinding extends ViewDataBinding {

    public final LinearLayout extraLayout;
    public final CardView cardView;
    public final TextView extraBadge;
    public final ImageView favoriteView;
    public final ImageView thumbView;
    public final TextView nameView;
    public final TextView priceView;
    public final TextView mrpView;
    public final TextView discountView;
    /**
     * Shown only while a product's offer is active; the adapter rewrites timerView every second
     * with days and an hours, minutes and seconds countdown.
     */
    public final LinearLayout offerLayout;
    public final TextView timerView;

    /**
     * Each view parameter lands in the final field of the same name.
     */
    protected ProductListItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, LinearLayout extraLayout, CardView cardView, TextView extraBadge, ImageView favoriteView, ImageView thumbView, TextView nameView, TextView priceView, TextView mrpView, TextView discountView, LinearLayout offerLayout, TextView timerView) {
        super(bindingComponent, root, localFieldCount);
        this.extraLayout = extraLayout;
        this.cardView = cardView;
        this.extraBadge = extraBadge;
        this.favoriteView = favoriteView;
        this.thumbView = thumbView;
        this.nameView = nameView;
        this.priceView = priceView;
        this.mrpView = mrpView;
        this.discountView = discountView;
        this.offerLayout = offerLayout;
        this.timerView = timerView;
    }
}
