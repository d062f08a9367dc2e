/*
 * Robolectric tests that drive the app's catalogue screens against a local ShopServer that is
 * started before each test and stopped after it. Helpers chain the screens the way a user would.
 * `dashboard()` runs the splash and builds the dashboard from the intent the splash started. After
 * that, each tap is followed by `follow`, which pops the next started intent and builds the
 * expected activity from it. Assertions read both the adapter counts on screen and what the server
 * recorded: the fields of its last request and its request counts. Expected totals are counted
 * from the seed catalogue file where the tests need them. Several screens keep their binding in a
 * static field, so a test reads it through the class and sees whichever screen of that class was
 * built last.
 */
package com.solririo.nameart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solririo.nameart.Activity.DashboardAndLogin.DashboardActivity;
import com.solririo.nameart.Activity.DashboardAndLogin.SplashActivity;
import com.solririo.nameart.Activity.AllLandingScreens.LandingMugMainActivity;
import com.solririo.nameart.Activity.AllLandingScreens.Landing4DMobileCaseActivity;
import com.solririo.nameart.Activity.AllLandingScreens.LandingIPLActivity;
import com.solririo.nameart.Activity.ProductListAndDetails.ActivityAllCategories;
import com.solririo.nameart.Activity.ProductListAndDetails.MobileCase_MainActivity;
import com.solririo.nameart.Activity.ProductListAndDetails.MobileCase_SubCat_MainActivity;
import com.solririo.nameart.Activity.ProductListAndDetails.ProductComboListActivity;
import com.solririo.nameart.Activity.ProductListAndDetails.ProductDetailsActivity;
import com.solririo.nameart.Activity.ProductListAndDetails.ProductListActivity;
import com.solririo.nameart.Activity.ProductListAndDetails.ProductTwoLayersListActivity;
import com.solririo.nameart.Activity.ProductListAndDetails.SerachActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import shopserver.ShopServer;

/** The catalogue's lists: all categories, brands and models, product lists with paging, keywords and filter, combo and two-layer lists, search, landings. */
@RunWith(RobolectricTestRunner.class)
public class CatalogueJobsTest {

    /**
     * One server per test, made in `startServer`, so its request counts and last requests start
     * empty for each test.
     */
    private ShopServer server;

    @Before
    public void startServer() throws Exception {
        // Each test's background tasks on a pool of its own, as a fresh app process would have them.
        org.robolectric.shadows.ShadowPausedAsyncTask.overrideExecutor(java.util.concurrent.Executors.newCachedThreadPool());
        // The server is created here and started on its fixed default port before any screen is
        // built.
        server = new ShopServer();
        server.start(ShopServer.DEFAULT_PORT);
    }

    @After
    public void stopServer() {
        // Stopping frees the fixed port so that the next test's `startServer` can listen on it
        // again.
        server.stop();
    }

