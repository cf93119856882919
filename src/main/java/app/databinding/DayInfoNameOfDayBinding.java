/*
 * Holds typed references to the views of the layout_day_info_name_of_day card: add and remove
 * icons, a drag icon, the card with its inner LinearLayout, a divider, a bottom margin view and an
 * EditText for the name. A subclass maps the inflated tree and passes the eight views to the
 * protected constructor, which keeps each one in a final field. All the inflate overloads reach
 * ViewDataBinding.inflateInternal with this layout's id.
 */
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
 * Base binding for the layout_day_info_name_of_day layout.
 */
public abstract class DayInfoNameOfDayBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView addAction;

  @NonNull
  public final android.view.View bottomMarginView;

  @NonNull
  public final android.widget.LinearLayout cardRootLayout;

  @NonNull
  public final androidx.cardview.widget.CardView cardView;

  @NonNull
  public final android.view.View divider;

  @NonNull
  public final android.widget.ImageView dragImageView;

  @NonNull
  public final android.widget.EditText nameEditor;

  @NonNull
  public final android.widget.ImageView removeAction;

  /**
   * Parameters are positional. addAction, dragImageView and removeAction are all ImageViews, and
   * bottomMarginView and divider are both plain Views, so a swap compiles without any warning.
   */
  protected DayInfoNameOfDayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView addAction,
      android.view.View bottomMarginView,
      android.widget.LinearLayout cardRootLayout,
      androidx.cardview.widget.CardView cardView,
      android.view.View divider,
      android.widget.ImageView dragImageView,
      android.widget.EditText nameEditor,
      android.widget.ImageView removeAction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addAction = addAction;
    this.bottomMarginView = bottomMarginView;
    this.cardRootLayout = cardRootLayout;
    this.cardView = cardView;
    this.divider = divider;
    this.dragImageView = dragImageView;
    this.nameEditor = nameEditor;
    this.removeAction = removeAction;
  }

  /**
   * Forwards with the default component. With attachToRoot false, the root only supplies layout
   * parameters.
   */
  @NonNull
  public static DayInfoNameOfDayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DayInfoNameOfDayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DayInfoNameOfDayBinding>inflateInternal(inflater, R.layout.layout_day_info_name_of_day, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must add the returned root to a container.
   */
  @NonNull
  public static DayInfoNameOfDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DayInfoNameOfDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DayInfoNameOfDayBinding>inflateInternal(inflater, R.layout.layout_day_info_name_of_day, null, false, component);
  }
}
