/*
 * Holds the views of the review-image preview screen as final fields: a pager for the images, a
 * thumbnail list, and four action buttons. The protected constructor sets up the base binding with
 * the root view first, then assigns each view once.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

/**
 * Binding of layout/activity_preview_image.xml as the code reads it: the picked review images in a pager, their thumbnails and the edit buttons.
 */
public abstract class PreviewBinding extends ViewDataBinding {

    public final ViewPager viewPager;
    public final RecyclerView thumbnailRecycler;
    public final TextView saveButton;
    public final TextView cropButton;
    public final TextView deleteButton;
    public final TextView rotateButton;

    /**
     * A subclass must pass all six views; the fields are final, so they cannot be swapped later.
     */
    protected PreviewBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ViewPager viewPager, RecyclerView thumbnailRecycler, TextView saveButton, TextView cropButton, TextView deleteButton, TextView rotateButton) {
        super(bindingComponent, root, localFieldCount);
        this.viewPager = viewPager;
        this.thumbnailRecycler = thumbnailRecycler;
        this.saveButton = saveButton;
        this.cropButton = cropButton;
        this.deleteButton = deleteButton;
        this.rotateButton = rotateButton;
    }
}
