/*
 * Edits the contraceptive entry of the user's stored reminders. onCreate loads the Reminders from
 * the session preferences, or starts an empty set, and takes the stored contraceptive reminder
 * unless the intent asks to clear it. It then reads the contraception type from the user, and
 * configureContraceptiveSelection fills the views for that type. The time and start-day fields
 * open the time picker and the date screen, whose callbacks write straight into the reminder. Save
 * copies the name, marks the reminder active, puts it into reminders and calls onReminderSet,
 * which subclasses may override.
 */
package com.tormezo.menstrualcycletfapp.ui.myaccount.reminder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.database.ReminderPreferences;
import com.tormezo.menstrualcycletfapp.data.database.UserSessionPreferences;
import com.tormezo.menstrualcycletfapp.data.model.ContraceptiveReminder;
import com.tormezo.menstrualcycletfapp.data.model.Reminders;
import com.tormezo.menstrualcycletfapp.service.reminders.ContraceptiveReminderJob;
import com.tormezo.menstrualcycletfapp.service.syncdata.SyncRemindersJob;
import com.tormezo.menstrualcycletfapp.stm.database.DayRecordDao;
import com.tormezo.menstrualcycletfapp.ui.BaseActivity;
import com.tormezo.menstrualcycletfapp.ui.SelectDateActivity;
import com.tormezo.menstrualcycletfapp.ui.TimePickerDialog;
import com.tormezo.trocandofraldas.R;

import dagger.Component;

import java.util.Calendar;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import app.formatting.DateFormats;

/**
 * Sets the reminder of the user's hormonal contraception (type 0 pill, 1 injection, 2 vaginal ring,
 * 3 patch): its name, time and the first day of the current pack or cycle, plus the pack size for
 * pills and the interval for injections. Saving stores the reminders, schedules the reminder job,
 * queues the reminders for sync and closes with RESULT_OK. The onboarding subclass changes what
 * happens once the reminder is set (onReminderSet) and shows its progress.
 */
public class AddContraceptiveReminderActivity extends BaseActivity {

    /**
     * When true, the stored reminder is ignored and a new one is built; isEditMode also reads this
     * flag.
     */
    private static final String EXTRA_CLEAR_EXISTING = "extra_clear_existing";

    /**
     * Dagger component that depends on AppComponent and injects this activity's fields.
     */
    @Component(dependencies = AppComponent.class)
    interface AddContraceptiveReminderComponent extends AppComponent {
        void injectActivity(AddContraceptiveReminderActivity activity);
    }

    /**
     * Of the injected fields, this class itself reads only profileDao.
     */
    @Inject
    DayRecordDao stmDao;
    @Inject
    EventBus eventBus;
    @Inject
    ReminderPreferences scheduleDao;
    @Inject
    UserSessionPreferences profileDao;

    /**
     * Protected state shared with subclasses: the views, the whole reminder set that gets stored,
     * and the type whose fields are shown.
     */
    protected ReminderViews binding;
    protected Reminders reminders;
    protected int contraceptionType;
    /**
     * The reminder being edited, never null once onCreate has run; it is put into reminders only
     * on save.
     */
    private ContraceptiveReminder reminder;

