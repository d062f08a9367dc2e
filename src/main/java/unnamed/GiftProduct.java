/*
 * Plain data holder filled by Gson from JSON, with a getter and setter per field; every value,
 * prices and flags included, arrives as a string.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class GiftProduct
{
    /**
     * Each SerializedName fixes the JSON key, so Java fields can be renamed freely, but the key
     * strings must stay exactly as the payload spells them.
     */
    @SerializedName("id")
    public String id;
    @SerializedName("product_name")
    public String productName;
    /**
     * The key must remain gift_titel as written for this field to be filled.
     */
    @SerializedName("gift_titel")
    public String giftTitel;
    @SerializedName("images")
    public String images;
    /**
     * Prices are kept as text, so any arithmetic or comparison needs parsing first, which can fail
     * on missing or non-numeric values.
     */
    @SerializedName("mrp_price")
    public String mrpPrice;
    @SerializedName("share_price")
    public String sharePrice;
    @SerializedName("vaild_date")
    public String vaildDate;
    @SerializedName("status")
    public String status;
    /**
     * Stored as a string rather than a boolean, so callers must compare its text.
     */
    @SerializedName("is_purchase")
    public String isPurchase;

    public String getGiftTitel() {
        return giftTitel;
    }

    public String getId() {
        return id;
    }

    public String getImages() {
        return images;
    }

    public String getIsPurchase() {
        return isPurchase;
    }

    public String getMrpPrice() {
        return mrpPrice;
    }

    public String getProductName() {
        return productName;
    }

    public String getSharePrice() {
        return sharePrice;
    }

    public String getStatus() {
        return status;
    }

    public String getVaildDate() {
        return vaildDate;
    }

    public void setGiftTitel(String giftTitel) {
        this.giftTitel = giftTitel;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public void setIsPurchase(String isPurchase) {
        this.isPurchase = isPurchase;
    }

    public void setMrpPrice(String mrpPrice) {
        this.mrpPrice = mrpPrice;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setSharePrice(String sharePrice) {
        this.sharePrice = sharePrice;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setVaildDate(String vaildDate) {
        this.vaildDate = vaildDate;
    }
}
