/*
 * Gives typed access to the three views of one 4D case view tile: its container, its image and its
 * name text. Being abstract, it is filled by a subclass that passes the views of the inflated
 * layout to the protected constructor.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/layout_adp_4d_case_view.xml: one 4D case view tile.
 */
public abstract class CaseItemBinding extends ViewDataBinding {

    public final LinearLayout caseContainer;
    public final ImageView caseImage;
    public final TextView caseName;

    protected CaseItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, LinearLayout caseContainer, ImageView caseImage, TextView caseName) {
        super(bindingComponent, root, localFieldCount);
        this.caseContainer = caseContainer;
        this.caseImage = caseImage;
        this.caseName = caseName;
    }
}
