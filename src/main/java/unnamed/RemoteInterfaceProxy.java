/*
 * Client side of a Binder interface. newRequestParcel starts a request that carries the interface
 * token, and transactForResult sends that request to the held binder and returns the reply parcel.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteInterfaceProxy
    implements IInterface
{

    public RemoteInterfaceProxy(IBinder ibinder, String s)
    {
        binder = ibinder;
        descriptor = s;
    }

    @Override
    public IBinder asBinder()
    {
        return binder;
    }

    public final Parcel newRequestParcel()
    {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(descriptor);
        return parcel;
    }

    /**
     * Recycles the request parcel in every case. The returned reply belongs to the caller, who
     * must recycle it; on a RuntimeException, including one rethrown by readException, the reply
     * is recycled here before the exception is rethrown.
     */
    public final Parcel transactForResult(int i, Parcel parcel)
        throws RemoteException
    {
        Parcel parcel1 = Parcel.obtain();
        try
        {
            // Flag 0 makes the call synchronous, so the reply is filled before transact returns.
            binder.transact(i, parcel, parcel1, 0);
            parcel1.readException();
        }
        catch(RuntimeException runtimeexception)
        {
            parcel1.recycle();
            throw runtimeexception;
        }
        finally
        {
            parcel.recycle();
        }
        return parcel1;
    }

    public final IBinder binder;
    public final String descriptor;
}
