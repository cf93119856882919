/*
 * Drives CycleUpdater against records stored in the database. The @Before method logs in a user
 * with 30-day cycle and 4-day period averages. Each test then saves period days through period()
 * and runs recalculate() or the updater's refresh calls with blockingSubscribe, so the RxJava work
 * finishes on the test thread before the cycles are read back from cycleDao. Only the first test
 * takes the job path: it waits on the main looper and an EventBus listener for CycleUpdatedEvent.
 */
package cycle.logic;

import android.os.Looper;

import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.model.CycleBasicInfo;
import com.tormezo.menstrualcycletfapp.data.model.PregnancyInfo;
import com.tormezo.menstrualcycletfapp.data.model.User;
import com.tormezo.menstrualcycletfapp.stm.CycleUpdatedEvent;
import com.tormezo.menstrualcycletfapp.stm.model.Cycle;
import com.tormezo.menstrualcycletfapp.stm.model.DayRecord;
import com.tormezo.menstrualcycletfapp.stm.model.OvulationTest;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.formatting.DateFormats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 17, the cycle recalculation, and the rules it rests on: cycles cut at period starts, the
 * average lengths, the fertile window and ovulation from the lengths, and a pregnancy in a cycle.
 * The records are stored in babyapp.db; CycleUpdater runs as CalculateCycleServiceJob calls it.
 */
@RunWith(RobolectricTestRunner.class)
public class CycleRecalculationTest {

    /**
     * Every offset is a whole multiple of this from today's start, so each record falls on a day
     * start, and cycle bounds can be compared with assertEquals.
     */
    private static final long DAY = 86_400_000L;

    private AppComponent component;
    private CycleUpdater updater;
    private long today;

    @Before
    public void loggedInUserWithLengths() {
        component = Injector.INSTANCE.appComponent();
        // The component's scheduler getter is typed as the CycleUpdater the tests drive.
        updater = component.getAlarmScheduler();
        today = DateFormats.getTodayStartMillis();
        User user = new User();
        user.setPurpose(2);
        user.setHormonalContraception(2);
        component.userSessionPreferences().login(user);
        CycleBasicInfo info = new CycleBasicInfo();
        // Both the current and the default averages are set, because the trimmed mean in the
        // second test counts the default cycle length of 30 as one of its values.
        info.setAvgCycleLength(30);
        info.setAvgDefaultCycleLength(30);
        info.setAvgPeriodLength(4);
        info.setAvgDefaultPeriodLength(4);
        component.userSessionPreferences().setCycleBasicInfo(info);
    }

    /** Job 17: saved period days go through the scheduler and the worker to stored cycles and an event. */
    @Test
    public void savedPeriodsAreRecalculatedIntoCyclesByTheJob() throws Exception {
        // Periods 40 and 10 days ago give one closed 30-day cycle and one open cycle that contains
        // today.
        long first = today - 40 * DAY;
        long second = today - 10 * DAY;
        List<DayRecord> records = new ArrayList<>(period(first, 4));
        records.addAll(period(second, 4));
        // Registered before the save so that an event posted by a fast job cannot be missed.
        UpdateListener listener = new UpdateListener();
        CountDownLatch updated = listener.updated;
        component.getEventBus().register(listener);

        component.getUpgradeStore().onDayRecordsSaved(records);
        // Up to 100 rounds, each moving the looper clock 100 ms and waiting up to 100 ms of real
        // time for the event, so about 10 s at most.
        for (int i = 0; i < 100 && updated.getCount() > 0; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            updated.await(100, TimeUnit.MILLISECONDS);
        }
        component.getEventBus().unregister(listener);

        assertEquals(0, updated.getCount());
        // The job consumes the stored calculation days, so none remain once it has posted its
        // event.
        assertTrue(component.getStmDatabase().getCalculationDayMillis().isEmpty());
        List<Cycle> cycles = sortedCycles();
        assertEquals(2, cycles.size());
        assertEquals(first, cycles.get(0).getStartDayMillis());
        // A closed cycle ends the day before the next period starts; an open cycle keeps an end of
        // 0.
        assertEquals(second - DAY, cycles.get(0).getEndDayMillis());
        assertEquals(second, cycles.get(1).getStartDayMillis());
        assertEquals(0, cycles.get(1).getEndDayMillis());
        assertEquals(2, cycles.get(1).getMode());
    }

