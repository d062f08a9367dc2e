/*
 * Drives the checkout screen: it shows the cart held in AppState.cartResponse and enables card,
 * UPI, netbanking or cash-on-delivery options from the saved address, COD categories and price
 * limits. It then places the order. onCreate renders the cart through init, and onResume re-runs
 * refreshPaymentOptions so the options follow the address saved in prefs. The checkout button
 * leads to placeOrder, which posts the order and keeps its id in AppState.orderId. It then either
 * completes a COD order or hands off to Razorpay or Paytm, whose outcomes end in
 * updateOrderStatus. paymentChoice and totalPrice are shared state that these steps read in turn.
 */
package com.solririo.nameart.Activity.CartWishlist;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.solririo.nameart.Activity.Orderd.OrderNOTSuccessfulActivity;
import com.solririo.nameart.Activity.Orderd.OrderSuccessfulActivity;
import com.solririo.nameart.Activity.UserProfile.ActivitySelectAddress;
import com.solririo.nameart.AppController;
import com.solririo.nameart.R;
import com.solririo.nameart.widget.MyTextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.OrderResponse;
import unnamed.RetrofitClient;
import retrofit2.Call;
import unnamed.AddressListResponse;
import unnamed.ApiService;
import unnamed.CheckoutBindingBase;
import com.razorpay.PaymentResultListener;
import retrofit2.Callback;
import unnamed.AddressItem;
import com.google.gson.GsonBuilder;
import unnamed.AnalyticsEvents;
import com.google.gson.JsonArray;
import unnamed.AppUtils;
import com.razorpay.Checkout;
import unnamed.CodCategory;
import unnamed.MessageUtils;
import unnamed.PaymentParams;
import unnamed.ApiResponse;
import com.google.gson.JsonObject;
import unnamed.AdHelper;
import androidx.databinding.DataBindingUtil;
import unnamed.GiftVoucherResponse;
import unnamed.AppPreferences;
import com.paytm.pgsdk.PaytmOrder;
import unnamed.SafeClickListener;
import com.paytm.pgsdk.PaytmPGService;
import androidx.appcompat.app.AppCompatActivity;
import unnamed.GiftItem;
import androidx.core.content.ContextCompat;
import com.paytm.pgsdk.PaytmPaymentTransactionCallback;
import retrofit2.Response;
import unnamed.GiftVoucherAdapter;
import unnamed.PaymentMode;
import unnamed.AppState;
import com.google.gson.reflect.TypeToken;
import com.bumptech.glide.Glide;
import unnamed.CartResponse;
import unnamed.LoadingDialog;
import unnamed.CartAdapter;
import unnamed.AnalyticsTracker;
import unnamed.DividerDecoration;

/**
 * Acts as Razorpay's PaymentResultListener through onPaymentSuccess and onPaymentError. It is also
 * the click listener for the checkout button and the four payment radio buttons, and the gift
 * voucher adapter's listener.
 */
public class CheckoutActivity extends AppCompatActivity implements PaymentResultListener, View.OnClickListener, GiftVoucherAdapter.GiftListener {
    public CheckoutBindingBase binding;
    public AppPreferences prefs;
    public Context context;
    public AnalyticsTracker tracker;
    public CartAdapter cartAdapter;
    /**
     * Cart ids of the product items, added in bindCartData. prepareOrderData serializes them into
     * cart_array, and updateOrderStatus logs them as the purchased item list.
     */
    public ArrayList<String> cartIdList = new ArrayList<>();
    public GiftVoucherAdapter giftAdapter;
    public ArrayList<GiftItem> giftList;
    /**
     * Gift vouchers from the cart whose isPurchase is "0"; they are listed in rvGift and sent as
     * gift_json.
     */
    public ArrayList<CartResponse.GiftVoucher> selectedGiftVouchers;
    /**
     * Copied from the cart totals in bindCartData and sent as use_wallet.
     */
    public String walletAmount = "0";
    /**
     * "0" means a prepaid choice and "1" means cash on delivery. onCheckoutClick opens the COD
     * dialog when it is "1", and updateTotalText adds the COD charge to the total only in that
     * case.
     */
    public String paymentChoice = "0";
    /**
     * onActivityResult calls addShareCart only when both of these differ from "0".
     */
    public String shareVoucherId = "0";
    public String shareStatus = "0";
    /**
     * Replaced with a new dialog in placeOrder's Razorpay branch and handed to openRazorpay, which
     * dismisses it once the checkout sheet has been opened.
     */
    public LoadingDialog loadingDialog = new LoadingDialog();
    /**
     * Paytm request map, filled in startPaytmTransaction under the gateway's upper-case keys and
     * wrapped in a PaytmOrder.
     */
    public Map paytmParams = new HashMap();
    /**
     * Overwritten from the server's PaymentParams in startPaytmTransaction before being put into
     * paytmParams.
     */
    public String mid = "MID", orderId = "ORDER_ID", custId = "CUST_ID", callbackUrl = "CALLBACK";
    public String industryTypeId = "INDUS_TYPE", txnAmount = "TXN_AMOUNT", checksumHash = "CHECKSUM";
    public String channelId = "CHANNEL_ID", website = "WEBSITE";
    /**
     * JSON parts of the checkout request, rebuilt by prepareOrderData on every placeOrder call.
     */
    public JsonObject deliveryAddress;
    public JsonObject couponsJson;
    public JsonObject totalJson;
    public JsonArray cartArray;
    public JsonArray walletJson;
    public JsonArray giftJson;
    /**
     * Holds the latest dialog built by showCodDialog or showShareSuccessDialog. getDialog returns
     * it, and onBackPressed and onActivityResult dismiss it; showErrorDialog uses its own local
     * dialog instead.
     */
    public AlertDialog alertDialog;
    /**
     * Read from the order or payment-status reply and passed to OrderSuccessfulActivity as the
     * "set_flg" extra.
     */
    public Boolean isGiftAdded;
    public ArrayList<AddressItem> addressItems;
    public Gson gson;
    public String userId;
    public PaytmPGService paymentService;

    /**
     * Values filled by prepareOrderData and read by placeOrder when it builds the request.
     * productJson is also parsed back into product items after a successful order to send
     * cart-removal analytics.
     */
    public JsonArray productJson;
    public String productCount;
    public String purchaseAmount;
    public String useWallet;
    public String mobileNumber;
    public String codStatus;
    public String codPrice;
    public JsonArray offerJson;
    /**
     * Category ids of the cart items that remain after the COD category list from prefs is
     * removed; computed in refreshPaymentOptions.
     */
    public ArrayList<String> productCatIds;
    /**
     * Amount the user will pay: the cart total, plus CartActivity.maxOfferValue when COD is
     * chosen. It becomes purchase_amount and the Razorpay amount, and Paytm's returned amount is
     * compared against it.
     */
    public String totalPrice;

