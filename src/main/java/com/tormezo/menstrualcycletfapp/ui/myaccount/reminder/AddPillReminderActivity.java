/*
 * Lets the user create or edit a pill or vitamin reminder with up to three daily times, a name, a
 * text, an icon and an optional intake end date. onCreate unpacks the passed reminder into three
 * slot fields. The time picker, the intake wheel and the dialogs all write into those slots, using
 * the shared timeSlot index to pick the slot. On save the slots are copied back into the
 * PillReminder, which is merged into the session's Reminders set. That set is sent to the server
 * when the user has an email; otherwise a sync job is scheduled. finishWithResult then persists
 * the set locally and schedules or cancels one alarm job per slot, keyed by the ids captured at
 * load time.
 */
package com.tormezo.menstrualcycletfapp.ui.myaccount.reminder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingUtil;

import app.databinding.DatePickerScreenBinding;
import app.databinding.DayInfoItemBinding;
import app.formatting.DateFormats;
import app.formatting.DisplayUtils;
import app.formatting.HtmlTextHelper;
import app.formatting.JsonUtils;
import app.formatting.ProgressDialogHelper;

import logging.Logger;

import com.aigestudio.wheelpicker.WheelPicker;
import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.database.ReminderPreferences;
import com.tormezo.menstrualcycletfapp.data.database.UserSessionPreferences;
import com.tormezo.menstrualcycletfapp.data.model.PillReminder;
import com.tormezo.menstrualcycletfapp.data.model.Reminder;
import com.tormezo.menstrualcycletfapp.data.model.Reminders;
import com.tormezo.menstrualcycletfapp.rest.ApiRouter;
import com.tormezo.menstrualcycletfapp.rest.ErrorHandlingTransformer;
import com.tormezo.menstrualcycletfapp.rest.response.RestResponse;
import com.tormezo.menstrualcycletfapp.service.PillDayRecordJob;
import com.tormezo.menstrualcycletfapp.service.reminders.PillReminderJob;
import com.tormezo.menstrualcycletfapp.service.syncdata.SyncRemindersJob;
import com.tormezo.menstrualcycletfapp.stm.database.DayRecordDao;
import com.tormezo.menstrualcycletfapp.ui.BaseActivity;
import com.tormezo.menstrualcycletfapp.ui.DialogHelper;
import com.tormezo.menstrualcycletfapp.ui.TimePickerDialog;
import com.tormezo.menstrualcycletfapp.ui.jaltarel.SignalCardController;
import com.tormezo.trocandofraldas.R;

import dagger.Component;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.parceler.Parcels;

/**
 * Keeps the edited times in three nullable slot fields rather than a list, so each slot can be
 * shown, cleared and rescheduled on its own; a null slot means that time is not used.
 */
public class AddPillReminderActivity extends BaseActivity {

    /**
     * Carries the reminder wrapped with Parceler; its presence switches the screen into edit mode.
     */
    private static final String EXTRA_PILL_REMINDER = "extra_pill_reminder";
    /**
     * Read as a boolean that defaults to false, so reminders opened through newIntent are treated
     * as pills.
     */
    private static final String EXTRA_IS_VITAMIN = "extra_is_vitamin";

    /**
     * Source of the Reminders set read in onCreate and written back in finishWithResult; its
     * hasEmail result decides whether saves go to the server.
     */
    @Inject
    UserSessionPreferences reminderRepository;
    @Inject
    ApiRouter reminderApi;
    @Inject
    DayRecordDao stmStore;
    @Inject
    EventBus eventBus;

    /**
     * Receives the saved reminder's time list in finishWithResult, right after the session copy is
     * stored.
     */
    @Inject
    ReminderPreferences pillReminderDatabase;


    protected DatePickerScreenBinding binding;

    /**
     * Which slot the next setReminderTime call writes: 1, 2 or 3 for the first, second or third
     * time, 0 for none. setReminderTime resets it to 0 after each use, so every caller sets it
     * right before calling.
     */
    private int timeSlot = 0;
    private ProgressDialogHelper loadingController;
    /**
     * Start-of-day millis shown in the end-date label; saveReminder stores it only while the
     * end-date switch is on, otherwise 0 is stored.
     */
    private long intakeEndMillis = 0L;
    /**
     * True while an existing reminder is loaded and for 300 ms after, so selectIntakeType only
     * changes visibility and does not overwrite loaded times with the current time.
     */
    private boolean isSettingUp = false;
    /**
     * Captured once in onCreate; each new slot gets this hour and minute as its default, however
     * long the screen stays open.
     */
    private int currentHour = 0;
    private int currentMinute = 0;
    /**
     * Count of pill reminders already stored; pillNumber + 1 is the index in the default name,
     * e.g. 2 stored reminders give the default name with index 3.
     */
    private int pillNumber;
    private boolean isVitamin;
    /**
     * Ensures the delayed keyboard prompt in onResume runs at most once per instance.
     */
    private boolean hasTrackedScreen = false;
    protected Reminders reminderSet;
    private PillReminder pillReminder;
    private boolean isEditing;
    private List<String> intakeOptions;
    /**
     * Set by updateKeyboardState; onBackPressed uses it to close the keyboard instead of saving.
     */
    private boolean isKeyboardVisible = false;
    /**
     * Counts calls to updateKeyboardState; the first two calls change nothing.
     */
    private int layoutChangeCount = 0;

