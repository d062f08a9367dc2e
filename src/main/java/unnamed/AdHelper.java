package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

import com.google.gson.JsonObject;
import com.solririo.nameart.Activity.DashboardAndLogin.LoginDialogActivity;
import com.solririo.nameart.Activity.VerificationScreens.ActivityVerifyOtp;

import java.lang.ref.WeakReference;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Device checks the screens make before calling the server. */
public class AdHelper {

    /** True when the device has a connected network. */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Config link names of the login calls. */
    public static final String LINK_OTP = "otp-send-resend-new-prnt";
    public static final String LINK_LOGIN = "login-new-data_v8-test";
    /** Result code the login dialog returns to the screen that opened it once the user is logged in. */
    public static final int RESULT_LOGGED_IN = 100;

    /** The login dialog a mobile login started from: it hands the login's result back to its caller. */
    private static WeakReference<Activity> loginScreen;

    /**
     * Asks the shop server to send an OTP to the mobile (type "1" first send, "0" resend;
     * updateStatus 0 logs in, 1 changes the stored number), then opens the OTP screen with the code
     * to check, the resend delay and the flags. The login dialog stays open under it; a mobile or
     * OTP screen that asked is replaced by the new OTP screen.
     */
    public static void sendOtp(final Activity activity, final String mobile, String type, final int updateStatus,
                               final boolean scratchCode) {
        if (activity instanceof LoginDialogActivity) {
            loginScreen = new WeakReference<>(activity);
        }
        final LoadingDialog loadingDialog = new LoadingDialog();
        loadingDialog.show(activity, "");
        try {
            JsonObject params = new JsonObject();
            params.addProperty("mobile_number", mobile);
            params.addProperty("type", type);
            params.addProperty("update_status", "" + updateStatus);
            params.addProperty("users_id", new AppPreferences(activity).getUsersId());
            params.addProperty("device_token", deviceToken(activity));
            ApiService api = RetrofitClient.getClient(AppUtils.getConfigUrl(activity, LINK_OTP)).create(ApiService.class);
            api.requestOtp(AppUtils.getConfigValue(activity, LINK_OTP), params).enqueue(new Callback<OtpResponse>() {
                @Override
                public void onResponse(Call<OtpResponse> call, Response<OtpResponse> response) {
                    loadingDialog.dismiss();
                    OtpResponse reply = response.body();
                    if (reply == null || !Boolean.TRUE.equals(reply.getSuccess()) || reply.getData() == null) {
                        MessageUtils.showMessage(activity, reply != null ? reply.getMessage() : "Could not send the OTP.");
                        return;
                    }
                    Intent intent = new Intent(activity, ActivityVerifyOtp.class);
                    intent.putExtra("mobile_number", mobile);
                    intent.putExtra("otp", reply.getData().getOtp());
                    intent.putExtra("time", reply.getData().getTime());
                    intent.putExtra("update_status", updateStatus);
                    intent.putExtra("ScratchCode", scratchCode);
                    if (updateStatus == 1) {
                        // handed on by the OTP screen's change-number button to the mobile screen
                        intent.putExtra("Update", "true");
                    }
                    activity.startActivity(intent);
                    if (!(activity instanceof LoginDialogActivity)) {
                        activity.finish();
                    }
                }

                @Override
                public void onFailure(Call<OtpResponse> call, Throwable t) {
                    loadingDialog.dismiss();
                    MessageUtils.showMessage(activity, "Could not send the OTP. " + t.getMessage());
                }
            });
        } catch (Exception e) {
            loadingDialog.dismiss();
            MessageUtils.log("AdHelper", "sendOtp: " + e);
        }
    }

    /**
     * Logs in with the mobile number whose OTP was checked (or adds it to the account of a social
     * login), stores the user's session and closes the login.
     */
    public static void registerUser(Activity activity, String mobile, String fullName, String email, String socialMediaId,
                                    String loginType, String referralCode, String profileImage, String signupSource,
                                    String signupMedium, String signupTerm, String signupContent, String signupCampaign,
                                    String signupReferrer, boolean scratchCode) {
        JsonObject params = new JsonObject();
        params.addProperty("users_id", new AppPreferences(activity).getUsersId());
        params.addProperty("mobile_number", mobile);
        params.addProperty("full_name", fullName);
        params.addProperty("email", email);
        params.addProperty("social_media_id", socialMediaId);
        params.addProperty("social_media_type", loginType);
        params.addProperty("referral_code", referralCode);
        params.addProperty("profile_image", profileImage);
        params.addProperty("signup_source", signupSource);
        params.addProperty("signup_medium", signupMedium);
        params.addProperty("signup_term", signupTerm);
        params.addProperty("signup_content", signupContent);
        params.addProperty("signup_campaign", signupCampaign);
        params.addProperty("signup_referrer", signupReferrer);
        login(activity, params, loginType, scratchCode);
    }

