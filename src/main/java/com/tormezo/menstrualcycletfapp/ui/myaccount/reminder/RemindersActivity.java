/*
 * Lets the user edit the app's reminder settings on one screen and store them. onCreate loads a
 * Reminders aggregate from UserSessionPreferences and copies each timed reminder into an edit
 * field, or creates a default at the current time. It also wires the switches, the expandable
 * time-picker panels and the pill rows. Edits change those fields and the switches, not the
 * aggregate. saveReminders copies the switch states and fields back into the aggregate, then
 * either sends it to the server through ApiRouter or schedules a background sync;
 * resetReminderState then persists the aggregate, reschedules the reminder jobs and may finish the
 * screen. Contraceptive and pill reminders are edited in other activities and reread from storage
 * when those activities return.
 */
package com.tormezo.menstrualcycletfapp.ui.myaccount.reminder;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.databinding.DataBindingUtil;

import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.database.MenstrualCyclePreferences;
import com.tormezo.menstrualcycletfapp.data.database.PregnancyInfoRepository;
import com.tormezo.menstrualcycletfapp.data.database.ReminderPreferences;
import com.tormezo.menstrualcycletfapp.data.database.UserSessionPreferences;
import com.tormezo.menstrualcycletfapp.data.model.ContraceptiveReminder;
import com.tormezo.menstrualcycletfapp.data.model.PillReminder;
import com.tormezo.menstrualcycletfapp.data.model.Reminder;
import com.tormezo.menstrualcycletfapp.data.model.Reminders;
import com.tormezo.menstrualcycletfapp.eventtracker.EventTrackerUtils;
import com.tormezo.menstrualcycletfapp.rest.ApiRouter;
import com.tormezo.menstrualcycletfapp.rest.ErrorHandlingTransformer;
import com.tormezo.menstrualcycletfapp.rest.response.RestResponse;
import com.tormezo.menstrualcycletfapp.service.PillDayRecordJob;
import com.tormezo.menstrualcycletfapp.service.reminders.OvulationDayReminderJob;
import com.tormezo.menstrualcycletfapp.service.reminders.PeriodEndReminderJob;
import com.tormezo.menstrualcycletfapp.service.reminders.PeriodStartAdvanceReminderJob;
import com.tormezo.menstrualcycletfapp.service.reminders.PeriodStartReminderJob;
import com.tormezo.menstrualcycletfapp.service.reminders.TemperatureReminderJob;
import com.tormezo.menstrualcycletfapp.service.syncdata.SyncRemindersJob;
import com.tormezo.menstrualcycletfapp.ui.BaseActivity;
import com.tormezo.menstrualcycletfapp.ui.DialogHelper;
import com.tormezo.trocandofraldas.R;

import anchor.ViewAnchorProvider;
import app.databinding.ReminderItemBindingBase;
import app.databinding.ReminderSettingsBinding;
import app.util.TutorialOverlay;
import app.formatting.DateFormats;
import app.formatting.DisplayUtils;
import app.formatting.InfoTextBuilder;
import app.formatting.JsonUtils;
import app.formatting.ProgressDialogHelper;

import dagger.Component;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