    /**
     * Static, so onPaymentSuccess and onPaymentError can report the payment type chosen in
     * onCheckoutClick or in the COD dialog.
     */
    public static String paymentType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_checkout);
        prefs = new AppPreferences(getApplicationContext());
        context = this;
        tracker = new AnalyticsTracker(this);
        // init reads binding, prefs and context, so those three must be assigned before this call.
        init();
    }

    /**
     * Resets the lists, wires the toolbar, the address change row and the payment controls, starts
     * the gift voucher request and renders the cart. bindCartData reads AppState.cartResponse
     * directly, so a cart must already be loaded when this screen opens.
     */
    public void init() {
        addressItems = new ArrayList<>();

        cartIdList = new ArrayList<>();
        selectedGiftVouchers = new ArrayList<>();
        giftList = new ArrayList<>();
        binding.toolbar.tvTitle.setText(context.getResources().getString(R.string.hdr_checkout));
        binding.toolbar.ivBack.setOnClickListener(this::onClickBack);
        binding.llChangeAddress.setOnClickListener(this::ChangeAddress);

        binding.btnCheckOut.setOnClickListener(this);

        binding.rbCard.setOnClickListener(this);
        binding.rbUPI.setOnClickListener(this);
        binding.rbNetbanking.setOnClickListener(this);
        binding.rbCOD.setOnClickListener(this);
        // Runs asynchronously; its reply only fills giftList and does not re-render the cart.
        loadGiftVouchers();

        bindCartData(AppState.cartResponse);

    }

    /**
     * Fetches the user's addresses. For the first one whose status is "1", it stores the address
     * parts in prefs and shows them in the address card. That address's serviceability JSON then
     * sets the COD and prepaid flags in prefs, which setCodAvailable and updatePaymentVisibility
     * read later. When no address has status "1", nothing is stored and the add-address prompt
     * stays as it was.
     */
    public void loadAddressList() {
        try {
            // Both the base URL and the endpoint path are looked up from AppUtils config under the
            // same key; every request in this class follows this pattern.
            ApiService service = RetrofitClient.getClient(AppUtils.getConfigUrl(this, "prntshopping-address-list")).create(ApiService.class);
            JsonObject params = new JsonObject();
            params.addProperty("users_id", prefs.getUsersId());
            // device_token is the Android ID, the same value sent with each request built in this
            // class.
            params.addProperty("device_token", "" + Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID));

            service.getAddressList(AppUtils.getConfigValue(this, "prntshopping-address-list"), params).enqueue(new Callback<AddressListResponse>() {
                @Override
                public void onResponse(Call<AddressListResponse> call, Response<AddressListResponse> response) {
                    try {
                        AddressListResponse addressListResponse = response.body();
                        // A null body throws here, and the outer catch only prints it.
                        if (addressListResponse.getSuccess()) {
                            addressItems.addAll(addressListResponse.getData().getAddress());
                            for (int i = 0; i < addressItems.size(); i++) {
                                if (addressItems.get(i).getStatus() != null && addressItems.get(i).getStatus().equals("1")) {
                                    prefs.setSelectedAddress(true);
                                    // Example: house A, street B, city C, pincode P and state S
                                    // give "A, B, C-P, S.".
                                    prefs.setFullAddress(addressItems.get(i).getHouseNo() + ", " + addressItems.get(i).getAddress1() + ", " + addressItems.get(i).getCity() + "-" + addressItems.get(i).getPincode() + ", " + addressItems.get(i).getState() + ".");
                                    prefs.setAddMobile("" + addressItems.get(i).getMobileNumber());
                                    // The full first-plus-last name is stored through setLastName.
                                    // It is read back through getLastName for the name label and
                                    // for the delivery address name.
                                    prefs.setLastName(addressItems.get(i).getFirstName() + " " + addressItems.get(i).getLastName());
                                    prefs.setAddress1(addressItems.get(i).getAddress1());
                                    prefs.setHouseNumber(addressItems.get(i).getHouseNo());
                                    prefs.setAddCity(addressItems.get(i).getCity());
                                    prefs.setAddPincode(addressItems.get(i).getPincode());
                                    prefs.setAddState(addressItems.get(i).getState());

                                    binding.llAddAddress.setVisibility(View.GONE);
                                    binding.llAddress.setVisibility(View.VISIBLE);
                                    binding.tvName.setText(prefs.getLastName());
                                    binding.tvAddress.setText(prefs.getFullAddress());
                                    binding.tvMobile.setText("NO : " + prefs.getAddMobile());

                                    // The serviceability string is a JSON object keyed by pincode.
                                    // The entry for the saved pincode is itself a JSON object
                                    // whose values are examined below.
                                    if (addressItems.get(i).getIthinkAddress() != null && !addressItems.get(i).getIthinkAddress().equals("")) {

                                        // Each key/value pair of the pincode entry becomes its own
                                        // one-entry JSONObject in list; the loop below then looks
                                        // each key up again in labelJson.
                                        ArrayList<JSONObject> list = new ArrayList<>();
                                        try {
                                            String data = addressItems.get(i).getIthinkAddress();
                                            JSONObject obj = new JSONObject(data);
                                            data = obj.getString(prefs.getAddPincode());

                                            JSONObject labelJson = new JSONObject(data);

                                            Iterator<?> keys = labelJson.keys();
                                            while (keys.hasNext()) {
                                                JSONObject json = new JSONObject();
                                                String key = (String) keys.next();
                                                Object value = null;
                                                try {
                                                    value = labelJson.get(key);
                                                } catch (JSONException e1) {
                                                    e1.printStackTrace();
                                                }
                                                json.put(key, value);
                                                list.add(json);
                                            }

                                            for (int j = 0; j < list.size(); j++) {
                                                Iterator<String> iterator = list.get(j).keys();
                                                while (iterator.hasNext()) {
                                                    String key = iterator.next();
                                                    String value = labelJson.get(key).toString();
                                                    // Only values whose text contains "cod" are parsed
                                                    // as PaymentMode. Example: cod "Y" with prepaid "N"
                                                    // sets just the COD flag.
                                                    if (value.contains("cod")) {
                                                        PaymentMode paymentMode = new Gson().fromJson(value, PaymentMode.class);
                                                        // Flags are only set to true here, so a flag already
                                                        // true in prefs stays true.
                                                        if (paymentMode.getCod().equals("Y") && paymentMode.getPrepaid().equals("Y")) {
                                                            prefs.setCod(true);
                                                            prefs.setPrepaid(true);
                                                        } else if (paymentMode.getCod().equals("Y")) {
                                                            prefs.setCod(true);
                                                        } else if (paymentMode.getPrepaid().equals("Y")) {
                                                            prefs.setPrepaid(true);
                                                        }
                                                    }
                                                }
                                            }
                                        } catch (Exception ex) {
                                            // Parse errors are swallowed: the address is still
                                            // shown, and only the COD/prepaid flags keep their
                                            // earlier values.
                                            String msg = "Could not parse malformed JSON: " + ex.getMessage();
                                        }
                                    }
                                    // Stops at the first address with status "1".
                                    break;
                                }
                            }

                        } else {
                            MessageUtils.showMessage(CheckoutActivity.this, addressListResponse.getMessage());
                            MessageUtils.log("Tag-" + this.getClass().getSimpleName(), "!success : " + addressListResponse.getMessage());

                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<AddressListResponse> call, Throwable t) {
                    t.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Renders the cart lists, the offer/coupon banner and the price breakdown. Lists, offers,
     * coupon and COD limits come from AppState.cartResponse, while the price rows read the
     * cartResponse argument. Both callers in this class pass AppState.cartResponse, so the two
     * refer to the same object.
     */
    public void bindCartData(CartResponse cartResponse) {

        if (AppState.cartResponse.data.productItem != null && AppState.cartResponse.data.productItem.size() != 0) {

            // The delivery date stored in AppState is taken from the last item in the list.
            AppState.deliveryDate = AppState.cartResponse.data.productItem.get(AppState.cartResponse.data.productItem.size() - 1).deliverDate;

            cartAdapter = new CartAdapter(this, (ArrayList) AppState.cartResponse.data.productItem, this);
            DividerDecoration decoration = new DividerDecoration(ContextCompat.getDrawable(this, R.drawable.recycler_divider_big));
            binding.rvCart.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            // The divider is added only once, so re-renders after updateCartItem do not stack
            // dividers.
            if (binding.rvCart.getItemDecorationCount() == 0) {
                binding.rvCart.addItemDecoration(decoration);
            }
            binding.rvCart.setAdapter(cartAdapter);
        }

        if (AppState.cartResponse.data.giftVoucher != null && AppState.cartResponse.data.giftVoucher.size() != 0) {

            for (int i = 0; i < AppState.cartResponse.data.giftVoucher.size(); i++) {
                // Only vouchers whose isPurchase is "0" are listed here and later sent as
                // gift_json.
                if (AppState.cartResponse.data.giftVoucher.get(i).isPurchase.equals("0")) {
                    selectedGiftVouchers.add(AppState.cartResponse.data.giftVoucher.get(i));
                }
            }

            if (selectedGiftVouchers.size() != 0) {
                giftAdapter = new GiftVoucherAdapter(this, selectedGiftVouchers, this, this);
                DividerDecoration decoration = new DividerDecoration(ContextCompat.getDrawable(this, R.drawable.recycler_divider_big));
                binding.rvGift.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                if (binding.rvGift.getItemDecorationCount() == 0) {
                    binding.rvGift.addItemDecoration(decoration);
                }
                binding.rvGift.setAdapter(giftAdapter);
            } else {
                binding.rvGift.setVisibility(View.GONE);
            }

        }

        // offers is read without a null check, so the response must carry an offers list, even an
        // empty one.
        if (AppState.cartResponse.data.offers.size() != 0) {
            binding.tvOffer.setText(AppState.cartResponse.data.offers.size() + " Offer Apply.");
            binding.llOffer.setVisibility(View.VISIBLE);
        } else {
            binding.llOffer.setVisibility(View.GONE);
        }

        // A coupon counts as present only when its success field is non-null. The offer banner is
        // then hidden in favour of the coupon row, which matches prepareOrderData sending an empty
        // offer_json whenever a coupon is present.
        if (AppState.cartResponse.data.coupon != null && AppState.cartResponse.data.coupon.success != null) {
            binding.llOffer.setVisibility(View.GONE);
            binding.llCoupon.setVisibility(View.VISIBLE);
            // A successful coupon shows green: a cashback coupon shows only its message, any other
            // shows "Apply Coupon : " followed by its code. A failed coupon shows the server
            // message in red.
            if (AppState.cartResponse.data.coupon.success) {
                binding.ivCoupon.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.green));
                if (AppState.cartResponse.data.coupon.isCashback) {
                    binding.tvCouponCode.setVisibility(View.GONE);
                    binding.tvCouponMsg.setTextColor(getResources().getColor(R.color.green));
                    binding.tvCouponMsg.setText("" + AppState.cartResponse.data.coupon.message);
                } else {
                    binding.tvCouponMsg.setTextColor(getResources().getColor(R.color.colorBlack));
                    binding.tvCouponCode.setTextColor(getResources().getColor(R.color.green));
                    binding.tvCouponMsg.setText("Apply Coupon : ");
                    binding.tvCouponCode.setText(AppState.cartResponse.data.coupon.couponCode);
                }
            } else {
                binding.ivCoupon.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.red));
                binding.tvCouponCode.setVisibility(View.GONE);
                binding.tvCouponMsg.setTextColor(getResources().getColor(R.color.red));
                binding.tvCouponMsg.setText("" + AppState.cartResponse.data.coupon.message);
            }
        }

        walletAmount = AppState.cartResponse.data.totalDetails.wallet;

        // Iterates productItem without a null check, so a non-null product list is needed even
        // when the block above skipped it.
        for (int i = 0; i < AppState.cartResponse.data.productItem.size(); i++) {
            cartIdList.add(AppState.cartResponse.data.productItem.get(i).cartId);
        }

        binding.tvTotalMrp.setText("₹ " + cartResponse.data.totalDetails.totalMrp);
        // Discount and total go through Integer.parseInt, so they must be whole-number strings;
        // "12.5" would throw NumberFormatException.
        binding.tvDiscount.setText("- ₹ " + Integer.parseInt(cartResponse.data.totalDetails.discount));
        binding.tvTotalPrice.setText("₹ " + Integer.parseInt(cartResponse.data.totalDetails.totalPrice));
        binding.tvBottomTotal.setText("₹ " + cartResponse.data.totalDetails.totalPrice);

        // Example: three product items give "Price (3 item)".
        binding.tvPriceLabel.setText("Price (" + cartResponse.data.productItem.size() + " item)");

        // The gift row is shown only for a gift price that is non-null and not "0".
        if (cartResponse.data.totalDetails.giftPrice != null && !cartResponse.data.totalDetails.giftPrice.equals("0")) {
            binding.llGift.setVisibility(View.VISIBLE);
            binding.tvGiftLabel.setText("Gifts (" + cartResponse.data.giftVoucher.size() + " item)");
            binding.tvGiftPrice.setText("₹ " + cartResponse.data.totalDetails.giftPrice);
        } else {
            binding.llGift.setVisibility(View.GONE);
        }

        if (!cartResponse.data.totalDetails.deliveryCharge.equals("0")) {
            binding.tvDeliveryCharge.setText("₹ " + cartResponse.data.totalDetails.deliveryCharge);
        } else {
            binding.tvDeliveryCharge.setText("Free");
        }

        if (!cartResponse.data.totalDetails.wallet.equals("0")) {
            binding.llWallet.setVisibility(View.VISIBLE);
            binding.tvWallet.setText("- ₹ " + cartResponse.data.totalDetails.wallet);
        } else {
            binding.llWallet.setVisibility(View.GONE);
        }

        if (!cartResponse.data.totalDetails.couponDiscount.equals("0")) {
            binding.llCouponDiscount.setVisibility(View.VISIBLE);
            binding.tvCouponDiscount.setText("- ₹ " + cartResponse.data.totalDetails.couponDiscount);
        } else {
            binding.llCouponDiscount.setVisibility(View.GONE);
        }

        // Example: discount "100", couponDiscount "50" and wallet "20" give "you will save ₹ 170
        // on this order".
        int totalSavings = Integer.parseInt(cartResponse.data.totalDetails.discount) + Integer.parseInt(cartResponse.data.totalDetails.couponDiscount) + Integer.parseInt(cartResponse.data.totalDetails.wallet);
        binding.tvSavings.setText("you will save ₹ " + totalSavings + " on this order");

        // Runs only once an address is saved and selected. Inside the COD price range, the COD row
        // gets the category message and its whole view tree is hidden through
        // setCodUnavailable(..., false). Outside the range, every radio is unchecked and all
        // messages are hidden. onResume calls refreshPaymentOptions after this, so its choices
        // replace these.
        if (prefs.getFullAddress() != null && !prefs.getFullAddress().trim().equals("") && prefs.isSelectedAddress()) {
            // The range is inclusive at both ends: with codMin "200" and codMax "3000", totals of
            // 200 and 3000 pass and 199 fails.
            if (Integer.parseInt(AppState.cartResponse.data.totalDetails.totalPrice) >= Integer.parseInt(AppState.cartResponse.data.codMin) && Integer.parseInt(AppState.cartResponse.data.totalDetails.totalPrice) <= Integer.parseInt(AppState.cartResponse.data.codMax)) {

                binding.rbCard.setChecked(false);
                binding.rbUPI.setChecked(false);
                binding.rbNetbanking.setChecked(false);

                binding.tvUpiMsg.setVisibility(View.GONE);
                binding.tvCardMsg.setVisibility(View.GONE);
                binding.tvNetbankingMsg.setVisibility(View.GONE);

                binding.rbCOD.setChecked(false);
                binding.tvCodMsg.setVisibility(View.VISIBLE);

                setCodUnavailable(binding.llCod, binding.tvCod, binding.tvCodMsg, false);
            } else {

                binding.rbCard.setChecked(false);
                binding.rbUPI.setChecked(false);
                binding.rbNetbanking.setChecked(false);

                binding.rbCOD.setChecked(false);

                binding.tvUpiMsg.setVisibility(View.GONE);
                binding.tvCardMsg.setVisibility(View.GONE);
                binding.tvNetbankingMsg.setVisibility(View.GONE);
                binding.tvCodMsg.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Opens the address picker; onResume re-reads the saved address from prefs when this screen
     * comes back.
     */
    public void ChangeAddress(View view) {
        AnalyticsEvents.logCustomEvent(this, "CheckoutActivity", "BtnChangeAddress", "ButtonClick");
        startActivity(new Intent(context, ActivitySelectAddress.class));
    }

    /**
     * Requires a selected payment radio and a saved address, and blocks totals of 10000 and above
     * with the "Payment Limit" dialog. It then places a prepaid order or, when paymentChoice is
     * "1", opens the COD confirmation dialog. Example: a total of "9999" proceeds, and "10000"
     * shows the dialog.
     */
    public void onCheckoutClick() {
        AnalyticsEvents.logCustomEvent(this, "CheckoutActivity", "BtnbtnCheckOut", "ButtonClick");

        if (binding.rbCard.isChecked() || binding.rbUPI.isChecked() || binding.rbNetbanking.isChecked() || binding.rbCOD.isChecked()) {

            // Without a selected address, the picker opens instead of an order being placed.
            if (prefs.getFullAddress() == null || prefs.getFullAddress().trim().equals("") || !prefs.isSelectedAddress()) {
                startActivity(new Intent(context, ActivitySelectAddress.class));
            } else {
                if (Integer.parseInt(AppState.cartResponse.data.totalDetails.totalPrice) >= 10000) {
                    showErrorDialog("Payment Limit");
                } else {
                    if (paymentChoice.equals("0")) {
                        // totalPrice must be set before placeOrder, because prepareOrderData
                        // copies it into purchaseAmount.
                        totalPrice = AppState.cartResponse.data.totalDetails.totalPrice;
                        if (binding.rbCard.isChecked()) {
                            // The third argument is a per-method prefs value that selects the
                            // gateway. placeOrder opens Razorpay only when it equals "Rozarpay"
                            // and otherwise goes to Paytm; paymentType joins the method label with
                            // that same value.
                            paymentType = "Card_" + prefs.getVersion40();
                            placeOrder(paymentChoice, paymentType, prefs.getVersion40());
                        } else if (binding.rbUPI.isChecked()) {
                            paymentType = "UPI_" + prefs.getVersion41();
                            placeOrder(paymentChoice, paymentType, prefs.getVersion41());
                        } else if (binding.rbNetbanking.isChecked()) {
                            paymentType = "Netbanking_" + prefs.getVersion42();
                            placeOrder(paymentChoice, paymentType, prefs.getVersion42());
                        }

                    } else {
                        // The COD dialog lets the user confirm COD at the higher price or switch
                        // to a card payment.
                        showCodDialog();
                    }
                }

            }
        } else {
            MessageUtils.showToast(this, "Payment Option must be Selected.");
        }
    }


    /**
     * Builds every JSON part and scalar that placeOrder puts into the checkout request from
     * AppState.cartResponse, prefs and this activity's fields. Missing or empty cart pieces become
     * empty JSON arrays or objects, so each of those keys gets an array or object. codStatus "0"
     * sends a cod_price of "0"; any other value sends CartActivity.maxOfferValue.
     */
    public void prepareOrderData(String codStatus) {

        if (!prefs.getUsersId().equals("")) {
            userId = prefs.getUsersId();
        } else {
            userId = "";
        }
        if (AppState.cartResponse.data.productItem == null || AppState.cartResponse.data.productItem.size() == 0) {
            productJson = new JsonArray();
        } else {
            // The whole product item list is serialized. placeOrder and updateOrderStatus later
            // parse this JSON back for cart-removal analytics.
            productJson = (gson = new GsonBuilder().create()).toJsonTree(AppState.cartResponse.data.productItem).getAsJsonArray();
        }

        deliveryAddress = new JsonObject();
        deliveryAddress.addProperty("name", prefs.getLastName());
        // Email, address2 and area are sent empty; the remaining address fields come from prefs,
        // such as those filled by loadAddressList.
        deliveryAddress.addProperty("email", "");

        deliveryAddress.addProperty("address1", prefs.getAddress1());
        deliveryAddress.addProperty("address2", "");
        deliveryAddress.addProperty("house_no", prefs.getHouseNumber());
        deliveryAddress.addProperty("area", "");
        deliveryAddress.addProperty("city", prefs.getAddCity());
        deliveryAddress.addProperty("state", prefs.getAddState());
        deliveryAddress.addProperty("pin", prefs.getAddPincode());
        deliveryAddress.addProperty("mobile", prefs.getAddMobile());
        if (AppState.cartResponse.data.productItem == null || AppState.cartResponse.data.productItem.size() == 0) {
            productCount = "";
        } else {
            productCount = "" + AppState.cartResponse.data.productItem.size();
        }

        // Totals are serialized only when totalPrice is present; otherwise an empty object is
        // sent.
        if (AppState.cartResponse.data.totalDetails != null && AppState.cartResponse.data.totalDetails.totalPrice != null) {
            totalJson = new GsonBuilder().create().toJsonTree(AppState.cartResponse.data.totalDetails).getAsJsonObject();
        } else {
            totalJson = new JsonObject();
        }

        if (AppState.cartResponse.data.coupon != null && AppState.cartResponse.data.coupon.success != null) {
            couponsJson = new GsonBuilder().create().toJsonTree(AppState.cartResponse.data.coupon).getAsJsonObject();
        } else {
            couponsJson = new JsonObject();
        }

        // When the COD dialog set totalPrice, it already includes the COD charge.
        purchaseAmount = totalPrice;

        if (selectedGiftVouchers.size() == 0) {
            giftJson = new JsonArray();
        } else {
            giftJson = (gson = new GsonBuilder().create()).toJsonTree(selectedGiftVouchers).getAsJsonArray();
        }

        useWallet = walletAmount;
        if (AppState.cartResponse.data.productItem == null || AppState.cartResponse.data.productItem.size() == 0) {
            cartArray = new JsonArray();
        } else {
            try {
                // The TypeToken fixes the element type, so the id list serializes as a JSON array
                // of strings. Any failure falls back to an empty array.
                cartArray = (gson = new GsonBuilder().create()).toJsonTree(cartIdList, new TypeToken<List<String>>() {
                }.getType()).getAsJsonArray();
            } catch (Exception e1) {
                cartArray = new JsonArray();
                e1.printStackTrace();
            }
        }

        if (AppState.cartResponse.data.wallet == null || AppState.cartResponse.data.wallet.size() == 0) {
            walletJson = new JsonArray();
        } else {
            walletJson = new GsonBuilder().create().toJsonTree(AppState.cartResponse.data.wallet).getAsJsonArray();
        }

        if (!prefs.getMno().equals("")) {
            mobileNumber = prefs.getMno();
        } else {
            mobileNumber = "";
        }
        //cod status
        this.codStatus = codStatus;
        if (codStatus.equals("0")) {
            codPrice = "0";
        } else {
            // Example: if maxOfferValue were 40, a COD order would send cod_price "40".
            codPrice = String.valueOf(CartActivity.maxOfferValue);
        }

        // When a coupon is present, offers are not sent, so one request carries either the coupon
        // or the offers.
        if (AppState.cartResponse.data.coupon != null && AppState.cartResponse.data.coupon.success != null) {
            offerJson = new JsonArray();
        } else {
            if (AppState.cartResponse.data.offers == null || AppState.cartResponse.data.offers.size() == 0) {
                offerJson = new JsonArray();
            } else {
                offerJson = (gson = new GsonBuilder().create()).toJsonTree(AppState.cartResponse.data.offers).getAsJsonArray();
            }
        }
    }

    /**
     * Shows the COD confirmation with the extra COD charge in several languages, the
     * struck-through saving and both totals. Choosing COD rechecks the price range, sets
     * totalPrice to the total plus the charge and places a COD order. Choosing prepaid places a
     * card order at the plain total. The dialog is kept in alertDialog so the listeners can close
     * it through getDialog.
     */
    public void showCodDialog() {
        LayoutInflater inflater = LayoutInflater.from(this);
        View dialogView = inflater.inflate(R.layout.dailog_cod_confirm, null, false);
        alertDialog = new AlertDialog.Builder(this, R.style.MinWidth).create();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        alertDialog.setView(dialogView);

        // The dialog is 90% of the screen in each direction; a 1080x2400 px display gives
        // 972x2160.
        int dialogWidth = (int) (getResources().getDisplayMetrics().widthPixels * 0.90);
        int dialogHeight = (int) (getResources().getDisplayMetrics().heightPixels * 0.90);

        LinearLayout LLCODOption = dialogView.findViewById(R.id.LLCODOption);
        LinearLayout LLPrepaidOption = dialogView.findViewById(R.id.LLPrepaidOption);
        ImageView dialog_close = dialogView.findViewById(R.id.dailog_close);
        ImageView select_prepaid = dialogView.findViewById(R.id.select_prepaid);
        TextView tx_title1 = dialogView.findViewById(R.id.tx_title1);
        TextView tx_title2 = dialogView.findViewById(R.id.tx_title2);
        TextView tx_title3 = dialogView.findViewById(R.id.tx_title3);
        TextView dialog_cod_price = dialogView.findViewById(R.id.dialog_cod_price);
        TextView dialog_cod_price1 = dialogView.findViewById(R.id.dialog_cod_price1);
        TextView dialog_cod_price2 = dialogView.findViewById(R.id.dialog_cod_price2);
        TextView dialog_cod_price3 = dialogView.findViewById(R.id.dialog_cod_price3);
        TextView dialog_cod_price4 = dialogView.findViewById(R.id.dialog_cod_price4);
        TextView dialog_cod_price44 = dialogView.findViewById(R.id.dialog_cod_price44);
        TextView price_with_cod = dialogView.findViewById(R.id.price_with_cod);
        TextView price_without_cod = dialogView.findViewById(R.id.price_without_cod);

        // Example: a total of "500" with maxOfferValue 40 gives priceTemp 540, shown as "Rs.540/-"
        // beside "Rs.500/-".
        int priceTemp = Integer.parseInt(AppState.cartResponse.data.totalDetails.totalPrice) + CartActivity.maxOfferValue;

        dialog_cod_price44.setVisibility(View.GONE);

        // The strike-through flag is OR-ed in, so the existing paint flags stay set.
        dialog_cod_price4.setPaintFlags(dialog_cod_price4.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        dialog_cod_price.setText("₹ " + CartActivity.maxOfferValue + "/-");
        // The three localized lines each embed the same COD charge amount.
        dialog_cod_price1.setText("COD ऑर्डर पर " + CartActivity.maxOfferValue + " Rs. एक्स्ट्रा चार्ज लगेगा।");
        dialog_cod_price2.setText(CartActivity.maxOfferValue + " கோட் ஆர்டரில் ரூ. கூடுதல் கட்டணம் வசூலிக்கும்");
        dialog_cod_price3.setText(CartActivity.maxOfferValue + " ಸಿಒಡಿ ಆದೇಶದಲ್ಲಿ ರೂ. ಹೆಚ್ಚುವರಿ ಶುಲ್ಕ ವಿಧಿಸುತ್ತದೆ");
        dialog_cod_price4.setText("SAVE ₹" + CartActivity.maxOfferValue);
        price_with_cod.setText("Rs." + priceTemp + "/-");
        price_without_cod.setText("Rs." + Integer.parseInt(AppState.cartResponse.data.totalDetails.totalPrice) + "/-");

        LLCODOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paymentChoice = "1";
                // Uses the same inclusive range as bindCartData. Out of range, the dialog closes
                // and a toast states the limits.
                if (Integer.parseInt(AppState.cartResponse.data.totalDetails.totalPrice) >= Integer.parseInt(AppState.cartResponse.data.codMin) && Integer.parseInt(AppState.cartResponse.data.totalDetails.totalPrice) <= Integer.parseInt(AppState.cartResponse.data.codMax)) {
                    totalPrice = String.valueOf(priceTemp);
                    // An empty payment type and selector are fine here: codStatus "1" takes
                    // placeOrder's COD branch, which uses neither.
                    placeOrder(paymentChoice, "", "");
                    getDialog(CheckoutActivity.this).dismiss();
                } else {
                    getDialog(CheckoutActivity.this).dismiss();
                    Toast.makeText(context, "Must have to Purchase Minimum up to " + AppState.cartResponse.data.codMin + " And Maximumum up to " + AppState.cartResponse.data.codMax, Toast.LENGTH_SHORT).show();
                }
            }
        });

        LLPrepaidOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paymentChoice = "0";
                totalPrice = AppState.cartResponse.data.totalDetails.totalPrice;
                // Switching to prepaid resets paymentChoice and totalPrice, so the request uses
                // the plain total.
                paymentType = "Card_" + prefs.getVersion40();
                placeOrder(paymentChoice, paymentType, prefs.getVersion40());
                getDialog(CheckoutActivity.this).dismiss();
            }
        });

        alertDialog.getWindow().setLayout(dialogWidth, dialogHeight);
        //Controlling width and height.
        alertDialog.setCancelable(true);

        dialog_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDialog(CheckoutActivity.this).dismiss();
            }
        });

        // The key listener returns true for every key. Back dismisses the dialog, and every other
        // key is consumed without effect.
        alertDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    getDialog(CheckoutActivity.this).dismiss();
                }
                return true;
            }
        });
        alertDialog.show();
    }

    /**
     * Shows a non-cancelable confirmation after a share has been recorded. It immediately reloads
     * the cart through updateCartItem with status "7", which replaces AppState.cartResponse and
     * re-renders. Continue or back closes it.
     */
    public void showShareSuccessDialog() {
        LayoutInflater inflater = LayoutInflater.from(this);
        View dialogView = inflater.inflate(R.layout.dailog_share_wa_success, null, false);
        alertDialog = new AlertDialog.Builder(this, R.style.MinWidth).create();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        alertDialog.setView(dialogView);

        int dialogWidth = (int) (getResources().getDisplayMetrics().widthPixels * 0.90);
        int dialogHeight = (int) (getResources().getDisplayMetrics().heightPixels * 0.90);

        LinearLayout llContinue = dialogView.findViewById(R.id.llContinue);

        alertDialog.getWindow().setLayout(dialogWidth, dialogHeight);
        alertDialog.setCancelable(false);
        // The position argument is unused for status "7", because that branch replaces the whole
        // cart instead of removing one item.
        updateCartItem(0, "7", "0", "1", "", "", "");
        llContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getDialog(CheckoutActivity.this).isShowing()) {
                    getDialog(CheckoutActivity.this).dismiss();
                }
            }
        });

        alertDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    getDialog(CheckoutActivity.this).dismiss();
                }
                return true;
            }
        });
        alertDialog.show();
    }


    /**
     * Posts a cart change and merges the reply into AppState.cartResponse. Status "0" or "2"
     * copies totals, wallet, offers and coupon and removes the item at position locally; "7"
     * replaces the whole cart. A successful reply re-renders through bindCartData, and an
     * unsuccessful one sets AppState.cartResponse to null.
     */
    public void updateCartItem(int position, String status, String cartId, String qty, String giftVoucherId, String catId, String subcatId) {

        LoadingDialog loader = new LoadingDialog();
        loader.show(this, "");
        try {
            ApiService service = RetrofitClient.getClient(AppUtils.getConfigUrl(this, "cart-wishlist-new_v8-test")).create(ApiService.class);
            String userId = prefs.getUsersId();
            JsonObject params = new JsonObject();
            params.addProperty("users_id", userId);
            params.addProperty("product_id", cartId);
            params.addProperty("qty", qty);
            params.addProperty("status", status);
            params.addProperty("extra_params", "");
            params.addProperty("gift_voucher_id", giftVoucherId);
            params.addProperty("coupon_code", "");
            params.addProperty("app_version", "12.7");
            params.addProperty("app_id", "com.solririo.nameart");
            params.addProperty("device_type", "android");
            params.addProperty("cat_id", catId);
            params.addProperty("subcat_id", subcatId);
            params.addProperty("device_token", "" + Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID));
            params.addProperty("app_type", "2");

            service.updateCart(AppUtils.getConfigValue(this, "cart-wishlist-new_v8-test"), params).enqueue(new Callback<CartResponse>() {
                @Override
                public void onResponse(Call<CartResponse> call, Response<CartResponse> response) {
                    try {
                        CartResponse cartResponse = response.body();
                        if (cartResponse.success) {
                            if (status.equals("0") || status.equals("2")) {

                                AppState.cartResponse.data.totalDetails = cartResponse.data.totalDetails;
                                AppState.cartResponse.data.wallet = cartResponse.data.wallet;
                                AppState.cartResponse.data.offers = cartResponse.data.offers;
                                AppState.cartResponse.data.coupon = cartResponse.data.coupon;
                                // position must be a valid index into productItem. The item is
                                // removed only after the server confirms, so the local list and
                                // the copied totals change together.
                                AppState.cartResponse.data.productItem.remove(position);

                            } else if (status.equals("7")) {
                                AppState.cartResponse = cartResponse;
                            }
                            bindCartData(AppState.cartResponse);
                        } else {
                            AppState.cartResponse = null;
                        }
                        // The loader is closed on each path: success, an unsuccessful reply, an
                        // exception in the callback, a network failure and an exception while
                        // building the call.
                        if (loader.isShowing()) {
                            loader.dismiss();
                        }
                    } catch (Exception e) {
                        if (loader.isShowing()) {
                            loader.dismiss();
                        }
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<CartResponse> call, Throwable t) {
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
     * Shows message in a non-cancelable dialog that OK or back closes. The dialog is local, so
     * onBackPressed's alertDialog handling does not reach it.
     */
    public void showErrorDialog(String message) {
        LayoutInflater inflater = LayoutInflater.from(this);
        View dialogView = inflater.inflate(R.layout.dailog_error_order_cancel, null, false);
        final AlertDialog dialog = new AlertDialog.Builder(this, R.style.MinWidth).create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        dialog.setView(dialogView);

        int dialogWidth = (int) (getResources().getDisplayMetrics().widthPixels * 0.90);
        int dialogHeight = (int) (getResources().getDisplayMetrics().heightPixels * 0.90);

        LinearLayout llOK = dialogView.findViewById(R.id.llOK);
        TextView tvMsg = dialogView.findViewById(R.id.tvMsg);

        dialog.getWindow().setLayout(dialogWidth, dialogHeight);
        dialog.setCancelable(false);
        tvMsg.setText("" + message);
        llOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog1, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dialog.dismiss();
                }
                return true;
            }
        });
        dialog.show();
    }

    /**
     * Builds the checkout request from prepareOrderData and posts it, storing the returned id in
     * AppState.orderId for updateOrderStatus. codStatus "1" completes the order here. Otherwise a
     * zero total is reported paid at once, and any other total goes to Razorpay when payableAmount
     * is "Rozarpay" or to Paytm otherwise. Failures log a failed add-payment-info event.
     */
    public void placeOrder(String codStatus, String paymentType, String payableAmount) {
        LoadingDialog loader = new LoadingDialog();
        loader.show(this, "");
        // Must run before params are built, because every value added below comes from fields it
        // fills.
        prepareOrderData(codStatus);
        try {
            ApiService service = RetrofitClient.getClient(AppUtils.getConfigUrl(this, "prntshopping-checkout-test")).create(ApiService.class);

            JsonObject params = new JsonObject();
            params.addProperty("users_id", "" + userId);
            params.add("product_json", productJson);
            params.add("delivery_address", deliveryAddress);
            params.add("total_json", totalJson);
            params.add("coupons_json", couponsJson);
            params.addProperty("purchase_amount", "" + purchaseAmount);
            params.add("gift_json", giftJson);
            params.addProperty("qty", "" + productCount);
            params.addProperty("use_wallet", "" + useWallet);
            params.addProperty("app_version", "12.7");
            params.add("cart_array", cartArray);
            params.add("wallet_json", walletJson);
            params.addProperty("mobile_number", "" + mobileNumber);
            params.addProperty("cod_status", "" + codStatus);
            params.addProperty("cod_price", "" + codPrice);
            params.add("offer_json", offerJson);
            params.addProperty("app_id", "com.solririo.nameart");
            params.addProperty("device_type", "android");
            params.addProperty("device_token", "" + Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID));
            params.addProperty("app_type", "2");

            String controller = "=prntshopping-checkout-test=" + params.toString();

            service.checkout(AppUtils.getConfigValue(this, "prntshopping-checkout-test"), params).enqueue(new Callback<OrderResponse>() {
                @Override
                public void onResponse(Call<OrderResponse> call, Response<OrderResponse> response) {
                    try {
                        OrderResponse orderResponse = response.body();
                        if (orderResponse.getSuccess()) {

                            AppState.orderId = orderResponse.getData().getOrdersId();

                            // COD needs no gateway: a cart-removal event is sent for each product,
                            // then the cart is cleared and CartActivity.instance and this screen
                            // are finished. The success screen then opens.
                            if (codStatus.equals("1")) {
                                ArrayList<CartResponse.ProductItem> productItems = new ArrayList<>();
                                productItems = new Gson().fromJson(productJson.toString(), new TypeToken<List<CartResponse.ProductItem>>() {
                                }.getType());
                                for (int i = 0; i < productItems.size(); i++) {
                                    tracker.removeFromCart(productItems.get(i).productId, productItems.get(i).catId, productItems.get(i).subcatId, productItems.get(i).extraParams, productItems.get(i).cartId);
                                }

                                if (orderResponse.getData() != null) {
                                    isGiftAdded = orderResponse.getData().getIsGiftAdded();
                                } else {
                                    isGiftAdded = false;
                                }
                                AppState.cartResponse = null;
                                CartActivity.instance.finish();
                                finish();
                                startActivity(new Intent(CheckoutActivity.this, OrderSuccessfulActivity.class).putExtra("set_flg", isGiftAdded));
                            } else {

                                // A total of 0 skips the gateways: updateOrderStatus reports it
                                // paid with type "Rozarpay" and an empty payment id.
                                if (Integer.parseInt(AppState.cartResponse.data.totalDetails.totalPrice) == 0) {
                                    updateOrderStatus("", "Rozarpay", true);
                                } else {

                                    String msg = "onResponse:  : " + codStatus + " : " + paymentType + " : " + payableAmount;

                                    // payableAmount carries the gateway selector passed from
                                    // onCheckoutClick or the COD dialog, not an amount.
                                    if (payableAmount.equals("Rozarpay")) {
                                        loadingDialog = new LoadingDialog();
                                        loadingDialog.show(CheckoutActivity.this, "");

                                        // Razorpay's result comes back through onPaymentSuccess or
                                        // onPaymentError.
                                        openRazorpay(totalPrice, loadingDialog);
                                    } else {

                                        // The same loader goes to the Paytm flow, whose callbacks
                                        // dismiss it; the check below also dismisses it here if it
                                        // is still showing.
                                        launchPaytm(CheckoutActivity.this, orderResponse.getData().getOrdersId(), totalPrice, loader, paymentType);

                                    }
                                }
                            }
                            if (loader.isShowing()) {
                                loader.dismiss();
                            }
                        } else {
                            // An unsuccessful reply leaves the cart in place and shows the server
                            // message.
                            AnalyticsEvents.logFbAddPaymentInfo(CheckoutActivity.this, false);
                            MessageUtils.showMessage(CheckoutActivity.this, orderResponse.getMessage());
                            MessageUtils.log("Tag-" + this.getClass().getSimpleName(), "!success :CheckoutActivty :" + orderResponse.getMessage());
                        }
                        if (loader.isShowing()) {
                            loader.dismiss();
                        }
                    } catch (Exception e) {
                        AnalyticsEvents.logFbAddPaymentInfo(CheckoutActivity.this, false);
                        if (loader.isShowing()) {
                            loader.dismiss();
                        }
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<OrderResponse> call, Throwable t) {
                    if (loader.isShowing()) {
                        loader.dismiss();
                    }
                    AnalyticsEvents.logFbAddPaymentInfo(CheckoutActivity.this, false);
                    t.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            AnalyticsEvents.logFbAddPaymentInfo(CheckoutActivity.this, false);
        }
    }


    /**
     * Slides the failure banner down, and errorFrom 1 also opens OrderNOTSuccessfulActivity when
     * the slide ends. The banner slides up and hides 1600 ms later, or earlier when tapped.
     * updateOrderStatus passes 1 after a rejected status update; onPaymentError passes 0, so only
     * the banner plays.
     */
    public final void showOrderFailedAnimation(int errorFrom) {
        Animation slideDown = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down_orderfaild);
        binding.llOrderFailed.setVisibility(View.VISIBLE);

        binding.llOrderFailed.startAnimation(slideDown);

        slideDown.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (errorFrom == 1) {
                    AnalyticsEvents.logCustomEvent(CheckoutActivity.this, "OrderNOTSuccessfulActivity", "orderfailed", "Please Try Again");
                    startActivity(new Intent(CheckoutActivity.this, OrderNOTSuccessfulActivity.class));
                }
                // After the slide-down ends, a Handler waits 1600 ms before starting the slide-up
                // that hides the banner.
                binding.llOrderFailed.setVisibility(View.VISIBLE);
                (new Handler()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Animation slideUp = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up_orderfaild);
                        binding.llOrderFailed.startAnimation(slideUp);
                        slideUp.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {
                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                binding.llOrderFailed.setVisibility(View.GONE);
                            }
                        });
                    }
                }, 1600);
            }
        });
        // onSafeClick is the tap handler here; a tap starts the slide-up at once.
        binding.llOrderFailed.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                Animation slideUp = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up_orderfaild);
                binding.llOrderFailed.startAnimation(slideUp);
                slideUp.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        binding.llOrderFailed.setVisibility(View.GONE);
                    }
                });
            }
        });
    }

    /**
     * Reports the payment outcome for AppState.orderId with the given payment id, type and status.
     * A successful reply sends cart-removal and purchase analytics, clears the cart, finishes
     * CartActivity.instance and this screen, and opens the success screen. An unsuccessful reply
     * shows the server message and the failure banner with its failure screen. The zero-total path
     * and the gateway callbacks end here.
     */
    public void updateOrderStatus(String paymentID, String paymentType, boolean status) {
        String msgx = "=====" + paymentID;
        LoadingDialog loader = new LoadingDialog();
        loader.show(this, "");
        try {
            ApiService service = RetrofitClient.getClient(AppUtils.getConfigUrl(this, "order-place-prntshopping-test")).create(ApiService.class);
            JsonObject params = new JsonObject();
            params.addProperty("orders_id", "" + AppState.orderId);
            // payment_status is sent as a JSON boolean, not a string.
            params.addProperty("payment_status", status);
            params.addProperty("payment_id", "" + paymentID);
            params.addProperty("payment_type", "" + paymentType);
            params.addProperty("app_id", "com.solririo.nameart");
            params.addProperty("device_token", "" + Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID));
            params.addProperty("app_type", "2");

            String controller = "=order-place-prntshopping-test=" + params.toString();

            service.placeOrder(AppUtils.getConfigValue(this, "order-place-prntshopping-test"), params).enqueue(new Callback<ApiResponse>() {
                @Override
                public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                    try {
                        ApiResponse apiResponse = response.body();
                        String msg = "=order-place-prntshopping-test1=" + apiResponse.getSuccess();
                        msg = "=order-place-prntshopping-test2=" + apiResponse.getMessage();
                        msg = "=order-place-prntshopping-test3=" + apiResponse.getData();
                        if (apiResponse.getSuccess()) {

                            ArrayList<CartResponse.ProductItem> productItems = new ArrayList<>();
                            productItems = new Gson().fromJson(productJson.toString(), new TypeToken<List<CartResponse.ProductItem>>() {
                            }.getType());
                            for (int i = 0; i < productItems.size(); i++) {
                                tracker.removeFromCart(productItems.get(i).productId, productItems.get(i).catId, productItems.get(i).subcatId, productItems.get(i).extraParams, productItems.get(i).cartId);
                            }

                            if (apiResponse.getData() != null) {
                                isGiftAdded = apiResponse.getData().getIsGiftAdded();
                            } else {
                                isGiftAdded = false;
                            }
                            AnalyticsEvents.logFbAddPaymentInfo(CheckoutActivity.this, true);
                            // The totals are read for analytics before AppState.cartResponse is
                            // cleared below; reversing the order would read a null cart.
                            double cd = Double.parseDouble(AppState.cartResponse.data.totalDetails.discount);
                            AnalyticsEvents.logPurchase(CheckoutActivity.this, cartIdList.toString(), cd, 18.0, paymentID, Double.parseDouble(AppState.cartResponse.data.totalDetails.totalPrice));
                            AppState.cartResponse = null;
                            CartActivity.instance.finish();
                            finish();
                            startActivity(new Intent(CheckoutActivity.this, OrderSuccessfulActivity.class).putExtra("set_flg", isGiftAdded));
                            if (loader.isShowing()) {
                                loader.dismiss();
                            }
                        } else {
                            if (loader.isShowing()) {
                                loader.dismiss();
                            }
                            AnalyticsEvents.logFbAddPaymentInfo(CheckoutActivity.this, false);
                            MessageUtils.showMessage(CheckoutActivity.this, apiResponse.getMessage());
                            MessageUtils.log("Tag-" + this.getClass().getSimpleName(), "!success :  :" + apiResponse.getMessage());
                            showOrderFailedAnimation(1);
                        }
                    } catch (Exception e) {
                        if (loader.isShowing()) {
                            loader.dismiss();
                        }
                        AnalyticsEvents.logFbAddPaymentInfo(CheckoutActivity.this, false);
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ApiResponse> call, Throwable t) {
                    if (loader.isShowing()) {
                        loader.dismiss();
                    }
                    AnalyticsEvents.logFbAddPaymentInfo(CheckoutActivity.this, false);
                    // A network failure shows the internet-connection message through AdHelper.
                    AdHelper.showMessage(CheckoutActivity.this, 0, CheckoutActivity.this.getResources().getString(R.string.message_internet_connection));
                    t.printStackTrace();
                }
            });
        } catch (Exception e) {
            if (loader.isShowing()) {
                loader.dismiss();
            }
            e.printStackTrace();
            AnalyticsEvents.logFbAddPaymentInfo(CheckoutActivity.this, false);
        }
    }


    /**
     * Recomputes the COD row and the prepaid options from the cart. A missing total or a total of
     * "0" hides COD with "COD Option Not Available.". Otherwise, COD is offered only when every
     * cart category is in the COD category list from prefs and setCodAvailable also accepts it. A
     * present coupon can then disable COD or the prepaid methods through paymentMethod.
     */
    public void refreshPaymentOptions() {

        if (AppState.cartResponse.data.totalDetails == null || AppState.cartResponse.data.totalDetails.totalPrice.equals("0")) {
            updatePaymentVisibility();
            binding.llCod.setVisibility(View.VISIBLE);
            setCodNotAvailable(binding.llCod, binding.tvCod, binding.tvCodMsg, false);
        } else {

            // Starts from an enabled, visible COD row with the red address message; the branches
            // below overwrite its text and state.
            setCodDisabledView(binding.llCod, binding.tvCod, binding.tvCodMsg, true);

            productCatIds = new ArrayList<>();

            // productItem is read without a null check, so a cart with a non-zero total needs a
            // non-null item list.
            for (int i = 0; i < AppState.cartResponse.data.productItem.size(); i++) {
                productCatIds.add(AppState.cartResponse.data.productItem.get(i).catId);
            }

            // The category list from prefs is compared with the cart's category ids; a null or
            // empty list removes nothing.
            ArrayList<String> wcat = prefs.getCodCategory();

            if (wcat != null && wcat.size() != 0) {
                Collections.sort(wcat);
            }
            if (productCatIds != null && productCatIds.size() != 0) {
                Collections.sort(productCatIds);
            }
            if (wcat != null && wcat.size() != 0 && productCatIds != null && productCatIds.size() != 0) {
                // removeAll drops every occurrence. Example: cart categories [3, 3, 9] with list
                // [3, 5] leave [9], so COD is unavailable; with list [3, 9] nothing remains and
                // setCodAvailable decides.
                productCatIds.removeAll(wcat);
            }
            if (productCatIds.size() == 0) {
                binding.llCod.setVisibility(View.VISIBLE);
                setCodAvailable();
            } else {
                binding.llCod.setVisibility(View.VISIBLE);
                setCodUnavailable(binding.llCod, binding.tvCod, binding.tvCodMsg, false);
            }

            // Runs after setCodAvailable. When prepaid is allowed, it resets paymentChoice to "0"
            // and checks the card radio even if setCodAvailable had set "1".
            updatePaymentVisibility();
        }


        if (AppState.cartResponse.data.coupon != null && AppState.cartResponse.data.coupon.success != null) {
            // paymentMethod 2 disables the COD tree and shows the coupon's msg2. Value 3 disables
            // the card, UPI and netbanking trees, and other values change nothing.
            if (AppState.cartResponse.data.coupon.paymentMethod == 2) {
                setViewEnabled(binding.llCod, false);
                binding.tvCodMsg.setTextColor(getResources().getColor(R.color.colorRed));
                binding.tvCod.setTextColor(getResources().getColor(R.color.text_gray));
                binding.tvCodMsg.setText("" + AppState.cartResponse.data.coupon.paymsg.msg2);
            } else if (AppState.cartResponse.data.coupon.paymentMethod == 3) {
                setViewEnabled(binding.llCard, false);
                setViewEnabled(binding.llUpi, false);
                setViewEnabled(binding.llNetbanking, false);
                binding.tvCard.setTextColor(getResources().getColor(R.color.text_gray));
                binding.tvUpi.setTextColor(getResources().getColor(R.color.text_gray));
                binding.tvNetbanking.setTextColor(getResources().getColor(R.color.text_gray));
            }
        }

    }

    /**
     * Decides the COD row once the categories allow it. With the COD flag set and the total inside
     * the inclusive codMin–codMax range, COD is enabled and paymentChoice becomes "1". The green
     * extra-charge text then replaces the red text that setCodDisabledView writes first. Out of
     * range, the limits message is shown and the row hidden; without the COD flag, the address
     * message is shown and the row hidden.
     */
    public void setCodAvailable() {

        if (prefs.isCod()) {
            if (Integer.parseInt(AppState.cartResponse.data.totalDetails.totalPrice) >= Integer.parseInt(AppState.cartResponse.data.codMin) && Integer.parseInt(AppState.cartResponse.data.totalDetails.totalPrice) <= Integer.parseInt(AppState.cartResponse.data.codMax)) {
                setCodDisabledView(binding.llCod, binding.tvCod, binding.tvCodMsg, true);
                paymentChoice = "1";
                updateTotalText(AppState.cartResponse.data.totalDetails);
                binding.tvCodCharge.setText("₹" + CartActivity.maxOfferValue);
                binding.tvCodMsg.setVisibility(View.VISIBLE);
                // Example: with maxOfferValue 40 the text reads "you will pay 40 rs extra on COD
                // delivery".
                binding.tvCodMsg.setText("you will pay " + CartActivity.maxOfferValue + " rs extra on COD delivery");
                binding.tvCodMsg.setTextColor(getResources().getColor(R.color.green));
                binding.tvCod.setTextColor(getResources().getColor(R.color.colorBlack));
            } else {
                binding.rbCOD.setChecked(false);
                binding.tvCodMsg.setVisibility(View.VISIBLE);
                setCodMinMaxMessage(binding.llCod, binding.tvCod, binding.tvCodMsg, false);
                updateTotalText(AppState.cartResponse.data.totalDetails);
            }
        } else {
            binding.rbCOD.setChecked(false);
            binding.tvCodMsg.setVisibility(View.VISIBLE);
            setCodDisabledView(binding.llCod, binding.tvCod, binding.tvCodMsg, false);
            updateTotalText(AppState.cartResponse.data.totalDetails);
        }
    }


    /**
     * With the prepaid flag set, card becomes the default choice with paymentChoice "0", and the
     * three prepaid labels are reset to black. Without it, the card, UPI and netbanking trees are
     * disabled and hidden with the address message.
     */
    public void updatePaymentVisibility() {

        if (prefs.isPrepaid()) {
            paymentChoice = "0";

            binding.rbCard.setChecked(true);
            binding.rbUPI.setChecked(false);
            binding.rbNetbanking.setChecked(false);
            binding.rbCOD.setChecked(false);

            updateTotalText(AppState.cartResponse.data.totalDetails);
            binding.tvCardMsg.setVisibility(View.GONE);
            binding.tvCard.setTextColor(getResources().getColor(R.color.colorBlack));

            binding.tvUpiMsg.setVisibility(View.GONE);
            binding.tvUpi.setTextColor(getResources().getColor(R.color.colorBlack));

            binding.tvNetbankingMsg.setVisibility(View.GONE);
            binding.tvNetbanking.setTextColor(getResources().getColor(R.color.colorBlack));
        } else {

            binding.tvCard.setVisibility(View.VISIBLE);
            binding.tvNetbanking.setVisibility(View.VISIBLE);
            binding.tvUpi.setVisibility(View.VISIBLE);

            disableViewTree(binding.llCard, binding.tvCard, binding.tvCardMsg, false);
            disableViewTree(binding.llUpi, binding.tvUpi, binding.tvUpiMsg, false);
            disableViewTree(binding.llNetbanking, binding.tvNetbanking, binding.tvNetbankingMsg, false);

        }
    }


    /**
     * Recursively sets the enabled state of view and each descendant, then shows or hides each one
     * by b. The two labels get the red "not available for your address" text and grey colour once
     * per visited view, which leaves them as if set once.
     */
    public final void disableViewTree(View view, MyTextView tv, MyTextView tv_sub, boolean b) {
        tv_sub.setTextColor(getResources().getColor(R.color.red));
        tv_sub.setText("This Payment Option not available for your address.");
        view.setEnabled(b);
        tv.setTextColor(getResources().getColor(R.color.text_gray));

        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                disableViewTree(((ViewGroup) view).getChildAt(i), tv, tv_sub, b);
            }
        }

        if (b) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Recursively enables or disables view and every descendant, without touching visibility or
     * text.
     */
    public final void setViewEnabled(View view, boolean b) {
        view.setEnabled(b);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                setViewEnabled(((ViewGroup) view).getChildAt(i), b);
            }
        }
    }

    /**
     * Works like disableViewTree, but the message lists the COD category names from prefs.
     * Example: ["Mugs", "Frames"] gives "COD Option is Available Only for Mugs, Frames", and an
     * empty or missing list gives "COD Option Not Available.". lb2 is made visible, and with b
     * false the tree is then hidden.
     */
    public final void setCodUnavailable(View view, MyTextView lb1, MyTextView lb2, boolean b) {
        String str = "";
        StringBuilder codCat = new StringBuilder();
        if (prefs.getCodCharges() != null && prefs.getCodCharges().size() != 0) {
            for (int i = 0; i < prefs.getCodCharges().size(); i++) {
                // Elements of prefs.getCodCharges() are cast to CodCategory to read their names.
                codCat.append(((CodCategory) prefs.getCodCharges().get(i)).getName());
                // The separator goes between names only, never after the last one.
                if (i != (prefs.getCodCharges().size() - 1)) {
                    codCat.append(", ");
                }
            }
            str = "COD Option is Available Only for " + codCat;
        } else {
            str = "COD Option Not Available.";
        }
        lb2.setVisibility(View.VISIBLE);
        lb2.setTextColor(getResources().getColor(R.color.red));
        lb2.setText(str);
        view.setEnabled(b);
        lb1.setTextColor(getResources().getColor(R.color.text_gray));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                setCodUnavailable(((ViewGroup) view).getChildAt(i), lb1, lb2, b);
            }
        }
        if (b) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Same tree walk, with a message built from codMin and codMax, e.g. "COD is Available for
     * Minimum 200 Rs. And Maximum 3000 Rs.".
     */
    public final void setCodMinMaxMessage(View view, MyTextView lb1, MyTextView lb2, boolean b) {
        String str = "COD is Available for Minimum " + AppState.cartResponse.data.codMin + " Rs. And Maximum " + AppState.cartResponse.data.codMax + " Rs.";
        lb2.setVisibility(View.VISIBLE);
        lb2.setTextColor(getResources().getColor(R.color.red));
        lb2.setText(str);
        view.setEnabled(b);
        lb1.setTextColor(getResources().getColor(R.color.text_gray));

        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                setCodMinMaxMessage(((ViewGroup) view).getChildAt(i), lb1, lb2, b);
            }
        }

        if (b) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Same tree walk with the fixed "COD Option Not Available." text.
     */
    public final void setCodNotAvailable(View view, MyTextView lb1, MyTextView lb2, boolean b) {
        String str = "COD Option Not Available.";
        lb2.setVisibility(View.VISIBLE);
        lb2.setTextColor(getResources().getColor(R.color.red));
        lb2.setText(str);
        view.setEnabled(b);
        lb1.setTextColor(getResources().getColor(R.color.text_gray));

        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                setCodNotAvailable(((ViewGroup) view).getChildAt(i), lb1, lb2, b);
            }
        }

        if (b) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Same tree walk as disableViewTree, but tv_sub is also made visible. refreshPaymentOptions
     * and setCodAvailable call it with true to reset the COD row to enabled and visible before
     * other text is applied.
     */
    public final void setCodDisabledView(View view, MyTextView tv, MyTextView tv_sub, boolean b) {

        tv_sub.setVisibility(View.VISIBLE);
        tv_sub.setTextColor(getResources().getColor(R.color.red));
        tv_sub.setText("This Payment Option not available for your address.");
        view.setEnabled(b);
        tv.setTextColor(getResources().getColor(R.color.text_gray));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                setCodDisabledView(((ViewGroup) view).getChildAt(i), tv, tv_sub, b);
            }
        }

        if (b) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }


    /**
     * Asks the server for the Paytm checksum parameters for this order, user and amount, using
     * Paytm's production service. A successful reply starts the transaction. An unsuccessful
     * reply, a network failure or an exception reports the payment as failed through
     * updateOrderStatus.
     */
    public final void requestPaytmParams(String orderID, String priceTotal, LoadingDialog loader, String paymentType) {


        // paymentService must be set before startPaytmTransaction, which initializes and starts
        // it.
        paymentService = PaytmPGService.getProductionService();


        try {
            ApiService service = RetrofitClient.getClient(AppUtils.getConfigUrl(CheckoutActivity.this, "paytm")).create(ApiService.class);

            service.getPaytmChecksum(AppUtils.getConfigValue(CheckoutActivity.this, "paytm"), orderID, prefs.getUsersId(), priceTotal, "release").enqueue(new Callback<PaymentParams>() {
                @Override
                public void onResponse(Call<PaymentParams> call, Response<PaymentParams> response) {
                    try {
                        // The loader closes before the reply is checked, since the Paytm screen or
                        // the status update takes over next.
                        if (loader.isShowing()) {
                            loader.dismiss();
                        }
                        PaymentParams paymentParams = response.body();
                        if (paymentParams.getSuccess()) {
                            startPaytmTransaction(paymentParams, loader, paymentType);
                        } else {
                            updateOrderStatus("", paymentType, false);
                        }
                    } catch (Exception e) {

                        if (loader.isShowing()) {
                            loader.dismiss();
                        }
                        updateOrderStatus("", paymentType, false);
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<PaymentParams> call, Throwable t) {
                    if (loader.isShowing()) {
                        loader.dismiss();
                    }
                    updateOrderStatus("", paymentType, false);
                    t.printStackTrace();
                }
            });
        } catch (Exception e) {
            if (loader.isShowing()) {
                loader.dismiss();
            }
            updateOrderStatus("", paymentType, false);
            e.printStackTrace();
        }
    }

    /**
     * Copies the server's parameters into paytmParams, initializes the Paytm service with them and
     * launches the payment UI. Each callback dismisses the loader and ends in updateOrderStatus. A
     * payment counts as successful only when STATUS is TXN_SUCCESS and the amount matches; cancel,
     * back, auth, UI, page-load and network errors report failure.
     */
    public void startPaytmTransaction(PaymentParams paymentParams, LoadingDialog loader, String paymentType) {


        try {
            mid = paymentParams.getMid();
            orderId = paymentParams.getOrderId();
            custId = paymentParams.getCustId();
            callbackUrl = paymentParams.getCallbackUrl();
            industryTypeId = paymentParams.getIndustryTypeId();
            channelId = paymentParams.getChannelId();
            txnAmount = paymentParams.getTxnAmount();
            checksumHash = paymentParams.getChecksumhash();
            website = paymentParams.getWebsite();

            paytmParams.put("MID", mid);
            paytmParams.put("ORDER_ID", orderId);
            paytmParams.put("CUST_ID", custId);
            paytmParams.put("INDUSTRY_TYPE_ID", industryTypeId);
            paytmParams.put("CHANNEL_ID", channelId);
            paytmParams.put("TXN_AMOUNT", txnAmount);
            paytmParams.put("WEBSITE", website);
            paytmParams.put("CALLBACK_URL", callbackUrl);
            paytmParams.put("CHECKSUMHASH", checksumHash);

            PaytmOrder paytmOrder = new PaytmOrder((HashMap) paytmParams);

            paymentService.initialize(paytmOrder, null);

            paymentService.startPaymentTransaction(this, true, true, new PaytmPaymentTransactionCallback() {

                @Override
                public void onTransactionResponse(Bundle bundle) {
                    if (loader.isShowing()) {
                        loader.dismiss();
                    }
                    String m = "Payment Transaction :" + bundle;
                    String status = bundle.getString("STATUS");
                    String amt = bundle.getString("TXNAMOUNT");
                    // Keeps the whole-rupee part: "540.00" becomes "540", which must equal a
                    // totalPrice of "540" exactly.
                    amt = amt.substring(0, amt.indexOf("."));
                    String strtotal = "Payment TonTransactionResponse : amt : " + amt + " : total : " + totalPrice;

                    if (status.equals("TXN_SUCCESS") && amt.equals(totalPrice)) {
                        String bankTxnId = bundle.getString("TXNID");
                        String paymentMode = bundle.getString("PAYMENTMODE");
                        // The reported type is paymentType followed directly by Paytm's
                        // PAYMENTMODE, with no separator.
                        updateOrderStatus(bankTxnId, paymentType + paymentMode, true);
                    } else {
                        updateOrderStatus("", paymentType, false);
                    }

                }

                @Override
                public void clientAuthenticationFailed(String s) {
                    if (loader.isShowing()) {
                        loader.dismiss();
                    }
                    updateOrderStatus("", paymentType, false);
                    String m = "Payment Transaction Failed clientAuthenticationFailed -> " + s.toString();
                }

                @Override
                public void someUIErrorOccurred(String s) {
                    if (loader.isShowing()) {
                        loader.dismiss();
                    }
                    String m = "Payment Transaction Failed someUIErrorOccurred -> " + s.toString();
                    updateOrderStatus("", paymentType, false);
                }

                @Override
                public void onTransactionCancel(String s, Bundle bundle) {
                    if (loader.isShowing()) {
                        loader.dismiss();
                    }
                    updateOrderStatus("", paymentType, false);
                    String m = "Payment Transaction Failed " + s;
                    Toast.makeText(getBaseContext(), "Payment Transaction Failed ", Toast.LENGTH_LONG).show();
                }

                @Override
                public void onErrorLoadingWebPage(int i, String s, String s1) {
                    if (loader.isShowing()) {
                        loader.dismiss();
                    }
                    updateOrderStatus("", paymentType, false);
                    String m = "Payment Transaction Failed onErrorLoadingWebPage -> " + s.toString();

                }

                @Override
                public void onBackPressedCancelTransaction() {
                    if (loader.isShowing()) {
                        loader.dismiss();
                    }
                    updateOrderStatus("", paymentType, false);
                }

                @Override
                public void networkNotAvailable() {
                    if (loader.isShowing()) {
                        loader.dismiss();
                    }
                    // This callback reports "PayTm" as the type instead of paymentType.
                    updateOrderStatus("", "PayTm", false);
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the available gift vouchers into giftList, replacing the list only when the server
     * returns a non-empty one. The loader closes on every path.
     */
    public void loadGiftVouchers() {
        LoadingDialog loader = new LoadingDialog();
        loader.show(this, "");
        try {

            ApiService service = RetrofitClient.getClient(AppUtils.getConfigUrl(this, "prntshopping-gift-voucher-test")).create(ApiService.class);
            JsonObject params = new JsonObject();
            params.addProperty("users_id", prefs.getUsersId());
            params.addProperty("device_token", "" + Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID));
            service.getGiftVouchers(AppUtils.getConfigValue(this, "prntshopping-gift-voucher-test"), params).enqueue(new Callback<GiftVoucherResponse>() {
                @Override
                public void onResponse(Call<GiftVoucherResponse> call, Response<GiftVoucherResponse> response) {

                    try {
                        GiftVoucherResponse giftVoucherData = response.body();
                        if (giftVoucherData.getSuccess()) {
                            if (giftVoucherData.getData().getGiftList().size() != 0) {
                                giftList.clear();
                                giftList.addAll(giftVoucherData.getData().getGiftList());
                            }
                            if (loader.isShowing()) {
                                loader.dismiss();
                            }
                        } else {
                            if (loader.isShowing()) {
                                loader.dismiss();
                            }
                            MessageUtils.log("Tag-" + this.getClass().getSimpleName(), "!success : " + "giftVoucherData" + " : " + giftVoucherData.getMessage());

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
     * Opens the Razorpay checkout sheet with the live key from prefs and the user's name, email
     * and phone as prefill. The loader closes once the sheet is opened or on error. The payment
     * result returns through onPaymentSuccess or onPaymentError.
     */
    public void openRazorpay(String price, LoadingDialog loadingDialog) {

        Checkout checkout = new Checkout();

        checkout.setImage(R.drawable.p_payment);

        checkout.setKeyID(prefs.getRozarPayLive());

        try {
            JSONObject options = new JSONObject();

            options.put("name", prefs.getUsername());

            options.put("description", "Buying from " + getResources().getString(R.string.app_name));
            options.put("image", "http://images.example/banners/application_logo.png");

            // price must be a whole-number string: "540" becomes 54000, while "540.5" throws and
            // shows the payment error message.
            options.put("currency", "INR");

            // Amount is passed in paise
            options.put("amount", Integer.parseInt(price) * 100);

            JSONObject preFill = new JSONObject();
            preFill.put("email", prefs.getUserEmail());
            preFill.put("contact", prefs.getMno());

            options.put("prefill", preFill);

            checkout.open(this, options);

            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }

        } catch (Exception e) {
            e.printStackTrace();
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            MessageUtils.showMessage(this, "Error in payment: ");

        }
    }

    @Override
    public void onGiftClick(View view, int position) {

    }

    /**
     * The four radio buttons are kept as one group by hand. Each click checks its own radio,
     * unchecks the other three and sets paymentChoice ("0" for card, UPI and netbanking, "1" for
     * COD). It then recomputes the total so the COD charge appears or disappears.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnCheckOut:
                onCheckoutClick();
                break;
            case R.id.rbCard:
                paymentChoice = "0";
                binding.rbCard.setChecked(true);
                binding.rbUPI.setChecked(false);
                binding.rbNetbanking.setChecked(false);
                binding.rbCOD.setChecked(false);

                if (AppState.cartResponse.data.totalDetails != null) {
                    updateTotalText(AppState.cartResponse.data.totalDetails);
                }
                break;
            case R.id.rbUPI:
                paymentChoice = "0";

                binding.rbCard.setChecked(false);
                binding.rbUPI.setChecked(true);
                binding.rbNetbanking.setChecked(false);
                binding.rbCOD.setChecked(false);

                if (AppState.cartResponse.data.totalDetails != null) {
                    updateTotalText(AppState.cartResponse.data.totalDetails);
                }
                break;
            case R.id.rbNetbanking:
                paymentChoice = "0";

                binding.rbCard.setChecked(false);
                binding.rbUPI.setChecked(false);
                binding.rbNetbanking.setChecked(true);
                binding.rbCOD.setChecked(false);

                if (AppState.cartResponse.data.totalDetails != null) {
                    updateTotalText(AppState.cartResponse.data.totalDetails);
                }
                break;
            case R.id.rbCOD:
                paymentChoice = "1";

                binding.rbCard.setChecked(false);
                binding.rbUPI.setChecked(false);
                binding.rbNetbanking.setChecked(false);
                binding.rbCOD.setChecked(true);

                if (AppState.cartResponse.data.totalDetails != null) {
                    updateTotalText(AppState.cartResponse.data.totalDetails);
                }
                break;
        }
    }

    /**
     * Sets totalPrice from the cart total and writes it to both total labels. When paymentChoice
     * is "1", it adds CartActivity.maxOfferValue and shows the COD charge row. Example: a total of
     * "500" with a charge of 40 gives "₹ 540" for COD and "₹ 500" otherwise.
     */
    public final void updateTotalText(CartResponse.TotalDetails totalDetails) {


        String ecdetot = "ecdetot=" + Integer.parseInt(totalDetails.totalPrice);
        String disiitot = "disiitot=" + Integer.parseInt(totalDetails.discount);

        if (paymentChoice.equals("0")) {
            binding.llCodCharge.setVisibility(View.GONE);
            totalPrice = "" + Integer.parseInt(totalDetails.totalPrice);


        } else {
            binding.llCodCharge.setVisibility(View.VISIBLE);
            int total = Integer.parseInt(totalDetails.totalPrice) + CartActivity.maxOfferValue;
            totalPrice = "" + total;
        }

        binding.tvTotalPrice.setText("₹ " + totalPrice);
        binding.tvBottomTotal.setText("₹ " + totalPrice);


    }

    /**
     * Closes any showing dialog held in alertDialog and pauses Glide image requests before the
     * normal back handling.
     */
    @Override
    public void onBackPressed() {
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
        if (!isFinishing()) {
            Glide.with(getApplicationContext()).pauseRequests();
        }
        super.onBackPressed();
    }

    public void onClickBack(View view) {
        onBackPressed();
    }


    /**
     * Only request code 100 is handled. RESULT_OK closes alertDialog, toasts success and, when
     * shareVoucherId and shareStatus both differ from "0", records the share through addShareCart.
     * Any other result toasts a failure.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK) {
                if (alertDialog.isShowing()) {
                    alertDialog.dismiss();
                }
                MessageUtils.showToast(this, "Share success !!");
                if (!shareVoucherId.equals("0") && !shareStatus.equals("0")) {
                    addShareCart(shareVoucherId, shareStatus);
                }

            } else
                MessageUtils.showToast(this, "Share Failed !!");
        }

    }

    /**
     * Records a shared gift voucher. The reply is stored in AppState.shareCart whether or not it
     * succeeded; success opens showShareSuccessDialog, which also reloads the cart.
     */
    public void addShareCart(String voucherId, String type) {
        try {
            ApiService service = RetrofitClient.getClient(AppUtils.getConfigUrl(this, "share-cart-prntshopping_v8-test")).create(ApiService.class);
            JsonObject params = new JsonObject();
            params.addProperty("users_id", prefs.getUsersId());
            params.addProperty("gift_voucher_id", voucherId);
            params.addProperty("status", type);
            params.addProperty("device_token", "" + Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID));
            service.addShareCart(AppUtils.getConfigValue(this, "share-cart-prntshopping_v8-test"), params).enqueue(new Callback<CartResponse>() {
                @Override
                public void onResponse(Call<CartResponse> call, Response<CartResponse> response) {
                    try {
                        CartResponse shareCartresponse = response.body();
                        AppState.shareCart = shareCartresponse;
                        if (shareCartresponse.getSuccess()) {
                            showShareSuccessDialog();
                        } else {
                            MessageUtils.log("Tag-" + CheckoutActivity.this.getClass().getSimpleName(), "!success : AddShareCart : " + shareCartresponse.getMessage());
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
     * Returns the activity's current alertDialog, which the dialog listeners close through this;
     * it is null until a dialog has been built.
     */
    public static AlertDialog getDialog(CheckoutActivity checkoutActivity) {
        return checkoutActivity.alertDialog;
    }

    /**
     * Static entry point that placeOrder's callback uses to start the Paytm flow.
     */
    public static void launchPaytm(CheckoutActivity checkoutActivity, String ordersId, String totalPrice, LoadingDialog loader, String paymentType) {
        checkoutActivity.requestPaytmParams(ordersId, totalPrice, loader, paymentType);
    }

    /**
     * Static wrapper over showOrderFailedAnimation.
     */
    public static void showFailedAnimation(CheckoutActivity checkoutActivity, int i) {
        checkoutActivity.showOrderFailedAnimation(i);
    }

    /**
     * Razorpay success: reports the order paid with the Razorpay payment id and the static
     * paymentType.
     */
    @Override
    public void onPaymentSuccess(String razorpayPaymentID) {
        try {

            String msgx = "===razorpayPaymentID===" + razorpayPaymentID;

            MessageUtils.log("Tag-onPaymentSuccess" + this.getClass().getSimpleName(), "onPaymentSuccess : Pid :" + razorpayPaymentID);

            updateOrderStatus(razorpayPaymentID, paymentType, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Razorpay failure: reports the order unpaid and plays the failure banner without opening the
     * failure screen (argument 0). If the server also rejects that status update,
     * updateOrderStatus plays the banner again and opens the failure screen.
     */
    @Override
    public void onPaymentError(int code, String response) {
        try {
            MessageUtils.log("Tag-onPaymentError" + this.getClass().getSimpleName(), "onPaymentError :" + response);
            updateOrderStatus("", paymentType, false);
            showOrderFailedAnimation(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Registers this screen as AppController's current activity and loads an ad. It then shows the
     * saved address or, when there is none, the add-address prompt, and starts loadAddressList.
     * refreshPaymentOptions runs right away in both cases, so in the second case it uses the
     * COD/prepaid flags already in prefs rather than those the pending request will store.
     */
    @Override
    public void onResume() {
        super.onResume();
        AppController.getInstance().currentActivity = this;
        AdHelper.loadAd();
        if (prefs.getFullAddress() != null && !prefs.getFullAddress().trim().equals("") && prefs.isSelectedAddress()) {

            binding.llAddAddress.setVisibility(View.GONE);
            binding.llAddress.setVisibility(View.VISIBLE);
            binding.tvName.setText(prefs.getLastName());
            binding.tvAddress.setText(prefs.getFullAddress());
            binding.tvMobile.setText("NO : " + prefs.getAddMobile());
            refreshPaymentOptions();
        } else {
            // Asynchronous: when it finds an address it fills the address card, but it does not
            // run refreshPaymentOptions again.
            loadAddressList();

            binding.llAddAddress.setVisibility(View.VISIBLE);
            binding.llAddress.setVisibility(View.GONE);
            binding.tvCardMsg.setVisibility(View.GONE);
            binding.tvUpiMsg.setVisibility(View.GONE);
            binding.tvNetbankingMsg.setVisibility(View.GONE);
            binding.tvCard.setTextColor(getResources().getColor(R.color.colorBlack));
            binding.tvUpi.setTextColor(getResources().getColor(R.color.colorBlack));
            binding.tvNetbanking.setTextColor(getResources().getColor(R.color.colorBlack));
            refreshPaymentOptions();
        }
    }
}
