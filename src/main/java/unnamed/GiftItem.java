package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A gift voucher as the cart, checkout and order screens read it: the gift product (GiftProduct)
 * with the gallery of its pictures.
 */
public class GiftItem extends GiftProduct {

    @SerializedName("image_array")
    public List<String> imageArray = new ArrayList<>();

    public List<String> getImageArray() {
        return imageArray;
    }
}