    /** Splash to the dashboard, as the app starts; the config and the categories are then stored. */
    static DashboardActivity dashboard() throws Exception {
        // The splash is set up only so that it starts its successor. Passing that intent to the
        // dashboard keeps whatever extras the splash put on it.
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = AppRun.nextStartedActivity();
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class, next).setup().get();
        // The supplier yields the heading's view once it appears, so `assertNotNull` fails the
        // start-up if the category heading is never shown.
        assertNotNull(AppRun.waitFor(() -> AppRun.findText(dashboard.getWindow().getDecorView(), "Shop by Category")));
        return dashboard;
    }

    /** The next activity the app starts, of the expected class, started as Android would. */
    static <T extends Activity> T follow(Class<T> expected) throws Exception {
        // The intent is popped from the application's queue of started activities, so each intent
        // is followed at most once.
        Intent intent = AppRun.nextStartedActivity();
        assertNotNull("no activity started", intent);
        // The class is compared before the screen is built, so a tap that opened the wrong screen
        // fails here rather than in later lookups.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    static View root(Activity activity) {
        // The decor view covers the toolbar as well as the content, so text searches from here
        // reach both.
        return activity.getWindow().getDecorView();
    }

    /** Taps the shown text the way a finger would: on the nearest ancestor that listens to clicks. */
    static void tap(Activity activity, String text) throws Exception {
        // The text is waited for first. If it is still missing, the screen is swiped up to 20
        // times, settling after each swipe, which lets rows below the fold be laid out and found.
        TextView shown = AppRun.waitFor(() -> AppRun.findText(root(activity), text));
        for (int i = 0; shown == null && i < 20; i++) {
            scrollDown(root(activity));
            AppRun.settle(root(activity));
            shown = AppRun.findText(root(activity), text);
        }
        assertNotNull("not shown: " + text, shown);
        View view = shown;
        // The text view usually has no listener of its own; the row or card holding it does, so
        // the loop climbs parents until one listens.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        // An always-true condition, so `waitFor` returns on its first check, after the click.
        AppRun.waitFor(() -> Boolean.TRUE);
    }

    /** Scrolls every view under view that can still scroll on, as a finger's swipe would. */
    static void scrollDown(View view) {
        // Direction 1 means down or right. Each axis that can still move forward is moved 300 px;
        // for example, a list that scrolls only vertically gets `scrollBy(0, 300)`.
        if (view.canScrollVertically(1) || view.canScrollHorizontally(1)) {
            view.scrollBy(view.canScrollHorizontally(1) ? 300 : 0, view.canScrollVertically(1) ? 300 : 0);
        }
        // The recursion reaches every descendant, so lists nested inside scrolling pages each move
        // on the same swipe.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                scrollDown(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** Types into the search field inside a search view (the lapism bar's EditText). */
    static void type(View searchView, String text) {
        // Either the field itself or a container is accepted; for a container, the first
        // `EditText` that `find` reaches depth-first is used.
        EditText field = searchView instanceof EditText ? (EditText) searchView : find(searchView, EditText.class);
        field.setText(text);
        // The whole window is settled so that filtering triggered by the text change has run
        // before the caller reads counts.
        AppRun.settle(field.getRootView());
    }

    /**
     * Depth-first and pre-order: the view itself is returned if it matches, otherwise the first
     * match among its children in child order, or null if none.
     */
    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static int items(RecyclerView list) {
        // Returning 0 before an adapter is attached lets polled count conditions run before the
        // list is bound.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /**
     * The category grid starts with 7 tiles, and the query "mug" leaves 1. Tapping Mugs starts the
     * mug landing with catId "2"; that intent is only checked, not built.
     */
    @Test
    public void allCategoriesShowsTheCategoryBlockFiltersAndOpensATile() throws Exception {
        DashboardActivity dashboard = dashboard();
        dashboard.findViewById(R.id.ll_AllCategories).performClick();
        ActivityAllCategories all = follow(ActivityAllCategories.class);

        RecyclerView grid = ActivityAllCategories.binding.v;
        assertEquals(7, items(grid));
        type(ActivityAllCategories.binding.w, "mug");
        assertEquals(1, items(grid));
        tap(all, "Mugs");
        Intent landing = AppRun.nextStartedActivity();
        assertEquals(LandingMugMainActivity.class.getName(), landing.getComponent().getClassName());
        assertEquals("2", landing.getStringExtra("catId"));
    }
    /** The dashboard's tile with this text, tapped; the next activity it starts is opened. */
    static <T extends Activity> T fromDashboard(String tile, Class<T> expected) throws Exception {
        // Each call builds a fresh splash and dashboard, so every screen reached this way starts
        // from app start-up.
        tap(dashboard(), tile);
        return follow(expected);
    }

    /** The mug landing's Magic Mugs tile opens the product list of that subcategory. */
    static ProductListActivity magicMugs() throws Exception {
        // Reaches the Magic Mugs product list through the dashboard's Mugs tile and the mug
        // landing.
        LandingMugMainActivity landing = fromDashboard("Mugs", LandingMugMainActivity.class);
        tap(landing, "Magic Mugs");
        ProductListActivity list = follow(ProductListActivity.class);
        // Returns once the first block of products is bound, so callers can read cards right away.
        AppRun.waitFor(() -> items(list.binding.productRecyclerView) > 0 ? Boolean.TRUE : null);
        return list;
    }

    /** Scrolls the list to its end as a finger would fling it, and lets the next block come. */
    static void scrollToEnd(RecyclerView list) throws Exception {
        // The smooth scroll aims at the last item. The list is settled, idle is waited for, and
        // then a 300 ms pause and a second settle let a load-more request sent at the end come
        // back and be bound.
        list.smoothScrollToPosition(items(list) - 1);
        AppRun.settle(list.getRootView());
        AppRun.waitFor(() -> list.getScrollState() == RecyclerView.SCROLL_STATE_IDLE ? Boolean.TRUE : null);
        Thread.sleep(300);
        AppRun.settle(list.getRootView());
    }

    /** How many products the seed holds in a subcategory. */
    static int seeded(String subcatId) throws Exception {
        // Reads the server's seed file and counts products whose `subcat_id` string equals the
        // given id, so assertions follow the seed rather than fixed numbers.
        int count = 0;
        try (java.io.Reader in = java.nio.file.Files.newBufferedReader(ShopServer.CATALOGUE)) {
            for (com.google.gson.JsonElement product : com.google.gson.JsonParser.parseReader(in).getAsJsonObject().getAsJsonArray("products")) {
                count += product.getAsJsonObject().get("subcat_id").getAsString().equals(subcatId) ? 1 : 0;
            }
        }
        return count;
    }

    static int requests(ShopServer server, String link) {
        // Only the endpoint name is passed in; the "api/" prefix is added here to form the path
        // the server counts under.
        return server.requestCount("api/" + link);
    }

    /**
     * The brand list loads 2 brands, and "sam" leaves 1. Samsung opens 2 models, and Galaxy M31
     * starts the two-layer list with mask subcategory "1011".
     */
    @Test
    public void brandsFilterAndOpenTheirModelsAndAModelOpensItsTwoLayerList() throws Exception {
        MobileCase_MainActivity brands = fromDashboard("Mobile Cases", MobileCase_MainActivity.class);
        assertNotNull(AppRun.waitFor(() -> items(MobileCase_MainActivity.binding.u) == 2 ? Boolean.TRUE : null));
        type(MobileCase_MainActivity.binding.v, "sam");
        assertEquals(1, items(MobileCase_MainActivity.binding.u));
        tap(brands, "Samsung");
        MobileCase_SubCat_MainActivity models = follow(MobileCase_SubCat_MainActivity.class);
        assertNotNull(AppRun.waitFor(() -> AppRun.findText(root(models), "Galaxy S20")));
        assertEquals(2, items(models.binding.u));
        tap(models, "Galaxy M31");
        Intent twoLayers = AppRun.nextStartedActivity();
        assertEquals(ProductTwoLayersListActivity.class.getName(), twoLayers.getComponent().getClassName());
        assertEquals("1011", twoLayers.getStringExtra("product_sub_cid_maskin"));
    }

    /**
     * The design titles end with the model's full name, and the model's mask thumbnail is fetched
     * from the server. Picking another brand and model in the filter dialogs starts the same
     * screen again for mask "1022".
     */
    @Test
    public void twoLayerListDrawsDesignsOverTheModelsMaskAndTheFilterChangesTheModel() throws Exception {
        tap(fromDashboard("Mobile Cases", MobileCase_MainActivity.class), "Samsung");
        tap(follow(MobileCase_SubCat_MainActivity.class), "Galaxy M31");
        ProductTwoLayersListActivity list = follow(ProductTwoLayersListActivity.class);
        assertNotNull(AppRun.waitFor(() -> AppRun.findText(root(list), "Galaxy M31 Photo Case Samsung Galaxy M31")));
        assertEquals(2, items(ProductTwoLayersListActivity.binding.productRecycler));
        assertNotNull(AppRun.waitFor(() -> server.requestCount("images/masks/1011/ms_thumb.png") > 0 ? Boolean.TRUE : null));

        ProductTwoLayersListActivity.binding.filterButton.performClick();
        pick("Apple");
        pick("iPhone 12");
        Intent other = AppRun.nextStartedActivity();
        assertEquals(ProductTwoLayersListActivity.class.getName(), other.getComponent().getClassName());
        assertEquals("1022", other.getStringExtra("product_sub_cid_maskin"));
        // Building the new screen replaces the static binding, so the title read next is the new
        // screen's title.
        Robolectric.buildActivity(ProductTwoLayersListActivity.class, other).setup();
        assertEquals("Apple iPhone 12", ProductTwoLayersListActivity.binding.toolbar.titleText.getText().toString());
        assertNotNull(AppRun.waitFor(() -> server.requestCount("images/masks/1022/ms_thumb.png") > 0 ? Boolean.TRUE : null));
    }

    /** Picks a row of the list dialog now shown. */
    static void pick(String row) throws Exception {
        // The latest dialog is cast to an AppCompat AlertDialog. Each row item is compared as text
        // through `String.valueOf`, the first match is clicked through the shadow, and an
        // AssertionError names the row if none matches.
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) AppRun.waitFor(org.robolectric.shadows.ShadowDialog::getLatestDialog);
        android.widget.ListView rows = dialog.getListView();
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            if (row.equals(String.valueOf(rows.getAdapter().getItem(i)))) {
                shadowOf(rows).performItemClick(i);
                AppRun.waitFor(() -> Boolean.TRUE);
                return;
            }
        }
        throw new AssertionError("no row " + row);
    }

    /**
     * The seed puts between 9 and 16 products in subcategory 201, so blocks of 8 hold them in
     * exactly two. For example, with 12 products, the first scroll requests block 2 and shows all
     * 12. The next scroll requests block 3, which returns none and sets the list's message. A
     * further scroll sends nothing.
     */
    @Test
    public void productListLoadsBlocksAsTheUserScrollsUntilTheServerHasNoMore() throws Exception {
        // A keyword list shown first (the 4D landing's Love Case, not paged) leaves later lists paging.
        tap(fromDashboard("4D Name Cases", Landing4DMobileCaseActivity.class), "Love Case");
        // Opening the keyword list first is needed for the paging checks below, as the comment
        // above says.
        ProductComboListActivity keywordList = follow(ProductComboListActivity.class);
        assertNotNull(AppRun.waitFor(() -> AppRun.findText(root(keywordList), "4D Heart Case")));
        ProductListActivity list = magicMugs();
        RecyclerView products = list.binding.productRecyclerView;
        // The first block holds 8 products and is asked for with `block_id` 1.
        assertEquals(8, items(products));
        assertEquals(1, server.lastRequest("api/product-list-new").get("block_id").getAsInt());
        // A keyword, then All, on the same screen pages afresh: block 1, then 2, 3.
        keywordThenAll(list, "Couple", 3);

        // Everything below depends on this count lying in the range checked next.
        int all = seeded("201");
        assertTrue(all > 8 && all <= 16);
        scrollToEnd(products);
        assertNotNull(AppRun.waitFor(() -> items(products) == all ? Boolean.TRUE : null));
        assertEquals(2, server.lastRequest("api/product-list-new").get("block_id").getAsInt());

        scrollToEnd(products);
        assertNotNull(AppRun.waitFor(() -> "Data not founds".equals(list.message) ? Boolean.TRUE : null));
        assertEquals(3, server.lastRequest("api/product-list-new").get("block_id").getAsInt());
        // The request count is taken after the empty block, so the next scroll can be shown to
        // send no request and leave the list unchanged.
        int asked = requests(server, "product-list-new");
        scrollToEnd(products);
        assertEquals(asked, requests(server, "product-list-new"));
        assertEquals(all, items(products));

        // Paged to its end, the list pages again after a keyword and All.
        keywordThenAll(list, "Birthday", 4);
        scrollToEnd(products);
        assertNotNull(AppRun.waitFor(() -> items(products) == all ? Boolean.TRUE : null));
        assertEquals(2, server.lastRequest("api/product-list-new").get("block_id").getAsInt());
    }

    /** Taps a keyword chip and waits for its products, then taps All and waits for All's first block. */
    void keywordThenAll(ProductListActivity list, String keyword, int shown) throws Exception {
        // `shown` is the number of products the chip's keyword brings back. After All, 8 cards and
        // `block_id` 1 show that paging restarted from the first block.
        tap(list, keyword);
        assertNotNull(AppRun.waitFor(() -> items(list.binding.productRecyclerView) == shown ? Boolean.TRUE : null));
        tap(list, "All");
        assertNotNull(AppRun.waitFor(() -> items(list.binding.productRecyclerView) == 8 ? Boolean.TRUE : null));
        assertEquals(1, server.lastRequest("api/product-list-new").get("block_id").getAsInt());
    }

    /**
     * The Birthday chip sends a keyword search with `keyword_id` "311" and shows 4 products. All
     * then requests the first block again, making two list requests in total: the initial load and
     * All.
     */
    @Test
    public void keywordChipsSearchTheServerAndAllReloadsTheFirstBlock() throws Exception {
        ProductListActivity list = magicMugs();
        assertNotNull(AppRun.findText(root(list), "All"));
        tap(list, "Birthday");
        assertNotNull(AppRun.waitFor(() -> server.lastRequest("api/prntshoppings-search-keywords")));
        assertEquals("311", server.lastRequest("api/prntshoppings-search-keywords").get("keyword_id").getAsString());
        assertNotNull(AppRun.waitFor(() -> items(list.binding.productRecyclerView) == 4 ? Boolean.TRUE : null));
        assertNotNull(AppRun.findText(root(list), "Magic Mug Cake"));

        tap(list, "All");
        assertNotNull(AppRun.waitFor(() -> items(list.binding.productRecyclerView) == 8 ? Boolean.TRUE : null));
        assertEquals(2, requests(server, "product-list-new"));
    }

    /**
     * "rose" leaves one card, and so does the digit query "309", after which the card Magic Mug
     * Sun is tapped. It starts the details screen with `product_id` "5107".
     */
    @Test
    public void textFilterMatchesNameOrPriceAndACardOpensTheProductsDetails() throws Exception {
        ProductListActivity list = magicMugs();
        // Passing true submits the query; each query is followed by a settle so the filtered count
        // is read after the filter has run.
        list.binding.toolbar.searchView.setQuery("rose", true);
        AppRun.settle(root(list));
        assertEquals(1, items(list.binding.productRecyclerView));
        list.binding.toolbar.searchView.setQuery("309", true);
        AppRun.settle(root(list));
        assertEquals(1, items(list.binding.productRecyclerView));
        tap(list, "Magic Mug Sun");
        Intent details = AppRun.nextStartedActivity();
        assertEquals(ProductDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("5107", details.getStringExtra("product_id"));
    }

    /**
     * The 4D landing's First View tile opens the combo list for subcategory 712. Every seeded
     * product of that subcategory is shown, loaded through the product-list endpoint with
     * `subcat_id` "712".
     */
    @Test
    public void comboListShowsTheCategorysProductsInComboRows() throws Exception {
        tap(fromDashboard("4D Name Cases", Landing4DMobileCaseActivity.class), "First View");
        ProductComboListActivity combo = follow(ProductComboListActivity.class);
        assertNotNull(AppRun.waitFor(() -> AppRun.findText(root(combo), "4D Love Case")));
        assertEquals(seeded("712"), items(combo.binding.productRecyclerView));
        assertEquals("712", server.lastRequest("api/product-list-new").get("subcat_id").getAsString());
    }

    @Test
    public void searchListsTheSubcategoriesWhoseNameMatchesAndOpensOnesList() throws Exception {
        // The dashboard is reached first, as the app would reach it; the search screen is then
        // built straight from a plain intent with no extras.
        dashboard();
        SerachActivity search = Robolectric.buildActivity(SerachActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SerachActivity.class)).setup().get();
        // `allItems` is polled until it is non-null, so typing happens only after the
        // subcategories are loaded.
        assertNotNull(AppRun.waitFor(() -> search.allItems));
        // "galaxy" leaves two matching subcategories. Tapping Galaxy S20 passes mask "1012", catId
        // "1", the full name and the brand in the intent extras.
        type(search.binding.searchView, "galaxy");
        assertEquals(2, items(search.binding.recyclerView));
        assertNotNull(AppRun.findText(root(search), "Galaxy S20"));
        tap(search, "Galaxy S20");
        Intent list = AppRun.nextStartedActivity();
        assertEquals(ProductTwoLayersListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("1012", list.getStringExtra("product_sub_cid_maskin"));
        assertEquals("1", list.getStringExtra("catId"));
        assertEquals("Samsung Galaxy S20", list.getStringExtra("product_name"));
        assertEquals("Samsung", list.getStringExtra("product_substing_name_brand"));
        // The designs listed are the seeded products of subcategory 1011, titled with the S20
        // name, while the mask fetched is S20's own, 1012.
        ProductTwoLayersListActivity designs = Robolectric.buildActivity(ProductTwoLayersListActivity.class, list).setup().get();
        assertNotNull(AppRun.waitFor(() -> AppRun.findText(root(designs), "Galaxy M31 Photo Case Samsung Galaxy S20")));
        assertEquals(seeded("1011"), items(ProductTwoLayersListActivity.binding.productRecycler));
        assertNotNull(AppRun.waitFor(() -> server.requestCount("images/masks/1012/ms_thumb.png") > 0 ? Boolean.TRUE : null));
    }

    /**
     * Love Case opens a combo list for keyword "252", which shows 2 products from a keyword
     * search. The FULL 4D CASE tile starts no screen and shows a not-available message instead.
     */
    @Test
    public void fourDLandingTilesOpenTheComboListOfTheirKeywordAndTheFullCaseIsNotAvailable() throws Exception {
        Landing4DMobileCaseActivity landing = fromDashboard("4D Name Cases", Landing4DMobileCaseActivity.class);
        tap(landing, "Love Case");
        ProductComboListActivity combo = follow(ProductComboListActivity.class);
        assertEquals("252", combo.getIntent().getStringExtra("keywordId"));
        assertNotNull(AppRun.waitFor(() -> AppRun.findText(root(combo), "4D Heart Case")));
        assertEquals(2, items(combo.binding.productRecyclerView));
        assertEquals("252", server.lastRequest("api/prntshoppings-search-keywords").get("keyword_id").getAsString());

        tap(landing, "FULL 4D CASE");
        // `nextScreen` also passes over any permission-request intents the tap may have queued.
        assertNull(nextScreen());
        assertNotNull(AppRun.waitFor(() -> shownMessage("This product is currently not available for customization")));
    }

    /** The next screen of the app started, passing over the system's permission requests; null if none. */
    static Intent nextScreen() {
        // Intents with no component, or a component outside the app's package, are skipped. The
        // loop stops at the first app screen or at an empty queue, which gives null; skipped
        // intents are consumed either way.
        Intent next;
        do {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (next != null && (next.getComponent() == null || !next.getComponent().getPackageName().equals("com.solririo.nameart")));
        return next;
    }

    /** The text as a toast or in the latest dialog, or null. */
    static Boolean shownMessage(String text) {
        // Returns TRUE or null rather than false so it can serve as a `waitFor` condition.
        if (text.equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())) {
            return Boolean.TRUE;
        }
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Only a dialog that is still showing counts, so a dismissed earlier dialog with the same
        // text does not pass.
        return dialog != null && dialog.isShowing() && AppRun.findText(dialog.getWindow().getDecorView(), text) != null ? Boolean.TRUE : null;
    }

    /**
     * The landing is reached through the all-categories grid. Its seven buttons, in array order,
     * start lists for subcategories 901 to 907. Indexes 0 to 2 and 6 open the combo list; 3 to 5
     * open the product list. For example, the mug button at index 5 gives 906 and a product list.
     */
    @Test
    public void iplLandingButtonsOpenTheListOfTheirSubcategory() throws Exception {
        dashboard().findViewById(R.id.ll_AllCategories).performClick();
        tap(follow(ActivityAllCategories.class), "IPL Specials");
        LandingIPLActivity ipl = follow(LandingIPLActivity.class);
        // The buttons are clicked only after the landing holds its 7 categories, which the button
        // intents are checked against.
        AppRun.waitFor(() -> ipl.categories.size() == 7 ? Boolean.TRUE : null);
        int[] buttons = {R.id.ipl_4d_case, R.id.ipl_4d_custom_case, R.id.ipl_mobile_case, R.id.ipl_popsocket,
                R.id.ipl_tshirt, R.id.ipl_mug, R.id.ipl_combo_pack};
        for (int i = 0; i < buttons.length; i++) {
            ipl.findViewById(buttons[i]).performClick();
            // Each started intent is popped here, so the queue holds only the mug intent that is
            // followed afterwards.
            Intent opened = AppRun.nextStartedActivity();
            assertEquals(String.valueOf(901 + i), opened.getStringExtra("product_sub_cid"));
            assertEquals((i < 3 || i == 6 ? ProductComboListActivity.class : ProductListActivity.class).getName(),
                    opened.getComponent().getClassName());
        }
        ipl.findViewById(R.id.ipl_mug).performClick();
        ProductListActivity mugs = follow(ProductListActivity.class);
        assertNotNull(AppRun.waitFor(() -> AppRun.findText(root(mugs), "IPL Mug 2")));
    }

    /**
     * The landing asks the server for banners and keywords with `category_array` "[201, 202]". It
     * shows 2 banners and 2 subcategory rows, and Coffee Mugs starts the product list for 202 with
     * catId "2".
     */
    @Test
    public void mugLandingShowsTheServersBannersAndKeywordsAndTheStoresSubcategoriesEachOpeningItsList() throws Exception {
        LandingMugMainActivity landing = fromDashboard("Mugs", LandingMugMainActivity.class);
        assertNotNull(AppRun.waitFor(() -> AppRun.findText(root(landing), "Couple")));
        assertNotNull(AppRun.findText(root(landing), "Birthday"));
        assertEquals("[201, 202]", server.lastRequest("api/landing-product-list-shoppingsprnt").get("category_array").getAsString());
        assertEquals(2, landing.binding.viewPager.getAdapter().getItemCount());
        assertEquals(2, items(landing.binding.rvCategories));
        assertNotNull(AppRun.findText(root(landing), "Coffee Mugs"));
        tap(landing, "Coffee Mugs");
        Intent list = AppRun.nextStartedActivity();
        assertEquals(ProductListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("202", list.getStringExtra("product_sub_cid"));
        assertEquals("2", list.getStringExtra("catId"));

        // A ViewPager2's first child is its inner RecyclerView, whose holders give the banner
        // views to click.
        RecyclerView pages = (RecyclerView) landing.binding.viewPager.getChildAt(0);
        // The first banner opens the product list of subcategory 201 with keyword "311".
        pages.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent banner = AppRun.nextStartedActivity();
        assertEquals(ProductListActivity.class.getName(), banner.getComponent().getClassName());
        assertEquals("201", banner.getStringExtra("product_sub_cid"));
        assertEquals("311", banner.getStringExtra("keywordId"));
        // The second banner names no keyword: none is carried over from the first.
        landing.binding.viewPager.setCurrentItem(1, false);
        // Settling after the page change lays out the second banner's holder before it is looked
        // up by position.
        AppRun.settle(root(landing));
        pages.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent second = AppRun.nextStartedActivity();
        assertEquals(ProductComboListActivity.class.getName(), second.getComponent().getClassName());
        assertEquals("202", second.getStringExtra("product_sub_cid"));
        assertEquals("Coffee Mugs", second.getStringExtra("product_name"));
        // An empty string, not null, is what the second banner's intent carries.
        assertEquals("", second.getStringExtra("keywordId"));
    }
    /** The wishlist heart of the list's card at position. */
    static View heart(ProductListActivity list, int position) {
        // The card's holder is looked up by adapter position, so the card must be laid out or the
        // lookup returns null.
        return list.binding.productRecyclerView.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.ivFavorite);
    }

    /**
     * The first tap on the heart sends status "3" for product "5001" and puts one item on the
     * wishlist. The second tap sends status "4", and the wishlist ends empty.
     */
    @Test
    public void listHeartAddsTheProductToTheWishlistAndASecondTapRemovesIt() throws Exception {
        Login.logIn(server, "9876500021");
        String user = server.accounts.userIdOfMobile("9876500021");
        ProductListActivity list = magicMugs();
        heart(list, 0).performClick();
        assertNotNull(AppRun.waitFor(() -> server.cart.wishlist(user).size() == 1 ? Boolean.TRUE : null));
        assertEquals("3", server.lastRequest("api/cart-wishlist-new_v8-test").get("status").getAsString());
        assertEquals("5001", server.lastRequest("api/cart-wishlist-new_v8-test").get("product_id").getAsString());
        // Settling lets the card be bound in its added state before the second tap, which is the
        // tap expected to send a removal.
        AppRun.settle(root(list));
        heart(list, 0).performClick();
        assertNotNull(AppRun.waitFor(() -> server.cart.wishlist(user).isEmpty() ? Boolean.TRUE : null));
        assertEquals("4", server.lastRequest("api/cart-wishlist-new_v8-test").get("status").getAsString());
    }

    /**
     * A logged-out tap starts the app's login dialog screen, and no wishlist request reaches the
     * server.
     */
    @Test
    public void listHeartAsksALoggedOutUserToLogIn() throws Exception {
        ProductListActivity list = magicMugs();
        heart(list, 0).performClick();
        assertEquals("com.solririo.nameart.Activity.DashboardAndLogin.LoginDialogActivity", nextScreen().getComponent().getClassName());
        assertEquals(0, server.requestCount("api/cart-wishlist-new_v8-test"));
    }

    /**
     * Native graphics let the photo and mockup images be decoded as real bitmaps. Storage and
     * camera permissions are granted, and a gallery provider is installed under the MediaStore
     * authority with one 900 by 900 photo in it.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void aProductWithAZipMockupIsDownloadedAndOpensItsCustomiseScreenInsteadOfDetails() throws Exception {
        Login.logIn(server, "9876500023");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA);
        Robolectric.setupContentProvider(CustomiseJobsTest.DeviceGallery.class, android.provider.MediaStore.AUTHORITY);
        java.io.File photo = CustomiseJobsTest.putInGallery("Camera", "IMG_0010.jpg", 900, 900);
        LandingMugMainActivity landing = fromDashboard("Mugs", LandingMugMainActivity.class);
        tap(landing, "Coffee Mugs");
        ProductListActivity list = follow(ProductListActivity.class);
        tap(list, "Custom Coffee Mug");
        // Tapping the product fetches its zip mockup from the server. The screen it starts is the
        // maskable mug customise screen, and no product-details request is made.
        assertNotNull(AppRun.waitFor(() -> server.requestCount("images/products/MUG-COFFEE-03/mug_custom.zip") > 0 ? Boolean.TRUE : null));
        Intent customise = AppRun.waitFor(CatalogueJobsTest::nextScreen);
        assertEquals("com.solririo.nameart.Activity.CustomizeScreens.ActivityMaskableMugAll", customise.getComponent().getClassName());
        assertEquals(0, server.requestCount("api/product-details-new"));
        // Its mug screen (Mugs; classic, coffee, set) orders the product tapped.
        CustomiseJobsTest.customiseMug(customise, photo);
        // The customised mug is added to the cart as product "5203" at "299".
        CustomiseJobsTest.addToCart(server, CustomiseJobsTest.started(com.solririo.nameart.Activity.CustomizeScreens.ActivityCustimizeOrdeplace.class),
                "5203", "Custom Coffee Mug", "299");
    }
    /**
     * Both lists get `notifyDataSetChanged`, and their heart, card, like and buy views are tapped
     * before the next layout. The final check counts wishlist requests sent by either list's taps
     * and finds none.
     */
    @Test
    public void aTapOnARowWhileItsListIsBeingUpdatedDoesNothing() throws Exception {
        Login.logIn(server, "9876500024");
        ProductListActivity list = magicMugs();
        View heart = heart(list, 0);
        View card = list.binding.productRecyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cardView);
        // After this call the holders have no valid adapter position until the next layout, which
        // is the state the taps below are made in.
        list.binding.productRecyclerView.getAdapter().notifyDataSetChanged();
        heart.performClick();
        card.performClick();

        tap(fromDashboard("4D Name Cases", Landing4DMobileCaseActivity.class), "First View");
        ProductComboListActivity combo = follow(ProductComboListActivity.class);
        AppRun.waitFor(() -> items(combo.binding.productRecyclerView) > 0 ? Boolean.TRUE : null);
        // The row's holder is waited for, then cast to the combo adapter's holder to reach its
        // binding's like and buy views.
        unnamed.ProductComboRowBinding row = ((unnamed.ProductComboListAdapter.ViewHolder) AppRun.waitFor(
                () -> combo.binding.productRecyclerView.findViewHolderForAdapterPosition(0))).binding;
        combo.binding.productRecyclerView.getAdapter().notifyDataSetChanged();
        row.likeButton.performClick();
        row.buyLayout.performClick();
        assertEquals(0, server.requestCount("api/cart-wishlist-new_v8-test"));
    }

    /**
     * A timer with text is waited for and its text recorded. After the screen is paused, stopped
     * and destroyed, three seconds of main-looper time are run, and the text must not change.
     */
    @Test
    public void anOffersCountdownStopsWithItsScreen() throws Exception {
        tap(fromDashboard("4D Name Cases", Landing4DMobileCaseActivity.class), "First View");
        // The controller is kept so the screen can be taken through pause, stop and destroy later.
        org.robolectric.android.controller.ActivityController<ProductComboListActivity> screen =
                Robolectric.buildActivity(ProductComboListActivity.class, AppRun.nextStartedActivity()).setup();
        RecyclerView rows = screen.get().binding.productRecyclerView;
        TextView timer = AppRun.waitFor(() -> {
            // Only the rows laid out so far are checked, and the first timer that shows any text
            // is used.
            for (int i = 0; i < rows.getChildCount(); i++) {
                TextView shown = ((unnamed.ProductComboListAdapter.ViewHolder) rows.getChildViewHolder(rows.getChildAt(i))).binding.offerTimerText;
                if (shown.getText().length() > 0) {
                    return shown;
                }
            }
            return null;
        });
        assertNotNull(timer);
        String left = timer.getText().toString();
        screen.pause().stop().destroy();
        // Idling the main looper advances three seconds of posted work; a countdown still ticking
        // would change the text in that time.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(left, timer.getText().toString());
    }

    /**
     * With a user logged in, the combo list is loaded in full. The query "heart" leaves only 4D
     * Heart Case, and its like control sends status "3" for product "5302".
     */
    @Test
    public void comboListFiltersAsTheUserTypesAndItsHeartAddsToTheWishlist() throws Exception {
        Login.logIn(server, "9876500022");
        String user = server.accounts.userIdOfMobile("9876500022");
        tap(fromDashboard("4D Name Cases", Landing4DMobileCaseActivity.class), "First View");
        ProductComboListActivity combo = follow(ProductComboListActivity.class);
        int all = seeded("712");
        assertNotNull(AppRun.waitFor(() -> items(combo.binding.productRecyclerView) == all ? Boolean.TRUE : null));
        // Passing false applies the query as typed without submitting it, which tests filtering
        // while the user types.
        combo.binding.toolbar.searchView.setQuery("heart", false);
        AppRun.settle(root(combo));
        assertEquals(1, items(combo.binding.productRecyclerView));
        assertNotNull(AppRun.findText(root(combo), "4D Heart Case"));
        combo.binding.productRecyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.flLike).performClick();
        assertNotNull(AppRun.waitFor(() -> server.cart.wishlist(user).size() == 1 ? Boolean.TRUE : null));
        assertEquals("5302", server.lastRequest("api/cart-wishlist-new_v8-test").get("product_id").getAsString());
        assertEquals("3", server.lastRequest("api/cart-wishlist-new_v8-test").get("status").getAsString());
    }
}
