/*
 * Part of the stand-in shop server (see ShopServer): the handlers of area A: start and dashboard (notification clicks, tile clicks, error log, push tokens, offers, coming-soon banners, font pack, dashboard images).
 */
package shopserver;

public final class StartHandlers {

    StartHandlers(ShopServer server) {
    }
}
