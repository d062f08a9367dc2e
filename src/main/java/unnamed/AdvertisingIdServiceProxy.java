/*
 * Binder client for the advertising-id service descriptor: each call takes a data parcel from c(),
 * sends it through f with a transaction code, reads the reply and recycles it. Code 1 returns the
 * id string; code 2 sends a boolean and returns a boolean.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdvertisingIdServiceProxy extends t91 implements w91 {
    public AdvertisingIdServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
    }

    @Override
    public final boolean C0(boolean flag) throws RemoteException {
        Parcel data = c();
        // The argument is ignored; true is always sent.
        v91.a(data, true);
        Parcel reply = f(2, data);
        boolean result = v91.b(reply);
        reply.recycle();
        return result;
    }

    @Override
    public final String getId() throws RemoteException {
        Parcel data = c();
        Parcel reply = f(1, data);
        String readString = reply.readString();
        reply.recycle();
        return readString;
    }
}
