/*
 * Drives the app's content screens the way a user reaches them: More rows, the course list, course
 * detail and chapter screens, the web and gallery screens, and the info pop-ups. One local API
 * server is started for the whole class on a free port, and its base URL is published through
 * system properties so the app's API and site addresses resolve to it. Each test logs in with
 * HubTest's helper, then follows each started intent with StartHost.follow and nextStarted, and
 * reaches views through each screen's private binding field. After each test, queued work is
 * cancelled and the hub's calculation result awaited, so nothing carries over into the next test.
 */
package com.tormezo.menstrualcycletfapp;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.work.WorkManager;

import com.google.gson.JsonObject;
import com.tormezo.menstrualcycletfapp.service.syncdata.CreateGuestUserJob;
import com.tormezo.menstrualcycletfapp.ui.InfoDialogActivity;
import com.tormezo.menstrualcycletfapp.ui.WebUrlViewActivity;
import com.tormezo.menstrualcycletfapp.ui.calendar.CalendarFragment;
import com.tormezo.menstrualcycletfapp.ui.courses.ChapterActivity;
import com.tormezo.menstrualcycletfapp.ui.courses.CourseDetailActivity;
import com.tormezo.menstrualcycletfapp.ui.courses.CoursesActivity;
import com.tormezo.menstrualcycletfapp.ui.courses.ImageGalleryActivity;
import com.tormezo.menstrualcycletfapp.ui.graph.GraphActivity;
import com.tormezo.menstrualcycletfapp.ui.home.TodayFragment;
import com.tormezo.menstrualcycletfapp.ui.jaltarel.AddJaltaRelActivity;
import com.tormezo.menstrualcycletfapp.ui.myaccount.AboutUsActivity;
import com.tormezo.menstrualcycletfapp.ui.myaccount.MyAccountFragment;
import com.tormezo.trocandofraldas.R;

import app.formatting.InfoTextBuilder;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import server.ApiServer;

import static com.tormezo.menstrualcycletfapp.AccountSyncTest.accountOfToken;
import static com.tormezo.menstrualcycletfapp.AccountSyncTest.awaitWork;
import static com.tormezo.menstrualcycletfapp.HubTest.fragment;
import static com.tormezo.menstrualcycletfapp.HubTest.nextStarted;
import static com.tormezo.menstrualcycletfapp.HubTest.startHub;
import static com.tormezo.menstrualcycletfapp.StartHost.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 32-36 (courses, about us, contact and shop pages, info pop-ups), each run from where the
 * program links it; the courses come from the server stand-in on a free local port, the site
 * pages point at this machine through the app.site.url setting. The consultation page (job 33)
 * has no test: nothing in the program opens it (only result code 33, which no screen sets).
 */
@RunWith(RobolectricTestRunner.class)
public class ContentTest {


    /**
     * Shared by every test in the class: started once in startServer and stopped once in
     * stopServer.
     */
    private static ApiServer server;
    /**
     * The directory the server keeps its data in; accountOfToken reads a stored account from here
     * to check what the sync job sent.
     */
    private static File serverDir;

    @BeforeClass
    public static void startServer() throws Exception {
        serverDir = Files.createTempDirectory("api-server").toFile();
        // Port 0 lets the system choose a free port, so the base URL is only known after start and
        // the properties below must be set after this call.
        server = ApiServer.start(0, serverDir);
        System.setProperty("app.api.url", server.getBaseUrl());
        // Derives the site address from the API base by replacing a trailing "api/v1/" with
        // "site/". For example, a base ending in ".../api/v1/" becomes ".../site/". If the base
        // does not end that way, replaceFirst changes nothing and both properties hold the same
        // value.
        System.setProperty(InfoTextBuilder.SITE_URL_PROPERTY, server.getBaseUrl().replaceFirst("api/v1/$", "site/"));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        // Only the site property is cleared here, after the server has stopped.
        System.clearProperty(InfoTextBuilder.SITE_URL_PROPERTY);
    }

