/*
 * A mutable holder for a single flag, which is false until it is set.
 */
package unnamed;

public final class ToggleState {
  public boolean enabled;

  public ToggleState() {
  }
}
