package unnamed;

import com.google.gson.annotations.SerializedName;

/** The data of the cart/wishlist reply (ApiResponse2): the cart line the server made or removed. */
public class ResponseData {
  @SerializedName("cart_id")
  private String mCartId;

  public String getCartId() {
    return mCartId;
  }

  public void setCartId(String mCartId) {
    this.mCartId = mCartId;
  }
}
