/*
 * Declares abstract hooks to check for, fetch and freeze the extension fields of messages.
 */
package unnamed;

public abstract class ExtensionSchema<T extends ExtensionDescriptor<T>> {
    public abstract boolean hasExtensions(MessagePrototype prototype);

    public abstract ExtensionFieldSet<T> getExtensions(Object message);

    public abstract void makeImmutable(Object message);
}
