/*
 * Runs the cart screen and the screens around it against a ShopServer, checking the views, the
 * toasts and the server's cart records after each action. Setup starts the server and resets
 * static fields the app keeps, because Robolectric keeps them from one test to the next.
 * startLoggedIn then logs in and opens the dashboard, and openCart reaches the cart through the
 * dashboard's cart button. CartActivity.bind is a static field, so the tests read the live cart's
 * views through it rather than through the activity. waitUntil and AppRun.waitFor step the main
 * looper until a condition holds.
 */
package com.solririo.nameart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.solririo.nameart.Activity.CartWishlist.CartActivity;
import com.solririo.nameart.Activity.CartWishlist.CheckoutActivity;
import com.solririo.nameart.Activity.DashboardAndLogin.DashboardActivity;
import com.solririo.nameart.Activity.DashboardAndLogin.SplashActivity;
import com.solririo.nameart.Activity.Others.ScannerActivity;
import com.solririo.nameart.Activity.ProductListAndDetails.ProductDetailsActivity;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import com.solririo.nameart.Notification.MyFirebaseMessagingService;
import com.solririo.nameart.Activity.Coupon_Offers.CouponListActivity;

import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import shopserver.CartHandlers;
import shopserver.ShopServer;
import unnamed.AnalyticsTracker;
import unnamed.AppPreferences;
import unnamed.AppState;
import unnamed.AppUtils;

/** The cart jobs: open the cart, quantities, remove or move to the wishlist, coupons, offers, gift vouchers, address. */
@RunWith(RobolectricTestRunner.class)
public class CartJobsTest {

    private ShopServer server;
    private DashboardActivity dashboard;
    /**
     * Set by startLoggedIn, or directly by the details-screen removal test, and used to seed and
     * read the server's cart.
     */
    private String usersId;

    @Before
    public void startServer() throws Exception {
        server = new ShopServer();
        server.start(ShopServer.DEFAULT_PORT);
        // The reset runs after the server starts and before any activity is built, so no value
        // from an earlier test is read.
        resetAppState();
    }

    /** The app's static state starts afresh with each run of the app; Robolectric keeps it between tests. */
    static void resetAppState() {
        AppUtils.ready = true;
        CartActivity.giftVoucherId = "";
        CheckoutActivity.paymentType = null;
        AppState.cartResponse = null;
        // openCart and other waits treat bind != null as the sign that the new cart has bound. A
        // binding left over from an earlier test would end those waits at once.
        CartActivity.bind = null;
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** From the start to the dashboard, logged in through the app's login path. */
    private void startLoggedIn() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = AppRun.nextStartedActivity();
        // Logs in after the splash has started the dashboard intent but before the dashboard is
        // built, so the dashboard opens for a logged-in user.
        Login.logIn(server, "9876543210");
        usersId = new AppPreferences(RuntimeEnvironment.getApplication()).getUsersId();
        dashboard = Robolectric.buildActivity(DashboardActivity.class, next).setup().get();
    }

    /** The dashboard's cart button, then the cart it opens, waited for until its lines or its empty view show. */
    private CartActivity openCart() throws Exception {
        dashboard.findViewById(R.id.ll_top_cart).performClick();
        Intent intent = AppRun.nextStartedActivity();
        assertEquals(CartActivity.class.getName(), intent.getComponent().getClassName());
        CartActivity cart = Robolectric.buildActivity(CartActivity.class, intent).setup().get();
        // The cart counts as loaded once bind is set, the server has had at least one cart
        // request, and either the empty view shows or a row is laid out. Only then does the
        // supplier return the cart instead of null.
        assertNotNull(AppRun.waitFor(() -> CartActivity.bind != null && server.requestCount("api/cart-wishlist-new_v8-test") > 0
                && (CartActivity.bind.emptyCartLayout.isShown() || CartActivity.bind.productRecycler.getChildCount() > 0) ? cart : null));
        return cart;
    }

