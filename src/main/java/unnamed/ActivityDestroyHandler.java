/*
 * Reports an activity's destruction to the callbacks registered for the holder's client, passing
 * k91.q of the activity and the timestamp inherited from ActivityCallback.
 */
package unnamed;

import android.app.Activity;

public final class ActivityDestroyHandler extends ActivityCallback {

    public final ActivityHolder holder;
    public final Activity activity;

    public ActivityDestroyHandler(ActivityHolder holder, Activity activity) {
        super(holder.client, true);
        this.holder = holder;
        this.activity = activity;
    }

    @Override
    public final void dispatchDestroyed() {
        // The callbacks are looked up on each dispatch, not stored when the handler is built.
        y52 y = ClientHolder.getCallbacks(holder.client);
        Preconditions2.checkNotNull(y);
        y.onActivityDestroyed(
                k91.q(activity), timestamp);
    }
}
