/*
 * Connects Crashlytics to an analytics connector that becomes available later. The constructor
 * installs placeholder dd3 and ad3 instances and subscribes to the deferred provider. When the
 * connector arrives, registerConnector registers a pc3 registrar. On success, a yc3 dispatcher and
 * a 500 ms xc3 debouncer replace the placeholders under the instance lock, after every value
 * queued so far has been handed to the dispatcher. The wrappers returned by getEventLogger and
 * getEventListener read the volatile fields on each call, so callers can keep one wrapper across
 * the switch.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class CrashlyticsAnalyticsBridge {

    public final ji3<b73> connectorProvider;
    public volatile cd3 listener;
    /**
     * Holds the values passed to the event listener wrapper while the placeholder dd3 is still
     * installed; it is read and written only under the instance lock.
     */
    public final List<bd3> pendingListeners;
    public volatile vc3 eventLogger;

    public CrashlyticsAnalyticsBridge(final ji3<b73> analyticsConnector) {
        this(analyticsConnector, new dd3(), new ad3());
    }

    public CrashlyticsAnalyticsBridge(
            ji3<b73> connectorProvider,
            cd3 listener,
            vc3 eventLogger) {
        this.connectorProvider = connectorProvider;
        this.listener = listener;
        this.pendingListeners = new ArrayList<>();
        this.eventLogger = eventLogger;
        subscribe();
    }

    public final void subscribe() {
        connectorProvider.a(this::onConnectorAvailable);
    }

    private void onConnectorAvailable(ki3<b73> analyticsDeferred) {
        final b73 connector = analyticsDeferred.get();
        final zc3 logger = new zc3(connector);
        final pc3 listenerRegistrar = new pc3();
        final b73.a registeredCallback =
                CrashlyticsAnalyticsBridge.registerConnector(connector, listenerRegistrar);

        if (registeredCallback != null) {
            sc3.f().b("Registered Firebase Analytics listener.");
            final yc3 dispatcher = new yc3();
            final xc3 debouncer =
                    new xc3(logger, BREADCRUMB_DEBOUNCE_TIMEOUT_MS, TimeUnit.MILLISECONDS);
            // Shares its lock with the event listener wrapper. A value arriving during the switch
            // is therefore either queued before the replay or delivered straight to the new
            // dispatcher, and is never dropped between the two.
            synchronized (CrashlyticsAnalyticsBridge.this) {
                for (final bd3 listener : pendingListeners) {
                    dispatcher.a(listener);
                }
                listenerRegistrar.d(dispatcher);
                listenerRegistrar.e(debouncer);
                CrashlyticsAnalyticsBridge.this.listener = dispatcher;
                CrashlyticsAnalyticsBridge.this.eventLogger = debouncer;
            }
        } else {
            sc3.f()
                    .k("Could not register Firebase Analytics listener; a listener is already registered.");
        }
    }

    /**
     * Registers the listener under the "clx" origin, falling back to the "crash" origin when
     * no callback is returned.
     */
    public static b73.a registerConnector(
            b73 connector, pc3 listenerRegistrar) {
        // A null result means the connector returned no callback for this origin, which triggers
        // the second attempt below.
        b73.a registeredCallback = connector.b(FIREBASE_ORIGIN_CRASH, listenerRegistrar);

        if (registeredCallback == null) {
            sc3.f().b("Could not register AnalyticsConnectorListener with Crashlytics origin.");
            registeredCallback = connector.b(FIREBASE_ORIGIN_FIAM, listenerRegistrar);
            if (registeredCallback != null) {
                sc3.f()
                        .k(
                                "A new version of the Google Analytics for Firebase SDK is now available."
                                        + " For improved "
                                        + "performance and compatibility with Crashlytics, "
                                        + "please update to the latest version.");
            }
        }
        return registeredCallback;
    }

    public vc3 getEventLogger() {
        return new vc3() {
            @Override
            public void a(final String name, final Bundle params) {
                eventLogger.a(name, params);
            }
        };
    }

    public cd3 getEventListener() {
        return new cd3() {
            @Override
            public void a(final bd3 event) {
                synchronized (CrashlyticsAnalyticsBridge.this) {
                    // The value is both queued and passed to the placeholder, so it reaches the
                    // dispatcher later through the replay.
                    if (listener instanceof dd3) {
                        pendingListeners.add(event);
                    }
                    listener.a(event);
                }
            }
        };
    }

    /** Origin tried first when registering. */
    private static final String FIREBASE_ORIGIN_CRASH = "clx";
    /** Origin tried when the first registration returns no callback. */
    private static final String FIREBASE_ORIGIN_FIAM = "crash";
    /** Timeout passed to {@link xc3}, in milliseconds. */
    private static final int BREADCRUMB_DEBOUNCE_TIMEOUT_MS = 500;

}