    @Test
    public void openCart_showsItsLinesAndTotalsFromTheServer() throws Exception {
        startLoggedIn();
        // addLine takes the users id, a product id, a quantity and an option text; the second line
        // carries a size.
        CartHandlers.addLine(server, usersId, "5001", "1", "");
        CartHandlers.addLine(server, usersId, "5002", "1", "Size : M");
        CartActivity cart = openCart();
        View root = cart.getWindow().getDecorView();
        assertNotNull(AppRun.findText(root, "Magic Mug"));
        assertNotNull(AppRun.findText(root, "Photo T-Shirt"));
        // With two lines of quantity one, the total price of 748 sits below the MRP of 1198, and
        // delivery is free at this total.
        assertEquals("\u20b9 1198", CartActivity.bind.totalMrpText.getText().toString());
        assertEquals("\u20b9 748", CartActivity.bind.totalPriceText.getText().toString());
        assertEquals("Free", CartActivity.bind.deliveryChargeText.getText().toString());
        assertTrue(CartActivity.bind.offerLayout.isShown());
        assertTrue(CartActivity.bind.codLayout.isShown());
        assertEquals("\u20b949", CartActivity.bind.codAmountText.getText().toString());
    }

    @Test
    public void openCart_aCartPushOpensTheCartWithItsCouponApplied() throws Exception {
        startLoggedIn();
        CartHandlers.addLine(server, usersId, "5001", "1", "");
        Bundle data = new Bundle();
        data.putString("title", "Your cart is waiting");
        data.putString("body", "10% off your mug");
        data.putString("activity_code", "PRNT_CART_01");
        data.putString("coupon_code", "MUG10");
        // The image URL points at the local server on its default port.
        data.putString("image", "http://localhost:" + ShopServer.DEFAULT_PORT + "/images/notifications/cart.png");
        data.putString("tmp_id", "78");
        data.putString("type", "1");
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Hands the push straight to the messaging service, which posts a notification.
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(data));
        Notification notification = AppRun.waitFor(() -> shadowOf(manager).getAllNotifications().isEmpty() ? null : shadowOf(manager).getAllNotifications().get(0));
        // A tap on the notification is modelled by starting the splash with the intent saved
        // inside the notification's content PendingIntent.
        Robolectric.buildActivity(SplashActivity.class, shadowOf(notification.contentIntent).getSavedIntent()).setup();
        // Other screens may start first, so the wait skips every intent that is not for the cart.
        Intent intent = AppRun.waitFor(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return next != null && next.getComponent() != null && next.getComponent().getClassName().equals(CartActivity.class.getName()) ? next : null;
        });
        // The coupon code travels from the push data, through the splash, into the cart's intent.
        assertEquals("MUG10", intent.getStringExtra("coupon_code"));

        Robolectric.buildActivity(CartActivity.class, intent).setup();
        waitUntil(() -> CartActivity.bind != null && "MUG10".contentEquals(CartActivity.bind.couponCodeText.getText()));
        // One line of product 5001 totals 348 without a coupon; MUG10 takes 29 off, giving 319.
        assertEquals("\u20b9 319", CartActivity.bind.totalPriceText.getText().toString());
        assertEquals("MUG10", server.cart.appliedCoupon(usersId));
    }

    @Test
    public void openCart_theWalletBalanceComesOffTheTotal() throws Exception {
        startLoggedIn();
        CartHandlers.addLine(server, usersId, "5001", "1", "");
        dashboard.findViewById(R.id.ll_QrScanner).performClick();
        Intent intent = AppRun.waitFor(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return next != null && next.getComponent() != null && next.getComponent().getClassName().equals(ScannerActivity.class.getName()) ? next : null;
        });
        ScannerActivity scanner = Robolectric.buildActivity(ScannerActivity.class, intent).setup().get();
        // Scanning this reward code credits 50 to the wallet, and the result dialog shows once the
        // scan is handled.
        scanner.binding.scannerView.scan("SHOPQR-REWARD-50");
        waitUntil(() -> scanner.resultDialog != null && scanner.resultDialog.isShowing());

        openCart();
        assertTrue(CartActivity.bind.walletLayout.isShown());
        assertEquals("- \u20b9 50", CartActivity.bind.walletText.getText().toString());
        // The one line's 348, less the wallet's 50, gives 298.
        assertEquals("\u20b9 298", CartActivity.bind.totalPriceText.getText().toString());
        assertEquals("you will save \u20b9 250 on this order", CartActivity.bind.savingsText.getText().toString());
    }

    @Test
    public void openCart_emptyCartShowsTheEmptyView() throws Exception {
        startLoggedIn();
        openCart();
        assertTrue(CartActivity.bind.emptyCartLayout.isShown());
    }

    /** Runs the app until the condition holds; fails when it never does. */
    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // Maps true to Boolean.TRUE and false to null, since waitFor treats only a non-null answer
        // as done.
        assertNotNull(AppRun.waitFor(() -> condition.getAsBoolean() ? Boolean.TRUE : null));
    }

    /** The cart screen's row at position. */
    private static View row(int position) {
        // findViewByPosition returns null for a row that is not laid out, so callers use it only
        // on rows that are on screen.
        return CartActivity.bind.productRecycler.getLayoutManager().findViewByPosition(position);
    }

    private List<JsonObject> serverCart() {
        return server.cart.lines(usersId);
    }

    @Test
    public void changeQuantity_plusAndMinusSetTheLinesQtyAndTheTotals() throws Exception {
        startLoggedIn();
        CartHandlers.addLine(server, usersId, "5001", "1", "");
        openCart();
        // One line of 5001 totals 348, and each extra unit adds 250, giving 598 at quantity 2.
        assertEquals("\u20b9 348", CartActivity.bind.totalPriceText.getText().toString());

        row(0).findViewById(R.id.imgQTYPlus).performClick();
        waitUntil(() -> "\u20b9 598".contentEquals(CartActivity.bind.totalPriceText.getText()));
        // The server's line, the row's own quantity text and the toast all change, not just the
        // total.
        assertEquals("2", serverCart().get(0).get("qty").getAsString());
        assertEquals("2", ((TextView) row(0).findViewById(R.id.qtyText)).getText().toString());
        assertEquals("Qty added successfully.", ShadowToast.getTextOfLatestToast());
        assertEquals("Free", CartActivity.bind.deliveryChargeText.getText().toString());

        // Minus from quantity 2 takes the line back to 1 and the total back to 348.
        row(0).findViewById(R.id.imgQTYRemove).performClick();
        waitUntil(() -> "\u20b9 348".contentEquals(CartActivity.bind.totalPriceText.getText()));
        assertEquals("1", serverCart().get(0).get("qty").getAsString());
        assertEquals("Qty Remove successfully.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void changeQuantity_minusStopsAtOne() throws Exception {
        startLoggedIn();
        CartHandlers.addLine(server, usersId, "5001", "1", "");
        openCart();
        // Counts cart requests before the click, so the test can show that minus at quantity 1
        // sends none.
        int calls = server.requestCount("api/cart-wishlist-new_v8-test");
        row(0).findViewById(R.id.imgQTYRemove).performClick();
        // Frames are drawn so that any request the click might start would have had time to go
        // out.
        AppRun.settle(CartActivity.bind.getRoot());
        assertEquals(calls, server.requestCount("api/cart-wishlist-new_v8-test"));
        assertEquals("1", serverCart().get(0).get("qty").getAsString());
    }

    @Test
    public void removeItem_takesTheLineOutOfTheCartAndTheTotals() throws Exception {
        startLoggedIn();
        CartHandlers.addLine(server, usersId, "5001", "1", "");
        CartHandlers.addLine(server, usersId, "5003", "1", "");
        openCart();
        // Row 1 is the 5003 line. Once it is removed, the total falls to 348, the total of the
        // 5001 line alone.
        row(1).findViewById(R.id.removeButton).performClick();
        waitUntil(() -> "\u20b9 348".contentEquals(CartActivity.bind.totalPriceText.getText()));
        assertEquals(1, serverCart().size());
        assertEquals("5001", serverCart().get(0).get("product_id").getAsString());
        assertEquals(1, CartActivity.bind.productRecycler.getAdapter().getItemCount());
        // The item count in the price label follows the number of lines left.
        assertEquals("Price (1 item)", CartActivity.bind.priceLabelText.getText().toString());
    }

    @Test
    public void removeItem_aLineBoughtFromTheDetailsScreenLeavesTheLocalStoreToo() throws Exception {
        // Logs in without starting the app; the details screen is opened directly with a helper
        // from ProductDetailsJobsTest.
        Login.logIn(server, "9876543210");
        usersId = new AppPreferences(RuntimeEnvironment.getApplication()).getUsersId();
        ProductDetailsActivity details = ProductDetailsJobsTest.details(CatalogueJobsTest.magicMugs(), "Magic Mug");
        details.binding.btnBuyNow.performClick();
        Intent intent = AppRun.waitFor(CatalogueJobsTest::nextScreen);
        assertEquals(CartActivity.class.getName(), intent.getComponent().getClassName());
        // AnalyticsTracker keeps its own list of cart product ids, which Buy Now filled with one
        // entry.
        AnalyticsTracker store = new AnalyticsTracker(RuntimeEnvironment.getApplication());
        assertEquals(1, store.getCartIds().size());

        Robolectric.buildActivity(CartActivity.class, intent).setup();
        waitUntil(() -> CartActivity.bind != null && CartActivity.bind.productRecycler.getChildCount() > 0);
        row(0).findViewById(R.id.removeButton).performClick();
        waitUntil(() -> CartActivity.bind.emptyCartLayout.isShown());
        assertTrue(serverCart().isEmpty());
        // Removing the line in the cart empties that local list as well as the server's cart.
        assertEquals(0, store.getCartIds().size());
    }

    @Test
    public void moveToWishlist_takesTheLineOutAndPutsTheProductInTheWishlist() throws Exception {
        startLoggedIn();
        CartHandlers.addLine(server, usersId, "5001", "1", "");
        openCart();
        // Moving the only line to the wishlist leaves the cart empty, so the empty view showing is
        // the signal to check the server.
        row(0).findViewById(R.id.wishlistButton).performClick();
        waitUntil(() -> CartActivity.bind.emptyCartLayout.isShown());
        assertTrue(serverCart().isEmpty());
        assertEquals("5001", server.cart.wishlist(usersId).get(0).get("product_id").getAsString());
    }

    /** The cart's coupon button, the coupon list it opens, a typed code and Apply, and the list's result back to the cart. */
    static void applyCouponFromList(ShopServer server, CartActivity cart, String code) throws Exception {
        // The coupon button starts the list for a result. Robolectric does not deliver results
        // itself, so the list is built by hand and its result is handed back with receiveResult.
        CartActivity.bind.couponMoreButton.performClick();
        ShadowActivity.IntentForResult forResult = shadowOf(cart).getNextStartedActivityForResult();
        assertEquals(CouponListActivity.class.getName(), forResult.intent.getComponent().getClassName());
        CouponListActivity list = Robolectric.buildActivity(CouponListActivity.class, forResult.intent).setup().get();
        ((EditText) list.findViewById(R.id.etCouponCode)).setText(code);
        list.findViewById(R.id.btnApply).performClick();
        // Apply finishes the list at once; the code is checked in the cart only after the cart
        // receives the result.
        assertTrue(list.isFinishing());
        shadowOf(cart).receiveResult(forResult.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        // The wait ends when the cart has called the coupon check and its progress indicator is
        // hidden again.
        waitUntil(() -> server.requestCount("api/coupon-code-check-prntshoppings-test") > 0 && !CartActivity.bind.couponProgress.isShown());
    }

    @Test
    public void applyCoupon_showsTheGreenCouponLineAndTheNewTotals() throws Exception {
        startLoggedIn();
        CartHandlers.addLine(server, usersId, "5001", "1", "");
        CartActivity cart = openCart();
        applyCouponFromList(server, cart, "MUG10");
        assertEquals("MUG10", CartActivity.bind.couponCodeText.getText().toString());
        assertEquals("10% off on mugs", CartActivity.bind.couponMessageText.getText().toString());
        // An applied coupon shows its code in green.
        assertEquals(cart.getResources().getColor(R.color.green), CartActivity.bind.couponCodeText.getCurrentTextColor());
        assertEquals("- \u20b9 29", CartActivity.bind.couponDiscountText.getText().toString());
        // The 5001 line's 348, less MUG10's 29, gives 319.
        assertEquals("\u20b9 319", CartActivity.bind.totalPriceText.getText().toString());

        // A row's Apply in the list the cart opens hands the cart that row's code.
        CartActivity.bind.couponMoreButton.performClick();
        ShadowActivity.IntentForResult forResult = shadowOf(cart).getNextStartedActivityForResult();
        CouponListActivity list = Robolectric.buildActivity(CouponListActivity.class, forResult.intent).setup().get();
        TextView welcome = AppRun.waitFor(() -> AppRun.findText(list.getWindow().getDecorView(), "WELCOME50"));
        ((View) welcome.getParent()).findViewById(R.id.applyButton).performClick();
        assertTrue(list.isFinishing());
        shadowOf(cart).receiveResult(forResult.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        waitUntil(() -> "WELCOME50".contentEquals(CartActivity.bind.couponCodeText.getText()) && !CartActivity.bind.couponProgress.isShown());
        assertEquals("- \u20b9 50", CartActivity.bind.couponDiscountText.getText().toString());
        // The second coupon replaces MUG10: 348 less 50 gives 298.
        assertEquals("\u20b9 298", CartActivity.bind.totalPriceText.getText().toString());
    }

    @Test
    public void applyCoupon_aCouponThatDoesNotApplyShowsTheRedLineWithItsRule() throws Exception {
        startLoggedIn();
        CartHandlers.addLine(server, usersId, "5003", "1", "");
        CartActivity cart = openCart();
        applyCouponFromList(server, cart, "TEE100");
        // A coupon that does not fit the cart's items gets a red message that names the code.
        assertEquals("Coupon TEE100 is not for the items in your cart.", CartActivity.bind.couponMessageText.getText().toString());
        assertEquals(cart.getResources().getColor(R.color.colorRed), CartActivity.bind.couponMessageText.getCurrentTextColor());
        assertEquals("\u20b9 298", CartActivity.bind.totalPriceText.getText().toString());
        // The server records no coupon for this cart.
        assertEquals(null, server.cart.appliedCoupon(usersId));
    }

    @Test
    public void removeCoupon_bringsBackApplyCouponAndTheOldTotals() throws Exception {
        startLoggedIn();
        CartHandlers.addLine(server, usersId, "5001", "1", "");
        CartHandlers.addLine(server, usersId, "5101", "1", "");
        CartActivity cart = openCart();
        // A cashback coupon's code is hidden; once it is removed, a discount coupon's code shows again.
        applyCouponFromList(server, cart, "CASHBACK10");
        assertFalse(CartActivity.bind.couponCodeText.isShown());
        CartActivity.bind.couponCloseButton.performClick();
        // Waits for the server to drop the coupon before the next one is applied, so the two
        // checks do not overlap.
        waitUntil(() -> server.cart.appliedCoupon(usersId) == null && !CartActivity.bind.couponProgress.isShown());
        applyCouponFromList(server, cart, "MUG10");
        waitUntil(() -> "MUG10".contentEquals(CartActivity.bind.couponCodeText.getText()));
        assertTrue(CartActivity.bind.couponCodeText.isShown());
        // The 5001 and 5101 items total 548 without a coupon; MUG10 takes 54 off here, giving 494.
        assertEquals("\u20b9 494", CartActivity.bind.totalPriceText.getText().toString());
        CartActivity.bind.couponCloseButton.performClick();
        waitUntil(() -> "\u20b9 548".contentEquals(CartActivity.bind.totalPriceText.getText()));
        // With no coupon, the message falls back to its apply prompt and the code text is emptied.
        assertEquals("Apply Coupon : ", CartActivity.bind.couponMessageText.getText().toString());
        assertEquals("", CartActivity.bind.couponCodeText.getText().toString());
        assertEquals(null, server.cart.appliedCoupon(usersId));
    }

    @Test
    public void offerAndCouponInfo_showTheOffersSheetAndTheCouponsMessage() throws Exception {
        startLoggedIn();
        // A single line of quantity two brings the cart to a total at which the offer layout
        // shows.
        CartHandlers.addLine(server, usersId, "5001", "2", "");
        CartActivity cart = openCart();
        assertTrue(CartActivity.bind.offerLayout.isShown());
        CartActivity.bind.offerInfoButton.performClick();
        Dialog offers = ShadowDialog.getLatestDialog();
        assertTrue(offers.isShowing());
        TextView offer = offers.findViewById(R.id.tv_offer_description);
        // The offers sheet shows the free-delivery rule from the server's offer data.
        assertEquals("Free delivery on orders of \u20b9499 or more.", offer.getText().toString());
        offers.dismiss();

        applyCouponFromList(server, cart, "MUG10");
        CartActivity.bind.couponInfoButton.performClick();
        Dialog info = ShadowDialog.getLatestDialog();
        assertTrue(info.isShowing());
        // The coupon info dialog joins the coupon's message and its code with a colon.
        assertEquals("10% off on mugs : MUG10", ((TextView) info.findViewById(R.id.tvMsg)).getText().toString());
    }
}
