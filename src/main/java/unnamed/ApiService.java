package unnamed;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * The shop server's endpoints. Each call posts a JSON body to the path that the config names for
 * it (relative to the client's base URL) and reads the reply as the caller's model.
 */
public interface ApiService {

    @POST
    Call<RemoteConfigResponse> postConfigData(@Url String path, @Body JsonObject body);

    @POST
    Call<RemoteConfigResponse> postData(@Url String path, @Body JsonObject body);

    @POST
    Call<ProductListResponse> getOfferList(@Url String path, @Body JsonObject body);

    /** The category tree, or what changed in it since the version the body names. */
    @POST
    Call<CategoryListResponse> getCategoryList(@Url String url, @Body JsonObject body);

    /** Logs and registrations whose answer the app does not read (click, error, notification logs; push tokens). */
    @POST
    Call<JsonObject> sendLog(@Url String url, @Body JsonObject body);

    /** Saves the user's profile; the reply holds the user as stored. */
    @POST
    Call<ProfileResponse> updateProfile(@Url String url, @Body JsonObject body);

    /** Logs in or registers (mobile after OTP, or a social account); the reply holds the user. */
    @POST
    Call<ProfileResponse> loginUser(@Url String url, @Body JsonObject body);

    /** Sends (or resends) an OTP to the mobile; the reply holds the code and the resend delay. */
    @POST
    Call<OtpResponse> requestOtp(@Url String url, @Body JsonObject body);

    @POST
    Call<AddressListResponse> getAddressList(@Url String url, @Body JsonObject body);

    /** Adds an address, or updates the one whose id the body names. */
    @POST
    Call<AddressResponse> saveAddress(@Url String url, @Body JsonObject body);

    /** Makes the address the user's selected (default) one. */
    @POST
    Call<ApiResponse> updateAddressStatus(@Url String url, @Body JsonObject body);

    @POST
    Call<ApiResponse> deleteAddress(@Url String url, @Body JsonObject body);

    @POST
    Call<WalletResponse> fetchWalletHistory(@Url String url, @Body JsonObject body);

    /**
     * The cart and wishlist (link cart-wishlist-new_v8-test). The body's status says what to do:
     * "7" load the cart, "8" / "9" raise or lower a line's qty, "0" remove a line, "2" move it to
     * the wishlist, "5" move a wishlist entry to the cart, "4" remove it from the wishlist.
     */
    @POST
    Call<CartResponse> updateCart(@Url String url, @Body JsonObject body);

    /** The wishlist (same link, status "6"). */
    @POST
    Call<WishlistResponse> getWishlist(@Url String url, @Body JsonObject body);

    /** Applies (status "0") or removes ("1") a coupon; the reply holds the cart's new totals. */
    @POST
    Call<CartResponse> checkCouponCode(@Url String url, @Body JsonObject body);

    /** Adds a gift voucher to the cart (status "0" after a share, or the voucher's own status) or removes it ("1"). */
    @POST
    Call<CartResponse> addShareCart(@Url String url, @Body JsonObject body);

    /** The gift vouchers the user can add. */
    @POST
    Call<GiftVoucherResponse> getGiftVouchers(@Url String url, @Body JsonObject body);

    /** Places the order for the cart (unpaid until its status is updated, or cash on delivery). */
    @POST
    Call<OrderResponse> checkout(@Url String url, @Body JsonObject body);

    /** Records the payment's outcome for the order (payment_status true or false). */
    @POST
    Call<ApiResponse> placeOrder(@Url String url, @Body JsonObject body);

    /** Paytm's order parameters and checksum for an order (form fields). */
    @FormUrlEncoded
    @POST
    Call<PaymentParams> getPaytmChecksum(@Url String url, @Field("orders_id") String ordersId, @Field("users_id") String usersId,
            @Field("amount") String amount, @Field("mode") String mode);

    @POST
    Call<OrderListResponse> getOrderList(@Url String url, @Body JsonObject body);

    @POST
    Call<ApiResponse> cancelOrder(@Url String url, @Body JsonObject body);

    /** The address of an order's invoice PDF. */
    @POST
    Call<InvoiceResponse> getInvoice(@Url String url, @Body JsonObject body);

    /** All coupons; the app judges which apply to the cart. */
    @POST
    Call<CouponListResponse> getCouponList(@Url String url);

    /** A block of a category's products (product-list-new, block_id) or a keyword's products (prntshoppings-search-keywords). */
    @POST
    Call<ProductListResponse> postProducts(@Url String url, @Body JsonObject body);

    /** One product with its images, options and details (product-details-new). */
    @POST
    Call<ProductResponse> postProductDetails(@Url String url, @Body JsonObject body);

    /** Adds a product to the cart or wishlist, removes it from the wishlist or moves it to the cart (cart-wishlist-new_v8-test, status 1/3/4/5). */
    @POST
    Call<ApiResponse2> cartWishlist(@Url String url, @Body JsonObject body);

    /** Counts a view of a product (product-view-count-prntshoppings). */
    @POST
    Call<ViewCountResponse> postViewCount(@Url String url, @Body JsonObject body);

    /** A product's ratings and reviews (prntshoppingrat-review-rating-list). */
    @POST
    Call<ReviewResponse> postReviewRating(@Url String url, @Body JsonObject body);

    /** A landing screen's banners, keywords and product rows (landing-product-list-shoppingsprnt). */
    @POST
    Call<LandingResponse> postLandingData(@Url String url, @Body JsonObject body);

    /** The coming-soon banners (coming-soon-banner-prntshopping); no body. */
    @POST
    Call<ComingSoonResponse> getBanner(@Url String url);

    /** Claims the wallet reward of a scanned QR code (qr-scaner: users_id, scan_result); the message is HTML. */
    @POST
    Call<ApiResponse> postScanResult(@Url String url, @Body JsonObject body);
}
