/*
 * Abstract holder of the dialog's loader layout, stored twice so that callers can read it under
 * either field name.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** The sliding panel that app_bar_main includes (mobile_selation_twolayer_dailog). */
public abstract class MobileSelectionDialogBinding extends ViewDataBinding {

    public final RelativeLayout loaderLayout;
    /** loaderLayout under the short name DashboardActivity reads. */
    public final RelativeLayout r;

    protected MobileSelectionDialogBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            RelativeLayout loaderLayout) {
        super(bindingComponent, root, localFieldCount);
        this.loaderLayout = loaderLayout;
        // Both final fields hold the same view object, so a change made through one is seen
        // through the other.
        this.r = loaderLayout;
    }
}
