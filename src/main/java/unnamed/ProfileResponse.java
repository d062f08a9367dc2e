package unnamed;

import com.google.gson.annotations.SerializedName;

/** Reply of the profile update and of the login: the user under data. */
public class ProfileResponse {

    @SerializedName("success")
    private Boolean success;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private ProfileData data;

    public Boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public ProfileData getData() {
        return data;
    }
}
