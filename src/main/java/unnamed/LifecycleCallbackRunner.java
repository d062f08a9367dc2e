/*
 * Runnable that replays lifecycle steps on a LifecycleCallback up to the state c51 reports for the
 * given fragment. Above state 0 it calls f with the callback's sub-bundle from the saved bundle.
 * It then calls j, h, k and g in that order, each once the state reaches 2, 3, 4 and 5. The state
 * is re-read before each check.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.common.api.internal.LifecycleCallback;

public final class LifecycleCallbackRunner implements Runnable {

    public final c51 fragment;
    public final LifecycleCallback callback;
    public final String key;

    public LifecycleCallbackRunner(c51 lifecycleFragment, LifecycleCallback lifecycleCallback, String str) {
        this.fragment = lifecycleFragment;
        this.callback = lifecycleCallback;
        this.key = str;
    }

    @Override
    public final void run() {
        if (c51.getState(this.fragment) > 0) {
            LifecycleCallback lifecycleCallback = this.callback;
            Bundle savedBundle = c51.getSavedBundle(this.fragment);
            Bundle bundle = null;
            // The saved bundle can be null, in which case f receives null instead of the
            // sub-bundle stored under key.
            if (savedBundle != null) {
                bundle = c51.getSavedBundle(this.fragment).getBundle(this.key);
            }
            lifecycleCallback.f(bundle);
        }
        // Each threshold adds one more call; e.g. state 3 runs f, j and h but skips k and g, and
        // state 0 runs nothing.
        if (c51.getState(this.fragment) >= 2) {
            this.callback.j();
        }
        if (c51.getState(this.fragment) >= 3) {
            this.callback.h();
        }
        if (c51.getState(this.fragment) >= 4) {
            this.callback.k();
        }
        if (c51.getState(this.fragment) >= 5) {
            this.callback.g();
        }
    }
}
