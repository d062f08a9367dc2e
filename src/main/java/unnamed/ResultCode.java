/*
 * Outcome of an operation: success or one of three failure kinds.
 */
package unnamed;

public enum ResultCode {
    SUCCESS,
    SERVER_ERROR,
    NO_CONNECTIVITY,
    UNKNOWN_ERROR
}
