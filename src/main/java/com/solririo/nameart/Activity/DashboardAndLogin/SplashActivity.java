/*
 * Splash screen that fetches the remote config, applies it, and then routes the user on. Each
 * resume with a network connection plays the entry animations and posts a config request. The
 * response is cached in AppPreferences and its URL entries are flattened into individual settings.
 * The app version is then compared with the server's, which leads to an update dialog, the
 * maintenance screen, a category refresh or moveToNext. After a one-second delay moveToNext opens
 * a screen chosen by notification extras, by the launch URI or by a stored pending deep link, and
 * falls back to the dashboard. A countdown keeps that pending link (getVersion55) alive; its state
 * is saved to the "prefs" file in onStop and rebuilt from it in restoreTimerState.
 */
package com.solririo.nameart.Activity.DashboardAndLogin;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.provider.Settings;
import android.text.Html;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solririo.nameart.Activity.AllLandingScreens.Landing4DMobileCaseActivity;
import com.solririo.nameart.Activity.AllLandingScreens.LandingIPLActivity;
import com.solririo.nameart.Activity.AllLandingScreens.LandingMugMainActivity;
import com.solririo.nameart.Activity.CartWishlist.CartActivity;
import com.solririo.nameart.Activity.CartWishlist.WishlistActivity;
import com.solririo.nameart.Activity.Coupon_Offers.CouponListActivity;
import com.solririo.nameart.Activity.CustomizeScreens.ActivityMaskableGlassCover;
import com.solririo.nameart.Activity.Maintenance;
import com.solririo.nameart.Activity.ProductListAndDetails.MobileCase_MainActivity;
import com.solririo.nameart.Activity.ProductListAndDetails.ProductComboListActivity;
import com.solririo.nameart.Activity.ProductListAndDetails.ProductDetailsActivity;
import com.solririo.nameart.Activity.ProductListAndDetails.ProductListActivity;
import com.solririo.nameart.AppController;
import com.solririo.nameart.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import unnamed.AdHelper;
import androidx.appcompat.app.AlertDialog;
import unnamed.AnalyticsEvents;
import unnamed.AnalyticsTracker;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import unnamed.ApiService;
import unnamed.AppPreferences;
import unnamed.AppState;
import unnamed.AppUtils;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import unnamed.CodCategory;
import unnamed.ProductModel;
import com.google.gson.GsonBuilder;
import unnamed.MessageUtils;
import unnamed.RemoteConfigResponse;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.google.gson.JsonObject;
import unnamed.RetrofitClient;
import unnamed.SplashBinding;
import unnamed.SplashFragment;

/**
 * The config flow and the routing share sessionStore and the static AppState COD lists. They run
 * on the main thread, because the Retrofit callbacks and the Handler post land there.
 */
public class SplashActivity extends AppCompatActivity {

    /**
     * The same object as this; it is used as the context for dialogs, inflation and intents that
     * target DashboardActivity.
     */
    public Activity activity;
    public AppPreferences sessionStore;
    public SplashBinding binding;
    /**
     * A value of 1 selects the non-cancellable forced-update layout in showUpdateDialog; any other
     * value selects the cancellable layout. It stays 1 unless the server sends forcefullyUpdate.
     */
    public int updateType = 1;
    /**
     * Wall-clock time in milliseconds at which the current countdown ends. It is written by
     * startTimer, saved in onStop and read back by restoreTimerState to compute how much time is
     * left.
     */
    public long endTime;
    /**
     * Opens the same private "prefs" file that onStop writes, so restoreTimerState reads the
     * values saved there.
     */
    public SharedPreferences timerPrefs;
    public boolean timerRunning;
    /**
     * Remaining countdown time in milliseconds. It is updated on every tick and is the value
     * startTimer counts down from.
     */
    public long millisLeft;
    /**
     * Static, so its value of 1 after any resume can be read without holding an instance.
     */
    public static int resumeState;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding gives typed access to the animated views used in playEntryAnimation.
        binding = (SplashBinding) DataBindingUtil.setContentView(this, R.layout.activity_splash);
        sessionStore = new AppPreferences(getApplicationContext());
        activity = this;
        timerPrefs = getSharedPreferences("prefs", MODE_PRIVATE);

        // Publishes this screen to the app-wide controller; onPause clears the reference again.
        AppController.getInstance().currentActivity = this;

        AnalyticsEvents.logSplashOpen(this);

        FacebookSdk.setAutoInitEnabled(true);
        FacebookSdk.fullyInitialize();
        AppEventsLogger.activateApp(getApplication());

        // An empty stored version is treated as a first run of this preference layout. A logged-in
        // user is logged out. Otherwise version "12.7" is seeded and the config version code,
        // category version code and dialog counter are set to 0. fetchConfigData then sends
        // config_version_code "0", and processConfigData fetches categories for any server
        // catVersion above 0.
        if (sessionStore.getVersion().equals("")) {
            if (sessionStore.isLoggedIn())
                AppUtils.logoutUser(this);
            else {
                sessionStore.setVersion("12.7");
                sessionStore.setConfigVersionCode(0);
                sessionStore.setCatVersionCode(0);
                sessionStore.setDialogCounter(0);
            }
        }

        AppUtils.initScreenMetrics(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Drops the reference that onCreate set, so the controller does not hold this screen while
        // it is paused.
        AppController.getInstance().currentActivity = null;
        onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered on every resume, unlike currentActivity, which is set only in onCreate.
        AppController.getInstance().splashActivity = this;
        resumeState = 1;

        // Without a network no request is made; the controller's loading display is shown instead
        // and routing waits for a later resume.
        if (AdHelper.isNetworkAvailable(this)) {
            fetchConfigData();
        } else {
            AppController.getInstance().showLoading(this);
        }
    }

