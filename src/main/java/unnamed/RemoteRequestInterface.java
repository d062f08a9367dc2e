/*
 * Binder interface: handleRequest takes caller package and certificate info, returns a boolean,
 * and may throw RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteRequestInterface extends IInterface {
    boolean handleRequest(CallerPackageInfo callingPackage, CertificateInfo certificateInfo) throws RemoteException;
}
