/*
 * Binds the layout_time_picker layout: a FrameLayout and two WheelPicker views for hours and
 * minutes. inflate adds the default binding component and calls inflateWithComponent, which
 * inflates with no parent and attachToRoot false, so the caller attaches the returned root.
 * Setting the pickers' data and reading their selections are left to the code that holds the
 * binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aigestudio.wheelpicker.WheelPicker;
import com.tormezo.trocandofraldas.R;

public abstract class TimePickerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final WheelPicker hourPicker;

  @NonNull
  public final WheelPicker minutePicker;

  /**
   * The two WheelPicker arguments share a type and sit on either side of containerLayout; swapping
   * them compiles but exchanges hour and minute.
   */
  protected TimePickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WheelPicker hourPicker, FrameLayout containerLayout, WheelPicker minutePicker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hourPicker = hourPicker;
    this.containerLayout = containerLayout;
    this.minutePicker = minutePicker;
  }

  @NonNull
  public static TimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TimePickerBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TimePickerBinding>inflateInternal(inflater, R.layout.layout_time_picker, null, false, component);
  }
}