    // Endpoint URLs are stored as domain + path; the other entries are stored as given.
    public static void saveConfigData(HashMap<String, String> hashMap_BaseURL,
                                      HashMap<String, String> hashMap_Domain, AppPreferences sessionStore) {

        // Both maps must be non-null or nothing is stored. A key missing from a map returns null,
        // and the plain entries below then store null. In the concatenated entries a missing half
        // becomes the text "null", so domain "d/" with no path stores "d/null".
        if (hashMap_BaseURL != null && hashMap_Domain != null) {
            sessionStore.setDynamicbannerListurl(hashMap_BaseURL.get("dynamicbanner_listurl"));
            sessionStore.setClbPrintSetting(hashMap_BaseURL.get("CLB_Printwiz"));
            sessionStore.setBannerList(hashMap_BaseURL.get("banner_list"));
            sessionStore.setCategoryList(hashMap_BaseURL.get("category_list"));
            sessionStore.setProductImage(hashMap_BaseURL.get("product_image"));
            sessionStore.setComingSoonBanner(hashMap_BaseURL.get("coming_soon_banner"));
            sessionStore.setGiftVoucher(hashMap_BaseURL.get("gift_voucher"));
            sessionStore.setCustomOrderImage(hashMap_BaseURL.get("custom_order_image"));
            sessionStore.setDomain(hashMap_BaseURL.get("domain"));
            sessionStore.setDomainTest(hashMap_BaseURL.get("test_domain"));
            sessionStore.setRatingImages(hashMap_BaseURL.get("rating_images"));
            sessionStore.setBaseUrlImages(hashMap_BaseURL.get("base_url_images"));
            // The dynamicbanner_listurl value is stored under two separate settings.
            sessionStore.setDynamicviewUrlImages(hashMap_BaseURL.get("dynamicbanner_listurl"));
            sessionStore.setVideoBaseUrl(hashMap_BaseURL.get("video_base_url"));
            sessionStore.setDialogImageBaseUrl(hashMap_BaseURL.get("dash_dialogue_offerimg"));
            sessionStore.setContactNo(hashMap_BaseURL.get("contact_no"));
            sessionStore.setRozarPayTest(hashMap_BaseURL.get("razorpay_test_key"));
            sessionStore.setRozarPayLive(hashMap_BaseURL.get("razorpay_live_key"));
            sessionStore.setContactEmail(hashMap_BaseURL.get("contact_us_email"));
            sessionStore.setCustomizeFont(hashMap_BaseURL.get("customized_font_list"));
            sessionStore.setVersion44(hashMap_BaseURL.get("4d_namecase_fontlist"));
            sessionStore.setScratchCardImage(hashMap_BaseURL.get("scratch_card_img"));
            // The key is looked up in both maps; each map holds the same link names because
            // applyConfigData fills them from the same entries.
            sessionStore.setVersion1(hashMap_Domain.get("search-prntshoppings") + hashMap_BaseURL.get("search-prntshoppings"));
            sessionStore.setVersion2(hashMap_Domain.get("prntshoppings-search-keywords") + hashMap_BaseURL.get("prntshoppings-search-keywords"));
            sessionStore.setVersion3(hashMap_Domain.get("fcm-token-update-prntshoppings") + hashMap_BaseURL.get("fcm-token-update-prntshoppings"));
            sessionStore.setVersion4(hashMap_Domain.get("login-new-data_v8-test") + hashMap_BaseURL.get("login-new-data_v8-test"));
            sessionStore.setVersion5(hashMap_Domain.get("prnt-check-users-new") + hashMap_BaseURL.get("prnt-check-users-new"));
            sessionStore.setVersion6(hashMap_Domain.get("otp-send-resend-new-prnt") + hashMap_BaseURL.get("otp-send-resend-new-prnt"));
            sessionStore.setVersion7(hashMap_Domain.get("user-unregister-token-shoppingsprnt") + hashMap_BaseURL.get("user-unregister-token-shoppingsprnt"));
            sessionStore.setVersion8(hashMap_Domain.get("product-list-new") + hashMap_BaseURL.get("product-list-new"));
            sessionStore.setVersion9(hashMap_Domain.get("product-details-new") + hashMap_BaseURL.get("product-details-new"));
            sessionStore.setVersion10(hashMap_Domain.get("landing-product-list-shoppingsprnt") + hashMap_BaseURL.get("landing-product-list-shoppingsprnt"));
            sessionStore.setVersion11(hashMap_Domain.get("cart-wishlist-new_v8-test") + hashMap_BaseURL.get("cart-wishlist-new_v8-test"));
            sessionStore.setVersion12(hashMap_Domain.get("shoppingsprnt-qty-add_v8") + hashMap_BaseURL.get("shoppingsprnt-qty-add_v8"));
            sessionStore.setVersion13(hashMap_Domain.get("add-rating-prntshoppingrat") + hashMap_BaseURL.get("add-rating-prntshoppingrat"));
            sessionStore.setVersion14(hashMap_Domain.get("prntshoppingrat-review-rating-list") + hashMap_BaseURL.get("prntshoppingrat-review-rating-list"));
            sessionStore.setVersion15(hashMap_Domain.get("rating-like-dislike-prntshoppingrat") + hashMap_BaseURL.get("rating-like-dislike-prntshoppingrat"));
            sessionStore.setVersion16(hashMap_Domain.get("address-shoppingprnt") + hashMap_BaseURL.get("address-shoppingprnt"));
            sessionStore.setVersion17(hashMap_Domain.get("prntshopping-address-list") + hashMap_BaseURL.get("prntshopping-address-list"));
            sessionStore.setVersion18(hashMap_Domain.get("address-status-shoppingprnt") + hashMap_BaseURL.get("address-status-shoppingprnt"));
            sessionStore.setVersion19(hashMap_Domain.get("prntshopping-address-delete") + hashMap_BaseURL.get("prntshopping-address-delete"));
            sessionStore.setVersion21(hashMap_Domain.get("prntshopping-custom-order-place-test") + hashMap_BaseURL.get("prntshopping-custom-order-place-test"));
            sessionStore.setVersion22(hashMap_Domain.get("order-list-shoppingprnt") + hashMap_BaseURL.get("order-list-shoppingprnt"));
            sessionStore.setVersion23(hashMap_Domain.get("order-cancel-prntshopping") + hashMap_BaseURL.get("order-cancel-prntshopping"));
            sessionStore.setVersion36(hashMap_Domain.get("prntshopping-checkout-test") + hashMap_BaseURL.get("prntshopping-checkout-test"));
            sessionStore.setVersion26(hashMap_Domain.get("order-place-prntshopping-test") + hashMap_BaseURL.get("order-place-prntshopping-test"));
            sessionStore.setVersion27(hashMap_Domain.get("coming-soon-banner-prntshopping") + hashMap_BaseURL.get("coming-soon-banner-prntshopping"));
            sessionStore.setVersion29(hashMap_Domain.get("prntshopping-gift-voucher-test") + hashMap_BaseURL.get("prntshopping-gift-voucher-test"));
            sessionStore.setVersion30(hashMap_Domain.get("share-cart-prntshopping_v8-test") + hashMap_BaseURL.get("share-cart-prntshopping_v8-test"));
            sessionStore.setVersion31(hashMap_Domain.get("prntshopping-config-data") + hashMap_BaseURL.get("prntshopping-config-data"));
            sessionStore.setVersion32(hashMap_Domain.get("wallet-history-prntshopping-test") + hashMap_BaseURL.get("wallet-history-prntshopping-test"));
            sessionStore.setVersion33(hashMap_Domain.get("coupon-code-check-prntshoppings-test") + hashMap_BaseURL.get("coupon-code-check-prntshoppings-test"));
            sessionStore.setVersion25(hashMap_Domain.get("prntshopping-coupon-list_v8-test") + hashMap_BaseURL.get("prntshopping-coupon-list_v8-test"));
            sessionStore.setVersion37(hashMap_Domain.get("prntshoppings-update-profile") + hashMap_BaseURL.get("prntshoppings-update-profile"));
            sessionStore.setVersion38(hashMap_Domain.get("product-view-count-prntshoppings") + hashMap_BaseURL.get("product-view-count-prntshoppings"));
            sessionStore.setVersion39(hashMap_Domain.get("category-list-shoppingsprnt") + hashMap_BaseURL.get("category-list-shoppingsprnt"));
            sessionStore.setVersion47(hashMap_Domain.get("qr-scaner") + hashMap_BaseURL.get("qr-scaner"));
            sessionStore.setVersion48(hashMap_Domain.get("api-log-test") + hashMap_BaseURL.get("api-log-test"));
            sessionStore.setVersion46(hashMap_Domain.get("invoice") + hashMap_BaseURL.get("invoice"));
            sessionStore.setVersion43(hashMap_Domain.get("paytm") + hashMap_BaseURL.get("paytm"));
            sessionStore.setVersion52(hashMap_Domain.get("dashboard-log-click") + hashMap_BaseURL.get("dashboard-log-click"));
            sessionStore.setVersion53(hashMap_Domain.get("shoppingsprnt-notification-master") + hashMap_BaseURL.get("shoppingsprnt-notification-master"));

            // The three payment entries take the link alone, with no domain prefix.
            sessionStore.setVersion40(hashMap_BaseURL.get("card_payment"));
            sessionStore.setVersion41(hashMap_BaseURL.get("UPI_payment"));
            sessionStore.setVersion42(hashMap_BaseURL.get("Netbanking_payment"));

            // Policy pages are built as domain + link, the same way as the API endpoints above.
            sessionStore.setVersion49(hashMap_Domain.get("privacyPolicy") + hashMap_BaseURL.get("privacyPolicy"));
            sessionStore.setVersion50(hashMap_Domain.get("termsAndConditions") + hashMap_BaseURL.get("termsAndConditions"));
            sessionStore.setVersion51(hashMap_Domain.get("refundAndCancellationPolicy") + hashMap_BaseURL.get("refundAndCancellationPolicy"));
        }
    }

