/*
 * Hosts a web page. onCreate reads the start URL, inject fills sessionStore, and onCreateView
 * configures the WebView, loads the URL with tracking parameters and restores a stored login
 * cookie. Links stay in the view only for the start URL's host and its subdomains; other links go
 * to external apps. After each finished page a login cookie may be saved per origin, and page
 * scripts signal login and logout through JsBridge.
 */
package com.tormezo.menstrualcycletfapp.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.database.UserSessionPreferences;
import com.tormezo.menstrualcycletfapp.eventtracker.EventTrackerUtils;

import dagger.Component;

import app.databinding.FragmentWebViewBinding;
import app.formatting.DisplayUtils;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Locale;

import javax.inject.Inject;

public class WebViewFragment extends BaseFragment {
    private static final String EXTRA_URL = "extra_url";
    @Inject
    UserSessionPreferences sessionStore;
    /**
     * Query string merged into each loaded URL; setUtmParams replaces it for later loads, and
     * appendTrackingParams checks for the whole string at once.
     */
    private String utmParams = "utm_source=app-android&utm_medium=app-android&utm_campaign=app";
    private FragmentWebViewBinding binding;
    /**
     * Start URL from the arguments; it is the basis for host matching, cookie origins and the
     * reload after logout.
     */
    private String url;
    /**
     * URL last handed to the WebView by loadUrl, with tracking parameters added; used for matching
     * errors, for reloads and as a second cookie target.
     */
    private String currentUrl;

    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            saveSessionCookie();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            DisplayUtils.isNetworkAvailable(getContext());
            // Each new page hides the offline error view; onReceivedError may show it again.
            binding.errorLayout.errorView.setVisibility(View.GONE);
            super.onPageStarted(view, url, favicon);
        }

        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Errors for subresources or other URLs are ignored; only a failure of the page last
            // loaded through loadUrl can show the retry view.
            if (currentUrl.equals(failingUrl)) {
                showRetryView();
            }

            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            EventTrackerUtils.trackScreenWithUrl("WebView", currentUrl);

            // Links with this scheme open in an external app; if no app handles them,
            // ActivityNotFoundException propagates from here.
            if (url != null && url.startsWith("whatsapp://")) {
                view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                return true;
            } else if (isAppHost(url)) {
                loadUrl(url);
            } else if (url != null) {
                try {
                    view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException ignored) {
                }
            }
            // Every branch returns true, so the WebView never follows a link by itself; a null URL
            // is simply dropped.
            return true;
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // Newer callback; its values are passed to the older overload so both API paths share
            // one handler.
            onReceivedError(view, error.getErrorCode(), error.getDescription().toString(), request.getUrl().toString());
        }

        public boolean shouldOverrideUrlLoading(final WebView view, WebResourceRequest request) {
            return shouldOverrideUrlLoading(view, request.getUrl().toString());
        }
    };

    private void saveSessionCookie() {
        // Reads the cookie header for the start URL; a login cookie is saved only when none is
        // stored yet for that origin, so a later login does not replace a stored one.
        String cookies = CookieManager.getInstance().getCookie(url);
        if (cookies == null) return;
        String storedCookie = sessionStore.getWebCookie(getOrigin(url));
        if (!TextUtils.isEmpty(storedCookie)) return;
        applyCookie(cookies, true);
    }

    private String hostOf(String value) {
        // Adds an http prefix to values without a scheme so Uri can find a host; for a bare host
        // name, the prefixed parse returns that name as the host.
        if (value == null) return null;
        Uri uri = Uri.parse(value);
        if (uri.getScheme() == null) {
            uri = Uri.parse("http://" + value);
        }
        return uri.getHost();
    }

    private boolean isAppHost(String target) {
        String base = hostOf(url);
        String host = hostOf(target);
        if (TextUtils.isEmpty(base) || TextUtils.isEmpty(host)) return false;
        String baseLower = base.toLowerCase(Locale.ROOT);
        String hostLower = host.toLowerCase(Locale.ROOT);
        // Case-insensitive, and the leading dot limits suffix matches to true subdomains: with
        // base host a.b, both m.a.b and A.B match, but xa.b does not.
        return hostLower.equals(baseLower) || hostLower.endsWith("." + baseLower);
    }

    private String getOrigin(String url) {
        try {
            // Keeps only protocol and host, dropping port, path and query; a value without a
            // protocol, such as the default start URL, makes URL throw, and the value itself is
            // then used as the key.
            URL u = new URL(url);
            return u.getProtocol() + "://" + u.getHost();
        } catch (MalformedURLException ignored) {
        }
        return url;
    }

    private void loadSavedCookies() {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.setAcceptThirdPartyCookies(binding.webView, true);
        }
        String cookie = sessionStore.getWebCookie(getOrigin(url));
        if (!TextUtils.isEmpty(cookie)) {
            applyCookie(cookie, false);
        }
    }

    private void configureWebView() {
        WebSettings webSettings = binding.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Cached copies are used even when expired; the network is used only when nothing is
        // cached.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setSupportMultipleWindows(true);
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                if (getActivity() instanceof ProgressListener) {
                    ((ProgressListener) getActivity()).onProgressChanged2(progress);
                }
            }
        });
        binding.webView.setWebViewClient(webViewClient);
        binding.webView.addJavascriptInterface(new JsBridge(), "Android");
    }

    private void loadUrl(String url) {
        // Before the view is inflated, or after inflation failed, binding is null and nothing
        // loads.
        if (binding == null || TextUtils.isEmpty(url)) {
            return;
        }
        appendTrackingParams(url);
        binding.webView.loadUrl(currentUrl);
        EventTrackerUtils.trackScreenWithUrl("WebView", currentUrl);
    }

    public static WebViewFragment newInstance(String url) {
        WebViewFragment fragment = new WebViewFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    private void clearSession() {
        sessionStore.clearWebCookies();
    }

    private void applyCookie(String cookies, boolean save) {
        if (cookies == null) return;
        // Cookie entries are separated by semicolons; only the first entry containing the
        // logged-in marker is applied, to both the start URL and currentUrl, and it is saved under
        // the start URL's origin when save is true.
        for (String cookie : cookies.split(";")) {
            if (cookie.contains("wordpress_logged_in_"))  {
                CookieManager.getInstance().setCookie(url, cookie);
                CookieManager.getInstance().setCookie(currentUrl, cookie);
                if (save) {
                    sessionStore.setWebCookie(getOrigin(url), cookie);
                }
                break;
            }
        }
    }

    private void showRetryView() {
        // The error view appears only when the device is offline; other load errors leave the page
        // as rendered.
        if (!DisplayUtils.isNetworkAvailable(getContext())) {
            binding.errorLayout.errorView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * WebView calls these methods off the UI thread, so view work is posted back with
     * runOnUiThread.
     */
    public class JsBridge {
        @JavascriptInterface
        public void loginSuccessful() {
            if (getActivity() != null) {
                getActivity().runOnUiThread(new Runnable() {
                    public void run() {
                        binding.webView.loadUrl(currentUrl);
                    }
                });
            }
        }

        @JavascriptInterface
        public void logoutSuccessful() {
            // Stored cookies are dropped at once; after 2000 ms the cache and history are cleared,
            // and the start URL loads without tracking parameters.
            clearSession();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            public void run() {
                                binding.webView.clearCache(true);
                                binding.webView.clearHistory();
                                binding.webView.loadUrl(url);
                            }
                        });
                    }
                }
            }, 2000);
        }
    }

    private void appendTrackingParams(String redirectUrl) {
        currentUrl = redirectUrl;
        // Trace: a URL with no query gets ?, the UTM string, then &device=tracker-mobile; a URL
        // that already holds the UTM string gets only the device pair, joined with & when a ? is
        // present. Only the UTM string is checked for presence.
        if (!currentUrl.contains(utmParams)) {
            // URL doesn't have any parameters
            if (!currentUrl.contains("?")) {
                currentUrl = currentUrl + "?";
            } else {
                currentUrl = currentUrl + "&";
            }
            currentUrl = currentUrl + utmParams;
        }
        if (!currentUrl.contains("?")) {
            currentUrl = currentUrl + "?";
        } else {
            currentUrl = currentUrl + "&";
        }
        currentUrl = currentUrl + "device=tracker-mobile";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            binding = FragmentWebViewBinding.inflate(inflater, container, false);
        } catch (Exception e) {
            // Inflation throws when the device has no usable WebView; a dialog is shown only when
            // the message mentions WebView, and an empty view is returned with binding left null.
            if (e.getMessage() != null && (e.getMessage().contains("webview") || e.getMessage().contains("WebView"))) {
                DisplayUtils.showWebViewMissingDialog(getActivity());
            }
            return new View(getContext());
        }
        configureWebView();
        loadUrl(url);
        loadSavedCookies();

        binding.errorLayout.retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean online = DisplayUtils.isNetworkAvailable(getContext());
                if (online) {
                    loadUrl(currentUrl);
                }
            }
        });

        return binding.getRoot();
    }

    @Override
    protected void inject() {
        // Without an application component, injection is skipped and sessionStore stays null.
        if (Injector.INSTANCE.appComponent() != null) {
            WebViewComponentImpl.builder().appComponent(Injector.INSTANCE.appComponent())
                        .build()
                        .inject(this);
        }
    }

    @Override
    protected boolean shouldTrackScreen() {
        // Screen tracking happens per loaded URL instead.
        return false;
    }

    @Override
    protected String getScreenName() {
        return "Webview fragment";
    }

    /**
     * For the host activity's back handling: true means the WebView went back a page, false leaves
     * back handling to the caller.
     */
    public boolean handleBackPressed() {
        if (binding != null && binding.webView.canGoBack()) {
            binding.webView.goBack();
            return true;
        }
        return false;
    }

    public void reload() {
        loadUrl(currentUrl);
    }

    public void setUtmParams(String utmParams) {
        this.utmParams = utmParams;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // if arguments exist, get url from them; otherwise, use default value
        if (getArguments() != null) {
            url = getArguments().getString(EXTRA_URL);
        } else {
            // The default has no scheme, which hostOf and getOrigin each handle in their own way.
            url = "www.cycle-tracker.example";
        }
    }

    public interface ProgressListener {
        void onProgressChanged2(int progress);
    }

    @Component(dependencies = AppComponent.class)
    interface WebViewComponent extends AppComponent {
        void inject(WebViewFragment fragment);
    }

}
