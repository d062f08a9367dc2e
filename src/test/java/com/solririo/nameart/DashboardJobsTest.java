package com.solririo.nameart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.JsonObject;
import com.solririo.nameart.Activity.DashboardAndLogin.DashboardActivity;
import com.solririo.nameart.Activity.DashboardAndLogin.SplashActivity;

import com.solririo.nameart.Activity.AllLandingScreens.Landing4DMobileCaseActivity;
import com.solririo.nameart.Activity.AllLandingScreens.LandingIPLActivity;
import com.solririo.nameart.Activity.AllLandingScreens.LandingMugMainActivity;
import com.solririo.nameart.Activity.CustomizeScreens.ActivityMaskableGlassCover;
import com.solririo.nameart.Activity.DashboardAndLogin.CommingSoonActivity;
import com.solririo.nameart.Activity.ProductListAndDetails.MobileCase_MainActivity;
import com.solririo.nameart.Activity.ProductListAndDetails.ProductComboListActivity;
import com.solririo.nameart.Activity.ProductListAndDetails.ProductDetailsActivity;
import com.solririo.nameart.Activity.ProductListAndDetails.ProductListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import shopserver.ShopServer;

/** The dashboard's jobs: its blocks, tile taps, coupon tiles, the campaign dialog, scratch card, bars, drawer and exit. */
@RunWith(RobolectricTestRunner.class)
public class DashboardJobsTest {

    private ShopServer server;

