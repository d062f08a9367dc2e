/*
 * Returns the FlagDefaults session count cast to int and boxed, through a shared singleton
 * INSTANCE.
 */
package unnamed;

public final class Supplier2 implements Supplier5 {
    public static final Supplier5 INSTANCE = new Supplier2();

    @Override
    public final Object get() {
        Flag<Long> flag = Flags.longFlag;
        return (int) FlagDefaults.getSessionCount();
    }
}
