/*
 * Glide request options whose factories each create a fresh instance and apply one setting, so no
 * options object is shared between callers. Because BaseRequestOptions is self-typed, every
 * chained setter returns ImageOptions.
 */
package unnamed;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;

/**
 * Static factory methods to get preconfigured {@code ImageOptions}.
 */
public class ImageOptions extends BaseRequestOptions<ImageOptions> {

    public static ImageOptions forSource(Key url) {
        return (new ImageOptions()).signature(url);
    }

    public static ImageOptions forClass(Class<?> clazz) {
        return (new ImageOptions()).decode(clazz);
    }

    public static ImageOptions forKey(DiskCacheStrategy key) {
        return (new ImageOptions()).diskCacheStrategy(key);
    }
}
