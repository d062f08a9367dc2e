/*
 * Robolectric tests that drive the app from its start to the dashboard, tap the dashboard's views,
 * and check which screen each tap starts, with which extras, and what the local shop server
 * recorded. Each test gets its own ShopServer, started before it and stopped after it. Helpers
 * find a block by its title or by its type, count a block's items, scroll a list to tap a row, and
 * take the next started screen while moving the main looper's clock forward. Within one test, the
 * looper clock, the dialog history and the stored login are shared across repeated openDashboard
 * calls. For that reason each tap that starts an app screen is followed by opened before the next
 * tap.
 */
package com.solririo.nameart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.IntentFilter;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.solririo.nameart.Activity.CartWishlist.CartActivity;
import com.solririo.nameart.Activity.CartWishlist.WishlistActivity;
import com.solririo.nameart.Activity.Coupon_Offers.CouponListActivity;
import com.solririo.nameart.Activity.DashboardAndLogin.LoginDialogActivity;
import com.solririo.nameart.Activity.Orderd.OrderListActivity;
import com.solririo.nameart.Activity.Others.ActivityAboutUs;
import com.solririo.nameart.Activity.Others.ActivityCommingSoon;
import com.solririo.nameart.Activity.Others.ActivityWebSocialPage;
import com.solririo.nameart.Activity.Others.ContactUS;
import com.solririo.nameart.Activity.Others.PrivacyPolicyActivity;
import com.solririo.nameart.Activity.Others.ScannerActivity;
import com.solririo.nameart.Activity.ProductListAndDetails.ActivityAllCategories;
import com.solririo.nameart.Activity.UserProfile.ActivityProfile;
import com.solririo.nameart.Activity.Wallet.ActivityWalletMain;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.AnalyticsTracker;
import unnamed.AppPreferences;
import unnamed.AppUtils;
import unnamed.ProductModel;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.JsonObject;
import com.solririo.nameart.Activity.DashboardAndLogin.DashboardActivity;

import com.solririo.nameart.Activity.AllLandingScreens.Landing4DMobileCaseActivity;
import com.solririo.nameart.Activity.AllLandingScreens.LandingIPLActivity;
import com.solririo.nameart.Activity.AllLandingScreens.LandingMugMainActivity;
import com.solririo.nameart.Activity.CustomizeScreens.ActivityMaskableGlassCover;
import com.solririo.nameart.Activity.DashboardAndLogin.CommingSoonActivity;
import com.solririo.nameart.Activity.ProductListAndDetails.MobileCase_MainActivity;
import com.solririo.nameart.Activity.ProductListAndDetails.ProductComboListActivity;
import com.solririo.nameart.Activity.ProductListAndDetails.ProductDetailsActivity;
import com.solririo.nameart.Activity.ProductListAndDetails.ProductListActivity;
import com.solririo.nameart.Activity.ProductListAndDetails.ProductTwoLayersListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import shopserver.ShopServer;

/** The dashboard's jobs: its blocks, tile taps, coupon tiles, the campaign dialog, scratch card, bars, drawer and exit. */
@RunWith(RobolectricTestRunner.class)
public class DashboardJobsTest {

    /**
     * The server the app talks to in the current test, so click logs and request counts read here
     * come from that test alone.
     */
    private ShopServer server;

    @Before
    public void startServer() throws Exception {
        server = new ShopServer();
        // A fixed port; the drawer test builds its expected social URLs from this same
        // DEFAULT_PORT.
        server.start(ShopServer.DEFAULT_PORT);
    }

    @After
    public void stopServer() {
        // Stopping releases the fixed port so the next test's server can bind it again.
        server.stop();
    }

    /** The app from its start to the dashboard, as AppStartTest reaches it, with its blocks drawn. */
    private DashboardActivity openDashboard() throws Exception {
        DashboardActivity dashboard = AppRun.openDashboard();
        // Blocks are found and counted only after layout has run, so the decor view is settled
        // before the dashboard is returned.
        AppRun.settle(dashboard.getWindow().getDecorView());
        return dashboard;
    }

