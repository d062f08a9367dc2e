/*
 * Drives the address screens through the app as a user would, then checks both the screens and the
 * server's records. Each test gets a fresh ShopServer on the default port. openAddresses runs the
 * splash, the login and the address seeding before it opens the dashboard, and fromProfile walks
 * from the dashboard to the profile and then the address list. The fields usersId, dashboard and
 * profile are set on that walk and read later, so fromProfile and statuses only work after
 * openAddresses has run. Every wait goes through AppRun.waitFor, whose supplier returns true or
 * null because only a non-null value ends the wait.
 */
package com.solririo.nameart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.solririo.nameart.Activity.DashboardAndLogin.DashboardActivity;
import com.solririo.nameart.Activity.DashboardAndLogin.SplashActivity;
import com.solririo.nameart.Activity.UserProfile.ActivityNewAddress;
import com.solririo.nameart.Activity.UserProfile.ActivityProfile;
import com.solririo.nameart.Activity.UserProfile.ActivitySelectAddress;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import shopserver.ShopServer;
import unnamed.AppPreferences;

/** The address jobs: choosing the delivery address, adding one with the pincode check, editing, deleting. */
@RunWith(RobolectricTestRunner.class)
public class AddressJobsTest {

    /**
     * The number every test logs in with; it is also the phone number of each seeded address.
     */
    private static final String MOBILE = "9876543210";

    private ShopServer server;
    private final Context app = RuntimeEnvironment.getApplication();
    private String usersId;
    private DashboardActivity dashboard;
    private ActivityProfile profile;

