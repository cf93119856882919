/*
 * Holds a time picker dialog's title, subtitle, hour and minute wheels and confirm text, and
 * inflates them from dialog_n_time_picker. Both static methods take a parent, so a caller always
 * states a parent and whether to attach to it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aigestudio.wheelpicker.WheelPicker;
import com.tormezo.trocandofraldas.R;

public abstract class WheelDialogBinding extends ViewDataBinding {

    public final TextView titleText;

    public final TextView subtitleText;

    public final WheelPicker hourPicker;

    public final WheelPicker minutePicker;

    public final TextView confirmText;

    /**
     * Arguments bind by position. hourPicker and minutePicker share a type, so swapping them still
     * compiles and reverses the wheels.
     */
    protected WheelDialogBinding(
            Object component,
            View root,
            int localFieldCount,
            TextView titleText,
            TextView subtitleText,
            WheelPicker hourPicker,
            WheelPicker minutePicker,
            TextView confirmText) {
        super(component, root, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.hourPicker = hourPicker;
        this.minutePicker = minutePicker;
        this.confirmText = confirmText;
    }

    public static WheelDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component set on DataBindingUtil.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WheelDialogBinding inflateWithComponent(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // With a non-null root the inflater builds layout params from it, and attachToRoot true
        // also adds the dialog view to root.
        return inflateInternal(inflater, R.layout.dialog_n_time_picker, root, attachToRoot, component);
    }

}
