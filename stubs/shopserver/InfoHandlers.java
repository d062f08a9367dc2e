/*
 * Part of the stand-in shop server (see ShopServer): the handlers of area E: ratings (upload, review list, like and dislike), the QR wallet reward and the info pages.
 */
package shopserver;

public final class InfoHandlers {

    InfoHandlers(ShopServer server) {
    }
}
