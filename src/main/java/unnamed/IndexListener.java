/*
 * Declares one method, onIndexChanged, which receives an int index.
 */
package unnamed;

public interface IndexListener {
    void onIndexChanged(int index);
}
