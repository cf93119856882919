// Stand-in for the legacy data-binding adapters (com.android.databinding:adapters / package
// android.databinding.adapters, not served by any registry): the android:background setter the previous
// version's generated bindings call.
package android.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.view.View;

/** Background setter used by the generated bindings. */
public class ViewBindingAdapter {

    /** Sets {@code value} as the view's background (null removes it). */
    public static void setBackground(View view, Drawable value) {
        view.setBackground(value);
    }
}
