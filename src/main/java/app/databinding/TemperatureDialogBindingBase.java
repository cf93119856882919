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
 * Base binding for the dialog_bbt_recorded layout.
 */
public abstract class TemperatureDialogBindingBase extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView actionClose;

  @NonNull
  public final android.widget.TextView message;

  @NonNull
  public final android.widget.TextView positiveButton;

  @NonNull
  public final android.widget.FrameLayout rootLayout;

  @NonNull
  public final android.widget.TextView temperature;

  protected TemperatureDialogBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView actionClose,
      android.widget.TextView message,
      android.widget.TextView positiveButton,
      android.widget.FrameLayout rootLayout,
      android.widget.TextView temperature) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionClose = actionClose;
    this.message = message;
    this.positiveButton = positiveButton;
    this.rootLayout = rootLayout;
    this.temperature = temperature;
  }

  @NonNull
  public static TemperatureDialogBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TemperatureDialogBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TemperatureDialogBindingBase>inflateInternal(inflater, R.layout.dialog_bbt_recorded, root, attachToRoot, component);
  }

  @NonNull
  public static TemperatureDialogBindingBase inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TemperatureDialogBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TemperatureDialogBindingBase>inflateInternal(inflater, R.layout.dialog_bbt_recorded, null, false, component);
  }
}
