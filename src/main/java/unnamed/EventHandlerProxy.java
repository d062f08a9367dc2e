/*
 * Client-side binder proxy for an event handler interface. Each call builds a parcel that starts
 * with the interface token, writes its arguments and sends one transaction. getVersion uses code 2
 * and reads an int from the reply, while logEvent uses code 1.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

public final class EventHandlerProxy extends BaseBinderProxy implements IAnalyticsService
{
	public EventHandlerProxy(IBinder iBinder)
	{
		super(iBinder, "com.google.android.gms.measurement.api.internal.IEventHandlerProxy");
	}

	@Override
	public final int getVersion()
	{
		Parcel obtainAndWriteInterfaceToken = obtainAndWriteInterfaceToken();
		Parcel transact = transactAndReadException(2, obtainAndWriteInterfaceToken);
		int intValue = transact.readInt();
		// The reply parcel is recycled only after its int has been read.
		transact.recycle();
		return intValue;
	}

	@Override
	public final void logEvent(String name, String origin, Bundle params, long timestamp)
	{
		Parcel obtainAndWriteInterfaceToken = obtainAndWriteInterfaceToken();
		// The order name, origin, params, timestamp must match the order in which the remote side
		// reads them.
		obtainAndWriteInterfaceToken.writeString(name);
		obtainAndWriteInterfaceToken.writeString(origin);
		ParcelHelper.writeParcelable(obtainAndWriteInterfaceToken, params);
		obtainAndWriteInterfaceToken.writeLong(timestamp);
		transactAndReadExceptionReturnVoid(1, obtainAndWriteInterfaceToken);
	}
}
