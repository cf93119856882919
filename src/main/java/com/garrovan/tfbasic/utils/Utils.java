/*
 * Static helpers with no state: a connectivity check, HTML parsing that tolerates null, rewriting
 * parsed links into clickable spans that report to a listener, and a share chooser.
 * setTextViewHTML builds on fromHtml, so both treat null HTML as empty text.
 */
package com.garrovan.tfbasic.utils;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

/**
 * Small helpers of the old screens: network state, HTML text with links, and sharing.
 */
public class Utils {

    /** Called with the URL of a link tapped in a text set by setTextViewHTML. */
    public interface OnLinkClickListener {
        void onLinkClick(String url);
    }

    public static boolean isConnectingToInternet(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service, or no active network, counts as offline.
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    public static Spanned fromHtml(String html) {
        // Null becomes an empty string, so callers always get a Spanned, which is empty for null.
        return Html.fromHtml(html == null ? "" : html, Html.FROM_HTML_MODE_LEGACY);
    }

    /**
     * Shows the HTML in the view; each of its links is drawn in linkColor and, when tapped, is
     * handed to the listener instead of being opened.
     */
    public static void setTextViewHTML(TextView textView, String html, int linkColor, OnLinkClickListener listener) {
        Spanned spanned = fromHtml(html);
        // Copied into a builder so spans can be removed and added, which the parsed Spanned need
        // not allow.
        SpannableStringBuilder text = new SpannableStringBuilder(spanned);
        for (URLSpan span : text.getSpans(0, text.length(), URLSpan.class)) {
            int start = text.getSpanStart(span);
            int end = text.getSpanEnd(span);
            // Range, flags and URL are read before the span is removed, so the new span takes
            // exactly its place and the click handler keeps the URL.
            int flags = text.getSpanFlags(span);
            String url = span.getURL();
            text.removeSpan(span);
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    listener.onLinkClick(url);
                }

                @Override
                public void updateDrawState(TextPaint paint) {
                    // The parent applies the default link look, such as the underline; only the
                    // colour is replaced.
                    super.updateDrawState(paint);
                    paint.setColor(linkColor);
                }
            }, start, end, flags);
        }
        textView.setText(text);
        // Without a LinkMovementMethod the TextView would not pass taps to the ClickableSpans.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /** A chooser for sending the text as plain text, with the title as subject. */
    public static Intent getShareIntent(String title, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, title)
                .putExtra(Intent.EXTRA_TEXT, text);
        // The chooser is titled with the same title that is sent as the subject.
        return Intent.createChooser(intent, title);
    }
}
