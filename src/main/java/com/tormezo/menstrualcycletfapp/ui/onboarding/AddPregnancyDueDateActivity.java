/*
 * Last onboarding screen for a pregnancy: the user either taps a due date from today up to 300
 * days ahead, or ticks the radio to supply a last period date through AddLastPeriodInfoActivity.
 * Both paths continue to SelectBirthdayActivity. The user it returns is persisted by saveUser,
 * which logs in or updates the account and then runs finishSetup. finishSetup derives pregnancy
 * start and due dates from whichever of lastPeriodMillis or dueDateMillis is set, stores them, may
 * write period days and opens MainActivity in a fresh task. The two date fields are the shared
 * state; a positive lastPeriodMillis takes precedence over the tapped due date.
 */
package com.tormezo.menstrualcycletfapp.ui.onboarding;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CompoundButton;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.tormezo.flexiblelistcalendar.CalendarDayView;
import app.databinding.CalendarScreenBinding;
import app.formatting.DateFormats;
import app.formatting.DisplayUtils;
import app.formatting.JsonUtils;
import app.formatting.ProgressDialogHelper;

import com.tormezo.flexiblelistcalendar.CalendarCell;
import com.tormezo.flexiblelistcalendar.CalendarView;
import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.database.MenstrualCyclePreferences;
import com.tormezo.menstrualcycletfapp.data.database.PregnancyInfoRepository;
import com.tormezo.menstrualcycletfapp.data.database.UserSessionPreferences;
import com.tormezo.menstrualcycletfapp.data.model.PregnancyInfo;
import com.tormezo.menstrualcycletfapp.data.model.User;
import com.tormezo.menstrualcycletfapp.eventtracker.EventTrackerUtils;
import com.tormezo.menstrualcycletfapp.rest.ApiRouter;
import com.tormezo.menstrualcycletfapp.rest.ErrorHandlingTransformer;
import com.tormezo.menstrualcycletfapp.rest.response.RestResponse;
import com.tormezo.menstrualcycletfapp.service.syncdata.SyncDayRecordsJob;
import com.tormezo.menstrualcycletfapp.service.syncdata.SyncPregnancyInfosJob;
import com.tormezo.menstrualcycletfapp.service.syncdata.SyncUserJob;
import com.tormezo.menstrualcycletfapp.stm.database.CycleDao;
import com.tormezo.menstrualcycletfapp.stm.database.DayRecordDao;
import com.tormezo.menstrualcycletfapp.stm.database.StmPreferences;
import com.tormezo.menstrualcycletfapp.stm.model.DayRecord;
import com.tormezo.menstrualcycletfapp.ui.BaseActivity;
import com.tormezo.menstrualcycletfapp.ui.home.MainActivity;
import com.tormezo.menstrualcycletfapp.ui.upgradeapp.LoginSessionStore;
import com.tormezo.pregnancytracker.PTInjector;
import com.tormezo.pregnancytracker.data.database.PregnancyPreferences;
import com.tormezo.trocandofraldas.R;

import cycle.logic.CycleRecalcScheduler;

import dagger.Component;

import org.parceler.Parcels;

import javax.inject.Inject;

import java.util.Calendar;

public class AddPregnancyDueDateActivity extends BaseActivity implements CalendarView.OnDateClickListener {

    @Inject
    UserSessionPreferences userRepository;
    @Inject
    DayRecordDao dayRecordStore;
    /**
     * Recalculation scheduler despite the name; finishSetup checks whether it is running and marks
     * data dirty from today.
     */
    @Inject
    CycleRecalcScheduler dayRecordRepository;
    @Inject
    StmPreferences pregnancyStore;
    @Inject
    PregnancyInfoRepository pregnancyInfoStore;
    @Inject
    CycleDao periodStore;
    @Inject
    ApiRouter apiService;
    @Inject
    MenstrualCyclePreferences settingsStore;

    private CalendarScreenBinding binding;
    private User user;

    private Context context;

    /**
     * Reset to the start of today in onCreate before setupCalendar, so days before today cannot be
     * chosen.
     */
    private Calendar minDate = DateFormats.newCalendar();

    private long dueDateMillis;
    private long lastPeriodMillis;
    private Animation fadeInAnimation;
    private ProgressDialogHelper progressDialog;

