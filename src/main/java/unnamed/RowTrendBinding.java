/*
 * Holds the two views shared by the trend banner bindings, a CardView and an ImageView. A subclass
 * constructor passes them in after it has found them in the inflated layout.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Views of a banner of the dashboard strip blocks (row_trend_layout). */
public abstract class RowTrendBinding extends ViewDataBinding {

    public final CardView trendLayout;
    public final ImageView trendImage;

    protected RowTrendBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            CardView trendLayout,
            ImageView trendImage) {
        // localFieldCount goes straight to ViewDataBinding, which sizes its tracking of observed
        // fields by this count.
        super(bindingComponent, root, localFieldCount);
        this.trendLayout = trendLayout;
        this.trendImage = trendImage;
    }
}
