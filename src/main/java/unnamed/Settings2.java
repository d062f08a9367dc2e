/*
 * Message holding an int value in zze and a nested SettingsEntry in zzf, following the
 * ProtoMessage pattern. One default instance is created and registered when the class loads, and
 * both newBuilder and parseFrom start from it. The static setters write fields directly.
 * dynamicMethod answers the base class's numbered requests for message info, new instances,
 * builders and the default instance.
 */
package unnamed;

public final class Settings2 extends ProtoMessage<Settings2, Settings2Builder> implements MessageOrBuilder {
    private static final Settings2 DEFAULT_INSTANCE;
    private int zze;
    private SettingsEntry zzf;

    static {
        Settings2 settings2 = new Settings2();
        DEFAULT_INSTANCE = settings2;
        ProtoMessage.registerDefaultInstance(Settings2.class, settings2);
    }

    public static Settings2Builder newBuilder() {
        return (Settings2Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Settings2 parseFrom(ByteData data, ExtensionRegistry registry) {
        return ProtoMessage.parseFrom(DEFAULT_INSTANCE, data, registry);
    }

    public static void setEntry(Settings2 settings, SettingsEntry entry) {
        // getClass() throws a NullPointerException for a null entry before anything is stored.
        entry.getClass();
        settings.zzf = entry;
    }

    public final SettingsEntry getEntry() {
        SettingsEntry entry = this.zzf;
        // An unset entry reads as SettingsEntry's default instance, so this never returns null.
        return entry == null ? SettingsEntry.getDefaultInstance() : entry;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // The code is shifted down by one. Code 1 answers byte 1, 3 the message info, 4 a new
        // empty message, 5 a new builder and 6 the default instance. Any other code, including 2,
        // yields null.
        int index = method - 1;
        if (index != 0) {
            if (index == 2) {
                Object[] fields = {"", ""};
                return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, "", fields);
            }
            if (index == 3) {
                return new Settings2();
            }
            if (index == 4) {
                return new Settings2Builder(null);
            }
            if (index != 5) {
                return null;
            }
            return DEFAULT_INSTANCE;
        }
        return (byte) 1;
    }

    public static Settings2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setValue(Settings2 settings, int value) {
        settings.zze = value;
    }

    public final int getValue() {
        return zze;
    }
}
