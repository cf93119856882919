/*
 * Declares the abstract base for a radio-choice step layout, exposing the step's next button,
 * radio group, icon and title view as public final fields for subclasses and callers.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton;
import com.tormezo.menstrualcycletfapp.ui.view.TFRadioGroup;

public abstract class RadioStepBinding extends ViewDataBinding {

    public final NRoundSidedButton actionNext;
    public final TFRadioGroup radioGroup;
    public final ImageView iconView;
    public final TextView titleView;

    /**
     * Nine views are passed in but only four are kept; the four RadioButtons and title0 are
     * accepted and not stored.
     */
    protected RadioStepBinding(Object bindingComponent, View root, int localFieldCount
        , RadioButton intentsVehicleDate
        , ImageView iconView
        , TextView titleView
        , NRoundSidedButton actionNext
        , RadioButton intentsVehicleDate0
        , RadioButton intentsVehicleDate1
        , RadioButton intentsVehicleDate2
        , TFRadioGroup radioGroup
        , TextView title0
    ) {
        // localFieldCount goes to ViewDataBinding, which sizes its table of observable-field
        // listeners from it.
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.titleView = titleView;
        this.actionNext = actionNext;
        this.radioGroup = radioGroup;
    }
}
