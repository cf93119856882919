/*
 * Abstract data-binding base for the dialog_info layout: a close image, a card and a LinearLayout
 * that holds the web view. The web view itself is not a field here, so whoever shows the dialog
 * adds its own WebView to webViewContainer. Instances come from the two inflate methods, which
 * inflate without a parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tormezo.trocandofraldas.R;

/**
 * Base binding for the dialog_info layout.
 */
public abstract class WebDialogBindingBase extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView actionClose;

  @NonNull
  public final androidx.cardview.widget.CardView rootLayout;

  @NonNull
  public final android.widget.LinearLayout webViewContainer;

  protected WebDialogBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView actionClose,
      androidx.cardview.widget.CardView rootLayout,
      android.widget.LinearLayout webViewContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionClose = actionClose;
    this.rootLayout = rootLayout;
    this.webViewContainer = webViewContainer;
  }

  @NonNull
  public static WebDialogBindingBase inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component; there is no overload with a parent, so the dialog's root
    // is always inflated detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WebDialogBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // root is null and attachToRoot false. The root view's layout params are not resolved against
    // a parent, and the caller places the view, for example as a dialog's content.
    return ViewDataBinding.<WebDialogBindingBase>inflateInternal(inflater, R.layout.dialog_info, null, false, component);
  }
}
