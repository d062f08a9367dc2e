/*
 * Robolectric tests of how a customised product is ordered, run against a local ShopServer that is
 * started fresh before each test and stopped after it. Helpers reuse CustomiseJobsTest's gallery,
 * dashboard and mug steps to reach the order screen (ActivityCustimizeOrdeplace) or the name case
 * screen (ActivityNameCoustomizeCase). Each test then taps add-to-cart and reads back what the
 * server kept: the upload's fields and files in server.customise, and the user's lines in
 * server.cart. The static AppState product fields are cleared first, and the nameCaseDetails field
 * hands the details screen's controller from writtenNameCase to the test that destroys it.
 */
package com.solririo.nameart;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.app.Dialog;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.solririo.nameart.Activity.CartWishlist.CartActivity;
import com.solririo.nameart.Activity.CustomizeScreens.ActivityCustimizeOrdeplace;
import com.solririo.nameart.Activity.CustomizeScreens.ActivityNameCoustomizeCase;
import com.solririo.nameart.Activity.DashboardAndLogin.LoginDialogActivity;
import com.solririo.nameart.Activity.ProductListAndDetails.ProductDetailsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.zip.ZipFile;

import shopserver.CustomiseHandlers;
import shopserver.ShopServer;
import unnamed.AppPreferences;
import unnamed.AppState;
import unnamed.AppUtils;

