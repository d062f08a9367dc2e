/*
 * Gson builds the model from a product's rating JSON, with the star breakdown nested as
 * StarDetails. ReviewFragment reads only rating, and fills that many stars. The nested class is
 * Serializable too, so the whole model can go into an Intent or Bundle extra.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** A product's rating: the user's stars, the breakdown of all ratings, and the reviews with images. */
public class RatingModel implements Serializable {

    /**
     * This is the user's stars. It stays 0 when the key is absent, and ReviewFragment shows 0 as
     * no star filled.
     */
    @SerializedName("rating")
    public int rating;
    @SerializedName("product_id")
    public String productId;
    /**
     * Gson builds the model through its no-arg constructor, so field initialisers run: a reply
     * without this key leaves an empty StarDetails rather than null.
     */
    @SerializedName("star_details")
    public StarDetails starDetails = new StarDetails();
    /**
     * For the same reason, a reply without this key leaves an empty list.
     */
    @SerializedName("image_with_comment")
    public List<RatingItem> imageWithComment = new ArrayList<>();

    public int getRating() {
        return rating;
    }

    public StarDetails getStarDetails() {
        return starDetails;
    }

    public List<RatingItem> getImageWithComment() {
        return imageWithComment;
    }

    /** Average rating, review count and how many ratings gave each number of stars; counts are numbers as text. */
    public static class StarDetails implements Serializable {
        @SerializedName("rating_value")
        public String ratingValue;
        @SerializedName("user_comment")
        public String userComment;
        /**
         * Gson matches the key fiveestarreview exactly as spelled, and a reply that spells it
         * otherwise leaves this field null.
         */
        @SerializedName("fiveestarreview")
        public String fiveStarReview;
        @SerializedName("fourstarreview")
        public String fourStarReview;
        @SerializedName("threestarreview")
        public String threeStarReview;
        @SerializedName("twostarreview")
        public String twoStarReview;
        @SerializedName("onestarreview")
        public String oneStarReview;
        @SerializedName("totaluserreview")
        public String totalUserReview;

        public String getRatingValue() {
            return ratingValue;
        }

        public String getUser_comment() {
            return userComment;
        }

        public String getFiveestarreview() {
            return fiveStarReview;
        }

        public String getFourstarreview() {
            return fourStarReview;
        }

        public String getThreestarreview() {
            return threeStarReview;
        }

        public String getTwostarreview() {
            return twoStarReview;
        }

        public String getOnestarreview() {
            return oneStarReview;
        }

        public String getTotaluserreview() {
            return totalUserReview;
        }
    }
}
