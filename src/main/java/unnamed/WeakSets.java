package unnamed;

import java.util.Collections;
import java.util.WeakHashMap;

public class WeakSets {

    static {
        // The set is created and dropped at once and is never stored.
        Collections.newSetFromMap(new WeakHashMap<>());
    }

    /**
     * Does nothing; calling it only makes sure the class is initialized.
     */
    public static void warmUp() {
    }

}
