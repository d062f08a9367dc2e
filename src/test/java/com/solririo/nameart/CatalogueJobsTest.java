package com.solririo.nameart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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
import com.solririo.nameart.Activity.ProductListAndDetails.ActivityAllCategories;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import shopserver.ShopServer;

/** Area C's lists: all categories, brands and models, product lists with paging, keywords and filter, combo and two-layer lists, search, landings. */
@RunWith(RobolectricTestRunner.class)
public class CatalogueJobsTest {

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

    /** Splash to the dashboard, as the app starts; the config and the categories are then stored. */
    static DashboardActivity dashboard() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = AppRun.nextStartedActivity();
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class, next).setup().get();
        assertNotNull(AppRun.waitFor(() -> AppRun.findText(dashboard.getWindow().getDecorView(), "Shop by Category")));
        return dashboard;
    }

    /** The next activity the app starts, of the expected class, started as Android would. */
    static <T extends Activity> T follow(Class<T> expected) throws Exception {
        Intent intent = AppRun.nextStartedActivity();
        assertNotNull("no activity started", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** Taps the shown text the way a finger would: on the nearest ancestor that listens to clicks. */
    static void tap(Activity activity, String text) throws Exception {
        TextView shown = AppRun.waitFor(() -> AppRun.findText(root(activity), text));
        assertNotNull("not shown: " + text, shown);
        View view = shown;
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        AppRun.waitFor(() -> Boolean.TRUE);
    }

    /** Types into the search field inside a search view (the lapism bar's EditText). */
    static void type(View searchView, String text) {
        EditText field = searchView instanceof EditText ? (EditText) searchView : find(searchView, EditText.class);
        field.setText(text);
        AppRun.settle(field.getRootView());
    }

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
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    @Test
    public void allCategoriesShowsTheCategoryBlockFiltersAndOpensATile() throws Exception {
        DashboardActivity dashboard = dashboard();
        dashboard.findViewById(R.id.ll_AllCategories).performClick();
        ActivityAllCategories all = follow(ActivityAllCategories.class);

        RecyclerView grid = ActivityAllCategories.binding.v;
        assertEquals(6, items(grid));
        type(ActivityAllCategories.binding.w, "mug");
        assertEquals(1, items(grid));
        tap(all, "Mugs");
        Intent landing = AppRun.nextStartedActivity();
        assertEquals(LandingMugMainActivity.class.getName(), landing.getComponent().getClassName());
        assertEquals("2", landing.getStringExtra("catId"));
    }
}