    /**
     * Registered as a field initialiser so the launcher exists before the activity starts, as
     * registerForActivityResult requires.
     */
    private final ActivityResultLauncher<Intent> startDateLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), this::onStartDateResult);

    /**
     * @param clearExisting start from a new reminder instead of editing the stored one
     */
    public static Intent newIntent(Context context, boolean clearExisting) {
        return new Intent(context, AddContraceptiveReminderActivity.class)
                .putExtra(EXTRA_CLEAR_EXISTING, clearExisting);
    }

    /**
     * The views of activity_add_contraceptive_reminder, whose generated binding binds only the
     * root, with the step display of the onboarding variant.
     */
    protected static class ReminderViews {
        public final View root;
        public final ImageView backButton;
        public final TextView titleText;
        public final View progressLayout;
        public final ProgressBar progressBar;
        public final TextView stepText;
        public final View reminderLayout;
        public final EditText nameEditText;
        public final TextView timeValue;
        public final TextView startDateValue;
        public final RadioGroup optionsGroup;
        public final View saveButton;
        /**
         * Step counter shown in stepText as current/total.
         */
        private int currentStep;
        private int totalSteps;

        ReminderViews(View root) {
            this.root = root;
            backButton = root.findViewById(R.id.backButton);
            titleText = root.findViewById(R.id.titleText);
            progressLayout = root.findViewById(R.id.progressLayout);
            progressBar = root.findViewById(R.id.progressBar);
            stepText = root.findViewById(R.id.stepText);
            reminderLayout = root.findViewById(R.id.reminderLayout);
            nameEditText = root.findViewById(R.id.nameEditText);
            timeValue = root.findViewById(R.id.timeValue);
            startDateValue = root.findViewById(R.id.startDateValue);
            optionsGroup = root.findViewById(R.id.optionsGroup);
            saveButton = root.findViewById(R.id.saveButton);
        }

        public void setCurrentStep(int currentStep) {
            this.currentStep = currentStep;
            showStep();
        }

        public void setTotalSteps(int totalSteps) {
            this.totalSteps = totalSteps;
            showStep();
        }

        private void showStep() {
            // E.g. step 2 of 4 shows "2/4", while a total of 0 clears the text.
            stepText.setText(totalSteps > 0 ? currentStep + "/" + totalSteps : null);
        }

        /**
         * Onboarding shows the step progress.
         */
        public void setOnboarding(boolean onboarding) {
            progressLayout.setVisibility(onboarding ? View.VISIBLE : View.GONE);
        }
    }

    protected void injectDependencies() {
        if (Injector.INSTANCE.appComponent() != null) {
            DaggerContraceptiveReminderComponent.newBuilder()
                    .appComponent(Injector.INSTANCE.appComponent())
                    .build()
                    .injectActivity(this);
        }
    }

    @Override
    protected void initViews() {
        // Injection is tied to the base class's initViews hook.
        injectDependencies();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_contraceptive_reminder);
        // android.R.id.content is the frame holding the inflated layout, so the ids are looked up
        // inside it.
        binding = new ReminderViews(findViewById(android.R.id.content));
        binding.backButton.setOnClickListener(v -> onBackPressed());
        binding.timeValue.setOnClickListener(this::onTimeClicked);
        binding.startDateValue.setOnClickListener(this::onStartDateClicked);
        binding.saveButton.setOnClickListener(this::onSaveClicked);

        // A missing set starts empty, so save always has a Reminders to write into.
        reminders = profileDao.getReminders();
        if (reminders == null) {
            reminders = new Reminders();
        }
        boolean clearExisting = getIntent().getBooleanExtra(EXTRA_CLEAR_EXISTING, false);
        reminder = clearExisting ? null : reminders.getContraceptiveReminder();
        // The type is loaded before a new reminder is made and before the views are filled;
        // subclasses may override how it is loaded.
        loadContraceptionType();
        if (reminder == null) {
            reminder = newReminder();
        }
        configureContraceptiveSelection(contraceptionType);
    }

    /**
     * A new reminder is active, at the current time, starting today.
     */
    private ContraceptiveReminder newReminder() {
        Calendar now = DateFormats.newCalendar();
        // A new reminder takes the current hour and minute and today as its start, with 21 pills
        // and 1-month injections as defaults whatever the type.
        ContraceptiveReminder created = new ContraceptiveReminder(now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE));
        created.setIntakeStartDateMillis(DateFormats.getTodayStartMillis());
        created.setNumberOfOCPills(ContraceptiveReminder.OC_PILLS_21);
        created.setInjectionMonths(ContraceptiveReminder.INJECTION_MONTH_1);
        return created;
    }

    protected void loadContraceptionType() {
        // With no user, the type falls back to 0, the pill.
        contraceptionType = profileDao.getUser() != null ? profileDao.getUser().getHormonalContraceptionType() : 0;
    }

    /**
     * True when a stored reminder exists and the intent did not ask to clear it; here it only
     * picks the tracking name.
     */
    protected boolean isEditMode() {
        return reminders != null && reminders.getContraceptiveReminder() != null
                && !getIntent().getBooleanExtra(EXTRA_CLEAR_EXISTING, false);
    }

    /**
     * Shows the fields of the given contraception type: pack size for pills, interval for
     * injections, nothing more for rings and patches.
     */
    protected void configureContraceptiveSelection(int type) {
        // The reminder takes the shown type, so save stores it under this type.
        reminder.setType(type);
        binding.titleText.setText(getContraceptionName(type));
        // A stored name wins; otherwise the field is prefilled with the type's name.
        binding.nameEditText.setText(!TextUtils.isEmpty(reminder.getName()) ? reminder.getName() : getContraceptionName(type));
        showTime();
        showStartDate();

        // The listener is removed before the buttons are rebuilt, so removing and checking them
        // does not write into the reminder.
        binding.optionsGroup.setOnCheckedChangeListener(null);
        binding.optionsGroup.removeAllViews();
        if (type == 0) {
            addOption(R.string.label_number_of_pills, null, 0);
            for (int pills : new int[]{ContraceptiveReminder.OC_PILLS_21, ContraceptiveReminder.OC_PILLS_24, ContraceptiveReminder.OC_PILLS_28}) {
                addOption(0, String.valueOf(pills), pills);
            }
            // Buttons carry their value as view id, so checking the stored count selects the
            // matching button and the listener gets the value back as the id; e.g. 28 checks the
            // "28" button.
            binding.optionsGroup.check(reminder.getNumberOfOCPills());
            binding.optionsGroup.setOnCheckedChangeListener((group, id) -> reminder.setNumberOfOCPills(id));
        } else if (type == 1) {
            addOption(R.string.label_injection_interval, null, 0);
            for (int months : new int[]{ContraceptiveReminder.INJECTION_MONTH_1, ContraceptiveReminder.INJECTION_MONTHS_3}) {
                addOption(0, months + " × " + getString(R.string.month_duration), months);
            }
            binding.optionsGroup.check(reminder.getInjectionMonths());
            binding.optionsGroup.setOnCheckedChangeListener((group, id) -> reminder.setInjectionMonths(id));
        }
        // Ring and patch add no children, so the group is hidden for them.
        binding.optionsGroup.setVisibility(binding.optionsGroup.getChildCount() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * With a label resource a heading is added; otherwise a choice whose view id is its value.
     */
    private void addOption(int labelRes, String text, int value) {
        // A heading is a plain TextView inside the group and is never checked.
        if (labelRes != 0) {
            TextView label = new TextView(this);
            label.setText(labelRes);
            label.setTextColor(ContextCompat.getColor(this, R.color.text_black_dark));
            binding.optionsGroup.addView(label);
            return;
        }
        RadioButton button = new RadioButton(this);
        // The value doubles as the view id, since a radio group reports checks by id.
        button.setId(value);
        button.setText(text);
        binding.optionsGroup.addView(button);
    }

    private String getContraceptionName(int type) {
        switch (type) {
            case 0: return getString(R.string.contraception_name_pill);
            case 1: return getString(R.string.contraception_name_injection);
            case 2: return getString(R.string.contraception_name_vaginal_ring);
            case 3: return getString(R.string.contraception_name_patch);
            // Any other type falls back to the general reminder name.
            default: return getString(R.string.oc_reminder);
        }
    }

    private void showTime() {
        Calendar calendar = DateFormats.newCalendar();
        // Only hour and minute are changed on a calendar for now; formatTime then shows the
        // reminder time.
        calendar.set(Calendar.HOUR_OF_DAY, reminder.getHour24Format());
        calendar.set(Calendar.MINUTE, reminder.getMinute());
        binding.timeValue.setText(DateFormats.formatTime(calendar.getTimeInMillis()));
    }

    private void showStartDate() {
        binding.startDateValue.setText(DateFormats.formatLocalDate(reminder.getIntakeStartDateMillis()));
    }

    private void onTimeClicked(View view) {
        hideKeyboard();
        TimePickerDialog.newInstance()
                .setTitle(getString(R.string.hint_reminder_time))
                .setTime(reminder.getHour24Format(), reminder.getMinute())
                .setOnTimeSetListener(this::onTimeSet)
                .show(getSupportFragmentManager(), "NTimePickerDialog");
    }

    private void onTimeSet(int hour, int minute) {
        // Changes only the reminder in memory; nothing is stored until save.
        reminder.setTime(hour, minute);
        showTime();
    }

    /**
     * The start may lie up to one cycle (or injection interval) back, or a week ahead.
     */
    private void onStartDateClicked(View view) {
        hideKeyboard();
        long today = DateFormats.getTodayStartMillis();
        // Injections may start the longest span back, INJECTION_MONTH_DAYS times
        // INJECTION_MONTHS_3 days; every other type allows one pill cycle of OC_PILLS_MONTH_DAYS
        // days.
        int daysBack = contraceptionType == 1
                ? ContraceptiveReminder.INJECTION_MONTH_DAYS * ContraceptiveReminder.INJECTION_MONTHS_3
                : ContraceptiveReminder.OC_PILLS_MONTH_DAYS;
        Calendar selected = DateFormats.newCalendar();
        // A reminder without a start (0 or less) opens the picker on today.
        selected.setTimeInMillis(reminder.getIntakeStartDateMillis() > 0 ? reminder.getIntakeStartDateMillis() : today);
        Calendar min = DateFormats.newCalendar();
        // Bounds are whole days of 86400000 ms counted from today's start; e.g. 28 days back gives
        // today's start minus 28 × 86400000 ms.
        min.setTimeInMillis(today - daysBack * 86400000L);
        Calendar max = DateFormats.newCalendar();
        // The start may lie up to seven days ahead.
        max.setTimeInMillis(today + 7 * 86400000L);
        startDateLauncher.launch(SelectDateActivity.createIntent(this, selected, min, max,
                getString(R.string.label_contraception_start_date),
                ContextCompat.getColor(this, R.color.colorPrimary)));
    }

    private void onStartDateResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            long millis = result.getData().getLongExtra(SelectDateActivity.RESULT_EXTRA_SELECTED_DAY_MILLIS, 0);
            // A missing or zero day leaves the start as it was.
            if (millis > 0) {
                reminder.setIntakeStartDateMillis(millis);
                showStartDate();
            }
        }
    }

    private void onSaveClicked(View view) {
        hideKeyboard();
        String name = binding.nameEditText.getText().toString().trim();
        // A blank name is stored as null, which configureContraceptiveSelection shows as the
        // type's name next time.
        reminder.setName(TextUtils.isEmpty(name) ? null : name);
        // Saving always reactivates the reminder, so scheduleReminders sets up its job.
        reminder.setDeactivated(false);
        reminders.setContraceptiveReminder(reminder);
        onReminderSet(true);
    }

    /**
     * Stores the reminders, schedules them and queues them for sync, then closes.
     */
    protected void onReminderSet(boolean reminderInfoUpdated) {
        // With false, nothing is stored, scheduled or synced; the screen still closes with
        // RESULT_OK.
        if (reminderInfoUpdated) {
            profileDao.setReminders(reminders);
            scheduleReminders();
            SyncRemindersJob.scheduleSync();
        }
        setResult(RESULT_OK);
        finish();
    }

    /**
     * An active contraceptive reminder gets its daily job at its time; otherwise the job stops.
     */
    protected void scheduleReminders() {
        ContraceptiveReminder contraceptiveReminder = reminders != null ? reminders.getContraceptiveReminder() : null;
        if (contraceptiveReminder != null && !contraceptiveReminder.isDeactivated()) {
            ContraceptiveReminderJob.rescheduleAt(contraceptiveReminder.getHour24Format(), contraceptiveReminder.getMinute());
        } else {
            ContraceptiveReminderJob.cancelJob();
        }
    }

    @Override
    protected String getTrackingName() {
        return isEditMode() ? "Edit contraception reminder" : "Add contraception reminder";
    }
}
