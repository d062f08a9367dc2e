/*
 * Stand-in of the shop's backend server. The real server can't be had, so this small server
 * answers the app's calls on this machine: the JDK's HttpServer plus Gson, its state in memory,
 * seeded from stubs/shopserver/catalogue.json (read relative to the working directory, the project
 * root). Every answer is worked out from what the app posts and from that state.
 * It answers the config call and the category list itself; each area's handlers stand in a file
 * of their own beside it (StartHandlers, AccountHandlers, CatalogueHandlers, CartHandlers,
 * OrderHandlers, CustomiseHandlers, InfoHandlers), each registering its routes on this server.
 */
package shopserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ShopServer {

    public static final int DEFAULT_PORT = 18080;
    public static final Path CATALOGUE = Paths.get("stubs", "shopserver", "catalogue.json");

    /** The config paths that SplashActivity and SplashFragment post to, relative to the base URL. */
    public static final String CONFIG_PATH = "api/v1_0/config-data-newv5-printwiz";
    public static final String CONFIG_PATH_FRAGMENT = "api/v1_14/config-data-newv5";

    /**
     * Link names the app stores as domain + links (SplashActivity.saveConfigData), plus
     * offer-list-test, which it reads by name. Each is served at "api/" + name.
     */
    static final String[] ENDPOINT_LINKS = {
            "search-prntshoppings", "prntshoppings-search-keywords", "fcm-token-update-prntshoppings",
            "login-new-data_v8-test", "prnt-check-users-new", "otp-send-resend-new-prnt",
            "user-unregister-token-shoppingsprnt", "product-list-new", "product-details-new",
            "landing-product-list-shoppingsprnt", "cart-wishlist-new_v8-test", "shoppingsprnt-qty-add_v8",
            "add-rating-prntshoppingrat", "prntshoppingrat-review-rating-list", "rating-like-dislike-prntshoppingrat",
            "address-shoppingprnt", "prntshopping-address-list", "address-status-shoppingprnt",
            "prntshopping-address-delete", "prntshopping-custom-order-place-test", "order-list-shoppingprnt",
            "order-cancel-prntshopping", "prntshopping-checkout-test", "order-place-prntshopping-test",
            "coming-soon-banner-prntshopping", "prntshopping-gift-voucher-test", "share-cart-prntshopping_v8-test",
            "prntshopping-config-data", "wallet-history-prntshopping-test", "coupon-code-check-prntshoppings-test",
            "prntshopping-coupon-list_v8-test", "prntshoppings-update-profile", "product-view-count-prntshoppings",
            "category-list-shoppingsprnt", "qr-scaner", "api-log-test", "invoice", "paytm", "dashboard-log-click",
            "shoppingsprnt-notification-master", "privacyPolicy", "termsAndConditions",
            "refundAndCancellationPolicy", "offer-list-test"};

    /** One route: the answer to a posted JSON body; self is this server's address as the caller reached it. */
    public interface Handler {
        JsonObject answer(JsonObject body, String self);
    }

    /** A route that answers the raw request: files, multipart uploads, outside hosts' stand-ins. */
    public interface RawHandler {
        Answer answer(HttpExchange exchange, byte[] body, String self) throws IOException;
    }

    /** A raw answer: status, content type and bytes. */
    public static final class Answer {
        final int status;
        final String type;
        final byte[] bytes;

        public Answer(int status, String type, byte[] bytes) {
            this.status = status;
            this.type = type;
            this.bytes = bytes;
        }
    }

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, RawHandler> rawRoutes = new HashMap<>();
    private final Map<String, Integer> requestCounts = new HashMap<>();
    private final Map<String, JsonObject> lastRequests = new HashMap<>();

    // The state, seeded from the catalogue file.
    private final JsonObject config;
    final JsonArray dashboard;
    private final Map<String, JsonObject> categories = new LinkedHashMap<>();
    private final int catVersion;
    /** Products with their sizes and the coupons, for the cart and order handlers of later issues. */
    final JsonArray products;
    final JsonArray coupons;
    /** The seed as read, for the areas' handlers to take their own parts from. */
    final JsonObject seed;

    // State shared by the areas' handlers, keyed by users_id; each handler file says what it writes.
    /** The users as the login call answers them (AccountHandlers). */
    final Map<String, JsonObject> users = new LinkedHashMap<>();
    /** Cart lines in the shape the cart call answers (CartHandlers; product details and custom orders add). */
    final Map<String, List<JsonObject>> carts = new HashMap<>();
    /** Wishlist rows (CartHandlers). */
    final Map<String, List<JsonObject>> wishlists = new HashMap<>();
    /** Orders in the shape the order list answers (CartHandlers make them, OrderHandlers list and change them). */
    final List<JsonObject> orders = new ArrayList<>();
    /** Wallet entries, oldest first (AccountHandlers answer them; QR rewards and orders add). */
    final Map<String, List<JsonObject>> wallets = new HashMap<>();
    /** Ratings as posted (InfoHandlers keep them and answer the review list). */
    final List<JsonObject> ratings = new ArrayList<>();

    /** Each area's handlers; tests read what the server holds through them. */
    public final StartHandlers start;
    public final AccountHandlers accounts;
    public final CatalogueHandlers catalogue;
    public final CartHandlers cart;
    public final OrderHandlers orderHandlers;
    public final CustomiseHandlers customise;
    public final InfoHandlers info;

    private int configVersion;
    private boolean maintenance;
    private String versionCode = "12.7";
    private String appLink = "";
    private boolean forceUpdate;
    private HttpServer server;

    public ShopServer() throws IOException {
        this(CATALOGUE);
    }

    public ShopServer(Path catalogue) throws IOException {
        try (Reader in = Files.newBufferedReader(catalogue, StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(in).getAsJsonObject();
        }
        config = seed.getAsJsonObject("config");
        dashboard = seed.getAsJsonArray("dashboard");
        catVersion = seed.get("cat_version").getAsInt();
        for (JsonElement category : seed.getAsJsonArray("categories")) {
            categories.put(category.getAsJsonObject().get("id").getAsString(), category.getAsJsonObject());
        }
        products = seed.getAsJsonArray("products");
        coupons = seed.getAsJsonArray("coupons");
        configVersion = config.get("config_version").getAsInt();

        route(CONFIG_PATH, this::configData);
        route(CONFIG_PATH_FRAGMENT, this::configData);
        route(linkPath("prntshopping-config-data"), this::configData);
        route(linkPath("category-list-shoppingsprnt"), this::categoryList);
        start = new StartHandlers(this);
        accounts = new AccountHandlers(this);
        this.catalogue = new CatalogueHandlers(this);
        cart = new CartHandlers(this);
        orderHandlers = new OrderHandlers(this);
        customise = new CustomiseHandlers(this);
        info = new InfoHandlers(this);
    }

    /** Path of a link name, relative to this server's address; the config call itself for its own link. */
    static String linkPath(String linkName) {
        return linkName.equals("prntshopping-config-data") ? CONFIG_PATH : "api/" + linkName;
    }

    /** Adds or replaces the handler of a path (relative, without the leading slash). */
    public synchronized void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    /** Adds a raw handler for every path that starts with prefix (relative, no leading slash); the longest prefix wins. */
    public synchronized void routeRaw(String prefix, RawHandler handler) {
        rawRoutes.put(prefix, handler);
    }

    private RawHandler rawRoute(String path) {
        String best = null;
        for (String prefix : rawRoutes.keySet()) {
            if (path.startsWith(prefix) && (best == null || prefix.length() > best.length())) {
                best = prefix;
            }
        }
        return best == null ? null : rawRoutes.get(best);
    }

    public synchronized void start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::exchange);
        server.start();
    }

    public void stop() {
        HttpServer running;
        synchronized (this) {
            running = server;
            server = null;
        }
        // Outside the lock: stopping waits for the request thread, which may be waiting for it.
        if (running != null) {
            running.stop(0);
        }
    }

    /** The port it listens on (the chosen one when started on port 0). */
    public synchronized int port() {
        return server.getAddress().getPort();
    }

    // Settings that tests flip. Each change is a new config version, as the real server's would be.

    public synchronized void setMaintenance(boolean maintenance) {
        this.maintenance = maintenance;
        configVersion++;
    }

    public synchronized void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
        configVersion++;
    }

    /** The link the update dialog opens in place of the store page ("" for the store). */
    public synchronized void setAppLink(String appLink) {
        this.appLink = appLink;
        configVersion++;
    }

    /** True makes the update dialog forced (forcefully_update "1"); false lets the user cancel it. */
    public synchronized void setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
        configVersion++;
    }

    /** How many requests came to a path (relative, with or without the leading slash). */
    public synchronized int requestCount(String path) {
        return requestCounts.getOrDefault(trim(path), 0);
    }

    /** The body last posted to a path, or null. */
    public synchronized JsonObject lastRequest(String path) {
        JsonObject body = lastRequests.get(trim(path));
        return body == null ? null : body.deepCopy();
    }

    private static String trim(String path) {
        return path.replaceFirst("^/+", "");
    }

    private void exchange(HttpExchange ex) throws IOException {
        String path = trim(ex.getRequestURI().getPath());
        String host = ex.getRequestHeaders().getFirst("Host");
        String self = "http://" + (host != null ? host : "localhost:" + ex.getLocalAddress().getPort()) + "/";
        byte[] raw = ex.getRequestBody().readAllBytes();
        RawHandler rawHandler;
        synchronized (this) {
            rawHandler = routes.containsKey(path) ? null : rawRoute(path);
            if (rawHandler != null) {
                requestCounts.merge(path, 1, Integer::sum);
            }
        }
        if (rawHandler != null) {
            Answer rawAnswer;
            try {
                synchronized (this) {
                    rawAnswer = rawHandler.answer(ex, raw, self);
                }
            } catch (RuntimeException e) {
                rawAnswer = new Answer(500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            }
            System.err.println("shopserver: " + ex.getRequestMethod() + " /" + path + " " + raw.length + "B -> " + rawAnswer.status);
            ex.getResponseHeaders().set("Content-Type", rawAnswer.type);
            ex.sendResponseHeaders(rawAnswer.status, rawAnswer.bytes.length == 0 ? -1 : rawAnswer.bytes.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(rawAnswer.bytes);
            }
            return;
        }
        String text = new String(raw, StandardCharsets.UTF_8);
        int status = 200;
        JsonObject answer;
        JsonObject body = null;
        try {
            body = text.isBlank() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
        } catch (RuntimeException e) {
            status = 400;
        }
        synchronized (this) {
            requestCounts.merge(path, 1, Integer::sum);
            lastRequests.put(path, body);
            Handler handler = routes.get(path);
            if (body == null) {
                answer = error("The body is not a JSON object");
            } else if (handler == null) {
                status = 404;
                answer = error("No such path: /" + path);
            } else {
                try {
                    answer = handler.answer(body, self);
                } catch (RuntimeException e) {
                    status = 500;
                    answer = error(String.valueOf(e));
                }
            }
        }
        System.err.println("shopserver: " + ex.getRequestMethod() + " /" + path + " " + text.length() + "B -> " + status);
        byte[] out = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    static JsonObject reply(String message, JsonObject data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("success", true);
        reply.addProperty("message", message);
        reply.add("data", data);
        return reply;
    }

    static JsonObject error(String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("success", false);
        reply.addProperty("message", message);
        return reply;
    }

    /** A body's value as text; "" where the key is missing or null. */
    static String text(JsonObject body, String key) {
        JsonElement value = body.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /** The seed product of an id, or null when there is none. */
    JsonObject product(String productId) {
        for (JsonElement element : products) {
            if (element.getAsJsonObject().get("id").getAsString().equals(productId)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * Splits a multipart/form-data body into its text fields and its file parts (parts with a
     * filename), each by its part name. Bytes are read as ISO-8859-1, one char a byte.
     */
    static void parseMultipart(String contentType, byte[] body, Map<String, String> fields, Map<String, byte[]> files) {
        if (contentType == null || !contentType.contains("boundary=")) {
            return;
        }
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "").trim();
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int at = text.indexOf(boundary);
        while (at >= 0) {
            int start = at + boundary.length();
            int next = text.indexOf(boundary, start);
            if (next < 0 || text.startsWith("--", start)) {
                break;
            }
            String part = text.substring(start, next);
            part = part.substring(part.startsWith("\r\n") ? 2 : 0, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd >= 0) {
                String head = part.substring(0, headEnd);
                String content = part.substring(headEnd + 4);
                String name = headerParam(head, "name");
                if (name != null) {
                    if (headerParam(head, "filename") != null) {
                        files.put(name, content.getBytes(StandardCharsets.ISO_8859_1));
                    } else {
                        fields.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                    }
                }
            }
            at = next;
        }
    }

    private static String headerParam(String head, String param) {
        String key = " " + param + "=\"";
        int from = head.indexOf(key);
        if (from < 0) {
            key = ";" + param + "=\"";
            from = head.indexOf(key);
        }
        return from < 0 ? null : head.substring(from + key.length(), head.indexOf('"', from + key.length()));
    }

    private static JsonObject entry(String linkName, String domain, String links) {
        JsonObject entry = new JsonObject();
        entry.addProperty("link_name", linkName);
        entry.addProperty("domain", domain);
        entry.addProperty("links", links);
        return entry;
    }

    /**
     * The config: this server's address as every link's domain, the app version and maintenance
     * settings, the catalogue's category version, the dashboard and the coupons by category.
     * The posted device_token and config_version_code are only recorded.
     */
    private JsonObject configData(JsonObject body, String self) {
        JsonObject data = new JsonObject();
        data.addProperty("config_version", configVersion);

        JsonArray baseUrl = new JsonArray();
        for (String link : ENDPOINT_LINKS) {
            baseUrl.add(entry(link, self, linkPath(link)));
        }
        // Plain values (paths under the image address, keys, contacts); "{server}" is this server.
        // A value named in value_domains carries that domain instead (the order gift count).
        JsonObject domains = config.has("value_domains") ? config.getAsJsonObject("value_domains") : new JsonObject();
        for (Map.Entry<String, JsonElement> value : config.getAsJsonObject("values").entrySet()) {
            String domain = domains.has(value.getKey()) ? domains.get(value.getKey()).getAsString() : self;
            baseUrl.add(entry(value.getKey(), domain, value.getValue().getAsString().replace("{server}", self)));
        }
        data.add("base_url", baseUrl);

        JsonObject appVersion = new JsonObject();
        appVersion.addProperty("version_code", versionCode);
        appVersion.addProperty("version_name", versionCode);
        appVersion.addProperty("ios_version_code", versionCode);
        appVersion.addProperty("title_message", config.get("update_message").getAsString());
        appVersion.addProperty("link", appLink);
        appVersion.addProperty("ios_app_link", "");
        appVersion.addProperty("forcefully_update", forceUpdate ? "1" : "0");
        data.add("app_version", appVersion);
        data.addProperty("is_maintenance", maintenance);

        // The catalogue as seeded is one version in which every category was created.
        JsonObject catJson = new JsonObject();
        catJson.addProperty("cat_version", String.valueOf(catVersion));
        JsonArray created = new JsonArray();
        categories.keySet().forEach(created::add);
        catJson.add("created_cat", created);
        catJson.add("updated_cat", new JsonArray());
        catJson.add("deleted_cat", new JsonArray());
        data.add("cat_json", catJson);

        data.add("dashboard_item", JsonParser.parseString(dashboard.toString().replace("{server}", self)));
        data.addProperty("dashboard_version", config.get("dashboard_version").getAsString());

        // A coupon of one category is named on that category's product pages.
        JsonObject extra = new JsonObject();
        extra.addProperty("is_odr_gift", false);
        extra.addProperty("gift_banner_url", "");
        JsonArray byCategory = new JsonArray();
        for (JsonElement element : coupons) {
            JsonObject coupon = element.getAsJsonObject();
            if (!coupon.get("cat_id").getAsString().equals("All")) {
                JsonObject named = new JsonObject();
                named.add("id", coupon.get("cat_id"));
                named.add("name", coupon.get("name"));
                named.add("code", coupon.get("code"));
                byCategory.add(named);
            }
        }
        extra.add("coupon", byCategory);
        extra.addProperty("coupon_view", byCategory.size() == 0 ? "0" : "1");
        data.add("extra_data_json", extra);

        data.add("custom_pic_config", config.get("custom_pic_config").deepCopy());
        data.add("dashboard_dialogue_offer", config.get("dashboard_dialogue_offer").deepCopy());
        data.add("scratch", config.get("scratch").deepCopy());
        data.add("is_suffle_dialogue", config.get("is_suffle_dialogue"));
        data.add("suffle_timer", config.get("suffle_timer"));
        return reply("Config data", data);
    }

    /**
     * The categories the app lacks. It posts {} (or no cat_version) when it holds none: all are
     * sent as category_list. Otherwise it posts the cat_json of the config, and the categories
     * named in its created_cat and updated_cat are sent; deleted ones it removes itself. The
     * cat_json may come as the body itself or under the key cat_json.
     */
    private JsonObject categoryList(JsonObject body, String self) {
        JsonElement posted = body.has("cat_json") ? body.get("cat_json") : body;
        JsonObject asked = posted.isJsonPrimitive() ? JsonParser.parseString(posted.getAsString()).getAsJsonObject()
                : posted.getAsJsonObject();
        JsonObject data = new JsonObject();
        JsonArray all = new JsonArray();
        if (!asked.has("cat_version")) {
            categories.values().forEach(category -> all.add(category.deepCopy()));
        }
        data.add("category_list", all);
        data.add("created_cat", named(asked, "created_cat"));
        data.add("updated_cat", named(asked, "updated_cat"));
        data.addProperty("cat_version", String.valueOf(catVersion));
        return reply("Category list", data);
    }

    private JsonArray named(JsonObject asked, String key) {
        JsonArray found = new JsonArray();
        if (asked.has(key)) {
            for (JsonElement id : asked.getAsJsonArray(key)) {
                JsonObject category = categories.get(id.getAsString());
                if (category != null) {
                    found.add(category.deepCopy());
                }
            }
        }
        return found;
    }

    /** Starts the server: java shopserver.ShopServer [port], from the project root. */
    public static void main(String[] args) throws IOException {
        ShopServer shop = new ShopServer();
        shop.start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        Runtime.getRuntime().addShutdownHook(new Thread(shop::stop));
        System.err.println("shopserver: stand-in shop server at http://localhost:" + shop.port() + "/");
    }
}
