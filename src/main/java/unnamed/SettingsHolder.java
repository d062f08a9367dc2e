/*
 * Holds an AccessToken and a set of string keys behind getters.
 */
package unnamed;

import com.facebook.AccessToken;

import java.util.Set;

public class SettingsHolder
{
    public final AccessToken config;
    public final Set<String> keys;


    public SettingsHolder(AccessToken config, Set<String> keys, Set<String> caseSensitiveKeys)
    {
        this.config = config;
        // The set is stored by reference, so later changes by the caller show through getKeys.
        this.keys = keys;
    }

    public AccessToken getConfig()
    {
        return config;
    }

    public Set<String> getKeys()
    {
        return keys;
    }
}
