/*
 * Handles client-state calls for a ClientStateHost before any connection exists: connect asks the
 * host to start connecting, submitRequest throws, and the connection callbacks are ignored.
 */
package unnamed;

import android.os.Bundle;

import java.util.Collections;
import java.util.Iterator;

public final class DisconnectedState implements ClientState {
    public final ClientStateHost client;

    public DisconnectedState(ClientStateHost client) {
        this.client = client;
    }

    @Override
    public final void connect() {
        this.client.startConnecting();
    }

    @Override
    public final void disconnect() {
        // Disconnects each client registered in the host's map, then replaces the settings
        // selection with an empty set.
        Iterator iterator = this.client.clients.values().iterator();
        while (iterator.hasNext()) {
            ((ServiceApi.Client) iterator.next()).disconnect();
        }
        this.client.settings.selection = Collections.emptySet();
    }

    @Override
    public final boolean isConnected() {
        return true;
    }

    @Override
    public final <A extends ServiceApi.BaseClient, T extends ApiMethod<? extends ApiRequest, A>> T submitRequest(T request) {
        // Any request submitted in this state throws IllegalStateException rather than being
        // queued.
        throw new IllegalStateException("GoogleApiClient is not connected yet.");
    }

    @Override
    public final void onConnected(Bundle connectionHint) {
    }

    @Override
    public final void onConnectionSuspended(int cause) {
    }

    @Override
    public final void onConnectionFailed(Result result, ServiceApi<?> api, boolean allowApiFailure) {
    }
}
