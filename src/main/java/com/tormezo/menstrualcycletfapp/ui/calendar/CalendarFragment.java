/*
 * Shows a scrollable month or year calendar marked with period, fertile, ovulation, pregnancy and
 * cycle-mode days, and per-day body signal and pill dots. setupCalendarView installs the cell
 * factory and starts reloadCalendarData. That method merges three database streams, each filling
 * shared day lists on an io thread, then adds predicted cycles and calls refreshCalendar on the
 * main thread. refreshCalendar installs the event provider that asks the day record store for each
 * visible day's dots, while decorateDay reads the shared lists and ranges to draw markers. A
 * CycleUpdatedEvent from the EventBus, a returning child screen, or becoming visible re-runs parts
 * of this chain.
 */
package com.tormezo.menstrualcycletfapp.ui.calendar;

import cycle.logic.CycleHelper;
import cycle.logic.CycleUpdater;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import app.databinding.CalendarFragmentBinding;
import app.formatting.DateFormats;
import app.formatting.DisplayUtils;
import app.formatting.InfoTextBuilder;
import app.formatting.TypefaceCache;
import app.util.PregnancyDateUtils;

import bodysignals.BodySignalsPopup;

import com.tormezo.flexiblelistcalendar.CalendarCell;
import com.tormezo.flexiblelistcalendar.CalendarDayView;
import com.tormezo.flexiblelistcalendar.CalendarView;
import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.database.MenstrualCyclePreferences;
import com.tormezo.menstrualcycletfapp.data.database.PregnancyInfoRepository;
import com.tormezo.menstrualcycletfapp.data.database.UserSessionPreferences;
import com.tormezo.menstrualcycletfapp.data.model.PregnancyInfo;
import com.tormezo.menstrualcycletfapp.data.model.User;
import com.tormezo.menstrualcycletfapp.eventtracker.EventTrackerUtils;
import com.tormezo.menstrualcycletfapp.stm.CycleUpdatedEvent;
import com.tormezo.menstrualcycletfapp.stm.database.CycleDao;
import com.tormezo.menstrualcycletfapp.stm.database.DayRecordDao;
import com.tormezo.menstrualcycletfapp.stm.model.Cycle;
import com.tormezo.menstrualcycletfapp.stm.model.DayRecord;
import com.tormezo.menstrualcycletfapp.stm.model.OralContraceptives;
import com.tormezo.menstrualcycletfapp.ui.BaseFragment;
import com.tormezo.menstrualcycletfapp.ui.InfoDialogActivity;
import com.tormezo.menstrualcycletfapp.ui.jaltarel.AddJaltaRelActivity;
import com.tormezo.menstrualcycletfapp.ui.home.MainActivity;
import com.tormezo.menstrualcycletfapp.ui.logperiod.LogPeriodCalendarActivity;
import com.tormezo.trocandofraldas.R;

import logging.Logger;

import dagger.Component;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the calendar's date and month click listener, the body-signal popup's listener and the
 * added-day view's hide listener, so it receives all of these callbacks.
 */