    /** The view of the block whose title is title: the dashboard container's child that holds it. */
    private static View block(DashboardActivity dashboard, String title) {
        // Searches the whole window for the title text, so the match may be any view that shows
        // it, such as a header label.
        View view = AppRun.findText(dashboard.getWindow().getDecorView(), title);
        assertNotNull("block " + title, view);
        // Climbs until the parent is the dynamic container, so the result is the container's
        // direct child. For example, a title label inside a header row inside a block returns the
        // block, not the row.
        while (((View) view.getParent()).getId() != R.id.dynamicContainer) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The items a block shows: its list's or pager's items, else its shown views that open an item on a tap. */
    private static int items(View block) {
        // Flattens the block depth-first, so a list or pager higher in the tree is met before the
        // views below it.
        List<View> all = new ArrayList<>();
        collect(block, all);
        int clickable = 0;
        for (View view : all) {
            if (view instanceof RecyclerView) {
                // The first list or pager met decides the count from its adapter, whatever
                // clickable views were counted before it.
                return ((RecyclerView) view).getAdapter().getItemCount();
            }
            if (view instanceof ViewPager2) {
                return ((ViewPager2) view).getAdapter().getItemCount();
            }
            // Counts only views on screen that have a tap listener, and counts a VideoView even
            // without one. A block with three shown clickable images and no list gives 3.
            if (view.isShown() && (view.hasOnClickListeners() || view instanceof VideoView)) {
                clickable++;
            }
        }
        return clickable;
    }

    private static void collect(View view, List<View> into) {
        into.add(view);
        // Does not descend into lists or pagers, so their recycled rows are never counted as
        // clickables; their adapters give the count instead.
        if (view instanceof ViewGroup && !(view instanceof RecyclerView) && !(view instanceof ViewPager2)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }

    /** Types of block that draw one view per item; the others draw one view each. */
    private static final List<String> ONE_VIEW_PER_ITEM = Arrays.asList("SQOB", "LTAB", "VDB");

    /** The view of the first block of a type, counted through the dashboard the app received. */
    private static View firstBlockOfType(DashboardActivity dashboard, String type) {
        // Index into the container's children, advanced block by block through the stored
        // dashboard data in the order it was drawn.
        int child = 0;
        for (ProductModel.DashboardItem sent : new AppPreferences(dashboard).getDashboardData()) {
            if (sent.mBlockType.equals(type)) {
                // The cast relies on the dynamic container being a LinearLayout, as the drawing
                // test also assumes.
                return ((LinearLayout) dashboard.findViewById(R.id.dynamicContainer)).getChildAt(child);
            }
            // A one-view-per-item block takes as many children as it has items. Take SQOB with 3
            // items, then a static block: SQOB fills children 0 to 2, so the static block is child
            // 3.
            child += ONE_VIEW_PER_ITEM.contains(sent.mBlockType) ? sent.mItem.size() : 1;
        }
        throw new AssertionError("no block of type " + type);
    }

    @Test
    public void dashboardDrawsABlockOfEachTypeWithItsItems() throws Exception {
        // Storage and camera are granted before the dashboard opens, so its start runs with them
        // already held.
        grantPermissions();
        DashboardActivity dashboard = openDashboard();
        // Each block the server sent is drawn in turn with as many items as it holds; some types draw one view per item.
        LinearLayout container = dashboard.findViewById(R.id.dynamicContainer);
        Set<String> types = new HashSet<>();
        int child = 0;
        for (ProductModel.DashboardItem sent : new AppPreferences(dashboard).getDashboardData()) {
            types.add(sent.mBlockType);
            // For ONE_VIEW_PER_ITEM types, each view must hold exactly one item; other types hold
            // all their items in one view. An LTAB of 4 items expects 4 children counting 1 each,
            // while a TRB of 6 items expects 1 child counting 6.
            int views = ONE_VIEW_PER_ITEM.contains(sent.mBlockType) ? sent.mItem.size() : 1;
            for (int i = 0; i < views; i++, child++) {
                assertEquals(sent.mBlockType + " " + sent.mBlockTitle, views == 1 ? sent.mItem.size() : 1, items(container.getChildAt(child)));
            }
            if (!sent.mBlockTitle.isEmpty()) {
                // After the inner loop, child is one past the block's last view, so child - 1 is
                // the view that should carry the title; blocks with an empty title are not
                // checked.
                assertNotNull(sent.mBlockTitle, AppRun.findText(container.getChildAt(child - 1), sent.mBlockTitle));
            }
        }
        // Every child must belong to a sent block, so the container holds no extra views.
        assertEquals(child, container.getChildCount());
        // The server's sample dashboard must contain every listed type, so each type's drawing
        // code runs at least once.
        assertTrue(types.toString(), types.containsAll(Arrays.asList("CLB", "SLB", "TRB", "TGB", "SGB", "STB", "SQTB", "SQOB",
                "RCB", "RBSB", "LTAB", "FLGB", "EGB", "CSB", "THGB", "TRCB", "VDB", "static")));
    }

    /** Taps the item at position of a block's list, as the user does once it is scrolled into view. */
    private static void tapRow(View block, int position, int clickableId) {
        // Scrolling and then settling binds the row at position. findViewHolderForAdapterPosition
        // returns null for a row that is not laid out, and the tap would then fail.
        RecyclerView list = findList(block);
        list.scrollToPosition(position);
        AppRun.settle(block.getRootView());
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(clickableId).performClick();
    }

    /**
     * Depth-first search that returns the first RecyclerView found, the view itself included, or
     * null if there is none.
     */
    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The screen the tap started; the looper's clock moves past the tap guard's second. */
    private static Intent opened(Class<?> screen) throws InterruptedException {
        // Takes the next screen the app asked to start; a null means the tap started nothing.
        Intent intent = AppRun.nextStartedActivity();
        assertNotNull("nothing opened, expected " + screen.getSimpleName(), intent);
        // Compares class names, so the check holds whatever flags or extras the intent carries.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // 1100 ms leaves a 100 ms margin over the one-second guard, so the caller's next tap is
        // not swallowed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        return intent;
    }

    /** The tile clicks the server holds once it holds count of them (the app posts them in the background). */
    private List<JsonObject> clicks(int count) throws InterruptedException {
        // The supplier yields null until the server holds at least count clicks, then yields the
        // whole list in arrival order, so callers can index it.
        return AppRun.waitFor(() -> server.start.clicks().size() >= count ? server.start.clicks() : null);
    }

    @Test
    public void tileTapOpensTheScreenItsCodeNamesAndLogsTheClick() throws Exception {
        DashboardActivity dashboard = openDashboard();
        View categories = block(dashboard, "Shop by Category");
        // Row 0 of the category list; rows 0 to 5 each carry a different screen code.
        tapRow(categories, 0, R.id.itemLayout);
        assertEquals("1", opened(MobileCase_MainActivity.class).getStringExtra("catId"));
        // The logged click carries the tile's block type, item id, image name and lottie flag, all
        // as strings.
        JsonObject click = clicks(1).get(0);
        assertEquals("CLB", click.get("block_type").getAsString());
        assertEquals("21", click.get("item_id").getAsString());
        assertEquals("clb_mobile_cases.png", click.get("image").getAsString());
        assertEquals("0", click.get("is_lottie").getAsString());

        tapRow(categories, 1, R.id.itemLayout);
        assertEquals("2", opened(LandingMugMainActivity.class).getStringExtra("catId"));
        tapRow(categories, 2, R.id.itemLayout);
        assertEquals("712", opened(Landing4DMobileCaseActivity.class).getStringExtra("catId"));
        tapRow(categories, 3, R.id.itemLayout);
        // The row that opens ActivityMaskableGlassCover also passes a subcategory id next to the
        // category id.
        Intent glass = opened(ActivityMaskableGlassCover.class);
        assertEquals("748", glass.getStringExtra("catId"));
        assertEquals("7481", glass.getStringExtra("subcatId"));
        tapRow(categories, 4, R.id.itemLayout);
        // The ProductListActivity route passes the category twice, as catId and as
        // product_sub_cid, plus a Status extra.
        Intent list = opened(ProductListActivity.class);
        assertEquals("116", list.getStringExtra("catId"));
        assertEquals("116", list.getStringExtra("product_sub_cid"));
        assertEquals("2", list.getStringExtra("Status"));
        tapRow(categories, 5, R.id.itemLayout);
        assertEquals("Masks", opened(CommingSoonActivity.class).getStringExtra("cat_name"));
        // Each of the six taps logs its own click, so the server ends up holding six.
        assertEquals(6, clicks(6).size());
    }

    @Test
    public void tilesDrawnByTheDashboardItselfRouteTheSameWay() throws Exception {
        DashboardActivity dashboard = openDashboard();
        block(dashboard, "Personalised Picks").findViewById(R.id.img2).performClick();
        // The opened screen is built from the exact intent the tap produced, so its own taps can
        // be checked in turn.
        LandingIPLActivity cricket = Robolectric.buildActivity(LandingIPLActivity.class, opened(LandingIPLActivity.class)).setup().get();
        // The cricket screen loads its categories from the server; a tap before all seven arrive
        // could find no category to open.
        AppRun.waitFor(() -> cricket.categories.size() == 7 ? Boolean.TRUE : null);
        cricket.findViewById(R.id.ipl_mug).performClick();
        Intent mugs = opened(ProductListActivity.class);
        assertEquals("IPL Mugs", mugs.getStringExtra("product_name"));
        assertEquals("906", mugs.getStringExtra("product_sub_cid"));

        block(dashboard, "Just for You").findViewById(R.id.square_banner).performClick();
        Intent glass = opened(ActivityMaskableGlassCover.class);
        // The banner's extra passes the item's video URL through unchanged.
        assertEquals("https://vimeo.com/123456", glass.getStringExtra("video_url"));

        block(dashboard, "Gifts for Everyone").findViewById(R.id.imgWoodenClock).performClick();
        Intent combo = opened(ProductComboListActivity.class);
        assertEquals("224", combo.getStringExtra("catId"));
        assertEquals("Keychains", combo.getStringExtra("product_name"));

        // Trending rows are tapped through trendLayout, and the route sends the product's id and
        // category.
        tapRow(block(dashboard, "Trending Now"), 0, R.id.trendLayout);
        Intent details = opened(ProductDetailsActivity.class);
        assertEquals("5001", details.getStringExtra("product_id"));
        assertEquals("2", details.getStringExtra("cat_id"));

        // Four taps before this point logged four clicks in order, so index 3 is the trending
        // row's, with block type TRB.
        JsonObject last = clicks(4).get(3);
        assertEquals("TRB", last.get("block_type").getAsString());
        assertEquals("51", last.get("item_id").getAsString());

        // A phone-model list asks for the brand, then the model, from the stored categories.
        block(dashboard, "Offer Zone").findViewById(R.id.Img2).performClick();
        // The brand list is the latest dialog right after the tap; its items come from the stored
        // categories.
        AlertDialog brands = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Samsung", brands.getListView().getAdapter().getItem(0).toString());
        brands.getListView().performItemClick(null, 0, 0);
        // The model list appears as a new dialog once a brand is picked, so the test waits until
        // the latest dialog is no longer the brand list.
        AlertDialog models = AppRun.waitFor(() -> ShadowDialog.getLatestDialog() != brands ? (AlertDialog) ShadowDialog.getLatestDialog() : null);
        assertEquals("Galaxy M31", models.getListView().getAdapter().getItem(0).toString());
        models.getListView().performItemClick(null, 0, 0);
        Intent phoneList = opened(ProductTwoLayersListActivity.class);
        // The picked model's subcategory and the brand name travel as extras to the two-layer
        // list.
        assertEquals("1011", phoneList.getStringExtra("product_sub_cid_maskin"));
        assertEquals("Samsung", phoneList.getStringExtra("product_substing_name_brand"));

        // Each tile of the grid is labelled with its own item's title.
        assertEquals("Mouse Pads", ((TextView) block(dashboard, "Everything Custom").findViewById(R.id.tv_Name7)).getText().toString());

        // Tiles of the two grids open lists that show the products of the subcategory they name.
        block(dashboard, "Everything Custom").findViewById(R.id.ll_Main1).performClick();
        // Each grid tile names a subcategory, and the opened list must show at least one product
        // of it.
        showsProducts(opened(ProductListActivity.class), "201");
        block(dashboard, "Everything Custom").findViewById(R.id.ll_Main8).performClick();
        showsProducts(opened(ProductListActivity.class), "1011");
        tapRow(block(dashboard, "Quick Links"), 0, R.id.clickLayout);
        showsProducts(opened(ProductListActivity.class), "201");
    }

    /** The list a tile opened, for the subcategory subcatId, once it shows products. */
    private static void showsProducts(Intent intent, String subcatId) throws Exception {
        // The extra is checked first, so a wrong subcategory fails before the list is built.
        assertEquals(subcatId, intent.getStringExtra("product_sub_cid"));
        ProductListActivity list = Robolectric.buildActivity(ProductListActivity.class, intent).setup().get();
        // Products arrive from the server after setup, so the test waits until the product list
        // holds more than zero items.
        assertNotNull(AppRun.waitFor(() -> CatalogueJobsTest.items(list.binding.productRecyclerView) > 0 ? true : null));
    }
    private static void grantPermissions() {
        // Grants are given to the application's shadow, so every activity built afterwards sees
        // them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    @Test
    public void couponTileCopiesItsCodeAndGoToCartAsksAGuestToLogIn() throws Exception {
        DashboardActivity dashboard = openDashboard();
        // The first static block is located through the stored data, since it has no title to
        // search by.
        firstBlockOfType(dashboard, "static").findViewById(R.id.staticImg).performClick();
        ClipboardManager clipboard = (ClipboardManager) dashboard.getSystemService(Context.CLIPBOARD_SERVICE);
        // Tapping the tile puts the coupon code on the clipboard as the first item of the primary
        // clip.
        assertEquals("WELCOME50", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // The Go To Cart label appears only after the tile tap, so it is waited for rather than
        // read at once.
        TextView goToCart = AppRun.waitFor(() -> AppRun.findText(dashboard.getWindow().getDecorView(), "Go To Cart"));
        assertNotNull(goToCart);
        goToCart.performClick();
        // With no stored login, Go To Cart starts the login screen instead of the cart.
        opened(LoginDialogActivity.class);
    }

    @Test
    public void couponTilesGoToCartOpensTheCartWhenLoggedIn() throws Exception {
        // Logging in before the dashboard opens makes the same tap route to the cart.
        Login.logIn(server, "9876500001");
        DashboardActivity dashboard = openDashboard();
        firstBlockOfType(dashboard, "static").findViewById(R.id.staticImg).performClick();
        TextView goToCart = AppRun.waitFor(() -> AppRun.findText(dashboard.getWindow().getDecorView(), "Go To Cart"));
        goToCart.performClick();
        opened(CartActivity.class);
    }

    @Test
    public void scratchCardForAGuestShowsTheConfigsCouponWhenScratched() throws Exception {
        grantPermissions();
        openDashboard();
        // Other dialogs may show first, so the test waits until the latest dialog is one that
        // holds the scratch card image.
        Dialog scratch = AppRun.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.ivScratchCard) != null ? ShadowDialog.getLatestDialog() : null);
        assertNotNull(scratch);
        assertTrue(scratch.isShowing());
        scratch.findViewById(R.id.ivScratchCard).performClick();
        // Scratching puts the prize line and the coupon code into one text, separated by a
        // newline.
        assertEquals("You won Rs. 100 off\nSCRATCH100", ((TextView) scratch.findViewById(R.id.tvScratchCode)).getText().toString());
        assertTrue(scratch.findViewById(R.id.tvScratchLogin).isShown());
        scratch.findViewById(R.id.tvScratchLogin).performClick();
        // The login screen started from the scratch card is flagged with the ScratchCard extra set
        // to true.
        assertTrue(opened(LoginDialogActivity.class).getBooleanExtra("ScratchCard", false));
    }

    @Test
    public void scratchCardClosedIsNotOfferedAgainButTheCampaignIsAtEachStart() throws Exception {
        grantPermissions();
        DashboardActivity first = openDashboard();
        // campaign closes the scratch card first; dismissing the offer then ends the first start's
        // dialogs.
        campaign(first).dismiss();
        // The number of dialogs shown so far marks where the second start's dialogs begin in the
        // shared history.
        int shown = ShadowDialog.getShownDialogs().size();
        DashboardActivity second = openDashboard();
        // A second start shows the campaign again, so offerDialog is shown once more.
        assertNotNull(AppRun.waitFor(() -> second.offerDialog != null && second.offerDialog.isShowing() ? second : null));
        // No dialog shown since that mark holds the scratch card, so a closed card stays closed.
        for (Dialog dialog : ShadowDialog.getShownDialogs().subList(shown, ShadowDialog.getShownDialogs().size())) {
            assertNull(dialog.findViewById(R.id.ivScratchCard));
        }
    }

    /** The campaign dialog, shown once the guest's scratch card is closed. */
    private static Dialog campaign(DashboardActivity dashboard) throws InterruptedException {
        // For a guest, the first dialog after the start is taken to be the scratch card.
        Dialog scratch = AppRun.waitFor(() -> ShadowDialog.getLatestDialog());
        scratch.findViewById(R.id.tvScratchClose).performClick();
        // Closing the card leads to the offer dialog, which is read from the dashboard's
        // offerDialog field.
        Dialog offer = AppRun.waitFor(() -> dashboard.offerDialog != null && dashboard.offerDialog.isShowing() ? dashboard.offerDialog : null);
        assertNotNull(offer);
        return offer;
    }

    @Test
    public void campaignDialogShowsAnOfferWhoseButtonOpensItsTarget() throws Exception {
        grantPermissions();
        DashboardActivity dashboard = openDashboard();
        Dialog offer = campaign(dashboard);
        // Which offer is current decides which target the tap must open, so its activity code is
        // read first.
        String code = dashboard.currentOffer.getActivityCode();
        // Tapping the view r in the offer binding must both close the dialog and start the offer's
        // target.
        dashboard.offerBinding.r.performClick();
        assertTrue(!offer.isShowing());
        if (code.equals("PRNT_LMUG_005")) {
            assertEquals("2", opened(LandingMugMainActivity.class).getStringExtra("catId"));
        } else {
            Intent combo = opened(ProductComboListActivity.class);
            assertEquals("Keychain Week", combo.getStringExtra("product_name"));
            assertEquals("224", combo.getStringExtra("catId"));
        }
    }

    @Test
    public void campaignDialogTurnsToAnotherOfferEverySuffleTimerUntilClosed() throws Exception {
        grantPermissions();
        DashboardActivity dashboard = openDashboard();
        Dialog offer = campaign(dashboard);
        Object shown = dashboard.currentOffer;
        // At 29 seconds the same offer is still current and the dialog has been shown only once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(29));
        assertSame(shown, dashboard.currentOffer);
        assertEquals(1, Collections.frequency(ShadowDialog.getShownDialogs(), offer));
        // Two more seconds, 31 in total, cross the timer's period.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Bound again: the timer loads an offer into the same dialog and shows it once more.
        assertEquals(2, Collections.frequency(ShadowDialog.getShownDialogs(), offer));
        assertTrue(offer.isShowing());

        // The view s closes the dialog.
        dashboard.offerBinding.s.performClick();
        assertTrue(!offer.isShowing());
        Object last = dashboard.currentOffer;
        // 61 seconds after closing, the offer is unchanged, so the timer no longer turns offers
        // once the dialog is closed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertSame(last, dashboard.currentOffer);
    }

    @Test
    public void drawerRowsOpenTheirScreens() throws Exception {
        DashboardActivity dashboard = openDashboard();
        // Drawer rows are clicked without opening the drawer; performClick runs their listeners
        // either way.
        dashboard.findViewById(R.id.ll_AllCategories).performClick();
        opened(ActivityAllCategories.class);
        dashboard.findViewById(R.id.ll_QrScanner).performClick();
        opened(ScannerActivity.class);
        dashboard.findViewById(R.id.llAboutUs).performClick();
        opened(ActivityAboutUs.class);
        dashboard.findViewById(R.id.llContactUs).performClick();
        opened(ContactUS.class);
        dashboard.findViewById(R.id.llPrivacyPolicy).performClick();
        // Each policy row opens PrivacyPolicyActivity with its own URL extra.
        assertEquals("https://shop.example/privacy-policy", opened(PrivacyPolicyActivity.class).getStringExtra("URL"));
        dashboard.findViewById(R.id.llTerms).performClick();
        assertEquals("https://shop.example/terms-and-conditions", opened(PrivacyPolicyActivity.class).getStringExtra("URL"));
        dashboard.findViewById(R.id.llRefundCancel).performClick();
        assertEquals("https://shop.example/refund-and-cancellation-policy", opened(PrivacyPolicyActivity.class).getStringExtra("URL"));
        dashboard.findViewById(R.id.llRatUs).performClick();
        // The rate row and the Instagram row start intents outside the app's own screens, so they
        // are read with nextStartedActivity and the clock is not advanced.
        assertEquals("market://details?id=com.solririo.nameart", AppRun.nextStartedActivity().getDataString());
        dashboard.findViewById(R.id.llNavInstaPage).performClick();
        Intent instagram = AppRun.nextStartedActivity();
        assertEquals("com.instagram.android", instagram.getPackage());
        // The Instagram intent targets that app's package and uses the link from the local
        // server's port.
        assertEquals("http://localhost:" + ShopServer.DEFAULT_PORT + "/social/instagram", instagram.getDataString());
        dashboard.findViewById(R.id.llNavFbPage).performClick();
        assertEquals("http://localhost:" + ShopServer.DEFAULT_PORT + "/social/facebook",
                opened(ActivityWebSocialPage.class).getStringExtra("SocialUrl"));
        // A guest is asked to log in for the rows of an account.
        for (int row : new int[]{R.id.llMyCart, R.id.llFavItems, R.id.ll_Orders, R.id.ll_MyAccount, R.id.linearLayout_header, R.id.llLoginOut}) {
            dashboard.findViewById(row).performClick();
            opened(LoginDialogActivity.class);
        }
    }

    @Test
    public void topBarIconsOpenTheirScreens() throws Exception {
        DashboardActivity guest = openDashboard();
        guest.findViewById(R.id.ll_top_cart).performClick();
        opened(LoginDialogActivity.class);

        // The login is stored before a new dashboard opens, so the second dashboard reads it at
        // its start.
        Login.logIn(server, "9876500002");
        DashboardActivity dashboard = openDashboard();
        dashboard.findViewById(R.id.ll_top_cart).performClick();
        opened(CartActivity.class);
        dashboard.findViewById(R.id.ll_top_like).performClick();
        opened(WishlistActivity.class);
        dashboard.findViewById(R.id.ll_top_profile).performClick();
        opened(ActivityProfile.class);
        dashboard.findViewById(R.id.ivWallet).performClick();
        opened(ActivityWalletMain.class);
        dashboard.findViewById(R.id.im_Drawer).performClick();
        // Settling lets the drawer finish opening before isDrawerOpen is checked.
        AppRun.settle(dashboard.getWindow().getDecorView());
        assertTrue(((DrawerLayout) dashboard.findViewById(R.id.drawer_layout)).isDrawerOpen(GravityCompat.START));
        // For a logged-in user, the drawer's cart and orders rows open their own screens instead
        // of the login screen.
        dashboard.findViewById(R.id.llMyCart).performClick();
        opened(CartActivity.class);
        dashboard.findViewById(R.id.ll_Orders).performClick();
        opened(OrderListActivity.class);
    }

    @Test
    public void bottomBarIconsOpenTheirScreens() throws Exception {
        Login.logIn(server, "9876500003");
        DashboardActivity dashboard = openDashboard();
        dashboard.findViewById(R.id.ll_btm_offer).performClick();
        opened(CouponListActivity.class);
        dashboard.findViewById(R.id.ll_btm_cart).performClick();
        opened(CartActivity.class);
        dashboard.findViewById(R.id.ll_btm_like).performClick();
        opened(WishlistActivity.class);
        dashboard.findViewById(R.id.ll_btm_profile).performClick();
        opened(ActivityProfile.class);
        // The menu icon only marks the dashboard as the bottom bar's current place.
        dashboard.findViewById(R.id.ll_btm_menu).performClick();
        // The shadow records which drawable resource each icon was set from. After the menu tap
        // the menu icon is filled and the profile icon is not.
        assertEquals(R.drawable.ic_menu_fill, shadowOf(((ImageView) dashboard.findViewById(R.id.im_menu)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.ic_profile, shadowOf(((ImageView) dashboard.findViewById(R.id.icon_profile)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void whatsAppIconOpensTheChatWithTheMessage() throws Exception {
        DashboardActivity dashboard = openDashboard();
        dashboard.findViewById(R.id.ivWhatsapp).performClick();
        // With no app to handle the chat link, the tap shows an error toast instead of starting
        // anything.
        assertEquals("Whatsapp Error !!!", ShadowToast.getTextOfLatestToast());
        // The clock moves past the tap guard so the second tap is not ignored.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));

        // With WhatsApp installed, the chat opens.
        ComponentName whatsApp = new ComponentName("com.whatsapp", "com.whatsapp.Conversation");
        // Registers an activity whose VIEW filter matches https links on the chat host, so the
        // chat intent resolves.
        shadowOf(dashboard.getPackageManager()).addActivityIfNotPresent(whatsApp);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("https");
        filter.addDataAuthority("api.whatsapp.com", null);
        shadowOf(dashboard.getPackageManager()).addIntentFilterForActivity(whatsApp, filter);
        dashboard.findViewById(R.id.ivWhatsapp).performClick();
        Intent chat = AppRun.nextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        assertEquals("com.whatsapp", chat.getPackage());
        // The chat link carries the shop's phone number and the message as query parameters.
        assertEquals("910000000000", chat.getData().getQueryParameter("phone"));
        assertEquals("Hi, Demo Shop..! Kya aap muje help karenge? Muje Product ki jaankari chahiye..!", chat.getData().getQueryParameter("text"));
    }

    @Test
    public void drawerLogoutClearsTheSessionAndTheLocalCartAndWishlist() throws Exception {
        Login.logIn(server, "9876500004");
        // The tracker holds the local cart and wishlist; one item is added to each before the
        // dashboard opens.
        AnalyticsTracker store = new AnalyticsTracker(RuntimeEnvironment.getApplication());
        store.trackAddToCart("5001", "2", "201", "", "c1");
        store.addToWishlist("5002", "116", "116");
        DashboardActivity dashboard = openDashboard();
        TextView badge = dashboard.findViewById(R.id.imgCartDotsCount);
        // The cart badge shows because the local cart holds an item.
        assertEquals(View.VISIBLE, badge.getVisibility());

        dashboard.findViewById(R.id.llLoginOut).performClick();
        AppPreferences prefs = new AppPreferences(RuntimeEnvironment.getApplication());
        // Logging out clears the login flag and sets the user id and mobile number to empty
        // strings.
        assertTrue(!prefs.isLoggedIn());
        assertEquals("", prefs.getUsersId());
        assertEquals("", prefs.getMno());
        assertEquals(0, store.getCartItems().size());
        assertEquals("0", store.getWishlistStatus("5002"));
        // The badge already drawn hides, so the dashboard updates its own views on logout.
        assertEquals(View.GONE, badge.getVisibility());
    }

    @Test
    public void backClosesTheDrawerThenAsksAgainThenExits() throws Exception {
        DashboardActivity dashboard = openDashboard();
        dashboard.findViewById(R.id.im_Drawer).performClick();
        // Settling lets the drawer open fully before back is pressed.
        AppRun.settle(dashboard.getWindow().getDecorView());
        // The first back only closes the open drawer.
        dashboard.onBackPressed();
        AppRun.settle(dashboard.getWindow().getDecorView());
        assertTrue(!((DrawerLayout) dashboard.findViewById(R.id.drawer_layout)).isDrawerOpen(GravityCompat.START));
        assertTrue(!dashboard.isFinishing());
        // The second back shows a toast and keeps the dashboard open.
        dashboard.onBackPressed();
        assertEquals("Press Again To Exit", ShadowToast.getTextOfLatestToast());
        assertTrue(!dashboard.isFinishing());
        // The third back, with no clock advance since the second, finishes the dashboard.
        dashboard.onBackPressed();
        assertTrue(dashboard.isFinishing());
    }

    @Test
    public void comingSoonScreenNamesTheCategoryAndItsToolbarOpensCartAndWishlist() throws Exception {
        DashboardActivity dashboard = openDashboard();
        // Row 5 of the category list is the Masks tile, which routes to the coming-soon screen.
        tapRow(block(dashboard, "Shop by Category"), 5, R.id.itemLayout);
        Intent intent = opened(CommingSoonActivity.class);
        CommingSoonActivity soon = Robolectric.buildActivity(CommingSoonActivity.class, intent).setup().get();
        // The text joins the cat_name extra with the fixed suffix shown.
        assertEquals("Masks Comming Soon.", soon.binding.comingSoonText.getText().toString());
        soon.binding.toolbar.cartButton.performClick();
        opened(LoginDialogActivity.class);

        // The login is stored after the screen was built, and the next tap opens the cart, so the
        // login is read at tap time.
        Login.logIn(server, "9876500005");
        soon.binding.toolbar.cartButton.performClick();
        opened(CartActivity.class);
        soon.binding.toolbar.wishlistButton.performClick();
        opened(WishlistActivity.class);
    }

    @Test
    public void comingSoonBannersListTheServersBanners() throws Exception {
        // The dashboard is opened first, so the app has gone through its start before the banner
        // screen is built.
        openDashboard();
        ActivityCommingSoon banners = Robolectric.buildActivity(ActivityCommingSoon.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityCommingSoon.class)).setup().get();
        // The banners arrive from the server after setup, so the test waits until both are in the
        // list.
        assertNotNull(AppRun.waitFor(() -> banners.comingSoonList.size() == 2 ? banners : null));
        assertEquals("masks_coming_soon.png", banners.comingSoonList.get(0).getImages());
        AppRun.settle(banners.getWindow().getDecorView());
        assertEquals(2, banners.binding.recyclerView.getAdapter().getItemCount());
        // Exactly one request to the banner endpoint shows the screen loaded its banners only
        // once.
        assertEquals(1, server.requestCount("api/coming-soon-banner-prntshopping"));
    }

    @Test
    public void fontPackIsDownloadedAtTheFirstDashboardStartOnly() throws Exception {
        grantPermissions();
        openDashboard();
        // The fonts are unpacked into a folder under the app's storage directory.
        File fonts = new File(AppUtils.storageDir, "4DNameCaseFonts");
        // The download and unpacking run in the background, so the test waits until the folder
        // holds three files.
        String[] names = AppRun.waitFor(() -> fonts.list() != null && fonts.list().length == 3 ? fonts.list() : null);
        assertNotNull(names);
        Arrays.sort(names);
        assertEquals(Arrays.asList("Aladin-Regular.ttf", "Lobster-Regular.ttf", "Pacifico-Regular.ttf"), Arrays.asList(names));
        // A size over 1000 bytes shows a real font file was written, not an empty one.
        assertTrue(new File(fonts, "Lobster-Regular.ttf").length() > 1000);
        assertEquals(1, server.requestCount("fonts/4d-namecase-fonts.zip"));

        openDashboard();
        // A second start leaves the request count at one, so a pack already on disk is not
        // downloaded again.
        assertEquals(1, server.requestCount("fonts/4d-namecase-fonts.zip"));
    }
}
