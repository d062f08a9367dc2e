/*
 * A lite message holding one ConfigData field plus unknown fields. A shared default instance is
 * registered with LiteMessage when the class loads. Builders, new instances and parsing all go
 * through dynamicMethod and the LiteMessage helpers.
 */
package unnamed;

public final class ConfigMessage extends
        LiteMessage<ConfigMessage, ConfigMessageBuilder> implements MessageOrBuilder {
    private static final ConfigMessage DEFAULT_INSTANCE;

    static {
        ConfigMessage defaultInstance = new ConfigMessage();
        DEFAULT_INSTANCE = defaultInstance;
        LiteMessage.registerDefaultInstance(ConfigMessage.class, defaultInstance);
    }

    private ConfigData config;
    /**
     * Starts as Item.EMPTY, so getUnknownFields returns null only if setUnknownFields was given
     * null.
     */
    private Item unknownFields = Item.EMPTY;

    public static ConfigMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ConfigMessageBuilder newBuilder() {
        return (ConfigMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setConfig(ConfigMessage instance, ConfigData config) {
        // getClass() throws NullPointerException for a null config, so a null value is never
        // stored.
        config.getClass();
        instance.config = config;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg1, Object arg2) {
        // The method code is shifted down by one before matching; for example code 4 gives m 3 and
        // returns a new empty message, and codes without a branch return null.
        int m = method - 1;
        if (m == 0) {
            return (byte) 1;
        } else if (m == 2) {
            Object[] objects = new Object[]{"", ""};
            return LiteMessage.newMessageInfo(DEFAULT_INSTANCE, "", objects);

        } else if (m == 3) {
            return new ConfigMessage();
        } else if (m == 4) {
            return new ConfigMessageBuilder(null);
        } else if (m == 5) {
            return DEFAULT_INSTANCE;
        }
        return null;
    }

    public static void setUnknownFields(ConfigMessage instance, Item value) {
        instance.unknownFields = value;
    }

    public final Item getUnknownFields() {
        return unknownFields;
    }

    public static ConfigMessage parseFrom(byte[] data, ExtensionRegistry extensionRegistry) {
        return LiteMessage.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
}
