/*
 * Declares one method, attach, which receives another Attachable instance.
 */
package unnamed;

public interface Attachable {
    void attach(Attachable attachable);
}
