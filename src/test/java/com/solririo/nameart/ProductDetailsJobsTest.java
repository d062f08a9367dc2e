/*
 * Exercises the product details screen under Robolectric against a local ShopServer, reaching each
 * product by tapping through the dashboard, a list or a push. The details helper waits until a
 * product and its price are shown and the view tree has settled, and the other tests build on it.
 * They then tap the screen's controls and check both what it shows and what the server received or
 * stores: cart and wishlist lines, request fields, view counts and ratings. Several helpers are
 * static so that other test classes can reuse them.
 */
package com.solririo.nameart;

import static com.solririo.nameart.CatalogueJobsTest.follow;
import static com.solririo.nameart.CatalogueJobsTest.fromDashboard;
import static com.solririo.nameart.CatalogueJobsTest.items;
import static com.solririo.nameart.CatalogueJobsTest.magicMugs;
import static com.solririo.nameart.CatalogueJobsTest.nextScreen;
import static com.solririo.nameart.CatalogueJobsTest.root;
import static com.solririo.nameart.CatalogueJobsTest.shownMessage;
import static com.solririo.nameart.CatalogueJobsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.solririo.nameart.Activity.AllLandingScreens.Landing4DMobileCaseActivity;
import com.solririo.nameart.Activity.CartWishlist.CartActivity;
import com.solririo.nameart.Activity.ProductListAndDetails.ProductComboListActivity;
import com.solririo.nameart.Activity.ProductListAndDetails.ProductDetailsActivity;
import com.solririo.nameart.Activity.ProductListAndDetails.ProductDetailsImageActivity;
import com.solririo.nameart.Activity.ProductListAndDetails.ProductListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import shopserver.ShopServer;

