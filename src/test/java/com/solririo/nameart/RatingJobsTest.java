/*
 * Robolectric tests for the rating screens, run against a local ShopServer that is started before
 * each test and stopped after it. The breakdown and review-image tests build their screens
 * straight from the RATED JSON or from hand-made RatingItems. The write-rating tests instead walk
 * the user's route: splash, login, dashboard, order list, order details and rate button, building
 * each screen from the intent the one before it started. Photos come from a registered camera
 * activity: the test writes a JPEG where the picker asked for it, then returns RESULT_OK. Results
 * are checked both on screen and in what the server recorded, through the server and usersId
 * fields and the static ImagePickerFragment.instance and WriteRating.binding.
 */
package com.solririo.nameart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.soundcloud.android.crop.Crop;
import com.solririo.nameart.Activity.DashboardAndLogin.DashboardActivity;
import com.solririo.nameart.Activity.DashboardAndLogin.SplashActivity;
import com.solririo.nameart.Activity.Orderd.OrderListActivity;
import com.solririo.nameart.Activity.Orderd.SubOrderListActivity;
import com.solririo.nameart.Activity.Rating.PreviewImageActivity;
import com.solririo.nameart.Activity.Rating.WriteRating;
import com.solririo.nameart.Activity.Rating.AllReviewsandImage;
import com.solririo.nameart.Activity.Rating.RatingImageCustomeView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

import java.util.ArrayList;
import java.util.Arrays;

import shopserver.ShopServer;
import unnamed.AppPreferences;
import unnamed.ImagePickerFragment;
import unnamed.OrderItemAdapter;
import unnamed.OrderRowAdapter;
import unnamed.RatingItem;
import unnamed.ReviewFragment;
import unnamed.RatingModel;

/** The rating screens: write a rating with images, preview the images, the breakdown and the review images. */
@RunWith(RobolectricTestRunner.class)
public class RatingJobsTest {

    /**
     * Made fresh for each test, so ratings, stored images and request counts never carry over
     * between tests.
     */
    private ShopServer server;

    @Before
    public void startServer() throws Exception {
        server = new ShopServer();
        server.start(ShopServer.DEFAULT_PORT);
        // Cleared before the test as well, so a root cached while an earlier test ran cannot point
        // this test's files at a stale directory.
        forgetFileProviderRoots();
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
        // Cleared again so the roots of this test's directories do not outlive it.
        forgetFileProviderRoots();
    }

    /** FileProvider keeps each authority's roots in a static cache, while each test has directories of its own. */
    private static void forgetFileProviderRoots() throws Exception {
        // The cache is a private static field, reached by reflection; if the field is renamed,
        // getDeclaredField throws and every test fails in setup.
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        // Needed because the field is private; get(null) then works because it is static.
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
    }

    /**
     * Star counts are 6, 3, 1, 2 and 0 for five down to one star, out of 12 in all; these numbers
     * drive the bar assertions below.
     */
    private static final String RATED = "{\"rating\":4,\"product_id\":\"5001\",\"star_details\":{\"rating_value\":\"4.1\","
            + "\"user_comment\":\"12 ratings and 9 reviews\",\"fiveestarreview\":\"6\",\"fourstarreview\":\"3\","
            + "\"threestarreview\":\"1\",\"twostarreview\":\"2\",\"onestarreview\":\"0\",\"totaluserreview\":\"12\"},"
            + "\"image_with_comment\":[{\"image\":\"a.jpg\",\"star_no\":\"5\",\"title\":\"Lovely\",\"comment\":\"Bright print\"}]}";

    /**
     * Index 0 of the compound drawables is the left icon; its source resource id shows the like or
     * dislike state without inspecting any bitmap.
     */
    private static int iconOf(TextView text) {
        return shadowOf(text.getCompoundDrawables()[0]).getCreatedFromResId();
    }

