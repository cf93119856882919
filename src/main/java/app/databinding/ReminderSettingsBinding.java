/*
 * Abstract typed holder for the reminder settings screen. It keeps fields for the views it
 * receives from a subclass, plus a second, descriptive set of names for the same views. The first
 * set follows the argument order: card, header, icon, save button, seven switch and label pairs,
 * four EditTexts, six containers, five time pickers and the title. The constructor then points
 * each descriptive field, such as switchPeriodStart or timePickerBbt, at one of those views, so
 * both names reach the same object. No variables or inflate helpers are declared here.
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

import com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton;
import com.tormezo.menstrualcycletfapp.ui.view.TimePickerView;

public abstract class ReminderSettingsBinding extends ViewDataBinding {
@NonNull
public final LinearLayout card;

@NonNull
public final TextView headerView;

@NonNull
public final ImageView iconView;

@NonNull
public final NRoundSidedButton saveButton;

@NonNull
public final SwitchCompat reminder_switch;

@NonNull
public final TextView reminderLabel;

@NonNull
public final SwitchCompat second_switch;

@NonNull
public final TextView second_label;

@NonNull
public final TextView tips_label;

@NonNull
public final LinearLayout extraLayout;

@NonNull
public final ImageView icon_third;

@NonNull
public final LinearLayout third_row;

@NonNull
public final LinearLayout fourth_row;

@NonNull
public final View separator;

@NonNull
public final SwitchCompat third_switch;

@NonNull
public final TextView third_label;

@NonNull
public final TextView fourth_label;

@NonNull
public final SwitchCompat fourth_switch;

@NonNull
public final TextView fifth_label;

@NonNull
public final SwitchCompat fifth_switch;

@NonNull
public final TextView sixth_label;

@NonNull
public final SwitchCompat sixth_switch;

@NonNull
public final TextView seventh_label;

@NonNull
public final SwitchCompat seventh_switch;

@NonNull
public final EditText startTimeEditText;

@NonNull
public final EditText endTimeEditText;

@NonNull
public final EditText extraEditText;

@NonNull
public final EditText noteEditText;

@NonNull
public final LinearLayout fifth_row;

@NonNull
public final LinearLayout firstContainer;

@NonNull
public final LinearLayout secondContainer;

@NonNull
public final LinearLayout thirdContainer;

@NonNull
public final LinearLayout fourthContainer;

@NonNull
public final LinearLayout fifthContainer;

@NonNull
public final LinearLayout sixthContainer;

@NonNull
public final TimePickerView firstTimePicker;

@NonNull
public final TimePickerView secondTimePicker;

@NonNull
public final TimePickerView thirdTimePicker;

@NonNull
public final TimePickerView fourthTimePicker;

@NonNull
public final TimePickerView fifthTimePicker;

@NonNull
public final TextView titleView;
/**
 * Views arrive by position. Long runs share a type (TextView, SwitchCompat, LinearLayout,
 * EditText), so moving or inserting a parameter still compiles but hands later views to the wrong
 * fields. The caller's argument order must change together with this list.
 */
// Names RemindersActivity uses for the same views.
@NonNull
public final LinearLayout layoutActions;

@NonNull
public final LinearLayout layoutPeriodStartAdvance;

@NonNull
public final LinearLayout layoutPeriodStart;

@NonNull
public final LinearLayout layoutPeriodEnd;

@NonNull
public final LinearLayout layoutOvulation;

@NonNull
public final LinearLayout layoutBbt;

@NonNull
public final LinearLayout layoutPillReminders;

@NonNull
public final TextView tvPeriodStartAdvanceTime;

@NonNull
public final TextView tvPeriodStartTime;

@NonNull
public final TextView tvPeriodEndTime;

@NonNull
public final TextView tvOvulationTime;

@NonNull
public final TextView tvBbtTime;

@NonNull
public final TextView tvContraceptionTime;

@NonNull
public final TextView tvContraceptionName;

@NonNull
public final SwitchCompat switchPeriodStartAdvance;

@NonNull
public final SwitchCompat switchPeriodStart;

@NonNull
public final SwitchCompat switchPeriodEnd;

