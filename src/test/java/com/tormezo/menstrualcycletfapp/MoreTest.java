/*
 * Robolectric tests for the More tab, the theme picker, the rating flow, analytics events and the
 * hub's hints, all driven through the real UI. A local ApiServer, started once per class on a free
 * port, receives the ratings, and its stored state is read back to check them. Analytics events
 * are read from FirebaseAnalytics' event list and from the log. Each test logs in through HubTest,
 * starts the hub, clicks views and idles the main looper, while StartHost and HubTest helpers
 * follow started intents and poll with time limits.
 */
package com.tormezo.menstrualcycletfapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tormezo.menstrualcycletfapp.data.model.PregnancyInfo;
import com.tormezo.menstrualcycletfapp.data.model.Reminder;
import com.tormezo.menstrualcycletfapp.data.model.Reminders;
import com.tormezo.menstrualcycletfapp.service.TrackDailyEventsJob;
import com.tormezo.menstrualcycletfapp.ui.graph.CardTooltipView;
import com.tormezo.menstrualcycletfapp.ui.home.MainActivity;
import com.tormezo.menstrualcycletfapp.ui.home.SelectThemeDialog;
import com.tormezo.menstrualcycletfapp.ui.home.TodayFragment;
import com.tormezo.menstrualcycletfapp.ui.myaccount.MyAccountFragment;
import com.tormezo.menstrualcycletfapp.ui.myaccount.rateapp.RateAppDialogActivity;
import com.tormezo.menstrualcycletfapp.ui.myaccount.rateapp.RateAppPlayStoreDialogActivity;
import com.tormezo.trocandofraldas.R;

import app.formatting.DateFormats;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.TestScheduler;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import server.ApiServer;

