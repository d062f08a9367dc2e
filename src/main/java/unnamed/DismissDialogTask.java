/*
 * Calls the owner's completion callback, then dismisses the dialog only if it is still showing, so
 * the dismiss is skipped when the dialog has already closed.
 */
package unnamed;

import android.app.Dialog;

public final class DismissDialogTask extends Task {
    public final DialogOwner owner;
    public final Dialog dialog;

    public DismissDialogTask(DialogOwner owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        this.owner.callback.onComplete();
        if (this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
    }
}
