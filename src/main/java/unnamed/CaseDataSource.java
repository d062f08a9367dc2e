package unnamed;

import java.util.ArrayList;

/**
 * One section of the 4D case landing screen: a name and label, and either its tiles (items) or,
 * for a custom-case card, its own picture and keyword id.
 */
public class CaseDataSource {

    private String categoryName;
    private String label;
    private ArrayList<CaseItem> items = new ArrayList<>();
    private String keywordId;
    private int image;

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public ArrayList<CaseItem> getItems() {
        return items;
    }

    public void setItems(ArrayList<CaseItem> items) {
        this.items = items;
    }

    public String getKeywordId() {
        return keywordId;
    }

    public void setKeywordId(String keywordId) {
        this.keywordId = keywordId;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }
}
