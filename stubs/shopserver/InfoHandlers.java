/*
 * Part of the stand-in shop server (see ShopServer): the rating and info handlers: ratings (the multipart
 * upload, the review list), the QR wallet reward and the social pages the app's web view loads.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class InfoHandlers {

    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final ShopServer server;
    /** The reward of each QR code the shop printed (seed key "qr_codes": code and amount). */
    private final Map<String, String> qrRewards = new LinkedHashMap<>();
    /** The codes already claimed, with the users_id that claimed each. */
    private final Map<String, String> claimedCodes = new HashMap<>();
    /** Uploaded review images by the name the review list gives them (under images/ratings/). */
    private final Map<String, byte[]> ratingImages = new HashMap<>();

    InfoHandlers(ShopServer server) {
        this.server = server;
        for (JsonElement code : server.seed.getAsJsonArray("qr_codes")) {
            qrRewards.put(code.getAsJsonObject().get("code").getAsString(), code.getAsJsonObject().get("amount").getAsString());
        }
        server.routeRaw(ShopServer.linkPath("add-rating-prntshoppingrat"), this::addRating);
        server.route(ShopServer.linkPath("prntshoppingrat-review-rating-list"), this::reviewList);
        server.routeRaw("images/ratings/", this::ratingImage);
        server.route(ShopServer.linkPath("qr-scaner"), this::scan);
        server.routeRaw("social/", this::socialPage);
    }

    /** The ratings the server keeps, oldest first, each as stored (users_id, product_id, rating, title, comments, images...). */
    public List<JsonObject> ratings() {
        synchronized (server) {
            List<JsonObject> copies = new ArrayList<>();
            server.ratings.forEach(rating -> copies.add(rating.deepCopy()));
            return copies;
        }
    }

    /** The bytes of a stored review image, by the name the rating keeps, or null. */
    public byte[] ratingImage(String name) {
        synchronized (server) {
            return ratingImages.get(name);
        }
    }

    /** The wallet entries of a user, oldest first (copies). */
    public List<JsonObject> wallet(String usersId) {
        synchronized (server) {
            List<JsonObject> copies = new ArrayList<>();
            server.wallets.getOrDefault(usersId, new ArrayList<>()).forEach(entry -> copies.add(entry.deepCopy()));
            return copies;
        }
    }

    // ---- Ratings ----

    /**
     * add-rating-prntshoppingrat, multipart: users_id, product_id, rating (1 to 5), title, comments,
     * location, status ("1" new, "2" a change of the user's rating), cat_id, subcat_id, device_token,
     * and files rating_images[1..n]. A user keeps one rating per product: a later one replaces it.
     */
    private ShopServer.Answer addRating(HttpExchange exchange, byte[] body, String self) {
        Map<String, String> fields = new LinkedHashMap<>();
        Map<String, byte[]> files = new LinkedHashMap<>();
        ShopServer.parseMultipart(exchange.getRequestHeaders().getFirst("Content-Type"), body, fields, files);
        String usersId = fields.getOrDefault("users_id", "");
        String productId = fields.getOrDefault("product_id", "");
        int stars;
        try {
            stars = Integer.parseInt(fields.getOrDefault("rating", "0"));
        } catch (NumberFormatException e) {
            stars = 0;
        }
        JsonObject answer;
        if (!server.users.containsKey(usersId)) {
            answer = ShopServer.error("Please login to rate the product");
        } else if (server.product(productId) == null) {
            answer = ShopServer.error("No such product");
        } else if (stars < 1 || stars > 5) {
            answer = ShopServer.error("Please rate the product from 1 to 5 stars");
        } else if (fields.getOrDefault("title", "").isEmpty() || fields.getOrDefault("comments", "").isEmpty()) {
            answer = ShopServer.error("Title and comment are required");
        } else {
            server.ratings.removeIf(old -> old.get("users_id").getAsString().equals(usersId)
                    && old.get("product_id").getAsString().equals(productId));
            JsonObject rating = new JsonObject();
            String id = String.valueOf(server.ratings.size() + 1) + "_" + usersId + "_" + productId;
            rating.addProperty("users_id", usersId);
            rating.addProperty("product_id", productId);
            rating.addProperty("cat_id", fields.getOrDefault("cat_id", ""));
            rating.addProperty("subcat_id", fields.getOrDefault("subcat_id", ""));
            rating.addProperty("rating", String.valueOf(stars));
            rating.addProperty("title", fields.get("title"));
            rating.addProperty("comments", fields.get("comments"));
            rating.addProperty("location", fields.getOrDefault("location", ""));
            JsonObject user = server.users.get(usersId);
            rating.addProperty("user_name", user.has("full_name") && !user.get("full_name").isJsonNull()
                    && !user.get("full_name").getAsString().isEmpty() ? user.get("full_name").getAsString() : "Customer");
            rating.addProperty("created", LocalDateTime.now().format(DATE));
            JsonArray images = new JsonArray();
            for (Map.Entry<String, byte[]> file : files.entrySet()) {
                if (file.getKey().startsWith("rating_images[")) {
                    String name = "rating_" + id + "_" + (images.size() + 1) + ".jpg";
                    ratingImages.put(name, file.getValue());
                    images.add(name);
                }
            }
            rating.add("images", images);
            server.ratings.add(rating);
            answer = ShopServer.reply("Thank you for rating the product", rating.deepCopy());
        }
        return new ShopServer.Answer(200, "application/json; charset=utf-8",
                answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    /**
     * prntshoppingrat-review-rating-list: product_id → the product's ratings summed up (count,
     * reviews, average, count per number of stars) and each review, newest first, with its first image.
     */
    private JsonObject reviewList(JsonObject body, String self) {
        String productId = body.has("product_id") ? body.get("product_id").getAsString() : "";
        int[] perStars = new int[6];
        int total = 0;
        int comments = 0;
        JsonArray reviews = new JsonArray();
        for (JsonObject rating : server.ratings) {
            if (!rating.get("product_id").getAsString().equals(productId)) {
                continue;
            }
            int stars = rating.get("rating").getAsInt();
            perStars[stars]++;
            total++;
            if (!rating.get("comments").getAsString().isEmpty()) {
                comments++;
            }
            JsonObject review = new JsonObject();
            JsonArray images = rating.getAsJsonArray("images");
            review.addProperty("image", images.size() == 0 ? "" : images.get(0).getAsString());
            review.addProperty("star_no", rating.get("rating").getAsString());
            review.addProperty("title", rating.get("title").getAsString());
            review.addProperty("comment", rating.get("comments").getAsString());
            review.addProperty("user_name", rating.get("user_name").getAsString());
            review.addProperty("created", rating.get("created").getAsString());
            review.addProperty("like", "0");
            review.addProperty("dislike", "0");
            review.addProperty("like_flag", "0");
            reviews.add(review);
        }
        JsonArray newestFirst = new JsonArray();
        for (int i = reviews.size() - 1; i >= 0; i--) {
            newestFirst.add(reviews.get(i));
        }
        int sum = 0;
        for (int stars = 1; stars <= 5; stars++) {
            sum += stars * perStars[stars];
        }
        JsonObject numRating = new JsonObject();
        numRating.addProperty("five_star", String.valueOf(perStars[5]));
        numRating.addProperty("four_star", String.valueOf(perStars[4]));
        numRating.addProperty("three_star", String.valueOf(perStars[3]));
        numRating.addProperty("second_star", String.valueOf(perStars[2]));
        numRating.addProperty("first_star", String.valueOf(perStars[1]));
        JsonObject data = new JsonObject();
        data.addProperty("total_rating", String.valueOf(total));
        data.addProperty("total_comments", String.valueOf(comments));
        data.addProperty("rating", total == 0 ? "0" : String.format(java.util.Locale.ROOT, "%.1f", (double) sum / total));
        data.add("num_rating", numRating);
        data.add("rating_json", newestFirst);
        return ShopServer.reply("Ratings", data);
    }

    private ShopServer.Answer ratingImage(HttpExchange exchange, byte[] body, String self) {
        String name = exchange.getRequestURI().getPath().replaceFirst("^/*images/ratings/", "");
        byte[] image = ratingImages.get(name);
        return image == null ? new ShopServer.Answer(404, "text/plain", "No such image".getBytes(StandardCharsets.UTF_8))
                : new ShopServer.Answer(200, "image/jpeg", image);
    }

    // ---- QR wallet reward ----

    /**
     * qr-scaner: users_id, scan_result. A code the shop printed credits its amount to the user's
     * wallet once; the message is HTML. An unknown user, an unknown code or a used one is refused.
     */
    private JsonObject scan(JsonObject body, String self) {
        String usersId = ShopServer.text(body, "users_id");
        String code = ShopServer.text(body, "scan_result").trim();
        if (!server.users.containsKey(usersId)) {
            return ShopServer.error("Please <b>login</b> to claim the reward of this code.");
        }
        String amount = qrRewards.get(code);
        if (amount == null) {
            return ShopServer.error("<b>Invalid code</b><br>This code is not one of ours.");
        }
        if (claimedCodes.containsKey(code)) {
            return ShopServer.error("<b>Already used</b><br>The reward of this code has been claimed.");
        }
        claimedCodes.put(code, usersId);
        JsonObject entry = new JsonObject();
        entry.addProperty("amount", amount);
        entry.addProperty("type", "credit");
        entry.addProperty("remark", "QR code reward");
        entry.addProperty("created_at", LocalDateTime.now().format(DATE));
        server.wallets.computeIfAbsent(usersId, id -> new ArrayList<>()).add(entry);
        return ShopServer.reply("<b>Congratulations!</b><br>Rs. " + amount + " has been added to your wallet.", entry.deepCopy());
    }

    // ---- Pages ----

    /** social/<page> (the config's fb_page and insta_page): a plain page naming the shop's social page. */
    private ShopServer.Answer socialPage(HttpExchange exchange, byte[] body, String self) {
        String page = exchange.getRequestURI().getPath().replaceFirst("^/*social/", "");
        if (!page.equals("facebook") && !page.equals("instagram")) {
            return new ShopServer.Answer(404, "text/plain", "No such page".getBytes(StandardCharsets.UTF_8));
        }
        String html = "<html><head><title>Shop on " + page + "</title></head><body><h1>Shop on " + page
                + "</h1><p><a href=\"" + self + "social/" + (page.equals("facebook") ? "instagram" : "facebook")
                + "\">Our other page</a></p></body></html>";
        return new ShopServer.Answer(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }
}
