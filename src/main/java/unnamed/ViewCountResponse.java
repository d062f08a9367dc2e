/*
 * Gson model of the view-count reply: a success flag and a message.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the product view count call.
 */
public class ViewCountResponse {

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