    @Test
    public void ratingBreakdownShowsTheStarBarsWithTheirCounts() throws Exception {
        RatingModel model = new Gson().fromJson(RATED, RatingModel.class);
        // "Comment" selects the breakdown mode of the screen, the one that shows the star layout.
        AllReviewsandImage screen = Robolectric.buildActivity(AllReviewsandImage.class,
                new Intent(RuntimeEnvironment.getApplication(), AllReviewsandImage.class)
                        .putExtra("WhichRecycler", "Comment").putExtra("RatingCImodel", model)).setup().get();
        // Lets layout and binding finish before any view is read.
        AppRun.settle(screen.getWindow().getDecorView());

        assertEquals(View.VISIBLE, screen.binding.ratingLayout.getVisibility());
        assertEquals("4.1", ((TextView) screen.findViewById(R.id.starvalue)).getText().toString());
        assertEquals("12 ratings and 9 reviews", ((TextView) screen.findViewById(R.id.userforrated)).getText().toString());
        // Bars and counts are listed from one star up to five, so expected reads the JSON counts
        // in reverse: onestarreview 0, twostar 2, threestar 1, fourstar 3, fivestar 6.
        int[] bars = {R.id.progressBar1, R.id.progressBar2, R.id.progressBar3, R.id.progressBar4, R.id.progressBar5};
        int[] counts = {R.id.count1, R.id.count2, R.id.count3, R.id.count4, R.id.count5};
        int[] expected = {0, 2, 1, 3, 6};
        for (int stars = 0; stars < 5; stars++) {
            ProgressBar bar = screen.findViewById(bars[stars]);
            // Every bar's maximum is totaluserreview, so the five-star bar shows 6 of 12.
            assertEquals(12, bar.getMax());
            assertEquals(expected[stars], bar.getProgress());
            // Each count is shown with a leading space, as in " 6".
            assertEquals(" " + expected[stars], ((TextView) screen.findViewById(counts[stars])).getText().toString());
        }
    }

    @Test
    public void reviewImagesViewHidesTheBreakdown() throws Exception {
        // "Images" selects the review-image mode, in which the breakdown is hidden.
        AllReviewsandImage screen = Robolectric.buildActivity(AllReviewsandImage.class,
                new Intent(RuntimeEnvironment.getApplication(), AllReviewsandImage.class)
                        .putExtra("WhichRecycler", "Images")
                        .putExtra("RatingCImodel", new Gson().fromJson(RATED, RatingModel.class))).setup().get();
        // Checked before settling, because the visibility is already set once setup has returned.
        assertEquals(View.GONE, screen.binding.ratingLayout.getVisibility());
        assertEquals("Lovely", screen.ratingModel.getImageWithComment().get(0).getTitle());
        AppRun.settle(screen.getWindow().getDecorView());
        // The single review image's comment has to appear among the recycler's bound rows.
        assertNotNull(AppRun.findText(screen.binding.recyclerView, "Bright print"));
    }

    @Test
    public void reviewImagesFullScreenShowEachReviewAndSwapLikeAndDislike() throws Exception {
        Gson gson = new Gson();
        // Two items with different like, dislike and like_flag values; the image URLs point at the
        // test server's rating images.
        ArrayList<RatingItem> items = new ArrayList<>(Arrays.asList(
                gson.fromJson("{\"image\":\"http://localhost:18080/images/ratings/a.jpg\",\"star_no\":\"5\",\"title\":\"Lovely\","
                        + "\"comment\":\"Bright print\",\"user_name\":\"Asha\",\"created\":\"2026-12-01\",\"like\":\"4\","
                        + "\"dislike\":\"1\",\"like_flag\":\"0\"}", RatingItem.class),
                gson.fromJson("{\"image\":\"http://localhost:18080/images/ratings/b.jpg\",\"star_no\":\"2\",\"title\":\"Faded\","
                        + "\"comment\":\"Colours faded\",\"user_name\":\"Ravi\",\"created\":\"2026-12-02\",\"like\":\"0\","
                        + "\"dislike\":\"3\",\"like_flag\":\"2\"}", RatingItem.class)));
        // visible() attaches the window, so the recycler lays out and holders for its positions
        // exist.
        RatingImageCustomeView screen = Robolectric.buildActivity(RatingImageCustomeView.class,
                new Intent(RuntimeEnvironment.getApplication(), RatingImageCustomeView.class).putExtra("ImageArray", items))
                .setup().visible().get();
        RecyclerView pager = screen.binding.recyclerView;
        AppRun.settle(screen.getWindow().getDecorView());
        assertEquals(2, pager.getAdapter().getItemCount());

        // Returns null unless position 0 has been laid out, hence the settle above.
        RatingImageCustomeView.ImageAdapter.ImageViewHolder first =
                (RatingImageCustomeView.ImageAdapter.ImageViewHolder) pager.findViewHolderForAdapterPosition(0);
        assertNotNull(first);
        assertEquals("Lovely", first.titleText.getText().toString());
        assertEquals("Bright print", first.commentText.getText().toString());
        assertEquals("Asha", first.userNameText.getText().toString());
        assertEquals("4", first.likeText.getText().toString());

        // A like click fills the like icon and leaves dislike plain; the dislike click after it
        // swaps both icons.
        first.likeText.performClick();
        assertEquals(R.drawable.ic_like_true, iconOf(first.likeText));
        assertEquals(R.drawable.ic_dislike, iconOf(first.dislikeText));
        first.dislikeText.performClick();
        assertEquals(R.drawable.ic_dislike_true, iconOf(first.dislikeText));
        assertEquals(R.drawable.ic_com_like, iconOf(first.likeText));
    }