public class CalendarFragment extends BaseFragment
        implements CalendarView.OnDateClickListener, CalendarView.OnMonthClickListener,
        BodySignalsPopup.BodySignalsListener, CalendarAddedDayBodySignalsView.HideListener {
    /**
     * These five tags are passed to InfoTextBuilder.selectPopupTag, which picks one of them from
     * the user's purpose and contraception settings in showInfoDialog.
     */
    private static String normalModePopupTag = "calendar-screen-in-normal-mode-popup";
    private static String getPregnantModePopupTag =
            "calendar-screen-in-get-pregnant-mode-popup";
    private static String pregnancyModePopupTag = "calendar-screen-in-pregnancy-mode-popup";
    private static String normalModeContraceptivePopupTag =
            "calendar-screen-in-normal-mode-and-contraceptive-popup";
    private static String pillModePopupTag = "calendar-screen-in-pill-mode-popup";

    /**
     * Injected by inject() through CalendarComponentImpl; they stay null if the app component was
     * not available at that time.
     */
    @Inject DayRecordDao cycleRepository;
    @Inject CycleDao cycleDatabase;
    @Inject PregnancyInfoRepository pregnancyRepository;
    @Inject CycleUpdater cycleStore;
    @Inject UserSessionPreferences userRepository;
    @Inject EventBus eventBus;
    @Inject MenstrualCyclePreferences preferences;

    private CalendarFragmentBinding binding;
    private Context context;
    /**
     * All of these day lists hold start-of-day millis built like the cell millis in decorateDay,
     * so contains() can match them exactly. Loaders write them on an io thread, and decorateDay
     * reads them on the main thread.
     */
    private List<Long> periodDays = new ArrayList<>();
    private List<Long> fertileDays = new ArrayList<>();
    private List<Long> ovulationDays = new ArrayList<>();
    private List<Long> signalDays = new ArrayList<>();
    /**
     * Keyed by pregnancy start day; loadPregnancyRanges shortens the end of active pregnancies by
     * one day.
     */
    private HashMap<Long, Long> pregnancyRanges =
            new HashMap<>(); // <startDayInMillis, endDayInMillis>
    private List<Long> activePregnancyEndDays = new ArrayList<>(); // <dayInMillis>
    private List<Long> endedPregnancyEndDays = new ArrayList<>(); // <dayInMillis>
    /**
     * Keyed by cycle start day, with values from CycleHelper.getCycleEndMillis; a second cycle
     * with the same start day replaces the earlier end.
     */
    private HashMap<Long, Long> mode3Ranges = new HashMap<>();
    private HashMap<Long, Long> mode1Ranges = new HashMap<>();
    private Calendar today = DateFormats.newCalendar();
    /**
     * Starts false, so refreshPregnancyMode calls updateViewState at creation only if an active
     * pregnancy already exists.
     */
    private boolean pregnancyMode = false;
    private boolean yearViewShown = false;
    private boolean loadingSignals = false;
    private Calendar minMonthCalendar;
    private Calendar maxMonthCalendar;
    /**
     * Zero means no day is selected; decorateDay draws the selection marker on the cell whose
     * millis equal this value.
     */
    private long selectedDayMillis;
    private List<Cycle> cycles;
    private Animation fadeInAnimation;
    /**
     * Set while refreshCalendar has a refresh in flight, so repeated calls are dropped until
     * clearRefreshPending runs in doFinally or the early branch resets it.
     */
    boolean refreshPending = false;

    /**
     * Registered in a field initializer because registerForActivityResult must be called before
     * the fragment is created; results go to onActivityResultReceived.
     */
    private final ActivityResultLauncher<Intent> activityLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    this::onActivityResultReceived);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Sets up the view before the listeners below, which all reference binding.
        binding = CalendarFragmentBinding.inflate(inflater, container, false);
        context = getContext();
        // Normalizes today to its start-of-day millis, so the comparisons with cell millis below
        // split past days from future ones.
        today.setTimeInMillis(DateFormats.getTodayStartMillis());
        fadeInAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.fade_in_calendar);
        fadeInAnimation.setStartOffset(200);
        startFadeInAnimation();

        // The back button is wired only inside MainActivity, because onBackClicked casts the host
        // to that class.
        if (getActivity() instanceof MainActivity) {
            binding.btnBack.setOnClickListener(this::onBackClicked);
        }

        binding.btnInfo.setOnClickListener(this::onInfoButtonClicked);
        binding.tvMonth.setSelected(true);
        binding.tvMonth.setOnClickListener(this::onMonthViewClicked);
        binding.tvYear.setOnClickListener(this::onYearViewClicked);
        // Runs before setupCalendarView so the month and year colours and button visibility
        // already reflect pregnancy mode when the calendar is configured.
        refreshPregnancyMode();
        setupCalendarView();
        binding.btnLogPeriod.setHorizontalPadding(12);
        binding.btnLogPeriod.setOnClickListener(this::onLogPeriodClicked);
        binding.addedDayBodySignalsView.setListeners(this, this);

        // Any exception from registration is swallowed. For example, EventBus throws when the same
        // subscriber registers twice, which can happen if the view is recreated before onDestroy
        // has unregistered it.
        try {
            eventBus.register(this);
        } catch (Exception ignored) {
        }

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        eventBus.unregister(this);
        super.onDestroy();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Refreshes the calendar and pregnancy mode each time the fragment becomes visible, so
        // data changed on other screens appears. The binding check guards calls that arrive before
        // onCreateView.
        if (isVisibleToUser) {
            refreshIfBound();
            if (binding != null) {
                refreshPregnancyMode();
            }
            trackScreen();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the day popup and back button so they are not still showing when the user returns.
        binding.addedDayBodySignalsView.setVisibility(View.GONE);
        binding.btnBack.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void inject() {
        // If the app component is not available yet, injection is skipped, and the injected fields
        // remain null until a later inject call.
        if (Injector.INSTANCE.appComponent() != null) {
            CalendarComponentImpl.builder()
                    .appComponent(Injector.INSTANCE.appComponent())
                    .build()
                    .inject(this);
        }
    }

    @Override
    protected boolean shouldTrackScreen() {
        // Returns false so the base class does not track this screen itself; setUserVisibleHint
        // calls trackScreen only when the fragment becomes visible.
        return false;
    }

    @Override
    protected String getScreenName() {
        return "Calendar";
    }

    @Override
    public void openJaltaRel(long dayInMillis) {
        Intent intent = AddJaltaRelActivity.createIntent(getContext(), dayInMillis);
        activityLauncher.launch(intent);
        // Stores the day so onActivityResultReceived can ask MainActivity to refresh that day's
        // details once the child screen returns.
        selectedDayMillis = dayInMillis;
    }

    @Override
    public void onHidden() {
        // Clearing the selection before refreshEvents removes the selection marker from the
        // previously highlighted cell.
        selectedDayMillis = 0;
        binding.calendarView.refreshEvents();
    }

    @Override
    public void onMonthClick(int year, int month) {
        // Switches back to month layout first, because scrollToMonth is meant to land on a month
        // in the month list.
        showMonthView();
        binding.calendarView.scrollToMonth(year, month);
    }

    @Override
    public void openJaltaRelForType(int category, long dayInMillis) {
        Intent intent =
                AddJaltaRelActivity.createIntentWithSymptom(getContext(), dayInMillis, category);
        activityLauncher.launch(intent);
        selectedDayMillis = dayInMillis;
    }

    /**
     * Returns true when it consumed the back action by animating the day popup out, so callers
     * know not to navigate back.
     */
    public boolean dismissInfoIfShown() {
        if (binding.addedDayBodySignalsView.getVisibility() == View.VISIBLE) {
            binding.addedDayBodySignalsView.animateOut();
            return true;
        }

        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCycleUpdatedEvent(CycleUpdatedEvent event) {
        // Reloads all marker data, then re-checks whether an active pregnancy exists, since a
        // cycle update can change both.
        reloadCalendarData();
        refreshPregnancyMode();
    }

    public void refreshCalendar() {
        if (binding == null || refreshPending) {
            return;
        }

        refreshPending = true;
        // All six event objects are created once per refresh and shared by every cell the provider
        // returns them for; they differ only in colour and icon.
        CycleInfoCalendarEvent bodySignalEvent =
                new CycleInfoCalendarEvent(R.color.cal_event_body_signal);
        CycleInfoCalendarEvent pillTakenEvent =
                new CycleInfoCalendarEvent(R.color.cal_pill_taken);
        CycleInfoCalendarEvent pillLateEvent =
                new CycleInfoCalendarEvent(R.color.cal_pill_late);
        CycleInfoCalendarEvent pillMissedEvent =
                new CycleInfoCalendarEvent(R.color.cal_pill_missed);
        CycleInfoCalendarEvent pillDoubleEvent =
                new CycleInfoCalendarEvent(R.color.cal_pill_taken, R.drawable.icon_cal_double_pill);
        CycleInfoCalendarEvent pillOffEvent =
                new CycleInfoCalendarEvent(
                        R.color.calendar_oc_off_dot, R.drawable.icon_cal_pill_off);

        // Before the month range is known, a provider is installed that builds events for every
        // day straight from the day records, with no prefetched signal list.
        if (minMonthCalendar == null) {
            Calendar calendar = DateFormats.newCalendar();
            // The calendar is shared by every call of the provider. Each set(year, month, day)
            // keeps the time-of-day fields from epoch 0. Every day therefore maps to the same time
            // of day that onDateClick and the cell factory produce.
            calendar.setTimeInMillis(0);
            binding.calendarView.setEventDataProvider(
                    (year, month, dayOfMonth) ->
                            getEventsForDate(
                                    calendar,
                                    bodySignalEvent,
                                    pillTakenEvent,
                                    pillDoubleEvent,
                                    pillLateEvent,
                                    pillMissedEvent,
                                    pillOffEvent,
                                    year,
                                    month,
                                    dayOfMonth));
            binding.calendarView.refreshEvents();
            refreshPending = false;
            return;
        }

        // Once the month range exists, only the day records from the first shown month up to today
        // are observed. They go into signalDays, and the provider installed by setEventProvider
        // looks up only those days.
        Observable<List<DayRecord>> signalDaysObservable =
                cycleRepository.observeDayRecordsInRange(
                        minMonthCalendar.getTimeInMillis(), today.getTimeInMillis());

        // Signal days load on an io thread, while the provider is set and events refreshed on the
        // main thread; errors are only logged.
        disposables.add(
                signalDaysObservable
                        .flatMap(this::createSignalObservable)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(this::clearRefreshPending)
                        .subscribe(
                                aBoolean ->
                                        setEventProvider(
                                                bodySignalEvent,
                                                pillTakenEvent,
                                                pillDoubleEvent,
                                                pillLateEvent,
                                                pillMissedEvent,
                                                pillOffEvent,
                                                aBoolean),
                                Logger::logError));
    }

    @Override
    public void onDateClick(int year, int month, int day) {
        // Remove hours for comparison with today and cycle dates
        Calendar dayInfoCalendar = DateFormats.newCalendar();
        // Starting from epoch 0 and setting only the date gives the same millis the cell factory
        // computes, so selectedDayMillis matches the clicked cell in decorateDay.
        dayInfoCalendar.setTimeInMillis(0);
        dayInfoCalendar.set(year, month, day);
        long clickedDate = dayInfoCalendar.getTimeInMillis();
        int cycleDay = 0;

        // Days after today are looked up first in the predicted cycles from loadCycles, since
        // those future cycles may not exist in the database.
        if (clickedDate > today.getTimeInMillis() && cycles != null) {
            for (Cycle cycle : cycles) {
                if (cycle.getStartDayMillis() <= clickedDate
                        && clickedDate <= cycle.getEndDayMillis()) {
                    cycleDay = CycleHelper.daysBetween(cycle.getStartDayMillis(), clickedDate);
                    break;
                }
            }
        }

        // A zero result, whether the date is today or earlier, no predicted cycle contains it, or
        // daysBetween returned 0, falls back to the stored cycle that contains the date.
        if (cycleDay == 0) {
            Cycle cycle = cycleDatabase.getCycleContaining(clickedDate);

            if (cycle != null) {
                cycleDay = CycleHelper.daysBetween(cycle.getStartDayMillis(), clickedDate);
            }
        }

        selectedDayMillis = clickedDate;
        binding.calendarView.refreshEvents();
        // The popup receives the day and its cycle day; if no cycle contains the date, the cycle
        // day stays 0.
        binding.addedDayBodySignalsView.showDay(clickedDate, cycleDay);
    }

    /**
     * Adds to the shared lists without clearing them; loadFertileDays clears them first, while
     * loadCycles adds predicted cycles on top of stored ones.
     */
    private void collectCycleDays(List<Cycle> cycleList) {
        for (Cycle cycle : cycleList) {
            // Cycles with a zero or negative fertile window bound get no fertile days, but they
            // still go through the ovulation and mode checks below.
            if (cycle.getFertileWindowStartDayMillis() > 0
                    && cycle.getFertileWindowEndDayMillis() > 0) {
                long fertileDay = cycle.getFertileWindowStartDayMillis();

                // Steps one 24-hour day at a time, both ends included. For example, a window from
                // day S to S plus four days adds five entries: S, S+1, S+2, S+3 and S+4.
                while (fertileDay <= cycle.getFertileWindowEndDayMillis()) {
                    fertileDays.add(fertileDay);
                    fertileDay += 86400000L;
                }
            }

            long ovulationDay = CycleHelper.estimateOvulationMillis(cycle);

            // A non-positive estimate means no ovulation day is marked for this cycle.
            if (ovulationDay > 0) {
                ovulationDays.add(ovulationDay);
            }

            // Only modes 3 and 1 get a range; decorateDay draws a separate marker across each of
            // these ranges.
            if (cycle.getMode() == 3) {
                mode3Ranges.put(
                        cycle.getStartDayMillis(),
                        CycleHelper.getCycleEndMillis(cycle, userRepository.getCycleBasicInfo()));
            } else if (cycle.getMode() == 1) {
                mode1Ranges.put(
                        cycle.getStartDayMillis(),
                        CycleHelper.getCycleEndMillis(cycle, userRepository.getCycleBasicInfo()));
            }
        }
    }

    private void startFadeInAnimation() {
        binding.calendarView.startAnimation(fadeInAnimation);
    }

    private void reloadCalendarData() {
        // Each source clears and refills its own shared list, so a new emission from any table
        // replaces that list's earlier contents.
        Observable<Boolean> periodDaysObservable =
                cycleRepository.observeActivePeriodRecords().flatMap(this::createPeriodObservable);
        Observable<Boolean> cycleObservable =
                cycleDatabase.observeAllCycles().flatMap(this::createFertileObservable);
        Observable<Boolean> pregnancyObservable =
                pregnancyRepository.observeAll().flatMap(this::createPregnancyObservable);
        // The merge emits once each time any of the three sources finishes a load, so every
        // database change triggers its own loadCycles and refreshCalendar pass.
        Observable<Boolean> calendarReady =
                Observable.merge(periodDaysObservable, cycleObservable, pregnancyObservable);

        // Loaders and loadCycles run on an io thread, and onCalendarDataLoaded runs on the main
        // thread; errors are logged and end the subscription.
        disposables.add(
                calendarReady
                        .flatMap(this::createCycleObservable)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::onCalendarDataLoaded, Logger::logError));
    }

    /**
     * Returns null when the day has no record, so the calendar draws no dots for it; otherwise the
     * body-signal dot comes first, followed by at most one pill dot.
     */
    private List<CycleInfoCalendarEvent> buildEventsForDay(
            long dayMillis,
            CycleInfoCalendarEvent bodySignalEvent,
            CycleInfoCalendarEvent pillTakenEvent,
            CycleInfoCalendarEvent pillDoubleEvent,
            CycleInfoCalendarEvent pillLateEvent,
            CycleInfoCalendarEvent pillMissedEvent,
            CycleInfoCalendarEvent pillOffEvent) {
        DayRecord dayRecord = cycleRepository.getDayRecord(dayMillis);

        if (dayRecord == null) {
            return null;
        }

        List<CycleInfoCalendarEvent> events = new ArrayList<>();
        boolean pillEventAdded = false;

        if (dayRecord.hasAnyBodySignal()) {
            events.add(bodySignalEvent);

            // If body signal exists on day, draw pill icon (if any)
            OralContraceptives oralContraceptives = dayRecord.getOralContraceptives();
            if (oralContraceptives != null
                    && oralContraceptives.getTypes() != null
                    && !oralContraceptives.getTypes().isEmpty()) {
                // Pill type priority is 4, then 1, then 2, then 3. A day with types 1 and 3 shows
                // only the taken dot, and types 1 and 4 show the double pill icon.
                if (oralContraceptives.getTypes().contains(4)) {
                    events.add(pillDoubleEvent);
                } else if (oralContraceptives.getTypes().contains(1)) {
                    events.add(pillTakenEvent);
                } else if (oralContraceptives.getTypes().contains(2)) {
                    events.add(pillLateEvent);
                } else if (oralContraceptives.getTypes().contains(3)) {
                    events.add(pillMissedEvent);
                }

                // Set even when the types contain none of 1 to 4, in which case no pill dot is
                // drawn and the pill-off check below is skipped as well.
                pillEventAdded = true;
            }
        }

        // If no pill event has been added, draw icon for pill off (if any)
        if (!pillEventAdded && dayRecord.isOCOff()) {
            events.add(pillOffEvent);
        }

        return events;
    }

    private ObservableSource<Boolean> createCycleObservable(Object o) {
        // Runs loadCycles synchronously on the subscribing thread; the incoming value only acts as
        // a trigger.
        return observer -> loadCycles(observer);
    }

    private ObservableSource<Boolean> createPregnancyObservable(List<PregnancyInfo> pregnancies) {
        return Observable.create(e -> loadPregnancyRanges(pregnancies, e));
    }

    private void loadCycles(Observer<? super Boolean> observer) {
        // Predicted cycles extend up to the last shown month, and the list is kept for onDateClick
        // to use when future days are clicked.
        cycles = cycleStore.listPredictedCycles(maxMonthCalendar.getTimeInMillis());
        int periodLength = userRepository.getCycleBasicInfo().getAvgPeriodLength();

        for (Cycle c : cycles) {
            // Marks the days from one to periodLength after each predicted start. For example, a
            // start S with an average length of 5 adds S+1 through S+5, skipping any day already
            // in the list.
            for (int i = 1; i <= periodLength; i++) {
                long day = CycleHelper.addDays(c.getStartDayMillis(), i);
                if (!periodDays.contains(day)) {
                    periodDays.add(day);
                }
            }
        }

        // Appends fertile, ovulation and mode data for the predicted cycles to what
        // loadFertileDays already collected from stored cycles.
        collectCycleDays(cycles);
        observer.onNext(Boolean.TRUE);
        observer.onComplete();
    }

    private void onCalendarDataLoaded(Object ignore) {
        refreshCalendar();
    }

    private ObservableSource<Boolean> createPeriodObservable(List<DayRecord> dayRecords) {
        return Observable.create(e -> loadPeriodDays(dayRecords, e));
    }

    /**
     * Rebuilds periodDays from active period records only; null entries are skipped.
     */
    private void loadPeriodDays(List<DayRecord> dayRecords, ObservableEmitter<Boolean> e) {
        periodDays.clear();

        for (DayRecord dayRecord : dayRecords) {
            if (dayRecord != null && dayRecord.isPeriodStatusActive()) {
                periodDays.add(dayRecord.getDayInMillis());
            }
        }

        e.onNext(true);
        e.onComplete();
    }

    private ObservableSource<Boolean> createFertileObservable(List<Cycle> cycles) {
        return Observable.create(e -> loadFertileDays(cycles, e));
    }

    private void loadFertileDays(List<Cycle> cycles, ObservableEmitter<Boolean> e) {
        fertileDays.clear();
        ovulationDays.clear();
        mode3Ranges.clear();
        mode1Ranges.clear();
        collectCycleDays(cycles);
        e.onNext(true);
        e.onComplete();
    }

    /**
     * Rebuilds the pregnancy ranges and both end-day lists from scratch on each emission of all
     * pregnancies.
     */
    private void loadPregnancyRanges(List<PregnancyInfo> pregnancies, ObservableEmitter<Boolean> e) {
        pregnancyRanges.clear();
        activePregnancyEndDays.clear();
        endedPregnancyEndDays.clear();

        for (PregnancyInfo pregnancy : pregnancies) {
            if (pregnancy == null) {
                continue;
            }

            // Examples for end day E. Deactivated with reason 1: the range runs to E and the end
            // marker goes on E plus one day. Active: the range runs to E minus one day and the end
            // marker goes on E. Deactivated for another reason: the range runs to E with no end
            // marker.
            long endDayMillis = pregnancy.getEndDayMillis();

            if (pregnancy.isDeactivated()
                    && pregnancy.getDeactivationReason() != null
                    && pregnancy.getDeactivationReason().getReason() == 1) {
                // Deactivated with reason 1: mark the day after the end day
                endedPregnancyEndDays.add(pregnancy.getEndDayMillis() + 86400000L);
            } else if (!pregnancy.isDeactivated()) {
                // Add active pregnancy end day for end of pregnancy icon
                activePregnancyEndDays.add(pregnancy.getEndDayMillis());

                // Show pregnancy on end day only if it has been deactivated
                endDayMillis -= 86400000L;
            }

            // Pregnancies sharing a start day overwrite each other, so only the last one read
            // keeps its range.
            pregnancyRanges.put(pregnancy.getStartDayMillis(), endDayMillis);
        }

        e.onNext(true);
        e.onComplete();
    }

    private void onActivityResultReceived(ActivityResult result) {
        // Redraws the calendar after any return from a child screen, whatever its result code,
        // because the child may have changed that day's records.
        refreshCalendar();

        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).refreshDayDetails(selectedDayMillis);
        }
    }

    private void onBackClicked(View v) {
        // Delegates to the activity only when no day popup was open to dismiss.
        if (!dismissInfoIfShown()) {
            ((MainActivity) getActivity()).onBackPressed();
        }
    }

    private void onInfoButtonClicked(View v) {
        binding.addedDayBodySignalsView.setVisibility(View.GONE);
        showInfoDialog();
    }

    private void onMonthViewClicked(View v) {
        binding.addedDayBodySignalsView.setVisibility(View.GONE);
        showMonthView();
    }

    private void onYearViewClicked(View v) {
        binding.addedDayBodySignalsView.setVisibility(View.GONE);
        showYearView();
    }

    private void onLogPeriodClicked(View v) {
        openLogPeriodScreen();
    }

    /**
     * Used only by the provider installed before minMonthCalendar is set; it queries the day
     * record store for every cell it is asked about.
     */
    private List getEventsForDate(
            Calendar calendar,
            CycleInfoCalendarEvent bodySignalEvent,
            CycleInfoCalendarEvent pillTakenEvent,
            CycleInfoCalendarEvent pillDoubleEvent,
            CycleInfoCalendarEvent pillLateEvent,
            CycleInfoCalendarEvent pillMissedEvent,
            CycleInfoCalendarEvent pillOffEvent,
            int year,
            int month,
            int dayOfMonth) {
        // Reuses the shared calendar, so only the date fields change between calls and the time of
        // day stays at its epoch-0 value.
        calendar.set(year, month, dayOfMonth);

        return buildEventsForDay(
                calendar.getTimeInMillis(),
                bodySignalEvent,
                pillTakenEvent,
                pillDoubleEvent,
                pillLateEvent,
                pillMissedEvent,
                pillOffEvent);
    }

    private ObservableSource<Boolean> createSignalObservable(List<DayRecord> dayRecords) {
        return Observable.create(e -> loadSignalDays(dayRecords, e));
    }

    /**
     * loadingSignals is raised while signalDays is rebuilt, so getSignalEventsForDate returns no
     * events instead of reading a partly filled list.
     */
    private void loadSignalDays(List<DayRecord> dayRecords, ObservableEmitter<Boolean> e) {
        loadingSignals = true;
        signalDays.clear();

        if (dayRecords != null) {
            for (DayRecord dayRecord : dayRecords) {
                // Keeps days with any body signal or pill-off status, the same conditions under
                // which buildEventsForDay can return a non-empty list.
                if (dayRecord.hasAnyBodySignal() || dayRecord.isOCOff()) {
                    signalDays.add(dayRecord.getDayInMillis());
                }
            }
        }

        loadingSignals = false;
        e.onNext(true);
        e.onComplete();
    }

    private void clearRefreshPending() {
        refreshPending = false;
    }

    private List getSignalEventsForDate(
            Calendar calendar,
            CycleInfoCalendarEvent bodySignalEvent,
            CycleInfoCalendarEvent pillTakenEvent,
            CycleInfoCalendarEvent pillDoubleEvent,
            CycleInfoCalendarEvent pillLateEvent,
            CycleInfoCalendarEvent pillMissedEvent,
            CycleInfoCalendarEvent pillOffEvent,
            int year,
            int month,
            int dayOfMonth) {
        calendar.set(year, month, dayOfMonth);

        try {
            // The database is queried only for days known to have signals, so most cells get null
            // and no query.
            if (!loadingSignals
                    && !signalDays.isEmpty()
                    && signalDays.contains(calendar.getTimeInMillis())) {
                return buildEventsForDay(
                        calendar.getTimeInMillis(),
                        bodySignalEvent,
                        pillTakenEvent,
                        pillDoubleEvent,
                        pillLateEvent,
                        pillMissedEvent,
                        pillOffEvent);
            }
        } catch (ArrayIndexOutOfBoundsException ignore) {
        }

        return null;
    }

    private void setEventProvider(
            CycleInfoCalendarEvent bodySignalEvent,
            CycleInfoCalendarEvent pillTakenEvent,
            CycleInfoCalendarEvent pillDoubleEvent,
            CycleInfoCalendarEvent pillLateEvent,
            CycleInfoCalendarEvent pillMissedEvent,
            CycleInfoCalendarEvent pillOffEvent,
            Object ignore) {
        // A new calendar starting at epoch 0 is shared by every call of this provider, the same
        // way as in refreshCalendar's early branch.
        Calendar calendar = DateFormats.newCalendar();
        calendar.setTimeInMillis(0);
        binding.calendarView.setEventDataProvider(
                (year, month, dayOfMonth) ->
                        getSignalEventsForDate(
                                calendar,
                                bodySignalEvent,
                                pillTakenEvent,
                                pillDoubleEvent,
                                pillLateEvent,
                                pillMissedEvent,
                                pillOffEvent,
                                year,
                                month,
                                dayOfMonth));
        binding.calendarView.refreshEvents();
    }

    private void openLogPeriodScreen() {
        startActivity(
                LogPeriodCalendarActivity.createIntent(
                        getContext()));
    }

    private void showInfoDialog() {
        // Show pop-up info according to user information

        User user = userRepository.getUser();
        // The pill flag requires hormonal contraception value 1; the normal-with-contraceptive
        // flag also requires contraception type 0. InfoTextBuilder maps these flags and the
        // purpose to one of the five tags.
        String popupTag =
                InfoTextBuilder.selectPopupTag(
                        user.getPurpose(),
                        user.getHormonalContraception() == 1,
                        user.getHormonalContraception() == 1
                                && user.getHormonalContraceptionType() == 0,
                        normalModePopupTag,
                        pillModePopupTag,
                        normalModeContraceptivePopupTag,
                        getPregnantModePopupTag,
                        pregnancyModePopupTag);
        startActivity(
                InfoDialogActivity.createIntent(
                        getContext(),
                        InfoTextBuilder.buildText(popupTag, preferences.getLanguage())));
        EventTrackerUtils.trackScreen("Calendar info dialog");
    }

    private void updateViewState() {
        // The log period button shows only in month view outside pregnancy mode; the signals
        // binding variable follows pregnancy mode directly.
        binding.btnLogPeriod.setVisibility(pregnancyMode || yearViewShown ? View.GONE : View.VISIBLE);
        binding.setSignalsVisible(pregnancyMode);
        // Applies the binding change now instead of on the next frame, so the colour update below
        // sees a consistent layout.
        binding.executePendingBindings();
        updateMonthYearColors();
    }

    private void setupCalendarView() {
        updateMonthYearColors();
        binding.calendarView.setShowMonthTopSeparator(false);
        binding.calendarView.setShowMonthTitleSpace(true);
        binding.calendarView.setMonthTitleTypeface(
                TypefaceCache.getTypeface(
                        getContext(), getString(R.string.app_font_medium)));
        binding.calendarView.setOutsideMaxMonthTitleTypeface(
                TypefaceCache.getTypeface(getContext(), getString(R.string.app_font)));
        binding.calendarView.setYearLayoutMonthTitleTypeface(
                TypefaceCache.getTypeface(
                        getContext(), getString(R.string.app_font_medium)));
        binding.calendarView.setYearLayoutOutsideMaxMonthTitleTypeface(
                TypefaceCache.getTypeface(getContext(), getString(R.string.app_font)));
        binding.calendarView.setOnDateClickListener(this);
        binding.calendarView.setOnMonthClickListener(this);
        binding.calendarView.setStartDayOfTheWeek(Calendar.MONDAY);
        // Days after today are the calendar's maximum date, while maxMonthCalendar further down
        // lets future months be shown.
        binding.calendarView.setMaxDateCalendar(today);

        // Start 60 months before January of the current year

        minMonthCalendar = DateFormats.newCalendar();
        minMonthCalendar.set(Calendar.DAY_OF_MONTH, 1);
        // Subtracting the month index moves to January of the current year. For example, in month
        // index 7 (August), subtracting 7 gives January, and subtracting 60 more gives January
        // five years earlier.
        minMonthCalendar.add(Calendar.MONTH, -minMonthCalendar.get(Calendar.MONTH));
        minMonthCalendar.add(Calendar.MONTH, -60);
        binding.calendarView.setMinMonthCalendar(minMonthCalendar);

        // End one day before 24 months after January of the current year

        maxMonthCalendar = DateFormats.newCalendar();
        maxMonthCalendar.set(Calendar.DAY_OF_MONTH, 1);
        // As with the minimum, this goes to January of the current year; adding 24 months gives
        // January two years later, and subtracting one day lands on 31 December of the following
        // year.
        maxMonthCalendar.add(Calendar.MONTH, -maxMonthCalendar.get(Calendar.MONTH));
        maxMonthCalendar.add(Calendar.MONTH, 24);
        maxMonthCalendar.add(Calendar.DAY_OF_MONTH, -1);
        binding.calendarView.setMaxMonthCalendar(maxMonthCalendar);

        Calendar calendar = DateFormats.newCalendar();
        // Shared by all cells; decorateDay only resets its date fields, so cell millis keep the
        // epoch-0 time of day, as the dates built in onDateClick do.
        calendar.setTimeInMillis(0);
        binding.calendarView.setCalendarView(
                new CalendarView.CellFactory() {
                    @Override
                    public CalendarCell createCell(
                            int cellIndex,
                            View convertView,
                            ViewGroup parent,
                            int dayType,
                            int dayOfMonth,
                            int month,
                            int year) {
                        // Recycled views are reused; in year view their old markers are cleared
                        // first, while in month view markers are added on top of those already on
                        // the view.
                        CalendarDayView dayView = (CalendarDayView) convertView;

                        if (dayView == null) {
                            dayView = new CalendarDayView(context);
                        }

                        if (binding.tvYear.isSelected()) {
                            dayView.clearMarkers();
                        }

                        decorateDay(dayView, dayType, dayOfMonth, month, year);
                        return dayView;
                    }

                    private void decorateDay(
                            CalendarDayView dayView,
                            int dayType,
                            int cellDayOfMonth,
                            int cellMonth,
                            int cellYear) {
                        try {
                            // Each cell is turned into start-of-day millis so it can be compared
                            // with selectedDayMillis, today and the shared day lists by exact
                            // equality.
                            calendar.set(cellYear, cellMonth, cellDayOfMonth);
                            long cellDayInMillis = calendar.getTimeInMillis();

                            // Selected day
                            if (cellDayInMillis == selectedDayMillis) {
                                dayView.addMarker(20);
                            }

                            // Today
                            if (cellDayInMillis == today.getTimeInMillis()) {
                                dayView.addTodayMarker(12);
                            }

                            // Cells with dayType 2 skip pregnancy, fertile, ovulation and period
                            // markers, but can still get selection, today, pregnancy-end and mode
                            // markers.
                            if (dayType != 2) {
                                boolean markerForPregnancyAdded = false;

                                // Mark pregnancy days

                                for (Map.Entry<Long, Long> range : pregnancyRanges.entrySet()) {
                                    if (range.getKey() <= cellDayInMillis
                                            && cellDayInMillis <= range.getValue()) {
                                        // Each marker group uses one number for days on or before
                                        // today and another for later days, so past and predicted
                                        // days are drawn differently.
                                        if (cellDayInMillis
                                                <= today.getTimeInMillis()) {
                                            dayView.addMarker(27);
                                        } else {
                                            dayView.addMarker(28);
                                        }

                                        // Mark weeks and last day of pregnancy in the range

                                        int dayOfWeek =
                                                PregnancyDateUtils.dayOfWeekBetween(
                                                        range.getKey(), cellDayInMillis);

                                        if (dayOfWeek == 1) {
                                            dayView.addMarker(35);
                                        }

                                        if (dayOfWeek == 7
                                                || cellDayInMillis == range.getValue()) {
                                            dayView.addMarker(36);
                                        }

                                        markerForPregnancyAdded = true;

                                        // Stops at the first matching range, so overlapping
                                        // pregnancies give a day only one set of markers.
                                        break;
                                    }
                                }

                                // Pregnancy days take precedence, so fertile, ovulation and period
                                // markers are drawn only outside every pregnancy range.
                                if (!markerForPregnancyAdded) {
                                    // Mark ovulation and fertility days

                                    if (ovulationDays.contains(cellDayInMillis)) {
                                        if (cellDayInMillis <= today.getTimeInMillis()) {
                                            dayView.addMarker(25);
                                        } else {
                                            dayView.addMarker(26);
                                        }
                                    } else if (fertileDays.contains(cellDayInMillis)) {
                                        if (cellDayInMillis <= today.getTimeInMillis()) {
                                            dayView.addMarker(23);
                                        } else {
                                            dayView.addMarker(24);
                                        }

                                        // If not preceded by marked fertility day, mark start of
                                        // fertility range

                                        if (!fertileDays.contains(
                                                cellDayInMillis - 86400000L)) {
                                            dayView.addMarker(33);
                                        }

                                        // If not followed by marked fertility day, mark end of
                                        // fertility range

                                        if (!fertileDays.contains(
                                                cellDayInMillis + 86400000L)) {
                                            dayView.addMarker(34);
                                        }
                                    }

                                    // Mark period and bleeding days

                                    if (periodDays.contains(cellDayInMillis)) {
                                        if (cellDayInMillis <= today.getTimeInMillis()) {
                                            dayView.addMarker(21);
                                        } else {
                                            dayView.addMarker(22);
                                        }

                                        // If not preceded by marked period day, mark start of
                                        // bleeding range

                                        if (!periodDays.contains(
                                                cellDayInMillis - 86400000L)) {
                                            dayView.addMarker(31);
                                        }

                                        // If not followed by marked period day, mark end of
                                        // bleeding range

                                        if (!periodDays.contains(
                                                cellDayInMillis + 86400000L)) {
                                            dayView.addMarker(32);
                                        }
                                    }
                                }
                            }

                            // Mark end of pregnancies

                            if (endedPregnancyEndDays.contains(cellDayInMillis)
                                    || activePregnancyEndDays.contains(cellDayInMillis)) {
                                dayView.addMarker(30);
                            }

                            // Mark days inside the ranges of mode 3 cycles

                            for (Map.Entry<Long, Long> range : mode3Ranges.entrySet()) {
                                if (range.getKey() <= cellDayInMillis
                                        && cellDayInMillis <= range.getValue()) {
                                    dayView.addMarker(41);
                                    break;
                                }
                            }

                            // Mark days inside the ranges of mode 1 cycles

                            for (Map.Entry<Long, Long> range : mode1Ranges.entrySet()) {
                                if (range.getKey() <= cellDayInMillis
                                        && cellDayInMillis <= range.getValue()) {
                                    dayView.addMarker(42);
                                    break;
                                }
                            }

                        } catch (Exception e) {
                            DisplayUtils.logException(e);
                        }
                    }
                });
        // Data loading starts only after the month range is set, because loadCycles reads
        // maxMonthCalendar.
        reloadCalendarData();
    }

    private void showMonthView() {
        // Does nothing if month view is already showing, so a repeated tap does not restart the
        // animation.
        if (!yearViewShown) {
            return;
        }

        binding.tvMonth.setSelected(true);
        binding.tvYear.setSelected(false);
        binding.monthHeader.setVisibility(View.VISIBLE);
        binding.calendarView.showMonthLayout();
        binding.calendarView.setShowMonthTitleSpace(true);
        // Unlike updateViewState, only pregnancy mode decides here, because yearViewShown is still
        // true until it is cleared below.
        binding.btnLogPeriod.setVisibility(pregnancyMode ? View.GONE : View.VISIBLE);

        if (getContext() != null) {
            FrameLayout.LayoutParams params =
                    (FrameLayout.LayoutParams) binding.calendarView.getLayoutParams();
            // Month view has 16dp side margins, while year view removes them; the context check
            // keeps dpToPx from running on a detached fragment.
            params.leftMargin = DisplayUtils.dpToPx(getContext(), 16f);
            params.rightMargin = DisplayUtils.dpToPx(getContext(), 16f);
            binding.calendarView.setLayoutParams(params);
        }

        updateMonthYearColors();
        yearViewShown = false;
        // Month view fades in after 200 ms, while year view uses 500 ms.
        fadeInAnimation.setStartOffset(200);
        startFadeInAnimation();
    }

    private void showYearView() {
        if (yearViewShown) {
            return;
        }

        binding.tvMonth.setSelected(false);
        binding.tvYear.setSelected(true);
        binding.monthHeader.setVisibility(View.GONE);
        binding.calendarView.showYearLayout();
        binding.calendarView.setShowMonthTitleSpace(false);
        binding.btnLogPeriod.setVisibility(View.GONE);

        if (getContext() != null) {
            FrameLayout.LayoutParams params =
                    (FrameLayout.LayoutParams) binding.calendarView.getLayoutParams();
            params.leftMargin = 0;
            params.rightMargin = 0;
            binding.calendarView.setLayoutParams(params);
        }

        updateMonthYearColors();
        yearViewShown = true;
        fadeInAnimation.setStartOffset(500);
        startFadeInAnimation();
    }

    /**
     * Each label's colour depends on its selection state, with a separate colour pair in pregnancy
     * mode; nothing changes while the fragment has no context.
     */
    private void updateMonthYearColors() {
        if (getContext() != null) {
            if (pregnancyMode) {
                binding.tvMonth.setTextColor(
                        ContextCompat.getColor(getContext(),
                                binding.tvMonth.isSelected()
                                        ? R.color
                                                .bg_month_year_p_calendar_view
                                        : R.color
                                                .bg_month_year_selected_p_calendar_view));
                binding.tvYear.setTextColor(
                        ContextCompat.getColor(getContext(),
                                binding.tvYear.isSelected()
                                        ? R.color
                                                .bg_month_year_p_calendar_view
                                        : R.color
                                                .bg_month_year_selected_p_calendar_view));
            } else {
                binding.tvMonth.setTextColor(
                        ContextCompat.getColor(getContext(),
                                binding.tvMonth.isSelected()
                                        ? R.color.bg_month_year_calendar_view
                                        : R.color
                                                .bg_month_year_selected_calendar_view));
                binding.tvYear.setTextColor(
                        ContextCompat.getColor(getContext(),
                                binding.tvYear.isSelected()
                                        ? R.color.bg_month_year_calendar_view
                                        : R.color
                                                .bg_month_year_selected_calendar_view));
            }
        }
    }

    private void refreshPregnancyMode() {
        boolean oldMode = pregnancyMode;
        // Pregnancy mode means the repository has an active pregnancy. The view is updated only
        // when the mode flips, which avoids redundant rebinding on each call.
        pregnancyMode = pregnancyRepository.getActive() != null;

        if (oldMode != pregnancyMode) {
            updateViewState();
        }
    }

    private void refreshIfBound() {
        if (binding != null) {
            refreshCalendar();
        }
    }

    /**
     * Dagger generates CalendarComponentImpl from this interface. It takes
     * AppComponent as its dependency.
     */
    @Component(dependencies = AppComponent.class)
    interface CalendarComponent extends AppComponent {
        void inject(CalendarFragment fragment);
    }
}
