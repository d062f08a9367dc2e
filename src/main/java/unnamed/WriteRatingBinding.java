package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

/**
 * Binding of layout/activity_write_rating.xml as the code reads it: the review pages with their dot indicator under the header.
 */
public abstract class WriteRatingBinding extends ViewDataBinding {

    public final LinearLayout dotsLayout;
    public final ViewPager viewPager;
    public final Toolbar1Binding toolbar;

    protected WriteRatingBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, LinearLayout dotsLayout, ViewPager viewPager, Toolbar1Binding toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.dotsLayout = dotsLayout;
        this.viewPager = viewPager;
        this.toolbar = toolbar;
    }
}
