/*
 * Drives the pregnancy-mode screens end to end under Robolectric, against an API server started
 * once for the class, and checks the stored PregnancyInfo, the current cycle's links to it, the
 * server's copy of the account, and what Today and My Baby draw. Each test first registers a fresh
 * account and stores a five-day period through logInWithPeriodStartedDaysAgo, which waits for the
 * cycle calculation; storePregnancy adds a pregnancy where a test needs one. Screens are followed
 * through StartHost and OnboardingTest.returnResult, and sync is checked by running the named work
 * with awaitWork and then reading the account file. In the day arithmetic, a start d days back
 * makes today day d + 1; the due date is start + 279 days (day 280); a start whose due date has
 * already passed runs to start + 300 days.
 */
package com.tormezo.menstrualcycletfapp;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.work.WorkManager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tormezo.flexiblelistcalendar.CalendarView;
import com.tormezo.menstrualcycletfapp.data.model.CycleBasicInfo;
import com.tormezo.menstrualcycletfapp.data.model.PregnancyDeactivationReason;
import com.tormezo.menstrualcycletfapp.data.model.PregnancyInfo;
import com.tormezo.menstrualcycletfapp.data.model.User;
import com.tormezo.menstrualcycletfapp.stm.model.Cycle;
import com.tormezo.menstrualcycletfapp.stm.model.DayRecord;
import com.tormezo.menstrualcycletfapp.stm.model.PregnancyTest;
import com.tormezo.menstrualcycletfapp.appupgrade.AppVersionUpgradeNotifier;
import com.tormezo.menstrualcycletfapp.ui.home.MainActivity;
import com.tormezo.menstrualcycletfapp.ui.logperiod.LogPeriodCalendarActivity;
import com.tormezo.menstrualcycletfapp.ui.home.PregnancyDueDateExpiredDialogActivity;
import com.tormezo.menstrualcycletfapp.ui.home.TodayFragment;
import com.tormezo.menstrualcycletfapp.ui.home.npregnancycycleview.NPregnancyCycleView;
import com.tormezo.menstrualcycletfapp.ui.myaccount.MyAccountFragment;
import com.tormezo.menstrualcycletfapp.service.syncdata.SyncPregnancyInfosJob;
import com.tormezo.menstrualcycletfapp.ui.pregnancymode.DeactivatePregnancyModeActivity;
import com.tormezo.menstrualcycletfapp.ui.pregnancymode.EditPregnancyModeActivity;
import com.tormezo.menstrualcycletfapp.ui.pregnancymode.OldPregnancyInfoSettingsActivity;
import com.tormezo.menstrualcycletfapp.ui.pregnancymode.PregnancyModeActivity;
import com.tormezo.menstrualcycletfapp.ui.pregnancymode.SelectBabyBornDateActivity;
import com.tormezo.menstrualcycletfapp.ui.pregnancymode.SelectPregnancyWeekActivity;
import com.tormezo.trocandofraldas.R;

import app.formatting.DateFormats;
import app.formatting.DisplayUtils;
import app.formatting.JsonUtils;
import mybaby.MyBabyFragment;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.ApiServer;
import sync.SyncFlags;

