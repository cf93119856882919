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
 * Base binding for the dialog_select_theme layout.
 */
public abstract class DialogSelectThemeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView actionClose;

  @NonNull
  public final android.widget.TextView actionSave;

  @NonNull
  public final android.view.View bgSelectedThemeActive;

  @NonNull
  public final android.view.View bgSelectedThemeTender;

  @NonNull
  public final android.view.View bgSelectedThemeWatercolor;

  @NonNull
  public final android.widget.ImageView imageSelectedThemeActive;

  @NonNull
  public final android.widget.ImageView imageSelectedThemeTender;

  @NonNull
  public final android.widget.ImageView imageSelectedThemeWatercolor;

  @NonNull
  public final android.widget.TextView message;

  @NonNull
  public final android.widget.LinearLayout rootLayout;

  @NonNull
  public final com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton themeActive;

  @NonNull
  public final com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton themeTender;

  @NonNull
  public final com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton themeWatercolor;

  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final android.widget.ImageView view1;

  @NonNull
  public final com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton activeThemeButton;

  @NonNull
  public final android.widget.TextView saveButton;

  @NonNull
  public final com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton tenderThemeButton;

  @NonNull
  public final com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton watercolorThemeButton;

  // Names the screens use for the same views.
  @NonNull
  public final android.widget.ImageView cancelButton;

  @NonNull
  public final android.widget.ImageView tenderCheckmark;

  @NonNull
  public final android.view.View tenderSelection;

  @NonNull
  public final android.widget.ImageView activeCheckmark;

  @NonNull
  public final android.view.View activeSelection;

  @NonNull
  public final android.widget.ImageView watercolorCheckmark;

  @NonNull
  public final android.view.View watercolorSelection;

  protected DialogSelectThemeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView actionClose,
      android.widget.TextView actionSave,
      android.view.View bgSelectedThemeActive,
      android.view.View bgSelectedThemeTender,
      android.view.View bgSelectedThemeWatercolor,
      android.widget.ImageView imageSelectedThemeActive,
      android.widget.ImageView imageSelectedThemeTender,
      android.widget.ImageView imageSelectedThemeWatercolor,
      android.widget.TextView message,
      android.widget.LinearLayout rootLayout,
      com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton themeActive,
      com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton themeTender,
      com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton themeWatercolor,
      android.widget.TextView title,
      android.widget.ImageView view1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionClose = actionClose;
    this.actionSave = actionSave;
    this.bgSelectedThemeActive = bgSelectedThemeActive;
    this.bgSelectedThemeTender = bgSelectedThemeTender;
    this.bgSelectedThemeWatercolor = bgSelectedThemeWatercolor;
    this.imageSelectedThemeActive = imageSelectedThemeActive;
    this.imageSelectedThemeTender = imageSelectedThemeTender;
    this.imageSelectedThemeWatercolor = imageSelectedThemeWatercolor;
    this.message = message;
    this.rootLayout = rootLayout;
    this.themeActive = themeActive;
    this.themeTender = themeTender;
    this.themeWatercolor = themeWatercolor;
    this.title = title;
    this.view1 = view1;
    // Names the screens use for the same views.
    this.activeThemeButton = themeActive;
    this.saveButton = actionSave;
    this.tenderThemeButton = themeTender;
    this.watercolorThemeButton = themeWatercolor;
    this.cancelButton = actionClose;
    this.tenderCheckmark = imageSelectedThemeTender;
    this.tenderSelection = bgSelectedThemeTender;
    this.activeCheckmark = imageSelectedThemeActive;
    this.activeSelection = bgSelectedThemeActive;
    this.watercolorCheckmark = imageSelectedThemeWatercolor;
    this.watercolorSelection = bgSelectedThemeWatercolor;
  }

  @NonNull
  public static DialogSelectThemeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSelectThemeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSelectThemeBinding>inflateInternal(inflater, R.layout.dialog_select_theme, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSelectThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSelectThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogSelectThemeBinding>inflateInternal(inflater, R.layout.dialog_select_theme, null, false, component);
  }
}
