/*
 * Binder-style interface that logs timestamped named events and reports a version.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;

public interface IAnalyticsService extends IInterface {
  void logEvent(String origin, String name, Bundle params, long timestamp);
  int getVersion();
}
