/*
 * Holds the views of one order-list row as final fields, each set once by the protected
 * constructor after the base ViewDataBinding is set up with the row's root view. A concrete
 * subclass must supply every view, and code that fills a row reads them straight from these
 * fields.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.solririo.nameart.widget.MyTextView;

/** A row of the order list (row_order_list_layout), as the order list adapter reads it. */
public abstract class OrderRowBinding extends ViewDataBinding {

    public final MyTextView orderIdText;
    public final MyTextView orderDateText;
    public final ImageView statusIcon;
    public final MyTextView statusText;
    public final MyTextView deliveryDateText;
    public final MyTextView trackOrderButton;
    public final MyTextView orderDetailsButton;
    public final MyTextView contactUsButton;
    /**
     * A plain View rather than a text view, placed beside the cancel button so the two can be
     * shown or hidden together.
     */
    public final View cancelSeparator;
    public final MyTextView cancelButton;

    /**
     * Java requires the super call first, so the base binding owns the root view before any field
     * is set; the fields are final and cannot be replaced afterwards.
     */
    protected OrderRowBinding(Object bindingComponent, View root, int localFieldCount, MyTextView orderIdText, MyTextView orderDateText, ImageView statusIcon, MyTextView statusText, MyTextView deliveryDateText, MyTextView trackOrderButton, MyTextView orderDetailsButton, MyTextView contactUsButton, View cancelSeparator, MyTextView cancelButton) {
        super(bindingComponent, root, localFieldCount);
        this.orderIdText = orderIdText;
        this.orderDateText = orderDateText;
        this.statusIcon = statusIcon;
        this.statusText = statusText;
        this.deliveryDateText = deliveryDateText;
        this.trackOrderButton = trackOrderButton;
        this.orderDetailsButton = orderDetailsButton;
        this.contactUsButton = contactUsButton;
        this.cancelSeparator = cancelSeparator;
        this.cancelButton = cancelButton;
    }
}
