package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.ArrayList;

/** State the screens share while the app runs. */
public class AppState {

    /** Category ids whose products can be paid cash on delivery, and their COD charges (from the config's CLB block). */
    public static ArrayList<String> codCategoryIds = new ArrayList<>();
    public static ArrayList<CodCategory> codCategories = new ArrayList<>();

    /** Set when the dashboard could not load (no network); it reloads on the next resume. */
    public static boolean reloadRequired = false;
    public static boolean refreshPending = false;
    public static boolean reverseLayout = false;
    public static int selectedPosition = 0;
    /** The product a list handed on to the next screen. */
    public static Product selectedProduct;

    /** The product the details screen shows, or the one being customised (kept so the full-screen images, a return to details and the order screen reuse it). */
    public static Product currentProduct;
    /** The last product list page less its first item; the details screen shows them as related products. */
    public static ArrayList<Product> relatedProducts = new ArrayList<>();
    /** False while a product list shows one keyword's products, which come in one page. */
    public static boolean loadMoreEnabled = true;
    public static String selectedKeywordId = "";

    /**
     * What to do once the login started from a product is done: pendingAction 0 nothing, 1 add to
     * cart, 2 add to wishlist; the product, quantity, category, subcategory and options.
     */
    public static int pendingAction = 0;
    public static String pendingProductId = "";
    public static String pendingQty = "";
    public static String pendingCatId = "";
    public static String pendingSubcatId = "";
    public static String extraParams = "";

    /** The product whose cover is being customised from the details screen. */
    public static String customizeProductId = "";
    /** The title of the option group last shown (e.g. "Size"), and the chosen variant. */
    public static String selectedTitle = "";
    public static String selectedVariant = "";

    /**
     * The cart as the server last sent it: the cart screen loads and changes it, checkout pays for
     * it, the coupon list judges coupons by its products. Null while the cart is empty.
     */
    public static CartResponse cartResponse;
    /** The last share-cart reply (a gift voucher added to or removed from the cart). */
    public static CartResponse shareCart;
    /** The coupon applied to the cart, none when null. */
    public static CartResponse.Coupon appliedCoupon;
    /** The delivery date of the cart's last line. */
    public static String deliveryDate;
    /** The order being paid for, or whose details are shown; and its payment id. */
    public static String orderId;
    public static String paymentId;
    /** The user's orders as the order list last loaded them; details and tracking read them by position. */
    public static ArrayList<OrderSummary> orderList = new ArrayList<>();

    /** True when every one of the permissions is granted. */
    public static boolean hasPermissions(Context context, String[] permissions) {
        if (context != null && permissions != null) {
            for (String permission : permissions) {
                if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /** The social account being registered (full_name, email, social_media_id, social_media_type). */
    public static com.google.gson.JsonObject requestParams;
    /** Install-referrer data sent with a registration; empty when the install came from no campaign. */
    public static String referralCode = "";
    public static String utmSource = "", utmMedium = "", utmCampaign = "", utmTerm = "", utmContent = "";
    public static String signupSource = "", signupMedium = "", signupTerm = "", signupContent = "",
            signupCampaign = "", signupReferrer = "";

    /** The pincode check's data for the address being edited, sent with it as ithink_address_json. */
    public static com.google.gson.JsonObject addressJson;
    /** The address the list handed to the edit screen. */
    public static String selectedAddressId;
    public static AddressItem selectedAddress;

    /** Told when the user picks an address of the list. */
    public interface OnAddressActionListener {
        void onAddressSelected(int position, String id);
    }

    public static boolean isValidEmail(String email) {
        return email != null && android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /** True when the field holds an Indian mobile number: ten digits, the first 6 to 9. */
    public static boolean isValid(android.widget.EditText field) {
        return field.getText().toString().trim().matches("[6-9][0-9]{9}");
    }

    /** Gives every text of a freshly inflated row the app's sans-serif face, keeping its bold or italic style. */
    public static void styleView(android.view.View view) {
        if (view instanceof android.widget.TextView) {
            android.widget.TextView text = (android.widget.TextView) view;
            int style = text.getTypeface() != null ? text.getTypeface().getStyle() : android.graphics.Typeface.NORMAL;
            text.setTypeface(android.graphics.Typeface.create(android.graphics.Typeface.SANS_SERIF, style));
        } else if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                styleView(group.getChildAt(i));
            }
        }
    }

    /** The coming-soon banners as last fetched; the coming-soon screen fetches them only while this is empty. */
    public static ArrayList<RemoteImage> comingSoonList = new ArrayList<>();
    /** Set to ask the custom order screen to refresh its shown prices when it comes back to the front. */
    public static int resumeFlag = 0;
}
