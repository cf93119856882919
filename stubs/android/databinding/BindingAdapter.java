// Stand-in for the legacy data-binding runtime (com.android.databinding:baseLibrary / package
// android.databinding, not served by any registry): the annotation that names the layout attributes a
// static method binds. The annotation processor is off, so it only documents the method.
package android.databinding;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/** Marks a static method as the setter of the layout attribute(s) in {@link #value()}. */
@Target(ElementType.METHOD)
public @interface BindingAdapter {
    String[] value();
}