    @Before
    public void startServer() throws Exception {
        server = new ShopServer();
        server.start(ShopServer.DEFAULT_PORT);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The app from its start to the dashboard, as AppStartTest reaches it, with its blocks drawn. */
    private DashboardActivity openDashboard() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = AppRun.nextStartedActivity();
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class, next).setup().get();
        assertNotNull(AppRun.waitFor(() -> AppRun.findText(dashboard.getWindow().getDecorView(), "Shop by Category")));
        AppRun.settle(dashboard.getWindow().getDecorView());
        return dashboard;
    }

    /** The view of the block whose title is title: the dashboard container's child that holds it. */
    private static View block(DashboardActivity dashboard, String title) {
        View view = AppRun.findText(dashboard.getWindow().getDecorView(), title);
        assertNotNull("block " + title, view);
        while (((View) view.getParent()).getId() != R.id.dynamicContainer) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The items a block shows: its list's or pager's items, else its shown views that open an item on a tap. */
    private static int items(View block) {
        List<View> all = new ArrayList<>();
        collect(block, all);
        int clickable = 0;
        for (View view : all) {
            if (view instanceof RecyclerView) {
                return ((RecyclerView) view).getAdapter().getItemCount();
            }
            if (view instanceof ViewPager2) {
                return ((ViewPager2) view).getAdapter().getItemCount();
            }
            if (view.isShown() && (view.hasOnClickListeners() || view instanceof VideoView)) {
                clickable++;
            }
        }
        return clickable;
    }

    private static void collect(View view, List<View> into) {
        into.add(view);
        if (view instanceof ViewGroup && !(view instanceof RecyclerView) && !(view instanceof ViewPager2)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }

    @Test
    public void dashboardDrawsABlockOfEachTypeWithItsItems() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        DashboardActivity dashboard = openDashboard();
        Map<String, Integer> expected = new LinkedHashMap<>();
        expected.put("Shop by Category", 6);      // CLB
        expected.put("Gifts for Everyone", 2);    // TGB
        expected.put("For Home and Desk", 3);     // THGB
        expected.put("Trending Now", 3);          // TRB
        expected.put("Personalised Picks", 2);    // SQTB
        expected.put("Shop by Gift", 3);          // SGB
        expected.put("Best Sellers", 2);          // STB
        expected.put("New Arrivals", 2);          // CSB
        expected.put("Top Offers", 2);            // RCB
        expected.put("Deals of the Day", 2);      // TRCB
        expected.put("Just for You", 1);          // SQOB: one view per item
        expected.put("Everything Custom", 8);     // EGB
        expected.put("Quick Links", 4);           // FLGB
        expected.put("Offer Zone", 2);            // RBSB
        expected.put("Festive Specials", 1);      // LTAB: one view per item
        expected.put("Watch and Shop", 1);        // VDB: one view per item, its video downloaded and playing
        for (Map.Entry<String, Integer> entry : expected.entrySet()) {
            assertEquals(entry.getKey(), (int) entry.getValue(), items(block(dashboard, entry.getKey())));
        }
        LinearLayout container = dashboard.findViewById(R.id.dynamicContainer);
        // SLB and static have no title: the slider is the first block, the static image the sixth.
        assertEquals(3, items(container.getChildAt(0)));
        assertEquals(1, items(container.getChildAt(5)));
    }

    /** Taps the item at position of a block's list, as the user does once it is scrolled into view. */
    private static void tapRow(View block, int position, int clickableId) {
        RecyclerView list = findList(block);
        list.scrollToPosition(position);
        AppRun.settle(block.getRootView());
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(clickableId).performClick();
    }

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
        Intent intent = AppRun.nextStartedActivity();
        assertNotNull("nothing opened, expected " + screen.getSimpleName(), intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        return intent;
    }

    /** The tile clicks the server holds once it holds count of them (the app posts them in the background). */
    private List<JsonObject> clicks(int count) throws InterruptedException {
        return AppRun.waitFor(() -> server.start.clicks().size() >= count ? server.start.clicks() : null);
    }

    @Test
    public void tileTapOpensTheScreenItsCodeNamesAndLogsTheClick() throws Exception {
        DashboardActivity dashboard = openDashboard();
        View categories = block(dashboard, "Shop by Category");
        tapRow(categories, 0, R.id.itemLayout);
        assertEquals("1", opened(MobileCase_MainActivity.class).getStringExtra("catId"));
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
        Intent glass = opened(ActivityMaskableGlassCover.class);
        assertEquals("748", glass.getStringExtra("catId"));
        assertEquals("7481", glass.getStringExtra("subcatId"));
        tapRow(categories, 4, R.id.itemLayout);
        Intent list = opened(ProductListActivity.class);
        assertEquals("116", list.getStringExtra("catId"));
        assertEquals("116", list.getStringExtra("product_sub_cid"));
        assertEquals("2", list.getStringExtra("Status"));
        tapRow(categories, 5, R.id.itemLayout);
        assertEquals("Masks", opened(CommingSoonActivity.class).getStringExtra("cat_name"));
        assertEquals(6, clicks(6).size());
    }

    @Test
    public void tilesDrawnByTheDashboardItselfRouteTheSameWay() throws Exception {
        DashboardActivity dashboard = openDashboard();
        block(dashboard, "Personalised Picks").findViewById(R.id.img2).performClick();
        assertEquals("715", opened(LandingIPLActivity.class).getStringExtra("catId"));

        block(dashboard, "Just for You").findViewById(R.id.square_banner).performClick();
        Intent glass = opened(ActivityMaskableGlassCover.class);
        assertEquals("https://vimeo.com/123456", glass.getStringExtra("video_url"));

        block(dashboard, "Gifts for Everyone").findViewById(R.id.imgWoodenClock).performClick();
        Intent combo = opened(ProductComboListActivity.class);
        assertEquals("224", combo.getStringExtra("catId"));
        assertEquals("Keychains", combo.getStringExtra("product_name"));

        tapRow(block(dashboard, "Trending Now"), 0, R.id.trendLayout);
        Intent details = opened(ProductDetailsActivity.class);
        assertEquals("5001", details.getStringExtra("product_id"));
        assertEquals("2", details.getStringExtra("cat_id"));

        JsonObject last = clicks(4).get(3);
        assertEquals("TRB", last.get("block_type").getAsString());
        assertEquals("51", last.get("item_id").getAsString());
    }
}
