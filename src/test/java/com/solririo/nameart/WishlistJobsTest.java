/*
 * Drives the app's wishlist and coupon screens under Robolectric against a local ShopServer that
 * each test starts and stops. Each test builds the dashboard from the intent the splash screen
 * started, may log in first, then seeds the server with wishlist entries by HTTP or with cart
 * lines directly. It then clicks through views and builds each screen a click starts from the
 * recorded intent, because Robolectric only records started activities and does not launch them.
 * AppRun.waitFor is called with lambdas that give null until the awaited state appears. Assertions
 * check both the screens' text and the wishlist, cart and applied coupon the server stored.
 */
package com.solririo.nameart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solririo.nameart.Activity.CartWishlist.CartActivity;
import com.solririo.nameart.Activity.CartWishlist.WishlistActivity;
import com.solririo.nameart.Activity.Coupon_Offers.CouponListActivity;
import com.solririo.nameart.Activity.DashboardAndLogin.DashboardActivity;
import com.solririo.nameart.Activity.DashboardAndLogin.LoginDialogActivity;
import com.solririo.nameart.Activity.DashboardAndLogin.SplashActivity;
import com.solririo.nameart.Activity.ProductListAndDetails.ProductDetailsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.JsonObject;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.Predicate;

import shopserver.CartHandlers;
import shopserver.ShopServer;
import unnamed.AdapterCouponListBinding;
import unnamed.AnalyticsTracker;
import unnamed.AppPreferences;
import unnamed.CouponListAdapter;
import unnamed.WishlistAdapter;
import unnamed.WishlistRowlistBinding;

/** The wishlist jobs: the wishlist screen, its remove and to-cart actions, and the coupon list opened from the dashboard. */
@RunWith(RobolectricTestRunner.class)
public class WishlistJobsTest {

    /**
     * The one endpoint path used both for posting likes in like() and for counting the app's cart
     * requests in couponList().
     */
    private static final String CART_WISHLIST = "api/cart-wishlist-new_v8-test";

    private ShopServer server;
    private Intent toDashboard;
    private String usersId;

    @Before
    public void startApp() throws Exception {
        // The server is started before any activity is built, so the requests the screens send on
        // creation find it listening.
        server = new ShopServer();
        server.start(ShopServer.DEFAULT_PORT);
        Robolectric.buildActivity(SplashActivity.class).setup();
        // The dashboard intent is kept from the splash screen and reused by dashboard(), so tests
        // skip the splash itself.
        toDashboard = AppRun.nextStartedActivity();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * With loggedIn true, login happens before the dashboard is built and usersId is read
     * afterwards; like() and the server assertions need usersId. With false, usersId keeps its
     * previous value, which starts as null.
     */
    private DashboardActivity dashboard(boolean loggedIn) throws Exception {
        if (loggedIn) {
            Login.logIn(server, "9876543210");
            usersId = new AppPreferences(RuntimeEnvironment.getApplication()).getUsersId();
        }
        return Robolectric.buildActivity(DashboardActivity.class, toDashboard).setup().get();
    }

    /** The next started intent that matches, skipping the others the app started before it. */
    static Intent started(Predicate<Intent> wanted) throws InterruptedException {
        // Each intent pulled from the application's queue is consumed, so non-matching ones are
        // dropped for good; the lambda gives null once the queue is empty without a match.
        return AppRun.waitFor(() -> {
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (wanted.test(next)) {
                    return next;
                }
            }
            return null;
        });
    }

