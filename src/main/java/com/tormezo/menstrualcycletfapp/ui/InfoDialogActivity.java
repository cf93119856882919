/*
 * Opens a dialog-styled screen for a text passed in the intent. It renders the text as HTML in a
 * WebView added at runtime to the binding's container. It closes on the close action or back, and
 * also right away when there is no text or no WebView can be created.
 */
package com.tormezo.menstrualcycletfapp.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import app.databinding.WebDialogBindingBase;
import app.formatting.DisplayUtils;

/**
 * Info pop-up: shows the text that InfoTextBuilder builds (plain text or HTML) in a WebView inside
 * the dialog_info card. The close icon and back both close it.
 */
public class InfoDialogActivity extends BaseActivity {

    /**
     * Intent key of the text, read once in onCreate.
     */
    protected static final String EXTRA_TEXT = "extra_text";

    private WebDialogBindingBase binding;

    public static Intent createIntent(Context context, String text) {
        return new Intent(context, InfoDialogActivity.class).putExtra(EXTRA_TEXT, text);
    }

    /**
     * Builds the same intent as createIntent.
     */
    public static Intent newIntent(Context context, String text) {
        return createIntent(context, text);
    }

    private void onCloseClicked(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String text = getIntent().getStringExtra(EXTRA_TEXT);
        // Nothing to show, so nothing to open.
        if (text == null || text.isEmpty()) {
            finish();
            return;
        }

        binding = WebDialogBindingBase.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.actionClose.setOnClickListener(this::onCloseClicked);

        // The WebView is created here rather than in the layout, so a missing system WebView only
        // closes the pop-up.
        WebView webView;
        try {
            webView = new WebView(this);
        } catch (Exception e) {
            DisplayUtils.logException(e);
            finish();
            return;
        }
        // Full width and the height of its content, so the card grows with the text.
        webView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // Colour 0 is fully transparent, so the card background shows through the page.
        webView.setBackgroundColor(0);
        binding.webViewContainer.addView(webView);
        // Newlines become <br> so plain text keeps its line breaks under the HTML mime type; e.g.
        // "a\nb" shows on two lines.
        webView.loadDataWithBaseURL(null, text.replace("\n", "<br>"), "text/html", "UTF-8", null);
    }

    @Override
    protected boolean shouldTrackOnStart() {
        // The callers track the pop-up under its own name.
        return false;
    }
}
