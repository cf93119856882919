/*
 * Recomputes menstrual-cycle boundaries, fertile windows, ovulation days and running averages when
 * day records or pregnancies change, and writes each change through the injected DAOs and
 * preference stores. A day-record edit enters through updateForDayRecord. It moves cycle start and
 * end dates according to the day's period status, reattaches pregnancy ids, then sends each cycle
 * that cycleDao.observeCyclesFromCycle returns through refreshCycle. refreshCycle clears derived
 * fields and prefers an ovulation-test result; without one it runs a mucus-and-temperature chain.
 * Averages and pregnancy cleanup run as separate Observable pipelines, and listPredictedCycles
 * builds unsaved future cycles. Most helpers mutate the Cycle passed in and persist it at once, so
 * call order decides which values end up stored.
 */
package cycle.logic;

import com.tormezo.menstrualcycletfapp.data.database.PregnancyInfoRepository;
import com.tormezo.menstrualcycletfapp.data.database.UserSessionPreferences;
import com.tormezo.menstrualcycletfapp.data.model.CycleBasicInfo;
import com.tormezo.menstrualcycletfapp.data.model.PregnancyInfo;
import com.tormezo.menstrualcycletfapp.service.syncdata.SyncCycleBasicInfoJob;
import com.tormezo.menstrualcycletfapp.service.syncdata.SyncPregnancyInfosJob;
import com.tormezo.menstrualcycletfapp.stm.database.CycleDao;
import com.tormezo.menstrualcycletfapp.stm.database.DayRecordDao;
import com.tormezo.menstrualcycletfapp.stm.database.StmPreferences;
import com.tormezo.menstrualcycletfapp.stm.model.Cycle;
import com.tormezo.menstrualcycletfapp.stm.model.DayRecord;
import com.tormezo.menstrualcycletfapp.stm.model.OvulationTest;
import com.tormezo.menstrualcycletfapp.stm.model.Temperature;

import app.formatting.DateFormats;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.inject.Inject;
import javax.inject.Singleton;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;

/**
 * Recalculates cycle state after day records are mutated and persists the corresponding updates.
 */
@Singleton
public class CycleUpdater {

    /**
     * Holds the CycleBasicInfo whose averages feed length estimates and are rewritten by the three
     * averaging methods.
     */
    private UserSessionPreferences basicInfoDao;
    private DayRecordDao dayRecordDao;
    private CycleDao cycleDao;
    private PregnancyInfoRepository pregnancyDao;
    /**
     * Used here only to receive, in addPregnancyCycles, the start dates of cycles that got a
     * pregnancy id.
     */
    private StmPreferences cycleSyncer;

    /**
     * All five collaborators are injected once and shared by every caller of this singleton.
     */
    @Inject
    public CycleUpdater(UserSessionPreferences basicInfoDao,
                        DayRecordDao dayRecordDao,
                        CycleDao cycleDao,
                        PregnancyInfoRepository pregnancyDao,
                        StmPreferences cycleSyncer) {
        this.basicInfoDao = basicInfoDao;
        this.dayRecordDao = dayRecordDao;
        this.cycleDao = cycleDao;
        this.pregnancyDao = pregnancyDao;
        this.cycleSyncer = cycleSyncer;
    }

    /**
     * A null day yields an empty stream. Otherwise the chain loads or synthesizes the record for
     * the preceding day, runs the boundary update for day, and flattens the cycles observed from
     * the cycle it emits, refreshing each one.
     */
    public Observable<Cycle> updateForDayRecord(DayRecord day) {
        if (day == null) {
            return Observable.empty();
        }
        // Each stage uses flatMap, so if observeCyclesFromCycle emits more than once, every
        // emission is flattened and refreshed again.
        return Observable.<DayRecord>create(emitter -> emitPreviousDayRecord(day, emitter))
                .flatMap(previous -> wrapCycleUpdate(day, previous))
                .flatMap(cycleDao::observeCyclesFromCycle)
                .flatMap(Observable::fromIterable)
                .flatMap(this::refreshCycle);
    }

    /**
     * For each cycle list emitted, recomputes period, luteal and cycle-length averages. The
     * emitted flag covers only luteal and cycle length, so a change in period length alone emits
     * false.
     */
    public Observable<Boolean> refreshCycleAverages() {
        return cycleDao.observeAllCycles()
                .flatMap(cycles -> wrapAverageUpdate(cycles));
    }

    /**
     * Each emitted pregnancy list is merged, filtered and turned into pregnancy cycles, and true
     * is emitted after every pass.
     */
    public Observable<Boolean> refreshPregnancyState() {
        return pregnancyDao.observeAll()
                .flatMap(pregnancies -> wrapPregnancyCleanup(pregnancies));
    }

    /**
     * Every derived field is reset before recomputation, so values from an earlier pass cannot
     * leak into this one, including into the test-versus-fallback choice made below.
     */
    public Observable<Cycle> refreshCycle(Cycle cycle) {
        if (cycle == null) {
            return Observable.empty();
        }

        cycle.setTempRiseDay(0);
        cycle.setSlowTempRise(false);
        cycle.setPeakDay(0);
        cycle.setFertileWindowStartDayMillis(0L);
        cycle.setFertileWindowEndDayMillis(0L);
        cycle.setOvulationDayMillis(0L);
        cycle.setCoverlineTemperature(null);

        // A pregnant cycle is saved with the cleared values and produces no emission.
        if (cycle.hasPregnancy()) {
            cycleDao.updateCycle(cycle);
            return Observable.empty();
        }

        // Subscribed only if chooseFertileSource returns it, that is, when the test step left no
        // fertile start. The order is fixed: the mucus-based start is set first, then the end is
        // computed against it, then validation fills in ovulation or recalculates an invalid
        // window.
        Observable<Cycle> fertileWindowFlow = loadTempWindowForCycle(cycle)
                .flatMap(c -> loadFertileWindowForCycle(c))
                .flatMap(c -> wrapCycleValidation(c));

        // Both flows share the same Cycle instance, so a fertile start set from a positive test is
        // what chooseFertileSource inspects.
        Observable<Cycle> ovulationFlow = observeOvulationDay(cycle)
                .flatMap(ovulationDay -> wrapOvulationFromTest(cycle, ovulationDay));

        return ovulationFlow
                .flatMap(cycleFromTest -> chooseFertileSource(fertileWindowFlow, cycleFromTest));
    }

    private Observable<Cycle> loadTempWindowForCycle(Cycle cycle) {
        return loadDayRecordsMap(cycle.getStartDayMillis(), cycle.getEndDayMillis())
                .flatMap(dayMap -> wrapCervicalFertileStart(cycle, dayMap));
    }

