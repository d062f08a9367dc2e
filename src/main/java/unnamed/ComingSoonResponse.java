/*
 * Gson model of the coming-soon banner reply: a success flag, a message and a nested Data object
 * whose coming_soon array is read into a list of RemoteImage.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer of the coming-soon-banner link: {"success", "message", "data": {"coming_soon": [RemoteImage]}}.
 */
public class ComingSoonResponse {

    @SerializedName("success")
    public boolean success;
    @SerializedName("message")
    public String message;
    @SerializedName("data")
    public Data data;

    public boolean getSuccess() {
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
         * Starts as an empty list, so the list stays empty rather than null when the reply has no
         * coming_soon key.
         */
        @SerializedName("coming_soon")
        public List<RemoteImage> comingSoon = new ArrayList<>();

        public List<RemoteImage> getComingSoon() {
            return comingSoon;
        }
    }
}
