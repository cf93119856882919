/*
 * Shows an HTML notification message in a WebView popup and sends links followed inside it to a
 * separate web view activity. Callers build the launch intent with getIntent; a missing or empty
 * message closes the activity at once without setting a layout.
 */
package com.garrovan.tfbasic.ui;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.RequiresApi;
import android.text.TextUtils;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.tormezo.menstrualcycletfapp.ui.WebUrlViewActivity;
import com.garrovan.tfbasic.R;
import com.garrovan.tfbasic.databinding.ActivityNotificationPopupBinding;

public class NotificationPopUpActivity extends BaseActivity {

    /**
     * Key shared by getIntent and getIntentData.
     */
    private static final String EXTRA_HTML_TEXT     = "extra_html_text";

    private ActivityNotificationPopupBinding binding;
    private String htmlText;

    public static Intent getIntent(Context context, String htmlText) {
        Intent intent = new Intent(context, NotificationPopUpActivity.class);
        intent.putExtra(EXTRA_HTML_TEXT, htmlText);
        return intent;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // An empty or absent message finishes the activity before any view is created.
        if (!getIntentData()) {
            finish();
        }
        else {
            binding = DataBindingUtil.setContentView(this, R.layout.activity_notification_popup);
            initWebView();
            binding.actionClose.setOnClickListener(view -> finish());
        }
    }

    private boolean getIntentData() {

        htmlText = getIntent().getStringExtra(EXTRA_HTML_TEXT);
        // TextUtils.isEmpty treats both null and the empty string as no message.
        return !TextUtils.isEmpty(htmlText);
    }

    private void initWebView() {
        binding.webView.setBackgroundColor(Color.WHITE);

        binding.webView.getSettings().setJavaScriptEnabled(true);
        String htmlString;
        // Text not starting with exactly "<html>" is wrapped in a head with the bundled font and
        // link style plus a body; "<p>Hi</p>" becomes a full document. The check is
        // case-sensitive, and leading whitespace counts as not starting with it.
        if (!htmlText.startsWith("<html>")) {
            String htmlHead = "<html><head><style type=\"text/css\">" +
                    "@font-face {font-family: MyFont;" +
                    "src: url(\"file:///android_asset/fonts/Montserrat-Light.ttf\")} " +
                    "a {color:#30BFBF; text-decoration:none} " +
                    "body {font-family: MyFont;}" +
                    "</style></head><body>";
            String htmlFooter = "</body></html>";

            htmlString = htmlHead + htmlText + htmlFooter;
        }
        else
            htmlString = htmlText;

        // Loaded with a null base URL; the font is referenced by an absolute asset URL in the
        // style block.
        binding.webView.loadDataWithBaseURL(null, htmlString, "text/html", "UTF-8", null);
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true stops the WebView from navigating itself; the link opens in the
                // separate activity instead.
                startActivity(WebUrlViewActivity.createIntent(NotificationPopUpActivity.this, url));
                return true;
            }
            @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // The request-based overload delegates to the string one so both paths behave the
                // same.
                return shouldOverrideUrlLoading(view, request.getUrl().toString());
            }
        });
    }
}
