/*
 * Part of the stand-in shop server (see ShopServer): the cart handlers: cart and wishlist statuses, coupons, gift vouchers, share cart, checkout, order place, paytm checksum.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static shopserver.ShopServer.text;

/**
 * The cart (server.carts: lines in the shape the app's CartResponse.ProductItem reads) and the
 * wishlist (server.wishlists: WishlistItem rows), kept per users_id. The totals, the delivery
 * charge, the coupon, the gift vouchers, the wallet amount used (from server.wallets) and the COD
 * limits are worked out from the lines, the seed and the user's state on every answer.
 *
 * cart-wishlist-new_v8-test statuses: 0 remove a line, 1 add to cart, 2 move a line to the
 * wishlist, 3 add to the wishlist, 4 remove from the wishlist, 5 wishlist to cart, 6 the wishlist,
 * 7 the cart, 8 / 9 set a line's quantity (the posted qty is the new one).
 */
public final class CartHandlers {

    static final String CART_WISHLIST = "cart-wishlist-new_v8-test";

    private final ShopServer server;
    private int nextCartId = 1;
    private int nextOrderId = 1001;
    /** The coupon code applied to each user's cart. */
    private final Map<String, String> appliedCoupons = new HashMap<>();
    /** The gift vouchers each user's cart holds, in the shape of the seed's gift_vouchers. */
    private final Map<String, List<JsonObject>> cartVouchers = new HashMap<>();
    private final JsonObject rules;

    CartHandlers(ShopServer server) {
        this.server = server;
        this.rules = server.seed.getAsJsonObject("cart_rules");
        server.route(ShopServer.linkPath(CART_WISHLIST), (body, self) -> cartWishlist(body));
        server.route(ShopServer.linkPath("coupon-code-check-prntshoppings-test"), (body, self) -> couponCheck(body));
        server.route(ShopServer.linkPath("prntshopping-coupon-list_v8-test"), (body, self) -> couponList());
        server.route(ShopServer.linkPath("prntshopping-gift-voucher-test"), (body, self) -> giftVouchers(body));
        server.route(ShopServer.linkPath("share-cart-prntshopping_v8-test"), (body, self) -> shareCart(body));
        server.route(ShopServer.linkPath("prntshopping-checkout-test"), (body, self) -> checkout(body));
        server.route(ShopServer.linkPath("order-place-prntshopping-test"), (body, self) -> orderPlace(body));
        server.routeRaw(ShopServer.linkPath("paytm"), (exchange, bytes, self) -> paytm(bytes, self));
    }

    /** Adds a line to a user's cart (or raises the quantity of the same product with the same options); answers its cart_id. */
    public static String addLine(ShopServer server, String usersId, String productId, String qty, String extraParams) {
        synchronized (server) {
            return server.cart.add(usersId, productId, qty, extraParams);
        }
    }

    /** The user's cart lines, as the cart call answers them. */
    public List<JsonObject> lines(String usersId) {
        synchronized (server) {
            List<JsonObject> copy = new ArrayList<>();
            server.carts.getOrDefault(usersId, new ArrayList<>()).forEach(line -> copy.add(line.deepCopy()));
            return copy;
        }
    }

    /** The user's wishlist rows. */
    public List<JsonObject> wishlist(String usersId) {
        synchronized (server) {
            List<JsonObject> copy = new ArrayList<>();
            server.wishlists.getOrDefault(usersId, new ArrayList<>()).forEach(row -> copy.add(row.deepCopy()));
            return copy;
        }
    }

    /** The gift vouchers the user's cart holds. */
    public List<JsonObject> vouchers(String usersId) {
        synchronized (server) {
            List<JsonObject> copy = new ArrayList<>();
            cartVouchers.getOrDefault(usersId, new ArrayList<>()).forEach(voucher -> copy.add(voucher.deepCopy()));
            return copy;
        }
    }

    /** The user's orders, oldest first, as the server holds them. */
    public List<JsonObject> orders(String usersId) {
        synchronized (server) {
            List<JsonObject> copy = new ArrayList<>();
            server.orders.stream().filter(order -> order.get("users_id").getAsString().equals(usersId)).forEach(order -> copy.add(order.deepCopy()));
            return copy;
        }
    }

