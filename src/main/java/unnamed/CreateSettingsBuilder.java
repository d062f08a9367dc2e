/*
 * Builder for z82 that starts from z82.x(); the constructor argument is unused.
 */
package unnamed;

public final class CreateSettingsBuilder extends id2<z82, CreateSettingsBuilder> implements re2 {
    public CreateSettingsBuilder(p82 ignored) {
        super(z82.x());
    }

}
