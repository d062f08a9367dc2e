/*
 * Stand-in for Firebase Crashlytics (the served firebase-crashlytics 19.3.0 can't load with the build's
 * firebase-common 19.3.0, see the README; crash reporting is an outside service): it reports nothing.
 */
package com.google.firebase.crashlytics;

public class FirebaseCrashlytics {

    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void setCrashlyticsCollectionEnabled(boolean enabled) {
    }
}
