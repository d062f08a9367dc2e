package unnamed;

/**
 * A cart line kept in the local store after the server added it: the product, its category and
 * subcategory, the server's cart id and the chosen options (extra_params).
 */
public class CartRequest {

    private String catId;
    private String subcatId;
    private Integer productId;
    private String cartId;
    private String extra_params;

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

    public String getCartId() {
        return cartId;
    }

    public void setCartId(String cartId) {
        this.cartId = cartId;
    }

    public String getExtra_params() {
        return extra_params;
    }

    public void setExtra_params(String extra_params) {
        this.extra_params = extra_params;
    }
}
