/*
 * Builds a Config from a settable level, which starts at 0, and a fixed default cache policy.
 */
package unnamed;

public final class ConfigBuilder {
    public int level;
    public final CachePolicy strategy = CachePolicy.DEFAULT;

    public final Config build() {
        return new ConfigImpl(level, strategy);
    }

    public final ConfigBuilder setLevel(int level) {
        this.level = level;
        return this;
    }
}
