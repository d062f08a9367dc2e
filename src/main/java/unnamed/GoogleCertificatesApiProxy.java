/*
 * Client-side binder proxy for the named certificates interface: handleRequest writes the caller
 * info as a parcelable and the certificate as an interface, sends transaction 5, reads one
 * boolean, and recycles the reply before returning that boolean.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class GoogleCertificatesApiProxy extends BinderProxyBase implements RemoteRequestInterface {

    public GoogleCertificatesApiProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.common.internal.IGoogleCertificatesApi");
    }

    @Override
    public final boolean handleRequest(CallerPackageInfo caller, CertificateInfo cert) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelUtils.writeParcelable(data, caller);
        ParcelUtils.writeInterface(data, cert);
        Parcel reply = transactAndRead(5, data);
        boolean result = ParcelUtils.readBoolean(reply);
        reply.recycle();
        return result;
    }
}
