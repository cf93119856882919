// Stand-in for the androidx data-binding adapters (androidx.databinding:databinding-adapters, not served by
// any registry): the android:src setter the generated bindings call.
package androidx.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/** Image setter used by the generated bindings. */
public class ImageViewBindingAdapter {

    /** Shows {@code drawable} in the view (null clears it). */
    public static void setImageDrawable(ImageView view, Drawable drawable) {
        view.setImageDrawable(drawable);
    }
}
