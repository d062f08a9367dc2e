package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A coupon of the coupon list. catId is "All" or the category it is for; a group coupon
 * (isGroup 1) lists its subcategories, parents or categories in the arrays instead. The list
 * marks each coupon applicable or not to the cart (isapplychek, set on the phone).
 */
public class Coupon {

    @SerializedName("id")
    private String id;
    @SerializedName("coupon_code")
    private String couponCode;
    @SerializedName("title")
    private String title;
    @SerializedName("description")
    private String description;
    @SerializedName("cat_id")
    private String catId;
    @SerializedName("subcat_id")
    private String subcatId;
    @SerializedName("parent_id")
    private String parentId;
    @SerializedName("is_group")
    private int isGroup;
    @SerializedName("subcat_array")
    private ArrayList<String> subcatArray;
    @SerializedName("parentid_array")
    private ArrayList<String> parentidArray;
    @SerializedName("cat_array")
    private ArrayList<String> catArray;

    private transient boolean isapplychek;

    public String getId() {
        return id;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getCatId() {
        return catId;
    }

    public String getSubcatId() {
        return subcatId;
    }

    public String getParentId() {
        return parentId;
    }

    public int getIsGroup() {
        return isGroup;
    }

    public ArrayList<String> getSubcatArray() {
        return subcatArray;
    }

    public ArrayList<String> getParentidArray() {
        return parentidArray;
    }

    public ArrayList<String> getCatArray() {
        return catArray;
    }

    public boolean isIsapplychek() {
        return isapplychek;
    }

    public void setIsapplychek(boolean isapplychek) {
        this.isapplychek = isapplychek;
    }
}
