/*
 * Robolectric tests for the My Baby tab once a pregnancy has been onboarded. The week guide page
 * is fetched from a local ApiServer, stored in the pregnancy tracker's repositories and shown, and
 * a day's Read more button opens its article. The fetch runs off the main thread, so waitForGuide
 * alternates between idling the main looper and short real sleeps until the fragment shows enough
 * texts, giving up after about 5 s. The server starts once per class and its URL is published
 * through the app.api.url property; one test stops it and starts it again on the same port.
 */
package com.tormezo.menstrualcycletfapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.tormezo.pregnancytracker.AppComponent;
import com.tormezo.pregnancytracker.PTInjector;
import com.tormezo.pregnancytracker.ui.ArticleDetailActivity;
import com.tormezo.trocandofraldas.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import app.formatting.DateFormats;
import mybaby.MyBabyFragment;
import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 31: the My Baby tab after the pregnancy onboarding, with the week guide fetched from the
 * server stand-in into PregnancyTracker.db, and the article a day links.
 */
@RunWith(RobolectricTestRunner.class)
public class MyBabyTest {

    private static final long DAY = 86_400_000L;

    private static ApiServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        server = ApiServer.start(0, Files.createTempDirectory("api-server").toFile());
        System.setProperty("app.api.url", server.getBaseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Job 31: in week 15 the tab shows that week's page and its day cards; "Read more" opens the article. */
    @Test
    public void myBabyShowsTheCurrentWeeksGuideAndOpensItsArticle() {
        Injector.INSTANCE.appComponent().menstrualCyclePreferences().setLanguage("pt");
        // A pregnancy that began 100 days ago is 14 full weeks and 2 days along, so week 15 is
        // shown.
        Activity main = OnboardingTest.onboardPregnant(DateFormats.getTodayStartMillis() - 100 * DAY);
        main.findViewById(R.id.tabMyBaby).performClick();
        List<String> texts = waitForGuide(main, 3);

        assertTrue(texts.toString(), texts.contains(main.getString(R.string.title_pregnancy_week) + " 15"));
        assertTrue(texts.toString(), texts.contains("Week 15: your baby is the size of an apple"));
        assertTrue(texts.toString(), texts.contains("Eating well"));
        AppComponent tracker = PTInjector.INSTANCE.ptComponent();
        // The shown page was also stored in the tracker's week-page repository.
        assertEquals(15, tracker.getWeekPageRepository().findWeekPage(15, false).getWeek());

        Button readMore = (Button) findByText(myBaby(main).getView(), "Read more");
        readMore.performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ArticleDetailActivity.class.getName(), intent.getComponent().getClassName());
        Activity article = StartHost.follow(intent);
        // The article is fetched in the background: up to 100 checks 50 ms apart, about 5 s in
        // all, until the repository holds it, then the looper is idled so the title is applied.
        for (int i = 0; i < 100 && tracker.getArticleRepository().findArticle("second-trimester") == null; i++) {
            sleep();
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(article.isFinishing());
        assertEquals("The second trimester", article.getTitle().toString());
    }

    /** The weeks before 4 share the guide page of week 3, fetched once and stored under week 3. */
    @Test
    public void theFirstWeeksShowThePageOfWeekThree() {
        Injector.INSTANCE.appComponent().menstrualCyclePreferences().setLanguage("pt");
        // Ten days is one full week and 3 days, so week 2 is shown.
        Activity main = OnboardingTest.onboardPregnant(DateFormats.getTodayStartMillis() - 10 * DAY);
        main.findViewById(R.id.tabMyBaby).performClick();
        List<String> texts = waitForGuide(main, 3);

        assertTrue(texts.toString(), texts.contains(main.getString(R.string.title_pregnancy_week) + " 2"));
        assertTrue(texts.toString(), texts.contains("Weeks 1 to 3: your baby is the size of a grain of salt"));
        assertNotNull(PTInjector.INSTANCE.ptComponent().getWeekPageRepository().findWeekPage(2, false));
        // Nothing was fetched for week 4, so the early weeks caused only the one request.
        assertNull(PTInjector.INSTANCE.ptComponent().getWeekPageRepository().findWeekPage(4, false));
    }

    /** Without the server the tab says so; tapping My Baby again asks again and shows the page. */
    @Test
    public void anUnreachableServerIsToldAndTheNextTapFetchesThePage() throws IOException {
        Injector.INSTANCE.appComponent().menstrualCyclePreferences().setLanguage("pt");
        // The port is kept so the server can come back where the app's stored URL still points.
        int port = server.getPort();
        server.stop();
        List<String> texts;
        Activity main;
        try {
            main = OnboardingTest.onboardPregnant(DateFormats.getTodayStartMillis() - 100 * DAY);
            main.findViewById(R.id.tabMyBaby).performClick();
            texts = waitForGuide(main, 2);
        } finally {
            // Restarted in finally so the following tests have a server even if the first part
            // throws; the new directory starts with empty state.
            server = ApiServer.start(port, Files.createTempDirectory("api-server").toFile());
        }
        // With two texts before, a third one here is the network error message.
        assertTrue(texts.toString(), texts.contains(main.getString(R.string.msg_newtork_error)));

        main.findViewById(R.id.tabMyBaby).performClick();
        assertTrue(waitForGuide(main, 3).contains("Week 15: your baby is the size of an apple"));
    }

    /** Idles until the tab shows more than the given number of texts (the title and the button before). */
    private static List<String> waitForGuide(Activity main, int shownBefore) {
        List<String> texts = null;
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            MyBabyFragment fragment = myBaby(main);
            // The fragment or its view may not exist yet right after the tab click, so a missing
            // one counts as not ready.
            texts = fragment == null || fragment.getView() == null ? null : StartHost.visibleTexts(fragment.getView());
            if (texts != null && texts.size() > shownBefore) {
                return texts;
            }
            sleep();
        }
        // After 100 rounds, about 5 s of sleeps, the last texts seen are put in the failure
        // message.
        throw new AssertionError("no guide page: " + texts);
    }

    private static MyBabyFragment myBaby(Activity activity) {
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MyBabyFragment) return (MyBabyFragment) fragment;
        }
        return null;
    }

    private static View findByText(View view, String text) {
        // Only buttons match; contentEquals compares the characters, so styled button text still
        // matches a plain string.
        if (view instanceof Button && text.contentEquals(((Button) view).getText())) return view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findByText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void sleep() {
        try {
            // A real sleep is needed because idling the main looper does not advance the
            // background fetch; an interruption fails the test, since callers declare no
            // exceptions.
            Thread.sleep(50);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