    private Observable<Cycle> loadFertileWindowForCycle(Cycle cycle) {
        return loadDayRecordsMap(cycle.getStartDayMillis(), cycle.getEndDayMillis())
                .flatMap(dayMap -> wrapFertileWindowUpdate(cycle, dayMap));
    }

    /**
     * An open cycle, with an end of 0 or below, is read up to the current instant. Each emitted
     * record list is turned into a map keyed by cycle day.
     */
    private Observable<TreeMap<Integer, DayRecord>> loadDayRecordsMap(long startMillis, long endMillis) {
        long upperBound = endMillis > 0L
                ? endMillis
                : System.currentTimeMillis();
        return dayRecordDao.observeDayRecordsInRange(startMillis, upperBound)
                .map(records -> indexRecordsByCycleDay(startMillis, upperBound, records));
    }

    // Maps each record in the range to its 1-based day of the cycle
    private static TreeMap<Integer, DayRecord> indexRecordsByCycleDay(long startMillis,
                                                                      long endMillis,
                                                                      List<DayRecord> records) {
        TreeMap<Integer, DayRecord> dayRecords = new TreeMap<>();
        // Walks whole-day steps from the start. A record is kept only if its timestamp equals
        // start plus an exact number of days, and the first such record per day wins. The cost
        // grows with days times records.
        for (long dayMillis = startMillis; dayMillis <= endMillis; dayMillis += (24 * 60 * 60 * 1000L)) {
            for (DayRecord record : records) {
                if (record != null && record.getDayInMillis() == dayMillis) {
                    // Example: with start S, a record at S + 2 days gets key (2 days / 1 day) + 1
                    // = 3, and a record at S itself gets key 1.
                    dayRecords.put((int) ((record.getDayInMillis() - startMillis) / (24 * 60 * 60 * 1000L) + 1L), record);
                    break;
                }
            }
        }
        return dayRecords;
    }

    // region pregnancy
    private Cycle attachPregnancyIds(Cycle cycle) {
        // Returns null for null. Otherwise it rebuilds the ids from pregnancies returned for the
        // span from start to start plus the estimated length, recomputes the cycle mode, and
        // saves.
        if (cycle == null) {
            return null;
        }

        int cycleLength = CycleHelper.estimateCycleLength(cycle, basicInfoDao.getCycleBasicInfo());
        List<PregnancyInfo> pregnancies = pregnancyDao
                .getBetween(cycle.getStartDayMillis(), CycleHelper.addDays(cycle.getStartDayMillis(), cycleLength));
        // Clearing first drops ids of pregnancies that are no longer in range.
        cycle.clearPregnancyInfoIds();
        if (pregnancies != null && !pregnancies.isEmpty()) {
            for (PregnancyInfo pregnancy : pregnancies) {
                // A closed cycle accepts only pregnancies ending on or before its end. An open
                // cycle, with end 0, accepts every one found.
                if (cycle.getEndDayMillis() > 0 && cycle.getEndDayMillis() < pregnancy.getEndDayMillis()) {
                    continue;
                }
                cycle.addPregnancyInfoId(pregnancy.getId());
            }
        }

        CycleHelper.updateCycleMode(cycle);
        cycleDao.updateCycle(cycle);
        return cycle;
    }

    /**
     * Removes in place and returns the same list. Stepping i back after a removal re-checks the
     * element that shifted into slot i.
     */
    private List<Cycle> removePregnantCycles(List<Cycle> cycles) {
        if (cycles == null) {
            return cycles;
        }
        for (int i = 0; i < cycles.size(); i++) {
            if (cycles.get(i).hasPregnancy()) {
                cycles.remove(cycles.get(i));
                i--;
            }
        }
        return cycles;
    }

    /**
     * Deletes a pregnancy locally, in the store and through a queued sync deletion when any of
     * three tests holds. The first is that its end lies past its 43-week limit. The second is that
     * it is active and started before the cycle containing today. The third is that it is active,
     * started on or after that cycle's start, and its limit is already before today. The list is
     * modified in place.
     */
    private List<PregnancyInfo> filterPregnancyOverlaps(List<PregnancyInfo> pregnancies) {
        long todayMillis = DateFormats.getTodayStartMillis();
        Cycle cycleForToday = cycleDao.getCycleContaining(todayMillis);
        for (int i = 0; i < pregnancies.size(); i++) {
            PregnancyInfo p = pregnancies.get(i);

            // Start plus 43 × 7 = 301 days minus one day, so start + 300 days is the last day
            // allowed.
            long forty3Weeks = p.getStartDayMillis() + (43 * 7 * 24 * 60 * 60 * 1000L) - (24 * 60 * 60 * 1000L);
            boolean pregnancyBeforeOrEqualCycle = cycleForToday != null
                    && cycleForToday.getStartDayMillis() <= p.getStartDayMillis();

                    if (p.getEndDayMillis() > forty3Weeks
                            || (cycleForToday != null && !pregnancyBeforeOrEqualCycle && !p.isDeactivated())
                            || (pregnancyBeforeOrEqualCycle && !p.isDeactivated() && forty3Weeks < todayMillis)) {
                        pregnancyDao.deleteForDay(p.getStartDayMillis());
                SyncPregnancyInfosJob.queuePregnancyInfoDeletion(p.getId());
                pregnancies.remove(p);
                i--;
            }
        }
        return pregnancies;

    }

    /**
     * Sorts by PregnancyInfo's natural order. When one entry ends on or after the next one starts,
     * the earlier entry is deleted and the same index is checked again, so the later entry of an
     * overlapping pair survives. Example: A ends day 280 and B starts day 250, so A is removed.
     */
    private List<PregnancyInfo> mergeOverlappingPregnancies(List<PregnancyInfo> pregnancies) {
        Collections.sort(pregnancies);
        for (int i = 0; i < pregnancies.size() - 1; i++) {
            PregnancyInfo p1 = pregnancies.get(i);
            PregnancyInfo p2 = pregnancies.get(i + 1);

            // The list must be mutable, because it is sorted and shrunk in place.
            if (p1.getEndDayMillis() >= p2.getStartDayMillis()) {
                pregnancyDao.deleteForDay(p1.getStartDayMillis());
                SyncPregnancyInfosJob.queuePregnancyInfoDeletion(p1.getId());
                pregnancies.remove(p1);
                i--;
            }
        }
        return pregnancies;
    }

