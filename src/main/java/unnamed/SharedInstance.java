/*
 * Lazily created shared instance; getInstance is synchronized, so concurrent first calls through
 * it get one object.
 */
package unnamed;

import java.util.HashMap;

public class SharedInstance
{
    public static SharedInstance instance;

    public SharedInstance()
    {
        new HashMap<>();
    }

    public static synchronized SharedInstance getInstance()
    {
        if (instance == null)
            instance = new SharedInstance();
        return instance;
    }

}
