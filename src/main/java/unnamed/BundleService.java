/*
 * Binder interface that exchanges one Bundle for another through handleBundle.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;

public interface BundleService extends IInterface {
    Bundle handleBundle(Bundle bundle);
}
