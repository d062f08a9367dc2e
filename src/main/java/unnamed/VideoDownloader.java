package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a video on a background thread into local storage and reports on the main thread:
 * the dashboard's offer video (saved under baseDir) or a video tile (saved under videoFolder).
 */
public class VideoDownloader {

    /** Folder of the offer dialog's videos, and of the dashboard's video tiles (set at app start). */
    public static String baseDir;
    public static String videoFolder;

    public interface DownloadListener {
        default void onDownloadComplete(boolean success) {
        }

        default void onDownloadComplete(String path, VideoItem item) {
        }
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** Saves url as baseDir/fileName, then calls onDownloadComplete(boolean) when it is saved. */
    public VideoDownloader(AppPreferences prefs, Activity activity, String url, String fileName, DownloadListener listener) {
        final File target = new File(baseDir, fileName);
        new Thread(() -> {
            boolean saved = download(url, target);
            if (saved) {
                mainHandler.post(() -> {
                    if (!activity.isFinishing()) {
                        listener.onDownloadComplete(true);
                    }
                });
            }
        }).start();
    }

    /** Saves item.filePath as videoFolder/item.videoUrl, sets item.downloadpath, then calls onDownloadComplete(path, item). */
    public VideoDownloader(Activity activity, DownloadListener listener, VideoItem item) {
        final File target = new File(videoFolder, item.videoUrl);
        item.downloadpath = target.getAbsolutePath();
        new Thread(() -> {
            boolean saved = download(item.filePath, target);
            if (saved) {
                mainHandler.post(() -> {
                    if (!activity.isFinishing()) {
                        listener.onDownloadComplete(item.downloadpath, item);
                    }
                });
            }
        }).start();
    }

    /** Writes the URL's body to the file through a temporary file; false when it fails. */
    static boolean download(String url, File target) {
        File part = new File(target.getPath() + ".part");
        try {
            File dir = target.getParentFile();
            if (dir != null && !dir.exists()) {
                dir.mkdirs();
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                connection.disconnect();
                return false;
            }
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            } finally {
                connection.disconnect();
            }
            return part.renameTo(target);
        } catch (Exception e) {
            part.delete();
            MessageUtils.log("VideoDownloader", "download failed: " + url + " " + e);
            return false;
        }
    }
}
