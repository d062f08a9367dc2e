/*
 * Gson model of the coupon list reply: a success flag, a message and a data object whose
 * coupon_list array is read into a list of Coupon. success is a boxed Boolean, so it stays null
 * when the key is missing.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/** The coupon list reply. */
public class CouponListResponse {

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
        @SerializedName("coupon_list")
        private List<Coupon> couponList = new ArrayList<>();

        public List<Coupon> getCouponList() {
            return couponList;
        }
    }
}
