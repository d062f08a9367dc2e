/*
 * Singleton supplier whose get returns the current reading of ElapsedTimeSource.read, boxed as an
 * Object.
 */
package unnamed;

public final class ElapsedTimeSupplier implements Supplier5 {
    public static final Supplier5 INSTANCE = new ElapsedTimeSupplier();

    @Override
    public final Object get() {
        Flag<Long> flag = Flags.longFlag;
        return ElapsedTimeSource.read();
    }
}
