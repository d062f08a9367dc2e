package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solririo.nameart.widget.StrokeTextView;

/**
 * Binding of layout/name_case_mask_raw.xml as the code reads it: one text layer of the name case, placed over the preview.
 */
public abstract class TextMaskBinding extends ViewDataBinding {

    public final FrameLayout maskContainer;
    public final FrameLayout textLayer;
    public final StrokeTextView maskText;

    protected TextMaskBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, FrameLayout maskContainer, FrameLayout textLayer, StrokeTextView maskText) {
        super(bindingComponent, root, localFieldCount);
        this.maskContainer = maskContainer;
        this.textLayer = textLayer;
        this.maskText = maskText;
    }
}
