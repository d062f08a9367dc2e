package unnamed;

/**
 * Told by a product list when the user starts customising a product, so the screen can ask for
 * the storage and camera permissions the customisation needs.
 */
public interface CustomizationCallback {
    void setCustomizing(boolean customizing);
}
