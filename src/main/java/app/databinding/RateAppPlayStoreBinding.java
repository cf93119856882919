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
 * Base binding for the dialog_rate_app_play_store layout.
 */
public abstract class RateAppPlayStoreBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView arrowIcon;

  @NonNull
  public final android.widget.ImageView closeButton;

  @NonNull
  public final android.view.View noOpView;

  @NonNull
  public final com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton openStoreButton;

  @NonNull
  public final android.widget.ImageView storeIcon;

  protected RateAppPlayStoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView arrowIcon,
      android.widget.ImageView closeButton,
      android.view.View noOpView,
      com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton openStoreButton,
      android.widget.ImageView storeIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowIcon = arrowIcon;
    this.closeButton = closeButton;
    this.noOpView = noOpView;
    this.openStoreButton = openStoreButton;
    this.storeIcon = storeIcon;
  }

  @NonNull
  public static RateAppPlayStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RateAppPlayStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RateAppPlayStoreBinding>inflateInternal(inflater, R.layout.dialog_rate_app_play_store, root, attachToRoot, component);
  }

  @NonNull
  public static RateAppPlayStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RateAppPlayStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RateAppPlayStoreBinding>inflateInternal(inflater, R.layout.dialog_rate_app_play_store, null, false, component);
  }
}