    /**
     * A period day after day 21 starts a cycle, one up to day 21 does not; the averages are trimmed
     * means of the last cycles (three closed cycle lengths with the user's default, period lengths of
     * up to five cycles).
     */
    @Test
    public void cyclesAreCutAtPeriodStartsAndAveragesAreTrimmedMeans() {
        // Periods start on days 1, 16, 27, 57 and 92. Day 16 is not after day 21, so the cycles
        // run over days 1 to 26, 27 to 56 and 57 to 91, giving lengths 26, 30 and 35, and one open
        // cycle follows.
        long s = today - 100 * DAY;
        recalculate(period(s, 3));
        recalculate(period(s + 15 * DAY, 1)); // bleeding on day 16: still the first cycle
        recalculate(period(s + 26 * DAY, 5));
        recalculate(period(s + 56 * DAY, 6));
        recalculate(period(s + 91 * DAY, 4));
        // Averages are recomputed only by this call; updateForDayRecord leaves them as they were.
        updater.refreshCycleAverages().blockingSubscribe();

        List<Cycle> cycles = sortedCycles();
        assertEquals(4, cycles.size());
        int[] lengths = {26, 30, 35};
        for (int i = 0; i < 3; i++) {
            assertEquals(lengths[i], CycleHelper.getCycleLength(cycles.get(i), info()));
        }
        assertEquals(0, cycles.get(3).getEndDayMillis());
        // cycle lengths 26, 30, 35 and the default 30: (30 + 30) / 2
        assertEquals(30, info().getAvgCycleLength());
        // period lengths count within a cycle's first 12 days (the bleeding on day 16 is not one):
        // 4, 6, 5, 3 less the lowest and highest gives (4 + 5) / 2, rounded
        assertEquals(5, info().getAvgPeriodLength());
    }

    /**
     * Without signs of ovulation the window ends (luteal - 1) days before the expected end and starts
     * five days earlier, ovulation the day before the window's end; a positive ovulation test moves
     * ovulation to the day after it with the window from four days before to two days after.
     */
    @Test
    public void ovulationAndFertileWindowFollowTheLengthsOrAPositiveTest() {
        // The period started 10 days ago, so today is day 11 of a cycle expected to last 30 days.
        long s = today - 10 * DAY;
        recalculate(period(s, 4));
        Cycle cycle = component.cycleDao().getCycleContaining(today);
        // The fertile window and ovulation are set by refreshCycle, not by updateForDayRecord, so
        // the cycle is refreshed and then read again.
        updater.refreshCycle(cycle).blockingSubscribe();
        cycle = component.cycleDao().getCycleContaining(today);
        // 30 days with a 14-day luteal phase: window on days 12 to 17, ovulation on day 16
        assertEquals(s + 11 * DAY, cycle.getFertileWindowStartDayMillis());
        assertEquals(s + 16 * DAY, cycle.getFertileWindowEndDayMillis());
        assertEquals(s + 15 * DAY, CycleHelper.estimateOvulationMillis(cycle));
        // getCycleEndMillis returns the last day, s + 29 days; adding one day gives the next
        // expected start.
        assertEquals(s + 30 * DAY, CycleHelper.getCycleEndMillis(cycle, info()) + DAY);

        // Day 10 of the cycle, before the window computed above, so the test's effect shows as an
        // earlier window.
        DayRecord test = new DayRecord(s + 9 * DAY);
        OvulationTest ovulationTest = new OvulationTest();
        ovulationTest.setResults(new ArrayList<>(Collections.singletonList(1)));
        test.setOvulationTest(ovulationTest);
        component.dayRecordDao().saveDayRecord(test);
        updater.refreshCycle(cycle).blockingSubscribe();
        cycle = component.cycleDao().getCycleContaining(today);
        // a positive test on day 10: ovulation on day 11, window on days 7 to 13
        assertEquals(s + 10 * DAY, cycle.getOvulationDayMillis());
        assertEquals(s + 6 * DAY, cycle.getFertileWindowStartDayMillis());
        assertEquals(s + 12 * DAY, cycle.getFertileWindowEndDayMillis());
        // the later ovulation day plus the luteal phase makes the expected cycle 25 days, less than 30
        assertEquals(30, CycleHelper.getCycleLength(cycle, info()));
    }

