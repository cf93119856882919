/*
 * Exercises period logging, the last-period screen, the calendar tab and the length settings under
 * Robolectric, against a local ApiServer. The tests tap calendar cells and wheels, then read the
 * app component's daos, settings, alarm scheduler and work queue. One server serves the whole
 * class, and its URL is passed in a system property. Every test starts with a logged-in user whose
 * averages are 28 and 5. cell finds a day's view by scrolling the CalendarView and reading private
 * adapter fields. After each save the tests wait for the asynchronous recalculation to end before
 * they assert. Several helpers are package-visible and used by other tests.
 */
package com.tormezo.menstrualcycletfapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.tormezo.flexiblelistcalendar.CalendarView;
import com.tormezo.menstrualcycletfapp.data.model.CycleBasicInfo;
import com.tormezo.menstrualcycletfapp.data.model.User;
import com.tormezo.menstrualcycletfapp.rest.request.RegisterUserRequest;
import com.tormezo.menstrualcycletfapp.stm.CycleUpdatedEvent;
import com.tormezo.menstrualcycletfapp.stm.model.Cycle;
import com.tormezo.menstrualcycletfapp.stm.model.DayRecord;
import com.tormezo.menstrualcycletfapp.stm.model.PeriodStrength;
import com.tormezo.menstrualcycletfapp.ui.calendar.CalendarFragment;
import com.tormezo.menstrualcycletfapp.ui.home.MainActivity;
import com.tormezo.menstrualcycletfapp.ui.jaltarel.AddJaltaRelActivity;
import com.tormezo.menstrualcycletfapp.ui.logperiod.LogLastPeriodActivity;
import com.tormezo.menstrualcycletfapp.ui.logperiod.LogPeriodCalendarActivity;
import com.tormezo.menstrualcycletfapp.ui.myaccount.CycleAndPeriodLengthActivity;
import com.tormezo.trocandofraldas.R;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Set;

import app.formatting.DateFormats;
import server.ApiServer;