    private void handleForceUpdateClick(AlertDialog dialog, String link, View view) {
        // The dialog is dismissed first, so after an external app opens nothing of the splash flow
        // continues from here.
        dialog.dismiss();
        // A non-empty server link wins over the store listing for this package.
        if (link != null && !link.equals("")) {
            openUrl(link);
        } else {
            openPlayStore();
        }
    }

    private void handleUpdateClick(AlertDialog dialog, String link, View view) {
        // The normal-layout Update button behaves exactly like the forced one: it dismisses the
        // dialog, then opens the link or the store listing.
        dialog.dismiss();
        if (link != null && !link.equals("")) {
            openUrl(link);
        } else {
            openPlayStore();
        }
    }

    private void handleCancelClick(AlertDialog dialog, View view) {
        dialog.dismiss();
        // Skipping the update continues the normal flow with the cached config. The category
        // refresh or moveToNext follows from processConfigData.
        processConfigData(sessionStore.getCustomConfig());
    }

    private void onUpdateDialogCancel(DialogInterface dialog) {
        // Reached when the dialog is cancelled, for example by the back key in the normal layout.
        // Unlike the Cancel button, it goes straight to routing, without processConfigData, so COD
        // categories are not rebuilt and categories are not refreshed.
        moveToNext();
    }

