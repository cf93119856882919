/*
 * Shows a pager of day cells, one page per Monday-to-Sunday week, running from about 24 months
 * before today to about 12 months after. init builds the week list once in setupCalendarRange.
 * After that, refreshCycles and the pregnancy stream start background jobs that fill each
 * DayCell's flags from day records, recorded cycles, predicted cycles and pregnancy ranges. The
 * adapter turns those flags into cell states each time it is told the data changed. Tapping a day,
 * swiping, or a new pregnancy emission all lead back to loadWeekAsync or loadWeekAndSelect, which
 * share the weeks list, cycles and pregnancy fields with the binding code.
 */
package com.tormezo.menstrualcycletfapp.ui.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.databinding.CycleWeekHomeBinding;
import app.formatting.DateFormats;
import app.formatting.DisplayUtils;
import logging.Logger;
import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.database.PregnancyInfoRepository;
import com.tormezo.menstrualcycletfapp.data.database.UserSessionPreferences;
import com.tormezo.menstrualcycletfapp.data.model.CycleBasicInfo;
import com.tormezo.menstrualcycletfapp.data.model.PregnancyInfo;
import com.tormezo.menstrualcycletfapp.stm.database.CycleDao;
import com.tormezo.menstrualcycletfapp.stm.database.DayRecordDao;
import com.tormezo.menstrualcycletfapp.stm.model.Cycle;
import com.tormezo.menstrualcycletfapp.stm.model.DayRecord;

import cycle.logic.CycleHelper;
import cycle.logic.CycleUpdater;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableSource;

public class CycleWeekCalendarView extends ViewPager {
    /**
     * Receives the start-of-day millis of a day the user taps, or of the day picked for them when
     * swiping moves the selection into another week.
     */
    public interface OnDaySelectedListener {
        void onCalendarDaySelected(long dayMillis);
    }

    /**
     * Holds one calendar day and its display flags. updateDayStates computes the flags on an io
     * thread and bindCells reads them on the main thread; dayMillis is set once.
     */
    public class DayCell {
        long dayMillis;
        boolean hasPeriod;
        boolean isFertile;
        boolean isOvulation;
        boolean isInPregnancy; // dentro de um período de gravidez
        boolean isDueDay; // ultimo dia da gravidez ativa
        boolean isDeactivatedEnd; // dia seguinte ao fim de uma gravidez encerrada pelo nascimento
        boolean isModeThree;
        boolean isModeOne;
        boolean isPeriodStart;
        boolean isPeriodEnd;
        boolean isFertileStart;
        boolean isFertileEnd;
        public DayCell(long dayMillis) {
            this.dayMillis = dayMillis;
        }
    }

    /**
     * Shared scratch Calendar: setupCalendarRange leaves it on this week's Monday, and
     * onWeekLoaded later reuses it to find the weekday of the selected day.
     */
    private Calendar calendar = DateFormats.newCalendar();

    private long todayMillis;
    /**
     * Zero until a day is selected; bindCells marks only the cell whose dayMillis equals it
     * exactly.
     */
    private long selectedDayMillis;

    /**
     * One entry per week, each a list of seven DayCells starting on a Monday; the pager page index
     * equals the list index.
     */
    private List<List<DayCell>> weeks = new ArrayList<>();
    private OnDaySelectedListener dayListener;
    private CalendarPagerAdapter adapter;
    /**
     * Last day of the range, also passed as the horizon to listPredictedCycles.
     */
    private Calendar maxCalendar;
    /**
     * Index of the week holding today's Monday, or 0 when no step of the week loop lands on it
     * exactly.
     */
    private int currentWeekIndex;
    private CycleBasicInfo cycleBasicInfo;
    private int avgPeriodLength;
    private UserSessionPreferences settingsRepository;
    private CycleUpdater cycleService;
    private List<Cycle> cycles;
    /**
     * Maps each pregnancy's start day to its end day; two pregnancies with the same start keep
     * only the one read later.
     */
    private HashMap<Long, Long> pregnancyRanges = new HashMap<>();
    /**
     * Days flagged isDeactivatedEnd: the day after the stored end of each pregnancy deactivated
     * with reason code 1.
     */
    private List<Long> deactivatedEndDays = new ArrayList<>();
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Subscription to the pregnancy stream, kept apart from compositeDisposable so that
     * loadPregnancy can replace it without cancelling week loads.
     */
    private Disposable loadDisposable;
    /**
     * Zero means no active pregnancy, so no cell can match it as due day.
     */
    private long pregnancyEndMillis; // fim da gravidez ativa
    private DayRecordDao dayRecordRepository;
    private CycleDao cycleRepository;
    private PregnancyInfoRepository pregnancyRepository;

