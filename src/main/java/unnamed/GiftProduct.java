package unnamed;

/**
 * Every value is held as a String, prices, dates, status and the purchase flag included, so
 * callers must parse them. A field with no value stays null.
 */
public class GiftProduct
{
    @bn3("id")
    public String id;
    @bn3("product_name")
    public String productName;
    @bn3("gift_titel")
    public String giftTitel;
    @bn3("images")
    public String images;
    @bn3("mrp_price")
    public String mrpPrice;
    @bn3("share_price")
    public String sharePrice;
    @bn3("vaild_date")
    public String vaildDate;
    @bn3("status")
    public String status;
    @bn3("is_purchase")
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
