package unnamed;

import java.util.ArrayList;

/** Takes back the list of image paths after they were edited (previewed, cropped, rotated, deleted). */
public interface ImageSaver {

    void onImagesChanged(ArrayList<String> images);
}
