/*
 * Adapts BaseClient to a pluggable ServiceApi.ServiceDelegate. Each of the four overridden hooks
 * forwards straight to the delegate for state changes, descriptor, binder-to-interface conversion
 * and bind action.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public class DelegatingServiceClient<T extends IInterface> extends BaseClient<T> {

    /**
     * The constructor leaves this null, so it must be assigned before any hook runs; otherwise
     * each hook throws NullPointerException.
     */
    public ServiceApi.ServiceDelegate<T> delegate;


    @Override
    public void setServiceState(int serviceState, T service) {
        delegate.setState(serviceState, service);
    }


    @Override
    public String getServiceDescriptor() {
        return delegate.getDescriptor();
    }

    @Override
    public T createServiceInterface(IBinder service) {
        return delegate.createInterface(service);
    }

    @Override
    public String getServiceAction() {
        return delegate.getAction();
    }

    public ServiceApi.ServiceDelegate<T> getDelegate() {
        return delegate;
    }

    // Built without context, looper, settings or callbacks.
    protected DelegatingServiceClient() {
        super((Context) null, (Looper) null, 0, (ClientConfig) null, (ConnectionCallback) null, (ConnectionFailedCallback) null);
    }
}
