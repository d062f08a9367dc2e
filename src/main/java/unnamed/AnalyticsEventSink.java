/*
 * Declares logging entry points that take an event name, a numeric id or a Uri together with a
 * Bundle of parameters, plus a setter for default parameters; each body throws as soon as it is
 * called.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;

public class AnalyticsEventSink {

    public void logEventWithParams(String name, Bundle params) {
        throw null;
    }

    public void logUriEvent(int d, Uri uri, boolean sync, Bundle params) {
        throw null;
    }

    public void setDefaultEventParameters(Bundle params) {
        throw null;
    }

    public void logEventById(int id, Bundle params) {
        throw null;
    }

    public void logEvent(String name, Bundle params) {
        throw null;
    }
}
