/*
 * Gives typed access to the activity_cycle_and_period_length layout. It has one panel for cycle
 * length and one for period length, each with an arrow image, a text view and a WheelPicker, plus
 * a hint, a save button and an included toolbar. The protected constructor stores the twelve
 * objects in the listed order, and all fields are final, so a subclass fixes them once at
 * construction. The toolbar arrives as its own ToolbarBinding rather than as a view, so its inner
 * views are reached through it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the activity_cycle_and_period_length layout.
 */
public abstract class CycleAndPeriodLengthBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView cycleArrow;

  @NonNull
  public final android.widget.LinearLayout cycleLengthPanel;

  @NonNull
  public final com.aigestudio.wheelpicker.WheelPicker cycleLengthPicker;

  @NonNull
  public final android.widget.TextView cycleLengthView;

  @NonNull
  public final android.view.View hintAnchor;

  @NonNull
  public final android.widget.TextView hintText;

  @NonNull
  public final android.widget.ImageView periodArrow;

  @NonNull
  public final android.widget.LinearLayout periodLengthPanel;

  @NonNull
  public final com.aigestudio.wheelpicker.WheelPicker periodLengthPicker;

  @NonNull
  public final android.widget.TextView periodLengthView;

  @NonNull
  public final com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton saveButton;

  @NonNull
  public final app.databinding.ToolbarBinding toolbarLayout;

  /**
   * Views of the same type sit next to each other in this list, such as the two WheelPickers and
   * the two panels, so the order must be kept exactly or cycle and period views would be crossed.
   */
  protected CycleAndPeriodLengthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView cycleArrow,
      android.widget.LinearLayout cycleLengthPanel,
      com.aigestudio.wheelpicker.WheelPicker cycleLengthPicker,
      android.widget.TextView cycleLengthView,
      android.view.View hintAnchor,
      android.widget.TextView hintText,
      android.widget.ImageView periodArrow,
      android.widget.LinearLayout periodLengthPanel,
      com.aigestudio.wheelpicker.WheelPicker periodLengthPicker,
      android.widget.TextView periodLengthView,
      com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton saveButton,
      app.databinding.ToolbarBinding toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cycleArrow = cycleArrow;
    this.cycleLengthPanel = cycleLengthPanel;
    this.cycleLengthPicker = cycleLengthPicker;
    this.cycleLengthView = cycleLengthView;
    this.hintAnchor = hintAnchor;
    this.hintText = hintText;
    this.periodArrow = periodArrow;
    this.periodLengthPanel = periodLengthPanel;
    this.periodLengthPicker = periodLengthPicker;
    this.periodLengthView = periodLengthView;
    this.saveButton = saveButton;
    this.toolbarLayout = toolbarLayout;
  }
}
