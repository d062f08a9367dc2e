/*
 * Drives the order screens under Robolectric against a local ShopServer. Each test seeds orders or
 * a cart on the server, opens My Orders through the dashboard's drawer, and then follows the
 * started intents to the details, tracking or rating screens. The assertions check what those
 * screens show and what the server holds afterwards. Every test starts from a logged-in user with
 * one saved address, and the server is stopped after each test. Waits go through AppRun.waitFor
 * with suppliers that yield null until the awaited state appears, because the app's requests
 * finish in the background.
 */
package com.solririo.nameart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solririo.nameart.Activity.DashboardAndLogin.DashboardActivity;
import com.solririo.nameart.Activity.DashboardAndLogin.SplashActivity;
import com.solririo.nameart.Activity.Orderd.MyOrderTrackingActivity;
import com.solririo.nameart.Activity.Orderd.OrderListActivity;
import com.solririo.nameart.Activity.Orderd.SubOrderListActivity;
import com.solririo.nameart.Activity.Rating.WriteRating;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import shopserver.CartHandlers;
import shopserver.ShopServer;
import unnamed.AppPreferences;
import unnamed.GiftAdapter;
import unnamed.OrderItemAdapter;
import unnamed.OrderRowAdapter;
import unnamed.OrderRowBinding;
import unnamed.RowMyOrderLayoutBinding;
import unnamed.RowSubOrderListLayoutBinding;
import unnamed.OrderTimelineAdapter;

