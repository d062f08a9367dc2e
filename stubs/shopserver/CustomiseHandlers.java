/*
 * Part of the stand-in shop server (see ShopServer): the customise handlers: mockup, glass-cover, mug and name-case zips, custom order upload, tutorial video config and file.
 *
 * Zips under "mockups/" are built on request from plain placeholder images (one solid shape each):
 *   mockups/mobile-case.zip             f1.png (the case frame) and ms1.png (the mask of the printable area)
 *   mockups/glass/<Model>/<name>.zip    the same pair for a glass cover model named in the categories
 *   images/products/mockups/<path>/<model zip>   a phone model's mockup (a category's mockup_name), the pair above
 *   images/products/<sku>/<mocup_image> a 4D name case template (products of category 712 with a zip):
 *                                       4dNameCase.json (background and one text layer), bg.png and the
 *                                       layer's font, a copy of the font the stand-in ships
 *   images/products/<sku>/<mocup_image> a phone case's mockup (products of category 1 or 1166 with a zip), the pair above
 *   mockups/mug-custom.zip              data.json (mug categories and their folders), each folder's
 *                                       mug.json (themes "1" and "2") and the frame and layer images
 *   images/products/<sku>/<mocup_image> a mug's mockup (products of category 2 with a zip): the mug zip above,
 *                                       its data.json naming that product for its subcategory
 * The Vimeo stand-in answers vimeo/video/<id>/config in the player-config shape
 * (request.files.progressive[].url) naming vimeo/files/<id>.mp4, which it serves.
 * The custom order (multipart) keeps both uploaded files and adds a cart line (CartHandlers.addLine).
 * size-charts/<page> answers the size chart of the products whose selection view names that page.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class CustomiseHandlers {

    static final String CUSTOM_ORDER = "prntshopping-custom-order-place-test";
    private static final String JSON = "application/json; charset=utf-8";

    private final ShopServer server;
    /** The custom orders as posted: the text fields plus, per file field, its bytes. */
    private final List<CustomOrder> customOrders = new ArrayList<>();

    /** One custom order upload as the server keeps it. */
    public static final class CustomOrder {
        public final Map<String, String> fields = new LinkedHashMap<>();
        public final Map<String, byte[]> files = new LinkedHashMap<>();
        public String cartId;
    }

    CustomiseHandlers(ShopServer server) {
        this.server = server;
        server.routeRaw("mockups/", (exchange, body, self) -> mockupZip(exchange.getRequestURI().getPath()));
        server.routeRaw("vimeo/", (exchange, body, self) -> vimeo(exchange.getRequestURI().getPath(), self));
        server.routeRaw(ShopServer.linkPath(CUSTOM_ORDER), this::customOrder);
        server.routeRaw("images/products/mockups/", (exchange, body, self) -> modelMockup(exchange.getRequestURI().getPath()));
        for (JsonElement element : server.products) {
            JsonObject product = element.getAsJsonObject();
            String mockup = product.has("mocup_image") ? product.get("mocup_image").getAsString() : "";
            if (product.get("cat_id").getAsString().equals("712") && mockup.endsWith(".zip")) {
                server.routeRaw("images/products/" + product.get("sku").getAsString() + "/" + mockup,
                        (exchange, body, self) -> zip(nameCaseTemplate()));
            } else if (product.get("cat_id").getAsString().matches("1|1166") && mockup.endsWith(".zip")) {
                server.routeRaw("images/products/" + product.get("sku").getAsString() + "/" + mockup,
                        (exchange, body, self) -> zip(caseImages(0xFF1E3A8A, 0xFFF59E0B)));
            } else if (product.get("cat_id").getAsString().equals("2") && mockup.endsWith(".zip")) {
                server.routeRaw("images/products/" + product.get("sku").getAsString() + "/" + mockup,
                        (exchange, body, self) -> zip(mugFiles(product)));
            }
        }
        server.routeRaw("size-charts/", (exchange, body, self) -> sizeChart(exchange.getRequestURI().getPath()));
    }

    /** The custom orders kept, oldest first. */
    public synchronized List<CustomOrder> customOrders() {
        return new ArrayList<>(customOrders);
    }

    // ---- zips -------------------------------------------------------------------------------

    private ShopServer.Answer mockupZip(String path) throws IOException {
        String name = path.substring(path.indexOf("mockups/") + "mockups/".length());
        if (name.equals("mobile-case.zip")) {
            return zip(caseImages(0xFF1E3A8A, 0xFFF59E0B));
        }
        if (name.startsWith("glass/") && name.endsWith(".zip")) {
            String[] parts = name.split("/");
            if (parts.length == 3 && isModel(parts[1])) {
                return zip(caseImages(0xFF0F766E, 0xFF38BDF8));
            }
            return notFound("No glass cover for the model " + (parts.length > 1 ? parts[1] : ""));
        }
        if (name.equals("mug-custom.zip")) {
            return zip(mugFiles(null));
        }
        return notFound("No such mockup: " + name);
    }

    /** The mockup of the phone model whose category names this zip as its mockup_name. */
    private ShopServer.Answer modelMockup(String path) throws IOException {
        String name = path.substring(path.lastIndexOf('/') + 1);
        for (JsonElement element : server.seed.getAsJsonArray("categories")) {
            JsonElement mockup = element.getAsJsonObject().get("mockup_name");
            if (mockup != null && !name.isEmpty() && mockup.getAsString().equals(name)) {
                return zip(caseImages(0xFF1E3A8A, 0xFFF59E0B));
            }
        }
        return notFound("No phone model mockup " + name);
    }

    static final String NAME_CASE_FONT = "Arvo-Regular.ttf";

    /** The 4D name case template: a background and one centred text layer in the stand-in's font. */
    private static Map<String, byte[]> nameCaseTemplate() throws IOException {
        JsonObject layer = new JsonObject();
        String[][] values = {{"LayerName", "name"}, {"Type", "Text"}, {"FontName", NAME_CASE_FONT}, {"DefaultText", "Your Name"},
                {"X", "10"}, {"Y", "40"}, {"H", "20"}, {"W", "80"}, {"StrokeColor", "#FFFFFF"}, {"StrokeSize", "2"},
                {"TextSize", "20"}, {"TextColor", "#1E3A8A"}, {"TextRotation", "0"}, {"ShadowColor", "#000000"},
                {"ShadowRadius", "2"}, {"ShadowDx", "1"}, {"ShadowDy", "1"}, {"justify", "center"}};
        for (String[] value : values) {
            layer.addProperty(value[0], value[1]);
        }
        JsonArray masks = new JsonArray();
        masks.add(layer);
        JsonObject config = new JsonObject();
        config.addProperty("Bg", "bg.png");
        config.add("Masks", masks);
        Map<String, byte[]> files = new LinkedHashMap<>();
        files.put("4dNameCase.json", config.toString().getBytes(StandardCharsets.UTF_8));
        files.put("bg.png", png(120, 240, (x, y) -> 0xFFFDE68A));
        files.put(NAME_CASE_FONT, java.nio.file.Files.readAllBytes(ShopServer.CATALOGUE.resolveSibling(NAME_CASE_FONT)));
        return files;
    }

    /** True when a category of the seed (a phone model) has this name once spaces and brackets are dropped, as the app sends it. */
    private boolean isModel(String model) {
        for (JsonElement element : server.seed.getAsJsonArray("categories")) {
            JsonElement name = element.getAsJsonObject().get("name");
            if (name != null && name.getAsString().replace(" ", "").replace("(", "").replace(")", "").equals(model)) {
                return true;
            }
        }
        return false;
    }

    /** f1.png, the case frame: a ring of the frame colour; ms1.png, the mask: a solid rectangle where the photo shows. */
    private static Map<String, byte[]> caseImages(int frameColour, int maskColour) throws IOException {
        Map<String, byte[]> files = new LinkedHashMap<>();
        files.put("f1.png", png(120, 240, (x, y) -> x < 8 || y < 8 || x >= 112 || y >= 232 ? frameColour : 0));
        files.put("ms1.png", png(120, 240, (x, y) -> x >= 8 && y >= 8 && x < 112 && y < 232 ? maskColour : 0));
        return files;
    }

    /**
     * The mug folder: one category with the mugs the seed's mug_folders name (each a product of the
     * seed by its subcategory, or the given product for its own), each with theme "1" (one photo in the middle) and theme "2" (two photos, left and right).
     */
    private Map<String, byte[]> mugFiles(JsonObject product) throws IOException {
        Map<String, byte[]> files = new LinkedHashMap<>();
        JsonArray mugs = new JsonArray();
        for (JsonElement entry : server.seed.getAsJsonArray("mug_folders")) {
            String[] folder = {entry.getAsJsonObject().get("name").getAsString(), entry.getAsJsonObject().get("subcat_id").getAsString()};
            JsonObject mug = new JsonObject();
            mug.addProperty("name", folder[0]);
            mug.addProperty("image", folder[0] + "/icon.png");
            mug.addProperty("subcatId", folder[1]);
            mug.addProperty("productId", product != null && product.get("subcat_id").getAsString().equals(folder[1])
                    ? product.get("id").getAsString() : productOf(folder[1]));
            mug.addProperty("folderName", folder[0]);
            mugs.add(mug);
            files.put(folder[0] + "/icon.png", png(48, 48, (x, y) -> 0xFF7C3AED));
            JsonArray themes = new JsonArray();
            themes.add(theme(folder[0], "1", layer("layer1.png", "30", "10", "40", "80", "Middle")));
            themes.add(theme(folder[0], "2", layer("left.png", "5", "10", "40", "80", "Left"),
                    layer("right.png", "5", "10", "40", "80", "Right")));
            JsonObject config = new JsonObject();
            config.add("themes", themes);
            files.put(folder[0] + "/mug.json", config.toString().getBytes(StandardCharsets.UTF_8));
            for (String theme : new String[]{"1", "2"}) {
                files.put(folder[0] + "/" + theme + "/frame.png", png(200, 100, (x, y) -> y < 6 || y >= 94 ? 0xFF374151 : 0));
            }
            byte[] layer = png(80, 80, (x, y) -> 0xFFDC2626);
            files.put(folder[0] + "/1/layer1.png", layer);
            files.put(folder[0] + "/2/left.png", layer);
            files.put(folder[0] + "/2/right.png", layer);
        }
        JsonObject category = new JsonObject();
        category.addProperty("name", "Mugs");
        category.addProperty("image", "category.png");
        category.add("carName", mugs);
        files.put("category.png", png(48, 48, (x, y) -> 0xFF059669));
        JsonArray details = new JsonArray();
        details.add(category);
        JsonObject data = new JsonObject();
        data.add("details", details);
        files.put("data.json", data.toString().getBytes(StandardCharsets.UTF_8));
        return files;
    }

    private String productOf(String subcatId) {
        for (JsonElement element : server.products) {
            if (element.getAsJsonObject().get("subcat_id").getAsString().equals(subcatId)) {
                return element.getAsJsonObject().get("id").getAsString();
            }
        }
        return "";
    }

    private static JsonObject theme(String folder, String name, JsonObject... layers) {
        JsonObject theme = new JsonObject();
        theme.addProperty("FolderName", folder);
        theme.addProperty("name", name);
        theme.addProperty("frame", "frame.png");
        JsonArray masks = new JsonArray();
        for (JsonObject layer : layers) {
            masks.add(layer);
        }
        theme.add("masks", masks);
        return theme;
    }

    private static JsonObject layer(String name, String x, String y, String w, String h, String type) {
        JsonObject layer = new JsonObject();
        layer.addProperty("layerName", name);
        layer.addProperty("x", x);
        layer.addProperty("y", y);
        layer.addProperty("w", w);
        layer.addProperty("h", h);
        layer.addProperty("MType", type);
        return layer;
    }

    private static ShopServer.Answer zip(Map<String, byte[]> files) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(bytes)) {
            for (Map.Entry<String, byte[]> file : files.entrySet()) {
                out.putNextEntry(new ZipEntry(file.getKey()));
                out.write(file.getValue());
                out.closeEntry();
            }
        }
        return new ShopServer.Answer(200, "application/zip", bytes.toByteArray());
    }

    /** The colour (ARGB) of each pixel. */
    interface Shape {
        int colour(int x, int y);
    }

    /** An RGBA PNG of the given size, each pixel coloured by the shape. */
    static byte[] png(int width, int height, Shape shape) throws IOException {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < height; y++) {
            raw.write(0);
            for (int x = 0; x < width; x++) {
                int argb = shape.colour(x, y);
                raw.write(argb >> 16 & 0xFF);
                raw.write(argb >> 8 & 0xFF);
                raw.write(argb & 0xFF);
                raw.write(argb >>> 24);
            }
        }
        ByteArrayOutputStream packed = new ByteArrayOutputStream();
        try (DeflaterOutputStream out = new DeflaterOutputStream(packed)) {
            raw.writeTo(out);
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        chunk(png, "IHDR", ByteBuffer.allocate(13).putInt(width).putInt(height).put((byte) 8).put((byte) 6)
                .put((byte) 0).put((byte) 0).put((byte) 0).array());
        chunk(png, "IDAT", packed.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream png, String type, byte[] data) throws IOException {
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        png.write(ByteBuffer.allocate(4).putInt(data.length).array());
        png.write(name);
        png.write(data);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        png.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    // ---- size charts ----------------------------------------------------------------------

    /** An HTML page with a table of the sizes of each product whose selection view names this page as its pdf_file. */
    private ShopServer.Answer sizeChart(String path) {
        String page = path.substring(path.indexOf("size-charts/"));
        StringBuilder rows = new StringBuilder();
        for (JsonElement element : server.products) {
            JsonObject product = element.getAsJsonObject();
            if (!product.has("selection_view")) {
                continue;
            }
            for (JsonElement view : product.getAsJsonArray("selection_view")) {
                JsonElement pdf = view.getAsJsonObject().get("pdf_file");
                if (pdf == null || !pdf.getAsString().equals(page)) {
                    continue;
                }
                for (JsonElement data : view.getAsJsonObject().getAsJsonArray("data")) {
                    for (JsonElement choice : data.getAsJsonObject().getAsJsonArray("selection_data")) {
                        rows.append("<tr><td>").append(product.get("name").getAsString()).append("</td><td>")
                                .append(choice.getAsJsonObject().get("name").getAsString()).append("</td></tr>");
                    }
                }
            }
        }
        if (rows.length() == 0) {
            return notFound("No size chart " + page);
        }
        String html = "<html><body><h3>Size chart</h3><table>" + rows + "</table></body></html>";
        return new ShopServer.Answer(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    // ---- the tutorial video ---------------------------------------------------------------

    /**
     * vimeo/video/&lt;id&gt;/config: the player config, whose progressive list names this server's
     * copy of the video; vimeo/files/&lt;id&gt;.mp4: that file. Ids are numbers, as Vimeo's are.
     */
    private ShopServer.Answer vimeo(String path, String self) {
        String rest = path.substring(path.indexOf("vimeo/") + "vimeo/".length());
        String[] parts = rest.split("/");
        if (parts.length == 3 && parts[0].equals("video") && parts[1].matches("\\d+") && parts[2].equals("config")) {
            JsonObject file = new JsonObject();
            file.addProperty("quality", "360p");
            file.addProperty("mime", "video/mp4");
            file.addProperty("url", self + "vimeo/files/" + parts[1] + ".mp4");
            JsonArray progressive = new JsonArray();
            progressive.add(file);
            JsonObject files = new JsonObject();
            files.add("progressive", progressive);
            JsonObject request = new JsonObject();
            request.add("files", files);
            JsonObject config = new JsonObject();
            config.add("request", request);
            return new ShopServer.Answer(200, JSON, config.toString().getBytes(StandardCharsets.UTF_8));
        }
        if (parts.length == 2 && parts[0].equals("files") && parts[1].matches("\\d+\\.mp4")) {
            return new ShopServer.Answer(200, "video/mp4", video());
        }
        return notFound("No such video: " + rest);
    }

    /** A placeholder MP4: the file-type box and an empty media-data box, no frames. */
    private static byte[] video() {
        ByteBuffer mp4 = ByteBuffer.allocate(32 + 8);
        mp4.putInt(32).put("ftyp".getBytes(StandardCharsets.US_ASCII)).put("isom".getBytes(StandardCharsets.US_ASCII)).putInt(0x200)
                .put("isomiso2mp41avc1".getBytes(StandardCharsets.US_ASCII));
        mp4.putInt(8).put("mdat".getBytes(StandardCharsets.US_ASCII));
        return mp4.array();
    }

    // ---- the custom order ------------------------------------------------------------------

    /**
     * The multipart custom order: users_id (a logged-in user), product_id (a product of the
     * catalogue), qty, size and the two files, custom_order_image (the work zip; empty when the
     * product needs none) and product_image (the preview, required). Both files are kept, a cart
     * line with the size as its options is added, and its cart_id is answered.
     */
    private ShopServer.Answer customOrder(HttpExchange exchange, byte[] body, String self) {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        CustomOrder order = new CustomOrder();
        if (type == null || !type.contains("boundary=")) {
            return json(ShopServer.error("Expected a multipart form"));
        }
        ShopServer.parseMultipart(type, body, order.fields, order.files);
        String usersId = order.fields.getOrDefault("users_id", "");
        String productId = order.fields.getOrDefault("product_id", "");
        if (!server.users.containsKey(usersId)) {
            return json(ShopServer.error("Please login to place the order"));
        }
        if (server.product(productId) == null) {
            return json(ShopServer.error("No such product: " + productId));
        }
        byte[] preview = order.files.get("product_image");
        if (preview == null || preview.length == 0) {
            return json(ShopServer.error("The product image is missing"));
        }
        order.cartId = CartHandlers.addLine(server, usersId, productId, order.fields.getOrDefault("qty", "1"),
                order.fields.getOrDefault("size", ""));
        customOrders.add(order);
        JsonObject data = new JsonObject();
        data.addProperty("cart_id", order.cartId);
        return json(ShopServer.reply("Custom product added to cart", data));
    }

    private static ShopServer.Answer json(JsonObject answer) {
        return new ShopServer.Answer(200, JSON, answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static ShopServer.Answer notFound(String message) {
        return new ShopServer.Answer(404, "text/plain", message.getBytes(StandardCharsets.UTF_8));
    }
}