import static com.tormezo.menstrualcycletfapp.HubTest.fragment;
import static com.tormezo.menstrualcycletfapp.HubTest.nextStarted;
import static com.tormezo.menstrualcycletfapp.HubTest.startHub;
import static com.tormezo.menstrualcycletfapp.RemindersTest.run;
import static com.tormezo.menstrualcycletfapp.StartHost.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 44, 45 and 47 (theme, rating, analytics and hints) and the More tab's rows, from where the
 * program links them; the rating goes to the server stand-in on a free local port, the analytics
 * events to the Firebase Analytics stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MoreTest {

    /**
     * Milliseconds in a day, used to move the login and pregnancy dates back whole days from
     * today's start.
     */
    private static final long DAY = 86400000L;

    private static ApiServer server;
    /**
     * Kept so lastReview can read the server's stored state from the same directory the server
     * writes to.
     */
    private static File serverDir;

    @BeforeClass
    public static void startServer() throws Exception {
        serverDir = Files.createTempDirectory("api-server").toFile();
        // Port 0 lets the server pick a free port; its base URL is published through the
        // app.api.url property before any test starts, so the app sends its calls to this server.
        server = ApiServer.start(0, serverDir);
        System.setProperty("app.api.url", server.getBaseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** The hub's calculation posts its result up to 3 s after it starts: awaited, as in HubTest. */
    @After
    public void awaitTheHubsCalculationResult() throws InterruptedException {
        HubTest.awaitCalculationResult();
    }

    @Test
    public void moreRowsShowTheirLabels() throws Exception {
        HubTest.logInWithPeriodStartedDaysAgo(9);
        Activity hub = startHub();
        hub.findViewById(R.id.tabMore).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        View more = fragment(hub, MyAccountFragment.class).getView();
        // The list is compared whole and in order, so an added, removed or reordered row fails the
        // test.
        assertEquals(Arrays.asList("My profile", "Graphs and reports", "Pregnancy mode", "Reminders", "Access code",
                        "Method courses", "Basal thermometer", "Tell your friends", "Rate the app", "About us",
                        "Contact us", "Send log"),
                StartHost.visibleTexts(more));
    }

    @Test
    public void themeButtonStoresTheChosenThemeAndTodayUsesIt() throws Exception {
        AppComponent app = HubTest.logInWithPeriodStartedDaysAgo(9);
        Activity hub = startHub();
        View today = fragment(hub, TodayFragment.class).getView();
        assertEquals(View.INVISIBLE, today.findViewById(R.id.backgroundImage).getVisibility());

        // The picker is launched as an activity, so the intent is taken from the started list and
        // followed by hand.
        today.findViewById(R.id.actionChangeTheme).performClick();
        Activity dialog = StartHost.follow(nextStarted());
        assertTrue(dialog instanceof SelectThemeDialog);
        assertEquals(Arrays.asList("Choose a theme", "The colours of your Today screen", "Tender", "Active", "Watercolor",
                "Save"), StartHost.visibleTexts(dialog.getWindow().getDecorView()));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.imageSelectedThemeActive).getVisibility());
        // Picking Watercolor and then closing leaves the stored theme at 2; the value 3 appears
        // only after Save, which proves Close does not store the pick.
        dialog.findViewById(R.id.themeWatercolor).performClick();
        dialog.findViewById(R.id.actionClose).performClick();
        assertEquals(2, app.themeStore().getCurrentTheme());

        // The first dialog was closed, so a fresh one is started directly from an intent.
        dialog = StartHost.follow(new Intent(hub, SelectThemeDialog.class));
        dialog.findViewById(R.id.themeWatercolor).performClick();
        dialog.findViewById(R.id.actionSave).performClick();
        assertTrue(dialog.isFinishing());
        assertEquals(3, app.themeStore().getCurrentTheme());

        View todayAgain = fragment(startHub(), TodayFragment.class).getView();
        assertEquals(View.VISIBLE, todayAgain.findViewById(R.id.backgroundImage).getVisibility());
    }

    @Test
    public void fiveStarsFromMoreSendTheRatingAndOfferTheStore() throws Exception {
        HubTest.logInWithPeriodStartedDaysAgo(9);
        Activity hub = startHub();
        hub.findViewById(R.id.tabMore).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        fragment(hub, MyAccountFragment.class).getView().findViewById(R.id.rateItem).performClick();
        Activity rate = StartHost.follow(nextStarted());
        assertTrue(rate instanceof RateAppDialogActivity);
        assertEquals(Arrays.asList("Do you like the app?", "Tap a star to rate the app."),
                StartHost.visibleTexts(rate.getWindow().getDecorView()));

        // Five stars send the rating to the server without a text; the store dialog is started
        // only after that call returns, which is why awaitStarted polls rather than reading the
        // next intent at once.
        rate.findViewById(R.id.star5).performClick();
        Intent store = awaitStarted();
        assertEquals(RateAppPlayStoreDialogActivity.class.getName(), store.getComponent().getClassName());
        JsonObject review = lastReview();
        assertEquals(5, review.get("rating").getAsInt());
        assertFalse(review.has("text"));

        Activity storeDialog = StartHost.follow(store);
        storeDialog.findViewById(R.id.openStoreButton).performClick();
        Intent market = nextStarted();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        // The store link is built from the app's own package name.
        assertEquals("market://details?id=" + hub.getPackageName(), market.getDataString());
        assertTrue(FirebaseAnalytics.getInstance(hub).getEvents().contains("rate_app"));
    }

    /** Fewer stars ask for a text: an empty one is refused, a written one is sent with the stars. */
    @Test
    public void fewerStarsSendTheWrittenFeedback() throws Exception {
        HubTest.logInWithPeriodStartedDaysAgo(9);
        // The rating dialog is started directly, without going through the hub.
        Activity rate = StartHost.follow(new Intent(RuntimeEnvironment.getApplication(), RateAppDialogActivity.class));
        // Three stars open the feedback input as a dialog fragment tagged InputDialog, found only
        // after the looper has run.
        rate.findViewById(R.id.star3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View input = ((DialogFragment) ((FragmentActivity) rate).getSupportFragmentManager()
                .findFragmentByTag("InputDialog")).getView();

        input.findViewById(R.id.actionPositive).performClick();
        assertEquals(rate.getString(R.string.error_empty_feedback_text), ShadowToast.getTextOfLatestToast());

        ((EditText) input.findViewById(R.id.input)).setText("The calendar is hard to read");
        input.findViewById(R.id.actionPositive).performClick();
        // Sending goes to the server off the main thread, so the test idles for up to 10 s until
        // the activity finishes.
        idleUntil(rate::isFinishing, 10000);
        assertTrue(rate.isFinishing());
        JsonObject review = lastReview();
        assertEquals(3, review.get("rating").getAsInt());
        assertEquals("The calendar is hard to read", review.get("text").getAsString());
    }

    /** The hub asks for a rating once, from the 7th day after the login on. */
    @Test
    public void hubAsksForARatingOnceSevenDaysAfterTheLogin() throws Exception {
        AppComponent app = HubTest.logInWithPeriodStartedDaysAgo(9);
        // Six days back is one day short of the threshold, so the hub opens normally.
        setLoginDate(DateFormats.getTodayStartMillis() - 6 * DAY);
        assertTrue(startHub() instanceof MainActivity);

        setLoginDate(DateFormats.getTodayStartMillis() - 7 * DAY);
        Activity asked = startHub();
        assertTrue(asked instanceof RateAppDialogActivity);
        // The extra marks the dialog as opened automatically rather than from the More tab.
        assertTrue(asked.getIntent().getBooleanExtra("extra_is_auto_popup", false));
        assertTrue(app.menstrualCyclePreferences().isUserRatingDialogShown());

        // The shown flag stops a second prompt even though the login is still 7 days back.
        assertTrue(startHub() instanceof MainActivity);
    }

    /** Opening the app records an active user (a unique one once a day), closing it the screen it left. */
    @Test
    public void openingAndClosingTheAppRecordsActiveUserAndCloseEvents() throws Exception {
        HubTest.logInWithPeriodStartedDaysAgo(9);
        List<Activity> alive = new ArrayList<>();
        // Registered before the hub starts, so every activity the test opens is recorded and can
        // be destroyed by closeAll.
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new LifecycleCallbacks(alive));
        List<String> events = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).getEvents();
        // Cleared so the counts below only see events from this test's starts; the same list
        // object is read later.
        events.clear();
        Activity hub = startHub();
        assertTrue(events.contains("active_users"));
        assertEquals(1, Collections.frequency(events, "unique_active_users"));
        assertTrue(screenViews().contains("Today tab"));

        hub.findViewById(R.id.tabMore).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screenViews().contains("My account"));
        fragment(hub, MyAccountFragment.class).getView().findViewById(R.id.remindersItem).performClick();
        StartHost.follow(nextStarted());
        closeAll(alive);
        assertTrue(events.contains("close_app"));

        events.clear();
        startHub();
        assertTrue(events.contains("active_users"));
        // A second start on the same day records an active user again but no unique one.
        assertFalse(events.contains("unique_active_users"));
    }

    /** One "daily_reminders" event per reminder set, each under its own kind. */
    @Test
    public void dailyJobRecordsTheUserAndEachSetReminder() throws Exception {
        AppComponent app = HubTest.logInWithPeriodStartedDaysAgo(9);
        Reminders reminders = new Reminders();
        // Two reminders are set, so the job must log exactly two daily_reminders events.
        reminders.setBbtReminder(new Reminder(7, 30));
        reminders.setPeriodStartReminder(new Reminder(9, 0));
        app.getSettings().setReminders(reminders);
        List<String> events = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).getEvents();
        events.clear();

        // The daily job is run directly instead of waiting for its schedule.
        run(TrackDailyEventsJob.class, "TrackEventsJob");

        assertEquals(1, Collections.frequency(events, "daily_users"));
        assertEquals(2, Collections.frequency(events, "daily_reminders"));
    }

    /** With a pregnancy the hub shows the tab hints on the first start, one after the other, and not again. */
    @Test
    public void hubHintsShowOnTheFirstStartOnly() throws Exception {
        AppComponent app = HubTest.logInWithPeriodStartedDaysAgo(70);
        long start = DateFormats.getTodayStartMillis() - 70 * DAY;
        // The pregnancy began 70 days ago and its due date is 280 days after that start.
        app.pregnancyInfoRepository().save(new PregnancyInfo(start, start + 280 * DAY));
        app.menstrualCyclePreferences().setLanguage("pt");

        Activity hub = startHub();
        CardTooltipView hint = awaitHint(hub);
        assertTrue(StartHost.visibleTexts(hint).contains(hub.getString(R.string.app_hint_today)));
        tap(hint);
        CardTooltipView next = awaitHint(hub);
        assertTrue(StartHost.visibleTexts(next).contains(hub.getString(R.string.app_hint_add_body_signals)));
        assertTrue(app.menstrualCyclePreferences().isPregnancyAppGuideShown());

        // awaitHint returns null after its 7 s wait when no hint appears, which proves the guide
        // is not shown again.
        assertNull(awaitHint(startHub()));
    }

    /** Two minutes after the first start the calendar hint shows, then the add-body-signals one; not again. */
    @Test
    public void calendarAndAddSignalsHintsShowTwoMinutesAfterTheFirstStart() throws Exception {
        HubTest.logInWithPeriodStartedDaysAgo(9);
        String calendarHint = RuntimeEnvironment.getApplication().getString(R.string.intro_text_calendar);
        String fabHint = RuntimeEnvironment.getApplication().getString(R.string.intro_text_add_symptom_fab);

        Activity hub = startHubWithTwoMinutesPassing();
        CardTooltipView hint = awaitHint(hub);
        assertTrue(StartHost.visibleTexts(hint).contains(calendarHint));
        tap(hint);
        assertTrue(StartHost.visibleTexts(awaitHint(hub)).contains(fabHint));

        assertNull(awaitHint(startHubWithTwoMinutesPassing()));
    }

    /**
     * Starts the hub; the hint timer, which the hub starts on the background scheduler when it
     * reloads its tabs 2 s after the start, is then moved on by two minutes.
     */
    private Activity startHubWithTwoMinutesPassing() {
        Activity hub = startHub();
        TestScheduler clock = new TestScheduler();
        // The io scheduler is swapped only while the first 3 s pass, so the timer the hub creates
        // at its 2 s reload runs on the test clock. The handler is reset in finally so later code
        // gets the normal io scheduler.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> clock);
        try {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        } finally {
            RxJavaPlugins.setIoSchedulerHandler(null);
        }
        // 121 s is just past the two minutes the hint waits for; the main looper is then idled to
        // deliver what the timer posted.
        clock.advanceTimeBy(121, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        return hub;
    }

    /** The names of the screen views sent to analytics so far, as the stand-in logs them. */
    private static List<String> screenViews() {
        List<String> names = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseAnalytics")) {
            // The capture runs to the next comma or closing brace, so a message such as "event
            // view_baby_app_screen {item_name=Today tab, x=1}" yields "Today tab".
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("item_name=([^,}]*)").matcher(item.msg);
            // Only screen-view events count; other logs under the same tag are skipped.
            if (item.msg.startsWith("event view_baby_app_screen") && name.find()) names.add(name.group(1));
        }
        return names;
    }

    /** Today's theme hint shows from the fourth start of a logged-in user on, and once. */
    @Test
    public void themeHintShowsFromTheFourthStartOnce() throws Exception {
        AppComponent app = HubTest.logInWithPeriodStartedDaysAgo(9);
        // Two sessions are counted up front; if each hub start counts one more, the first start
        // below is the third and shows no hint, the next is the fourth and shows it, and the fifth
        // is blocked by the shown flag.
        app.menstrualCyclePreferences().incrementTotalSession();
        app.menstrualCyclePreferences().incrementTotalSession();
        String themeHint = RuntimeEnvironment.getApplication().getString(R.string.intro_text_change_theme);

        assertFalse(startedHubShows(themeHint));
        assertTrue(startedHubShows(themeHint));
        assertTrue(app.menstrualCyclePreferences().isThemeIntroGuideShown());
        assertFalse(startedHubShows(themeHint));
    }

    /** Starts the hub and tells whether it shows the text once its tabs are reloaded (2 s after the start). */
    private boolean startedHubShows(String text) {
        Activity hub = startHub();
        // Three seconds covers the reload the hub runs 2 s after it starts, which is when the hint
        // is added.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return StartHost.visibleTexts(hub.getWindow().getDecorView()).contains(text);
    }

    /** Waits up to 7 s (the hub's hint timer ticks after 5 s) for a hint on the activity's window. */
    private static CardTooltipView awaitHint(Activity activity) {
        // A one-element array lets the lambda hand back the hint it found; it stays null when the
        // wait runs out.
        CardTooltipView[] found = new CardTooltipView[1];
        idleUntil(() -> (found[0] = findHint(activity.getWindow().getDecorView())) != null, 7000);
        return found[0];
    }

    /** A tap anywhere dismisses a hint; waits until it has left the window. */
    private static void tap(CardTooltipView hint) {
        // A down event at (1, 1) with zero times and meta state is enough, since any touch
        // dismisses the hint.
        hint.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
        // The hint is removed after the touch, so the test waits up to 2 s for it to lose its
        // parent before looking for the next one.
        idleUntil(() -> hint.getParent() == null, 2000);
    }

    /**
     * Depth-first search of the view tree that returns the first CardTooltipView in child order,
     * or null.
     */
    private static CardTooltipView findHint(View view) {
        if (view instanceof CardTooltipView) return (CardTooltipView) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                CardTooltipView hint = findHint(group.getChildAt(i));
                if (hint != null) return hint;
            }
        }
        return null;
    }

    /** The user leaves the app: every activity still alive is destroyed, the last one first. */
    private static void closeAll(List<Activity> alive) {
        android.app.Instrumentation instrumentation = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        // Walks from the end, so indices stay valid if the destroy callback removes each activity
        // from the list as it goes.
        for (int i = alive.size() - 1; i >= 0; i--) {
            instrumentation.callActivityOnDestroy(alive.get(i));
        }
        // Idling lets the close event posted during destruction reach analytics before the test
        // checks it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Keeps the list of the activities created and not yet destroyed. */
    private static class LifecycleCallbacks implements android.app.Application.ActivityLifecycleCallbacks {
        /**
         * The same list the test holds, updated as activities are created and destroyed.
         */
        private final List<Activity> alive;

        LifecycleCallbacks(List<Activity> alive) {
            this.alive = alive;
        }

        @Override public void onActivityCreated(Activity activity, android.os.Bundle state) { alive.add(activity); }
        @Override public void onActivityStarted(Activity activity) { }
        @Override public void onActivityResumed(Activity activity) { }
        @Override public void onActivityPaused(Activity activity) { }
        @Override public void onActivityStopped(Activity activity) { }
        @Override public void onActivitySaveInstanceState(Activity activity, android.os.Bundle state) { }
        @Override public void onActivityDestroyed(Activity activity) { alive.remove(activity); }
    }

    private static void setLoginDate(long millis) {
        // Written straight to the app's preferences with commit, which writes synchronously, so
        // the next hub start reads the new login date.
        RuntimeEnvironment.getApplication().getSharedPreferences("menstrual_cycle_user_preferences", 0)
                .edit().putLong("user_login_date", millis).commit();
    }

    /** The last review the server stand-in stored. */
    private static JsonObject lastReview() {
        // Reads the reviews array from the server's saved state; the last entry is the newest, and
        // an empty array makes get(-1) throw.
        JsonArray reviews = AccountSyncTest.serverState(serverDir).getAsJsonArray("reviews");
        return reviews.get(reviews.size() - 1).getAsJsonObject();
    }

    /** The next started activity, awaited while a call to the server is on its way. */
    private static Intent awaitStarted() {
        Intent[] started = new Intent[1];
        // Polls up to 10 s, taking each started intent off the queue as it is checked.
        idleUntil(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null,
                10000);
        return started[0];
    }
}
