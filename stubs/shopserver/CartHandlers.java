/*
 * Part of the stand-in shop server (see ShopServer): the handlers of area D: cart and wishlist statuses, coupons, gift vouchers, share cart, checkout, order place, paytm checksum.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The cart (server.carts: lines in the shape the app's CartResponse.ProductItem reads) and the
 * wishlist (server.wishlists: WishlistItem rows), kept per users_id. The totals, the delivery
 * charge and the COD limits are worked out from the lines and the catalogue on every answer.
 *
 * cart-wishlist-new_v8-test statuses: 0 remove a line, 1 add to cart, 2 move a line to the
 * wishlist, 3 add to the wishlist, 4 remove from the wishlist, 5 wishlist to cart, 6 the wishlist,
 * 7 the cart, 8 / 9 set a line's quantity (the posted qty is the new one).
 */
public final class CartHandlers {

    static final String CART_WISHLIST = "cart-wishlist-new_v8-test";

    private final ShopServer server;
    private int nextCartId = 1;
    /** The coupon code applied to each user's cart. */
    private final Map<String, String> appliedCoupons = new HashMap<>();

    CartHandlers(ShopServer server) {
        this.server = server;
        server.route(ShopServer.linkPath(CART_WISHLIST), (body, self) -> cartWishlist(body));
    }

    /** Adds a line to a user's cart (or raises the quantity of the same product with the same options); answers its cart_id. */
    public static String addLine(ShopServer server, String usersId, String productId, String qty, String extraParams) {
        synchronized (server) {
            return server.cart.add(usersId, productId, qty, extraParams);
        }
    }

    private String add(String usersId, String productId, String qty, String extraParams) {
        JsonObject product = product(productId);
        String extra = extraParams == null ? "" : extraParams;
        int count = Math.max(1, parse(qty));
        List<JsonObject> lines = server.carts.computeIfAbsent(usersId, k -> new ArrayList<>());
        for (JsonObject line : lines) {
            if (line.get("product_id").getAsString().equals(productId) && line.get("extra_params").getAsString().equals(extra)) {
                line.addProperty("qty", String.valueOf(parse(line.get("qty").getAsString()) + count));
                return line.get("cart_id").getAsString();
            }
        }
        JsonObject line = new JsonObject();
        String cartId = String.valueOf(nextCartId++);
        line.addProperty("cart_id", cartId);
        line.addProperty("product_id", productId);
        line.add("cat_id", product.get("cat_id"));
        line.add("subcat_id", product.get("subcat_id"));
        line.addProperty("qty", String.valueOf(count));
        line.addProperty("extra_params", extra);
        line.addProperty("deliver_date", LocalDate.now().plusDays(DELIVERY_DAYS).toString());
        line.add("name", product.get("name"));
        line.add("sku", product.get("sku"));
        line.add("thumb_img", product.get("thumb_img"));
        line.add("mrp", product.get("mrp"));
        line.add("sp", product.get("sp"));
        line.addProperty("product_discount", product.get("product_discount").getAsString() + "%");
        line.addProperty("track_id", "");
        lines.add(line);
        return cartId;
    }

    static final int DELIVERY_DAYS = 7;

    private JsonObject product(String productId) {
        for (JsonElement element : server.products) {
            if (element.getAsJsonObject().get("id").getAsString().equals(productId)) {
                return element.getAsJsonObject();
            }
        }
        throw new IllegalArgumentException("No such product: " + productId);
    }

