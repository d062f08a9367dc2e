package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/** The 4D name case template (4DNameCase/4dNameCase.json): its background image and text layers. */
public class TemplateConfig {

    /** File name of the background in the 4DNameCase folder. */
    @SerializedName("Bg")
    private String bg;
    @SerializedName("Masks")
    private List<TextAnnotationProperties> masks = new ArrayList<>();

    public String getBg() {
        return bg;
    }

    public List<TextAnnotationProperties> getMasks() {
        return masks;
    }
}
