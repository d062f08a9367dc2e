/*
 * Part of the stand-in shop server (see ShopServer): the handlers of area B: OTP, login and register, profile, addresses, pincode check, wallet history.
 */
package shopserver;

public final class AccountHandlers {

    AccountHandlers(ShopServer server) {
    }
}
