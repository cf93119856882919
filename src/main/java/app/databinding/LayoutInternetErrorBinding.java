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
 * Base binding for the layout_internet_error layout.
 */
public abstract class LayoutInternetErrorBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout errorView;

  @NonNull
  public final android.widget.TextView retryButton;

  protected LayoutInternetErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout errorView,
      android.widget.TextView retryButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorView = errorView;
    this.retryButton = retryButton;
  }

  @NonNull
  public static LayoutInternetErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutInternetErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutInternetErrorBinding>inflateInternal(inflater, R.layout.layout_internet_error, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutInternetErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutInternetErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutInternetErrorBinding>inflateInternal(inflater, R.layout.layout_internet_error, null, false, component);
  }
}
