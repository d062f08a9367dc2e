/*
 * Gives an address row's adapter the row's views once a subclass has inflated them: three texts
 * for name, address and mobile, the select radio with the layout around it, and the edit and
 * delete controls. Each is final and set only in the constructor, which passes the binding
 * component, root and local field count up to ViewDataBinding.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/** One address row: name, address, mobile, the select radio and the edit and delete controls. */
public abstract class AddressRowBinding extends ViewDataBinding {

    public final TextView nameText;
    public final TextView addressText;
    public final TextView mobileText;
    public final RadioButton selectRadio;
    public final LinearLayout selectLayout;
    public final ImageView editButton;
    public final LinearLayout deleteButton;

    protected AddressRowBinding(Object bindingComponent, View root, int localFieldCount,
            TextView nameText,
            TextView addressText,
            TextView mobileText,
            RadioButton selectRadio,
            LinearLayout selectLayout,
            ImageView editButton,
            LinearLayout deleteButton) {
        super(bindingComponent, root, localFieldCount);
        this.nameText = nameText;
        this.addressText = addressText;
        this.mobileText = mobileText;
        this.selectRadio = selectRadio;
        this.selectLayout = selectLayout;
        this.editButton = editButton;
        this.deleteButton = deleteButton;
    }
}
