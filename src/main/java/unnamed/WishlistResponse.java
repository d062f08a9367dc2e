package unnamed;

import java.util.List;

public class WishlistResponse {
    @bn3("wishlist")
    private List<WishlistItem> wishlist = null;

    public List<WishlistItem> getWishlist() {
        return wishlist;
    }

    public void setWishlist(List<WishlistItem> wishlist) {
        this.wishlist = wishlist;
    }
}
