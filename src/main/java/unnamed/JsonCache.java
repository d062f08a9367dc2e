package unnamed;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * JsonCache
 */
public class JsonCache {
    /**
     * ConcurrentHashMap rejects null keys and values, so null in getJson or putJson throws
     * NullPointerException. Nothing here removes entries.
     */
    public static final ConcurrentHashMap<String, JSONObject> cache = new ConcurrentHashMap<>();

    /**
     * To Get the Json object.
     * @param key cache key
     * @return Json object
     */
    public static JSONObject getJson(String key) {
        return cache.get(key);
    }

    /**
     * To add Json object in cache.
     * @param key cache key
     * @param value object to store
     */
    public static void putJson(String key, JSONObject value) {
        cache.put(key, value);
    }
}
