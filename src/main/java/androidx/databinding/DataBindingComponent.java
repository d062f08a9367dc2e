/*
 * The androidx.databinding.DataBindingComponent that the data-binding compiler generates into every
 * app (the runtime leaves it out): one getter per binding-adapter class that needs an instance; the
 * app declares no binding adapters, so it has no members.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
