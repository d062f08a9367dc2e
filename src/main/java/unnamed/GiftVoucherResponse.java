/*
 * Gson model of the gift voucher reply: success, message and a data object whose gift_list holds
 * the GiftItem entries.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/** The gift voucher reply: the gifts the user can add to the cart. */
public class GiftVoucherResponse {

    /**
     * A Boolean rather than a boolean, so it stays null when the reply has no success key.
     */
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
        @SerializedName("gift_list")
        private List<GiftItem> giftList = new ArrayList<>();

        public List<GiftItem> getGiftList() {
            return giftList;
        }
    }
}