    /** Robolectric's network has no validated capability, which WorkManager's CONNECTED needs. */
    @Before
    public void validatedNetwork() {
        // Robolectric gives every test a fresh environment, so the capabilities are set again
        // before each test rather than once per class.
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        // The active network gets both INTERNET and VALIDATED. Without VALIDATED, work constrained
        // to a connected network would never start, and awaitWork would wait in vain.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    /**
     * The hub's calculation posts its result up to 3 s after it starts: awaited, as in HubTest. The
     * course sync that a test left queued is dropped with the test's device.
     */
    @After
    public void awaitTheHubsCalculationResult() throws InterruptedException {
        // Cancelling first keeps a queued course sync from running against the next test's state
        // while the calculation result is awaited.
        Injector.INSTANCE.appComponent().getWorkManager().cancelAllWork();
        HubTest.awaitCalculationResult();
    }

    /**
     * Job 32: More -> courses (from the server) -> a course -> its first chapter in the WebView;
     * reading on stores the progress and the sync job sends it to the user's account.
     */
    @Test
    public void courseFromMoreOpensItsChapterAndTheProgressIsStoredAndSent() throws Exception {
        AppComponent app = HubTest.logInWithPeriodStartedDaysAgo(9);
        // The guest user is created on the server, which gives the token the test later uses to
        // find the account the progress is sent to.
        CreateGuestUserJob.enqueue();
        awaitWork("CreateGuestUserJob");
        String token = app.getSettings().getUserToken();
        // Without a token, accountOfToken could not find the account whose course history is
        // checked at the end.
        assertNotNull(token);

        Activity courses = StartHost.follow(clickMoreRow(R.id.coursesItem));
        assertTrue(courses instanceof CoursesActivity);
        RecyclerView list = (RecyclerView) bound(courses, "recyclerView");
        // The courses arrive from the server asynchronously, so the list is polled for up to 10000
        // ms until its adapter has items.
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0, 10000);
        assertEquals(3, list.getAdapter().getItemCount());
        List<String> texts = StartHost.visibleTexts(list);
        assertTrue(texts.toString(), texts.contains("Understanding your cycle"));

        // Tapping the first course card starts the detail screen; nextStarted picks up that
        // intent.
        bound(list.findViewHolderForAdapterPosition(0), "card").performClick();
        Activity detail = StartHost.follow(nextStarted());
        assertTrue(detail instanceof CourseDetailActivity);
        // contentLayout only becomes visible once the course has loaded, so it serves as the
        // loaded signal.
        idleUntil(() -> bound(detail, "contentLayout").getVisibility() == View.VISIBLE, 10000);
        texts = StartHost.visibleTexts(detail.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("What happens during a menstrual cycle"));
        assertTrue(texts.toString(), texts.contains("The phases of the cycle"));

        bound(detail, "startButton").performClick();
        Activity chapter = StartHost.follow(nextStarted());
        assertTrue(chapter instanceof ChapterActivity);
        // The WebView sits somewhere inside the container, so webViewIn searches the container's
        // subtree for it.
        WebView webView = webViewIn(bound(chapter, "webViewContainer"));
        ShadowWebView web = shadowOf(webView);
        // The chapter loads its HTML with loadDataWithBaseURL once the course is available; until
        // then the shadow reports null.
        idleUntil(() -> web.getLastLoadDataWithBaseURL() != null, 10000);
        assertTrue(web.getLastLoadDataWithBaseURL().data.startsWith("<h2>The phases of the cycle</h2>"));
        // Merely opening the first chapter is enough to store a history entry for course 1.
        assertTrue(app.getEventDao().hasCourseHistory(1));
        // Robolectric never finishes a page by itself, so the client's onPageFinished is called by
        // hand; only after that does the footer show.
        pageFinished(webView);
        assertEquals(View.VISIBLE, bound(chapter, "layoutFooter").getVisibility());
        assertEquals("1.1. Menstruation and the follicular phase", ((TextView) bound(chapter, "tvNextTopic")).getText().toString());

        // Next through the chapter page and its two topics: both topics and the chapter are done.
        for (int page = 0; page < 3; page++) {
            // The page is captured inside each pass, so the wait below compares against the page
            // shown before that pass's click.
            String before = web.getLastLoadDataWithBaseURL().data;
            bound(chapter, "btnNext").performClick();
            idleUntil(() -> !before.equals(web.getLastLoadDataWithBaseURL().data), 10000);
        }
        // Three Next clicks pass the chapter page and its two topics, and the following chapter's
        // page is shown.
        assertTrue(web.getLastLoadDataWithBaseURL().data.startsWith("<h2>Signs of the body</h2>"));
        assertTrue(app.getEventDao().isTopicComplete(1, 1011));
        assertTrue(app.getEventDao().isTopicComplete(1, 1012));
        assertTrue(app.getEventDao().isChapterComplete(1, 101));

        // Completing topics queues SyncCourseHistoryJob; awaitWork waits for it to run against the
        // server.
        awaitWork("SyncCourseHistoryJob");
        // The server stores the history per course id, so course 1 sits under the key "1".
        JsonObject sent = accountOfToken(serverDir, token).getAsJsonObject("courseHistory").getAsJsonObject("1");
        assertEquals("[101]", sent.get("chapterIds").toString());
        assertEquals("[1011,1012]", sent.get("topicIds").toString());
        assertEquals(2, sent.getAsJsonObject("bookmark").get("chapterIndex").getAsInt());
    }

