/*
 * Forwards each event name and parameter bundle to the analytics connection, with the fixed first
 * argument "clx".
 */
package unnamed;

import android.os.Bundle;

public class OriginEventLogger implements EventLogger {
    public final AnalyticsConnection analytics;

    public OriginEventLogger(AnalyticsConnection firebaseAnalytics) {
        this.analytics = firebaseAnalytics;
    }


    @Override

    public void logEvent(String name, Bundle params) {
        analytics.logEvent("clx", name, params);
    }
}
