// Stand-in for the legacy data-binding adapters (com.android.databinding:adapters / package
// android.databinding.adapters, not served by any registry): the android:text setter the previous
// version's generated bindings call.
package android.databinding.adapters;

import android.text.Spanned;
import android.text.TextUtils;
import android.widget.TextView;

/** Text setter used by the generated bindings. */
public class TextViewBindingAdapter {

    /**
     * Sets the text unless the view already shows it, so a rebind does not reset the cursor or selection
     * of an edited field: styled text must be equal, plain text only needs the same characters. Null and
     * empty count as the same.
     */
    public static void setText(TextView view, CharSequence text) {
        final CharSequence oldText = view.getText();
        if (text == oldText || (text == null && oldText.length() == 0)) {
            return;
        }
        if (text instanceof Spanned) {
            if (text.equals(oldText)) {
                return;
            }
        } else if (text != null && TextUtils.equals(text.toString(), oldText.toString())) {
            return;
        }
        view.setText(text);
    }
}
