package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/** The cart's first, empty screen (demo_time) shown while the cart loads. */
public abstract class DemoBinding extends ViewDataBinding {

    public final LinearLayout loadingLayout;

    /** The shimmer placeholder the product details screen runs while it loads. */
    public final ShimmerFrameLayout shimmerLayout;

    protected DemoBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout loadingLayout, ShimmerFrameLayout shimmerLayout) {
        super(bindingComponent, root, localFieldCount);
        this.loadingLayout = loadingLayout;
        this.shimmerLayout = shimmerLayout;
    }
}
