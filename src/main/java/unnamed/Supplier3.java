/*
 * Returns the FlagDefaults uptime value cast to int and boxed, through a shared singleton.
 */
package unnamed;

public final class Supplier3 implements Supplier5 {
    public static final Supplier5 INSTANCE = new Supplier3();

    @Override
    public final Object get() {
        Flag<Long> flag = Flags.longFlag;
        return (int) FlagDefaults.getUptime();
    }
}
