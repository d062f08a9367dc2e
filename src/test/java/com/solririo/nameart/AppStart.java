/*
 * Runs the app from its manifest launcher through every screen it opens, one after another, and
 * saves a PNG of the last screen. run starts a ShopServer, builds each activity from the intent
 * the previous one started, and stops the server in finally even when a step throws.
 */
package com.solririo.nameart;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import shopserver.ShopServer;

/**
 * Starts the app as a user would: the stand-in server, then the launcher activity of the manifest,
 * following each screen it opens until it settles, and saves a screenshot of the last one to
 * target/screenshots/. Run with: mvn -B test -Dtest=AppStart (not part of the plain test run).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void run() throws Exception {
        ShopServer server = new ShopServer();
        server.start(ShopServer.DEFAULT_PORT);
        try {
            Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            Activity activity = start(launch);
            Intent next;
            // nextStartedActivity returns null once no activity starts within AppRun.waitFor's
            // tries, which ends the walk. Intents without a component are passed over.
            while ((next = AppRun.nextStartedActivity()) != null) {
                if (next.getComponent() != null) {
                    activity = start(next);
                }
            }
            // A supplier that always returns null makes waitFor run its full count of looper
            // steps, which lets the last screen finish loading before the picture is taken.
            AppRun.waitFor(() -> null);
            save(activity.getWindow().getDecorView(), activity.getClass().getSimpleName());
        } finally {
            server.stop();
        }
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        // An explicit intent names its class directly; otherwise the package manager resolves the
        // intent to an activity.
        String name = intent.getComponent() != null ? intent.getComponent().getClassName()
                : RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo.name;
        System.out.println("Screen: " + name);
        // asSubclass throws ClassCastException if the named class is not an Activity.
        Class<? extends Activity> type = Class.forName(name).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void save(View root, String name) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screenshots");
        dir.mkdirs();
        File file = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Prints the full path so the picture can be found after a run from the build directory.
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }
}