    /**
     * prev starts as the earliest stored cycle and is replaced by each cycle created here. A
     * pregnancy is either linked to the cycle containing its start, dropped if it reaches prev, or
     * given a new cycle. Start dates of linked or created cycles are collected for cycleSyncer.
     */
    private void addPregnancyCycles(List<PregnancyInfo> pregnancies) {
        Collections.sort(pregnancies);
        Cycle prev = cycleDao.getEarliestCycle();

        List<Long> dates = new ArrayList<>();

        for (PregnancyInfo p : pregnancies) {
            Cycle cycle = cycleDao.getCycleContaining(p.getStartDayMillis());
            // Links only when the containing cycle is open or ends no earlier than the pregnancy
            // ends.
            if (cycle != null && (cycle.getEndDayMillis() <= 0 || cycle.getEndDayMillis() >= p.getEndDayMillis())) {
                cycle.addPregnancyInfoId(p.getId());
                cycleDao.updateCycle(cycle);
                dates.add(cycle.getStartDayMillis());
                continue;
            }

            if (prev != null && p.getEndDayMillis() >= prev.getStartDayMillis()) {
                // pregnancy overlaps the following cycle, so it is deleted
                pregnancyDao.deleteForDay(p.getStartDayMillis());
                SyncPregnancyInfosJob.queuePregnancyInfoDeletion(p.getId());
                continue;
            }

            // The new cycle runs from the pregnancy start to the day before prev starts. Example:
            // prev starts at D, so the cycle ends at D − 1 day. With no prev the end is 0, which
            // leaves the cycle open.
            cycle = new Cycle(p.getStartDayMillis(), prev != null ? prev.getStartDayMillis() - (24 * 60 * 60 * 1000L) : 0);
            CycleHelper.updateCycleMode(cycle);
            cycle.addPregnancyInfoId(p.getId());
            cycleDao.saveCycle(cycle);

            dates.add(cycle.getStartDayMillis());
            prev = cycle;
        }

        cycleSyncer.addAllFertilityDayMillis(dates);
    }
    // endregion

    // region cycle
    private boolean updateCycleLengthAverage(List<Cycle> cycles) {
        // Orders cycles in reverse natural order and removes pregnant ones, which also removes
        // them from the caller's list. It takes the estimated lengths of the first five closed
        // cycles and averages them with min and max trimmed.
        if (cycles == null) {
            return false;
        }

        Collections.sort(cycles, Collections.reverseOrder());
        cycles = removePregnantCycles(cycles);
        CycleBasicInfo basicInfo = basicInfoDao.getCycleBasicInfo();
        List<Integer> cycleLengths = new ArrayList<>();
        int i = 0;
        while (cycleLengths.size() < 5 && i < cycles.size()) {
            Cycle cycle = cycles.get(i);
            if (cycle.getEndDayMillis() > 0) {
                cycleLengths.add(CycleHelper.estimateCycleLength(cycle, basicInfo));
            }
            i++;
        }

        int newAvgCycleLength = basicInfo.getAvgDefaultCycleLength();
        // With fewer than three lengths the default is kept. With exactly three, the default is
        // added as a fourth value so that two remain after trimming. Example: 27, 30, 26 plus
        // default 28 leaves 27 and 28, and Math.round(27.5f) gives 28.
        if (cycleLengths.size() >= 3) {
            if (cycleLengths.size() == 3) {
                cycleLengths.add(newAvgCycleLength);
            }
            cycleLengths.remove(Collections.min(cycleLengths));
            cycleLengths.remove(Collections.max(cycleLengths));
            int sum = 0;
            for (Integer l : cycleLengths) {
                sum += l;
            }
            // Example with five values: 27, 30, 26, 40, 29 drops 26 and 40, and 86 / 3 = 28.67
            // rounds to 29.
            newAvgCycleLength = Math.round((float) sum / cycleLengths.size());
        }

        // A zero or negative result falls back to 28.
        newAvgCycleLength = newAvgCycleLength > 0 ? newAvgCycleLength : 28;

        boolean updated = false;

        // The value is written and a sync queued only when it changed, and only then does the
        // method return true.
        if (basicInfo.getAvgCycleLength() != newAvgCycleLength) {
            basicInfo.setAvgCycleLength(newAvgCycleLength);
            basicInfoDao.setCycleBasicInfo(basicInfo);
            SyncCycleBasicInfoJob.enqueueDefault();
            updated = true;
        }
        return updated;
    }

    /**
     * Also removes pregnant cycles in place. It collects luteal lengths from up to twelve closed
     * cycles that have an ovulation day.
     */
    private boolean updateLutealLengthAverage(List<Cycle> cycles) {
        if (cycles == null) {
            return false;
        }

        Collections.sort(cycles, Collections.reverseOrder());
        cycles = removePregnantCycles(cycles);
        List<Integer> lutealLengths = new ArrayList<>();
        int i = 0;
        while (lutealLengths.size() < 12 && i < cycles.size()) {
            Cycle cycle = cycles.get(i);
            if (cycle.getOvulationDayMillis() > 0 && cycle.getEndDayMillis() > 0) {
                // The luteal length counts from the day after ovulation through the cycle end,
                // inclusive. Example: an end 14 days after ovulation gives (13 days / 1 day) + 1 =
                // 14.
                long ovulationNextDay = cycle.getOvulationDayMillis() + (24 * 60 * 60 * 1000L);
                lutealLengths.add((int) ((cycle.getEndDayMillis() - ovulationNextDay) / (24 * 60 * 60 * 1000L) + 1));
            }
            i++;
        }

        int newAvgLutealPhaseLength = 14;
        if (lutealLengths.size() > 0) {
            // Min and max are trimmed only with more than three values. Example: 12, 14, 13, 16
            // leaves 14 and 13, and 13.5 rounds to 14.
            if (lutealLengths.size() > 3) {
                lutealLengths.remove(Collections.min(lutealLengths));
                lutealLengths.remove(Collections.max(lutealLengths));
            }
            int sum = 0;
            for (Integer l : lutealLengths) {
                sum += l;
            }
            newAvgLutealPhaseLength = Math.round((float) sum / lutealLengths.size());
            newAvgLutealPhaseLength = newAvgLutealPhaseLength > 0 ? newAvgLutealPhaseLength : 14;
        }

        boolean updated = false;

        CycleBasicInfo basicInfo = basicInfoDao.getCycleBasicInfo();
        if (basicInfo.getAvgLutealPhaseLength(14) != newAvgLutealPhaseLength) {
            basicInfo.setAvgLutealPhaseLength(newAvgLutealPhaseLength);
            basicInfoDao.setCycleBasicInfo(basicInfo);
            SyncCycleBasicInfoJob.enqueueDefault();
            updated = true;
        }

        return updated;
    }

