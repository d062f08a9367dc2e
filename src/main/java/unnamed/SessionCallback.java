/*
 * Callback contract for a session: progress counts, start and stop notices, message dispatch, and
 * request handling that may throw SessionException.
 */
package unnamed;

public interface SessionCallback {
    void onProgress(long readBytes, int writeBytes);

    void onStart();

    void onStop();

    void dispatch(SessionMessage message, SessionDispatcher.Callback callback);

    void handleRequest(SessionRequest request) throws SessionException;
}
