// Stand-in for the legacy data-binding adapters (com.android.databinding:adapters / package
// android.databinding.adapters, not served by any registry): the android:text setter the previous
// version's generated bindings call.
package android.databinding.adapters;

/** Text setter used by the generated bindings: the androidx one. */
public class TextViewBindingAdapter extends androidx.databinding.adapters.TextViewBindingAdapter {}
