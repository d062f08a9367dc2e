/*
 * Ties a callback and a client to a listener created for this state. The constructor subscribes
 * that listener to the client before it assigns keys, which starts as an empty HashSet, and
 * getCallback returns a given state's callback.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

public final class SubscriptionState {
    public final SubscriptionHost.SubscriptionCallback callback;
    public final AnalyticsEvents2 client;
    public final SubscriptionEventListener eventListener;
    public final Set<String> keys;

    public SubscriptionState(AnalyticsEvents2 analyticsEvents2, SubscriptionHost.SubscriptionCallback callback) {
        this.callback = callback;
        this.client = analyticsEvents2;
        this.eventListener = new SubscriptionEventListener(this);
        this.client.subscribe(this.eventListener);
        this.keys = new HashSet<>();
    }

    public static SubscriptionHost.SubscriptionCallback getCallback(SubscriptionState child) {
        return child.callback;
    }
}
