package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply of the review list call: a product's rating summary and its reviews.
 */
public class ReviewResponse {

    @SerializedName("success")
    public boolean success;

    @SerializedName("message")
    public String message;

    @SerializedName("data")
    public Data data;

    public static class Data {

        /** Number of ratings ("0" when the product has none). */
        @SerializedName("total_rating")
        public String totalRating;

        @SerializedName("total_comments")
        public String totalComments;

        /** The average rating, e.g. "4.2". */
        @SerializedName("rating")
        public String rating;

        @SerializedName("num_rating")
        public NumRating numRating;

        @SerializedName("rating_json")
        public ArrayList<RatingItem> ratingJson = new ArrayList<>();
    }

    /** How many ratings gave each number of stars. */
    public static class NumRating {

        @SerializedName("five_star")
        public String fiveStar;

        @SerializedName("four_star")
        public String fourStar;

        @SerializedName("three_star")
        public String threeStar;

        @SerializedName("second_star")
        public String secondStar;

        @SerializedName("first_star")
        public String firstStar;
    }
}
