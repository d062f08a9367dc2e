package unnamed;

import com.google.gson.annotations.SerializedName;

/** Reply of category-list: the full list (when the app has none) or the created and updated categories. */
public class CategoryListResponse {

    @SerializedName("success")
    public boolean success;
    @SerializedName("message")
    public String message;
    @SerializedName("data")
    public CategoryBundle data;
}
