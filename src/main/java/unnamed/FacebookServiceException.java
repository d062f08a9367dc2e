package unnamed;

public class FacebookServiceException extends ReportingException {
    /**
     * The fixed version id keeps serialized instances readable across builds of this class.
     */
    private static final long serialVersionUID = 1;
    public final ServiceError requestError;

    public FacebookServiceException(ServiceError requestError2, String message) {
        super(message);
        this.requestError = requestError2;
    }

    public final ServiceError getRequestError() {
        return this.requestError;
    }

    /**
     * requestError must be non-null here, because toString uses it without a check.
     */
    public final String toString() {
        return "{FacebookServiceException: " + "httpResponseCode: " + this.requestError.getHttpStatusCode() + ", facebookErrorCode: " + this.requestError.getErrorCode() + ", facebookErrorType: " + this.requestError.getErrorType() + ", message: " + this.requestError.getErrorMessage() + "}";
    }
}
