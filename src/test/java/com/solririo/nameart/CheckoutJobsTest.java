/*
 * Robolectric tests that drive the shopping app's checkout screens against a local ShopServer,
 * checking both what the screens show and what the server holds afterwards. Each test starts a
 * fresh server and resets app state in setUp, then calls startWithCart to log in, seed a delivery
 * address and cart lines, and open the dashboard. openCart and openCheckout move through the
 * screens in the order the app needs: dashboard, then cart, then gift voucher dialog, then
 * checkout. Screens are opened by catching the Intent the app started and building that activity
 * from it with Robolectric. Assertions read the bound views and the server's cart, voucher, order
 * and address stores for the user id saved in usersId.
 */
package com.solririo.nameart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.JsonObject;
import com.paytm.pgsdk.PaytmPGService;
import com.razorpay.Checkout;
import com.solririo.nameart.Activity.CartWishlist.CartActivity;
import com.solririo.nameart.Activity.CartWishlist.CheckoutActivity;
import com.solririo.nameart.Activity.DashboardAndLogin.DashboardActivity;
import com.solririo.nameart.Activity.DashboardAndLogin.SplashActivity;
import com.solririo.nameart.Activity.Orderd.OrderListActivity;
import com.solririo.nameart.Activity.Orderd.OrderNOTSuccessfulActivity;
import com.solririo.nameart.Activity.Orderd.OrderSuccessfulActivity;
import com.solririo.nameart.Activity.UserProfile.ActivitySelectAddress;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.function.BooleanSupplier;

import shopserver.CartHandlers;
import shopserver.ShopServer;
import unnamed.AppPreferences;

