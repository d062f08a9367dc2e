/*
 * Base class for the FLGB cell binding, which stores the cell's five child views as public final
 * fields. A subclass such as RowFlgbLayoutBinding finds the views and passes them to this
 * constructor.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

/** Views of a cell of the dashboard FLGB block (row_flgb_layout). */
public abstract class RowFlgbBinding extends ViewDataBinding {

    public final LinearLayout clickLayout;
    public final ImageView imageView;
    public final LottieAnimationView lottieView;
    public final TextView titleView;
    public final TextView subTitleView;

    protected RowFlgbBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            LinearLayout clickLayout,
            ImageView imageView,
            LottieAnimationView lottieView,
            TextView titleView,
            TextView subTitleView) {
        // localFieldCount goes straight to ViewDataBinding; RowFlgbLayoutBinding passes 0.
        super(bindingComponent, root, localFieldCount);
        // The views arrive already cast by the subclass; this class does no lookup of its own.
        this.clickLayout = clickLayout;
        this.imageView = imageView;
        this.lottieView = lottieView;
        this.titleView = titleView;
        this.subTitleView = subTitleView;
    }
}
