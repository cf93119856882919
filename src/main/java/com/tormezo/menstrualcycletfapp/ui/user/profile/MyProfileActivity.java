/*
 * Shows the signed-in user's profile and edits working copies of it: loadProfile rebuilds user,
 * cycleBasicInfo and language from storage, and every edit handler changes only these and calls
 * onEdited to reveal the save actions. Listeners are detached while views are filled, so loading
 * never counts as an edit. saveProfile stores the user locally, then either calls the API or
 * queues SyncUserJob. refreshCycles recalculates averages only when a length changed, and onSaved
 * then restarts MainActivity for a new language or reloads the screen.
 */
package com.tormezo.menstrualcycletfapp.ui.user.profile;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RadioButton;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.databinding.DataBindingUtil;

import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.database.MenstrualCyclePreferences;
import com.tormezo.menstrualcycletfapp.data.database.ReminderPreferences;
import com.tormezo.menstrualcycletfapp.data.database.ThemeStore;
import com.tormezo.menstrualcycletfapp.data.database.UserSessionPreferences;
import com.tormezo.menstrualcycletfapp.data.model.CycleBasicInfo;
import com.tormezo.menstrualcycletfapp.data.model.User;
import com.tormezo.menstrualcycletfapp.rest.ApiRouter;
import com.tormezo.menstrualcycletfapp.rest.ErrorHandlingTransformer;
import com.tormezo.menstrualcycletfapp.rest.response.RestResponse;
import com.tormezo.menstrualcycletfapp.service.syncdata.SyncCycleBasicInfoJob;
import com.tormezo.menstrualcycletfapp.service.syncdata.SyncUserJob;
import com.tormezo.menstrualcycletfapp.service.syncdata.SyncUserLanguageJob;
import com.tormezo.menstrualcycletfapp.stm.CycleUpdatedEvent;
import com.tormezo.menstrualcycletfapp.stm.database.CycleDao;
import com.tormezo.menstrualcycletfapp.ui.BaseActivity;
import com.tormezo.menstrualcycletfapp.ui.home.MainActivity;
import com.tormezo.menstrualcycletfapp.ui.home.SelectThemeDialog;
import com.tormezo.menstrualcycletfapp.ui.user.register.RegisterUserActivity;
import com.tormezo.trocandofraldas.R;

import cycle.logic.CycleRecalcScheduler;
import cycle.logic.CycleUpdater;

import dagger.Component;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import app.databinding.ReminderFormBinding;
import app.formatting.DateFormats;
import app.formatting.JsonUtils;
import app.formatting.ProgressDialogHelper;
import logging.Logger;

/**
 * The user's profile. Name, birth year, hormonal contraception, the default cycle and period
 * lengths and the language are edited in place and kept by Save (Cancel drops them); the purpose,
 * the password, the theme and logging out open their own screens. Without an account the screen
 * offers registration and hides the account rows.
 *
 * <p>The layout is activity_my_profile; its binding (ProfileSettingsBinding) names its fields
 * after another form, so each use below notes the view id it stands for.
 */
public class MyProfileActivity extends BaseActivity {

    @Component(dependencies = AppComponent.class)
    interface ProfileComponent extends AppComponent {
        void inject(MyProfileActivity activity);
    }

    /**
     * Parallel arrays: LANGUAGE_CODES[i] is shown as LANGUAGE_NAMES[i] on languageButtons()[i], so
     * all three must keep the same order.
     */
    private static final String[] LANGUAGE_CODES = {"pt", "es", "es_AR", "es_MX", "en"};
    private static final String[] LANGUAGE_NAMES =
            {"Português", "Español", "Español (Argentina)", "Español (México)", "English"};
    /**
     * Inclusive bounds for the cycle picker; position p means 21 + p days, giving 80 entries.
     */
    private static final int MIN_CYCLE_LENGTH = 21;
    private static final int MAX_CYCLE_LENGTH = 100;
    /**
     * Inclusive bounds for the period picker; position p means 1 + p days, giving 12 entries.
     */
    private static final int MIN_PERIOD_LENGTH = 1;
    private static final int MAX_PERIOD_LENGTH = 12;

