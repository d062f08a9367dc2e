/*
 * A FirebaseException with a message whose constructor rejects a null or empty code through
 * Preconditions.checkNotEmpty; the code is checked but not kept.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.FirebaseException;

public class ValidatedException extends FirebaseException {

  public ValidatedException(String code, String detailMessage) {
    super(detailMessage);
    Preconditions.checkNotEmpty(code);
  }
}
