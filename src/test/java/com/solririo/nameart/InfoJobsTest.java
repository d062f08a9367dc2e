/*
 * Drives the app's info screens from the dashboard drawer under Robolectric, against a local
 * ShopServer that each test starts fresh and stops afterwards. Most tests go through tapDrawerRow,
 * which opens the dashboard, clears the activities started on the way, opens the drawer, taps one
 * row and checks that the intent names the expected screen. The test then builds that screen from
 * the same intent, so it sees the extras the dashboard put. The QR tests log in through Login,
 * feed codes to the scanner through scan, and check both the dialog text and the wallet rows the
 * server recorded.
 */
package com.solririo.nameart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.TextView;

import com.solririo.nameart.Activity.DashboardAndLogin.DashboardActivity;
import com.solririo.nameart.Activity.Others.ActivityAboutUs;
import com.solririo.nameart.Activity.Others.ActivityWebSocialPage;
import com.solririo.nameart.Activity.Others.ContactUS;
import com.solririo.nameart.Activity.Others.PrivacyPolicyActivity;
import com.solririo.nameart.Activity.Others.ScannerActivity;
import com.solririo.nameart.Activity.Rating.PaymentIntroActivity;
import com.solririo.nameart.Activity.Wallet.ActivityWalletMain;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import androidx.appcompat.app.AlertDialog;
import android.view.View;

import java.util.List;

import com.google.gson.JsonObject;
import unnamed.AppPreferences;


import shopserver.ShopServer;

/** The info screens, reached from the dashboard's drawer: about us, social page, contact us, policy pages, secure-payment info, QR wallet reward. */
@RunWith(RobolectricTestRunner.class)
public class InfoJobsTest {

    /**
     * One server per test, listening on DEFAULT_PORT; the social page URLs below are built from
     * that same port.
     */
    private ShopServer server;

    @Before
    public void startServer() throws Exception {
        // A new server before each test keeps accounts and wallet rows from one test out of the
        // next.
        server = new ShopServer();
        server.start(ShopServer.DEFAULT_PORT);
    }

    @After
    public void stopServer() {
        // Frees the port for the next test's start, and runs even when a test fails.
        server.stop();
    }

    /** The app from its start to the dashboard, with the drawer open. */
    private DashboardActivity openDrawer() throws Exception {
        DashboardActivity dashboard = AppRun.openDashboard();
        // Clears what the app started on its way to the dashboard, so the next started activity a
        // test reads is the one its own tap caused.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        dashboard.findViewById(R.id.im_Drawer).performClick();
        // Settles the window after the click so the drawer is open before a row is tapped.
        AppRun.settle(dashboard.getWindow().getDecorView());
        return dashboard;
    }

    /** Taps a drawer row and answers the intent it starts, which must open screen. */
    private Intent tapDrawerRow(int rowId, Class<?> screen) throws Exception {
        DashboardActivity dashboard = openDrawer();
        dashboard.findViewById(rowId).performClick();
        Intent intent = AppRun.nextStartedActivity();
        // Comparing class names fails with both names if the row opened a different screen.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void aboutUsShowsTheVersion() throws Exception {
        Intent intent = tapDrawerRow(R.id.llAboutUs, ActivityAboutUs.class);
        // Building from the drawer's intent rather than a fresh one keeps any extras the dashboard
        // added.
        ActivityAboutUs about = Robolectric.buildActivity(ActivityAboutUs.class, intent).setup().get();
        // The version text is compared whole, including its prefix.
        assertEquals("Version 12.7", ((TextView) about.findViewById(R.id.tvVersion)).getText().toString());
    }

    @Test
    public void socialPageLoadsTheConfigsFacebookPageAndKeepsLinksInside() throws Exception {
        Intent intent = tapDrawerRow(R.id.llNavFbPage, ActivityWebSocialPage.class);
        // The config's Facebook page, served by the local server, so its URL carries the test
        // port.
        String page = "http://localhost:" + ShopServer.DEFAULT_PORT + "/social/facebook";
        // The drawer hands the page over in the SocialUrl extra.
        assertEquals(page, intent.getStringExtra("SocialUrl"));

        ActivityWebSocialPage social = Robolectric.buildActivity(ActivityWebSocialPage.class, intent).setup().get();
        WebView webView = social.binding.webView;
        // The shadow records the last URL loaded, so this shows the screen loaded the page it was
        // passed.
        assertEquals(page, shadowOf(webView).getLastLoadedUrl());

        // A link on the page opens in the same view, not in another app.
        String link = "http://localhost:" + ShopServer.DEFAULT_PORT + "/social/instagram";
        // Calls the view's client directly with another page of the same server; true means the
        // app handled the link itself.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, link));
        assertEquals(link, shadowOf(webView).getLastLoadedUrl());
        // The view loaded the link and no activity was started, so nothing outside was asked to
        // open it.
        assertNull(shadowOf(social).getNextStartedActivity());
    }

