package unnamed;

/**
 * Every method here throws, so no property is ever read or written.
 */
public class PropertyAccessor {
    // Not supported here; always throws a NullPointerException.
    public float getFloatField(Object object, String propertyName, int semantics) {
        throw null;
    }

    // Not supported here; always throws a NullPointerException.
    public void setFloatField(Object object, String propertyName, int semantics, float value) {
        throw null;
    }
}
