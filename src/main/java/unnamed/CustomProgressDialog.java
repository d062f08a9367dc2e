/*
 * Builds a title-less dialog entirely in code, with a spinner above a "No internet connection"
 * message. Callers create it through Builder and can choose whether it is cancelable, which
 * defaults to true. After build, they call show and dismissDialog, and both check the dialog's
 * state first, so a repeated call does nothing.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** The dialog the app shows over a screen while it has no network connection. */
public class CustomProgressDialog {

    private final Dialog dialog;
    private final Activity activity;

    private CustomProgressDialog(Builder builder) {
        activity = builder.activity;
        dialog = new Dialog(builder.activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout layout = new LinearLayout(builder.activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        // Converts 24dp to pixels using the screen density; for example, 24 × 2.0 = 48 px on a
        // density-2 screen.
        int padding = (int) (24 * builder.activity.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(builder.activity));
        TextView text = new TextView(builder.activity);
        text.setText("No internet connection");
        text.setGravity(Gravity.CENTER);
        layout.addView(text);
        dialog.setContentView(layout);
        dialog.setCancelable(builder.cancelable);
    }

    public void show() {
        // Skipped while the dialog is already visible or the activity is finishing, so repeated or
        // late calls never show it again.
        if (!dialog.isShowing() && !activity.isFinishing()) {
            dialog.show();
        }
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismissDialog() {
        // Dismisses only when the dialog is visible, so calling this more than once does nothing
        // further.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public static class Builder {
        private final Activity activity;
        private boolean cancelable = true;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public CustomProgressDialog build() {
            return new CustomProgressDialog(this);
        }
    }
}
