/*
 * Part of the stand-in shop server (see ShopServer): the handlers of area D: cart and wishlist statuses, coupons, gift vouchers, share cart, checkout, order place, paytm checksum.
 */
package shopserver;

public final class CartHandlers {

    CartHandlers(ShopServer server) {
    }
}
