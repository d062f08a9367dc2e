package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One category of the shop's category tree, as the category list sends it and the local store
 * keeps it: top-level categories, their subcategories, phone brands and phone models are all
 * items whose parent_id names the item above them.
 */
public class BrandItem {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("parent_id")
    private String parentId;

    @SerializedName("image")
    private String image;

    /** "1" while the category is shown in the app. */
    @SerializedName("status")
    private String status;

    /** Keyword chips of the category's product lists. */
    @SerializedName("keywords")
    private List<Keyword> keywords = new ArrayList<>();

    /** Mockup zip of a phone model: its file name and the folder it lies in. */
    @SerializedName("mockup_name")
    private String mockupName;

    @SerializedName("mockup_path")
    private String mockupPath;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getParentId() {
        return parentId;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<Keyword> getKeywords() {
        return keywords;
    }

    public String getMockupName() {
        return mockupName;
    }

    public String getMockupPath() {
        return mockupPath;
    }

}
