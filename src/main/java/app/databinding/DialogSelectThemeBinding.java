/*
 * Holds the views of the theme-picker dialog, which a subclass passes to the protected
 * constructor. The constructor takes the views and stores them under field names. The three theme
 * buttons and each theme's background and check-mark views are kept only under names grouped by
 * theme: active, tender and watercolor. actionSave and actionClose also appear as saveButton and
 * cancelButton. The class has no inflate helpers.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the dialog_select_theme layout.
 */
public abstract class DialogSelectThemeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView actionClose;

  @NonNull
  public final android.widget.TextView actionSave;

  /**
   * The same ImageView as watercolorCheckmark.
   */
  @NonNull
  public final android.widget.ImageView imageSelectedThemeWatercolor;

  @NonNull
  public final android.widget.TextView message;

  @NonNull
  public final android.widget.LinearLayout rootLayout;

  @NonNull
  public final android.widget.TextView title;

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

  /**
   * For each theme, the bgSelectedTheme argument becomes the Selection field and the
   * imageSelectedTheme argument becomes the Checkmark field. For example, bgSelectedThemeTender
   * lands in tenderSelection and imageSelectedThemeTender in tenderCheckmark.
   */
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
    // Must run before any field assignment.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionClose = actionClose;
    this.actionSave = actionSave;
    this.imageSelectedThemeWatercolor = imageSelectedThemeWatercolor;
    this.message = message;
    this.rootLayout = rootLayout;
    this.title = title;
    // Names the screens use for the same views.
    this.activeThemeButton = themeActive;
    // saveButton and actionSave are one TextView, so a listener set through either name is set on
    // that single view.
    this.saveButton = actionSave;
    this.tenderThemeButton = themeTender;
    this.watercolorThemeButton = themeWatercolor;
    // cancelButton is the close ImageView, not a text button.
    this.cancelButton = actionClose;
    this.tenderCheckmark = imageSelectedThemeTender;
    this.tenderSelection = bgSelectedThemeTender;
    // The active theme's check mark and selection background exist only under these theme names.
    this.activeCheckmark = imageSelectedThemeActive;
    this.activeSelection = bgSelectedThemeActive;
    // The watercolor check mark can be reached both as imageSelectedThemeWatercolor and as
    // watercolorCheckmark. The active and tender check marks are reachable only under their theme
    // names.
    this.watercolorCheckmark = imageSelectedThemeWatercolor;
    this.watercolorSelection = bgSelectedThemeWatercolor;
  }
}
