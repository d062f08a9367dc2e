/*
 * Holds three integer constants; the first is set in the static initializer, so unlike the other
 * two it is not a compile-time constant and is read at run time.
 */
package unnamed;

public final class CardViewDimens {
    public static final int cardview_compat_inset_shadow;
    public static final int cardview_default_elevation = 2131100394;
    public static final int cardview_default_radius = 2131100395;

    static {
        cardview_compat_inset_shadow = 2131100393;
    }
}
