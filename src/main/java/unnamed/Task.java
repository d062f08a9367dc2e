/*
 * Abstract unit of work; subclasses put the action in run, which takes and returns nothing.
 */
package unnamed;

public abstract class Task {
    public abstract void run();
}