    // necessário para inflar xml
    public CycleWeekCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Order matters: the adapter must exist before setupCalendarRange calls notifyDataSetChanged,
     * and setupCalendarRange sets the maxCalendar that refreshCycles reads.
     */
    private void init() {
        dayRecordRepository = Injector.INSTANCE.appComponent().getStmCycleDao();
        cycleRepository = Injector.INSTANCE.appComponent().getStmRecordDao();
        pregnancyRepository = Injector.INSTANCE.appComponent().getDayDao();
        cycleService = Injector.INSTANCE.appComponent().getAlarmScheduler();
        settingsRepository = Injector.INSTANCE.appComponent().getSettings();
        cycleBasicInfo = settingsRepository.getCycleBasicInfo();
        // Week cells are built by offsets from this start-of-day value, so equality checks against
        // dayMillis can match it.
        todayMillis = DateFormats.getTodayStartMillis();

        adapter = new CalendarPagerAdapter(getContext());
        setAdapter(adapter);

        addOnPageChangeListener(pageChangeListener);
        loadPregnancy();
        setupCalendarRange();
    }

    /**
     * Reads the active pregnancy's end synchronously, then subscribes to all pregnancies. Each
     * emission rebuilds pregnancyRanges and deactivatedEndDays and then calls refreshCycles on the
     * main thread. Any live previous subscription is disposed first, so only one stream writes
     * these fields.
     */
    public void loadPregnancy() {
        PregnancyInfo pregnancy = pregnancyRepository.getActive();
        // An active record that is deactivated counts as no pregnancy, so no due day is shown.
        if(pregnancy == null || pregnancy.isDeactivated()) {
            pregnancyEndMillis = 0;
        } else {
            pregnancyEndMillis = pregnancy.getEndDayMillis();
        }
        if(loadDisposable != null && !loadDisposable.isDisposed()) {
            loadDisposable.dispose();
        }
        // doFinally marks loadDisposable disposed when the stream ends or fails, which lets
        // onAttachedToWindow start a new one; errors are only logged.
        loadDisposable = pregnancyRepository.observeAll()
                .flatMap(pregnancyInfos -> createPregnancyObservable(pregnancyInfos))
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .doFinally(() -> disposeLoad())
                .subscribe(result -> onPregnancyLoaded(result), error -> Logger.d(error));
    }

    /**
     * Wraps the range rebuild so that it runs inside flatMap for each list the repository emits.
     */
    private ObservableSource<Boolean> createPregnancyObservable(List pregnanciesDb) {
        return Observable.create(emitter -> loadPregnancyRanges(pregnanciesDb, emitter));
    }

    private void disposeLoad() {
        if(!loadDisposable.isDisposed()) loadDisposable.dispose();
    }

    /**
     * The Boolean is ignored; each finished rebuild recomputes cycles and reloads the current
     * week.
     */
    private void onPregnancyLoaded(Object object) {
        refreshCycles();
    }

    /**
     * Clears and refills both pregnancy collections from the given list, skipping null entries,
     * then emits a single true and completes.
     */
    private void loadPregnancyRanges(List pregnanciesDb, ObservableEmitter emitter) {
        pregnancyRanges.clear();
        deactivatedEndDays.clear();
        for (Object regObject : pregnanciesDb) {
            PregnancyInfo reg = (PregnancyInfo) regObject;
            if(reg == null) continue;
            pregnancyRanges.put(reg.getStartDayMillis(), reg.getEndDayMillis());
            if(reg.isDeactivated() && reg.getDeactivationReason() != null && reg.getDeactivationReason().getReason() == 1) {
                // 86400000 ms is one day, so the marked day is the one after the stored end. The
                // due-date dialog's deactivatePregnancy stores the birth day minus one day, so
                // this lands on the birth day itself.
                deactivatedEndDays.add(reg.getEndDayMillis() + 86400000L);
            }
        }
        emitter.onNext(true);
        emitter.onComplete();
    }

