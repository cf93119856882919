/*
 * Wraps the single ImageView of the item_chart_signal_icon_dialog layout and inflates that layout
 * with no parent. The view is reachable as both image and iconImage, which hold the same object.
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
 * Base binding for the item_chart_signal_icon_dialog layout.
 */
public abstract class ImageContainerBindingBase extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView image;

  @NonNull
  public final android.widget.ImageView iconImage;

  protected ImageContainerBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    // Names the screens use for the same views.
    this.iconImage = image;
  }

  @NonNull
  public static ImageContainerBindingBase inflate(@NonNull LayoutInflater inflater) {
    // Falls back to the default component from DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ImageContainerBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached view tree, which the caller must
    // add to a container itself.
    return ViewDataBinding.<ImageContainerBindingBase>inflateInternal(inflater, R.layout.item_chart_signal_icon_dialog, null, false, component);
  }
}
