package unnamed;

import android.os.SystemClock;
import android.view.View;

/**
 * A click listener that ignores a second click coming within a second of the one before, so a
 * double tap opens a screen or sends a request only once.
 */
public abstract class SafeClickListener implements View.OnClickListener {

    private static final long MIN_INTERVAL_MS = 1000;
    private long lastClickTime = 0;

    public abstract void onSafeClick(View v);

    @Override
    public final void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < MIN_INTERVAL_MS) {
            return;
        }
        lastClickTime = now;
        onSafeClick(v);
    }
}