/** The order jobs: the order list, cancel, details, invoice, tracking and rating from an order. */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {

    /**
     * Request path of the cancel call, used to count cancel requests and prove that a refused or
     * reasonless cancel never reaches the server.
     */
    private static final String CANCEL = "api/order-cancel-prntshopping";

    /**
     * Started fresh for each test on ShopServer.DEFAULT_PORT, which the helpers below hard-wire
     * into their URLs.
     */
    private ShopServer server;
    /**
     * The dashboard whose drawer opens My Orders; it is built only after login so it starts with
     * the session in place.
     */
    private DashboardActivity dashboard;
    /**
     * The logged-in user's id read back from AppPreferences, so orders and carts are seeded for
     * the same user the app sends.
     */
    private String usersId;

    /**
     * The splash runs first so its started intent can be captured, the login follows, and only
     * then is the dashboard built from that captured intent.
     */
    @Before
    public void startLoggedIn() throws Exception {
        server = new ShopServer();
        server.start(ShopServer.DEFAULT_PORT);
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent toDashboard = AppRun.nextStartedActivity();
        Login.logIn(server, "9876543210");
        dashboard = Robolectric.buildActivity(DashboardActivity.class, toDashboard).setup().get();
        usersId = new AppPreferences(RuntimeEnvironment.getApplication()).getUsersId();
        // Gives the user a saved address before any screen opens; the order details assert an
        // address and a mobile number built from it.
        server.accounts.addAddress(usersId, "Asha", "9876543210", "12", "MG Road", "560001");
    }

    @After
    public void stopServer() {
        // Frees the port so the next test's server can bind DEFAULT_PORT again.
        server.stop();
    }

    /** Opens My Orders from the dashboard's drawer; answers the order list once it shows rows. */
    private OrderListActivity openOrderList() throws Exception {
        // The drawer click only records the started intent; the list activity is built from it on
        // the next line, because Robolectric does not launch started activities by itself.
        dashboard.findViewById(R.id.ll_Orders).performClick();
        OrderListActivity list = Robolectric.buildActivity(OrderListActivity.class, WishlistJobsTest.started(OrderListActivity.class)).setup().get();
        // Waits until the recycler has laid out at least one child, so the server's reply has
        // arrived before rows are read.
        AppRun.waitFor(() -> list.binding.rvOrders.getChildCount() > 0 ? true : null);
        return list;
    }

    /** The row at position, scrolled into view. */
    private static OrderRowBinding row(OrderListActivity list, int position) throws InterruptedException {
        // A view holder exists only for a laid-out position, so rows beyond the screen are
        // scrolled in first, and the lookup is polled until layout supplies it.
        list.binding.rvOrders.scrollToPosition(position);
        RecyclerView.ViewHolder holder = AppRun.waitFor(() -> list.binding.rvOrders.findViewHolderForAdapterPosition(position));
        return ((OrderRowAdapter.OrderViewHolder) holder).binding;
    }

    /** The status shown on the first row, or null while it is not laid out. */
    private static String firstStatus(OrderListActivity list) {
        // Does not wait, so it can be used inside a waitFor supplier that polls for a status
        // change after a cancel.
        RecyclerView.ViewHolder holder = list.binding.rvOrders.findViewHolderForAdapterPosition(0);
        return holder == null ? null : text(((OrderRowAdapter.OrderViewHolder) holder).binding.statusText);
    }

    /** Opens the details of the order list's first row. */
    private SubOrderListActivity openDetails() throws Exception {
        // Always opens the first row; seeded orders sort newest first, so that is the most
        // recently timed order.
        row(openOrderList(), 0).orderDetailsButton.performClick();
        return Robolectric.buildActivity(SubOrderListActivity.class, WishlistJobsTest.started(SubOrderListActivity.class)).setup().get();
    }

    private static RowSubOrderListLayoutBinding productRow(SubOrderListActivity details) throws InterruptedException {
        // Polls for the first product row of the details screen, which fills after its own server
        // request.
        RecyclerView.ViewHolder holder = AppRun.waitFor(() -> details.binding.rvProducts.findViewHolderForAdapterPosition(0));
        return ((OrderItemAdapter.OrderViewHolder) holder).binding;
    }

    private static String text(TextView view) {
        // Reads the shown text as a plain String for equality checks.
        return view.getText().toString();
    }

    @Test
    public void orderList() throws Exception {
        // Orders are seeded out of time order; the list is expected newest first by order
        // timestamp, so the pending order lands at row 0, the shipped one at row 1 and the
        // delivered one at row 2.
        String delivered = server.orderHandlers.addOrder(usersId, "5001", 1, "6", true, "2026-12-01 10:00:00");
        String pending = server.orderHandlers.addOrder(usersId, "5002", 2, "0", true, "2026-12-14 09:30:00");
        String shipped = server.orderHandlers.addOrder(usersId, "5001", 1, "5", false, "2026-12-10 18:00:00");

        OrderListActivity list = openOrderList();

        // The count comes from the adapter rather than from laid-out children, so it covers rows
        // off screen too.
        assertEquals(3, list.binding.rvOrders.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, list.binding.layoutContent.getVisibility());
        assertEquals(pending, text(row(list, 0).orderIdText));
        assertEquals("Pending", text(row(list, 0).statusText));
        // The date format is not pinned; only that a date is shown.
        assertFalse(text(row(list, 0).orderDateText).isEmpty());
        assertEquals(View.VISIBLE, row(list, 0).cancelButton.getVisibility());
        assertEquals(shipped, text(row(list, 1).orderIdText));
        assertEquals("Shipped", text(row(list, 1).statusText));
        assertEquals(delivered, text(row(list, 2).orderIdText));
        // A delivered row appends its delivery date to a fixed prefix, so only the prefix is
        // compared.
        assertTrue(text(row(list, 2).statusText).startsWith("Order Deliverd On "));
        // The cancel button shows on the pending row and is hidden on the delivered one.
        assertEquals(View.GONE, row(list, 2).cancelButton.getVisibility());
    }

    @Test
    public void orderListOfAUserWithNoOrdersShowsTheEmptyView() throws Exception {
        // Same opening as openOrderList, but without waiting for rows, since this user has none.
        dashboard.findViewById(R.id.ll_Orders).performClick();
        OrderListActivity list = Robolectric.buildActivity(OrderListActivity.class, WishlistJobsTest.started(OrderListActivity.class)).setup().get();
        // Waits for the empty layout and then checks that the content layout stays hidden
        // alongside it.
        assertNotNull(AppRun.waitFor(() -> list.binding.layoutEmpty.getVisibility() == View.VISIBLE ? true : null));
        assertEquals(View.GONE, list.binding.layoutContent.getVisibility());
    }

    /** Types the reason into the cancel dialog of the row and confirms. */
    private static AlertDialog cancelWithReason(OrderRowBinding row, String reason) {
        // The cancel button opens an AlertDialog; the latest shown dialog is taken as the one just
        // opened.
        row.cancelButton.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.txt)).setText(reason);
        // YES is pressed whatever the reason holds, so an empty reason exercises the dialog's own
        // check.
        dialog.findViewById(R.id.tvYES).performClick();
        // Returned so callers can check whether the dialog stayed open after YES.
        return dialog;
    }

    @Test
    public void cancelAnOrder() throws Exception {
        // A pending order, cash on delivery by the boolean argument; the prepaid test below passes
        // false for the same call.
        String ordersId = server.orderHandlers.addOrder(usersId, "5001", 1, "0", true, "2026-12-14 09:30:00");
        OrderListActivity list = openOrderList();

        cancelWithReason(row(list, 0), "Ordered twice");

        // The cancel runs in the background, so the server's stored status is polled until it
        // reads "7", and the typed reason is then read back from the stored order.
        assertNotNull(AppRun.waitFor(() -> "7".equals(server.orderHandlers.order(ordersId).get("order_status").getAsString()) ? true : null));
        assertEquals("Ordered twice", server.orderHandlers.order(ordersId).get("order_cancel_reason").getAsString());
        // After cancelling, the row's status reads "Order Cancelled " with a trailing space and no
        // date, and its cancel button is gone.
        assertNotNull(AppRun.waitFor(() -> "Order Cancelled ".equals(firstStatus(list)) ? true : null));
        assertEquals(View.GONE, row(list, 0).cancelButton.getVisibility());
    }

    @Test
    public void cancelOfAPrepaidOrderGivesTheRefundStatus() throws Exception {
        // The same pending order but with false in place of true, which the test name treats as
        // prepaid.
        String ordersId = server.orderHandlers.addOrder(usersId, "5001", 1, "0", false, "2026-12-14 09:30:00");
        OrderListActivity list = openOrderList();

        cancelWithReason(row(list, 0), "Wrong size");

        // A prepaid cancel ends in status "9" rather than the "7" of the cash-on-delivery case.
        assertNotNull(AppRun.waitFor(() -> "9".equals(server.orderHandlers.order(ordersId).get("order_status").getAsString()) ? true : null));
        // String.valueOf turns a not-yet-laid-out null into "null", so the startsWith check fails
        // quietly and polling continues instead of throwing.
        assertNotNull(AppRun.waitFor(() -> String.valueOf(firstStatus(list)).startsWith("Order Cancelled on ") ? true : null));
    }

    @Test
    public void cancelNeedsAReasonAndAShippedOrderCannotBeCancelled() throws Exception {
        // The shipped order is timed earlier, so it sits at row 1 under the pending order at row
        // 0.
        server.orderHandlers.addOrder(usersId, "5001", 1, "5", true, "2026-12-10 09:30:00");
        String pending = server.orderHandlers.addOrder(usersId, "5001", 1, "0", true, "2026-12-14 09:30:00");
        OrderListActivity list = openOrderList();

        // An empty reason keeps the dialog open and shows a toast; NO then closes it before the
        // next step.
        AlertDialog reasonDialog = cancelWithReason(row(list, 0), "");
        assertTrue(reasonDialog.isShowing());
        assertEquals("Please type some Reason", ShadowToast.getTextOfLatestToast());
        reasonDialog.findViewById(R.id.tvNO).performClick();

        // On the shipped row the cancel button shows a refusal message instead of the reason
        // dialog.
        row(list, 1).cancelButton.performClick();
        AlertDialog refused = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Your order has been gone for printing, now you can not cancel the order.",
                text(refused.findViewById(R.id.tvMsg)));
        // Neither path sent a cancel request, and the pending order keeps status "0".
        assertEquals(0, server.requestCount(CANCEL));
        assertEquals("0", server.orderHandlers.order(pending).get("order_status").getAsString());
    }

    @Test
    public void orderDetails() throws Exception {
        // Quantity 2 of product 5002; the details expect the line price 898 and totals derived
        // from it.
        String ordersId = server.orderHandlers.addOrder(usersId, "5002", 2, "2", true, "2026-12-14 09:30:00");
        SubOrderListActivity details = openDetails();

        // The details block is visible once the order has loaded.
        assertEquals(View.VISIBLE, details.binding.llOrderDetails.getVisibility());
        assertEquals("Order ID : " + ordersId, text(details.binding.tvOrderId));
        RowSubOrderListLayoutBinding product = productRow(details);
        assertEquals("Photo T-Shirt", text(product.nameText));
        assertEquals("Qty : 2", text(product.qtyText));
        assertEquals("\u20B9 898", text(product.priceText));
        assertEquals("Proceed", text(product.statusText));
        // The address line includes city and state that come from the server's stored address, not
        // from the values passed to addAddress.
        assertEquals("12, MG Road, \nBengaluru - 560001, Karnataka.", text(details.binding.tvAddress));
        assertEquals("NO : 9876543210", text(details.binding.tvMobile));
        assertEquals("\u20B9 1398", text(details.binding.tvTotalMrp));
        assertEquals("- \u20B9 500", text(details.binding.tvDiscount));
        assertEquals(View.VISIBLE, details.binding.llCod.getVisibility());
        assertEquals("\u20B9 39", text(details.binding.tvCodPrice));
        // Total is MRP minus discount plus the COD charge: 1398 − 500 = 898, and 898 + 39 = 937.
        assertEquals("\u20B9 937", text(details.binding.tvTotal));
        // A live order shows no cancel reason and offers the invoice button.
        assertEquals(View.GONE, details.binding.llCancelReason.getVisibility());
        assertEquals(View.VISIBLE, details.binding.btnInvoice.getVisibility());
    }

    /** Posts to one of the server's links as another client would (setup), answering its reply. */
    private static JsonObject post(String link, JsonObject body) throws Exception {
        // Goes straight to the server over HttpURLConnection, bypassing the app, to set up state
        // the way the app's own requests would.
        HttpURLConnection post = (HttpURLConnection) new URL("http://localhost:" + ShopServer.DEFAULT_PORT + "/api/" + link).openConnection();
        post.setDoOutput(true);
        post.setRequestProperty("Content-Type", "application/json");
        // Writing the body with doOutput set makes the connection send a POST.
        post.getOutputStream().write(body.toString().getBytes(StandardCharsets.UTF_8));
        // getInputStream throws an IOException on an error status, so a failed setup call fails
        // the test here instead of returning a body.
        try (InputStream in = post.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /**
     * Every body carries the current user's id; the remaining arguments are read as key, value
     * pairs, so an odd count throws on the missing value.
     */
    private JsonObject userBody(String... pairs) {
        JsonObject body = new JsonObject();
        body.addProperty("users_id", usersId);
        for (int i = 0; i < pairs.length; i += 2) {
            body.addProperty(pairs[i], pairs[i + 1]);
        }
        return body;
    }

    /** Checks the user's cart out cash on delivery through the server's checkout, as the app's checkout posts it. */
    private void checkoutCod() throws Exception {
        // Reads back the user's cart to learn its total and cart line ids before checkout.
        JsonObject cart = post("cart-wishlist-new_v8-test", userBody("status", "7")).getAsJsonObject("data");
        // The purchase amount is the cart total plus the 39 COD charge, the same charge the order
        // details show; a cart total of 898 posts 937.
        JsonObject checkout = userBody("cod_status", "1", "purchase_amount",
                String.valueOf(Integer.parseInt(cart.getAsJsonObject("total_details").get("total_price").getAsString()) + 39));
        JsonArray cartIds = new JsonArray();
        // Every cart line's cart_id goes into cart_array, so the whole cart is checked out as one
        // order.
        cart.getAsJsonArray("product_item").forEach(line -> cartIds.add(line.getAsJsonObject().get("cart_id")));
        checkout.add("cart_array", cartIds);
        JsonObject address = new JsonObject();
        // The delivery address is sent inline with the checkout; its name reappears on the order
        // details below.
        for (String[] field : new String[][]{{"name", "Asha Rao"}, {"house_no", "12"}, {"address1", "MG Road"}, {"city", "Bengaluru"},
                {"pin", "560001"}, {"state", "Karnataka"}, {"mobile", "9876543210"}}) {
            address.addProperty(field[0], field[1]);
        }
        checkout.add("delivery_address", address);
        // Fails at once if the server refuses the checkout, so later screen checks never run
        // against a missing order.
        assertTrue(post("prntshopping-checkout-test", checkout).get("success").getAsBoolean());
    }

    @Test
    public void detailsShowTheCashbackGiftsAndOffersTheCartCarriedIntoTheOrder() throws Exception {
        // A cart with a cashback coupon and a gift voucher, then one with the free-delivery offer, each checked out COD.
        CartHandlers.addLine(server, usersId, "5002", "2", "");
        // The coupon and the gift voucher are applied to the first cart only; the second cart
        // carries neither.
        post("coupon-code-check-prntshoppings-test", userBody("coupon_code", "CASHBACK10", "status", "0"));
        post("share-cart-prntshopping_v8-test", userBody("gift_voucher_id", "1", "status", "0"));
        checkoutCod();
        CartHandlers.addLine(server, usersId, "5002", "2", "");
        // The second checkout is the newer order, so it shows at row 0 and the first, with
        // cashback and gift, at row 1.
        checkoutCod();
        OrderListActivity list = openOrderList();

        // Opened from row 1 rather than through openDetails, which always takes row 0.
        row(list, 1).orderDetailsButton.performClick();
        SubOrderListActivity details = Robolectric.buildActivity(SubOrderListActivity.class, WishlistJobsTest.started(SubOrderListActivity.class)).setup().get();

        assertEquals("Asha Rao", text(details.binding.tvName));
        assertEquals(View.VISIBLE, details.binding.llCashback.getVisibility());
        assertEquals("You will get ₹ 89 CashBack on this order.", text(details.binding.tvCashback));
        assertEquals(View.VISIBLE, details.binding.llGiftPrice.getVisibility());
        assertEquals("₹ 29", text(details.binding.tvGiftPriceTotal));
        assertEquals(View.VISIBLE, details.binding.llGifts.getVisibility());
        // The gift list fills after layout, so its first holder is polled.
        RecyclerView.ViewHolder gift = AppRun.waitFor(() -> details.binding.rvGifts.findViewHolderForAdapterPosition(0));
        assertEquals("Photo Keychain", text(((GiftAdapter.GiftViewHolder) gift).binding.productName));
        // The first order carries no offers block.
        assertEquals(View.GONE, details.binding.llOffers.getVisibility());

        // The second order shows no cashback but has one offer applied.
        row(list, 0).orderDetailsButton.performClick();
        SubOrderListActivity offered = Robolectric.buildActivity(SubOrderListActivity.class, WishlistJobsTest.started(SubOrderListActivity.class)).setup().get();
        assertEquals(View.GONE, offered.binding.llCashback.getVisibility());
        assertEquals(View.VISIBLE, offered.binding.llOffers.getVisibility());
        assertEquals("1 Offer Apply.", text(offered.binding.tvOffersCount));
        // Tapping view offers opens a bottom sheet, taken as the latest dialog shown.
        offered.binding.tvViewOffers.performClick();
        BottomSheetDialog offers = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        assertTrue(offers.isShowing());
        assertEquals("Free delivery on orders of ₹499 or more.",
                text(offers.findViewById(R.id.tv_offer_description)));
    }

    @Test
    public void detailsOfACancelledOrderShowTheReasonAndNoInvoice() throws Exception {
        // A prepaid pending order, cancelled before its details are opened.
        server.orderHandlers.addOrder(usersId, "5001", 1, "0", false, "2026-12-14 09:30:00");
        OrderListActivity list = openOrderList();
        cancelWithReason(row(list, 0), "Ordered twice");
        // The returned value is ignored; the wait only ensures the cancel has shown on the list
        // before the details load.
        AppRun.waitFor(() -> String.valueOf(firstStatus(list)).startsWith("Order Cancelled") ? true : null);

        // openDetails clicks the drawer again and builds a fresh list, so the details load the
        // cancelled state from the server.
        SubOrderListActivity details = openDetails();

        // A cancelled order shows its reason and the cancelled info, while the COD block and the
        // invoice button are hidden.
        assertEquals(View.VISIBLE, details.binding.llCancelReason.getVisibility());
        assertEquals("This Order Cancel Due to Ordered twice", text(details.binding.tvCancelReason));
        assertEquals(View.VISIBLE, details.binding.llCancelledInfo.getVisibility());
        assertEquals(View.GONE, details.binding.llCod.getVisibility());
        assertEquals(View.GONE, details.binding.btnInvoice.getVisibility());
    }

    @Test
    public void invoice() throws Exception {
        // A delivered order, for which the details offer an invoice.
        String ordersId = server.orderHandlers.addOrder(usersId, "5001", 1, "6", true, "2026-12-01 10:00:00");
        // The device's shared Download folder, which the app writes into.
        File downloads = new File(Environment.getExternalStorageDirectory(), "Download");
        // Created in advance so the app's write into the shared Download folder has a target
        // directory.
        downloads.mkdirs();
        SubOrderListActivity details = openDetails();

        details.binding.btnInvoice.performClick();

        // Picks the first started intent whose action is ACTION_VIEW, skipping any other intents
        // started along the way.
        Intent view = WishlistJobsTest.started(next -> Intent.ACTION_VIEW.equals(next.getAction()));
        assertNotNull(view);
        File pdf = new File(downloads, "Invoice_" + ordersId + ".pdf");
        // The viewed URI ends in the same Download path and file name that the test reads from
        // disk.
        assertTrue(view.getData().toString().endsWith("/Download/Invoice_" + ordersId + ".pdf"));
        // ISO-8859-1 maps every byte to one char, so binary PDF content decodes without error and
        // plain text in it can be searched.
        String content = new String(Files.readAllBytes(pdf.toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(content.startsWith("%PDF-"));
        assertTrue(content.contains("Order ID : " + ordersId));
        assertTrue(content.contains("Magic Mug - MUG-MAGIC-01 - Qty 1 - Rs. 299"));
        // The download progress bar is hidden again once the file is written.
        assertEquals(View.GONE, details.binding.pbDownload.getVisibility());
    }

    @Test
    public void trackAnOrder() throws Exception {
        // A shipped order, whose first row offers a track button.
        String ordersId = server.orderHandlers.addOrder(usersId, "5001", 1, "5", false, "2026-12-10 18:00:00");
        row(openOrderList(), 0).trackOrderButton.performClick();
        MyOrderTrackingActivity tracking = Robolectric.buildActivity(MyOrderTrackingActivity.class,
                WishlistJobsTest.started(MyOrderTrackingActivity.class)).setup().get();

        assertEquals("Order ID : " + ordersId, text(tracking.binding.tvOrderId));
        assertEquals("Shipped", text(tracking.binding.tvStatus));
        assertEquals("Magic Mug", text(tracking.binding.tvProductName));
        // The timeline always lists five steps for this order; the step at position 3 is titled
        // "Shipped".
        assertEquals(5, tracking.binding.rvTimeline.getAdapter().getItemCount());
        // Scrolled first because holders exist only for laid-out positions.
        tracking.binding.rvTimeline.scrollToPosition(3);
        RecyclerView.ViewHolder shippedStep = AppRun.waitFor(() -> tracking.binding.rvTimeline.findViewHolderForAdapterPosition(3));
        RowMyOrderLayoutBinding step = ((OrderTimelineAdapter.ViewHolder) shippedStep).binding;
        assertEquals("Shipped", text(step.titleText));
        // The shipped step, which has been reached, shows its date.
        assertEquals(View.VISIBLE, step.dateText.getVisibility());
    }

    @Test
    public void rateAProductFromOrderDetails() throws Exception {
        // A delivered order of product 5002 with no rating yet.
        server.orderHandlers.addOrder(usersId, "5002", 1, "6", true, "2026-12-01 10:00:00");
        SubOrderListActivity details = openDetails();

        // The rate button starts WriteRating with the product's id and name.
        productRow(details).rateButton.performClick();

        Intent rate = WishlistJobsTest.started(WriteRating.class);
        assertEquals("5002", rate.getStringExtra("Cat_Id"));
        assertEquals("Photo T-Shirt", rate.getStringExtra("ProductName"));
        // An unrated product hands on an empty rating string.
        assertEquals("", rate.getStringExtra("rating"));
    }

    @Test
    public void aRatedProductShowsItsStarsAndHandsItsRatingOnToWriteRating() throws Exception {
        // A delivered order of 5001, which the user then rates directly against the server.
        server.orderHandlers.addOrder(usersId, "5001", 1, "6", true, "2026-12-01 10:00:00");
        // The user's earlier rating of the product, posted as the rating screen posts it (multipart).
        HttpURLConnection post = (HttpURLConnection) new URL("http://localhost:" + ShopServer.DEFAULT_PORT
                + "/api/add-rating-prntshoppingrat").openConnection();
        post.setDoOutput(true);
        // The boundary declared here must match the separators written into the body below.
        post.setRequestProperty("Content-Type", "multipart/form-data; boundary=XyZ");
        StringBuilder form = new StringBuilder();
        for (String[] field : new String[][]{{"users_id", usersId}, {"product_id", "5001"}, {"rating", "4"},
                {"title", "Nice"}, {"comments", "Bright print"}}) {
            // Each field is one part: boundary line, Content-Disposition with the field name, a
            // blank line, then the value.
            form.append("--XyZ\r\nContent-Disposition: form-data; name=\"").append(field[0]).append("\"\r\n\r\n")
                    .append(field[1]).append("\r\n");
        }
        // The closing boundary carries a trailing "--", which ends the multipart body.
        post.getOutputStream().write(form.append("--XyZ--\r\n").toString().getBytes(StandardCharsets.UTF_8));
        // getResponseCode sends the request and waits for the server, so the rating is stored
        // before the details open.
        assertEquals(200, post.getResponseCode());
        SubOrderListActivity details = openDetails();

        // The product row shows the stored rating of four stars.
        assertEquals(4f, productRow(details).ratingBar.getRating(), 0f);
        productRow(details).rateButton.performClick();
        // The rating extra is a JSON text holding the earlier rating, checked by the substring
        // "rating":"4".
        assertTrue(WishlistJobsTest.started(WriteRating.class).getStringExtra("rating").contains("\"rating\":\"4\""));
    }
}
