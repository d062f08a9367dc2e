package unnamed;

/**
 * Static factory methods to get preconfigured {@code ImageOptions}.
 */
public class ImageOptions extends BaseBuilder<ImageOptions> {

    /**
     * Each factory starts from a new instance, so callers never share or change one another's
     * options.
     */
    public static ImageOptions forSource(Key url) {
        return (new ImageOptions()).setSource(url);
    }

    public static ImageOptions forClass(Class<?> clazz) {
        return (new ImageOptions()).setResourceClass(clazz);
    }

    public static ImageOptions forKey(CacheKey key) {
        return (new ImageOptions()).setCacheKey(key);
    }
}
