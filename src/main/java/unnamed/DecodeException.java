/*
 * Unchecked exception for decoding failures, with message, message-plus-cause and cause-only
 * constructors.
 */
package unnamed;

public class DecodeException extends RuntimeException {
    public static final long serialVersionUID = -4086729973971783390L;

    public DecodeException(String message) {
        super(message);
    }

    public DecodeException(String message, Throwable cause) {
        super(message, cause);
    }

    public DecodeException(Throwable cause) {
        super(cause);
    }
}
