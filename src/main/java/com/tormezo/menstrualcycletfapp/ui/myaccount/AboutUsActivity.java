/*
 * Shows an informational web page in a WebView under a toolbar whose back button acts like the
 * system back key. onCreate inflates the layout, sets up the WebView's settings and its client,
 * then builds the page address from a fixed page key and the language read from the update-request
 * store, and loads it. Any navigation the page tries is handed to WebUrlViewActivity instead of
 * loading in place, so this screen keeps showing the first page it loaded.
 */
package com.tormezo.menstrualcycletfapp.ui.myaccount;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;

import app.databinding.WebViewBinding;
import app.formatting.DisplayUtils;
import app.formatting.InfoTextBuilder;

import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.ui.BaseActivity;
import com.tormezo.menstrualcycletfapp.ui.WebUrlViewActivity;
import com.tormezo.trocandofraldas.R;

public class AboutUsActivity extends BaseActivity {

    private WebViewBinding binding;

    private static String pageKey = "about_us";

    private void onBackClicked(View view) {
        this.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Inflation is wrapped because the layout holds a WebView. An error whose message
            // mentions WebView gets the dedicated error display, and any other error closes the
            // screen. In both cases setup stops, because binding cannot be used.
            binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_web_view, null, false);
            setContentView(binding.getRoot());
        } catch (Exception e) {
            // Inflating fails when the system WebView is unavailable
            if (e.getMessage() != null && (e.getMessage().contains("webview") || e.getMessage().contains("WebView"))) {
                DisplayUtils.showWebViewError(this);
            } else {
                this.finish();
            }
            return;
        }

        binding.toolbar.backButton.setOnClickListener(this::onBackClicked);
        binding.toolbar.titleView.setText(R.string.title_app_method);

        final WebSettings webSettings = binding.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Cached content is used whenever present, and the network only on a cache miss.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setSupportMultipleWindows(true);
        // Both overloads return true, which cancels navigation in place. The request-based
        // overload delegates to the string one, so either callback opens the link in a separate
        // screen.
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                startActivity(WebUrlViewActivity.createIntent(AboutUsActivity.this, url));
                return true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return shouldOverrideUrlLoading(view, request.getUrl().toString());
            }
        });

        // The address depends on both the page key and the language code read at creation time, so
        // a later language change shows only after the screen is created again.
        String languageCode = Injector.INSTANCE.appComponent().getUpdateRequestStore().getLanguage();
        String siteUrl = InfoTextBuilder.buildUrl(pageKey, languageCode);
        binding.webView.loadUrl(siteUrl);
    }

    @Override
    protected String getTrackingName() {
        return "About us";
    }

}
