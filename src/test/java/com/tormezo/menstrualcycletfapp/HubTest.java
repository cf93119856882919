package com.tormezo.menstrualcycletfapp;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.tormezo.menstrualcycletfapp.data.model.CycleBasicInfo;
import com.tormezo.menstrualcycletfapp.data.model.PregnancyInfo;
import com.tormezo.menstrualcycletfapp.data.model.User;
import com.tormezo.menstrualcycletfapp.stm.CycleUpdatedEvent;
import com.tormezo.menstrualcycletfapp.stm.model.DayRecord;
import com.tormezo.menstrualcycletfapp.stm.model.Temperature;
import com.tormezo.menstrualcycletfapp.ui.calendar.CalendarFragment;
import com.tormezo.menstrualcycletfapp.ui.home.MainActivity;
import com.tormezo.menstrualcycletfapp.ui.home.TodayFragment;
import com.tormezo.menstrualcycletfapp.ui.intro.IntroductionActivity;
import com.tormezo.menstrualcycletfapp.ui.intro.SelectLanguageActivity;
import com.tormezo.menstrualcycletfapp.ui.myaccount.MyAccountFragment;
import com.tormezo.menstrualcycletfapp.ui.onboarding.AddPregnancyDueDateActivity;
import com.tormezo.menstrualcycletfapp.ui.user.login.LoginActivity;
import com.tormezo.trocandofraldas.R;

import app.formatting.DateFormats;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 0, 1, 2 and 7: the launcher, the language choice, the intro and the hub's Today tab. */
@RunWith(RobolectricTestRunner.class)
public class HubTest {

    private static final long DAY = 86400000L;

    /** When the hub last started logged in; 0 if it did not since the last test ended. */
    private static long hubStarted;

    /**
     * The hub starts the calculation job, which posts its result on a timer at least 3 s after it
     * starts. That post is awaited here, so that it does not reach a later test as it would not
     * reach a later process.
     */
    @After
    public void awaitTheHubsCalculationResult() throws InterruptedException {
        awaitCalculationResult();
    }

