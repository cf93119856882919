/*
 * Holds the activity_select_pregnancy_week views: an included toolbar binding, a WheelPicker for
 * the week, and the done button. The done button arrives as the actionDone parameter but is kept
 * only in the field submitButton.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the activity_select_pregnancy_week layout.
 */
public abstract class PregnancyWeekBinding extends ViewDataBinding {
  @NonNull
  public final app.databinding.ToolbarBinding toolbar;

  @NonNull
  public final com.aigestudio.wheelpicker.WheelPicker weekPicker;

  // Names the screens use for the same views.
  @NonNull
  public final com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton submitButton;

  /**
   * actionDone comes first although it is stored last, so subclasses must pass the arguments in
   * this parameter order, not in the field order.
   */
  protected PregnancyWeekBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton actionDone,
      app.databinding.ToolbarBinding toolbar,
      com.aigestudio.wheelpicker.WheelPicker weekPicker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.weekPicker = weekPicker;
    // Names the screens use for the same views.
    this.submitButton = actionDone;
  }
}
