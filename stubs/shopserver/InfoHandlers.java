/*
 * Part of the stand-in shop server (see ShopServer): the handlers of area E: QR wallet reward and the info pages.
 */
package shopserver;

final class InfoHandlers {

    InfoHandlers(ShopServer server) {
    }
}