    /**
     * Unlike the other two averages, this keeps pregnant and open cycles. It counts period days in
     * the first five cycles through CycleHelper.countPeriodDays and applies the same
     * trim-and-default rule as the cycle length, with 5 as the floor fallback.
     */
    private void updatePeriodLengthAverage(List<Cycle> cycles) {
        if (cycles == null) {
            return;
        }

        Collections.sort(cycles, Collections.reverseOrder());
        List<Integer> periodLengths = new ArrayList<>();
        for (int i = 0; i < 5 && i < cycles.size(); i++) {
            Cycle cycle = cycles.get(i);
            periodLengths.add(CycleHelper.countPeriodDays(cycle, dayRecordDao));
        }
        int newAvgPeriodLength = basicInfoDao.getCycleBasicInfo().getAvgDefaultPeriodLength();
        if (periodLengths.size() >= 3) {
            if (periodLengths.size() == 3) {
                periodLengths.add(newAvgPeriodLength);
            }
            periodLengths.remove(Collections.min(periodLengths));
            periodLengths.remove(Collections.max(periodLengths));
            int sum = 0;
            for (Integer l : periodLengths) {
                sum += l;
            }
            newAvgPeriodLength = Math.round((float) sum / periodLengths.size());
        }

        newAvgPeriodLength = newAvgPeriodLength > 0 ? newAvgPeriodLength : 5;

        CycleBasicInfo basicInfo = basicInfoDao.getCycleBasicInfo();
        if (basicInfo.getAvgPeriodLength() != newAvgPeriodLength) {
            basicInfo.setAvgPeriodLength(newAvgPeriodLength);
            basicInfoDao.setCycleBasicInfo(basicInfo);
            SyncCycleBasicInfoJob.enqueueDefault();
        }
    }

    /**
     * Only an estimated length of exactly 21 leaves the boundaries untouched. Longer cycles are
     * split at the first active period day found; shorter ones absorb the next cycle.
     */
    private void adjustCycleBoundaries(Cycle cycle) {
        long startDayMillis = cycle.getStartDayMillis();
        int cycleLength = CycleHelper.estimateCycleLength(cycle, basicInfoDao.getCycleBasicInfo());
        // Scans offsets 21 through the estimated length from the start. The first active period
        // day found there splits the cycle through applyPeriodStart.
        if (cycleLength > 21) {
            for (int i = 21; i <= cycleLength; i++) {
                DayRecord day = dayRecordDao.getDayRecord(CycleHelper.addDays(startDayMillis, i));
                if (day != null && day.isPeriodStatusActive()) {
                    applyPeriodStart(day,
                            cycle,
                            cycleDao.getNextCycle(day.getDayInMillis()));
                    break;
                }
            }
        } else if (cycleLength < 21) {
            // The next cycle is deleted and its end taken over, then the check repeats. Short
            // cycles keep merging until they reach 21 days or no next cycle remains.
            Cycle next = cycleDao.getNextCycle(cycle.getStartDayMillis());
            if (next != null) {
                cycleDao.deleteCycle(next.getStartDayMillis());
                cycle.setEndDayMillis(next.getEndDayMillis());
                cycleDao.updateCycle(cycle);
                adjustCycleBoundaries(cycle);
            }
        }
    }

    /**
     * An open cycle ends at the later of today and start + (average length − 1) days. Example:
     * average 28 gives start + 27 days, which is cycle day 28 inclusive.
     */
    private long computeCycleEnd(Cycle cycle) {
        long cycleEndDay = cycle.getEndDayMillis();
        if (cycleEndDay <= 0) {
            long todayMillis = DateFormats.getTodayStartMillis();
            long estimatedEndDay = cycle.getStartDayMillis() + ((basicInfoDao.getCycleBasicInfo()
                    .getAvgCycleLength() - 1) * (24 * 60 * 60 * 1000L));
            cycleEndDay = Math.max(todayMillis, estimatedEndDay);
        }
        return cycleEndDay;
    }

    /**
     * True when the day's 1-based cycle day is 21 or less; false for a null cycle. Example: the
     * start day gives 1, 20 days later gives 21 (true), and 21 days later gives 22 (false).
     */
    private boolean isWithinPeriodWindow(DayRecord day, Cycle cycle) {
        return cycle != null && ((day.getDayInMillis() - cycle.getStartDayMillis()
                + (24 * 60 * 60 * 1000L)) / (24 * 60 * 60 * 1000L)) <= 21;
    }

    private boolean isNotSameStart(DayRecord day, Cycle cycle) {
        return cycle == null || cycle.getStartDayMillis() != day.getDayInMillis();
    }

    /**
     * Closes the previous cycle on the day before day. A next cycle starting within 20 days after
     * day is moved back to start on day. A later one gets a new cycle that fills the gap before
     * it. With no next cycle, a new open cycle begins. Example: next at D + 15 is moved, next at D
     * + 25 yields a new cycle from D to D + 24.
     */
    private void applyPeriodStart(DayRecord day, Cycle previousCycle, Cycle nextCycle) {
        if (previousCycle != null) {
            previousCycle.setEndDayMillis(day.getDayInMillis() - (24 * 60 * 60 * 1000L));
            cycleDao.updateCycle(previousCycle);
        }

        if (nextCycle != null) {
            if (nextCycle.getStartDayMillis() <= day.getDayInMillis() + 20 * (24 * 60 * 60 * 1000L)) {
                // deleteCycle is addressed by start date, so the old entry is removed before the
                // cycle is saved under its new start.
                cycleDao.deleteCycle(nextCycle.getStartDayMillis());
                nextCycle.setStartDayMillis(day.getDayInMillis());
                cycleDao.saveCycle(nextCycle);
                adjustCycleBoundaries(nextCycle);
            } else {
                Cycle newCycle = new Cycle(day.getDayInMillis(),
                        nextCycle.getStartDayMillis() - (24 * 60 * 60 * 1000L));
                CycleHelper.updateCycleMode(newCycle);
                cycleDao.saveCycle(newCycle);
            }
        } else {
            Cycle newCycle = new Cycle(day.getDayInMillis());
            CycleHelper.updateCycleMode(newCycle);
            cycleDao.saveCycle(newCycle);
        }
    }

    /**
     * currentCycle must be non-null; the caller guarantees this by requiring the day to equal its
     * start. It searches offsets 1 to length − 1 for the next active period day. If one is found,
     * the current cycle restarts there and the previous cycle ends the day before it. Otherwise
     * the current cycle is deleted and the previous cycle absorbs its end, which becomes open if
     * that end was 0.
     */
    private void applyPeriodEnd(Cycle previousCycle, Cycle currentCycle) {
        long currentStartDay = currentCycle.getStartDayMillis();
        long endDay = 0;
        int cycleLength = CycleHelper.estimateCycleLength(currentCycle, basicInfoDao.getCycleBasicInfo());
        for (int i = 1; i < cycleLength; i++) {
            DayRecord day = dayRecordDao
                    .getDayRecord(currentStartDay + (i * (24 * 60 * 60 * 1000L)));
            if (day != null && day.isPeriodStatusActive()) {
                endDay = day.getDayInMillis();
                break;
            }
        }
        cycleDao.deleteCycle(currentStartDay);
        if (endDay > 0) {
            currentCycle.setStartDayMillis(endDay);
            cycleDao.saveCycle(currentCycle);
            adjustCycleBoundaries(currentCycle);
        }
        if (previousCycle != null) {
            previousCycle.setEndDayMillis(endDay > 0 ? endDay - (24 * 60 * 60 * 1000L)
                    : currentCycle.getEndDayMillis());
            cycleDao.updateCycle(previousCycle);
            adjustCycleBoundaries(previousCycle);
        }
    }
    // endregion

