/*
 * Abstract holder of typed references to the mug landing screen's views. A concrete subclass maps
 * the inflated views and passes them in. One member is the binding of an included toolbar layout
 * rather than a view. Every field is final and set once in the constructor.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Binding of layout/activity_all_mug_main.xml: the mug landing screen.
 */
public abstract class ActivityAllMugMainBinding extends ViewDataBinding {

    public final LinearLayout mainLayout;
    public final LinearLayout layoutDots;
    public final FrameLayout layoutBanner;
    public final LinearLayout trendingLayout;
    public final LinearLayout mainRow;
    public final LinearLayout trendingRow;
    public final ProgressBar progressBar;
    public final RecyclerView rvKeywords;
    public final RecyclerView rvCategories;
    public final RecyclerView rvTrending;
    public final LinearLayout layoutSubCategories;
    public final NestedScrollView scrollView;
    /**
     * Holds a binding, not a view: the toolbar's own views are reached through this object's
     * fields.
     */
    public final ToolbarBinding toolbar;
    public final TextView tvCatName;
    public final TextView tvCatName1;
    /**
     * A ViewPager2, so pages come from its RecyclerView-style adapter rather than a PagerAdapter.
     */
    public final ViewPager2 viewPager;

    /**
     * All sixteen references are positional, so a subclass must pass them in exactly this order.
     * Swapping two of the same type would compile but wire the wrong views.
     */
    protected ActivityAllMugMainBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, LinearLayout mainLayout, LinearLayout layoutDots, FrameLayout layoutBanner, LinearLayout trendingLayout, LinearLayout mainRow, LinearLayout trendingRow, ProgressBar progressBar, RecyclerView rvKeywords, RecyclerView rvCategories, RecyclerView rvTrending, LinearLayout layoutSubCategories, NestedScrollView scrollView, ToolbarBinding toolbar, TextView tvCatName, TextView tvCatName1, ViewPager2 viewPager) {
        // localFieldCount goes to ViewDataBinding, which sizes its observed-field tracking with
        // it.
        super(bindingComponent, root, localFieldCount);
        this.mainLayout = mainLayout;
        this.layoutDots = layoutDots;
        this.layoutBanner = layoutBanner;
        this.trendingLayout = trendingLayout;
        this.mainRow = mainRow;
        this.trendingRow = trendingRow;
        this.progressBar = progressBar;
        this.rvKeywords = rvKeywords;
        this.rvCategories = rvCategories;
        this.rvTrending = rvTrending;
        this.layoutSubCategories = layoutSubCategories;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
        this.tvCatName = tvCatName;
        this.tvCatName1 = tvCatName1;
        this.viewPager = viewPager;
    }
}
