/*
 * Part of the stand-in shop server (see ShopServer): the start and dashboard handlers (notification clicks, tile clicks, error log, push tokens, offers, coming-soon banners, font pack, dashboard images).
 * Images: every path under "images/" answers placeholder.png (a grey square with a blue disc); other
 * areas register longer prefixes where they need other art. Font packs: "fonts/<pack>.zip" answers a
 * zip of the fonts the seed's "font_packs" names for that pack, each a copy of Arvo-Regular.ttf (a
 * font the machine has, from Android's system fonts). Lottie animations: every path under "lottie/" answers
 * placeholder-lottie.json (one blue square layer).
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class StartHandlers {

    /** Offer products per page of the offer list. */
    static final int OFFER_PAGE_SIZE = 2;
    static final Path PLACEHOLDER = ShopServer.CATALOGUE.resolveSibling("placeholder.png");
    static final Path LOTTIE = ShopServer.CATALOGUE.resolveSibling("placeholder-lottie.json");
    static final Path FONT = ShopServer.CATALOGUE.resolveSibling("Arvo-Regular.ttf");

    private final ShopServer server;
    private final List<JsonObject> clicks = new ArrayList<>();
    private final List<JsonObject> errors = new ArrayList<>();
    private final List<JsonObject> notificationClicks = new ArrayList<>();
    /** Push tokens by device (ANDROID_ID); a device that unregistered keeps its token, unbound from any user. */
    private final Map<String, String> tokens = new LinkedHashMap<>();
    private final List<String> unregistered = new ArrayList<>();

    StartHandlers(ShopServer server) {
        this.server = server;
        server.routeRaw("images/", (exchange, body, self) -> new ShopServer.Answer(200, "image/png", Files.readAllBytes(PLACEHOLDER)));
        server.routeRaw("lottie/", (exchange, body, self) -> new ShopServer.Answer(200, "application/json", Files.readAllBytes(LOTTIE)));
        server.routeRaw("fonts/", (exchange, body, self) -> fontPack(exchange.getRequestURI().getPath()));
        server.route(ShopServer.linkPath("dashboard-log-click"), (body, self) -> keep(clicks, body, "Click logged"));
        server.route(ShopServer.linkPath("api-log-test"), (body, self) -> keep(errors, body, "Error logged"));
        server.route(ShopServer.linkPath("shoppingsprnt-notification-master"), (body, self) -> keep(notificationClicks, body, "Notification click logged"));
        server.route(ShopServer.linkPath("fcm-token-update-prntshoppings"), this::tokenUpdate);
        server.route(ShopServer.linkPath("user-unregister-token-shoppingsprnt"), this::tokenUnregister);
        server.route(ShopServer.linkPath("offer-list-test"), this::offerList);
        server.route("api/v1_15/offer-list", this::offerList);
        server.route(ShopServer.linkPath("coming-soon-banner-prntshopping"), this::comingSoonBanners);
    }

    private static JsonObject keep(List<JsonObject> log, JsonObject body, String message) {
        log.add(body.deepCopy());
        return ShopServer.reply(message, new JsonObject());
    }

    /** The dashboard tile clicks logged, oldest first. */
    public synchronized List<JsonObject> clicks() {
        return new ArrayList<>(clicks);
    }

    /** The errors the app logged, oldest first. */
    public synchronized List<JsonObject> errors() {
        return new ArrayList<>(errors);
    }

    /** The push notification taps logged, oldest first. */
    public synchronized List<JsonObject> notificationClicks() {
        return new ArrayList<>(notificationClicks);
    }

    /** The push token registered for a device, or null. */
    public synchronized String token(String deviceToken) {
        return tokens.get(deviceToken);
    }

    /** The devices that unregistered their token, oldest first. */
    public synchronized List<String> unregistered() {
        return new ArrayList<>(unregistered);
    }

    private JsonObject tokenUpdate(JsonObject body, String self) {
        if (!body.has("device_token") || !body.has("fcm_token") || body.get("fcm_token").getAsString().isEmpty()) {
            return ShopServer.error("device_token and fcm_token are required");
        }
        tokens.put(body.get("device_token").getAsString(), body.get("fcm_token").getAsString());
        return ShopServer.reply("Token updated", new JsonObject());
    }

    private JsonObject tokenUnregister(JsonObject body, String self) {
        if (!body.has("device_token")) {
            return ShopServer.error("device_token is required");
        }
        unregistered.add(body.get("device_token").getAsString());
        return ShopServer.reply("Token unregistered", new JsonObject());
    }

    /**
     * A page (1 first) of the products on offer now: those whose of_st_time has come and whose
     * of_ex_time has not passed. A page past the last answers an empty list, "Data not founds".
     */
    private JsonObject offerList(JsonObject body, String self) {
        int page = body.has("page") ? body.get("page").getAsInt() : 1;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        Date now = new Date();
        List<JsonObject> onOffer = new ArrayList<>();
        for (JsonElement element : server.products) {
            JsonObject product = element.getAsJsonObject();
            try {
                if (product.has("of_st_time") && product.has("of_ex_time")
                        && !format.parse(product.get("of_st_time").getAsString()).after(now)
                        && format.parse(product.get("of_ex_time").getAsString()).after(now)) {
                    onOffer.add(product);
                }
            } catch (ParseException e) {
                // A product with unreadable offer times is not on offer.
            }
        }
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * OFFER_PAGE_SIZE; i >= 0 && i < Math.min(onOffer.size(), page * OFFER_PAGE_SIZE); i++) {
            list.add(onOffer.get(i).deepCopy());
        }
        JsonObject data = new JsonObject();
        data.add("product_list", list);
        return ShopServer.reply(list.size() == 0 ? "Data not founds" : "Offer products", data);
    }

    /** The coming-soon banners of the seed. */
    private JsonObject comingSoonBanners(JsonObject body, String self) {
        JsonObject data = new JsonObject();
        data.add("coming_soon", server.seed.getAsJsonArray("coming_soon_banners").deepCopy());
        return ShopServer.reply("Coming soon banners", data);
    }

    /** The zip of a font pack the seed names (fonts/<pack>.zip): each font a copy of the machine's font under its given name. */
    private ShopServer.Answer fontPack(String path) throws IOException {
        String pack = path.substring(path.lastIndexOf('/') + 1);
        JsonObject packs = server.seed.getAsJsonObject("font_packs");
        if (!packs.has(pack)) {
            return new ShopServer.Answer(404, "text/plain", ("No such font pack: " + pack).getBytes(StandardCharsets.UTF_8));
        }
        byte[] font = Files.readAllBytes(FONT);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (JsonElement name : packs.getAsJsonArray(pack)) {
                zip.putNextEntry(new ZipEntry(name.getAsString()));
                zip.write(font);
                zip.closeEntry();
            }
        }
        return new ShopServer.Answer(200, "application/zip", bytes.toByteArray());
    }
}
