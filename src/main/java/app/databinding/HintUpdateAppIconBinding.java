/*
 * Exposes the icon image and the not-now and update buttons of the dialog_hint_update_app_icon
 * layout as typed fields. There is no inflate method and the constructor is protected, so
 * instances come only from a subclass, which passes the three views in this order.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the dialog_hint_update_app_icon layout.
 */
public abstract class HintUpdateAppIconBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView iconImage;

  @NonNull
  public final android.widget.TextView notNowButton;

  @NonNull
  public final android.widget.TextView updateButton;

  protected HintUpdateAppIconBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView iconImage,
      android.widget.TextView notNowButton,
      android.widget.TextView updateButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.notNowButton = notNowButton;
    this.updateButton = updateButton;
  }
}
