/*
 * Runs the shopping cart screen: it loads the cart from a remote service, shows items, gift
 * vouchers, coupon state, a cash-on-delivery charge and price totals, and sends cart changes
 * (remove, move to wishlist, quantity steps, coupon apply or remove, gift voucher add or remove)
 * back through Retrofit calls. The cart-changing calls copy the returned totals, offers, coupon
 * and wallet into the shared AppState.cartResponse and then redraw through updateCartView and
 * updateEmptyView. The screen is built in two steps: onCreate shows a placeholder layout, and
 * onResume swaps in the real binding after a short pause and runs init once per resumeState cycle.
 * The static fields bind, session, cartDatabase and instance are used by static helpers and
 * callbacks, so init must run before any of them is read.
 */
package com.solririo.nameart.Activity.CartWishlist;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.Html;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.Gson;
import com.solririo.nameart.Activity.Coupon_Offers.CouponListActivity;
import com.solririo.nameart.Activity.DashboardAndLogin.DashboardActivity;
import com.solririo.nameart.Activity.ProductListAndDetails.ProductDetailsActivity;
import com.solririo.nameart.Activity.UserProfile.ActivitySelectAddress;
import com.solririo.nameart.AppController;
import com.solririo.nameart.R;
import com.solririo.nameart.widget.MyTextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

import com.bumptech.glide.request.target.Target;
import unnamed.GiftPagerAdapter;
import unnamed.CartBinding;
import unnamed.RetrofitClient;
import retrofit2.Call;
import unnamed.AddressListResponse;
import unnamed.ApiService;
import retrofit2.Callback;
import unnamed.AddressItem;
import unnamed.AnalyticsEvents;
import unnamed.AppUtils;
import com.bumptech.glide.load.engine.GlideException;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import unnamed.CodCategory;
import unnamed.MessageUtils;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.DataSource;
import com.google.gson.JsonObject;
import unnamed.AdHelper;
import unnamed.BottomOfferBinding;
import androidx.databinding.DataBindingUtil;
import unnamed.GiftVoucherResponse;
import unnamed.AppPreferences;
import unnamed.SafeClickListener;
import androidx.appcompat.app.AppCompatActivity;
import unnamed.GiftItem;
import androidx.core.content.ContextCompat;
import retrofit2.Response;
import unnamed.GiftVoucherAdapter;
import unnamed.PaymentMode;
import unnamed.AppState;
import com.bumptech.glide.Glide;
import unnamed.CartItemAdapter;
import unnamed.CartResponse;
import unnamed.DemoBinding;
import unnamed.LoadingDialog;
import unnamed.AnalyticsTracker;
import unnamed.DividerDecoration;

/**
 * Serves as the cart screen and also as the listener for its own coupon and offer buttons, for
 * cart rows (CartItemAdapter.CartItemListener) and for gift voucher rows
 * (GiftVoucherAdapter.GiftListener). The row callbacks below pass their actions to updateCartItem
 * or addShareCart.
 */
public class CartActivity extends AppCompatActivity implements View.OnClickListener, CartItemAdapter.CartItemListener, GiftVoucherAdapter.GiftListener {

    /**
     * Last count computed by refreshCartCount, kept as text because it goes straight to
     * ProductDetailsActivity and into result extras.
     */
    public static String cartCountText="0";
    /**
     * Product ids read from cartDatabase; refreshCartCount clears and refills it on each call, so
     * its size is the current local cart count.
     */
    public static ArrayList<String> cartIds = new ArrayList<>();
    /**
     * Gift offer dialog or share-success dialog currently in use; showGiftDialog and
     * showShareSuccessDialog overwrite it, and the other paths reach it through getAlertDialog, so
     * only the latest dialog can be closed from here.
     */
    public AlertDialog alertDialog;
    /**
     * Gallery dialog built by showImageDialog; its cancel button reaches it through
     * getImageDialog.
     */
    public Dialog imageDialog;

    public Context context;
    public CartItemAdapter productAdapter;
    public GiftVoucherAdapter giftAdapter;
    /**
     * Id and status of the first offered gift, set in showGiftDialog; the value "0" in either
     * blocks addShareCart in the share click and in onActivityResult.
     */
    public String productId = "0", shareStatus = "0";
    /**
     * Gift voucher id sent with coupon checks. updateCartView sets it to the first unpurchased
     * voucher, addShareCart clears it after a non-"0" status, and the status "7" load checks it to
     * decide whether to replace only the vouchers or the whole cart.
     */
    public static String giftVoucherId = "";


    /**
     * Gift offers from fetchGiftVouchers; showGiftDialog reads only element 0, so the list must be
     * non-empty before that dialog opens.
     */
    public ArrayList<GiftItem> giftList;
    /**
     * Vouchers whose isPurchase is "0", filtered from the cart response; the voucher adapter shows
     * this list, and onGiftClick indexes into it by row position.
     */
    public ArrayList<CartResponse.GiftVoucher> giftVouchers;
    /**
     * Addresses from loadAddressList, appended on each successful load.
     */
    public ArrayList<AddressItem> addressItems;
    /**
     * Screen set by init, used by the static helpers and as the owner of loading dialogs.
     */
    public static CartActivity instance;
    /**
     * Preferences store, static so static helpers can read it; created in init.
     */
    public static AppPreferences session;
    /**
     * Local cart store read by refreshCartCount; because that method is static, this store must be
     * set by init before the first count.
     */
    public static AnalyticsTracker cartDatabase;

    public static int giftPosition;
    /**
     * Loader shown in onCreate and dismissed by the first posted step in onResume.
     */
    public LoadingDialog loader;
    /**
     * Both start at -1 meaning not set; lastCartCount gets a real value at the end of each
     * updateCartView, and onBackPressed uses the -1 values to choose which result to return.
     */
    public int productQuantity = -1, lastCartCount = -1;
    /**
     * Product id from the "PId" extra, parsed to int in init; -1 when the screen was not opened
     * with that extra.
     */
    public int detailProductId = -1;
    /**
     * Full reply of the status "7" load when no voucher is pending; this object, not
     * AppState.cartResponse, is what gets serialized into the checkout intent.
     */
    public CartResponse cartResponse = new CartResponse();
    /**
     * Cash-on-delivery charge shown in codLayout, worked out in updateCartView from the saved
     * charges per category.
     */
    public static int maxOfferValue;
    /**
     * Category ids of the current cart items, rebuilt on each updateCartView and then sorted and
     * filtered there.
     */
    public ArrayList<String> catIds;
    /**
     * Text shown by the coupon info button; empty means that button shows nothing.
     */
    public String couponMessage = "";
    /**
     * Code sent with cart, share and coupon requests; it can come from the "CouponCode" extra in
     * init, from the coupon list result, or from the "coupon_code" extra, which overrides it
     * inside applyCoupon.
     */
    public String couponCode = "";
    /**
     * Static binding of the real cart layout; it is not assigned until onResume swaps the layout
     * in, so any UI code here must run after that step.
     */
    public static CartBinding bind;
    /**
     * Two-step setup flags: initState goes from 0 to 1 in onCreate when the placeholder is shown
     * and from 1 to 3 in onResume when the real layout is set; resumeState 0 makes onResume call
     * init, and onBackPressed resets both to 0.
     */
    public int initState = 0, resumeState = 0;
    /**
     * Binding of the placeholder layout shown between onCreate and the first posted step in
     * onResume.
     */
    public DemoBinding lay;
    /**
     * Auto-advance timer of the gallery dialog, kept so the dismiss listener can cancel it.
     */
    private Timer sliderTimer;

    /**
     * Appends the product ids held by the local cart store to cartIdList, the list handed to each
     * new CartItemAdapter; init calls it after starting the first cart load.
     */
    public static void loadCartIds(Activity context){
        cartIdList.addAll(new AnalyticsTracker(context).getProductIds());
    }
    public static ArrayList<String> cartIdList = new ArrayList<>();