    static int parse(String number) {
        try {
            return (int) Math.round(Double.parseDouble(number.trim()));
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static String text(JsonObject body, String key) {
        JsonElement value = body.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private JsonObject cartWishlist(JsonObject body) {
        String usersId = text(body, "users_id");
        String status = text(body, "status");
        String productId = text(body, "product_id");
        List<JsonObject> lines = server.carts.computeIfAbsent(usersId, k -> new ArrayList<>());
        List<JsonObject> wishlist = server.wishlists.computeIfAbsent(usersId, k -> new ArrayList<>());
        switch (status) {
            case "1": {
                String cartId = add(usersId, productId, text(body, "qty"), text(body, "extra_params"));
                return ShopServer.reply("Product added to cart successfully.", cartData(usersId, cartId));
            }
            case "3": {
                if (wishRow(wishlist, productId) == null) {
                    wishlist.add(wishlistRow(productId));
                }
                return ShopServer.reply("Product added to wishlist successfully.", new JsonObject());
            }
            case "4": {
                JsonObject row = wishRow(wishlist, productId);
                if (row == null) {
                    return ShopServer.error("The product is not in your wishlist.");
                }
                wishlist.remove(row);
                return ShopServer.reply("Product removed from wishlist successfully.", new JsonObject());
            }
            case "5": {
                JsonObject row = wishRow(wishlist, productId);
                if (row == null) {
                    return ShopServer.error("The product is not in your wishlist.");
                }
                wishlist.remove(row);
                String cartId = add(usersId, productId, text(body, "qty"), text(body, "extra_params"));
                return ShopServer.reply("Product moved to cart successfully.", cartData(usersId, cartId));
            }
            case "6": {
                JsonObject data = new JsonObject();
                JsonArray rows = new JsonArray();
                wishlist.forEach(row -> rows.add(row.deepCopy()));
                data.add("wishlist", rows);
                return wishlist.isEmpty() ? ShopServer.error("Your wishlist is empty.") : ShopServer.reply("Wishlist", data);
            }
            case "7":
                return lines.isEmpty() ? ShopServer.error("Your cart is empty.") : ShopServer.reply("Cart", cartData(usersId));
            case "0":
            case "2":
            case "8":
            case "9": {
                JsonObject line = line(lines, text(body, "cart_id"));
                if (line == null) {
                    return ShopServer.error("The product is not in your cart.");
                }
                String message;
                if (status.equals("8") || status.equals("9")) {
                    int qty = parse(text(body, "qty"));
                    if (qty < 1) {
                        return ShopServer.error("The quantity must be at least 1.");
                    }
                    line.addProperty("qty", String.valueOf(qty));
                    message = "Qty updated successfully.";
                } else {
                    lines.remove(line);
                    message = "Product removed from cart successfully.";
                    if (status.equals("2")) {
                        if (wishRow(wishlist, line.get("product_id").getAsString()) == null) {
                            wishlist.add(wishlistRow(line.get("product_id").getAsString()));
                        }
                        message = "Product moved to wishlist successfully.";
                    }
                }
                return ShopServer.reply(message, cartData(usersId));
            }
            default:
                return ShopServer.error("Unknown status: " + status);
        }
    }

    private static JsonObject line(List<JsonObject> lines, String cartId) {
        for (JsonObject line : lines) {
            if (line.get("cart_id").getAsString().equals(cartId)) {
                return line;
            }
        }
        return null;
    }

    private static JsonObject wishRow(List<JsonObject> wishlist, String productId) {
        for (JsonObject row : wishlist) {
            if (row.get("product_id").getAsString().equals(productId)) {
                return row;
            }
        }
        return null;
    }

    /** A wishlist row; status "1" when the product goes to the cart as it is, "0" when it has options to choose. */
    private JsonObject wishlistRow(String productId) {
        JsonObject product = product(productId);
        JsonObject row = new JsonObject();
        row.addProperty("product_id", productId);
        row.addProperty("qty", "1");
        row.add("cat_id", product.get("cat_id"));
        row.add("subcat_id", product.get("subcat_id"));
        boolean options = product.has("selection_view") && product.getAsJsonArray("selection_view").size() > 0;
        row.addProperty("status", options ? "0" : "1");
        row.add("name", product.get("name"));
        row.add("sku", product.get("sku"));
        row.add("thumb_img", product.get("thumb_img"));
        row.add("mrp", product.get("mrp"));
        row.add("sp", product.get("sp"));
        row.addProperty("product_discount", product.get("product_discount").getAsString() + "%");
        row.addProperty("size", "");
        return row;
    }

    JsonObject cartData(String usersId) {
        return cartData(usersId, null);
    }

    /**
     * The cart as the app's CartResponse.Data reads it: the lines, their totals, wallet lines,
     * offers, the coupon, gift vouchers, the message and the COD limits.
     */
    private JsonObject cartData(String usersId, String cartId) {
        List<JsonObject> lines = server.carts.computeIfAbsent(usersId, k -> new ArrayList<>());
        JsonObject data = new JsonObject();
        JsonArray items = new JsonArray();
        int totalMrp = 0;
        int totalSp = 0;
        int delivery = 0;
        for (JsonObject line : lines) {
            items.add(line.deepCopy());
            int qty = parse(line.get("qty").getAsString());
            totalMrp += parse(line.get("mrp").getAsString()) * qty;
            totalSp += parse(line.get("sp").getAsString()) * qty;
            delivery = Math.max(delivery, parse(product(line.get("product_id").getAsString()).get("delivery_charge").getAsString()));
        }
        JsonObject totals = new JsonObject();
        totals.addProperty("total_mrp", String.valueOf(totalMrp));
        totals.addProperty("discount", String.valueOf(totalMrp - totalSp));
        totals.addProperty("coupon_discount", "0");
        totals.addProperty("wallet", "0");
        totals.addProperty("gift_price", "0");
        totals.addProperty("delivery_charge", String.valueOf(delivery));
        totals.addProperty("total_price", String.valueOf(totalSp + delivery));
        data.add("product_item", items);
        data.add("total_details", totals);
        data.add("wallet", new JsonArray());
        data.add("offers", new JsonArray());
        data.add("gift_voucher", new JsonArray());
        JsonObject message = new JsonObject();
        message.addProperty("status", false);
        message.addProperty("message", "");
        data.add("message_details", message);
        data.addProperty("cod_min", "1");
        data.addProperty("cod_max", "5000");
        if (cartId != null) {
            data.addProperty("cart_id", cartId);
        }
        return data;
    }
}
