package unnamed;

import android.content.Context;

/**
 * The app's local store (AnalyticsTracker) as the screens that keep the user's session data open
 * it. Logging out clears the user's rows: the cart (the session) and the wishlist (the cache of
 * favourites); the category tree stays, as it belongs to no user.
 */
public class SessionManager extends AnalyticsTracker {

    public SessionManager(Context context) {
        super(context);
    }

    /** Removes the products of the logged-out user's cart. */
    public void clearSession() {
        clearCart();
    }

    /** Removes the logged-out user's favourites. */
    public void clearCache() {
        clearWishlist();
    }
}
