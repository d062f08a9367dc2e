/*
 * Static helpers send app analytics events to Firebase Analytics and, in the last four methods, to
 * the Facebook app events logger. Every method stands alone: it fetches the analytics client for
 * the given context, fills a fresh Bundle with string or number parameters and logs one event. No
 * state is kept between calls, so they may be called in any order. Most of the custom Firebase
 * events also repeat their own event name as an event_name parameter.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.json.JSONArray;

public class AnalyticsEvents {

    /**
     * Logs the dashboard opening; the name given to logEvent is also copied into the event_name
     * parameter, so it shows up among the event's parameters.
     */
    public static void logOpenDashboard(Context context) {
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);

        Bundle bundle = new Bundle();
        bundle.putString("type", "Open");
        bundle.putString("event_name", "Open_Dummy_Data_Dashboard");
        mFirebaseAnalytics.logEvent("Open_Dummy_Data_Dashboard", bundle);
    }

    /**
     * Counterpart of logOpenDashboard, with the type Close and its own event name.
     */
    public static void logCloseDashboard(Context context) {
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);

        Bundle bundle = new Bundle();
        bundle.putString("type", "Close");
        bundle.putString("event_name", "Close_Dummy_Data_Dashboard");
        mFirebaseAnalytics.logEvent("Close_Dummy_Data_Dashboard", bundle);
    }

    /**
     * Works like logOpenDashboard, but the type and event name mark the no-network variant of the
     * dashboard.
     */
    public static void logOpenNoNetwork(Context context) {
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);

        Bundle bundle = new Bundle();
        bundle.putString("type", "Open_No_Network");
        bundle.putString("event_name", "Open_Dummy_Network_Dashboard");
        mFirebaseAnalytics.logEvent("Open_Dummy_Network_Dashboard", bundle);
    }

    /**
     * Closing counterpart of logOpenNoNetwork, built the same way.
     */
    public static void logCloseNoNetwork(Context context) {
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);

        Bundle bundle = new Bundle();
        bundle.putString("type", "Close_No_Network");
        bundle.putString("event_name", "Close_Dummy_Network_Dashboard");
        mFirebaseAnalytics.logEvent("Close_Dummy_Network_Dashboard", bundle);
    }

    public static void logWhatsAppOpen(Context context, String isOpen) {
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);

        Bundle bundle = new Bundle();
        // The string concatenation turns a null isOpen into the four-letter text null, so the
        // is_open parameter is always present.
        bundle.putString("is_open", isOpen + "");
        bundle.putString("event_name", "Whats_app_open");
        mFirebaseAnalytics.logEvent("Whats_app_open", bundle);
    }

    /**
     * Records which dashboard item was clicked: click_type, id and navigation go unchanged into
     * the type, item_id and block_name parameters.
     */
    public static void logDashboardClick(Context context, String click_type, String id, String navigation) {
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);

        Bundle bundle = new Bundle();
        bundle.putString("type", click_type);
        bundle.putString("item_id", id);
        bundle.putString("block_name", navigation);
        bundle.putString("event_name", "Dashboard_Click");
        mFirebaseAnalytics.logEvent("Dashboard_Click", bundle);
    }

    /**
     * Uses Firebase's predefined app-open event rather than a custom name and tags the content
     * type as the splash screen.
     */
    public static void logSplashOpen(Context context) {
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);

        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "SplashScreen");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.APP_OPEN, bundle);
    }


    /**
     * Logs a screen_view event, with the screen name carried in the content-type parameter.
     */
    public static void logScreenView(Context context, String screenName) {
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);

        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, screenName);
        mFirebaseAnalytics.logEvent("screen_view", bundle);
    }

    /**
     * Log a custom event.
     *
     * @param context     The context
     * @param eventType   The custom event name
     * @param eventKey    The key name
     * @param eventValues The event value parameter
     */
    public static void logCustomEvent(Context context, String eventType, String eventKey, String eventValues) {
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        // Only this one key and value pair is sent with the event named by eventType.
        bundle.putString(eventKey, eventValues);
        mFirebaseAnalytics.logEvent(eventType, bundle);
    }

    /**
     * Log the Add to Cart event.
     *
     * @param context The context
     * @param value   The default value parameter
     */
    public static void logAddToCart(Context context, double value) {
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        bundle.putString("currency", "");
        // The amount is stored as a double under value, and no item details are attached.
        bundle.putDouble("value", value);
        mFirebaseAnalytics.logEvent("add_to_cart", bundle);
    }

    /**
     * Log the Add to Wishlist event.
     *
     * @param context   The context
     * @param users_id  The user id
     * @param productID The product id
     * @param comment   The quantity
     */
    public static void logAddToWishlist(Context context, String users_id, String productID, String comment) {
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        bundle.putString("users_id", users_id);
        bundle.putString("product_id", productID);
        // The comment argument is sent under the qty key, so callers pass the quantity there, as
        // the Javadoc says.
        bundle.putString("qty", comment);
        mFirebaseAnalytics.logEvent("add_to_wishlist", bundle);
    }

    /**
     * Log the Purchase event.
     *
     * @param context       The context
     * @param shippingPrice The shipping price
     * @param totalDiscount The value logged under an empty key
     * @param number        The transaction id
     * @param getTotal      The numeric value
     * @param className     The affiliation
     */
    public static void logPurchase(Context context, String className, double shippingPrice, double totalDiscount, String number, double getTotal) {
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        // Maps className to affiliation and number to transaction_id; shipping and the total are
        // stored as doubles under their purchase keys.
        bundle.putString("affiliation", className);
        bundle.putString("coupon", "");
        bundle.putString("currency", "");
        bundle.putDouble("shipping", shippingPrice);
        bundle.putDouble("", totalDiscount);
        bundle.putString("transaction_id", number);
        bundle.putDouble("value", getTotal);
        // Uses Firebase's predefined purchase event name instead of a custom one.
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.PURCHASE, bundle);
    }


    /**
     *
     * @param context       The context
     * @param addPInfo     Whether adding the payment info succeeded
     */
    public static void logFbAddPaymentInfo(Context context, boolean addPInfo) {
        // A new Facebook logger is created on each call rather than kept.
        AppEventsLogger logger = AppEventsLogger.newLogger(context);
        Bundle params = new Bundle();
        // The boolean is encoded as the integer 1 for true and 0 for false.
        params.putInt("fb_success", addPInfo ? 1 : 0);
        logger.logEvent("fb_mobile_add_payment_info", params);
    }

    /**
     *
     * @param context       The context
     * @param mProduct     The product
     * @param price     The value, parsed as a number
     * @param title      The content id
     */
    public static void logFbAddToCart(Context context, Product mProduct, String title, String price) {
        AppEventsLogger logger = AppEventsLogger.newLogger(context);
        // The product is wrapped in a one-element JSON array, and the array's string form becomes
        // fb_content.
        JSONArray jsArray = new JSONArray();
        jsArray.put(mProduct);
        Bundle params = new Bundle();
        params.putString("fb_content", jsArray.toString());
        params.putString("fb_content_id", title);
        params.putString("fb_content_type", "photo");
        params.putString("fb_currency", "");
        // Throws NumberFormatException when price is not a number and NullPointerException when it
        // is null, before anything is logged; for example "12.50" yields 12.5, which is passed as
        // the event's value to sum.
        double wholesale = Double.parseDouble(price);
        logger.logEvent("fb_mobile_add_to_cart", wholesale, params);
    }

    /**
     *
     * @param context       The context
     * @param mProduct     The wishlist item
     * @param price     The value, parsed as a number
     * @param title      The content id
     */
    public static void logFbAddToCartWithSku(Context context, WishlistItem mProduct, String title, String price) {
        AppEventsLogger logger = AppEventsLogger.newLogger(context);
        JSONArray jsArray = new JSONArray();
        // Same as logFbAddToCart, but the array holds a WishlistItem; the event is still logged
        // under the add-to-cart name.
        jsArray.put(mProduct);
        Bundle params = new Bundle();
        params.putString("fb_content", jsArray.toString());
        params.putString("fb_content_id", title);
        params.putString("fb_content_type", "photo");
        params.putString("fb_currency", "");
        double wholesale = Double.parseDouble(price);
        logger.logEvent("fb_mobile_add_to_cart", wholesale, params);
    }

    /**
     * Same parameter layout as logFbAddToCart, but logged as the add-to-wishlist event; a
     * non-numeric price also throws here before anything is logged.
     */
    public static void logFbAddToWishlist(Context context, Product mProduct, String title, String price) {
        AppEventsLogger logger = AppEventsLogger.newLogger(context);
        JSONArray jsArray = new JSONArray();
        jsArray.put(mProduct);
        Bundle params = new Bundle();
        params.putString("fb_content", jsArray.toString());
        params.putString("fb_content_id", title);
        params.putString("fb_content_type", "photo");
        params.putString("fb_currency", "");
        double wholesale = Double.parseDouble(price);
        logger.logEvent("fb_mobile_add_to_wishlist", wholesale, params);
    }
}
