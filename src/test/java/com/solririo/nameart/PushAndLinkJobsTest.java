/*
 * Tests the ways the app starts other than a plain launch to the dashboard, each against a local
 * ShopServer started per test: the update dialog and maintenance screen driven by the server's
 * config, push messages turned into notifications, app links, and the paged offers grid. Push
 * tests chain three helpers. push builds a data message, deliver runs it through
 * MyFirebaseMessagingService and returns the notification it posts, and tap replays that
 * notification's intent into the splash and returns the screen the splash starts. Server-side
 * effects such as click logs, tokens, error reports and request counts are read from the server's
 * recorders. The app sends these off the main flow, so most checks poll through AppRun.waitFor.
 */
package com.solririo.nameart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import com.solririo.nameart.Activity.AllLandingScreens.Landing4DMobileCaseActivity;
import com.solririo.nameart.Activity.AllLandingScreens.LandingIPLActivity;
import com.solririo.nameart.Activity.AllLandingScreens.LandingMugMainActivity;
import com.solririo.nameart.Activity.CartWishlist.CartActivity;
import com.solririo.nameart.Activity.Coupon_Offers.CouponListActivity;
import com.solririo.nameart.Activity.CustomizeScreens.ActivityMaskableGlassCover;
import com.solririo.nameart.Activity.DashboardAndLogin.CommingSoonActivity;
import com.solririo.nameart.Activity.DashboardAndLogin.DashboardActivity;
import com.solririo.nameart.Activity.DashboardAndLogin.OfferProductList;
import com.solririo.nameart.Activity.DashboardAndLogin.SplashActivity;
import com.solririo.nameart.Activity.Maintenance;
import com.solririo.nameart.Activity.ProductListAndDetails.MobileCase_MainActivity;
import com.solririo.nameart.Activity.ProductListAndDetails.ProductComboListActivity;
import com.solririo.nameart.Activity.ProductListAndDetails.ProductDetailsActivity;
import com.solririo.nameart.Activity.ProductListAndDetails.ProductListActivity;
import com.solririo.nameart.Notification.MyFirebaseMessagingService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import shopserver.ShopServer;
import unnamed.Product;

/** Jobs that start the app from outside the dashboard: the update dialog, maintenance, push messages, app links and the offers grid. */
@RunWith(RobolectricTestRunner.class)
public class PushAndLinkJobsTest {

    /**
     * A new server is made for every test and stopped after it, so the fixed port is free for the
     * next test.
     */
    private ShopServer server;