    @Test
    public void contactUsDialsTheConfigsNumberAndOpensWhatsApp() throws Exception {
        Intent intent = tapDrawerRow(R.id.llContactUs, ContactUS.class);
        ContactUS contact = Robolectric.buildActivity(ContactUS.class, intent).setup().get();
        // Number and email come from the config the test server returned.
        assertEquals("910000000000", contact.binding.tvContactNo.getText().toString());
        assertEquals("support@shop.example", contact.binding.tvEmail.getText().toString());

        // The email row writes to the shop's address; the phone row and the call icon dial.
        contact.binding.llEmail.performClick();
        // The email tap starts a wrapping intent, as a chooser is; the mail intent sits in its
        // EXTRA_INTENT extra, so its data is read from there.
        Intent mail = shadowOf(contact).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.parse("mailto:support@shop.example"), mail.getData());
        contact.binding.llPhone.performClick();
        // The phone row gives a tel: URI of the same number; its action is not checked here,
        // unlike the call icon's.
        assertEquals(Uri.parse("tel:910000000000"), shadowOf(contact).getNextStartedActivity().getData());
        contact.binding.imgCall.performClick();
        Intent dial = shadowOf(contact).getNextStartedActivity();
        // Only the call icon is pinned to ACTION_DIAL.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:910000000000"), dial.getData());

