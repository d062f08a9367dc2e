package unnamed;

import com.google.gson.annotations.SerializedName;

/** A reply that only says whether the call worked, with the server's message (address status, delete). */
public class ApiResponse {

    @SerializedName("success")
    private Boolean success;

    @SerializedName("message")
    private String message;

    public Boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    // An order's status update also says whether a gift came with the order.
    @SerializedName("data")
    private OrderResponse.Data data;

    public OrderResponse.Data getData() {
        return data;
    }
}
