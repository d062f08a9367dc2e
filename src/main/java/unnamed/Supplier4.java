/*
 * Returns the FlagDefaults height value cast to int and boxed, through a shared singleton.
 */
package unnamed;

public final class Supplier4 implements Supplier5 {
    public static final Supplier5 INSTANCE = new Supplier4();

    @Override
    public final Object get() {
        Flag<Long> flag = Flags.longFlag;
        return (int) FlagDefaults.getHeight();
    }
}
