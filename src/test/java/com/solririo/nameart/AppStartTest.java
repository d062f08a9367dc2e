/*
 * Checks where the splash screen leads under different server settings: the dashboard with its
 * blocks and drawer, the maintenance screen, or an update dialog whose cancel or back still leads
 * on to the dashboard. Each test gets its own ShopServer, and the settings are changed before the
 * splash starts so the splash reads them.
 */
package com.solririo.nameart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.solririo.nameart.Activity.DashboardAndLogin.DashboardActivity;
import com.solririo.nameart.Activity.DashboardAndLogin.SplashActivity;
import com.solririo.nameart.Activity.Maintenance;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import shopserver.ShopServer;

/** The app's start: splash, config from the server, then the dashboard and its drawer, maintenance or the update dialog. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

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

    @Test
    public void startReachesDashboardWithTheServersBlocks() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = AppRun.nextStartedActivity();
        // The test never finishes the splash itself. It only checks which screen the splash
        // started, then builds that screen from the same intent.
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());

        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class, next).setup().get();
        assertNotNull(AppRun.waitFor(() -> AppRun.findText(dashboard.getWindow().getDecorView(), "Shop by Category")));
        assertNotNull(AppRun.findText(dashboard.getWindow().getDecorView(), "Trending Now"));

        dashboard.findViewById(R.id.im_Drawer).performClick();
        DrawerLayout drawer = dashboard.findViewById(R.id.drawer_layout);
        // The drawer slides open by animation, so frames are drawn before isDrawerOpen is checked.
        AppRun.settle(dashboard.getWindow().getDecorView());
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        assertNotNull(AppRun.findText(dashboard.getWindow().getDecorView(), "My Orders"));
    }

    @Test
    public void maintenanceFlagOpensMaintenanceScreen() throws Exception {
        server.setMaintenance(true);
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(Maintenance.class.getName(), AppRun.nextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void newerVersionShowsUpdateDialogWhoseCancelGoesOnToDashboard() throws Exception {
        server.setVersionCode("12.8");
        Robolectric.buildActivity(SplashActivity.class).setup();
        // getLatestDialog returns null until a dialog exists, so waitFor keeps stepping the looper
        // until the splash shows one.
        Dialog dialog = AppRun.waitFor(ShadowDialog::getLatestDialog);
        assertNotNull(dialog);
        // While the dialog is up, the splash has not started any screen yet.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        dialog.findViewById(R.id.tvCancel).performClick();
        assertEquals(DashboardActivity.class.getName(), AppRun.nextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void versionNewerPartByPartShowsUpdateDialogWhoseBackGoesOnToDashboard() throws Exception {
        // Read as a single decimal number, 12.10 is 12.1, which is smaller than 12.8. A dialog is
        // still expected, so the version must be compared part by part.
        server.setVersionCode("12.10");
        Robolectric.buildActivity(SplashActivity.class).setup();
        Dialog dialog = AppRun.waitFor(ShadowDialog::getLatestDialog);
        assertNotNull(dialog);
        // Only the key-down event is sent, and that alone must close the dialog and move on.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(DashboardActivity.class.getName(), AppRun.nextStartedActivity().getComponent().getClassName());
    }
}
