/*
 * Holds the views of the subcategory search screen: results and empty-state layouts, a progress
 * bar, the search field, the header and its buttons. It is abstract: a concrete subclass finds the
 * views in the inflated layout and passes each one to the protected constructor, which only stores
 * it, and the final fields never change afterwards.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.lapism.searchview.SearchView;
import com.solririo.nameart.widget.CustomFontTextView;

/**
 * Binding of layout/activity_serach.xml: the subcategory search screen.
 */
public abstract class SearchActivityBinding extends ViewDataBinding {

    public final LinearLayout resultsLayout;
    public final LinearLayout noDataLayout;
    public final TextView closeButton;
    public final ImageView backButton;
    public final LinearLayout brandView;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final SearchView searchView;
    public final AppBarLayout topHeader;
    public final CustomFontTextView titleText;
    public final View divider;

    protected SearchActivityBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, LinearLayout resultsLayout, LinearLayout noDataLayout, TextView closeButton, ImageView backButton, LinearLayout brandView, ProgressBar progressBar, RecyclerView recyclerView, SearchView searchView, AppBarLayout topHeader, CustomFontTextView titleText, View divider) {
        // localFieldCount goes to ViewDataBinding unchanged as the number of observable fields the
        // subclass listens to. The views below are stored exactly as given, with no null checks.
        super(bindingComponent, root, localFieldCount);
        this.resultsLayout = resultsLayout;
        this.noDataLayout = noDataLayout;
        this.closeButton = closeButton;
        this.backButton = backButton;
        this.brandView = brandView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.searchView = searchView;
        this.topHeader = topHeader;
        this.titleText = titleText;
        this.divider = divider;
    }
}
