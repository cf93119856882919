/*
 * Abstract binding for a reminder form layout with name, intakes, message, three reminder time and
 * end date rows, eight radio buttons and a custom radio group, three wheel pickers, save and reset
 * buttons, and nested bindings for an included toolbar and several included item layouts. Its only
 * code is a constructor that copies the inflated views, handed over by a subclass, into public
 * final fields. Callers reach every view through these fields, so the constructor's long parameter
 * list is the one place where argument order matters.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.aigestudio.wheelpicker.WheelPicker;
import com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton;
import com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButtonSmall;
import com.tormezo.menstrualcycletfapp.ui.view.TFRadioGroup;

/**
 * Declares no inflate methods; instances come from a subclass, which must pass its views in the
 * exact order of the constructor's parameters.
 */
public abstract class ReminderFormBinding extends ViewDataBinding {
    /**
     * Three fields are plain View, endDateDivider, endDateLineOne and endDateLineTwo, so any view
     * type can be passed for them.
     */
    public final View endDateDivider;
    public final EditText endDateEditText;
    public final View endDateLineOne;
    public final View endDateLineTwo;
    public final TextView endDateTitle;
    public final TextView endDateValue;
    public final FrameLayout frameBottom;
    public final FrameLayout frameFrequency;
    public final FrameLayout frameTop;
    public final TextView frequencyLabelA;
    public final TextView frequencyLabelB;
    public final TFRadioGroup frequencyGroup;
    public final TextView hintLabelA;
    public final TextView hintLabelB;
    public final ImageView iconEndDate;
    public final ImageView iconIntakes;
    public final ImageView iconMsg;
    public final ImageView iconMsgEdit;
    public final ImageView iconName;
    public final ImageView iconNext;
    public final ImageView iconPrev;
    public final ImageView iconReminder1;
    public final ImageView iconReminder2;
    public final ImageView iconReminder3;
    /**
     * Nested bindings for included layouts; their inner views are reached through these objects,
     * not through fields of this class.
     */
    public final DayInfoItemBinding includeEndDate;
    public final DayInfoItemBinding includeFooter;
    public final DayInfoItemBinding includeReminder1;
    public final DayInfoItemBinding includeReminder2;
    public final DayInfoItemBinding includeReminder3;
    public final DayInfoItemBinding includeSave;
    /**
     * Three WheelPicker fields, intakesPicker, reminderPicker and datePicker, sit far apart in the
     * parameter list.
     */
    public final WheelPicker intakesPicker;
    public final TextView intakesLabel;
    public final TextView intakesValue;
    public final TextView msgLabel;
    public final TextView msgHint;
    public final View msgDivider;
    public final TextView nameLabel;
    public final EditText nameEditText;
    public final TextView nameHint;
    public final View nameDivider;
    public final LinearLayout rowEndDate;
    public final LinearLayout rowFooter;
    public final LinearLayout rowFrequencyA;
    public final LinearLayout rowFrequencyB;
    public final LinearLayout rowIntakes;
    public final LinearLayout rowMsg;
    public final LinearLayout rowName;
    public final LinearLayout rowReminder1;
    public final LinearLayout rowReminder2;
    public final LinearLayout rowReminder3;
    public final LinearLayout rowSaveActions;
    /**
     * resetButton and saveButton differ in type, NRoundSidedButtonSmall and NRoundSidedButton, so
     * the compiler rejects passing one in place of the other.
     */
    public final NRoundSidedButtonSmall resetButton;
    public final WheelPicker reminderPicker;
    public final TextView reminderPickerLabel;
    public final RadioButton radioEight;
    public final RadioButton radioFive;
    public final RadioButton radioFour;
    public final RadioButton radioOne;
    public final RadioButton radioSeven;
    public final RadioButton radioSix;
    public final RadioButton radioThree;
    public final RadioButton radioTwo;
    public final NRoundSidedButton saveButton;
    public final TextView pickerTitle;
    /**
     * The included toolbar layout's own binding, separate from the item includes above.
     */
    public final ToolbarBinding toolbarInclude;
    public final WheelPicker datePicker;

