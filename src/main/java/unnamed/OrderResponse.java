/*
 * Gson fills this object by the SerializedName keys. The order id is reached through getData,
 * which returns null when the reply has no data key.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

/** The checkout reply: the new order's id, and whether a gift came with it. */
public class OrderResponse {

    @SerializedName("success")
    private Boolean success;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private Data data;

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
        @SerializedName("orders_id")
        private String ordersId;
        /**
         * This field is boxed, so a reply without this key yields null rather than false.
         */
        @SerializedName("is_gift_added")
        private Boolean isGiftAdded;

        public String getOrdersId() {
            return ordersId;
        }

        public Boolean getIsGiftAdded() {
            return isGiftAdded;
        }
    }
}
