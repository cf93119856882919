/*
 * Shows the info page for one body signal in a WebView that slides into view, and closes at once
 * when the launch intent carries no page URL. hasInfoUrl runs first and fills infoUrl, which is
 * the last thing onCreate loads. A tap on a link inside the page opens in WebUrlViewActivity
 * instead of replacing the page. Page scripts can open the native image gallery through
 * SignalGalleryBridge, which is exposed to JavaScript as JSBridge. createIntent builds the
 * matching launch intent.
 */
package com.tormezo.menstrualcycletfapp.ui.jaltarel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;

import app.databinding.WebContentBindingBase;
import app.formatting.DisplayUtils;

import com.tormezo.menstrualcycletfapp.ui.BaseActivity;
import com.tormezo.menstrualcycletfapp.ui.WebUrlViewActivity;
import com.tormezo.menstrualcycletfapp.ui.courses.ImageGalleryActivity;
import com.tormezo.trocandofraldas.R;

public class BodySignalInfoActivity extends BaseActivity {

    private WebContentBindingBase binding;
    private String infoUrl;
    private Animation slideAnimation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A null or empty URL ends the screen before any layout is inflated.
        if (!hasInfoUrl()) {
            finish();
            return;
        }

        try {
            binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_body_signal_info, null, false);
            setContentView(binding.getRoot());
        } catch (Exception e) {
            // Inflation may fail when the WebView cannot be loaded
            if (e.getMessage() != null && (e.getMessage().contains("webview") || e.getMessage().contains("WebView"))) {
                // When the message mentions a WebView, the error display is shown and the rest of
                // setup is skipped. Any other inflation failure closes the screen.
                DisplayUtils.showWebViewError(this);
                return;
            } else {
                finish();
                return;
            }
        }

        // The content panel slides up only after a 400 ms start offset.
        slideAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_in_up);
        slideAnimation.setStartOffset(400);
        binding.contentLayout.startAnimation(slideAnimation);

        binding.closeButton.setOnClickListener(this::onCloseClicked);

        WebSettings webSettings = binding.webView.getSettings();
        // JavaScript must stay enabled, or the page cannot call JSBridge.showGalleryInNative.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setSupportMultipleWindows(true);
        binding.webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        binding.webView.addJavascriptInterface(new SignalGalleryBridge(this), "JSBridge");
        // Both overloads return true, so the WebView never navigates away from the info page by a
        // link tap. The link is handed to WebUrlViewActivity instead.
        binding.webView.setWebViewClient(new WebViewClient() {

            @SuppressWarnings("deprecation")
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                startActivity(WebUrlViewActivity.createIntent(BodySignalInfoActivity.this, url));
                return true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest req) {
                // The newer request-based callback delegates to the string overload, so old and
                // new API paths behave the same.
                return shouldOverrideUrlLoading(view, req.getUrl().toString());
            }
        });

        binding.webView.loadUrl(infoUrl);
    }

    private void onCloseClicked(View view) {
        // Calls the superclass back handling directly, bypassing any onBackPressed override in
        // this class.
        super.onBackPressed();
    }

    private boolean hasInfoUrl() {
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        // Side effect: stores the URL in infoUrl for onCreate to load; the title extra is read but
        // not used.
        infoUrl = getIntent().getStringExtra(EXTRA_INFO_URL);
        return (!TextUtils.isEmpty(infoUrl));
    }


    public class SignalGalleryBridge {

        private Context context;

        public SignalGalleryBridge(Context context) {
            this.context = context;
        }

        /**
         * Called from page JavaScript through the JSBridge name; like any JavascriptInterface
         * method it runs on the WebView's bridge thread, not the UI thread.
         */
        @JavascriptInterface
        public void showGalleryInNative(String[] imageUrls, String[] imageTexts, int position) {
            // An absent or empty URL list opens no gallery; empty entries further on are kept as
            // they are.
            if (imageUrls == null || imageUrls.length == 0) {
                return;
            }

            // Relative image paths point into the bundled signal assets
            for (int i = 0; i < imageUrls.length; i++) {
                String url = imageUrls[i];
                if (TextUtils.isEmpty(url)) {
                    continue;
                }
                if (url.startsWith("../")) {
                    imageUrls[i] = url.replace("../", "file:///android_asset/web/signals/");
                }
            }

            Intent intent = ImageGalleryActivity.createIntent(context, imageUrls, imageTexts, position);
            context.startActivity(intent);
        }
    }

    @Override
    protected String getTrackingName() {
        return "Body signal description";
    }


    private static final String EXTRA_TITLE = "extra_title";
    private static final String EXTRA_INFO_URL = "extra_info_url";

    /**
     * The signal name is stored under EXTRA_TITLE and the page URL under EXTRA_INFO_URL; the URL
     * must be non-empty or the screen finishes itself.
     */
    public static Intent createIntent(Context context, String signalName, String infoUrl) {
        Intent intent = new Intent(context, BodySignalInfoActivity.class);
        intent.putExtra(EXTRA_TITLE, signalName);
        intent.putExtra(EXTRA_INFO_URL, infoUrl);
        return intent;
    }
}
