/*
 * Abstract holder of one gift row's image and its four text views: name, MRP price, share price
 * and delivery text. Each is set once by the constructor.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.solririo.nameart.widget.MyTextView;

/** A gift of an order (order_gift_row_list), as the order gift adapter reads it. */
public abstract class OrderGiftRowBinding extends ViewDataBinding {

    public final ImageView giftImage;
    public final MyTextView productName;
    public final MyTextView mrpPrice;
    public final MyTextView sharePrice;
    public final MyTextView deliveryText;

    /**
     * bindingComponent is typed as Object and passed unchanged to the ViewDataBinding constructor.
     */
    protected OrderGiftRowBinding(Object bindingComponent, View root, int localFieldCount, ImageView giftImage, MyTextView productName, MyTextView mrpPrice, MyTextView sharePrice, MyTextView deliveryText) {
        super(bindingComponent, root, localFieldCount);
        this.giftImage = giftImage;
        this.productName = productName;
        this.mrpPrice = mrpPrice;
        this.sharePrice = sharePrice;
        this.deliveryText = deliveryText;
    }
}