    @Inject
    ApiRouter userApi;
    @Inject
    MenstrualCyclePreferences preferences;
    @Inject
    CycleDao cycleRepository;
    @Inject
    EventBus eventBus;
    @Inject
    ReminderPreferences reminderStore;
    @Inject
    CycleUpdater syncRepository;
    @Inject
    CycleRecalcScheduler cacheRefresher;
    @Inject
    ThemeStore themeStore;
    @Inject
    UserSessionPreferences userRepository;

    /**
     * Null until onCreate passes the login check; onResume relies on that after an early finish.
     */
    private ReminderFormBinding binding;
    private ProgressDialogHelper progressDialog;
    /**
     * Working copies rebuilt by every loadProfile; handlers change these, and only saveProfile
     * writes them to storage.
     */
    private User user;
    private CycleBasicInfo cycleBasicInfo;
    /**
     * Language chosen on screen; saveProfile compares it with the stored preference to detect a
     * change.
     */
    private String language;
    /**
     * Backs the birth-year picker so a picked position maps back to its year.
     */
    private final List<String> years = new ArrayList<>();

    /**
     * Registered as a field initializer, before the activity starts, as registerForActivityResult
     * requires.
     */
    private final ActivityResultLauncher<Intent> purposeLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), this::onPurposeResult);

    private final TextWatcher nameWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            String name = s.toString().trim();
            // Split at the last space: "Ana Maria Silva" gives first name "Ana Maria" and last
            // name "Silva"; a single word "Ana" gives "Ana" and a null last name.
            int split = name.lastIndexOf(' ');
            // As at registration: the last word is the last name.
            user.setFirstName(split == -1 ? name : name.substring(0, split));
            user.setLastName(split == -1 ? null : name.substring(split + 1));
            // nameValue
            binding.endDateValue.setText(name);
            onEdited();
        }
    };

    @Override
    protected void initViews() {
        // With no app component, injection is skipped and every injected field stays null.
        if (Injector.INSTANCE.appComponent() != null) {
            MyProfileComponentImpl.builder()
                    .appComponent(Injector.INSTANCE.appComponent())
                    .build()
                    .inject(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a logged-in user there is nothing to show; returning before setContentView keeps
        // binding null, which onResume checks.
        if (!userRepository.isUserLoggedIn() || userRepository.getUser() == null) {
            finish();
            return;
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_profile);
        progressDialog = new ProgressDialogHelper(this);

        binding.toolbarInclude.backButton.setOnClickListener(v -> onBackPressed());
        binding.toolbarInclude.titleView.setText(R.string.title_my_profile);

        // actionEditUserPurpose, layoutPassword, layoutTheme, actionLogout, actionRegister
        binding.intakesLabel.setOnClickListener(this::onEditPurposeClicked);
        // row() looks up by id the rows that have no binding field.
        row(R.id.layoutUserPurpose).setOnClickListener(this::onEditPurposeClicked);
        binding.rowMsg.setOnClickListener(v -> startActivity(new Intent(this, ChangePasswordActivity.class)));
        row(R.id.layoutTheme).setOnClickListener(v -> startActivity(new Intent(this, SelectThemeDialog.class)));
        binding.msgLabel.setOnClickListener(v -> startActivity(new Intent(this, LogoutDialogActivity.class)));
        binding.resetButton.setOnClickListener(v -> startActivity(new Intent(this, RegisterUserActivity.class)));

        // layoutName, layoutBirthday, layoutHormonalContraception, layoutCycleLength,
        // layoutPeriodLength, layoutLanguage toggle their selectors.
        binding.rowReminder3.setOnClickListener(v -> toggle(binding.rowFrequencyB));
        // Each selector opens and closes on its own; opening one leaves the others as they are.
        row(R.id.layoutBirthday).setOnClickListener(v -> toggle(binding.frameTop));
        binding.rowReminder2.setOnClickListener(v -> toggle(binding.rowFooter));
        row(R.id.layoutCycleLength).setOnClickListener(v -> toggle(binding.frameBottom));
        row(R.id.layoutPeriodLength).setOnClickListener(v -> toggle(binding.frameFrequency));
        row(R.id.layoutLanguage).setOnClickListener(v -> toggle(binding.frequencyGroup));

        // actionCancel, actionSave
        binding.nameLabel.setOnClickListener(v -> loadProfile());
        binding.saveButton.setOnClickListener(v -> saveProfile());

        // Fills every view and installs the value listeners.
        loadProfile();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The account rows change after a registration or a purpose change elsewhere.
        if (binding != null) {
            // Only the account rows are refreshed, so unsaved edits in the working copies survive
            // a return to this screen.
            showAccountRows();
        }
    }

    /**
     * Rows the binding does not keep as fields.
     */
    private View row(int id) {
        return binding.getRoot().findViewById(id);
    }

    private static void toggle(View selector) {
        // Any state other than VISIBLE, GONE or INVISIBLE, opens the selector.
        selector.setVisibility(selector.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    /**
     * Reads the stored profile into the views and hides the save actions; also what Cancel does.
     */
    private void loadProfile() {
        hideKeyboard();
        // Serialised and parsed back so the screen edits a separate User object, not the instance
        // getUser returned.
        user = JsonUtils.fromJson(JsonUtils.toJson(userRepository.getUser()), User.class);
        CycleBasicInfo storedInfo = userRepository.getCycleBasicInfo();
        // Without stored info a new CycleBasicInfo is used; setupCycleLengths replaces any length
        // that is not positive with a default.
        cycleBasicInfo = storedInfo != null
                ? JsonUtils.fromJson(JsonUtils.toJson(storedInfo), CycleBasicInfo.class)
                : new CycleBasicInfo();
        language = preferences.getLanguage();

        // selectorLayoutName, selectorLayoutEmail, selectorBirthYear,
        // selectorHormonalContraception, selectorCycleLength, selectorPeriodLength,
        // selectorLanguage, layoutContraceptionTypes start closed.
        for (View selector : new View[]{binding.rowFrequencyB, binding.rowFrequencyA, binding.frameTop,
                binding.rowFooter, binding.frameBottom, binding.frameFrequency, binding.frequencyGroup,
                binding.rowIntakes}) {
            selector.setVisibility(View.GONE);
        }

        showAccountRows();
        showPurpose();
        setupName();
        setupBirthYear();
        setupContraception();
        setupCycleLengths();
        setupLanguage();
        // Hidden last so a freshly loaded screen has nothing to save.
        setSaveActionsVisible(false);
    }

    /**
     * saveDataLayout (register) without an account; email and password rows with one; log out for both.
     */
    private void showAccountRows() {
        // hasEmail separates an account from a session without one, here and again in saveProfile.
        boolean hasEmail = userRepository.hasEmail();
        binding.rowSaveActions.setVisibility(hasEmail ? View.GONE : View.VISIBLE);
        // layoutEmail, emailValue, layoutPassword
        binding.rowReminder1.setVisibility(hasEmail ? View.VISIBLE : View.GONE);
        binding.nameHint.setText(hasEmail ? userRepository.getUser().getEmail() : null);
        binding.iconMsg.setVisibility(View.GONE);
        binding.rowMsg.setVisibility(hasEmail ? View.VISIBLE : View.GONE);
    }

    private void showPurpose() {
        int title;
        // Purpose codes 1, 4 and 5 have their own titles; any other value is titled by the
        // contraception flag, so toggling contraception can change this label.
        switch (user.getPurpose()) {
            case 1: title = R.string.purpose_want_baby; break;
            case 4: title = R.string.purpose_pregnancy; break;
            case 5: title = R.string.purpose_gave_birth; break;
            default:
                title = user.getHormonalContraception() == 1
                        ? R.string.purpose_contraception : R.string.purpose_track_cycle;
        }
        // userPurposeTitle
        binding.hintLabelB.setText(title);
        // userPurposeSubtitle
        binding.hintLabelA.setVisibility(View.GONE);
    }

    private void setupName() {
        // A null first name becomes empty, and the last name is added after a space only when
        // non-empty, matching the split in nameWatcher.
        String name = user.getFirstName() == null ? "" : user.getFirstName();
        if (!TextUtils.isEmpty(user.getLastName())) {
            name = name + " " + user.getLastName();
        }
        // nameValue, nameEditText
        binding.endDateValue.setText(name);
        // The watcher is removed around setText so loading the name neither rewrites user nor
        // shows the save actions.
        binding.endDateEditText.removeTextChangedListener(nameWatcher);
        binding.endDateEditText.setText(name);
        binding.endDateEditText.addTextChangedListener(nameWatcher);
    }

    /**
     * Years from 90 to 12 years back, as in onboarding.
     */
    private void setupBirthYear() {
        // If the current year is Y, the list runs from Y-90 up to Y-12, 79 entries in all.
        int year = DateFormats.newCalendar().get(Calendar.YEAR);
        years.clear();
        int position = -1;
        for (int i = year - 90; i <= year - 12; i++) {
            years.add(String.valueOf(i));
            // position stays -1 when the stored birth year is outside that range.
            if (i == user.getBirthYear()) position = years.size() - 1;
        }
        // yearPicker, birthYearValue
        binding.datePicker.setOnItemSelectedListener(null);
        binding.datePicker.setData(years);
        // A year outside the range selects the oldest entry but leaves the label empty, and user
        // keeps its stored year until the picker moves.
        binding.datePicker.setSelectedItemPosition(Math.max(position, 0));
        binding.pickerTitle.setText(position >= 0 ? String.valueOf(user.getBirthYear()) : "");
        binding.datePicker.setOnItemSelectedListener((picker, data, pos) -> {
            // pos indexes the years list built above, so the parse always gets digits.
            user.setBirthYear(Integer.parseInt(years.get(pos)));
            binding.pickerTitle.setText(years.get(pos));
            onEdited();
        });
    }

    /**
     * contraceptionYes is hormonal contraception (1), contraceptionNo is none (0).
     */
    private void setupContraception() {
        RadioButton yes = binding.radioThree;
        RadioButton no = binding.radioOne;
        // contraceptionNoLastCycle and its text are not offered here.
        binding.radioTwo.setVisibility(View.GONE);
        binding.frequencyLabelA.setVisibility(View.GONE);
        yes.setOnCheckedChangeListener(null);
        no.setOnCheckedChangeListener(null);
        // Any value other than 1 checks the no button.
        yes.setChecked(user.getHormonalContraception() == 1);
        no.setChecked(user.getHormonalContraception() != 1);
        showContraceptionValue();
        yes.setOnCheckedChangeListener((b, checked) -> onContraceptionChecked(checked, 1));
        no.setOnCheckedChangeListener((b, checked) -> onContraceptionChecked(checked, 0));
    }

    private void onContraceptionChecked(boolean checked, int value) {
        // Unchecking fires too and is ignored; the other button is unchecked here, and its
        // listener then fires with false and returns at once.
        if (!checked) return;
        (value == 1 ? binding.radioOne : binding.radioThree).setChecked(false);
        user.setHormonalContraception(value);
        showContraceptionValue();
        // The purpose title depends on the contraception flag for purposes other than 1, 4 and 5.
        showPurpose();
        onEdited();
    }

    private void showContraceptionValue() {
        // hormonalContraceptionValue
        binding.msgHint.setText(user.getHormonalContraception() == 1 ? R.string.action_yes : R.string.action_no);
    }

    private void setupCycleLengths() {
        // A cycle length that is not positive falls back to 28 days, a period length to the class
        // default.
        int cycleLength = cycleBasicInfo.getAvgDefaultCycleLength();
        if (cycleLength <= 0) cycleLength = 28;
        int periodLength = cycleBasicInfo.getAvgDefaultPeriodLength();
        if (periodLength <= 0) periodLength = CycleBasicInfo.DEFAULT_AVG_PERIOD_LENGTH;

        // cycleLengthPicker, cycleLengthValue
        List<String> cycleValues = range(MIN_CYCLE_LENGTH, MAX_CYCLE_LENGTH);
        binding.intakesPicker.setOnItemSelectedListener(null);
        binding.intakesPicker.setData(cycleValues);
        // Clamping affects only the picker position: a stored 120 selects 100 (position 79) while
        // the label reads 120 days and cycleBasicInfo keeps 120 until the picker moves; 28 selects
        // position 7.
        binding.intakesPicker.setSelectedItemPosition(clamp(cycleLength, MIN_CYCLE_LENGTH, MAX_CYCLE_LENGTH) - MIN_CYCLE_LENGTH);
        binding.intakesValue.setText(daysLabel(cycleLength));
        binding.intakesPicker.setOnItemSelectedListener((picker, data, pos) -> {
            // Position back to days: position 7 is 21 + 7 = 28.
            int value = MIN_CYCLE_LENGTH + pos;
            cycleBasicInfo.setAvgDefaultCycleLength(value);
            binding.intakesValue.setText(daysLabel(value));
            onEdited();
        });

        // periodLengthPicker, periodLengthValue
        List<String> periodValues = range(MIN_PERIOD_LENGTH, MAX_PERIOD_LENGTH);
        binding.reminderPicker.setOnItemSelectedListener(null);
        binding.reminderPicker.setData(periodValues);
        // A stored 15 selects 12, position 11, while the label still shows 15.
        binding.reminderPicker.setSelectedItemPosition(clamp(periodLength, MIN_PERIOD_LENGTH, MAX_PERIOD_LENGTH) - MIN_PERIOD_LENGTH);
        binding.reminderPickerLabel.setText(daysLabel(periodLength));
        binding.reminderPicker.setOnItemSelectedListener((picker, data, pos) -> {
            int value = MIN_PERIOD_LENGTH + pos;
            cycleBasicInfo.setAvgDefaultPeriodLength(value);
            binding.reminderPickerLabel.setText(daysLabel(value));
            onEdited();
        });
    }

    /**
     * Inclusive at both ends: range(1, 12) has 12 entries.
     */
    private static List<String> range(int min, int max) {
        List<String> values = new ArrayList<>();
        for (int i = min; i <= max; i++) values.add(String.valueOf(i));
        return values;
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    private String daysLabel(int days) {
        // Singular only for exactly 1, e.g. "1 day" but "5 days".
        return days + " " + getString(days == 1 ? R.string.day : R.string.days);
    }

    /**
     * languagePortuguese, languageSpanish, languageSpanishAr, languageSpanishMx, languageEnglish,
     * in the order of LANGUAGE_CODES.
     */
    private RadioButton[] languageButtons() {
        // Index i pairs with LANGUAGE_CODES[i], so English, last in the codes, is radioFour.
        return new RadioButton[]{binding.radioFive, binding.radioSix, binding.radioSeven,
                binding.radioEight, binding.radioFour};
    }

    private void setupLanguage() {
        RadioButton[] buttons = languageButtons();
        for (int i = 0; i < buttons.length; i++) {
            final int index = i;
            buttons[i].setOnCheckedChangeListener(null);
            buttons[i].setText(LANGUAGE_NAMES[i]);
            // A null language, or one not in LANGUAGE_CODES, leaves every button unchecked.
            buttons[i].setChecked(LANGUAGE_CODES[i].equals(language));
            buttons[i].setOnCheckedChangeListener((b, checked) -> onLanguageChecked(index, checked));
        }
        showLanguageValue();
    }

    private void onLanguageChecked(int index, boolean checked) {
        if (!checked) return;
        RadioButton[] buttons = languageButtons();
        for (int i = 0; i < buttons.length; i++) {
            // The other buttons are unchecked here; their listeners then fire with false and
            // return.
            if (i != index) buttons[i].setChecked(false);
        }
        language = LANGUAGE_CODES[index];
        showLanguageValue();
        onEdited();
    }

    private void showLanguageValue() {
        String name = language;
        for (int i = 0; i < LANGUAGE_CODES.length; i++) {
            // A code that matches no entry is shown as it is; a null language leaves the label
            // empty.
            if (LANGUAGE_CODES[i].equals(language)) name = LANGUAGE_NAMES[i];
        }
        // languageValue
        binding.endDateTitle.setText(name);
    }

    private void onEdited() {
        setSaveActionsVisible(true);
    }

    /**
     * layoutSaveActions and layoutSaveActionsBackground.
     */
    private void setSaveActionsVisible(boolean visible) {
        binding.rowEndDate.setVisibility(visible ? View.VISIBLE : View.GONE);
        binding.endDateDivider.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void onEditPurposeClicked(View view) {
        // Launched with the stored user, not the working copy, so unsaved edits here are not
        // passed along.
        purposeLauncher.launch(UpdateUserPurposeActivity.newIntent(this, userRepository.getUser()));
    }

    /**
     * UpdateUserPurposeActivity ends with 51 after it stored a new purpose.
     */
    private void onPurposeResult(ActivityResult result) {
        if (result.getResultCode() == 51) {
            // Reloading drops any unsaved edits on this screen and shows the newly stored purpose.
            loadProfile();
        }
    }

    /**
     * The user is stored first and sent to the server (or queued without an account); changed
     * lengths go to their sync job and trigger a recalculation; a changed language restarts the
     * main screen in it.
     */
    private void saveProfile() {
        hideKeyboard();
        // A save in flight shows the dialog, so repeated taps return here.
        if (progressDialog.isShowing()) return;
        User stored = userRepository.getUser();
        // The password is edited on its own screen; keep the stored one.
        user.setPassword(stored.getPassword());
        // Stored before any network call, so local data keeps the edit whatever the server
        // answers.
        userRepository.updateUser(user);

        CycleBasicInfo storedInfo = userRepository.getCycleBasicInfo();
        // Missing stored info counts as a change, so the first save always writes the lengths and
        // queues their sync job.
        boolean lengthsChanged = storedInfo == null
                || storedInfo.getAvgDefaultCycleLength() != cycleBasicInfo.getAvgDefaultCycleLength()
                || storedInfo.getAvgDefaultPeriodLength() != cycleBasicInfo.getAvgDefaultPeriodLength();
        if (lengthsChanged) {
            userRepository.setCycleBasicInfo(cycleBasicInfo);
            preferences.setCycleBasicInfoSet(true);
            SyncCycleBasicInfoJob.enqueueDefault();
        }

        // Compared with the stored preference before it is overwritten; a null language never
        // counts as a change.
        boolean languageChanged = language != null && !language.equals(preferences.getLanguage());
        if (languageChanged) {
            preferences.setLanguage(language);
            SyncUserLanguageJob.enqueue();
        }

        progressDialog.setVisible(true);
        // With an account the user is sent now; without one only the sync job is queued and the
        // flow goes straight to refreshCycles.
        if (userRepository.hasEmail()) {
            final User sent = user;
            // Both callbacks pass the change flags on, so every outcome ends in refreshCycles and
            // onSaved.
            disposables.add(userApi.updateUser(sent)
                    .compose(new ErrorHandlingTransformer<>(this, "updateUser", JsonUtils.toJson(sent)))
                    .subscribe(response -> onUpdateUserResponse(response, lengthsChanged, languageChanged),
                            t -> onUpdateUserError(t, lengthsChanged, languageChanged)));
        } else {
            SyncUserJob.enqueue();
            refreshCycles(lengthsChanged, languageChanged);
        }
    }

    private void onUpdateUserResponse(RestResponse response, boolean lengthsChanged, boolean languageChanged) {
        if (!response.isSuccessful()) {
            // Stored locally; the user sync job retries.
            SyncUserJob.enqueue();
            showToast(response.getMessage());
        } else {
            showToastRes(R.string.message_profile_updated);
        }
        refreshCycles(lengthsChanged, languageChanged);
    }

    private void onUpdateUserError(Throwable t, boolean lengthsChanged, boolean languageChanged) {
        Logger.logError(t);
        // An error is handled like a failed reply: the sync job is queued so the stored edit can
        // still reach the server.
        SyncUserJob.enqueue();
        refreshCycles(lengthsChanged, languageChanged);
    }

    private void refreshCycles(boolean lengthsChanged, boolean languageChanged) {
        // Averages are recalculated only when a length changed; otherwise the save finishes at
        // once.
        if (!lengthsChanged) {
            onSaved(languageChanged);
            return;
        }
        disposables.add(syncRepository.refreshCycleAverages()
                .subscribe(result -> {
                    // The event is posted for any result, but only a true result marks cycles for
                    // recalculation from today.
                    eventBus.post(new CycleUpdatedEvent());
                    if (result) cacheRefresher.markDirtyFromToday();
                    onSaved(languageChanged);
                }, t -> {
                    Logger.logError(t);
                    // A failed recalculation is logged and the save still finishes.
                    onSaved(languageChanged);
                }));
    }

    private void onSaved(boolean languageChanged) {
        // Every save path ends here, so this hides the dialog that saveProfile showed.
        progressDialog.setVisible(false);
        if (languageChanged) {
            // Every screen has to be rebuilt in the new language.
            startActivity(new Intent(this, MainActivity.class)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            finish();
            return;
        }
        // Otherwise the screen reloads, which hides the save actions and shows the stored values.
        loadProfile();
    }

    @Override
    protected String getTrackingName() {
        return "My profile";
    }
}