/** Confirming a customised product: the order screen uploads the work zip and the preview, the server adds a cart line, the cart opens. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CustomOrderJobsTest {

    private ShopServer server;

    @Before
    public void startServer() throws Exception {
        server = new ShopServer();
        server.start(ShopServer.DEFAULT_PORT);
        // A fresh app process holds no product picked earlier (the app's statics outlive a test).
        AppState.currentProduct = null;
        AppState.selectedProduct = null;
        // Granting storage and camera up front means the screens' permission checks pass without a
        // prompt that Robolectric would never answer.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // Registers CustomiseJobsTest.DeviceGallery under the MediaStore authority, so the app's
        // media queries list the files that putInGallery wrote to shared storage.
        Robolectric.setupContentProvider(CustomiseJobsTest.DeviceGallery.class, MediaStore.AUTHORITY);
    }

    @After
    public void stopServer() {
        // Stopping frees DEFAULT_PORT, which the next test's startServer binds again.
        server.stop();
    }

    /** The order screen as the mug screen opened from the dashboard's tile opens it, its product (named name) loaded. */
    private ActivityCustimizeOrdeplace customisedMugOrder(int tile, String name) throws Exception {
        // Written just before the pick, the photo is the newest in the gallery, which is what
        // pickFromGallery relies on when it taps the first photo.
        File photo = CustomiseJobsTest.putInGallery("Camera", "IMG_0010.jpg", 900, 900);
        CustomiseJobsTest.customiseMug(CustomiseJobsTest.openFromDashboard(tile), photo);
        // started drains the application's started-activity queue up to the order screen's intent,
        // dropping the others started before it.
        Intent opened = CustomiseJobsTest.started(ActivityCustimizeOrdeplace.class);
        // Building from the very intent the mug screen sent keeps its extras, such as Path and
        // CompressScreenShort, as the app set them.
        ActivityCustimizeOrdeplace order = Robolectric.buildActivity(ActivityCustimizeOrdeplace.class, opened).setup().get();
        // Waiting until the product's name is drawn makes sure the server's product load has
        // finished before callers tap anything.
        assertNotNull(AppRun.waitFor(() -> AppRun.findText(order.getWindow().getDecorView(), name)));
        return order;
    }

    @Test
    public void confirmACustomOrder() throws Exception {
        Login.logIn(server, "9876501234");
        // The users id is read only after logIn has stored it, and it is the key for the cart
        // lookup at the end of the test.
        String usersId = new AppPreferences(RuntimeEnvironment.getApplication()).getUsersId();
        ActivityCustimizeOrdeplace order = customisedMugOrder(1, "Magic Mug");
        // The preview path is kept so that its bytes can be compared with the uploaded
        // product_image.
        String preview = order.getIntent().getStringExtra("CompressScreenShort");
        // At quantity 1, minus refuses with a toast and leaves the count unchanged; plus then
        // raises it to 2, the qty the upload must carry.
        order.binding.minusBtn.performClick();
        assertEquals("Select Min 1 QTY", ShadowToast.getTextOfLatestToast());
        assertEquals("1", order.binding.txtQTY.getText().toString());
        order.binding.plusBtn.performClick();
        assertEquals("2", order.binding.txtQTY.getText().toString());

        order.binding.llAddToCart.performClick();
        assertNotNull(CustomiseJobsTest.started(CartActivity.class));

        // Exactly one multipart upload must have reached the server for a single add-to-cart.
        List<CustomiseHandlers.CustomOrder> kept = server.customise.customOrders();
        assertEquals(1, kept.size());
        CustomiseHandlers.CustomOrder upload = kept.get(0);
        assertEquals("5001", upload.fields.get("product_id"));
        assertEquals("2", upload.fields.get("qty"));
        // product_image must be byte for byte the compressed preview file named in the intent.
        assertArrayEquals(Files.readAllBytes(new File(preview).toPath()), upload.files.get("product_image"));
        // ZipFile reads only from a file, so the uploaded custom_order_image bytes are first
        // written to a temp file.
        File zip = File.createTempFile("custom", ".zip");
        Files.write(zip.toPath(), upload.files.get("custom_order_image"));
        try (ZipFile work = new ZipFile(zip)) {
            // The work zip must hold both the picked photo under Images and the screenshot under
            // ScreenShort.
            assertNotNull(work.getEntry("Images/1.jpeg"));
            assertNotNull(work.getEntry("ScreenShort/ScreenShot.webp"));
        }
        List<JsonObject> lines = server.cart.lines(usersId);
        assertEquals(1, lines.size());
        // The cart line's cart_id equals the upload's cartId, which ties the stored work to that
        // line.
        assertEquals(upload.cartId, lines.get(0).get("cart_id").getAsString());
        assertEquals("5001", lines.get(0).get("product_id").getAsString());
        assertEquals("2", lines.get(0).get("qty").getAsString());
        // The order screen closes itself once the cart has been opened.
        assertTrue(order.isFinishing());
    }

    @Test
    public void loggedOutAddToCartOpensTheLoginDialog() throws Exception {
        // With no login, add-to-cart must open the login dialog and must send nothing to the
        // server.
        ActivityCustimizeOrdeplace order = customisedMugOrder(1, "Magic Mug");
        order.binding.llAddToCart.performClick();
        assertNotNull(CustomiseJobsTest.started(LoginDialogActivity.class));
        assertEquals(0, server.customise.customOrders().size());
    }

    @Test
    public void theWorkFolderOutlivesARotationOfTheOrderScreen() throws Exception {
        File photo = CustomiseJobsTest.putInGallery("Camera", "IMG_0010.jpg", 900, 900);
        CustomiseJobsTest.customiseMug(CustomiseJobsTest.openFromDashboard(1), photo);
        Intent opened = CustomiseJobsTest.started(ActivityCustimizeOrdeplace.class);
        // The Path extra names the work folder that holds the customised files.
        File work = new File(opened.getStringExtra("Path"));
        // recreate destroys and rebuilds the screen as a configuration change would; the folder
        // must still hold files afterwards, and if it is gone, list() returns null and the test
        // fails.
        Robolectric.buildActivity(ActivityCustimizeOrdeplace.class, opened).setup().recreate();
        assertTrue(work.list().length > 0);
    }

    @Test
    public void aProductThatCouldNotBeLoadedIsNotOrdered() throws Exception {
        Login.logIn(server, "9876501237");
        File photo = CustomiseJobsTest.putInGallery("Camera", "IMG_0010.jpg", 900, 900);
        CustomiseJobsTest.customiseMug(CustomiseJobsTest.openFromDashboard(1), photo);
        Intent opened = CustomiseJobsTest.started(ActivityCustimizeOrdeplace.class);
        // The server is stopped after customising but before the order screen loads its product,
        // so that load fails.
        server.stop();
        ActivityCustimizeOrdeplace order = Robolectric.buildActivity(ActivityCustimizeOrdeplace.class, opened).setup().get();
        String noConnection = order.getString(R.string.message_internet_connection);
        // The supplier yields null rather than false until a dialog with the no-connection text
        // exists, since the assertNotNull around waitFor counts null as failure.
        assertNotNull(AppRun.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && AppRun.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), noConnection) != null ? true : null));
        ShadowDialog.getLatestDialog().dismiss();
        // With no product loaded, add-to-cart shows the no-connection dialog again instead of
        // ordering.
        order.binding.llAddToCart.performClick();
        assertNotNull(AppRun.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), noConnection));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aSizeMustBeChosenWhereTheProductHasSizesAndTheSizeChartOpensItsPage() throws Exception {
        Login.logIn(server, "9876501235");
        // Dashboard tile 2 is a product with size groups.
        ActivityCustimizeOrdeplace order = customisedMugOrder(2, "Photo Mug Set");
        order.binding.llAddToCart.performClick();
        // The result is ignored: the call only lets queued work run before the latest toast is
        // read.
        AppRun.waitFor(() -> null);
        assertEquals("Size Must be Selected", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.customise.customOrders().size());

        // The size chart link opens a dialog whose WebView loads the chart page from the local
        // server.
        order.findViewById(R.id.LLSizeChart).performClick();
        Dialog chart = ShadowDialog.getLatestDialog();
        WebView page = chart.findViewById(R.id.wbvSizeChart);
        assertEquals("http://localhost:" + ShopServer.DEFAULT_PORT + "/size-charts/mug-set.html", shadowOf(page).getLastLoadedUrl());
        chart.dismiss();

        // The set has two size groups, a size and a handle: a pick in each goes with the order.
        for (int row = 0; row < order.binding.llSelection.getChildCount(); row++) {
            RecyclerView sizes = order.binding.llSelection.getChildAt(row).findViewById(R.id.rv_size);
            if (sizes != null) {
                // The second option of each group is tapped; the groups are then sent as "name :
                // pick," joined in row order, as the size field below shows.
                sizes.getChildAt(1).performClick();
            }
        }
        order.binding.llAddToCart.performClick();
        assertNotNull(CustomiseJobsTest.started(CartActivity.class));
        assertEquals("Size : Set of 4,Handle : Heart,", server.customise.customOrders().get(0).fields.get("size"));
        assertEquals("7801", server.customise.customOrders().get(0).fields.get("product_id"));
    }

    /** The details screen the 4D name case was opened from. */
    private ActivityController<ProductDetailsActivity> nameCaseDetails;

    /** The 4D name case screen as its details screen opens it for a Samsung Galaxy M31, "Priya" written on it. */
    private ActivityNameCoustomizeCase writtenNameCase() throws Exception {
        // The controller is kept in nameCaseDetails so that a test can destroy the details screen
        // later.
        nameCaseDetails = Robolectric.buildActivity(ProductDetailsActivity.class, CustomiseJobsTest.openFromDashboard(4)).setup();
        ProductDetailsActivity details = nameCaseDetails.get();
        // Waits until the details screen has loaded the product's name from the server.
        assertNotNull(AppRun.waitFor(() -> details.binding.tvProductName.getText().toString().startsWith("4D Photo Name Case") ? true : null));
        // Brand and model are each chosen in a picker dialog through pick.
        details.findViewById(R.id.llBrand).performClick();
        pick("Samsung");
        details.findViewById(R.id.llModel).performClick();
        pick("Galaxy M31");
        // On this product, add-to-cart on the details screen starts the name case screen rather
        // than the cart.
        details.binding.llAddToCart.performClick();

        Intent opened = CustomiseJobsTest.started(ActivityNameCoustomizeCase.class);
        // The served name case zip must be unpacked under rootDir before the screen is built.
        assertTrue(new File(AppUtils.rootDir, "4DNameCase/4dNameCase.json").isFile());
        assertTrue(new File(AppUtils.rootDir, "MobileCase/f1.png").isFile());
        // Waits until the font pack has been unpacked, so that the text dialog has fonts to list.
        assertNotNull("the served font pack", AppRun.waitFor(() -> {
            String[] fonts = new File(AppUtils.storageDir, "Fonts").list();
            return fonts != null && fonts.length > 0 ? true : null;
        }));
        ActivityNameCoustomizeCase nameCase = Robolectric.buildActivity(ActivityNameCoustomizeCase.class, opened).setup().get();
        // Setting up the name case screen opens its text-entry dialog, here the latest dialog.
        Dialog text = ShadowDialog.getLatestDialog();
        ((EditText) text.findViewById(R.id.etNameCaseInput)).setText("Priya");
        RecyclerView fonts = text.findViewById(R.id.rvNameCaseInputFonts);
        // Waits until the font list has bound at least one row, then picks the first font.
        AppRun.waitFor(() -> fonts.getChildCount() > 0 ? true : null);
        fonts.getChildAt(0).performClick();
        text.findViewById(R.id.btnNameCaseDone).performClick();
        // The name must show in the preview before the screen is handed back.
        assertNotNull(AppRun.waitFor(() -> AppRun.findText(nameCase.binding.previewContainer, "Priya")));
        return nameCase;
    }

    @Test
    public void customiseA4dNameCase() throws Exception {
        Login.logIn(server, "9876501236");
        String usersId = new AppPreferences(RuntimeEnvironment.getApplication()).getUsersId();
        ActivityNameCoustomizeCase nameCase = writtenNameCase();
        // On this screen cropButton confirms the design and starts the upload.
        nameCase.binding.cropButton.performClick();
        assertNotNull(CustomiseJobsTest.started(CartActivity.class));
        CustomiseHandlers.CustomOrder upload = server.customise.customOrders().get(0);
        assertEquals("7701", upload.fields.get("product_id"));
        // The picks are sent as "Brand 1 : …,Model 1 : …," with a trailing comma after each.
        assertEquals("Brand 1 : Samsung,Model 1 : Galaxy M31,", upload.fields.get("size"));
        assertTrue(upload.files.get("product_image").length > 0);
        assertTrue(upload.files.get("custom_order_image").length > 0);
        assertEquals("7701", server.cart.lines(usersId).get(0).get("product_id").getAsString());
    }

    @Test
    public void aNameCaseIsOrderedAfterTheDetailsScreenBeneathIsGone() throws Exception {
        Login.logIn(server, "9876501238");
        ActivityNameCoustomizeCase nameCase = writtenNameCase();
        // The system may destroy the screen beneath, and with it the product it kept.
        nameCaseDetails.pause().stop().destroy();
        nameCase.binding.cropButton.performClick();
        assertNotNull(CustomiseJobsTest.started(CartActivity.class));
        assertEquals("7701", server.customise.customOrders().get(0).fields.get("product_id"));
    }

    /** Taps the row with this text in the picker dialog now shown. */
    private static void pick(String text) throws Exception {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The brand and model pickers share one dialog layout with the rvSelectBrand list.
        RecyclerView list = dialog.findViewById(R.id.rvSelectBrand);
        assertNotNull(text, AppRun.waitFor(() -> AppRun.findText(list, text)));
        View row = AppRun.findText(list, text);
        // The match may be a nested text view, so this climbs to the list's direct child, the row
        // that takes the click.
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        row.performClick();
        // Lets the pick's effects run before the next step.
        AppRun.waitFor(() -> null);
    }
}
