/*
 * Holds four fixed int identifiers, one for each card view style name, which can be used as
 * compile-time constants.
 */
package unnamed;

public final class CardViewStyleIds {
    public static final int Base_CardView = 2131886099;
    public static final int CardView = 2131886316;
    public static final int CardView_Dark = 2131886317;
    public static final int CardView_Light = 2131886318;
}
