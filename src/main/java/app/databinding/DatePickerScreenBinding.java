/*
 * Abstract holder for the date picker screen's views; a subclass constructor supplies every view
 * once and the final fields never change afterwards. There are no inflate methods or bindable
 * variables here, so inflating the layout and any rebinding belong to the subclass. Screen code
 * reaches most views under their layout names and two of them, the wheel label and the first
 * layout, under a second name as well. Views from the included toolbar are reached through its own
 * binding.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import com.aigestudio.wheelpicker.WheelPicker;
import app.jaltarel.DatePickerView2;
import com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton;

/**
 * Base for the date picker screen. It exposes a toolbar binding, a DatePickerView2, a wheel picker,
 * two switches, two text inputs, and the confirm and cancel buttons, plus the layouts holding
 * them.
 */
public abstract class DatePickerScreenBinding extends ViewDataBinding {
  @NonNull
  public final TextView textTitle;

  @NonNull
  public final LinearLayout layoutE;

  @NonNull
  public final SwitchCompat switchEnabled;

  @NonNull
  public final TextView textSwitchLabel;

  @NonNull
  public final LinearLayout layoutRoot;

  /**
   * Included layout exposed as a child binding; its views are reached through toolbar's fields,
   * not as fields of this class.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final FrameLayout frameF;

  @NonNull
  public final TextView textA;

  @NonNull
  public final EditText editTextFirst;

  @NonNull
  public final TextView textFirstLabel;

  @NonNull
  public final SwitchCompat switchSecond;

  /**
   * WheelPicker view; reading its selection and setting its data are left to the code that holds
   * this binding.
   */
  @NonNull
  public final WheelPicker wheelPicker;

  @NonNull
  public final TextView textWheelLabel;

  @NonNull
  public final TextView textC;

  @NonNull
  public final LinearLayout layoutH;

  @NonNull
  public final LinearLayout layoutG;

  @NonNull
  public final LinearLayout layoutSecond;

  @NonNull
  public final NRoundSidedButton buttonCancel;

  @NonNull
  public final TextView textSwitchSecondLabel;

  /**
   * The DatePickerView2 view; its behaviour lives in that class, and this binding only keeps the
   * reference.
   */
  @NonNull
  public final DatePickerView2 datePicker;

  @NonNull
  public final LinearLayout layoutFirst;

  @NonNull
  public final LinearLayout layoutD;

  @NonNull
  public final ImageView iconClose;

  @NonNull
  public final EditText editTextSecond;

  @NonNull
  public final LinearLayout layoutThird;

  @NonNull
  public final TextView textSecondLabel;

  @NonNull
  public final LinearLayout layoutSwitch;

  @NonNull
  public final LinearLayout layoutB;

  @NonNull
  public final NRoundSidedButton buttonConfirm;

  @NonNull
  public final ImageView iconNext;

  @NonNull
  public final ImageView iconPrevious;

  @NonNull
  public final TextView textLabel;

  @NonNull
  public final TextView textSubtitle;

  /**
   * Typed as a plain View, so only generic View calls such as setVisibility apply to it.
   */
  @NonNull
  public final View divider;

  /**
   * The constructor takes over forty positional parameters, many sharing a type such as TextView
   * or LinearLayout, in an order unrelated to the field declarations. Inserting or moving one
   * shifts every later argument, and neighbours of the same type still compile. The argument list
   * must therefore change in step with every call.
   */
  // Names the screens use for the same views.
  @NonNull
  public final TextView intakeValue;

  /**
   * Same object as layoutFirst; visibility or children changed through either name affect one
   * view.
   */
  @NonNull
  public final LinearLayout layoutMain;

  /**
   * Each stored argument is assigned to the field of the same name, so to trace a field back to
   * its source, search this list by name instead of counting positions; when adding a view, add
   * both the parameter and the matching assignment.
   */
  protected DatePickerScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textTitle, TextView textSubtitle, TextView textLabel,
      NRoundSidedButton buttonConfirm, NRoundSidedButton buttonCancel, ImageView iconNext,
      ImageView iconPrevious, ImageView iconClose, View divider, LinearLayout layoutFirst,
      TextView textDate, DatePickerView2 datePicker, SwitchCompat switchEnabled,
      TextView textSwitchTitle, TextView textSwitchLabel, LinearLayout layoutWheel,
      WheelPicker wheelPicker, TextView textWheelLabel, LinearLayout layoutSecond,
      LinearLayout layoutThird, LinearLayout layoutSwitch, EditText editTextFirst,
      LinearLayout layoutFirstInput, TextView textFirstLabel, EditText editTextSecond,
      LinearLayout layoutSecondInput, TextView textSecondLabel, SwitchCompat switchSecond,
      TextView textSwitchSecondLabel, LinearLayout layoutRoot, TextView textA,
      LinearLayout layoutB, TextView textC, LinearLayout layoutD, LinearLayout layoutE,
      ScrollView scrollView, FrameLayout frameF, LinearLayout layoutG, LinearLayout layoutH,
      ToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    // Assignments follow alphabetical field order rather than parameter order, so the pairing
    // below is by name only.
    this.buttonCancel = buttonCancel;
    this.buttonConfirm = buttonConfirm;
    this.datePicker = datePicker;
    this.divider = divider;
    this.editTextFirst = editTextFirst;
    this.editTextSecond = editTextSecond;
    this.frameF = frameF;
    this.iconClose = iconClose;
    this.iconNext = iconNext;
    this.iconPrevious = iconPrevious;
    this.layoutB = layoutB;
    this.layoutD = layoutD;
    this.layoutE = layoutE;
    this.layoutFirst = layoutFirst;
    this.layoutG = layoutG;
    this.layoutH = layoutH;
    this.layoutRoot = layoutRoot;
    this.layoutSecond = layoutSecond;
    this.layoutSwitch = layoutSwitch;
    this.layoutThird = layoutThird;
    this.switchEnabled = switchEnabled;
    this.switchSecond = switchSecond;
    this.textA = textA;
    this.textC = textC;
    this.textFirstLabel = textFirstLabel;
    this.textLabel = textLabel;
    this.textSecondLabel = textSecondLabel;
    this.textSubtitle = textSubtitle;
    this.textSwitchLabel = textSwitchLabel;
    this.textSwitchSecondLabel = textSwitchSecondLabel;
    this.textTitle = textTitle;
    this.textWheelLabel = textWheelLabel;
    this.toolbar = toolbar;
    this.wheelPicker = wheelPicker;
    // intakeValue shares textWheelLabel's instance and layoutMain shares layoutFirst's, so text
    // set through either alias shows on the same view.
    this.intakeValue = textWheelLabel;
    this.layoutMain = layoutFirst;
  }
}