    /**
     * Adds or removes a gift voucher on the cart through the share-cart endpoint, sending the user
     * id, the voucher id, the status, the couponCode field and the device id. On success only the
     * money parts of the reply (offers, coupon, wallet, totals, vouchers) are copied into
     * AppState.cartResponse, so product rows stay as they are. Status "0", sent after a successful
     * share, keeps giftVoucherId on this voucher and opens the success dialog, which also redraws.
     * Any other status clears giftVoucherId, reloads the gift offers and redraws. Unsuccessful
     * replies and failures are only logged.
     */
    public void addShareCart(String productId1, String stts, String coupon_code1) {
        String str="AddShareCart Status 2 : "+stts;
        try {
            final ApiService api = RetrofitClient.getClient(AppUtils.getConfigUrl(CartActivity.this, "share-cart-prntshopping_v8-test")).create(ApiService.class);
            JsonObject params = new JsonObject();
            params.addProperty("users_id", session.getUsersId());
            params.addProperty("gift_voucher_id", productId1);
            params.addProperty("status", stts);
            params.addProperty("coupon_code", couponCode);
            // ANDROID_ID goes out as device_token; the "" prefix turns a null id into the text
            // "null" rather than a null property.
            params.addProperty("device_token", "" + Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));

            Call<CartResponse> call = api.addShareCart(AppUtils.getConfigValue(CartActivity.this, "share-cart-prntshopping_v8-test"), params);
            call.enqueue(new Callback<CartResponse>() {
                @Override
                public void onResponse(Call<CartResponse> call, Response<CartResponse> response) {
                    try {

                        final CartResponse responses = response.body();
                        AppState.shareCart = responses;
                        // A null body, which Retrofit gives for an HTTP error status, throws here
                        // and lands in the catch, leaving the screen unchanged.
                        if (responses.getSuccess()) {
                            giftList = new ArrayList<>();
                            // The gift offer dialog is closed first, since the success dialog
                            // below takes over the alertDialog field.
                            if (getAlertDialog(CartActivity.this) != null && getAlertDialog(CartActivity.this).isShowing()) {
                                getAlertDialog(CartActivity.this).dismiss();
                            }
                            // productItem is not replaced, so the list of rows and their positions
                            // remain valid for later updateCartItem calls.
                            AppState.cartResponse.data.offers = responses.getData().getOffers();
                            AppState.cartResponse.data.coupon = responses.getData().getCoupon();
                            AppState.cartResponse.data.wallet = responses.getData().getWallet();
                            AppState.cartResponse.data.totalDetails = responses.getData().getTotalDetails();
                            AppState.cartResponse.data.giftVoucher = responses.getData().getGiftVoucher();

                            giftVoucherId = productId1;
                            // After a share the voucher stays pending in giftVoucherId so the next
                            // coupon check includes it; a removal clears it and fetches fresh
                            // offers instead.
                            if (stts.equals("0")) {
                                showShareSuccessDialog(responses.getMessage());
                            } else {
                                giftVoucherId = "";
                                fetchGiftVouchers();
                                updateCartView(AppState.cartResponse, "");
                            }
                        } else {
                            MessageUtils.log("Tag-" + CartActivity.this.getClass().getSimpleName(), "!success : AddShareCart : " + responses.getMessage());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<CartResponse> call, Throwable t) {
                    t.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Sends one cart change and applies the reply. stts selects the action: "0" removes the row at
     * position, "2" removes it and records it in the local wishlist, "8" and "9" set the row's qty
     * to the sent qty and show it in txtqty, and "7" loads the whole cart. The request carries the
     * row's product, category, sub-category, extra params and cart_id, plus couponCode and the
     * voucher id. A fresh loader is shown and dismissed on each path. An unsuccessful reply clears
     * the shared cart and shows the empty view.
     */
    public void updateCartItem(final int position, final String stts, final String productId, final String qty, final String gift_voucher_id, final String cat_id, final String sub_cat_id, final String extra_param, final String cart_id, final MyTextView txtqty) {
        // Local loader that shadows the field, so each request closes only its own dialog.
        final LoadingDialog loader = new LoadingDialog();
        // instance must already be set by init, since it owns this dialog.
        loader.show(instance, "");
        try {
            final ApiService api = RetrofitClient.getClient(AppUtils.getConfigUrl(CartActivity.this, "cart-wishlist-new_v8-test")).create(ApiService.class);
            String users_id = session.getUsersId();
            JsonObject params = new JsonObject();
            params.addProperty("users_id", users_id);
            params.addProperty("product_id", productId);
            params.addProperty("qty", qty);
            params.addProperty("status", stts);
            params.addProperty("extra_params", extra_param);
            params.addProperty("gift_voucher_id", gift_voucher_id);
            params.addProperty("coupon_code", couponCode);
            params.addProperty("app_version", "12.7");
            params.addProperty("app_id", "com.solririo.nameart");
            params.addProperty("device_type", "android");
            params.addProperty("cat_id", cat_id);
            params.addProperty("subcat_id", sub_cat_id);
            params.addProperty("device_token", "" + Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
            params.addProperty("cart_id", "" + cart_id);
            params.addProperty("app_type", "2");

            String paramsText = "==" + params.toString();

            Call<CartResponse> call = api.updateCart(AppUtils.getConfigValue(CartActivity.this, "cart-wishlist-new_v8-test"), params);

            call.enqueue(new Callback<CartResponse>() {
                // Every branch first copies the server totals into the shared cart, then redraws
                // from it; a null body throws into the catch, which only dismisses the loader.
                @Override
                public void onResponse(Call<CartResponse> call, Response<CartResponse> response) {
                    try {

                        final CartResponse responses = response.body();
                        if (responses.success) {

                            // For removals the server totals are copied first, then the row is
                            // dropped by position, so position must still point at the same row
                            // the adapter showed.
                            if (stts.equals("0") || stts.equals("2")) {
                                AppState.cartResponse.data.totalDetails = responses.data.totalDetails;
                                AppState.cartResponse.data.wallet = responses.data.wallet;
                                AppState.cartResponse.data.offers = responses.data.offers;
                                AppState.cartResponse.data.coupon = responses.data.coupon;
                                AppState.cartResponse.data.productItem.remove(position);

                                try {
                                    String countText = "onResponse: Cart cart count : " + refreshCartCount();
                                    String statusText = "onResponse: Cart cart count :: " + stts;
                                    // The local store is updated as well so that refreshCartCount,
                                    // which counts ids in cartDatabase, reports the new count; any
                                    // exception from notifying ProductDetailsActivity is caught
                                    // here so the redraw below still runs.
                                    if (stts.equals("0")) {
                                        cartDatabase.removeFromCart(productId, cat_id, sub_cat_id, extra_param, cart_id);
                                        ProductDetailsActivity.instance.onDataLoaded("0", "0", refreshCartCount());
                                    } else if (stts.equals("2")) {
                                        cartDatabase.removeFromCart(productId, cat_id, sub_cat_id, extra_param, cart_id);
                                        // Moving to the wishlist removes the entry from the local
                                        // cart store and records the same product and categories
                                        // in the local wishlist.
                                        cartDatabase.addToWishlist(productId, cat_id, sub_cat_id);
                                        ProductDetailsActivity.instance.onDataLoaded("0", "1", refreshCartCount());
                                    }
                                    // Keeps the product screen's static count in step with the
                                    // local store.
                                    ProductDetailsActivity.cartCount = refreshCartCount();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            } else if (stts.equals("8") || stts.equals("9")) {

                                // The new quantity is the value this call sent, written into the
                                // shared row and shown in the row's text view, so txtqty must be
                                // non-null for statuses "8" and "9".
                                if (stts.equals("8")) {
                                    AppState.cartResponse.data.productItem.get(position).qty = qty;
                                    txtqty.setText(AppState.cartResponse.data.productItem.get(position).qty);
                                    MessageUtils.showToast(CartActivity.this, "Qty added successfully.");
                                } else if (stts.equals("9")) {
                                    AppState.cartResponse.data.productItem.get(position).qty = qty;
                                    txtqty.setText(AppState.cartResponse.data.productItem.get(position).qty);
                                    MessageUtils.showToast(CartActivity.this, "Qty Remove successfully.");
                                }

                                AppState.cartResponse.data.offers = responses.data.offers;
                                AppState.cartResponse.data.coupon = responses.data.coupon;
                                AppState.cartResponse.data.wallet = responses.data.wallet;
                                AppState.cartResponse.data.totalDetails = responses.data.totalDetails;
                            } else if (stts.equals("7")) {
                                // With a voucher pending only the voucher list is taken from the
                                // reply; otherwise both the field and the shared cart take the
                                // whole reply. init clears giftVoucherId right before its "7"
                                // call, so the first load normally takes the whole reply.
                                if (giftVoucherId != null && !giftVoucherId.equals("")) {
                                    AppState.cartResponse.data.giftVoucher = responses.data.giftVoucher;
                                } else {
                                    cartResponse = responses;
                                    AppState.cartResponse = responses;
                                }
                            }
                            // When the screen was opened from the coupon list or with a
                            // "coupon_code" extra, the coupon is checked again after each cart
                            // change so its discount follows the new totals; the more-coupons
                            // button stays hidden meanwhile.
                            if (getIntent().hasExtra("CouponListTOCart") && getIntent().getStringExtra("CouponListTOCart") != null && !getIntent().getStringExtra("CouponListTOCart").equals("")) {
                                bind.couponMoreButton.setVisibility(View.GONE);
                                applyCoupon("0", couponCode);
                            } else if (getIntent().hasExtra("coupon_code") && getIntent().getStringExtra("coupon_code") != null && !getIntent().getStringExtra("coupon_code").equals("")) {
                                bind.couponMoreButton.setVisibility(View.GONE);
                                applyCoupon("0", getIntent().getStringExtra("coupon_code"));
                            }

                            // stts is passed on so that only the status "7" load updates the
                            // server message block.
                            updateCartView(AppState.cartResponse, stts);

                            if (loader.isShowing()) {
                                loader.dismiss();
                            }

                        } else {
                            if (loader.isShowing()) {
                                loader.dismiss();
                            }

                            // An unsuccessful reply is treated as an empty cart: the shared cart
                            // is cleared and the product screen, when present, is told the count
                            // is zero.
                            AppState.cartResponse = null;
                            if (ProductDetailsActivity.instance != null){
                                ProductDetailsActivity.cartCount="0";
                                ProductDetailsActivity.instance.onDataLoaded("0", "0", "0");
                            }
                            updateEmptyView();
                        }
                        updateEmptyView();
                    } catch (Exception e) {
                        if (loader.isShowing()) {
                            loader.dismiss();
                        }
                        e.printStackTrace();
                    }
                }

                // A network failure leaves the shared cart as it was and only rechecks which
                // layout to show.
                @Override
                public void onFailure(Call<CartResponse> call, Throwable t) {
                    if (loader.isShowing()) {
                        loader.dismiss();
                    }
                    updateEmptyView();
                    t.printStackTrace();
                }
            });
        } catch (Exception e) {
            if (loader.isShowing()) {
                loader.dismiss();
            }
            updateEmptyView();
            e.printStackTrace();
        }
    }

    /**
     * Applies (stts "0") or removes (stts "1") a coupon through the coupon-check endpoint, sending
     * couponCode, giftVoucherId and the device id; a non-empty "coupon_code" extra wins over the
     * CouponCode argument. A successful removal clears couponCode, couponMessage and
     * AppState.appliedCoupon, shows the more-coupons button again and redraws. A successful apply
     * colors the coupon panel green with the message, and the code unless it is cashback, or red
     * with the error text, then redraws. Totals, wallet, offers and vouchers from the reply
     * replace the shared ones in both cases.
     */
    public void applyCoupon(final String stts, final String CouponCode) {

        String checkText = "CouponCodeCheck: " + AppUtils.count;
        LoadingDialog loader = new LoadingDialog();
        // The blocking loader is skipped when arriving from the coupon list; the small coupon
        // progress still shows.
        if (!getIntent().hasExtra("CouponListTOCart")) {
            loader.show(instance, "");
        }
        bind.couponProgress.setVisibility(View.VISIBLE);
        final LoadingDialog finalLoader = loader;
        try {

            // The intent extra takes priority, so a coupon passed in when the screen opened keeps
            // being used until the removal branch deletes the extra.
            if (getIntent().hasExtra("coupon_code") && getIntent().getStringExtra("coupon_code") != null && !getIntent().getStringExtra("coupon_code").equals("")) {
                couponCode = getIntent().getStringExtra("coupon_code");
            } else {
                couponCode = CouponCode;
            }

            final ApiService api = RetrofitClient.getClient(AppUtils.getConfigUrl(CartActivity.this, "coupon-code-check-prntshoppings-test")).create(ApiService.class);

            JsonObject params = new JsonObject();
            params.addProperty("users_id", "" + session.getUsersId());
            params.addProperty("coupon_code", couponCode);
            params.addProperty("gift_voucher_id", giftVoucherId);
            params.addProperty("status", "" + stts);
            params.addProperty("device_token", "" + Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));

            String paramsText = "=coupon-code-check-prntshoppings-test=" + params.toString();

            final Call<CartResponse> call = api.checkCouponCode(AppUtils.getConfigValue(CartActivity.this, "coupon-code-check-prntshoppings-test"), params);
            call.enqueue(new Callback<CartResponse>() {
                @Override
                public void onResponse(Call<CartResponse> call, Response<CartResponse> response) {

                    final CartResponse responses = response.body();

                    if (stts.equals("1")) {

                        // Deleting the extra stops it from overriding couponCode here and from
                        // triggering the "coupon_code" recheck in updateCartItem.
                        getIntent().removeExtra("coupon_code");

                        try {
                            if (responses.success) {
                                couponCode = "";
                                bind.couponProgress.setVisibility(View.GONE);
                                bind.couponMoreButton.setVisibility(View.VISIBLE);

                                AppState.cartResponse.data.totalDetails = responses.data.totalDetails;
                                couponMessage = "";
                                AppState.cartResponse.data.wallet = responses.data.wallet;

                                AppState.appliedCoupon = null;

                                AppState.cartResponse.data.coupon = responses.data.coupon;
                                AppState.cartResponse.data.offers = responses.data.offers;
                                AppState.cartResponse.data.giftVoucher = responses.data.giftVoucher;

                                if (finalLoader != null && finalLoader.isShowing()) {
                                    finalLoader.dismiss();
                                }

                                updateCartView(AppState.cartResponse, "");
                                updateEmptyView();
                            } else {
                                // A refused removal hides the offers panel and leaves the coupon
                                // panel as it was until resetCouponUI below.
                                bind.offerLayout.setVisibility(View.GONE);
                                if (finalLoader != null && finalLoader.isShowing()) {
                                    finalLoader.dismiss();
                                }
                                MessageUtils.log("Tag-" + getClass().getSimpleName(), "!success : AddToCartWishList : " + responses.message);
                            }
                        } catch (Exception e) {

                            if (finalLoader != null && finalLoader.isShowing()) {
                                finalLoader.dismiss();
                            }
                            e.printStackTrace();
                        }
                        // Runs after every removal reply, whether it succeeded, was refused or
                        // threw, so the panel goes back to the "Apply Coupon" state.
                        resetCouponUI();
                    } else {
                        String addText = "onResponse: add :" + stts;
                        try {
                            if (responses.success) {

                                bind.couponProgress.setVisibility(View.GONE);
                                bind.couponMoreButton.setVisibility(View.GONE);

                                AppState.cartResponse.data.coupon = responses.data.coupon;
                                AppState.cartResponse.data.wallet = responses.data.wallet;
                                // The coupon block of the reply sets the panel: success is green
                                // with the code unless it is cashback, rejection is red with
                                // errorMessage, or with message when errorMessage is empty.
                                CartResponse.Coupon couponResult1 = responses.data.coupon;
                                AppState.cartResponse.data.totalDetails = responses.data.totalDetails;
                                AppState.cartResponse.data.offers = responses.data.offers;
                                AppState.cartResponse.data.giftVoucher = responses.data.giftVoucher;

                                if (couponResult1.success) {
                                    bind.offerLayout.setVisibility(View.GONE);
                                    bind.couponLayout.setVisibility(View.VISIBLE);
                                    bind.couponCloseButton.setVisibility(View.VISIBLE);
                                    bind.couponInfoButton.setVisibility(View.VISIBLE);
                                    bind.couponIcon.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.green));
                                    // Cashback coupons show only the message, in green, with the
                                    // code text hidden.
                                    if (responses.data.coupon.isCashback) {
                                        couponMessage = "" + responses.data.coupon.message;
                                        bind.couponCodeText.setVisibility(View.GONE);
                                        bind.couponMessageText.setTextColor(getResources().getColor(R.color.green));
                                        bind.couponMessageText.setText("" + responses.data.coupon.message);
                                    } else {
                                        couponMessage = responses.data.coupon.message + " : " + responses.data.coupon.couponCode;
                                        bind.couponMessageText.setTextColor(getResources().getColor(R.color.colorBlack));
                                        bind.couponCodeText.setTextColor(getResources().getColor(R.color.green));
                                        bind.couponMessageText.setText("" + responses.data.coupon.message);
                                        bind.couponCodeText.setText("" + responses.data.coupon.couponCode);
                                        bind.couponCodeText.setVisibility(View.VISIBLE);
                                    }

                                } else {
                                    bind.offerLayout.setVisibility(View.GONE);
                                    bind.couponCloseButton.setVisibility(View.VISIBLE);
                                    bind.couponInfoButton.setVisibility(View.VISIBLE);
                                    bind.couponLayout.setVisibility(View.VISIBLE);
                                    bind.couponCodeText.setText("");
                                    bind.couponIcon.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.colorRed));
                                    bind.couponMessageText.setTextColor(getResources().getColor(R.color.colorRed));
                                    // errorMessage is expected to be non-null; a null one throws
                                    // into the catch below after the panel has already turned red.
                                    if (!responses.data.coupon.errorMessage.equals("")) {
                                        couponMessage = "" + responses.data.coupon.errorMessage;
                                        bind.couponMessageText.setText("" + responses.data.coupon.errorMessage);
                                    } else {
                                        couponMessage = "" + responses.data.coupon.message;
                                        bind.couponMessageText.setText("" + responses.data.coupon.message);
                                    }
                                }

                                updateCartView(AppState.cartResponse, "");
                                updateEmptyView();
                                if (finalLoader != null && finalLoader.isShowing()) {
                                    finalLoader.dismiss();
                                }
                            } else {

                                if (finalLoader != null && finalLoader.isShowing()) {
                                    finalLoader.dismiss();
                                }

                                bind.couponProgress.setVisibility(View.GONE);
                                MessageUtils.log("Tag-" + getClass().getSimpleName(), "!success" + responses.message);
                            }
                        } catch (Exception e) {
                            if (finalLoader != null && finalLoader.isShowing()) {
                                finalLoader.dismiss();
                            }
                            e.printStackTrace();
                        }
                    }
                }

                // A failed request only closes the loader; the shown coupon state and couponCode
                // stay as set above.
                @Override
                public void onFailure(Call<CartResponse> call, Throwable t) {
                    if (finalLoader != null && finalLoader.isShowing()) {
                        finalLoader.dismiss();
                    }
                    t.printStackTrace();
                }
            });
        } catch (Exception e) {
            if (loader.isShowing()) {
                loader.dismiss();
            }
            e.printStackTrace();
        }
    }

    /**
     * Change-address button: logs an analytics event and opens the address picker; on return,
     * onResume shows the chosen address or reloads the list.
     */
    public void ChangeAddress(View view) {
        AnalyticsEvents.logCustomEvent(this, "CartActivity", "BtnChangeAddress", "ButtonClick");

        startActivity(new Intent(context, ActivitySelectAddress.class));
    }

    /**
     * Reads the field at click time rather than a captured dialog, so listeners act on whatever
     * dialog alertDialog holds when they fire.
     */
    public static AlertDialog getAlertDialog(CartActivity activity) {
        return activity.alertDialog;
    }

    /**
     * Same field-at-call-time access for the gallery dialog.
     */
    public static Dialog getImageDialog(CartActivity activity) {
        return activity.imageDialog;
    }

    /**
     * Used by loadAddressList's callback to reach the list held by this screen.
     */
    public static ArrayList<AddressItem> getAddressItems(CartActivity activity) {
        return activity.addressItems;
    }


    /**
     * Shows the gift offer for giftList's first entry before checkout, in a non-cancelable dialog
     * sized to 90% of each screen dimension, e.g. 1080 × 2340 px gives 972 × 2106. The share
     * button starts an external share for status "1" or adds the gift directly otherwise; the
     * cancel button skips the offer and opens checkout with the serialized cart. The image area
     * and the open-gallery card show the gift's images. giftList must be non-empty, which
     * onClickOrderplace checks.
     */
    public void showGiftDialog() {
        View dialogLayout = LayoutInflater.from(CartActivity.this).inflate(R.layout.dailog_gift, null, false);
        AlertDialog.Builder sb = new AlertDialog.Builder(CartActivity.this, R.style.MinWidth);
        // Stored in the field so getAlertDialog, addShareCart, onResume and onBackPressed can
        // close it.
        alertDialog = sb.create();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.setView(dialogLayout);
        int width = getResources().getDisplayMetrics().widthPixels;
        double d = width;
        Double.isNaN(d);
        double height = getResources().getDisplayMetrics().heightPixels;
        Double.isNaN(height);
        alertDialog.getWindow().setLayout((int) (d * 0.90), (int) (height * 0.90));
        alertDialog.setCancelable(false);

        ImageView sliderImageView = (ImageView) dialogLayout.findViewById(R.id.imBestOffer);
        TextView nameTextView = (MyTextView) dialogLayout.findViewById(R.id.tvBestOffername);
        TextView mrpTextView = (MyTextView) dialogLayout.findViewById(R.id.tvBestOfferMrp);
        TextView spTextView = (MyTextView) dialogLayout.findViewById(R.id.tvBestOfferSp);
        TextView txveTextView = (MyTextView) dialogLayout.findViewById(R.id.txt);
        LinearLayout llimgvi = (LinearLayout) dialogLayout.findViewById(R.id.llimgvi);

        LinearLayout llShare = (LinearLayout) dialogLayout.findViewById(R.id.llShare);
        LinearLayout llcancel = (LinearLayout) dialogLayout.findViewById(R.id.llcancel);
        CardView llOpengifDig = (CardView) dialogLayout.findViewById(R.id.llOpengifDig);

        nameTextView.setText(giftList.get(0).getProductName());
        mrpTextView.setText("\u20b9 " + giftList.get(0).getMrpPrice());
        spTextView.setText("\u20b9 " + giftList.get(0).getSharePrice() + "/-");

        // The offer text is HTML built from the first gift's title and share price: status "1"
        // asks the user to share, any other status asks to add it to the purchases list, and a
        // null status leaves the text empty. Html.fromHtml renders the bold and color tags.
        String status = "";
        if (giftList.get(0).getStatus() != null) {
            if (giftList.get(0).getStatus().equals("1")) {
                status = "Share on <b><font color='#162c41'>WhatsApp Group</font></b>  &amp; Get <b><font color='#28A542'>" + giftList.get(0).getGiftTitel() + "</font></b> at <b><font color='#28A542'>\u20b9 " + giftList.get(0).getSharePrice() + "</font></b> Only.";
            } else {
                status = "Add in Your <b><font color='#162c41'>Purchases List</font></b> Today &amp; Get " + giftList.get(0).getGiftTitel() + " at <b><font color='#162c41'>\u20b9 " + giftList.get(0).getSharePrice() + "</font></b> Only.";
            }
        }


        txveTextView.setText(Html.fromHtml(status));

        // The image URL is the images base URL plus the gift-voucher path from preferences plus
        // the gift's image name; the load is skipped once the activity is finishing.
        if (!CartActivity.this.isFinishing())
            loadImage(new AppPreferences(this).getBaseUrlImages() + new AppPreferences(this).getGiftVoucher() + giftList.get(0).getImages(), sliderImageView);

        // Remembered for the share click and for onActivityResult, which adds the gift once the
        // share returns OK.
        productId = giftList.get(0).getId();
        shareStatus = giftList.get(0).getStatus();

        llShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Status "1" goes through the external share and comes back in onActivityResult as
                // request 100; any other status that is not "0" closes the dialog and adds the
                // gift at once with that status.
                if (shareStatus.equals("1")) {
                    launchWhatsAppShare(CartActivity.this);
                } else if (!productId.equals("0")&&!shareStatus.equals("0")) {
                    if (getAlertDialog(CartActivity.this).isShowing()) {
                        getAlertDialog(CartActivity.this).dismiss();
                    }
                    String s="AddShareCart Status 1: "+shareStatus;
                    addShareCart(productId, shareStatus, couponCode);
                }
            }
        });

        alertDialog.setOnKeyListener(new Dialog.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
                // Returning true for every key means only back has an effect, by dismissing, and
                // no key reaches the activity.
                if (keyCode == KeyEvent.KEYCODE_BACK) {

                    getAlertDialog(CartActivity.this).dismiss();
                }
                return true;
            }
        });

        llcancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing AppUtils.ready stops onClickOrderplace from showing the offer again
                // until onBackPressed sets it back to true.
                AppUtils.ready = false;
                getAlertDialog(CartActivity.this).dismiss();
                giftPosition = 0;
                Gson gson_object = new Gson();
                String json_string = gson_object.toJson(cartResponse);
                Intent in = new Intent(context, CheckoutActivity.class);
                in.putExtra("CouponCode", "" + couponCode);
                in.putExtra("data", json_string);
                startActivity(in);
            }
        });


        // Both image areas open the gallery with the first gift's image list.
        llOpengifDig.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                showGalleryImages(CartActivity.this, giftList.get(0).getImageArray());
            }
        });

        llimgvi.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                showGalleryImages(CartActivity.this, giftList.get(0).getImageArray());
            }
        });

        alertDialog.show();
    }

    /**
     * Confirms a gift added after a share: shows the server message in a non-cancelable dialog
     * sized to 90% of each screen dimension, redraws the cart from AppState.cartResponse before
     * showing, and closes on the continue button or the back key. It takes over the alertDialog
     * field.
     */
    public void showShareSuccessDialog(String message) {
        View dialogLayout = LayoutInflater.from(CartActivity.this).inflate(R.layout.dailog_share_wa_success, null, false);
        AlertDialog.Builder sb = new AlertDialog.Builder(CartActivity.this, R.style.MinWidth);
        alertDialog = sb.create();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.setView(dialogLayout);
        MyTextView offer_success_messege = dialogLayout.findViewById(R.id.offer_success_messege);
        offer_success_messege.setText("" + message);
        int width = getResources().getDisplayMetrics().widthPixels;
        double d = width;
        Double.isNaN(d);
        double height = getResources().getDisplayMetrics().heightPixels;
        Double.isNaN(height);
        alertDialog.getWindow().setLayout((int) (d * 0.90), (int) (height * 0.90));
        alertDialog.setCancelable(false);

        LinearLayout llContinue = dialogLayout.findViewById(R.id.llContinue);
        updateCartView(AppState.cartResponse, "");
        llContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getAlertDialog(CartActivity.this).isShowing()) {
                    getAlertDialog(CartActivity.this).dismiss();
                }
            }
        });
        alertDialog.setOnKeyListener(new Dialog.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {

                    getAlertDialog(CartActivity.this).dismiss();
                }
                return true;
            }
        });
        alertDialog.show();
    }

    /**
     * Static bridge so code holding only a CartActivity reference can start the share.
     */
    public static void launchWhatsAppShare(CartActivity context) {
        context.shareToWhatsApp();
    }


    /**
     * Static bridge to showImageDialog for the same purpose.
     */
    public static void showGalleryImages(CartActivity context, List<String> image) {
        context.showImageDialog(image);
    }


    /**
     * Shows the given image URLs in a ViewPager2 with dot indicators and a 5-second auto-advance.
     * Both window dimensions come from the screen width, so the dialog is square, e.g. a 1080 px
     * wide screen gives 1026 × 1026. Only the cancel button closes it.
     */
    public final void showImageDialog(List<String> image) {
        imageDialog = new Dialog(this, R.style.MinWidth);
        imageDialog.setContentView(R.layout.dailog_gift_image_show);
        imageDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        imageDialog.getWindow().setWindowAnimations(R.style.ZoomInOutDialogAnimation);
        int width = CartActivity.this.getResources().getDisplayMetrics().widthPixels;
        double d = width;
        Double.isNaN(d);
        double d2 = CartActivity.this.getResources().getDisplayMetrics().widthPixels;
        Double.isNaN(d2);
        imageDialog.getWindow().setLayout((int) (d * 0.95), (int) (d2 * 0.95));
        imageDialog.setCancelable(false);

        LinearLayout llcancel = (LinearLayout) imageDialog.findViewById(R.id.llcancel);
        RelativeLayout llhh = (RelativeLayout) imageDialog.findViewById(R.id.llhh);
        LinearLayout SliderDots = imageDialog.findViewById(R.id.SliderDots);
        ViewPager2 viewPager = imageDialog.findViewById(R.id.viewpager);

        llcancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getImageDialog(CartActivity.this).dismiss();
            }
        });

        GiftPagerAdapter imagePagerAdapter = new GiftPagerAdapter(this, image);
        viewPager.setAdapter(imagePagerAdapter);
        setupSliderDots(SliderDots, viewPager, image);
        // The Timer runs on its own thread, so without this cancel it would keep posting page
        // changes after the dialog is gone.
        imageDialog.setOnDismissListener(dialog -> {
            if (sliderTimer != null) {
                sliderTimer.cancel();
            }
        });
        imageDialog.show();
    }

    /**
     * Adds one dot per image to mSLayout, marks the first as selected, and starts a Timer that
     * posts an advance step to the main thread at once and then every 5000 ms. The step moves
     * forward one page with animation and jumps from the last page to page 0 without it, e.g. with
     * 3 images: 0, 1, 2, 0. onPageSelected resets all dots and highlights the current one. An
     * empty image list makes dots[0] throw; the catch swallows it, so no timer starts.
     */
    public void setupSliderDots(LinearLayout mSLayout, ViewPager2 mSlider, List<String> image) {
        try {

            final ImageView[] dots = new ImageView[image.size()];

            for (int i = 0; i < dots.length; i++) {
                dots[i] = new ImageView(context);
                dots[i].setBackgroundResource(R.drawable.toolbar_icon_bg);
                dots[i].setImageResource(R.drawable.dot_default);
                // Dot size and margins are raw pixels, not dp: 12 × 12 with 5 px on each side.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(12, 12);
                params.setMargins(5, 0, 5, 0);

                mSLayout.addView(dots[i], params);
                mSLayout.bringToFront();


            }
            final int delay = 0, period = 5000;
            dots[0].setBackgroundResource(R.drawable.toolbar_icon_bg);
            dots[0].setImageResource(R.drawable.dot_selected);

            // Keeps every page attached, so pages are not rebuilt as the slider cycles.
            mSlider.setOffscreenPageLimit(image.size());
            // The Handler is tied to the calling main thread; the Timer thread must not touch
            // views, so it only posts the update.
            final Handler handler = new Handler();
            final Runnable update = new Runnable() {
                public void run() {
                    if (mSlider.getCurrentItem() == image.size() - 1) {
                        mSlider.setCurrentItem(0);
                    } else {
                        mSlider.setCurrentItem(mSlider.getCurrentItem() + 1, true);
                    }
                }
            };
            Timer timer = new Timer();
            // Saved in the field so the dismiss listener can cancel it; a second gallery replaces
            // the reference to the first timer.
            sliderTimer = timer;
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    handler.post(update);
                }
            }, delay, period);
            mSlider.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageScrollStateChanged(int state) {
                    super.onPageScrollStateChanged(state);
                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }

                @Override
                public void onPageSelected(int position) {
                    for (int i = 0; i < image.size(); i++) {
                        dots[i].setBackgroundResource(R.drawable.toolbar_icon_bg);
                        dots[i].setImageResource(R.drawable.dot_default);
                    }
                    // The modulo keeps the index inside the dots array.
                    dots[position % dots.length].setBackgroundResource(R.drawable.toolbar_icon_bg);
                    dots[position % dots.length].setImageResource(R.drawable.dot_selected);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Shows a message in a non-cancelable dialog sized to 90% of each screen dimension, closed by
     * the OK button or back. The dialog is local, so it does not replace alertDialog and cannot be
     * closed through getAlertDialog; the coupon info button uses it to show couponMessage.
     */
    public void showErrorDialog(String message) {
        View dialogLayout = LayoutInflater.from(CartActivity.this).inflate(R.layout.dailog_error_order_cancel, null, false);
        AlertDialog.Builder sb = new AlertDialog.Builder(CartActivity.this, R.style.MinWidth);
        AlertDialog alertDialog = sb.create();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.setView(dialogLayout);
        int width = getResources().getDisplayMetrics().widthPixels;
        double d = width;
        Double.isNaN(d);
        double height = getResources().getDisplayMetrics().heightPixels;
        Double.isNaN(height);
        alertDialog.getWindow().setLayout((int) (d * 0.90), (int) (height * 0.90));


        LinearLayout llOK = (LinearLayout) dialogLayout.findViewById(R.id.llOK);

        TextView tvMsg = (TextView) dialogLayout.findViewById(R.id.tvMsg);
        alertDialog.setCancelable(false);
        tvMsg.setText("" + message);
        llOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        alertDialog.setOnKeyListener(new Dialog.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {

                    alertDialog.dismiss();
                }
                return true;
            }
        });
        alertDialog.show();
    }

    /**
     * Bottom sheet listing each offer description from AppState.cartResponse as HTML, one inflated
     * row per offer, opening fully because the collapsed state is skipped, and closed by its close
     * icon. AppState.cartResponse and its offers list must be non-null.
     */
    public void showOfferDialog() {
        BottomSheetDialog dialog = new BottomSheetDialog(CartActivity.this);
        final LayoutInflater layoutInflater = LayoutInflater.from(this);
        BottomOfferBinding bottomSheetBinding = (BottomOfferBinding) DataBindingUtil.inflate(layoutInflater, R.layout.bottom_offer_dialog, null, false);
        dialog.getBehavior().setHideable(true);
        dialog.getBehavior().setSkipCollapsed(true);
        dialog.setContentView(bottomSheetBinding.getRoot());
        if (AppState.cartResponse.data.offers.size() != 0) {
            for (int i = 0; i < AppState.cartResponse.data.offers.size(); i++) {
                LayoutInflater inflate = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                final View view = inflate.inflate(R.layout.row_cart_offer_list_layout, null);
                bottomSheetBinding.llOfferList.addView(view);
                TextView txtPosition = view.findViewById(R.id.tv_offer_description);
                txtPosition.setText(Html.fromHtml(AppState.cartResponse.data.offers.get(i).offerDesc));
            }
        }

        bottomSheetBinding.ivClose.setOnClickListener(v -> {
            dialog.cancel();

        });
        dialog.show();
    }

    /**
     * One-time setup, run from onResume's first posted step after the real layout is set. It
     * publishes instance, session and cartDatabase to the static fields, reads the "PId" and
     * "CouponCode" extras, wires the toolbar, empty-cart, address and coupon buttons, then starts
     * the gift offer fetch and the full cart load ("7"), which run in parallel. A "PId" extra that
     * is not a number makes parseInt throw.
     */
    public void init() {
        context = CartActivity.this;
        instance = this;
        session = new AppPreferences(getApplicationContext());
        // Must come before any refreshCartCount call, which reads this static store.
        cartDatabase = new AnalyticsTracker(this);

        if (getIntent().hasExtra("PId")) {
            detailProductId = Integer.parseInt(getIntent().getStringExtra("PId"));
        }

        if (getIntent().hasExtra("CouponCode")) {
            couponCode = getIntent().getStringExtra("CouponCode");
        }

        giftList = new ArrayList<>();
        giftVouchers = new ArrayList<>();
        addressItems = new ArrayList<>();


        bind.toolbarBinding.title.setText(context.getResources().getString(R.string.hdr_cart));
        bind.toolbarBinding.imageLeft.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                onClickBack(v);
            }
        });
        bind.toolbarBinding.imageRight.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                System.gc();
                Intent intent = new Intent(CartActivity.this, DashboardActivity.class);
                startActivity(intent);
            }
        });
        bind.emptyBackButton.setOnClickListener(this::onClickBack);
        bind.changeAddressButton.setOnClickListener(this::ChangeAddress);

        bind.couponMoreButton.setOnClickListener(this);
        bind.couponCloseButton.setOnClickListener(this);
        bind.offerInfoButton.setOnClickListener(this);
        bind.offerButton.setOnClickListener(this);
        bind.couponInfoButton.setOnClickListener(this);

        fetchGiftVouchers();
        // Cleared before the "7" load so its reply replaces the whole cart rather than only the
        // vouchers.
        giftVoucherId = "";
        // Position -1 and the null text view are not used by status "7", which neither indexes a
        // row nor writes a quantity.
        updateCartItem(-1, "7", "0", "1", "", "", "","", "", null);
        bind.placeOrderButton.setOnClickListener(this::onClickOrderplace);

        loadCartIds(this);

        String checkText = "CouponCodeCheck: " + AppUtils.count;
    }

    /**
     * Loads the saved addresses and takes the first one with status "1" as the delivery address:
     * its parts are saved in session and shown in the address panel. If that address carries
     * per-pincode JSON, the entry for its pincode is read, and each value whose text contains
     * "cod" is parsed as a PaymentMode that turns the session cod or prepaid flags on. This method
     * only sets those flags to true and never clears them; parse errors are ignored.
     */
    public void loadAddressList() {
        final LoadingDialog loader = new LoadingDialog();
        loader.show(instance, "");

        try {
            final ApiService api = RetrofitClient.getClient(AppUtils.getConfigUrl(CartActivity.this, "prntshopping-address-list")).create(ApiService.class);

            JsonObject params = new JsonObject();
            params.addProperty("users_id", session.getUsersId());
            params.addProperty("device_token", "" + Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));

            final Call<AddressListResponse> call = api.getAddressList(AppUtils.getConfigValue(CartActivity.this, "prntshopping-address-list"), params);
            call.enqueue(new Callback<AddressListResponse>() {
                @Override
                public void onResponse(Call<AddressListResponse> call, Response<AddressListResponse> response) {
                    try {

                        final AddressListResponse responses = response.body();
                        if (responses.getSuccess()) {
                            getAddressItems(CartActivity.this).addAll(responses.getData().getAddress());
                            for (int i = 0; i < getAddressItems(CartActivity.this).size(); i++) {
                                if (getAddressItems(CartActivity.this).get(i).getStatus() != null && getAddressItems(CartActivity.this).get(i).getStatus().equals("1")) {
                                    session.setSelectedAddress(true);
                                    session.setFullAddress(getAddressItems(CartActivity.this).get(i).getHouseNo() + ", " + getAddressItems(CartActivity.this).get(i).getAddress1() + ", " + getAddressItems(CartActivity.this).get(i).getCity() + "-" + getAddressItems(CartActivity.this).get(i).getPincode() + ", " + getAddressItems(CartActivity.this).get(i).getState() + ".");
                                    session.setAddMobile("" + getAddressItems(CartActivity.this).get(i).getMobileNumber());
                                    // The address first name is stored through setLastName and
                                    // later shown in nameText.
                                    session.setLastName("" + getAddressItems(CartActivity.this).get(i).getFirstName());
                                    session.setAddress1(getAddressItems(CartActivity.this).get(i).getAddress1());
                                    session.setHouseNumber(getAddressItems(CartActivity.this).get(i).getHouseNo());
                                    session.setAddCity(getAddressItems(CartActivity.this).get(i).getCity());
                                    session.setAddPincode(getAddressItems(CartActivity.this).get(i).getPincode());
                                    session.setAddState(getAddressItems(CartActivity.this).get(i).getState());
                                    bind.addAddressLayout.setVisibility(View.GONE);
                                    bind.addressLayout.setVisibility(View.VISIBLE);
                                    bind.nameText.setText(session.getLastName());
                                    bind.addressText.setText(session.getFullAddress());
                                    bind.mobileText.setText("NO : " + session.getAddMobile());

                                    if (getAddressItems(CartActivity.this).get(i).getIthinkAddress() != null && !getAddressItems(CartActivity.this).get(i).getIthinkAddress().equals("")) {

                                        String str = getAddressItems(CartActivity.this).get(i).getIthinkAddress();
                                        List<JSONObject> listdata = new ArrayList<JSONObject>();
                                        try {
                                            // Expected shape: an object keyed by pincode whose
                                            // value is itself JSON text of an object. A missing
                                            // pincode key throws in getString and lands in the
                                            // catch, leaving the flags as they were.
                                            JSONObject jsonArr = new JSONObject(str);
                                            JSONObject jsonObject = new JSONObject(jsonArr.getString(session.getAddPincode()));
                                            Iterator iteratorObj = jsonObject.keys();
                                            while (iteratorObj.hasNext()) {
                                                JSONObject json_string = new JSONObject();
                                                String Key = (String) iteratorObj.next();
                                                Object joid = null;
                                                try {
                                                    joid = jsonObject.get(Key);
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                                json_string.put(Key, joid);
                                                listdata.add(json_string);
                                            }

                                            // Each key's value is read again from jsonObject as
                                            // text; only text containing "cod" is parsed, e.g. a
                                            // value whose getCod() is "Y" and getPrepaid() is "N"
                                            // turns on only the cod flag.
                                            for (int j = 0; j < listdata.size(); j++) {
                                                Iterator iteratorObjj = listdata.get(j).keys();
                                                while (iteratorObjj.hasNext()) {
                                                    String v = (String) iteratorObjj.next();
                                                    String v2 = "" + jsonObject.get(v);
                                                    if (v2.contains("cod")) {
                                                        Gson gson = new Gson();
                                                        PaymentMode criteria = gson.fromJson(v2, PaymentMode.class);
                                                        if (criteria.getCod().equals("Y") && criteria.getPrepaid().equals("Y")) {
                                                            session.setCod(true);
                                                            session.setPrepaid(true);

                                                        } else if (criteria.getCod().equals("Y")) {
                                                            session.setCod(true);
                                                        } else if (criteria.getPrepaid().equals("Y")) {
                                                            session.setPrepaid(true);
                                                        }
                                                    }
                                                }
                                            }
                                        } catch (Exception e1) {
                                            String errorText = "Could not parse malformed JSON: " + e1.getMessage();
                                        }
                                    }

                                    // Stops at the first status "1" address, so later ones are
                                    // ignored.
                                    break;
                                }
                            }
                            if (loader.isShowing()) {
                                loader.dismiss();
                            }
                        } else {
                            if (loader.isShowing()) {
                                loader.dismiss();
                            }
                            MessageUtils.log("Tag-" + instance.getClass().getSimpleName(), "!success : getAllAddressList : " + responses.getMessage());
                        }
                    } catch (Exception e) {
                        if (loader.isShowing()) {
                            loader.dismiss();
                        }
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<AddressListResponse> call, Throwable t) {
                    if (loader.isShowing()) {
                        loader.dismiss();
                    }
                    t.printStackTrace();
                }
            });
        } catch (Exception e) {
            if (loader.isShowing()) {
                loader.dismiss();
            }
            e.printStackTrace();
        }
    }

    /**
     * Loads the user's gift offers into giftList. The list is replaced only when the reply has at
     * least one offer, so an empty reply keeps the previous offers. The loader is dismissed on
     * every path.
     */
    public void fetchGiftVouchers() {
        final LoadingDialog loader = new LoadingDialog();
        loader.show(this, "");

        try {
            final ApiService api = RetrofitClient.getClient(AppUtils.getConfigUrl(CartActivity.this, "prntshopping-gift-voucher-test")).create(ApiService.class);

            JsonObject params = new JsonObject();
            params.addProperty("users_id", session.getUsersId());
            params.addProperty("device_token", "" + Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));

            final Call<GiftVoucherResponse> call = api.getGiftVouchers(AppUtils.getConfigValue(CartActivity.this, "prntshopping-gift-voucher-test"), params);
            call.enqueue(new Callback<GiftVoucherResponse>() {
                @Override
                public void onResponse(Call<GiftVoucherResponse> call, Response<GiftVoucherResponse> response) {
                    try {

                        final GiftVoucherResponse responses = response.body();

                        String resultText = "=prntshopping-gift-voucher-test=" + responses.getSuccess();

                        if (responses.getSuccess()) {
                            if (responses.getData().getGiftList().size() != 0) {
                                giftList.clear();
                                giftList.addAll(responses.getData().getGiftList());
                            }

                            if (loader.isShowing()) {
                                loader.dismiss();
                            }
                        } else {
                            if (loader.isShowing()) {
                                loader.dismiss();
                            }
                            MessageUtils.log("Tag-" + getClass().getSimpleName(), "!success : giftVoucherData : " + responses.getMessage());
                        }
                    } catch (Exception e) {
                        if (loader.isShowing()) {
                            loader.dismiss();
                        }
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<GiftVoucherResponse> call, Throwable t) {

                    String failText = "=prntshopping-gift-voucher-testfaild-=" + t.getMessage();

                    t.printStackTrace();
                    if (loader.isShowing()) {
                        loader.dismiss();
                    }
                }
            });
        } catch (Exception e) {
            if (loader.isShowing()) {
                loader.dismiss();
            }
            e.printStackTrace();
        }
    }

    /**
     * Switches between the empty-cart layout and the cart layout: the cart layout shows only when
     * AppState.cartResponse exists and has at least one product item. It also hides the coupon
     * progress, which makes it the common final step after cart and coupon calls.
     */
    public void updateEmptyView() {
        bind.couponProgress.setVisibility(View.GONE);
        if (AppState.cartResponse != null) {
            if (AppState.cartResponse.data.productItem != null && AppState.cartResponse.data.productItem.size() != 0) {
                bind.emptyCartLayout.setVisibility(View.GONE);
                bind.cartLayout.setVisibility(View.VISIBLE);
            } else {
                bind.emptyCartLayout.setVisibility(View.VISIBLE);
                bind.cartLayout.setVisibility(View.GONE);
            }
        } else {
            bind.emptyCartLayout.setVisibility(View.VISIBLE);
            bind.cartLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Puts the coupon panel back to its neutral "Apply Coupon : " state: close and info buttons
     * and progress hidden, texts cleared, icon green. couponCode and couponMessage are left
     * unchanged.
     */
    public void resetCouponUI() {
        bind.couponCloseButton.setVisibility(View.GONE);
        bind.couponInfoButton.setVisibility(View.GONE);
        bind.couponProgress.setVisibility(View.GONE);
        bind.couponLayout.setVisibility(View.VISIBLE);

        bind.couponMessageText.setTextColor(getResources().getColor(R.color.colorBlack));
        bind.couponCodeText.setTextColor(getResources().getColor(R.color.green));
        bind.couponMessageText.setText("Apply Coupon : ");
        bind.couponCodeText.setText("");

        bind.couponIcon.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.green));
    }

    /**
     * Redraws the cart: rows and vouchers come from AppState.cartResponse, totals, COD charge,
     * coupon and offers from outputs, and every caller here passes AppState.cartResponse for it. b
     * is the cart status that caused the redraw; only "7" updates the server HTML message block.
     * It ends by recounting the local cart and sending the count to the product screen.
     * AppState.cartResponse must be non-null.
     */
    @SuppressLint("SetTextI18n")
    public void updateCartView(final CartResponse outputs, String b) {

        if (AppState.cartResponse.data.productItem != null && AppState.cartResponse.data.productItem.size() != 0) {

            // The last row's delivery date becomes the shared AppState.deliveryDate.
            AppState.deliveryDate = AppState.cartResponse.data.productItem.get(AppState.cartResponse.data.productItem.size() - 1).deliverDate;

            // A new adapter is built on each redraw over the shared row list; the decoration count
            // check keeps repeated redraws from stacking dividers.
            productAdapter = new CartItemAdapter(this, AppState.cartResponse.data.productItem, this,cartIdList);
            DividerDecoration divider = new DividerDecoration(ContextCompat.getDrawable(this, R.drawable.recycler_divider_big));
            bind.productRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            if (bind.productRecycler.getItemDecorationCount() == 0) {
                bind.productRecycler.addItemDecoration(divider);
            }
            bind.productRecycler.setAdapter(productAdapter);

        } else {
            updateEmptyView();
        }

        if (AppState.cartResponse.data.giftVoucher != null && AppState.cartResponse.data.giftVoucher.size() != 0) {
            giftVouchers.clear();
            bind.giftVoucherRecycler.setVisibility(View.VISIBLE);
            for (int i = 0; i < AppState.cartResponse.data.giftVoucher.size(); i++) {
                if (AppState.cartResponse.data.giftVoucher.get(i).isPurchase.equals("0")) {
                    giftVouchers.add(AppState.cartResponse.data.giftVoucher.get(i));
                }
            }

            if (giftVouchers.size() != 0) {
                // The first unpurchased voucher becomes giftVoucherId, the voucher sent with
                // coupon checks and tested by the status "7" load.
                giftVoucherId = giftVouchers.get(0).id;
                giftAdapter = new GiftVoucherAdapter(this, giftVouchers, this, this);
                DividerDecoration divider = new DividerDecoration(ContextCompat.getDrawable(this, R.drawable.recycler_divider_big));
                bind.giftVoucherRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                if (bind.giftVoucherRecycler.getItemDecorationCount() == 0) {
                    bind.giftVoucherRecycler.addItemDecoration(divider);
                }
                bind.giftVoucherRecycler.setAdapter(giftAdapter);
            } else {
                bind.giftVoucherRecycler.setVisibility(View.GONE);
            }

        } else {
            bind.giftVoucherRecycler.setVisibility(View.GONE);
        }

        // COD charge: catIds is sorted, and the categories in the session's COD list are removed
        // from it; listcat is the same list as catIds, so catIds itself ends up filtered. The
        // charge shows only when nothing remains, meaning every cart category is in the COD list.
        // With several rows the highest matching charge wins, e.g. categories 4 and 7 with charges
        // 4→50 and 7→30 give 50; with one row its category's charge is used.
        final ArrayList<Integer> listCodMax = new ArrayList<Integer>();

        catIds = new ArrayList<>();
        for (int i = 0; i < AppState.cartResponse.data.productItem.size(); i++) {
            catIds.add(AppState.cartResponse.data.productItem.get(i).catId);
        }

        List<String> list = session.getCodCategory();
        List<String> listcat = catIds;

        if (list != null && list.size() != 0)
            Collections.sort(list);

        if (listcat != null && listcat.size() != 0)
            Collections.sort(listcat);

        if (list != null && list.size() != 0 && listcat != null && listcat.size() != 0)
            listcat.removeAll(list);


        // With no saved charges the COD row keeps whatever visibility it had.
        if (listcat.size() == 0) {
            if (session.getCodCharges().size() != 0) {
                if (outputs.data.productItem.size() > 1) {
                    for (int i = 0; i < outputs.data.productItem.size(); i++) {
                        for (int j = 0; j < session.getCodCharges().size(); j++) {
                            if (Integer.parseInt(outputs.data.productItem.get(i).catId) == ((CodCategory) session.getCodCharges().get(j)).getCategoryId()) {
                                listCodMax.add(((CodCategory) session.getCodCharges().get(j)).getAmount());
                            }
                        }

                    }
                    maxOfferValue = Collections.max(listCodMax);

                } else {
                    for (int i = 0; i < outputs.data.productItem.size(); i++) {
                        for (int j = 0; j < session.getCodCharges().size(); j++) {
                            listCodMax.add(((CodCategory) session.getCodCharges().get(j)).getAmount());
                            if (Integer.parseInt(outputs.data.productItem.get(i).catId) == ((CodCategory) session.getCodCharges().get(j)).getCategoryId()) {
                                maxOfferValue = ((CodCategory) session.getCodCharges().get(j)).getAmount();
                            }
                        }
                    }
                }

                bind.codLayout.setVisibility(View.VISIBLE);
                bind.codAmountText.setText("\u20b9" + maxOfferValue);
            }
        } else {
            bind.codLayout.setVisibility(View.GONE);
        }


        // Totals are server strings shown as they are after the rupee sign; a "0" value selects
        // the Free text or hides the row below.
        bind.totalMrpText.setText("\u20b9 " + outputs.data.totalDetails.totalMrp);
        bind.discountText.setText("- \u20b9 " + outputs.data.totalDetails.discount);
        bind.totalPriceText.setText("\u20b9 " + outputs.data.totalDetails.totalPrice);
        bind.bottomTotalText.setText("\u20b9 " + outputs.data.totalDetails.totalPrice);
        // The label counts rows, not quantities, e.g. 3 rows of qty 2 each show "Price (3 item)".
        bind.priceLabelText.setText("Price (" + outputs.data.productItem.size() + " item)");

        if (outputs.data.totalDetails.giftPrice != null && !outputs.data.totalDetails.giftPrice.equals("0")) {
            bind.giftPriceLayout.setVisibility(View.VISIBLE);
            bind.giftLabelText.setText("Gifts (" + outputs.data.giftVoucher.size() + " item)");
            bind.giftPriceText.setText("\u20b9 " + outputs.data.totalDetails.giftPrice);
        } else {
            bind.giftPriceLayout.setVisibility(View.GONE);
        }

//set delivary charge free on cart page
        if (!outputs.data.totalDetails.deliveryCharge.equals("0")) {
            bind.deliveryChargeText.setText("\u20b9 " + outputs.data.totalDetails.deliveryCharge);
        } else {
            bind.deliveryChargeText.setText("Free");
        }

        if (!outputs.data.totalDetails.wallet.equals("0")) {
            bind.walletLayout.setVisibility(View.VISIBLE);
            bind.walletText.setText("- \u20b9 " + outputs.data.totalDetails.wallet);
        } else {
            bind.walletLayout.setVisibility(View.GONE);
        }
        if (!outputs.data.totalDetails.couponDiscount.equals("0")) {
            bind.couponDiscountLayout.setVisibility(View.VISIBLE);
            bind.couponDiscountText.setText("- \u20b9 " + outputs.data.totalDetails.couponDiscount);
        } else {
            bind.couponDiscountLayout.setVisibility(View.GONE);
        }

        // Savings = discount + coupon discount + wallet, e.g. 120 + 50 + 30 shows "you will save ₹
        // 200"; all three must be whole-number strings for parseInt.
        int sum = Integer.parseInt(outputs.data.totalDetails.discount) + Integer.parseInt(outputs.data.totalDetails.couponDiscount) + Integer.parseInt(outputs.data.totalDetails.wallet);
        bind.savingsText.setText("you will save \u20b9 " + sum + " on this order");

        // The offers panel is set here and may be hidden again below when a coupon result exists.
        if (outputs.data.offers.size() != 0) {
            bind.offerLayout.setVisibility(View.VISIBLE);
        } else {
            bind.offerLayout.setVisibility(View.GONE);
        }


        // A coupon whose success is null is handled like no coupon: the offers panel follows the
        // offer count and the payment note is hidden.
        if (outputs.data.coupon != null && outputs.data.coupon.success != null) {
            if (outputs.data.coupon.success) {
                bind.offerLayout.setVisibility(View.GONE);
                bind.couponLayout.setVisibility(View.VISIBLE);
                bind.couponCloseButton.setVisibility(View.VISIBLE);
                bind.couponInfoButton.setVisibility(View.VISIBLE);
                bind.couponIcon.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.green));
                if (outputs.data.coupon.isCashback) {
                    couponMessage = "" + outputs.data.coupon.message;
                    bind.couponCodeText.setVisibility(View.GONE);
                    bind.couponMessageText.setTextColor(getResources().getColor(R.color.green));
                    bind.couponMessageText.setText("" + outputs.data.coupon.message);
                } else {
                    couponMessage = outputs.data.coupon.message + " : " + outputs.data.coupon.couponCode;
                    bind.couponMessageText.setTextColor(getResources().getColor(R.color.colorBlack));
                    bind.couponCodeText.setTextColor(getResources().getColor(R.color.green));
                    bind.couponMessageText.setText("" + outputs.data.coupon.message);
                    bind.couponCodeText.setText("" + outputs.data.coupon.couponCode);
                    bind.couponCodeText.setVisibility(View.VISIBLE);
                }

                // paymentMethod 2 shows msg2 and 3 shows msg3 as a blinking note; any other value
                // hides the note.
                if (outputs.data.coupon.paymentMethod == 2) {
                    Animation anim = AnimationUtils.loadAnimation(this, R.anim.blink);
                    bind.paymentMessageLayout.setVisibility(View.VISIBLE);
                    bind.paymentMessageText.setText("" + outputs.data.coupon.paymsg.msg2);
                    bind.paymentMessageText.startAnimation(anim);
                    String msg2 = outputs.data.coupon.paymsg.msg2;
                    int paymentMethod = outputs.data.coupon.paymentMethod;

                } else if (outputs.data.coupon.paymentMethod == 3) {
                    Animation anim = AnimationUtils.loadAnimation(this, R.anim.blink);
                    bind.paymentMessageLayout.setVisibility(View.VISIBLE);
                    bind.paymentMessageText.setText("" + outputs.data.coupon.paymsg.msg3);
                    bind.paymentMessageText.startAnimation(anim);
                    String msg2 = outputs.data.coupon.paymsg.msg2;
                    int paymentMethod = outputs.data.coupon.paymentMethod;
                } else {
                    bind.paymentMessageLayout.setVisibility(View.GONE);
                }

            } else {
                bind.offerLayout.setVisibility(View.GONE);
                bind.couponCloseButton.setVisibility(View.VISIBLE);
                bind.couponInfoButton.setVisibility(View.VISIBLE);
                bind.couponLayout.setVisibility(View.VISIBLE);
                bind.couponCodeText.setText("");
                bind.couponIcon.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.colorRed));
                bind.couponMessageText.setTextColor(getResources().getColor(R.color.colorRed));
                if (!outputs.data.coupon.errorMessage.equals("")) {
                    couponMessage = "" + outputs.data.coupon.errorMessage;
                    bind.couponMessageText.setText("" + outputs.data.coupon.errorMessage);
                } else {
                    couponMessage = "" + outputs.data.coupon.message;
                    bind.couponMessageText.setText("" + outputs.data.coupon.message);
                }
            }
        } else {
            if (outputs.data.offers.size() != 0) {
                bind.offerLayout.setVisibility(View.VISIBLE);
            } else {
                bind.offerLayout.setVisibility(View.GONE);
            }
            bind.paymentMessageLayout.setVisibility(View.GONE);
        }

        // Only the status "7" redraw touches the message block; other redraws keep its current
        // visibility.
        if (!b.equals("")) {
            if (b.equals("7")) {
                if (outputs.data.messageDetails != null && outputs.data.messageDetails.status && outputs.data.messageDetails.message.length() > 0) {
                    bind.messageLayout.setVisibility(View.VISIBLE);
                    // The app's asset folder is the base URL, so relative asset paths inside the
                    // message resolve.
                    bind.messageWebView.loadDataWithBaseURL("file:///android_asset/", outputs.data.messageDetails.message, "text/html", "utf-8", null);
                } else {
                    bind.messageLayout.setVisibility(View.GONE);
                }
            }
        }


        // Count from the local store, kept for onBackPressed and sent with detailProductId to the
        // product screen when it exists.
        lastCartCount = Integer.parseInt(refreshCartCount());

        try {
            if (ProductDetailsActivity.instance != null) {
                ProductDetailsActivity.instance.updateCartCount(lastCartCount,detailProductId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Refills cartIds from cartDatabase and returns its size as text, also saved in cartCountText,
     * e.g. 4 stored ids give "4". Being static, it can be called from other screens' code paths,
     * but cartDatabase must have been set by init first.
     */
    public static String refreshCartCount() {
        if(cartIds!=null&&cartIds.size()!=0){
            cartIds.clear();
        }
        cartIds.addAll(cartDatabase.getCartIds());
        cartCountText=String.valueOf(cartIds.size());
        return cartCountText;
    }




    /**
     * Back and empty-cart button: runs a GC hint and opens the dashboard; this method does not
     * finish the cart screen.
     */
    public void onClickBack(View v) {
        System.gc();
        Intent intent = new Intent(this, DashboardActivity.class);
        startActivity(intent);
    }

    /**
     * Place order: a cart that already holds gift vouchers turns the gift offer off. Without a
     * selected, non-blank address it opens the address picker. Otherwise it shows the gift offer
     * when AppUtils.ready is true and offers exist, or opens checkout with couponCode and the
     * cartResponse field serialized by Gson under "data".
     */
    public void onClickOrderplace(View v) {
        List<CartResponse.GiftVoucher> giftVoucher = AppState.cartResponse.data.giftVoucher;

        if (giftVoucher != null && giftVoucher.size() != 0) {
            AppUtils.ready = false;
        }
        if (session.getFullAddress() != null && !session.getFullAddress().trim().equals("") && session.isSelectedAddress()) {

            String readyText = "==" + AppUtils.ready+"=="+giftList.size();
            if (AppUtils.ready && giftList != null && giftList.size() != 0) {
                //Show dailog
                showGiftDialog();
            } else {

                    Gson gson_object = new Gson();
                    String json_string = gson_object.toJson(cartResponse);
                    Intent in = new Intent(context, CheckoutActivity.class);
                    in.putExtra("CouponCode", "" + couponCode);
                    in.putExtra("data", json_string);
                    startActivity(in);

            }
        } else {
            startActivity(new Intent(context, ActivitySelectAddress.class));
        }
    }


    /**
     * First pass shows the loader and the placeholder layout; the real cart layout and bind are
     * set later in onResume.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        loader = new LoadingDialog();
        if (initState == 0) {
            initState = 1;
            loader.show(this, "");
            lay = (DemoBinding) DataBindingUtil.setContentView(this, R.layout.demo_time);
            lay.loadingLayout.setVisibility(View.GONE);
        } else {
            bind = (CartBinding) DataBindingUtil.setContentView(this, R.layout.activity_cart);
        }

    }

    /**
     * Starts a background thread that pauses 100 ms and then posts the work to the main thread:
     * the cart layout is set once (initState 1 to 3), the first pass (resumeState 0) dismisses the
     * loader and calls init, and later passes skip init. Both passes load an ad, close any open
     * alertDialog, rebuild the voucher list from AppState.cartResponse, show the saved address or
     * load the list, and clear the session's pending data.
     */
    @Override
    public void onResume() {
        super.onResume();
        AppController.getInstance().currentActivity = this;
        final Handler handler = new Handler();
        Runnable r = new Runnable() {
            @Override
            public void run() {
                // wait needs the Runnable's own monitor, hence synchronized(this); the pause runs
                // off the main thread, so the placeholder stays on screen meanwhile.
                synchronized (this) {
                    try {
                        wait(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    // Views may only change on the main thread, so all UI work is posted through
                    // the handler created there.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {

                            // bind is static, so this new binding replaces any earlier one.
                            if (initState == 1) {
                                initState = 3;
                                bind = (CartBinding) DataBindingUtil.setContentView(CartActivity.this, R.layout.activity_cart);
                            }

                            if (resumeState == 0) {
                                if (loader.isShowing()) {
                                    loader.dismiss();
                                }
                                resumeState = 1;
                                init();
                                AdHelper.loadAd();
                                // A dialog left open from before, such as the gift offer after
                                // coming back from checkout, is closed on return.
                                if (getAlertDialog(CartActivity.this) != null && getAlertDialog(CartActivity.this).isShowing()) {
                                    getAlertDialog(CartActivity.this).dismiss();
                                }

                                if (AppState.cartResponse != null) {
                                    if (AppState.cartResponse.data.giftVoucher != null && AppState.cartResponse.data.giftVoucher.size() != 0) {
                                        giftVouchers.clear();
                                        bind.giftVoucherRecycler.setVisibility(View.VISIBLE);
                                        for (int i = 0; i < AppState.cartResponse.data.giftVoucher.size(); i++) {
                                            if (AppState.cartResponse.data.giftVoucher.get(i).isPurchase.equals("0")) {
                                                giftVouchers.add(AppState.cartResponse.data.giftVoucher.get(i));
                                            }
                                        }

                                        if (giftVouchers.size() != 0) {
                                            giftAdapter = new GiftVoucherAdapter(CartActivity.this, giftVouchers, CartActivity.this, CartActivity.this);
                                            DividerDecoration divider = new DividerDecoration(ContextCompat.getDrawable(CartActivity.this, R.drawable.recycler_divider_big));
                                            bind.giftVoucherRecycler.setLayoutManager(new LinearLayoutManager(CartActivity.this, LinearLayoutManager.VERTICAL, false));
                                            if (bind.giftVoucherRecycler.getItemDecorationCount() == 0) {
                                                bind.giftVoucherRecycler.addItemDecoration(divider);
                                            }
                                            bind.giftVoucherRecycler.setAdapter(giftAdapter);
                                        } else {
                                            bind.giftVoucherRecycler.setVisibility(View.GONE);
                                        }

                                    } else {
                                        bind.giftVoucherRecycler.setVisibility(View.GONE);
                                    }
                                }
                                // The saved address is shown when one is selected; otherwise the
                                // list is fetched and the add-address panel shows until
                                // loadAddressList finds a status "1" entry.
                                if (session.getFullAddress() != null && !session.getFullAddress().trim().equals("") && session.isSelectedAddress()) {
                                    bind.addAddressLayout.setVisibility(View.GONE);
                                    bind.addressLayout.setVisibility(View.VISIBLE);
                                    bind.nameText.setText(session.getLastName());
                                    bind.addressText.setText(session.getFullAddress());
                                    bind.mobileText.setText("NO : " + session.getAddMobile());
                                } else {
                                    loadAddressList();
                                    bind.addAddressLayout.setVisibility(View.VISIBLE);
                                    bind.addressLayout.setVisibility(View.GONE);
                                }
                                session.setPendingData("");
                            } else {

                                // Later resumes repeat the refresh steps without init, so no new
                                // cart load or gift offer fetch starts here.
                                AdHelper.loadAd();
                                if (getAlertDialog(CartActivity.this) != null && getAlertDialog(CartActivity.this).isShowing()) {
                                    getAlertDialog(CartActivity.this).dismiss();
                                }

                                if (AppState.cartResponse != null) {
                                    if (AppState.cartResponse.data.giftVoucher != null && AppState.cartResponse.data.giftVoucher.size() != 0) {
                                        giftVouchers.clear();
                                        bind.giftVoucherRecycler.setVisibility(View.VISIBLE);
                                        for (int i = 0; i < AppState.cartResponse.data.giftVoucher.size(); i++) {
                                            if (AppState.cartResponse.data.giftVoucher.get(i).isPurchase.equals("0")) {
                                                giftVouchers.add(AppState.cartResponse.data.giftVoucher.get(i));
                                            }
                                        }

                                        if (giftVouchers.size() != 0) {
                                            giftAdapter = new GiftVoucherAdapter(CartActivity.this, giftVouchers, CartActivity.this, CartActivity.this);
                                            DividerDecoration divider = new DividerDecoration(ContextCompat.getDrawable(CartActivity.this, R.drawable.recycler_divider_big));
                                            bind.giftVoucherRecycler.setLayoutManager(new LinearLayoutManager(CartActivity.this, LinearLayoutManager.VERTICAL, false));
                                            if (bind.giftVoucherRecycler.getItemDecorationCount() == 0) {
                                                bind.giftVoucherRecycler.addItemDecoration(divider);
                                            }
                                            bind.giftVoucherRecycler.setAdapter(giftAdapter);
                                        } else {
                                            bind.giftVoucherRecycler.setVisibility(View.GONE);
                                        }

                                    } else {
                                        bind.giftVoucherRecycler.setVisibility(View.GONE);
                                    }
                                }

                                if (session.getFullAddress() != null && !session.getFullAddress().trim().equals("") && session.isSelectedAddress()) {
                                    bind.addAddressLayout.setVisibility(View.GONE);
                                    bind.addressLayout.setVisibility(View.VISIBLE);
                                    bind.nameText.setText(session.getLastName());
                                    bind.addressText.setText(session.getFullAddress());
                                    bind.mobileText.setText("NO : " + session.getAddMobile());
                                } else {
                                    loadAddressList();
                                    bind.addAddressLayout.setVisibility(View.VISIBLE);
                                    bind.addressLayout.setVisibility(View.GONE);
                                }
                                session.setPendingData("");
                            }
                        }
                    });
                }
            }
        };

        new Thread(r).start();
    }

    /**
     * Remove button of a voucher row: sends status "1" for that row's voucher through
     * addShareCart; position indexes giftVouchers, the list given to the adapter.
     */
    @Override
    public void onGiftClick(View v, int position) {
        switch (v.getId()) {
            case R.id.LLRemoveGiftVoucher:

                addShareCart(giftVouchers.get(position).id, "1", couponCode);
                break;
        }
    }

    /**
     * Coupon panel buttons: more opens the coupon list for request 102 with a slide-up transition,
     * close resets the panel and removes the coupon, offer info opens the offers sheet, and info
     * shows couponMessage when it is not empty.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imCouponMore:
                startActivityForResult(new Intent(this, CouponListActivity.class).putExtra("FromCart", "true"), 102);
                overridePendingTransition(R.anim.slide_up, R.anim.no_animation);
                break;
            case R.id.imCouponClose:
                resetCouponUI();
                applyCoupon("1", couponCode);
                break;
            case R.id.imOfferinfo:
                showOfferDialog();
                break;
            case R.id.imInfo:
                if (!couponMessage.equals("")) {
                    showErrorDialog(couponMessage);
                }
                break;
        }
    }

    /**
     * Quantity buttons of a row go to updateCartItem with the row's text view, so the reply can
     * show the new quantity there.
     */
    @Override
    public void onQuantityClick(View v, MyTextView txtquantity, int position, String str, String productId, String catId, String subCatiId) {
        switch (v.getId()) {
            case R.id.imgQTYPlus:
            case R.id.imgQTYRemove:
                updateCartItem(position, str, productId, catId, "", "", "", "", subCatiId, txtquantity);
                break;
        }
    }

    /**
     * Row update callback, forwarded to updateCartItem with an empty voucher id and no text view.
     */
    @Override
    public void onCartItemUpdate(int position, String str, String productId, String Qty, String catId, String subcatId, String extraparam, String subcartId) {
        updateCartItem(position, str, productId, Qty, "", catId, subcatId, extraparam, subcartId, null);
    }


    /**
     * Request 100 is the external share: OK adds the remembered gift with status "0", which shows
     * the success dialog; any other result closes the offer dialog and shows a failure toast.
     * Request 102 is the coupon list: a non-empty "CouponCode" extra is applied, an empty one
     * clears couponCode, and a null data intent changes nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK) {
                MessageUtils.showToast(this, "Share success !!");
                String shareText = "==" + productId + "==" + shareStatus;
                if (!productId.equals("0")&&!shareStatus.equals("0")) {
                    String s="AddShareCart Status 3: "+shareStatus;
                    addShareCart(productId, "0", couponCode);
                }
            } else {
                if (alertDialog != null && alertDialog.isShowing()) {
                    alertDialog.dismiss();
                }
                MessageUtils.showToast(this, "Share Failed !!");
            }
        } else if (requestCode == 102) {
            if (data != null) {
                if (data.hasExtra("CouponCode") && data.getStringExtra("CouponCode") != null && !data.getStringExtra("CouponCode").equals("")) {
                    String codeText = "onActivityResult: CouponCode : " + couponCode;
                    couponCode = data.getStringExtra("CouponCode");
                    applyCoupon("0", couponCode);
                } else {
                    String codeText = "onActivityResult: CouponCode : " + couponCode;
                    couponCode = "";
                }
            }
        }
    }

    /**
     * Resets the setup flags and turns the gift offer back on, returns a result when the screen
     * was opened with "PId", closes the dialog, pauses Glide requests and then goes back normally.
     * The result holds the product id and quantity when both are set, otherwise zeros once the
     * cart has been drawn (lastCartCount not -1); in neither case no result is set.
     */
    @Override
    public void onBackPressed() {
        initState = 0;
        resumeState = 0;
        AppUtils.ready = true;
        if (getIntent().hasExtra("PId")) {
            if (detailProductId != -1 && productQuantity != -1) {
                Intent data = new Intent();
                data.putExtra("PId", detailProductId);
                data.putExtra("Pquatity", productQuantity);
                data.putExtra("cart_count", refreshCartCount());
                setResult(RESULT_OK, data);
            } else if (lastCartCount != -1) {
                Intent data = new Intent();
                data.putExtra("PId", 0);
                data.putExtra("Pquatity", 0);
                data.putExtra("cart_count", refreshCartCount());
                setResult(RESULT_OK, data);
            }
        }

        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }

        // These requests are resumed again by loadImage.
        if (!CartActivity.this.isFinishing())
            Glide.with(getApplicationContext()).pauseRequests();

        super.onBackPressed();
    }

    /**
     * Sends a fixed promo text through ACTION_SEND limited to a single messaging app package and
     * waits for request 100. If no activity can take the intent, startActivityForResult throws
     * ActivityNotFoundException and a "not installed" toast is shown instead.
     */
    public final void shareToWhatsApp() {
        try {
            Intent videoshare = new Intent();
            videoshare.setAction(Intent.ACTION_SEND);
            videoshare.setPackage("com.whatsapp");
            videoshare.putExtra(Intent.EXTRA_TEXT, new StringBuilder()
                    .append("Demo Shop - Best Printing and Personalized Product.\n")
                    .append("https://play.google.com/store/apps/details?id=com.solririo.nameart&hl=en")
                    .toString());

            videoshare.setType("text/plain");
            startActivityForResult(videoshare, 100);
        } catch (Exception e) {
            MessageUtils.showToast(this, "Whatsapp not installed !");
        }
    }

    //loding image

    public final void loadImage(String base_url, ImageView imageView) {

        // Loads the URL as an animated GIF into imageView through Glide, using the default
        // drawable as placeholder and on error. Both listener callbacks return false, so Glide
        // still runs its normal error and resource handling.
        RequestListener<GifDrawable> listener = new RequestListener<GifDrawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                String failText = "====" + isFirstResource + "==" + e.getMessage();
                return false;
            }

            @Override
            public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                String readyText = "====" + isFirstResource;
                return false;
            }
        };

        Glide.with(getApplicationContext())
                .asGif()
                .load(base_url)
                .placeholder(R.drawable.def_port)
                .listener(listener)
                .error(R.drawable.def_port)
                .into(imageView);

        // Paired with the pause in onBackPressed, since both act on the application-wide Glide
        // requests.
        if (!CartActivity.this.isFinishing())
            Glide.with(getApplicationContext()).resumeRequests();
    }

}
