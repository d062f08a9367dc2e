package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.christophesmet.android.views.maskableframelayout.MaskableFrameLayout;
import com.yalantis.ucrop.view.UCropView;

/**
 * Binding of layout/mug_dynamic_view.xml as the code reads it: one photo slot of a mug: the photo cropped in the slot's mask, its add-photo and edit buttons.
 */
public abstract class ItemMugBinding extends ViewDataBinding {

    public final UCropView cropView;
    public final MaskableFrameLayout maskView;
    public final LinearLayout primaryClickArea;
    public final LinearLayout secondaryClickArea;
    public final FrameLayout frameLayout;

    protected ItemMugBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, UCropView cropView, MaskableFrameLayout maskView, LinearLayout primaryClickArea, LinearLayout secondaryClickArea, FrameLayout frameLayout) {
        super(bindingComponent, root, localFieldCount);
        this.cropView = cropView;
        this.maskView = maskView;
        this.primaryClickArea = primaryClickArea;
        this.secondaryClickArea = secondaryClickArea;
        this.frameLayout = frameLayout;
    }
}
