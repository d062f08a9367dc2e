/*
 * Sets up app-wide services when the process starts, and offers a shared Volley request queue and
 * a single blocking loading dialog. onCreate first stores the instance returned by getInstance,
 * then initialises the tracker, the app directories, the Facebook and Firebase SDKs, and the
 * lifecycle callbacks. getRequestQueue creates the queue on first use, and addToRequestQueue tags
 * each request with TAG. showLoading keeps at most one CustomProgressDialog in the static
 * loadingDialog field.
 */
package com.solririo.nameart;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.StrictMode;

import com.solririo.nameart.Activity.DashboardAndLogin.DashboardActivity;
import com.solririo.nameart.Activity.DashboardAndLogin.SplashActivity;
import com.solririo.nameart.Activity.ProductListAndDetails.ProductComboListActivity;
import com.solririo.nameart.Activity.ProductListAndDetails.ProductDetailsActivity;
import com.solririo.nameart.Activity.ProductListAndDetails.ProductListActivity;
import com.solririo.nameart.Activity.ProductListAndDetails.ProductTwoLayersListActivity;

import androidx.multidex.MultiDex;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.facebook.FacebookSdk;
import com.facebook.LoggingBehavior;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import unnamed.AppUtils;
import unnamed.CustomProgressDialog;
import unnamed.AppLifecycleHandler;
import unnamed.AnalyticsTracker;

public class AppController extends Application {

    /**
     * Every queued request carries this tag, so Volley's cancelAll(TAG) can cancel them together.
     */
    public static final String TAG = AppController.class.getSimpleName();

    public RequestQueue requestQueue;
    /**
     * Set at the start of onCreate; getInstance returns null before that.
     */
    public static AppController instance;
    public static CustomProgressDialog loadingDialog;
    public DashboardActivity dashboardActivity;
    public ProductTwoLayersListActivity twoLayersListActivity;
    public ProductListActivity productListActivity;
    public ProductComboListActivity comboListActivity;
    public ProductDetailsActivity productDetailsActivity;
    public SplashActivity splashActivity;
    public Activity currentActivity;

    public static synchronized AppController getInstance() {
        return instance;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed in attachBaseContext, which runs before onCreate, so classes in secondary dex
        // files can load during start-up.
        MultiDex.install(this);
    }

    public void showLoading(Activity activity) {
        try {
            // Any old dialog is dismissed and dropped before a new one is prepared.
            if (loadingDialog != null) {
                loadingDialog.dismissDialog();
                loadingDialog = null;
            }
            // Recorded even when activity is null, in which case no dialog is shown.
            currentActivity = activity;
            if (activity != null) {
                CustomProgressDialog.Builder builder = new CustomProgressDialog.Builder(activity);
                // Not cancelable, so back cannot dismiss it; it stays until dismissed from code or
                // replaced by another showLoading call.
                builder.setCancelable(false);
                loadingDialog = builder.build();
                loadingDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public <T> void addToRequestQueue(Request<T> req) {
        req.setTag(TAG);
        getRequestQueue().add(req);
    }

    public RequestQueue getRequestQueue() {
        // Built lazily with the application context, so the queue never holds on to an activity.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }

        return requestQueue;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so any code reached from the calls below can already use getInstance.
        instance = this;
        new AnalyticsTracker(this);
        AppUtils.initDirs(this);

        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);
        FirebaseApp.initializeApp(this);

        // VM policy without any detections
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        // The same handler gets both activity lifecycle events and component callbacks such as
        // configuration and memory events.
        AppLifecycleHandler handler = new AppLifecycleHandler();
        registerActivityLifecycleCallbacks(handler);
        registerComponentCallbacks(handler);

        FacebookSdk.setIsDebugEnabled(false);

        FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS);

        FacebookSdk.setAutoLogAppEventsEnabled(true);

        FacebookSdk.setAutoInitEnabled(true);

        // Called after the settings above are made.
        FacebookSdk.fullyInitialize();

        FacebookSdk.setAdvertiserIDCollectionEnabled(true);
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
    }


    public void reset() {
    }

}
