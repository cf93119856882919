package com.garrovan.tfbasic.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.garrovan.tfbasic.BaseInjector;
import com.garrovan.tfbasic.data.database.UserLogin;
import com.garrovan.tfbasic.databinding.FragmentWebViewBinding;

import javax.inject.Inject;

/**
 * Fragment hosting one WebView that opens the argument url with the site's login cookie of the
 * user (UserLogin's cookie, set by LoginActivity), so the user stays logged in on the site. While
 * a page loads the progress view shows; a page that fails shows the internet error layout.
 */
public class WebViewFragment extends BaseFragment {
    private static final String EXTRA_URL = "extra_url";

    @Inject
    UserLogin userLogin;

    private FragmentWebViewBinding binding;

    public static WebViewFragment newInstance(String url) {
        WebViewFragment fragment = new WebViewFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void resolveDependencies() {
        BaseInjector.INSTANCE.baseComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentWebViewBinding.inflate(inflater, container, false);
        binding.webview.getSettings().setJavaScriptEnabled(true);
        binding.webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                binding.progressBar.setVisibility(View.VISIBLE);
                binding.layoutInternetError.getRoot().setVisibility(View.GONE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                binding.progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                binding.progressBar.setVisibility(View.GONE);
                binding.layoutInternetError.getRoot().setVisibility(View.VISIBLE);
            }
        });

        String url = getArguments() != null ? getArguments().getString(EXTRA_URL) : null;
        if (!TextUtils.isEmpty(url)) {
            String cookie = userLogin.getCookie();
            if (!TextUtils.isEmpty(cookie)) {
                CookieManager.getInstance().setCookie(url, cookie);
            }
            binding.webview.loadUrl(url);
        }
        return binding.getRoot();
    }
}
