/*
 * Gson reply model whose Data object wraps the address list. Success is a boxed Boolean, so it is
 * null rather than false when the key is missing, and data is null when the reply has no data
 * object.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/** Reply of the address list: the user's saved addresses under data.address. */
public class AddressListResponse {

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

        @SerializedName("address")
        private List<AddressItem> address = new ArrayList<>();

        public List<AddressItem> getAddress() {
            return address;
        }
    }
}
