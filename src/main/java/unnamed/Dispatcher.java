/*
 * Abstract receiver of Operation objects, with a shared static instance that starts out null.
 */
package unnamed;

public abstract class Dispatcher {

    public static Dispatcher instance = null;

    public abstract void dispatch(final Operation operation);
}