        // With WhatsApp installed, its chat opens with the shop's number.
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addDataScheme("https");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        // Registering an activity of the com.whatsapp package with a VIEW https filter makes the
        // package manager treat it as installed and able to take the chat link; without these
        // calls the app takes the error path tested next.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addActivityIfNotPresent(new ComponentName("com.whatsapp", "com.whatsapp.Conversation"));
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addIntentFilterForActivity(new ComponentName("com.whatsapp", "com.whatsapp.Conversation"), filter);
        contact.binding.imgWhatsapp.performClick();
        Intent chat = shadowOf(contact).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        // The intent is bound to that package, and its https data carries the number unchanged in
        // the phone query parameter.
        assertEquals("com.whatsapp", chat.getPackage());
        assertEquals("api.whatsapp.com", chat.getData().getHost());
        assertEquals("910000000000", chat.getData().getQueryParameter("phone"));
    }

    @Test
    public void contactUsWithoutWhatsAppSaysSo() throws Exception {
        Intent intent = tapDrawerRow(R.id.llContactUs, ContactUS.class);
        ContactUS contact = Robolectric.buildActivity(ContactUS.class, intent).setup().get();
        contact.binding.imgWhatsapp.performClick();
        // With no such package registered nothing starts, and a toast tells the user instead.
        assertNull(shadowOf(contact).getNextStartedActivity());
        assertEquals("Whatsapp Error !!!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void policyPageShowsItsTitleAndLoadsItsUrl() throws Exception {
        Intent intent = tapDrawerRow(R.id.llPrivacyPolicy, PrivacyPolicyActivity.class);
        PrivacyPolicyActivity policy = Robolectric.buildActivity(PrivacyPolicyActivity.class, intent).setup().get();
        // Title and URL both come from the drawer row's intent; the login tests open this same
        // screen with other pages.
        assertEquals("Privacy Policy", policy.binding.tvTitle.getText().toString());
        assertEquals("https://shop.example/privacy-policy", shadowOf(policy.binding.webView).getLastLoadedUrl());
    }

    @Test
    public void securePaymentInfoLoadsItsPage() throws Exception {
        // Built from a plain intent rather than a drawer tap, which shows the screen needs no
        // extras to pick its page.
        PaymentIntroActivity intro = Robolectric.buildActivity(PaymentIntroActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PaymentIntroActivity.class)).setup().get();
        assertEquals("Secure Payment Detail", intro.binding.titleText.getText().toString());
        assertEquals("https://shop.example/secure-online-payment", shadowOf(intro.binding.webView).getLastLoadedUrl());
    }

    /** Hands the scanner view a code as the camera would, and answers the result dialog once the server has answered. */
    private static AlertDialog scan(ScannerActivity scanner, String code) throws Exception {
        // Remembers the dialog already set, so a dialog left over from an earlier scan is not
        // taken as the answer to this one.
        AlertDialog before = scanner.resultDialog;
        // The code goes in as the camera would deliver it; the server check runs after this, so
        // the result has to be waited for.
        scanner.binding.scannerView.scan(code);
        // The supplier gives null until a new dialog is showing, so a null return means no answer
        // came.
        return AppRun.waitFor(() -> scanner.resultDialog != before && scanner.resultDialog.isShowing() ? scanner.resultDialog : null);
    }

    private static String message(AlertDialog dialog) {
        // The message view holds title and body joined by a newline, as the expected texts show.
        return ((TextView) dialog.findViewById(R.id.txt)).getText().toString();
    }

    @Test
    public void qrWalletRewardCreditsTheWalletAndGoesToIt() throws Exception {
        // Logging in first stores the user id, which the server's wallet rows are looked up by.
        Login.logIn(server, "9876500001");
        String usersId = new AppPreferences(RuntimeEnvironment.getApplication()).getUsersId();
        Intent intent = tapDrawerRow(R.id.ll_QrScanner, ScannerActivity.class);
        ScannerActivity scanner = Robolectric.buildActivity(ScannerActivity.class, intent).setup().get();

        // For SHOPQR-REWARD-50 the server credits 50: one wallet row, amount 50, type credit, and
        // the success panel is the one made visible.
        AlertDialog dialog = scan(scanner, "SHOPQR-REWARD-50");
        assertNotNull(dialog);
        assertEquals("Congratulations!\nRs. 50 has been added to your wallet.", message(dialog));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.llSuccess).getVisibility());
        List<JsonObject> wallet = server.info.wallet(usersId);
        assertEquals(1, wallet.size());
        assertEquals("50", wallet.get(0).get("amount").getAsString());
        assertEquals("credit", wallet.get(0).get("type").getAsString());

        // Go to wallet starts the wallet screen and finishes the scanner.
        dialog.findViewById(R.id.tvGoToWallet).performClick();
        Intent toWallet = shadowOf(scanner).getNextStartedActivity();
        assertEquals(ActivityWalletMain.class.getName(), toWallet.getComponent().getClassName());
        assertTrue(scanner.isFinishing());
        ActivityWalletMain walletScreen = Robolectric.buildActivity(ActivityWalletMain.class, toWallet).setup().get();
        // The recycler gets its adapter once the wallet list arrives, so a non-null adapter marks
        // the load as done before the balance is read.
        assertNotNull(AppRun.waitFor(() -> walletScreen.binding.walletRecycler.getAdapter()));
        // A balance of 50 and one row match the single credit above.
        assertEquals("50", walletScreen.binding.walletAmountText.getText().toString());
        assertEquals(1, walletScreen.binding.walletRecycler.getAdapter().getItemCount());
    }

    @Test
    public void qrCodeScannedTwiceUnknownOrWithoutLoginIsRefused() throws Exception {
        // The drawer is tapped before any login, so the scan is refused and the fail panel is
        // shown.
        ScannerActivity loggedOut = Robolectric.buildActivity(ScannerActivity.class,
                tapDrawerRow(R.id.ll_QrScanner, ScannerActivity.class)).setup().get();
        AlertDialog refused = scan(loggedOut, "SHOPQR-REWARD-100");
        assertEquals("Please login to claim the reward of this code.", message(refused));
        assertEquals(View.VISIBLE, refused.findViewById(R.id.llFail).getVisibility());

        Login.logIn(server, "9876500002");
        String usersId = new AppPreferences(RuntimeEnvironment.getApplication()).getUsersId();
        // A second scanner, built without the drawer's intent, used once the user is logged in.
        ScannerActivity scanner = Robolectric.buildActivity(ScannerActivity.class).setup().get();
        // Closes the success dialog before the same code is scanned again.
        scan(scanner, "SHOPQR-REWARD-100").findViewById(R.id.tvOk).performClick();
        AlertDialog twice = scan(scanner, "SHOPQR-REWARD-100");
        // The same code a second time is refused as already claimed.
        assertEquals("Already used\nThe reward of this code has been claimed.", message(twice));
        assertEquals(View.VISIBLE, twice.findViewById(R.id.llFail).getVisibility());
        twice.findViewById(R.id.tvFail).performClick();
        // A code the server doesn't know gets its own message.
        assertEquals("Invalid code\nThis code is not one of ours.", message(scan(scanner, "NOT-A-SHOP-CODE")));
        // Of the three scans after login only the first credited, and the logged-out scan added
        // nothing, so the wallet holds one row.
        assertEquals(1, server.info.wallet(usersId).size());
    }
}
