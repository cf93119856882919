/*
 * Holds typed references to the views of one symptom item: the icon frame, regular and selected
 * icons, a badge, a label, detail and time text, a selection indicator and a spacer. The protected
 * constructor stores the nine views it receives. It then assigns several alias fields to the same
 * objects, so screens that use different names reach identical views. Only detached inflate
 * overloads exist, taking no parent group.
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
 * Base for one symptom item (item_day_info_symptom): a regular and a selected icon, a label and a check badge.
 */
public abstract class DayInfoItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView badge;

  @NonNull
  public final android.widget.TextView detailText;

  @NonNull
  public final android.widget.ImageView icon;

  @NonNull
  public final android.widget.FrameLayout iconContainer;

  @NonNull
  public final android.widget.TextView label;

  @NonNull
  public final android.widget.ImageView selectedIcon;

  @NonNull
  public final android.view.View selectionIndicator;

  @NonNull
  public final android.view.View spacer;

  @NonNull
  public final android.widget.TextView timeText;

  @NonNull
  public final android.widget.ImageView checkMark;

  @NonNull
  public final android.widget.ImageView checkView;

  @NonNull
  public final android.widget.ImageView iconImage;

  @NonNull
  public final android.widget.ImageView iconSelectedView;

  @NonNull
  public final android.widget.ImageView iconView;

  @NonNull
  public final android.widget.ImageView indicatorIcon;

  @NonNull
  public final android.widget.TextView labelView;

  @NonNull
  public final android.widget.ImageView regularIcon;

  @NonNull
  public final android.widget.ImageView statusIcon;

  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final android.widget.ImageView unselectedIcon;

  /**
   * There are nine positional parameters. badge, icon and selectedIcon are all ImageViews, so
   * mixing them up still compiles but swaps every alias built from them.
   */
  protected DayInfoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView badge,
      android.widget.TextView detailText,
      android.widget.ImageView icon,
      android.widget.FrameLayout iconContainer,
      android.widget.TextView label,
      android.widget.ImageView selectedIcon,
      android.view.View selectionIndicator,
      android.view.View spacer,
      android.widget.TextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badge = badge;
    this.detailText = detailText;
    this.icon = icon;
    this.iconContainer = iconContainer;
    this.label = label;
    this.selectedIcon = selectedIcon;
    this.selectionIndicator = selectionIndicator;
    this.spacer = spacer;
    this.timeText = timeText;
    // Names other screens use for the same views.
    this.checkMark = badge;
    this.checkView = badge;
    this.iconImage = icon;
    this.iconSelectedView = selectedIcon;
    this.iconView = icon;
    this.indicatorIcon = badge;
    this.labelView = label;
    this.regularIcon = icon;
    this.statusIcon = badge;
    this.titleText = label;
    this.unselectedIcon = icon;
  }

  /**
   * Uses the default component. The view has no parent and is not attached, so the caller must
   * place it.
   */
  @NonNull
  public static DayInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null root and attachToRoot false to inflateInternal, so the item's root gets no
   * layout parameters from a parent here.
   */
  @Deprecated
  @NonNull
  public static DayInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DayInfoItemBinding>inflateInternal(inflater, R.layout.item_day_info_symptom, null, false, component);
  }
}