    /**
     * Builds the full week list once. It moves calendar to this week's Monday, finds a starting
     * Monday about 24 months back and a limit about 12 months ahead, then adds 7-day blocks from
     * the start until it passes the limit.
     */
    private void setupCalendarRange() {
        calendar.setTimeInMillis(todayMillis);
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        // With Monday as first day of the week, setting DAY_OF_WEEK to MONDAY moves back within
        // the current week; for example, a Thursday goes back three days.
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);

        Calendar minCalendar = DateFormats.newCalendar();
        minCalendar.setTimeInMillis(todayMillis);
        minCalendar.set(Calendar.MONTH, minCalendar.get(Calendar.MONTH) - 24);
        minCalendar.set(Calendar.DAY_OF_MONTH, -1);
        minCalendar.setFirstDayOfWeek(Calendar.MONDAY);
        minCalendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);

        maxCalendar = DateFormats.newCalendar();
        maxCalendar.setTimeInMillis(todayMillis);
        maxCalendar.set(Calendar.MONTH, maxCalendar.get(Calendar.MONTH) + 12);
        maxCalendar.set(Calendar.DAY_OF_MONTH, -1);

        weeks.clear();
        currentWeekIndex = 0;
        long startWeek = minCalendar.getTimeInMillis();
        // 604800000 ms is 7 × 86400000, one week.
        long week = 604800000L;
        while (startWeek <= maxCalendar.getTimeInMillis()) {
            addWeek(startWeek);
            // Needs an exact match: currentWeekIndex is only found when a weekly step equals this
            // week's Monday.
            if(startWeek == calendar.getTimeInMillis()) {
                currentWeekIndex = weeks.size() - 1;
            }
            startWeek += week;
        }

        // The pager now knows its page count, but no cell has flags until a load finishes.
        adapter.notifyDataSetChanged();

        refreshCycles();
    }

    /**
     * Rereads settings and today, fetches predicted cycles up to maxCalendar, then reloads the
     * current week and jumps to it. It returns early when no cycle is predicted, leaving flags and
     * page as they were. It needs setupCalendarRange to have set maxCalendar.
     */
    public void refreshCycles() {
        cycleBasicInfo = settingsRepository.getCycleBasicInfo();
        todayMillis = DateFormats.getTodayStartMillis();
        cycles = cycleService.listPredictedCycles(maxCalendar.getTimeInMillis());
        if (cycles.isEmpty()) {
            return;
        }
        avgPeriodLength = cycleBasicInfo.getAvgPeriodLength();
        // Guards an empty week list, where currentWeekIndex 0 would be out of range.
        if (currentWeekIndex < weeks.size()) {
            loadWeekAsync(currentWeekIndex);
            setCurrentItem(currentWeekIndex, false);
        }
    }

    /**
     * Computes flags for the previous, given and next weeks on an io thread, then redraws every
     * page. The subscription is tracked so that detaching cancels it.
     */
    private void loadWeekAsync(int currentPage) {
        compositeDisposable.add(
                Observable.<Boolean>create(emitter -> prepareWeekAsync(currentPage, emitter))
                        .subscribeOn(Schedulers.io())
                        .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(weeksReady -> {
                            onWeeksReady(weeksReady);
                        }, error -> {
                            Logger.d(error);
                        })
        );
    }

    /**
     * Used after a swipe: refreshes only the neighbours of the new page, then moves the selection
     * into that page in onWeekLoaded.
     */
    private void loadWeekAndSelect(int currentPage) {
        compositeDisposable.add(
                Observable.<Boolean>create(emitter -> prepareWeek(currentPage, emitter))
                        .subscribeOn(Schedulers.io())
                        .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(weeksReady -> {
                            onWeekLoaded(currentPage, weeksReady);
                        }, error -> {
                            Logger.d(error);
                        })
        );
    }

    /**
     * Adds seven cells at one-day steps of 86400000 ms from a Monday; for example, index 3 is
     * Monday plus 259200000 ms, the Thursday.
     */
    private void addWeek(long startDayMillis) {
        List<DayCell> list = new ArrayList<>();
        list.add(new DayCell(startDayMillis));
        list.add(new DayCell(startDayMillis + 86400000L));
        list.add(new DayCell(startDayMillis + 172800000L));
        list.add(new DayCell(startDayMillis + 259200000L));
        list.add(new DayCell(startDayMillis + 345600000L));
        list.add(new DayCell(startDayMillis + 432000000L));
        list.add(new DayCell(startDayMillis + 518400000L));
        weeks.add(list);
    }

    /**
     * Builds pages from the weeks list on demand and caches nothing per position.
     */
    private class CalendarPagerAdapter extends PagerAdapter {

        private Context context;

        public CalendarPagerAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            return weeks.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View page = createPage(position);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        /**
         * Returning POSITION_NONE makes each notifyDataSetChanged destroy and recreate the visible
         * pages, which is how newly computed flags reach the screen.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        private View createPage(int week) {
            CycleWeekHomeBinding binding = CycleWeekHomeBinding.inflate(LayoutInflater.from(context));
            List<DayCell> list = weeks.get(week);
            bindCells(binding, list);
            return binding.getRoot();
        }

        /**
         * Does nothing without a listener, so until setSelectedDayChangedListener is called a tap
         * neither notifies nor changes the selection.
         */
        private void onDayClicked(DayCell day, View view) {
            if(dayListener != null) {
                dayListener.onCalendarDaySelected(day.dayMillis);
                setSelectedDayMillis(day.dayMillis);
            }
        }

        private String formatDate(Long millis) {
            return DateFormats.formatDay(millis);
        }

        /**
         * Maps list index i to dayCell(i+1) and turns each true flag into one state, so one cell
         * can carry several states. A list whose size is not 7 leaves the page unbound.
         */
        private void bindCells(CycleWeekHomeBinding binding, List<DayCell> list) {
            if (list.size() != 7) return;
            for (int i = 0; i < 7; i++) {
                DayCell item = list.get(i);
                CycleWeekCalendarCellView cell = null;
                switch (i) {
                    case 0:
                        cell = binding.dayCell1;
                        break;
                    case 1:
                        cell = binding.dayCell2;
                        break;
                    case 2:
                        cell = binding.dayCell3;
                        break;
                    case 3:
                        cell = binding.dayCell4;
                        break;
                    case 4:
                        cell = binding.dayCell5;
                        break;
                    case 5:
                        cell = binding.dayCell6;
                        break;
                    case 6:
                        cell = binding.dayCell7;
                        break;
                }
                if (cell == null) continue;
                cell.setText(formatDate(item.dayMillis));
                cell.clearStates();
                if (item.hasPeriod) {
                    cell.addState(21);
                }
                if (item.isModeThree) {
                    cell.addState(27);
                }
                if (item.isModeOne) {
                    cell.addState(28);
                }
                if (item.isFertile) {
                    cell.addState(22);
                }
                if (item.isOvulation) {
                    cell.addState(23);
                }

                if (item.isInPregnancy) {
                    cell.addState(24);
                }
                if (item.isDueDay) {
                    cell.addState(25);
                }
                if (item.isDeactivatedEnd) {
                    cell.addState(26);
                }

                if (item.dayMillis == selectedDayMillis) {
                    cell.addState(20);
                }

                if (item.isPeriodStart) {
                    cell.addState(29);
                }
                if (item.isPeriodEnd) {
                    cell.addState(30);
                }
                if (item.isFertileStart) {
                    cell.addState(31);
                }
                if (item.isFertileEnd) {
                    cell.addState(32);
                }

                // Future days and today each get their own style; past days keep the layout
                // default.
                if(item.dayMillis > todayMillis) {
                    cell.setStyle(14);
                } else if(item.dayMillis == todayMillis) {
                    cell.setStyle(12);
                }
                cell.postInvalidate();
                cell.setOnClickListener((View v) -> onDayClicked(item, v));
            }
        }
    }

    /**
     * Searches the predicted cycles in list order and returns the first whose range holds the day,
     * both ends included; returns null when none matches or cycles is unset.
     */
    private Cycle findCycleContaining(long dayMillis) {
        if(cycles == null) return null;
        for (Cycle cycle : cycles) {
            if (cycle.getStartDayMillis() <= dayMillis && dayMillis <= cycle.getEndDayMillis()) {
                return cycle;
            }
        }
        return null;
    }

    /**
     * True when any stored pregnancy range covers the day, both ends included.
     */
    private boolean isInPregnancy(long dayMillis) {
        for(Map.Entry<Long, Long> item : pregnancyRanges.entrySet()) {
            if (item.getKey() <= dayMillis && dayMillis <= item.getValue()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Recomputes every flag of one week's cells. lastDayPrevWeek and firstDayNextWeek are the
     * neighbouring cells, or null at the range edges. A null neighbour counts as a boundary, so a
     * period that runs into an edge still gets a start or end mark. The method also rewrites
     * lastDayPrevWeek's end flags, so running it for consecutive weeks in date order keeps their
     * shared edge consistent.
     */
    private void updateDayStates(List<DayCell> list, DayCell lastDayPrevWeek, DayCell firstDayNextWeek) {
        for (int i = 0; i < list.size(); i++) {
            DayCell item = list.get(i);
            DayRecord dayRecord = dayRecordRepository.getDayRecord(item.dayMillis);

            // Logged period comes from the day record; every other flag is cleared and rebuilt
            // below.
            item.hasPeriod = dayRecord != null && dayRecord.isPeriodStatusActive();
            item.isFertile = false;
            item.isOvulation = false;
            item.isInPregnancy = false;
            item.isDueDay = false;
            item.isDeactivatedEnd = false;
            item.isModeThree = false;
            item.isModeOne = false;
            item.isPeriodStart = false;
            item.isPeriodEnd = false;
            item.isFertileStart = false;
            item.isFertileEnd = false;

            // A recorded cycle takes priority over predictions for any day it covers.
            Cycle cycle = cycleRepository.getCycleContaining(item.dayMillis);
            long estimatedPeriodEnd = 0;
            // ciclo em aberto: fim estimado a partir da duração prevista
            if(cycle != null && cycle.getEndDayMillis() <= 0) {
                // Open cycle: its end becomes CycleHelper.addDays(start, estimated length) and is
                // written onto the returned Cycle object. A day after that end drops the cycle, so
                // predictions may apply instead.
                int cycleLen = CycleHelper.estimateCycleLength(cycle, cycleBasicInfo);
                cycle.setEndDayMillis(CycleHelper.addDays(cycle.getStartDayMillis(), cycleLen));
                estimatedPeriodEnd =  cycle.getEndDayMillis();
                if(estimatedPeriodEnd < item.dayMillis) cycle = null;
            }
            // dias futuros: período previsto pelos ciclos calculados
            if(cycle == null && item.dayMillis > todayMillis) {
                // Only future days without a recorded cycle fall back to predicted cycles; past
                // days without one stay unmarked.
                cycle = findCycleContaining(item.dayMillis);
                if(cycle != null) {
                    // A predicted period covers every day up to addDays(start, avgPeriodLength),
                    // that day included.
                    estimatedPeriodEnd = CycleHelper.addDays(cycle.getStartDayMillis(), avgPeriodLength);
                    if(item.dayMillis <= estimatedPeriodEnd) {
                        item.hasPeriod = true;
                    }
                }
            }
            if(cycle != null) {
                // Mode flags come from whichever cycle was chosen, recorded or predicted.
                item.isModeThree = cycle.getMode() == 3;
                item.isModeOne = cycle.getMode() == 1;
                // A zero or negative window bound means there is no window, so the day gets no
                // fertile or ovulation mark; otherwise the window includes both ends.
                if(cycle.getFertileWindowStartDayMillis() > 0 && cycle.getFertileWindowEndDayMillis() > 0
                        && cycle.getFertileWindowStartDayMillis() <= item.dayMillis
                        && item.dayMillis <= cycle.getFertileWindowEndDayMillis()) {
                    item.isFertile = true;
                    long ovulation = CycleHelper.estimateOvulationMillis(cycle);
                    // Ovulation needs an exact millis match with the estimate.
                    item.isOvulation = item.dayMillis == ovulation;
                }
            }

            // gravidez
            if(deactivatedEndDays.contains(item.dayMillis)) {
                // The day after a reason-1 deactivated pregnancy takes precedence, so that day
                // never also gets isInPregnancy or isDueDay.
                item.isDeactivatedEnd = true;
            } else if(isInPregnancy(item.dayMillis)) {
                item.isInPregnancy = true;
                // Due day needs both a covering range and equality with the active pregnancy's
                // end.
                if(item.dayMillis == pregnancyEndMillis) {
                    item.isDueDay = true;
                }
            }

            DayCell prevDay = null;
            if(i > 0) {
                prevDay = list.get(i - 1);
            } else prevDay = lastDayPrevWeek;
            if(prevDay != null) {
                // Recomputes the earlier day's end marks against this day; for i == 0 this writes
                // into the previous week's last cell.
                prevDay.isPeriodEnd = prevDay.hasPeriod && !item.hasPeriod;
                prevDay.isFertileEnd = prevDay.isFertile && !item.isFertile;
            }
            // Start marks need a null or unmarked previous day. Example: Tuesday no period,
            // Wednesday and Thursday period, Friday none gives Wednesday isPeriodStart, and
            // Thursday isPeriodEnd set while Friday is processed.
            if(item.hasPeriod || item.isFertile) {
                item.isPeriodStart = item.hasPeriod && (prevDay == null || !prevDay.hasPeriod);
                item.isFertileStart = item.isFertile && (prevDay == null || !prevDay.isFertile);
                // The last cell has no later cell in this list, so its end marks use
                // firstDayNextWeek. The later pass over the next week then rewrites them from that
                // week's fresh flags.
                if(i == list.size() - 1) {
                    DayCell nextDay = firstDayNextWeek;
                    item.isPeriodEnd = item.hasPeriod && (nextDay == null || !nextDay.hasPeriod);
                    item.isFertileEnd = item.isFertile && (nextDay == null || !nextDay.isFertile);
                }
            }
        }
    }

    /**
     * Updates the previous, current and next weeks in date order, so each later pass corrects the
     * end marks on the earlier week's last cell. It runs on the io scheduler and emits true once
     * at the end.
     */
    private void prepareWeekAsync(int currentPage, ObservableEmitter emitter) {
        if(currentPage > 0) {
            DayCell lastDay = null;
            if(currentPage > 1) {
                // The week two back supplies the edge cell before the previous week's first day.
                lastDay = weeks.get(currentPage - 2).get(6);
            }
            List<DayCell> list = weeks.get(currentPage);
            DayCell firstDay = list.get(0);
            updateDayStates(weeks.get(currentPage - 1), lastDay, firstDay);
        }
        DayCell lastDay = null;
        if(currentPage > 0) {
            lastDay = weeks.get(currentPage - 1).get(6);
        }
        DayCell firstDay = null;
        if(currentPage < weeks.size() - 2) {
            firstDay = weeks.get(currentPage + 1).get(0);
        }
        updateDayStates(weeks.get(currentPage), lastDay, firstDay);

        if(currentPage < weeks.size() - 2) {
            DayCell lastDay2 = weeks.get(currentPage).get(6);
            DayCell firstDay2 = null;
            if(currentPage < weeks.size() - 3) {
                firstDay2 = weeks.get(currentPage + 2).get(0);
            }
            updateDayStates(weeks.get(currentPage + 1), lastDay2, firstDay2);
        }
        emitter.onNext(true);
        emitter.onComplete();
    }

    /**
     * Redraws every page; the emitted value is not used.
     */
    private void onWeeksReady(Boolean boolean1) {
        adapter.notifyDataSetChanged();
    }

    /**
     * Same passes as prepareWeekAsync except the one for currentPage itself, so a swipe recomputes
     * only the neighbouring weeks.
     */
    private void prepareWeek(int currentPage, ObservableEmitter emitter) {
        if(currentPage > 0) {
            DayCell lastDay = null;
            if(currentPage > 1) {
                lastDay = weeks.get(currentPage - 2).get(6);
            }
            List<DayCell> list = weeks.get(currentPage);
            DayCell firstDay = list.get(0);
            updateDayStates(weeks.get(currentPage - 1), lastDay, firstDay);
        }
        if(currentPage < weeks.size() - 2) {
            DayCell lastDay2 = weeks.get(currentPage).get(6);
            DayCell firstDay2 = null;
            if(currentPage < weeks.size() - 3) {
                firstDay2 = weeks.get(currentPage + 2).get(0);
            }
            updateDayStates(weeks.get(currentPage + 1), lastDay2, firstDay2);
        }
        emitter.onNext(true);
        emitter.onComplete();
    }

    /**
     * Keeps the weekday when swiping: if the selected day lies outside the new page's week, the
     * same weekday in that week is selected and reported. Example: Wednesday gives DAY_OF_WEEK 4
     * minus MONDAY 2 = index 2, so Monday plus 2 days; Sunday gives 1 − 2 = −1, corrected to 6.
     */
    private void onWeekLoaded(int currentPage, Boolean boolean1) {
        List<DayCell> list = weeks.get(currentPage);
        if(selectedDayMillis < list.get(0).dayMillis || list.get(6).dayMillis < selectedDayMillis) {
            calendar.setTimeInMillis(selectedDayMillis);
            int dayIndex = calendar.get(Calendar.DAY_OF_WEEK) - Calendar.MONDAY;
            if(dayIndex < 0) dayIndex += 7;
            long dayMillis = list.get(0).dayMillis + (dayIndex * 86400000L);
            // Without a listener the selection is left unchanged, as in onDayClicked.
            if(dayListener != null) {
                dayListener.onCalendarDaySelected(dayMillis);
                selectedDayMillis = dayMillis;
            }
        }
        adapter.notifyDataSetChanged();
    }

    public void refresh() {
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts the pregnancy stream only when none is running, for example after
        // onDetachedFromWindow disposed it.
        if(loadDisposable == null || loadDisposable.isDisposed()) {
            loadPregnancy();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // clear cancels pending week loads but, unlike dispose, leaves the CompositeDisposable
        // usable for loads after reattaching.
        compositeDisposable.clear();
        if(loadDisposable != null && !loadDisposable.isDisposed()) {
            loadDisposable.dispose();
        }
    }

    /**
     * Returns the last date available for this calendar, or today when the
     * range has not been set up yet.
     */
    public long getMaxDateMillis() {
        return maxCalendar != null ? DateFormats.getStartOfDayMillis(maxCalendar) : DateFormats.getTodayStartMillis();
    }

    /**
     * Linear scan over every week; returns null for days outside the range or for millis that
     * match no cell's dayMillis exactly.
     */
    public DayCell findDay(long selectedDayMillis) {
        for(int i = 0; i < weeks.size(); i++) {
            List<DayCell> list = weeks.get(i);
            for(DayCell day : list) {
                if(day.dayMillis == selectedDayMillis) {
                    return day;
                }
            }
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Use the height of the first page when it has one, else keep the
        // given height.
        int childHeight = 0;
        if (getChildCount() > 0) {
            final View child = getChildAt(0);
            // Measuring with an UNSPECIFIED height lets the page report its natural height, which
            // then becomes an EXACTLY spec so the pager wraps its content.
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            childHeight = child.getMeasuredHeight();
        }

        if (childHeight != 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY);
        }

        try {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } catch (IllegalStateException ex) {
            DisplayUtils.logError(ex);
        }
    }

    public void setSelectedDayChangedListener(OnDaySelectedListener listener) {
        dayListener = listener;
    }

    /**
     * Stores the day even when it lies outside every week; only an in-range day loads its week and
     * moves the pager there without animation.
     */
    public void setSelectedDayMillis(long dayMillis) {
        selectedDayMillis = dayMillis;
        for(int i = 0; i < weeks.size(); i++) {
            List<DayCell> list = weeks.get(i);
            if(list.get(0).dayMillis <= dayMillis && dayMillis <= list.get(6).dayMillis) {
                loadWeekAsync(i);
                setCurrentItem(i, false);
                break;
            }
        }
    }

    /**
     * Waits for a swipe to settle: onPageSelected only records the page, and the load runs when
     * the scroll state returns to idle.
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        private int selectedPage;

        @Override
        public void onPageScrollStateChanged(int state) {
            if(state == ViewPager.SCROLL_STATE_IDLE) {
                loadWeekAndSelect(selectedPage);
            }
        }

        @Override
        public void onPageSelected(int position) {
            selectedPage = position;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }
    };
}
