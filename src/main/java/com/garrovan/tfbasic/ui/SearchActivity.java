/*
 * Search screen that turns typed text into a site search URL and shows the results in an embedded
 * WebView. The keyboard's search action runs performSearch, which joins the words with plus signs
 * and passes the URL to loadUrl; loadUrl appends campaign tracking parameters if they are absent
 * and reports the screen. Links followed inside the results open in a separate web view activity,
 * a logout address sends the screen back, and load errors show a toast.
 */
package com.garrovan.tfbasic.ui;

import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.RequiresApi;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.tormezo.menstrualcycletfapp.ui.WebUrlViewActivity;
import com.garrovan.tfbasic.R;
import com.garrovan.tfbasic.databinding.ActivitySearchBinding;
import com.garrovan.tfbasic.utils.EventTrackerUtils;

public class SearchActivity extends BaseActivity {

    private ActivitySearchBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search);

        initWebView();

        binding.actionBack.setOnClickListener(view -> onBackPressed());
        // Returns true only for the search action, so other editor actions keep their default
        // handling.
        binding.searchEditText.setOnEditorActionListener((v, actionId, event) -> {
            boolean handled = false;
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                performSearch();
                closeKeyboard();
                handled = true;
            }
            return handled;
        });

        binding.searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear button shows only when there is text; INVISIBLE keeps its layout
                // space.
                binding.actionCancelSearch.setVisibility(editable.length() > 0 ? View.VISIBLE : View.INVISIBLE);
            }
        });

        binding.actionCancelSearch.setOnClickListener(view -> onClickCancelSearch());
    }

    private void initWebView() {
        WebSettings webSettings = binding.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Cached content is used when available, otherwise the network.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        webSettings.setAllowContentAccess(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setSupportMultipleWindows(true);

        // The webViewClient field is set by its initializer when the object is built, before
        // onCreate runs, so it is not null here.
        binding.webView.setWebViewClient(webViewClient);
        binding.webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The page's 0–100 loading progress drives the progress bar directly.
                binding.progressBar.setProgress(newProgress);
            }
        });
    }

    private WebViewClient webViewClient = new WebViewClient() {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {

            // A page start matching the logout address leaves the screen instead of showing it;
            // any other page makes the WebView visible.
            if (url.contains("http://www.parentingsite.example/wp-login.php?action=logout"))
                onBackPressed();
            else {
                binding.webView.setVisibility(View.VISIBLE);
                super.onPageStarted(view, url, favicon);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // Returning true stops in-place navigation, so results stay on screen while links open
            // elsewhere.
            startActivity(WebUrlViewActivity.createIntent(SearchActivity.this, url));
            return true;
        }

        @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return shouldOverrideUrlLoading(view, request.getUrl().toString());
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // A toast is shown for each error the WebView reports.
            showToast(R.string.error_search);
        }

        @RequiresApi(Build.VERSION_CODES.M)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // The API 23 overload unpacks the request and error and delegates to the older one.
            onReceivedError(view, error.getErrorCode(), error.getDescription().toString(), request.getUrl().toString());
        }
    };

    private void onClickCancelSearch() {
        // Clearing the text triggers afterTextChanged, which hides this button.
        binding.searchEditText.setText(null);
    }

    private void performSearch() {
        // For "  baby  sleep " the trimmed text "baby  sleep" splits into "baby", "", "sleep";
        // empty parts are skipped, giving "baby+sleep".
        String text = binding.searchEditText.getText().toString().trim();
        if (!TextUtils.isEmpty(text)) {
            String[] keywords = text.split(" ");
            String keywordsStr = "";
            for (String keyword : keywords) {
                if (!keyword.isEmpty()) {
                    if (!keywordsStr.isEmpty()) {
                        keywordsStr += "+";
                    }
                    keywordsStr += keyword;
                }
            }
            loadUrl("https://www.parentingsite.example/?s=" + keywordsStr);
        }
    }

    private void loadUrl(String url) {
        // Does nothing before the layout is bound or for an empty URL.
        if ((binding != null) && !TextUtils.isEmpty(url)) {

            String urlWithParams = url;
            // Tracking parameters are added once, joined with "&" when the URL already has a query
            // and with "?" otherwise; a search URL already has "?s=", so it gets "&".
            if (!urlWithParams.contains("utm_source=app-android&utm_medium=app-android&utm_campaign=app")) {
                if (urlWithParams.contains("?"))
                    urlWithParams += "&";
                else
                    urlWithParams += "?";
                urlWithParams += "utm_source=app-android&utm_medium=app-android&utm_campaign=app";
            }

            binding.webView.loadUrl(urlWithParams);
            // Tracks the URL as passed in, without the added parameters.
            EventTrackerUtils.trackScreen(this.getClass().getSimpleName(), url);
        }

    }
}
