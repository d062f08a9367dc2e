/*
 * Abstract binding for the product list screen that exposes every bound view as a final field.
 * These cover the included toolbar, the keyword and product lists, two loading indicators, and two
 * empty-state layouts, each with its own back button. The constructor hands the component, root
 * and field count to ViewDataBinding and stores the views. ProductListActivityBinding passes them
 * in from its slot array.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of layout/product_list_activity.xml: a product list with keyword chips, paging and its empty states.
 */
public abstract class ProductListBinding extends ViewDataBinding {

    /**
     * This is an included binding rather than a view, so its own views are reached through it.
     */
    public final Toolbar1Binding toolbar;
    public final LinearLayout productLayout;
    public final LinearLayout keywordLayout;
    public final RecyclerView keywordRecyclerView;
    public final RecyclerView productRecyclerView;
    /**
     * This is the pbLoadMore indicator, separate from progressBar inside progressLayout. The two
     * can be shown independently.
     */
    public final ProgressBar loadMoreProgress;
    public final LinearLayout emptyLayout;
    public final ImageView emptyImage;
    public final TextView emptyTitleText;
    public final TextView emptyMessageText;
    /**
     * In ProductListActivityBinding's id mapping, footerBackButton is btnGoBack and navBackButton
     * is btnGoBack1, next to llEmpty and llNoProduct respectively.
     */
    public final TextView footerBackButton;
    public final LinearLayout noProductLayout;
    public final TextView navBackButton;
    public final RelativeLayout progressLayout;
    public final ProgressBar progressBar;

    /**
     * Arguments follow the field order, which is also the slot order 1 to 15 that
     * ProductListActivityBinding casts.
     */
    protected ProductListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, Toolbar1Binding toolbar, LinearLayout productLayout, LinearLayout keywordLayout, RecyclerView keywordRecyclerView, RecyclerView productRecyclerView, ProgressBar loadMoreProgress, LinearLayout emptyLayout, ImageView emptyImage, TextView emptyTitleText, TextView emptyMessageText, TextView footerBackButton, LinearLayout noProductLayout, TextView navBackButton, RelativeLayout progressLayout, ProgressBar progressBar) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.productLayout = productLayout;
        this.keywordLayout = keywordLayout;
        this.keywordRecyclerView = keywordRecyclerView;
        this.productRecyclerView = productRecyclerView;
        this.loadMoreProgress = loadMoreProgress;
        this.emptyLayout = emptyLayout;
        this.emptyImage = emptyImage;
        this.emptyTitleText = emptyTitleText;
        this.emptyMessageText = emptyMessageText;
        this.footerBackButton = footerBackButton;
        this.noProductLayout = noProductLayout;
        this.navBackButton = navBackButton;
        this.progressLayout = progressLayout;
        this.progressBar = progressBar;
    }
}
