package unnamed;

import java.util.Set;

public class SettingsHolder
{
    public final y30 config;
    public final Set<String> keys;


    /**
     * Keeps the passed references as given, with no copy. Later changes to the key set show
     * through getKeys.
     */
    public SettingsHolder(y30 config, Set<String> keys, Set<String> caseSensitiveKeys)
    {
        this.config = config;
        this.keys = keys;
    }

    public y30 getConfig()
    {
        return config;
    }

    public Set<String> getKeys()
    {
        return keys;
    }
}