    /** Logs in with a Google or Facebook account (socialMediaType "Google" or "Facebook"). */
    public static void registerSocial(Activity activity, String fullName, String email, String socialMediaId,
                                      String socialMediaType, String referralCode, String utmSource, String utmMedium,
                                      String utmCampaign, String utmTerm, String utmContent, boolean scratchCode) {
        JsonObject params = new JsonObject();
        params.addProperty("full_name", fullName);
        params.addProperty("email", email);
        params.addProperty("social_media_id", socialMediaId);
        params.addProperty("social_media_type", socialMediaType);
        params.addProperty("referral_code", referralCode);
        params.addProperty("utm_source", utmSource);
        params.addProperty("utm_medium", utmMedium);
        params.addProperty("utm_campaign", utmCampaign);
        params.addProperty("utm_term", utmTerm);
        params.addProperty("utm_content", utmContent);
        login(activity, params, socialMediaType, scratchCode);
    }

    private static void login(final Activity activity, JsonObject params, final String loginType, boolean scratchCode) {
        final AppPreferences prefs = new AppPreferences(activity);
        params.addProperty("scratch_card", scratchCode ? "1" : "0");
        params.addProperty("device_type", "android");
        params.addProperty("device_token", deviceToken(activity));
        params.addProperty("fcm_token", prefs.getFirebaseToken());
        params.addProperty("app_version", "12.7");
        final LoadingDialog loadingDialog = new LoadingDialog();
        loadingDialog.show(activity, "");
        try {
            ApiService api = RetrofitClient.getClient(AppUtils.getConfigUrl(activity, LINK_LOGIN)).create(ApiService.class);
            api.loginUser(AppUtils.getConfigValue(activity, LINK_LOGIN), params).enqueue(new Callback<ProfileResponse>() {
                @Override
                public void onResponse(Call<ProfileResponse> call, Response<ProfileResponse> response) {
                    loadingDialog.dismiss();
                    ProfileResponse reply = response.body();
                    if (reply == null || !Boolean.TRUE.equals(reply.getSuccess()) || reply.getData() == null) {
                        MessageUtils.showMessage(activity, reply != null ? reply.getMessage() : "Login failed.");
                        return;
                    }
                    storeUser(prefs, reply.getData(), loginType);
                    finishLogin(activity, reply.getMessage());
                }

                @Override
                public void onFailure(Call<ProfileResponse> call, Throwable t) {
                    loadingDialog.dismiss();
                    MessageUtils.showMessage(activity, "Login failed. " + t.getMessage());
                }
            });
        } catch (Exception e) {
            loadingDialog.dismiss();
            MessageUtils.log("AdHelper", "login: " + e);
        }
    }

    /** Writes the logged-in user into the preferences the other screens read. */
    private static void storeUser(AppPreferences prefs, ProfileData user, String loginType) {
        String mobile = user.getMobileNumber() != null ? user.getMobileNumber() : "";
        prefs.setLoggedIn(true);
        prefs.setUsersId(user.getId());
        prefs.setUsername(user.getFullName());
        prefs.setUserEmail(user.getEmail() != null ? user.getEmail() : "");
        prefs.setMno(mobile);
        prefs.setVerify(!mobile.isEmpty());
        prefs.setLoginType(loginType);
        int gender = -1;
        try {
            gender = Integer.parseInt(user.getGender());
        } catch (Exception ignored) {
            // no gender chosen yet
        }
        prefs.setGender(gender);
        prefs.setDob("" + user.getDateOfBirth());
    }

    /**
     * Closes the login: the login dialog returns result 100 with the server's message as "msg" to
     * the screen that opened it; an OTP screen above it closes, and the dialog then closes itself
     * as it sees the user logged in.
     */
    private static void finishLogin(Activity activity, String message) {
        Activity dialog = activity instanceof LoginDialogActivity ? activity
                : loginScreen != null ? loginScreen.get() : null;
        loginScreen = null;
        if (dialog != null && !dialog.isFinishing()) {
            dialog.setResult(RESULT_LOGGED_IN, new Intent().putExtra("msg", message != null ? message : ""));
        }
        activity.finish();
    }

    private static String deviceToken(Context context) {
        return "" + Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** Shows a message to the user in a dialog (type 0: a notice, such as no connection). */
    public static void showMessage(Activity activity, int type, String message) {
        MessageUtils.showMessage(activity, message);
    }

    /**
     * Called as each screen comes to the front, where the app would show its ads. This build has
     * no ad network, so there is nothing to load.
     */
    public static void loadAd() {
    }
}
