/*
 * Part of the stand-in shop server (see ShopServer): the handlers of area B: OTP, login and register, profile, addresses, pincode check, wallet history.
 */
package shopserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

public final class AccountHandlers {

    /** Seconds the app waits before it offers to resend a code. */
    static final int RESEND_SECONDS = 30;

    private final ShopServer server;
    private final SecureRandom random = new SecureRandom();
    /** The code last sent to each mobile, until a login with that mobile uses it. */
    private final Map<String, String> otps = new HashMap<>();
    private int nextUserId = 1;

    AccountHandlers(ShopServer server) {
        this.server = server;
        server.route(ShopServer.linkPath("otp-send-resend-new-prnt"), this::sendOtp);
        server.route(ShopServer.linkPath("login-new-data_v8-test"), this::login);
    }

    /** The code the server last sent to this mobile (as the SMS would bring it), or null. */
    public String lastOtp(String mobile) {
        synchronized (server) {
            return otps.get(mobile);
        }
    }

    /** The user the server holds under this id, as the login answers it, or null. */
    public JsonObject user(String usersId) {
        synchronized (server) {
            JsonObject user = server.users.get(usersId);
            return user == null ? null : user.deepCopy();
        }
    }

    /** The id of the user holding this mobile, or null. */
    public String userIdOfMobile(String mobile) {
        synchronized (server) {
            JsonObject user = find("mobile_number", mobile);
            return user == null ? null : user.get("id").getAsString();
        }
    }

    static String text(JsonObject body, String key) {
        JsonElement value = body.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString().trim();
    }

    private JsonObject find(String key, String value) {
        for (JsonObject user : server.users.values()) {
            if (!value.isEmpty() && value.equals(text(user, key))) {
                return user;
            }
        }
        return null;
    }

    /**
     * Makes a new 4-digit code for the mobile (type "1" first send, "0" resend: each replaces the
     * last and differs from it) and answers it with the resend delay. update_status "1" is a change of the logged-in
     * user's number: a number another user holds is refused.
     */
    private JsonObject sendOtp(JsonObject body, String self) {
        String mobile = text(body, "mobile_number");
        if (!mobile.matches("[0-9]{10}")) {
            return ShopServer.error("Enter a valid 10-digit mobile number.");
        }
        if (text(body, "update_status").equals("1")) {
            JsonObject holder = find("mobile_number", mobile);
            if (holder != null && !text(holder, "id").equals(text(body, "users_id"))) {
                return ShopServer.error("This mobile number is already registered.");
            }
        }
        String last = otps.get(mobile);
        String otp;
        do {
            otp = String.format("%04d", random.nextInt(10000));
        } while (otp.equals(last));
        otps.put(mobile, otp);
        JsonObject data = new JsonObject();
        data.addProperty("otp", otp);
        data.addProperty("time", RESEND_SECONDS);
        return ShopServer.reply(text(body, "type").equals("0") ? "OTP resent" : "OTP sent", data);
    }

    /**
     * Logs in or registers. With a mobile_number (whose OTP was sent): the user of the posted
     * users_id gets that number (a social login adding its mobile), else the user holding the
     * number, else a new user. Without one: the user of the posted social_media_type and
     * social_media_id, else a new user with the posted name and email.
     */
    private JsonObject login(JsonObject body, String self) {
        String mobile = text(body, "mobile_number");
        JsonObject user;
        if (!mobile.isEmpty()) {
            if (otps.remove(mobile) == null) {
                return ShopServer.error("Verify the mobile number with an OTP first.");
            }
            user = server.users.get(text(body, "users_id"));
            JsonObject holder = find("mobile_number", mobile);
            if (user == null) {
                user = holder;
            } else if (holder != null && holder != user) {
                return ShopServer.error("This mobile number is already registered.");
            }
        } else {
            String socialId = text(body, "social_media_id");
            String type = text(body, "social_media_type");
            if (socialId.isEmpty() || !(type.equals("Google") || type.equals("Facebook"))) {
                return ShopServer.error("Log in with a mobile number, Google or Facebook.");
            }
            user = null;
            for (JsonObject known : server.users.values()) {
                if (socialId.equals(text(known, "social_media_id")) && type.equals(text(known, "social_media_type"))) {
                    user = known;
                }
            }
        }
        String message = "Login successful";
        if (user == null) {
            user = new JsonObject();
            String id = String.valueOf(nextUserId++);
            user.addProperty("id", id);
            user.addProperty("full_name", text(body, "full_name"));
            user.addProperty("email", text(body, "email"));
            user.addProperty("mobile_number", "");
            user.addProperty("gender", "");
            user.add("date_of_birth", null);
            user.addProperty("social_media_id", text(body, "social_media_id"));
            user.addProperty("social_media_type", text(body, "social_media_type"));
            server.users.put(id, user);
            message = "Registered successfully";
        }
        if (!mobile.isEmpty()) {
            user.addProperty("mobile_number", mobile);
        }
        return ShopServer.reply(message, user.deepCopy());
    }
}
