/*
 * Final onboarding step for contraceptive reminders, built on the shared reminder screen. It
 * receives the user, basic cycle info and the last period start through its intent. The base class
 * reports a set reminder through onReminderSet, which picks one of three ways to persist the user.
 * Every successful way ends in finishOnboarding, which stores cycle info and reminders, writes the
 * first period's day records and clears the task into MainActivity. Users without a
 * reminder-relevant contraception skip the choice, and onCreate runs onReminderSet immediately.
 */
package com.tormezo.menstrualcycletfapp.ui.onboarding;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.formatting.DateFormats;
import app.formatting.JsonUtils;
import app.formatting.ProgressDialogHelper;

import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.database.MenstrualCyclePreferences;
import com.tormezo.menstrualcycletfapp.data.database.UserSessionPreferences;
import com.tormezo.menstrualcycletfapp.data.model.CycleBasicInfo;
import com.tormezo.menstrualcycletfapp.data.model.User;
import com.tormezo.menstrualcycletfapp.eventtracker.EventTrackerUtils;
import com.tormezo.menstrualcycletfapp.rest.ApiRouter;
import com.tormezo.menstrualcycletfapp.rest.ErrorHandlingTransformer;
import com.tormezo.menstrualcycletfapp.rest.response.RestResponse;
import com.tormezo.menstrualcycletfapp.service.syncdata.SyncDayRecordsJob;
import com.tormezo.menstrualcycletfapp.service.syncdata.SyncUserJob;
import com.tormezo.menstrualcycletfapp.stm.database.DayRecordDao;
import com.tormezo.menstrualcycletfapp.stm.model.DayRecord;
import com.tormezo.menstrualcycletfapp.ui.home.MainActivity;
import com.tormezo.menstrualcycletfapp.ui.myaccount.reminder.AddContraceptiveReminderActivity;

import cycle.logic.CycleRecalcScheduler;

import dagger.Component;

import org.parceler.Parcels;

import javax.inject.Inject;

public class AddOnboardingContraceptiveReminderActivity extends AddContraceptiveReminderActivity {

    @Inject
    UserSessionPreferences userRepository;
    @Inject
    DayRecordDao dayRecordStore;
    @Inject
    CycleRecalcScheduler dayRecordRepository;
    @Inject
    ApiRouter apiService;
    @Inject
    MenstrualCyclePreferences settingsStore;

    private User user;
    private CycleBasicInfo cycleBasicInfo;
    private long lastPeriodStartMillis;
    private ProgressDialogHelper progressDialog;

    public static Intent createIntent(Context from, User user, CycleBasicInfo cycleBasicInfo,
                                      long lastPeriodStartMillis) {
        Intent intent = new Intent(from, AddOnboardingContraceptiveReminderActivity.class);
        intent.putExtra("extra_user", Parcels.wrap(user));
        intent.putExtra("extra_cycle_basic_info", Parcels.wrap(cycleBasicInfo));
        intent.putExtra("extra_last_period_start_millis", lastPeriodStartMillis);
        return intent;
    }

