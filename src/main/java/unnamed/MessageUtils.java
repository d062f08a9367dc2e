package unnamed;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

/** Log lines and short messages to the user. */
public class MessageUtils {

    public static void log(String tag, String message) {
        Log.d(tag, "" + message);
    }

    public static void showToast(Context context, String message) {
        if (context != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    /** Shows the message in a dialog the user closes with OK (a toast where there is no activity to hold it). */
    public static void showMessage(Context context, String message) {
        showDialog(context, null, message);
    }

    /** Like showMessage, titled as an error. */
    public static void showError(Context context, String message) {
        showDialog(context, "Error", message);
    }

    /** A short notice about something the user still has to do, such as picking a size. */
    public static void showWarning(Context context, String message) {
        showToast(context, message);
    }

    public static void logError(String tag, String message) {
        Log.e(tag, "" + message);
    }

    private static void showDialog(Context context, String title, String message) {
        if (!(context instanceof android.app.Activity) || ((android.app.Activity) context).isFinishing()) {
            showToast(context, message);
            return;
        }
        new androidx.appcompat.app.AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
