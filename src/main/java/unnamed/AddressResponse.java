package unnamed;

import com.google.gson.annotations.SerializedName;

/** Reply of saving (adding or updating) an address. */
public class AddressResponse {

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
}
