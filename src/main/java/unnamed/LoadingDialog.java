/*
 * Manages a single Dialog that blocks the screen with a spinner. show replaces any open dialog
 * with a new untitled, transparent, non-cancelable one. The first call to updateProgress adds a
 * horizontal bar and a label, and later calls only update them. dismiss closes the dialog and
 * drops the reference, after which updateProgress does nothing until show is called again.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** A blocking progress dialog shown while a server call runs. */
public class LoadingDialog {

    /**
     * Null before the first show and after dismiss.
     */
    private Dialog dialog;

    /** Shows a spinner with the given message (none when empty) over the activity. */
    public void show(Activity activity, String message) {
        // No dialog is made for a missing or finishing activity.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Closes any earlier dialog first, so only one is ever held.
        dismiss();
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.addView(new ProgressBar(activity));
        if (message != null && !message.equals("")) {
            TextView text = new TextView(activity);
            text.setText(message);
            text.setTextColor(Color.WHITE);
            layout.addView(text);
        }
        dialog.setContentView(layout);
        if (dialog.getWindow() != null) {
            // The transparent window background leaves only the spinner and text visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Back presses and taps outside cannot close it; only dismiss does.
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Shows a step of a long task on the open dialog: the text (e.g. "40 %") under the spinner and
     * the percent on a progress bar.
     */
    public void updateProgress(String text, int percent) {
        if (dialog == null || dialog.getWindow() == null) {
            return;
        }
        // The layout passed to setContentView is the first child of the content frame.
        LinearLayout layout = (LinearLayout) ((android.view.ViewGroup) dialog.getWindow().getDecorView()
                .findViewById(android.R.id.content)).getChildAt(0);
        // Tags tell the bar and label added below apart from the untagged spinner created in show.
        ProgressBar bar = layout.findViewWithTag("progress");
        TextView label = layout.findViewWithTag("progressText");
        if (bar == null) {
            // Runs on the first call only: adds a horizontal bar 300 pixels wide with a maximum of
            // 100, and a label beneath it.
            bar = new ProgressBar(dialog.getContext(), null, android.R.attr.progressBarStyleHorizontal);
            bar.setTag("progress");
            bar.setMax(100);
            layout.addView(bar, new LinearLayout.LayoutParams(300, LinearLayout.LayoutParams.WRAP_CONTENT));
            label = new TextView(dialog.getContext());
            label.setTag("progressText");
            label.setTextColor(Color.WHITE);
            layout.addView(label);
        }
        // Clamped to the range 0 to 100, so 140 shows as 100 and -5 as 0.
        bar.setProgress(Math.max(0, Math.min(100, percent)));
        label.setText(text);
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            // Dismiss can throw IllegalArgumentException once the window has been detached; the
            // exception is swallowed.
            try {
                dialog.dismiss();
            } catch (IllegalArgumentException ignored) {
                // the activity's window is already gone
            }
        }
        // Cleared even when the dialog was not showing, so the next show starts fresh.
        dialog = null;
    }
}
