package unnamed;

/**
 * A wishlist entry kept in the local store after the server added it.
 */
public class FavouriteRequest {

    private String catId;
    private String subcatId;
    private Integer productId;

    public String getCatId() {
        return catId;
    }

    public void setCatId(String catId) {
        this.catId = catId;
    }

    public String getSubcatId() {
        return subcatId;
    }

    public void setSubcatId(String subcatId) {
        this.subcatId = subcatId;
    }

    public Integer getProductId() {
        return productId;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }
}
