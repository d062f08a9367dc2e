package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * A keyword chip above a product list; its id is sent as keyword_id to the keyword search.
 */
public class Keyword {

    @SerializedName("id")
    private String id;

    @SerializedName("keyword_name")
    private String keywordName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getKeywordName() {
        return keywordName;
    }

    public void setKeywordName(String keywordName) {
        this.keywordName = keywordName;
    }
}
