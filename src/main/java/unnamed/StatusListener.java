/*
 * Binder interface, extending IInterface, that delivers a Play services Status result.
 */
package unnamed;

import android.os.IInterface;

import com.google.android.gms.common.api.Status;

public interface StatusListener extends IInterface {
    void onResult(Status status);
}