/** The checkout jobs: gift voucher upsell and removal, address, payment choice, COD and prepaid orders, the success and failed screens. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutJobsTest {

    /**
     * Replaced by startRazorpayServer and stopped after every test; the app reaches whichever
     * instance currently holds DEFAULT_PORT.
     */
    private ShopServer server;
    private DashboardActivity dashboard;
    /**
     * Set by startWithCart after login; lastOrder and the server-side assertions key on it, so it
     * is only valid once startWithCart has run.
     */
    private String usersId;
    /**
     * Kept as controllers rather than activities so chooseAddress can pause, stop and restart the
     * screen underneath, and so a test can leave the cart and open it again.
     */
    private ActivityController<CartActivity> cartScreen;
    private ActivityController<CheckoutActivity> checkoutScreen;

    @Before
    public void startServer() throws Exception {
        server = new ShopServer();
        server.start(ShopServer.DEFAULT_PORT);
        // Runs only once the server is up, before any screen is built, so every test starts from
        // the same app state.
        CartJobsTest.resetAppState();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** A server whose config sends card payments through Razorpay (config value "Rozarpay") instead of Paytm. */
    private void startRazorpayServer() throws Exception {
        // The default server is stopped first so the new one can bind the same port.
        server.stop();
        // The changed config goes into a temp copy, so the shared seed catalogue on disk is never
        // modified.
        Path catalogue = Files.createTempFile("catalogue", ".json");
        String seed = new String(Files.readAllBytes(ShopServer.CATALOGUE), StandardCharsets.UTF_8);
        // String.replace changes nothing if the exact text is absent, and the server would then
        // start with the seed's own card_payment value.
        Files.write(catalogue, seed.replace("\"card_payment\": \"razorpay\"", "\"card_payment\": \"Rozarpay\"").getBytes(StandardCharsets.UTF_8));
        server = new ShopServer(catalogue);
        server.start(ShopServer.DEFAULT_PORT);
    }

    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        CartJobsTest.waitUntil(condition);
    }

    /** From the start to the dashboard, logged in, with products in the cart and a delivery address (server.accounts) whose courier takes COD and prepaid. */
    private void startWithCart(String... productIds) throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        // The Intent the splash screen started is used below to build the dashboard, as the app
        // itself would open it.
        Intent next = AppRun.nextStartedActivity();
        Login.logIn(server, "9876543210");
        usersId = new AppPreferences(RuntimeEnvironment.getApplication()).getUsersId();
        // Added after login so the address belongs to this user's id; as the first row, it is the
        // one the cart shows by default.
        server.accounts.addAddress(usersId, "Asha", "9876543210", "12", "MG Road", "560001");
        for (String productId : productIds) {
            CartHandlers.addLine(server, usersId, productId, "1", "");
        }
        dashboard = Robolectric.buildActivity(DashboardActivity.class, next).setup().get();
    }

    /** The dashboard's cart button and the cart it opens, waited for until its lines and its address show. */
    private CartActivity openCart() throws Exception {
        // nextStarted skips any other screens the dashboard started, such as its permission
        // request, and returns the cart Intent.
        dashboard.findViewById(R.id.ll_top_cart).performClick();
        Intent intent = nextStarted(CartActivity.class);
        cartScreen = Robolectric.buildActivity(CartActivity.class, intent).setup();
        CartActivity cart = cartScreen.get();
        // The wait covers bind being set, product rows laid out, the address shown and the gift
        // voucher call made; only then does Place order act on loaded data. When the cart is
        // reopened, the voucher count is already above zero, so that last clause no longer waits.
        waitUntil(() -> CartActivity.bind != null && CartActivity.bind.productRecycler.getChildCount() > 0
                && CartActivity.bind.addressLayout.isShown() && server.requestCount("api/prntshopping-gift-voucher-test") > 0);
        return cart;
    }

    /** Place order in the cart, Skip in the gift voucher dialog, and the checkout screen it opens. */
    private CheckoutActivity openCheckout(CartActivity cart) throws Exception {
        CartActivity.bind.placeOrderButton.performClick();
        // The gift voucher upsell dialog appears on Place order; llcancel is its Skip button,
        // which starts checkout.
        Dialog gift = CartActivity.getAlertDialog(cart);
        assertTrue(gift.isShowing());
        gift.findViewById(R.id.llcancel).performClick();
        Intent intent = nextStarted(CheckoutActivity.class);
        assertNotNull(intent);
        checkoutScreen = Robolectric.buildActivity(CheckoutActivity.class, intent).setup();
        CheckoutActivity checkout = checkoutScreen.get();
        // The supplier yields null until the voucher call count passes one; the cart's own load
        // made the first call.
        AppRun.waitFor(() -> server.requestCount("api/prntshopping-gift-voucher-test") > 1 ? true : null);
        return checkout;
    }

    /** The next screen of this class the app starts, passing over the others it started before (the dashboard's permission request). */
    private static Intent nextStarted(Class<?> screen) throws InterruptedException {
        // Robolectric hands out each started Intent once, so any non-matching Intent polled here
        // is dropped and later calls cannot see it.
        return AppRun.waitFor(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // The component is checked for null first, since an implicit Intent, such as the
            // permission request, has none.
            return next != null && next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName()) ? next : null;
        });
    }

    private JsonObject lastOrder() {
        // A test must have placed at least one order before calling this; on an empty list the
        // index is -1 and List.get throws.
        List<JsonObject> orders = server.cart.orders(usersId);
        return orders.get(orders.size() - 1);
    }

    @Test
    public void giftVoucherUpsell_shareOnWhatsAppAddsTheVoucherToTheCart() throws Exception {
        startWithCart("5001");
        CartActivity cart = openCart();
        CartActivity.bind.placeOrderButton.performClick();
        Dialog gift = CartActivity.getAlertDialog(cart);
        // The dialog names the voucher the server offers for this cart.
        assertEquals("Photo Keychain", ((TextView) gift.findViewById(R.id.tvBestOffername)).getText().toString());
        gift.findViewById(R.id.llShare).performClick();
        // Tapping Share starts a WhatsApp ACTION_SEND for result with request code 100; the cart's
        // result handling keys on that code.
        ShadowActivity.IntentForResult share = shadowOf(cart).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_SEND, share.intent.getAction());
        assertEquals("com.whatsapp", share.intent.getPackage());
        assertEquals(100, share.requestCode);

        // Sending RESULT_OK back stands for a completed share; the cart then adds the voucher and
        // shows a new success dialog.
        shadowOf(cart).receiveResult(share.intent, Activity.RESULT_OK, null);
        // The wait compares against the first dialog, because the success message lives in a newly
        // created dialog that replaces it.
        waitUntil(() -> CartActivity.getAlertDialog(cart) != gift && CartActivity.getAlertDialog(cart).isShowing());
        TextView message = CartActivity.getAlertDialog(cart).findViewById(R.id.offer_success_messege);
        assertEquals("Congratulations! You get a Photo Keychain for \u20b929 with this order.", message.getText().toString());
        assertEquals("1", server.cart.vouchers(usersId).get(0).get("id").getAsString());
        // Totals trace as 348 for the product plus 29 for the voucher, which gives 377.
        assertEquals("\u20b9 29", CartActivity.bind.giftPriceText.getText().toString());
        assertEquals("\u20b9 377", CartActivity.bind.totalPriceText.getText().toString());

        // Left and opened again after another product went into the cart, the cart shows both lines.
        cartScreen.pause().stop();
        CartHandlers.addLine(server, usersId, "5002", "1", "");
        openCart();
        // The first 5001 line and the newly added 5002 give two lines.
        waitUntil(() -> CartActivity.bind.productRecycler.getAdapter() != null && CartActivity.bind.productRecycler.getAdapter().getItemCount() == 2);
    }

    @Test
    public void giftVoucherUpsell_skipGoesToCheckout() throws Exception {
        startWithCart("5001");
        CheckoutActivity checkout = openCheckout(openCart());
        // With Skip, no voucher is added, so the total stays at the product's 348.
        assertEquals("\u20b9 348", checkout.binding.tvTotalPrice.getText().toString());
        assertTrue(server.cart.vouchers(usersId).isEmpty());
    }

    /** Place order, Share in the gift voucher dialog, the share answered, and Continue once the voucher is in the cart. */
    private void shareForGift(CartActivity cart) throws Exception {
        CartActivity.bind.placeOrderButton.performClick();
        // Share and the answered result go through the same path as the upsell test.
        CartActivity.getAlertDialog(cart).findViewById(R.id.llShare).performClick();
        shadowOf(cart).receiveResult(shadowOf(cart).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        // Waiting for a voucher row means the voucher is in the cart before Continue is tapped.
        waitUntil(() -> CartActivity.bind.giftVoucherRecycler.getChildCount() > 0);
        CartActivity.getAlertDialog(cart).findViewById(R.id.llContinue).performClick();
    }

    @Test
    public void removeGiftVoucher_takesItOutOfTheCart() throws Exception {
        startWithCart("5001");
        CartActivity cart = openCart();
        shareForGift(cart);

        // Row 0 exists because shareForGift waited for a laid-out voucher row.
        CartActivity.bind.giftVoucherRecycler.getLayoutManager().findViewByPosition(0).findViewById(R.id.LLRemoveGiftVoucher).performClick();
        // The total falls back from 377 to 348 once the 29 voucher is removed.
        waitUntil(() -> "\u20b9 348".contentEquals(CartActivity.bind.totalPriceText.getText()));
        assertTrue(server.cart.vouchers(usersId).isEmpty());
        assertFalse(CartActivity.bind.giftPriceLayout.isShown());
    }

    /**
     * The address screen a Change button opens (while the screen under it pauses): the row at position chosen, Deliver Here,
     * and the screen under it resumed.
     */
    private void chooseAddress(ActivityController<?> under, int position) throws Exception {
        Intent intent = nextStarted(ActivitySelectAddress.class);
        assertNotNull(intent);
        // The screen underneath is paused and stopped, as it would be when the address screen
        // covers it, so the restart below runs its return path.
        under.pause().stop();
        ActivitySelectAddress select = Robolectric.buildActivity(ActivitySelectAddress.class, intent).setup().get();
        RecyclerView rows = select.findViewById(R.id.rvAddress);
        waitUntil(() -> rows.getChildCount() > position);
        // The count is read before the click so the wait below needs a new status call, not one
        // left from loading the list.
        int statusCalls = server.requestCount("api/address-status-shoppingprnt");
        rows.getLayoutManager().findViewByPosition(position).findViewById(R.id.llSelect).performClick();
        waitUntil(() -> server.requestCount("api/address-status-shoppingprnt") > statusCalls
                && ((RadioButton) rows.getLayoutManager().findViewByPosition(position).findViewById(R.id.rbSelect)).isChecked());
        select.findViewById(R.id.tv_Deliver).performClick();
        // Deliver Here finishes the address screen, and the screen underneath is then brought
        // back.
        assertTrue(select.isFinishing());
        // restart, start and resume are run in the order Android uses when a stopped activity
        // comes back to the front. settle then lets its reload finish before the caller reads the
        // views.
        under.restart().start().resume();
        AppRun.settle(under.get().getWindow().getDecorView());
    }

    @Test
    public void chooseAddress_cartAndCheckoutShowTheChosenAddressAndItsPaymentOptions() throws Exception {
        startWithCart("5001");
        // With a second address added before the cart opens, the select list has two rows;
        // position 1 is Ravi and position 0 is Asha.
        server.accounts.addAddress(usersId, "Ravi", "9123456789", "7", "Beach Road", "744101");
        CartActivity cart = openCart();
        assertEquals("Asha", CartActivity.bind.nameText.getText().toString());
        assertEquals("12, MG Road, Bengaluru-560001, Karnataka.", CartActivity.bind.addressText.getText().toString());
        assertEquals("NO : 9876543210", CartActivity.bind.mobileText.getText().toString());

        CartActivity.bind.changeAddressButton.performClick();
        chooseAddress(cartScreen, 1);
        assertEquals("Ravi", CartActivity.bind.nameText.getText().toString());
        assertEquals("7, Beach Road, Port Blair - 744101, Andaman and Nicobar Islands.", CartActivity.bind.addressText.getText().toString());
        // Choosing a row records it on the server as status "1".
        assertEquals("1", server.accounts.addresses(usersId).get(1).get("status").getAsString());

        CheckoutActivity checkout = openCheckout(cart);
        assertEquals("7, Beach Road, Port Blair - 744101, Andaman and Nicobar Islands.", checkout.binding.tvAddress.getText().toString());
        // The card option stays checked here because the cash-on-delivery row is hidden for the
        // 744101 address.
        assertTrue(checkout.binding.rbCard.isChecked());
        assertFalse(checkout.binding.llCod.isShown());
        assertEquals("This Payment Option not available for your address.", checkout.binding.tvCodMsg.getText().toString());

        checkout.binding.llChangeAddress.performClick();
        // Switching back to Asha's address shows the cash-on-delivery option again with its 49
        // charge message.
        chooseAddress(checkoutScreen, 0);
        assertEquals("Asha", checkout.binding.tvName.getText().toString());
        assertTrue(checkout.binding.llCod.isShown());
        assertEquals("you will pay 49 rs extra on COD delivery", checkout.binding.tvCodMsg.getText().toString());
    }

    @Test
    public void choosePayment_codAddsTheCodChargeToTheTotal() throws Exception {
        startWithCart("5001");
        CheckoutActivity checkout = openCheckout(openCart());
        assertTrue(checkout.binding.rbCard.isChecked());
        assertEquals("\u20b9 348", checkout.binding.tvTotalPrice.getText().toString());
        assertEquals("you will pay 49 rs extra on COD delivery", checkout.binding.tvCodMsg.getText().toString());

        checkout.binding.rbCOD.performClick();
        assertTrue(checkout.binding.llCodCharge.isShown());
        // The cash-on-delivery total is 348 plus the 49 charge, which gives 397; the bottom bar
        // shows the same figure.
        assertEquals("\u20b9 397", checkout.binding.tvTotalPrice.getText().toString());
        assertEquals("\u20b9 397", checkout.binding.tvBottomTotal.getText().toString());

        // Any other option drops the charge and returns the total to 348.
        checkout.binding.rbUPI.performClick();
        assertFalse(checkout.binding.llCodCharge.isShown());
        assertEquals("\u20b9 348", checkout.binding.tvTotalPrice.getText().toString());
    }

    @Test
    public void choosePayment_codIsHiddenWhereItsRulesBarIt() throws Exception {
        // Only the start of the message is checked, because the rest names what the
        // cash-on-delivery rules allow.
        startWithCart("5001", "5004");
        CheckoutActivity checkout = openCheckout(openCart());
        assertFalse(checkout.binding.llCod.isShown());
        assertTrue(checkout.binding.tvCodMsg.getText().toString().startsWith("COD Option is Available Only for "));
    }

    @Test
    public void choosePayment_codIsOffOutsideTheCodLimits() throws Exception {
        startWithCart("5002");
        // The added quantity pushes the total to 3143, which is above the 3000 maximum stated in
        // the message.
        CartHandlers.addLine(server, usersId, "5002", "6", "");
        CheckoutActivity checkout = openCheckout(openCart());
        assertEquals("\u20b9 3143", checkout.binding.tvTotalPrice.getText().toString());
        assertFalse(checkout.binding.llCod.isShown());
        assertEquals("COD is Available for Minimum 199 Rs. And Maximum 3000 Rs.", checkout.binding.tvCodMsg.getText().toString());
    }

    @Test
    public void choosePayment_aCouponForOnlinePaymentBarsCod() throws Exception {
        startWithCart("5001");
        // A second 5001 line is added so the cart meets the coupon's terms.
        CartHandlers.addLine(server, usersId, "5001", "1", "");
        CartActivity cart = openCart();
        CartJobsTest.applyCouponFromList(server, cart, "PREPAID75");
        assertTrue(CartActivity.bind.paymentMessageLayout.isShown());
        // The cart already warns about the coupon before checkout opens.
        assertEquals("Cash on delivery is not available with coupon PREPAID75.", CartActivity.bind.paymentMessageText.getText().toString());

        CheckoutActivity checkout = openCheckout(cart);
        assertEquals("\u20b9 523", checkout.binding.tvTotalPrice.getText().toString());
        // Under this coupon, the cash-on-delivery button stays visible but is disabled; the
        // address and limit cases hide the whole row.
        assertFalse(checkout.binding.rbCOD.isEnabled());
        assertEquals("Cash on delivery is not available with coupon PREPAID75.", checkout.binding.tvCodMsg.getText().toString());
    }

    @Test
    public void placeCodOrder_theServerHoldsTheOrderAndTheSuccessScreenOpens() throws Exception {
        startWithCart("5001");
        CheckoutActivity checkout = openCheckout(openCart());
        checkout.binding.rbCOD.performClick();
        checkout.binding.btnCheckOut.performClick();
        // Checkout on cash on delivery opens a confirmation dialog; its price is 348 plus 49,
        // which gives 397.
        Dialog cod = ShadowDialog.getLatestDialog();
        assertEquals("Rs.397/-", ((TextView) cod.findViewById(R.id.price_with_cod)).getText().toString());
        cod.findViewById(R.id.LLCODOption).performClick();

        Intent success = nextStarted(OrderSuccessfulActivity.class);
        assertNotNull(success);
        // set_flg is false here because the order brought no gift; the gift test expects it true.
        assertFalse(success.getBooleanExtra("set_flg", true));
        JsonObject order = lastOrder();
        assertEquals("cod", order.get("payment_status").getAsString());
        assertEquals("0", order.get("order_status").getAsString());
        // The order stores the cash-on-delivery charge separately from the product lines.
        assertEquals("49", order.get("cod_price").getAsString());
        assertEquals("Magic Mug", order.getAsJsonArray("product_item").get(0).getAsJsonObject().get("name").getAsString());
        assertTrue(server.cart.lines(usersId).isEmpty());
        assertTrue(checkout.isFinishing());
    }

    @Test
    public void placeCodOrder_refusedWhenTheCartChangedMeanwhile() throws Exception {
        startWithCart("5001");
        CheckoutActivity checkout = openCheckout(openCart());
        // The line is added on the server after checkout has loaded, so the screen's total no
        // longer matches the server's cart.
        CartHandlers.addLine(server, usersId, "5003", "1", "");
        checkout.binding.rbCOD.performClick();
        checkout.binding.btnCheckOut.performClick();
        CheckoutActivity.getDialog(checkout).findViewById(R.id.LLCODOption).performClick();
        // Both the checkout call and the message dialog are waited for, so the assertions below
        // run after the refusal.
        waitUntil(() -> server.requestCount("api/prntshopping-checkout-test") > 0 && shown("Your cart has changed. Please check it again."));
        assertTrue(server.cart.orders(usersId).isEmpty());
        // Nothing was ordered, and the cart keeps the 5001 line and the added 5003 line.
        assertEquals(2, server.cart.lines(usersId).size());
        assertFalse(checkout.isFinishing());
    }

    @Test
    public void placeOrder_aTotalOfTenThousandOrMoreIsRefused() throws Exception {
        startWithCart("5002");
        CartHandlers.addLine(server, usersId, "5002", "22", "");
        CheckoutActivity checkout = openCheckout(openCart());
        // The total of 10327 is at or above 10000, so Place order gives a Payment Limit dialog and
        // no checkout call.
        assertEquals("\u20b9 10327", checkout.binding.tvTotalPrice.getText().toString());
        checkout.binding.btnCheckOut.performClick();
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.tvMsg);
        assertEquals("Payment Limit", message.getText().toString());
        // Settling lets any pending background work run first, so a zero count is not just a call
        // still in flight.
        AppRun.settle(checkout.getWindow().getDecorView());
        assertEquals(0, server.requestCount("api/prntshopping-checkout-test"));
    }

    /** Whether a message dialog of the app shows this text. */
    private static boolean shown(String text) {
        return ShadowDialog.getShownDialogs().stream().anyMatch(dialog -> {
            // Dialogs without the platform message view return null here and are passed over.
            TextView message = dialog.findViewById(android.R.id.message);
            return message != null && text.contentEquals(message.getText());
        });
    }

    @Test
    public void placePrepaidOrder_unpaidPaytmShowsTheFailedBannerAndKeepsTheCart() throws Exception {
        startWithCart("5001");
        CheckoutActivity checkout = openCheckout(openCart());
        checkout.binding.btnCheckOut.performClick();
        // With no paid answer arranged, the payment comes back unpaid; the order call is still
        // made, and the failed banner shows.
        waitUntil(() -> server.requestCount("api/order-place-prntshopping-test") > 0 && checkout.binding.llOrderFailed.isShown());
        assertEquals(false, server.lastRequest("api/order-place-prntshopping-test").get("payment_status").getAsBoolean());
        assertTrue(shown("Payment failed"));
        assertEquals("failed", lastOrder().get("payment_status").getAsString());
        // A failed payment leaves the single cart line in place for another try.
        assertEquals(1, server.cart.lines(usersId).size());
        assertFalse(checkout.isFinishing());
    }

    @Test
    public void placePrepaidOrder_paidPaytmPlacesTheOrder() throws Exception {
        startWithCart("5001");
        CheckoutActivity checkout = openCheckout(openCart());
        // Arranged before the click so the payment comes back paid with TXN42, which the order
        // then records as payment_id.
        PaytmPGService.answerPaidForTest("TXN42");
        checkout.binding.btnCheckOut.performClick();
        Intent success = nextStarted(OrderSuccessfulActivity.class);
        assertNotNull(success);
        JsonObject order = lastOrder();
        assertEquals("paid", order.get("payment_status").getAsString());
        assertEquals("TXN42", order.get("payment_id").getAsString());
        assertTrue(server.cart.lines(usersId).isEmpty());
    }

    @Test
    public void placePrepaidOrder_razorpayUnpaidAndPaid() throws Exception {
        startRazorpayServer();
        startWithCart("5001");
        CheckoutActivity checkout = openCheckout(openCart());
        // The first attempt has no paid answer, so it fails like the Paytm case, on the Razorpay
        // path.
        checkout.binding.btnCheckOut.performClick();
        waitUntil(() -> server.requestCount("api/order-place-prntshopping-test") > 0 && checkout.binding.llOrderFailed.isShown());
        assertEquals("failed", lastOrder().get("payment_status").getAsString());
        // The payment type sent to the server reflects the config value "Rozarpay" set up by
        // startRazorpayServer.
        assertEquals("Card_Rozarpay", server.lastRequest("api/order-place-prntshopping-test").get("payment_type").getAsString());

        // The retry runs on the same checkout screen and succeeds once the paid answer is
        // arranged.
        Checkout.answerPaidForTest("pay_42");
        checkout.binding.btnCheckOut.performClick();
        assertNotNull(nextStarted(OrderSuccessfulActivity.class));
        assertEquals("pay_42", lastOrder().get("payment_id").getAsString());
        assertTrue(server.cart.lines(usersId).isEmpty());
    }

    @Test
    public void placePrepaidOrder_chosenInTheCodDialogRecordsItsPaymentType() throws Exception {
        startRazorpayServer();
        startWithCart("5001");
        CheckoutActivity checkout = openCheckout(openCart());
        checkout.binding.rbCOD.performClick();
        checkout.binding.btnCheckOut.performClick();
        // Choosing the prepaid option in the cash-on-delivery dialog switches to card payment, so
        // the order records the Razorpay payment type and fails without a paid answer.
        ShadowDialog.getLatestDialog().findViewById(R.id.LLPrepaidOption).performClick();
        waitUntil(() -> checkout.binding.llOrderFailed.isShown());
        assertEquals("Card_Rozarpay", lastOrder().get("payment_type").getAsString());
    }

    @Test
    public void orderSuccess_myOrdersOpensTheOrderListAndStartShoppingTheDashboard() throws Exception {
        startWithCart("5001");
        CheckoutActivity checkout = openCheckout(openCart());
        checkout.binding.rbCOD.performClick();
        checkout.binding.btnCheckOut.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.LLCODOption).performClick();
        Intent intent = nextStarted(OrderSuccessfulActivity.class);

        OrderSuccessfulActivity success = Robolectric.buildActivity(OrderSuccessfulActivity.class, intent).setup().get();
        assertTrue(success.binding.llNoGift.isShown());
        success.binding.btnMyOrder.performClick();
        Intent orders = nextStarted(OrderListActivity.class);
        assertEquals("Successful", orders.getStringExtra("screen"));

        // A second success screen is built from the same Intent so each button is tested on a
        // fresh screen.
        OrderSuccessfulActivity again = Robolectric.buildActivity(OrderSuccessfulActivity.class, intent).setup().get();
        again.binding.btnStartShopping.performClick();
        assertNotNull(nextStarted(DashboardActivity.class));
    }

    @Test
    public void orderSuccess_showsTheGiftBannerWhenTheOrderBroughtAGift() throws Exception {
        startWithCart("5001");
        CartActivity cart = openCart();
        shareForGift(cart);
        // The voucher was added by shareForGift before this second Place order, and no Skip step
        // is taken here, unlike in openCheckout.
        CartActivity.bind.placeOrderButton.performClick();
        Intent intent = nextStarted(CheckoutActivity.class);
        CheckoutActivity checkout = Robolectric.buildActivity(CheckoutActivity.class, intent).setup().get();
        checkout.binding.rbCOD.performClick();
        checkout.binding.btnCheckOut.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.LLCODOption).performClick();
        Intent done = nextStarted(OrderSuccessfulActivity.class);
        // set_flg is true here, unlike the no-gift order, and the success screen shows its gift
        // banner on that basis.
        assertTrue(done.getBooleanExtra("set_flg", false));
        assertEquals("Photo Keychain", lastOrder().getAsJsonArray("gift").get(0).getAsJsonObject().get("product_name").getAsString());

        OrderSuccessfulActivity success = Robolectric.buildActivity(OrderSuccessfulActivity.class, done).setup().get();
        assertTrue(success.binding.llGift.isShown());
        assertEquals("2 Free Gift", success.binding.tvGiftCount.getText().toString());
        success.binding.ivGiftBanner.performClick();
        // Tapping the banner opens a dialog whose pager holds one page per gift, matching the
        // count of two shown.
        ViewPager2 gifts = ShadowDialog.getLatestDialog().findViewById(R.id.viewPager);
        assertEquals(2, gifts.getAdapter().getItemCount());
    }

    @Test
    public void orderFailed_tryAgainOpensTheCart() throws Exception {
        startWithCart("5001");
        CheckoutActivity checkout = openCheckout(openCart());
        // Card payment with no paid answer arranged, so the app opens the failed-order screen.
        checkout.binding.btnCheckOut.performClick();
        Intent failed = nextStarted(OrderNOTSuccessfulActivity.class);
        assertNotNull(failed);
        OrderNOTSuccessfulActivity screen = Robolectric.buildActivity(OrderNOTSuccessfulActivity.class, failed).setup().get();
        screen.findViewById(R.id.btnTryAgain).performClick();
        assertNotNull(nextStarted(CartActivity.class));
    }
}
