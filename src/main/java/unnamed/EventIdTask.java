/*
 * Bound to a ClientHolder: a() asks the y52 from ClientHolder.k, passed through Preconditions2.k,
 * to generate an event id for the callback, and b() passes the callback null.
 */
package unnamed;

public final class EventIdTask extends ActivityCallback {

    public final ClientHolder host;
    public final IdCallback callback;

    public EventIdTask(ClientHolder host, IdCallback callback) {
        super(host, true);
        this.host = host;
        this.callback = callback;
    }

    @Override
    public final void a() {
        ((y52)Preconditions2.k(ClientHolder.k(host))).generateEventId(callback);
    }

    @Override
    public final void b() {
        callback.c0(null);
    }
}
