/*
 * Built from a preferences source; its constructor stores no state at all.
 */
package unnamed;

import java.util.HashMap;

public class MapHolder {

    public MapHolder(PrefsSource prefsSource) {
        new HashMap<>();
    }
}
