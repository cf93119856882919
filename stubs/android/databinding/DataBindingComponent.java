// Stand-in for the legacy data-binding runtime (com.android.databinding:library / package
// android.databinding, not served by any registry): the component handed to the previous version's
// generated bindings. No binding asks it for an instance adapter, so it has no members.
package android.databinding;

/** Holder for instance binding adapters; empty because no generated binding asks it for one. */
public interface DataBindingComponent {
}
