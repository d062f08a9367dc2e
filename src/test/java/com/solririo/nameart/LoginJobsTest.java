/*
 * Drives each login path of the app under Robolectric against a fresh local ShopServer per test,
 * checking both the session the app stores in AppPreferences and the accounts the server records.
 * Mobile login runs through the Login helper: the dialog's request makes the server issue an OTP,
 * which the test reads back from server.accounts and types into the OTP screen. Google sign-in
 * works by giving the dialog a client that reports itself connected and answering its sign-in
 * request with an account. Facebook's profile request is answered by the GraphMeAnswer shadow from
 * a static field that the test sets. Screens after the first are built from the intents the app
 * started, so their extras are the app's own.
 */
package com.solririo.nameart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.CheckBox;
import android.widget.EditText;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.GraphRequest;
import com.facebook.GraphRequestAsyncTask;
import com.facebook.GraphResponse;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.gson.JsonObject;
import com.solririo.nameart.Activity.DashboardAndLogin.DashboardActivity;
import com.solririo.nameart.Activity.DashboardAndLogin.LoginDialogActivity;
import com.solririo.nameart.Activity.DashboardAndLogin.SplashActivity;
import com.solririo.nameart.Activity.Others.PrivacyPolicyActivity;
import com.solririo.nameart.Activity.UserProfile.ActivityProfile;
import com.solririo.nameart.Activity.VerificationScreens.ActivityVerifyMobile;
import com.solririo.nameart.Activity.VerificationScreens.ActivityVerifyOtp;

import androidx.fragment.app.FragmentActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.lang.reflect.Constructor;
import java.net.HttpURLConnection;
import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import shopserver.ShopServer;
import unnamed.AppPreferences;

