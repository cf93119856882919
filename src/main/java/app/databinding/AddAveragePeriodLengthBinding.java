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
 * Base binding for the activity_add_average_period_length layout.
 */
public abstract class AddAveragePeriodLengthBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout actionDontRemember;

  @NonNull
  public final com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton actionNext;

  @NonNull
  public final android.widget.TextView daysText;

  @NonNull
  public final android.widget.RadioButton dontRememberRadioBtn;

  @NonNull
  public final android.widget.ImageView iconBack;

  @NonNull
  public final android.widget.LinearLayout layoutPicker;

  @NonNull
  public final com.aigestudio.wheelpicker.WheelPicker periodLengthPicker;

  @NonNull
  public final android.widget.ProgressBar progress;

  @NonNull
  public final android.widget.TextView stepLabel;

  @NonNull
  public final android.widget.TextView textDefaultPeriodLength;

  @NonNull
  public final android.widget.FrameLayout topbar;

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

  protected int mStepIndex;

  protected int mStepCount;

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
    this.actionDontRemember = actionDontRemember;
    this.actionNext = actionNext;
    this.daysText = daysText;
    this.dontRememberRadioBtn = dontRememberRadioBtn;
    this.iconBack = iconBack;
    this.layoutPicker = layoutPicker;
    this.periodLengthPicker = periodLengthPicker;
    this.progress = progress;
    this.stepLabel = stepLabel;
    this.textDefaultPeriodLength = textDefaultPeriodLength;
    this.topbar = topbar;
    // Names the screens use for the same views.
    this.iconView = iconBack;
    this.progressBar = progress;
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

  @NonNull
  public static AddAveragePeriodLengthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AddAveragePeriodLengthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AddAveragePeriodLengthBinding>inflateInternal(inflater, R.layout.activity_add_average_period_length, root, attachToRoot, component);
  }

  @NonNull
  public static AddAveragePeriodLengthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AddAveragePeriodLengthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AddAveragePeriodLengthBinding>inflateInternal(inflater, R.layout.activity_add_average_period_length, null, false, component);
  }
}
