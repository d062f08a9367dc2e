/*
 * Part of the stand-in shop server (see ShopServer): the handlers of area C: product lists, keywords, product details, view counts, landing data, product images.
 */
package shopserver;

public final class CatalogueHandlers {

    CatalogueHandlers(ShopServer server) {
    }
}