    // region temperature
    private int detectTempRise(Cycle cycle, TreeMap<Integer, DayRecord> dayRecords) {
        // Clears and saves the rise fields first. It then walks cycle days from 2 and uses only
        // BBT readings from days that are not disturbed or ignored. Once six earlier readings are
        // buffered, the coverline is their highest value plus 0.05 °C. A reading at least 0.1
        // above that highest value marks a rise; a reading at or above the coverline marks a slow
        // rise. Example: highest 36.50 gives coverline 36.55; 36.62 is a rise, 36.57 a slow rise,
        // 36.54 neither.
        if (cycle == null || dayRecords == null) {
            return 0;
        }

        cycle.setCoverlineTemperature(null);
        cycle.setSlowTempRise(false);
        cycle.setTempRiseDay(0);
        cycleDao.updateCycle(cycle);

        List<Double> prevDays = new ArrayList<>();

        for (Map.Entry<Integer, DayRecord> entry : dayRecords.entrySet()) {
            if (entry.getKey() <= 1) {
                continue;
            }

            DayRecord day = entry.getValue();
            // Disturbed or ignored days count as having no reading, and they neither fill nor
            // shift the six-reading buffer.
            Temperature dayTemp = day != null && !isDayDisturbed(day) && !day.isIgnoreBBT() ? day.getBbt() : null;

            if (day != null && dayTemp != null) {
                final double value = dayTemp.getCelsius();
                if (prevDays.size() >= 6) {
                    double highest = 0;
                    for (Double d : prevDays) {
                        if (d > highest) {
                            highest = d;
                        }
                    }

                    double coverline = highest + 0.05;

                    cycle.setCoverlineTemperature(new Temperature(coverline));
                    cycleDao.updateCycle(cycle);

                    if (value > 0.0) {
                        if (value >= highest + 0.1) {
                            cycle.setSlowTempRise(false);
                            cycle.setTempRiseDay(entry.getKey());
                            cycleDao.updateCycle(cycle);
                            break;
                        } else if (value >= coverline) {
                            cycle.setSlowTempRise(true);
                            cycle.setTempRiseDay(entry.getKey());
                            cycleDao.updateCycle(cycle);
                            break;
                        }
                    }
                }

                // The buffer slides so that it always holds the six most recent usable readings
                // before the current day.
                if (prevDays.size() == 6) {
                    prevDays.remove(0);
                }
                prevDays.add(value);
            }
        }

        return cycle.getTempRiseDay();
    }

    /**
     * Returns the 1-based cycle day that ends temperature confirmation, or 0 without a rise. The
     * window after the rise is 2 days, or 4 for a slow rise, and stops at today.
     */
    private int computeTempOvulationOffset(Cycle cycle, TreeMap<Integer, DayRecord> dayRecords) {
        int tempRiseDay = detectTempRise(cycle, dayRecords);
        if (tempRiseDay <= 0) {
            return 0;
        }

        int windowDays = cycle.isSlowTempRise() ? 4 : 2;
        int lastNotAboveCoverline = tempRiseDay;
        boolean hasInvalidBBT = false;
        boolean hasDisturbedDay = false;
        boolean temperaturesAboveCoverline = true;
        // false when a future day is reached within the first two days after the rise
        boolean windowComplete = true;
        double lutealSupportTemp = 0;

        for (int i = tempRiseDay + 1; i <= tempRiseDay + windowDays; i++) {
            long timeOfTemp = CycleHelper.addDays(cycle.getStartDayMillis(), i);
            // A future day reached by rise + 2 marks the window incomplete, which later prevents
            // the +4 extension.
            if (timeOfTemp > DateFormats.getTodayStartMillis()) {
                if (i <= tempRiseDay + 2) {
                    windowComplete = false;
                }
                break;
            }

            DayRecord day = dayRecords.containsKey(i) ? dayRecords.get(i) : null;
            Temperature temperature = day != null ? day.getBbt() : null;
            if (day == null || temperature == null) {
                lastNotAboveCoverline = i;
                hasInvalidBBT = true;
                temperaturesAboveCoverline = false;
            } else {
                if (cycle.getCoverlineTemperature() != null && temperature.getCelsius() < cycle.getCoverlineTemperature().getCelsius()) {
                    lastNotAboveCoverline = i;
                    temperaturesAboveCoverline = false;
                }
                if (i == tempRiseDay + 2) {
                    lutealSupportTemp = temperature.getCelsius();
                }
            }
            if (day != null) {
                if (isDayDisturbed(day)) {
                    lastNotAboveCoverline = i;
                    hasDisturbedDay = true;
                }

                if (day.isIgnoreBBT()) {
                    lastNotAboveCoverline = i;
                    hasInvalidBBT = true;
                }
            }
        }

        // A missing, ignored, disturbed or below-coverline day pushes the result to that day plus
        // the window. A closed cycle resets it to rise day plus the window instead.
        if ((!temperaturesAboveCoverline) || hasInvalidBBT || hasDisturbedDay) {
            if (cycle.getEndDayMillis() > 0) {
                lastNotAboveCoverline = tempRiseDay;
            }
            return lastNotAboveCoverline + windowDays;
        }

        // If the reading on rise + 2 is under coverline + 0.15, confirmation extends to rise + 4.
        // Example: rise on day 15, coverline 36.55, day 17 at 36.65 gives 19; at 36.75 it gives
        // 17.
        if (windowComplete && (cycle.getCoverlineTemperature() == null || lutealSupportTemp < cycle.getCoverlineTemperature().getCelsius() + 0.15)) {
            return tempRiseDay + 4;
        }

        return tempRiseDay + windowDays;
    }

    /**
     * A null day counts as disturbed, as does any non-empty interference, illness or medication,
     * disturbed sleep, or recorded sleep under 5 hours.
     */
    private boolean isDayDisturbed(DayRecord day) {
        return day == null
                || (day.getTemperatureInterference() != null && !day.getTemperatureInterference().isEmpty())
                || (day.getIllness() != null && !day.getIllness().isEmpty())
                || (day.getMedication() != null && !day.getMedication().isEmpty())
                || (day.getSleep() != null && day.getSleep().isDisturbedSleep())
                || (day.getSleep() != null && day.getSleep().isHasSleepHours()
                && day.getSleep().getSleepHours() < 5);
    }
    // endregion

