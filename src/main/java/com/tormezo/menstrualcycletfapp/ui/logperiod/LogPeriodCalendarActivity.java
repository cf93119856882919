/*
 * Shows a month calendar where the user marks, unmarks and saves period days, while days tied to
 * recorded pregnancies are styled differently and refused. loadData merges two database streams
 * that rebuild the in-memory state on the main thread. That state is periodDays, removedDays and
 * three maps of inclusive day ranges: pregnancies, the 20 days before each first pregnancy's
 * cycle, and cycle-to-pregnancy gaps. The day-view provider reads that state to style and enable
 * cells, and toggleDay edits it on taps. savePeriods writes only the DayRecords that changed,
 * queues them for sync and hands them to the recalculation scheduler; a later CycleUpdatedEvent
 * closes the screen.
 */
package com.tormezo.menstrualcycletfapp.ui.logperiod;

import cycle.logic.CycleHelper;
import cycle.logic.CycleRecalcScheduler;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import app.databinding.CalendarBinding2;
import app.formatting.DateFormats;
import app.formatting.DisplayUtils;
import app.formatting.ProgressDialogHelper;

import com.tormezo.flexiblelistcalendar.CalendarDayView;
import com.tormezo.flexiblelistcalendar.CalendarView;
import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.database.UserSessionPreferences;
import com.tormezo.menstrualcycletfapp.data.database.PregnancyInfoRepository;
import com.tormezo.menstrualcycletfapp.data.database.MenstrualCyclePreferences;
import com.tormezo.menstrualcycletfapp.data.model.PregnancyInfo;
import com.tormezo.menstrualcycletfapp.service.syncdata.SyncDayRecordsJob;
import com.tormezo.menstrualcycletfapp.stm.CycleUpdatedEvent;
import com.tormezo.menstrualcycletfapp.stm.database.CycleDao;
import com.tormezo.menstrualcycletfapp.stm.database.DayRecordDao;
import com.tormezo.menstrualcycletfapp.stm.model.Cycle;
import com.tormezo.menstrualcycletfapp.stm.model.DayRecord;
import com.tormezo.menstrualcycletfapp.ui.BaseActivity;
import com.tormezo.menstrualcycletfapp.ui.myaccount.CycleAndPeriodLengthActivity;
import com.tormezo.menstrualcycletfapp.ui.pregnancymode.EditPregnancyModeActivity;
import com.tormezo.menstrualcycletfapp.ui.pregnancymode.OldPregnancyInfoSettingsActivity;
import com.tormezo.trocandofraldas.R;
import com.google.android.material.snackbar.Snackbar;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import dagger.Component;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import logging.Logger;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class LogPeriodCalendarActivity extends BaseActivity implements CalendarView.OnDateClickListener {
    /**
     * Look-back span used by autoFillPeriod when it checks for earlier period days.
     */
    private static final int PREGNANCY_INTERVAL = 30; // days
    /**
     * autoFillPeriod scans the next 20 days (offsets 1 to 20) for a day already marked; this is
     * not the number of days it fills.
     */
    private static final int EXPECTED_PERIOD_LENGTH = 21; // days
    /**
     * Fixed 24-hour step for moving between day keys; neighbouring days are found by adding or
     * subtracting it and are matched by exact equality with stored start-of-day millis.
     */
    private static final long MILLIS_IN_DAY = 86400000L;

    /**
     * Dagger component built on AppComponent that declares injection for this screen; initViews
     * builds it through LogPeriodCalendarComponentImpl.
     */
    @Component(dependencies = AppComponent.class)
    interface CalendarComponent extends AppComponent {
        void inject(LogPeriodCalendarActivity screen);
    }

    @Inject
    DayRecordDao dayRecordDatabase;
    @Inject
    CycleDao cycleDatabase;
    @Inject
    UserSessionPreferences settingsDatabase;
    @Inject
    PregnancyInfoRepository pregnancyInfoDatabase;
    @Inject
    EventBus eventBus;
    @Inject
    CycleRecalcScheduler dayRecordSyncer;
    @Inject
    MenstrualCyclePreferences appPreferences;

    private CalendarBinding2 binding;
    private Context context;

    /**
     * Day passed in through createIntentForDay; 0 means none, and applyInitialDay skips it.
     */
    private long initialDayMillis = 0;
    /**
     * Set by the first user tap so that later reloads no longer toggle initialDayMillis by
     * themselves.
     */
    private boolean initialDayApplied = false;

    /**
     * Number of days auto-filled from a period start, and the span unmarked before a pregnancy;
     * re-read when cycle settings return code 51.
     */
    private int avgPeriodLength;

    /**
     * Start of today, set in onCreate; it caps the calendar and separates past days from future
     * ones in addPeriodDay.
     */
    private Calendar today;

    /**
     * Start-of-day millis currently shown as period days, including unsaved edits; it is a List,
     * so each contains check is a linear scan.
     */
    private List<Long> periodDays = new ArrayList<>();
    /**
     * Days unmarked in this session: loadPeriodDays leaves them out on reload, and savePeriods
     * deactivates their stored records.
     */
    private List<Long> removedDays = new ArrayList<>();

    /**
     * Pregnancy start mapped to pregnancy end, both inclusive.
     */
    private HashMap<Long, Long> pregnancyRanges = new HashMap<>();
    private HashMap<Long, Long> pregnancyWindows = new HashMap<>(); // 20 days before the cycle start of each pregnancy
    /**
     * Cycle start mapped to a later pregnancy start in that cycle; days in this range cannot be
     * marked.
     */
    private HashMap<Long, Long> cycleGaps = new HashMap<>();

    /**
     * Latest marked day, or 0 when none is marked; kind-3 cells more than one day after it do not
     * accept a period.
     */
    private long lastPeriodDayMillis;
    private ProgressDialogHelper loadingDialog;
    /**
     * True from the start of a save; it blocks a second save and makes onCycleUpdatedEvent finish
     * the screen instead of reloading.
     */
    private boolean saving;
    private Animation fadeInAnimation;


    {
        // Created at construction so the field is never null; onCreate later moves it to the start
        // of today.
        today = DateFormats.newCalendar();
    }

    private final ActivityResultLauncher<Intent> dateSettingsLauncher;

    {
        // registerForActivityResult must be called before the activity is started, so registration
        // happens during construction; results go to onDateSettingsResult.
        dateSettingsLauncher = registerForActivityResult(new StartActivityForResult(), result -> onDateSettingsResult(result));
    }

    @Override
    protected void initViews() {
        // Injects only when the Injector holds an app component; the rest of onCreate reads the
        // injected fields, so they must be set by then.
        if (Injector.INSTANCE.appComponent() != null) {
            LogPeriodCalendarComponentImpl.builder()
                    .appComponent(Injector.INSTANCE.appComponent())
                    .build()
                    .inject(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // Read before setupCalendar, whose loadData path ends in applyInitialDay, which toggles
        // the requested day.
        readIntentExtras();

        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_log_period_calendar, null, false);
        setContentView(binding.getRoot());

        context = this;
        // today must hold the start of the day before setupCalendar uses it as the maximum date.
        today.setTimeInMillis(DateFormats.getTodayStartMillis());
        avgPeriodLength = settingsDatabase.getCycleBasicInfo().getAvgPeriodLength();
        loadingDialog = new ProgressDialogHelper(this);
        fadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_in_log_period_calendar);

        playFadeInAnimation();

        setupCalendar();

        binding.buttonBack.setOnClickListener(view -> onBackClicked(view));
        binding.buttonSave.setOnClickListener(view -> onSaveClicked(view));

        // Registered last; onDestroy unregisters, and events arriving in between either reload or
        // finish the screen.
        eventBus.register(this);
    }

    @Override
    public void onDestroy() {
        // Hides a dialog still showing from an unfinished save before the activity goes away.
        if (loadingDialog != null) {
            loadingDialog.setVisible(false);
        }
        eventBus.unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCycleUpdatedEvent(CycleUpdatedEvent event) {
        // While no save is running, a change to cycle data made elsewhere reloads the calendar
        // state. During a save the event ends the screen, because finishAfterSave finishes
        // directly only when nothing was written.
        if (!saving) {
            loadData();
        } else {
            finish();
        }
    }

    private void playFadeInAnimation() {
        binding.calendarView.startAnimation(fadeInAnimation);
    }

    @Override
    protected String getTrackingName() {
        return "Log period calendar";
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, LogPeriodCalendarActivity.class);
    }

    /**
     * The extra key must match the one readIntentExtras looks up.
     */
    public static Intent createIntentForDay(Context context, long dayMillis) {
        Intent intent = createIntent(context);
        intent.putExtra("extra_log_period_day_millis", dayMillis);
        return intent;
    }

    private void setupCalendar() {
        binding.calendarView.setOnDateClickListener(this);
        binding.calendarView.setStartDayOfTheWeek(Calendar.MONDAY);
        binding.calendarView.setMaxDateCalendar(today);

        // Example: from any day of year Y, setting day 1 and subtracting the current month index
        // gives January of Y; 60 more months back gives January of Y−5, the earliest month shown.
        Calendar minMonth = DateFormats.newCalendar();
        minMonth.set(Calendar.DATE, 1);
        minMonth.add(Calendar.MONTH, -minMonth.get(Calendar.MONTH));
        minMonth.add(Calendar.MONTH, -60);
        binding.calendarView.setMinMonthCalendar(minMonth);

        Calendar maxMonth = DateFormats.newCalendar();
        // The last month shown is the one after the current month.
        maxMonth.set(Calendar.MONTH, maxMonth.get(Calendar.MONTH) + 1);
        binding.calendarView.setMaxMonthCalendar(maxMonth);

        binding.calendarView.setShowMonthTopSeparator(false);
        binding.calendarView.setShowMonthTitleSpace(true);

        // One calendar is reused for every cell, and its time fields stay at their epoch values in
        // its time zone. A cell's millis therefore depend only on year, month and day, and must
        // equal a stored day key for that day to show as marked.
        final Calendar tempCalendar = DateFormats.newCalendar();
        tempCalendar.setTimeInMillis(0);
        binding.calendarView.setCalendarView(new CalendarView.DayViewProvider() {
            @Override
            public CalendarDayView getDayView(int position, View recyclableCellView, ViewGroup parent, int kind, int dayOfMonth, int month, int year) {
                tempCalendar.set(Calendar.YEAR, year);
                tempCalendar.set(Calendar.MONTH, month);
                tempCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                // A new PeriodCalendarDayView is made only when the calendar passes null instead
                // of a cell to reuse.
                PeriodCalendarDayView v = (PeriodCalendarDayView) recyclableCellView;

                if (v == null) {
                    v = new PeriodCalendarDayView(context);
                }

                // Appearance
                if (kind == 3 || kind == 2) {
                    // Cells of kind 2 or 3 get the light text colour; the pregnancy colours below
                    // override it.
                    v.setTextColor(ContextCompat.getColor(context, R.color.text_black_light2));
                }

                long dayMillis = tempCalendar.getTimeInMillis();

                // Pregnancy takes precedence for text colour; days refused by canStartPeriod or
                // inside a cycle gap are only greyed.
                boolean isPregnancyDay = isInPregnancy(dayMillis);
                boolean isAllowAddPeriod = canStartPeriod(dayMillis);
                boolean isDisabledPeriodDay = !isAllowAddPeriod;
                boolean isCycleGapDay = isInCycleGap(dayMillis);
                if (isPregnancyDay) {
                    v.addMarkedState(22);
                    if (kind == 3 || kind == 2) {
                        v.setTextColor(ContextCompat.getColor(context, R.color.pregnancy_days_light));
                    } else {
                        v.setTextColor(ContextCompat.getColor(context, R.color.pregnancy_days));
                    }
                } else if (isDisabledPeriodDay || isCycleGapDay) {
                    v.setTextColor(ContextCompat.getColor(context, R.color.text_black_light2));
                }

                // Exact-match lookup against the day keys; marked state 21 is set for period days
                // and 22 for pregnancy days.
                if (periodDays.contains(dayMillis)) {
                    v.addMarkedState(21);
                }

                // A cell accepts a period unless it is a pregnancy day, a refused window day or a
                // gap day, or it is of kind 3 and either nothing is marked or it lies more than
                // one day after lastPeriodDayMillis. Example: with last day L, a kind-3 cell at L
                // + 1 day stays allowed and one at L + 2 days does not.
                v.setAllowAddPeriod(!((kind == 3
                        && (periodDays.isEmpty() || dayMillis > lastPeriodDayMillis + MILLIS_IN_DAY))
                        || isPregnancyDay
                        || isDisabledPeriodDay
                        || isCycleGapDay));

                return v;
            }
        });
        binding.calendarView.build();

        // Cells are drawn with empty state until the streams fill the lists and applyInitialDay
        // refreshes the calendar.
        loadData();
    }

    private void loadData() {
        // Each emission of active period records rebuilds periodDays on the main thread, through
        // an inner observable that emits once and completes.
        final Observable<?> dayRecordsObservable = dayRecordDatabase.observeActivePeriodRecords()
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(periodDays ->
                        periodDaysObservable(periodDays)
                );

        // Pregnancies are handled the same way: each emission rebuilds the three range maps and
        // queries cycleDatabase for each pregnancy.
        Observable<?> pregnanciesObservable = pregnancyInfoDatabase.observeAll()
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(pregnancies ->
                        pregnancesObservable(pregnancies));

        // onNext values are ignored because the work happens inside the inner observables, and
        // errors are only logged. merge completes, and so runs onNoPeriodsLoaded, only after both
        // source streams complete. Each call adds one more subscription to disposables.
        disposables.add(Observable.merge(dayRecordsObservable, pregnanciesObservable)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                }, Logger::d, () -> onNoPeriodsLoaded())
        );
    }

    private void readIntentExtras() {
        if (getIntent().hasExtra("extra_log_period_day_millis")) {
            // Without the extra, initialDayMillis keeps 0, which means no preselected day.
            this.initialDayMillis = getIntent().getLongExtra("extra_log_period_day_millis", 0);
        }
    }

    private ObservableSource periodDaysObservable(List<DayRecord> dayRecords) {
        // The rebuild runs when flatMap subscribes, on the main thread that delivered the records.
        return Observable.create(emitter -> {
            loadPeriodDays(dayRecords, emitter);
        });
    }

    private ObservableSource pregnancesObservable(List<PregnancyInfo> pregnancies) {
        return Observable.create(emitter -> {
            loadPregnancies(pregnancies, emitter);
        });
    }

    private void loadPeriodDays(List<DayRecord> loadedDays, ObservableEmitter emitter) {
        // The list is rebuilt from the loaded records alone, and unsaved removals stay hidden
        // through removedDays. lastPeriodDayMillis stays 0 until applyInitialDay recomputes it.
        periodDays.clear();
        lastPeriodDayMillis = 0;

        // Fill the touched days from data base
        for (DayRecord dayRecord : loadedDays) {
            // Null entries and records whose period status is inactive are skipped.
            if (dayRecord != null && dayRecord.isPeriodStatusActive()
                    && !removedDays.contains(dayRecord.getDayInMillis())) {
                periodDays.add(dayRecord.getDayInMillis());
            }
        }

        emitter.onNext(true);
        emitter.onComplete();
    }

    private void loadPregnancies(List<PregnancyInfo> loadedPregnancies, ObservableEmitter emitter) {
        // All three maps are rebuilt from scratch on each emission.
        pregnancyRanges.clear();
        pregnancyWindows.clear();
        cycleGaps.clear();

        // Fill the pregnancy ranges from data base
        for (PregnancyInfo pregnancyInfo : loadedPregnancies) {
            if (pregnancyInfo != null) {
                // A repeated start day overwrites the earlier end in the map.
                pregnancyRanges.put(pregnancyInfo.getStartDayMillis(), pregnancyInfo.getEndDayMillis());

                // The cycle that holds the pregnancy start sets the window base and the gap; when
                // no cycle holds it, the pregnancy start is the base.
                final Cycle cycle = cycleDatabase.getCycleContaining(pregnancyInfo.getStartDayMillis());
                boolean isFirstPregnancyInCycle = true;
                if (cycle != null && cycle.hasPregnancy()) {
                    List<String> pregnancyIds = cycle.getPregnancyInfoIds();
                    if (pregnancyIds.size() > 1) {
                        // Check if it's first pregnancy in this cycle
                        Collections.sort(pregnancyIds);
                        // Ids are ordered as strings, and Collections.sort reorders the list the
                        // cycle returned in place. A pregnancy counts as first when its id sorts
                        // to index 0 or is absent from the list (index −1).
                        int index = pregnancyIds.indexOf(pregnancyInfo.getId());
                        if (index > 0) {
                            isFirstPregnancyInCycle = false;
                        }
                    }
                }

                if (isFirstPregnancyInCycle) {
                    if (cycle != null) {
                        // A gap is recorded only when the pregnancy starts strictly after its
                        // cycle; it runs inclusively from the cycle start to the pregnancy start.
                        if (pregnancyInfo.getStartDayMillis() > cycle.getStartDayMillis()) {
                            cycleGaps.put(cycle.getStartDayMillis(), pregnancyInfo.getStartDayMillis());
                        }
                    }
                    long baseDay = cycle != null ? cycle.getStartDayMillis() : pregnancyInfo.getStartDayMillis();
                    // Example: with base day B, the window runs from B − 20 days to B − 1 day
                    // inclusive, 20 days in all; for B on day 100 it covers days 80 to 99.
                    pregnancyWindows.put(baseDay - 21 * MILLIS_IN_DAY + MILLIS_IN_DAY, baseDay - MILLIS_IN_DAY);
                }
            }
        }

        // Emits once and completes, so merge can finish once its sources do.
        emitter.onNext(true);
        emitter.onComplete();
    }

    @Override
    public void onDateClick(int year, int monthOfYear, int dayOfMonth) {
        final Calendar day = DateFormats.newCalendar();
        day.set(year, monthOfYear, dayOfMonth);
        // Converted to the start of the day so that it matches the stored day keys.
        toggleDay(DateFormats.getStartOfDayMillis(day));
        // From now on, applyInitialDay will not toggle the intent's day again.
        initialDayApplied = true;
    }

    private void refreshCalendar() {
        binding.calendarView.refresh();
    }

    private void refreshCalendarOnUiThread() {
        // runOnUiThread runs the refresh at once when already on the main thread and posts it
        // otherwise.
        runOnUiThread(() -> refreshCalendar());
    }

    private void onNoPeriodsLoaded() {
        // With nothing marked and no basic cycle info saved, the cycle settings screen opens
        // first; its result can update avgPeriodLength.
        if (periodDays.isEmpty() && !appPreferences.isCycleBasicInfoSet()) {
            openCycleSettings();
        }

        applyInitialDay();
    }

    private void applyInitialDay() {
        // Three guards: a day was passed in, the user has not tapped yet, and the day is not
        // already marked, since toggling a marked day would unmark it.
        if (initialDayMillis > 0 && !initialDayApplied && !periodDays.contains(initialDayMillis)) {
            toggleDay(initialDayMillis);
        }

        // Needed because loadPeriodDays resets lastPeriodDayMillis to 0.
        updateLastPeriodDay();
        refreshCalendarOnUiThread();
    }

    private void onDateSettingsResult(ActivityResult result) {
        // Only result code 51 re-reads the average period length; any other result leaves it
        // unchanged.
        if (result.getResultCode() == 51) {
            // Some dates have changed
            avgPeriodLength = settingsDatabase.getCycleBasicInfo().getAvgPeriodLength();
        }
    }

    /**
     * This check and the two range checks below scan every entry with bounds inclusive at both
     * ends, and return false for an empty map.
     */
    private boolean isInPregnancyWindow(long dayMillis) {
        for (Map.Entry<Long, Long> entry : pregnancyWindows.entrySet()) {
            if (entry.getKey() <= dayMillis && dayMillis <= entry.getValue()) {
                return true;
            }
        }

        return false;
    }

    private boolean isInCycleGap(long dayMillis) {
        for (Map.Entry<Long, Long> entry : cycleGaps.entrySet()) {
            if (entry.getKey() <= dayMillis && dayMillis <= entry.getValue()) {
                return true;
            }
        }

        return false;
    }

    private boolean isInPregnancy(long dayMillis) {
        for (Map.Entry<Long, Long> entry : pregnancyRanges.entrySet()) {
            if (entry.getKey() <= dayMillis && dayMillis <= entry.getValue()) {
                return true;
            }
        }

        return false;
    }

    private void onBackClicked(View view) {
        finish();
    }

    private void onSaveClicked(View view) {
        savePeriods();
    }

    private void savePeriods() {
        // saving is not reset after a successful save, so later taps stay ignored until the screen
        // closes.
        if (saving) {
            return; // ignore double click
        }

        // At least one period day or one pregnancy is required; otherwise only a message is shown.
        if (periodDays.isEmpty() && pregnancyRanges.isEmpty()) {
            // the user doesn't need to enter period days if they have pregnancy data
            showToastRes(R.string.msg_log_last_period);
            return;
        }

        try {
            saving = true;
            loadingDialog.setMessageRes(R.string.msg_updating_cycle_calculation);
            // The dialog colour follows the current user from settingsDatabase.
            loadingDialog.setThemeColor(CycleHelper.getProgressRawRes(settingsDatabase.getUser()));
            loadingDialog.setVisible(true);

            final List<DayRecord> savedDayRecords = new ArrayList<>();

            // Save removed days
            for (Long dayMillis : removedDays) {
                // Only stored records that are still active are changed; days that were never
                // saved, or are already inactive, are skipped and not synced.
                DayRecord dayRecord = dayRecordDatabase.getDayRecord(dayMillis);
                if (dayRecord != null && dayRecord.isPeriodStatusActive()) {
                    // Unmark
                    dayRecord.setPeriodStatusActive(false);
                    dayRecord.setPeriodStrength(null);

                    // Save the change
                    dayRecordDatabase.saveDayRecord(dayRecord);
                    savedDayRecords.add(dayRecord);
                }
            }

            // Save added days
            for (Long dayMillis : periodDays) {
                DayRecord dayRecord = dayRecordDatabase.getDayRecord(dayMillis);
                // A day with no stored record gets a new DayRecord. Records that are already
                // active are left untouched, so savedDayRecords holds only real changes.
                if (dayRecord == null) {
                    dayRecord = new DayRecord(dayMillis);
                }

                if (!dayRecord.isPeriodStatusActive()) {
                    // Mark as period day
                    dayRecord.setPeriodStatusActive(true);

                    // Save the change
                    dayRecordDatabase.saveDayRecord(dayRecord);
                    savedDayRecords.add(dayRecord);
                }
            }

            // Sorted by DayRecord's own ordering before being queued for sync.
            Collections.sort(savedDayRecords);
            SyncDayRecordsJob.queueDayRecords(savedDayRecords);

            finishAfterSave(savedDayRecords);
        } catch (ConcurrentModificationException e) {
            // On a concurrent change to the lists during the loops, the error is logged, a server
            // error message is shown and the screen closes without the remaining writes; saving
            // stays true.
            DisplayUtils.logException(e);

            showToastRes(R.string.error_server);
            finish();
        }
    }

    private void finishAfterSave(List<DayRecord> savedDayRecords) {
        // When nothing was written, no recalculation is requested and the screen closes at once.
        // Otherwise it stays open behind the dialog until onCycleUpdatedEvent finishes it.
        if (savedDayRecords.isEmpty()) {
            finish();
        } else {
            dayRecordSyncer.onDayRecordsSaved(savedDayRecords);
        }
    }

    private boolean canStartPeriod(long dayMillis) {
        // A day right after a marked day continues that period and is allowed even inside a
        // pregnancy window. Example: with window days 80 to 99 and day 79 marked, day 80 is
        // allowed; day 85 is refused when day 84 is unmarked.
        if (periodDays.contains(dayMillis - MILLIS_IN_DAY)) {
            // Still on period
            return true;
        } else {
            for (Map.Entry<Long, Long> entry : pregnancyWindows.entrySet()) {
                if (entry.getKey() <= dayMillis && dayMillis <= entry.getValue()) {
                    return false; // Pregnancy window
                }
            }

            return true;
        }
    }

    private void toggleDay(long dayMillis) {
        // Remove the whole pregnancy window starting with dayMillis, including the day at dayMillis
        if (isInPregnancyWindow(dayMillis) && periodDays.contains(dayMillis) && removePregnancyRange(dayMillis)) {
            // The tap ends here, so the day is not toggled a second time below.
            return;
        }

        // Remove the whole pregnancy window starting with the day after dayMillis, but NOT including the day at dayMillis
        if (isInPregnancyWindow(dayMillis + MILLIS_IN_DAY) && periodDays.contains(dayMillis)) {
            // The tapped day stays marked here; addPeriodDay below then toggles it off.
            removePregnancyRange(dayMillis + MILLIS_IN_DAY);
        }

        // Unmark the period days that would run from the day after dayMillis into a pregnancy
        if (isInPregnancy(dayMillis + MILLIS_IN_DAY) && periodDays.contains(dayMillis)) {
            // Example: with avgPeriodLength 5 and tapped day T, marked days from T + 1 to T + 5
            // are cleared.
            unmarkRangeIfPositive(dayMillis + MILLIS_IN_DAY, dayMillis + avgPeriodLength * MILLIS_IN_DAY);
        }

        // addPeriodDay toggles, so a marked day that reaches this point is unmarked. Days inside a
        // pregnancy or a cycle gap, and window days refused by canStartPeriod, get the snackbar
        // instead.
        if (!isInPregnancy(dayMillis) && !isInCycleGap(dayMillis) && canStartPeriod(dayMillis)) {
            // Add the day as a new period day only when not covered by a pregnancy
            addPeriodDay(dayMillis);
            // Has no effect when addPeriodDay has just unmarked the day, because autoFillPeriod
            // needs the day to be marked.
            autoFillPeriod(dayMillis);
        } else {
            // explain why a day covered by the pregnancy can't be marked
            showPregnancySnackbar(dayMillis);
        }
    }

    private void unmarkRangeIfPositive(long startMillis, long endMillis) {
        // Skips a non-positive end; otherwise the range is inclusive at both ends.
        if (endMillis > 0) {
            unmarkRange(startMillis, endMillis);
            refreshCalendarOnUiThread();
        }
    }

    private void unmarkRange(long startMillis, long endMillis) {
        // Walks one day at a time, inclusive at both ends; each removed day is also added to
        // removedDays so savePeriods can deactivate it.
        for (long i = startMillis; i <= endMillis; i += MILLIS_IN_DAY) {
            if (periodDays.contains(i)) {
                periodDays.remove(i);
                removedDays.add(i);
            }
        }

        updateLastPeriodDay();
    }

    private long findPregnancyEnd(long dayMillis) {
        // End of the pregnancy window containing the day, or 0
        for (Map.Entry<Long, Long> entry : pregnancyWindows.entrySet()) {
            // Windows are scanned in HashMap order, so when windows overlap, the first match found
            // wins.
            if (entry.getKey() <= dayMillis && dayMillis <= entry.getValue()) {
                return entry.getValue();
            }
        }

        return 0;
    }

    private long findPregnancyStart(long dayMillis) {
        // Start of the pregnancy containing the day, or 0
        for (Map.Entry<Long, Long> entry : pregnancyRanges.entrySet()) {
            // Returns the pregnancy start itself, whereas findPregnancyEnd returns a window end.
            if (entry.getKey() <= dayMillis && dayMillis <= entry.getValue()) {
                return entry.getKey();
            }
        }

        return 0;
    }

    private boolean removePregnancyRange(long dayMillis) {
        long pregnancyEnd = findPregnancyEnd(dayMillis);
        // 0 means no window holds the day, and the caller then carries on with the normal toggle.
        if (pregnancyEnd > 0) {
            unmarkRange(dayMillis, pregnancyEnd);
            refreshCalendarOnUiThread();
            return true;
        }
        return false;
    }

    private void autoFillPeriod(long dayMillis) {
        // Auto-fill period when this is the first period day
        boolean isPeriodStart = periodDays.contains(dayMillis) && !periodDays.contains(dayMillis - MILLIS_IN_DAY);
        // T below stands for dayMillis.
        if (isPeriodStart) {
            boolean canAutoFill = true;

            // Don't continue to auto-fill period when a future period date is already set
            for (int i = 1; i < EXPECTED_PERIOD_LENGTH; i++) {
                // Example: if any day from T + 1 to T + 20 is already marked, no fill happens.
                if (periodDays.contains(dayMillis + i * MILLIS_IN_DAY)) {
                    canAutoFill = false;
                    break;
                }
            }

            // Don't auto-fill when the earliest period day within the previous 30 days
            // lies less than 20 days before
            if (canAutoFill) {
                // Scans from 30 days back toward the day before T and stops at the earliest marked
                // day, so only that day decides. Example: marks at T − 25 and T − 5 allow the
                // fill, while a lone mark at T − 10 blocks it.
                for (int i = -PREGNANCY_INTERVAL; i < 0; i++) {
                    if (periodDays.contains(dayMillis + i * MILLIS_IN_DAY)) {
                        if (i > -20) {
                            canAutoFill = false;
                        }
                        break;
                    }
                }
            }

            if (canAutoFill) {
                // Auto-fill
                for (int i = 1; i <= avgPeriodLength; i++) {
                    // Offsets run from 0 to avgPeriodLength − 1 days, so the period covers
                    // avgPeriodLength days including T. Example: with avgPeriodLength 5 it fills T
                    // to T + 4, adding four new days.
                    long futureDayMillis = dayMillis + i * MILLIS_IN_DAY - MILLIS_IN_DAY;
                    if (!periodDays.contains(futureDayMillis)) {
                        markPeriodDay(futureDayMillis);
                    }
                }

                refreshCalendarOnUiThread();
            }
        }
    }

    private void addPeriodDay(long dayMillis) {
        // Works as a toggle: a marked day is unmarked, together with every marked day that lies
        // after both today and the tapped day.
        if (periodDays.contains(dayMillis)) {
            unmarkPeriodDay(dayMillis);

            // When the period day is removed, remove all other future days as well
            for (int i = 0; i < periodDays.size(); i++) {
                Long futureDayMillis = periodDays.get(i);
                if (futureDayMillis > today.getTimeInMillis() && futureDayMillis > dayMillis) {
                    unmarkPeriodDay(futureDayMillis);
                    // Steps back because the removal shifts the next element into index i.
                    i--;
                }
            }

            refreshCalendarOnUiThread();
        } else if (dayMillis <= today.getTimeInMillis() || periodDays.contains(dayMillis - MILLIS_IN_DAY)) {
            // Reached only when the day is not after today, or when it extends a period from the
            // day before. Example: with today T and T marked, tapping T + 1 marks it, while
            // tapping T + 2 with T + 1 unmarked does nothing.
            markPeriodDay(dayMillis);
            refreshCalendarOnUiThread();
        }
    }

    private void unmarkPeriodDay(long dayMillis) {
        // The argument boxes to Long, so this removes the value and not an index; the day is also
        // recorded so the save can deactivate it.
        periodDays.remove(dayMillis);
        removedDays.add(dayMillis);
        updateLastPeriodDay();
    }

    private void markPeriodDay(Long dayMillis) {
        // Removes one matching entry from removedDays so that a re-marked day is not deactivated
        // on save.
        removedDays.remove(dayMillis);
        periodDays.add(dayMillis);
        updateLastPeriodDay();
    }

    private void updateLastPeriodDay() {
        // 0 stands for no marked days, matching the reset in loadPeriodDays.
        this.lastPeriodDayMillis = !periodDays.isEmpty() ? Collections.max(periodDays) : 0;
    }

    private void showPregnancySnackbar(long dayMillis) {
        Snackbar snackbar = Snackbar.make(findViewById(R.id.rootLayout), R.string.msg_log_period_disable_pregnancy_mode, Snackbar.LENGTH_LONG);
        ((TextView) snackbar.getView().findViewById(R.id.snackbar_text)).setMaxLines(4);
        // The message view allows up to four lines so the longer text is not cut, and the tapped
        // day is captured for onSnackbarAction.
        snackbar.setAction(R.string.action_settings, view -> onSnackbarAction(dayMillis, view));
        snackbar.show();
    }

    private void onSnackbarAction(long dayMillis, View view) {
        // Find the first pregnancy day in the tapped range
        long pregnancyStart = findPregnancyStart(dayMillis);
        if (pregnancyStart > 0) {
            openPregnancyInfo(pregnancyStart);
        } else {
            // A day in a window uses the day after the window end, which is the cycle start or
            // pregnancy start the window was built from.
            long pregnancyEnd = findPregnancyEnd(dayMillis);
            if (pregnancyEnd > 0) {
                openPregnancyInfo(pregnancyEnd + MILLIS_IN_DAY);
            }
        }
    }

    private void openPregnancyInfo(long dayMillis) {
        // When no pregnancy is active on that day, nothing opens.
        PregnancyInfo pregnancyInfo = pregnancyInfoDatabase.getActiveAt(dayMillis);
        if (pregnancyInfo == null) {
            return;
        }

        // A deactivated or already ended pregnancy opens the settings for old pregnancies at that
        // day; a current one opens the pregnancy-mode editor.
        if (pregnancyInfo.isDeactivated() || pregnancyInfo.getEndDayMillis() < DateFormats.getTodayStartMillis()) {
            Intent oldPregnancyInfoIntent = OldPregnancyInfoSettingsActivity.createIntent(LogPeriodCalendarActivity.this, dayMillis);
            startActivity(oldPregnancyInfoIntent);
        } else {
            Intent intent = new Intent(LogPeriodCalendarActivity.this, EditPregnancyModeActivity.class);
            startActivity(intent);
        }
    }

    private void openCycleSettings() {
        // Launched through dateSettingsLauncher so that its result reaches onDateSettingsResult.
        dateSettingsLauncher.launch(CycleAndPeriodLengthActivity.createIntent(LogPeriodCalendarActivity.this, true));
    }
}