    /**
     * Both launchers are registered as field initialisers, because the Activity Result API
     * requires registration before the activity reaches STARTED.
     */
    private final ActivityResultLauncher<Intent> lastPeriodLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), this::onLastPeriodResult);
    private final ActivityResultLauncher<Intent> selectBirthdayLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), this::onUserResult);

    // Marks the five days starting at the last period date as period days
    private void createDayRecords(long lastPeriodDate) {
        // The inclusive bound gives exactly five days, and only the first notifies the
        // recalculation scheduler.
        long lastDayOfPeriod = lastPeriodDate + 86400000L * 4;

        long day = lastPeriodDate;
        while (day <= lastDayOfPeriod) {
            DayRecord dayRecord = new DayRecord(day);
            dayRecord.setPeriodStatusActive(true);
            dayRecordStore.saveDayRecord(dayRecord);
            SyncDayRecordsJob.queueDayRecord(dayRecord);
            if (day == lastPeriodDate) {
                dayRecordRepository.onDayRecordSaved(dayRecord);
            }
            day += 86400000L;
        }
    }

    // Derives the missing end of a 40-week pregnancy (43 weeks when 40 would not include today)
    private PregnancyInfo createPregnancyInfo(long lastPeriodDate) {
        long todayMillis = DateFormats.getTodayStartMillis();
        long dueDateMillis = 0;
        long startDateMillis = 0;
        if (lastPeriodDate > 0) {
            // 40 weeks minus one day puts the due date 279 days after the last period. If that is
            // already past, 300 days is tried. For example, a period 290 days ago gives 11 days
            // ago, then 10 days ahead.
            dueDateMillis = lastPeriodDate + 86400000L * 40 * 7 - 86400000L;
            if (dueDateMillis < todayMillis) {
                dueDateMillis = lastPeriodDate + 86400000L * 43 * 7 - 86400000L;
            }
            startDateMillis = lastPeriodDate;
        } else {
            // From a tapped due date, the start is 279 days earlier, or 300 days earlier when the
            // 279-day start would still be in the future. For example, a due date 290 days ahead
            // gives a start 11 days ahead, so it becomes 10 days ago.
            dueDateMillis = this.dueDateMillis;
            startDateMillis = dueDateMillis - 86400000L * 40 * 7 + 86400000L;
            if (startDateMillis > todayMillis) {
                startDateMillis = dueDateMillis - 86400000L * 43 * 7 + 86400000L;
            }
        }
        // The result must contain today; for example, a last period 310 days ago fails both the
        // 279- and 300-day tries and gives null.
        if (startDateMillis > todayMillis || dueDateMillis < todayMillis) {
            return null;
        }
        PregnancyInfo pregnancyInfo = new PregnancyInfo(startDateMillis, dueDateMillis);
        // Once the info is saved, the pregnancy module's preferences get the same start day and
        // week mode.
        pregnancyInfoStore.save(pregnancyInfo);
        SyncPregnancyInfosJob.queuePregnancyInfoDeletion(pregnancyInfo.getId());
        pregnancyStore.setCyclesPregnancyInfoUpdated(true);
        PregnancyPreferences pregnancyPreferences = PTInjector.INSTANCE.ptComponent()
                .getPregnancyPreferences();
        pregnancyPreferences.setPregnancyStartDayMillis(startDateMillis);
        pregnancyPreferences.setCompletedWeekMode(pregnancyInfo.isCompletedWeekMode());
        return pregnancyInfo;
    }

    private void startFadeInAnimation() {
        binding.calendarView.startAnimation(fadeInAnimation);
    }

    public static Intent createIntent(Context from, User user) {
        Intent intent = new Intent(from, AddPregnancyDueDateActivity.class);
        intent.putExtra("extra_user", Parcels.wrap(user));
        return intent;
    }

    private boolean readIntentExtras() {
        user = Parcels.unwrap(getIntent().getParcelableExtra("extra_user"));
        return user != null;
    }

    private void setupCalendar() {
        binding.calendarView.setOnDateClickListener(this);
        binding.calendarView.setStartDayOfTheWeek(Calendar.MONDAY);

        binding.calendarView.setMinDateCalendar(minDate);
        binding.calendarView.setMinMonthCalendar(minDate);

        Calendar maxDate = DateFormats.newCalendar();
        maxDate.add(Calendar.DATE, 300);

        binding.calendarView.setMaxDateCalendar(maxDate);
        binding.calendarView.setMaxMonthCalendar(maxDate);

        binding.calendarView.setShowMonthTopSeparator(false);
        binding.calendarView.setShowMonthTitleSpace(true);

        final Calendar cellCalendar = DateFormats.newCalendar();
        cellCalendar.setTimeInMillis(0);
        binding.calendarView.setCalendarView(new CalendarView.CellFactory() {
            @Override
            public CalendarCell createCell(int cellType, View convertView, ViewGroup parent, int weekDayId, int day,
                                           int month, int year) {
                // cellCalendar is set the same epoch-based way as onDateClick, so dueDateMillis
                // equals exactly one cell's millis.
                cellCalendar.set(year, month, day);
                CalendarDayView dayView = (CalendarDayView) convertView;
                if (dayView == null) {
                    dayView = new CalendarDayView(context);
                }
                dayView.setTodayTextColor(ContextCompat.getColor(context, R.color.pregnancy_days));
                dayView.setSelectedViewColor(ContextCompat.getColor(context, R.color.pregnancy_days));
                if (cellCalendar.getTimeInMillis() != minDate.getTimeInMillis()) {
                    dayView.setTextSize(DisplayUtils.spToPx(AddPregnancyDueDateActivity.this, 14.0F));
                }
                if (weekDayId == 4 || weekDayId == 3 || weekDayId == 2) {
                    dayView.setTextColor(ContextCompat.getColor(context, R.color.text_black_light2));
                }

                long dayMillis = cellCalendar.getTimeInMillis();
                if (dueDateMillis == dayMillis) {
                    dayView.addMarkedState(21);
                }
                // weekDayId 3 and 4 cannot be selected, and 2 through 4 get the lighter text
                // colour.
                dayView.setAllowSelect(weekDayId != 4 && weekDayId != 3);
                return dayView;
            }
        });
        binding.calendarView.show();
    }

    /**
     * Only a positive returned date continues to the birthday step. The radio is always unchecked
     * afterwards, so ticking it again fires onCheckedChanged anew; unchecking itself opens
     * nothing.
     */
    private void onLastPeriodResult(ActivityResult result) {
        Intent data = result.getData();
        if (result.getResultCode() == Activity.RESULT_OK && data != null) {
            long periodMillis = data.getLongExtra("result_extra_last_period_millis", 0L);
            if (periodMillis > 0) {
                lastPeriodMillis = periodMillis;
                openBirthdaySelect();
            }
        }
        binding.selectionRadio.setChecked(false);
    }

    /**
     * The returned user replaces the current one, so saveUser persists whatever that screen
     * changed.
     */
    private void onUserResult(ActivityResult result) {
        Intent data = result.getData();
        if (result.getResultCode() == Activity.RESULT_OK && data != null) {
            User user = Parcels.unwrap(data.getParcelableExtra("extra_user"));
            if (user != null) {
                this.user = user;
                saveUser();
            }
        }
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    private void onRadioClick(View view) {
        binding.selectionRadio.setChecked(!binding.selectionRadio.isChecked());
    }

    private void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            openLastPeriodSelect();
        }
    }

    /**
     * Bound to the save button: clearing the last period date makes finishSetup use the tapped due
     * date.
     */
    private void onClearDate(View v) {
        lastPeriodMillis = 0;
        openBirthdaySelect();
    }

    private void hideProgress() {
        progressDialog.setVisible(false);
    }

    private void onUpdateUserSuccess(User user, RestResponse response) {
        if (response.isSuccessful()) {
            userRepository.updateUser(user);
            finishSetup();
        } else {
            showToast(response.getMessage());
        }
    }

    private void onUpdateUserError(Throwable e) {
        showToast(e.getLocalizedMessage());
    }

    private void saveUser() {
        // Needs at least one date; otherwise saveUser does nothing. Each branch mirrors the
        // reminder screen: server update with email, local update plus sync without it, or local
        // login for a new user.
        if (lastPeriodMillis > 0 || dueDateMillis > 0) {
            if (userRepository.isUserLoggedIn() && userRepository.getUser() != null) {
                if (userRepository.hasEmail()) {
                    updateUser(user);
                } else {
                    userRepository.updateUser(user);
                    SyncUserJob.enqueue();
                    finishSetup();
                }
            } else {
                userRepository.login(user);
                EventTrackerUtils.trackNewUsers();
                finishSetup();
            }
        }
    }

    private void openBirthdaySelect() {
        // Launched from two places: after a last period result and from the save button.
        selectBirthdayLauncher.launch(SelectBirthdayActivity.newIntent(this, user, 2, 2));
    }

    private void finishSetup() {
        PregnancyInfo pregnancyInfo = createPregnancyInfo(lastPeriodMillis);
        // A null result means neither date range contains today. The error toast shows and the
        // session that saveUser just logged in or updated is logged out, leaving this screen open.
        if (pregnancyInfo == null) {
            showToastRes(R.string.error_server);
            userRepository.logout();
            return;
        }
        if (lastPeriodMillis > 0) {
            createDayRecords(lastPeriodMillis);
        }
        // markDirtyFromToday runs only when no calculation is running.
        if (!dayRecordRepository.isCalculationRunning()) {
            dayRecordRepository.markDirtyFromToday();
        }
        settingsStore.setUpgradeFromBabyApp(false);
        new LoginSessionStore(this).logout();
        navigateToMain();
    }

    private void navigateToMain() {
        Intent intent = MainActivity.createIntent(this, true).setFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    private void openLastPeriodSelect() {
        // Cleared first, so a cancelled or invalid pick cannot leave an earlier period date
        // behind. AddLastPeriodInfoActivity returns a result only for user purposes 4 and 5;
        // otherwise it moves on to its own next screen.
        lastPeriodMillis = 0;
        lastPeriodLauncher.launch(AddLastPeriodInfoActivity.createIntent(this, user, true, false));
    }

    private void setNextVisible(boolean visible) {
        binding.saveButton.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    private void initProgressState() {
        binding.progressBar.setProgress(50);
        binding.setSyncState(1);
        binding.setSelectedMonthValue(2);
    }

    private void updateUser(User user) {
        progressDialog.setVisible(true);
        disposables.add(apiService.updateUser(user)
                .compose(new ErrorHandlingTransformer<>(this, "updateUser", JsonUtils.toJson(user)))
                .doFinally(this::hideProgress)
                .subscribe(response -> onUpdateUserSuccess(user, response), this::onUpdateUserError));
    }

    @Override
    protected void initViews() {
        // Injection happens in this hook; the @Inject fields stay null if the app component is
        // null.
        if (Injector.INSTANCE.appComponent() != null) {
            DaggerAddPregnancyDueDateComponent.builder()
                    .appComponent(Injector.INSTANCE.appComponent())
                    .build()
                    .inject(this);
        }
    }


    @Override
    protected String getTrackingName() {
        return "OB: pregnancy due date";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing user finishes before the layout is inflated, so binding stays null.
        if (!readIntentExtras()) {
            finish();
            return;
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_pregnancy_due_date);
        context = this;

        minDate.setTimeInMillis(DateFormats.getTodayStartMillis());

        progressDialog = new ProgressDialogHelper(this);
        binding.icon.setOnClickListener(this::onBackClick);

        initProgressState();

        fadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_in_log_period_calendar);
        startFadeInAnimation();

        setupCalendar();

        binding.monthHeader.setOnClickListener(this::onRadioClick);
        binding.selectionRadio.setOnCheckedChangeListener(this::onCheckedChanged);
        binding.saveButton.setOnClickListener(this::onClearDate);

        setNextVisible(false);
    }

    @Override
    public void onDateClick(int year, int monthOfYear, int dayOfMonth) {
        Calendar calendar = DateFormats.newCalendar();
        calendar.setTimeInMillis(0);
        calendar.set(year, monthOfYear, dayOfMonth);
        if (calendar.getTimeInMillis() >= minDate.getTimeInMillis()) {
            // Tapping the selected day again clears it to 0, which hides the save button; any
            // other tap on or after today selects that day.
            dueDateMillis = this.dueDateMillis == calendar.getTimeInMillis() ? 0 : calendar.getTimeInMillis();
            binding.calendarView.refresh();
            setNextVisible(dueDateMillis > 0);
        }
    }

    @Component(dependencies = AppComponent.class)
    interface PregnancyDueDateComponent extends AppComponent {
        void inject(AddPregnancyDueDateActivity activity);
    }
}
