/*
 * Stand-in for androidx.databinding.DataBindingComponent, part of the data-binding runtime, which no
 * registry serves here. The real interface is generated with one getter per binding-adapter class;
 * the app declares no binding adapters, so it has no members.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
