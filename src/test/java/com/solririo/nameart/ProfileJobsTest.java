/*
 * Checks the profile screens under Robolectric against a local ShopServer that each test starts
 * and stops. Each test runs the splash, logs in through Login, and follows the dashboard's profile
 * icon to the screen under test. Each screen is built from the intent the previous screen started,
 * so a click must happen before the next screen is built from Login.startedScreen or
 * AppRun.nextStartedActivity. Results are checked in two places: the server's stored account, and
 * the device state held in AppPreferences and SessionManager. ActivityProfileDetails.mobileChanged
 * is static, so its value would carry from one test to the next; it is cleared before each test.
 */
package com.solririo.nameart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.solririo.nameart.Activity.CartWishlist.CartActivity;
import com.solririo.nameart.Activity.CartWishlist.WishlistActivity;
import com.solririo.nameart.Activity.DashboardAndLogin.DashboardActivity;
import com.solririo.nameart.Activity.DashboardAndLogin.SplashActivity;
import com.solririo.nameart.Activity.Orderd.OrderListActivity;
import com.solririo.nameart.Activity.Others.ContactUS;
import com.solririo.nameart.Activity.Others.ScannerActivity;
import com.solririo.nameart.Activity.UserProfile.ActivityProfile;
import com.solririo.nameart.Activity.UserProfile.ActivityProfileDetails;
import com.solririo.nameart.Activity.UserProfile.ActivitySelectAddress;
import com.solririo.nameart.Activity.VerificationScreens.ActivityVerifyMobile;
import com.solririo.nameart.Activity.VerificationScreens.ActivityVerifyOtp;
import com.solririo.nameart.Activity.Wallet.ActivityWalletMain;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;
import unnamed.AppPreferences;
import unnamed.SessionManager;

