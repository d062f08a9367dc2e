/*
 * Part of the stand-in shop server (see ShopServer): the handlers of area D: order list, cancel, invoice PDF.
 */
package shopserver;

public final class OrderHandlers {

    OrderHandlers(ShopServer server) {
    }
}