    @Before
    public void startServer() throws Exception {
        server = new ShopServer();
        server.start(ShopServer.DEFAULT_PORT);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * This is static so the static helpers below, which the push tests share, can reach the
     * application.
     */
    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * The assertion message names the expected screen when nothing was started; otherwise only the
     * component's class name is compared.
     */
    private static void assertOpens(Class<?> screen, Intent intent) {
        assertNotNull("nothing opened, expected " + screen.getSimpleName(), intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void updateDialogsUpdateOpensTheStorePage() throws Exception {
        // The splash shows its update dialog when the config reports this version code.
        server.setVersionCode("12.8");
        Robolectric.buildActivity(SplashActivity.class).setup();
        // The dialog appears only after the config response, so it is polled for.
        Dialog dialog = AppRun.waitFor(ShadowDialog::getLatestDialog);
        assertNotNull(dialog);
        dialog.findViewById(R.id.tvUpdate).performClick();
        Intent store = AppRun.nextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // With no app link set, Update opens the store page for the app's package.
        assertEquals("market://details?id=com.solririo.nameart", store.getDataString());
    }

    @Test
    public void updateDialogWithALinkVisitsThatAppNormalOrForced() throws Exception {
        server.setVersionCode("12.8");
        // With an app link set, both the normal and the forced dialog point to that link; the loop
        // checks both against one server.
        server.setAppLink("https://similar.example/app");
        for (boolean forced : new boolean[] {false, true}) {
            server.setForceUpdate(forced);
            Robolectric.buildActivity(SplashActivity.class).setup();
            // Waits for a dialog that is present and showing, not merely created.
            Dialog dialog = AppRun.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                    ? ShadowDialog.getLatestDialog() : null);
            // The forced dialog labels a different view and takes its click on a surrounding
            // layout, so the two cases need different ids.
            TextView button = dialog.findViewById(forced ? R.id.tvForceUpdate : R.id.tvUpdate);
            assertEquals("Visit Similar App", button.getText().toString());
            dialog.findViewById(forced ? R.id.llUpdateForcefully : R.id.tvUpdate).performClick();
            Intent visit = AppRun.nextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, visit.getAction());
            assertEquals("https://similar.example/app", visit.getDataString());
        }
    }

    @Test
    public void maintenanceScreensBackEndsTheApp() throws Exception {
        // With the maintenance flag on, the splash goes to the maintenance screen instead of the
        // dashboard.
        server.setMaintenance(true);
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = AppRun.nextStartedActivity();
        assertOpens(Maintenance.class, next);
        Maintenance maintenance = Robolectric.buildActivity(Maintenance.class, next).setup().get();
        // Back on the maintenance screen finishes it, so the app ends there.
        maintenance.onBackPressed();
        assertTrue(maintenance.isFinishing());
    }

    /** A data message as the push service hands it to the app. */
    static RemoteMessage push(String activityCode, String categoryId, String subcategoryId, String productId, String header) {
        Bundle data = new Bundle();
        data.putString("title", "Offer on " + header);
        // The body holds HTML bold tags; the posted notification text shows it with the tags
        // removed.
        data.putString("body", "Made with your photo, <b>today only</b>");
        // activity_code chooses the screen a tap opens; category, subcategory and product ids feed
        // that screen's extras.
        data.putString("activity_code", activityCode);
        data.putString("category_id", categoryId);
        data.putString("subcategory_id", subcategoryId);
        data.putString("product_id", productId);
        data.putString("header_text", header);
        // The image URL points at the local server's port; on a click only its file name is
        // logged.
        data.putString("image", "http://localhost:" + ShopServer.DEFAULT_PORT + "/images/notifications/offer.png");
        // tmp_id and type travel with the message; tmp_id is sent back in the click log.
        data.putString("tmp_id", "77");
        data.putString("type", "1");
        return new RemoteMessage(data);
    }

    /** Delivers the message to the app's push service and waits for the notification it posts. */
    static Notification deliver(RemoteMessage message) throws InterruptedException {
        NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        // Clearing first makes entry 0 below the notification for this message, not one left by an
        // earlier delivery.
        manager.cancelAll();
        // The service stays up while it handles the message, then Android stops it.
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        service.onMessageReceived(message);
        // The notification may be posted after onMessageReceived returns, so it is polled for.
        Notification posted = AppRun.waitFor(() -> shadowOf(manager).getAllNotifications().isEmpty() ? null : shadowOf(manager).getAllNotifications().get(0));
        service.onDestroy();
        return posted;
    }

    /** Taps the notification: the splash starts with its intent, fetches the config and routes on. */
    static Intent tap(Notification notification) throws InterruptedException {
        // The notification's PendingIntent holds the intent it would send; it must target the
        // splash.
        Intent tapped = shadowOf(notification.contentIntent).getSavedIntent();
        assertOpens(SplashActivity.class, tapped);
        // The splash runs with the tapped intent and fetches the config; the screen it starts next
        // is what the tap opened.
        Robolectric.buildActivity(SplashActivity.class, tapped).setup();
        return AppRun.nextStartedActivity();
    }

    @Test
    public void pushMessagePostsANotificationWhoseTapOpensItsScreenAndIsLogged() throws Exception {
        // This activity code opens the mug landing screen, with category "2" passed as catId.
        Notification notification = deliver(push("PRNT_LMUG_005", "2", "", "", "Mugs"));
        assertNotNull(notification);
        assertEquals("Offer on Mugs", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Made with your photo, today only", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        Intent opened = tap(notification);
        assertOpens(LandingMugMainActivity.class, opened);
        assertEquals("2", opened.getStringExtra("catId"));
        // The tap also logs the click with the server; the first logged entry is this one.
        JsonObject logged = AppRun.waitFor(() -> server.start.notificationClicks().isEmpty() ? null : server.start.notificationClicks().get(0));
        assertEquals("PRNT_LMUG_005", logged.get("activity_code").getAsString());
        assertEquals("Offer on Mugs", logged.get("title").getAsString());
        // Only the image's file name is logged, not the full URL.
        assertEquals("offer.png", logged.get("image").getAsString());
        assertEquals("77", logged.get("tmp_id").getAsString());
    }

    @Test
    public void pushTapRoutesByActivityCode() throws Exception {
        // Each line is a new delivery and tap. The expected screen depends on the code, and each
        // screen takes the id under its own extra name: catId, cat_name, product_sub_cid,
        // product_name, product_id or subcatId.
        assertEquals("1", tap(deliver(push("PRNT_MCMC_001", "1", "", "", "Mobile Cases"))).getStringExtra("catId"));
        assertOpens(Landing4DMobileCaseActivity.class, tap(deliver(push("PRNT_L4DMC_002", "712", "", "", "4D"))));
        assertEquals("715", tap(deliver(push("PRNT_LIPL_003", "715", "", "", "Cricket"))).getStringExtra("catId"));
        Intent soon = tap(deliver(push("PRNT_COMMING_SOON", "670", "", "", "Masks")));
        assertOpens(CommingSoonActivity.class, soon);
        assertEquals("Masks", soon.getStringExtra("cat_name"));
        Intent list = tap(deliver(push("PRNT_PRLST_001", "116", "116", "", "T-Shirts")));
        assertOpens(ProductListActivity.class, list);
        assertEquals("116", list.getStringExtra("product_sub_cid"));
        Intent combo = tap(deliver(push("PRNT_PRLST_002", "224", "224", "", "Keychains")));
        assertOpens(ProductComboListActivity.class, combo);
        assertEquals("Keychains", combo.getStringExtra("product_name"));
        // This code routes back to the splash itself.
        assertOpens(SplashActivity.class, tap(deliver(push("PRNT_D001", "2", "", "", "Home"))));
        Intent details = tap(deliver(push("PRNT_PRDELS_001", "2", "201", "5001", "Magic Mug")));
        assertOpens(ProductDetailsActivity.class, details);
        assertEquals("5001", details.getStringExtra("product_id"));
        // A product-details code with an empty product id falls back to the dashboard.
        assertOpens(DashboardActivity.class, tap(deliver(push("PRNT_PRDELS_001", "2", "201", "", "No product"))));
        assertOpens(CouponListActivity.class, tap(deliver(push("PRNT_COUPONLIST_01", "2", "", "", "Coupons"))));
        // Wishlist and cart are for a logged-in user: a guest lands on the dashboard.
        assertOpens(DashboardActivity.class, tap(deliver(push("PRNT_WISHLIST_01", "2", "", "", "Wishlist"))));
        assertOpens(DashboardActivity.class, tap(deliver(push("PRNT_CART_01", "2", "", "", "Cart"))));
        // The glass-cover code passes the subcategory, not the category, as subcatId.
        Intent glass = tap(deliver(push("PRNT_CUSTOM_MGC_001", "748", "7481", "", "Glass Covers")));
        assertOpens(ActivityMaskableGlassCover.class, glass);
        assertEquals("7481", glass.getStringExtra("subcatId"));
    }

    @Test
    public void pushWithoutAScreenOpensItsLinkOrTheDashboard() throws Exception {
        RemoteMessage link = push("", "", "", "", "Sale");
        // Type "2" with a redirect_url makes the notification open that URL directly rather than
        // the splash.
        link.getData().put("type", "2");
        link.getData().put("redirect_url", "https://shop.example/sale");
        // No tap is needed here; the notification's own intent is the result.
        Intent view = shadowOf(deliver(link).contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://shop.example/sale", view.getDataString());

        RemoteMessage plain = push("", "", "", "", "News");
        // Type "0" with no activity code makes the notification open the dashboard.
        plain.getData().put("type", "0");
        assertOpens(DashboardActivity.class, shadowOf(deliver(plain).contentIntent).getSavedIntent());
    }

    @Test
    public void newPushTokenIsRegisteredWithTheServer() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        // The started screen is taken and dropped; this first run only makes the app start
        // normally once.
        AppRun.nextStartedActivity();
        // The server records the token under the device's ANDROID_ID, so a known value is set
        // first.
        Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        Robolectric.setupService(MyFirebaseMessagingService.class).onNewToken("token-42");
        // The token is sent in the background, so the server's record is polled for.
        assertEquals("token-42", AppRun.waitFor(() -> server.start.token("a1b2c3d4e5f60718")));
        // The device's former user binding is dropped with it.
        assertEquals("a1b2c3d4e5f60718", AppRun.waitFor(() -> server.start.unregistered().isEmpty() ? null : server.start.unregistered().get(0)));
    }

    /** The splash started by a link, as Android starts it through the manifest's app-link filter. */
    private static Intent openLink(String link) throws InterruptedException {
        // App-link filters need the BROWSABLE category, and the resolve check proves the manifest
        // sends this link to the splash.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
        assertEquals(SplashActivity.class.getName(), app().getPackageManager().resolveActivity(view, 0).activityInfo.name);
        Robolectric.buildActivity(SplashActivity.class, view).setup();
        return AppRun.nextStartedActivity();
    }

    @Test
    public void appLinkToTheOffersOpensTheOffersGridAndOtherLinksTheDashboard() throws Exception {
        // Only the offers path opens the grid, whatever its query string; other paths open the
        // dashboard.
        assertOpens(OfferProductList.class, openLink("https://shop.example/offers?utm_source=sms"));
        assertOpens(DashboardActivity.class, openLink("https://shop.example/home"));
    }

    @Test
    public void appLinkThatCameWithAnUpdateIsOpenedAgainAtTheNextStart() throws Exception {
        // The link and the update dialog come together; Cancel closes the dialog and the link is
        // still followed.
        server.setVersionCode("12.8");
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/offers?from=mail"));
        Robolectric.buildActivity(SplashActivity.class, view).setup();
        Dialog update = AppRun.waitFor(ShadowDialog::getLatestDialog);
        update.findViewById(R.id.tvCancel).performClick();
        assertOpens(OfferProductList.class, AppRun.nextStartedActivity());

        // Started from the launcher within the next 20 minutes, the app opens that link again.
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Polls for a dialog other than the first one, so the second splash's own dialog is the
        // one dismissed.
        Dialog again = AppRun.waitFor(() -> ShadowDialog.getLatestDialog() != update ? ShadowDialog.getLatestDialog() : null);
        again.findViewById(R.id.tvCancel).performClick();
        // The second start had no link, yet it opens the offers again, as the comment above
        // describes.
        assertOpens(OfferProductList.class, AppRun.nextStartedActivity());
    }

    private static void scrollToEnd(Activity screen, RecyclerView list) {
        // Jumps to the last item, then settles the window so that item is laid out.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        AppRun.settle(screen.getWindow().getDecorView());
        // The one-pixel smooth scroll makes the list report a scroll at its end, which the grid's
        // paging is expected to act on.
        list.smoothScrollBy(0, 1);
        AppRun.settle(screen.getWindow().getDecorView());
    }

    @Test
    public void offersGridPagesThroughTheOffersWithTheirCountdownsAndOpensDetails() throws Exception {
        Intent offers = openLink("https://shop.example/offers");
        OfferProductList grid = Robolectric.buildActivity(OfferProductList.class, offers).setup().get();
        // binding is a public field of the screen, which gives direct access to its list and
        // progress bar.
        RecyclerView list = grid.binding.recyclerView;
        // The first page holds two offers and comes from the offer-list-test path, requested
        // exactly once.
        assertNotNull(AppRun.waitFor(() -> list.getAdapter().getItemCount() == 2 ? list : null));
        assertEquals(1, server.requestCount("api/offer-list-test"));

        // Scrolling to the end loads the next page, until a page comes back empty; then it asks no more.
        for (int scroll = 0; scroll < 3; scroll++) {
            scrollToEnd(grid, list);
            // Waits for the progress bar to hide, so one load ends before the next scroll.
            AppRun.waitFor(() -> grid.binding.progressBar.getVisibility() != View.VISIBLE ? list : null);
        }
        assertEquals(2, server.requestCount("api/v1_15/offer-list"));
        assertEquals(3, server.lastRequest("api/v1_15/offer-list").get("page").getAsInt());
        // message keeps the server's text from the empty page.
        assertEquals("Data not founds", grid.message);
        List<String> ids = new ArrayList<>();
        for (Product product : grid.products) {
            ids.add(product.getId());
        }
        assertTrue(ids.toString(), ids.containsAll(Arrays.asList("5801", "5802", "5803")));
        // No id appears twice, so no page was added to the list twice.
        assertEquals(new HashSet<>(ids).size(), ids.size());

        // The mug's position is found by its id rather than assumed, because the order across
        // pages is not fixed.
        int mug = ids.indexOf("5801");
        list.scrollToPosition(mug);
        AppRun.settle(grid.getWindow().getDecorView());
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(mug);
        assertEquals("Festive Magic Mug", ((TextView) first.itemView.findViewById(R.id.productName)).getText().toString());
        // Prices are shown with the rupee sign and no decimals.
        assertEquals("₹199", ((TextView) first.itemView.findViewById(R.id.sellingPrice)).getText().toString());
        String countdown = ((TextView) first.itemView.findViewById(R.id.timerText)).getText().toString();
        // The countdown is a day count, a line break, then hours, minutes and seconds as two
        // digits each, separated by " : ".
        assertTrue(countdown, countdown.matches("\\d+ Days\n\\d\\d : \\d\\d : \\d\\d"));

        first.itemView.findViewById(R.id.itemLayout).performClick();
        Intent details = AppRun.nextStartedActivity();
        assertOpens(ProductDetailsActivity.class, details);
        // Tapping a tile opens product details with that offer's id.
        assertEquals("5801", details.getStringExtra("product_id"));
    }

    @Test
    public void errorsTheAppCatchesReachTheErrorLog() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        // A first normal start, so the failing config is met on a later start.
        AppRun.nextStartedActivity();
        // The next start finds the config call failing: the splash reports it and goes on.
        server.route(ShopServer.CONFIG_PATH, (body, self) -> {
            throw new IllegalStateException("config store down");
        });
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Even with the config call failing, the splash still goes on to the dashboard.
        assertOpens(DashboardActivity.class, AppRun.nextStartedActivity());
        JsonObject logged = AppRun.waitFor(() -> server.start.errors().isEmpty() ? null : server.start.errors().get(0));
        assertEquals("Config Data", logged.get("tag").getAsString());
        // The reported text names a NullPointerException raised in the app, not the exception
        // thrown inside the server.
        assertTrue(logged.get("error").getAsString(), logged.get("error").getAsString().contains("NullPointerException"));
    }
}
