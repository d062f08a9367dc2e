package unnamed;

import android.content.Context;

/**
 * Provides a single, lazily created EventStore bound to the application context when available.
 */
public class ServiceLocator {
  public static ServiceLocator instance = new ServiceLocator();
  public EventStore service = null;

  public static EventStore getService(Context context) {
    return instance.getOrCreateService(context);
  }

  public final synchronized EventStore getOrCreateService(Context context) {
    if (service == null) {
      context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
      service = new EventStore(context);
    }
    return this.service;
  }
}