@NonNull
public final SwitchCompat switchOvulation;

@NonNull
public final SwitchCompat switchBbt;

@NonNull
public final SwitchCompat switchContraception;

@NonNull
public final SwitchCompat switchPill;

@NonNull
public final EditText etPeriodStartAdvance;

@NonNull
public final EditText etPeriodStart;

@NonNull
public final EditText etPeriodEnd;

@NonNull
public final EditText etOvulation;

@NonNull
public final TimePickerView timePickerPeriodStartAdvance;

@NonNull
public final TimePickerView timePickerPeriodStart;

@NonNull
public final TimePickerView timePickerPeriodEnd;

@NonNull
public final TimePickerView timePickerOvulation;

@NonNull
public final TimePickerView timePickerBbt;

@NonNull
public final LinearLayout layoutRoot;

@NonNull
public final ImageView btnBack;

@NonNull
public final TextView btnClose;

@NonNull
public final ImageView btnInfo;

@NonNull
public final NRoundSidedButton btnSave;

@NonNull
public final LinearLayout btnAddPill;

@NonNull
public final LinearLayout layoutAccountInfo;

@NonNull
public final TextView layoutContraceptionNotice;

@NonNull
public final LinearLayout layoutNoPillReminders;

@NonNull
public final View viewActionsShadow;

@NonNull
public final TextView tvTitle;