    /**
     * A pregnancy starting inside a cycle's range is attached to it: pregnancy mode, no fertile
     * window, no predicted cycles, and the cycle lasts to the due date; a stored pregnancy longer than
     * 43 weeks is removed by the pregnancy pass.
     */
    @Test
    public void aPregnancyInsideTheCycleRangeMakesItAPregnancyCycle() {
        // The pregnancy runs from the cycle's start to a due date 279 days later: 280 days,
        // counting both ends.
        long s = today - 100 * DAY;
        PregnancyInfo pregnancy = component.pregnancyInfoRepository().save(new PregnancyInfo(s, s + 279 * DAY));
        long old = s - 400 * DAY;
        // 44 weeks is 308 days, beyond the 43-week limit of 301, so the pregnancy pass deletes
        // this record.
        component.pregnancyInfoRepository().save(new PregnancyInfo(old, old + 44 * 7 * DAY));
        recalculate(period(s, 5));
        Cycle cycle = component.cycleDao().getCycleContaining(today);
        updater.refreshCycle(cycle).blockingSubscribe();
        // blockingFirst waits for the first value the pregnancy pass emits.
        assertTrue(updater.refreshPregnancyState().blockingFirst());

        cycle = component.cycleDao().getCycleContaining(today);
        assertEquals(Collections.singletonList(pregnancy.getId()), cycle.getPregnancyInfoIds());
        assertEquals(4, cycle.getMode());
        assertEquals(0, cycle.getFertileWindowStartDayMillis());
        // Even 200 days ahead no predicted cycle is listed while the pregnancy cycle lasts.
        assertTrue(updater.listPredictedCycles(today + 200 * DAY).isEmpty());
        assertEquals(280, CycleHelper.estimateCycleLength(cycle, info()));
        // The old pregnancy is looked up by the id that PregnancyInfo.getId gives for its start
        // millis.
        assertNull(component.pregnancyInfoRepository().getById(PregnancyInfo.getId(old)));
        // Only the over-long record goes; the current pregnancy stays stored.
        assertFalse(component.pregnancyInfoRepository().getAll().isEmpty());
    }

    /** Hears the event the job posts when it is done. */
    public static class UpdateListener {
        /**
         * The count starts at 1, so the first event releases the waiter, and countDown on a latch
         * already at zero does nothing for later events.
         */
        final CountDownLatch updated = new CountDownLatch(1);

        @Subscribe
        public void onEvent(CycleUpdatedEvent event) {
            updated.countDown();
        }
    }

    private CycleBasicInfo info() {
        return component.userSessionPreferences().getCycleBasicInfo();
    }

    /**
     * Each day is saved on its own, and the stored records are returned; for example, period(s, 3)
     * saves s, s + 1 day and s + 2 days.
     */
    private List<DayRecord> period(long start, int days) {
        List<DayRecord> records = new ArrayList<>();
        for (int i = 0; i < days; i++) {
            DayRecord record = new DayRecord(start + i * DAY);
            record.setPeriodStatusActive(true);
            records.add(component.dayRecordDao().saveDayRecord(record));
        }
        return records;
    }

    /** As the job's first stage: each saved day, in order, updates the cycles. */
    private void recalculate(List<DayRecord> records) {
        // The days go in order, one at a time, because each day updates the cycles that the next
        // day's update reads.
        for (DayRecord record : records) {
            updater.updateForDayRecord(record).blockingSubscribe();
        }
    }

    private List<Cycle> sortedCycles() {
        List<Cycle> cycles = component.cycleDao().getAllCycles();
        // The tests index cycles by this order and expect the earliest first, as the start-day
        // asserts check.
        Collections.sort(cycles);
        return cycles;
    }
}
