/*
 * Facebook exception that carries the FacebookRequestError that caused it and exposes it through
 * getRequestError.
 */
package unnamed;

import com.facebook.FacebookException;
import com.facebook.FacebookRequestError;

public class FacebookServiceException extends FacebookException {
    private static final long serialVersionUID = 1;
    public final FacebookRequestError requestError;

    public FacebookServiceException(FacebookRequestError requestError2, String message) {
        super(message);
        this.requestError = requestError2;
    }

    public final FacebookRequestError getRequestError() {
        return this.requestError;
    }

    public final String toString() {
        // Built entirely from the request error's status code, error code, type and error message,
        // so the message passed to the constructor does not appear here.
        return "{FacebookServiceException: " + "httpResponseCode: " + this.requestError.getRequestStatusCode() + ", facebookErrorCode: " + this.requestError.getErrorCode() + ", facebookErrorType: " + this.requestError.getErrorType() + ", message: " + this.requestError.getErrorMessage() + "}";
    }
}
