package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The shop server's cart reply (cart-wishlist, coupon check and share-cart links): the cart lines,
 * their totals, the wallet lines, offers, the applied coupon, the gift vouchers and the COD limits.
 * Checkout sends the same objects back (product_json, total_json, coupons_json, wallet_json,
 * offer_json, gift_json), and the order list returns them inside each order.
 */
public class CartResponse {

    @SerializedName("success")
    public Boolean success;
    @SerializedName("message")
    public String message;
    @SerializedName("data")
    public Data data;

    public Boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        @SerializedName("product_item")
        public List<ProductItem> productItem = new ArrayList<>();
        @SerializedName("total_details")
        public TotalDetails totalDetails;
        @SerializedName("wallet")
        public List<Wallet> wallet = new ArrayList<>();
        @SerializedName("offers")
        public List<Offer> offers = new ArrayList<>();
        @SerializedName("coupon")
        public Coupon coupon;
        @SerializedName("gift_voucher")
        public List<GiftVoucher> giftVoucher = new ArrayList<>();
        @SerializedName("message_details")
        public MessageDetails messageDetails;
        @SerializedName("cod_min")
        public String codMin;
        @SerializedName("cod_max")
        public String codMax;

        public List<Offer> getOffers() {
            return offers;
        }

        public Coupon getCoupon() {
            return coupon;
        }

        public List<Wallet> getWallet() {
            return wallet;
        }

        public TotalDetails getTotalDetails() {
            return totalDetails;
        }

        public List<GiftVoucher> getGiftVoucher() {
            return giftVoucher;
        }
    }

    /** One cart line; an order's product_item holds the same object. Prices are per unit. */
    public static class ProductItem {
        @SerializedName("cart_id")
        public String cartId;
        @SerializedName("product_id")
        public String productId;
        @SerializedName("cat_id")
        public String catId;
        @SerializedName("subcat_id")
        public String subcatId;
        @SerializedName("qty")
        public String qty;
        @SerializedName("extra_params")
        public String extraParams;
        @SerializedName("deliver_date")
        public String deliverDate;
        @SerializedName("name")
        public String name;
        @SerializedName("sku")
        public String sku;
        @SerializedName("thumb_img")
        public String thumbImg;
        @SerializedName("mrp")
        public String mrp;
        @SerializedName("sp")
        public String sp;
        @SerializedName("product_discount")
        public String productDiscount;
        @SerializedName("track_id")
        public String trackId;
    }

    /** The cart's totals, whole rupees as text. */
    public static class TotalDetails {
        @SerializedName("total_mrp")
        public String totalMrp;
        @SerializedName("discount")
        public String discount;
        @SerializedName("coupon_discount")
        public String couponDiscount;
        @SerializedName("wallet")
        public String wallet;
        @SerializedName("gift_price")
        public String giftPrice;
        @SerializedName("delivery_charge")
        public String deliveryCharge;
        @SerializedName("total_price")
        public String totalPrice;
    }

    /** A wallet amount the cart uses; checkout sends the lines back as wallet_json. */
    public static class Wallet {
        @SerializedName("id")
        public String id;
        @SerializedName("amount")
        public String amount;
        @SerializedName("title")
        public String title;
    }

    /** An offer applied to the cart; offerDesc is HTML. */
    public static class Offer {
        @SerializedName("offer_desc")
        public String offerDesc;
    }

    /**
     * The coupon the cart carries: success null means none is applied, false that the code was
     * refused (errorMessage says why). paymentMethod 2 bars COD, 3 bars prepaid payment (paymsg).
     */
    public static class Coupon {
        @SerializedName("success")
        public Boolean success;
        @SerializedName("coupon_code")
        public String couponCode;
        @SerializedName("message")
        public String message;
        @SerializedName("error_message")
        public String errorMessage;
        @SerializedName("is_cashback")
        public boolean isCashback;
        @SerializedName("cashback_amt")
        public String cashbackAmt;
        @SerializedName("payment_method")
        public int paymentMethod;
        @SerializedName("paymsg")
        public Paymsg paymsg;
    }

    public static class Paymsg {
        @SerializedName("msg2")
        public String msg2;
        @SerializedName("msg3")
        public String msg3;
    }

    /** A gift voucher offered with the cart; isPurchase "0" while it is not yet bought. */
    public static class GiftVoucher extends GiftItem {
    }

    /** A note the server shows above the cart or the order list; message is HTML. */
    public static class MessageDetails {
        @SerializedName("status")
        public Boolean status;
        @SerializedName("message")
        public String message;
    }
}
