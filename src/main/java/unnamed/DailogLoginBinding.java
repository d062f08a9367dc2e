/*
 * Data binding for the login dialog layout, passing its mapped views up to LoginDialogBinding.
 * mapBindings fills an eleven-slot array. Slot 0 is the root LinearLayout. Slots 1 to 10 come from
 * the id map and are cast, in that order, to the privacy checkbox, a LinearLayout, the Facebook
 * LoginButton, two more LinearLayouts, four text views and the mobile number field. There are no
 * variables, so a dirty flag that invalidateAll sets and executeBindings clears is the only state.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.facebook.login.widget.LoginButton;
import com.solririo.nameart.R;

/** Binding of dailog_login, the login dialog (its code reads it as LoginDialogBinding). */
public class DailogLoginBinding extends LoginDialogBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDES = null;
        VIEWS_WITH_IDS = new SparseIntArray();
        // Each id's slot number must match the cast at that index in the private constructor, from
        // the checkbox at 1 to the mobile number field at 10.
        VIEWS_WITH_IDS.put(R.id.cbPrivacy, 1);
        VIEWS_WITH_IDS.put(R.id.llPrivacy, 2);
        VIEWS_WITH_IDS.put(R.id.login_button, 3);
        VIEWS_WITH_IDS.put(R.id.llFacebook, 4);
        VIEWS_WITH_IDS.put(R.id.llGoogle, 5);
        VIEWS_WITH_IDS.put(R.id.loginL, 6);
        VIEWS_WITH_IDS.put(R.id.txtPrivacy, 7);
        VIEWS_WITH_IDS.put(R.id.txtCancellation, 8);
        VIEWS_WITH_IDS.put(R.id.txtTerm, 9);
        VIEWS_WITH_IDS.put(R.id.editTextMobileNo, 10);
    }

    public final LinearLayout rootLayout;
    public long dirtyFlags = -1L;

    public DailogLoginBinding(DataBindingComponent bindingComponent, View root) {
        // 11 is the array length: the root at slot 0 plus the ten mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, INCLUDES, VIEWS_WITH_IDS));
    }

    private DailogLoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because the layout observes no fields, which is also why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
                , (CheckBox) bindings[1]
                , (LinearLayout) bindings[2]
                , (LoginButton) bindings[3]
                , (LinearLayout) bindings[4]
                , (LinearLayout) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[9]
                , (EditText) bindings[10]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
