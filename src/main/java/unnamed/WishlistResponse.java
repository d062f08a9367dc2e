/*
 * Gson model whose data field is another WishlistResponse, so one class reads both the outer reply
 * and the nested object. The list is reached through getData().getWishlist(), and the outer
 * wishlist stays null unless the top level also has a wishlist key.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WishlistResponse {
    // The reply is {success, message, data}; data holds the wishlist, read into this same class.
    @SerializedName("success")
    private Boolean success;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private WishlistResponse data;

    public Boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public WishlistResponse getData() {
        return data;
    }

    /**
     * Starts as null rather than empty, so getWishlist returns null whenever the key is absent.
     */
    @SerializedName("wishlist")
    private List<WishlistItem> wishlist = null;

    public List<WishlistItem> getWishlist() {
        return wishlist;
    }

    public void setWishlist(List<WishlistItem> wishlist) {
        this.wishlist = wishlist;
    }
}
