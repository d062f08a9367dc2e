/*
 * Replays lifecycle callbacks on a LifecycleCallback up to the stage recorded for its owner, and
 * runs as a Runnable so it can be posted. The callbacks fire in the order create, start, resume,
 * stop, destroy. A value of 3 from z41.d runs onCreate, onStart and onResume.
 */
package unnamed;

import com.google.android.gms.common.api.internal.LifecycleCallback;

/**
 * Dispatches lifecycle events to a new lifecycle component that was added after some events have
 * already been received.
 */
public final class LifecycleDispatcher implements Runnable {
    public final z41 owner;
    public final LifecycleCallback callback;
    public final String key;

    public LifecycleDispatcher(z41 owner, LifecycleCallback callback, String key) {
        this.owner = owner;
        this.callback = callback;
        this.key = key;
    }

    @Override
    public final void run() {
        if (z41.d(owner) > 0) {
            // onCreate receives the Bundle saved under key from z41.f, or null when that returns
            // null.
            callback.onCreate(z41.f(owner) != null ? z41.f(owner).getBundle(key) : null);
        }

        if (z41.d(owner) >= 2) {
            callback.onStart();
        }

        if (z41.d(owner) >= 3) {
            callback.onResume();
        }

        if (z41.d(owner) >= 4) {
            callback.onStop();
        }

        if (z41.d(owner) >= 5) {
            callback.onDestroy();
        }

    }
}
