/*
 * Turns a dialog button press into starting an intent. The two factories return subclasses bound
 * to an activity or a Fragment2, each running startIntent with a request code. onClick runs it and
 * then dismisses the dialog, whether the start succeeded, found no handler, or threw.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;

public abstract class ActivityClickListener implements DialogInterface.OnClickListener {
    public abstract void startIntent();

    public ActivityClickListener() {
    }

    public static ActivityClickListener forActivity(Activity activity, Intent intent, int intentCode) {
        return new ActivityIntentClickListener(intent, activity, intentCode);
    }

    public static ActivityClickListener forFragment(Fragment2 fragment, Intent intent, int intentCode) {
        return new FragmentIntentClickListener(intent, fragment, intentCode);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            startIntent();
        } catch (ActivityNotFoundException e) {
            // No activity can handle the intent; the dialog is still dismissed.
        } catch (Throwable th) {
            dialog.dismiss();
            // Other failures dismiss the dialog before propagating, so it does not stay open
            // behind the error.
            throw th;
        }
        dialog.dismiss();
    }
}
