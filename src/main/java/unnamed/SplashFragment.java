/*
 * Runs the splash screen: shimmering placeholder blocks stay up while the remote config is
 * requested, and the answer decides the next screen. onCreateView resets stored data on a first
 * run and, when online, calls fetchConfig, whose callback stores the response and passes it to
 * handleConfigResponse. That method flattens the base-URL entries into a link map and a domain map
 * and writes them to AppPreferences through storeConfig. It then opens the maintenance screen,
 * shows the update dialog, or collects COD categories and either starts a category fetch or calls
 * openDashboard. The fields set in onCreateView are read by every later step.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.solririo.nameart.Activity.Maintenance;
import com.solririo.nameart.R;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashFragment extends Fragment {

    /**
     * Created in onCreateView. fetchConfig uses its own AppPreferences instance, while
     * handleConfigResponse, storeConfig and openDashboard use this one.
     */
    public AppPreferences prefs;
    public FragmentActivity activity;
    /**
     * A value of 1 selects the forced-update layout with a non-cancelable dialog; any other value
     * selects the normal layout with Update and Cancel. It is overwritten from the server's
     * forcefullyUpdate value before the dialog is shown.
     */
    public int updateType = 1;
    /**
     * Static, so it outlives this fragment. It is set true only when the config response reports
     * success, and false on an unsuccessful answer, an exception or a network failure.
     */
    public static boolean configLoaded;

    /**
     * Kept so the click handlers can dismiss the dialog built by showUpdateDialog.
     */
    public AlertDialog dialog;
    public FragmentNoDataBinding binding;

    /**
     * Copies config values into preferences and does nothing if either map is null. Keys are link
     * names from the config's base-URL list; a key absent from a map reads as null.
     */
    public static void storeConfig(HashMap<String, String> mMap, HashMap<String, String> mDomainUrlMap, AppPreferences prefs) {
        if (mMap != null && mDomainUrlMap != null) {
            prefs.setDynamicbannerListurl(mMap.get("dynamicbanner_listurl"));
            prefs.setClbPrintSetting(mMap.get("CLB_Printwiz"));

            prefs.setBannerList(mMap.get("banner_list"));
            prefs.setCategoryList(mMap.get("category_list"));

            prefs.setProductImage(mMap.get("product_image"));
            prefs.setComingSoonBanner(mMap.get("coming_soon_banner"));
            prefs.setGiftVoucher(mMap.get("gift_voucher"));
            prefs.setCustomOrderImage(mMap.get("custom_order_image"));
            prefs.setDomain(mMap.get("domain"));
            prefs.setDomainTest(mMap.get("test_domain"));
            prefs.setRatingImages(mMap.get("rating_images"));
            prefs.setBaseUrlImages(mMap.get("base_url_images"));
            prefs.setDynamicviewUrlImages(mMap.get("dynamicbanner_listurl"));
            prefs.setVideoBaseUrl(mMap.get("video_base_url"));
            prefs.setDialogImageBaseUrl(mMap.get("dash_dialogue_offerimg"));
            prefs.setContactNo(mMap.get("contact_no"));
            prefs.setRozarPayTest(mMap.get("razorpay_test_key"));
            prefs.setRozarPayLive(mMap.get("razorpay_live_key"));
            prefs.setContactEmail(mMap.get("contact_us_email"));
            prefs.setCustomizeFont(mMap.get("customized_font_list"));
            prefs.setVersion44(mMap.get("4d_namecase_fontlist"));
            prefs.setScratchCardImage(mMap.get("scratch_card_img"));
            // From here most values join the domain map's entry and the link map's entry for the
            // same key, so domain "D" and link "L" give "DL". If either entry is missing, Java
            // concatenation puts the text "null" in its place.
            prefs.setVersion1(mDomainUrlMap.get("search-prntshoppings") + mMap.get("search-prntshoppings"));
            prefs.setVersion2(mDomainUrlMap.get("prntshoppings-search-keywords") + mMap.get("prntshoppings-search-keywords"));
            prefs.setVersion3(mDomainUrlMap.get("fcm-token-update-prntshoppings") + mMap.get("fcm-token-update-prntshoppings"));
            prefs.setVersion4(mDomainUrlMap.get("login-new-data_v8-test") + mMap.get("login-new-data_v8-test"));
            prefs.setVersion5(mDomainUrlMap.get("prnt-check-users-new") + mMap.get("prnt-check-users-new"));
            prefs.setVersion6(mDomainUrlMap.get("otp-send-resend-new-prnt") + mMap.get("otp-send-resend-new-prnt"));
            prefs.setVersion7(mDomainUrlMap.get("user-unregister-token-shoppingsprnt") + mMap.get("user-unregister-token-shoppingsprnt"));
            prefs.setVersion8(mDomainUrlMap.get("product-list-new") + mMap.get("product-list-new"));
            prefs.setVersion9(mDomainUrlMap.get("product-details-new") + mMap.get("product-details-new"));
            prefs.setVersion10(mDomainUrlMap.get("landing-product-list-shoppingsprnt") + mMap.get("landing-product-list-shoppingsprnt"));
            prefs.setVersion11(mDomainUrlMap.get("cart-wishlist-new_v8-test") + mMap.get("cart-wishlist-new_v8-test"));
            prefs.setVersion12(mDomainUrlMap.get("shoppingsprnt-qty-add_v8") + mMap.get("shoppingsprnt-qty-add_v8"));
            prefs.setVersion13(mDomainUrlMap.get("add-rating-prntshoppingrat") + mMap.get("add-rating-prntshoppingrat"));
            prefs.setVersion14(mDomainUrlMap.get("prntshoppingrat-review-rating-list") + mMap.get("prntshoppingrat-review-rating-list"));
            prefs.setVersion15(mDomainUrlMap.get("rating-like-dislike-prntshoppingrat") + mMap.get("rating-like-dislike-prntshoppingrat"));
            prefs.setVersion16(mDomainUrlMap.get("address-shoppingprnt") + mMap.get("address-shoppingprnt"));
            prefs.setVersion17(mDomainUrlMap.get("prntshopping-address-list") + mMap.get("prntshopping-address-list"));
            prefs.setVersion18(mDomainUrlMap.get("address-status-shoppingprnt") + mMap.get("address-status-shoppingprnt"));
            prefs.setVersion19(mDomainUrlMap.get("prntshopping-address-delete") + mMap.get("prntshopping-address-delete"));
            prefs.setVersion21(mDomainUrlMap.get("prntshopping-custom-order-place-test") + mMap.get("prntshopping-custom-order-place-test"));
            prefs.setVersion22(mDomainUrlMap.get("order-list-shoppingprnt") + mMap.get("order-list-shoppingprnt"));
            prefs.setVersion23(mDomainUrlMap.get("order-cancel-prntshopping") + mMap.get("order-cancel-prntshopping"));
            prefs.setVersion36(mDomainUrlMap.get("prntshopping-checkout-test") + mMap.get("prntshopping-checkout-test"));
            prefs.setVersion26(mDomainUrlMap.get("order-place-prntshopping-test") + mMap.get("order-place-prntshopping-test"));
            prefs.setVersion27(mDomainUrlMap.get("coming-soon-banner-prntshopping") + mMap.get("coming-soon-banner-prntshopping"));
            prefs.setVersion29(mDomainUrlMap.get("prntshopping-gift-voucher-test") + mMap.get("prntshopping-gift-voucher-test"));
            prefs.setVersion30(mDomainUrlMap.get("share-cart-prntshopping_v8-test") + mMap.get("share-cart-prntshopping_v8-test"));
            prefs.setVersion31(mDomainUrlMap.get("prntshopping-config-data") + mMap.get("prntshopping-config-data"));
            prefs.setVersion32(mDomainUrlMap.get("wallet-history-prntshopping-test") + mMap.get("wallet-history-prntshopping-test"));
            prefs.setVersion33(mDomainUrlMap.get("coupon-code-check-prntshoppings-test") + mMap.get("coupon-code-check-prntshoppings-test"));
            prefs.setVersion25(mDomainUrlMap.get("prntshopping-coupon-list_v8-test") + mMap.get("prntshopping-coupon-list_v8-test"));
            prefs.setVersion37(mDomainUrlMap.get("prntshoppings-update-profile") + mMap.get("prntshoppings-update-profile"));
            prefs.setVersion38(mDomainUrlMap.get("product-view-count-prntshoppings") + mMap.get("product-view-count-prntshoppings"));
            prefs.setVersion39(mDomainUrlMap.get("category-list-shoppingsprnt") + mMap.get("category-list-shoppingsprnt"));
            prefs.setVersion47(mDomainUrlMap.get("qr-scaner") + mMap.get("qr-scaner"));
            prefs.setVersion48(mDomainUrlMap.get("api-log-test") + mMap.get("api-log-test"));
            prefs.setVersion46(mDomainUrlMap.get("invoice") + mMap.get("invoice"));
            prefs.setVersion43(mDomainUrlMap.get("paytm") + mMap.get("paytm"));
            prefs.setVersion52(mDomainUrlMap.get("dashboard-log-click") + mMap.get("dashboard-log-click"));
            prefs.setVersion53(mDomainUrlMap.get("shoppingsprnt-notification-master") + mMap.get("shoppingsprnt-notification-master"));
            // These three payment settings take the link value alone, with no domain prefix.
            prefs.setVersion40(mMap.get("card_payment"));
            prefs.setVersion41(mMap.get("UPI_payment"));
            prefs.setVersion42(mMap.get("Netbanking_payment"));
            // The policy pages go back to domain plus link.
            prefs.setVersion49(mDomainUrlMap.get("privacyPolicy") + mMap.get("privacyPolicy"));
            prefs.setVersion50(mDomainUrlMap.get("termsAndConditions") + mMap.get("termsAndConditions"));
            prefs.setVersion51(mDomainUrlMap.get("refundAndCancellationPolicy") + mMap.get("refundAndCancellationPolicy"));

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_no_data, container, false);
        // Must be set before fetchConfig runs, because the config callback and openDashboard read
        // this field.
        prefs = new AppPreferences(getActivity().getApplicationContext());
        new AnalyticsTracker(getActivity());
        activity = getActivity();

        // The six placeholder blocks shimmer until openDashboard hides them and stops the shimmer.
        binding.blockView1.startShimmer();
        binding.blockView2.startShimmer();
        binding.blockView3.startShimmer();
        binding.blockView4.startShimmer();
        binding.blockView5.startShimmer();
        binding.blockView6.startShimmer();

        // placeholders are not clickable while loading
        binding.blockView1.setClickable(false);
        binding.blockView2.setClickable(false);
        binding.blockView3.setClickable(false);
        binding.blockView4.setClickable(false);
        binding.blockView5.setClickable(false);
        binding.blockView6.setClickable(false);

        // Only picks which analytics event to log; routing is decided below.
        if (AdHelper.isNetworkAvailable(getActivity())) {
            AnalyticsEvents.logCloseDashboard(getContext());
        } else {
            AnalyticsEvents.logCloseNoNetwork(getContext());
        }

        // Without a network nothing else is started, so the placeholders keep shimmering and no
        // config is requested.
        if (AdHelper.isNetworkAvailable(activity)) {
            // An empty stored version marks a state to reset. A logged-in user is logged out and
            // the version stays empty. Otherwise the version is set to "12.7" and the config
            // version, category version and dialog counter go back to 0, so the next request asks
            // for config version 0.
            if (prefs.getVersion().equals("")) {
                if (prefs.isLoggedIn()) {
                    prefs.setLoggedIn(false);
                    prefs.setUsersId("");
                    prefs.setUsername("");
                    prefs.setUserEmail("");
                    prefs.setMno("");
                    prefs.setFullAddress("");
                    prefs.setVersion("");
                } else {
                    prefs.setVersion("12.7");
                    prefs.setConfigVersionCode(0);
                    prefs.setCatVersionCode(0);
                    prefs.setDialogCounter(0);
                }
            }

            // Runs on every start with a network, whichever reset branch was taken above.
            fetchConfig();

        }
        return binding.getRoot();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    /**
     * Swaps the given fragment into flContainer and adds the change to the back stack, so Back
     * returns to this splash fragment.
     */
    public void replaceFragment(Fragment fragment) {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.replace(R.id.flContainer, fragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    /**
     * Builds the update dialog at 90% of the screen in each dimension; a 1080 by 2340 pixel screen
     * gives 972 by 2106. The casts to int drop any fraction.
     */
    public void showUpdateDialog(String url, String title) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dailog_update_app, null, false);
        dialog = new AlertDialog.Builder(activity, R.style.MinWidth).create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setView(view);

        double widthVal = (double) getResources().getDisplayMetrics().widthPixels;
        Double.isNaN(widthVal);
        double heightVal = (double) getResources().getDisplayMetrics().heightPixels;
        Double.isNaN(heightVal);
        int dialogWidth = (int) (widthVal * 0.9d);
        int dialogHeight = (int) (heightVal * 0.9d);
        dialog.getWindow().setLayout(dialogWidth, dialogHeight);

        LinearLayout llUpdateForcefully = view.findViewById(R.id.llUpdateForcefully);
        LinearLayout llUpdateNormal = view.findViewById(R.id.llUpdateNormal);
        TextView tvUpdate = view.findViewById(R.id.tvUpdate);
        TextView tvCancel = view.findViewById(R.id.tvCancel);
        // In the forced case the dialog cannot be cancelled, so neither Back nor a touch outside
        // closes it. The forced layout's click handler leads to the Play Store.
        if (updateType == 1) {
            MessageUtils.log("Tag-" + getClass().getSimpleName(), "Update Type -->" + updateType);
            dialog.setCancelable(false);
            llUpdateForcefully.setVisibility(View.VISIBLE);
            llUpdateNormal.setVisibility(View.GONE);
        } else {
            MessageUtils.log("Tag-" + getClass().getSimpleName(), "Update Type -->" + updateType);
            // In the normal case the dialog is cancelable, and cancelling it reaches the dashboard
            // through the cancel listener.
            llUpdateNormal.setVisibility(View.VISIBLE);
            llUpdateForcefully.setVisibility(View.GONE);
            dialog.setCancelable(true);
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Other keys are consumed so the dialog ignores them. Cancelling fires the
                    // cancel listener, so Back closes the dialog and opens the dashboard.
                    if (keyCode != KeyEvent.KEYCODE_BACK) {
                        return true;
                    }
                    dialog.cancel();
                    return true;
                }
            });
        }

        TextView tvMessage = view.findViewById(R.id.txt);
        // Html.fromHtml renders the bold, coloured phrase inside the fixed message.
        tvMessage.setText(Html.fromHtml("it's time to Upgrade to the " + "<b><font color='#162c41'>latest version</font></b>" + " of our application to get the best experience."));

        llUpdateForcefully.setOnClickListener(view1 -> {
            onUpdateForcefullyClick(view1);
        });

        tvUpdate.setOnClickListener(view12 -> {
            onUpdateNowClick(view12);
        });

        tvCancel.setOnClickListener(view13 -> {
            onCancelClick(view13);
        });

        // Runs on cancel only, not on dismiss, so the dismiss calls in the click handlers never
        // reach it.
        dialog.setOnCancelListener(dialog -> {
            onDialogCancel(dialog);
        });

        dialog.show();
    }

    /**
     * Dismissing does not fire the cancel listener, so this path opens only the Play Store and
     * never the dashboard.
     */
    private void onUpdateForcefullyClick(View view) {
        dialog.dismiss();
        openPlayStore();
    }

    /**
     * Opens this app's store page by package name through the market scheme. If no activity
     * handles that scheme, it falls back to the store's web page.
     */
    public final void openPlayStore() {
        try {
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
        }
    }

    /**
     * Compares dotted version strings part by part as integers. It returns negative, zero or
     * positive as a is older than, equal to or newer than b. A missing part counts as 0, so "12.7"
     * equals "12.7.0". "12.7" against "12.6.9" stops at the second part, where 7 > 6, and returns
     * positive. Only the whole string is trimmed, so a space inside a part makes parseInt throw.
     */
    public static int compareVersions(String a, String b) {
        String[] pa = a.trim().split("\\.");
        String[] pb = b.trim().split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            int va = i < pa.length ? Integer.parseInt(pa[i]) : 0;
            int vb = i < pb.length ? Integer.parseInt(pb[i]) : 0;
            if (va != vb) {
                return Integer.compare(va, vb);
            }
        }
        return 0;
    }

    /**
     * Same outcome as the forced button: the dialog is dismissed without a cancel, then the store
     * page opens.
     */
    private void onUpdateNowClick(View view) {
        dialog.dismiss();
        openPlayStore();
    }

    /**
     * Dismiss does not fire the cancel listener, so the dashboard is opened here directly.
     */
    private void onCancelClick(View view) {
        dialog.dismiss();
        openDashboard();
    }

    /**
     * Reached when Back cancels the normal dialog through the key listener, or through any other
     * cancel.
     */
    private void onDialogCancel(DialogInterface dialog) {
        openDashboard();
    }

    /**
     * Leaves the splash only when the internet flag in preferences is true and the saved dashboard
     * data is non-empty. Otherwise it returns silently and the placeholders keep shimmering. Any
     * exception is logged and swallowed.
     */
    public void openDashboard() {
        try {
            if (prefs.isInternet()) {
                if (prefs.getDashboardData() != null && prefs.getDashboardData().size() != 0) {

                    binding.blockView1.setVisibility(View.GONE);
                    binding.blockView2.setVisibility(View.GONE);
                    binding.blockView3.setVisibility(View.GONE);
                    binding.blockView4.setVisibility(View.GONE);
                    binding.blockView5.setVisibility(View.GONE);
                    binding.blockView6.setVisibility(View.GONE);

                    binding.blockView1.stopShimmer();
                    binding.blockView2.stopShimmer();
                    binding.blockView3.stopShimmer();
                    binding.blockView4.stopShimmer();
                    binding.blockView5.stopShimmer();
                    binding.blockView6.stopShimmer();

                    replaceFragment(new DashboardFragment());

                }
            }
        } catch (Exception e) {
            String message = "callDashBoard: e " + e.getMessage();
            MessageUtils.log("Tag-" + getClass().getSimpleName(), message);
        }
    }

    /**
     * Posts the device's ANDROID_ID and the stored config version to the config endpoint. The
     * request is enqueued, so its callback runs later, after onCreateView has returned.
     */
    public final void fetchConfig() {
        AppPreferences appPrefs = new AppPreferences(activity.getApplicationContext());
        ApiService apiService = RetrofitClient.getInstance().create(ApiService.class);

        String configVersionCode = String.valueOf(appPrefs.getConfigVersionCode());

        JsonObject params = new JsonObject();
        // Prefixing "" turns a null id into the text "null", so the property is always a string.
        params.addProperty("device_token", "" + Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID));
        params.addProperty("config_version_code", configVersionCode);

        apiService.postData("api/v1_14/config-data-newv5", params).enqueue(
                new Callback<RemoteConfigResponse>() {
                    @Override
                    public void onResponse(Call<RemoteConfigResponse> call, Response<RemoteConfigResponse> response) {
                        try {
                            // Retrofit gives a null body for a non-2xx response. Reading
                            // config.success then throws, and the outer catch sends the user to
                            // openDashboard.
                            RemoteConfigResponse config = response.body();
                            // On a successful answer the config and its version are stored first
                            // and the dialog counter is reset. The stored copy is then read back
                            // for handling.
                            if (config.success) {
                                configLoaded = true;
                                try {
                                    appPrefs.setCustomConfig(config);
                                    appPrefs.setConfigVersionCode(config.data.configVersion);
                                    appPrefs.setDialogCounter(0);
                                    handleConfigResponse(appPrefs.getCustomConfig());
                                } catch (Exception e) {
                                    MessageUtils.log("Splash", "Base URL Call JSON Error" + e.getMessage());
                                    e.printStackTrace();
                                    openDashboard();
                                }
                            } else {
                                configLoaded = false;
                                if (appPrefs.getCustomConfig() != null) {
                                    handleConfigResponse(appPrefs.getCustomConfig());
                                }
                                MessageUtils.log("Tag-" + getClass().getSimpleName(), "GetAllDashBoardBanner !success : " + config.message);
                            }
                        } catch (Exception e) {
                            configLoaded = false;
                            openDashboard();
                            e.printStackTrace();
                            MessageUtils.log("Tag-" + getClass().getSimpleName(), "GetAllDashBoardBanner catch : " + e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<RemoteConfigResponse> call, Throwable t) {
                        // A failed request falls back to whatever dashboard data is already
                        // stored; openDashboard does nothing if there is none.
                        configLoaded = false;
                        openDashboard();
                        t.printStackTrace();
                        MessageUtils.log("Tag-" + getClass().getSimpleName(), "GetAllDashBoardBanner onFailure : " + t.getMessage());
                    }
                }
        );
    }

    /**
     * Turns the config into stored settings and decides the next screen. The base-URL list is
     * flattened into two maps keyed by link name, one holding the link path and one the domain. A
     * repeated link name keeps the later entry.
     */
    public void handleConfigResponse(RemoteConfigResponse body) {
        RemoteConfigResponse config = body;
        final HashMap<String, String> mMap = new HashMap<>();
        final HashMap<String, String> mDomainUrlMap = new HashMap<>();

        for (int i = 0; i < config.getData().getBaseUrl().size(); i++) {
            mMap.put(config.getData().getBaseUrl().get(i).getLinkName(), config.getData().getBaseUrl().get(i).getLinks());
            mDomainUrlMap.put(config.getData().getBaseUrl().get(i).getLinkName(), config.getData().getBaseUrl().get(i).getDomain());
        }

        // Both maps are saved whole, and storeConfig also splits them into individual settings.
        prefs.setConfigBaseUrl(mMap);
        prefs.setConfigDomainUrl(mDomainUrlMap);

        storeConfig(mMap, mDomainUrlMap, prefs);

        // Maintenance mode starts the Maintenance activity and skips the version check, the COD
        // step and the dashboard.
        if (config.data.isMaintenance) {
            startActivity(new Intent(activity, Maintenance.class));
        } else {
            String forcefullyUpdate = config.data.appVersion.forcefullyUpdate;
            // A null value leaves updateType unchanged, 1 by default. A value such as "0" selects
            // the normal dialog, and a non-numeric value throws.
            if (forcefullyUpdate != null) {
                updateType = Integer.parseInt(forcefullyUpdate);
            }

            // Compare the app's own version with the live version
            String versionCode = config.data.appVersion.versionCode;
            // If the new VersionCode is Empty won't do any kind of update
            if (versionCode != null && !versionCode.equals("")) {

                // Get the app's new version code from the json we received
                String newVersionCode = config.data.appVersion.versionCode;
                // Version of this build
                String localVersionCode = "12.7";
                // Dashboard data is saved before the update check; openDashboard relies
                // on it being non-empty.
                prefs.setDashboardData((ArrayList) body.data.dashboardItem);
                // If the live version is newer, ask the user to update
                if (compareVersions(localVersionCode, newVersionCode) < 0) {
                    // Show Update Dialog box with the download link and text description
                    // coming from the server
                    MessageUtils.log("Tag-" + getClass().getSimpleName(), "NEED UPDATE");
                    // Versions compare part by part as integers, so "12.10" counts as newer
                    // than 12.7, and "13" is newer too. An unparsable string throws.
                    showUpdateDialog(config.data.appVersion.link, config.data.appVersion.titleMessage);
                } else {

                    // The local version is equal or newer here. The static COD lists are cleared
                    // first so a repeated config load does not append to the previous run's
                    // entries.
                    AppState.codCategoryIds.clear();
                    AppState.codCategories.clear();

                    // A block whose type is null throws here, because equals is called on it.
                    for (int i = 0; i < body.data.dashboardItem.size(); i++) {

                        // The COD items of every CLB block are collected together.
                        if (body.data.dashboardItem.get(i).mBlockType.equals("CLB")) {

                            ArrayList<ProductModel.ProductItem> dItems = new ArrayList<>();

                            // The block's item list is cast to product items without a check.
                            dItems = (ArrayList<ProductModel.ProductItem>) body.data.dashboardItem.get(i).mItem;

                            for (int j = 0; j < dItems.size(); j++) {

                                // Only COD items are kept. Their category id and charge must parse
                                // as integers or parseInt throws, and the caller's catch turns
                                // that into an openDashboard call. A null name is stored as the
                                // text "null".
                                if (dItems.get(j).mIsCodAvailable) {

                                    AppState.codCategoryIds.add(dItems.get(j).mCategoryId);
                                    AppState.codCategories.add(new CodCategory(Integer.parseInt(dItems.get(j).mCategoryId), Integer.parseInt(dItems.get(j).mCodCharge), dItems.get(j).mCatName + ""));

                                }
                            }

                            // Saved after each CLB block. Because the lists grow across blocks,
                            // the last write holds every block's entries.
                            prefs.setCodCategory(AppState.codCategoryIds);
                            prefs.setCodCharges(AppState.codCategories);

                        }

                    }

                    // The category request body is empty when the tracker's category count is 0,
                    // when the config has no category data, or when the internet flag is false.
                    // Only otherwise is the category data serialised with Gson.
                    JsonObject catParams;
                    AnalyticsTracker analyticsTracker = new AnalyticsTracker(activity);
                    if (analyticsTracker.getCategoryCount() == 0) {
                        catParams = new JsonObject();
                    } else if (config.data.catJson != null) {
                        if (prefs.isInternet()) {
                            Gson gson = new GsonBuilder().create();
                            catParams = gson.toJsonTree(config.data.catJson).getAsJsonObject();
                        } else {
                            catParams = new JsonObject();
                        }
                    } else {
                        catParams = new JsonObject();
                    }
                    // A category fetch starts only if the server's category version, parsed as an
                    // integer, is greater than the stored one. Server "5" against stored 3
                    // fetches, and after the first-run reset to 0 any positive version fetches.
                    // Otherwise the dashboard opens.
                    if (config.data.catJson != null && Integer.parseInt(config.data.catJson.catVersion) > prefs.getCatVersionCode()) {
                        // Clearing the flag makes openDashboard return without leaving the splash
                        // until the flag is set true again.
                        prefs.setInternet(false);
                        AppUtils.fetchCategoryList(prefs, activity, config.data.catJson.catVersion, catParams);
                    } else {
                        openDashboard();
                    }
                }
            }
        }

    }
}
