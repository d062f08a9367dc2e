/*
 * Gives typed access to the three views of one 4D case tile: the tile container, its image and its
 * title. Being abstract, it is filled by a subclass that passes the views of the inflated layout
 * to the protected constructor.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/layout_adp_4d_case.xml: one 4D case tile.
 */
public abstract class CaseLayoutBinding extends ViewDataBinding {

    public final LinearLayout caseItem;
    public final ImageView caseImage;
    public final TextView caseTitle;

    protected CaseLayoutBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, LinearLayout caseItem, ImageView caseImage, TextView caseTitle) {
        super(bindingComponent, root, localFieldCount);
        this.caseItem = caseItem;
        this.caseImage = caseImage;
        this.caseTitle = caseTitle;
    }
}