    // region cervical fluid
    private void emitPreviousDayRecord(DayRecord day, ObservableEmitter<DayRecord> emitter) {
        // Emits exactly one value, the stored record or a new one for that date, so the boundary
        // update downstream runs once per call.
        DayRecord lastDayRecord = dayRecordDao.getDayRecord(day.getDayInMillis() - (24 * 60 * 60 * 1000L));
        emitter.onNext(lastDayRecord != null ? lastDayRecord : new DayRecord(day.getDayInMillis() - (24 * 60 * 60 * 1000L)));
        emitter.onComplete();
    }

    /**
     * For an active period day: if no cycle contains it and none follows, a new open cycle starts
     * there. Otherwise, if the day lies past cycle day 21 of its containing cycle, or no cycle
     * contains it, applyPeriodStart runs. An active day at cycle day 21 or earlier changes
     * nothing. For an inactive day that equals its cycle's start, applyPeriodEnd moves or removes
     * that start.
     */
    private void emitCycleUpdate(DayRecord day, ObservableEmitter<Cycle> emitter) {
        Cycle currentCycle = cycleDao.getCycleContaining(day.getDayInMillis());
        if (day.isPeriodStatusActive()) {
            Cycle nextCycle = cycleDao.getNextCycle(day.getDayInMillis());
            if (currentCycle == null && nextCycle == null) {
                Cycle newCycle = new Cycle(day.getDayInMillis());
                CycleHelper.updateCycleMode(newCycle);
                cycleDao.saveCycle(newCycle);
            } else if (!isWithinPeriodWindow(day, currentCycle)) {
                applyPeriodStart(day,
                        currentCycle,
                        nextCycle);
            }
        } else {
            Cycle previousCycle = cycleDao.getPreviousCycle(day.getDayInMillis());
            if (!isNotSameStart(day, currentCycle)) {
                applyPeriodEnd(previousCycle, currentCycle);
            }
        }
        // Emits nothing but completion when no cycle can be found at all.
        Cycle topCycle = findCycleForRecord(day);
        if (topCycle != null) {
            emitter.onNext(attachPregnancyIds(topCycle));
        }
        emitter.onComplete();
    }

    private ObservableSource<Cycle> wrapCycleUpdate(DayRecord day, DayRecord previous) {
        return Observable.create(emitter -> emitCycleUpdate(day, emitter));
    }

    /**
     * Reads records from the cycle start to start plus the estimated length, and emits the first
     * positive test day through emitOvulationTestDay.
     */
    private Observable<Integer> observeOvulationDay(Cycle cycle) {
        long endDate = CycleHelper.addDays(
                cycle.getStartDayMillis(),
                CycleHelper.estimateCycleLength(cycle, basicInfoDao.getCycleBasicInfo())
        );
        return dayRecordDao.observeDayRecordsInRange(
                cycle.getStartDayMillis(),
                endDate
        ).flatMap(records -> createOvulationTestSource(cycle, records));
    }

    private static ObservableSource<Integer> createOvulationTestSource(Cycle cycle, List<DayRecord> records) {
        return observer -> emitOvulationTestDay(records, cycle, observer);
    }

    // Emits the cycle day of the first positive ovulation test, or 0 if there is none
    private static void emitOvulationTestDay(List<DayRecord> records, Cycle cycle, Observer observer) {
        // Sorts the emitted list in place by DayRecord's natural order, so "first" follows that
        // order. A positive test is one whose results contain 1.
        Collections.sort(records);
        int ovulationDay = 0;
        for (DayRecord day : records) {
            OvulationTest ovulationTest = day.getOvulationTest();
            if (ovulationTest != null && ovulationTest.getResults() != null && ovulationTest.getResults().contains(1)) {
                ovulationDay = CycleHelper.daysBetween(cycle.getStartDayMillis(), day.getDayInMillis());
                break;
            }
        }
        observer.onNext(ovulationDay);
        observer.onComplete();
    }

    /**
     * updateFertileWindow calls this before the temperature step. The slow-rise flag read here is
     * therefore the value left by earlier steps, not one detected in this pass.
     */
    private int computeMucusOvulationOffset(Cycle cycle, TreeMap<Integer, DayRecord> dayRecords) {
        int peakDay = updatePeakDay(cycle, dayRecords);
        if (peakDay > 0) {
            return peakDay + (cycle.isSlowTempRise() ? 4 : 3);
        }
        return 0;
    }

    /**
     * The peak is the day before the first day whose mucus type, being above 1, is lower than the
     * last nonzero type seen. Example: day 10 is 3, day 11 is 4, day 12 is 2, so the peak is 11.
     * Type 0 days do not reset the comparison, and drops to 1 or 0 never mark a peak.
     */
    private int updatePeakDay(Cycle cycle, TreeMap<Integer, DayRecord> dayRecords) {
        if (cycle == null || dayRecords == null) {
            return 0;
        }

        cycle.setPeakDay(0);
        int prevDayMucusType = 0;

        for (Map.Entry<Integer, DayRecord> entry : dayRecords.entrySet()) {
            if (entry.getValue() == null) {
                continue;
            }

            int dayMucusType = (entry.getValue()).getCervicalMucusType();
            if (dayMucusType > 1 && dayMucusType < prevDayMucusType) {
                cycle.setPeakDay(entry.getKey() - 1);
                break;
            }

            if (dayMucusType > 0) {
                prevDayMucusType = dayMucusType;
            }
        }

        // Saved even when no peak was found, which stores the cleared 0.
        cycleDao.updateCycle(cycle);
        return cycle.getPeakDay();
    }

    /**
     * Uses the later of the mucus and temperature offsets. The end is the later of cycle day
     * offset and fertile start + 6 days. Example: start S, offset 17 and fertile start S + 12 days
     * give max(S + 16, S + 18) = S + 18 days. A fertile start of 0 makes the second term
     * negligible.
     */
    private void updateFertileWindow(Cycle cycle, TreeMap<Integer, DayRecord> dayRecords) {
        int mucusOvulation = computeMucusOvulationOffset(cycle, dayRecords);
        int tempOvulation = computeTempOvulationOffset(cycle, dayRecords);
        int ovulationOffset = Math.max(mucusOvulation, tempOvulation);

        if (ovulationOffset > 0) {
            cycle.setFertileWindowEndDayMillis(Math.max(
                    cycle.getStartDayMillis() + ((ovulationOffset - 1) * (24 * 60 * 60 * 1000L)),
                    cycle.getFertileWindowStartDayMillis() + 6 * (24 * 60 * 60 * 1000L)));
        } else {
            cycle.setFertileWindowEndDayMillis(0);
        }

        cycleDao.updateCycle(cycle);
    }

