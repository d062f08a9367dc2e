package com.solririo.nameart;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import com.solririo.nameart.Activity.DashboardAndLogin.LoginDialogActivity;
import com.solririo.nameart.Activity.DashboardAndLogin.SplashActivity;
import com.solririo.nameart.Activity.VerificationScreens.ActivityVerifyOtp;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import shopserver.ShopServer;
import unnamed.AdHelper;
import unnamed.AppPreferences;
import unnamed.AppUtils;

/** Logs a user in through the app's own path, for the tests of screens that need a logged-in user. */
final class Login {

    private Login() {
    }

    /**
     * Runs the splash first when the app holds no config yet (its started dashboard is taken off the
     * started activities), then opens the login dialog as a screen asking for login would, types the
     * mobile, ticks the privacy box, opens the OTP screen with the extras the app put and types the
     * code the server made. The app's session is then stored (the user is new or found by mobile).
     */
    static void logIn(ShopServer server, String mobile) throws InterruptedException {
        Context app = RuntimeEnvironment.getApplication();
        if (AppUtils.getConfigUrl(app, AdHelper.LINK_OTP) == null) {
            Robolectric.buildActivity(SplashActivity.class).setup();
            AppRun.nextStartedActivity();
        }
        LoginDialogActivity dialog = Robolectric.buildActivity(LoginDialogActivity.class,
                new Intent(app, LoginDialogActivity.class)).setup().get();
        ActivityVerifyOtp otpScreen = askOtp(dialog, mobile);
        typeOtp(otpScreen, server.accounts.lastOtp(mobile));
        if (AppRun.waitFor(() -> new AppPreferences(app).isLoggedIn() ? true : null) == null) {
            throw new AssertionError("login of " + mobile + " did not finish");
        }
    }

    /** Types the mobile into the login dialog, ticks the privacy box, logs in and opens the OTP screen the app starts. */
    static ActivityVerifyOtp askOtp(LoginDialogActivity dialog, String mobile) throws InterruptedException {
        ((EditText) dialog.findViewById(R.id.editTextMobileNo)).setText(mobile);
        ((CheckBox) dialog.findViewById(R.id.cbPrivacy)).setChecked(true);
        dialog.findViewById(R.id.loginL).performClick();
        Intent otpIntent = startedScreen(ActivityVerifyOtp.class);
        if (otpIntent == null) {
            throw new AssertionError("no OTP screen for " + mobile);
        }
        return Robolectric.buildActivity(ActivityVerifyOtp.class, otpIntent).setup().get();
    }

    /** The next started activity of this class, passing over what the screens below started before; null if none comes. */
    static Intent startedScreen(Class<?> screen) throws InterruptedException {
        return AppRun.waitFor(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return next != null && next.getComponent() != null
                    && screen.getName().equals(next.getComponent().getClassName()) ? next : null;
        });
    }

    /** Types a code into the OTP screen's field. */
    static void typeOtp(ActivityVerifyOtp otpScreen, String code) {
        ViewGroup otpView = otpScreen.findViewById(R.id.otp_view);
        ((EditText) otpView.getChildAt(0)).setText(code);
    }
}
