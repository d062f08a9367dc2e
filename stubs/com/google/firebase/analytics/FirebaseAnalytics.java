/*
 * Stand-in for Firebase Analytics (not served here; analytics is an outside service): events are
 * written to the log only.
 */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class FirebaseAnalytics {

    private static FirebaseAnalytics instance;

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        Log.d("FirebaseAnalytics", name + " " + params);
    }

    public static class Event {
        public static final String APP_OPEN = "app_open";
        public static final String PURCHASE = "purchase";
        public static final String SCREEN_VIEW = "screen_view";
    }

    public static class Param {
        public static final String CONTENT_TYPE = "content_type";
    }
}
