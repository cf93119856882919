/*
 * Pairs an included toolbar's binding with a WebView, and the constructor stores both from its
 * positional arguments after the standard ViewDataBinding ones.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

public abstract class WebViewBinding extends ViewDataBinding {

    public final ToolbarBinding toolbar;

    public final WebView webView;

    protected WebViewBinding(
            Object component,
            View root,
            int localFieldCount,
            ToolbarBinding toolbar,
            WebView webView) {
        super(component, root, localFieldCount);
        this.toolbar = toolbar;
        this.webView = webView;
    }

}
