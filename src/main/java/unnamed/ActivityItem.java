/*
 * Holds one JSON record for Gson: each private field is filled from the key named in its
 * @SerializedName, and the getters and setters read and write the fields directly with no checks
 * or conversion.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ActivityItem {

    /**
     * Gson matches on the annotation string, not the field name, so renaming a field is harmless
     * but editing the string changes which JSON key fills it; a key absent from the JSON leaves
     * its field null.
     */
    @SerializedName("type")
    private String type;
    @SerializedName("activity_name")
    private String activityName;
    @SerializedName("activity_code")
    private String activityCode;
    @SerializedName("category_id")
    private String categoryId;
    @SerializedName("subcategory_id")
    private String subcategoryId;
    /**
     * Like the other ids this is a String; Gson also accepts a JSON number here and stores its
     * literal text.
     */
    @SerializedName("id")
    private String id;
    @SerializedName("image")
    private String image;
    @SerializedName("cat_name")
    private String catName;
    @SerializedName("sub_title")
    private String subTitle;
    @SerializedName("title")
    private String title;
    @SerializedName("page_url")
    private String pageUrl;
    @SerializedName("change_status")
    private String changeStatus;
    @SerializedName("zip_url")
    private String zipUrl;
    @SerializedName("zip_file")
    private String zipFile;
    /**
     * Declared as List<Object>, so Gson's default mapping fills it with strings, Double for
     * numbers, booleans, and maps or lists for nested JSON; callers must cast each element.
     */
    @SerializedName("param")
    private List<Object> param = null;

    public String getActivityCode() {
        return activityCode;
    }

    public String getActivityName() {
        return activityName;
    }

    public String getCatName() {
        return catName;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getChangeStatus() {
        return changeStatus;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getPageUrl() {
        return pageUrl;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this item.
     */
    public List<Object> getParam() {
        return param;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getSubcategoryId() {
        return subcategoryId;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getZipFile() {
        return zipFile;
    }

    public String getZipUrl() {
        return zipUrl;
    }

    public void setActivityCode(String activityCode) {
        this.activityCode = activityCode;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setChangeStatus(String changeStatus) {
        this.changeStatus = changeStatus;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }

    /**
     * Keeps the given reference as is; later changes to that list show up here.
     */
    public void setParam(List<Object> param) {
        this.param = param;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setSubcategoryId(String subcategoryId) {
        this.subcategoryId = subcategoryId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setZipFile(String zipFile) {
        this.zipFile = zipFile;
    }

    public void setZipUrl(String zipUrl) {
        this.zipUrl = zipUrl;
    }
}