import static com.tormezo.menstrualcycletfapp.StartHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Issue 5, periods and the calendar: jobs 8 (log period days), 9 (log the last period, or log out),
 * 14 (the calendar tab) and 16 (average cycle and period length), each ending in the recalculation
 * (job 17); and the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class PeriodsTest {

    /**
     * Milliseconds in one day. Dates here are today's start plus or minus whole multiples of it.
     */
    private static final long DAY = 86400000L;
    /**
     * Shared by all tests in the class. It listens on a free port (0 asks for one) and keeps its
     * data in a new temporary directory.
     */
    private static ApiServer server;

    private AppComponent app;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ApiServer.start(0, Files.createTempDirectory("periods-server").toFile());
        // Points the app's rest calls at this server through the app.api.url property.
        System.setProperty("app.api.url", server.getBaseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        // Cleared so later test classes in the same JVM don't inherit the URL.
        System.clearProperty("app.api.url");
    }

    /** A logged-in local user as the cycle onboarding leaves her: purpose, lengths 28/5 set. */
    @Before
    public void loggedInUser() {
        app = Injector.INSTANCE.appComponent();
        User user = new User();
        user.setPurpose(1);
        user.setBirthYear(1995);
        // The user is logged in through the settings before the basic info is stored on her.
        app.getSettings().login(user);
        CycleBasicInfo info = new CycleBasicInfo();
        info.setAvgCycleLength(28);
        // Both the current and the default averages are set, so the tests start from 28-day cycles
        // and 5-day periods.
        info.setAvgDefaultCycleLength(28);
        info.setAvgPeriodLength(5);
        info.setAvgDefaultPeriodLength(5);
        app.getSettings().setCycleBasicInfo(info);
        // Flags the basic info as already set, the state the onboarding ends in.
        app.getUpdateRequestStore().setCycleBasicInfoSet(true);
    }

    // ------------------------------------------------------------------ job 8

    @Test
    public void logPeriodCalendarSavesTappedDaysQueuesThemAndRecalculates() {
        // Ten days ago, so all five filled days lie before today.
        long start = today() - 10 * DAY;
        LogPeriodCalendarActivity screen = start(LogPeriodCalendarActivity.createIntent(context()));

        tapDay(screen, start); // the first day of a period fills the average length (5 days)
        screen.findViewById(R.id.buttonSave).performClick();

        // Each filled day must be stored active and also queued for sync under its millis.
        for (int i = 0; i < 5; i++) {
            assertTrue(app.getStmCycleDao().getDayRecord(start + i * DAY).isPeriodStatusActive());
            assertTrue(app.getPregnancyDao().getSyncDayRecordMillis().contains(start + i * DAY));
        }
        // The sixth day has no record, so the fill stops at the average of 5.
        assertNull(app.getStmCycleDao().getDayRecord(start + 5 * DAY));
        waitFor(screen::isFinishing); // the recalculation's CycleUpdatedEvent closes the screen
        // The saved period must now start the cycle that contains today.
        Cycle current = app.getStmRecordDao().getCycleContaining(today());
        assertEquals(start, current.getStartDayMillis());
    }

    /** Marking across a month end and unmarking: a tap on a marked day clears it and later ones after today. */
    @Test
    public void periodMarkingRunsAcrossMonthsAndUnmarksOnSecondTap() {
        Calendar c = DateFormats.newCalendar();
        c.setTimeInMillis(today());
        c.add(Calendar.MONTH, -2);
        // The second-to-last day of the month two months back. For example, in a 31-day month it
        // is the 30th, so the filled days are the 30th, the 31st, and the 1st, 2nd and 3rd of the
        // next month.
        c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH) - 1);
        long start = DateFormats.getStartOfDayMillis(c); // two days before the month's end
        LogPeriodCalendarActivity screen = start(LogPeriodCalendarActivity.createIntent(context()));

        tapDay(screen, start);
        assertTrue(cellStates(screen, start).contains(21));
        tapDay(screen, start + 3 * DAY); // unmark the 2nd of the next month
        screen.findViewById(R.id.buttonSave).performClick();

        // The 1st, the day before the unmarked one, stays marked.
        assertTrue(app.getStmCycleDao().getDayRecord(start + 2 * DAY).isPeriodStatusActive());
        assertNull(app.getStmCycleDao().getDayRecord(start + 3 * DAY));
        // Since start + 4 days is well before today, the unmark does not carry over to it.
        assertTrue(app.getStmCycleDao().getDayRecord(start + 4 * DAY).isPeriodStatusActive()); // the 3rd
    }

    /** An unmarked stored day stays unmarked through a reload that a cycle update from elsewhere starts. */
    @Test
    public void anUnmarkSurvivesAReloadUntilSaved() {
        long start = today() - 10 * DAY;
        // A stored five-day period from ten days ago, its last day being start + 4 days.
        logPeriods(new long[]{start}, new int[]{5});
        LogPeriodCalendarActivity screen = start(LogPeriodCalendarActivity.createIntent(context()));

        tapDay(screen, start + 4 * DAY);
        // Posts a cycle update as another screen would, which makes this screen reload its days.
        app.eventBus().post(new CycleUpdatedEvent());
        // With a condition that never holds, idleUntil runs for the whole 1000 it is given, so the
        // reload can land before the save.
        StartHost.idleUntil(() -> false, 1000);
        screen.findViewById(R.id.buttonSave).performClick();

        assertTrue(app.getStmCycleDao().getDayRecord(start + 3 * DAY).isPeriodStatusActive());
        // The record for the unmarked day is still stored, but it is no longer active.
        assertFalse(app.getStmCycleDao().getDayRecord(start + 4 * DAY).isPeriodStatusActive());
    }

    /** Four periods 26, 30 and 27 days apart, 4 to 6 days long: the closed cycles and the averages. */
    @Test
    public void cycleAndPeriodLengthsComeFromLoggedPeriods() {
        // Built backwards from five days ago, so the starts are p1, then p1 + 26, + 56 and + 83
        // days.
        long p4 = today() - 5 * DAY, p3 = p4 - 27 * DAY, p2 = p3 - 30 * DAY, p1 = p2 - 26 * DAY;
        // Lengths 4, 6, 5 and 6. logPeriods reaches each one from the 5-day fill by extending or
        // clearing days.
        logPeriods(new long[]{p1, p2, p3, p4}, new int[]{4, 6, 5, 6});

        // A closed cycle ends on the day before the next period starts.
        assertEquals(p2 - DAY, app.getStmRecordDao().getCycleContaining(p1).getEndDayMillis());
        assertEquals(p3 - DAY, app.getStmRecordDao().getCycleContaining(p2).getEndDayMillis());
        // lengths 26, 30, 27 and the default 28: trimmed mean of 27 and 28
        assertEquals(28, app.getSettings().getCycleBasicInfo().getAvgCycleLength());
        // period days 6, 5, 6, 4: trimmed mean of 5 and 6
        assertEquals(6, app.getSettings().getCycleBasicInfo().getAvgPeriodLength());
    }

    // ------------------------------------------------------------------ job 9

    @Test
    public void logLastPeriodWritesThePeriodDays() {
        LogLastPeriodActivity screen = start(new Intent(context(), LogLastPeriodActivity.class));
        // The screen opens with a dialog, and choosing to log a period brings up its calendar.
        clickText(dialogView(screen), context().getString(R.string.action_log_period));
        // Three days ago, so the five filled days reach past today.
        long start = today() - 3 * DAY;

        tapDay(screen, start);
        screen.findViewById(R.id.actionNext).performClick();

        for (int i = 0; i < 5; i++) {
            assertTrue(app.getStmCycleDao().getDayRecord(start + i * DAY).isPeriodStatusActive());
            assertTrue(app.getPregnancyDao().getSyncDayRecordMillis().contains(start + i * DAY));
        }
        // Waits until the screen has started the hub, which it does after saving.
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // The logged period must start the cycle containing today.
        assertEquals(start, app.getStmRecordDao().getCycleContaining(today()).getStartDayMillis());
    }

    @Test
    public void logLastPeriodLogsOutAtTheServerAndLocally() {
        User user = app.getSettings().getUser();
        user.setEmail("periods@example.org");
        user.setPassword("secret1");
        // Registers the user at the local server to get a real token. Storing it gives the logout
        // a server session to end.
        String token = app.getRestClient().register(new RegisterUserRequest(context(), user,
                app.getSettings().getReminders(), app.getSettings().getCycleBasicInfo())).blockingFirst().getData().getToken();
        app.getSettings().updateUser(user);
        app.getSettings().setUserToken(token);
        LogLastPeriodActivity screen = start(new Intent(context(), LogLastPeriodActivity.class));

        // The dialog's logout choice ends both the server session and the local login, then
        // finishes the screen.
        clickText(dialogView(screen), context().getString(R.string.action_logout_and_exit));
        waitFor(screen::isFinishing);

        assertFalse(app.getSettings().isUserLoggedIn());
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // the server dropped the session: the old token is refused
        app.getSettings().login(user);
        app.getSettings().setUserToken(token);
        assertFalse(app.getRestClient().authenticate().blockingFirst().isSuccess());
    }

    // ------------------------------------------------------------------ job 14

    @Test
    public void calendarTabColoursCyclesAndOpensTheDay() {
        long p2 = today() - 5 * DAY, p1 = p2 - 28 * DAY;
        logPeriods(new long[]{p1, p2}, new int[]{5, 5});
        // A bare FragmentActivity hosts CalendarFragment, and the visible hint is set by hand
        // because no pager sets it here.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CalendarFragment calendar = new CalendarFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, calendar).commitNow();
        calendar.setUserVisibleHint(true);
        // The markers show before the calculation has ended the first cycle at the second period.
        waitFor(() -> cellMarkers(host, p1).contains(21) && app.getStmRecordDao().getCycleContaining(p1).getEndDayMillis() > 0);

        Cycle first = app.getStmRecordDao().getCycleContaining(p1);
        assertTrue(cellMarkers(host, p1).contains(31)); // first period day
        // The first cycle ended the day before the second period.
        assertEquals(p2 - DAY, first.getEndDayMillis());
        assertTrue(cellMarkers(host, p2 - 15 * DAY).contains(25)); // ovulation on cycle day 14: 14 luteal days before the next period
        // The fertile window's first day carries its own marker.
        assertTrue(cellMarkers(host, first.getFertileWindowStartDayMillis()).contains(23));
        assertTrue(cellMarkers(host, p2 + 28 * DAY).contains(22)); // the predicted period

        DayRecord heavy = app.getStmCycleDao().getDayRecord(p2);
        heavy.setPeriodStrength(new PeriodStrength());
        // Gives the second period's first day a strength type, so its panel shows a
        // period-strength chip.
        heavy.getPeriodStrength().setTypes(new ArrayList<>(List.of(3)));
        app.getStmCycleDao().saveDayRecord(heavy);
        tapDay(host, p2); // the day's panel with its body-signals pop-up; a chip opens that signal
        clickText(host.findViewById(R.id.addedJaltaRel), context().getString(R.string.title_period_strength));
        Intent signals = shadowOf(host).getNextStartedActivity();
        assertEquals(AddJaltaRelActivity.class.getName(), signals.getComponent().getClassName());
        // The chip passes the tapped day to the body-signals screen as extra_day_millis.
        assertEquals(p2, signals.getLongExtra("extra_day_millis", 0));
        // The panel's action button opens the period calendar.
        host.findViewById(R.id.actionButton).performClick();
        assertEquals(LogPeriodCalendarActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    // ------------------------------------------------------------------ job 16

    @Test
    public void cycleAndPeriodLengthsAreStoredQueuedAndMoveThePrediction() throws Exception {
        long p1 = today() - 5 * DAY;
        logPeriods(new long[]{p1}, new int[]{5});
        // With one period and the 28-day average, the first predicted cycle starts 28 days after
        // that period.
        assertEquals(p1 + 28 * DAY, app.getAlarmScheduler().listPredictedCycles(p1 + 60 * DAY).get(0).getStartDayMillis());
        CycleAndPeriodLengthActivity screen = start(CycleAndPeriodLengthActivity.createIntent(context(), false));

        // Each drag moves by the difference from the current value: four items up to 32, and one
        // item down to 4.
        drag(screen, R.id.cycleLengthView, R.id.cycleLengthPicker, 32 - 28);
        drag(screen, R.id.periodLengthView, R.id.periodLengthPicker, 4 - 5);
        screen.findViewById(R.id.saveButton).performClick();
        waitFor(screen::isFinishing);

        CycleBasicInfo info = app.getSettings().getCycleBasicInfo();
        assertEquals(32, info.getAvgDefaultCycleLength());
        assertEquals(4, info.getAvgDefaultPeriodLength());
        // The new lengths are marked unsynced, and a unique SyncCycleBasicInfoJob is queued to
        // send them.
        assertFalse(app.getPregnancyDao().isSyncedCycleBasicInfo());
        assertFalse(app.getWorkManager().getWorkInfosForUniqueWork("SyncCycleBasicInfoJob").get().isEmpty());
        // The prediction is read only after no calculation is pending or running.
        waitFor(() -> !app.getUpgradeStore().hasPendingCalculation() && !app.getUpgradeStore().isCalculationRunning());
        // The prediction has moved to the new 32-day length.
        assertEquals(p1 + 32 * DAY, app.getAlarmScheduler().listPredictedCycles(p1 + 60 * DAY).get(0).getStartDayMillis());
    }

    // ------------------------------------------------------------------ helpers

    private static android.content.Context context() {
        return RuntimeEnvironment.getApplication();
    }

    private static long today() {
        return DateFormats.getTodayStartMillis();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T start(Intent intent) {
        Activity activity = StartHost.follow(intent);
        return (T) activity;
    }

    /** Logs periods through the period calendar, one save per period, each followed by its recalculation. */
    private void logPeriods(long[] starts, int[] lengths) {
        for (int p = 0; p < starts.length; p++) {
            // A new screen for each period, so every save starts from the stored state.
            LogPeriodCalendarActivity screen = start(LogPeriodCalendarActivity.createIntent(context()));
            tapDay(screen, starts[p]);
            // A longer period extends the fill by tapping days 6 onwards, for example only day
            // index 5 for a 6-day period.
            for (int i = 5; i < lengths[p]; i++) tapDay(screen, starts[p] + i * DAY);
            // A shorter period clears the tail by tapping from its length up to index 4. For
            // example, a 4-day period clears only index 4.
            for (int i = lengths[p]; i < 5; i++) tapDay(screen, starts[p] + i * DAY);
            screen.findViewById(R.id.buttonSave).performClick();
            waitFor(screen::isFinishing);
            // Each period's calculation ends before the next period is logged.
            waitFor(() -> !app.getUpgradeStore().hasPendingCalculation() && !app.getUpgradeStore().isCalculationRunning());
        }
    }

    /** Lays the window out at its size, as a frame on a device does. */
    private static void layout(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        // Falls back to 480 × 800 px when the window has no size yet, so measure gets a non-zero
        // exact size.
        int width = root.getWidth() > 0 ? root.getWidth() : 480, height = root.getHeight() > 0 ? root.getHeight() : 800;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The cell of the given day in the screen's month calendar, scrolled into view. */
    private static View cell(Activity activity, long dayMillis) {
        // The first CalendarView in the window in pre-order; the screens here show only one.
        CalendarView calendarView = findFirst(activity.getWindow().getDecorView(), CalendarView.class);
        Calendar c = DateFormats.newCalendar();
        c.setTimeInMillis(dayMillis);
        calendarView.scrollToMonth(c.get(Calendar.YEAR), c.get(Calendar.MONTH));
        layout(activity);
        // After setSelection a recycled month row can keep the days of the month it showed before
        // (open fault of CalendarView, see the issue note); a refresh binds every shown month anew.
        calendarView.refresh();
        layout(activity);
        ListView list = findFirst(calendarView, ListView.class);
        GridView grid = null;
        // Finds the row whose grid adapter's private year and month fields match, with the month
        // zero-based as in Calendar.
        for (int i = 0; i < list.getChildCount() && grid == null; i++) {
            GridView row = findFirst(list.getChildAt(i), GridView.class);
            if ((int) read(row.getAdapter(), "year") == c.get(Calendar.YEAR) && (int) read(row.getAdapter(), "month") == c.get(Calendar.MONTH)) {
                grid = row;
            }
        }
        assertNotNull("month not shown", grid);
        int day = c.get(Calendar.DAY_OF_MONTH);
        for (int p = 0; p < grid.getAdapter().getCount(); p++) {
            // Grids also show days of the neighbouring months. A first-row cell with a day above 7
            // belongs to the previous month, and any cell from position 28 on with a day below 15
            // belongs to the next one. For example, a 31 at position 2 or a 2 at position 33 is
            // skipped.
            boolean otherMonth = (p < 7 && day > 7 && day == (int) grid.getAdapter().getItem(p)) || (p >= 28 && day < 15);
            if (!otherMonth && (int) grid.getAdapter().getItem(p) == day) {
                // The adapter position is turned into a child index relative to the grid's first
                // visible position.
                return grid.getChildAt(p - grid.getFirstVisiblePosition());
            }
        }
        // Only reached when the grid holds the day solely as a spill-over cell.
        throw new AssertionError("no cell for day " + day);
    }

    private static void tapDay(Activity activity, long dayMillis) {
        cell(activity, dayMillis).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A private field of a calendar class (the cells' marks, a month grid's month): what the user sees drawn. */
    static Object read(Object object, String name) {
        try {
            Class<?> type = object.getClass();
            // Walks up from the runtime class to the first class that declares the name, so a
            // field inherited from a base class is also read.
            while (java.util.Arrays.stream(type.getDeclaredFields()).noneMatch(f -> f.getName().equals(name))) {
                type = type.getSuperclass();
            }
            Field f = type.getDeclaredField(name);
            // Lets it read a private field.
            f.setAccessible(true);
            return f.get(object);
        } catch (ReflectiveOperationException e) {
            // Reflection failures become an unchecked error, so callers need no throws clause.
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static Set<Integer> field(View cell, String name) {
        // Unchecked cast; the marks are read as sets of integers.
        return (Set<Integer>) read(cell, name);
    }

    private static Set<Integer> cellStates(Activity activity, long dayMillis) {
        return field(cell(activity, dayMillis), "markedStates");
    }

    private static Set<Integer> cellMarkers(Activity activity, long dayMillis) {
        return field(cell(activity, dayMillis), "markers");
    }

    /** Opens a length panel and drags its wheel by the given number of items (up = longer). */
    private static void drag(Activity activity, int labelId, int pickerId, int items) {
        activity.findViewById(labelId).performClick();
        // Opening the panel shows the wheel, and the layout gives it a height before the drag
        // starts.
        layout(activity);
        drag(activity.findViewById(pickerId), items);
    }

    /** Drags the wheel by the given number of items (positive: towards later items). */
    static void drag(View picker, int items) {
        float itemHeight;
        try {
            // The picker's private itemHeight method gives one row's height in px.
            java.lang.reflect.Method m = picker.getClass().getDeclaredMethod("itemHeight");
            m.setAccessible(true);
            itemHeight = (float) m.invoke(picker);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // Moving the finger up by items × itemHeight moves towards later items. For example, 4
        // items of 60 px end 240 px above the centre.
        float y = picker.getHeight() / 2f, to = y - items * itemHeight;
        // A single move straight to the target, at event times 0, 10 and 20 ms, with down and up
        // at x = 10.
        picker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, y, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 10, to, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 10, to, 0));
    }

    private static View dialogView(FragmentActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        // Dialogs are looked up under the tag DialogHelper after the pending transaction has run.
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("DialogHelper");
        assertNotNull(dialog);
        return dialog.getDialog().getWindow().getDecorView();
    }

    private static void clickText(View root, String text) {
        List<TextView> views = new ArrayList<>();
        collect(root, TextView.class, views);
        for (TextView view : views) {
            // contentEquals compares characters with any CharSequence, so styled text matches by
            // its content.
            if (text.contentEquals(view.getText())) {
                view.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // The message lists what the view tree does show.
        throw new AssertionError("no view shows " + text + " in " + StartHost.visibleTexts(root));
    }

    static <T extends View> T findFirst(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        collect(root, type, found);
        // Fails the test when the tree holds no view of the type; otherwise returns the first one
        // in pre-order.
        if (found.isEmpty()) throw new AssertionError("no " + type.getSimpleName());
        return found.get(0);
    }

    static <T extends View> void collect(View view, Class<T> type, List<T> out) {
        // Pre-order: the view itself comes first, then its children in index order, recursively.
        if (type.isInstance(view)) out.add(type.cast(view));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), type, out);
        }
    }
}
