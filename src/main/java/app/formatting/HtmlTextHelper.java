/*
 * Sets text on views. HTML is parsed in compact mode on API 24 and later, and EditText text is set
 * with the caret moved to its end.
 */
package app.formatting;

import android.os.Build;
import android.text.Html;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Helpers for dealing with HTML and EditText.
 */
public class HtmlTextHelper {

    public static void setHtmlText(TextView textView, String html) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textView.setText(Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT));
        } else {
            textView.setText(Html.fromHtml(html));
        }
    }

    public static void setTextAndCursorEnd(EditText editText, String text) {
        editText.setText(text);
        // The length is read after setText, so the caret lands after the new last character.
        editText.setSelection(editText.getText().length());
    }
}
