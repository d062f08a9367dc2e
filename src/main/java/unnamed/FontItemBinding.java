package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/adapter_4dname_case_fonts.xml as the code reads it: one font choice, a sample text in that font.
 */
public abstract class FontItemBinding extends ViewDataBinding {

    public final LinearLayout container;
    public final TextView sampleText;

    protected FontItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, LinearLayout container, TextView sampleText) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.sampleText = sampleText;
    }
}
