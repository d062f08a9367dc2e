/*
 * Reports an activity start to the lifecycle callbacks looked up for the holder's client, passing
 * the activity through k91.q together with this task's timestamp, after a null check on the
 * callbacks.
 */
package unnamed;

import android.app.Activity;

public final class ActivityStartedTask extends ActivityCallback {

    public final ActivityHolder holder;
    public final Activity activity;

    public ActivityStartedTask(ActivityHolder activityHolder, Activity activity) {
        super(activityHolder.client, true);
        this.holder = activityHolder;
        this.activity = activity;
    }

    @Override
    public final void execute() {
        ActivityLifecycleCallbacks callbacks = ClientHolder.callbacksFor(this.holder.client);
        Preconditions2.checkNotNull(callbacks);
        callbacks.onActivityStarted(k91.q(this.activity), this.timestamp);
    }
}
