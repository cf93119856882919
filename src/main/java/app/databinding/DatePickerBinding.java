/*
 * Gives typed access to a three-wheel date picker layout for callers that fill and read the
 * wheels, and inflate creates it from layout_date_picker with the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aigestudio.wheelpicker.WheelPicker;
import com.tormezo.trocandofraldas.R;

public abstract class DatePickerBinding extends ViewDataBinding {

    public final WheelPicker dayPicker;

    public final FrameLayout pickerContainer;

    public final WheelPicker monthPicker;

    public final WheelPicker yearPicker;

    protected DatePickerBinding(
            Object provider,
            View root,
            int localFieldCount,
            WheelPicker dayPicker,
            FrameLayout pickerContainer,
            WheelPicker monthPicker,
            WheelPicker yearPicker) {
        super(provider, root, localFieldCount);
        this.dayPicker = dayPicker;
        this.pickerContainer = pickerContainer;
        this.monthPicker = monthPicker;
        this.yearPicker = yearPicker;
    }

    public static DatePickerBinding inflate(LayoutInflater inflater) {
        // Uses whatever component was set through DataBindingUtil.setDefaultComponent, which may
        // be null.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DatePickerBinding inflateWithComponent(LayoutInflater inflater, Object provider) {
        // With a null parent, LayoutInflater builds no layout params for the root, so the caller
        // attaches the returned root to a container itself.
        return inflateInternal(inflater, R.layout.layout_date_picker, null, false, provider);
    }

}