public class RemindersActivity extends BaseActivity {
    /**
     * Key that is passed with the app language to InfoTextBuilder to build the text of the
     * reminder info dialog.
     */
    private static String reminderPopupTag = "reminder-popup";
    /**
     * Supplies the user record, whether the session has an email, and the stored Reminders
     * aggregate; this screen both reads the aggregate here and writes it back here.
     */
    @Inject
    UserSessionPreferences remindersRepository;
    /**
     * Only getActive() is read from it; a non-null result hides the account info layout in
     * onCreate.
     */
    @Inject
    PregnancyInfoRepository userRepository;
    /**
     * Sends the edited aggregate to the server in syncReminders.
     */
    @Inject
    ApiRouter remindersService;
    /**
     * Holds the per-type last-day millis that resetReminderState clears, and the flag recording
     * that the info tooltip has been shown.
     */
    @Inject
    ReminderPreferences appSettings;
    /**
     * Used here only for the language passed to InfoTextBuilder when opening the info dialog.
     */
    @Inject
    MenstrualCyclePreferences pillReminderDatabase;
    private ReminderSettingsBinding binding;
    /**
     * Aggregate loaded from storage in onCreate, or a new empty one. It is the single object that
     * saveReminders fills, syncReminders sends and resetReminderState persists and schedules from.
     */
    private Reminders reminders;
    /**
     * Edit copy of the period start advance reminder. Like the four fields below, the init methods
     * set it to the stored reminder or to a new one at the current time, so it is non-null after
     * onCreate even when its switch is off; the switch decides whether saveReminders keeps it.
     */
    private Reminder periodStartAdvanceReminder;
    private Reminder periodStartReminder;
    private Reminder periodEndReminder;
    private Reminder ovulationReminder;
    private Reminder bbtReminder;
    /**
     * Null when no contraceptive reminder has been set up; its deactivated flag, not removal,
     * carries the switch state.
     */
    private ContraceptiveReminder contraceptiveReminder;
    /**
     * After initPills this is the aggregate's own list object, so in-place changes here are also
     * seen through reminders; it may be null.
     */
    private List<PillReminder> pillReminders;
    private ProgressDialogHelper loadingHelper;
    /**
     * Hour of day when onCreate ran; together with currentMinute it is the default time of every
     * new timed reminder.
     */
    private int currentHour;
    private int currentMinute;
    /**
     * Counts failed server saves during this screen's life; once it exceeds 1, onSyncFinished
     * falls back to a local save and a background sync.
     */
    private int syncFailureCount = 0;
    /**
     * Set by the keyboard detection; while true, saveReminders only closes the keyboard and saves
     * nothing.
     */
    private boolean keyboardOpen = false;
    /**
     * Number of keyboard reports received so far; the first two are ignored.
     */
    private int focusChangeCount = 0;
    /**
     * Registered in a field initializer, so registration happens during construction, before the
     * activity starts, as the Activity Result API requires. Its handler rereads the contraceptive
     * reminder from storage whatever the result code.
     */
    private final ActivityResultLauncher<Intent> contraceptiveLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            this::onContraceptiveResult);
    /**
     * Its handler reloads the pill list only when the editor returns RESULT_OK.
     */
    private final ActivityResultLauncher<Intent> pillLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onPillResult);

    /**
     * Click listener, not a checked-change listener, of a pill row's switch, so it runs only on
     * user taps and sees the already toggled state. Turning a pill on reactivates and persists it
     * at once; turning it off asks for confirmation first.
     */
    private void onPillReminderToggled(ReminderItemBindingBase itemBinding,
                                       PillReminder reminder, View v) {
        if (itemBinding.switchReminder.isChecked()) {
            setPillReminderDeactivated(reminder, false);
            showReminderPanels();
        } else {
            confirmDeactivatePill(itemBinding, reminder);
        }
    }

    /**
     * Chooses the screen for setting up the contraceptive reminder from the stored user. If the
     * hormonal contraception flag is not 1, SetContraceptionActivity opens. Types 4 and 5 open
     * nothing, matching the disabled switch and notice set in updateContraceptionUi. Every other
     * type opens AddContraceptiveReminderActivity, and both launches report back to
     * onContraceptiveResult.
     */
    private void launchContraceptiveReminder() {
        boolean hormonalContraception =
                remindersRepository.getUser().getHormonalContraception() == 1;

        if (!hormonalContraception) {
            contraceptiveLauncher.launch(new Intent(this,
                    SetContraceptionActivity.class));
            return;
        }
        int contraceptiveType =
                remindersRepository.getUser().getHormonalContraceptionType();
        if (contraceptiveType == 4 || contraceptiveType == 5) {
            return;
        }
        contraceptiveLauncher.launch(new Intent(this,
                AddContraceptiveReminderActivity.class));
    }

    /**
     * Click handler of the time label. It flips the panel only while the reminder's switch is on,
     * so with the switch off a tap changes nothing here.
     */
    private void togglePeriodStartAdvancePanel(final View view) {
        if (binding.switchPeriodStartAdvance.isChecked()) {
            hideKeyboard();
            binding.layoutPeriodStartAdvance.setVisibility(binding.layoutPeriodStartAdvance.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }
        // Collapses every other open panel by clicking its time label, which runs that panel's
        // toggle and flips it to GONE while its switch is on. Those toggles then find their own
        // panel hidden and do not cascade, so only one panel stays open.
        if (binding.layoutPeriodStartAdvance.getVisibility() == View.VISIBLE) {
            if (binding.layoutPeriodStart.getVisibility() == View.VISIBLE) {
                binding.tvPeriodStartTime.performClick();
            }
            if (binding.layoutPeriodEnd.getVisibility() == View.VISIBLE) {
                binding.tvPeriodEndTime.performClick();
            }
            if (binding.layoutOvulation.getVisibility() == View.VISIBLE) {
                binding.tvOvulationTime.performClick();
            }
            if (binding.layoutBbt.getVisibility() == View.VISIBLE) {
                binding.tvBbtTime.performClick();
            }
        }
    }

    /**
     * pillReminder is null from the add paths (the add button and the pill switch) and an existing
     * reminder when a listed row's times are tapped.
     */
    private void openPillReminder(PillReminder pillReminder) {
        pillLauncher.launch(
                AddPillReminderActivity.newIntent(this, pillReminder));
    }

    /**
     * Checked-change listener, so it also fires when code calls setChecked, including the restore
     * calls after a cancelled dialog; those re-check the switch and reopen the panel.
     */
    private void onPeriodStartAdvanceChecked(CompoundButton buttonView,
                                             boolean isChecked) {
        // Turning the switch off only opens the confirmation dialog; onPeriodStartAdvanceConfirmed
        // hides the panel, and saveReminders drops the stored entry later.
        if (!isChecked) {
            confirmDeactivatePeriodStartAdvance();
        } else {
            binding.layoutPeriodStartAdvance.setVisibility(View.VISIBLE);
            binding.tvPeriodStartAdvanceTime.setVisibility(View.VISIBLE);
            showReminderPanels();
        }
        // Same collapse of the other open panels as in the toggle methods, so switching a reminder
        // on leaves only its own panel open.
        if (binding.layoutPeriodStartAdvance.getVisibility() == View.VISIBLE) {
            if (binding.layoutPeriodStart.getVisibility() == View.VISIBLE) {
                binding.tvPeriodStartTime.performClick();
            }
            if (binding.layoutPeriodEnd.getVisibility() == View.VISIBLE) {
                binding.tvPeriodEndTime.performClick();
            }
            if (binding.layoutOvulation.getVisibility() == View.VISIBLE) {
                binding.tvOvulationTime.performClick();
            }
            if (binding.layoutBbt.getVisibility() == View.VISIBLE) {
                binding.tvBbtTime.performClick();
            }
        }
    }

    /**
     * Copies the switch states and trimmed texts back into reminders. An unchecked switch drops
     * the stored entry and keeps the field, so the switch can be turned on again. The BBT reminder
     * has no text. Contraceptive and pill reminders are copied as they are, and their deactivated
     * flag carries the on/off state.
     */
    private void saveReminders(final boolean closeActivity) {
        // With the keyboard up, the call only closes it and moves focus to the root, and nothing
        // is saved, so the user has to save again. onBackClicked clears keyboardOpen first, so the
        // back button saves on the first tap.
        if (keyboardOpen) {
            hideKeyboard();
            binding.layoutRoot.requestFocus();
            return;
        }
        if (periodStartAdvanceReminder != null) {
            if (!binding.switchPeriodStartAdvance.isChecked()) {
                reminders.setPeriodStartAdvanceReminder(null);
            } else {
                // The text is trimmed, so "  Take test " is stored as "Take test", and a blank box
                // stores an empty string.
                periodStartAdvanceReminder.setText(binding.etPeriodStartAdvance.getText().toString().trim());
                reminders.setPeriodStartAdvanceReminder(periodStartAdvanceReminder);
            }
        }
        if (periodStartReminder != null) {
            if (!binding.switchPeriodStart.isChecked()) {
                reminders.setPeriodStartReminder(null);
            } else {
                periodStartReminder.setText(binding.etPeriodStart.getText().toString().trim());
                reminders.setPeriodStartReminder(periodStartReminder);
            }
        }
        if (periodEndReminder != null) {
            if (!binding.switchPeriodEnd.isChecked()) {
                reminders.setPeriodEndReminder(null);
            } else {
                periodEndReminder.setText(binding.etPeriodEnd.getText().toString().trim());
                reminders.setPeriodEndReminder(periodEndReminder);
            }
        }
        if (ovulationReminder != null) {
            if (!binding.switchOvulation.isChecked()) {
                reminders.setOvulationDateReminder(null);
            } else {
                ovulationReminder.setText(binding.etOvulation.getText().toString().trim());
                reminders.setOvulationDateReminder(ovulationReminder);
            }
        }
        if (bbtReminder != null) {
            if (!binding.switchBbt.isChecked()) {
                reminders.setBbtReminder(null);
            } else {
                reminders.setBbtReminder(bbtReminder);
            }
        }
        // These two always overwrite the aggregate's values, even with null, because their changes
        // are kept in the fields rather than in the switches.
        reminders.setContraceptiveReminder(contraceptiveReminder);
        reminders.setPillReminders(pillReminders);

        //sync reminders
        boolean shouldSyncOnline =
                remindersRepository.hasEmail() && DisplayUtils.isOnline(this);
        if (shouldSyncOnline) {
            syncReminders(closeActivity);
        } else {
            SyncRemindersJob.scheduleSync();
            resetReminderState(closeActivity);
        }
    }

    /**
     * Time picker callback. It only updates the label and the in-memory reminder; nothing is
     * stored until saveReminders runs.
     */
    private void onPeriodStartAdvanceTimeSet(int hour24Format, int minute) {
        if (binding.layoutPeriodStartAdvance.getVisibility() == View.VISIBLE) {
            showReminderPanels();
        }
        showTime(binding.tvPeriodStartAdvanceTime, hour24Format, minute);
        periodStartAdvanceReminder.setTime(hour24Format, minute);
    }

    /**
     * Receives keyboard reports from onLayoutChanged. The count starts at 0, so the reports that
     * make it 1 and 2 are dropped and the third report is the first to change keyboardOpen.
     */
    private void onKeyboardVisibilityChanged(boolean opened) {
        // the first layout passes are ignored
        focusChangeCount++;
        if (focusChangeCount <= 2) {
            return;
        }
        keyboardOpen = opened;
        // When the keyboard closes, focus is taken from the four text boxes and given to the root,
        // which is made focusable first so that it can take it.
        if (!opened) {
            binding.layoutRoot.setFocusable(true);
            binding.layoutRoot.setFocusableInTouchMode(true);
            binding.etPeriodStartAdvance.clearFocus();
            binding.etPeriodStart.clearFocus();
            binding.etPeriodEnd.clearFocus();
            binding.etOvulation.clearFocus();
            binding.layoutRoot.requestFocus();
        }
    }

    /**
     * Same toggle-and-collapse logic as togglePeriodStartAdvancePanel, applied to the BBT panel;
     * here the four text-reminder panels are the ones collapsed.
     */
    private void toggleBbtPanel(View view) {
        if (binding.switchBbt.isChecked()) {
            hideKeyboard();
            binding.layoutBbt.setVisibility(binding.layoutBbt.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }
        if (binding.layoutBbt.getVisibility() == View.VISIBLE) {
            if (binding.layoutPeriodStartAdvance.getVisibility() == View.VISIBLE) {
                binding.tvPeriodStartAdvanceTime.performClick();
            }
            if (binding.layoutPeriodStart.getVisibility() == View.VISIBLE) {
                binding.tvPeriodStartTime.performClick();
            }
            if (binding.layoutPeriodEnd.getVisibility() == View.VISIBLE) {
                binding.tvPeriodEndTime.performClick();
            }
            if (binding.layoutOvulation.getVisibility() == View.VISIBLE) {
                binding.tvOvulationTime.performClick();
            }
        }

    }

    /**
     * Final step of every save path: it persists the aggregate, sets the five stored last-day
     * millis to 0, schedules or cancels each timed reminder job from the aggregate and collapses
     * all panels. It is called from the offline branch of saveReminders, after a successful server
     * save and after repeated server failures.
     */
    private void resetReminderState(final boolean closeActivity) {
        remindersRepository.setReminders(reminders);
        appSettings.setPeriodStartAdvanceLastDayMillis(0L);
        appSettings.setPeriodStartLastDayMillis(0L);
        appSettings.setPeriodEndLastDayMillis(0L);
        appSettings.setOvulationLastDayMillis(0L);
        appSettings.setBbtLastDayMillis(0L);
        scheduleReminderJobs();
        binding.layoutPeriodStartAdvance.setVisibility(View.GONE);
        binding.layoutPeriodStart.setVisibility(View.GONE);
        binding.layoutPeriodEnd.setVisibility(View.GONE);
        binding.layoutOvulation.setVisibility(View.GONE);
        binding.layoutBbt.setVisibility(View.GONE);

        // With closeActivity false the screen stays open, showing every panel collapsed.
        if (closeActivity) {
            finish();
        }
    }

    /**
     * BBT version of the checked-change handling. BBT has no text box, so only its panel and time
     * label change, followed by the collapse of the other panels.
     */
    private void onBbtChecked(CompoundButton buttonView, boolean isChecked) {
        if (!isChecked) {
            confirmDeactivateBbt();
        } else {
            binding.layoutBbt.setVisibility(View.VISIBLE);
            binding.tvBbtTime.setVisibility(View.VISIBLE);
            showReminderPanels();
        }
        if (binding.layoutBbt.getVisibility() == View.VISIBLE) {
            if (binding.layoutPeriodStartAdvance.getVisibility() == View.VISIBLE) {
                binding.tvPeriodStartAdvanceTime.performClick();
            }
            if (binding.layoutPeriodStart.getVisibility() == View.VISIBLE) {
                binding.tvPeriodStartTime.performClick();
            }
            if (binding.layoutPeriodEnd.getVisibility() == View.VISIBLE) {
                binding.tvPeriodEndTime.performClick();
            }
            if (binding.layoutOvulation.getVisibility() == View.VISIBLE) {
                binding.tvOvulationTime.performClick();
            }
        }
    }

    /**
     * Dialog for turning off the period start advance reminder. Cancel and dismissing the dialog
     * both set the switch back on, which fires onPeriodStartAdvanceChecked(true) and reopens the
     * panel.
     */
    private void confirmDeactivatePeriodStartAdvance() {
        new DialogHelper.DialogBuilder(this)
                .setTitle(R.string.period_start_advance)
                .setMessage(R.string.msg_deactivate_reminder)
                .setPositiveButton(R.string.action_yes,
                        this::onPeriodStartAdvanceConfirmed)
                .setNegativeButton(R.string.action_cancel,
                        this::onPeriodStartAdvanceCancelled)
                .setOnCancelListener(this::restorePeriodStartAdvanceSwitch)
                .show();
    }

    /**
     * Updates the BBT label and the in-memory BBT reminder; nothing is stored until saveReminders
     * runs.
     */
    private void onBbtTimeSet(int hour24Format, int minute) {
        if (binding.layoutBbt.getVisibility() == View.VISIBLE) {
            showReminderPanels();
        }

        showTime(binding.tvBbtTime, hour24Format, minute);
        bbtReminder.setTime(hour24Format, minute);
    }

    /**
     * BBT deactivation dialog, with the same confirm, cancel and dismiss outcomes as the dialogs
     * of the other timed reminders.
     */
    private void confirmDeactivateBbt() {
        new DialogHelper.DialogBuilder(this)
                .setTitle(R.string.bbt_reminder)
                .setMessage(R.string.msg_deactivate_reminder)
                .setPositiveButton(R.string.action_yes, this::onBbtConfirmed)
                .setNegativeButton(R.string.action_cancel, this::onBbtCancelled)
                .setOnCancelListener(this::restoreBbtSwitch)
                .show();
    }

    /**
     * Tapping the contraceptive time label goes straight to the setup flow instead of opening a
     * panel.
     */
    private void onContraceptionClicked(View view) {
        launchContraceptiveReminder();
    }

    /**
     * With no reminder there is nothing to deactivate, so no dialog appears and the switch stays
     * off as the user left it.
     */
    private void confirmDeactivateContraception() {
        if (contraceptiveReminder == null) {
            return;
        }
        new DialogHelper.DialogBuilder(this)
                .setTitle(R.string.oc_reminder)
                .setMessage(R.string.msg_deactivate_reminder)
                .setPositiveButton(R.string.action_yes,
                        this::onContraceptionConfirmed)
                .setNegativeButton(R.string.action_cancel, this::onContraceptionCancelled)
                .setOnCancelListener(this::restoreContraceptionSwitch)
                .show();
    }

    /**
     * Click listener, so the setChecked calls in updateContraceptionUi do not reach it. Turning
     * the switch on reactivates an existing reminder in memory, or, when there is none, shows the
     * current time and starts setup. Turning it off asks for confirmation. The flag is stored on
     * save or when the setup screen returns.
     */
    private void onContraceptionSwitchClicked(View v) {
        if (binding.switchContraception.isChecked()) {
            showReminderPanels();
            if (contraceptiveReminder != null) {
                contraceptiveReminder.setDeactivated(false);
            } else {
                showTime(binding.tvContraceptionTime, currentHour, currentMinute);
                launchContraceptiveReminder();
            }
        } else {
            confirmDeactivateContraception();
        }
    }

    /**
     * Ovulation deactivation dialog; cancel or dismiss re-checks the switch, which in turn reopens
     * the ovulation panel.
     */
    private void confirmDeactivateOvulation() {
        new DialogHelper.DialogBuilder(this)
                .setTitle(R.string.ovulation_date)
                .setMessage(R.string.msg_deactivate_reminder)
                .setPositiveButton(R.string.action_yes,
                        this::onOvulationConfirmed)
                .setNegativeButton(R.string.action_cancel,
                        this::onOvulationCancelled)
                .setOnCancelListener(this::restoreOvulationSwitch)
                .show();
    }

    /**
     * Ovulation panel toggle; opening it collapses the other open panels through their time
     * labels.
     */
    private void toggleOvulationPanel(final View view) {
        if (binding.switchOvulation.isChecked()) {
            hideKeyboard();
            binding.layoutOvulation.setVisibility(binding.layoutOvulation.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }
        if (binding.layoutOvulation.getVisibility() == View.VISIBLE) {
            if (binding.layoutPeriodStartAdvance.getVisibility() == View.VISIBLE) {
                binding.tvPeriodStartAdvanceTime.performClick();
            }
            if (binding.layoutPeriodStart.getVisibility() == View.VISIBLE) {
                binding.tvPeriodStartTime.performClick();
            }
            if (binding.layoutPeriodEnd.getVisibility() == View.VISIBLE) {
                binding.tvPeriodEndTime.performClick();
            }
            if (binding.layoutBbt.getVisibility() == View.VISIBLE) {
                binding.tvBbtTime.performClick();
            }
        }
    }

    /**
     * Period end deactivation dialog, with the same confirm, cancel and dismiss outcomes as the
     * other timed reminders.
     */
    private void confirmDeactivatePeriodEnd() {
        new DialogHelper.DialogBuilder(this)
                .setTitle(R.string.period_end)
                .setMessage(R.string.msg_deactivate_reminder)
                .setPositiveButton(R.string.action_yes,
                        this::onPeriodEndConfirmed)
                .setNegativeButton(R.string.action_cancel,
                        this::onPeriodEndCancelled)
                .setOnCancelListener(this::restorePeriodEndSwitch)
                .show();
    }

    /**
     * Ovulation checked-change listener: unchecking asks for confirmation, checking shows the
     * panel, the time label and the actions layout.
     */
    private void onOvulationChecked(CompoundButton buttonView,
                                    boolean isChecked) {
        if (!isChecked) {
            confirmDeactivateOvulation();
        } else {
            binding.layoutOvulation.setVisibility(View.VISIBLE);
            binding.tvOvulationTime.setVisibility(View.VISIBLE);
            showReminderPanels();
        }
        if (binding.layoutOvulation.getVisibility() == View.VISIBLE) {
            if (binding.layoutPeriodStartAdvance.getVisibility() == View.VISIBLE) {
                binding.tvPeriodStartAdvanceTime.performClick();
            }
            if (binding.layoutPeriodStart.getVisibility() == View.VISIBLE) {
                binding.tvPeriodStartTime.performClick();
            }
            if (binding.layoutPeriodEnd.getVisibility() == View.VISIBLE) {
                binding.tvPeriodEndTime.performClick();
            }
            if (binding.layoutBbt.getVisibility() == View.VISIBLE) {
                binding.tvBbtTime.performClick();
            }
        }
    }

    /**
     * Period start deactivation dialog; a cancel or a dismiss re-checks the switch and reopens the
     * panel.
     */
    private void confirmDeactivatePeriodStart() {
        new DialogHelper.DialogBuilder(this)
                .setTitle(R.string.period_start)
                .setMessage(R.string.msg_deactivate_reminder)
                .setPositiveButton(R.string.action_yes,
                        this::onPeriodStartConfirmed)
                .setNegativeButton(R.string.action_cancel,
                        this::onPeriodStartCancelled)
                .setOnCancelListener(this::restorePeriodStartSwitch)
                .show();
    }

    /**
     * Updates the ovulation label and the in-memory reminder; the aggregate is changed only by
     * saveReminders.
     */
    private void onOvulationTimeSet(int hour24Format, int minute) {
        if (binding.layoutOvulation.getVisibility() == View.VISIBLE) {
            showReminderPanels();
        }

        showTime(binding.tvOvulationTime, hour24Format, minute);
        ovulationReminder.setTime(hour24Format, minute);
    }

    /**
     * Dialog titled with the pill's name. Yes deactivates the pill and persists the change. Cancel
     * and dismiss re-check the row's switch, which has only a click listener, so re-checking runs
     * no handler.
     */
    private void confirmDeactivatePill(ReminderItemBindingBase itemBinding,
                                       PillReminder reminder) {
        new DialogHelper.DialogBuilder(this)
                .setTitleText(reminder.getPill())
                .setMessage(R.string.msg_deactivate_reminder)
                .setPositiveButton(R.string.action_yes, onConfirm -> this.onPillDeactivateConfirmed(reminder, onConfirm))
                .setNegativeButton(R.string.action_cancel,
                        onCancel -> restorePillSwitch(itemBinding, onCancel))
                .setOnCancelListener(dialog -> restorePillSwitchOnCancel(itemBinding, dialog))
                .show();
    }

    /**
     * Period end panel toggle, with the same one-open-panel collapse of the others.
     */
    private void togglePeriodEndPanel(final View view) {
        if (binding.switchPeriodEnd.isChecked()) {
            hideKeyboard();
            binding.layoutPeriodEnd.setVisibility(binding.layoutPeriodEnd.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }
        if (binding.layoutPeriodEnd.getVisibility() == View.VISIBLE) {
            if (binding.layoutPeriodStartAdvance.getVisibility() == View.VISIBLE) {
                binding.tvPeriodStartAdvanceTime.performClick();
            }
            if (binding.layoutPeriodStart.getVisibility() == View.VISIBLE) {
                binding.tvPeriodStartTime.performClick();
            }
            if (binding.layoutOvulation.getVisibility() == View.VISIBLE) {
                binding.tvOvulationTime.performClick();
            }
            if (binding.layoutBbt.getVisibility() == View.VISIBLE) {
                binding.tvBbtTime.performClick();
            }
        }
    }

    /**
     * Sets the flag on the given object, then stores it into every list slot whose id equals its
     * id. Unlike the timed reminders, the change is persisted at once and PillDayRecordJob is
     * scheduled without waiting for a save. pillReminders and each item's id must be non-null
     * here.
     */
    private void setPillReminderDeactivated(PillReminder reminder,
                                            boolean deactivated) {
        reminder.setDeactivated(deactivated);
        for (int i = 0; i < pillReminders.size(); i++) {
            PillReminder item = pillReminders.get(i);
            if (item.getId().equals(reminder.getId())) {
                pillReminders.set(i, reminder);
            }
        }
        reminders.setPillReminders(pillReminders);
        remindersRepository.setReminders(reminders);
        PillDayRecordJob.schedule();
    }

    /**
     * Period end checked-change listener: unchecking asks for confirmation, checking shows the
     * panel, the time label and the actions layout.
     */
    private void onPeriodEndChecked(CompoundButton buttonView,
                                    boolean isChecked) {
        if (!isChecked) {
            confirmDeactivatePeriodEnd();
        } else {
            binding.layoutPeriodEnd.setVisibility(View.VISIBLE);
            binding.tvPeriodEndTime.setVisibility(View.VISIBLE);
            showReminderPanels();
        }
        if (binding.layoutPeriodEnd.getVisibility() == View.VISIBLE) {
            if (binding.layoutPeriodStartAdvance.getVisibility() == View.VISIBLE) {
                binding.tvPeriodStartAdvanceTime.performClick();
            }
            if (binding.layoutPeriodStart.getVisibility() == View.VISIBLE) {
                binding.tvPeriodStartTime.performClick();
            }
            if (binding.layoutOvulation.getVisibility() == View.VISIBLE) {
                binding.tvOvulationTime.performClick();
            }
            if (binding.layoutBbt.getVisibility() == View.VISIBLE) {
                binding.tvBbtTime.performClick();
            }
        }
    }

    /**
     * Formats the hour and minute as two-digit numbers joined by a colon, so hour 7 and minute 5
     * give "07:05" and 13 and 30 give "13:30"; the values are not range-checked.
     */
    private void showTime(TextView textView, int hour, int minute) {
        DecimalFormat decimalFormat = new DecimalFormat("00");
        textView.setText(decimalFormat.format(hour) + ":" + decimalFormat.format(minute));
    }

    /**
     * Updates the period end label and in-memory reminder; nothing is stored until saveReminders
     * runs.
     */
    private void onPeriodEndTimeSet(int hour24Format, int minute) {
        if (binding.layoutPeriodEnd.getVisibility() == View.VISIBLE) {
            showReminderPanels();
        }
        showTime(binding.tvPeriodEndTime, hour24Format, minute);
        periodEndReminder.setTime(hour24Format, minute);
    }

    /**
     * Shows a tooltip anchored to the given view; any exception from building or showing it is
     * dropped, so onCreate still completes.
     */
    private void showTooltip(View anchor, String content) {
        try {
            new TutorialOverlay.TutorialOverlayBuilder(this)
                    .anchor(
                            new ViewAnchorProvider(anchor))
                    .text(content)
                    .build().show(this);
        } catch (Exception ex) {
            //ignore
        }
    }

    /**
     * Period start panel toggle; opening it collapses the other open panels.
     */
    private void togglePeriodStartPanel(final View view) {
        if (binding.switchPeriodStart.isChecked()) {
            hideKeyboard();
            binding.layoutPeriodStart.setVisibility(binding.layoutPeriodStart.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }
        if (binding.layoutPeriodStart.getVisibility() == View.VISIBLE) {
            if (binding.layoutPeriodStartAdvance.getVisibility() == View.VISIBLE) {
                binding.tvPeriodStartAdvanceTime.performClick();
            }
            if (binding.layoutPeriodEnd.getVisibility() == View.VISIBLE) {
                binding.tvPeriodEndTime.performClick();
            }
            if (binding.layoutOvulation.getVisibility() == View.VISIBLE) {
                binding.tvOvulationTime.performClick();
            }
            if (binding.layoutBbt.getVisibility() == View.VISIBLE) {
                binding.tvBbtTime.performClick();
            }
        }
    }

    /**
     * Reveals the actions layout and its shadow. Every edit handler calls it, and nothing in this
     * class hides them again.
     */
    private void showReminderPanels() {
        binding.layoutActions.setVisibility(View.VISIBLE);
        binding.viewActionsShadow.setVisibility(View.VISIBLE);
    }

    /**
     * Period start checked-change listener: unchecking asks for confirmation, checking shows the
     * panel, the time label and the actions layout.
     */
    private void onPeriodStartChecked(CompoundButton buttonView,
                                      boolean isChecked) {
        if (!isChecked) {
            confirmDeactivatePeriodStart();
        } else {
            binding.layoutPeriodStart.setVisibility(View.VISIBLE);
            binding.tvPeriodStartTime.setVisibility(View.VISIBLE);
            showReminderPanels();
        }
        if (binding.layoutPeriodStart.getVisibility() == View.VISIBLE) {
            if (binding.layoutPeriodStartAdvance.getVisibility() == View.VISIBLE) {
                binding.tvPeriodStartAdvanceTime.performClick();
            }
            if (binding.layoutPeriodEnd.getVisibility() == View.VISIBLE) {
                binding.tvPeriodEndTime.performClick();
            }
            if (binding.layoutOvulation.getVisibility() == View.VISIBLE) {
                binding.tvOvulationTime.performClick();
            }
            if (binding.layoutBbt.getVisibility() == View.VISIBLE) {
                binding.tvBbtTime.performClick();
            }
        }
    }

    /**
     * Redraws the contraceptive row from the stored user and contraceptiveReminder. With hormonal
     * contraception of type 4 or 5, the notice is shown and the switch is disabled.
     */
    private void updateContraceptionUi() {
        boolean hormonalContraception =
                remindersRepository.getUser().getHormonalContraception() == 1;
        int contraceptiveType =
                remindersRepository.getUser().getHormonalContraceptionType();
        boolean specificOcReminder = false;
        if (hormonalContraception
                && (contraceptiveType == 4 || contraceptiveType == 5)) {
            specificOcReminder = true;
        }
        binding.layoutContraceptionNotice.setVisibility(specificOcReminder ? View.VISIBLE : View.GONE);
        binding.switchContraception.setEnabled(!specificOcReminder);
        // An active reminder with remind-intake-end-date set and an end date before the start of
        // today is deactivated in memory here and stored only on the next save. With an end date
        // of yesterday, for example, the switch is drawn off.
        if (contraceptiveReminder != null) {
            if (!contraceptiveReminder.isDeactivated()) {
                if (contraceptiveReminder.isRemindIntakeEndDate() && contraceptiveReminder.getIntakeEndDateMillis() < DateFormats.getTodayStartMillis()) {
                    contraceptiveReminder.setDeactivated(true);
                }
            }
            // A non-empty stored name is shown; otherwise the name comes from the contraception
            // type.
            binding.tvContraceptionName.setText(!TextUtils.isEmpty(contraceptiveReminder.getName())
                    ? contraceptiveReminder.getName()
                    : getContraceptionName(hormonalContraception, contraceptiveType));
            showTime(binding.tvContraceptionTime, contraceptiveReminder.getHour24Format(),
                    contraceptiveReminder.getMinute());
            binding.tvContraceptionTime.setVisibility(View.VISIBLE);
            binding.switchContraception.setChecked(!contraceptiveReminder.isDeactivated());
        } else {
            // With no reminder, the time label is hidden and reset to the off text, and the switch
            // is turned off.
            binding.tvContraceptionName.setText(getContraceptionName(hormonalContraception,
                    contraceptiveType));
            binding.tvContraceptionTime.setText(R.string.reminder_off);
            binding.tvContraceptionTime.setVisibility(View.GONE);
            binding.switchContraception.setChecked(false);
        }
    }

    /**
     * Updates the period start label and in-memory reminder; nothing is stored until saveReminders
     * runs.
     */
    private void onPeriodStartTimeSet(int hour24Format, int minute) {
        if (binding.layoutPeriodStart.getVisibility() == View.VISIBLE) {
            showReminderPanels();
        }
        showTime(binding.tvPeriodStartTime, hour24Format, minute);
        periodStartReminder.setTime(hour24Format, minute);
    }

    /**
     * Rebuilds the pill rows from pillReminders. Active reminders whose intake end date is before
     * today are deactivated and persisted through setPillReminderDeactivated. Entries that
     * addPillReminderView rejects, because they are null or have no times, are removed from the
     * list.
     */
    private void refreshPillReminders() {
        binding.layoutPillReminders.removeAllViews();
        if (pillReminders != null && !pillReminders.isEmpty()) {
            long todayStartMillis = DateFormats.getTodayStartMillis();
            for (int i = 0; i < pillReminders.size(); i++) {
                PillReminder pillReminder = pillReminders.get(i);
                if (!pillReminder.isDeactivated()) {
                    if (pillReminder.isRemindIntakeEndDate() && pillReminder.getIntakeEndDateMillis() < todayStartMillis) {
                        setPillReminderDeactivated(pillReminder, true);
                    }
                }
                if (!addPillReminderView(pillReminder)) {
                    // After remove(i) the next element moves to index i, so i is stepped back to
                    // visit it. With [A, B, C] and B rejected: at i = 1 B is removed, i goes back
                    // to 0, the loop advances it to 1 and renders C.
                    pillReminders.remove(i);
                    --i;
                }
            }
        }
        // A null or empty list shows the empty state and hides the add button; a non-empty list
        // does the reverse.
        boolean fillList = pillReminders != null && !pillReminders.isEmpty();
        binding.layoutNoPillReminders.setVisibility(fillList ? View.GONE : View.VISIBLE);
        binding.btnAddPill.setVisibility(fillList ? View.VISIBLE : View.GONE);
    }

    /**
     * The pill switch acts as an add button: turning it on opens the editor for a new pill.
     * onResume and initPills turn it back off, which reaches this listener with false and does
     * nothing.
     */
    private void onPillRemindersSwitchChanged(CompoundButton buttonView,
                                              boolean isChecked) {
        if (isChecked) {
            openPillReminder(null);
        }
    }

    /**
     * For each timed type, a non-null entry schedules its job at the stored hour and minute and a
     * null entry cancels it. BBT uses its own schedule and cancel calls rather than the scheduleAt
     * and cancelJob pair used by the other four types.
     */
    private void scheduleReminderJobs() {
        if (reminders.getPeriodStartAdvanceReminder() != null) {
            PeriodStartAdvanceReminderJob.scheduleAt(reminders.getPeriodStartAdvanceReminder().getHour24Format(), reminders.getPeriodStartAdvanceReminder().getMinute());
        } else {
            PeriodStartAdvanceReminderJob.cancelJob();
        }
        if (reminders.getPeriodStartReminder() != null) {
            PeriodStartReminderJob.scheduleAt(reminders.getPeriodStartReminder().getHour24Format(), reminders.getPeriodStartReminder().getMinute());
        } else {
            PeriodStartReminderJob.cancelJob();
        }
        if (reminders.getPeriodEndReminder() != null) {
            PeriodEndReminderJob.scheduleAt(reminders.getPeriodEndReminder().getHour24Format(), reminders.getPeriodEndReminder().getMinute());
        } else {
            PeriodEndReminderJob.cancelJob();
        }
        if (reminders.getOvulationDateReminder() != null) {
            OvulationDayReminderJob.scheduleAt(reminders.getOvulationDateReminder().getHour24Format(), reminders.getOvulationDateReminder().getMinute());
        } else {
            OvulationDayReminderJob.cancelJob();
        }
        if (reminders.getBbtReminder() != null) {
            TemperatureReminderJob.scheduleReminderExact(reminders.getBbtReminder().getHour24Format(), reminders.getBbtReminder().getMinute());
        } else {
            TemperatureReminderJob.cancel();
        }
    }

    private void onAddPillClicked(View view) {
        openPillReminder(null);
    }

    /**
     * Shows the progress dialog and sends the aggregate to the server, giving the error
     * transformer the call name and the aggregate as JSON. The subscribe callbacks onSyncResponse
     * or onSyncError run first, and onSyncFinished runs after them through doFinally.
     */
    private void syncReminders(final boolean closeActivity) {
        loadingHelper.setVisible(true);
        disposables.add(
                remindersService
                        .updateReminders(reminders)
                        .compose(new ErrorHandlingTransformer<>(this, "updateReminders", JsonUtils.toJson(reminders)))
                        .doFinally(() -> onSyncFinished(closeActivity))
                        .subscribe(response -> onSyncResponse(closeActivity, response),
                                this::onSyncError));
    }

    /**
     * Runs whatever the result code: it rereads the reminder from storage and puts it into the
     * aggregate and the row. A missing stored aggregate gives null.
     */
    private void onContraceptiveResult(
            ActivityResult result) {
        Reminders r =
                remindersRepository.getReminders();
        contraceptiveReminder =
                r != null ? r.getContraceptiveReminder() :
                        null;
        reminders.setContraceptiveReminder(contraceptiveReminder);
        updateContraceptionUi();
    }

    /**
     * Only RESULT_OK reloads; this screen then also sets RESULT_OK for its own caller. The reread
     * list replaces pillReminders in the field and in the aggregate, and the rows are rebuilt.
     */
    private void onPillResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK);
            Reminders r =
                    remindersRepository.getReminders();
            pillReminders =
                    r != null ? r.getPillReminders() :
                            null;
            this.reminders.setPillReminders(pillReminders);
            refreshPillReminders();
        }
    }

    /**
     * Clears keyboardOpen after hiding the keyboard, so saveReminders, reached through
     * onBackPressed, does not stop at its keyboard check.
     */
    private void onBackClicked(View view) {
        hideKeyboard();
        keyboardOpen = false;
        onBackPressed();
    }

    /**
     * Opens the reminder info dialog; the same dialog is pointed out by the tooltip shown once in
     * onCreate.
     */
    private void onInfoClicked(View view) {
        openReminderInfo();
    }

    // detects the soft keyboard by comparing the visible frame with the root height
    private void onLayoutChanged(int[] heightHolder) {
        // heightHolder[0] starts at -1, so the first pass only records the baseline obscured
        // height. Later passes report the keyboard open when the obscured height exceeds that
        // baseline. With a root height of 2000 and a visible frame of 0..1900 the baseline is 100;
        // a later frame of 0..1100 gives 900, so the keyboard is open, and 100 again means closed.
        Rect r = new Rect();
        binding.layoutRoot.getWindowVisibleDisplayFrame(r);

        int screenHeight =
                binding.layoutRoot.getRootView().getHeight();
        int keypadHeight = screenHeight - (r.bottom - r.top);

        // A baseline of 0 fails this check, so in that case no keyboard changes are ever reported.
        if (heightHolder[0] > 0) {
            if (keypadHeight > heightHolder[0]) {
                onKeyboardVisibilityChanged(true);
            } else {
                onKeyboardVisibilityChanged(false);
            }
        }

        if (heightHolder[0] == -1) {
            heightHolder[0] = keypadHeight;
        }
    }

    /**
     * Saves and asks for the screen to close once the save path finishes.
     */
    private void onSaveClicked(View view) {
        saveReminders(true);
    }

    /**
     * Closes without saving, so the switch, text and time edits to timed reminders are dropped;
     * pill on and off changes were already persisted.
     */
    private void onCloseClicked(View view) {
        finish();
    }

    /**
     * Re-checking the switch fires onPeriodStartAdvanceChecked(true), which reopens the panel.
     */
    private void onPeriodStartAdvanceCancelled(DialogHelper dialog) {
        binding.switchPeriodStartAdvance.setChecked(true);
    }

    /**
     * Hides the panel and time label but keeps the reminder object, so turning the switch back on
     * restores the same time and text.
     */
    private void onPeriodStartAdvanceConfirmed(DialogHelper dialog) {
        binding.layoutPeriodStartAdvance.setVisibility(View.GONE);
        binding.tvPeriodStartAdvanceTime.setVisibility(View.GONE);
        showReminderPanels();
        dialog.dismiss();
    }

    private void restorePeriodStartAdvanceSwitch(DialogHelper dialog) {
        binding.switchPeriodStartAdvance.setChecked(true);
    }

    /**
     * BBT confirmed: hides the panel and label; saveReminders later drops the stored entry because
     * the switch is off.
     */
    private void onBbtConfirmed(DialogHelper dialog) {
        binding.layoutBbt.setVisibility(View.GONE);
        binding.tvBbtTime.setVisibility(View.GONE);
        showReminderPanels();
        dialog.dismiss();
    }

    private void onBbtCancelled(DialogHelper dialog) {
        binding.switchBbt.setChecked(true);
    }

    private void restoreBbtSwitch(DialogHelper dialog) {
        binding.switchBbt.setChecked(true);
    }

    /**
     * Only the in-memory flag changes; it is stored with the aggregate on the next save.
     */
    private void onContraceptionConfirmed(DialogHelper dialog) {
        if (contraceptiveReminder != null) {
            contraceptiveReminder.setDeactivated(true);
        }
        showReminderPanels();
        dialog.dismiss();
    }

    private void onContraceptionCancelled(DialogHelper dialog) {
        binding.switchContraception.setChecked(true);
    }

    private void restoreContraceptionSwitch(DialogHelper dialog) {
        binding.switchContraception.setChecked(true);
    }

    /**
     * Ovulation confirmed: hides the panel and label; the entry is dropped at the next save.
     */
    private void onOvulationConfirmed(DialogHelper dialog) {
        binding.layoutOvulation.setVisibility(View.GONE);
        binding.tvOvulationTime.setVisibility(View.GONE);
        showReminderPanels();
        dialog.dismiss();
    }

    private void onOvulationCancelled(DialogHelper dialog) {
        binding.switchOvulation.setChecked(true);
    }

    private void restoreOvulationSwitch(DialogHelper dialog) {
        binding.switchOvulation.setChecked(true);
    }

    /**
     * Period end confirmed: hides the panel and label; the entry is dropped at the next save.
     */
    private void onPeriodEndConfirmed(DialogHelper dialog) {
        binding.layoutPeriodEnd.setVisibility(View.GONE);
        binding.tvPeriodEndTime.setVisibility(View.GONE);
        showReminderPanels();
        dialog.dismiss();
    }

    private void onPeriodEndCancelled(DialogHelper dialog) {
        binding.switchPeriodEnd.setChecked(true);
    }

    private void restorePeriodEndSwitch(DialogHelper dialog) {
        binding.switchPeriodEnd.setChecked(true);
    }

    /**
     * Inflates one row for a pill and returns false, adding nothing, for null or for a reminder
     * without times. Each time is placed on a calendar from DateFormats.newCalendar, with the hour
     * and minute set, and formatted with DateFormats.formatTime.
     */
    private boolean addPillReminderView(PillReminder pillReminder) {
        if (pillReminder == null) {
            return false;
        }
        ReminderItemBindingBase itemBinding = ReminderItemBindingBase.inflate(getLayoutInflater());
        itemBinding.tvPillName.setText(pillReminder.getPill());
        List<Reminder> pillTimes =
                pillReminder.getReminders();
        boolean hasReminders = false;
        if (pillTimes != null && !pillTimes.isEmpty()) {
            Calendar c = DateFormats.newCalendar();
            StringBuilder times = new StringBuilder();
            for (Reminder reminder : pillTimes) {
                c.set(Calendar.HOUR_OF_DAY, reminder.getHour24Format());
                c.set(Calendar.MINUTE, reminder.getMinute());
                // A separator goes before every time but the first, so two times produce "a, b".
                if (!times.toString().isEmpty()) {
                    times.append(", ");
                }
                times.append(DateFormats.formatTime(c.getTimeInMillis()));
                hasReminders = true;
            }
            itemBinding.tvPillTimes.setText(times.toString());
        }
        if (!hasReminders) {
            return false;
        }
        itemBinding.tvPillTimes.setVisibility(View.VISIBLE);
        // Tapping the times opens the editor for this pill. The switch uses a click listener, so
        // the setChecked call just below does not trigger it.
        itemBinding.tvPillTimes.setOnClickListener(v -> onPillClicked(pillReminder, v));
        itemBinding.switchReminder.setChecked(!pillReminder.isDeactivated());
        itemBinding.switchReminder.setOnClickListener(v -> onPillReminderToggled(itemBinding, pillReminder, v));
        binding.layoutPillReminders.addView(itemBinding.getRoot());
        return true;
    }

    /**
     * Period start confirmed: hides the panel and label; the entry is dropped at the next save.
     */
    private void onPeriodStartConfirmed(DialogHelper dialog) {
        binding.layoutPeriodStart.setVisibility(View.GONE);
        binding.tvPeriodStartTime.setVisibility(View.GONE);
        showReminderPanels();
        dialog.dismiss();
    }

    /**
     * Types 0 to 3 have their own name strings only when hormonal contraception is on; anything
     * else, including types 4 and 5, gets the generic reminder title.
     */
    private String getContraceptionName(boolean hormonalContraception,
                                        int contraceptiveType) {
        if (hormonalContraception) {
            if (contraceptiveType == 0) {
                return getString(R.string.contraception_name_pill);
            } else if (contraceptiveType == 1) {
                return getString(R.string.contraception_name_injection);
            } else if (contraceptiveType == 2) {
                return getString(R.string.contraception_name_vaginal_ring);
            } else if (contraceptiveType == 3) {
                return getString(R.string.contraception_name_patch);
            }
        }
        return getString(R.string.oc_reminder);
    }

    private void onPeriodStartCancelled(DialogHelper dialog) {
        binding.switchPeriodStart.setChecked(true);
    }

    /**
     * Loads the stored advance reminder or a default at the current time. setChecked(true) runs
     * before the listener is attached, so loading a stored reminder opens neither its panel nor
     * the actions layout. The picker starts at the reminder's time.
     */
    private void initPeriodStartAdvance() {
        if ((periodStartAdvanceReminder =
                reminders.getPeriodStartAdvanceReminder()) == null) {
            periodStartAdvanceReminder =
                    new Reminder(currentHour, currentMinute);
        } else {
            binding.switchPeriodStartAdvance.setChecked(true);
            binding.etPeriodStartAdvance.setText(periodStartAdvanceReminder.getText());
        }
        binding.tvPeriodStartAdvanceTime.setVisibility(binding.switchPeriodStartAdvance.isChecked() ? View.VISIBLE : View.GONE);
        binding.tvPeriodStartAdvanceTime.setOnClickListener(this::togglePeriodStartAdvancePanel);
        binding.switchPeriodStartAdvance.setOnCheckedChangeListener(this::onPeriodStartAdvanceChecked);
        binding.timePickerPeriodStartAdvance.setTimePickerCallback(this::onPeriodStartAdvanceTimeSet);
        binding.timePickerPeriodStartAdvance.setTime(periodStartAdvanceReminder.getHour24Format(), periodStartAdvanceReminder.getMinute());
    }

    private void restorePeriodStartSwitch(DialogHelper dialog) {
        binding.switchPeriodStart.setChecked(true);
    }

    /**
     * Same pattern as initPeriodStartAdvance, without a text box; the switch is checked before its
     * listener is attached.
     */
    private void initBbt() {
        if ((bbtReminder = reminders.getBbtReminder()) == null) {
            bbtReminder = new Reminder(currentHour, currentMinute);
        } else {
            binding.switchBbt.setChecked(true);
        }
        binding.tvBbtTime.setVisibility(binding.switchBbt.isChecked() ? View.VISIBLE : View.GONE);
        binding.tvBbtTime.setOnClickListener(this::toggleBbtPanel);
        binding.switchBbt.setOnCheckedChangeListener(this::onBbtChecked);
        binding.timePickerBbt.setTimePickerCallback(this::onBbtTimeSet);
        binding.timePickerBbt.setTime(bbtReminder.getHour24Format(), bbtReminder.getMinute());
    }

    /**
     * Deactivates and persists the pill, then reveals the actions layout and closes the dialog.
     */
    private void onPillDeactivateConfirmed(PillReminder pillReminder,
                                           DialogHelper dialog) {
        setPillReminderDeactivated(pillReminder, true);
        showReminderPanels();
        dialog.dismiss();
    }

    /**
     * Turns the switch on only for an active stored reminder, while the time label is visible
     * whenever a reminder exists. updateContraceptionUi then redraws the row and may turn the
     * switch off again.
     */
    private void initContraception() {
        contraceptiveReminder = reminders.getContraceptiveReminder();
        if (contraceptiveReminder != null) {
            if (!contraceptiveReminder.isDeactivated()) {
                binding.switchContraception.setChecked(true);
            }
        }
        binding.tvContraceptionTime.setVisibility(contraceptiveReminder!=null?View.VISIBLE:View.GONE);
        binding.tvContraceptionTime.setOnClickListener(this::onContraceptionClicked);
        binding.switchContraception.setOnClickListener(this::onContraceptionSwitchClicked);
        updateContraceptionUi();
    }

    /**
     * Re-checks the row's switch after Cancel; the switch has no checked-change listener, so
     * nothing else runs.
     */
    private static void restorePillSwitch(ReminderItemBindingBase itemBinding,
                                   DialogHelper dialog) {
        itemBinding.switchReminder.setChecked(true);
    }

    /**
     * Same pattern as initPeriodStartAdvance for the ovulation reminder and its text box.
     */
    private void initOvulation() {
        if ((ovulationReminder = reminders.getOvulationDateReminder()) == null) {
            ovulationReminder = new Reminder(currentHour, currentMinute);
        } else {
            binding.switchOvulation.setChecked(true);
            binding.etOvulation.setText(ovulationReminder.getText());
        }
        binding.tvOvulationTime.setVisibility(binding.switchOvulation.isChecked() ? View.VISIBLE : View.GONE);
        binding.tvOvulationTime.setOnClickListener(this::toggleOvulationPanel);
        binding.switchOvulation.setOnCheckedChangeListener(this::onOvulationChecked);
        binding.timePickerOvulation.setTimePickerCallback(this::onOvulationTimeSet);
        binding.timePickerOvulation.setTime(ovulationReminder.getHour24Format(), ovulationReminder.getMinute());
    }

    /**
     * Same as restorePillSwitch, used when the dialog is dismissed without a button.
     */
    private static void restorePillSwitchOnCancel(
            ReminderItemBindingBase itemBinding, DialogHelper dialog) {
        itemBinding.switchReminder.setChecked(true);
    }

    /**
     * Same pattern as initPeriodStartAdvance for the period end reminder and its text box.
     */
    private void initPeriodEnd() {
        if ((periodEndReminder = reminders.getPeriodEndReminder()) == null) {
            periodEndReminder = new Reminder(currentHour, currentMinute);
        } else {
            binding.switchPeriodEnd.setChecked(true);
            binding.etPeriodEnd.setText(periodEndReminder.getText());
        }
        binding.tvPeriodEndTime.setVisibility(binding.switchPeriodEnd.isChecked() ? View.VISIBLE : View.GONE);
        binding.tvPeriodEndTime.setOnClickListener(this::togglePeriodEndPanel);
        binding.switchPeriodEnd.setOnCheckedChangeListener(this::onPeriodEndChecked);
        binding.timePickerPeriodEnd.setTimePickerCallback(this::onPeriodEndTimeSet);
        binding.timePickerPeriodEnd.setTime(periodEndReminder.getHour24Format(), periodEndReminder.getMinute());
    }

    /**
     * Runs after every server result, success or failure. From the second failure on (count 2),
     * the data is stored locally and a background sync is scheduled, closing like an offline save.
     * After one failure the screen stays open so the user can try again.
     */
    private void onSyncFinished(final boolean closeActivity) {
        loadingHelper.setVisible(false);
        //after repeated sync failures, schedule for later
        if (syncFailureCount > 1) {
            SyncRemindersJob.scheduleSync();
            resetReminderState(closeActivity);
        }
    }

    /**
     * Same pattern as initPeriodStartAdvance for the period start reminder and its text box.
     */
    private void initPeriodStart() {
        if ((periodStartReminder = reminders.getPeriodStartReminder()) == null) {
            periodStartReminder = new Reminder(currentHour, currentMinute);
        } else {
            binding.switchPeriodStart.setChecked(true);
            binding.etPeriodStart.setText(periodStartReminder.getText());
        }
        binding.tvPeriodStartTime.setVisibility(binding.switchPeriodStart.isChecked() ? View.VISIBLE : View.GONE);
        binding.tvPeriodStartTime.setOnClickListener(this::togglePeriodStartPanel);
        binding.switchPeriodStart.setOnCheckedChangeListener(this::onPeriodStartChecked);
        binding.timePickerPeriodStart.setTimePickerCallback(this::onPeriodStartTimeSet);
        binding.timePickerPeriodStart.setTime(periodStartReminder.getHour24Format(), periodStartReminder.getMinute());
    }

    /**
     * A successful response persists, schedules and may close; an unsuccessful one shows its
     * message and counts as a failure.
     */
    private void onSyncResponse(final boolean closeActivity,
                                RestResponse response) {
        if (response.isSuccessful()) {
            resetReminderState(closeActivity);
        } else {
            showToast(response.getMessage());
            ++syncFailureCount;
        }
    }

    /**
     * The pill switch is turned off before its listener is attached, so onCreate does not open the
     * pill editor.
     */
    private void initPills() {
        pillReminders = reminders.getPillReminders();
        binding.switchPill.setChecked(false);
        binding.switchPill.setOnCheckedChangeListener(this::onPillRemindersSwitchChanged);
        binding.btnAddPill.setOnClickListener(this::onAddPillClicked);
        refreshPillReminders();
    }

    /**
     * A failed request shows the error's message and counts as a failure for onSyncFinished.
     */
    private void onSyncError(Throwable t) {
        showToast(t.getLocalizedMessage());
        ++syncFailureCount;
    }

    private void onPillClicked(PillReminder pillReminder, View view) {
        openPillReminder(pillReminder);
    }

    /**
     * Builds the info text from the popup key and the stored language, opens it in
     * ReminderInfoDialogActivity and records the screen view.
     */
    private void openReminderInfo() {
        startActivity(ReminderInfoDialogActivity.newIntent(this,
                InfoTextBuilder.build(reminderPopupTag,
                        pillReminderDatabase.getLanguage())));
        EventTrackerUtils.trackScreen("Reminders info dialog");
    }

    @Override
    protected void initViews() {
        if (Injector.INSTANCE.appComponent() != null) {
            RemindersActivityComponentImpl.newBuilder()
                    .appComponent(Injector.INSTANCE.appComponent()).build()
                    .injectActivity(this);
        }
    }

    @Override
    protected String getTrackingName() {
        return "Reminder list";
    }

    /**
     * Back always goes through saveReminders(true) and never calls super, so back closes the
     * screen only when a save path finishes it; with the keyboard open, back only hides the
     * keyboard.
     */
    @Override
    public void onBackPressed() {
        saveReminders(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here: the binding and the aggregate must exist before the init methods,
        // which read both and attach their listeners only after setting the initial switch states.
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_reminders);
        loadingHelper = new ProgressDialogHelper(this);
        //init layout
        binding.btnBack.setOnClickListener(this::onBackClicked);
        binding.tvTitle.setText(R.string.title_reminders);
        binding.btnInfo.setOnClickListener(this::onInfoClicked);
        //init reminders
        if ((reminders = remindersRepository.getReminders()) == null) {
            reminders = new Reminders();
        }
        // One-element array that lets the layout lambda keep the keyboard baseline between layout
        // passes.
        int[] heightHolder = new int[]{-1};
        binding.layoutRoot.getViewTreeObserver().addOnGlobalLayoutListener(() -> this.onLayoutChanged(heightHolder));
        // Snapshot of the current time, used as the default for new reminders and for the
        // contraceptive label before setup.
        Calendar c = DateFormats.newCalendar();
        currentHour = c.get(Calendar.HOUR_OF_DAY);
        currentMinute = c.get(Calendar.MINUTE);
        //init period start advance
        initPeriodStartAdvance();
        //init period start
        initPeriodStart();
        //init period end
        initPeriodEnd();
        //init ovulation
        initOvulation();
        //init bbt
        initBbt();
        //init contraceptive
        initContraception();
        //init pill
        initPills();
        // Hides the account info layout when an active record exists.
        if (userRepository.getActive() != null) {
            binding.layoutAccountInfo.setVisibility(View.GONE);
        }
        //check info popup
        if (!appSettings.isNotifInfoPopupGuideShown()) {
            showTooltip(binding.btnInfo,
                    getString(R.string.reminder_notif_info_popup_guide));
            appSettings.setNotifInfoPopupGuideShown(true);
        }
        //init save
        binding.btnSave.setOnClickListener(this::onSaveClicked);
        binding.btnClose.setOnClickListener(this::onCloseClicked);
    }

    @Override
    protected void onResume() {
        // Refreshes the five time labels from the edit fields, including after returning from
        // another activity. The pill switch is reset so it can act as an add button again; that
        // reset reaches its listener with false, which does nothing.
        super.onResume();
        if (periodStartAdvanceReminder != null) {
            showTime(binding.tvPeriodStartAdvanceTime, periodStartAdvanceReminder.getHour24Format(), periodStartAdvanceReminder.getMinute());
        }
        if (periodStartReminder != null) {
            showTime(binding.tvPeriodStartTime, periodStartReminder.getHour24Format(), periodStartReminder.getMinute());
        }
        if (periodEndReminder != null) {
            showTime(binding.tvPeriodEndTime, periodEndReminder.getHour24Format(), periodEndReminder.getMinute());
        }
        if (ovulationReminder != null) {
            showTime(binding.tvOvulationTime, ovulationReminder.getHour24Format(), ovulationReminder.getMinute());
        }
        if (bbtReminder != null) {
            showTime(binding.tvBbtTime, bbtReminder.getHour24Format(), bbtReminder.getMinute());
        }
        binding.switchPill.setChecked(false);
    }

    @Component(dependencies = AppComponent.class)
    interface RemindersActivityComponent extends AppComponent {
        void injectActivity(RemindersActivity activity);
    }
}
