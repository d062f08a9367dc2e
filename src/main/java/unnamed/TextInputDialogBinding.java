/*
 * Holds the name-input dialog's text field, confirm and cancel buttons and font list. A concrete
 * subclass finds these views in the inflated layout and passes them to the protected constructor,
 * which stores them after giving localFieldCount to ViewDataBinding.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of layout/dialog_4dname_case_input.xml as the code reads it: the name input with the font choices.
 */
public abstract class TextInputDialogBinding extends ViewDataBinding {

    public final EditText inputField;
    public final Button confirmButton;
    public final Button cancelButton;
    public final RecyclerView fontRecycler;

    protected TextInputDialogBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, EditText inputField, Button confirmButton, Button cancelButton, RecyclerView fontRecycler) {
        super(bindingComponent, root, localFieldCount);
        this.inputField = inputField;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.fontRecycler = fontRecycler;
    }
}