    // ---- Writing a rating, from an ordered item's rate button ----

    /** The next started intent that opens screen, skipping the others the app started before it. */
    private static Intent started(Class<?> screen) throws InterruptedException {
        // Matches on the component's class name, so implicit intents, which have no component, are
        // skipped.
        Predicate<Intent> wanted = next -> next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName());
        // waitFor repeats the lambda until it returns non-null; each round drains the queue of
        // started activities, throwing away any unmatched intent, so it cannot be found later.
        Intent intent = AppRun.waitFor(() -> {
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (wanted.test(next)) {
                    return next;
                }
            }
            return null;
        });
        // Still null after waiting means the screen was never opened.
        assertNotNull(screen.getSimpleName() + " not started", intent);
        return intent;
    }

    /**
     * Set by openWriteRating and compared with the user id the server stored with the rating.
     */
    private String usersId;

    /**
     * Logs a user in who has a delivered order of product 5001, opens My Orders from the drawer,
     * the order's details, and taps the item's rate button: the review screen it opens.
     */
    private WriteRating openWriteRating() throws Exception {
        // The splash screen starts the dashboard; its intent is taken before logging in and used
        // to build the dashboard later.
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent toDashboard = AppRun.nextStartedActivity();
        Login.logIn(server, "9876500011");
        usersId = new AppPreferences(RuntimeEnvironment.getApplication()).getUsersId();
        // Server data is seeded after login, which provides the user id, and before the dashboard
        // is built, so its requests already see the order.
        server.accounts.addAddress(usersId, "Asha", "9876500011", "12", "MG Road", "560001");
        server.orderHandlers.addOrder(usersId, "5001", 1, "6", true, "2026-12-01 10:00:00");
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class, toDashboard).setup().get();

        dashboard.findViewById(R.id.ll_Orders).performClick();
        // The order list loads from the server, so its first row is awaited rather than read at
        // once.
        OrderListActivity list = Robolectric.buildActivity(OrderListActivity.class, started(OrderListActivity.class)).setup().get();
        RecyclerView.ViewHolder order = AppRun.waitFor(() -> list.binding.rvOrders.findViewHolderForAdapterPosition(0));
        ((OrderRowAdapter.OrderViewHolder) order).binding.orderDetailsButton.performClick();
        SubOrderListActivity details = Robolectric.buildActivity(SubOrderListActivity.class, started(SubOrderListActivity.class)).setup().get();
        // Same wait for the first product row of the order's details.
        RecyclerView.ViewHolder item = AppRun.waitFor(() -> details.binding.rvProducts.findViewHolderForAdapterPosition(0));
        ((OrderItemAdapter.OrderViewHolder) item).binding.rateButton.performClick();

        // visible() is needed so the view pager's pages are created and laid out.
        WriteRating writeRating = Robolectric.buildActivity(WriteRating.class, started(WriteRating.class)).setup().visible().get();
        AppRun.settle(writeRating.getWindow().getDecorView());
        return writeRating;
    }

    /**
     * Finds the star page among the activity's fragments and throws an AssertionError when there
     * is none.
     */
    private static ReviewFragment starsPage(WriteRating writeRating) {
        for (androidx.fragment.app.Fragment page : writeRating.getSupportFragmentManager().getFragments()) {
            if (page instanceof ReviewFragment) {
                return (ReviewFragment) page;
            }
        }
        throw new AssertionError("no stars page");
    }

    /** Adds a photo through the picker's camera choice: the camera app writes a JPEG where it was asked to. Answers the preview the picker opens. */
    private static PreviewImageActivity takePhoto(WriteRating writeRating, int rgb) throws Exception {
        // Registers an activity answering ACTION_IMAGE_CAPTURE with the DEFAULT category, so the
        // picker's capture intent resolves to it.
        IntentFilter filter = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        ComponentName camera = new ComponentName("com.example.camera", "com.example.camera.Capture");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(camera);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(camera, filter);

        ImagePickerFragment.instance.binding.addImageButton.performClick();
        androidx.appcompat.app.AlertDialog source = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        // Item 0 of the source dialog is the camera choice, which the assertion on the started
        // intent's action confirms.
        source.getListView().performItemClick(null, 0, 0);
        Intent capture = shadowOf(writeRating).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        assertNotNull(capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        // The same path the picker gave the camera as EXTRA_OUTPUT: the picker's camera folder in
        // external cache, under cameraImageName.
        File photo = new File(writeRating.getExternalCacheDir(), "camera/" + ImagePickerFragment.cameraImageName);
        writeJpeg(photo, rgb);
        // The result data is empty, because the photo is read from the file written above.
        shadowOf(writeRating).receiveResult(capture, Activity.RESULT_OK, new Intent());
        return Robolectric.buildActivity(PreviewImageActivity.class, started(PreviewImageActivity.class)).setup().visible().get();
    }

    /**
     * Writes a 40 by 30 JPEG of one colour; mkdirs creates the camera folder if it is not there
     * yet.
     */
    private static void writeJpeg(File file, int rgb) throws Exception {
        file.getParentFile().mkdirs();
        BufferedImage image = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 40; x++) {
            for (int y = 0; y < 30; y++) {
                image.setRGB(x, y, rgb);
            }
        }
        ImageIO.write(image, "jpg", file);
    }

    private static int orientation(String path) {
        try {
            // Gives 0 when the image has no orientation tag.
            return new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
        } catch (java.io.IOException e) {
            // Turned into an AssertionError so a failed read fails the test instead of being
            // ignored.
            throw new AssertionError(e);
        }
    }

    /**
     * Fills the picker page's title and comment, then submits; errors come back as dialogs, read
     * by lastMessage.
     */
    private static void write(WriteRating writeRating, String title, String comment) {
        ImagePickerFragment.instance.binding.titleInput.setText(title);
        ImagePickerFragment.instance.binding.commentInput.setText(comment);
        ImagePickerFragment.instance.binding.submitButton.performClick();
    }

    private static String lastMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Null when no dialog has been shown or the latest one has no standard message view.
        TextView message = dialog == null ? null : dialog.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    @Test
    public void writeARatingWithStarsTitleCommentAndAnImage() throws Exception {
        WriteRating writeRating = openWriteRating();
        // Tapping four stars both moves the pager on to the picker page and gives the picker the
        // value 4.
        starsPage(writeRating).binding.starFour.performClick();
        assertEquals(1, WriteRating.binding.viewPager.getCurrentItem());
        assertEquals(4, ImagePickerFragment.instance.rating);

        PreviewImageActivity preview = takePhoto(writeRating, 0x3366CC);
        String photo = preview.imagePaths.get(0);
        // Saving hands the preview's paths back to the picker.
        preview.binding.saveButton.performClick();
        assertEquals(List.of(photo), ImagePickerFragment.instance.selectedImages);

        write(writeRating, "Lovely mug", "The print is bright and sharp.");
        // The upload runs asynchronously; the screen finishing marks it done, so the server's
        // records are read only then.
        assertNotNull(AppRun.waitFor(() -> writeRating.isFinishing() ? true : null));
        List<JsonObject> ratings = server.info.ratings();
        assertEquals(1, ratings.size());
        JsonObject rating = ratings.get(0);
        assertEquals(usersId, rating.get("users_id").getAsString());
        assertEquals("5001", rating.get("product_id").getAsString());
        assertEquals("4", rating.get("rating").getAsString());
        assertEquals("Lovely mug", rating.get("title").getAsString());
        assertEquals("The print is bright and sharp.", rating.get("comments").getAsString());
        assertEquals(1, rating.getAsJsonArray("images").size());
        // The stored image must match the file on disk byte for byte, so nothing re-encodes it
        // between picker and server.
        assertArrayEquals(Files.readAllBytes(new File(photo).toPath()),
                server.info.ratingImage(rating.getAsJsonArray("images").get(0).getAsString()));
    }

    @Test
    public void ratingWithoutStarsEmptyFieldsOrTooLongACommentIsRefused() throws Exception {
        WriteRating writeRating = openWriteRating();
        // Goes to the picker page without tapping a star, so no rating is set.
        WriteRating.binding.viewPager.setCurrentItem(1);

        // An empty comment is refused locally with a dialog.
        write(writeRating, "Lovely mug", "");
        assertEquals("Input Must not Empty", lastMessage());
        // 251 characters, one over the limit, are refused too.
        write(writeRating, "Lovely mug", new String(new char[251]).replace('\0', 'a'));
        assertEquals("Maximum 250 character", lastMessage());
        // Neither refused form reached the server.
        assertEquals(0, server.requestCount("api/add-rating-prntshoppingrat"));

        // 250 characters pass; with no star given the server refuses, and the screen stays.
        write(writeRating, "Lovely mug", new String(new char[250]).replace('\0', 'a'));
        // The refusal now comes from the server and is shown in a dialog, so it is awaited.
        assertNotNull(AppRun.waitFor(() -> "Please rate the product from 1 to 5 stars".equals(lastMessage()) ? true : null));
        assertFalse(writeRating.isFinishing());
        assertTrue(server.info.ratings().isEmpty());
    }

    @Test
    public void deniedPermissionsAreAskedAgainOnlyWhileTheSystemStillPrompts() throws Exception {
        WriteRating writeRating = openWriteRating();
        // The screen asks for permissions as soon as it opens.
        ShadowActivity.PermissionsRequest asked = shadowOf(writeRating).getLastRequestedPermission();
        assertNotNull(asked);
        // Each entry is -1, PackageManager.PERMISSION_DENIED.
        int[] denied = {-1, -1, -1};
        // With a rationale to show, the system would still prompt, so the screen asks again.
        shadowOf(writeRating.getPackageManager()).setShouldShowRequestPermissionRationale(asked.requestedPermissions[0], true);
        writeRating.onRequestPermissionsResult(100, asked.requestedPermissions, denied);
        ShadowActivity.PermissionsRequest again = shadowOf(writeRating).getLastRequestedPermission();
        // A new request object means the permissions were requested once more.
        assertNotSame(asked, again);

        // "Don't ask again", or a denial by the system: no prompt would show, so none is asked for.
        shadowOf(writeRating.getPackageManager()).setShouldShowRequestPermissionRationale(asked.requestedPermissions[0], false);
        writeRating.onRequestPermissionsResult(100, asked.requestedPermissions, denied);
        // The same request object means nothing was asked this time.
        assertSame(again, shadowOf(writeRating).getLastRequestedPermission());
    }

    @Test
    public void previewCropsRotatesAndDeletesThePickedImages() throws Exception {
        WriteRating writeRating = openWriteRating();
        // The first photo is saved to the picker; the second one opens a preview that holds both
        // paths.
        takePhoto(writeRating, 0xCC3333).binding.saveButton.performClick();
        PreviewImageActivity preview = takePhoto(writeRating, 0x33CC33);
        // Kept so its rotation and crop can be checked on the file itself.
        String first = preview.imagePaths.get(0);
        assertEquals(2, preview.imagePaths.size());

        // Rotate the first image: its EXIF orientation turns a quarter.
        preview.binding.viewPager.setCurrentItem(0);
        // The Facebook SDK's install ping of each earlier test waits forever on AsyncTask's pool for
        // an advertising-id service that no device here has: the rotation gets a thread of its own.
        ShadowPausedAsyncTask.overrideExecutor(Executors.newSingleThreadExecutor());
        preview.binding.rotateButton.performClick();
        // 6 is ExifInterface.ORIENTATION_ROTATE_90, one quarter turn from the unset 0 that
        // writeJpeg leaves.
        assertNotNull(AppRun.waitFor(() -> orientation(first) == 6 ? true : null));

        // Crop it: the crop screen writes its output where it was asked, and the list names the cropped file.
        preview.binding.cropButton.performClick();
        // The crop intent carries the first image's file Uri as data and names an output file in
        // EXTRA_OUTPUT.
        Intent crop = shadowOf(preview).getNextStartedActivityForResult().intent;
        assertEquals(Uri.fromFile(new File(first)), crop.getData());
        Uri output = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Plays the crop screen's part by writing a JPEG at the requested output path.
        writeJpeg(new File(output.getPath()), 0x993333);
        shadowOf(preview).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(MediaStore.EXTRA_OUTPUT, output));
        // The cropped file takes the first image's place in the list, at index 0.
        assertEquals(output.getPath(), preview.imagePaths.get(0));

        // Delete the second image, then save: the picker holds the cropped one alone.
        preview.binding.viewPager.setCurrentItem(1);
        // Settling makes page 1 current before delete acts on it.
        AppRun.settle(preview.getWindow().getDecorView());
        preview.binding.deleteButton.performClick();
        AppRun.settle(preview.getWindow().getDecorView());
        // One thumbnail remains after the delete.
        assertEquals(1, preview.binding.thumbnailRecycler.getChildCount());
        preview.binding.saveButton.performClick();
        // The picker receives only the cropped path, and its adapter shows a single image.
        assertEquals(List.of(output.getPath()), ImagePickerFragment.instance.selectedImages);
        assertEquals(1, ImagePickerFragment.instance.imageAdapter.getItemCount());
    }
}
