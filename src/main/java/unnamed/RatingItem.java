/*
 * Gson fills each field from the JSON key named in its @SerializedName, and a missing key leaves
 * the field null. Stars, counts and dates all stay text, for callers to show or parse. Because the
 * class is Serializable, an item can be put into an Intent or Bundle extra.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** One review with its image: stars, title, comment, author, date and like/dislike counts. */
public class RatingItem implements Serializable {

    @SerializedName("image")
    public String image;
    /**
     * Number of stars as text, e.g. "4", which RatingAdapter shows followed by a star.
     */
    @SerializedName("star_no")
    public String starNo;
    @SerializedName("title")
    public String title;
    @SerializedName("comment")
    public String comment;
    @SerializedName("user_name")
    public String userName;
    @SerializedName("created")
    public String created;
    @SerializedName("like")
    public String like;
    @SerializedName("dislike")
    public String dislike;
    /** "1" when the user liked the review, "2" when disliked. */
    @SerializedName("like_flag")
    public String likeFlag;

    /**
     * RatingAdapter treats null or "" as no picture, and otherwise appends this name to the rating
     * images folder.
     */
    public String getImage() {
        return image;
    }

    public String getStarNo() {
        return starNo;
    }

    public String getTitle() {
        return title;
    }

    public String getComment() {
        return comment;
    }

    public String getUserName() {
        return userName;
    }

    public String getCreated() {
        return created;
    }

    public String getLike() {
        return like;
    }

    public String getDislike() {
        return dislike;
    }

    public String getLike_flag() {
        return likeFlag;
    }
}
