/*
 * Overrides Gson's reflection accessor so that making a field, method or constructor accessible is
 * a direct setAccessible(true) call.
 */
package unnamed;

import java.lang.reflect.AccessibleObject;

public final class ReflectionAccessor extends com.google.gson.internal.reflect.ReflectionAccessor {
    /** Makes a previously inaccessible object accessible. */
    @Override
    public void makeAccessible(final AccessibleObject objectToMakeAccessible) {
        objectToMakeAccessible.setAccessible(true);
    }
}
