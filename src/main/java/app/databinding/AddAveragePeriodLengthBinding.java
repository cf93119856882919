/*
 * Declares the typed view fields and the step setters for bindings of the add average period
 * length layout. Subclasses pass the views in through the constructor and implement setStepIndex
 * and setStepCount. Several views are stored under two names, so both fields refer to the same
 * object, and a change made through one name shows through the other.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the activity_add_average_period_length layout.
 */
public abstract class AddAveragePeriodLengthBinding extends ViewDataBinding {
  @NonNull
  public final com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton actionNext;

  @NonNull
  public final android.widget.ImageView iconBack;

  @NonNull
  public final com.aigestudio.wheelpicker.WheelPicker periodLengthPicker;

  @NonNull
  public final android.widget.ProgressBar progress;

  @NonNull
  public final android.widget.TextView stepLabel;

  /**
   * iconView, progressBar, confirmButton and valuePicker refer to the same views as iconBack,
   * progress, actionNext and periodLengthPicker.
   */
  @NonNull
  public final android.widget.ImageView iconView;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  @NonNull
  public final android.widget.RadioButton radioButton;

  // Names the screens use for the same views.
  @NonNull
  public final com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton confirmButton;

  @NonNull
  public final android.widget.LinearLayout contentLayout;

  @NonNull
  public final android.widget.TextView hintView;

  @NonNull
  public final android.widget.LinearLayout rootLayout;

  @NonNull
  public final android.widget.TextView titleView;

  @NonNull
  public final com.aigestudio.wheelpicker.WheelPicker valuePicker;

  /**
   * Only subclasses can set mStepIndex and mStepCount. This class never writes either one.
   */
  protected int mStepIndex;

  protected int mStepCount;

  /**
   * Subclasses must pass the views in this parameter order. Swapping two parameters of the same
   * type, such as two of the TextViews, still compiles but binds the wrong field.
   */
  protected AddAveragePeriodLengthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout actionDontRemember,
      com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton actionNext,
      android.widget.TextView daysText,
      android.widget.RadioButton dontRememberRadioBtn,
      android.widget.ImageView iconBack,
      android.widget.LinearLayout layoutPicker,
      com.aigestudio.wheelpicker.WheelPicker periodLengthPicker,
      android.widget.ProgressBar progress,
      android.widget.TextView stepLabel,
      android.widget.TextView textDefaultPeriodLength,
      android.widget.FrameLayout topbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionNext = actionNext;
    this.iconBack = iconBack;
    this.periodLengthPicker = periodLengthPicker;
    this.progress = progress;
    this.stepLabel = stepLabel;
    // Names the screens use for the same views.
    this.iconView = iconBack;
    this.progressBar = progress;
    // radioButton, contentLayout, hintView, rootLayout and titleView are the only fields that keep
    // dontRememberRadioBtn, layoutPicker, textDefaultPeriodLength, actionDontRemember and
    // daysText.
    this.radioButton = dontRememberRadioBtn;
    this.confirmButton = actionNext;
    this.contentLayout = layoutPicker;
    this.hintView = textDefaultPeriodLength;
    this.rootLayout = actionDontRemember;
    this.titleView = daysText;
    this.valuePicker = periodLengthPicker;
  }

  public abstract void setStepIndex(int stepIndex);

  public abstract void setStepCount(int stepCount);
}
