/*
 * Holds the reviews screen's views once a subclass has inflated them: a layout for the rating
 * breakdown and a RecyclerView for the review list, both final and set once in the constructor.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of layout/activity_all_reviewsand_image.xml as the code reads it: the rating breakdown over a list.
 */
public abstract class AllReviewsBinding extends ViewDataBinding {

    public final LinearLayout ratingLayout;
    public final RecyclerView recyclerView;

    protected AllReviewsBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, LinearLayout ratingLayout, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.ratingLayout = ratingLayout;
        this.recyclerView = recyclerView;
    }
}
