package unnamed;

import android.widget.ImageView;
import android.widget.VideoView;

/** A dashboard video tile: where its file comes from and goes, and the views that show it. */
public class VideoItem {
    /** Download URL of the video. */
    public String filePath;
    /** The video's file name as the config gives it. */
    public String videoUrl;
    /** Local file the video is saved in. */
    public String downloadpath;
    public VideoView videoView;
    public ImageView imageView;
}
