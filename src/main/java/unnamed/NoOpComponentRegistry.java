package unnamed;

/**
 * Implementation of {@link wc1} that supports no class.
 */
public final class NoOpComponentRegistry implements wc1 {
  /**
   * Always false, so callers should never reach a(), which always throws.
   */
  @Override
  public final boolean b(Class<?> componentType) {
    return false;
  }

  @Override
  public final vc1 a(Class<?> componentType) {
    throw new IllegalStateException("This should never be called.");
  }
}
