package unnamed;

/**
 * One tile of a 4D case section: a picture from the app's drawables, its name and the keyword id
 * its product list opens with ("" for none).
 */
public class CaseItem {

    private int image;
    private String name;
    private String keywordId;

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getKeywordId() {
        return keywordId;
    }

    public void setKeywordId(String keywordId) {
        this.keywordId = keywordId;
    }
}
