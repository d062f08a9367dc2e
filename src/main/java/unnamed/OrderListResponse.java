/*
 * Gson fills this object by the SerializedName keys. The orders and notes are reached through
 * getData, which returns null when the reply has no data key.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/** The order list reply: the user's orders and an optional note (HTML) shown above them. */
public class OrderListResponse {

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
        /**
         * Gson keeps this initial value when the reply omits the key, so callers get an empty list
         * or default details. An explicit JSON null still replaces it.
         */
        @SerializedName("orders_list")
        private List<OrderSummary> ordersList = new ArrayList<>();
        @SerializedName("message_details")
        private CartResponse.MessageDetails messageDetails = new CartResponse.MessageDetails();

        public List<OrderSummary> getOrdersList() {
            return ordersList;
        }

        public CartResponse.MessageDetails getMessageDetails() {
            return messageDetails;
        }
    }
}