/** Product details: price and offer, options of each type, add to cart, buy now, wishlist, share, reviews, view count, full-screen images. */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailsJobsTest {

    /**
     * Logging in with this number lets the server's accounts map it back to a user id.
     */
    private static final String MOBILE = "9876500011";
    /**
     * A new server is started and stopped around every test.
     */
    private ShopServer server;

    @Before
    public void startServer() throws Exception {
        // The details screen keeps its product in AppState until it is destroyed, which the test runner never does.
        unnamed.AppState.currentProduct = null;
        // Each test's background tasks on a pool of its own, as a fresh app process would have them.
        org.robolectric.shadows.ShadowPausedAsyncTask.overrideExecutor(java.util.concurrent.Executors.newCachedThreadPool());
        // Started after the static state is reset and the executor is replaced, so no earlier
        // test's product or tasks reach this server.
        server = new ShopServer();
        server.start(ShopServer.DEFAULT_PORT);
    }

    @After
    public void stopServer() {
        // Frees DEFAULT_PORT for the next test.
        server.stop();
    }

    /** Taps a product's card in a list and opens the details screen it starts, once its product is shown. */
    static ProductDetailsActivity details(android.app.Activity list, String product) throws Exception {
        // Taps the card whose text matches product, and follow builds the details activity from
        // the started intent.
        tap(list, product);
        ProductDetailsActivity details = follow(ProductDetailsActivity.class);
        // The binding and the loaded product can lag behind the activity's creation, so all three
        // conditions are polled together; a price only shows once the details reply is applied.
        assertNotNull(AppRun.waitFor(() -> details.binding != null && details.product != null
                && details.binding.tvPrice.getText().length() > 0 ? Boolean.TRUE : null));
        // Settling lets the dynamic option views and lists finish layout before callers look for
        // them.
        AppRun.settle(root(details));
        return details;
    }

    static String text(View view) {
        // Throws ClassCastException if the view is not a TextView.
        return ((android.widget.TextView) view).getText().toString();
    }

    /** The T-shirts list from the dashboard's category tile, and the photo T-shirt's details from it. */
    static ProductDetailsActivity photoTShirt() throws Exception {
        // The T-shirts category tile from the dashboard opens the product list.
        ProductListActivity list = fromDashboard("T-Shirts", ProductListActivity.class);
        return details(list, "Photo T-Shirt");
    }

    /** Picks a size chip of the details' size row. */
    static void pickSize(ProductDetailsActivity details, String size) throws Exception {
        // A size chip is found and tapped by its text, like any card.
        tap(details, size);
    }

    private String logIn() throws Exception {
        // Logs in first, then looks up the user id that the server's cart and wishlist are keyed
        // by.
        Login.logIn(server, MOBILE);
        return server.accounts.userIdOfMobile(MOBILE);
    }

    @Test
    public void detailsShowPriceDeliveryDescriptionImagesAndCountTheView() throws Exception {
        ProductDetailsActivity details = details(magicMugs(), "Magic Mug");
        // The details request names product 5001, and the server later counts one view of it.
        assertEquals("5001", server.lastRequest("api/product-details-new").get("product_id").getAsString());
        assertEquals("₹299", text(details.binding.tvPrice));
        assertEquals("₹499", text(details.binding.tvMrp));
        assertEquals("40 off", text(details.binding.tvDiscount));
        assertEquals(View.VISIBLE, details.binding.llFreeDelivery.getVisibility());
        assertEquals(View.GONE, details.binding.llOffer.getVisibility());
        assertTrue(shadowOf(details.binding.wvDescription).getLastLoadDataWithBaseURL().data.contains("Shows your photo when hot."));
        // The view is counted by a separate background request, so the count is polled.
        assertNotNull(AppRun.waitFor(() -> server.catalogue.viewCount("5001") == 1 ? Boolean.TRUE : null));
        assertEquals(View.VISIBLE, details.binding.llRelatedProducts.getVisibility());
    }

    @Test
    public void fourDCaseShowsItsOfferWithTimerAndPicksBrandThenModel() throws Exception {
        // The 4D case is reached from its landing screen and then the combo list.
        tap(fromDashboard("4D Name Cases", Landing4DMobileCaseActivity.class), "Love Case");
        ProductDetailsActivity details = details(follow(ProductComboListActivity.class), "4D Love Case");
        assertEquals("₹199", text(details.binding.tvPrice));
        assertEquals("50 off", text(details.binding.tvDiscount));
        assertEquals(View.VISIBLE, details.binding.llOffer.getVisibility());
        // The offer timer's text contains "Days".
        assertTrue(text(details.binding.tvOfferTimer).contains("Days"));

        // Asking for a model before a brand shows a message and no picker.
        details.findViewById(R.id.llModel).performClick();
        assertNotNull(AppRun.waitFor(() -> shownMessage("Brand Must be Selected.")));
        details.findViewById(R.id.llBrand).performClick();
        pickInDialog(details, "Samsung");
        // Settled after the brand so the model row is ready to open the next picker.
        AppRun.settle(root(details));
        details.findViewById(R.id.llModel).performClick();
        pickInDialog(details, "Galaxy M31");
        assertEquals("Galaxy M31", text(details.findViewById(R.id.spinnerSubCategoriesCase1)));
        assertEquals("Samsung", text(details.findViewById(R.id.spinnerCategoriesCase1)));
        // The option card in the dynamic views carries the tag "1".
        assertEquals("1", CatalogueJobsTest.find(details.binding.llDynamicViews, androidx.cardview.widget.CardView.class).getTag());
    }

    /** Taps a row of the picker dialog now shown. */
    static void pickInDialog(ProductDetailsActivity details, String row) throws Exception {
        // Only the activity's brandDialog is checked, so every picker opened through these rows is
        // expected to reuse that field.
        Dialog dialog = AppRun.waitFor(() -> details.brandDialog != null && details.brandDialog.isShowing() ? details.brandDialog : null);
        assertNotNull("no picker shown", dialog);
        View shown = AppRun.waitFor(() -> AppRun.findText(dialog.getWindow().getDecorView(), row));
        assertNotNull("not in the picker: " + row, shown);
        // The matched text view may have no listener of its own; the walk climbs to the nearest
        // ancestor that has one, which is the row that handles the tap.
        while (!shown.hasOnClickListeners()) {
            shown = (View) shown.getParent();
        }
        shown.performClick();
        AppRun.waitFor(() -> Boolean.TRUE);
    }

    @Test
    public void sizesShowWithTheSizeChartAndAddToCartWaitsForASize() throws Exception {
        // The size chart opens in a dialog whose WebView loads a page from the local server.
        ProductDetailsActivity details = photoTShirt();
        RecyclerView sizes = details.findViewById(R.id.rv_size);
        // The T-shirt offers four sizes.
        assertEquals(4, items(sizes));
        details.findViewById(R.id.LLSizeChart).performClick();
        Dialog chart = AppRun.waitFor(ShadowDialog::getLatestDialog);
        WebView page = CatalogueJobsTest.find(chart.getWindow().getDecorView(), WebView.class);
        assertEquals("http://localhost:18080/size-charts/tshirt.html", shadowOf(page).getLastLoadedUrl());
        chart.dismiss();

        // Add to cart without a size picked starts no screen and sends no cart request.
        details.binding.llAddToCart.performClick();
        AppRun.settle(root(details));
        assertNull(nextScreen());
        assertEquals(0, server.requestCount("api/cart-wishlist-new_v8-test"));
    }

    @Test
    public void addToCartPutsTheProductWithItsSizeInTheServersCartAndTheButtonTurnsToGoToCart() throws Exception {
        String user = logIn();
        ProductDetailsActivity details = photoTShirt();
        // The size picked is stored in the cart line's extra_params as "Size : M".
        pickSize(details, "M");
        details.binding.llAddToCart.performClick();
        assertNotNull(AppRun.waitFor(() -> server.cart.lines(user).size() == 1 ? Boolean.TRUE : null));
        JsonObject line = server.cart.lines(user).get(0);
        assertEquals("5002", line.get("product_id").getAsString());
        assertEquals("Size : M", line.get("extra_params").getAsString());
        // An add-to-cart request carries status "1".
        assertEquals("1", server.lastRequest("api/cart-wishlist-new_v8-test").get("status").getAsString());
        // The button text changes to GO TO CART and the cart counter reads 1; the next tap opens
        // the cart.
        assertNotNull(AppRun.waitFor(() -> "GO TO CART".equals(text(details.binding.tvAddToCart)) ? Boolean.TRUE : null));
        assertEquals("1", text(details.binding.tvCartCount));

        details.binding.llAddToCart.performClick();
        assertEquals(CartActivity.class.getName(), nextScreen().getComponent().getClassName());
    }

    @Test
    public void buyNowAddsTheProductAndOpensTheCart() throws Exception {
        String user = logIn();
        ProductDetailsActivity details = details(magicMugs(), "Magic Mug");
        // Buy now both adds the product and opens CartActivity.
        details.binding.btnBuyNow.performClick();
        Intent cart = AppRun.waitFor(CatalogueJobsTest::nextScreen);
        assertEquals(CartActivity.class.getName(), cart.getComponent().getClassName());
        assertEquals(1, server.cart.lines(user).size());
        assertEquals("5001", server.cart.lines(user).get(0).get("product_id").getAsString());
    }

    @Test
    public void wishlistHeartAddsTheProductAndASecondTapRemovesIt() throws Exception {
        String user = logIn();
        ProductDetailsActivity details = details(magicMugs(), "Magic Mug");
        // The first heart tap adds the product with status "3" and the second tap removes it with
        // status "4".
        details.binding.llWishlist.performClick();
        assertNotNull(AppRun.waitFor(() -> server.cart.wishlist(user).size() == 1 ? Boolean.TRUE : null));
        assertEquals("3", server.lastRequest("api/cart-wishlist-new_v8-test").get("status").getAsString());
        // Settled between taps so the second tap reaches the heart after its first reply has been
        // applied.
        AppRun.settle(root(details));
        details.binding.llWishlist.performClick();
        assertNotNull(AppRun.waitFor(() -> server.cart.wishlist(user).isEmpty() ? Boolean.TRUE : null));
        assertEquals("4", server.lastRequest("api/cart-wishlist-new_v8-test").get("status").getAsString());
    }

    @Test
    public void wishlistHeartAsksALoggedOutUserToLogIn() throws Exception {
        // No login is done here, so the heart tap opens the login screen and no wishlist request
        // is sent.
        ProductDetailsActivity details = details(magicMugs(), "Magic Mug");
        details.binding.llWishlist.performClick();
        Intent login = AppRun.waitFor(CatalogueJobsTest::nextScreen);
        assertEquals("com.solririo.nameart.Activity.DashboardAndLogin.LoginDialogActivity", login.getComponent().getClassName());
        assertEquals(0, server.requestCount("api/cart-wishlist-new_v8-test"));
    }

    @Test
    public void shareSendsTheProductsImageWithTheShareSheet() throws Exception {
        ProductDetailsActivity details = details(magicMugs(), "Magic Mug");
        // Storage and camera permissions are granted before the tap.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        details.binding.imgShare.performClick();
        Intent chooser = AppRun.waitFor(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // Accepts either a chooser or a bare ACTION_SEND.
            return next != null && Intent.ACTION_CHOOSER.equals(next.getAction()) || next != null && Intent.ACTION_SEND.equals(next.getAction()) ? next : null;
        });
        assertNotNull(chooser);
        // A chooser carries the real send intent in EXTRA_INTENT, so it is unwrapped before the
        // checks.
        Intent send = Intent.ACTION_CHOOSER.equals(chooser.getAction()) ? chooser.getParcelableExtra(Intent.EXTRA_INTENT) : chooser;
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri image = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertNotNull(image);
        // The shared text carries the store page address along with the attached image.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("play.google.com"));
    }

    @Test
    public void reviewsBlockShowsTheProductsRatingsFromTheServer() throws Exception {
        String user = logIn();
        // The rating is posted before the details open, so the reviews request made when the
        // screen loads already returns it.
        rate(user, "5001", 4, "Lovely mug", "The photo shows when the tea is hot.");
        ProductDetailsActivity details = details(magicMugs(), "Magic Mug");
        assertNotNull(AppRun.waitFor(() -> details.binding.llRating.getVisibility() == View.VISIBLE ? Boolean.TRUE : null));
        assertEquals("5001", server.lastRequest("api/prntshoppingrat-review-rating-list").get("product_id").getAsString());
        // One review row appears, and its title can be found on screen.
        assertEquals(1, items(details.binding.rvReviews));
        assertNotNull(AppRun.findText(root(details), "Lovely mug"));
        details.findViewById(R.id.tv_rateproduct).performClick();
        // Tapping rate product shows a purchase-required message for this user, who has no order.
        assertNotNull(AppRun.waitFor(() -> shownMessage("Purchase Product to give Ratings")));
    }

    /** A rating as the app's rating screen posts it (multipart), for the product's reviews to show. */
    private static void rate(String user, String productId, int stars, String title, String comments) throws Exception {
        String boundary = "rating-boundary";
        StringBuilder body = new StringBuilder();
        // Like the app's rating screen, the body carries status "1" along with the rating fields.
        String[][] fields = {{"users_id", user}, {"product_id", productId}, {"rating", String.valueOf(stars)},
                {"title", title}, {"comments", comments}, {"status", "1"}};
        for (String[] field : fields) {
            body.append("--").append(boundary).append("\r\nContent-Disposition: form-data; name=\"").append(field[0])
                    .append("\"\r\n\r\n").append(field[1]).append("\r\n");
        }
        body.append("--").append(boundary).append("--\r\n");
        HttpURLConnection post = (HttpURLConnection) new URL("http://localhost:" + ShopServer.DEFAULT_PORT
                + "/api/add-rating-prntshoppingrat").openConnection();
        post.setDoOutput(true);
        post.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        // Closing the output stream ends the body before the response is read.
        try (OutputStream out = post.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        // A non-200 reply fails the setup before the details screen is opened.
        assertEquals(200, post.getResponseCode());
        post.getInputStream().close();
    }

    @Test
    public void mainImageOpensTheFullScreenPagerOfTheProductsImages() throws Exception {
        // Magic Mug Heart has two images, and the main image opens the full-screen pager.
        ProductDetailsActivity details = details(magicMugs(), "Magic Mug Heart");
        details.binding.imgProduct.performClick();
        ProductDetailsImageActivity images = follow(ProductDetailsImageActivity.class);
        AppRun.settle(root(images));
        assertEquals(2, images.binding.t.getAdapter().getItemCount());
        // The pager t and the strip s each hold two items.
        assertEquals(2, items(images.binding.s));
        // The request for the second large image confirms that the pager loads beyond the first
        // page.
        assertNotNull(AppRun.waitFor(() -> server.requestCount("images/products/MUG-MAGIC-02/l2.png") > 0 ? Boolean.TRUE : null));
    }

    @Test
    public void aProductTheServerDoesNotKnowShowsNoData() throws Exception {
        // A push tap for a product the server does not know, routed by the splash.
        Intent opened = PushAndLinkJobsTest.tap(PushAndLinkJobsTest.deliver(PushAndLinkJobsTest.push("PRNT_PRDELS_001", "2", "201", "9999", "Gone")));
        // The splash routes the push tap to the details screen, which is then built from that
        // intent.
        assertEquals(ProductDetailsActivity.class.getName(), opened.getComponent().getClassName());
        ProductDetailsActivity details = Robolectric.buildActivity(ProductDetailsActivity.class, opened).setup().get();
        assertNotNull(AppRun.waitFor(() -> details.binding != null && details.binding.llNoData.getVisibility() == View.VISIBLE ? Boolean.TRUE : null));
        // For a product the server does not know, the no-data view shows and the content stays
        // hidden.
        assertEquals(View.GONE, details.binding.flContent.getVisibility());
    }
    @Test
    public void deliveryChargeShowsAndTheTypePickerChoiceGoesWithTheProductIntoTheCart() throws Exception {
        String user = logIn();
        // The Couple T-Shirt shows a delivery charge of ₹ 49 and has a type picker.
        ProductDetailsActivity details = details(fromDashboard("T-Shirts", ProductListActivity.class), "Couple T-Shirt");
        assertEquals(View.VISIBLE, details.binding.llDeliveryCharge.getVisibility());
        assertEquals("₹ 49", text(details.binding.tvDeliveryCharge));
        details.findViewById(R.id.llCase1Brand).performClick();
        // The type picker is the llCase1Brand row and reuses brandDialog, so pickInDialog applies.
        pickInDialog(details, "White");
        assertEquals("White", text(details.findViewById(R.id.spinnerCategoriesCase1)));
        AppRun.settle(root(details));
        details.binding.llAddToCart.performClick();
        assertNotNull(AppRun.waitFor(() -> server.cart.lines(user).size() == 1 ? Boolean.TRUE : null));
        assertEquals("5501", server.cart.lines(user).get(0).get("product_id").getAsString());
        // The chosen type goes into extra_params as "Type 1 : White," with a trailing comma.
        assertEquals("Type 1 : White,", server.cart.lines(user).get(0).get("extra_params").getAsString());
    }

    @Test
    public void fourDNameCaseGoesIntoTheCartWithItsPhoneFontAndName() throws Exception {
        String user = logIn();
        tap(fromDashboard("4D Name Cases", Landing4DMobileCaseActivity.class), "Name Case");
        ProductComboListActivity list = follow(ProductComboListActivity.class);
        tap(list, "4D Name Case");
        // The first visit's controller is kept so that activity can be destroyed before the second
        // visit.
        org.robolectric.android.controller.ActivityController<ProductDetailsActivity> first =
                Robolectric.buildActivity(ProductDetailsActivity.class, AppRun.nextStartedActivity()).setup();
        assertNotNull(AppRun.waitFor(() -> first.get().product != null ? Boolean.TRUE : null));
        assertEquals(View.VISIBLE, first.get().binding.flContent.getVisibility());
        // the fonts come down on the first visit and are listed from the next one on
        java.io.File fonts = new java.io.File(unnamed.AppUtils.storageDir, "4DNameCaseFonts");
        // The fonts land under AppUtils.storageDir; three files are awaited before moving on.
        assertNotNull(AppRun.waitFor(() -> fonts.list() != null && fonts.list().length == 3 ? Boolean.TRUE : null));
        // Destroyed so the second details screen starts on its own and lists the downloaded fonts.
        first.pause().stop().destroy();

        ProductDetailsActivity details = details(list, "4D Name Case");
        RecyclerView fontList = details.findViewById(R.id.rv_font);
        // The second visit lists all three fonts.
        assertEquals(3, items(fontList));
        details.findViewById(R.id.llBrand).performClick();
        pickInDialog(details, "Samsung");
        AppRun.settle(root(details));
        details.findViewById(R.id.llModel).performClick();
        pickInDialog(details, "Galaxy M31");
        AppRun.settle(root(details));
        // The first font is picked; its name is not pinned below, only the fields around it.
        fontList.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The name is typed into the first EditText among the dynamic option views.
        CatalogueJobsTest.find(details.binding.llDynamicViews, android.widget.EditText.class).setText("ASHA");
        AppRun.settle(root(details));
        details.binding.llAddToCart.performClick();
        assertNotNull(AppRun.waitFor(() -> server.cart.lines(user).size() == 1 ? Boolean.TRUE : null));
        String extra = server.cart.lines(user).get(0).get("extra_params").getAsString();
        // extra_params joins each choice as "label : value," in the order brand, model, font, full
        // name.
        assertTrue(extra, extra.startsWith("Brand 1 : Samsung,Model 1 : Galaxy M31,Font Name : "));
        assertTrue(extra, extra.endsWith(",Full Name : ASHA,"));
    }
    @Test
    public void aWishlistedProductsButtonMovesItToTheCart() throws Exception {
        String user = logIn();
        ProductDetailsActivity details = details(magicMugs(), "Magic Mug");
        // Wishlisting turns the add button into MOVE TO CART.
        details.binding.llWishlist.performClick();
        assertNotNull(AppRun.waitFor(() -> "MOVE TO CART".equals(text(details.binding.tvAddToCart)) ? Boolean.TRUE : null));
        assertEquals(1, server.cart.wishlist(user).size());
        AppRun.settle(root(details));
        details.binding.llAddToCart.performClick();
        assertNotNull(AppRun.waitFor(() -> server.cart.lines(user).size() == 1 ? Boolean.TRUE : null));
        // Moving to the cart sends status "5" and leaves the wishlist empty, with the product in
        // the cart.
        assertEquals("5", server.lastRequest("api/cart-wishlist-new_v8-test").get("status").getAsString());
        assertTrue(server.cart.wishlist(user).isEmpty());
        assertEquals("5001", server.cart.lines(user).get(0).get("product_id").getAsString());
    }
}
