/*
 * Wraps activity_otp_verify for the OTP entry screen, with mapBindings filling ten slots. The
 * private constructor passes the OTP input, verify and resend texts, resend progress bar, back
 * image, change-number text, resend row, timer and mobile-number text to ActivityVerifyOtpBinding
 * in slot order 1 to 9. Only the root LinearLayout is kept here. With no variables, the dirty flag
 * is the only state, and a pass clears it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.solririo.nameart.R;
import in.aabhasjindal.otptextview.OtpTextView;

/** Binding of activity_otp_verify, the OTP screen (its code reads it as ActivityVerifyOtpBinding). */
public class ActivityOtpVerifyBinding extends ActivityVerifyOtpBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDES = null;
        // Slot numbers fix the superclass argument positions. For example, R.id.tvTimer is 8, so
        // that view arrives as bindings[8] and is passed as the eighth view argument. Swapping two
        // entries would hand the wrong view to a parameter or fail a cast.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.otp_view, 1);
        VIEWS_WITH_IDS.put(R.id.btnVerify, 2);
        VIEWS_WITH_IDS.put(R.id.tvResend, 3);
        VIEWS_WITH_IDS.put(R.id.pbResend, 4);
        VIEWS_WITH_IDS.put(R.id.ivOtpBack, 5);
        VIEWS_WITH_IDS.put(R.id.tvChangeNumber, 6);
        VIEWS_WITH_IDS.put(R.id.llResend, 7);
        VIEWS_WITH_IDS.put(R.id.tvTimer, 8);
        VIEWS_WITH_IDS.put(R.id.tvMobileNumber, 9);
    }

    public final LinearLayout rootLayout;
    public long dirtyFlags = -1L;

    public ActivityOtpVerifyBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, INCLUDES, VIEWS_WITH_IDS));
    }

    private ActivityOtpVerifyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed fields, which matches onFieldChange rejecting every change.
        super(bindingComponent, root, 0
                , (OtpTextView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (ProgressBar) bindings[4]
                , (ImageView) bindings[5]
                , (TextView) bindings[6]
                , (LinearLayout) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[9]);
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
        // The layout has no variable ids, so every set is refused and the caller sees false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
