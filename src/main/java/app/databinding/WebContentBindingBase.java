package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tormezo.trocandofraldas.R;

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

  @NonNull
  public static WebContentBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WebContentBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WebContentBindingBase>inflateInternal(inflater, R.layout.activity_body_signal_info, root, attachToRoot, component);
  }

  @NonNull
  public static WebContentBindingBase inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WebContentBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WebContentBindingBase>inflateInternal(inflater, R.layout.activity_body_signal_info, null, false, component);
  }
}
