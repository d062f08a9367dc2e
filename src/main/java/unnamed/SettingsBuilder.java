/*
 * Builder that edits a Settings message through Settings' static setters, starting from the
 * default Settings instance.
 */
package unnamed;

public final class SettingsBuilder extends MessageBuilder<Settings, SettingsBuilder> implements MessageOrBuilder {
    public SettingsBuilder() {
        super(Settings.getDefaultInstance());
    }

    public final SettingsBuilder setDescriptor(SettingsDescriptor descriptor) {
        // When isBuilt is set, copyOnWrite runs and the flag is cleared before the setter writes.
        // Later edits skip this step until isBuilt is set again.
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        Settings.setDescriptor((Settings) this.instance, descriptor);
        return this;
    }

    public final SettingsBuilder setVersion(int version) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        Settings.setVersion((Settings) this.instance, version);
        return this;
    }

    public SettingsBuilder(BuilderToken token) {
        super(Settings.getDefaultInstance());
    }
}
