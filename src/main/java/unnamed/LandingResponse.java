/*
 * Gson model of a landing reply. The banners, keyword chips and product lists sit two levels down,
 * under data and then keychain_list.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of a landing screen's call: its banners, keyword chips and product rows.
 */
public class LandingResponse {

    /**
     * Boxed, so it is null when the reply has no success key, and unboxing that null throws
     * NullPointerException.
     */
    @SerializedName("success")
    private Boolean success;

    @SerializedName("message")
    private String message;

    /**
     * Null when the reply has no data key, so keychain_list can be reached only after a null
     * check.
     */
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

        @SerializedName("keychain_list")
        private LandingData keychainList;

        public LandingData getKeychainList() {
            return keychainList;
        }
    }

    /**
     * The three lists start empty. Gson keeps these starting values when a key is missing, because
     * the class has a default constructor, but an explicit JSON null replaces a list with null.
     */
    public static class LandingData {

        /** One product list a subcategory. */
        @SerializedName("all_data")
        private List<List<Product>> allData = new ArrayList<>();

        @SerializedName("banner_new")
        private List<ActivityItem> bannerNew = new ArrayList<>();

        @SerializedName("keywords")
        private List<Keyword> keywords = new ArrayList<>();

        public List<List<Product>> getAllData() {
            return allData;
        }

        public List<ActivityItem> getBannerNew() {
            return bannerNew;
        }

        public List<Keyword> getKeywords() {
            return keywords;
        }
    }
}
