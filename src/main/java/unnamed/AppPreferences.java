/*
 * Stores the app's user, address, dashboard and remote-configuration values in one private
 * SharedPreferences file, one key per value. Every setter puts its value through the single editor
 * made in the constructor and commits at once. Every getter reads the same key back with its own
 * default, so the key string must match exactly on both sides, and a getter returns its default
 * until the matching setter has run. Plain values are stored directly; the remote config,
 * dashboard items and the two COD lists become JSON through Gson, and the two string maps through
 * org.json. Calls need no fixed order, but clear() drops every key at once.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class AppPreferences {

    /**
     * Key names shared by all instances. They are public and not final, so reassigning one makes
     * every instance read and write a different key, and values stored under the old name are no
     * longer seen.
     */
    public static String loginType = "LoginType";
    public static String configVersionCode = "ConfigVersionCode";
    public static String catVersionCode = "CatVersionCode";

    /**
     * The file handle and its one editor are used by every method. Because the editor is shared,
     * anything put on it by one method is written by the next commit from any method.
     */
    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;


    /**
     * Per-instance key names for the address and mobile-number values. Each matching setter and
     * getter pass the same field, so changing a field moves both of them to the new key.
     */
    public String fullAddress= "FullAddress";
    public String houseNumber= "HouseNumber";
    public String address1= "Address1";
    public String addCity= "AddCity";
    public String addPincode= "AddPincode";
    public String isSelectedAddress= "IsSelectedAddress";
    public String lastName= "et_LastName";
    public String addMobile= "AddMobile";
    public String addState= "AddState";
    public String mno= "Mno";
    public String mnoUpdate= "MnoUpdate";

    public AppPreferences(Context context) {
        // Taking the application context keeps this object from holding on to the caller's own
        // context. Mode 0 is Context.MODE_PRIVATE, so only this app can open the file.
        prefs = context.getApplicationContext().getSharedPreferences(
                "file_pref19", 0);
        editor = prefs.edit();
    }

    public void clear() {
        // Removes every key in the file, including keys this class never wrote. Afterwards
        // isFirstTime() returns true again and getUsername() returns "Guest User".
        editor.clear();
        // commit() writes to storage before it returns; its success result is ignored here and in
        // every setter below.
        editor.commit();
    }

    public void setFirstTime(boolean val) {
        editor.putBoolean("FirstTime", val);
        editor.commit();
    }

    public boolean isFirstTime() {
        // Defaults to true, so a fresh install reads true until setFirstTime(false) has been
        // committed.
        return prefs.getBoolean("FirstTime", true);
    }

    public void setLoggedIn(boolean val) {
        editor.putBoolean("IsLoggedIn", val);
        editor.commit();
    }

    public boolean isLoggedIn() {
        return prefs.getBoolean("IsLoggedIn", false);
    }

    public void setUserEmail(String val) {
        editor.putString("user_email", val);
        editor.commit();
    }

    public String getUserEmail() {
        // The fallback address is only returned, never stored, so it appears on every read until
        // setUserEmail is called.
        return prefs.getString("user_email", "guestuser@user.com");
    }

    public boolean isVerify() {
        return prefs.getBoolean("IsVerify", false);
    }

    public void setUsersId(String val) {
        editor.putString("users_id", val);
        editor.commit();
    }

    public String getUsersId() {
        // An empty string means no user id has been stored.
        return prefs.getString("users_id", "");
    }

    public void setUsername(String val) {
        editor.putString("USERNAME", val);
        editor.commit();
    }

    public String getUsername() {
        return prefs.getString("USERNAME", "Guest User");
    }

    public void setInternet(boolean val) {
        editor.putBoolean("INTERNET", val);
        editor.commit();
    }

    public boolean isInternet() {
        return prefs.getBoolean("INTERNET", false);

    }

    public void setCod(boolean val) {
        editor.putBoolean("IsCod", val);
        editor.commit();
    }

    public boolean isCod() {
        return prefs.getBoolean("IsCod", false);
    }

    public void setPrepaid(boolean val) {
        editor.putBoolean("IsPrepaid", val);
        editor.commit();
    }

    public boolean isPrepaid() {
        return prefs.getBoolean("IsPrepaid", false);
    }

    public void setContactEmail(String val) {
        editor.putString("ContactEmail", val);
        editor.commit();
    }


    public String getContactEmail() {
        return prefs.getString("ContactEmail", "");
    }

    public void setContactNo(String val) {
        editor.putString("ContactNo", val);
        editor.commit();
    }


    public String getContactNo() {
        return prefs.getString("ContactNo", "");
    }

    public void setDob(String val) {
        editor.putString("DOB", val);
        editor.commit();
    }


    public String getDob() {
        // Unlike most string getters here, the default is "0" rather than "", so a caller testing
        // for a missing date must compare against "0".
        return prefs.getString("DOB", "0");
    }

    public void setGender(int val) {
        editor.putInt("gender", val);
        editor.commit();
    }


    public int getGender() {
        // -1 means no gender has been stored. setGender accepts any int, so a stored -1 cannot be
        // told apart from an unset value.
        return prefs.getInt("gender", -1);
    }

    public void setFirebaseToken(String val) {
        editor.putString("FIREBASETOKEN", val);
        editor.commit();
    }


    public String getFirebaseToken() {
        return prefs.getString("FIREBASETOKEN", "");
    }

    public void setCustomConfig(RemoteConfigResponse val) {
        Gson gson = new Gson();
        // Gson writes the object's fields as a JSON object; passing null stores the text "null".
        String json = gson.toJson(val);
        editor.putString("CUSTOM_CONFIG", json);
        editor.commit();
    }

    public RemoteConfigResponse getCustomConfig() {
        String json = prefs.getString("CUSTOM_CONFIG", "");

        Gson gson = new Gson();
        // The anonymous TypeToken subclass captures RemoteConfigResponse as the target type for
        // Gson.
        Type type = new TypeToken<RemoteConfigResponse>() {
        }.getType();
        if (json != null)
            return gson.fromJson(json, type);
        else
            return new RemoteConfigResponse();
    }

    public void setConfigVersionCode(Integer val) {
        // The Integer is unboxed here, so passing null throws NullPointerException before anything
        // is stored.
        editor.putInt(configVersionCode, val);
        editor.commit();
    }


    public Integer getConfigVersionCode() {
        // Returns 0 until a version code has been stored.
        return prefs.getInt(configVersionCode, 0);
    }

    public void setCatVersionCode(int val) {
        editor.putInt(catVersionCode, val);
        editor.commit();
    }


    public int getCatVersionCode() {
        return prefs.getInt(catVersionCode, 0);
    }


    public void setConfigDomainUrl(Map<String, String> domainUrl) {
        // Each map entry becomes a JSON member; for example, a map holding key a with value b is
        // stored as {"a":"b"}.
        JSONObject obj = new JSONObject(domainUrl);
        String json = obj.toString();
        editor.putString("CONFIG_DOMAINURL", json);
        editor.commit();
    }


    public Map<String, String> getConfigDomainUrl() {

        Map<String, String> map = new HashMap<>();
        JSONObject jsnobject;
        try {
            // When nothing is stored, the default is an empty JSON object, so the loop runs zero
            // times and an empty map comes back.
            jsnobject = new JSONObject(prefs.getString("CONFIG_DOMAINURL", new JSONObject().toString()));

            Iterator<String> iterator = jsnobject.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                // A stored value that is not a string throws ClassCastException here. The catch
                // below then ends the loop, leaving only the entries copied so far.
                String value = (String) jsnobject.get(key);
                map.put(key, value);
            }

        } catch (Exception e) {
            // Parse and cast errors are only printed. The caller always gets a map, possibly empty
            // or partial, never null.
            e.printStackTrace();
        }
        // A new HashMap is built on every call, so changing it does not change what is stored.
        return map;
    }


    public void setConfigBaseUrl(Map<String, String> baseUrl) {
        JSONObject obj = new JSONObject(baseUrl);
        String json = obj.toString();
        editor.putString("CONFIG_BASEURL", json);
        editor.commit();
    }


    public Map<String, String> getConfigBaseUrl() {

        Map<String, String> map = new HashMap<>();
        JSONObject jsnobject;
        try {
            // Decoded exactly as in getConfigDomainUrl, but from the CONFIG_BASEURL key; an unset
            // key yields an empty map.
            jsnobject = new JSONObject(prefs.getString("CONFIG_BASEURL", new JSONObject().toString()));

            Iterator<String> iterator = jsnobject.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                String value = (String) jsnobject.get(key);
                map.put(key, value);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    //Dashboard
    public void setComingSoonBanner(String val) {
        editor.putString("coming_soon_banner", val);
        editor.commit();
    }


    public String getComingSoonBanner() {
        return prefs.getString("coming_soon_banner", "");
    }


    public void setProductImage(String val) {
        editor.putString("product_image", val);
        editor.commit();
    }


    public String getProductImage() {
        return prefs.getString("product_image", "");
    }


    public void setCustomOrderImage(String val) {
        editor.putString("custom_order_image", val);
        editor.commit();
    }


    public String getCustomOrderImage() {
        return prefs.getString("custom_order_image", "");
    }


    public void setCustomizeFont(String val) {
        // The stored key is spelled differently from the method name. Any other code reading this
        // value must use the key string exactly as written here.
        editor.putString("Coustomize_Font", val);
        editor.commit();
    }


    public String getCustomizeFont() {
        return prefs.getString("Coustomize_Font", "");
    }


    public void setRatingImages(String val) {
        editor.putString("rating_images", val);
        editor.commit();
    }


    public String getRatingImages() {
        return prefs.getString("rating_images", "");
    }


    public void setDashboardData(ArrayList<ProductModel.DashboardItem> val) {
        Gson gson = new Gson();
        // The list becomes a JSON array of its items.
        String jsonNote = gson.toJson(val);
        editor.putString("DASHBOARD_DATA", jsonNote);
        editor.commit();
    }

    public ArrayList<ProductModel.DashboardItem> getDashboardData() {
        String json = prefs.getString("DASHBOARD_DATA", "");

        Gson gson = new Gson();
        // The TypeToken keeps the element type, so the items come back as
        // ProductModel.DashboardItem objects rather than generic maps.
        Type type = new TypeToken<ArrayList<ProductModel.DashboardItem>>() {
        }.getType();
        // When nothing is stored, an empty list is returned.
        if (json != null && !json.isEmpty())
            return gson.fromJson(json, type);
        else
            return new ArrayList<>();
    }

    public void setBannerList(String val) {
        editor.putString("banner_list", val);
        editor.commit();
    }


    public String getBannerList() {
        return prefs.getString("banner_list", "");
    }


    public void setCategoryList(String val) {
        editor.putString("category_list", val);
        editor.commit();
    }


    public String getCategoryList() {
        return prefs.getString("category_list", "");
    }


    public void setDomain(String val) {
        editor.putString("domain", val);
        editor.commit();
    }


    public String getDomain() {
        return prefs.getString("domain", "");
    }

    //Url
    public void setDomainTest(String val) {
        editor.putString("domain_test", val);
        editor.commit();
    }


    public void setBaseUrlImages(String val) {
        editor.putString("base_url_images", val);
        editor.commit();
    }


    public String getBaseUrlImages() {
        return prefs.getString("base_url_images", "");
    }


    public void setVideoBaseUrl(String val) {
        // The key ends with a space, and the getter below uses the same string; a lookup without
        // the space would find nothing.
        editor.putString("video_base_url ", val);
        editor.commit();
    }


    public String getVideoBaseUrl() {
        return prefs.getString("video_base_url ", "");
    }


    public void setDialogImageBaseUrl(String val) {
        // This key also ends with a space, which it shares with getDialogImageBaseUrl.
        editor.putString("dialog_image_base_url ", val);
        editor.commit();
    }


    public String getDialogImageBaseUrl() {
        return prefs.getString("dialog_image_base_url ", "");
    }


    public void setGiftVoucher(String val) {
        editor.putString("gift_voucher", val);
        editor.commit();
    }


    public String getGiftVoucher() {
        return prefs.getString("gift_voucher", "");
    }


    public void setDynamicviewUrlImages(String val) {
        editor.putString("dynamicview_url_images", val);
        editor.commit();
    }


    public String getDynamicviewUrlImages() {
        return prefs.getString("dynamicview_url_images", "");
    }

    //Dynamic Url
    public void setDynamicbannerListurl(String val) {
        editor.putString("dynamicbanner_listurl", val);
        editor.commit();
    }


    public String getDynamicbannerListurl() {
        return prefs.getString("dynamicbanner_listurl", "");
    }


    public void setClbPrintSetting(String val) {
        // Stored under a key that differs from the method name; readers elsewhere must use the key
        // string as written.
        editor.putString("CLB_Printwiz", val);
        editor.commit();
    }


    public String getClbPrintSetting() {
        return prefs.getString("CLB_Printwiz", "");
    }


    public void setScratchCardImage(String val) {
        editor.putString("ScratchCardImage", val);
        editor.commit();
    }


    public String getScratchCardImage() {
        return prefs.getString("ScratchCardImage", "");
    }


    public void setRozarPayLive(String val) {
        editor.putString("RozarPayLive", val);
        editor.commit();
    }


    public String getRozarPayLive() {
        return prefs.getString("RozarPayLive", "");
    }


    public void setRozarPayTest(String val) {
        editor.putString("RozarPayTest", val);
        editor.commit();
    }

    //Address
    public void setLastName(String val) {
        editor.putString(lastName, val);
        editor.commit();
    }

    public String getLastName() {
        // When no last name is stored, this falls back to the stored username, and so to "Guest
        // User" when neither has been set.
        return prefs.getString(lastName, getUsername());
    }


    public void setAddMobile(String val) {
        editor.putString(addMobile, val);
        editor.commit();
    }

    public String getAddMobile() {
        // When no address mobile number is stored, this falls back to getMno(), which is "" when
        // that is unset too.
        return prefs.getString(addMobile, getMno());
    }

    public void setAddPincode(String val) {
        editor.putString(addPincode, val);
        editor.commit();
    }

    public String getAddPincode() {
        // This getter and the house number, address line, city and state getters below return null
        // when unset, unlike getFullAddress, so callers must check for null.
        return prefs.getString(addPincode, null);
    }

    public void setHouseNumber(String val) {
        editor.putString(houseNumber, val);
        editor.commit();
    }

    public String getHouseNumber() {
        return prefs.getString(houseNumber, null);
    }

    public void setAddress1(String val) {
        editor.putString(address1, val);
        editor.commit();
    }

    public String getAddress1() {
        return prefs.getString(address1, null);
    }


    public void setAddCity(String val) {
        editor.putString(addCity, val);
        editor.commit();
    }

    public String getAddCity() {
        return prefs.getString(addCity, null);
    }

    public void setAddState(String val) {
        editor.putString(addState, val);
        editor.commit();
    }


    public String getAddState() {
        return prefs.getString(addState, null);
    }

    public void setFullAddress(String val) {
        editor.putString(fullAddress, val);
        editor.commit();
    }

    public String getFullAddress() {
        return prefs.getString(fullAddress, "");
    }

    public void setSelectedAddress(boolean val) {
        editor.putBoolean(isSelectedAddress, val);
        editor.commit();
    }

    public boolean isSelectedAddress() {
        return prefs.getBoolean(isSelectedAddress, false);
    }

    //Config
    public void setSizeEnabled(boolean val) {
        // "Size" (a boolean) and "size" (the string set by setSizeLabel) are separate keys because
        // keys are case-sensitive. Reading either one with the other type's getter throws
        // ClassCastException.
        editor.putBoolean("Size", val);
        editor.commit();
    }


    public boolean isSizeEnabled() {
        return prefs.getBoolean("Size", false);

    }


    public void setSizeLabel(String val) {
        editor.putString("size", val);
        editor.commit();
    }


    public String getSizeLabel() {
        return prefs.getString("size", "");

    }


    public void setDeeplinkData(boolean val) {
        editor.putBoolean("DeeplinkData", val);
        editor.commit();
    }


    public boolean isDeeplinkData() {
        return prefs.getBoolean("DeeplinkData", false);

    }


    public void setDialogScratch(boolean val) {
        editor.putBoolean("DialogScratch", val);
        editor.commit();
    }


    public boolean isDialogScratch() {
        // Defaults to true, so this flag reads true until false is stored.
        return prefs.getBoolean("DialogScratch", true);

    }


    public void setDialogCounter(int val) {
        editor.putInt("DialogCounter", val);
        editor.commit();
    }


    public int getDialogCounter() {
        return prefs.getInt("DialogCounter", 0);

    }


    public boolean isVersion60() {
        // Defaults to true; setVersion60 further down writes this same boolean key.
        return prefs.getBoolean("Version60", true);

    }


    public String getMno() {
        return prefs.getString(mno, "");
    }


    public String getMnoUpdate() {
        return prefs.getString(mnoUpdate, "");
    }

    public void setLoginType(String val) {
        editor.putString(loginType, val);
        editor.commit();
    }

    public String getLoginType() {
        return prefs.getString(loginType, "Normal");
    }

    public void setMno(String val) {
        // putString returns the same editor, so chaining commit() has the same effect as the
        // two-statement form used elsewhere.
        editor.putString(mno, val).commit();
    }

    public void setMnoUpdate(String val) {
        editor.putString(mnoUpdate, val).commit();
    }


    public void setCodCategory(ArrayList<String> val) {
        Gson gson = new Gson();
        // The strings become a JSON array.
        String jsonNote = gson.toJson(val);
        editor.putString("CodCategory", jsonNote);
        editor.commit();
    }

    public ArrayList<String> getCodCategory() {
        String json = prefs.getString("CodCategory", "");
        Gson gson = new Gson();
        // When nothing is stored, Gson reads the empty string as null. This method therefore
        // returns null rather than an empty list, unlike getDashboardData.
        return gson.fromJson(json, new TypeToken<ArrayList<String>>() {
        }.getType());
    }


    public void setCodCharges(ArrayList<CodCategory> val) {
        Gson gson = new Gson();
        String jsonNote = gson.toJson(val);
        editor.putString("CodCharges", jsonNote);
        editor.commit();
    }

    public ArrayList<CodCategory> getCodCharges() {
        String json = prefs.getString("CodCharges", "");
        Gson gson = new Gson();
        // As in getCodCategory, this returns null when nothing is stored; otherwise Gson builds a
        // list of CodCategory objects.
        return gson.fromJson(json, new TypeToken<ArrayList<CodCategory>>() {
        }.getType());
    }

    /**
     * Each setVersionN writes a string under the key "VersionN", except setVersion60 and
     * setVersion61, which write booleans. Reading either of those two keys with getString throws
     * ClassCastException.
     */
    public void setVersion(String val) {
        editor.putString("Version", val);
        editor.commit();
    }

    public String getVersion() {
        return prefs.getString("Version", "");
    }


    public void setVersion1(String val) {
        editor.putString("Version1", val);
        editor.commit();
    }


    public void setVersion2(String val) {
        editor.putString("Version2", val);
        editor.commit();
    }


    public void setVersion3(String val) {
        editor.putString("Version3", val);
        editor.commit();
    }


    public void setVersion4(String val) {
        editor.putString("Version4", val);
        editor.commit();
    }


    public void setVersion5(String val) {
        editor.putString("Version5", val);
        editor.commit();
    }


    public void setVersion6(String val) {
        editor.putString("Version6", val);
        editor.commit();
    }


    public void setVersion7(String val) {
        editor.putString("Version7", val);
        editor.commit();
    }


    public void setVersion8(String val) {
        editor.putString("Version8", val);
        editor.commit();
    }


    public void setVersion9(String val) {
        editor.putString("Version9", val);
        editor.commit();
    }


    public void setVersion10(String val) {
        editor.putString("Version10", val);
        editor.commit();
    }


    public void setVersion11(String val) {
        editor.putString("Version11", val);
        editor.commit();
    }


    public void setVersion12(String val) {
        editor.putString("Version12", val);
        editor.commit();
    }


    public void setVersion13(String val) {
        editor.putString("Version13", val);
        editor.commit();
    }

    public String getVersion13() {
        return prefs.getString("Version13", "");
    }


    public void setVersion14(String val) {
        editor.putString("Version14", val);
        editor.commit();
    }


    public void setVersion15(String val) {
        editor.putString("Version15", val);
        editor.commit();
    }


    public void setVersion16(String val) {
        editor.putString("Version16", val);
        editor.commit();
    }


    public void setVersion17(String val) {
        editor.putString("Version17", val);
        editor.commit();
    }


    public void setVersion18(String val) {
        editor.putString("Version18", val);
        editor.commit();
    }

    public void setVersion19(String val) {
        editor.putString("Version19", val);
        editor.commit();
    }

    public void setVersion21(String val) {
        editor.putString("Version21", val);
        editor.commit();
    }

    public String getVersion21() {
        return prefs.getString("Version21", "");
    }


    public void setVersion22(String val) {
        editor.putString("Version22", val);
        editor.commit();
    }


    public void setVersion23(String val) {
        editor.putString("Version23", val);
        editor.commit();
    }


    public void setVersion25(String val) {
        editor.putString("Version25", val);
        editor.commit();
    }


    public void setVersion26(String val) {
        editor.putString("Version26", val);
        editor.commit();
    }

    public void setVersion27(String val) {
        editor.putString("Version27", val);
        editor.commit();
    }


    public void setVersion29(String val) {
        editor.putString("Version29", val);
        editor.commit();
    }


    public void setVersion30(String val) {
        editor.putString("Version30", val);
        editor.commit();
    }


    public void setVersion31(String val) {
        editor.putString("Version31", val);
        editor.commit();
    }


    public void setVersion32(String val) {
        editor.putString("Version32", val);
        editor.commit();
    }

    public void setVersion33(String val) {
        editor.putString("Version33", val);
        editor.commit();
    }


    public void setVersion36(String val) {
        editor.putString("Version36", val);
        editor.commit();
    }


    public void setVersion37(String val) {
        editor.putString("Version37", val);
        editor.commit();
    }


    public void setVersion38(String val) {
        editor.putString("Version38", val);
        editor.commit();
    }


    public void setVersion39(String val) {
        editor.putString("Version39", val);
        editor.commit();
    }


    public void setVersion40(String val) {
        editor.putString("Version40", val);
        editor.commit();
    }

    public String getVersion40() {
        // Unlike the other Version getters, this one and the next two fall back to a fixed
        // non-empty string rather than "".
        return prefs.getString("Version40", "Paytm");
    }


    public void setVersion41(String val) {
        editor.putString("Version41", val);
        editor.commit();
    }

    public String getVersion41() {
        return prefs.getString("Version41", "Paytm");
    }


    public void setVersion42(String val) {
        editor.putString("Version42", val);
        editor.commit();
    }

    public String getVersion42() {
        return prefs.getString("Version42", "Paytm");
    }


    public void setVersion43(String val) {
        editor.putString("Version43", val);
        editor.commit();
    }

    /**
     * Reads the key written by setVersion52 further down.
     */
    public String getVersion52() {
        return prefs.getString("Version52", "");
    }

    public void setVersion44(String val) {
        editor.putString("Version44", val);
        editor.commit();
    }

    public String getVersion44() {
        return prefs.getString("Version44", "");
    }

    public void setVersion46(String val) {
        editor.putString("Version46", val);
        editor.commit();
    }


    public void setVersion47(String val) {
        editor.putString("Version47", val);
        editor.commit();
    }


    public void setVersion48(String val) {
        editor.putString("Version48", val);
        editor.commit();
    }


    public void setVersion49(String val) {
        editor.putString("Version49", val);
        editor.commit();
    }


    public void setVersion50(String val) {
        editor.putString("Version50", val);
        editor.commit();
    }


    public void setVersion51(String val) {
        editor.putString("Version51", val);
        editor.commit();
    }


    public void setVersion52(String val) {
        editor.putString("Version52", val);
        editor.commit();
    }

    public void setVersion53(String val) {
        editor.putString("Version53", val);
        editor.commit();
    }


    public void setVersion54(String val) {
        editor.putString("Version54", val);
        editor.commit();
    }


    public void setVersion55(String val) {
        editor.putString("Version55", val);
        editor.commit();
    }


    public void setVersion61(boolean val) {
        editor.putBoolean("Version61", val);
        editor.commit();
    }


    public void setVersion60(boolean val) {
        editor.putBoolean("Version60", val);
        editor.commit();
    }


    public String getVersion53() {
        return prefs.getString("Version53", "");

    }


    public String getVersion54() {
        return prefs.getString("Version54", "");

    }


    public String getVersion55() {
        return prefs.getString("Version55", "");

    }

    public String getVersion3() {
        return prefs.getString("Version3", "");
    }

    public String getVersion7() {
        return prefs.getString("Version7", "");
    }

    public String getVersion39() {
        return prefs.getString("Version39", "");
    }

    public String getVersion48() {
        return prefs.getString("Version48", "");
    }

    /** Set once the user's mobile number is verified by OTP (read through isVerify). */
    public void setVerify(boolean val) {
        editor.putBoolean("IsVerify", val);
        editor.commit();
    }

    /** How the delivery address was last chosen: typed by hand, or from the device's location. */
    public void setManualAddressSelected(boolean val) {
        // These two flags use separate keys, so setting one does not clear the other. Callers that
        // treat them as alternatives must set both.
        editor.putBoolean("ManualAddressSelected", val);
        editor.commit();
    }

    public void setLocationSelected(boolean val) {
        editor.putBoolean("LocationSelected", val);
        editor.commit();
    }

    /** Data a screen leaves for the next one to act on; the cart clears it once it has opened. */
    public void setPendingData(String val) {
        editor.putString("PendingData", val);
        editor.commit();
    }

    /** The signed-in user's session token and profile picture (cleared when the session ends). */
    public void setAuthToken(String val) {
        editor.putString("AuthToken", val);
        editor.commit();
    }

    public void setUserImage(String val) {
        editor.putString("UserImage", val);
        editor.commit();
    }

    /** The user's location sent with a review; nothing stores one yet, so it is empty until something does. */
    public String getLocation() {
        return prefs.getString("Location", "");
    }

}
