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

  @NonNull
  public static HintUpdateAppIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HintUpdateAppIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HintUpdateAppIconBinding>inflateInternal(inflater, R.layout.dialog_hint_update_app_icon, root, attachToRoot, component);
  }

  @NonNull
  public static HintUpdateAppIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HintUpdateAppIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HintUpdateAppIconBinding>inflateInternal(inflater, R.layout.dialog_hint_update_app_icon, null, false, component);
  }
}
