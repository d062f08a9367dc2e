/*
 * Abstract base for the coming-soon screen that keeps the included toolbar binding and two text
 * views as final fields. The subclass constructor sets them once from its mapped array, and
 * callers reach the views through these fields.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Views of the coming-soon screen (comming_soon_activity) and its toolbar. */
public abstract class CommingSoonBinding extends ViewDataBinding {

    public final ToolbarMobileCatBinding toolbar;
    public final TextView comingSoonText;
    public final TextView closeButton;

    protected CommingSoonBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            ToolbarMobileCatBinding toolbar,
            TextView comingSoonText,
            TextView closeButton) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.comingSoonText = comingSoonText;
        this.closeButton = closeButton;
    }
}
