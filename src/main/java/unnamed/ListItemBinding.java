/*
 * Holds direct references to the views of one list item as public final fields, set once when a
 * data-binding subclass constructs it.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract, so instances come only from a concrete subclass that supplies the views.
 */
public abstract class ListItemBinding extends ViewDataBinding {
    public final android.widget.LinearLayout dategalter;
    public final android.widget.TextView datetext;
    public final android.widget.ImageView imageView7;
    public final androidx.recyclerview.widget.RecyclerView recycllllle;
    public final com.solririo.nameart.widget.MyTextView textview1;
    public final com.solririo.nameart.widget.MyTextView textview12;

    public ListItemBinding(Object bindingComponent, View root, int localFieldCount,
                           android.widget.LinearLayout dategalter,
                           android.widget.TextView datetext,
                           android.widget.ImageView imageView7,
                           android.widget.RelativeLayout place,
                           androidx.recyclerview.widget.RecyclerView recycllllle,
                           com.solririo.nameart.widget.MyTextView textview1,
                           com.solririo.nameart.widget.MyTextView textview12,
                           android.view.View view) {
        // ViewDataBinding gets the binding component, root view and observable local field count
        // first, and the view references are stored after that.
        super(bindingComponent, root, localFieldCount);
        this.dategalter = dategalter;
        this.datetext = datetext;
        this.imageView7 = imageView7;
        this.recycllllle = recycllllle;
        this.textview1 = textview1;
        this.textview12 = textview12;
    }
}
