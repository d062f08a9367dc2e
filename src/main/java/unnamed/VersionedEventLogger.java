/*
 * Passes the fixed values 0x10000, 0x10001 and 20121101, together with the user id, to
 * BaseEventLogger, and overrides d with an empty body that ignores its bundle.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

public final class VersionedEventLogger extends BaseEventLogger {
  public VersionedEventLogger(Context context, String userId) {
    super(context, 0x10000, 0x10001, 20121101, userId);
  }

  @Override
  public void d(Bundle parameters) {
  }
}
