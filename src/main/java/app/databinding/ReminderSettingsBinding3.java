/*
 * Holds the views of a reminder editing screen along with three bindable variables. The views
 * include hour and minute wheels, two date pickers, switches, note and title inputs and an
 * included toolbar binding. The constructor is purely positional and copies arguments into fields.
 * Many field names differ from the parameter they receive, and in one case a parameter shares its
 * name with a different field. The abstract setters leave to a subclass how reminderEnabled,
 * selectedHour and selectedMinute reach the views, and this class never reads them.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.aigestudio.wheelpicker.WheelPicker;
import app.jaltarel.DatePickerView2;
import com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton;
import com.tormezo.menstrualcycletfapp.ui.view.TimePickerView;

public abstract class ReminderSettingsBinding3 extends ViewDataBinding {

    public final TextView titleText;

    public final NRoundSidedButton saveButton;

    public final LinearLayout timeSection;

    public final ImageView iconCalendar;

    public final ImageView iconClock;

    public final ImageView iconRepeat;

    public final ImageView iconNote;

    public final ImageView iconBell;

    public final ImageView iconDelete;

    public final ImageView iconEdit;

    public final LinearLayout timePickerSection;

    public final WheelPicker hourPicker;

    public final TextView timeLabel;

    public final LinearLayout dateSection;

    public final DatePickerView2 startDatePicker;

    public final Switch enableSwitch;

    public final TextView enableLabel;

    public final TextView repeatLabel;

    public final LinearLayout repeatSection;

    public final DatePickerView2 endDatePicker;

    public final TextView endDateLabel;

    public final TextView noteLabel;

    public final LinearLayout notesSection;

    public final EditText noteEditText;

    public final TextView noteHint;

    public final EditText titleEditText;

    public final TextView titleLabel;

    public final LinearLayout titleSection;

    public final WheelPicker minutePicker;

    public final TextView minuteLabel;

    public final TextView amPmLabel;

    public final ProgressBar progressBar;

    public final TextView statusLabel;

    public final Switch vibrateSwitch;

    public final LinearLayout soundSection;

    public final ScrollView scrollContainer;

    public final FrameLayout soundContainer;

    public final LinearLayout extraSection;

    public final LinearLayout footerSection;

    public final FrameLayout footerContainer;

    public final TimePickerView timePicker;

    public final TextView timeDisplayLabel;

    public final TextView dateDisplayLabel;

    public final ToolbarBinding includedToolbar;

    public final FrameLayout toolbarContainer;

    protected boolean reminderEnabled;

    protected int selectedHour;

    protected int selectedMinute;

    /**
     * Argument order is the only link between views and fields. Same-typed runs, such as the
     * ImageViews from iconReminder to iconEdit, compile if reordered and then bind the wrong
     * views.
     */
    protected ReminderSettingsBinding3(
            Object component,
            View root,
            int localFieldCount,
            TextView titleText,
            NRoundSidedButton saveButton,
            LinearLayout headerSection,
            ImageView iconReminder,
            ImageView iconTime,
            ImageView iconRepeat,
            ImageView iconNote,
            ImageView iconBell,
            ImageView iconDelete,
            ImageView iconEdit,
            LinearLayout timeSection,
            WheelPicker timePicker,
            TextView timeLabel,
            TextView timeHint,
            LinearLayout contentSection,
            DatePickerView2 startDatePicker,
            Switch enableSwitch,
            TextView enableLabel,
            TextView enableHint,
            TextView repeatLabel,
            LinearLayout repeatSection,
            DatePickerView2 endDatePicker,
            TextView endDateLabel,
            TextView noteLabel,
            LinearLayout notesSection,
            EditText noteEditText,
            TextView noteHint,
            EditText titleEditText,
            TextView titleLabel,
            LinearLayout titleSection,
            WheelPicker minutePicker,
            TextView minuteLabel,
            TextView amPmLabel,
            ProgressBar progressBar,
            TextView statusLabel,
            Switch vibrateSwitch,
            LinearLayout actionsSection,
            ScrollView scrollContainer,
            FrameLayout topSpacer,
            LinearLayout buttonSection,
            LinearLayout footerSection,
            FrameLayout bottomSpacer,
            TimePickerView timePickerView,
            TextView timeDisplayLabel,
            TextView timeDisplaySubLabel,
            ToolbarBinding toolbar,
            FrameLayout appBar) {
        super(component, root, localFieldCount);
        this.titleText = titleText;
        this.saveButton = saveButton;
        // The field timeSection takes the headerSection parameter, while the parameter named
        // timeSection goes to timePickerSection further down.
        this.timeSection = headerSection;
        // iconReminder is stored as iconCalendar, and iconTime is stored as iconClock.
        this.iconCalendar = iconReminder;
        this.iconClock = iconTime;
        this.iconRepeat = iconRepeat;
        this.iconNote = iconNote;
        this.iconBell = iconBell;
        this.iconDelete = iconDelete;
        this.iconEdit = iconEdit;
        // Here timeSection is the parameter, which shadows the field of the same name, so this
        // stores a different view than the field timeSection holds.
        this.timePickerSection = timeSection;
        // The WheelPicker parameter called timePicker becomes hourPicker. The field named
        // timePicker is filled from timePickerView instead.
        this.hourPicker = timePicker;
        this.timeLabel = timeLabel;
        // contentSection is stored as dateSection.
        this.dateSection = contentSection;
        this.startDatePicker = startDatePicker;
        this.enableSwitch = enableSwitch;
        // enableLabel is filled from the enableHint parameter, not from the parameter named
        // enableLabel.
        this.enableLabel = enableHint;
        this.repeatLabel = repeatLabel;
        this.repeatSection = repeatSection;
        this.endDatePicker = endDatePicker;
        this.endDateLabel = endDateLabel;
        this.noteLabel = noteLabel;
        this.notesSection = notesSection;
        this.noteEditText = noteEditText;
        this.noteHint = noteHint;
        this.titleEditText = titleEditText;
        this.titleLabel = titleLabel;
        this.titleSection = titleSection;
        this.minutePicker = minutePicker;
        this.minuteLabel = minuteLabel;
        this.amPmLabel = amPmLabel;
        this.progressBar = progressBar;
        this.statusLabel = statusLabel;
        this.vibrateSwitch = vibrateSwitch;
        // From here several containers change name: actionsSection becomes soundSection, topSpacer
        // becomes soundContainer, buttonSection becomes extraSection and bottomSpacer becomes
        // footerContainer.
        this.soundSection = actionsSection;
        this.scrollContainer = scrollContainer;
        this.soundContainer = topSpacer;
        this.extraSection = buttonSection;
        this.footerSection = footerSection;
        this.footerContainer = bottomSpacer;
        // timePickerView is the TimePickerView. Two lines down, timeDisplaySubLabel becomes
        // dateDisplayLabel.
        this.timePicker = timePickerView;
        this.timeDisplayLabel = timeDisplayLabel;
        this.dateDisplayLabel = timeDisplaySubLabel;
        // toolbar is an included layout's binding, so its views are reached through
        // includedToolbar. appBar is stored as toolbarContainer.
        this.includedToolbar = toolbar;
        this.toolbarContainer = appBar;
    }

    /**
     * Declared only, so a subclass supplies how the value is stored and bound.
     */
    public abstract void setReminderEnabled(boolean reminderEnabled);

    public abstract void setSelectedHour(int selectedHour);

    public abstract void setSelectedMinute(int selectedMinute);
}
