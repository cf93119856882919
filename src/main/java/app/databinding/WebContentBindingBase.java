/*
 * Abstract data-binding base for a screen made of a close image, a card and a WebView. It has no
 * inflate helpers, so instances come only from a subclass constructor. closeButton and
 * contentLayout alias actionClose and rootLayout, so each close image and card is reachable under
 * two names.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the activity_body_signal_info layout.
 */
public abstract class WebContentBindingBase extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView actionClose;

  @NonNull
  public final androidx.cardview.widget.CardView rootLayout;

  @NonNull
  public final android.webkit.WebView webView;

  @NonNull
  public final android.widget.ImageView closeButton;

  // Names the screens use for the same views.
  @NonNull
  public final androidx.cardview.widget.CardView contentLayout;

  /**
   * Only three views are passed in; the two alias fields are derived from them here rather than
   * taken as parameters.
   */
  protected WebContentBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView actionClose,
      androidx.cardview.widget.CardView rootLayout,
      android.webkit.WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionClose = actionClose;
    this.rootLayout = rootLayout;
    this.webView = webView;
    // Names the screens use for the same views.
    this.closeButton = actionClose;
    this.contentLayout = rootLayout;
  }
}
