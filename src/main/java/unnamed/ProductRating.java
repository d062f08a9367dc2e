package unnamed;

import com.google.gson.annotations.SerializedName;

/** The user's rating of one product of an order; rating is a number as text, e.g. "4.5". */
public class ProductRating {

    @SerializedName("product_id")
    public String productId;
    @SerializedName("rating")
    public String rating;
}
