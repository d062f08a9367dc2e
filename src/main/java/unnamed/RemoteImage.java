/*
 * Gson-mapped record of four strings (creation time, id, images and update time), each bound by
 * @SerializedName to a snake_case JSON key; the getters and setters read and write the fields with
 * no conversion or checks.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class RemoteImage {

    @SerializedName("created_at")
    private String mCreatedAt;
    @SerializedName("id")
    private String mId;
    @SerializedName("images")
    private String mImages;
    @SerializedName("updated_at")
    private String mUpdatedAt;

    public String getCreatedAt() {
        return mCreatedAt;
    }

    public String getId() {
        return mId;
    }

    public String getImages() {
        return mImages;
    }

    public String getUpdatedAt() {
        return mUpdatedAt;
    }

    public void setCreatedAt(String createdAt) {
        mCreatedAt = createdAt;
    }

    public void setId(String id) {
        mId = id;
    }

    public void setImages(String images) {
        mImages = images;
    }

    public void setUpdatedAt(String updatedAt) {
        mUpdatedAt = updatedAt;
    }

}