    /** The coupon code applied to the user's cart, or null. */
    public String appliedCoupon(String usersId) {
        synchronized (server) {
            return appliedCoupons.get(usersId);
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
        JsonObject product = server.product(productId);
        if (product == null) {
            throw new IllegalArgumentException("No such product: " + productId);
        }
        return product;
    }

    static int parse(String number) {
        try {
            return (int) Math.round(Double.parseDouble(number.trim()));
        } catch (RuntimeException e) {
            return 0;
        }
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
     * The cart as the app's CartResponse.Data reads it: the lines and their totals, wallet lines,
     * the offers that apply, the applied coupon as its rule now judges it, the gift vouchers, the
     * message and the COD limits. Prices are whole rupees as text.
     */
    private JsonObject cartData(String usersId, String cartId) {
        List<JsonObject> lines = server.carts.computeIfAbsent(usersId, k -> new ArrayList<>());
        JsonObject data = new JsonObject();
        JsonArray items = new JsonArray();
        int totalMrp = 0;
        int subtotal = 0;
        int productDelivery = 0;
        for (JsonObject line : lines) {
            items.add(line.deepCopy());
            int qty = parse(line.get("qty").getAsString());
            totalMrp += parse(line.get("mrp").getAsString()) * qty;
            subtotal += parse(line.get("sp").getAsString()) * qty;
            productDelivery = Math.max(productDelivery, parse(product(line.get("product_id").getAsString()).get("delivery_charge").getAsString()));
        }
        int freeAbove = parse(rules.get("free_delivery_above").getAsString());
        int delivery = subtotal >= freeAbove ? 0 : Math.max(parse(rules.get("delivery_charge").getAsString()), productDelivery);
        JsonArray offers = new JsonArray();
        if (!lines.isEmpty() && delivery == 0) {
            JsonObject offer = new JsonObject();
            offer.addProperty("offer_desc", "<b>Free delivery</b> on orders of \u20b9" + freeAbove + " or more.");
            offers.add(offer);
        }
        JsonObject coupon = null;
        int couponDiscount = 0;
        String code = appliedCoupons.get(usersId);
        if (code != null) {
            coupon = judgeCoupon(usersId, code);
            if (coupon.get("success").getAsBoolean() && !coupon.get("is_cashback").getAsBoolean()) {
                couponDiscount = parse(coupon.get("coupon_discount").getAsString());
            }
            coupon.remove("coupon_discount");
        }
        JsonArray vouchers = new JsonArray();
        int giftPrice = 0;
        for (JsonObject voucher : cartVouchers.getOrDefault(usersId, new ArrayList<>())) {
            JsonObject held = voucher.deepCopy();
            held.addProperty("is_purchase", "0");
            vouchers.add(held);
            giftPrice += parse(voucher.get("share_price").getAsString());
        }
        int beforeWallet = subtotal - couponDiscount + giftPrice + delivery;
        int wallet = lines.isEmpty() ? 0 : Math.max(0, Math.min(walletBalance(usersId), beforeWallet));
        JsonArray walletLines = new JsonArray();
        if (wallet > 0) {
            JsonObject used = new JsonObject();
            used.addProperty("id", "wallet");
            used.addProperty("amount", String.valueOf(wallet));
            used.addProperty("title", "Wallet balance");
            walletLines.add(used);
        }
        JsonObject totals = new JsonObject();
        totals.addProperty("total_mrp", String.valueOf(totalMrp));
        totals.addProperty("discount", String.valueOf(totalMrp - subtotal));
        totals.addProperty("coupon_discount", String.valueOf(couponDiscount));
        totals.addProperty("wallet", String.valueOf(wallet));
        totals.addProperty("gift_price", String.valueOf(giftPrice));
        totals.addProperty("delivery_charge", String.valueOf(delivery));
        totals.addProperty("total_price", String.valueOf(beforeWallet - wallet));
        data.add("product_item", items);
        data.add("total_details", totals);
        data.add("wallet", walletLines);
        data.add("offers", coupon != null && coupon.get("success").getAsBoolean() ? new JsonArray() : offers);
        if (coupon != null) {
            data.add("coupon", coupon);
        }
        data.add("gift_voucher", vouchers);
        JsonObject message = new JsonObject();
        message.addProperty("status", false);
        message.addProperty("message", "");
        data.add("message_details", message);
        data.add("cod_min", rules.get("cod_min"));
        data.add("cod_max", rules.get("cod_max"));
        if (cartId != null) {
            data.addProperty("cart_id", cartId);
        }
        return data;
    }

    private JsonObject seedCoupon(String code) {
        for (JsonElement element : server.coupons) {
            if (element.getAsJsonObject().get("code").getAsString().equalsIgnoreCase(code.trim())) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * A coupon code judged against the user's cart, in the shape the app's CartResponse.Coupon
     * reads, plus coupon_discount: the rupees it takes off. It applies when the cart holds items
     * of its category (or it is for all) worth at least its minimum, and, for a first-order
     * coupon, when the user has no order yet.
     */
    private JsonObject judgeCoupon(String usersId, String code) {
        JsonObject coupon = new JsonObject();
        JsonObject rule = seedCoupon(code);
        coupon.addProperty("coupon_code", rule == null ? code : rule.get("code").getAsString());
        coupon.addProperty("is_cashback", rule != null && rule.get("discount_type").getAsString().equals("cashback"));
        coupon.addProperty("cashback_amt", "0");
        coupon.addProperty("payment_method", rule != null && rule.has("payment_method") ? rule.get("payment_method").getAsInt() : 1);
        JsonObject paymsg = new JsonObject();
        paymsg.addProperty("msg2", "Cash on delivery is not available with coupon " + coupon.get("coupon_code").getAsString() + ".");
        paymsg.addProperty("msg3", "Only cash on delivery is available with coupon " + coupon.get("coupon_code").getAsString() + ".");
        coupon.add("paymsg", paymsg);
        coupon.addProperty("coupon_discount", "0");
        coupon.addProperty("message", rule == null ? "" : rule.get("name").getAsString());
        String error = "";
        if (rule == null) {
            error = "Coupon " + code + " is not valid.";
        } else {
            int eligible = 0;
            for (JsonObject line : server.carts.getOrDefault(usersId, new ArrayList<>())) {
                if (rule.get("cat_id").getAsString().equals("All") || rule.get("cat_id").getAsString().equals(line.get("cat_id").getAsString())) {
                    eligible += parse(line.get("sp").getAsString()) * parse(line.get("qty").getAsString());
                }
            }
            int minimum = parse(rule.get("min_amount").getAsString());
            if (eligible == 0) {
                error = "Coupon " + rule.get("code").getAsString() + " is not for the items in your cart.";
            } else if (eligible < minimum) {
                error = "Add items worth \u20b9" + (minimum - eligible) + " more to use coupon " + rule.get("code").getAsString() + ".";
            } else if (rule.has("first_order") && rule.get("first_order").getAsBoolean() && hasOrdered(usersId)) {
                error = "Coupon " + rule.get("code").getAsString() + " is only for your first order.";
            } else {
                String type = rule.get("discount_type").getAsString();
                int amount = parse(rule.get("discount").getAsString());
                int off = type.equals("flat") ? Math.min(amount, eligible) : eligible * amount / 100;
                coupon.addProperty(type.equals("cashback") ? "cashback_amt" : "coupon_discount", String.valueOf(off));
                if (type.equals("cashback")) {
                    coupon.addProperty("message", "\u20b9" + off + " will come back to your wallet with coupon " + rule.get("code").getAsString() + ".");
                }
            }
        }
        coupon.addProperty("success", error.isEmpty());
        coupon.addProperty("error_message", error);
        return coupon;
    }

    private boolean hasOrdered(String usersId) {
        for (JsonObject order : server.orders) {
            String payment = order.get("payment_status").getAsString();
            if (order.get("users_id").getAsString().equals(usersId) && (payment.equals("cod") || payment.equals("paid"))) {
                return true;
            }
        }
        return false;
    }

    /** Status 0 applies a coupon code to the user's cart (a refused one is answered and not kept); status 1 removes it. */
    private JsonObject couponCheck(JsonObject body) {
        String usersId = text(body, "users_id");
        String code = text(body, "coupon_code");
        if (server.carts.getOrDefault(usersId, new ArrayList<>()).isEmpty()) {
            return ShopServer.error("Your cart is empty.");
        }
        if (text(body, "status").equals("1")) {
            appliedCoupons.remove(usersId);
            return ShopServer.reply("Coupon removed.", cartData(usersId));
        }
        if (code.trim().isEmpty()) {
            return ShopServer.error("Please enter a coupon code.");
        }
        JsonObject coupon = judgeCoupon(usersId, code);
        if (coupon.get("success").getAsBoolean()) {
            appliedCoupons.put(usersId, coupon.get("coupon_code").getAsString());
            return ShopServer.reply("Coupon applied.", cartData(usersId));
        }
        JsonObject data = cartData(usersId);
        coupon.remove("coupon_discount");
        data.add("coupon", coupon);
        return ShopServer.reply(coupon.get("error_message").getAsString(), data);
    }

    /** Every coupon, in the shape the app's Coupon reads; the app judges which fit the cart. */
    private JsonObject couponList() {
        JsonArray list = new JsonArray();
        for (JsonElement element : server.coupons) {
            JsonObject rule = element.getAsJsonObject();
            JsonObject coupon = new JsonObject();
            coupon.add("id", rule.get("id"));
            coupon.add("coupon_code", rule.get("code"));
            coupon.add("title", rule.get("name"));
            coupon.addProperty("description", "On items worth \u20b9" + rule.get("min_amount").getAsString() + " or more"
                    + (rule.get("cat_id").getAsString().equals("All") ? "." : " of one category."));
            coupon.add("cat_id", rule.get("cat_id"));
            coupon.add("subcat_id", rule.get("subcat_id"));
            coupon.add("parent_id", rule.get("parent_id"));
            coupon.add("is_group", rule.get("is_group"));
            coupon.add("subcat_array", new JsonArray());
            coupon.add("parentid_array", new JsonArray());
            JsonArray cats = new JsonArray();
            cats.add(rule.get("cat_id"));
            coupon.add("cat_array", cats);
            list.add(coupon);
        }
        JsonObject data = new JsonObject();
        data.add("coupon_list", list);
        return ShopServer.reply("Coupon list", data);
    }

    private JsonObject seedVoucher(String id) {
        for (JsonElement element : server.seed.getAsJsonArray("gift_vouchers")) {
            if (element.getAsJsonObject().get("id").getAsString().equals(id)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static boolean holds(List<JsonObject> vouchers, String id) {
        return vouchers.stream().anyMatch(v -> v.get("id").getAsString().equals(id));
    }

    /** The gift vouchers the user's cart does not hold yet. */
    private JsonObject giftVouchers(JsonObject body) {
        List<JsonObject> held = cartVouchers.getOrDefault(text(body, "users_id"), new ArrayList<>());
        JsonArray list = new JsonArray();
        for (JsonElement element : server.seed.getAsJsonArray("gift_vouchers")) {
            if (!holds(held, element.getAsJsonObject().get("id").getAsString())) {
                JsonObject voucher = element.getAsJsonObject().deepCopy();
                voucher.addProperty("is_purchase", "0");
                list.add(voucher);
            }
        }
        JsonObject data = new JsonObject();
        data.add("gift_list", list);
        return ShopServer.reply("Gift vouchers", data);
    }

    /**
     * Adds a gift voucher to the cart or removes it (status 1). A voucher offered for a WhatsApp
     * share (its status 1) is added with status 0, sent after the share; another is added with its
     * own status.
     */
    private JsonObject shareCart(JsonObject body) {
        String usersId = text(body, "users_id");
        String status = text(body, "status");
        JsonObject voucher = seedVoucher(text(body, "gift_voucher_id"));
        List<JsonObject> held = cartVouchers.computeIfAbsent(usersId, k -> new ArrayList<>());
        if (voucher == null) {
            return ShopServer.error("No such gift voucher.");
        }
        String id = voucher.get("id").getAsString();
        if (status.equals("1")) {
            if (!held.removeIf(v -> v.get("id").getAsString().equals(id))) {
                return ShopServer.error("The gift voucher is not in your cart.");
            }
            return ShopServer.reply("Gift voucher removed from your cart.", cartData(usersId));
        }
        String needed = voucher.get("status").getAsString().equals("1") ? "0" : voucher.get("status").getAsString();
        if (!status.equals(needed)) {
            return ShopServer.error("This gift voucher can't be added that way.");
        }
        if (server.carts.getOrDefault(usersId, new ArrayList<>()).isEmpty()) {
            return ShopServer.error("Your cart is empty.");
        }
        if (!holds(held, id)) {
            held.add(voucher.deepCopy());
        }
        return ShopServer.reply("Congratulations! You get " + voucher.get("gift_titel").getAsString() + " for \u20b9"
                + voucher.get("share_price").getAsString() + " with this order.", cartData(usersId));
    }

    /** The COD charge of a category as the dashboard's category block gives it, or -1 where COD is not available. */
    int codCharge(String catId) {
        for (JsonElement block : server.dashboard) {
            if (block.getAsJsonObject().get("block_type").getAsString().equals("CLB")) {
                for (JsonElement element : block.getAsJsonObject().getAsJsonArray("item")) {
                    JsonObject item = element.getAsJsonObject();
                    if (item.get("category_id").getAsString().equals(catId) && item.get("is_cod_available").getAsBoolean()) {
                        return parse(item.get("cod_charge").getAsString());
                    }
                }
            }
        }
        return -1;
    }

    private JsonObject order(String ordersId) {
        for (JsonObject order : server.orders) {
            if (order.get("orders_id").getAsString().equals(ordersId)) {
                return order;
            }
        }
        return null;
    }

    /**
     * Makes the order for the user's cart, in the order-list row shape the app's OrderSummary
     * reads, plus users_id, payment_type, payment_status ("cod", "unpaid", "failed", "paid") and
     * cart_array. The amount to pay must be the cart's total as the server works it out, plus the
     * COD charge for cash on delivery, which needs every category to allow COD and the total
     * within the COD limits. A COD order empties the cart at once; a prepaid one when it is paid.
     */
    private JsonObject checkout(JsonObject body) {
        String usersId = text(body, "users_id");
        List<JsonObject> lines = server.carts.getOrDefault(usersId, new ArrayList<>());
        if (lines.isEmpty()) {
            return ShopServer.error("Your cart is empty.");
        }
        List<String> cartIds = new ArrayList<>();
        body.getAsJsonArray("cart_array").forEach(id -> cartIds.add(id.getAsString()));
        for (JsonObject line : lines) {
            if (!cartIds.contains(line.get("cart_id").getAsString())) {
                return ShopServer.error("Your cart has changed. Please check it again.");
            }
        }
        JsonObject address = body.getAsJsonObject("delivery_address");
        if (text(address, "pin").isEmpty() || text(address, "address1").isEmpty()) {
            return ShopServer.error("Please choose a delivery address.");
        }
        JsonObject cart = cartData(usersId);
        JsonObject totals = cart.getAsJsonObject("total_details");
        int total = parse(totals.get("total_price").getAsString());
        boolean cod = text(body, "cod_status").equals("1");
        int codPrice = 0;
        if (cod) {
            JsonObject coupon = cart.getAsJsonObject("coupon");
            if (coupon != null && coupon.get("success").getAsBoolean() && coupon.get("payment_method").getAsInt() == 2) {
                return ShopServer.error(coupon.getAsJsonObject("paymsg").get("msg2").getAsString());
            }
            for (JsonObject line : lines) {
                int charge = codCharge(line.get("cat_id").getAsString());
                if (charge < 0) {
                    return ShopServer.error("Cash on delivery is not available for " + line.get("name").getAsString() + ".");
                }
                codPrice = Math.max(codPrice, charge);
            }
            if (total < parse(rules.get("cod_min").getAsString()) || total > parse(rules.get("cod_max").getAsString())) {
                return ShopServer.error("Cash on delivery is available from \u20b9" + rules.get("cod_min").getAsString()
                        + " to \u20b9" + rules.get("cod_max").getAsString() + ".");
            }
        }
        if (parse(text(body, "purchase_amount")) != total + codPrice) {
            return ShopServer.error("The amount to pay is \u20b9" + (total + codPrice) + ". Please check your cart again.");
        }
        String now = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        JsonObject delivery = new JsonObject();
        for (String key : new String[]{"name", "house_no", "address1", "city", "pin", "state", "mobile"}) {
            delivery.addProperty(key, text(address, key));
        }
        JsonObject order = orderRow(newOrderId(), usersId, cart.getAsJsonArray("product_item"), totals, delivery, cod, codPrice, now);
        JsonArray gifts = new JsonArray();
        for (JsonElement voucher : cart.getAsJsonArray("gift_voucher")) {
            JsonObject bought = voucher.getAsJsonObject().deepCopy();
            bought.addProperty("is_purchase", "1");
            gifts.add(bought);
        }
        order.add("gift", gifts);
        order.add("coupons_json", cart.has("coupon") ? cart.get("coupon") : new JsonObject());
        order.add("offer_json", cart.get("offers"));
        cartIds.forEach(order.getAsJsonArray("cart_array")::add);
        if (cod) {
            emptyCart(order);
        }
        JsonObject data = new JsonObject();
        data.add("orders_id", order.get("orders_id"));
        data.addProperty("is_gift_added", gifts.size() > 0);
        return ShopServer.reply(cod ? "Your order is placed." : "Your order is made. Please pay for it.", data);
    }

    /** A new orders_id, for checkout and OrderHandlers.addOrder alike. */
    String newOrderId() {
        return String.valueOf(nextOrderId++);
    }

    /**
     * Adds to server.orders a pending order (status 0) of the lines with their totals, to the
     * delivery address, made at date and delivered by the lines' latest deliver_date; cash on
     * delivery with its charge, or prepaid and unpaid. No gifts, coupon, offers or cart ids yet.
     */
    JsonObject orderRow(String ordersId, String usersId, JsonArray items, JsonObject totals, JsonObject delivery, boolean cod, int codPrice, String date) {
        String deliverDate = "";
        for (JsonElement line : items) {
            String lineDate = line.getAsJsonObject().get("deliver_date").getAsString();
            deliverDate = lineDate.compareTo(deliverDate) > 0 ? lineDate : deliverDate;
        }
        JsonObject order = new JsonObject();
        order.addProperty("orders_id", ordersId);
        order.addProperty("users_id", usersId);
        order.addProperty("order_date", date);
        order.addProperty("update_date", date);
        order.addProperty("order_deliver_date", deliverDate);
        order.addProperty("order_status", "0");
        order.addProperty("cod", cod);
        order.addProperty("cod_price", String.valueOf(codPrice));
        order.addProperty("payment_id", "");
        order.addProperty("payment_type", cod ? "COD" : "");
        order.addProperty("payment_status", cod ? "cod" : "unpaid");
        order.addProperty("purchase_amount", String.valueOf(parse(totals.get("total_price").getAsString()) + codPrice));
        order.addProperty("order_cancel_reason", "");
        order.add("order_gift", new JsonArray());
        order.add("gift", new JsonArray());
        order.add("rating_json", new JsonArray());
        order.add("product_item", items);
        order.add("delivery_address", delivery);
        order.add("total_json", totals);
        order.add("coupons_json", new JsonObject());
        order.add("offer_json", new JsonArray());
        order.add("cart_array", new JsonArray());
        server.orders.add(order);
        return order;
    }

    /** The user's wallet balance: the credits of server.wallets less the debits. */
    private int walletBalance(String usersId) {
        int balance = 0;
        for (JsonObject entry : server.wallets.getOrDefault(usersId, new ArrayList<>())) {
            balance += (text(entry, "type").equals("debit") ? -1 : 1) * parse(text(entry, "amount"));
        }
        return balance;
    }

    /** Takes the order's lines, its coupon and its gift vouchers out of the user's cart, and the wallet amount it used out of the wallet. */
    private void emptyCart(JsonObject order) {
        String usersId = order.get("users_id").getAsString();
        String used = order.getAsJsonObject("total_json").get("wallet").getAsString();
        if (parse(used) > 0) {
            JsonObject entry = new JsonObject();
            entry.addProperty("amount", used);
            entry.addProperty("type", "debit");
            entry.addProperty("remark", "Used on order " + order.get("orders_id").getAsString());
            entry.addProperty("created_at", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
            server.wallets.computeIfAbsent(usersId, id -> new ArrayList<>()).add(entry);
        }
        List<String> cartIds = new ArrayList<>();
        order.getAsJsonArray("cart_array").forEach(id -> cartIds.add(id.getAsString()));
        server.carts.getOrDefault(usersId, new ArrayList<>()).removeIf(line -> cartIds.contains(line.get("cart_id").getAsString()));
        appliedCoupons.remove(usersId);
        cartVouchers.remove(usersId);
    }

    /**
     * Records a prepaid order's payment. Paid (payment_status true, with the gateway's payment id
     * unless the order costs nothing) places it and empties the cart; unpaid leaves it unpaid and
     * answers "Payment failed".
     */
    private JsonObject orderPlace(JsonObject body) {
        JsonObject order = order(text(body, "orders_id"));
        if (order == null) {
            return ShopServer.error("No such order.");
        }
        if (!order.get("payment_status").getAsString().equals("unpaid") && !order.get("payment_status").getAsString().equals("failed")) {
            return ShopServer.error("This order needs no payment.");
        }
        order.addProperty("payment_type", text(body, "payment_type"));
        boolean paid = body.has("payment_status") && body.get("payment_status").getAsBoolean();
        if (!paid) {
            order.addProperty("payment_status", "failed");
            return ShopServer.error("Payment failed");
        }
        if (text(body, "payment_id").isEmpty() && parse(order.get("purchase_amount").getAsString()) != 0) {
            order.addProperty("payment_status", "failed");
            return ShopServer.error("Payment failed");
        }
        order.addProperty("payment_status", "paid");
        order.addProperty("payment_id", text(body, "payment_id"));
        order.addProperty("update_date", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        emptyCart(order);
        JsonObject data = new JsonObject();
        data.add("orders_id", order.get("orders_id"));
        data.addProperty("is_gift_added", order.getAsJsonArray("gift").size() > 0);
        return ShopServer.reply("Your order is placed.", data);
    }

    /**
     * Paytm's order parameters for an unpaid order of the user (form fields orders_id, users_id,
     * amount, mode), with a checksum of them; refused when the order or the amount does not match.
     */
    private ShopServer.Answer paytm(byte[] bytes, String self) {
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(bytes, StandardCharsets.UTF_8).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        JsonObject order = order(form.getOrDefault("orders_id", ""));
        JsonObject answer;
        if (order == null || !order.get("users_id").getAsString().equals(form.getOrDefault("users_id", ""))) {
            answer = ShopServer.error("No such order.");
        } else if (!order.get("payment_status").getAsString().equals("unpaid") && !order.get("payment_status").getAsString().equals("failed")) {
            answer = ShopServer.error("This order needs no payment.");
        } else if (parse(form.getOrDefault("amount", "")) != parse(order.get("purchase_amount").getAsString())) {
            answer = ShopServer.error("The amount does not match the order.");
        } else {
            answer = new JsonObject();
            answer.addProperty("success", true);
            answer.addProperty("message", "Paytm parameters");
            answer.addProperty("MID", "SHOPSTANDIN0001");
            answer.add("ORDER_ID", order.get("orders_id"));
            answer.add("CUST_ID", order.get("users_id"));
            answer.addProperty("INDUSTRY_TYPE_ID", "Retail");
            answer.addProperty("CHANNEL_ID", "WAP");
            answer.add("TXN_AMOUNT", order.get("purchase_amount"));
            answer.addProperty("WEBSITE", "DEFAULT");
            answer.addProperty("CALLBACK_URL", self + "api/paytm?ORDER_ID=" + order.get("orders_id").getAsString());
            StringBuilder signed = new StringBuilder();
            for (String key : new String[]{"MID", "ORDER_ID", "CUST_ID", "INDUSTRY_TYPE_ID", "CHANNEL_ID", "TXN_AMOUNT", "WEBSITE", "CALLBACK_URL"}) {
                signed.append(answer.get(key).getAsString()).append('|');
            }
            try {
                // CHECKSUMHASH here is a bare SHA-256 hex of the pipe-joined fields with no
                // merchant key or salt, unlike Paytm's checksum, which is made with the merchant's
                // secret key, so Paytm itself would not verify this value.
                byte[] digest = MessageDigest.getInstance("SHA-256").digest(signed.toString().getBytes(StandardCharsets.UTF_8));
                StringBuilder hex = new StringBuilder();
                for (byte b : digest) {
                    hex.append(String.format("%02x", b));
                }
                answer.addProperty("CHECKSUMHASH", hex.toString());
            } catch (NoSuchAlgorithmException e) {
                throw new IllegalStateException(e);
            }
        }
        return new ShopServer.Answer(200, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
    }
}
