/*
 * Holds the dialog_bbt_recorded views: a close image, message and temperature texts, and the root
 * FrameLayout. The constructor stores each once. It adds no variables or inflate helpers.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the dialog_bbt_recorded layout.
 */
public abstract class TemperatureDialogBindingBase extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView actionClose;

  @NonNull
  public final android.widget.TextView message;

  @NonNull
  public final android.widget.FrameLayout rootLayout;

  /**
   * A TextView; the binding sets no text, so the calling code fills in the shown value.
   */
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
    this.rootLayout = rootLayout;
    this.temperature = temperature;
  }
}
