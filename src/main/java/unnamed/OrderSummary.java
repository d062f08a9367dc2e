/*
 * Gson maps each JSON key named in @SerializedName onto a private field, and the rest of the app
 * reads the parsed order only through getters. The nested lists start as empty ArrayLists, so a
 * reply without one of those keys still yields an empty list. Single objects (address, totals,
 * coupon) have no default, so they stay null when their key is missing. The order status is the
 * one field with a setter.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One order of the order list: its ids, dates and status code, and what checkout sent for it
 * (the cart lines, the delivery address, the totals, the coupon and offers, the gifts).
 */
public class OrderSummary {

    @SerializedName("orders_id")
    private String orderId;
    @SerializedName("order_date")
    private String orderDate;
    @SerializedName("update_date")
    private String updateDate;
    @SerializedName("order_deliver_date")
    private String orderDeliverDate;
    @SerializedName("order_status")
    private String orderStatus;
    /**
     * A primitive, so a reply without "cod" reads as false; the COD charge is kept separately as
     * text in codPrice.
     */
    @SerializedName("cod")
    private boolean cod;
    @SerializedName("cod_price")
    private String codPrice;
    @SerializedName("payment_id")
    private String paymentId;
    @SerializedName("order_cancel_reason")
    private String orderCancelReason;
    /**
     * Two gift lists come from two different keys, "order_gift" and "gift", and each is parsed on
     * its own.
     */
    @SerializedName("order_gift")
    private List<GiftItem> orderGift = new ArrayList<>();
    @SerializedName("gift")
    private List<GiftItem> gift = new ArrayList<>();
    @SerializedName("rating_json")
    private List<ProductRating> ratingJson = new ArrayList<>();
    @SerializedName("product_item")
    private List<CartResponse.ProductItem> productItem = new ArrayList<>();
    /**
     * Null when the reply has no "delivery_address", so callers must check before reading the
     * address parts.
     */
    @SerializedName("delivery_address")
    private Address address;
    @SerializedName("total_json")
    private CartResponse.TotalDetails total;
    @SerializedName("coupons_json")
    private CartResponse.Coupon coupon;
    @SerializedName("offer_json")
    private List<CartResponse.Offer> offers = new ArrayList<>();

    public String getOrderId() {
        return orderId;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public String getOrderDeliverDate() {
        return orderDeliverDate;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    /**
     * The only setter in the class, so the status can be changed on the parsed order, for example
     * after a cancel, without parsing the reply again.
     */
    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public boolean getCod() {
        return cod;
    }

    public String getCODPrice() {
        return codPrice;
    }

    public String getPaymentId() {
        return paymentId;
    }

    public String getOrderCancelReason() {
        return orderCancelReason;
    }

    /**
     * The list getters return the fields themselves, not copies, so a caller that changes a list
     * changes this order.
     */
    public List<GiftItem> getOrderGift() {
        return orderGift;
    }

    public List<GiftItem> getGift() {
        return gift;
    }

    public List<ProductRating> getRatingJson() {
        return ratingJson;
    }

    public List<CartResponse.ProductItem> getProductItem() {
        return productItem;
    }

    public Address getAddress() {
        return address;
    }

    public CartResponse.TotalDetails getTotal() {
        return total;
    }

    public CartResponse.Coupon getCoupon() {
        return coupon;
    }

    public List<CartResponse.Offer> getOffers() {
        return offers;
    }

    /** The delivery address as checkout sent it. */
    public static class Address {
        /**
         * Every address part, pin and mobile included, is a String, so leading zeros and any
         * formatting arrive exactly as the server sent them.
         */
        @SerializedName("name")
        private String name;
        @SerializedName("house_no")
        private String mHouseNo;
        @SerializedName("address1")
        private String address1;
        @SerializedName("city")
        private String city;
        @SerializedName("pin")
        private String pin;
        @SerializedName("state")
        private String state;
        @SerializedName("mobile")
        private String mobile;

        public String getName() {
            return name;
        }

        public String getmHouseNo() {
            return mHouseNo;
        }

        public String getAddress1() {
            return address1;
        }

        public String getCity() {
            return city;
        }

        public String getPin() {
            return pin;
        }

        public String getState() {
            return state;
        }

        public String getMobile() {
            return mobile;
        }
    }
}
