/*
 * Abstract holder of typed references to the 4D case screen's views. A concrete subclass maps the
 * inflated views, passes them in, and implements ViewDataBinding's abstract methods. Each field is
 * final and set once in the constructor.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of layout/activity_activity4_d_mobile_case.xml: the 4D case landing screen.
 */
public abstract class ActivityActivity4DMobileCaseBinding extends ViewDataBinding {

    public final ImageView ivBack;
    public final LinearLayout llCategories;
    public final LinearLayout llHeader;
    public final RecyclerView rvCustomCase;
    public final TextView tv;
    public final TextView tv2;
    public final TextView tvTitle;
    /**
     * Typed as a plain View, so only View methods are available on it without a cast.
     */
    public final View view;

    /**
     * Parameters are positional, so a subclass must pass the views in exactly this order.
     * localFieldCount goes to ViewDataBinding, which sizes its observed-field tracking with it.
     */
    protected ActivityActivity4DMobileCaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView ivBack, LinearLayout llCategories, LinearLayout llHeader, RecyclerView rvCustomCase, TextView tv, TextView tv2, TextView tvTitle, View view) {
        super(bindingComponent, root, localFieldCount);
        this.ivBack = ivBack;
        this.llCategories = llCategories;
        this.llHeader = llHeader;
        this.rvCustomCase = rvCustomCase;
        this.tv = tv;
        this.tv2 = tv2;
        this.tvTitle = tvTitle;
        this.view = view;
    }
}
