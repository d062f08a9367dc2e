package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the OTP send/resend: the code the server sent to the mobile (the OTP screen checks the
 * typed code against it) and the seconds before a resend is offered.
 */
public class OtpResponse {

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

        @SerializedName("otp")
        private String otp;

        @SerializedName("time")
        private int time;

        public String getOtp() {
            return otp;
        }

        public int getTime() {
            return time;
        }
    }
}