    public void showUpdateDialog(String link, String msg) {

        View view = LayoutInflater.from(activity).inflate(R.layout.dailog_update_app, null, false);

        AlertDialog dialog = new AlertDialog.Builder(activity, R.style.MinWidth).create();
        // A transparent window background lets the inflated layout draw its own shape.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setView(view);
        // The dialog takes 90% of each screen dimension; a 1080x2340 screen gives 972x2106 pixels.
        int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.9);
        int height = (int) (getResources().getDisplayMetrics().heightPixels * 0.9);
        dialog.getWindow().setLayout(width, height);

        LinearLayout updateLayForcefully = view.findViewById(R.id.llUpdateForcefully);
        LinearLayout updatellUpdateNormal = view.findViewById(R.id.llUpdateNormal);

        TextView tvUpdate = view.findViewById(R.id.tvUpdate);
        TextView tvUpdateForcefully = view.findViewById(R.id.tvForceUpdate);
        TextView tvCancel = view.findViewById(R.id.tvCancel);

        // In forced mode the dialog cannot be cancelled, and the Cancel button belongs to the
        // hidden normal layout. The only way out is the forced button, which dismisses the dialog
        // and leaves the app.
        if (updateType == 1) {
            // A non-empty link points somewhere other than the store listing, so the button label
            // changes to match.
            if (link != null && !link.equals("")) {
                tvUpdateForcefully.setText("Visit Similar App");
            }
            MessageUtils.log("Tag-" + getClass().getSimpleName(), "Update Type -->" + updateType);
            dialog.setCancelable(false);
            updateLayForcefully.setVisibility(View.VISIBLE);
            updatellUpdateNormal.setVisibility(View.GONE);
        } else {
            if (link != null && !link.equals("")) {
                tvUpdate.setText("Visit Similar App");
            }
            MessageUtils.log("Tag-" + getClass().getSimpleName(), "Update Type -->" + updateType);
            updatellUpdateNormal.setVisibility(View.VISIBLE);
            updateLayForcefully.setVisibility(View.GONE);
            dialog.setCancelable(true);

            // The listener returns true for every key, so the dialog consumes all key events. Only
            // the back key acts, by cancelling, which fires the cancel listener set below.
            dialog.setOnKeyListener((dialog1, keyCode, event) -> {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dialog.cancel();
                }
                return true;
            });
        }


        TextView tvMsg = view.findViewById(R.id.txt);
        // The server message is rendered as HTML, so tags in titleMessage format the text.
        tvMsg.setText(Html.fromHtml(msg));

        // In forced mode the whole layout row is the click target. The normal layout uses its two
        // text views.
        updateLayForcefully.setOnClickListener(v -> handleForceUpdateClick(dialog, link, v));
        tvUpdate.setOnClickListener(v -> handleUpdateClick(dialog, link, v));
        tvCancel.setOnClickListener(v -> handleCancelClick(dialog, v));
        // Cancellation routes through onUpdateDialogCancel, whereas a dismiss from the buttons
        // does not fire this listener.
        dialog.setOnCancelListener(dialog1 -> onUpdateDialogCancel(dialog1));

        dialog.show();
    }

    public final void openUrl(String link) {
        try {
            // ACTION_VIEW lets the system pick any app that handles the link.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        } catch (ActivityNotFoundException ignored) {
            // If no app can open the link, the failure is only logged and the splash stays where
            // it is.
            MessageUtils.log("Tag-" + getClass().getSimpleName(), "No app opens " + link);
        }
    }

    public final void openPlayStore() {
        try {
            // The market: scheme is tried first, and the web listing for the same package id is
            // used if no app handles it.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (ActivityNotFoundException ignored) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
        }
    }

    public void applyConfigData(RemoteConfigResponse configResponse) {
        try {
            // Set on every apply, before any parsing that may throw below.
            sessionStore.setFirstTime(true);
            HashMap<String, String> hashMap_BaseURL = new HashMap<>();
            HashMap<String, String> hashMap_Domain = new HashMap<>();

            // Each base-url entry is keyed by its link name: the link goes into one map and the
            // domain into the other. A duplicate link name keeps the last entry's values.
            for (int i = 0; i < configResponse.getData().getBaseUrl().size(); i++) {
                hashMap_BaseURL.put(configResponse.getData().getBaseUrl().get(i).getLinkName(), configResponse.getData().getBaseUrl().get(i).getLinks());
                hashMap_Domain.put(configResponse.getData().getBaseUrl().get(i).getLinkName(), configResponse.getData().getBaseUrl().get(i).getDomain());
            }

            // The raw maps are kept alongside the flattened settings that saveConfigData writes.
            sessionStore.setConfigBaseUrl(hashMap_BaseURL);
            sessionStore.setConfigDomainUrl(hashMap_Domain);
            saveConfigData(hashMap_BaseURL, hashMap_Domain, sessionStore);

            // In maintenance mode the maintenance screen starts and the method returns, skipping
            // the version check and routing. This screen is not finished here.
            if (configResponse.data.isMaintenance) {
                startActivity(new Intent(SplashActivity.this, Maintenance.class));
                return;
            }

            // A null or empty versionCode ends the method with no dialog and no routing call.
            if (configResponse.data.appVersion.versionCode != null && !configResponse.data.appVersion.versionCode.equals("")) {

                // Versions compare part by part as integers, so "12.10" counts as newer than 12.7.
                // Non-numeric text throws and ends in the catch below.
                String appDataversion = configResponse.data.appVersion.versionCode;
                // The version of this build; the same text onCreate seeds on a first run.
                String appVersion = "12.7";
                String message01 = "appDataversion--------: " + appDataversion + "=" + appVersion;

                // A negative result means the server version is newer, which leads to the update
                // dialog. An equal or older server version continues with processConfigData.
                if (SplashFragment.compareVersions(appVersion, appDataversion) < 0) {

                    // When launched from a hierarchical link, the text before the first "?" is
                    // stored as the pending deep link so it survives the update dialog.
                    // ".../item?ref=x" is stored as ".../item". The countdown that later clears
                    // the pending link is then resumed.
                    Uri appLinkData = getIntent().getData();
                    if (appLinkData != null && appLinkData.isHierarchical()) {
                        String message02 = "appLinkData-data1.10-------: " + appLinkData.toString();
                        String[] datasp = appLinkData.toString().split("\\?");
                        String message03 = "=length=" + datasp.length;
                        String message04 = "=0=" + datasp[0];
                        String message05 = "=1=" + (datasp.length > 1 ? datasp[1] : "");
                        sessionStore.setVersion55(datasp[0].toString().trim());
                        restoreTimerState();
                    }

                    if (configResponse.data.appVersion.forcefullyUpdate != null)
                        updateType = Integer.parseInt(configResponse.data.appVersion.forcefullyUpdate);
                    // Uses the server link and title message; when forcefullyUpdate is null,
                    // updateType keeps its current value.
                    showUpdateDialog(configResponse.data.appVersion.link, configResponse.data.appVersion.titleMessage);
                } else {
                    processConfigData(configResponse);
                }
            }
        } catch (Exception e) {
            // Any failure while applying is only reported; no routing happens from this path.
            AppUtils.sendErrorLog(this, String.valueOf(e.fillInStackTrace()), "Fill Config Data");
        }
    }

    public final void playEntryAnimation() {
        // The two animated views are made visible first so their entry animations are seen. If
        // loading an animation fails they still stay visible.
        binding.pushDownView.setVisibility(View.VISIBLE);
        binding.slideInView.setVisibility(View.VISIBLE);

        try {
            Animation fade = AnimationUtils.loadAnimation(this, R.anim.sp_fade_in);
            binding.fadeView.startAnimation(fade);

            Animation pushDown = AnimationUtils.loadAnimation(this, R.anim.sp_push_down_in);
            binding.pushDownView.startAnimation(pushDown);

            Animation slideRight = AnimationUtils.loadAnimation(this, R.anim.sp_slide_in_right);
            binding.slideInView.startAnimation(slideRight);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void fetchConfigData() {

        // Animations start before the request, so they play while the config loads.
        playEntryAnimation();

        // A local preferences object built from the application context; the callbacks below read
        // and write through this instance.
        AppPreferences sessionStore = new AppPreferences(getApplicationContext());


        ApiService apiService = RetrofitClient.getInstance().create(ApiService.class);
        // The last stored config version is sent with the request. After a first run it is "0", as
        // seeded in onCreate.
        String configVersionCode = String.valueOf(sessionStore.getConfigVersionCode());

        JsonObject params = new JsonObject();
        // The device's ANDROID_ID serves as the token. The "" + prefix turns a null value into the
        // text "null".
        params.addProperty("device_token", "" + Settings.Secure.getString(
                this.getContentResolver(),
                Settings.Secure.ANDROID_ID));
        params.addProperty("config_version_code", configVersionCode);

        String message = "===" + params.toString();

        // The request runs asynchronously, and Retrofit on Android delivers these callbacks on the
        // main thread.
        Call<RemoteConfigResponse> call = apiService.postConfigData("api/v1_0/config-data-newv5-printwiz", params);

        call.enqueue(new Callback<RemoteConfigResponse>() {
            @Override
            public void onResponse(Call<RemoteConfigResponse> call, Response<RemoteConfigResponse> response) {
                try {

                    RemoteConfigResponse res = response.body();
                    // A non-2xx response has a null body, so reading success throws here. The
                    // outer catch then reports it and routes onward.
                    if (res.success) {

                        try {
                            // The response is cached first and read back, so the apply step works
                            // on the stored copy. The same copy is later used by the update
                            // dialog's Cancel button.
                            sessionStore.setCustomConfig(res);
                            // Stores the server's config version so the next request sends it.
                            sessionStore.setConfigVersionCode(res.data.configVersion);
                            String message1 = "DialogCupponCode:1111: " + sessionStore.getCustomConfig().getData().getdDO().size() + ":" + sessionStore.getDialogCounter();
                            applyConfigData(sessionStore.getCustomConfig());

                        } catch (Exception e) {
                            e.printStackTrace();
                            MessageUtils.log("TAG-SplashActivity", "Base URL Call JSON Error" + e.getMessage());
                            AppUtils.sendErrorLog(SplashActivity.this, String.valueOf(e.fillInStackTrace()), "TAG-SplashActivityConfig Data");
                            // If caching or applying fails, the splash still routes onward.
                            moveToNext();
                        }
                    } else {
                        // When success is false, the last cached config is applied instead. With
                        // no cached config nothing further is called from here.
                        if (sessionStore.getCustomConfig() != null) {
                            applyConfigData(sessionStore.getCustomConfig());
                        }
                        MessageUtils.log("TAG-SplashActivity", "GetAllDashBoardBanner !success : " + res.message);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    MessageUtils.log("TAG-SplashActivity", "GetAllDashBoardBanner catch : " + e.getMessage());
                    AppUtils.sendErrorLog(SplashActivity.this, String.valueOf(e.fillInStackTrace()), "Config Data");
                    moveToNext();

                }
            }

            @Override
            public void onFailure(Call<RemoteConfigResponse> call, Throwable t) {
                t.printStackTrace();
                MessageUtils.log("TAG-SplashActivity", "GetAllDashBoardBanner onFailure : " + t.getMessage());
                AppUtils.sendErrorLog(SplashActivity.this, String.valueOf(t.fillInStackTrace()), "Config Data");
                String message = "3 " + t.getMessage();
                // On a network failure the splash routes onward with whatever the preferences
                // already hold.
                moveToNext();
            }
        });
    }

    public void processConfigData(RemoteConfigResponse configResponse) {

        ArrayList<RemoteConfigResponse.BaseUrlEntry> baseUrls = new ArrayList<>();

        try {

            // Saves the dashboard blocks as returned, before they are scanned for COD data.
            sessionStore.setDashboardData((ArrayList) configResponse.data.dashboardItem);

            // The static COD lists are cleared before they are rebuilt, so repeated runs do not
            // add duplicates.
            AppState.codCategoryIds.clear();
            AppState.codCategories.clear();
            for (int i = 0; i < configResponse.data.dashboardItem.size(); i++) {
                // The COD items of every CLB block are collected together.
                if (configResponse.data.dashboardItem.get(i).mBlockType.equals("CLB")) {

                    ArrayList<ProductModel.ProductItem> datalist = (ArrayList) configResponse.data.dashboardItem.get(i).mItem;

                    for (int j = 0; j < datalist.size(); j++) {
                        // Only items flagged COD are kept. Their category id and charge are parsed
                        // as int, and a non-numeric value throws into the catch below.
                        if (datalist.get(j).mIsCodAvailable) {
                            AppState.codCategoryIds.add(datalist.get(j).mCategoryId);
                            AppState.codCategories.add(new CodCategory(
                                    Integer.parseInt(datalist.get(j).mCategoryId),
                                    Integer.parseInt(datalist.get(j).mCodCharge),
                                    datalist.get(j).mCatName + ""));
                        }

                    }
                    // Saved after each CLB block; the lists keep growing across blocks, so the
                    // last save holds all of them.
                    sessionStore.setCodCategory(AppState.codCategoryIds);
                    sessionStore.setCodCharges(AppState.codCategories);
                }
            }

            String message00 = "onPostCreate: cat-count : " + new AnalyticsTracker(activity).getCategoryCount();

            JsonObject catJson;
            // When the tracker reports zero categories, an empty object is sent. Otherwise the
            // server's catJson is used only when the isInternet flag is set.
            if (new AnalyticsTracker(activity).getCategoryCount() == 0) {
                catJson = new JsonObject();
            } else {
                if (configResponse.data.catJson != null && sessionStore.isInternet()) {
                    catJson = new GsonBuilder().create().toJsonTree(configResponse.data.catJson).getAsJsonObject();
                } else {
                    catJson = new JsonObject();
                }
            }

            // A missing catJson routes onward without fetching categories.
            if (configResponse.data.catJson != null && Integer.parseInt(configResponse.data.catJson.catVersion) > sessionStore.getCatVersionCode()) {
                // A server catVersion above the stored code triggers a category fetch: stored 0
                // and server "3" gives 3 > 0. The internet flag is cleared first. moveToNext is
                // not called on this branch, so routing after the fetch rests with
                // fetchCategoryList.
                sessionStore.setInternet(false);
                AppUtils.fetchCategoryList(sessionStore, this, configResponse.data.catJson.catVersion, catJson);
            } else {
                // The categories are up to date or catJson is absent, so the splash routes onward
                // at once.
                moveToNext();
            }
        } catch (Exception e) {
            // A failure here is only reported, and the splash does not route onward from this
            // method.
            AppUtils.sendErrorLog(this, String.valueOf(e.fillInStackTrace()), "Skip Update Data");
        }
    }

    public void moveToNext() {
        MessageUtils.log("TAG-SplashActivity", "moveToNext : ");

        // Routing runs one second (1000 ms) later on the main thread. The "from" extra marks a
        // notification launch; otherwise a launch URI or a stored pending deep link decides, with
        // the dashboard last.
        new Handler().postDelayed(
                new Runnable() {
                    public void run() {
                        String message01 = "=from=" + getIntent().hasExtra("from");
                        if (getIntent().hasExtra("from")) {
                            MessageUtils.log("TAG-SplashActivity", "moveToNext from Notification");
                            MessageUtils.log("TAG-SplashActivity", "=====================================> : Notification Url : <===================================== " + new AppPreferences(SplashActivity.this).getVersion53());
                            // The click is logged with the notification-master endpoint stored by
                            // saveConfigData.
                            AppUtils.sendNotificationClickLog(SplashActivity.this, getIntent().getStringExtra("title"), new AppPreferences(SplashActivity.this).getVersion53(), getIntent().getStringExtra("message"),
                                    getIntent().getStringExtra("activity_code"), getIntent().getStringExtra("image"),
                                    getIntent().getStringExtra("tmp_id"), getIntent().getStringExtra("notification_type"));

                            Intent i01 = null;
                            MessageUtils.log("TAG-SplashActivity", "dataaaaa : " + "===== : " + getIntent().hasExtra("notification") + " : ========= :");
                            String status = "";
                            String activity_code = "";
                            String cat_name = "";
                            String sub_cat_id = "";
                            String cat_id = "";
                            String product_id = "";
                            String coupon_code = "";

                            // Each payload field stays "" unless its extra is present, so a
                            // missing extra results in the empty-string branches below.
                            if (getIntent().hasExtra("Status")) {
                                status = getIntent().getStringExtra("Status");
                                MessageUtils.log("TAG-SplashActivity", "Payload Status : " + status);
                            }

                            if (getIntent().hasExtra("activity_code")) {
                                activity_code = getIntent().getStringExtra("activity_code");
                                MessageUtils.log("TAG-SplashActivity", "Payload activity_code : " + activity_code);
                            }

                            if (getIntent().hasExtra("product_name")) {
                                cat_name = getIntent().getStringExtra("product_name");
                                MessageUtils.log("TAG-SplashActivity", "Payload cat_name : " + cat_name);
                            }

                            if (getIntent().hasExtra("catId")) {
                                cat_id = getIntent().getStringExtra("catId");
                                MessageUtils.log("TAG-SplashActivity", "Payload cat_id : " + cat_id);
                            }

                            if (getIntent().hasExtra("product_sub_cid")) {
                                sub_cat_id = getIntent().getStringExtra("product_sub_cid");
                                MessageUtils.log("TAG-SplashActivity", "Payload sub_cat_id : " + sub_cat_id);
                            }

                            if (getIntent().hasExtra("product_id")) {
                                product_id = getIntent().getStringExtra("product_id");
                                MessageUtils.log("TAG-SplashActivity", "Payload product_id : " + product_id);
                            }

                            if (getIntent().hasExtra("coupon_code")) {
                                coupon_code = getIntent().getStringExtra("coupon_code");
                                MessageUtils.log("TAG-SplashActivity", "Payload coupon_code : " + coupon_code);
                            }

                            MessageUtils.log("TAG-SplashActivity", "dataaaaa : " + "===== : " + getIntent().hasExtra("notification") + " : ========= :");
                            String message01a = "=notification=" + getIntent().hasExtra("notification");
                            String message01c = "=actcode=" + activity_code;

                            // The activity_code picks the target screen. Any code not listed,
                            // including an empty one, opens the dashboard.
                            if (activity_code.equals("PRNT_MCMC_001")) {
                                i01 = new Intent(getApplicationContext(), MobileCase_MainActivity.class);
                                i01.putExtra("catId", "" + cat_id);
                            } else if (activity_code.equals("PRNT_LMUG_005")) {
                                i01 = new Intent(getApplicationContext(), LandingMugMainActivity.class);
                                i01.putExtra("catId", "" + cat_id);
                            } else if (activity_code.equals("PRNT_L4DMC_002")) {
                                i01 = new Intent(getApplicationContext(), Landing4DMobileCaseActivity.class);
                                i01.putExtra("catId", "" + cat_id);
                            } else if (activity_code.equals("PRNT_LIPL_003")) {
                                i01 = new Intent(getApplicationContext(), LandingIPLActivity.class);
                                i01.putExtra("catId", "" + cat_id);
                                i01.putExtra("cat_name", "" + cat_name);
                            } else if (activity_code.equals("PRNT_COMMING_SOON")) {
                                i01 = new Intent(getApplicationContext(), CommingSoonActivity.class);
                                i01.putExtra("catId", "" + cat_id);
                                i01.putExtra("cat_name", "" + cat_name);
                            } else if (activity_code.equals("PRNT_PRLST_002")) {
                                i01 = new Intent(getApplicationContext(), ProductComboListActivity.class);
                                i01.putExtra("product_name", cat_name);
                                i01.putExtra("product_sub_cid", "" + sub_cat_id);
                                i01.putExtra("catId", "" + cat_id);
                                i01.putExtra("Status", "2");
                            } else if (activity_code.equals("PRNT_D001")) {
                                // This code relaunches the splash itself.
                                i01 = new Intent(getApplicationContext(), SplashActivity.class);
                            } else if (activity_code.equals("PRNT_PRDELS_001")) {
                                // Product details need a non-empty product_id; without one the
                                // dashboard opens.
                                if (product_id != null && !product_id.equals("")) {
                                    i01 = new Intent(getApplicationContext(), ProductDetailsActivity.class);
                                    i01.putExtra("product_id", "" + product_id);
                                    i01.putExtra("cat_id", "" + cat_id);
                                    i01.putExtra("sub_cat_id", "" + sub_cat_id);
                                    i01.putExtra("pos", 0);
                                } else {
                                    i01 = new Intent(activity, DashboardActivity.class);
                                }
                            } else if (activity_code.equals("PRNT_COUPONLIST_01")) {
                                i01 = new Intent(getApplicationContext(), CouponListActivity.class);
                            } else if (activity_code.equals("PRNT_WISHLIST_01")) {
                                // The wishlist and the cart open only for a logged-in user;
                                // otherwise the dashboard opens.
                                if (sessionStore.isLoggedIn()) {
                                    i01 = new Intent(getApplicationContext(), WishlistActivity.class);
                                } else {
                                    i01 = new Intent(activity, DashboardActivity.class);
                                }
                            } else if (activity_code.equals("PRNT_CART_01")) {
                                if (sessionStore.isLoggedIn()) {
                                    i01 = new Intent(getApplicationContext(), CartActivity.class);
                                    i01.putExtra("coupon_code", "" + coupon_code);
                                } else {
                                    i01 = new Intent(activity, DashboardActivity.class);
                                }
                            } else if (activity_code.equals("PRNT_CUSTOM_MGC_001")) {
                                i01 = new Intent(SplashActivity.this, ActivityMaskableGlassCover.class);
                                i01.putExtra("subcatId", "" + sub_cat_id);
                                i01.putExtra("catId", "" + cat_id);
                                i01.putExtra("video_url", "");
                            } else if (activity_code.equals("PRNT_PRLST_001")) {
                                i01 = new Intent(getApplicationContext(), ProductListActivity.class);
                                i01.putExtra("product_name", cat_name);
                                i01.putExtra("product_sub_cid", "" + sub_cat_id);
                                i01.putExtra("catId", "" + cat_id);
                                i01.putExtra("Status", "2");
                            } else {
                                i01 = new Intent(activity, DashboardActivity.class);
                            }
                            // Every notification target gets the launcher category and the
                            // new-task, clear-top and launch-adjacent flags. The splash finishes
                            // after starting it.
                            i01.addCategory(Intent.CATEGORY_LAUNCHER);
                            i01.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_LAUNCH_ADJACENT);
                            startActivity(i01);
                            finish();
                        } else {
                            Uri appLinkData = getIntent().getData();
                            // The text before the first "?" of the launch URI is handed to
                            // handleDeepLink and the deep-link flag is set. This screen is not
                            // finished on this branch.
                            if (appLinkData != null && appLinkData.isHierarchical()) {
                                String message02 = "appLinkData-data-------: " + appLinkData.toString();
                                String[] datasp = appLinkData.toString().split("\\?");
                                String message03 = "=length=" + datasp.length;
                                String message04 = "=0=" + datasp[0];
                                String message05 = "=1=" + (datasp.length > 1 ? datasp[1] : "");
                                AppUtils.handleDeepLink(datasp[0].toString().trim(), activity);
                                sessionStore.setDeeplinkData(true);
                            } else {
                                // An empty pending link opens the dashboard. Otherwise the link
                                // stored during the update path is handled. It is cleared only
                                // when the countdown finishes without the version60 flag.
                                if (sessionStore.getVersion55().equals("")) {
                                    MessageUtils.log("TAG-SplashActivity", "moveToNext from splash");
                                    Intent i = new Intent(activity, DashboardActivity.class);
                                    startActivity(i);
                                    finish();
                                } else {
                                    AppUtils.handleDeepLink(sessionStore.getVersion55(), activity);
                                    sessionStore.setDeeplinkData(true);
                                }
                            }
                        }
                    }
                }, 1000);

    }

    private long getMillisLeft() {
        return millisLeft;
    }

    /**
     * Returns the stored value, so a caller can set and use it in one expression.
     */
    private long setMillisLeft(long millisLeft) {
        this.millisLeft = millisLeft;
        return millisLeft;
    }

    public final void resetTimer() {
        // 20 × 60 × 1000 = 1,200,000 ms, a fresh 20-minute window.
        millisLeft = 20 * 60 * 1000;
        updateTimerText();
    }

    public final void startTimer() {
        // endTime is recorded so that restoreTimerState can recompute the remaining time from the
        // wall clock after the screen stops.
        endTime = System.currentTimeMillis() + getMillisLeft();
        String message = "startTimer: " + millisLeft;
        // Counts down from the current remaining time and ticks once per second.
        new CountDownTimer(getMillisLeft(), 1000) {
            public void onFinish() {
                // While the version60 flag is set, one more 20-minute round starts and the flag is
                // cleared, so each setting of the flag buys one extra round.
                if (sessionStore.isVersion60()) {
                    sessionStore.setVersion60(false);
                    refreshTimerText();
                    resetTimer();
                    startTimer();
                } else {
                    // With no extra round requested, the pending deep link is cleared, and
                    // moveToNext then falls back to the dashboard.
                    sessionStore.setVersion55("");
                }
            }

            public void onTick(long millisUntilFinished) {
                // Each tick stores the remaining time so that onStop saves an up-to-date value.
                setMillisLeft(millisUntilFinished);
                String message = "startTimer: " + getMillisLeft();
                refreshTimerText();
            }
        }.start();
    }

    private void refreshTimerText() {
        updateTimerText();
    }

    public final void updateTimerText() {
        // Splits the remaining time into whole minutes and seconds: 75,500 ms is 75 s, which is 1
        // min and 15 s, formatted as "01:15". 1,200,000 ms gives "20:00".
        int minutes = (int) (millisLeft / 1000) / 60;
        int seconds = (int) (millisLeft / 1000) % 60;

        String str = "==" + String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Written to the same "prefs" file that timerPrefs reads; apply saves the values
        // asynchronously.
        SharedPreferences.Editor editor = getSharedPreferences("prefs", MODE_PRIVATE).edit();
        editor.putLong("millisLeft", millisLeft);
        editor.putBoolean("timerRunning", timerRunning);
        editor.putLong("endTime", endTime);
        editor.apply();
    }

    public final void restoreTimerState() {

        millisLeft = timerPrefs.getLong("millisLeft", 20 * 60 * 1000);
        timerRunning = timerPrefs.getBoolean("timerRunning", false);
        endTime = timerPrefs.getLong("endTime", 0);
        // The remaining time is derived from the saved end time; an end time five minutes ahead
        // gives about 300,000 ms. With no saved end time (default 0), or one already passed, the
        // value is zero or negative.
        millisLeft =  endTime - System.currentTimeMillis();
        String message1 = "onStart3: "+millisLeft;
        // A zero or negative duration makes CountDownTimer finish at once, which goes straight to
        // onFinish and either a fresh round or clearing the pending link.
        startTimer();
        updateTimerText();
    }
}
