/*
 * Singleton supplier whose get returns FlagReader.currentValue cast to int, so the result is a
 * boxed Integer.
 */
package unnamed;

public final class IntFlagSupplier implements Supplier5 {
    public static final Supplier5 INSTANCE = new IntFlagSupplier();

    @Override
    public final Object get() {
        Flag<Long> flag = Flags.longFlag;
        return (int) FlagReader.currentValue();
    }
}
