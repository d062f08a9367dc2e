/*
 * Binder proxy bound to the named auth service descriptor, declaring no calls itself.
 */
package unnamed;

import android.os.IBinder;

public final class AuthServiceProxy extends va1 implements xa1 {
    public AuthServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.auth.api.internal.IAuthService");
    }
}
