/*
 * Binds the loadHtml attribute from a string resource or a raw string. The HTML is wrapped in a
 * fixed page whose inline style sets a bundled asset font, the link color and the body text color.
 * The page is loaded with a null base URL as UTF-8, and the default font size is set to 14.
 */
package com.garrovan.tfbasic.utils;

import android.databinding.BindingAdapter;
import androidx.annotation.StringRes;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class WebViewBingingAdapter {

    @BindingAdapter("bind:loadHtml")
    public static void loadImage(WebView webView, @StringRes int htmlStringRes) {
        // Resolves the resource to text and delegates to the String overload.
        loadImage(webView, webView.getContext().getString(htmlStringRes));
    }

    @BindingAdapter("bind:loadHtml")
    public static void loadImage(WebView webView, String htmlText) {

        String head = "<html><head><style type=\"text/css\">" +
                "@font-face {font-family: MyFont;src: url(\"file:///android_asset/fonts/Montserrat-Light.ttf\")} " +
                "a {color:#30BFBF; text-decoration:none} " +
                "body {color:#757575; font-family: MyFont;}" +
                "</style></head><body>";

        String foot = "</body></html>";
        // A null htmlText is concatenated as the literal text "null".
        htmlText = head + htmlText + foot;

        webView.loadDataWithBaseURL(null, htmlText, "text/html", "UTF-8", null);
        WebSettings settings = webView.getSettings();
        // The inline style sets no font size, so body text uses this default of 14.
        settings.setDefaultFontSize(14);

    }
}
