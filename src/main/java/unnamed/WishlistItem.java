/*
 * Gson model of one wishlist entry: product, category and subcategory ids, quantity, status, name,
 * SKU, thumbnail, prices, discount and size, all read as strings through getters.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * A wishlist entry. status "1" means the product can go to the cart as it is; any other status
 * means it needs its options chosen on the details screen first.
 */
public class WishlistItem {

    @SerializedName("product_id")
    private String productId;
    /**
     * A string as the reply gives it; it must be parsed before any count or total is computed.
     */
    @SerializedName("qty")
    private String qty;
    @SerializedName("cat_id")
    private String catId;
    @SerializedName("subcat_id")
    private String subCatId;
    /**
     * Compared as text, so "1" and 1 in the JSON both arrive as the string "1", but " 1" does not
     * match.
     */
    @SerializedName("status")
    private String status;
    @SerializedName("name")
    private String name;
    @SerializedName("sku")
    private String sku;
    @SerializedName("thumb_img")
    private String thumbImg;
    /**
     * mrp, sp and product_discount all stay strings; any price shown or compared must be parsed
     * first, and a missing key leaves null.
     */
    @SerializedName("mrp")
    private String mrp;
    @SerializedName("sp")
    private String sp;
    @SerializedName("product_discount")
    private String productDiscount;
    @SerializedName("size")
    private String size;

    public String getProductId() {
        return productId;
    }

    public String getQty() {
        return qty;
    }

    public String getCatId() {
        return catId;
    }

    public String getSubCatId() {
        return subCatId;
    }

    public String getStatus() {
        return status;
    }

    public String getName() {
        return name;
    }

    public String getSku() {
        return sku;
    }

    public String getThumbImg() {
        return thumbImg;
    }

    public String getMrp() {
        return mrp;
    }

    public String getSp() {
        return sp;
    }

    public String getProductDiscount() {
        return productDiscount;
    }

    public String getSize() {
        return size;
    }
}