protected ReminderSettingsBinding(Object _bindingComponent,View _root,int _localFieldCount,LinearLayout card,TextView headerView,ImageView iconView,NRoundSidedButton saveButton,SwitchCompat reminder_switch,TextView reminderLabel,SwitchCompat second_switch,TextView second_label,TextView tips_label,LinearLayout extraLayout,ImageView icon_third,FrameLayout frameLayout,LinearLayout third_row,LinearLayout fourth_row,View separator,SwitchCompat third_switch,TextView third_label,TextView fourth_label,SwitchCompat fourth_switch,TextView fifth_label,SwitchCompat fifth_switch,TextView sixth_label,SwitchCompat sixth_switch,TextView seventh_label,SwitchCompat seventh_switch,EditText startTimeEditText,EditText endTimeEditText,EditText extraEditText,EditText noteEditText,LinearLayout fifth_row,LinearLayout firstContainer,ScrollView scrollView,LinearLayout secondContainer,LinearLayout thirdContainer,LinearLayout fourthContainer,LinearLayout fifthContainer,LinearLayout sixthContainer,TimePickerView firstTimePicker,TimePickerView secondTimePicker,TimePickerView thirdTimePicker,TimePickerView fourthTimePicker,TimePickerView fifthTimePicker,TextView titleView,LinearLayout footerLayout) {
// The base constructor receives the component, root and local field count before any view field is
// assigned.
super(_bindingComponent, _root, _localFieldCount);
// First pass: each positional field takes the argument with the same name.
this.card = card;
this.headerView = headerView;
this.iconView = iconView;
this.saveButton = saveButton;
this.reminder_switch = reminder_switch;
this.reminderLabel = reminderLabel;
this.second_switch = second_switch;
this.second_label = second_label;
this.tips_label = tips_label;
this.extraLayout = extraLayout;
this.icon_third = icon_third;
this.third_row = third_row;
this.fourth_row = fourth_row;
this.separator = separator;
this.third_switch = third_switch;
this.third_label = third_label;
this.fourth_label = fourth_label;
this.fourth_switch = fourth_switch;
this.fifth_label = fifth_label;
this.fifth_switch = fifth_switch;
this.sixth_label = sixth_label;
this.sixth_switch = sixth_switch;
this.seventh_label = seventh_label;
this.seventh_switch = seventh_switch;
this.startTimeEditText = startTimeEditText;
this.endTimeEditText = endTimeEditText;
this.extraEditText = extraEditText;
this.noteEditText = noteEditText;
this.fifth_row = fifth_row;
this.firstContainer = firstContainer;
this.secondContainer = secondContainer;
this.thirdContainer = thirdContainer;
this.fourthContainer = fourthContainer;
this.fifthContainer = fifthContainer;
this.sixthContainer = sixthContainer;
this.firstTimePicker = firstTimePicker;
this.secondTimePicker = secondTimePicker;
this.thirdTimePicker = thirdTimePicker;
this.fourthTimePicker = fourthTimePicker;
this.fifthTimePicker = fifthTimePicker;
this.titleView = titleView;
// Second pass, the descriptive aliases. The containers are not in sequence: secondContainer is
// layoutPeriodStartAdvance, thirdContainer layoutBbt, fourthContainer layoutOvulation,
// fifthContainer layoutPeriodEnd and sixthContainer layoutPeriodStart, while third_row is
// layoutPillReminders.
this.layoutPeriodStartAdvance = secondContainer;
this.layoutPeriodStart = sixthContainer;
this.layoutPeriodEnd = fifthContainer;
this.layoutOvulation = fourthContainer;
this.layoutBbt = thirdContainer;
this.layoutPillReminders = third_row;
// Labels follow yet another order: reminderLabel is tvPeriodStartAdvanceTime, second_label
// tvBbtTime, fourth_label tvContraceptionTime, fifth_label tvOvulationTime, sixth_label
// tvPeriodEndTime and seventh_label tvPeriodStartTime. third_label becomes tvContraceptionName.
this.tvPeriodStartAdvanceTime = reminderLabel;
this.tvPeriodStartTime = seventh_label;
this.tvPeriodEndTime = sixth_label;
this.tvOvulationTime = fifth_label;
this.tvBbtTime = second_label;
this.tvContraceptionTime = fourth_label;
this.tvContraceptionName = third_label;
// reminder_switch is switchPeriodStartAdvance, second_switch switchBbt, third_switch
// switchContraception, fourth_switch switchOvulation, fifth_switch switchPeriodEnd, sixth_switch
// switchPeriodStart and seventh_switch switchPill. For example, a change made through switchPill
// shows on seventh_switch, since both names hold one object.
this.switchPeriodStartAdvance = reminder_switch;
this.switchPeriodStart = sixth_switch;
this.switchPeriodEnd = fifth_switch;
this.switchOvulation = fourth_switch;
this.switchBbt = second_switch;
this.switchContraception = third_switch;
this.switchPill = seventh_switch;
// EditText aliases are not in field order: startTimeEditText is etPeriodStartAdvance,
// endTimeEditText etOvulation, extraEditText etPeriodEnd and noteEditText etPeriodStart.
this.etPeriodStartAdvance = startTimeEditText;
this.etPeriodStart = noteEditText;
this.etPeriodEnd = extraEditText;
this.etOvulation = endTimeEditText;
// Each picker's number is one below its container's: firstTimePicker pairs with secondContainer as
// the PeriodStartAdvance views, secondTimePicker with thirdContainer as Bbt, thirdTimePicker with
// fourthContainer as Ovulation, fourthTimePicker with fifthContainer as PeriodEnd and
// fifthTimePicker with sixthContainer as PeriodStart.
this.timePickerPeriodStartAdvance = firstTimePicker;
this.timePickerPeriodStart = fifthTimePicker;
this.timePickerPeriodEnd = fourthTimePicker;
this.timePickerOvulation = thirdTimePicker;
this.timePickerBbt = secondTimePicker;
// The remaining aliases reuse positional views: fifth_row is layoutRoot, fourth_row layoutActions,
// icon_third btnBack, headerView btnClose, iconView btnInfo, card btnAddPill, firstContainer
// layoutAccountInfo, tips_label layoutContraceptionNotice, extraLayout layoutNoPillReminders and
// separator viewActionsShadow.
this.layoutRoot = fifth_row;
this.layoutActions = fourth_row;
this.btnBack = icon_third;
this.btnClose = headerView;
this.btnInfo = iconView;
// btnSave and saveButton are the same NRoundSidedButton, and tvTitle and titleView the same
// TextView.
this.btnSave = saveButton;
this.btnAddPill = card;
this.layoutAccountInfo = firstContainer;
this.layoutContraceptionNotice = tips_label;
this.layoutNoPillReminders = extraLayout;
this.viewActionsShadow = separator;
this.tvTitle = titleView;
}
}