    @Before
    public void startServer() throws Exception {
        server = new ShopServer();
        // Each test starts its own server, so no address carries over into the next test;
        // stopServer frees the port again.
        server.start(ShopServer.DEFAULT_PORT);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Starts the app, logs in and opens the address list from the profile's row, once it shows its rows. */
    private ActivityController<ActivitySelectAddress> openAddresses(int rows) throws Exception {
        // The splash starts first so the dashboard intent it launches can be captured now and used
        // only after the addresses are seeded.
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent dashboardIntent = AppRun.nextStartedActivity();
        Login.logIn(server, MOBILE);
        // Read from the app's preferences once logIn has run; the seeding below and statuses both
        // key on it.
        usersId = new AppPreferences(app).getUsersId();
        for (int i = 0; i < rows; i++) {
            // House numbers start at 12, so with rows = 3 they are 12, 13 and 14, and the last
            // row's address begins with 14, FC Road, which chooseDeliveryAddress checks. Only the
            // first row gets pincode 560001; the rest share 411001.
            server.accounts.addAddress(usersId, i == 0 ? "Asha Rao" : "Ravi Kumar", MOBILE, "" + (12 + i),
                    i == 0 ? "MG Road" : "FC Road", i == 0 ? "560001" : "411001");
        }
        // The dashboard is built after the seeding, so the screens it leads to load every seeded
        // row from the server.
        dashboard = Robolectric.buildActivity(DashboardActivity.class, dashboardIntent).setup().get();
        return fromProfile(rows);
    }

    /** Opens the address list from the dashboard's profile icon and the profile's row, once it shows its rows. */
    private ActivityController<ActivitySelectAddress> fromProfile(int rows) throws Exception {
        // Reuses the dashboard from openAddresses. After a logout and a new login,
        // chooseDeliveryAddress calls this again to reach a fresh list.
        dashboard.findViewById(R.id.ll_top_profile).performClick();
        profile = Robolectric.buildActivity(ActivityProfile.class, Login.startedScreen(ActivityProfile.class))
                .setup().get();
        profile.findViewById(R.id.ll_ChangeAddress).performClick();
        // Each screen is built by hand from the intent the previous click started, as
        // Login.startedScreen returns it, because Robolectric does not launch started activities
        // itself.
        ActivityController<ActivitySelectAddress> list = Robolectric.buildActivity(ActivitySelectAddress.class,
                Login.startedScreen(ActivitySelectAddress.class)).setup();
        showsRows(list.get(), rows);
        return list;
    }

    /** Waits for the list to hold this many rows, the first laid out. */
    private RecyclerView showsRows(ActivitySelectAddress list, int rows) throws InterruptedException {
        RecyclerView recycler = list.findViewById(R.id.rvAddress);
        assertNotNull(AppRun.waitFor(() -> {
            // Draws frames so pending layout and item animations finish before the row count is
            // read.
            AppRun.settle(list.getWindow().getDecorView());
            // Three conditions must hold together: the adapter holds exactly rows items, at least
            // one row is laid out so callers can use getChildAt(0), and the loading dialog is gone
            // so no reload is still under way.
            return recycler.getAdapter().getItemCount() == rows && recycler.getChildCount() > 0
                    && !list.loadingDialog.isShowing() ? true : null;
        }));
        return recycler;
    }

    private static String text(View row, int id) {
        // The cast also covers EditText fields, since EditText extends TextView.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static void type(ActivityNewAddress form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    /** The status of each of the user's addresses on the server, in the order added. */
    private String statuses() {
        StringBuilder statuses = new StringBuilder();
        // Joins the status values in the server's order, so three addresses with only the last one
        // selected read 001.
        server.accounts.addresses(usersId).forEach(address -> statuses.append(address.get("status").getAsString()));
        return statuses.toString();
    }

    @Test
    public void chooseDeliveryAddress() throws Exception {
        ActivitySelectAddress list = openAddresses(3).get();
        RecyclerView rows = showsRows(list, 3);
        // with none stored in the session, the app selects the last row
        assertEquals("001", statuses());

        // Selecting the first row moves the server's selected status from the last row to the
        // first: 001 becomes 100.
        rows.getChildAt(0).findViewById(R.id.llSelect).performClick();
        showsRows(list, 3);
        assertEquals("100", statuses());
        // Deliver closes the list and writes the chosen address into the session preferences read
        // below.
        list.findViewById(R.id.tv_Deliver).performClick();
        assertTrue(list.isFinishing());
        AppPreferences session = new AppPreferences(app);
        // The session keeps the joined address text and its pincode as separate values.
        assertEquals("12, MG Road, Bengaluru - 560001, Karnataka.", session.getFullAddress());
        assertEquals("560001", session.getAddPincode());
        assertTrue(session.isCod());

        // logged out and in again, the session holds no address: the last row, posted as the default, is the one checked
        profile.findViewById(R.id.btnLogout).performClick();
        Login.logIn(server, MOBILE);
        list = fromProfile(3).get();
        rows = showsRows(list, 3);
        assertEquals("001", statuses());
        // Only laid-out rows are children of the RecyclerView, so the third row must be scrolled
        // in before the loop below can see it. Idling the looper lets the scroll's layout run.
        rows.scrollToPosition(2); // the user scrolls down to the checked row
        shadowOf(Looper.getMainLooper()).idle();
        StringBuilder checked = new StringBuilder();
        // Reads the list's own model rather than its views, so the statuses of rows off screen are
        // checked too.
        list.addresses.forEach(address -> checked.append(address.getStatus()));
        assertEquals("001", checked.toString());
        // For each row now on screen, its radio button must be checked exactly when its address
        // starts with 14, FC Road, which is the third seeded row.
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            assertEquals(text(row, R.id.tvAddress).startsWith("14, FC Road"), ((RadioButton) row.findViewById(R.id.rbSelect)).isChecked());
        }
        list.findViewById(R.id.tv_Deliver).performClick();
        assertTrue(list.isFinishing());
        // The same session object is read again after the second Deliver and now holds the third
        // row's address.
        assertEquals("14, FC Road, Pune - 411001, Maharashtra.", session.getFullAddress());
        assertEquals("411001", session.getAddPincode());
    }

    @Test
    public void addAddress() throws Exception {
        ActivityController<ActivitySelectAddress> list = openAddresses(1);
        // ll_Add starts the new-address form, which the next lines build from that intent.
        list.get().findViewById(R.id.ll_Add).performClick();
        Intent add = Login.startedScreen(ActivityNewAddress.class);
        ActivityNewAddress form = Robolectric.buildActivity(ActivityNewAddress.class, add).setup().get();
        type(form, R.id.et_Name, "Ravi Kumar");
        type(form, R.id.et_Mobile, "9988776655");
        type(form, R.id.et_HouseNo, "7");
        type(form, R.id.et_Address1, "FC Road");
        type(form, R.id.et_PinCode, "411001");
        // Typing the pincode triggers the deliverability check. The wait ends when the deliverable
        // banner shows, and by then city and state have been filled in.
        assertNotNull(AppRun.waitFor(() -> form.findViewById(R.id.llDeliverable).isShown() ? true : null));
        assertEquals("Pune", ((EditText) form.findViewById(R.id.et_City)).getText().toString());
        assertEquals("Maharashtra", ((EditText) form.findViewById(R.id.et_State)).getText().toString());

        form.findViewById(R.id.tv_Save).performClick();
        assertNotNull(AppRun.waitFor(() -> form.isFinishing() ? true : null));
        List<JsonObject> saved = server.accounts.addresses(usersId);
        // One seeded address plus one saved gives two, and the new address is second in the
        // server's order.
        assertEquals(2, saved.size());
        assertEquals("Ravi Kumar", saved.get(1).get("first_name").getAsString());
        // The saved record's ithink_address field holds the pincode typed in the form.
        assertTrue(saved.get(1).get("ithink_address").getAsString().contains("411001"));

        // The list is expected to reload on resume; showsRows then waits until it holds two rows.
        list.pause().resume();
        RecyclerView rows = showsRows(list.get(), 2);
        assertEquals("Ravi Kumar", text(rows.getChildAt(1), R.id.tvAddressName));
        // The list shows the mobile number with a +91 prefix.
        assertEquals("+91 9988776655", text(rows.getChildAt(1), R.id.tvAddressMobile));
    }

    @Test
    public void addAddressRefusesUnservedPincodeAndEmptyField() throws Exception {
        ActivityController<ActivitySelectAddress> list = openAddresses(1);
        list.get().findViewById(R.id.ll_Add).performClick();
        ActivityNewAddress form = Robolectric.buildActivity(ActivityNewAddress.class,
                Login.startedScreen(ActivityNewAddress.class)).setup().get();
        type(form, R.id.et_Name, "Ravi Kumar");
        type(form, R.id.et_Mobile, "9988776655");
        type(form, R.id.et_HouseNo, "7");
        type(form, R.id.et_Address1, "Beach Road");

        // served by prepaid only: no cash on delivery, so not deliverable here
        type(form, R.id.et_PinCode, "744101");
        assertNotNull(AppRun.waitFor(() -> form.findViewById(R.id.llNotDeliverable).isShown() ? true : null));
        // A second unserved pincode shows the same banner together with a Fail toast.
        type(form, R.id.et_PinCode, "110099");
        assertNotNull(AppRun.waitFor(() -> form.findViewById(R.id.llNotDeliverable).isShown() ? true : null));
        assertEquals("Fail", ShadowToast.getTextOfLatestToast());
        // City and state are typed by hand here, so the save below is refused for the pincode
        // alone and not for empty fields.
        type(form, R.id.et_City, "Delhi");
        type(form, R.id.et_State, "Delhi");
        form.findViewById(R.id.tv_Save).performClick();
        assertEquals("Please add Valid Pincode.", ShadowToast.getTextOfLatestToast());

        // With a served pincode, only the emptied mobile field stands in the way of saving.
        type(form, R.id.et_PinCode, "560001");
        assertNotNull(AppRun.waitFor(() -> form.findViewById(R.id.llDeliverable).isShown() ? true : null));
        type(form, R.id.et_Mobile, "");
        form.findViewById(R.id.tv_Save).performClick();
        assertEquals("Required", ((EditText) form.findViewById(R.id.et_Mobile)).getError().toString());
        // Idling the looper first gives any request the clicks might have queued a chance to reach
        // the server before the count is read.
        shadowOf(Looper.getMainLooper()).idle();
        // No save request reached the server in the whole test, and the server still holds only
        // the seeded address.
        assertEquals(0, server.requestCount("api/address-shoppingprnt"));
        assertEquals(1, server.accounts.addresses(usersId).size());
    }

    @Test
    public void editAddress() throws Exception {
        ActivityController<ActivitySelectAddress> list = openAddresses(2);
        RecyclerView rows = showsRows(list.get(), 2);
        rows.getChildAt(0).findViewById(R.id.ivEdit).performClick();
        Intent edit = Login.startedScreen(ActivityNewAddress.class);
        assertEquals("2", edit.getStringExtra("status"));
        ActivityNewAddress form = Robolectric.buildActivity(ActivityNewAddress.class, edit).setup().get();
        // The form opens filled in with the first seeded address.
        assertEquals("MG Road", ((EditText) form.findViewById(R.id.et_Address1)).getText().toString());
        type(form, R.id.et_HouseNo, "14B");
        form.findViewById(R.id.tv_Save).performClick();
        assertNotNull(AppRun.waitFor(() -> form.isFinishing() ? true : null));
        assertEquals("14B", server.accounts.addresses(usersId).get(0).get("house_no").getAsString());
        // The count stays at two, so saving updated the first record instead of adding a new one.
        assertEquals(2, server.accounts.addresses(usersId).size());

        list.pause().resume();
        // The result of this wait is not asserted; it only gives the list time to redraw the
        // edited row before showsRows checks it.
        AppRun.waitFor(() -> text(rows.getChildAt(0), R.id.tvAddress).startsWith("14B,") ? true : null);
        assertTrue(text(showsRows(list.get(), 2).getChildAt(0), R.id.tvAddress).startsWith("14B, MG Road"));
    }

    @Test
    public void deleteAddress() throws Exception {
        ActivitySelectAddress list = openAddresses(3).get();
        RecyclerView rows = showsRows(list, 3);
        // the app selected the last row; the others may be deleted
        assertEquals("001", statuses());
        // The delete control shows on the middle row, which is not the selected one.
        assertEquals(View.VISIBLE, rows.getChildAt(1).findViewById(R.id.LLDelete).getVisibility());
        rows.getChildAt(1).findViewById(R.id.LLDelete).performClick();
        // Waits on the server's count, since the rows on screen change only after the list
        // reloads.
        assertNotNull(AppRun.waitFor(() -> server.accounts.addresses(usersId).size() == 2 ? true : null));
        showsRows(list, 2);
        // Once the middle row is gone, the server's statuses read 10: the first remaining address
        // is now the selected one.
        assertEquals("10", statuses());
        assertEquals("Asha Rao", text(rows.getChildAt(0), R.id.tvAddressName));
        // The delete request, as the server last received it, carries no users_id field.
        assertNull(server.lastRequest("api/prntshopping-address-delete").get("users_id"));
    }
}
