package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

/** The offers bottom sheet (bottom_offer_dialog): its close control and the list the offer rows go in. */
public abstract class BottomOfferBinding extends ViewDataBinding {

    public final ImageView ivClose;
    public final LinearLayout llOfferList;

    protected BottomOfferBinding(Object bindingComponent, View root, int localFieldCount, ImageView ivClose, LinearLayout llOfferList) {
        super(bindingComponent, root, localFieldCount);
        this.ivClose = ivClose;
        this.llOfferList = llOfferList;
    }
}
