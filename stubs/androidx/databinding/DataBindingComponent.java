// Stand-in for the androidx data-binding runtime (androidx.databinding:databinding-runtime, not served by
// any registry): the component handed to every generated binding. The app declares no binding adapters
// that need instance methods, so the component has no members.
package androidx.databinding;

/** Holder for instance binding adapters; empty because no generated binding asks it for one. */
public interface DataBindingComponent {
}
