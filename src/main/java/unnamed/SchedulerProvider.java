/*
 * Holds one static scheduler factory and creates a DefaultSchedulerFactory on the first getFactory
 * call, unless the public field was already assigned.
 */
package unnamed;

import java.util.concurrent.ScheduledExecutorService;

public class SchedulerProvider {

    public static Factory factory;

    public static synchronized Factory getFactory() {
        if (factory == null) {
            factory = new DefaultSchedulerFactory();
        }
        return factory;
    }

    public interface Factory {
        ScheduledExecutorService createScheduler();
    }
}
