/*
 * Drives the two onboarding flows under Robolectric, screen by screen, by tapping views and
 * sending touch events, then checks what the app component's stores and the Today screen hold.
 * StartHost.follow turns a queued intent into a live activity, and nextStarted pops the next
 * intent the application recorded, so the calls must come in the screens' own order. Screens
 * started for a result go through returnResult, which hands the child's result back to its caller.
 * After the last step, waitForToday idles the main looper until the configuring overlay clears,
 * because the recalculation finishes asynchronously. The package-visible helpers are also used by
 * other tests.
 */
package com.tormezo.menstrualcycletfapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.util.MonthDisplayHelper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;

import com.tormezo.flexiblelistcalendar.CalendarView;
import com.tormezo.menstrualcycletfapp.data.model.CycleBasicInfo;
import com.tormezo.menstrualcycletfapp.data.model.PregnancyInfo;
import com.tormezo.menstrualcycletfapp.data.model.User;
import com.tormezo.menstrualcycletfapp.stm.model.Cycle;
import com.tormezo.menstrualcycletfapp.stm.model.DayRecord;
import com.tormezo.menstrualcycletfapp.ui.home.MainActivity;
import com.tormezo.menstrualcycletfapp.ui.intro.IntroductionActivity;
import com.tormezo.menstrualcycletfapp.ui.onboarding.AddUserPurposeActivity;
import com.tormezo.pregnancytracker.PTInjector;
import com.tormezo.trocandofraldas.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.function.Consumer;

