/*
 * Exposes the views of the layout_medication_date_picker layout: a title, a selected-date text, an
 * arrow image and a container holding three WheelPickers for day, month and year. A subclass sets
 * the fields once through the protected constructor, in the listed order. The inflate methods
 * build the layout without a parent.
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
 * Base binding for the layout_medication_date_picker layout.
 */
public abstract class DatePickerBinding3 extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView imageArrow;

  @NonNull
  public final android.widget.LinearLayout layoutWheels;

  @NonNull
  public final android.widget.TextView textSelectedDate;

  @NonNull
  public final android.widget.TextView textTitle;

  @NonNull
  public final com.aigestudio.wheelpicker.WheelPicker wheelDay;

  @NonNull
  public final com.aigestudio.wheelpicker.WheelPicker wheelMonth;

  @NonNull
  public final com.aigestudio.wheelpicker.WheelPicker wheelYear;

  /**
   * The three WheelPicker arguments share a type, so they must arrive as day, month and year in
   * that order or the wheels would be swapped with no compile error.
   */
  protected DatePickerBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView imageArrow,
      android.widget.LinearLayout layoutWheels,
      android.widget.TextView textSelectedDate,
      android.widget.TextView textTitle,
      com.aigestudio.wheelpicker.WheelPicker wheelDay,
      com.aigestudio.wheelpicker.WheelPicker wheelMonth,
      com.aigestudio.wheelpicker.WheelPicker wheelYear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageArrow = imageArrow;
    this.layoutWheels = layoutWheels;
    this.textSelectedDate = textSelectedDate;
    this.textTitle = textTitle;
    this.wheelDay = wheelDay;
    this.wheelMonth = wheelMonth;
    this.wheelYear = wheelYear;
  }

  @NonNull
  public static DatePickerBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DatePickerBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root's XML layout parameters are not applied
    // until the caller adds getRoot() to a container.
    return ViewDataBinding.<DatePickerBinding3>inflateInternal(inflater, R.layout.layout_medication_date_picker, null, false, component);
  }
}