    /**
     * A test-derived fertile start wins outright; the mucus-and-temperature fallback is then never
     * subscribed.
     */
    private static ObservableSource<Cycle> chooseFertileSource(
            Observable<Cycle> fallback,
            Cycle overridden) {
        return overridden.getFertileWindowStartDayMillis() > 0L
                ? Observable.create(emitter -> emitCycle(overridden, emitter))
                : fallback;
    }

    private static void emitCycle(Cycle cycle, ObservableEmitter<Cycle> emitter) {
        emitter.onNext(cycle);
        emitter.onComplete();
    }

    private ObservableSource<Cycle> wrapFertileWindowUpdate(Cycle cycle, TreeMap<Integer, DayRecord> dayRecords) {
        return Observable.create(emitter -> emitFertileWindowUpdate(dayRecords, cycle, emitter));
    }

    /**
     * Reports a null map as an error instead of computing a window.
     */
    private void emitFertileWindowUpdate(TreeMap<Integer, DayRecord> dayRecords,
                                         Cycle cycle,
                                         ObservableEmitter<Cycle> emitter) {
        if (dayRecords == null) {
            emitter.onError(new NullPointerException("Day records not found"));
            return;
        }

        updateFertileWindow(cycle, dayRecords);
        emitter.onNext(cycle);
        emitter.onComplete();
    }

    private ObservableSource<Cycle> wrapCervicalFertileStart(Cycle cycle, TreeMap<Integer, DayRecord> dayRecords) {
        return Observable.create(emitter -> emitCervicalFertileStart(dayRecords, cycle, emitter));
    }

    /**
     * Scans days in order and remembers whether any type-1 mucus appeared. The first record at
     * least 3 days after the start with type 2 or more sets the fertile start. If none is found,
     * or no type 1 came before it, a positive estimate from earlier temperature rises replaces it.
     * When that estimate is 0, the wet day found, or 0, is kept.
     */
    private void emitCervicalFertileStart(TreeMap<Integer, DayRecord> dayRecords,
                                          Cycle cycle,
                                          ObservableEmitter<Cycle> emitter) {
        if (dayRecords == null) {
            emitter.onError(new NullPointerException("Day records not found"));
            return;
        }
        long firstDayWithWetMucus = 0;
        boolean hadDryMucus = false;
        Iterator it = dayRecords.entrySet().iterator();
        while (it.hasNext()) {
            DayRecord day = (DayRecord) ((Map.Entry) it.next()).getValue();
            if (day == null) {
                continue;
            }

            if (day.getCervicalMucusType() == 1) {
                hadDryMucus = true;
            }
            if (day.getDayInMillis() >= cycle.getStartDayMillis() + (3 * (24 * 60 * 60 * 1000L))
                    && day.getCervicalMucusType() >= 2) {
                firstDayWithWetMucus = day.getDayInMillis();
                break;
            }
        }
        if (firstDayWithWetMucus == 0 || !hadDryMucus) {
            int tempDayStart = computeTempShiftDays(cycle);
            if (tempDayStart > 0) {
                firstDayWithWetMucus = CycleHelper.addDays(cycle.getStartDayMillis(), tempDayStart);
            }
        }
        cycle.setFertileWindowStartDayMillis(firstDayWithWetMucus);
        cycleDao.updateCycle(cycle);
        emitter.onNext(cycle);
        emitter.onComplete();
    }

    /**
     * Requires at least twelve earlier cycles. It takes the smallest positive rise day among the
     * first twelve and returns it minus 7 when it exceeds 7, otherwise 0. Example: a smallest rise
     * day of 15 gives 8.
     */
    private int computeTempShiftDays(Cycle cycle) {
        int tempDayStart = 0;
        List<Cycle> prevCycles = cycleDao.getCyclesBefore(cycle);
        if (prevCycles.size() >= 12) {
            List<Integer> tempDays = new ArrayList<>();
            for (int i = 0; i < Math.min(12, prevCycles.size()); i++) {
                Cycle prev = prevCycles.get(i);
                if (prev.getTempRiseDay() > 0) {
                    tempDays.add(prev.getTempRiseDay());
                }
            }
            int avgRegularTempDayStart = tempDays.size() > 0
                    ? Collections.min(tempDays)
                    : 0;
            if (avgRegularTempDayStart > 7) {
                tempDayStart = avgRegularTempDayStart - 7;
            }
        }
        return tempDayStart;
    }
    // endregion

    // region other
    private void recalculateFertileWindow(Cycle cycle) {
        // Does not save; callers persist it or, for predictions, keep it in memory. An ovulation
        // counts as valid when more than 10 days remain from the day after ovulation through the
        // estimated end. With a valid ovulation, the stored fertile end is kept.
        long cycleStart = cycle.getStartDayMillis();
        int cycleLength = CycleHelper.estimateCycleLength(cycle, basicInfoDao.getCycleBasicInfo());
        long cycleEnd = CycleHelper.addDays(cycleStart, cycleLength);

        boolean hasValidOvulation = cycle.getOvulationDayMillis() > 0
                && (int) ((cycleEnd - (cycle.getOvulationDayMillis() + 24 * 60 * 60 * 1000L))
                / (24 * 60 * 60 * 1000L) + 1) > 10;
        long end = cycle.getFertileWindowEndDayMillis();
        if (!hasValidOvulation) {
            // Without a valid ovulation, the end sits (luteal − 1) days before the estimated end.
            // The average luteal length is used when the cycle spans at least 20 inclusive days,
            // otherwise 10. Example: length 28 and luteal 14 give end S + 15 days and start S + 10
            // days.
            int avgLutealPhaseLength = basicInfoDao.getCycleBasicInfo().getAvgLutealPhaseLength(14);
            int luteral = 10;
            int cycleDay = (int) ((cycleEnd - cycleStart + 24 * 60 * 60 * 1000L) / (24 * 60 * 60 * 1000L));
            if (cycleDay >= 20) {
                luteral = avgLutealPhaseLength;
            }
            end = cycleEnd - ((luteral - 1) * (24 * 60 * 60 * 1000L));
        }
        end = Math.min(end, cycleEnd);

        long start = hasValidOvulation && cycle.getOvulationDayMillis() > 0
                ? cycle.getOvulationDayMillis() - 4 * (24 * 60 * 60 * 1000L)
                : end - 5 * (24 * 60 * 60 * 1000L);
        // An existing earlier fertile start is kept, and the start is never placed before the
        // cycle start.
        start = Math.max(cycle.getFertileWindowStartDayMillis() > 0
                        ? Math.min(start, cycle.getFertileWindowStartDayMillis())
                        : start,
                cycle.getStartDayMillis());

        if (start >= cycle.getStartDayMillis() && end <= cycleEnd) {
            cycle.setFertileWindowStartDayMillis(start);
            cycle.setFertileWindowEndDayMillis(end);
        }
    }

