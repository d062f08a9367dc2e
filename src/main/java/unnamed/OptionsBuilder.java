/*
 * Name and description reach t73 only through the constructor, so new OptionsBuilder("a",
 * "b").withName("c") still holds "a".
 */
package unnamed;

/**
 * Each setter ignores its argument and returns this builder.
 */
public final class OptionsBuilder extends t73 {
    public OptionsBuilder(final String name, final String description) {
        super(name, description);
    }

    public final OptionsBuilder withName(final String name) {
        return this;
    }

    public final OptionsBuilder withDescription(final String description) {
        return this;
    }

    public final OptionsBuilder withOption(final o73 option) {
        return this;
    }
}