import app.formatting.DateFormats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 3 and 4: the two onboardings, driven through their screens as a user would, to Today. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {

    /**
     * Milliseconds in one day. Every date in this class is today's start plus or minus whole
     * multiples of it.
     */
    private static final long DAY = 86_400_000L;

    /**
     * Job 4: intro, "I am pregnant", the last period instead of a due date, the birth year; Today's
     * pregnancy ring selects today and counts the days to the due date.
     */
    @Test
    public void pregnancyOnboardingStoresA40WeekPregnancyAndShowsItsWeek() {
        // The last period began 100 days ago, so today is day 101 of the pregnancy: 100 days are
        // 14 full weeks and 2 days, which Today shows as week 15.
        long lmp = DateFormats.getTodayStartMillis() - 100 * DAY;
        Activity main = onboardPregnant(lmp);

        AppComponent component = Injector.INSTANCE.appComponent();
        User user = component.userSessionPreferences().getUser();
        assertEquals(4, user.getPurpose());
        // pickBirthYear taps the row one below the placeholder, and the test expects that row to
        // be 21 years before the current year.
        assertEquals(Calendar.getInstance().get(Calendar.YEAR) - 21, user.getBirthYear());
        PregnancyInfo pregnancy = component.pregnancyInfoRepository().getActive();
        assertEquals(lmp, pregnancy.getStartDayMillis());
        // A 40-week pregnancy counted inclusively: 40 × 7 = 280 days including the start day, so
        // the end day is lmp + 279 days.
        assertEquals(lmp + (40 * 7 - 1) * DAY, pregnancy.getEndDayMillis());
        // The same start must also reach the pregnancy tracker's own preferences, which are read
        // through PTInjector.
        assertEquals(lmp, PTInjector.INSTANCE.ptComponent().getPregnancyPreferences().getPregnancyStartDayMillis());
        List<DayRecord> periodDays = component.dayRecordDao().observeActivePeriodRecords().blockingFirst();
        // The last period is stored as five active period days, lmp through lmp + 4 days, so index
        // 4 is the fifth day.
        assertEquals(5, periodDays.size());
        assertEquals(lmp + 4 * DAY, periodDays.get(4).getDayInMillis());
        Cycle cycle = component.cycleDao().getCurrentCycle();
        assertEquals(lmp, cycle.getStartDayMillis());
        // The current cycle begins at the last period and must link the active pregnancy by its
        // id.
        assertTrue(cycle.getPregnancyInfoIds().contains(pregnancy.getId()));
        assertTrue(main instanceof MainActivity);
        List<String> today = StartHost.visibleTexts(main.getWindow().getDecorView());
        assertTrue(today.contains(main.getString(R.string.title_pregnancy_week) + " 15"));
        assertEquals(4, cycle.getMode());
        assertTrue(today.toString(), today.contains(DateFormats.formatDay(DateFormats.getTodayStartMillis())));
        // The expected 180 counts both today and the due date: due lmp + 279 minus today lmp + 100
        // gives 179, plus one.
        assertTrue(today.toString(), today.contains(main.getString(R.string.still_days, 180)));
    }

    /**
     * The due-date rule: a due date more than 40 weeks ahead of the last period that today allows
     * makes a 43-week pregnancy (start 300 days before the due date).
     */
    @Test
    public void aDueDateTooFarForFortyWeeksGivesAFortyThreeWeekPregnancy() {
        // A 40-week start would be due − 279 days, which is six days after today. So the app
        // applies the 43-week form: 43 × 7 − 1 = 300 days before the due date, which is 15 days
        // ago.
        long due = DateFormats.getTodayStartMillis() + 285 * DAY;
        Activity dueDate = openDueDateStep();
        // Tapping a due date and Next skips the last-period screen, so only the birth-year screen
        // is started for a result.
        clickDay(dueDate.findViewById(R.id.calendarView), due);
        dueDate.findViewById(R.id.actionNext).performClick();
        returnResult(dueDate, OnboardingTest::pickBirthYear);
        // The birth-year result makes the due-date screen start the hub, which is then followed
        // and awaited.
        waitForToday(StartHost.follow(nextStarted()));

        PregnancyInfo pregnancy = Injector.INSTANCE.appComponent().pregnancyInfoRepository().getActive();
        assertEquals(due - 300 * DAY, pregnancy.getStartDayMillis());
        assertEquals(due, pregnancy.getEndDayMillis());
    }

    /**
     * The due-date calendar dragged up 400 px at a time: each month's grid shows its own days from
     * its first weekday (Monday first); a day tapped in a reused row is the due date stored.
     */
    @Test
    public void theDueDateCalendarShowsEachMonthAfterScrolling() {
        Activity dueDate = openDueDateStep();
        CalendarView calendarView = dueDate.findViewById(R.id.calendarView);
        // The calendar's first child is its month list. Each row is one month, and the row's last
        // child is that month's day grid.
        ListView list = (ListView) calendarView.getChildAt(0);
        ViewGroup row = null;
        // At most 40 drags, stopping once the list can scroll no further down, so rows are
        // recycled and rebound many times on the way.
        for (int step = 0; step < 40 && list.canScrollList(1); step++) {
            drag(list, 400);
            // Lays the calendar out again after each drag, so the list really recycles and binds
            // its rows.
            BodySignalsTest.layout(calendarView);
            for (int i = 0; i < list.getChildCount(); i++) {
                row = (ViewGroup) list.getChildAt(i);
                // Adapter items are months encoded as year × 12 + zero-based month. For example,
                // 24301 is 2025, month 1 (February).
                int month = (Integer) list.getAdapter().getItem(list.getFirstVisiblePosition() + i);
                // The offset is how many cells the 1st of the month lies after Monday in the first
                // grid row.
                MonthDisplayHelper helper = new MonthDisplayHelper(month / 12, month % 12, Calendar.MONDAY);
                GridView grid = (GridView) row.getChildAt(row.getChildCount() - 1);
                for (int c = 0; c < grid.getChildCount(); c++) {
                    // Grid position p shows day p − offset + 1. For example, with offset 2 the 1st
                    // sits at position 2, and positions 0 and 1 must show no day.
                    int day = grid.getFirstVisiblePosition() + c - helper.getOffset() + 1;
                    boolean inMonth = day >= 1 && day <= helper.getNumberOfDaysInMonth();
                    // Cells outside the month must read a null text. The message names the month
                    // as year-month, with the month zero-based.
                    assertEquals(month / 12 + "-" + month % 12, inMonth ? String.valueOf(day) : null,
                            PeriodsTest.read(grid.getChildAt(c), "text"));
                }
            }
        }
        // The target due date is 300 days ahead. The tap below relies on row, the last month row
        // seen at the bottom of the scrolled list, being that date's month.
        Calendar due = DateFormats.newCalendar();
        due.setTimeInMillis(DateFormats.getTodayStartMillis() + 300 * DAY);
        GridView grid = (GridView) row.getChildAt(row.getChildCount() - 1);
        int offset = new MonthDisplayHelper(due.get(Calendar.YEAR), due.get(Calendar.MONTH), Calendar.MONDAY).getOffset();
        // The position rule from the check above, inverted: offset + day − 1, made relative to the
        // grid's first visible position.
        grid.getChildAt(offset + due.get(Calendar.DAY_OF_MONTH) - 1 - grid.getFirstVisiblePosition()).performClick();
        dueDate.findViewById(R.id.actionNext).performClick();
        returnResult(dueDate, OnboardingTest::pickBirthYear);
        waitForToday(StartHost.follow(nextStarted()));
        // The stored end day must equal the tapped day, which proves the reused row was bound to
        // the right month.
        assertEquals(due.getTimeInMillis(), Injector.INSTANCE.appComponent().pregnancyInfoRepository().getActive().getEndDayMillis());
    }

    /** A finger drags the view up by dy px and holds still before it lifts (no fling). */
    private static void drag(View view, int dy) {
        // The press starts at 80% of the view's height and moves up in ten 16 ms steps. The finger
        // lifts 500 ms after the press, about 340 ms after the last move, so no fling speed is
        // left.
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = view.getHeight() * 0.8f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 16 * i, MotionEvent.ACTION_MOVE, x, y - dy * i / 10f, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, x, y - dy, 0));
    }

    /** The pregnancy onboarding with the last period instead of a due date; returns the hub on Today. */
    static Activity onboardPregnant(long lmp) {
        Activity dueDate = openDueDateStep();
        // Not knowing the due date starts the last-period screen for a result. The first
        // returnResult handles that screen, and its result then starts the birth-year screen,
        // which the second returnResult handles.
        dueDate.findViewById(R.id.actionDontKnow).performClick();
        returnResult(dueDate, lastPeriod -> {
            clickDay(lastPeriod.findViewById(R.id.calendarView), lmp);
            lastPeriod.findViewById(R.id.actionNext).performClick();
        });
        returnResult(dueDate, OnboardingTest::pickBirthYear);
        Activity main = StartHost.follow(nextStarted());
        waitForToday(main);
        return main;
    }

    private static Activity openDueDateStep() {
        // The intro is the entry point. Its Next starts the due-date step as a plain start, which
        // nextStarted reads.
        Activity intro = StartHost.follow(new Intent(RuntimeEnvironment.getApplication(), IntroductionActivity.class));
        intro.findViewById(R.id.actionNext).performClick();
        Activity dueDate = StartHost.follow(nextStarted());
        List<String> texts = StartHost.visibleTexts(dueDate.getWindow().getDecorView());
        assertTrue(texts.contains(dueDate.getString(R.string.label_dont_know_due_date)));
        // back and the step on one bar, the title, the weekday names over the calendar's Monday-first columns
        assertSame(dueDate.findViewById(R.id.topbar), dueDate.findViewById(R.id.iconBack).getParent());
        // visibleTexts lists texts in view order, so the first nine must be the step label, the
        // title and the seven weekday heads starting on Monday.
        assertEquals(Arrays.asList("Step 1 of 2", dueDate.getString(R.string.label_due_date),
                "Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun"), texts.subList(0, 9));
        return dueDate;
    }

    /** Job 3: from a logged-in user without a cycle, the seven steps to a computed cycle. */
    @Test
    public void cycleOnboardingStoresTheAnswersAndComputesTheCycle() {
        // The last period is ten days ago. The lengths chosen below are 4-day periods and 30-day
        // cycles.
        long lmp = DateFormats.getTodayStartMillis() - 10 * DAY;
        AppComponent component = Injector.INSTANCE.appComponent();
        // A blank User is logged in, so she has no purpose yet and the purpose screen is the first
        // step.
        component.userSessionPreferences().login(new User());
        // the intent TodayFragment.openCycleSetupOrLogPeriod starts for a user without purpose
        Activity purpose = StartHost.follow(AddUserPurposeActivity.newIntent(RuntimeEnvironment.getApplication(),
                component.userSessionPreferences().getUser()));
        purpose.findViewById(R.id.trackCycleButton).performClick();
        Activity contraception = StartHost.follow(nextStarted());
        assertTrue(StartHost.visibleTexts(contraception.getWindow().getDecorView())
                .contains(contraception.getString(R.string.contraception_option_none)));
        // The second contraception option; the value asserted as 2 further down comes from this
        // choice.
        contraception.findViewById(R.id.layoutOptionTwo).performClick();
        contraception.findViewById(R.id.btnNext).performClick();
        Activity lastPeriod = StartHost.follow(nextStarted());
        clickDay(lastPeriod.findViewById(R.id.calendarView), lmp);
        lastPeriod.findViewById(R.id.actionNext).performClick();
        Activity periodLength = StartHost.follow(nextStarted());
        tapRows(periodLength.findViewById(R.id.periodLengthPicker), -1, -1, -1); // 6, 5, 4
        periodLength.findViewById(R.id.actionNext).performClick();
        Activity cycleLength = StartHost.follow(nextStarted());
        // Each tap one row below the selection moves the wheel one value up, so the test presumes
        // the wheel starts at 27.
        tapRows(cycleLength.findViewById(R.id.valuePicker), 1, 1, 1); // 28, 29, 30
        cycleLength.findViewById(R.id.confirmButton).performClick();
        pickBirthYear(StartHost.follow(nextStarted()));
        // the reminder step asks nothing without hormonal contraception and goes on to Today
        Activity main = StartHost.follow(nextStarted());
        waitForToday(main);

        User user = component.userSessionPreferences().getUser();
        // The track-cycle button's purpose, stored as 2.
        assertEquals(2, user.getPurpose());
        assertEquals(2, user.getHormonalContraception());
        assertEquals(Calendar.getInstance().get(Calendar.YEAR) - 21, user.getBirthYear());
        CycleBasicInfo info = component.userSessionPreferences().getCycleBasicInfo();
        // Both averages come straight from the two wheels: 4 and 30.
        assertEquals(4, info.getAvgPeriodLength());
        assertEquals(30, info.getAvgCycleLength());
        // Four period days are logged from the last period, matching the chosen period length.
        assertEquals(4, component.dayRecordDao().observeActivePeriodRecords().blockingFirst().size());
        Cycle cycle = component.cycleDao().getCurrentCycle();
        assertEquals(lmp, cycle.getStartDayMillis());
        // For a 30-day cycle the window runs from lmp + 11 to lmp + 16 days, which are cycle days
        // 12 to 17.
        assertEquals(lmp + 11 * DAY, cycle.getFertileWindowStartDayMillis());
        assertEquals(lmp + 16 * DAY, cycle.getFertileWindowEndDayMillis());
        assertTrue(main instanceof MainActivity);
    }

    private static Intent nextStarted() {
        // Pops the oldest intent started through the application. Each call consumes one intent,
        // so a start left unread would shift every later step by one screen.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(intent);
        return intent;
    }

    /** Picks the year one row under the "select" placeholder, then Next. */
    static void pickBirthYear(Activity birthday) {
        tapRows(birthday.findViewById(R.id.yearPicker), 1);
        birthday.findViewById(R.id.actionNext).performClick();
    }

    /** Starts the screen the caller started for a result, lets the user act on it, hands its result back. */
    static void returnResult(Activity caller, Consumer<Activity> user) {
        // Flushes pending main-thread work so the caller's startActivityForResult has been
        // recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        assertNotNull(started);
        // Drops the matching entry from the application's start queue, so a later nextStarted does
        // not return this intent.
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity screen = StartHost.follow(started.intent);
        user.accept(screen);
        // Lets the screen's setResult and finish land before its result code and intent are read.
        shadowOf(Looper.getMainLooper()).idle();
        // Delivers the result to the caller as onActivityResult would. The idle after it lets
        // whatever the caller starts next be queued.
        shadowOf(caller).receiveResult(started.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Scrolls the calendar to the day's month and taps the day's cell (weeks start on Monday). */
    static void clickDay(CalendarView calendarView, long dayMillis) {
        Calendar day = DateFormats.newCalendar();
        day.setTimeInMillis(dayMillis);
        int year = day.get(Calendar.YEAR);
        int month = day.get(Calendar.MONTH);
        // Scrolling and laying out make sure the month's row exists among the list's children
        // before they are searched.
        calendarView.scrollToMonth(year, month);
        BodySignalsTest.layout(calendarView);
        ListView list = (ListView) calendarView.getChildAt(0);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Skips visible rows whose month, encoded as year × 12 + month, is not the day's
            // month.
            if ((Integer) list.getAdapter().getItem(list.getFirstVisiblePosition() + i) != year * 12 + month) continue;
            ViewGroup row = (ViewGroup) list.getChildAt(i);
            GridView grid = (GridView) row.getChildAt(row.getChildCount() - 1);
            MonthDisplayHelper helper = new MonthDisplayHelper(year, month, Calendar.MONDAY);
            int dayOfMonth = day.get(Calendar.DAY_OF_MONTH);
            // The cell index in a 7-wide grid. For example, with the 1st on a Wednesday (offset
            // 2), the 10th is row 1, column 4, which is position 11.
            int position = helper.getRowOf(dayOfMonth) * 7 + helper.getColumnOf(dayOfMonth);
            grid.getChildAt(position - grid.getFirstVisiblePosition()).performClick();
            // Idles so the tap's selection and any refresh it starts are applied before the caller
            // goes on.
            shadowOf(Looper.getMainLooper()).idle();
            return;
        }
        // Reached only when no visible row held the month after scrolling.
        throw new AssertionError("month not shown: " + year + "-" + month);
    }

    /** Taps the wheel one row above (-1) or below (1) its selected row, once per value. */
    static void tapRows(View wheel, int... rows) {
        // An estimate in px of one wheel row, scaled by the font density. A tap r rows off the
        // centre lands on a neighbouring row.
        float row = 18 * wheel.getResources().getDisplayMetrics().scaledDensity * 1.17f * 1.8f;
        for (int r : rows) {
            long now = SystemClock.uptimeMillis();
            float x = wheel.getWidth() / 2f;
            // A negative r taps above the centre and a positive r below it. Each value is a
            // separate tap, each moving the selection by one row.
            float y = wheel.getHeight() / 2f + r * row;
            wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
            // Up comes 50 ms after down at the same point, with no move in between, so the gesture
            // is a tap and not a drag.
            wheel.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * The recalculation runs in a WorkManager worker and timers, and Today's "configuring" overlay
     * is polled every 5 s: idles the main looper until the overlay is gone, then lets Today reload.
     */
    static void waitForToday(Activity main) {
        try {
            // Up to 200 rounds, each with 100 ms of looper time and 100 ms of real time (about 20
            // s of each), so background work can finish. The loop stops as soon as neither overlay
            // text is visible.
            for (int i = 0; i < 200 && configuring(main); i++) {
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
                Thread.sleep(100);
            }
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        // Three more seconds of looper time let Today's delayed reload run after the overlay goes.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
    }

    private static boolean configuring(Activity main) {
        // Either overlay text counts, one for cycles and one for pregnancy cycles.
        List<String> texts = StartHost.visibleTexts(main.getWindow().getDecorView());
        return texts.contains(main.getString(R.string.progress_configuring_cycles))
                || texts.contains(main.getString(R.string.progress_configuring_pregnancy_cycles));
    }
}
