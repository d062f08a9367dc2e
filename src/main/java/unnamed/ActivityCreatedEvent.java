/*
 * Event that, when run, forwards an activity-created notification to the callbacks registered for
 * the owner's activity reference, passing on only a filtered copy of the extras Bundle.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

public final class ActivityCreatedEvent extends ActivityCallback {
    public final Activity activity;
    public final Bundle extras;
    public final ActivityHolder owner;

    public ActivityCreatedEvent(ActivityHolder activityHolder, Bundle bundle, Activity activity) {
        // The activity reference and true go to ActivityCallback; savedState, used in onEvent,
        // comes from that superclass.
        super(activityHolder.activityRef, true);
        this.owner = activityHolder;
        this.extras = bundle;
        this.activity = activity;
    }

    @Override
    public final void onEvent() {
        Bundle bundle;
        if (this.extras != null) {
            // Only the screen service entry is passed on
            Bundle filtered = new Bundle();
            // Null extras stay null, but extras with no Bundle under this key still yield an empty
            // Bundle.
            if (this.extras.containsKey("com.google.app_measurement.screen_service")) {
                Object obj = this.extras.get("com.google.app_measurement.screen_service");
                if (obj instanceof Bundle) {
                    filtered.putBundle("com.google.app_measurement.screen_service", (Bundle) obj);
                }
            }
            bundle = filtered;
        } else {
            bundle = null;
        }
        // The lookup uses the owner's reference, and the result is checked non-null before the
        // call.
        y52 callbacks = ClientHolder.getCallbacks(this.owner.activityRef);
        Preconditions2.checkNotNull(callbacks);
        ((y52) callbacks).onActivityCreated(k91.q(this.activity), bundle, this.savedState);
    }
}