    /** The @After of the tests that start the hub with startHub(). */
    static void awaitCalculationResult() throws InterruptedException {
        long started = hubStarted;
        hubStarted = 0;
        if (started == 0) return;
        ResultListener listener = new ResultListener();
        EventBus bus = Injector.INSTANCE.appComponent().getEventBus();
        bus.register(listener);
        while (listener.last < started + 3000 && System.currentTimeMillis() < started + 10000) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        }
        bus.unregister(listener);
    }

    public static class ResultListener {
        volatile long last;

        @Subscribe
        public void onResult(CycleUpdatedEvent event) {
            last = System.currentTimeMillis();
        }
    }

    @Test
    public void firstStartShowsTheLanguageChoice() {
        Activity screen = StartHost.launch();

        assertTrue(screen instanceof SelectLanguageActivity);
        assertEquals(Arrays.asList("Español", "Español (Argentina)", "Español (México)", "Português"),
                StartHost.visibleTexts(screen.getWindow().getDecorView()));
    }

    @Test
    public void choosingALanguageStoresItAndOpensTheIntroInIt() {
        Activity screen = StartHost.launch();
        View next = screen.findViewById(R.id.actionNext);
        assertEquals(View.INVISIBLE, next.getVisibility());

        ((View) screen.findViewById(R.id.textSpanishArgentina).getParent()).performClick();
        assertEquals(View.VISIBLE, next.getVisibility());
        next.performClick();

        assertEquals("es_AR", Injector.INSTANCE.appComponent().menstrualCyclePreferences().getLanguage());
        Activity intro = StartHost.follow(nextStarted());
        assertTrue(intro instanceof IntroductionActivity);
        assertEquals("es_AR", intro.getResources().getConfiguration().getLocales().get(0).toString());
    }

    /** A device in Spanish (Argentina) or Portuguese skips the choice and keeps its own language. */
    @Test
    @Config(qualifiers = "es-rAR")
    public void deviceInSpanishSkipsTheChoiceWithItsRegion() {
        assertTrue(StartHost.launch() instanceof IntroductionActivity);
        assertEquals("es_AR", Injector.INSTANCE.appComponent().menstrualCyclePreferences().getLanguage());
    }

    @Test
    public void introButtonsOpenThePregnancyOnboardingAndTheLogin() {
        Activity intro = StartHost.follow(new Intent(RuntimeEnvironment.getApplication(), IntroductionActivity.class));
        assertEquals(Arrays.asList("I am pregnant", "Login"), StartHost.visibleTexts(intro.getWindow().getDecorView()));

        intro.findViewById(R.id.actionNext).performClick();
        Intent pregnant = nextStarted();
        assertEquals(AddPregnancyDueDateActivity.class.getName(), pregnant.getComponent().getClassName());
        assertEquals(4, ((User) Parcels.unwrap(pregnant.getParcelableExtra("extra_user"))).getPurpose());

        intro.findViewById(R.id.actionRestoreData).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xhdpi")
    public void todayShowsTheCycleDayOfTheStoredPeriodAndTheBarSwitchesTabs() throws Exception {
        AppComponent app = logInWithPeriodStartedDaysAgo(9);
        DayRecord todayRecord = new DayRecord(DateFormats.getTodayStartMillis());
        todayRecord.setBbt(new Temperature(36.55));
        app.dayRecordDao().saveDayRecord(todayRecord);

        Activity screen = startHub();

        assertTrue(screen instanceof MainActivity);
        ViewPager2 pager = screen.findViewById(R.id.viewPager);
        assertEquals(0, pager.getCurrentItem());
        View today = fragment(screen, TodayFragment.class).getView();
        assertTrue(StartHost.visibleTexts(today).contains("Cycle day 10"));
        assertTrue(StartHost.visibleTexts(today).contains("36,55 °C"));
        // The ovulation label, which the ring moves beside its star (below the ring's square), is
        // drawn whole (to a pixel: it sits at fractional coordinates) within the window.
        View label = today.findViewById(R.id.ovulationDayIndicatorTextView);
        Rect drawn = new Rect();
        assertTrue(label.isShown() && label.getWidth() > 0 && label.getGlobalVisibleRect(drawn));
        assertTrue(drawn + " of " + label.getWidth() + "x" + label.getHeight(),
                drawn.width() >= label.getWidth() - 1 && drawn.height() >= label.getHeight() - 1);
        View window = screen.getWindow().getDecorView();
        assertTrue(drawn.toString(), new Rect(0, 0, window.getWidth(), window.getHeight()).contains(drawn));
        // The selected day's marker has a shape under its number, for the ring to tint.
        assertTrue(((android.widget.ImageView) today.findViewById(R.id.selectedDayBkgImageView)).getDrawable() != null);
        assertEquals(View.GONE, screen.findViewById(R.id.tabMyBaby).getVisibility());

        screen.findViewById(R.id.tabCalendar).performClick();
        assertEquals(1, pager.getCurrentItem());
        screen.findViewById(R.id.tabMore).performClick();
        assertEquals(3, pager.getCurrentItem());
        assertTrue(fragment(screen, MyAccountFragment.class) != null);
        screen.findViewById(R.id.tabToday).performClick();
        assertEquals(0, pager.getCurrentItem());
    }

    /** The hub recreated on the calendar tab (the device turned) still goes back to Today. */
    @Test
    public void aRecreatedHubGoesBackFromTheCalendarToToday() throws Exception {
        logInWithPeriodStartedDaysAgo(9);
        ActivityController<MainActivity> hub = Robolectric.buildActivity(MainActivity.class).setup();
        hub.get().findViewById(R.id.tabCalendar).performClick();
        hub.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        hub.get().onBackPressed();
        assertFalse(hub.get().isFinishing());
        assertEquals(0, ((ViewPager2) hub.get().findViewById(R.id.viewPager)).getCurrentItem());
    }

    /** Job 14: the calendar tab's Year shows the year's months, and Month brings the month list back. */
    @Test
    public void calendarTabSwitchesToTheYearAndBackToTheMonth() throws Exception {
        logInWithPeriodStartedDaysAgo(9);
        Activity screen = startHub();
        screen.findViewById(R.id.tabCalendar).performClick();
        View calendar = fragment(screen, CalendarFragment.class).getView();
        String year = String.valueOf(DateFormats.newCalendar().get(Calendar.YEAR));

        calendar.findViewById(R.id.textSubtitle).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(StartHost.visibleTexts(calendar.findViewById(R.id.calendarView)).contains(year));
        calendar.findViewById(R.id.textTitle).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(StartHost.visibleTexts(calendar.findViewById(R.id.calendarView)).contains(year));
    }

    /** My Baby shows only with an active pregnancy, and never for a language starting with "es". */
    @Test
    public void myBabyTabNeedsAnActivePregnancyAndANonSpanishLanguage() throws Exception {
        AppComponent app = logInWithPeriodStartedDaysAgo(70);
        long start = DateFormats.getTodayStartMillis() - 70 * DAY;
        app.pregnancyInfoRepository().save(new PregnancyInfo(start, start + 280 * DAY));

        app.menstrualCyclePreferences().setLanguage("pt");
        assertEquals(View.VISIBLE, startHub().findViewById(R.id.tabMyBaby).getVisibility());

        app.menstrualCyclePreferences().setLanguage("es_MX");
        assertEquals(View.GONE, startHub().findViewById(R.id.tabMyBaby).getVisibility());
    }

    /**
     * As the cycle onboarding leaves things: a local login, the average lengths, the first period's
     * days, and the recalculation that the program runs from them.
     */
    static AppComponent logInWithPeriodStartedDaysAgo(int daysAgo) throws InterruptedException {
        AppComponent app = Injector.INSTANCE.appComponent();
        User user = new User();
        user.setPurpose(3);
        user.setHormonalContraception(2);
        user.setBirthYear(1990);
        CycleBasicInfo info = new CycleBasicInfo();
        info.setAvgCycleLength(28);
        info.setAvgPeriodLength(5);
        info.setAvgDefaultCycleLength(28);
        info.setAvgDefaultPeriodLength(5);
        app.getSettings().login(user);
        app.getSettings().setCycleBasicInfo(info);
        long start = DateFormats.getTodayStartMillis() - daysAgo * DAY;
        for (int i = 0; i < 5; i++) {
            DayRecord day = new DayRecord(start + i * DAY);
            day.setPeriodStatusActive(true);
            app.dayRecordDao().saveDayRecord(day);
        }
        app.menstrualCyclePreferences().setCycleBasicInfoSet(true);
        app.getUpgradeStore().onDayRecordSaved(app.dayRecordDao().getDayRecord(start));
        for (int i = 0; i < 200 && (app.cycleDao().getCurrentCycle() == null
                || app.getUpgradeStore().isCalculationRunning()); i++) {
            Thread.sleep(50);
            // WorkManager posts a job that is not yet due to the main looper: its clock moves on too.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        }
        assertEquals(start, app.cycleDao().getCurrentCycle().getStartDayMillis());
        return app;
    }

    static Activity startHub() {
        hubStarted = System.currentTimeMillis();
        return StartHost.launch();
    }

    static Intent nextStarted() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static Fragment fragment(Activity activity, Class<? extends Fragment> type) {
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return fragment;
        }
        return null;
    }
}
