package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A mug design (mug_custom/&lt;folder&gt;/mug.json): its themes, each a frame image with photo slots
 * (masks) placed in percent of the mug area. Theme "name" ("1" to "4") is the number of slots and
 * picks their arrangement.
 */
public class MugConfig {

    public List<Theme> themes = new ArrayList<>();

    public static class Theme {
        /** The design folder under mug_custom. */
        public String FolderName;
        /** Folder of the theme's images inside the design folder, and its layout ("1" to "4"). */
        public String name;
        /** The frame image drawn over the photos. */
        public String frame;
        public List<Layer> masks = new ArrayList<>();
    }

    /** One photo slot: its mask image and place and size in percent; MType is its position (Left, Right, Middle, TL, TR, BL, BR). */
    public static class Layer {
        public String layerName;
        public String x;
        public String y;
        public String w;
        public String h;
        public String MType;
    }
}