    /**
     * Seventy-two view arguments follow obj, view and i, in the subclass's order, not field order.
     * Long runs of one type, such as nine ImageView from iconName to iconPrev and eleven
     * LinearLayout from rowName to rowEndDate, would be crossed silently if reordered.
     */
    protected ReminderFormBinding(Object obj, View view, int i, TextView nameLabel, TextView intakesLabel, TextView msgLabel, NRoundSidedButtonSmall resetButton, NRoundSidedButton saveButton, ImageView iconName, ImageView iconIntakes, ImageView iconMsg, ImageView iconReminder1, ImageView iconReminder2, ImageView iconReminder3, ImageView iconEndDate, ImageView iconNext, ImageView iconPrev, TextView pickerTitle, RadioButton radioOne, RadioButton radioTwo, RadioButton radioThree, WheelPicker intakesPicker, TextView intakesValue, EditText nameEditText, View nameDivider, TextView nameHint, View msgDivider, TextView msgHint, ImageView iconMsgEdit, DayInfoItemBinding includeReminder1, DayInfoItemBinding includeReminder2, DayInfoItemBinding includeReminder3, RadioButton radioFour, RadioButton radioFive, RadioButton radioSix, RadioButton radioSeven, RadioButton radioEight, TextView endDateTitle, LinearLayout rowName, LinearLayout extraRow1, LinearLayout rowIntakes, LinearLayout extraRow2, LinearLayout rowReminder1, LinearLayout rowReminder2, LinearLayout extraRow3, LinearLayout rowReminder3, LinearLayout rowMsg, LinearLayout extraRow4, LinearLayout rowEndDate, View endDateDivider, LinearLayout extraRow5, LinearLayout extraRow6, EditText endDateEditText, View endDateLineOne, TextView endDateValue, View endDateLineTwo, DayInfoItemBinding includeEndDate, WheelPicker reminderPicker, TextView reminderPickerLabel, DayInfoItemBinding includeSave, LinearLayout rowSaveActions, FrameLayout frameTop, FrameLayout frameBottom, LinearLayout rowFooter, TFRadioGroup frequencyGroup, LinearLayout rowFrequencyA, LinearLayout rowFrequencyB, FrameLayout frameFrequency, TextView frequencyLabelA, TextView frequencyLabelB, ToolbarBinding toolbarInclude, TextView hintLabelA, TextView hintLabelB, DayInfoItemBinding includeFooter, WheelPicker datePicker) {
        // The int i goes to ViewDataBinding as its count of observable local fields; it must run
        // before any field is set.
        super(obj, view, i);
        this.nameLabel = nameLabel;
        this.intakesLabel = intakesLabel;
        this.msgLabel = msgLabel;
        this.resetButton = resetButton;
        this.saveButton = saveButton;
        this.iconName = iconName;
        this.iconIntakes = iconIntakes;
        this.iconMsg = iconMsg;
        this.iconReminder1 = iconReminder1;
        this.iconReminder2 = iconReminder2;
        this.iconReminder3 = iconReminder3;
        this.iconEndDate = iconEndDate;
        this.iconNext = iconNext;
        this.iconPrev = iconPrev;
        this.pickerTitle = pickerTitle;
        // radioOne to radioThree come before intakesPicker, while radioFour to radioEight follow
        // later as a run of five, so the eight buttons are not contiguous in the list.
        this.radioOne = radioOne;
        this.radioTwo = radioTwo;
        this.radioThree = radioThree;
        this.intakesPicker = intakesPicker;
        this.intakesValue = intakesValue;
        this.nameEditText = nameEditText;
        this.nameDivider = nameDivider;
        this.nameHint = nameHint;
        this.msgDivider = msgDivider;
        this.msgHint = msgHint;
        this.iconMsgEdit = iconMsgEdit;
        // Three DayInfoItemBinding arguments arrive in a row; swapping two still compiles but
        // binds one reminder's item to another's field.
        this.includeReminder1 = includeReminder1;
        this.includeReminder2 = includeReminder2;
        this.includeReminder3 = includeReminder3;
        this.radioFour = radioFour;
        this.radioFive = radioFive;
        this.radioSix = radioSix;
        this.radioSeven = radioSeven;
        this.radioEight = radioEight;
        this.endDateTitle = endDateTitle;
        // rowName opens the run of eleven LinearLayout arguments that ends with rowEndDate.
        this.rowName = rowName;
        this.rowIntakes = rowIntakes;
        this.rowReminder1 = rowReminder1;
        this.rowReminder2 = rowReminder2;
        this.rowReminder3 = rowReminder3;
        this.rowMsg = rowMsg;
        this.rowEndDate = rowEndDate;
        // endDateDivider, endDateLineOne and endDateLineTwo are all plain View separated only by
        // other types, so their relative order must still match the subclass's call.
        this.endDateDivider = endDateDivider;
        this.endDateEditText = endDateEditText;
        this.endDateLineOne = endDateLineOne;
        this.endDateValue = endDateValue;
        this.endDateLineTwo = endDateLineTwo;
        this.includeEndDate = includeEndDate;
        this.reminderPicker = reminderPicker;
        this.reminderPickerLabel = reminderPickerLabel;
        this.includeSave = includeSave;
        this.rowSaveActions = rowSaveActions;
        // frameTop and frameBottom are adjacent FrameLayout arguments; frameFrequency comes
        // several places later.
        this.frameTop = frameTop;
        this.frameBottom = frameBottom;
        this.rowFooter = rowFooter;
        // Typed TFRadioGroup, so only a view of that class can be passed for frequencyGroup.
        this.frequencyGroup = frequencyGroup;
        this.rowFrequencyA = rowFrequencyA;
        this.rowFrequencyB = rowFrequencyB;
        this.frameFrequency = frameFrequency;
        this.frequencyLabelA = frequencyLabelA;
        this.frequencyLabelB = frequencyLabelB;
        // The toolbar binding sits between frequencyLabelB and hintLabelA, not at either end of
        // the list.
        this.toolbarInclude = toolbarInclude;
        this.hintLabelA = hintLabelA;
        this.hintLabelB = hintLabelB;
        this.includeFooter = includeFooter;
        // datePicker is the last parameter and the third WheelPicker, after intakesPicker and
        // reminderPicker.
        this.datePicker = datePicker;
    }
}