    /** The language gate: the courses row is hidden in English. */
    @Test
    public void coursesRowIsHiddenInEnglish() throws Exception {
        HubTest.logInWithPeriodStartedDaysAgo(9);
        // The language is set before the hub starts, so the More tab reads "en" when it is
        // created.
        Injector.INSTANCE.appComponent().menstrualCyclePreferences().setLanguage("en");
        Activity hub = startHub();
        hub.findViewById(R.id.tabMore).performClick();
        // Idling lets the pager create the More fragment before its view is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, fragment(hub, MyAccountFragment.class).getView().findViewById(R.id.coursesItem).getVisibility());
    }

    /**
     * Opened before its course is known (as the detail screen may), the chapter screen fetches the
     * course; a link of the page opens the web screen, the page's gallery call the image gallery,
     * and its topic link another page.
     */
    @Test
    public void chapterPageLinksOpenTheWebScreenTheGalleryAndOtherPages() throws Exception {
        HubTest.logInWithPeriodStartedDaysAgo(9);
        // The wait below covers both the course fetch and the page load; the first page shown is
        // the fertile-window heading.
        Activity chapter = StartHost.follow(ChapterActivity.createIntent(RuntimeEnvironment.getApplication(), 2, null, 1));
        WebView webView = webViewIn(bound(chapter, "webViewContainer"));
        ShadowWebView web = shadowOf(webView);
        idleUntil(() -> web.getLastLoadDataWithBaseURL() != null, 10000);
        assertTrue(web.getLastLoadDataWithBaseURL().data.startsWith("<h2>The fertile window</h2>"));

        String page = server.getBaseUrl() + "page.html";
        // Robolectric loads no page, so a link tap is simulated by calling the client's
        // shouldOverrideUrlLoading with the URL directly.
        web.getWebViewClient().shouldOverrideUrlLoading(webView, page);
        Activity link = StartHost.follow(nextStarted());
        assertTrue(link instanceof WebUrlViewActivity);
        assertEquals(page, shadowOf((WebView) link.findViewById(R.id.webView)).getLastLoadedUrl());

        // The chapter screen registers its bridge under the name "JSBridge"; calling its methods
        // directly stands in for the page's script.
        ChapterActivity.JsBridge bridge = (ChapterActivity.JsBridge) web.getJavascriptInterface("JSBridge");
        // Two image URLs with matching captions and index 1, so the gallery must open on the
        // second image, captioned "Temperature".
        bridge.showGalleryInNative(new String[] {server.getBaseUrl() + "a.png", server.getBaseUrl() + "b.png"},
                new String[] {"Mucus", "Temperature"}, 1);
        Activity gallery = StartHost.follow(nextStarted());
        assertTrue(gallery instanceof ImageGalleryActivity);
        assertEquals(1, ((ViewPager) bound(gallery, "viewPager")).getCurrentItem());
        assertTrue(StartHost.visibleTexts(gallery.getWindow().getDecorView()).contains("Temperature"));

        // openTopic loads the other page asynchronously, so the test waits for its heading rather
        // than checking at once.
        bridge.openTopic("202_0");
        idleUntil(() -> web.getLastLoadDataWithBaseURL().data.startsWith("<h2>Things that disturb"), 10000);
        assertTrue(web.getLastLoadDataWithBaseURL().data.startsWith("<h2>Things that disturb"));
    }

