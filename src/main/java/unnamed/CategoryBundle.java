package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 *  CategoryBundle wrapper object
 */
public class CategoryBundle {
    /**
     * Category list
     */
    @SerializedName("category_list")
    private List<BrandItem> categoryList = new ArrayList<>();
    /**
     * Created categories
     */
    @SerializedName("created_cat")
    private List<BrandItem> createdCat = new ArrayList<>();
    /**
     * Updated categories
     */
    @SerializedName("updated_cat")
    private List<BrandItem> updatedCat = new ArrayList<>();

    /**
     * Get category list
     * @return categoryList
     */
    public List<BrandItem> getCategoryList() {
        // Each list starts empty, so getters return non-null unless a setter was given null; the
        // stored list itself is returned, not a copy.
        return categoryList;
    }
    /**
     * Get created category
     * @return createdCat
     */
    public List<BrandItem> getCreatedCat() {
        // Changes to the returned list change this bundle.
        return createdCat;
    }
    /**
     * Get updated category
     * @return updatedCat
     */
    public List<BrandItem> getUpdatedCat() {
        return updatedCat;
    }

    /**
     * Set category list
     */
    public void setCategoryList(List<BrandItem> categoryList) { this.categoryList = categoryList; }

    /**
     * Set created category
     */
    public void setCreatedCat(List<BrandItem> createdCat) { this.createdCat = createdCat; }

    /**
     * Set updated category
     */
    public void setUpdatedCat(List<BrandItem> updatedCat) { this.updatedCat = updatedCat; }
}
