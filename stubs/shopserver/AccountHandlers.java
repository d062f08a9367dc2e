/*
 * Part of the stand-in shop server (see ShopServer): the account handlers: OTP, login and register, profile, addresses, pincode check, wallet history.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class AccountHandlers {

    /** Seconds the app waits before it offers to resend a code. */
    static final int RESEND_SECONDS = 30;

    private final ShopServer server;
    private final SecureRandom random = new SecureRandom();
    /** The code last sent to each mobile, until a login with that mobile uses it. */
    private final Map<String, String> otps = new HashMap<>();
    private int nextUserId = 1;
    /** Each user's addresses in the address list's row shape, in the order added. */
    private final Map<String, List<JsonObject>> addresses = new LinkedHashMap<>();
    private int nextAddressId = 1;
    /** The pincodes the courier check serves (catalogue.json, "pincodes"). */
    private final JsonObject pincodes;

    AccountHandlers(ShopServer server) {
        this.server = server;
        pincodes = server.seed.getAsJsonObject("pincodes");
        server.route(ShopServer.linkPath("otp-send-resend-new-prnt"), this::sendOtp);
        server.route(ShopServer.linkPath("login-new-data_v8-test"), this::login);
        server.route(ShopServer.linkPath("prntshoppings-update-profile"), this::updateProfile);
        server.route(ShopServer.linkPath("prntshopping-address-list"), this::addressList);
        server.route(ShopServer.linkPath("address-shoppingprnt"), this::saveAddress);
        server.route(ShopServer.linkPath("address-status-shoppingprnt"), this::addressStatus);
        server.route(ShopServer.linkPath("prntshopping-address-delete"), this::deleteAddress);
        server.route(ShopServer.linkPath("wallet-history-prntshopping-test"), this::walletHistory);
        server.route(PINCODE_CHECK_PATH, this::pincodeCheck);
    }

    /** Path of the courier's pincode check (the app's string setting pincode_check_url points here). */
    static final String PINCODE_CHECK_PATH = "api_v3/pincode/check.json";

    /** Adds an entry to a user's wallet, as an order or a reward would ("credit" or "debit"). */
    public void addWalletEntry(String usersId, String amount, String type, String remark, String createdAt) {
        synchronized (server) {
            JsonObject entry = new JsonObject();
            entry.addProperty("amount", amount);
            entry.addProperty("type", type);
            entry.addProperty("remark", remark);
            entry.addProperty("created_at", createdAt);
            server.wallets.computeIfAbsent(usersId, id -> new ArrayList<>()).add(entry);
        }
    }

    /** A user's addresses as the server holds them (copies), in the order added. */
    public List<JsonObject> addresses(String usersId) {
        synchronized (server) {
            List<JsonObject> copies = new ArrayList<>();
            addresses.getOrDefault(usersId, new ArrayList<>()).forEach(address -> copies.add(address.deepCopy()));
            return copies;
        }
    }

    /** Adds an address for a user as a save from the app would (the default when it is the user's first); answers its id. */
    public String addAddress(String usersId, String name, String mobile, String houseNo, String address1, String pincode) {
        synchronized (server) {
            JsonObject body = new JsonObject();
            body.addProperty("users_id", usersId);
            body.addProperty("first_name", name);
            body.addProperty("mobile_number", mobile);
            body.addProperty("house_no", houseNo);
            body.addProperty("address_1", address1);
            body.addProperty("pincode", pincode);
            JsonObject place = pincodes.getAsJsonObject(pincode);
            body.add("city", place.get("city_name"));
            body.add("state", place.get("state_name"));
            body.addProperty("status_default", "0");
            body.addProperty("status", "1");
            body.add("ithink_address_json", pincodeData(pincode));
            JsonObject answer = saveAddress(body, "");
            if (!answer.get("success").getAsBoolean()) {
                throw new IllegalArgumentException(answer.get("message").getAsString());
            }
            List<JsonObject> list = addresses.get(usersId);
            return list.get(list.size() - 1).get("id").getAsString();
        }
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
        return ShopServer.text(body, key).trim();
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

    /**
     * Saves the profile of users_id as sent: full name (required), email (empty or valid), gender
     * "0"/"1", a date of birth in year-month-day form (anything else, such as the form's
     * placeholder, leaves none), and the mobile: a new one must have had its OTP sent, and no
     * other user may hold it.
     */
    private JsonObject updateProfile(JsonObject body, String self) {
        JsonObject user = server.users.get(text(body, "users_id"));
        if (user == null) {
            return ShopServer.error("Please login again.");
        }
        String name = text(body, "full_name");
        String email = text(body, "email");
        String mobile = text(body, "mobile_number");
        String gender = text(body, "gender");
        if (name.isEmpty()) {
            return ShopServer.error("Please enter your full name.");
        }
        if (!email.isEmpty() && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return ShopServer.error("Please enter a valid email address.");
        }
        if (!gender.equals("0") && !gender.equals("1")) {
            return ShopServer.error("Please choose a gender.");
        }
        if (!mobile.equals(text(user, "mobile_number"))) {
            JsonObject holder = find("mobile_number", mobile);
            if (!mobile.matches("[0-9]{10}")) {
                return ShopServer.error("Please enter a valid mobile number.");
            } else if (holder != null && holder != user) {
                return ShopServer.error("This mobile number is already registered.");
            } else if (otps.remove(mobile) == null) {
                return ShopServer.error("Verify the new mobile number with an OTP first.");
            }
            user.addProperty("mobile_number", mobile);
        }
        String dob = text(body, "date_of_birth");
        user.addProperty("full_name", name);
        user.addProperty("email", email);
        user.addProperty("gender", gender);
        if (dob.matches("[0-9]{4}-[0-9]{1,2}-[0-9]{1,2}")) {
            user.addProperty("date_of_birth", dob);
        }
        return ShopServer.reply("Profile updated successfully", user.deepCopy());
    }

    /** The pincode check's data for a known pincode: the entry keyed by the pincode, its couriers beside city and state. */
    private JsonObject pincodeData(String pincode) {
        JsonObject place = pincodes.getAsJsonObject(pincode);
        JsonObject entry = new JsonObject();
        entry.add("city_name", place.get("city_name"));
        entry.add("state_name", place.get("state_name"));
        for (Map.Entry<String, JsonElement> courier : place.getAsJsonObject("couriers").entrySet()) {
            entry.add(courier.getKey(), courier.getValue().deepCopy());
        }
        JsonObject data = new JsonObject();
        data.add(pincode, entry);
        return data;
    }

    /**
     * The courier's pincode check (posted as {"data": {"pincode", "access_token", "secret_key"}}):
     * status "success" with the pincode's city, state and each courier's cod and prepaid service,
     * or status "error" for a pincode it does not serve.
     */
    private JsonObject pincodeCheck(JsonObject body, String self) {
        JsonObject asked = body.has("data") && body.get("data").isJsonObject() ? body.getAsJsonObject("data") : new JsonObject();
        String pincode = text(asked, "pincode");
        JsonObject answer = new JsonObject();
        if (pincodes.has(pincode)) {
            answer.addProperty("status", "success");
            answer.addProperty("status_code", 200);
            answer.add("data", pincodeData(pincode));
        } else {
            answer.addProperty("status", "error");
            answer.addProperty("status_code", 400);
            answer.addProperty("message", "Pincode " + pincode + " is not serviceable");
            answer.add("data", new JsonObject());
        }
        return answer;
    }

    /** The addresses of users_id, in the order added, as the list rows read them. */
    private JsonObject addressList(JsonObject body, String self) {
        String usersId = text(body, "users_id");
        if (!server.users.containsKey(usersId)) {
            return ShopServer.error("Please login again.");
        }
        JsonArray list = new JsonArray();
        addresses.getOrDefault(usersId, new ArrayList<>()).forEach(address -> list.add(address.deepCopy()));
        JsonObject data = new JsonObject();
        data.add("address", list);
        return ShopServer.reply(list.size() == 0 ? "No address found" : "Address list", data);
    }

    /** Makes the address the user's one selected (status "1"); the others become "0". */
    private static void select(List<JsonObject> list, JsonObject chosen) {
        for (JsonObject address : list) {
            address.addProperty("status", address == chosen ? "1" : "0");
        }
    }

    /**
     * Adds (status "1") or edits (status "2", the address id) an address of users_id. Name,
     * mobile (10 digits), house number, address line, pincode (6 digits), city and state are
     * required. status_default "1", or a first address, makes it the selected one. The pincode
     * check's data, when sent, is kept as the row's ithink_address text; an edit without it keeps
     * the last.
     */
    private JsonObject saveAddress(JsonObject body, String self) {
        String usersId = text(body, "users_id");
        if (!server.users.containsKey(usersId)) {
            return ShopServer.error("Please login again.");
        }
        for (String key : new String[]{"first_name", "mobile_number", "house_no", "address_1", "pincode", "city", "state"}) {
            if (text(body, key).isEmpty()) {
                return ShopServer.error("Please enter the " + key.replace('_', ' ') + ".");
            }
        }
        if (!text(body, "mobile_number").matches("[0-9]{10}") || !text(body, "pincode").matches("[0-9]{6}")) {
            return ShopServer.error("Please enter a valid mobile number and pincode.");
        }
        List<JsonObject> list = addresses.computeIfAbsent(usersId, id -> new ArrayList<>());
        JsonObject address = null;
        String status = text(body, "status");
        if (status.equals("2")) {
            for (JsonObject known : list) {
                if (text(known, "id").equals(text(body, "id"))) {
                    address = known;
                }
            }
            if (address == null) {
                return ShopServer.error("Address not found");
            }
        } else if (status.equals("1")) {
            address = new JsonObject();
            address.addProperty("id", String.valueOf(nextAddressId++));
            address.addProperty("status", "0");
            address.addProperty("ithink_address", "");
            list.add(address);
        } else {
            return ShopServer.error("Unknown address status " + status);
        }
        for (String key : new String[]{"first_name", "last_name", "mobile_number", "house_no", "address_1", "pincode", "city", "state"}) {
            address.addProperty(key, text(body, key));
        }
        JsonElement pincodeData = body.get("ithink_address_json");
        if (pincodeData != null && pincodeData.isJsonObject()) {
            address.addProperty("ithink_address", pincodeData.toString());
        }
        if (text(body, "status_default").equals("1") || list.size() == 1) {
            select(list, address);
        }
        return ShopServer.reply(status.equals("2") ? "Address updated successfully" : "Address added successfully", null);
    }

    /** Makes address id of users_id the selected one (status "1"). */
    private JsonObject addressStatus(JsonObject body, String self) {
        List<JsonObject> list = addresses.getOrDefault(text(body, "users_id"), new ArrayList<>());
        for (JsonObject address : list) {
            if (text(address, "id").equals(text(body, "id"))) {
                select(list, address);
                return ShopServer.reply("Address selected", null);
            }
        }
        return ShopServer.error("Address not found");
    }

    /** Deletes the address id (the app sends no users_id: ids are the server's own, unique over all users). */
    private JsonObject deleteAddress(JsonObject body, String self) {
        for (List<JsonObject> list : addresses.values()) {
            for (JsonObject address : list) {
                if (text(address, "id").equals(text(body, "id"))) {
                    list.remove(address);
                    return ShopServer.reply("Address deleted successfully", null);
                }
            }
        }
        return ShopServer.error("Address not found");
    }

    /**
     * The wallet of users_id: its balance (credits less debits) and its entries oldest first, as
     * one wallet_history row.
     */
    private JsonObject walletHistory(JsonObject body, String self) {
        String usersId = text(body, "users_id");
        if (!server.users.containsKey(usersId)) {
            return ShopServer.error("Please login again.");
        }
        BigDecimal balance = BigDecimal.ZERO;
        JsonArray detail = new JsonArray();
        for (JsonObject entry : server.wallets.getOrDefault(usersId, new ArrayList<>())) {
            BigDecimal amount = new BigDecimal(text(entry, "amount"));
            balance = "debit".equalsIgnoreCase(text(entry, "type")) ? balance.subtract(amount) : balance.add(amount);
            detail.add(entry.deepCopy());
        }
        JsonObject history = new JsonObject();
        history.addProperty("wallet_amount", balance.stripTrailingZeros().toPlainString());
        history.add("wallet_detail", detail);
        JsonArray histories = new JsonArray();
        histories.add(history);
        JsonObject data = new JsonObject();
        data.add("wallet_history", histories);
        return ShopServer.reply("Wallet history", data);
    }
}
