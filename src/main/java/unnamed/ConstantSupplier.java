package unnamed;

public final class ConstantSupplier implements Supplier5 {
    /**
     * Stateless, so one shared instance serves all callers.
     */
    public static final Supplier5 INSTANCE = new ConstantSupplier();

    @Override
    public final Object get() {
        // The flag is read before the value is fetched.
        ConfigFlag<Long> flag = ConfigFlags.longFlag;
        return FlagValueProvider.getValue();
    }
}
