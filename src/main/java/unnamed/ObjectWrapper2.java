/*
 * Gives subclasses a toString that returns the text of their getValue result.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;

@GwtCompatible
public abstract class ObjectWrapper2 {
    public String toString() {
        return this.getValue().toString();
    }

    public abstract Object getValue();
}
