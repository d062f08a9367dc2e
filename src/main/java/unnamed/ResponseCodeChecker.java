package unnamed;

/**
 * Accepts a number when {@code z72.b} maps it to a value.
 */
public final class ResponseCodeChecker implements pd2 {

    /**
     * One shared instance is enough, since the checker keeps no state.
     */
    public static final pd2 INSTANCE = new ResponseCodeChecker();

    @Override
    public final boolean a(int responseCode) {
        return null != z72.b(responseCode);
    }
}
