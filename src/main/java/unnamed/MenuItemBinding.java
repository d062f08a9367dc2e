/*
 * Data-binding holder that gives binding code direct access to a menu row's container, its left
 * and right images, and its title view.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.solririo.nameart.widget.MyTextView;

public abstract class MenuItemBinding extends ViewDataBinding {

    public final RelativeLayout container;

    public final ImageView imageLeft;

    public final ImageView imageRight;

    public final MyTextView title;

    public MenuItemBinding(Object obj, View view, int localFieldCount, ImageView imageLeft, ImageView imageRight, RelativeLayout container, MyTextView textView, MyTextView title) {
        // Passes the binding object, root view and local field count to ViewDataBinding, then
        // keeps the child views as fields.
        super(obj, view, localFieldCount);
        this.imageLeft = imageLeft;
        this.imageRight = imageRight;
        this.container = container;
        this.title = title;
    }
}