    /**
     * When the start millis extra is absent, the start of today is used, so day records still have
     * an anchor.
     */
    private boolean readIntentExtras() {
        user = Parcels.unwrap(getIntent().getParcelableExtra("extra_user"));
        cycleBasicInfo = Parcels.unwrap(getIntent().getParcelableExtra("extra_cycle_basic_info"));
        lastPeriodStartMillis = getIntent().getLongExtra("extra_last_period_start_millis",
                DateFormats.getTodayStartMillis());
        return user != null;
    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    private void hideProgress() {
        progressDialog.setVisible(false);
    }

    /**
     * Only a successful response saves the user locally and completes onboarding. Otherwise the
     * server message is toasted and the screen stays open for a retry.
     */
    private void onUpdateUserSuccess(User user, RestResponse response) {
        if (response.isSuccessful()) {
            userRepository.updateUser(user);
            finishOnboarding();
        } else {
            showToast(response.getMessage());
        }
    }

    private void onUpdateUserError(Throwable e) {
        showToast(e.getLocalizedMessage());
    }

    /**
     * The steps run in order before navigation, so MainActivity starts with cycle info, period
     * days and reminders already stored and the setup flag set.
     */
    private void finishOnboarding() {
        userRepository.setCycleBasicInfo(cycleBasicInfo);
        createDayRecords();
        userRepository.setReminders(reminders);
        scheduleReminders();
        settingsStore.setCycleBasicInfoSet(true);
        navigateToMain();
    }

    private void navigateToMain() {
        // NEW_TASK together with CLEAR_TASK removes every onboarding screen, so Back cannot return
        // to them.
        Intent intent = MainActivity.createIntent(this, true).setFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    // Marks every day of the first period (average length, 5 days if unknown) as a period day
    private void createDayRecords() {
        int avgPeriodLength = cycleBasicInfo != null ? cycleBasicInfo.getAvgPeriodLength() : 5;
        long dayStartMillis = lastPeriodStartMillis;
        // With the default length of 5, the end is start plus 4 days, and the inclusive loop
        // writes 5 records. A length of 0 or less puts the end before the start, and no record is
        // written.
        long endTimeMillis = dayStartMillis + 86400000L * (avgPeriodLength - 1);
        while (dayStartMillis <= endTimeMillis) {
            DayRecord dayRecord = new DayRecord(dayStartMillis);
            dayRecord.setPeriodStatusActive(true);
            dayRecordStore.saveDayRecord(dayRecord);
            SyncDayRecordsJob.queueDayRecord(dayRecord);
            // Only the first day notifies the scheduler, once per onboarding, instead of once per
            // record.
            if (dayStartMillis == lastPeriodStartMillis) {
                dayRecordRepository.onDayRecordSaved(dayRecord);
            }
            dayStartMillis += 86400000L;
        }
    }

    /**
     * Shows the bar full at step 6 of 6, the last onboarding step; purpose is read but not used.
     */
    private void initProgressState() {
        int purpose = user.getPurpose();
        binding.progressBar.setProgress(100);
        binding.setCurrentStep(6);
        binding.setTotalSteps(6);
    }

    private void updateUser(User user) {
        progressDialog.setVisible(true);
        // The request is added to the inherited disposables, and doFinally hides the dialog after
        // either success or error.
        disposables.add(apiService.updateUser(user)
                .compose(new ErrorHandlingTransformer<>(this, "updateUser", JsonUtils.toJson(user)))
                .doFinally(this::hideProgress)
                .subscribe(response -> onUpdateUserSuccess(user, response), this::onUpdateUserError));
    }

    @Override
    protected void onReminderSet(boolean reminderInfoUpdated) {
        // A logged-in user with email goes through the server; one without email is saved locally
        // and queued for sync; anyone not logged in is logged in locally and counted as new.
        if (userRepository.isUserLoggedIn() && userRepository.getUser() != null) {
            if (userRepository.hasEmail()) {
                updateUser(user);
            } else {
                userRepository.updateUser(user);
                SyncUserJob.enqueue();
                finishOnboarding();
            }
        } else {
            userRepository.login(user);
            EventTrackerUtils.trackNewUsers();
            finishOnboarding();
        }
    }

    @Override
    protected void loadContraceptionType() {
        contraceptionType = user.getHormonalContraceptionType();
    }

    @Override
    protected String getTrackingName() {
        return "OB: contraception reminder";
    }

    @Override
    protected boolean isEditMode() {
        return false;
    }

    @Override
    protected void injectDependencies() {
        // With no app component the @Inject fields stay null.
        if (Injector.INSTANCE.appComponent() != null) {
            DaggerContraceptiveReminderComponent.builder()
                    .appComponent(Injector.INSTANCE.appComponent())
                    .build()
                    .inject(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are read before super.onCreate, so user is set before any code that runs inside
        // the base onCreate. A missing user finishes the screen without calling super.
        if (!readIntentExtras()) {
            finish();
            return;
        }
        super.onCreate(savedInstanceState);
        progressDialog = new ProgressDialogHelper(this);
        binding.setOnboarding(true);
        initProgressState();
        binding.backButton.setOnClickListener(this::onBackClick);

        // Without hormonal contraception value 1, or with type 4 or 5, the reminder UI is hidden.
        // Stored reminders are reused and onboarding completes at once through onReminderSet.
        if (user.getHormonalContraception() != 1
                || user.getHormonalContraceptionType() == 4
                || user.getHormonalContraceptionType() == 5) {
            binding.reminderLayout.setVisibility(View.INVISIBLE);
            reminders = userRepository.getReminders();
            onReminderSet(false);
        }
        configureContraceptiveSelection(contraceptionType = user.getHormonalContraceptionType());
        binding.progressLayout.setVisibility(View.VISIBLE);
    }

    @Component(dependencies = AppComponent.class)
    interface ContraceptiveReminderComponent extends AppComponent {
        void inject(AddOnboardingContraceptiveReminderActivity activity);
    }
}
