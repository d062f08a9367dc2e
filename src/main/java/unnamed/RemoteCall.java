/*
 * Base for calls run against a service connection, with separate hooks for a success result, a
 * failure status and a runtime error. The constructor's type argument is not stored. The static
 * helpers turn a RemoteException into a Status.
 */
package unnamed;

import android.os.DeadObjectException;
import android.os.RemoteException;
import android.os.TransactionTooLargeException;

import com.google.android.gms.common.api.Status;

/**
 * A call to the service that is notified of success or failure.
 */
public abstract class RemoteCall {

    public RemoteCall(int type) {
    }

    public abstract void doExecute(ApiManager.Connection<?> connectionManager) throws DeadObjectException;

    public abstract void onSuccess(ResultTracker result, boolean isFinalResult);

    public abstract void onFailure(Status status);

    public abstract void onRuntimeError(RuntimeException e);

    public static Status exceptionToStatus(RemoteException e) {
        StringBuilder msg = new StringBuilder();
        // The prefix is added only when the SDK check passes and the exception is a
        // TransactionTooLargeException; e.g. message x becomes TransactionTooLargeException: x,
        // wrapped in a Status with code 8. A null message is appended as the text null.
        if (SdkVersions.hasTransactionTooLargeException()) {
            if (e instanceof TransactionTooLargeException) {
                msg.append("TransactionTooLargeException: ");
            }
        }
        msg.append(e.getLocalizedMessage());
        return new Status(8, msg.toString());
    }

    public static Status remoteExceptionToStatus(RemoteException remoteException) {
        return exceptionToStatus(remoteException);
    }
}
