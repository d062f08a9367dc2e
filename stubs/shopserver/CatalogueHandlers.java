/*
 * Part of the stand-in shop server (see ShopServer): the catalogue handlers: product lists, keywords, product details, view counts, landing data, product images.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import static shopserver.ShopServer.text;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Products come from the seed's "products" (server.products), in the seed's order. A product names
 * its keyword ids under "keyword_ids" (the app never reads that key). The mug landing's banners
 * stand under the seed's "landing_banners", each with the category_id of its landing.
 *
 * product-list-new answers the products of cat_id (and of subcat_id when one is posted) in blocks
 * of BLOCK_SIZE, block_id 1 first; a block past the end answers "Data not founds".
 * prntshoppings-search-keywords answers, in one reply, those of them that carry keyword_id.
 * product-details-new answers one product (with the delivery_date its cart line gets) by product_id, or with an empty product_id the first
 * product of the posted cat_id and subcat_id; product-view-count-prntshoppings counts
 * each product's views; landing-product-list-shoppingsprnt answers a landing's banners, the
 * keywords of its subcategories and one product row a subcategory of category_array.
 */
public final class CatalogueHandlers {

    static final int BLOCK_SIZE = 8;
    static final String NOT_FOUND = "Data not founds";

    private final ShopServer server;
    private final Map<String, Integer> viewCounts = new HashMap<>();

    CatalogueHandlers(ShopServer server) {
        this.server = server;
        server.route(ShopServer.linkPath("product-list-new"), (body, self) -> productList(body));
        server.route(ShopServer.linkPath("prntshoppings-search-keywords"), (body, self) -> keywordSearch(body));
        server.route(ShopServer.linkPath("product-details-new"), (body, self) -> productDetails(body));
        server.route(ShopServer.linkPath("product-view-count-prntshoppings"), (body, self) -> viewCount(body));
        server.route(ShopServer.linkPath("landing-product-list-shoppingsprnt"), (body, self) -> landing(body));
    }

    /** How many times the app has counted a view of the product. */
    public int viewCount(String productId) {
        synchronized (server) {
            return viewCounts.getOrDefault(productId, 0);
        }
    }

    /** The products of a category, and of a subcategory unless subcatId is empty. */
    private List<JsonObject> productsOf(String catId, String subcatId) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : server.products) {
            JsonObject product = element.getAsJsonObject();
            if (product.get("cat_id").getAsString().equals(catId)
                    && (subcatId.isEmpty() || product.get("subcat_id").getAsString().equals(subcatId))) {
                found.add(product);
            }
        }
        return found;
    }

    private static JsonObject list(List<JsonObject> products) {
        JsonArray list = new JsonArray();
        products.forEach(product -> list.add(product.deepCopy()));
        JsonObject data = new JsonObject();
        data.add("product_list", list);
        return ShopServer.reply("Product list", data);
    }

    private JsonObject productList(JsonObject body) {
        List<JsonObject> all = productsOf(text(body, "cat_id"), text(body, "subcat_id"));
        int block = body.has("block_id") ? body.get("block_id").getAsInt() : 1;
        int from = (block - 1) * BLOCK_SIZE;
        if (block < 1 || from >= all.size()) {
            return ShopServer.error(NOT_FOUND);
        }
        return list(all.subList(from, Math.min(all.size(), from + BLOCK_SIZE)));
    }

    private JsonObject keywordSearch(JsonObject body) {
        String keywordId = text(body, "keyword_id");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject product : productsOf(text(body, "cat_id"), text(body, "subcat_id"))) {
            if (product.has("keyword_ids") && product.getAsJsonArray("keyword_ids").contains(new JsonPrimitive(keywordId))) {
                found.add(product);
            }
        }
        return found.isEmpty() ? ShopServer.error(NOT_FOUND) : list(found);
    }

    private JsonObject productDetails(JsonObject body) {
        JsonObject product = server.product(text(body, "product_id"));
        if (text(body, "product_id").isEmpty() && !text(body, "subcat_id").isEmpty()) {
            List<JsonObject> ofSubcategory = productsOf(text(body, "cat_id"), text(body, "subcat_id"));
            product = ofSubcategory.isEmpty() ? null : ofSubcategory.get(0);
        }
        if (product == null) {
            return ShopServer.error("Product not found");
        }
        JsonObject reply = ShopServer.reply("Product details", null);
        reply.add("data", product.deepCopy());
        reply.getAsJsonObject("data").addProperty("delivery_date", LocalDate.now().plusDays(CartHandlers.DELIVERY_DAYS).toString());
        return reply;
    }

    private JsonObject viewCount(JsonObject body) {
        String productId = text(body, "product_id");
        if (server.product(productId) == null) {
            return ShopServer.error("Product not found");
        }
        viewCounts.merge(productId, 1, Integer::sum);
        JsonObject data = new JsonObject();
        data.addProperty("product_id", productId);
        data.addProperty("view_count", viewCounts.get(productId));
        return ShopServer.reply("View counted", data);
    }

    private JsonObject landing(JsonObject body) {
        String categoryId = text(body, "category_id");
        JsonElement posted = body.get("category_array");
        JsonArray subcategories = posted == null ? new JsonArray()
                : posted.isJsonArray() ? posted.getAsJsonArray() : JsonParser.parseString(posted.getAsString()).getAsJsonArray();

        JsonArray allData = new JsonArray();
        Set<String> keywordIds = new LinkedHashSet<>();
        JsonArray keywords = new JsonArray();
        for (JsonElement subcategory : subcategories) {
            JsonArray row = new JsonArray();
            productsOf(categoryId, subcategory.getAsString()).forEach(product -> row.add(product.deepCopy()));
            allData.add(row);
            for (JsonElement element : server.seed.getAsJsonArray("categories")) {
                JsonObject category = element.getAsJsonObject();
                if (category.get("id").getAsString().equals(subcategory.getAsString())) {
                    for (JsonElement keyword : category.getAsJsonArray("keywords")) {
                        if (keywordIds.add(keyword.getAsJsonObject().get("id").getAsString())) {
                            keywords.add(keyword.deepCopy());
                        }
                    }
                }
            }
        }
        JsonArray banners = new JsonArray();
        if (server.seed.has("landing_banners")) {
            for (JsonElement banner : server.seed.getAsJsonArray("landing_banners")) {
                if (banner.getAsJsonObject().get("category_id").getAsString().equals(categoryId)) {
                    banners.add(banner.deepCopy());
                }
            }
        }
        JsonObject landing = new JsonObject();
        landing.add("all_data", allData);
        landing.add("banner_new", banners);
        landing.add("keywords", keywords);
        JsonObject data = new JsonObject();
        data.add("keychain_list", landing);
        return ShopServer.reply("Landing data", data);
    }
}
