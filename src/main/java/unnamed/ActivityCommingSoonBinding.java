/*
 * Abstract holder of the coming-soon screen's back image and list. A concrete subclass maps the
 * two views and passes them to this constructor in order.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of layout/activity_coomingsoon.xml as the code reads it: the coming-soon banner list.
 */
public abstract class ActivityCommingSoonBinding extends ViewDataBinding {

    public final ImageView imBack;
    public final RecyclerView recyclerView;

    /**
     * localFieldCount goes to ViewDataBinding, and both views are positional.
     */
    protected ActivityCommingSoonBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView imBack, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.imBack = imBack;
        this.recyclerView = recyclerView;
    }
}
