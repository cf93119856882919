/*
 * Holds the icon, root layout, time and title views of the item_added_body_signal layout for
 * subclasses to fill in.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the item_added_body_signal layout.
 */
public abstract class IconTextBindingBase extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView icon;

  @NonNull
  public final android.widget.LinearLayout rootLayout;

  @NonNull
  public final android.widget.TextView time;

  @NonNull
  public final android.widget.TextView title;

  /**
   * Arguments are positional, and a subclass must pass all seven views in exactly this order. time
   * and title share the TextView type with iconTextUnit and iconTextValue, so a swap would still
   * compile.
   */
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
    this.rootLayout = rootLayout;
    this.time = time;
    this.title = title;
  }
}
