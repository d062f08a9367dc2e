/*
 * Supplies a Notification.Builder to callers through one factory method.
 */
package unnamed;

import android.app.Notification;

public interface NotificationBuilderProvider {

    Notification.Builder createBuilder();
}
