package unnamed;

/**
 * Declares a component lookup and a support check, both keyed by requested class.
 */
public interface ComponentLookup {
  /**
   * Gets the {@link ne2} for a requested class.
   */
  ne2 findComponent(Class<?> requestedClass);

  /**
   * Tells whether a requested class is supported.
   */
  boolean hasComponentClass(Class<?> requestedClass);

}
