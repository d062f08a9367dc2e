/*
 * Relays events to the bridge's logger: unless the first string is null or "crash", or the second
 * fails EventNames.isValidName, it wraps name, timestamp and params in a new bundle and logs it
 * with code 3.
 */
package unnamed;

import android.os.Bundle;

public final class FirebaseEventForwarder implements EventSource.EventListener {
    public final AnalyticsBridge bridge;

    public FirebaseEventForwarder(AnalyticsBridge analyticsBridge) {
        this.bridge = analyticsBridge;
    }

    @Override
    public final void onEvent(String str, String str2, Bundle bundle, long j) {
        if (str != null && !str.equals("crash") && EventNames.isValidName(str2)) {
            Bundle bundle2 = new Bundle();
            bundle2.putString("name", str2);
            bundle2.putLong("timestampInMillis", j);
            bundle2.putBundle("params", bundle);
            AnalyticsBridge.getLogger(this.bridge).logEvent(3, bundle2);
        }
    }
}
