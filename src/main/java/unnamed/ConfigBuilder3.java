/*
 * Builder for ba2 that starts from ba2.G(); the constructor argument is unused.
 */
package unnamed;

public final class ConfigBuilder3 extends id2<ba2, ConfigBuilder3> implements re2 {
    public ConfigBuilder3(r92 ignored) {
        super(ba2.G());
    }

}