import static com.tormezo.menstrualcycletfapp.HubTest.fragment;
import static com.tormezo.menstrualcycletfapp.PeriodsTest.collect;
import static com.tormezo.menstrualcycletfapp.PeriodsTest.read;
import static com.tormezo.menstrualcycletfapp.StartHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 28, 29 and 30: pregnancy mode started (at the current cycle's start or at a chosen week)
 * and edited, ended (baby born, due date passed, deactivated with a reason), and a past pregnancy
 * edited; as a user with an account on the server stand-in and a stored cycle.
 */
@RunWith(RobolectricTestRunner.class)
public class PregnancyModeTest {

    /**
     * Every date here is today() plus or minus whole multiples of this, so expected values compare
     * exactly with the stored day millis.
     */
    private static final long DAY = 86400000L;

    /**
     * Shared by all tests of the class, so accounts registered by earlier tests stay on it; this
     * is why each login uses a new e-mail.
     */
    private static ApiServer server;
    /**
     * Temporary directory holding the server's data; account() reads this user's record from it to
     * check what sync sent.
     */
    private static File serverDir;
    /**
     * Set by logInWithPeriodStartedDaysAgo from the register reply and used by account() to find
     * this test's account, so it is valid only after that helper ran.
     */
    private String token;

    @BeforeClass
    public static void startServer() throws Exception {
        serverDir = Files.createTempDirectory("api-server").toFile();
        server = ApiServer.start(0, serverDir);
        // Set before any test starts the app, so the app's requests go to this server.
        System.setProperty("app.api.url", server.getBaseUrl());
    }

    @AfterClass
    public static void stopServer() {
        // Runs once after all tests, since the server is shared by them.
        server.stop();
    }

    /** Robolectric's network has no validated capability, which WorkManager's CONNECTED needs. */
    @Before
    public void onAValidatedNetwork() throws Exception {
        // Resets every public static field of SyncFlags to false through reflection, because
        // static values survive from one test to the next in the same JVM; each such field must be
        // a boolean, or setBoolean throws.
        for (java.lang.reflect.Field flag : SyncFlags.class.getFields()) {
            flag.setBoolean(null, false);
        }
        // The capabilities are attached to whatever network getActiveNetwork returns, so the app
        // sees the active network as validated.
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    /** The hub's calculation posts its result on a timer: it ends here, not in the next test. */
    @After
    public void awaitCalculationAndWork() throws InterruptedException {
        // Waits first, so a calculation still running can't write into the next test's data.
        waitFor(() -> !app().getUpgradeStore().isCalculationRunning());
        // Drops queued work so it can't run against the next test's login.
        app().workManager().cancelAllWork();
        // Gives background threads a moment after the cancel before the next test starts.
        Thread.sleep(300);
    }

    // ---------------------------------------------------------------- job 28

    /** More > Pregnancy mode > Continue: the pregnancy starts on the cycle's first day; Today shows its week. */
    @Test
    public void startedFromMoreAtTheCycleStartIsStoredSyncedAndShownOnToday() throws Exception {
        // A start 9 days back makes today day 10: one full week and two days done, which shows as
        // week 2, day 3, with weeks and days counted from 1.
        logInWithPeriodStartedDaysAgo(9);
        long start = today() - 9 * DAY;
        Activity main = hub();
        main.findViewById(R.id.tabMore).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The More tab's fragment exists only after the main looper has run the tab click.
        fragment(main, MyAccountFragment.class).getView().findViewById(R.id.pregnancyItem).performClick();
        // The menu item started PregnancyModeActivity; follow builds that activity from the
        // recorded intent.
        Activity mode = StartHost.follow(nextStarted());
        assertTrue(mode instanceof PregnancyModeActivity);

        mode.findViewById(R.id.continueButton).performClick();
        // Continue opened the settings screen; returnResult runs the lambda on that screen before
        // its result goes back to mode.
        OnboardingTest.returnResult(mode, edit -> {
            // The due date is start + 279 days, the pregnancy's 280th day.
            assertEquals(Arrays.asList("Pregnancy mode settings", "2 weeks and 3 days", "Pregnancy start date",
                    DateFormats.formatLocalDate(start), "Due date", DateFormats.formatLocalDate(start + 279 * DAY),
                    "Deactivate pregnancy mode", "Save"), texts(edit));
            edit.findViewById(R.id.saveButton).performClick();
        });

        PregnancyInfo stored = app().pregnancyInfoRepository().getActive();
        assertEquals(start, stored.getStartDayMillis());
        assertEquals(start + 279 * DAY, stored.getEndDayMillis());
        // The stored record is linked from the current cycle by its id.
        assertTrue(app().cycleDao().getCurrentCycle().getPregnancyInfoIds().contains(stored.getId()));
        assertTrue(mode.isFinishing());
        // Runs the sync work to the end, so the server's file holds the record before it is read.
        awaitWork("SyncPregnancyInfosJob");
        JsonObject onServer = account().getAsJsonObject("pregnancyInfos").getAsJsonObject(stored.getId());
        assertEquals(start + 279 * DAY, onServer.get("endDayMillis").getAsLong());
        // After sync the id is no longer in this set; in the week-picker test it is still there
        // before Save.
        assertFalse(app().syncStateStore().getSyncDayRecordIds().contains(stored.getId()));

        // A fresh launch, so Today is built from the stored pregnancy.
        Activity again = hub();
        // the ring's pages: the week and the month, then the days to the due date (day 280)
        assertTodayShows(again, "2 weeks and 3 days", "Month 1", "271 days to go");
        // The My Baby tab is shown while a pregnancy is active.
        assertEquals(View.VISIBLE, again.findViewById(R.id.tabMyBaby).getVisibility());
    }

    /**
     * Today's log-pregnancy dialog (a cycle 43 weeks or more old): the user picks the week, the
     * start is that many weeks back with today as the week's first day.
     */
    @Test
    public void aCycleOf43WeeksAsksTheWeekAndTheStartFollowsIt() throws Exception {
        // 310 days back is more than 43 weeks (301 days), so Today opens the log-pregnancy dialog
        // at launch.
        logInWithPeriodStartedDaysAgo(310);
        Activity main = hub();
        // Today shows this dialog under the tag AppDialog once the looper has run.
        View dialog = dialogView((FragmentActivity) main, "AppDialog");
        clickText(dialog, "I am pregnant");
        Activity mode = StartHost.follow(nextStarted());
        mode.findViewById(R.id.continueButton).performClick();

        // Picking week 38 makes today the first day of week 38, so 37 whole weeks lie behind.
        pickWeek(mode, 38);

        // 37 * 7 = 259 days back.
        long start = today() - 37 * 7 * DAY;
        PregnancyInfo stored = app().pregnancyInfoRepository().getActive();
        assertEquals(start, stored.getStartDayMillis());
        assertEquals(start + 279 * DAY, stored.getEndDayMillis());
        // The new record's id sits in this set until sync runs.
        assertTrue(app().syncStateStore().getSyncDayRecordIds().contains(stored.getId()));
        OnboardingTest.returnResult(mode, edit -> edit.findViewById(R.id.saveButton).performClick());
        // Today is day 260 with 259 days done, 37 weeks and 0 days, which is week 38, day 1 when
        // counted from 1.
        assertTodayShows(hub(), "38 weeks and 1 days");
    }

    /**
     * The week's rules: the picker offers weeks 1 to 43 (the cycle's weeks, at most 43) with its
     * placeholder before week 7; a start whose due date (day 280) has passed runs to day 301, and
     * such a pregnancy is not yet expired.
     */
    @Test
    public void aWeekPastTheDueDateRunsTo43WeeksAndIsNotExpired() throws Exception {
        // A 310-day cycle caps the picker at week 43.
        logInWithPeriodStartedDaysAgo(310);
        // Opened directly instead of from Today, so no dialog is in the way.
        Activity mode = StartHost.follow(new Intent(RuntimeEnvironment.getApplication(), PregnancyModeActivity.class));
        mode.findViewById(R.id.continueButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // peek rather than get, so the same picker request stays queued and pickWeek can follow it
        // below.
        Intent pickerIntent = shadowOf(mode).peekNextStartedActivityForResult().intent;
        Activity picker = StartHost.follow(pickerIntent);
        // The wheel's item list is read from its private field named data.
        List<?> weeks = (List<?>) read(picker.findViewById(R.id.weekPicker), "data");
        // 44 entries: weeks 1 to 6 at indexes 0 to 5, the placeholder at 6, and weeks 7 to 43 at
        // their own index.
        assertEquals(44, weeks.size());
        assertEquals("Select", weeks.get(6));
        assertEquals("43", weeks.get(43));
        // Done is disabled on the placeholder, so no week is picked by default.
        assertFalse(picker.findViewById(R.id.actionDone).isEnabled());
        picker.finish();

        // Week 42 puts the start 287 days back, past the day-280 due date.
        pickWeek(mode, 42);

        // 41 * 7 = 287 days back. Start + 279 was already 8 days ago, so the end becomes start +
        // 300.
        long start = today() - 41 * 7 * DAY;
        PregnancyInfo stored = app().pregnancyInfoRepository().getActive();
        assertEquals(start, stored.getStartDayMillis());
        assertEquals(start + 300 * DAY, stored.getEndDayMillis());
        OnboardingTest.returnResult(mode, edit -> edit.findViewById(R.id.saveButton).performClick());
        Activity main = hub();
        // The pregnancy is not expired: today is day 288, before the extended end on day 301.
        assertNull(startedForResult(main, PregnancyDueDateExpiredDialogActivity.class));
        // 287 days done is 41 weeks and 0 days, which is week 42, day 1.
        assertTodayShows(main, "42 weeks and 1 days");
    }

    /** Pregnancy mode with an active pregnancy opens its settings; moving the start moves the due date and re-keys the record. */
    @Test
    public void editingTheStartMovesTheDueDateAndReplacesTheRecord() throws Exception {
        logInWithPeriodStartedDaysAgo(60);
        long start = today() - 60 * DAY;
        // Starts on the cycle's first day with the usual due date.
        PregnancyInfo old = storePregnancy(start, start + 279 * DAY);
        // One week earlier than the stored start.
        long newStart = start - 7 * DAY;

        // With a pregnancy active, the same entry opens the settings screen instead.
        Activity edit = StartHost.follow(new Intent(RuntimeEnvironment.getApplication(), PregnancyModeActivity.class));
        assertTrue(edit instanceof EditPregnancyModeActivity);
        edit.findViewById(R.id.startDateValue).performClick();
        OnboardingTest.returnResult(edit, date -> {
            // Picks the new start on the date screen's calendar and submits it back to the
            // settings.
            OnboardingTest.clickDay(find(date, CalendarView.class), newStart);
            date.findViewById(R.id.submitButton).performClick();
        });
        // The new start is 67 days back, so today is day 68: 9 weeks and 4 days done, which is
        // week 10, day 5.
        assertShows(edit, "10 weeks and 5 days");
        assertShows(edit, DateFormats.formatLocalDate(newStart + 279 * DAY));
        edit.findViewById(R.id.saveButton).performClick();

        // The old id is gone, because a changed start is saved as a new record rather than an
        // update.
        assertNull(app().pregnancyInfoRepository().getById(old.getId()));
        PregnancyInfo moved = app().pregnancyInfoRepository().getActive();
        assertEquals(newStart, moved.getStartDayMillis());
        assertEquals(newStart + 279 * DAY, moved.getEndDayMillis());
        assertTrue(app().cycleDao().getCurrentCycle().getPregnancyInfoIds().contains(moved.getId()));
        // The cycle's link moved from the old id to the new one.
        assertFalse(app().cycleDao().getCurrentCycle().getPregnancyInfoIds().contains(old.getId()));
        awaitWork("SyncPregnancyInfosJob");
        JsonObject onServer = account().getAsJsonObject("pregnancyInfos");
        // The server gains the new record and loses the old one.
        assertTrue(onServer.has(moved.getId()));
        assertFalse(onServer.has(old.getId()));
    }

    /** The earliest start the settings offer, 300 days back and before the cycle: Today still shows the pregnancy in its week. */
    @Test
    public void theEarliestStartBeforeTheCycleKeepsThePregnancyOnToday() throws Exception {
        // 300 days back lies 240 days before this 60-day cycle began.
        assertTheEarliestStartShowsOnToday(60);
    }

    /** The same after the earliest week (43) of the week picker, a start inside the cycle. */
    @Test
    public void theEarliestStartAfterTheEarliestWeekKeepsThePregnancyOnToday() throws Exception {
        // With a 310-day cycle the week picker comes first, and 300 days back lies inside the
        // cycle.
        assertTheEarliestStartShowsOnToday(310);
    }

    private void assertTheEarliestStartShowsOnToday(int cycleDaysAgo) throws Exception {
        logInWithPeriodStartedDaysAgo(cycleDaysAgo);
        Activity mode = StartHost.follow(new Intent(RuntimeEnvironment.getApplication(), PregnancyModeActivity.class));
        mode.findViewById(R.id.continueButton).performClick();
        // Only a cycle of more than 300 days goes through the week picker; week 43 is its earliest
        // start.
        if (cycleDaysAgo > 300) pickWeek(mode, 43);
        OnboardingTest.returnResult(mode, edit -> {
            edit.findViewById(R.id.startDateValue).performClick();
            OnboardingTest.returnResult(edit, date -> {
                // Picks the earliest start the date screen offers, 300 days back.
                OnboardingTest.clickDay(find(date, CalendarView.class), today() - 300 * DAY);
                date.findViewById(R.id.submitButton).performClick();
            });
            edit.findViewById(R.id.saveButton).performClick();
        });
        // Today is day 301 with 300 days done, 42 weeks and 6 days, which is week 43, day 7.
        assertTodayShows(hub(), "43 weeks and 7 days");
    }

    /** The day screen: a first positive pregnancy test asks first; "Log pregnancy" saves the test and opens pregnancy mode. */
    @Test
    public void aPositiveTestOnTheDayScreenLeadsToPregnancyMode() throws Exception {
        logInWithPeriodStartedDaysAgo(20);
        Activity main = hub();
        // binding is a private field of TodayFragment; its addSignalsFab is then read as a public
        // field by reflection.
        Object today = read(fragment(main, TodayFragment.class), "binding");
        ((View) today.getClass().getField("addSignalsFab").get(today)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The FAB started the day screen for a result.
        Activity day = StartHost.follow(shadowOf(main).getNextStartedActivityForResult().intent);
        shadowOf(Looper.getMainLooper()).idle();
        // the cards for purpose 3: temperature, mucus, cervix, factors, sex, ovulation test, pregnancy test, ...
        clickText(((ViewGroup) day.findViewById(R.id.symptoms)).getChildAt(6), "Positive");
        // Saving a positive test is what brings up the congratulations dialog.
        day.findViewById(R.id.actionSaveAllData).performClick();
        View dialog = dialogView((FragmentActivity) day, "DialogHelper");
        assertEquals(Arrays.asList("Congratulations", day.getString(R.string.msg_track_pregnancy), "Cancel", "Log pregnancy"), StartHost.visibleTexts(dialog));
        clickText(dialog, "Log pregnancy");

        // The saved test's results hold 1 for the positive answer picked above.
        assertEquals(Arrays.asList(1), app().dayRecordDao().getDayRecord(today()).getPregnancyTest().getResults());
        // Log pregnancy closes the day screen and starts pregnancy mode.
        assertTrue(day.isFinishing());
        Activity mode = StartHost.follow(nextStarted());
        assertTrue(mode instanceof PregnancyModeActivity);
        // the recalculation the save started ends while the user reads the screen
        waitFor(() -> !app().getUpgradeStore().hasPendingCalculation() && !app().getUpgradeStore().isCalculationRunning());
        mode.findViewById(R.id.continueButton).performClick();
        OnboardingTest.returnResult(mode, edit -> edit.findViewById(R.id.saveButton).performClick());
        assertEquals(today() - 20 * DAY, app().pregnancyInfoRepository().getActive().getStartDayMillis());
        // 20 days back makes today day 21: 2 weeks and 6 days done, which is week 3, day 7.
        assertTodayShows(hub(), "3 weeks and 7 days");
    }

    /**
     * The hub's pregnancy-mode guide: after an upgrade from before version 22, a positive test in
     * the last 281 days offers pregnancy mode once.
     */
    @Test
    public void theGuideAfterAnUpgradeOffersPregnancyModeForAPositiveTest() throws Exception {
        logInWithPeriodStartedDaysAgo(20);
        // A positive test three days ago, inside the 281-day window the guide looks at.
        DayRecord tested = new DayRecord(today() - 3 * DAY);
        tested.setPregnancyTest(new PregnancyTest());
        tested.getPregnancyTest().setResults(new ArrayList<>(Arrays.asList(1)));
        app().dayRecordDao().saveDayRecord(tested);
        // An older stored version code makes the notifier treat this start as an upgrade; commit
        // writes it before init reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("app_version_upgrade", 0).edit().putInt("last_version_code", 21).commit();
        // Init runs again so it picks up the version code just written.
        AppVersionUpgradeNotifier.init(RuntimeEnvironment.getApplication(), (MenstrualCycleTFApp) RuntimeEnvironment.getApplication());

        Activity main = StartHost.launch();
        if (!(main instanceof MainActivity)) {
            // the data upgrade screen (from before version 23) recalculates, 30 s at most, then opens the hub
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
            main = StartHost.follow(nextStarted());
        }
        // Waits for Today before looking for the guide's dialog.
        OnboardingTest.waitForToday(main);
        View dialog = dialogView((FragmentActivity) main, "DialogHelper");
        assertEquals(Arrays.asList("You logged a positive pregnancy test. Switch to pregnancy mode?", "No", "Yes"), StartHost.visibleTexts(dialog));
        clickText(dialog, "Yes");
        Activity mode = StartHost.follow(nextStarted());
        mode.findViewById(R.id.continueButton).performClick();
        OnboardingTest.returnResult(mode, edit -> edit.findViewById(R.id.saveButton).performClick());
        assertEquals(today() - 20 * DAY, app().pregnancyInfoRepository().getActive().getStartDayMillis());
        // The guide's preference is off once the user has answered, so it is offered only once.
        assertFalse(app().menstrualCyclePreferences().isShowPregnancyModeGuide());
    }

    /** My Baby without the tracker's start offers pregnancy mode; its settings' Save gives My Baby the week. */
    @Test
    public void myBabyWithoutAStartOpensPregnancyModeAndThenShowsTheWeek() throws Exception {
        logInWithPeriodStartedDaysAgo(60);
        // A start 60 days back with its due date on day 280: today + 219 = start + 279.
        storePregnancy(today() - 60 * DAY, today() + 219 * DAY);
        Activity main = hub();
        main.findViewById(R.id.tabMyBaby).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Without the tracker's start, My Baby shows Pregnancy week as tappable text.
        clickText(fragment(main, MyBabyFragment.class).getView(), "Pregnancy week");
        Activity edit = StartHost.follow(nextStarted());
        assertTrue(edit instanceof EditPregnancyModeActivity);
        edit.findViewById(R.id.saveButton).performClick();

        Activity again = hub();
        again.findViewById(R.id.tabMyBaby).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // 60 days done is 8 weeks and 4 days, so this is week 9.
        assertTrue(StartHost.visibleTexts(fragment(again, MyBabyFragment.class).getView()).contains("Pregnancy week 9"));
    }

    /** Profile > purpose "pregnancy": pregnancy mode runs first; with a pregnancy started the purpose is stored and sent. */
    @Test
    public void choosingThePregnancyPurposeStartsPregnancyModeThenStoresThePurpose() throws Exception {
        logInWithPeriodStartedDaysAgo(20);
        Activity main = hub();
        main.findViewById(R.id.tabMore).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        fragment(main, MyAccountFragment.class).getView().findViewById(R.id.profileItem).performClick();
        // The Profile item started the profile screen.
        Activity profile = StartHost.follow(nextStarted());
        profile.findViewById(R.id.layoutUserPurpose).performClick();
        OnboardingTest.returnResult(profile, purpose -> {
            // The purpose screen lists all three purposes.
            assertTrue(texts(purpose).containsAll(Arrays.asList("Track my cycle", "Get pregnant", "Follow my pregnancy")));
            purpose.findViewById(R.id.pregnancyButton).performClick();
            purpose.findViewById(R.id.saveButton).performClick();
            // Choosing pregnancy and saving opens pregnancy mode from the purpose screen, before
            // the purpose is stored.
            OnboardingTest.returnResult(purpose, mode -> {
                mode.findViewById(R.id.continueButton).performClick();
                OnboardingTest.returnResult(mode, edit -> edit.findViewById(R.id.saveButton).performClick());
            });
            // The purpose screen finishes only after the nested pregnancy-mode flow has returned,
            // so the test waits for it.
            waitFor(purpose::isFinishing);
        });

        assertEquals(today() - 20 * DAY, app().pregnancyInfoRepository().getActive().getStartDayMillis());
        // 4 is the code the pregnancy purpose stores; the login helper had set 3.
        assertEquals(4, app().getSettings().getUser().getPurpose());
        // The same code reached the server's user record.
        assertEquals(4, account().getAsJsonObject("user").get("purpose").getAsInt());
        // The profile's purpose row now reads the pregnancy purpose.
        assertShows(profile, "Follow my pregnancy");
    }

    // ---------------------------------------------------------------- job 29

    /** Today's "Baby was born" (week 37 on): the birth date ends the pregnancy the day before; the hub moves the purpose on. */
    @Test
    public void babyBornFromTodayEndsThePregnancyTheDayBeforeTheBirth() throws Exception {
        logInWithPeriodStartedDaysAgo(270);
        // A start 265 days back makes today day 266, inside week 38, so the birth button shows.
        long start = today() - 265 * DAY;
        storePregnancy(start, start + 279 * DAY);
        Activity main = hub();
        NPregnancyCycleView ring = fragment(main, TodayFragment.class).getView().findViewById(R.id.pregnancyCycleView);
        assertEquals(View.VISIBLE, ring.getLogBabyBirthButton().getVisibility());

        ring.getLogBabyBirthButton().performClick();
        // Birth two days ago, so the stored end is three days ago.
        long birth = today() - 2 * DAY;
        OnboardingTest.returnResult(main, select -> {
            assertTrue(select instanceof SelectBabyBornDateActivity);
            OnboardingTest.clickDay(find(select, CalendarView.class), birth);
            select.findViewById(R.id.submitButton).performClick();
        });

        PregnancyInfo ended = app().pregnancyInfoRepository().getLatest();
        assertTrue(ended.isDeactivated());
        // 1 is the reason code a birth stores.
        assertEquals(1, ended.getDeactivationReason().getReason());
        assertEquals(birth - DAY, ended.getEndDayMillis());
        Activity again = hub();
        // After the birth the hub changes the purpose to 5; the helper had stored 3.
        assertEquals(5, app().getSettings().getUser().getPurpose());
        // With no active pregnancy, the My Baby tab is hidden again.
        assertEquals(View.GONE, again.findViewById(R.id.tabMyBaby).getVisibility());
        assertTodayShows(again, "Birth date");
    }

    /** The birth date picker needs the pregnancy 20 weeks in (day 140 less one), else it closes at once. */
    @Test
    public void babyBornDateNeeds20Weeks() {
        // The due date only has to lie ahead; the start decides the outcome.
        long due = today() + 100 * DAY;
        // A start 138 days back makes today day 139, one day short of 20 weeks, so the picker
        // closes.
        assertTrue(StartHost.follow(SelectBabyBornDateActivity.createIntent(
                RuntimeEnvironment.getApplication(), today() - 138 * DAY, due)).isFinishing());
        // A start 139 days back makes today day 140, which is enough.
        assertFalse(StartHost.follow(SelectBabyBornDateActivity.createIntent(
                RuntimeEnvironment.getApplication(), today() - 139 * DAY, due)).isFinishing());
    }

    /** An ended pregnancy whose range still runs on does not hide a newer one from pregnancy mode. */
    @Test
    public void aNewerPregnancyIsActiveBesideAnEndedOlderOne() throws Exception {
        logInWithPeriodStartedDaysAgo(20);
        // Its end day lies 79 days ahead even though it is about to be ended.
        PregnancyInfo older = storePregnancy(today() - 200 * DAY, today() + 79 * DAY);
        older.setDeactivated(true);
        app().pregnancyInfoRepository().save(older);
        PregnancyInfo newer = storePregnancy(today() - 20 * DAY, today() + 259 * DAY);

        // getActive skips the ended record and returns the newer one.
        assertEquals(newer.getId(), app().pregnancyInfoRepository().getActive().getId());
    }

    /**
     * Past week 43 the hub opens the due-date dialog; "Deactivate pregnancy mode" asks the reason
     * and the end date; the hub then restores the purpose from before the pregnancy.
     */
    @Test
    public void dueDatePassedOpensTheDialogAndDeactivatingStoresReasonAndEnd() throws Exception {
        logInWithPeriodStartedDaysAgo(305);
        long start = today() - 305 * DAY;
        // The end is start + 300, already 5 days ago, past even the longest run, so launch opens
        // the expired dialog instead of the hub.
        storePregnancy(start, start + 300 * DAY);

        Activity expired = StartHost.launch();
        assertTrue(expired instanceof PregnancyDueDateExpiredDialogActivity);
        View dialog = dialogView((FragmentActivity) expired, "AppDialog");
        assertEquals(Arrays.asList(expired.getString(R.string.title_pregnancy_due_date_expired), "Deactivate pregnancy mode", "Baby was born"), StartHost.visibleTexts(dialog));
        clickText(dialog, "Deactivate pregnancy mode");
        long end = today() - 10 * DAY;
        // Miscarriage is picked, then an end 10 days ago.
        OnboardingTest.returnResult(expired, deactivate -> deactivate(deactivate, R.id.miscarriage, end));

        PregnancyInfo ended = app().pregnancyInfoRepository().getLatest();
        assertTrue(ended.isDeactivated());
        // 2 is the code the miscarriage button stores.
        assertEquals(2, ended.getDeactivationReason().getReason());
        assertEquals(end, ended.getEndDayMillis());
        assertTrue(expired.isFinishing());
        assertEquals(View.GONE, hub().findViewById(R.id.tabMyBaby).getVisibility());
        // The purpose is back to 3, the value the helper stored before the pregnancy.
        assertEquals(3, app().getSettings().getUser().getPurpose());
        awaitWork("SyncPregnancyInfosJob");
        assertEquals(end, account().getAsJsonObject("pregnancyInfos").getAsJsonObject(ended.getId()).get("endDayMillis").getAsLong());
    }

    /** The due-date dialog's "Baby was born" ends the pregnancy the day before the birth date, as Today's button does. */
    @Test
    public void dueDatePassedAndBabyBornStoresTheDayBeforeTheBirth() throws Exception {
        logInWithPeriodStartedDaysAgo(305);
        long start = today() - 305 * DAY;
        storePregnancy(start, start + 300 * DAY);

        Activity expired = StartHost.launch();
        clickText(dialogView((FragmentActivity) expired, "AppDialog"), "Baby was born");
        // Birth three days ago, so the stored end is four days ago.
        long birth = today() - 3 * DAY;
        OnboardingTest.returnResult(expired, select -> {
            OnboardingTest.clickDay(find(select, CalendarView.class), birth);
            select.findViewById(R.id.submitButton).performClick();
        });

        PregnancyInfo ended = app().pregnancyInfoRepository().getLatest();
        assertTrue(ended.isDeactivated());
        assertEquals(1, ended.getDeactivationReason().getReason());
        assertEquals(birth - DAY, ended.getEndDayMillis());
        assertTrue(expired.isFinishing());
    }

    /** Pregnancy settings > Deactivate: each reason's radio button stores its code (missed miscarriage 3, abortion 4). */
    @Test
    public void deactivatingFromTheSettingsStoresEachReason() throws Exception {
        logInWithPeriodStartedDaysAgo(60);
        // Each pair holds a radio button id and the reason code it should store.
        int[][] reasons = {{R.id.missedMiscarriage, 3}, {R.id.abortion, 4}};
        // Each pass stores a new pregnancy, because the previous pass ended its own.
        for (int[] reason : reasons) {
            long start = today() - 60 * DAY;
            storePregnancy(start, start + 279 * DAY);
            // Opened directly through its factory, without the mode screen.
            Activity edit = StartHost.follow(EditPregnancyModeActivity.createIntent(RuntimeEnvironment.getApplication(), false));
            edit.findViewById(R.id.deactivateButton).performClick();
            // Ends yesterday.
            OnboardingTest.returnResult(edit, deactivate -> deactivate(deactivate, reason[0], today() - DAY));

            // getLatest is the pregnancy just ended in this pass.
            PregnancyInfo ended = app().pregnancyInfoRepository().getLatest();
            assertEquals(reason[1], ended.getDeactivationReason().getReason());
            assertEquals(today() - DAY, ended.getEndDayMillis());
            // No active pregnancy remains after deactivation.
            assertNull(app().pregnancyInfoRepository().getActive());
            assertTrue(edit.isFinishing());
        }
    }

    /** "Delete pregnancy info" on the deactivate screen removes the record here, from the cycle and on the server. */
    @Test
    public void deletingThePregnancyRemovesItEverywhere() throws Exception {
        logInWithPeriodStartedDaysAgo(60);
        long start = today() - 60 * DAY;
        PregnancyInfo pregnancy = storePregnancy(start, start + 279 * DAY);
        // The sync here puts the record on the server, as the next assertion checks, so its later
        // absence shows that the delete was sent.
        SyncPregnancyInfosJob.queuePregnancyInfoDeletion(pregnancy.getId());
        awaitWork("SyncPregnancyInfosJob");
        assertTrue(account().getAsJsonObject("pregnancyInfos").has(pregnancy.getId()));

        Activity deactivate = StartHost.follow(new Intent(RuntimeEnvironment.getApplication(), DeactivatePregnancyModeActivity.class));
        // Tapping the title view brings up the delete dialog.
        deactivate.findViewById(R.id.titleView).performClick();
        clickText(dialogView((FragmentActivity) deactivate, "DialogHelper"), "Delete");

        assertNull(app().pregnancyInfoRepository().getById(pregnancy.getId()));
        // The cycle no longer links any pregnancy.
        assertFalse(app().cycleDao().getCurrentCycle().hasPregnancy());
        // The screen hands RESULT_OK back to its opener.
        assertEquals(Activity.RESULT_OK, shadowOf(deactivate).getResultCode());
        awaitWork("SyncPregnancyInfosJob");
        assertFalse(account().getAsJsonObject("pregnancyInfos").has(pregnancy.getId()));
    }

    // ---------------------------------------------------------------- job 30

    /**
     * Pregnancy mode offers the settings of a pregnancy that ended in the last 28 days, and no new
     * start (it would lie 29 days after that end); there the end and the reason are changed ("Baby
     * was born" needs 140 days) and saved.
     */
    @Test
    public void aPastPregnancyIsEditedFromPregnancyMode() throws Exception {
        logInWithPeriodStartedDaysAgo(130);
        long start = today() - 130 * DAY;
        // It ended 10 days ago, within the last 28 days.
        PregnancyInfo past = storePregnancy(start, today() - 10 * DAY);
        past.setDeactivated(true);
        past.setDeactivationReason(new PregnancyDeactivationReason(2));
        // update, since the record already exists with its id.
        app().pregnancyInfoRepository().update(past);

        Activity mode = StartHost.follow(new Intent(RuntimeEnvironment.getApplication(), PregnancyModeActivity.class));
        // Continue is hidden; only the past pregnancy's settings are offered.
        assertEquals(View.GONE, mode.findViewById(R.id.continueButton).getVisibility());
        mode.findViewById(R.id.oldSettingsButton).performClick();
        Activity old = StartHost.follow(nextStarted());
        assertTrue(old instanceof OldPregnancyInfoSettingsActivity);
        // 121 is the pregnancy's length counting both ends: the start and end lie 120 days apart,
        // plus one.
        assertTrue(texts(old).containsAll(Arrays.asList("121", DateFormats.formatLocalDate(start), DateFormats.formatLocalDate(today() - 10 * DAY))));
        // The radio for stored reason 2 is checked.
        assertTrue(((RadioButton) old.findViewById(R.id.radioReason2)).isChecked());
        // 121 days is under 140, so Baby was born is not offered.
        assertEquals(View.GONE, old.findViewById(R.id.radioReasonCompleted).getVisibility());

        old.findViewById(R.id.endDateText).performClick();
        // Twenty days ago shortens the pregnancy by 10 days.
        long end = today() - 20 * DAY;
        OnboardingTest.returnResult(old, date -> {
            OnboardingTest.clickDay(find(date, CalendarView.class), end);
            date.findViewById(R.id.submitButton).performClick();
        });
        // 110 + 1 = 111 days.
        assertShows(old, "111");
        // Changes the reason to code 4.
        old.findViewById(R.id.radioReason4).performClick();
        old.findViewById(R.id.saveButton).performClick();

        PregnancyInfo edited = app().pregnancyInfoRepository().getById(past.getId());
        assertEquals(end, edited.getEndDayMillis());
        assertEquals(4, edited.getDeactivationReason().getReason());
        assertTrue(old.isFinishing());
        awaitWork("SyncPregnancyInfosJob");
        // The changed end reached the server.
        assertEquals(end, account().getAsJsonObject("pregnancyInfos").getAsJsonObject(past.getId()).get("endDayMillis").getAsLong());
    }

    /**
     * Reactivating a past pregnancy gives it back the due date its start implies; a start whose
     * due date (day 280) has passed runs to day 301.
     */
    @Test
    public void reactivatingAPastPregnancyRecomputesItsEnd() throws Exception {
        logInWithPeriodStartedDaysAgo(290);
        long start = today() - 290 * DAY;
        // Start 290 days back, ended five days ago.
        PregnancyInfo past = storePregnancy(start, today() - 5 * DAY);
        past.setDeactivated(true);
        // Reason 1, which a birth stores.
        past.setDeactivationReason(new PregnancyDeactivationReason(1));
        app().pregnancyInfoRepository().update(past);

        // The screen is opened by the pregnancy's start day.
        Activity old = StartHost.follow(OldPregnancyInfoSettingsActivity.createIntent(RuntimeEnvironment.getApplication(), start));
        // Reason 1 checks the completed-birth radio.
        assertTrue(((RadioButton) old.findViewById(R.id.radioReasonCompleted)).isChecked());
        // Reactivating is offered for this ended pregnancy.
        assertEquals(View.VISIBLE, old.findViewById(R.id.reactivateContainer).getVisibility());
        old.findViewById(R.id.reactivateButton).performClick();

        PregnancyInfo active = app().pregnancyInfoRepository().getActive();
        assertEquals(start, active.getStartDayMillis());
        // Today is day 291, past day 280, so the end becomes start + 300 rather than start + 279.
        assertEquals(start + 300 * DAY, active.getEndDayMillis());
        // The deactivation reason is cleared on reactivation.
        assertNull(active.getDeactivationReason());
        assertTrue(old.isFinishing());
    }

    /** The period log: a day of a past pregnancy can't be marked; the snackbar's Settings opens that pregnancy's settings. */
    @Test
    public void aPastPregnancyOpensFromThePeriodLog() throws Exception {
        logInWithPeriodStartedDaysAgo(130);
        long start = today() - 130 * DAY;
        PregnancyInfo past = storePregnancy(start, today() - 10 * DAY);
        past.setDeactivated(true);
        // Marked as ended but given no reason.
        app().pregnancyInfoRepository().update(past);

        Activity log = StartHost.follow(LogPeriodCalendarActivity.createIntent(RuntimeEnvironment.getApplication()));
        // Thirty days ago lies inside the past pregnancy (130 to 10 days back), so the day can't
        // be marked and a snackbar offers Settings.
        OnboardingTest.clickDay(find(log, CalendarView.class), today() - 30 * DAY);
        // The snackbar lives in the window's decor view, not in the calendar.
        clickText(log.getWindow().getDecorView(), "Settings");

        Activity old = StartHost.follow(nextStarted());
        assertTrue(old instanceof OldPregnancyInfoSettingsActivity);
        assertShows(old, DateFormats.formatLocalDate(start));
        assertShows(old, DateFormats.formatLocalDate(today() - 10 * DAY));
    }

    // ---------------------------------------------------------------- helpers

    private static AppComponent app() {
        // Every repository, DAO and store the tests read comes from this component.
        return Injector.INSTANCE.appComponent();
    }

    private static long today() {
        // Start of today in millis; all test dates are offsets from it.
        return DateFormats.getTodayStartMillis();
    }

    /**
     * A user registered on the server and logged in here, with average lengths and a period's
     * days from daysAgo, recalculated as the program does (as HubTest's helper).
     */
    private void logInWithPeriodStartedDaysAgo(int daysAgo) throws Exception {
        // nanoTime makes the e-mail unique, since the server keeps the accounts of earlier tests.
        User user = new User("Ana", "Lima", "ana" + System.nanoTime() + "@mail.example");
        user.setPurpose(3);
        user.setHormonalContraception(2);
        user.setBirthYear(1990);
        // The password is hashed the way DisplayUtils hashes it before it is sent.
        user.setPassword(DisplayUtils.hashPassword("secret1"));
        // Registers through the server's register call; the token inside data becomes this test's
        // token.
        token = call("register", "{\"user\":" + JsonUtils.toJson(user) + "}").getAsJsonObject("data").get("token").getAsString();
        CycleBasicInfo info = new CycleBasicInfo();
        info.setAvgCycleLength(28);
        info.setAvgPeriodLength(5);
        info.setAvgDefaultCycleLength(28);
        info.setAvgDefaultPeriodLength(5);
        // Logs in locally with the same user and the server's token.
        app().getSettings().login(user);
        app().getSettings().setUserToken(token);
        // Both flags are set as if the account's data had already been restored and synced.
        app().syncStateStore().setRestoredData(true);
        app().syncStateStore().setSyncedData(true);
        app().getSettings().setCycleBasicInfo(info);
        app().menstrualCyclePreferences().setLanguage("pt");
        // The period days start daysAgo back and run for five days, the average period length set
        // above.
        long start = today() - daysAgo * DAY;
        for (int i = 0; i < 5; i++) {
            DayRecord day = new DayRecord(start + i * DAY);
            day.setPeriodStatusActive(true);
            app().dayRecordDao().saveDayRecord(day);
        }
        app().menstrualCyclePreferences().setCycleBasicInfoSet(true);
        // Starts the recalculation from the first period day, as saving that day would.
        app().getUpgradeStore().onDayRecordSaved(app().dayRecordDao().getDayRecord(start));
        // The cycle is built in the background; waits until it exists and the calculation has
        // stopped.
        waitFor(() -> app().cycleDao().getCurrentCycle() != null && !app().getUpgradeStore().isCalculationRunning());
        // The current cycle must start on the first period day, which every test's arithmetic
        // relies on.
        assertEquals(start, app().cycleDao().getCurrentCycle().getStartDayMillis());
    }

    /** A pregnancy in the current cycle, as pregnancy mode stores one. */
    private static PregnancyInfo storePregnancy(long start, long end) {
        // save returns the record with its id, which the cycle link needs.
        PregnancyInfo pregnancy = app().pregnancyInfoRepository().save(new PregnancyInfo(start, end));
        // Needs a current cycle, so call it only after the login helper.
        Cycle cycle = app().cycleDao().getCurrentCycle();
        cycle.addPregnancyInfoId(pregnancy.getId());
        // Persisted, so the app sees the link.
        app().cycleDao().updateCycle(cycle);
        return pregnancy;
    }

    /** Starts the program from its launcher and waits for Today. */
    private static Activity hub() {
        Activity main = StartHost.launch();
        // Fails if the launcher lands on another screen, such as the due-date dialog.
        assertTrue(main instanceof MainActivity);
        OnboardingTest.waitForToday(main);
        return main;
    }

    /** The week picker the pregnancy mode screen opened: drags to the week and confirms. */
    private static void pickWeek(Activity mode, int week) {
        OnboardingTest.returnResult(mode, picker -> {
            assertTrue(picker instanceof SelectPregnancyWeekActivity);
            // The wheel needs a measured size before drag can move it.
            layout(picker);
            // weeks 1-6, the placeholder, then week n at index n
            drag(picker.findViewById(R.id.weekPicker), week - 6);
            picker.findViewById(R.id.actionDone).performClick();
        });
    }

    /** On the deactivate screen: Next shows once a reason is checked; the end date is picked on the next screen. */
    private static void deactivate(Activity deactivate, int reasonId, long end) {
        // Next stays hidden until a reason is checked.
        assertEquals(View.GONE, deactivate.findViewById(R.id.actionNext).getVisibility());
        deactivate.findViewById(reasonId).performClick();
        assertEquals(View.VISIBLE, deactivate.findViewById(R.id.actionNext).getVisibility());
        deactivate.findViewById(R.id.actionNext).performClick();
        OnboardingTest.returnResult(deactivate, picker -> {
            // The end date is chosen on the calendar of the screen Next opened.
            OnboardingTest.clickDay(find(picker, CalendarView.class), end);
            picker.findViewById(R.id.submitButton).performClick();
        });
    }

    private static Intent nextStarted() {
        // Idles first, so starts posted to the looper are recorded.
        shadowOf(Looper.getMainLooper()).idle();
        // Takes the application's next started intent; this consumes it, so a second call returns
        // the one after.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(intent);
        return intent;
    }

    /** The intent of the given screen that the activity started for a result, or null. */
    private static Intent startedForResult(Activity activity, Class<?> type) {
        shadowOf(Looper.getMainLooper()).idle();
        // Drains the activity's started-for-result queue until a match; the intents passed over
        // are consumed and lost.
        for (ShadowActivity.IntentForResult started; (started = shadowOf(activity).getNextStartedActivityForResult()) != null; ) {
            // An intent without a component can't match.
            if (started.intent.getComponent() != null && started.intent.getComponent().getClassName().equals(type.getName())) {
                return started.intent;
            }
        }
        // Returns null once the queue is empty.
        return null;
    }

    /**
     * Today's ring, where the week of a pregnancy shows (week and day counted from 1): each text
     * is on a shown view that the layout gave a height.
     */
    private static void assertTodayShows(Activity main, String... texts) {
        View today = fragment(main, TodayFragment.class).getView();
        List<TextView> views = new ArrayList<>();
        // Gathers every TextView under Today's view, on all of the ring's pages.
        collect(today, TextView.class, views);
        for (String text : texts) {
            boolean drawn = false;
            for (TextView view : views) {
                // Any one view that is shown, has the text, and has a height passes; a height of 0
                // rules out views that were never laid out.
                drawn |= view.isShown() && text.contentEquals(view.getText()) && view.getHeight() > 0;
            }
            // The message lists what Today does show, to explain a failure.
            assertTrue(text + " drawn in " + StartHost.visibleTexts(today), drawn);
        }
    }

    private static void assertShows(Activity activity, String text) {
        assertTrue(text + " in " + texts(activity), texts(activity).contains(text));
    }

    private static List<String> texts(Activity activity) {
        // All shown texts in the activity's window.
        return StartHost.visibleTexts(activity.getWindow().getDecorView());
    }

    private static View dialogView(FragmentActivity activity, String tag) {
        shadowOf(Looper.getMainLooper()).idle();
        // Looked up by tag; the dialog's own window has its own decor view, outside the
        // activity's.
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull("a dialog is shown", dialog);
        return dialog.getDialog().getWindow().getDecorView();
    }

    /** Taps the shown word as a finger would: the view with that text, or what holds it, that takes taps. */
    static void clickText(View root, String text) {
        List<TextView> views = new ArrayList<>();
        collect(root, TextView.class, views);
        for (TextView view : views) {
            // Skips hidden views and any whose text is not an exact match; contentEquals compares
            // whatever CharSequence the view holds.
            if (!view.isShown() || !text.contentEquals(view.getText())) continue;
            // Walks up to the first ancestor with a click listener, as a tap on the text would
            // reach it.
            for (View item = view; item != null; item = item.getParent() instanceof View ? (View) item.getParent() : null) {
                if (item.hasOnClickListeners()) {
                    item.performClick();
                    // Idles, so the click's effects have run when the helper returns.
                    shadowOf(Looper.getMainLooper()).idle();
                    return;
                }
            }
        }
        // No shown view with this text has a clickable holder.
        throw new AssertionError("no view shows " + text + " in " + StartHost.visibleTexts(root));
    }

    private static <T extends View> T find(Activity activity, Class<T> type) {
        // The first view of that type anywhere in the window.
        return PeriodsTest.findFirst(activity.getWindow().getDecorView(), type);
    }

    private static void layout(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        // Exactly 480 by 800 pixels, so the picker has a nonzero size to drag across.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        // Idles again, so anything posted by the layout runs.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Drags the wheel by the given number of items (positive: towards later items). */
    private static void drag(View picker, int items) {
        PeriodsTest.drag(picker, items);
        // Idles, so the wheel's resulting selection is applied.
        shadowOf(Looper.getMainLooper()).idle();
    }
    /** Runs the named unique works until none is pending, letting their delays and backoffs pass (as AccountSyncTest). */
    private static void awaitWork(String... names) {
        // Fails the test on a timeout, instead of going on to check server data that was never
        // sent.
        assertTrue("timed out", AccountSyncTest.awaitWork(names));
    }

    /** One call to the server as the app makes it; returns the envelope. */
    private JsonObject call(String path, String body) throws Exception {
        // A POST to the base URL plus the path.
        HttpURLConnection connection = (HttpURLConnection) new URL(server.getBaseUrl() + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            // The body is sent as UTF-8.
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws on an error status, so the test fails before parsing.
        try (Reader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
            // Parses the whole reply; register's token sits under data.
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    /** This user's account in the server's data file. */
    private JsonObject account() {
        // Finds the account by this test's token in the server's data directory.
        return AccountSyncTest.accountOfToken(serverDir, token);
    }
}