/** The profile jobs: the profile menu, logout, editing the profile, changing the mobile. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {

    /**
     * MOBILE is the number used to log in. NEW_MOBILE is the number the change-mobile test moves
     * to, and its OTP is read from the server by that number.
     */
    private static final String MOBILE = "9876543210";
    private static final String NEW_MOBILE = "9123456789";

    /**
     * A new server is made for every test and stopped afterwards, so the fixed DEFAULT_PORT is
     * free when the next test starts.
     */
    private ShopServer server;
    /**
     * This is the same application the activities run in, so the AppPreferences and SessionManager
     * built from it read what the screens wrote.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void startServer() throws Exception {
        server = new ShopServer();
        // The app under test calls this port, so the server must be listening before any screen is
        // built.
        server.start(ShopServer.DEFAULT_PORT);
        // a fresh start of the app: no number change pending
        ActivityProfileDetails.mobileChanged = false;
    }

    @After
    public void stopServer() {
        // Stopping here frees the port even when a test fails partway.
        server.stop();
    }

    /** Starts the app, logs in and opens the profile from the dashboard's profile icon. */
    private ActivityProfile openProfile() throws Exception {
        // The splash only chooses the next screen; its started intent is reused below so the
        // dashboard gets the extras the splash put in it.
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent dashboardIntent = AppRun.nextStartedActivity();
        // Logging in between the splash and the dashboard means the session exists when the
        // dashboard is created.
        Login.logIn(server, MOBILE);
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class, dashboardIntent).setup().get();
        // The click only records a started intent; the profile is built from that intent on the
        // next line.
        dashboard.findViewById(R.id.ll_top_profile).performClick();
        return Robolectric.buildActivity(ActivityProfile.class, Login.startedScreen(ActivityProfile.class)).setup().get();
    }

    /** Opens the profile details from the profile's row. */
    private ActivityController<ActivityProfileDetails> openDetails() throws Exception {
        ActivityProfile profile = openProfile();
        // The row click records the details intent, which openDetails returns as a controller so a
        // test can drive its lifecycle.
        profile.findViewById(R.id.ll_Profile).performClick();
        return Robolectric.buildActivity(ActivityProfileDetails.class, Login.startedScreen(ActivityProfileDetails.class)).setup();
    }

    @Test
    public void profileMenuRowsOpenTheirScreens() throws Exception {
        ActivityProfile profile = openProfile();
        // The profile header shows the logged-in mobile number.
        assertEquals(MOBILE, ((TextView) profile.findViewById(R.id.tvUserDetail)).getText().toString());
        // rows and screens are parallel arrays: the row at index i must open the class at index i,
        // so a new row needs its class at the same position.
        int[] rows = {R.id.LLQrScanner, R.id.LLWishList, R.id.llWallet, R.id.LLHelp, R.id.LLCart, R.id.ll_Profile,
                R.id.ll_ChangeAddress, R.id.LLOrderList};
        Class<?>[] screens = {ScannerActivity.class, WishlistActivity.class, ActivityWalletMain.class, ContactUS.class,
                CartActivity.class, ActivityProfileDetails.class, ActivitySelectAddress.class, OrderListActivity.class};
        for (int i = 0; i < rows.length; i++) {
            profile.findViewById(rows[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // screen its own click opened.
            Intent started = shadowOf(profile).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
        }
        // Home opens nothing; it finishes the profile instead.
        profile.findViewById(R.id.LLHome).performClick();
        assertTrue(profile.isFinishing());
    }

    @Test
    public void logOutFromProfile() throws Exception {
        ActivityProfile profile = openProfile();
        // One wishlist item and one cart entry are stored so the logout can be seen clearing them.
        SessionManager store = new SessionManager(app);
        store.addToWishlist("1", "1", "1");
        store.trackAddToCart("1", "1", "1", "", "1");

        // Logout is checked straight after the click, with no waiting.
        profile.findViewById(R.id.btnLogout).performClick();

        AppPreferences session = new AppPreferences(app);
        // After logout the session is empty: no login flag, empty user id and mobile, a cart count
        // of "0", and a wishlist status of "0" for the stored product.
        assertFalse(session.isLoggedIn());
        assertEquals("", session.getUsersId());
        assertEquals("", session.getMno());
        assertEquals("0", store.getCartCount());
        assertEquals("0", store.getWishlistStatus("1"));
        assertTrue(profile.isFinishing());
    }

    @Test
    public void editProfile() throws Exception {
        ActivityProfileDetails details = openDetails().get();
        ((EditText) details.findViewById(R.id.etFullName)).setText("Meera Iyer");
        ((EditText) details.findViewById(R.id.etEmail)).setText("meera@example.com");
        // Female is the choice the server and session later record as gender 1.
        details.findViewById(R.id.ll_Female).performClick();
        // Lets the work posted by the gender click finish before the date field is tapped.
        AppRun.settle(details.getWindow().getDecorView());
        details.findViewById(R.id.tvDate).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so month 4 is shown and saved as 5, with no zero
        // padding on month or day.
        picker.updateDate(1994, 4, 20);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The date-set callback runs on the main looper, so the looper is idled before the field
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1994-5-20", ((TextView) details.findViewById(R.id.tvDate)).getText().toString());
        details.findViewById(R.id.btnUpdate).performClick();
        // The update goes over the network; waitFor polls until the screen finishes, which happens
        // once the save has gone through.
        assertNotNull(AppRun.waitFor(() -> details.isFinishing() ? true : null));

        AppPreferences session = new AppPreferences(app);
        // The stored account is looked up by the user id from the local session, which ties the
        // server record to this login.
        JsonObject user = server.accounts.user(session.getUsersId());
        assertEquals("Meera Iyer", user.get("full_name").getAsString());
        assertEquals("meera@example.com", user.get("email").getAsString());
        assertEquals("1", user.get("gender").getAsString());
        assertEquals("1994-5-20", user.get("date_of_birth").getAsString());
        // The session must hold the same name, gender and date as the server, so other screens
        // show the new values without reloading.
        assertEquals("Meera Iyer", session.getUsername());
        assertEquals(1, session.getGender());
        assertEquals("1994-5-20", session.getDob());
        assertEquals("Profile updated successfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void editProfileRefusesBadEmailAndEmptyName() throws Exception {
        ActivityProfileDetails details = openDetails().get();
        ((EditText) details.findViewById(R.id.etEmail)).setText("meera@");
        details.findViewById(R.id.btnUpdate).performClick();
        // The email check runs in the app before any request; the server's count of zero for the
        // update path proves nothing was sent.
        AlertDialog shown = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Email is invalid", ((TextView) shown.findViewById(android.R.id.message)).getText().toString());
        assertEquals(0, server.requestCount("api/prntshoppings-update-profile"));

        ((EditText) details.findViewById(R.id.etEmail)).setText("meera@example.com");
        ((EditText) details.findViewById(R.id.etFullName)).setText("");
        // With a valid email but an empty name, the name check blocks the save and shows a toast
        // instead of a dialog.
        details.findViewById(R.id.btnUpdate).performClick();
        // The toast may come after the click returns, so it is polled for.
        assertNotNull(AppRun.waitFor(() -> "Please enter your full name.".equals(ShadowToast.getTextOfLatestToast()) ? true : null));
        assertFalse(details.isFinishing());
        // The stored email is still empty, so neither attempt reached the server.
        assertEquals("", server.accounts.user(new AppPreferences(app).getUsersId()).get("email").getAsString());
    }

    @Test
    public void changeMobile() throws Exception {
        ActivityController<ActivityProfileDetails> controller = openDetails();
        ActivityProfileDetails details = controller.get();
        // The edit icon next to the number opens the mobile verification screen.
        details.findViewById(R.id.ivUpdateNo).performClick();
        ActivityVerifyMobile verify = Robolectric.buildActivity(ActivityVerifyMobile.class,
                Login.startedScreen(ActivityVerifyMobile.class)).setup().get();
        ((EditText) verify.findViewById(R.id.etMobile)).setText(NEW_MOBILE);
        verify.findViewById(R.id.tv_submit).performClick();
        Intent otpIntent = Login.startedScreen(ActivityVerifyOtp.class);
        // update_status 1 marks the OTP screen as a number change rather than a login; a missing
        // extra reads as 0.
        assertEquals(1, otpIntent.getIntExtra("update_status", 0));
        ActivityVerifyOtp otpScreen = Robolectric.buildActivity(ActivityVerifyOtp.class, otpIntent).setup().get();
        // The OTP is taken from the server's record for the new number, just as a user would read
        // it from the message.
        Login.typeOtp(otpScreen, server.accounts.lastOtp(NEW_MOBILE));
        // The OTP screen closes itself once the code is accepted.
        assertTrue(otpScreen.isFinishing());

        // Pausing and resuming the details screen stands for coming back from the OTP screen; the
        // test expects the new number to appear only then.
        controller.pause().resume();
        assertEquals(NEW_MOBILE, ((EditText) details.findViewById(R.id.etMobile)).getText().toString());
        ((EditText) details.findViewById(R.id.etFullName)).setText("Meera Iyer");
        details.findViewById(R.id.ll_Male).performClick();
        // Lets the gender click's posted work finish before the update is pressed.
        AppRun.settle(details.getWindow().getDecorView());
        details.findViewById(R.id.btnUpdate).performClick();
        assertNotNull(AppRun.waitFor(() -> details.isFinishing() ? true : null));
        String usersId = new AppPreferences(app).getUsersId();
        // The server and the session both hold the new number after the update.
        assertEquals(NEW_MOBILE, server.accounts.user(usersId).get("mobile_number").getAsString());
        assertEquals(NEW_MOBILE, new AppPreferences(app).getMno());
        // The email field was left as the session filled it: no placeholder address is saved.
        assertEquals("", server.accounts.user(usersId).get("email").getAsString());
    }

    /**
     * Two wallet entries, a credit of 100 and a debit of 30, give a balance of 70, and the list
     * shows the later debit first.
     */
    @Test
    public void walletShowsBalanceAndHistoryNewestFirst() throws Exception {
        ActivityProfile profile = openProfile();
        String usersId = new AppPreferences(app).getUsersId();
        server.accounts.addWalletEntry(usersId, "100", "credit", "QR code reward", "2026-12-01 10:00:00");
        server.accounts.addWalletEntry(usersId, "30", "debit", "Used on order 7", "2026-12-05 18:30:00");
        profile.findViewById(R.id.llWallet).performClick();
        ActivityWalletMain wallet = Robolectric.buildActivity(ActivityWalletMain.class,
                Login.startedScreen(ActivityWalletMain.class)).setup().get();
        TextView amount = wallet.findViewById(R.id.tvWalletAmount);
        // The balance comes from a server call, so the label is polled until it reads "70".
        assertNotNull(AppRun.waitFor(() -> "70".equals(amount.getText().toString()) ? true : null));
        RecyclerView rows = wallet.findViewById(R.id.rvWallet);
        // The rows are only laid out after the window settles; before that the child count would
        // not be reliable.
        AppRun.settle(wallet.getWindow().getDecorView());
        assertEquals(2, rows.getChildCount());
        assertEquals("Used on order 7", ((TextView) rows.getChildAt(0).findViewById(R.id.tvWalletEntryRemark)).getText().toString());
        // A debit row shows its amount with a leading "- ".
        assertEquals("- 30", ((TextView) rows.getChildAt(0).findViewById(R.id.tvWalletEntryAmount)).getText().toString());
        assertEquals("QR code reward", ((TextView) rows.getChildAt(1).findViewById(R.id.tvWalletEntryRemark)).getText().toString());
    }

    @Test
    public void walletWithoutEntriesShowsEmptyView() throws Exception {
        openProfile().findViewById(R.id.llWallet).performClick();
        ActivityWalletMain wallet = Robolectric.buildActivity(ActivityWalletMain.class,
                Login.startedScreen(ActivityWalletMain.class)).setup().get();
        // With no entries the empty view is shown once loading ends, the balance reads "0" and the
        // list stays hidden.
        assertNotNull(AppRun.waitFor(() -> wallet.findViewById(R.id.llWalletEmpty).isShown() ? true : null));
        assertEquals("0", ((TextView) wallet.findViewById(R.id.tvWalletAmount)).getText().toString());
        assertFalse(wallet.findViewById(R.id.rvWallet).isShown());
    }
}