/** The login jobs: mobile and OTP, Google, Facebook, the policy links, verifying a mobile, the OTP screen. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    /**
     * A ten-digit number; the refusal test cuts it to its first five digits to get a short one.
     */
    private static final String MOBILE = "9876543210";

    private ShopServer server;
    /**
     * The application whose preferences hold the session that each test checks.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void startServer() throws Exception {
        server = new ShopServer();
        // A new server per test, so every test starts with no accounts and no issued codes.
        server.start(ShopServer.DEFAULT_PORT);
    }

    @After
    public void stopServer() {
        // Frees the port for the next test, and runs even when a test fails.
        server.stop();
    }

    @Test
    public void logInWithMobileAndOtp() throws Exception {
        DashboardActivity dashboard = AppRun.openDashboard();
        dashboard.findViewById(R.id.ll_top_profile).performClick();
        // Tapping the profile while logged out asks for login with request code 100; the dialog
        // later finishes with that same value as its result code.
        ShadowActivity.IntentForResult asked = shadowOf(dashboard).getNextStartedActivityForResult();
        assertEquals(100, asked.requestCode);
        assertEquals(LoginDialogActivity.class.getName(), asked.intent.getComponent().getClassName());

        LoginDialogActivity dialog = Robolectric.buildActivity(LoginDialogActivity.class, asked.intent).setup().get();
        ActivityVerifyOtp otpScreen = Login.askOtp(dialog, MOBILE);
        // The code is the last one the server issued for this mobile, so it is the valid one.
        Login.typeOtp(otpScreen, server.accounts.lastOtp(MOBILE));
        // The OTP screen finishing marks that the code was accepted and the login call came back.
        assertNotNull(AppRun.waitFor(() -> otpScreen.isFinishing() ? true : null));

        String usersId = server.accounts.userIdOfMobile(MOBILE);
        AppPreferences session = new AppPreferences(app);
        assertTrue(session.isLoggedIn());
        // The session holds the server's user id for this mobile, and the mobile itself.
        assertEquals(usersId, session.getUsersId());
        assertEquals(MOBILE, session.getMno());
        // The dialog finishes with result 100 and a message intent for the screen that asked.
        assertEquals(100, shadowOf(dialog).getResultCode());
        Intent result = shadowOf(dialog).getResultIntent();
        assertEquals("Registered successfully", result.getStringExtra("msg"));

        // Handing that result back to the dashboard makes the same profile tap open the profile
        // screen instead of login.
        shadowOf(dashboard).receiveResult(asked.intent, 100, result);
        dashboard.findViewById(R.id.ll_top_profile).performClick();
        assertEquals(ActivityProfile.class.getName(), AppRun.nextStartedActivity().getComponent().getClassName());
    }
    /** The login dialog as a screen asking for login opens it, with the config the splash stored. */
    private LoginDialogActivity openLoginDialog() throws Exception {
        // The splash stores the config the dialog needs; its started screen is taken off so later
        // reads see only what the test causes.
        Robolectric.buildActivity(SplashActivity.class).setup();
        AppRun.nextStartedActivity();
        return Robolectric.buildActivity(LoginDialogActivity.class, new Intent(app, LoginDialogActivity.class)).setup().get();
    }

    @Test
    public void mobileLoginRefusesShortMobileUntickedPrivacyAndWrongCode() throws Exception {
        LoginDialogActivity dialog = openLoginDialog();
        ((EditText) dialog.findViewById(R.id.editTextMobileNo)).setText(MOBILE);
        dialog.findViewById(R.id.loginL).performClick();
        // Privacy is checked before the number: a valid mobile with the box unticked is refused
        // first.
        assertEquals("Please agree with our privacy policy", ShadowToast.getTextOfLatestToast());

        ((CheckBox) dialog.findViewById(R.id.cbPrivacy)).setChecked(true);
        ((EditText) dialog.findViewById(R.id.editTextMobileNo)).setText("98765");
        dialog.findViewById(R.id.loginL).performClick();
        // A five-digit number is refused on the device, and the server's OTP endpoint got no
        // request.
        assertEquals("Enter Valid Mobile Number.", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.requestCount("api/otp-send-resend-new-prnt"));

        ActivityVerifyOtp otpScreen = Login.askOtp(dialog, MOBILE);
        String code = server.accounts.lastOtp(MOBILE);
        // Picks a wrong code that surely differs from the real one: 1111 if the real code is 0000,
        // else 0000.
        Login.typeOtp(otpScreen, code.equals("0000") ? "1111" : "0000");
        assertEquals("Please Enter Valid OTP", ShadowToast.getTextOfLatestToast());
        // Runs any work posted to the main thread; even so, the login endpoint got no call, no
        // session is stored and the screen stays open.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, server.requestCount("api/login-new-data_v8-test"));
        assertFalse(new AppPreferences(app).isLoggedIn());
        assertFalse(otpScreen.isFinishing());
    }

    @Test
    public void logInWithGoogle() throws Exception {
        LoginDialogActivity dialog = openLoginDialog();
        signInWithGoogle(dialog);
        assertNotNull(AppRun.waitFor(() -> dialog.isFinishing() ? true : null));

        AppPreferences session = new AppPreferences(app);
        JsonObject user = server.accounts.user(session.getUsersId());
        // The server keyed the new account by the Google id; name, email and login type come back
        // into the session.
        assertEquals("g-1001", user.get("social_media_id").getAsString());
        assertEquals("Asha Rao", session.getUsername());
        assertEquals("asha@example.com", session.getUserEmail());
        assertEquals("Google", session.getLoginType());
        assertEquals(100, shadowOf(dialog).getResultCode());
    }

    /** Ticks the privacy box and signs in with Google: the account Google's sign-in activity hands back. */
    private void signInWithGoogle(LoginDialogActivity dialog) throws Exception {
        // Swaps the dialog's Play services client for one that reports itself connected, so the
        // tap goes on to start the sign-in activity.
        dialog.googleApiClient = new ConnectedGoogleClient();
        ((CheckBox) dialog.findViewById(R.id.cbPrivacy)).setChecked(true);
        dialog.findViewById(R.id.llGoogle).performClick();
        ShadowActivity.IntentForResult signIn = shadowOf(dialog).getNextStartedActivityForResult();
        // Request code 101 is the one the dialog starts the sign-in activity with.
        assertEquals(101, signIn.requestCode);
        // Builds the account from a JSON form holding its id, email and display name.
        GoogleSignInAccount account = GoogleSignInAccount.zaa("{\"id\":\"g-1001\",\"email\":\"asha@example.com\","
                + "\"displayName\":\"Asha Rao\",\"expirationTime\":\"4102444800\",\"grantedScopes\":[],"
                + "\"obfuscatedIdentifier\":\"g-1001\"}");
        // Answers with RESULT_OK and the account under the googleSignInAccount extra, the key the
        // library's result reader looks for.
        shadowOf(dialog).receiveResult(signIn.intent, Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount", account));
    }

    @Test
    @Config(shadows = LoginJobsTest.GraphMeAnswer.class, instrumentedPackages = "com.facebook")
    public void logInWithFacebook() throws Exception {
        LoginDialogActivity dialog = openLoginDialog();
        // Facebook's login has handed the app its token; its Graph "me" answer is handed in below.
        AccessToken.setCurrentAccessToken(new AccessToken("fb-token", app.getString(R.string.facebook_app_id), "fb-2002",
                Arrays.asList("email", "public_profile"), null, null, AccessTokenSource.WEB_VIEW, null, null, null));
        // The profile the Graph request will return; the id matches the token's user id.
        GraphMeAnswer.me = new JSONObject("{\"id\":\"fb-2002\",\"name\":\"Ravi Kumar\",\"email\":\"ravi@example.com\"}");
        ((CheckBox) dialog.findViewById(R.id.cbPrivacy)).setChecked(true);
        dialog.findViewById(R.id.llFacebook).performClick();
        assertNotNull(AppRun.waitFor(() -> dialog.isFinishing() ? true : null));

        AppPreferences session = new AppPreferences(app);
        JsonObject user = server.accounts.user(session.getUsersId());
        assertEquals("fb-2002", user.get("social_media_id").getAsString());
        // The server stored both the Facebook id and the login type on the account.
        assertEquals("Facebook", user.get("social_media_type").getAsString());
        assertEquals("Ravi Kumar", session.getUsername());
        assertEquals("ravi@example.com", session.getUserEmail());
        assertEquals(100, shadowOf(dialog).getResultCode());
        // No Facebook token is left current once the login is done.
        assertNull(AccessToken.getCurrentAccessToken());
    }

    /** Facebook's Graph service: a "me" request is answered with the profile a test set, as the service would. */
    @Implements(GraphRequest.class)
    public static class GraphMeAnswer {
        /**
         * Static because Robolectric creates the shadow instance itself; a test must set it before
         * the request runs, or toString below throws on null.
         */
        static JSONObject me;

        @RealObject
        private GraphRequest request;

        @Implementation
        protected GraphRequestAsyncTask executeAsync() throws ReflectiveOperationException {
            // GraphResponse's constructor is not public, so it is reached by reflection and made
            // accessible.
            Constructor<GraphResponse> answer = GraphResponse.class.getDeclaredConstructor(GraphRequest.class,
                    HttpURLConnection.class, String.class, JSONObject.class);
            answer.setAccessible(true);
            // The response carries me both as raw text and as a JSON object, with no connection,
            // and the callback runs at once before executeAsync returns.
            request.getCallback().onCompleted(answer.newInstance(request, null, me.toString(), me));
            // No task is made; the callback has already run.
            return null;
        }
    }

    @Test
    public void policyLinksOpenTheirPages() throws Exception {
        LoginDialogActivity dialog = openLoginDialog();
        // The three arrays run in parallel: link i opens a page titled titles[i] whose URL ends
        // with pages[i].
        int[] links = {R.id.txtPrivacy, R.id.txtCancellation, R.id.txtTerm};
        String[] titles = {"Privacy Policy", "Refund & Cancellation Policy", "Terms & Conditions"};
        String[] pages = {"privacy-policy", "refund-and-cancellation-policy", "terms-and-conditions"};
        for (int i = 0; i < links.length; i++) {
            dialog.findViewById(links[i]).performClick();
            // Each link starts one screen, which is read off before the next click.
            Intent page = AppRun.nextStartedActivity();
            PrivacyPolicyActivity screen = Robolectric.buildActivity(PrivacyPolicyActivity.class, page).setup().get();
            assertEquals(titles[i], ((TextView) screen.findViewById(R.id.tvTitle)).getText().toString());
            // Only the end of the path is checked, so the host does not matter.
            assertTrue(shadowOf((WebView) screen.findViewById(R.id.webView)).getLastLoadedUrl().endsWith("/" + pages[i]));
        }
    }

    @Test
    public void verifyMobileAfterSocialLogin() throws Exception {
        DashboardActivity dashboard = AppRun.openDashboard();
        dashboard.findViewById(R.id.ll_top_profile).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(dashboard).getNextStartedActivityForResult();
        LoginDialogActivity dialog = Robolectric.buildActivity(LoginDialogActivity.class, asked.intent).setup().get();
        // Runs a Google login from the dashboard's own request, so its result can be handed back
        // below.
        signInWithGoogle(dialog);
        assertNotNull(AppRun.waitFor(() -> dialog.isFinishing() ? true : null));
        String usersId = new AppPreferences(app).getUsersId();

        // Handing the dialog's result to the dashboard makes it ask for a mobile next.
        shadowOf(dashboard).receiveResult(asked.intent, shadowOf(dialog).getResultCode(), shadowOf(dialog).getResultIntent());
        // startedScreen passes over any other screens started before the one wanted.
        Intent verify = Login.startedScreen(ActivityVerifyMobile.class);
        ActivityVerifyMobile verifyScreen = Robolectric.buildActivity(ActivityVerifyMobile.class, verify).setup().get();
        ((EditText) verifyScreen.findViewById(R.id.etMobile)).setText(MOBILE);
        verifyScreen.findViewById(R.id.tv_submit).performClick();
        ActivityVerifyOtp otpScreen = Robolectric.buildActivity(ActivityVerifyOtp.class,
                Login.startedScreen(ActivityVerifyOtp.class)).setup().get();
        Login.typeOtp(otpScreen, server.accounts.lastOtp(MOBILE));
        assertNotNull(AppRun.waitFor(() -> otpScreen.isFinishing() ? true : null));

        // The mobile is added to the Google user: the same user id on the server, and the session
        // keeps login type Google.
        assertEquals(MOBILE, new AppPreferences(app).getMno());
        assertEquals(usersId, server.accounts.userIdOfMobile(MOBILE));
        assertEquals("Google", new AppPreferences(app).getLoginType());
    }

    @Test
    public void otpScreenResendsAfterCountdownAndChangesNumber() throws Exception {
        LoginDialogActivity dialog = openLoginDialog();
        ActivityVerifyOtp otpScreen = Login.askOtp(dialog, MOBILE);
        String first = server.accounts.lastOtp(MOBILE);
        View resend = otpScreen.findViewById(R.id.llResend);
        // The resend row stays hidden while the countdown runs; idling the main looper for 31
        // seconds lets it finish.
        assertFalse(resend.isShown());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertTrue(resend.isShown());

        otpScreen.findViewById(R.id.tvResend).performClick();
        Intent again = Login.startedScreen(ActivityVerifyOtp.class);
        // Resend starts a new OTP screen and finishes this one, and the server has issued a second
        // code.
        assertTrue(otpScreen.isFinishing());
        String second = server.accounts.lastOtp(MOBILE);
        ActivityVerifyOtp secondScreen = Robolectric.buildActivity(ActivityVerifyOtp.class, again).setup().get();
        Login.typeOtp(secondScreen, first);
        // The first code is refused on the new screen, and no session is stored.
        assertEquals("Please Enter Valid OTP", ShadowToast.getTextOfLatestToast());
        assertFalse(new AppPreferences(app).isLoggedIn());

        secondScreen.findViewById(R.id.tvChangeNumber).performClick();
        Intent change = Login.startedScreen(ActivityVerifyMobile.class);
        // Change number opens the mobile screen with the current number in the mobile_number
        // extra, and finishes the OTP screen.
        assertEquals(MOBILE, change.getStringExtra("mobile_number"));
        assertTrue(secondScreen.isFinishing());

        // A fresh screen built from the same resend intent accepts the second code, and the login
        // completes.
        ActivityVerifyOtp thirdScreen = Robolectric.buildActivity(ActivityVerifyOtp.class, again).setup().get();
        Login.typeOtp(thirdScreen, second);
        assertNotNull(AppRun.waitFor(() -> new AppPreferences(app).isLoggedIn() ? true : null));
    }

    /**
     * Play services' client as a device that has them gives it, connected (this host has no Play
     * services to connect to): the calls it is asked to run are taken and not answered.
     */
    private final class ConnectedGoogleClient extends GoogleApiClient {
        /**
         * Hands back the call it was given without running it, so no result ever arrives for it.
         */
        @Override public <A extends Api.AnyClient, T extends BaseImplementation.ApiMethodImpl<? extends Result, A>> T execute(T call) { return call; }
        @Override public Context getContext() { return app; }
        @Override public Looper getLooper() { return Looper.getMainLooper(); }
        /**
         * Every connection query reports connected and success, so any check the dialog makes on
         * the client passes.
         */
        @Override public boolean hasConnectedApi(Api<?> api) { return true; }
        @Override public ConnectionResult getConnectionResult(Api<?> api) { return ConnectionResult.RESULT_SUCCESS; }
        @Override public void connect() { }
        @Override public ConnectionResult blockingConnect() { return ConnectionResult.RESULT_SUCCESS; }
        @Override public ConnectionResult blockingConnect(long time, TimeUnit unit) { return ConnectionResult.RESULT_SUCCESS; }
        @Override public void disconnect() { }
        @Override public void reconnect() { }
        @Override public PendingResult<Status> clearDefaultAccountAndReconnect() { return null; }
        @Override public void stopAutoManage(FragmentActivity activity) { }
        /**
         * Always connected and never connecting, so nothing waits for a connection.
         */
        @Override public boolean isConnected() { return true; }
        @Override public boolean isConnecting() { return false; }
        @Override public void registerConnectionCallbacks(ConnectionCallbacks callbacks) { }
        @Override public boolean isConnectionCallbacksRegistered(ConnectionCallbacks callbacks) { return false; }
        @Override public void unregisterConnectionCallbacks(ConnectionCallbacks callbacks) { }
        @Override public void registerConnectionFailedListener(OnConnectionFailedListener listener) { }
        @Override public boolean isConnectionFailedListenerRegistered(OnConnectionFailedListener listener) { return false; }
        @Override public void unregisterConnectionFailedListener(OnConnectionFailedListener listener) { }
        @Override public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) { }
    }
}
