/*
 * Carries typed references to the OTP verification screen's views for a concrete subclass, which
 * passes each one in through the protected constructor. The class adds no binding logic of its own
 * and forwards the binding component, root view and local field count straight to ViewDataBinding.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import in.aabhasjindal.otptextview.OtpTextView;

/** The OTP screen's views: the code entry, verify, the resend countdown, back and change number. */
public abstract class ActivityVerifyOtpBinding extends ViewDataBinding {

    public final OtpTextView otpView;
    public final TextView verifyButton;
    public final TextView resendButton;
    public final ProgressBar loadingView;
    public final ImageView backButton;
    public final TextView changeNumber;
    public final LinearLayout resendContainer;
    public final TextView timerText;
    public final TextView mobileNumberText;

    /**
     * The nine views arrive in a fixed order that a subclass must follow. Several share the
     * TextView type, so a swapped argument would still compile but wire the wrong view into a
     * field.
     */
    protected ActivityVerifyOtpBinding(Object bindingComponent, View root, int localFieldCount,
            OtpTextView otpView,
            TextView verifyButton,
            TextView resendButton,
            ProgressBar loadingView,
            ImageView backButton,
            TextView changeNumber,
            LinearLayout resendContainer,
            TextView timerText,
            TextView mobileNumberText) {
        super(bindingComponent, root, localFieldCount);
        this.otpView = otpView;
        this.verifyButton = verifyButton;
        this.resendButton = resendButton;
        this.loadingView = loadingView;
        this.backButton = backButton;
        this.changeNumber = changeNumber;
        this.resendContainer = resendContainer;
        this.timerText = timerText;
        this.mobileNumberText = mobileNumberText;
    }
}