    /**
     * On the course's last page the user marks the course complete and closes it: every chapter and
     * topic counts as done, and the course offers a restart.
     */
    @Test
    public void markingTheLastPageCompleteCompletesTheCourse() throws Exception {
        AppComponent app = HubTest.logInWithPeriodStartedDaysAgo(9);
        // Course 2 is opened directly, without going through the list.
        Activity detail = StartHost.follow(CourseDetailActivity.createIntent(RuntimeEnvironment.getApplication(), 2));
        idleUntil(() -> bound(detail, "contentLayout").getVisibility() == View.VISIBLE, 10000);
        bound(detail, "startButton").performClick();
        Activity chapter = StartHost.follow(nextStarted());
        WebView webView = webViewIn(bound(chapter, "webViewContainer"));
        ShadowWebView web = shadowOf(webView);
        idleUntil(() -> web.getLastLoadDataWithBaseURL() != null, 10000);
        // Two Next clicks reach course 2's last page, where the completion buttons appear.
        for (int page = 0; page < 2; page++) {
            String before = web.getLastLoadDataWithBaseURL().data;
            bound(chapter, "btnNext").performClick();
            idleUntil(() -> !before.equals(web.getLastLoadDataWithBaseURL().data), 10000);
        }
        assertTrue(web.getLastLoadDataWithBaseURL().data.startsWith("<h2>Things that disturb"));
        // The completion and finish buttons only become visible after the page has finished.
        pageFinished(webView);
        assertEquals(View.VISIBLE, bound(chapter, "btnMarkComplete").getVisibility());
        assertEquals(View.VISIBLE, bound(chapter, "btnFinish").getVisibility());

        // Marking complete comes before finishing; the finish click alone must close the screen,
        // which isFinishing confirms.
        bound(chapter, "btnMarkComplete").performClick();
        bound(chapter, "btnFinish").performClick();
        assertTrue(chapter.isFinishing());
        // Course 2's two chapters both count as complete, including topic 2011, which was never
        // opened.
        assertEquals(2, app.getEventDao().getCompletedChapterCount(2));
        assertTrue(app.getEventDao().isTopicComplete(2, 2011));
        // Reopening the detail screen reads the stored completion, so its start button now offers
        // a restart.
        Activity again = StartHost.follow(CourseDetailActivity.createIntent(RuntimeEnvironment.getApplication(), 2));
        idleUntil(() -> bound(again, "contentLayout").getVisibility() == View.VISIBLE, 10000);
        assertEquals(again.getString(R.string.action_restart_course), ((TextView) bound(again, "startButton")).getText().toString());
    }

    /** Job 34: More -> about us loads the site's about-us page in the user's language, on this machine. */
    @Test
    public void aboutUsLoadsTheSitePageInTheUsersLanguage() throws Exception {
        AppComponent app = HubTest.logInWithPeriodStartedDaysAgo(9);
        // Portuguese is stored before the hub starts, so the about-us screen picks it up as the
        // page language.
        app.menstrualCyclePreferences().setLanguage("pt");

        Activity about = StartHost.follow(clickMoreRow(R.id.aboutItem));
        assertTrue(about instanceof AboutUsActivity);
        String url = shadowOf((WebView) bound(about, "webView")).getLastLoadedUrl();
        assertEquals(InfoTextBuilder.buildUrl("about_us", "pt"), url);
        // Checked twice: against InfoTextBuilder's own result, and against the literal form of the
        // site property followed by "about_us?lang=pt", which ties the page to this machine.
        assertEquals(System.getProperty(InfoTextBuilder.SITE_URL_PROPERTY) + "about_us?lang=pt", url);
    }