    private Reminder firstReminder;
    /**
     * Ids as loaded in onCreate, kept apart from the slot objects so scheduleReminderJobs can
     * still cancel a slot's job after that slot was cleared; they stay null for slots that did not
     * exist at load time.
     */
    private String firstReminderId;
    private Reminder secondReminder;
    private String secondReminderId;
    private Reminder thirdReminder;
    private String thirdReminderId;
    /**
     * Wheel position currently applied; selectIntakeType treats 0 as one time, 1 as two times and
     * 2 as three times.
     */
    private int selectedIntakeIndex = 0;

    // ─── Public Methods ────────────────────────────────────────────────────

    public static Intent newIntent(Context context, PillReminder pillReminder) {
        Intent intent = new Intent(context, AddPillReminderActivity.class);
        intent.putExtra(EXTRA_PILL_REMINDER, Parcels.wrap(pillReminder));
        return intent;
    }

    /**
     * Sets no reminder extra, so the screen opens in create mode; the flag only changes titles and
     * default texts.
     */
    public static Intent newVitaminIntent(Context context, boolean isVitamin) {
        Intent intent = new Intent(context, AddPillReminderActivity.class);
        intent.putExtra(EXTRA_IS_VITAMIN, isVitamin);
        return intent;
    }

    // ─── Lifecycle ─────────────────────────────────────────────────────────

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_pill_reminder);
        loadingController = new ProgressDialogHelper(this);

        isVitamin = getIntent().getBooleanExtra(EXTRA_IS_VITAMIN, false);
        pillReminder = Parcels.unwrap(getIntent().getParcelableExtra(EXTRA_PILL_REMINDER));
        // isEditing is decided before the fallback below replaces null with a fresh PillReminder,
        // so these two steps must stay in this order.
        isEditing = pillReminder != null;

        if (pillReminder == null) {
            pillReminder = new PillReminder();
        }

        // Only the first three entries are loaded into the slots; saveReminder rebuilds the stored
        // list from the slots alone.
        List<Reminder> reminders = pillReminder.getReminders();
        if (reminders != null) {
            if (reminders.size() > 0) {
                firstReminder = reminders.get(0);
                firstReminderId = firstReminder.getId();
            }
            if (reminders.size() > 1) {
                secondReminder = reminders.get(1);
                secondReminderId = secondReminder.getId();
            }
            if (reminders.size() > 2) {
                thirdReminder = reminders.get(2);
                thirdReminderId = thirdReminder.getId();
            }
        }

        intakeEndMillis = pillReminder.getIntakeEndDateMillis();
        // Shared set that save, deactivate and delete all modify in memory before it is persisted
        // or sent.
        reminderSet = reminderRepository.getReminders();
        List<PillReminder> existing = reminderSet.getPillReminders();
        pillNumber = existing != null ? existing.size() : 0;

        Calendar cal = DateFormats.newCalendar();
        currentHour = cal.get(Calendar.HOUR_OF_DAY);
        currentMinute = cal.get(Calendar.MINUTE);

        // Must run before the edit/create branch, which relies on the listeners and intake options
        // set up here.
        setupViews();

        if (isEditing) {
            populateExistingReminder();
        } else {
            // New reminders start with one daily time: slot 1 is filled with the current hour and
            // minute.
            binding.wheelPicker.setSelectedItemPosition(0);
            timeSlot = 1;
            setReminderTime(currentHour, currentMinute);
        }

        // One-element array so the layout listener lambda can keep the baseline obscured height
        // between calls; -1 means not measured yet.
        final int[] screenHeight = {-1};
        binding.layoutE.getViewTreeObserver().addOnGlobalLayoutListener(() ->
                checkKeyboardVisibility(screenHeight));
    }

    @Override
    protected void onDestroy() {
        // Runs on every destruction, whether the user saved, deleted or left without saving.
        PillDayRecordJob.schedule();
        super.onDestroy();
    }

    @Override
    protected void initViews() {
        // Injection happens only when the app component exists; otherwise every injected field
        // stays null.
        AppComponent appComponent = Injector.INSTANCE.appComponent();
        if (appComponent != null) {
            DaggerAddPillReminderComponent.builder()
                    .appComponent(appComponent)
                    .build().inject(this);
        }
    }

    @Override
    protected String getTrackingName() {
        return "add pill reminder";
    }

    @Override
    public void onBackPressed() {
        // Back first closes the keyboard; only a back press with the keyboard hidden goes on to
        // save, deactivate or delete through handleSaveAction.
        if (isKeyboardVisible) {
            hideKeyboard();
            binding.layoutE.requestFocus();
        } else {
            handleSaveAction();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only for new reminders, and only on the first resume; the keyboard request is posted 100
        // ms later rather than run inline.
        if (!hasTrackedScreen && !isEditing) {
            new Handler().postDelayed(this::showKeyboardOnStart, 100);
            hasTrackedScreen = true;
        }
    }

    // ─── Private Methods - Views ───────────────────────────────────────────

    private void setupViews() {
        binding.toolbar.backButton.setOnClickListener(this::onBackClicked);
        binding.toolbar.titleText.setText(
                isVitamin ? R.string.vitamin_reminder : R.string.reminder
        );

        // switchSecond acts as the active switch: handleSaveAction saves only while it is on.
        binding.switchSecond.setOnCheckedChangeListener(this::onActiveToggled);

        setupPillName();
        setupReminderText();
        setupIntakeSpinner();
        setupEndDate();

        binding.layoutSwitch.setOnClickListener(this::onFirstSlotClicked);
        binding.layoutB.setOnClickListener(this::onSecondSlotClicked);
        binding.layoutD.setOnClickListener(this::onThirdSlotClicked);
        binding.textLabel.setOnClickListener(this::onDeleteClicked);

        setupIconOptions();

        // Edit mode starts with layoutMain and layoutThird hidden; updateKeyboardState later shows
        // them alternately.
        if (isEditing) {
            binding.layoutMain.setVisibility(View.GONE);
            binding.layoutThird.setVisibility(View.GONE);
        }

        // textTitle and textSubtitle close the screen without saving, while buttonCancel and
        // buttonConfirm both go through handleSaveAction.
        binding.textTitle.setOnClickListener(this::onCancelClicked);
        binding.textSubtitle.setOnClickListener(this::onDismissClicked);
        binding.buttonCancel.setOnClickListener(this::onSaveClicked);
        binding.buttonConfirm.setOnClickListener(this::onDoneClicked);
    }

    private void setupPillName() {
        binding.textSecondLabel.setOnClickListener(this::toggleNameSection);

        // In edit mode the name field gets the stored name or the numbered default. In create mode
        // it stays empty and the name section is opened instead; the default is then applied only
        // at save time.
        if (isEditing) {
            String name = !TextUtils.isEmpty(pillReminder.getPill())
                    ? pillReminder.getPill()
                    : getString(isVitamin ? R.string.vitamin_with_index : R.string.pill, pillNumber + 1);
            HtmlTextHelper.setTextAndCursorEnd(binding.editTextSecond, name);
            binding.textSecondLabel.setText(binding.editTextSecond.getText().toString());
        } else {
            // Runs toggleNameSection through the listener attached above, so that listener must be
            // set first.
            binding.textSecondLabel.performClick();
        }

        binding.editTextSecond.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the collapsed label in step with the trimmed field text.
                binding.textSecondLabel.setText(s.toString().trim());
            }
        });
    }

    private void setupReminderText() {
        binding.textFirstLabel.setOnClickListener(this::toggleTextSection);

        // Unlike the name, the reminder text always gets a default, for both new and edited
        // reminders.
        String text = !TextUtils.isEmpty(pillReminder.getText())
                ? pillReminder.getText()
                : getString(isVitamin
                ? R.string.default_vitamin_reminder_text_pill
                : R.string.default_reminder_text_pill);

        HtmlTextHelper.setTextAndCursorEnd(binding.editTextFirst, text);
        binding.textFirstLabel.setText(binding.editTextFirst.getText().toString());

        binding.editTextFirst.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s) {
                binding.textFirstLabel.setText(s.toString().trim());
            }
        });
    }

    private void setupIntakeSpinner() {
        binding.intakeValue.setOnClickListener(this::toggleIntakePanel);

        String[] options = getResources().getStringArray(R.array.pill_intakes);
        // selectIntakeType reads labels for positions 0 to 2 from this list, so the array resource
        // needs at least three entries.
        intakeOptions = new ArrayList<>(Arrays.asList(options));
        binding.wheelPicker.setData(intakeOptions);

        // Shows the one-time label until a wheel selection changes it.
        binding.intakeValue.setText(intakeOptions.get(0));

        binding.wheelPicker.setOnItemSelectedListener(this::onIntakeSelected);
    }

    private void setupEndDate() {
        // Evaluated with the switch's initial state; the branch below turns the switch on for
        // reminders that already have an end date.
        binding.textSwitchLabel.setVisibility(
                binding.switchEnabled.isChecked() ? View.VISIBLE : View.GONE
        );

        binding.textSwitchLabel.setOnClickListener(this::toggleEndDatePanel);

        Calendar selectedDate = Calendar.getInstance();

        // A stored end date wins; otherwise today's start is preselected but only saved if the
        // user turns the switch on.
        if (pillReminder.getIntakeEndDateMillis() > 0) {
            binding.switchEnabled.setChecked(true);
            binding.textSwitchLabel.setVisibility(View.VISIBLE);
            setIntakeEndDate(pillReminder.getIntakeEndDateMillis());
            selectedDate.setTimeInMillis(pillReminder.getIntakeEndDateMillis());
        } else {
            long todayMillis = DateFormats.getTodayStartMillis();
            setIntakeEndDate(todayMillis);
            selectedDate.setTimeInMillis(todayMillis);
        }

        // Attached after the setChecked call above, so loading a saved end date does not run
        // onEndDateToggled or open the date picker.
        binding.switchEnabled.setOnCheckedChangeListener(this::onEndDateToggled);

        setupDatePicker(selectedDate);
        binding.datePicker.setDatePickerCallback(this::onEndDateSelected);
    }

    private void setupDatePicker(Calendar initialSelected) {
        Calendar min = DateFormats.newCalendar();
        // One second before now, so that the current moment falls inside the allowed range.
        min.setTimeInMillis(min.getTimeInMillis() - 1000L);

        Calendar max = DateFormats.newCalendar();
        // Latest selectable date is five years from now.
        max.add(Calendar.YEAR, 5);

        binding.datePicker.setDateRange(min, max);
        binding.datePicker.setSelectedDate(initialSelected);
    }

    private void setupIconOptions() {
        // Clearing first means the method adds exactly five cards, even if layoutRoot already held
        // children.
        binding.layoutRoot.removeAllViews();

        List<SignalCardController> options = new ArrayList<>();

        final SignalCardController bolinha = createIconOption(this,
                R.raw.icon_regular_other_pill_for_time_round,
                R.raw.icon_selected_other_pill_full_circle_round);
        binding.layoutRoot.addView(bolinha.binding.getRoot());
        options.add(bolinha);
        bolinha.deselect();


        final SignalCardController losango = createIconOption(this,
                R.raw.icon_regular_other_pill_for_time_rombus,
                R.raw.icon_selected_other_pill_full_circle_rombus);
        binding.layoutRoot.addView(losango.binding.getRoot());
        options.add(losango);
        losango.deselect();


        final SignalCardController oval = createIconOption(this,
                R.raw.icon_regular_other_pill_for_time_oval,
                R.raw.icon_selected_other_pill_full_circle_oval);
        binding.layoutRoot.addView(oval.binding.getRoot());
        options.add(oval);
        oval.deselect();

        final SignalCardController ovalBorda = createIconOption(this,
                R.raw.icon_regular_other_pill_for_time_oval_stroke,
                R.raw.icon_selected_other_pill_full_circle_oval_stroke);
        binding.layoutRoot.addView(ovalBorda.binding.getRoot());
        options.add(ovalBorda);
        ovalBorda.deselect();

        final SignalCardController xBolinha = createIconOption(this,
                R.raw.icon_regular_other_pill_for_time_round_cross,
                R.raw.icon_selected_other_pill_full_circle_round_cross);
        binding.layoutRoot.addView(xBolinha.binding.getRoot());
        options.add(xBolinha);
        xBolinha.deselect();

        // Stored icon type maps to cards as 0 oval, 1 bolinha, 2 losango, 3 ovalBorda, 4 xBolinha;
        // any other value leaves every card deselected.
        switch (pillReminder.getIconType()) {
            case 0: oval.select(); break;
            case 1: bolinha.select(); break;
            case 2: losango.select(); break;
            case 3: ovalBorda.select(); break;
            case 4: xBolinha.select(); break;
        }

        // The same five-card array goes to each listener, and each card skips itself when
        // deselecting the others.
        SignalCardController[] otherOptions = options.toArray(new SignalCardController[0]);

        // These type numbers must match the switch above, or reopening a reminder would highlight
        // a different card from the one saved.
        bindIconOption(1, bolinha, otherOptions);
        bindIconOption(2, losango, otherOptions);
        bindIconOption(0, oval, otherOptions);
        bindIconOption(3, ovalBorda, otherOptions);
        bindIconOption(4, xBolinha, otherOptions);
    }

    private SignalCardController createIconOption(Context context, int regular, int selected) {
        // Each card gets its own inflated item layout, which the caller adds to layoutRoot.
        DayInfoItemBinding itemBinding = DayInfoItemBinding.inflate(LayoutInflater.from(context));
        return new SignalCardController(itemBinding, context, regular, selected, null, null);
    }

    // ─── Private Methods - Listeners ───────────────────────────────────────

    private void checkKeyboardVisibility(int[] previousHeight) {
        // Obscured height is the root view height minus the visible window frame. The first pass
        // only records it as a baseline. Later passes report the keyboard as shown when the
        // obscured height exceeds the baseline: with a baseline of 80 px, 900 px means visible and
        // 80 px again means hidden.
        android.graphics.Rect r = new android.graphics.Rect();
        binding.layoutE.getWindowVisibleDisplayFrame(r);
        int screenHeight = binding.layoutE.getRootView().getHeight();
        int keyboardHeight = screenHeight - (r.bottom - r.top);

        if (previousHeight[0] > 0) {
            if (keyboardHeight > previousHeight[0]) {
                updateKeyboardState(true);
            } else {
                updateKeyboardState(false);
            }
        }

        // The baseline is taken only once, on the first pass.
        if (previousHeight[0] == -1) {
            previousHeight[0] = keyboardHeight;
        }
    }

    private void updateKeyboardState(boolean visible) {
        // In create mode the setReminderTime call from onCreate uses up one of the two ignored
        // calls.
        layoutChangeCount++;
        if (layoutChangeCount <= 2) return;

        isKeyboardVisible = visible;
        // When hidden, focus moves from both text fields to layoutE, which is made focusable for
        // that purpose.
        if (!visible) {
            binding.layoutE.setFocusable(true);
            binding.layoutE.setFocusableInTouchMode(true);
            binding.editTextFirst.clearFocus();
            binding.editTextSecond.clearFocus();
            binding.layoutE.requestFocus();
        }

        // layoutMain and layoutThird are shown alternately, and divider follows layoutMain.
        binding.layoutMain.setVisibility(visible ? View.GONE : View.VISIBLE);
        binding.layoutThird.setVisibility(visible ? View.VISIBLE : View.GONE);
        binding.divider.setVisibility(binding.layoutMain.getVisibility());
    }

    private void onSaveClicked(View view) {
        handleSaveAction();
    }

    private void onDeleteConfirmed(DialogHelper dialog) {
        deleteReminder();
        dialog.dismiss();
    }

    /**
     * Outcome depends on the active switch. If it is on, the reminder is saved. If it is off while
     * editing, the user is asked to confirm deactivation. If it is off for a new reminder, the
     * reminder goes through deleteReminder.
     */
    private void handleSaveAction() {
        hideKeyboard();

        if (binding.switchSecond.isChecked()) {
            saveReminder();
        } else if (isEditing) {
            showDeactivateDialog();
        } else {
            deleteReminder();
        }
    }

    private void selectIntakeType(int position) {
        // Reselecting the current position does nothing, so the call for position 0 in
        // populateExistingReminder changes nothing.
        if (selectedIntakeIndex == position) return;

        // Position 0 keeps only the first slot and empties the second and third, 1 keeps two
        // slots, and 2 shows all three.
        switch (position) {
            case 0:
                secondReminder = null;
                thirdReminder = null;
                binding.textA.setText(null);
                binding.textC.setText(null);
                binding.layoutB.setVisibility(View.GONE);
                binding.layoutD.setVisibility(View.GONE);
                break;
            case 1:
                thirdReminder = null;
                binding.textC.setText(null);
                binding.layoutB.setVisibility(View.VISIBLE);
                binding.layoutD.setVisibility(View.GONE);
                // A second time is created only when growing from one time and not while loading;
                // shrinking from three to two keeps the existing second time.
                if (selectedIntakeIndex == 0 && !isSettingUp) {
                    timeSlot = 2;
                    setReminderTime(currentHour, currentMinute);
                }
                break;
            case 2:
                binding.layoutB.setVisibility(View.VISIBLE);
                binding.layoutD.setVisibility(View.VISIBLE);
                // Growing from one to three gives both new slots the current time; growing from
                // two to three sets only the third. While loading, no times are written.
                if (!isSettingUp) {
                    if (selectedIntakeIndex == 0) {
                        timeSlot = 2;
                        setReminderTime(currentHour, currentMinute);
                    }
                    // timeSlot is set again before each call because setReminderTime resets it to
                    // 0.
                    timeSlot = 3;
                    setReminderTime(currentHour, currentMinute);
                }
                break;
        }

        selectedIntakeIndex = position;
        binding.intakeValue.setText(intakeOptions.get(position));
    }

    private void setReminderTime(int hour, int minute) {
        // Writes into the slot chosen by timeSlot, creating the Reminder if that slot is empty.
        // For example, timeSlot 2 with 8 and 30 sets the second time to 8:30 and shows it in
        // textA. With timeSlot 0 no slot changes and only layoutFirst is made visible.
        switch (timeSlot) {
            case 1:
                if (firstReminder == null) firstReminder = new Reminder(hour, minute);
                else firstReminder.setTime(hour, minute);
                break;
            case 2:
                if (secondReminder == null) secondReminder = new Reminder(hour, minute);
                else secondReminder.setTime(hour, minute);
                break;
            case 3:
                if (thirdReminder == null) thirdReminder = new Reminder(hour, minute);
                else thirdReminder.setTime(hour, minute);
                break;
        }

        // Today's date with the chosen hour and minute, used only to format the label.
        Calendar cal = DateFormats.newCalendar();
        cal.set(Calendar.HOUR_OF_DAY, hour);
        cal.set(Calendar.MINUTE, minute);
        cal.set(Calendar.SECOND, 0);

        showReminderTime(cal.getTimeInMillis(), timeSlot);
        timeSlot = 0;
        // Also reports the keyboard as visible, which hides layoutMain and shows layoutThird once
        // the first two reports have passed.
        updateKeyboardState(true);
    }

    private void setIntakeEndDate(long millis) {
        intakeEndMillis = millis;
        // The label shows the formatted local date; the millis themselves are kept for saving.
        binding.textSwitchLabel.setText(DateFormats.formatLocalDate(millis));
    }

    private void showReminderTime(long millis, int slot) {
        // Any time display first makes layoutFirst visible, the same group the active switch shows
        // and hides.
        binding.layoutFirst.setVisibility(View.VISIBLE);
        switch (slot) {
            case 1: binding.textSwitchSecondLabel.setText(DateFormats.formatTime(millis)); break;
            case 2: binding.textA.setText(DateFormats.formatTime(millis)); break;
            case 3: binding.textC.setText(DateFormats.formatTime(millis)); break;
        }
    }

    // ─── Private Methods - Helpers ─────────────────────────────────────────

    private void bindIconOption(int type, SignalCardController option, SignalCardController... others) {
        // Selecting a card deselects the others and records its type on pillReminder at once; the
        // change reaches storage with the next addOrUpdatePillReminder.
        option.setListener(new SignalCardController.CardStateListener() {
            @Override
            public void onSelected() {
                if (others != null) {
                    for (SignalCardController other : others) {
                        if (other != option) other.deselect();
                    }
                }
                pillReminder.setIconType(type);
            }

            @Override
            public void onDeselected() {}
        });
    }

    private void populateExistingReminder() {
        // Set before anything else so the selectIntakeType call below does not replace loaded
        // times.
        isSettingUp = true;
        // Saved reminders open as active; setChecked also runs onActiveToggled, which shows
        // layoutFirst.
        binding.switchSecond.setChecked(true);

        List<Reminder> reminders = pillReminder.getReminders();
        if (reminders != null && !reminders.isEmpty()) {
            // Wheel position is the number of times minus one, capped at three times: one time
            // gives 0, two give 1, four or more give 2.
            int position = Math.min(reminders.size(), 3) - 1;
            binding.wheelPicker.setSelectedItemPosition(position);
            selectIntakeType(position);

            // One Calendar is reused; hour, minute and second are set again for each slot, so no
            // value carries over between slots.
            Calendar cal = DateFormats.newCalendar();

            if (firstReminder != null) {
                cal.set(Calendar.HOUR_OF_DAY, firstReminder.getHour24Format());
                cal.set(Calendar.MINUTE, firstReminder.getMinute());
                cal.set(Calendar.SECOND, 0);
                showReminderTime(cal.getTimeInMillis(), 1);
            }
            if (secondReminder != null) {
                cal.set(Calendar.HOUR_OF_DAY, secondReminder.getHour24Format());
                cal.set(Calendar.MINUTE, secondReminder.getMinute());
                cal.set(Calendar.SECOND, 0);
                showReminderTime(cal.getTimeInMillis(), 2);
            }
            if (thirdReminder != null) {
                cal.set(Calendar.HOUR_OF_DAY, thirdReminder.getHour24Format());
                cal.set(Calendar.MINUTE, thirdReminder.getMinute());
                cal.set(Calendar.SECOND, 0);
                showReminderTime(cal.getTimeInMillis(), 3);
            }
        }

        // The delete option is shown only for existing reminders.
        binding.textLabel.setVisibility(View.VISIBLE);
        // isSettingUp stays true for 300 ms after loading, covering wheel selection callbacks that
        // arrive in that window.
        new Handler().postDelayed(this::resetSettingUp, 300);
    }

    private void resetSettingUp() {
        isSettingUp = false;
    }

    private void onDeactivateConfirmed(DialogHelper dialog) {
        // The reminder stays in the set with its deactivated flag on, and both paths pass true, so
        // finishWithResult still runs scheduleReminderJobs.
        pillReminder.setDeactivated(true);
        reminderSet.addOrUpdatePillReminder(pillReminder);
        if (reminderRepository.hasEmail()) {
            updateRemoteReminders(true);
        } else {
            SyncRemindersJob.scheduleSync();
            finishWithResult(true);
        }
        dialog.dismiss();
    }

    private void onDeactivateCancelled(DialogHelper dialog) {
        // Turns the active switch back on so the screen returns to the active state.
        binding.switchSecond.setChecked(true);
    }

    private void onDeactivateDismissed(DialogHelper dialog) {
        // Same as cancelling: the active switch is turned back on.
        binding.switchSecond.setChecked(true);
    }

    private void showDeleteConfirmation() {
        new DialogHelper.DialogBuilder(this)
                .setTitle(R.string.title_delete_reminder)
                .setMessage(R.string.msg_delete_reminder)
                .setPositiveButton(R.string.action_yes, this::onDeleteConfirmed)
                .setNegativeButton(R.string.action_cancel, null)
                .show();
    }

    private void showDeactivateDialog() {
        new DialogHelper.DialogBuilder(this)
                .setTitle(R.string.title_deactivate_reminder)
                .setMessage(R.string.msg_deactivate_reminder)
                .setPositiveButton(R.string.action_yes, this::onDeactivateConfirmed)
                .setNegativeButton(R.string.action_cancel, this::onDeactivateCancelled)
                .setOnDismissListener(this::onDeactivateDismissed)
                .show();
    }

    private void deleteReminder() {
        // Jobs are cancelled using the current slot ids before the reminder leaves the set.
        if (firstReminder != null) PillReminderJob.cancelJob(firstReminder.getId());
        if (secondReminder != null) PillReminderJob.cancelJob(secondReminder.getId());
        if (thirdReminder != null) PillReminderJob.cancelJob(thirdReminder.getId());

        reminderSet.removePillReminder(pillReminder);

        // Passing false skips scheduleReminderJobs in finishWithResult, so the jobs just cancelled
        // are not scheduled again.
        if (reminderRepository.hasEmail()) {
            updateRemoteReminders(false);
        } else {
            SyncRemindersJob.scheduleSync();
            finishWithResult(false);
        }
    }

    private void showTimePicker(int slot) {
        timeSlot = slot;
        hideKeyboard();

        // An empty slot opens the picker at 00:00.
        int hour = 0, minute = 0;
        switch (slot) {
            case 1: if (firstReminder != null) { hour = firstReminder.getHour24Format(); minute = firstReminder.getMinute(); } break;
            case 2: if (secondReminder != null) { hour = secondReminder.getHour24Format(); minute = secondReminder.getMinute(); } break;
            case 3: if (thirdReminder != null) { hour = thirdReminder.getHour24Format(); minute = thirdReminder.getMinute(); } break;
        }

        // The picked time goes to setReminderTime, which writes it into the slot stored in
        // timeSlot above.
        TimePickerDialog.newInstance()
                .setTitle(getString(R.string.hint_reminder_time))
                .setTime(hour, minute)
                .setOnTimeSetListener(this::setReminderTime)
                .show(getSupportFragmentManager(), "NTimePickerDialog");
    }

    private void onActiveToggled(CompoundButton button, boolean isActive) {
        binding.layoutFirst.setVisibility(isActive ? View.VISIBLE : View.GONE);
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    private void onDoneClicked(View view) {
        handleSaveAction();
    }

    private void onFirstSlotClicked(View view) {
        showTimePicker(1);
    }

    private void onSecondSlotClicked(View view) {
        showTimePicker(2);
    }

    private void onThirdSlotClicked(View view) {
        showTimePicker(3);
    }

    private void onDeleteClicked(View view) {
        showDeleteConfirmation();
    }

    private void onCancelClicked(View view) {
        finish();
    }

    private void onDismissClicked(View view) {
        finish();
    }

    private void hideLoading() {
        loadingController.setVisible(false);
    }

    private void onSaveResponse(boolean synchronize, RestResponse response) {
        // On an unsuccessful response the screen stays open with the message shown, and the set is
        // not persisted locally on that path.
        if (response.isSuccessful()) {
            finishWithResult(synchronize);
        } else {
            showToast(response.getMessage());
        }
    }

    private void onSaveError(Throwable throwable) {
        // Errors only show a toast; the screen stays open and the set, already changed in memory,
        // is not written locally.
        showToast(throwable.getLocalizedMessage());
    }

    private void onEndDateSelected(Calendar calendar) {
        // Stored as the start of the picked day.
        setIntakeEndDate(DateFormats.getStartOfDayMillis(calendar));
    }

    private void toggleEndDatePanel(View view) {
        hideKeyboard();
        // Only reacts while the end-date switch is on.
        if (binding.switchEnabled.isChecked()) {
            binding.datePicker.setVisibility(
                    binding.datePicker.getVisibility() != View.VISIBLE ? View.VISIBLE : View.GONE
            );
            if (binding.datePicker.getVisibility() == View.VISIBLE
                    && binding.frameF.getVisibility() == View.VISIBLE) {
                // Clicking intakeValue runs toggleIntakePanel, which hides frameF, so the date
                // picker and the intake panel are never open together.
                binding.intakeValue.performClick();
            }
        }
    }

    private void onEndDateToggled(CompoundButton button, boolean checked) {
        binding.datePicker.setVisibility(checked ? View.VISIBLE : View.GONE);
        binding.textSwitchLabel.setVisibility(checked ? View.VISIBLE : View.GONE);

        // Turning the end date on while the intake panel is open closes that panel the same way.
        if (binding.datePicker.getVisibility() == View.VISIBLE
                && binding.frameF.getVisibility() == View.VISIBLE) {
            binding.intakeValue.performClick();
        }
    }

    private void toggleIntakePanel(View view) {
        hideKeyboard();
        binding.frameF.setVisibility(
                binding.frameF.getVisibility() != View.VISIBLE ? View.VISIBLE : View.GONE
        );
        // The arrow rotates to 90 degrees while the panel is open.
        binding.iconPrevious.setRotation(
                binding.frameF.getVisibility() == View.VISIBLE ? 90f : 0f
        );
        if (binding.datePicker.getVisibility() == View.VISIBLE
                && binding.frameF.getVisibility() == View.VISIBLE) {
            // Clicking textSwitchLabel runs toggleEndDatePanel, which hides the date picker
            // because it is visible and the switch is on.
            binding.textSwitchLabel.performClick();
        }
    }

    private void onIntakeSelected(WheelPicker picker, Object data, int position) {
        selectIntakeType(position);
    }

    private void toggleNameSection(View view) {
        hideKeyboard();
        binding.layoutH.setVisibility(
                binding.layoutH.getVisibility() != View.VISIBLE ? View.VISIBLE : View.GONE
        );
        binding.iconClose.setRotation(
                binding.layoutH.getVisibility() == View.VISIBLE ? 90f : 0f
        );
    }

    private void toggleTextSection(View view) {
        hideKeyboard();
        binding.layoutG.setVisibility(
                binding.layoutG.getVisibility() != View.VISIBLE ? View.VISIBLE : View.GONE
        );
        binding.iconNext.setRotation(
                binding.layoutG.getVisibility() == View.VISIBLE ? 90f : 0f
        );
    }

    private void showKeyboardOnStart() {
        // Exceptions from the check or the UI post are logged and otherwise ignored.
        try {
            if (DisplayUtils.shouldShowKeyboard(this)) {
                runOnUiThread(this::showKeyboard);
            }
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    private void showKeyboard() {
        binding.editTextSecond.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(binding.editTextSecond, InputMethodManager.SHOW_IMPLICIT);
    }

    protected void finishWithResult(boolean synchronize) {
        // Persists the whole set, including the change just made, then passes the reminder's time
        // list with 0L to pillReminderDatabase.
        reminderRepository.setReminders(reminderSet);
        pillReminderDatabase.updatePillReminders(pillReminder.getReminders(), 0L);
        // True on the save and deactivate paths; deletion passes false.
        if (synchronize) {
            scheduleReminderJobs();
        }
        setResult(RESULT_OK);
        finish();
    }

    protected void saveReminder() {
        // A blank name after trimming falls back to the numbered default; the text field has no
        // fallback and may be saved empty.
        String pillName = binding.editTextSecond.getText().toString().trim();
        if (TextUtils.isEmpty(pillName)) {
            pillName = getString(isVitamin ? R.string.vitamin_with_index : R.string.pill, pillNumber + 1);
        }

        // Slots are added in order from first to third, skipping empty ones; this list replaces
        // the stored one.
        List<Reminder> reminders = new ArrayList<>();
        if (firstReminder != null) reminders.add(firstReminder);
        if (secondReminder != null) reminders.add(secondReminder);
        if (thirdReminder != null) reminders.add(thirdReminder);

        String text = binding.editTextFirst.getText().toString().trim();
        boolean withEnd = binding.switchEnabled.isChecked();

        pillReminder.setPill(pillName);
        pillReminder.setReminders(reminders);
        pillReminder.setText(text);
        pillReminder.setRemindIntakeEndDate(withEnd);
        // With the switch off, 0 is saved even if a date was picked.
        pillReminder.setIntakeEndDateMillis(withEnd ? intakeEndMillis : 0);
        pillReminder.setDeactivated(false);

        reminderSet.addOrUpdatePillReminder(pillReminder);

        // Users with an email save through the server and finish only on success; others get a
        // background sync job and finish at once.
        if (reminderRepository.hasEmail()) {
            updateRemoteReminders(true);
        } else {
            SyncRemindersJob.scheduleSync();
            finishWithResult(true);
        }
    }

    protected void scheduleReminderJobs() {
        // Each slot either schedules its job, passing the id from load time and the current
        // reminder id, or cancels the job under the id from load time when the slot is now empty.
        // For example, shrinking from three times to one cancels the second and third ids captured
        // in onCreate.
        if (firstReminder != null) {
            PillReminderJob.scheduleReminderWithPill(firstReminderId, pillReminder.getId(), firstReminder.getId(), firstReminder.getHour24Format(), firstReminder.getMinute());
        } else {
            PillReminderJob.cancelJob(firstReminderId);
        }
        if (secondReminder != null) {
            PillReminderJob.scheduleReminderWithPill(secondReminderId, pillReminder.getId(), secondReminder.getId(), secondReminder.getHour24Format(), secondReminder.getMinute());
        } else {
            PillReminderJob.cancelJob(secondReminderId);
        }
        if (thirdReminder != null) {
            PillReminderJob.scheduleReminderWithPill(thirdReminderId, pillReminder.getId(), thirdReminder.getId(), thirdReminder.getHour24Format(), thirdReminder.getMinute());
        } else {
            PillReminderJob.cancelJob(thirdReminderId);
        }
    }

    private void updateRemoteReminders(boolean synchronize) {
        // Sends the whole set, not only this reminder.
        loadingController.setVisible(true);
        disposables.add(
                reminderApi.updateReminders(reminderSet)
                        .compose(new ErrorHandlingTransformer<>(this, "updateReminders", JsonUtils.toJson(reminderSet)))
                        .doFinally(this::hideLoading)
                        .subscribe(
                                response -> onSaveResponse(synchronize, response),
                                throwable -> onSaveError(throwable)
                        )
        );
    }

    @Component(dependencies = AppComponent.class)
    interface AddPillReminderComponent extends AppComponent {
        void inject(AddPillReminderActivity activity);
    }
}