    private ObservableSource<Cycle> wrapCycleValidation(Cycle cycle) {
        return Observable.create(emitter -> emitCycleValidation(cycle, emitter));
    }

    /**
     * Fills a missing ovulation from the temperature rise day. It recalculates the window when the
     * window is unset, inverted, or starts on or after ovulation.
     */
    private void emitCycleValidation(Cycle cycle, ObservableEmitter<Cycle> emitter) {
        if (cycle.getOvulationDayMillis() <= 0 && cycle.getTempRiseDay() > 0) {
            cycle.setOvulationDayMillis(CycleHelper.addDays(cycle.getStartDayMillis(), cycle.getTempRiseDay()));
            cycleDao.updateCycle(cycle);
        }

        if (cycle.getFertileWindowStartDayMillis() <= 0
                || cycle.getFertileWindowEndDayMillis() <= 0
                || cycle.getFertileWindowStartDayMillis() >= cycle.getFertileWindowEndDayMillis()
                || (cycle.getOvulationDayMillis() > 0
                && cycle.getFertileWindowStartDayMillis() >= cycle.getOvulationDayMillis())) {
            recalculateFertileWindow(cycle);
            cycleDao.updateCycle(cycle);
        }

        emitter.onNext(cycle);
        emitter.onComplete();
    }

    private ObservableSource<Cycle> wrapOvulationFromTest(Cycle cycle, Integer ovulationDay) {
        return Observable.create(emitter -> emitOvulationFromTest(ovulationDay, cycle, emitter));
    }

    /**
     * Example: a positive test on day 13 gives offset 14. Ovulation is then start + 14 days, and
     * the window runs from start + 10 to start + 16 days, with the start clamped to the cycle
     * start. A 0 emits the cycle unchanged, so the fallback chain runs.
     */
    private void emitOvulationFromTest(Integer ovulationDay,
                                       Cycle cycle,
                                       ObservableEmitter<Cycle> emitter) {
        if (ovulationDay > 0) {
            int ovulationOffset = ovulationDay + 1;
            cycle.setOvulationDayMillis(CycleHelper.addDays(cycle.getStartDayMillis(), ovulationOffset));
            long testFertileStart = CycleHelper.addDays(
                    cycle.getStartDayMillis(),
                    ovulationOffset - 4);
            long testFertileEnd = CycleHelper.addDays(
                    cycle.getStartDayMillis(),
                    ovulationOffset + 2);

            cycle.setFertileWindowStartDayMillis(Math.max(cycle.getStartDayMillis(), testFertileStart));
            cycle.setFertileWindowEndDayMillis(testFertileEnd);

            cycleDao.updateCycle(cycle);
        }

        emitter.onNext(cycle);
        emitter.onComplete();
    }

    /**
     * Prefers the cycle before the day over the one containing it, then falls back to the
     * containing, next and latest cycle. The cycle passed on is thus the one whose end
     * applyPeriodStart or applyPeriodEnd may have moved.
     */
    private Cycle findCycleForRecord(DayRecord day) {
        Cycle cycle = cycleDao.getCycleContaining(day.getDayInMillis());
        Cycle prev = cycleDao.getPreviousCycle(day.getDayInMillis());
        if (prev != null) {
            cycle = prev;
        } else if (cycle == null) {
            Cycle next = cycleDao.getNextCycle(day.getDayInMillis());
            if (next != null) {
                cycle = next;
            } else {
                Cycle latest = cycleDao.getLatestCycle();
                if (latest != null) {
                    cycle = latest;
                }
            }
        }
        return cycle;
    }

    /**
     * Returns an empty list when there is no current cycle or it is pregnant. Predicted cycles are
     * created but never saved.
     */
    public List<Cycle> listPredictedCycles(long until) {
        List<Cycle> cycles = new ArrayList<>();
        Cycle currentCycle = cycleDao.getCurrentCycle();
        if (currentCycle == null || currentCycle.hasPregnancy()) {
            return cycles;
        }

        long cycleEndDay = currentCycle.getEndDayMillis();
        if (cycleEndDay <= 0) {
            long todayMillis = DateFormats.getTodayStartMillis();
            long estimatedEndDay = CycleHelper.addDays(currentCycle.getStartDayMillis(),
                    CycleHelper.estimateCycleLength(currentCycle, basicInfoDao.getCycleBasicInfo()));
            cycleEndDay = Math.max(todayMillis, estimatedEndDay);
        }

        // Each prediction starts the day after the previous end and gets its end from
        // computeCycleEnd. Example: average 28 and current end E give a cycle from E + 1 to E + 28
        // days when that is after today. The loop stops once an end reaches until.
        while (cycleEndDay > 0 && cycleEndDay < until) {
            Cycle cycle = new Cycle(cycleEndDay + (24 * 60 * 60 * 1000L));
            CycleHelper.applyUserMode(cycle);
            cycle.setEndDayMillis(computeCycleEnd(cycle));
            recalculateFertileWindow(cycle);
            cycles.add(cycle);
            cycleEndDay = cycle.getEndDayMillis();
        }
        return cycles;
    }

    private ObservableSource<Boolean> wrapPregnancyCleanup(List pregnancies) {
        return Observable.create(emitter -> emitPregnancyCleanup(pregnancies, emitter));
    }

    /**
     * Merging runs before filtering so overlap checks see one entry per span, and cycles are
     * created only from the survivors. A null or empty list still emits true.
     */
    private void emitPregnancyCleanup(List pregnancies, ObservableEmitter<Boolean> emitter) {
        if (pregnancies != null && !pregnancies.isEmpty()) {
            pregnancies = mergeOverlappingPregnancies(pregnancies);
            pregnancies = filterPregnancyOverlaps(pregnancies);
            addPregnancyCycles(pregnancies);
        }
        emitter.onNext(true);
        emitter.onComplete();
    }

    private ObservableSource<Boolean> wrapAverageUpdate(List cycles) {
        return Observable.create(emitter -> emitAverageUpdate(cycles, emitter));
    }

    /**
     * Order matters: the period average runs first on the full list, while the luteal and
     * cycle-length steps remove pregnant cycles from this shared list in place.
     */
    private void emitAverageUpdate(List cycles, ObservableEmitter<Boolean> emitter) {
        updatePeriodLengthAverage(cycles);
        boolean isLutealUpdated = updateLutealLengthAverage(cycles);
        boolean isCycleLengthUpdated = updateCycleLengthAverage(cycles);
        emitter.onNext(isCycleLengthUpdated || isLutealUpdated);
        emitter.onComplete();
    }
    // endregion
}
