/*
 * Holds typed references to three views of the full-screen product image screen: an ImageView, a
 * RecyclerView and a ViewPager2. The views are set once in the constructor, after ViewDataBinding
 * receives the component, root and field count.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Binding of layout/activity_product_details_image.xml: full-screen product images: pager and thumbnail strip.
 */
public abstract class ProductDetailsImageBinding extends ViewDataBinding {

    public final ImageView r;
    public final RecyclerView s;
    public final ViewPager2 t;

    protected ProductDetailsImageBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView r, RecyclerView s, ViewPager2 t) {
        super(bindingComponent, root, localFieldCount);
        this.r = r;
        this.s = s;
        this.t = t;
    }
}
