/*
 * Shows the about-us text in a WebView with a back arrow in the action bar. The string resource is
 * wrapped in an HTML page that loads a font from the app's assets and styles links and body text,
 * then loaded with no base URL. Every link the user taps opens in a separate web activity instead
 * of navigating the embedded view, and the home arrow behaves like the back button.
 */
package com.garrovan.tfbasic.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import androidx.annotation.RequiresApi;
import android.view.MenuItem;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.tormezo.menstrualcycletfapp.ui.WebUrlViewActivity;
import com.garrovan.tfbasic.R;
import com.garrovan.tfbasic.databinding.ActivityAboutUsBinding;

public class AboutUsActivity extends BaseActivity {

    private ActivityAboutUsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // link databinding
        binding = DataBindingUtil.setContentView(this, R.layout.activity_about_us);

        // custom actionbar with back button
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // get text & custom its style
        String text = getString(R.string.about_us_text);
        // The text resource may contain HTML such as links; wrapping it in a styled page lets the
        // CSS apply the asset font and link colour to it.
        String start = "<html><head><style type=\"text/css\">@font-face {font-family: MyFont;src: url(\"file:///android_asset/fonts/Montserrat-Regular.ttf\")} a {color:#30BFBF; text-decoration:none} body {font-family: MyFont; color:#757575;}</style></head><body>";
        String end = "</body></html>";

        // create new text
        String newText = start + text + end;

        // load new text
        binding.webView.loadDataWithBaseURL(null, newText, "text/html", "UTF-8", null);

        // set default font size to webview
        binding.webView.getSettings().setDefaultFontSize(14);

        // custom webview click & showing to new activity
        binding.webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView webview, String url) {
                // Returning true stops the embedded WebView from loading the link itself, so it
                // always keeps showing the about-us text.
                startActivity(WebUrlViewActivity.createIntent(AboutUsActivity.this, url));
                return true;
            }

            @RequiresApi(21)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Newer platforms call this overload; it forwards the request URL to the string
                // version so both paths open the same activity.
                return shouldOverrideUrlLoading(view, request.getUrl().toString());
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // android.R.id.home is the action bar's up arrow enabled in onCreate.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
