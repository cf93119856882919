/*
 * Holds the five views of dialog_rate_app_play_store: arrow and store icons, a close button, a
 * plain view named noOpView and the open-store button. The constructor stores each once. It adds
 * no variables or inflate helpers, so its concrete subclass supplies the views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the dialog_rate_app_play_store layout.
 */
public abstract class RateAppPlayStoreBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView arrowIcon;

  @NonNull
  public final android.widget.ImageView closeButton;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final android.view.View noOpView;

  @NonNull
  public final com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton openStoreButton;

  @NonNull
  public final android.widget.ImageView storeIcon;

  /**
   * Three parameters share the ImageView type, so passing them in another order compiles but binds
   * the wrong image.
   */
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
}
