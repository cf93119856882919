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
 * Base binding for the item_added_body_signal layout.
 */
public abstract class IconTextBindingBase extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView icon;

  @NonNull
  public final android.widget.TextView iconTextUnit;

  @NonNull
  public final android.widget.TextView iconTextValue;

  @NonNull
  public final android.widget.LinearLayout layoutIconText;

  @NonNull
  public final android.widget.LinearLayout rootLayout;

  @NonNull
  public final android.widget.TextView time;

  @NonNull
  public final android.widget.TextView title;

  protected IconTextBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView icon,
      android.widget.TextView iconTextUnit,
      android.widget.TextView iconTextValue,
      android.widget.LinearLayout layoutIconText,
      android.widget.LinearLayout rootLayout,
      android.widget.TextView time,
      android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.iconTextUnit = iconTextUnit;
    this.iconTextValue = iconTextValue;
    this.layoutIconText = layoutIconText;
    this.rootLayout = rootLayout;
    this.time = time;
    this.title = title;
  }

  @NonNull
  public static IconTextBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IconTextBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IconTextBindingBase>inflateInternal(inflater, R.layout.item_added_body_signal, root, attachToRoot, component);
  }

  @NonNull
  public static IconTextBindingBase inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IconTextBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IconTextBindingBase>inflateInternal(inflater, R.layout.item_added_body_signal, null, false, component);
  }
}
