/*
 * Screen that loads one address from the intent into the WebView of its layout, with script and
 * zoom settings taken from the intent. A web client keeps link navigation inside the view, and a
 * chrome client drives the progress bar. Page history is saved with the instance state and
 * restored on recreation, so the user comes back to the same page. Back steps through the WebView
 * history before leaving, and the WebView is destroyed with the screen.
 */
package com.tormezo.menstrualcycletfapp.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tormezo.trocandofraldas.R;

import app.formatting.DisplayUtils;

/**
 * Shows one web address in a WebView (layout activity_web_url_view). Links inside the page open in
 * the same view, and back walks the page history before closing the screen.
 */
public class WebUrlViewActivity extends BaseActivity {

    /**
     * Intent keys read in onCreate, where the defaults are scripts on and zoom off.
     */
    private static final String EXTRA_URL = "extra_url";
    private static final String EXTRA_TITLE = "extra_title";
    private static final String EXTRA_JAVASCRIPT = "extra_javascript";
    private static final String EXTRA_ZOOM = "extra_zoom";

    /**
     * Stays null when onCreate finished early, which is why the lifecycle methods check it.
     */
    private WebView webView;
    private ProgressBar progressBar;

    /**
     * No title, scripts on, zoom off.
     */
    public static Intent createIntent(Context context, String url) {
        return createIntent(context, url, null, true, false);
    }

    /**
     * @param title shown as the screen title when not empty
     * @param javaScriptEnabled lets the page run scripts
     * @param zoomEnabled lets the page be zoomed with the built-in controls
     */
    public static Intent createIntent(Context context, String url, String title,
                                      boolean javaScriptEnabled, boolean zoomEnabled) {
        return new Intent(context, WebUrlViewActivity.class)
                .putExtra(EXTRA_URL, url)
                .putExtra(EXTRA_TITLE, title)
                .putExtra(EXTRA_JAVASCRIPT, javaScriptEnabled)
                .putExtra(EXTRA_ZOOM, zoomEnabled);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String url = getIntent().getStringExtra(EXTRA_URL);
        // With no address there is nothing to load, so the screen closes and webView stays null.
        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }

        // Inflation throws when the system WebView is missing or being updated.
        ViewDataBinding binding;
        try {
            binding = DataBindingUtil.setContentView(this, R.layout.activity_web_url_view);
        } catch (Exception e) {
            DisplayUtils.logException(e);
            finish();
            return;
        }
        // Views are found by id because the binding is used only through its generic type here.
        webView = binding.getRoot().findViewById(R.id.webView);
        progressBar = binding.getRoot().findViewById(R.id.progressBar);

        String title = getIntent().getStringExtra(EXTRA_TITLE);
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(getIntent().getBooleanExtra(EXTRA_JAVASCRIPT, true));
        // DOM storage lets pages that keep state in web storage work.
        settings.setDomStorageEnabled(true);
        boolean zoom = getIntent().getBooleanExtra(EXTRA_ZOOM, false);
        settings.setSupportZoom(zoom);
        // Zoom support and the pinch controls follow the same flag; the on-screen zoom buttons
        // stay hidden either way.
        settings.setBuiltInZoomControls(zoom);
        settings.setDisplayZoomControls(false);
        // Wide viewport with overview mode fits pages laid out for wider screens into the screen
        // width.
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning false lets the WebView load the link itself, so links open in this
                // view and add to the history that back walks.
                return false;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // The bar shows while loading and hides once progress reaches 100.
                progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }
        });

        // On recreation the saved history is restored instead of reloading; when nothing was saved
        // (restoreState gives null), the address is loaded fresh.
        if (savedInstanceState == null || webView.restoreState(savedInstanceState) == null) {
            webView.loadUrl(url);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (webView != null) {
            // Saves the page history into the bundle that onCreate restores from.
            webView.saveState(outState);
        }
    }

    @Override
    public void onBackPressed() {
        // Back walks the in-page history first; the screen closes only when there is none left.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // The WebView is destroyed before super so its resources are released as the screen is
            // torn down.
            webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected String getTrackingName() {
        return "Web url view";
    }
}
