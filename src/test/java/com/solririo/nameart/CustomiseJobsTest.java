/*
 * Robolectric tests of the customise screens (phone cover, glass cover, both mug screens, the
 * gallery picker and the tutorial video) against a local ShopServer, together with static helpers
 * that CustomOrderJobsTest shares. putInGallery writes image files to shared storage,
 * DeviceGallery answers the app's media queries from those files, and pickFromGallery builds the
 * gallery screen the app asked a result from, taps its first photo and hands the result back.
 * openFromDashboard runs splash and dashboard and taps a tile, started drains the application's
 * started-activity queue up to a screen of a given type, and addToCart finishes an order on the
 * order screen and checks the cart.
 */
package com.solririo.nameart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.solririo.nameart.Activity.CartWishlist.CartActivity;
import com.solririo.nameart.Activity.CustomizeScreens.ActivityCustimizeOrdeplace;
import com.solririo.nameart.Activity.CustomizeScreens.ActivityMaskableCover;
import com.solririo.nameart.Activity.CustomizeScreens.ActivityMaskableGlassCover;
import com.solririo.nameart.Activity.CustomizeScreens.ActivityMaskableMugAll;
import com.solririo.nameart.Activity.CustomizeScreens.ActivityMaskableMugNew;
import com.solririo.nameart.Activity.AllLandingScreens.LandingMugMainActivity;
import com.solririo.nameart.Activity.DashboardAndLogin.DashboardActivity;
import com.solririo.nameart.Activity.DashboardAndLogin.SplashActivity;
import com.solririo.nameart.Activity.ProductListAndDetails.MobileCase_MainActivity;
import com.solririo.nameart.Activity.ProductListAndDetails.MobileCase_SubCat_MainActivity;
import com.solririo.nameart.Activity.ProductListAndDetails.ProductDetailsActivity;
import com.solririo.nameart.Activity.ProductListAndDetails.ProductListActivity;
import com.solririo.nameart.Activity.ProductListAndDetails.ProductTwoLayersListActivity;
import com.solririo.nameart.Activity.gallery.ActivityPhotosGalleryPortrait;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import shopserver.ShopServer;
import unnamed.AppPreferences;
import unnamed.AppState;
import unnamed.AppUtils;
import unnamed.MugFolderInfo;