    static Intent started(Class<?> screen) throws InterruptedException {
        // Only explicit intents can match: an intent with no component is skipped. The class name
        // is compared in full.
        Intent intent = started(next -> next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName()));
        assertNotNull(screen.getSimpleName() + " not started", intent);
        return intent;
    }

    /** Puts a product in the user's wishlist as the heart of its product screen does (status 3), as setup. */
    private void like(String productId) throws Exception {
        // Needs usersId, so it is only valid after dashboard(true).
        HttpURLConnection post = (HttpURLConnection) new URL("http://localhost:" + ShopServer.DEFAULT_PORT + "/" + CART_WISHLIST).openConnection();
        post.setDoOutput(true);
        post.setRequestProperty("Content-Type", "application/json");
        JsonObject body = new JsonObject();
        body.addProperty("users_id", usersId);
        body.addProperty("product_id", productId);
        body.addProperty("status", "3");
        // The body is written before getResponseCode(), which completes the exchange and is
        // asserted to be 200.
        post.getOutputStream().write(body.toString().getBytes(StandardCharsets.UTF_8));
        assertEquals(200, post.getResponseCode());
    }

    private WishlistActivity openWishlist(DashboardActivity dashboard) throws Exception {
        // ll_top_like opens the wishlist; the resulting intent is found among those started and
        // used to build the screen.
        dashboard.findViewById(R.id.ll_top_like).performClick();
        WishlistActivity wishlist = Robolectric.buildActivity(WishlistActivity.class, started(WishlistActivity.class)).setup().get();
        // Waits until at least one row is bound, so tests that open the wishlist must have liked
        // something first.
        AppRun.waitFor(() -> wishlist.binding.recyclerView.getChildCount() > 0 ? true : null);
        return wishlist;
    }

    private static WishlistRowlistBinding row(WishlistActivity wishlist, int position) throws InterruptedException {
        // findViewHolderForAdapterPosition gives null until that row is laid out, so the lambda
        // keeps giving null until then. The cast assumes the wishlist adapter's holder type.
        RecyclerView.ViewHolder holder = AppRun.waitFor(() -> wishlist.binding.recyclerView.findViewHolderForAdapterPosition(position));
        return ((WishlistAdapter.WishlistViewHolder) holder).binding;
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void wishlist() throws Exception {
        DashboardActivity dashboard = dashboard(true);
        like("5001");
        like("5002");

        WishlistActivity wishlist = openWishlist(dashboard);

        // Rows keep the order of the likes: 5001 (the mug) at 0 and 5002 (the T-shirt) at 1. Their
        // action texts differ, so one button can either add to cart or open details.
        assertEquals("(2 item)", text(wishlist.binding.myTextView1));
        assertEquals("Magic Mug", text(row(wishlist, 0).nameText));
        assertEquals("\u20B9 299", text(row(wishlist, 0).priceText));
        assertEquals("ADD TO CART", text(row(wishlist, 0).actionText));
        assertEquals("Photo T-Shirt", text(row(wishlist, 1).nameText));
        assertEquals("GO TO DETAIL", text(row(wishlist, 1).actionText));

        // On the "GO TO DETAIL" row the cart button opens product details, passing the product id
        // and the "fromWishList" click source.
        row(wishlist, 1).cartButton.performClick();
        Intent details = started(ProductDetailsActivity.class);
        assertEquals("5002", details.getStringExtra("product_id"));
        assertEquals("fromWishList", details.getStringExtra("click"));
    }

    @Test
    public void wishlistRemoveAndToCart() throws Exception {
        DashboardActivity dashboard = dashboard(true);
        like("5001");
        like("5003");
        WishlistActivity wishlist = openWishlist(dashboard);

        // Deletes 5003 at row 1. The header dropping to "(1 item)" marks that the server answered;
        // the toast and the server's stored entries are checked after that.
        row(wishlist, 1).deleteButton.performClick();
        assertNotNull(AppRun.waitFor(() -> "(1 item)".equals(text(wishlist.binding.myTextView1)) ? true : null));
        assertEquals("Product removed from wishlist successfully.", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.cart.wishlist(usersId).size());

        // The remaining row is 5001 ("ADD TO CART"). The test takes linearLayout becoming visible
        // as the sign the move finished, then expects an empty wishlist and 5001 as the first cart
        // line.
        row(wishlist, 0).cartButton.performClick();
        assertNotNull(AppRun.waitFor(() -> wishlist.binding.linearLayout.getVisibility() == View.VISIBLE ? true : null));
        assertEquals("Product moved to cart successfully.", ShadowToast.getTextOfLatestToast());
        assertEquals("(0 item)", text(wishlist.binding.myTextView1));
        assertTrue(server.cart.wishlist(usersId).isEmpty());
        assertEquals("5001", server.cart.lines(usersId).get(0).get("product_id").getAsString());
    }

    @Test
    public void wishlistsOnlyItemTakenOutAndPutBackOnItsDetailsShowsAgain() throws Exception {
        DashboardActivity dashboard = dashboard(true);
        like("5002");
        // The heart that liked it also kept it in the app's own store, which the details screen reads.
        new AnalyticsTracker(RuntimeEnvironment.getApplication()).addToWishlist("5002", "116", "116");
        WishlistActivity wishlist = openWishlist(dashboard);
        // The only row is 5002, so this opens its details.
        row(wishlist, 0).cartButton.performClick();
        ProductDetailsActivity details = Robolectric.buildActivity(ProductDetailsActivity.class, started(ProductDetailsActivity.class)).setup().get();
        // The wishlist toggle is only clicked once the product and its price have loaded, and
        // after the view tree has settled.
        assertNotNull(AppRun.waitFor(() -> details.product != null && details.binding.tvPrice.getText().length() > 0 ? true : null));
        AppRun.settle(details.getWindow().getDecorView());
        // The first click takes the item out. The still-open wishlist screen must drop to "(0
        // item)" without being reopened, and the server must be empty. The second click below puts
        // it back.
        details.binding.llWishlist.performClick();
        assertNotNull(AppRun.waitFor(() -> server.cart.wishlist(usersId).isEmpty() && "(0 item)".equals(text(wishlist.binding.myTextView1)) ? true : null));
        AppRun.settle(details.getWindow().getDecorView());
        details.binding.llWishlist.performClick();
        assertNotNull(AppRun.waitFor(() -> "(1 item)".equals(text(wishlist.binding.myTextView1)) ? true : null));
    }

    @Test
    public void anItemPutBackOnItsDetailsAfterAnotherWasRemovedIsTheOneShown() throws Exception {
        DashboardActivity dashboard = dashboard(true);
        like("5001");
        like("5002");
        new AnalyticsTracker(RuntimeEnvironment.getApplication()).addToWishlist("5002", "116", "116");
        WishlistActivity wishlist = openWishlist(dashboard);
        // Removes the mug at row 0, so the list must shift up before the next click.
        row(wishlist, 0).deleteButton.performClick();
        assertNotNull(AppRun.waitFor(() -> "(1 item)".equals(text(wishlist.binding.myTextView1)) ? true : null));
        AppRun.settle(wishlist.getWindow().getDecorView());
        // The T-shirt now stands first: its details are opened from there.
        row(wishlist, 0).cartButton.performClick();
        ProductDetailsActivity details = Robolectric.buildActivity(ProductDetailsActivity.class, started(ProductDetailsActivity.class)).setup().get();
        assertNotNull(AppRun.waitFor(() -> details.product != null && details.binding.tvPrice.getText().length() > 0 ? true : null));
        AppRun.settle(details.getWindow().getDecorView());
        // The toggle runs off, then on. The final assertion makes sure the restored row is the
        // T-shirt rather than the mug deleted earlier.
        details.binding.llWishlist.performClick();
        assertNotNull(AppRun.waitFor(() -> "(0 item)".equals(text(wishlist.binding.myTextView1)) ? true : null));
        AppRun.settle(details.getWindow().getDecorView());
        details.binding.llWishlist.performClick();
        assertNotNull(AppRun.waitFor(() -> "(1 item)".equals(text(wishlist.binding.myTextView1)) ? true : null));
        AppRun.settle(wishlist.getWindow().getDecorView());
        assertEquals("Photo T-Shirt", text(row(wishlist, 0).nameText));
    }

    private static AdapterCouponListBinding couponRow(CouponListActivity coupons, int position) throws InterruptedException {
        // Null until the coupon row is laid out, hence the scrolls before rows further down are
        // read.
        RecyclerView.ViewHolder holder = AppRun.waitFor(() -> coupons.binding.rvCoupons.findViewHolderForAdapterPosition(position));
        return ((CouponListAdapter.ViewHolder) holder).binding;
    }

    private CouponListActivity openCouponList(DashboardActivity dashboard) throws Exception {
        // ll_btm_offer opens the coupon list, whose first rows must be bound before it is
        // returned.
        dashboard.findViewById(R.id.ll_btm_offer).performClick();
        CouponListActivity coupons = Robolectric.buildActivity(CouponListActivity.class, started(CouponListActivity.class)).setup().get();
        AppRun.waitFor(() -> coupons.binding.rvCoupons.getChildCount() > 0 ? true : null);
        return coupons;
    }

    @Test
    public void couponList() throws Exception {
        DashboardActivity dashboard = dashboard(true);
        // Seeds the cart on the server directly with product 5001 rather than through the app's
        // screens.
        CartHandlers.addLine(server, usersId, "5001", "1", "");
        // The cart as the user last saw it is what the coupons are judged by.
        dashboard.findViewById(R.id.ll_top_cart).performClick();
        Robolectric.buildActivity(CartActivity.class, started(CartActivity.class)).setup();
        // Waits both for the server to have seen a cart request and for the app to have stored the
        // cart response, so the coupon list opens with a cart to judge by.
        AppRun.waitFor(() -> server.requestCount(CART_WISHLIST) > 0 && unnamed.AppState.cartResponse != null ? true : null);

        CouponListActivity coupons = openCouponList(dashboard);

        // The mug's category coupon and those for all categories apply; the T-shirts' one comes last, not applicable.
        assertEquals(5, coupons.binding.rvCoupons.getAdapter().getItemCount());
        assertEquals("WELCOME50", text(couponRow(coupons, 0).couponCodeText));
        assertEquals(View.VISIBLE, couponRow(coupons, 0).applyButton.getVisibility());
        assertEquals("MUG10", text(couponRow(coupons, 1).couponCodeText));
        assertEquals(View.VISIBLE, couponRow(coupons, 1).applyButton.getVisibility());
        // Row 4 gets a view holder only after scrolling; the scroll back to 1 lets its apply
        // button be clicked.
        coupons.binding.rvCoupons.scrollToPosition(4);
        assertEquals("TEE100", text(couponRow(coupons, 4).couponCodeText));
        assertEquals(View.VISIBLE, couponRow(coupons, 4).notApplicableText.getVisibility());
        assertEquals(View.GONE, couponRow(coupons, 4).applyButton.getVisibility());
        coupons.binding.rvCoupons.scrollToPosition(1);

        // Applying passes the code to the cart screen as the "CouponCode" extra. Building that
        // screen is what makes the server record the coupon.
        couponRow(coupons, 1).applyButton.performClick();
        Intent cart = started(CartActivity.class);
        assertEquals("MUG10", cart.getStringExtra("CouponCode"));
        Robolectric.buildActivity(CartActivity.class, cart).setup();
        assertNotNull(AppRun.waitFor(() -> "MUG10".equals(server.cart.appliedCoupon(usersId)) ? true : null));
    }

    @Test
    public void couponListLoggedOutMarksNoneAndAsksToLogIn() throws Exception {
        // Without login, no row offers Apply, even the first one.
        CouponListActivity coupons = openCouponList(dashboard(false));

        assertEquals(View.GONE, couponRow(coupons, 0).applyButton.getVisibility());
        coupons.binding.etCouponCode.setText("WELCOME50");
        coupons.binding.tvApply.performClick();
        // started(Class) asserts the intent exists, so this call is the test's check that typing a
        // code and tapping Apply asks for login.
        started(LoginDialogActivity.class);
    }
}
