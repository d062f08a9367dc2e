/*
 * Adapts a client's connection and failure callbacks onto a ClientConnectionHelper. attachHelper
 * must run before the client connects. Every callback first checks that a helper is attached and
 * then forwards the call; failures also pass along the client and its autoResolve flag.
 */
package unnamed;

import android.os.Bundle;

public final class ClientConnectionCallbacks implements ApiClient.ConnectionCallbacks, ApiClient.ConnectionFailedListener {
    public final ServiceApi<?> client;
    public final boolean autoResolve;
    public ClientConnectionHelper helper;

    public ClientConnectionCallbacks(ServiceApi<?> client2, boolean autoResolve2) {
        this.client = client2;
        this.autoResolve = autoResolve2;
    }

    public final void attachHelper(ClientConnectionHelper helper2) {
        this.helper = helper2;
    }

    /**
     * Fails fast through Preconditions2 with a descriptive message when no helper has been
     * attached yet.
     */
    public final void checkHelperAttached() {
        Preconditions2.checkNotNull(this.helper, "Callbacks must be attached to a ClientConnectionHelper instance before connecting the client.");
    }

    @Override
    public final void onConnected(Bundle connectionHint) {
        checkHelperAttached();
        this.helper.onConnected(connectionHint);
    }

    @Override
    public final void onConnectionSuspended(int cause) {
        checkHelperAttached();
        this.helper.onConnectionSuspended(cause);
    }

    @Override
    public final void onConnectionFailed(Result result) {
        checkHelperAttached();
        this.helper.onConnectionFailed(result, this.client, this.autoResolve);
    }
}