/** Customising a product: the served mockup zips, the customise screens, the gallery picker and the tutorial video. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CustomiseJobsTest {

    private ShopServer server;

    @Before
    public void startServer() throws Exception {
        server = new ShopServer();
        server.start(ShopServer.DEFAULT_PORT);
        // A fresh app process holds no product picked earlier (the app's statics outlive a test).
        AppState.currentProduct = null;
        AppState.selectedProduct = null;
        Application app = RuntimeEnvironment.getApplication();
        // Storage and camera are granted up front so that no permission prompt blocks the screens.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA);
        // Media queries made by the app are answered by DeviceGallery below.
        Robolectric.setupContentProvider(DeviceGallery.class, MediaStore.AUTHORITY);
    }

    @After
    public void stopServer() {
        // Stopping frees DEFAULT_PORT for the next test's server.
        server.stop();
    }

    @Test
    public void customiseAPhoneCover() throws Exception {
        Login.logIn(server, "9876501241");
        // A 700x1000 photo, big enough for the cover, unlike the 300x300 one the refusal test
        // uses.
        File photo = putInGallery("Camera", "IMG_0001.jpg", 700, 1000);
        CatalogueJobsTest.tap(CatalogueJobsTest.fromDashboard("Mobile Cases", MobileCase_MainActivity.class), "Samsung");
        CatalogueJobsTest.tap(CatalogueJobsTest.follow(MobileCase_SubCat_MainActivity.class), "Galaxy M31");
        ProductTwoLayersListActivity list = CatalogueJobsTest.follow(ProductTwoLayersListActivity.class);
        CatalogueJobsTest.tap(list, "Galaxy M31 Photo Case Samsung Galaxy M31");
        Intent opened = started(ActivityMaskableCover.class);
        // The product's mockup zip must be fetched exactly once on the way to the cover screen.
        assertEquals(1, server.requestCount("images/products/CASE-M31-02/photo-case.zip"));
        // The frame and mask images must have been unpacked from that zip before the screen opens.
        assertTrue(new File(AppUtils.rootDir, "MobileCase/f1.png").isFile());
        assertTrue(new File(AppUtils.rootDir, "MobileCase/ms1.png").isFile());

        ActivityMaskableCover cover = Robolectric.buildActivity(ActivityMaskableCover.class, opened).setup().get();
        // The OK button is visible even before a photo is added.
        assertEquals(View.VISIBLE, cover.binding.imOk.getVisibility());
        cover.binding.llAddPhoto.performClick();
        pickFromGallery(cover, photo);
        // Once a photo is accepted, the mask and edit layouts are shown.
        assertEquals(View.VISIBLE, cover.binding.maskLayout.getVisibility());
        assertEquals(View.VISIBLE, cover.binding.editLayout.getVisibility());

        cover.binding.imOk.performClick();
        Intent order = started(ActivityCustimizeOrdeplace.class);
        // The order screen gets the custom image, the compressed preview and the work folder with
        // the photo saved as Images/1.jpeg.
        assertTrue(new File(order.getStringExtra("custom_image")).length() > 0);
        assertTrue(new File(order.getStringExtra("CompressScreenShort")).length() > 0);
        assertTrue(new File(order.getStringExtra("Path"), "Images/1.jpeg").length() > 0);
        assertEquals("1011", order.getStringExtra("subcatId"));
        assertTrue(cover.isFinishing());
        // The list's cover orders product 5701 at 229.
        addToCart(server, order, "5701", "Galaxy M31 Photo Case", "229");

        // The list's cover left unordered: the dashboard's cover tile then orders its own subcategory's product.
        CatalogueJobsTest.tap(list, "Galaxy M31 Photo Case Samsung Galaxy M31");
        // The reopened cover is left with its back button, so nothing is ordered from it.
        Robolectric.buildActivity(ActivityMaskableCover.class, started(ActivityMaskableCover.class)).setup().get().binding.imBack.performClick();
        // Dashboard tile 0 opens the cover screen directly, and that order goes to product 5003.
        ActivityMaskableCover tileCover = Robolectric.buildActivity(ActivityMaskableCover.class, openFromDashboard(0)).setup().get();
        tileCover.binding.llAddPhoto.performClick();
        pickFromGallery(tileCover, photo);
        tileCover.binding.imOk.performClick();
        addToCart(server, started(ActivityCustimizeOrdeplace.class), "5003", "Galaxy M31 Name Case", "249");
    }

    @Test
    public void customiseAMug() throws Exception {
        File photo = putInGallery("Camera", "IMG_0006.jpg", 900, 900);
        // Dashboard tile 1 opens ActivityMaskableMugAll once the mug zip is unpacked, with
        // mug.json under rootDir.
        Intent opened = openFromDashboard(1);
        assertEquals(ActivityMaskableMugAll.class.getName(), opened.getComponent().getClassName());
        assertTrue(new File(AppUtils.rootDir, "mug_custom/classic/mug.json").isFile());

        ActivityMaskableMugAll mug = customiseMug(opened, photo);
        Intent order = started(ActivityCustimizeOrdeplace.class);
        // The order screen gets the mug product as photoframeID and its subcategory as subcatId.
        assertEquals("5001", order.getStringExtra("photoframeID"));
        assertEquals("201", order.getStringExtra("subcatId"));
        assertTrue(new File(order.getStringExtra("custom_image")).length() > 0);
        assertTrue(new File(order.getStringExtra("Path"), "Images/1.jpeg").length() > 0);
        assertTrue(mug.isFinishing());
    }

    @Test
    public void customiseAMugOnTheSecondScreen() throws Exception {
        Login.logIn(server, "9876501242");
        File photo = putInGallery("Camera", "IMG_0007.jpg", 900, 900);
        Intent first = openFromDashboard(1);
        // Nothing in the app starts this screen: it is opened as Android would, with the extras it reads.
        Intent opened = new Intent(RuntimeEnvironment.getApplication(), ActivityMaskableMugNew.class)
                .putExtra("subcatId", first.getStringExtra("subcatId"))
                .putExtra("catId", first.getStringExtra("catId"))
                .putExtra("video_url", first.getStringExtra("video_url"));
        // The screen fills the static AppUtils.fileInfoList with the unpacked mug folders.
        ActivityMaskableMugNew mug = Robolectric.buildActivity(ActivityMaskableMugNew.class, opened).setup().get();
        List<String> folders = new ArrayList<>();
        for (MugFolderInfo folder : AppUtils.fileInfoList) {
            folders.add(folder.getName());
        }
        // Sorting by natural order makes the check independent of the order in which the folders
        // were listed.
        folders.sort(null);
        assertEquals(Arrays.asList("classic", "coffee", "set"), folders);

        // Column layout 1 gives exactly one mask slot.
        mug.binding.llColumn1.performClick();
        assertEquals(1, mug.binding.maskHolder.getChildCount());
        mug.binding.maskHolder.getChildAt(0).findViewById(R.id.llAddPhoto).performClick();
        pickFromGallery(mug, photo);
        mug.binding.checkButton.performClick();
        Intent order = started(ActivityCustimizeOrdeplace.class);
        assertEquals("201", order.getStringExtra("subcatId"));
        assertTrue(new File(order.getStringExtra("custom_image")).length() > 0);
        assertTrue(new File(order.getStringExtra("CompressScreenShort")).length() > 0);
        assertTrue(new File(order.getStringExtra("Path"), "Images/1.jpeg").length() > 0);
        assertTrue(mug.isFinishing());
        // Here the cart line's product id is the subcategory, 201.
        addToCart(server, order, "201", "Custom Magic Mug", "369");
    }

    /** On the order screen opened as given: the product's name and price show, and Add to cart puts it in the user's cart. */
    static void addToCart(ShopServer server, Intent opened, String productId, String name, String price) throws Exception {
        String usersId = new AppPreferences(RuntimeEnvironment.getApplication()).getUsersId();
        // Counting lines first lets the helper run several times in one test: the new line is
        // expected at index before.
        int before = server.cart.lines(usersId).size();
        ActivityCustimizeOrdeplace order = Robolectric.buildActivity(ActivityCustimizeOrdeplace.class, opened).setup().get();
        // Waits until the product's name is drawn, so that the price and date have been filled in.
        assertNotNull(AppRun.waitFor(() -> AppRun.findText(order.getWindow().getDecorView(), name)));
        assertEquals("₹" + price, order.binding.tvOfferedPrice.getText().toString());
        // The date is today plus seven days in LocalDate's yyyy-MM-dd form, followed by " | Free".
        assertEquals(LocalDate.now().plusDays(7) + " | Free", order.binding.tvTentativeDeliveryDate.getText().toString());
        order.binding.llAddToCart.performClick();
        assertNotNull(started(CartActivity.class));
        List<JsonObject> lines = server.cart.lines(usersId);
        assertEquals(before + 1, lines.size());
        assertEquals(productId, lines.get(before).get("product_id").getAsString());
    }

    @Test
    public void customiseAGlassCover() throws Exception {
        Login.logIn(server, "9876501243");
        File photo = putInGallery("Camera", "IMG_0009.jpg", 1000, 1000);
        // A list's mug screen left unordered, then a product tapped in a list (to its details), then back to the dashboard's glass-cover tile.
        CatalogueJobsTest.tap(CatalogueJobsTest.fromDashboard("Mugs", LandingMugMainActivity.class), "Coffee Mugs");
        CatalogueJobsTest.tap(CatalogueJobsTest.follow(ProductListActivity.class), "Custom Coffee Mug");
        // Leaving the mug screen with back orders nothing.
        Robolectric.buildActivity(ActivityMaskableMugAll.class, started(ActivityMaskableMugAll.class)).setup().get().binding.backButton.performClick();
        CatalogueJobsTest.tap(CatalogueJobsTest.fromDashboard("Mobile Cases", MobileCase_MainActivity.class), "Samsung");
        CatalogueJobsTest.tap(CatalogueJobsTest.follow(MobileCase_SubCat_MainActivity.class), "Galaxy M31");
        CatalogueJobsTest.tap(CatalogueJobsTest.follow(ProductTwoLayersListActivity.class), "Galaxy M31 Name Case Samsung Galaxy M31");
        // The details screen is only reached, nothing is done on it, before the glass-cover tile
        // is opened.
        assertNotNull(started(ProductDetailsActivity.class));
        // Tile 0 of the "Just for You" block opens ActivityMaskableGlassCover.
        Intent tile = openFromDashboard("Just for You", 0);
        assertEquals(ActivityMaskableGlassCover.class.getName(), tile.getComponent().getClassName());
        ActivityMaskableGlassCover glass = Robolectric.buildActivity(ActivityMaskableGlassCover.class, tile).setup().get();
        // The brand panel is bound once the screen has loaded its subcategory's product.
        assertNotNull(AppRun.waitFor(() -> glass.findViewById(R.id.brandSelector).hasOnClickListeners() ? true : null));
        glass.findViewById(R.id.brandSelector).performClick();
        // The model picker lists models in rvSelectBrand; the matched text is climbed up to its
        // row, the list's direct child, which takes the click.
        Dialog models = ShadowDialog.getLatestDialog();
        RecyclerView modelList = models.findViewById(R.id.rvSelectBrand);
        assertNotNull(AppRun.waitFor(() -> AppRun.findText(modelList, "Galaxy M31")));
        View model = AppRun.findText(modelList, "Galaxy M31");
        while (model.getParent() != modelList) {
            model = (View) model.getParent();
        }
        model.performClick();
        glass.findViewById(R.id.btnDone).performClick();
        AppRun.settle(glass.getWindow().getDecorView());
        // The OK button shows only after the model's glass-cover zip is loaded; it must be fetched
        // once and its mask unpacked.
        assertNotNull(AppRun.waitFor(() -> glass.findViewById(R.id.im_Ok).getVisibility() == View.VISIBLE ? true : null));
        assertEquals(1, server.requestCount("mockups/glass/GalaxyM31/glass-cover.zip"));
        assertTrue(new File(AppUtils.rootDir, "MobileCase/ms1.png").isFile());

        glass.findViewById(R.id.ll_Add_Photo).performClick();
        pickFromGallery(glass, photo);
        glass.findViewById(R.id.im_Ok).performClick();
        Intent order = started(ActivityCustimizeOrdeplace.class);
        // The glass cover's category travels as catId, and titleName carries the model, trimmed
        // because the extra may hold spaces around it.
        assertEquals("748", order.getStringExtra("catId"));
        assertEquals("Galaxy M31", order.getStringExtra("titleName").trim());
        assertTrue(new File(order.getStringExtra("custom_image")).length() > 0);
        assertTrue(new File(order.getStringExtra("Path"), "Images/1.jpeg").length() > 0);
        addToCart(server, order, "7901", "Custom Glass Cover", "349");
        // The chosen model is stored on the cart line as "Brand 1 : …," in extra_params.
        assertEquals("Brand 1 : Galaxy M31,", server.cart.lines(new AppPreferences(glass).getUsersId()).get(0).get("extra_params").getAsString());
    }

    /** On the mug screen opened as given: the side lists, theme column 1, the photo into its one slot, then the check button. */
    static ActivityMaskableMugAll customiseMug(Intent opened, File photo) throws Exception {
        ActivityMaskableMugAll mug = Robolectric.buildActivity(ActivityMaskableMugAll.class, opened).setup().get();
        // Waits until the subcategory list has items, meaning the served mug data has been bound.
        AppRun.waitFor(() -> mug.binding.subcatList.getAdapter() != null && mug.binding.subcatList.getAdapter().getItemCount() > 0 ? true : null);
        // The served data gives one category with three subcategories.
        assertEquals(1, mug.binding.categoryList.getAdapter().getItemCount());
        assertEquals(3, mug.binding.subcatList.getAdapter().getItemCount());
        mug.binding.columnButton1.performClick();
        assertEquals(1, mug.binding.maskContainer.getChildCount());
        // Without a photo, ✓ asks for one and the screen stays.
        mug.binding.checkButton.performClick();
        // Idling the main looper runs what the tap posted, so that a finish would already show.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(mug.isFinishing());
        mug.binding.maskContainer.getChildAt(0).findViewById(R.id.llAddPhoto).performClick();
        pickFromGallery(mug, photo);
        mug.binding.checkButton.performClick();
        return mug;
    }

    @Test
    public void aPhotoBelowTheConfiguredSizeIsRefusedByTheCover() throws Exception {
        // A 300x300 photo is below the size the cover accepts.
        File small = putInGallery("Camera", "IMG_0002.jpg", 300, 300);
        ActivityMaskableCover cover = Robolectric.buildActivity(ActivityMaskableCover.class, openFromDashboard(0)).setup().get();
        cover.binding.llAddPhoto.performClick();
        pickFromGallery(cover, small);
        // After the refused pick, the add-photo button still shows and the mask layout stays
        // hidden.
        assertEquals(View.VISIBLE, cover.binding.llAddPhoto.getVisibility());
        assertEquals(View.GONE, cover.binding.maskLayout.getVisibility());
    }

    @Test
    public void pickAPhotoFromTheGallery() throws Exception {
        // Three photos: the older one 60 s back, the newest now, and a WhatsApp Images one 120 s
        // back, which makes a second album.
        File older = putInGallery("Camera", "IMG_0003.jpg", 100, 100);
        older.setLastModified(System.currentTimeMillis() - 60_000);
        File newest = putInGallery("Camera", "IMG_0004.jpg", 100, 100);
        putInGallery("WhatsApp Images", "IMG_0005.png", 100, 100).setLastModified(System.currentTimeMillis() - 120_000);

        ActivityPhotosGalleryPortrait gallery = Robolectric.buildActivity(ActivityPhotosGalleryPortrait.class, openGalleryFromCover()).setup().get();
        AppRun.waitFor(() -> gallery.binding.rvPhotos.getChildCount() > 0 ? true : null);
        // Two albums, Camera and WhatsApp Images, and the photo grid shows the first album's two
        // photos.
        assertEquals(2, gallery.binding.rvAlbums.getAdapter().getItemCount());
        assertEquals(2, gallery.binding.rvPhotos.getAdapter().getItemCount());
        assertNotNull(AppRun.findText(gallery.binding.rvAlbums, "WhatsApp Images"));
        RecyclerView photos = gallery.binding.rvPhotos;
        // The first cell is the newest photo, because DeviceGallery sorts by last-modified time,
        // newest first.
        photos.getChildAt(0).performClick();

        ShadowActivity shadow = shadowOf(gallery);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // The picked photo comes back as a file Uri in the path extra, with RESULT_OK.
        assertEquals(Uri.fromFile(newest), shadow.getResultIntent().getParcelableExtra("path"));
        assertTrue(gallery.isFinishing());
    }

    @Test
    public void anEmptyGalleryShowsItsEmptyState() throws Exception {
        // With no image files in shared storage, only the empty state is shown.
        ActivityPhotosGalleryPortrait gallery = Robolectric.buildActivity(ActivityPhotosGalleryPortrait.class, openGalleryFromCover()).setup().get();
        assertEquals(View.VISIBLE, gallery.binding.emptyLayout.getVisibility());
        assertEquals(View.GONE, gallery.binding.contentLayout.getVisibility());
    }

    /** From the start to the phone cover screen, whose add-photo button opens the gallery: answers the intent it started. */
    private static Intent openGalleryFromCover() throws Exception {
        ActivityMaskableCover cover = Robolectric.buildActivity(ActivityMaskableCover.class, openFromDashboard(0)).setup().get();
        cover.binding.llAddPhoto.performClick();
        // The cover asks for its gallery with a result, so the intent is taken from the for-result
        // queue, not from started.
        Intent gallery = shadowOf(cover).getNextStartedActivityForResult().intent;
        assertEquals(ActivityPhotosGalleryPortrait.class.getName(), gallery.getComponent().getClassName());
        return gallery;
    }

    @Test
    public void watchTheTutorialVideo() throws Exception {
        ActivityMaskableCover cover = Robolectric.buildActivity(ActivityMaskableCover.class, openFromDashboard(0)).setup().get();
        assertEquals(View.VISIBLE, cover.binding.ivPlayVideo.getVisibility());
        // Playing fetches the video's config once from the local server and then plays the file it
        // names.
        cover.binding.ivPlayVideo.performClick();
        assertNotNull(AppRun.waitFor(() -> cover.binding.videoLayout.getVisibility() == View.VISIBLE ? true : null));
        String played = shadowOf(cover.binding.videoView).getVideoURIString();
        assertEquals("http://localhost:" + ShopServer.DEFAULT_PORT + "/vimeo/files/76979871.mp4", played);
        assertEquals(ShadowVideoView.START, shadowOf(cover.binding.videoView).getCurrentVideoState());
        assertEquals(1, server.requestCount("vimeo/video/76979871/config"));

        // Closing hides the video layout and stops playback.
        cover.binding.ivCloseVideo.performClick();
        assertEquals(View.GONE, cover.binding.videoLayout.getVisibility());
        assertEquals(ShadowVideoView.STOP, shadowOf(cover.binding.videoView).getCurrentVideoState());
    }

    @Test
    public void theTutorialVideoPlaysOnTheMugAndGlassScreens() throws Exception {
        Intent mugIntent = openFromDashboard(1);
        ActivityMaskableMugAll mug = Robolectric.buildActivity(ActivityMaskableMugAll.class, mugIntent).setup().get();
        mug.binding.playVideoButton.performClick();
        assertPlays(mug.binding.videoView, "76979872");

        // The second mug screen is built by hand with the extras it reads, reusing the first
        // screen's video_url.
        ActivityMaskableMugNew second = Robolectric.buildActivity(ActivityMaskableMugNew.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityMaskableMugNew.class)
                        .putExtra("subcatId", "201").putExtra("catId", "2")
                        .putExtra("video_url", mugIntent.getStringExtra("video_url"))).setup().get();
        second.binding.videoButton.performClick();
        assertPlays(second.binding.videoView, "76979872");

        // The glass screen's views are reached by id because it is held as a plain Activity.
        Activity glass = Robolectric.buildActivity(ActivityMaskableGlassCover.class, openFromDashboard("Just for You", 0)).setup().get();
        glass.findViewById(R.id.imPlayVideo).performClick();
        assertPlays(glass.findViewById(R.id.videoView), "123456");
    }

    /** The video view plays the file the Vimeo stand-in's config names for this video. */
    private static void assertPlays(View videoView, String id) throws Exception {
        // Built from the local server's port and the video id.
        String file = "http://localhost:" + ShopServer.DEFAULT_PORT + "/vimeo/files/" + id + ".mp4";
        // Polls until the video view's URI is the expected file, since the config is fetched
        // first.
        assertNotNull(AppRun.waitFor(() -> file.equals(shadowOf((android.widget.VideoView) videoView).getVideoURIString()) ? true : null));
        assertEquals(ShadowVideoView.START, shadowOf((android.widget.VideoView) videoView).getCurrentVideoState());
    }

    // ---- helpers ----

    /** From the start: splash, the dashboard, then the dashboard's "Design It Yourself" tile at index; answers the screen opened once its zip is unpacked. */
    static Intent openFromDashboard(int index) throws Exception {
        // Defaults to the "Design It Yourself" block.
        return openFromDashboard("Design It Yourself", index);
    }

    /** As openFromDashboard(index), for the tile at index among the square tiles of the block titled block. */
    static Intent openFromDashboard(String block, int index) throws Exception {
        // Setting up the splash screen makes it start the dashboard, whose intent started then
        // picks up.
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = started(DashboardActivity.class);
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class, next).setup().get();
        // Tiles load from the server, so the search repeats until enough of them exist.
        List<View> tiles = AppRun.waitFor(() -> {
            List<View> banners = new ArrayList<>();
            collect(dashboard.getWindow().getDecorView(), R.id.square_banner, banners);
            List<View> found = new ArrayList<>();
            for (View banner : banners) {
                View item = banner;
                // Climbs from each banner to its block, the direct child of dynamicContainer,
                // whose text decides whether the banner is in the requested block.
                while (((View) item.getParent()).getId() != R.id.dynamicContainer) {
                    item = (View) item.getParent();
                }
                if (AppRun.findText(item, block) != null) {
                    found.add(banner);
                }
            }
            // Returns null until the block has more than index tiles; index 1, for example, needs
            // two.
            return found.size() > index ? found : null;
        });
        assertNotNull("the Design It Yourself tiles", tiles);
        tiles.get(index).performClick();
        // The tile's click starts the screen whose intent is returned.
        return AppRun.nextStartedActivity();
    }

    /** The next screen of the given type that the app starts, passing over others it started before it (the gallery asked for a result). */
    static Intent started(Class<? extends Activity> type) throws InterruptedException {
        // Each intent read is consumed, so intents of other types started before the match are
        // dropped from the queue.
        return AppRun.waitFor(() -> {
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                // Intents with no component are passed over.
                if (next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) {
                    return next;
                }
            }
            return null;
        });
    }

    /**
     * Depth-first, parent before children, gathers every view under view whose id equals id into
     * into.
     */
    static void collect(View view, int id, List<View> into) {
        if (view.getId() == id) {
            into.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, into);
            }
        }
    }

    /** The gallery the screen opened for a result: the photo picked there is handed back as Android would. */
    static void pickFromGallery(Activity screen, File photo) throws Exception {
        // The request the screen made, which the next checks assert was the gallery.
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        assertNotNull("the gallery opened", request);
        // The gallery type is taken from the intent, so this works for whichever gallery screen
        // the app opened.
        Class<? extends Activity> type = Class.forName(request.intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity gallery = Robolectric.buildActivity(type, request.intent).setup().get();
        // Waits until the gallery has bound its photos from DeviceGallery.
        AppRun.waitFor(() -> ((RecyclerView) gallery.findViewById(R.id.rvPhotos)).getChildCount() > 0 ? true : null);
        // The photo is the newest, so the first of the first album.
        ((RecyclerView) gallery.findViewById(R.id.rvPhotos)).getChildAt(0).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(gallery).getResultCode());
        assertEquals(Uri.fromFile(photo), shadowOf(gallery).getResultIntent().getParcelableExtra("path"));
        // Hands the gallery's result intent to the screen's result handler, as Android would on
        // return.
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(gallery).getResultIntent());
        // The crop view loads the photo as it is handed over; a refused photo loads none.
        AppRun.waitFor(() -> photoShown(screen.getWindow().getDecorView()) ? true : null);
    }

    /** Whether a crop view under view shows a photo. */
    static boolean photoShown(View view) {
        // Only uCrop's TransformImageView counts, and only once it holds a drawable.
        if (view instanceof com.yalantis.ucrop.view.TransformImageView && ((android.widget.ImageView) view).getDrawable() != null) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (photoShown(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Writes a JPEG (or PNG) of noise, so that it keeps its size when compressed, where the camera or an app would keep it. */
    static File putInGallery(String album, String name, int width, int height) throws Exception {
        // Camera goes under DCIM and any other album under Pictures, the two roots DeviceGallery
        // scans.
        File folder = new File(Environment.getExternalStoragePublicDirectory(
                album.equals("Camera") ? Environment.DIRECTORY_DCIM : Environment.DIRECTORY_PICTURES), album);
        folder.mkdirs();
        // Seeding with the name's hash gives the same pixels for the same file name.
        Random random = new Random(name.hashCode());
        int[] pixels = new int[width * height];
        for (int i = 0; i < pixels.length; i++) {
            // Every pixel is opaque with random RGB below 0xFFFFFF, since nextInt's bound is
            // exclusive.
            pixels[i] = 0xFF000000 | random.nextInt(0xFFFFFF);
        }
        Bitmap bitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 90 matters for JPEG only; a PNG is written losslessly.
            bitmap.compress(name.endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /**
     * The device's media store, the host's part: it lists the images kept under the shared
     * storage's DCIM and Pictures folders, each in the album (bucket) of its folder, newest first.
     */
    public static class DeviceGallery extends ContentProvider {

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Only files directly inside an album folder are listed: listFiles on a plain file
            // returns null, so a file lying in DCIM or Pictures itself adds nothing.
            List<File> images = new ArrayList<>();
            for (String dir : new String[]{Environment.DIRECTORY_DCIM, Environment.DIRECTORY_PICTURES}) {
                File[] albums = Environment.getExternalStoragePublicDirectory(dir).listFiles();
                for (File album : albums == null ? new File[0] : albums) {
                    File[] files = album.listFiles();
                    for (File file : files == null ? new File[0] : files) {
                        images.add(file);
                    }
                }
            }
            // Newest first by last-modified time, which puts a just-written photo at the top of
            // its album.
            images.sort((a, b) -> Long.compare(b.lastModified(), a.lastModified()));
            // The cursor's columns are exactly the requested projection, in its order.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (File image : images) {
                Object[] row = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    // Only the album name, the file path and an id derived from the path are
                    // filled; any other requested column is null.
                    switch (projection[i]) {
                        case MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME:
                            row[i] = image.getParentFile().getName();
                            break;
                        case MediaStore.Images.ImageColumns.DATA:
                            row[i] = image.getAbsolutePath();
                            break;
                        case MediaStore.Images.ImageColumns._ID:
                            row[i] = Math.abs(image.getAbsolutePath().hashCode());
                            break;
                        default:
                            row[i] = null;
                    }
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The provider is read-only: insert returns null, and delete and update report zero
            // rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
