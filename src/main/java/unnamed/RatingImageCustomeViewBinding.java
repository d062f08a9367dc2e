/*
 * A concrete subclass finds the header and the list in the inflated layout and passes them to this
 * constructor, which keeps them as final fields beside the state ViewDataBinding holds.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of layout/activity_rating_image_custome_view.xml as the code reads it: review images full screen under a header.
 */
public abstract class RatingImageCustomeViewBinding extends ViewDataBinding {

    public final LinearLayout headerLayout;
    public final RecyclerView recyclerView;

    /**
     * localFieldCount goes to ViewDataBinding as the number of observed fields.
     */
    protected RatingImageCustomeViewBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, LinearLayout headerLayout, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.headerLayout = headerLayout;
        this.recyclerView = recyclerView;
    }
}
