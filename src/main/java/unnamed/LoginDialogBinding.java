/*
 * Holds references to the login dialog's ten views as public final fields, each set unchanged from
 * the constructor argument of the same name. It adds no behaviour. A subclass finds the views and
 * calls this constructor, and the dialog code reads the fields to wire the mobile input, the
 * privacy check box and links, and the sign-in buttons.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.facebook.login.widget.LoginButton;

/** The login dialog's views: mobile login, the privacy tick and links, and the Google and Facebook buttons. */
public abstract class LoginDialogBinding extends ViewDataBinding {

    public final CheckBox privacyCheckBox;
    public final LinearLayout privacyLayout;
    /**
     * This is the Facebook SDK's LoginButton widget, kept separately from the facebookButton
     * layout below.
     */
    public final LoginButton facebookLoginButton;
    public final LinearLayout facebookButton;
    public final LinearLayout googleButton;
    public final TextView loginButton;
    public final TextView privacyLink;
    public final TextView cancellationLink;
    public final TextView termsLink;
    public final EditText mobileInput;

    /**
     * bindingComponent is typed Object and passed unchanged to ViewDataBinding, together with
     * localFieldCount, the number of observed fields the subclass tracks.
     */
    protected LoginDialogBinding(Object bindingComponent, View root, int localFieldCount,
            CheckBox privacyCheckBox,
            LinearLayout privacyLayout,
            LoginButton facebookLoginButton,
            LinearLayout facebookButton,
            LinearLayout googleButton,
            TextView loginButton,
            TextView privacyLink,
            TextView cancellationLink,
            TextView termsLink,
            EditText mobileInput) {
        super(bindingComponent, root, localFieldCount);
        this.privacyCheckBox = privacyCheckBox;
        this.privacyLayout = privacyLayout;
        this.facebookLoginButton = facebookLoginButton;
        this.facebookButton = facebookButton;
        this.googleButton = googleButton;
        this.loginButton = loginButton;
        this.privacyLink = privacyLink;
        this.cancellationLink = cancellationLink;
        this.termsLink = termsLink;
        this.mobileInput = mobileInput;
    }
}
