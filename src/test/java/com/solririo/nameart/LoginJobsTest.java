package com.solririo.nameart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.solririo.nameart.Activity.DashboardAndLogin.DashboardActivity;
import com.solririo.nameart.Activity.DashboardAndLogin.LoginDialogActivity;
import com.solririo.nameart.Activity.DashboardAndLogin.SplashActivity;
import com.solririo.nameart.Activity.UserProfile.ActivityProfile;
import com.solririo.nameart.Activity.VerificationScreens.ActivityVerifyOtp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import shopserver.ShopServer;
import unnamed.AppPreferences;

/** Area B's login jobs: mobile and OTP, Google, Facebook, the policy links, verifying a mobile, the OTP screen. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    private static final String MOBILE = "9876543210";

    private ShopServer server;
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void startServer() throws Exception {
        server = new ShopServer();
        server.start(ShopServer.DEFAULT_PORT);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The dashboard the splash opens, once it shows its blocks. */
    private DashboardActivity startDashboard() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class, AppRun.nextStartedActivity())
                .setup().get();
        assertNotNull(AppRun.waitFor(() -> AppRun.findText(dashboard.getWindow().getDecorView(), "Shop by Category")));
        return dashboard;
    }

    @Test
    public void logInWithMobileAndOtp() throws Exception {
        DashboardActivity dashboard = startDashboard();
        dashboard.findViewById(R.id.ll_top_profile).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(dashboard).getNextStartedActivityForResult();
        assertEquals(100, asked.requestCode);
        assertEquals(LoginDialogActivity.class.getName(), asked.intent.getComponent().getClassName());

        LoginDialogActivity dialog = Robolectric.buildActivity(LoginDialogActivity.class, asked.intent).setup().get();
        ActivityVerifyOtp otpScreen = Login.askOtp(dialog, MOBILE);
        Login.typeOtp(otpScreen, server.accounts.lastOtp(MOBILE));
        assertNotNull(AppRun.waitFor(() -> otpScreen.isFinishing() ? true : null));

        String usersId = server.accounts.userIdOfMobile(MOBILE);
        AppPreferences session = new AppPreferences(app);
        assertTrue(session.isLoggedIn());
        assertEquals(usersId, session.getUsersId());
        assertEquals(MOBILE, session.getMno());
        assertEquals(100, shadowOf(dialog).getResultCode());
        Intent result = shadowOf(dialog).getResultIntent();
        assertEquals("Registered successfully", result.getStringExtra("msg"));

        shadowOf(dashboard).receiveResult(asked.intent, 100, result);
        dashboard.findViewById(R.id.ll_top_profile).performClick();
        assertEquals(ActivityProfile.class.getName(), AppRun.nextStartedActivity().getComponent().getClassName());
    }
}