    /** Job 35: More -> contact us and -> buy a thermometer load their pages in the web screen. */
    @Test
    public void contactAndShopRowsLoadTheirPages() throws Exception {
        HubTest.logInWithPeriodStartedDaysAgo(9);

        Activity contact = StartHost.follow(clickMoreRow(R.id.supportItem));
        assertTrue(contact instanceof WebUrlViewActivity);
        // Unlike about us, these rows load fixed external addresses and do not use the site
        // property.
        assertEquals("https://www.app-site.example/contato/",
                shadowOf((WebView) contact.findViewById(R.id.webView)).getLastLoadedUrl());

        Activity shop = StartHost.follow(clickMoreRow(R.id.thermometerItem));
        assertEquals("https://www.store.example/conteudo/produto/termometro-basal-digital/",
                shadowOf((WebView) shop.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    /** Job 36: the info buttons of Today, Calendar, the chart and the day screen show their texts. */
    @Test
    public void infoButtonsShowTheTextsForTheUsersPurpose() throws Exception {
        HubTest.logInWithPeriodStartedDaysAgo(9);
        Activity hub = startHub();

        // The expected text is chosen from the user that the login helper stores, whose purpose is
        // 3 and hormonal contraception 2.
        bound(fragment(hub, TodayFragment.class), "infoButton").performClick();
        assertEquals(hub.getString(R.string.info_home_screen_in_normal_mode_with_no_contraceptive), infoText(nextStarted()));

        hub.findViewById(R.id.tabCalendar).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        bound(fragment(hub, CalendarFragment.class), "btnInfo").performClick();
        assertEquals(hub.getString(R.string.info_calendar_screen_in_normal_mode_popup), infoText(nextStarted()));

        // The chart tab starts GraphActivity as its own screen instead of switching the pager, so
        // its intent is followed.
        hub.findViewById(R.id.tabBbtChart).performClick();
        Activity chart = StartHost.follow(nextStarted());
        assertTrue(chart instanceof GraphActivity);
        bound(chart, "actionInfoIcon").performClick();
        assertEquals(hub.getString(R.string.info_bbt_popup_in_contraceptive_mode), infoText(nextStarted()));

        // The day screen is reached from Today's add-signals button, since the chart screen only
        // lies on top of the hub.
        bound(fragment(hub, TodayFragment.class), "addSignalsFab").performClick();
        Activity day = StartHost.follow(nextStarted());
        assertTrue(day instanceof AddJaltaRelActivity);
        bound(day, "rightIcon").performClick();
        assertEquals(hub.getString(R.string.info_add_signal_screen_non_pregnancy_popup), infoText(nextStarted()));
    }

    // ---------------------------------------------------------------- helpers

    /** The text the info pop-up started by this intent shows in its WebView. */
    private static String infoText(Intent intent) {
        // Checking for null first makes a missing pop-up fail with this message instead of an
        // exception inside follow.
        assertNotNull("an info pop-up was started", intent);
        Activity dialog = StartHost.follow(intent);
        assertTrue(dialog instanceof InfoDialogActivity);
        // The pop-up shows its text with loadDataWithBaseURL, so the returned value is the HTML
        // data it was given.
        return shadowOf(webViewIn(bound(dialog, "webViewContainer"))).getLastLoadDataWithBaseURL().data;
    }

    /** The view the screen's (or holder's) data binding holds under this name. */
    private static View bound(Object owner, String name) {
        try {
            // Walks from the owner's class up through its superclasses and stops at the first
            // declared field named "binding", so a subclass's binding is used before its parent's.
            for (Class<?> type = owner.getClass(); type != null; type = type.getSuperclass()) {
                for (java.lang.reflect.Field field : type.getDeclaredFields()) {
                    if (field.getName().equals("binding")) {
                        field.setAccessible(true);
                        Object binding = field.get(owner);
                        // The named view is read as a public field of the binding object; a
                        // missing name or access failure lands in the catch below.
                        return (View) binding.getClass().getField(name).get(binding);
                    }
                }
            }
        } catch (ReflectiveOperationException e) {
            // Reflection failures are rethrown unchecked so that callers and lambdas given to
            // idleUntil need no throws clause.
            throw new IllegalStateException(e);
        }
        throw new IllegalStateException("no binding in " + owner);
    }

    /** The WebView is done with the page it was given (Robolectric's loads no page). */
    private static void pageFinished(WebView webView) {
        // The shadow's client is called with a null URL, which is enough to make the screen treat
        // the page as done.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, null);
        // Idling runs whatever the screen posted from onPageFinished before the caller checks
        // views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static WebView webViewIn(View view) {
        // Depth-first search in child order: the first WebView found wins, and null means none
        // lies in the subtree.
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webViewIn(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Starts the hub, opens More and taps the row; returns the intent the row started. */
    private Intent clickMoreRow(int rowId) {
        // Each call launches a new hub, which also records its start time for the calculation wait
        // after the test.
        Activity hub = startHub();
        hub.findViewById(R.id.tabMore).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The More fragment is idled into existence first; the row is then looked up in that
        // fragment's view.
        fragment(hub, MyAccountFragment.class).getView().findViewById(rowId).performClick();
        Intent started = nextStarted();
        assertNotNull("the row started a screen", started);
        return started;
    }
}
