/*
 * Part of the stand-in shop server (see ShopServer): the handlers of area E: mockup, glass-cover, mug and name-case zips, custom order upload, tutorial video config and file.
 */
package shopserver;

public final class CustomiseHandlers {

    CustomiseHandlers(ShopServer server) {
    }
}
