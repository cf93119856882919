/*
 * Robolectric tests that open the day screen of body signals, its card editor, an info page and
 * its gallery, the exam and ultrasound screens and the BBT chart, then check what the app stores
 * in day records, the card order and the cycle. Before every test, logInWithACycle logs in a
 * purpose-1 user, stores five period days starting 20 days before today and waits for the cycle to
 * be recalculated. Any action that starts a recalculation is wrapped in recalculate, which waits
 * for CycleUpdatedEvent through onEvent. Screens are reached by walking their view trees, finding
 * cards by index in a fixed order and tapping the nearest ancestor with a click listener; typed
 * text is followed by a wait long enough for a one-second debounce.
 */
package com.tormezo.menstrualcycletfapp;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tormezo.menstrualcycletfapp.data.model.CycleBasicInfo;
import com.tormezo.menstrualcycletfapp.data.model.PregnancyInfo;
import com.tormezo.menstrualcycletfapp.data.model.User;
import com.tormezo.menstrualcycletfapp.service.syncdata.SyncDayRecordsJob;
import com.tormezo.menstrualcycletfapp.stm.CycleUpdatedEvent;
import com.tormezo.menstrualcycletfapp.stm.model.Cycle;
import com.tormezo.menstrualcycletfapp.stm.model.DayRecord;
import com.tormezo.menstrualcycletfapp.stm.model.Exams;
import com.tormezo.menstrualcycletfapp.stm.model.Temperature;
import com.tormezo.menstrualcycletfapp.stm.model.TemperatureInterference;
import com.tormezo.menstrualcycletfapp.ui.graph.CardTooltipView;
import com.tormezo.menstrualcycletfapp.ui.graph.GraphActivity;
import com.tormezo.menstrualcycletfapp.ui.graph.GraphicalCycleValueView;
import com.tormezo.menstrualcycletfapp.ui.graph.TemperatureGraphView;
import com.tormezo.menstrualcycletfapp.ui.courses.ImageGalleryActivity;
import com.tormezo.menstrualcycletfapp.ui.jaltarel.AddJaltaRelActivity;
import com.tormezo.menstrualcycletfapp.ui.jaltarel.BodySignalInfoActivity;
import com.tormezo.trocandofraldas.R;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.formatting.AppConstants;
import app.formatting.DateFormats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 10-13 and 15: a day's body signals, the card order, info pages, exams and ultrasound, the BBT chart. */
@RunWith(RobolectricTestRunner.class)
public class BodySignalsTest {

    /**
     * Milliseconds in a day, 24 × 60 × 60 × 1000. Days are midnight values plus whole multiples of
     * it, so periodStart + 12 * DAY is cycle day 13.
     */
    private static final long DAY = 86_400_000L;

    /**
     * Looked up once per test in setup; it supplies the DAOs, stores and event bus that every test
     * reads and writes.
     */
    private AppComponent app;
    /**
     * Midnight of cycle day 1; cycle day n is periodStart + (n - 1) * DAY, and today is cycle day
     * 21.
     */
    private long periodStart;
    /**
     * Written by onEvent, possibly on the thread that posts the event, and polled by recalculate
     * on the test thread; volatile makes that write visible to the loop.
     */
    private volatile boolean recalculated;

    /** A logged-in local user (purpose 1, want a baby) whose period started 20 days ago, as onboarding leaves it. */
    @Before
    public void logInWithACycle() {
        // Taken before anything else because every later step in this setup goes through it.
        app = Injector.INSTANCE.appComponent();
        User user = new User();
        user.setPurpose(1);
        app.userSessionPreferences().login(user);
        CycleBasicInfo info = new CycleBasicInfo();
        info.setAvgCycleLength(28);
        info.setAvgPeriodLength(5);
        app.userSessionPreferences().setCycleBasicInfo(info);
        // Twenty days back from today's midnight, so the five period days below are cycle days 1
        // to 5 and today falls on cycle day 21.
        periodStart = DateFormats.getTodayStartMillis() - 20 * DAY;
        // Five days to match the average period length of 5 set above; each is stored and queued
        // for sync, as onboarding would leave them.
        for (int i = 0; i < 5; i++) {
            DayRecord record = new DayRecord(periodStart + i * DAY);
            record.setPeriodStatusActive(true);
            app.dayRecordDao().saveDayRecord(record);
            SyncDayRecordsJob.queueDayRecord(record);
        }
        // Reporting the first period day to the upgrade store starts the recalculation; waiting
        // for it means each test begins with a cycle already stored.
        recalculate(() -> app.getUpgradeStore().onDayRecordSaved(app.dayRecordDao().getDayRecord(periodStart)));
    }

    /** Purpose 1, no period, no contraception: the default order without the contraception cards. */
    private static final List<Integer> ORDER = Arrays.asList(1, 2, 3, 4, 10, 11, 12, 5, 8, 19, 7, 13, 14, 15, 16, 17, 18, 51);

    /**
     * Job 10: signals typed on cycle day 13 are stored, sent to the sync queue and shown again on
     * reopening, and a positive ovulation test moves the ovulation; a second day is then checked
     * the same way.
     */
    @Test
    public void job10SignalsOfTwoDaysAreStoredShownAgainAndMoveTheOvulation() {
        long dayA = periodStart + 12 * DAY;
        Activity screen = openDay(dayA);
        // The field takes digits only; "3640" is expected to be stored as 36.40 °C.
        typeTemperature(card(screen, 1), "3640");
        click(card(screen, 2), "Cervical mucus egg white");
        click(card(screen, 10), "Intercourse unprotected");
        click(card(screen, 11), "Positive");
        click(card(screen, 17), "Happy");
        // Saving a signal that can move the ovulation starts a recalculation, so the save is
        // wrapped to wait for it.
        recalculate(() -> save(screen));

        DayRecord stored = app.dayRecordDao().getDayRecord(dayA);
        assertEquals(36.40, stored.getBbt().getCelsius(), 0.001);
        // The stored lists hold codes, not labels; the test expects these exact codes for the
        // items it tapped.
        assertEquals(Arrays.asList(4), stored.getCervicalMucus().getTypes());
        assertEquals(Arrays.asList(1), stored.getOvulationTest().getResults());
        assertTrue(app.syncStateStore().getSyncDayRecordMillis().contains(dayA));
        // The assertion expects the ovulation day right after the positive test, cycle day 14.
        assertEquals(dayA + DAY, app.cycleDao().getCycleContaining(dayA).getOvulationDayMillis());

        Activity reopened = openDay(dayA);
        // Both ',' and '.' are accepted because the displayed decimal separator follows the
        // locale.
        assertEquals("36.40", ((EditText) find(card(reopened, 1), EditText.class)).getText().toString().replace(',', '.'));
        assertTrue(selected(card(reopened, 2), "Cervical mucus egg white"));
        assertTrue(selected(card(reopened, 11), "Positive"));

        // The next day, cycle day 14, is saved separately to show that one day's save leaves the
        // other's record alone.
        long dayB = dayA + DAY;
        Activity next = openDay(dayB);
        typeTemperature(card(next, 1), "3680");
        click(card(next, 3), "Cervix high soft open");
        recalculate(() -> save(next));
        assertEquals(36.80, app.dayRecordDao().getDayRecord(dayB).getBbt().getCelsius(), 0.001);
        assertTrue(selected(card(openDay(dayB), 3), "Cervix high soft open"));
    }

    /**
     * A reading of 34.20 °C is expected to be refused: the save click must neither close the
     * screen nor write a record. The day had no record, since setup writes only days 1 to 5, so a
     * null result means nothing was saved.
     */
    @Test
    public void aTemperatureOutsideTheRangeIsRefusedAndTheScreenStaysOpen() {
        long day = periodStart + 12 * DAY;
        Activity screen = openDay(day);
        typeTemperature(card(screen, 1), "3420");
        screen.findViewById(R.id.actionSaveAllData).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(screen.isFinishing());
        assertNull(app.dayRecordDao().getDayRecord(day));
    }

    /** The debounced watch takes a first value that differs from the loaded text as an edit, not as the bound text. */
    @Test
    public void aTemperatureTypedAsSoonAsTheCardsAppearIsStored() {
        // Opened without openDay's pause, so the temperature is typed about 500 ms after the cards
        // appear, before the loaded text has settled.
        long day = periodStart + 12 * DAY;
        Activity screen = StartHost.follow(AddJaltaRelActivity.createIntent(RuntimeEnvironment.getApplication(), day));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        typeTemperature(card(screen, 1), "3640");
        // Taken as an edit, the temperature offers the save button.
        assertEquals("the typed temperature counts as an edit", View.VISIBLE,
                screen.findViewById(R.id.actionSaveAllData).getVisibility());
        // save itself asserts the button is visible and the screen finishes.
        save(screen);
        assertEquals(36.40, app.dayRecordDao().getDayRecord(day).getBbt().getCelsius(), 0.001);
    }

    /** On a day without sleep data, tapping good sleep after typing the hours keeps the hours. */
    @Test
    public void sleepHoursTypedBeforeGoodSleepIsTappedAreKept() {
        // Hours are typed into the sleep card (16) first and "good" is tapped afterwards; the test
        // checks that the tap leaves the typed hours in place.
        long day = periodStart + 12 * DAY;
        Activity screen = openDay(day);
        type(card(screen, 16).findViewById(R.id.valueInput), "07");
        click(card(screen, 16), "Sleep good");
        save(screen);
        DayRecord stored = app.dayRecordDao().getDayRecord(day);
        assertTrue("good sleep is stored", stored.getSleep().isGoodSleep());
        // "07" is expected to be stored as the whole number 7.
        assertEquals("the typed hours are stored", 7, stored.getSleep().getSleepHours());
    }

    /**
     * Job 11: the card editor is opened from the settings mark on the last child, cards are moved
     * and hidden, and the saved order is checked in the store and on the day screen.
     */
    @Test
    public void job11CardsHiddenAndMovedInTheEditorAreStoredAndShownInThatOrder() {
        long day = periodStart + 12 * DAY;
        Activity screen = openDay(day);
        ViewGroup cards = screen.findViewById(R.id.symptoms);
        cards.getChildAt(cards.getChildCount() - 1).findViewById(R.id.actionSettingsView).performClick();
        // The editor is started for a result; its request intent is kept so the result can be
        // handed back by hand below.
        Intent request = shadowOf(screen).getNextStartedActivityForResult().intent;
        // The same start is also recorded in the plain list of started activities; taking it off
        // here stops a later lookup from seeing it again.
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity editor = StartHost.follow(request);
        // A new user is shown how to move the cards: the hint's card lies within the screen.
        StartHost.idleUntil(() -> false, 1000);
        ViewGroup hint = (ViewGroup) find(editor.getWindow().getDecorView(), CardTooltipView.class);
        View hintCard = hint.getChildAt(0);
        assertTrue(hintCard.getX() >= 0 && hintCard.getY() >= 0 && hintCard.getX() + hintCard.getWidth() <= hint.getWidth()
                && hintCard.getY() + hintCard.getHeight() <= hint.getHeight());
        RecyclerView list = editor.findViewById(R.id.symptoms);
        // Lays the list out at the fixed 480 × 800 size so its focusables and view holders exist.
        layout(list);
        // Focus passes from the lowest card's mark to the temperature card's mark and then its field:
        // each one before lets it go, and the cards don't scroll to the lowest one.
        List<View> focusables = list.getFocusables(View.FOCUS_FORWARD);
        View last = focusables.get(focusables.size() - 1);
        // Focus goes to the last focusable first, then to the second and the first. Each request
        // must succeed and land on that view, and the scroll offset must stay at 0 after every
        // step.
        for (View view : new View[]{last, focusables.get(1), focusables.get(0)}) {
            assertTrue(view.requestFocus());
            assertSame(view, editor.getWindow().getDecorView().findFocus());
            assertEquals(0, editor.findViewById(R.id.symptomsScrollView).getScrollY());
        }
        assertFalse(last.isFocused() || focusables.get(1).isFocused());
        // Temperature (first) is taken out and put back, so it goes last; notes (15) are hidden.
        cardAction(list, 0, false);
        cardAction(list, ORDER.size() - 1, true);
        // Notes (15) sat at index 13 in ORDER; with temperature gone from the front it is now at
        // 12.
        cardAction(list, ORDER.indexOf(15) - 1, false);
        click(editor.getWindow().getDecorView(), editor.getString(R.string.action_save));
        assertTrue(editor.isFinishing());
        // Robolectric does not deliver the result by itself, so it is given to the day screen with
        // the editor's result code.
        shadowOf(screen).receiveResult(request, shadowOf(editor).getResultCode(), null);
        shadowOf(Looper.getMainLooper()).idle();

        // Expected order: ORDER without 1 and 15, then 1 appended, giving 16 ids.
        List<Integer> order = new ArrayList<>(ORDER);
        order.remove(Integer.valueOf(1));
        order.remove(Integer.valueOf(15));
        order.add(1);
        assertEquals(order, app.getNotificationStore().getSymptoms(1, false, false));
        // The day screen holds one child more than the shown cards, hence size + 1.
        assertEquals(order.size() + 1, cards.getChildCount());
        assertTrue(cards.getChildAt(0).findViewById(R.id.temperature) == null);
        assertTrue(cards.getChildAt(order.size() - 1).findViewById(R.id.temperature) != null);
    }

    @Test
    public void job12AnInfoButtonOpensTheShippedPageAndItsGallery() throws Exception {
        Activity screen = openDay(periodStart + 12 * DAY);
        card(screen, 2).findViewById(R.id.infoAction).performClick();
        Activity info = StartHost.follow(shadowOf(screen).getNextStartedActivity());
        assertTrue(info instanceof BodySignalInfoActivity);
        WebView page = (WebView) find(info.getWindow().getDecorView(), WebView.class);
        String url = shadowOf(page).getLastLoadedUrl();
        // Purpose 1 (want a baby) reads the "trying" page; the app's language here has no suffix.
        assertEquals("file:///android_asset/web/signals/pages/cervical-mucus-muco-cervical-trying.html", url);
        // The loaded file is read back from the assets by stripping the asset URL prefix.
        String html = new String(info.getAssets().open(url.substring("file:///android_asset/".length())).readAllBytes(), "UTF-8");

        // Tapping the page's image calls the bridge the screen gives it with that image and the page title
        // (Robolectric's WebView runs no script: the call is made as the page makes it).
        Matcher tap = Pattern.compile("<img src=\"([^\"]+)\"[^>]*onclick=\"JSBridge.showGalleryInNative\\(\\['\\1'\\],\\[document.title\\],0\\)\"").matcher(html);
        // The pattern requires the onclick call to pass the same src as the img tag (the \1
        // back-reference), the document title and index 0; group 1 holds that src.
        assertTrue(html, tap.find());
        // (?s) lets the match run across line breaks, so the whole document reduces to the text
        // inside <title>.
        String title = html.replaceAll("(?s).*<title>(.*?)</title>.*", "$1");
        Object bridge = shadowOf(page).getJavascriptInterface("JSBridge");
        // The bridge is reached through reflection on its runtime class, calling the same method
        // with the same arguments the page script would pass.
        bridge.getClass().getMethod("showGalleryInNative", String[].class, String[].class, int.class)
                .invoke(bridge, new String[]{tap.group(1)}, new String[]{title}, 0);
        Intent gallery = shadowOf(info).getNextStartedActivity();
        String image = gallery.getStringArrayExtra("extra_urls")[0];
        assertEquals("file:///android_asset/web/signals/placeholder.png", image);
        // Opening and closing the image asset fails the test if the file is not shipped.
        info.getAssets().open(image.substring("file:///android_asset/".length())).close();
        Activity images = StartHost.follow(gallery);
        assertTrue(images instanceof ImageGalleryActivity);
        assertTrue(StartHost.visibleTexts(images.getWindow().getDecorView()).contains(title));
    }

    /**
     * Job 13: on a pregnancy day, exams and ultrasound are filled in on their own screens and
     * stored in that day's record, which is also queued for sync.
     */
    @Test
    public void job13ExamsAndUltrasoundOfAPregnancyDayAreStoredInItsRecord() {
        // Storing a pregnancy that starts at periodStart and ends 280 days later switches the day
        // screen to the pregnancy card order.
        app.pregnancyInfoRepository().save(new PregnancyInfo(periodStart, periodStart + 280 * DAY));
        long day = periodStart + 12 * DAY;
        Activity screen = openDay(day);
        ViewGroup cards = screen.findViewById(R.id.symptoms);
        // The pregnancy order starts 31, 32, 19, then exams (33) and ultrasound (34).
        cards.getChildAt(3).findViewById(R.id.addButton).performClick();
        Intent request = shadowOf(screen).getNextStartedActivityForResult().intent;
        Activity exams = StartHost.follow(request);
        View form = exams.getWindow().getDecorView();
        // Each label must already be shown before it is tapped, so every tap has to reveal the
        // next label in this list.
        for (int word : new int[]{R.string.exam_aids, R.string.positive, R.string.exam_blood_type,
                R.string.blood_type_AB, R.string.exam_beta_hcg}) {
            assertTrue(exams.getString(word) + " is shown", text(form, exams.getString(word)).isShown());
            click(form, exams.getString(word));
        }
        assertEquals(View.VISIBLE, exams.findViewById(R.id.actionButton).getVisibility());
        EditText betaHcg = exams.findViewById(R.id.inputField);
        betaHcg.setText("1200");
        // Fifteen rounds of 100 ms looper time plus 100 ms real sleep give 1.5 s on both clocks
        // for the typed value to be taken.
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            sleep(100);
        }
        exams.findViewById(R.id.actionButton).performClick();
        assertTrue(exams.isFinishing());
        shadowOf(screen).receiveResult(request, shadowOf(exams).getResultCode(), null);

        cards.getChildAt(4).findViewById(R.id.addButton).performClick();
        request = shadowOf(screen).getNextStartedActivityForResult().intent;
        Activity ultrasound = StartHost.follow(request);
        ((EditText) ultrasound.findViewById(R.id.babySizeInput)).setText("125");
        ultrasound.findViewById(R.id.actionSave).performClick();
        assertTrue(ultrasound.isFinishing());
        shadowOf(screen).receiveResult(request, shadowOf(ultrasound).getResultCode(), null);

        DayRecord stored = app.dayRecordDao().getDayRecord(day);
        // The stored exam lists hold codes; 5 and 3 are the codes the test expects for the items
        // tapped.
        assertEquals(1200f, stored.getExams().getBetaHCG(), 0.01f);
        assertEquals(Arrays.asList(5), stored.getExams().getAids());
        assertEquals(Arrays.asList(3), stored.getExams().getBloodType());
        // The assertion expects the typed "125" to come back as 12.5.
        assertEquals(12.5f, stored.getUltrasound().getBabySize(), 0.01f);
        assertTrue(app.syncStateStore().getSyncDayRecordMillis().contains(day));
    }

    /** A stored beta-HCG fraction is shown and kept when another exam is saved; a decimal comma is read. */
    @Test
    public void aBetaHcgFractionIsKeptAndOneTypedWithACommaIsStored() {
        // Same pregnancy setup as job 13, so the exams card sits at index 3.
        app.pregnancyInfoRepository().save(new PregnancyInfo(periodStart, periodStart + 280 * DAY));
        long day = periodStart + 12 * DAY;
        DayRecord record = new DayRecord(day);
        record.setExams(new Exams());
        record.getExams().setBetaHCG(12.5f);
        app.dayRecordDao().saveDayRecord(record);

        // The exams field must show the stored 12.5. Saving after tapping other exams must keep
        // that fraction, not round or clear it.
        Activity exams = openExams(openDay(day));
        assertEquals("12.5", ((EditText) exams.findViewById(R.id.inputField)).getText().toString().replace(',', '.'));
        click(exams.getWindow().getDecorView(), exams.getString(R.string.exam_aids));
        click(exams.getWindow().getDecorView(), exams.getString(R.string.positive));
        exams.findViewById(R.id.actionButton).performClick();
        assertEquals(12.5f, app.dayRecordDao().getDayRecord(day).getExams().getBetaHCG(), 0.001f);

        exams = openExams(openDay(day));
        // Gives the screen 1.5 s of looper time after opening, before the field is replaced.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        // A comma decimal is typed; "0,5" is expected to be stored as 0.5.
        type(exams.findViewById(R.id.inputField), "0,5");
        exams.findViewById(R.id.actionButton).performClick();
        assertEquals(0.5f, app.dayRecordDao().getDayRecord(day).getExams().getBetaHCG(), 0.001f);
    }

    /**
     * Index 3 of the pregnancy order is exams (33). Its add button starts the exams screen for a
     * result, and that start is followed.
     */
    private static Activity openExams(Activity day) {
        ((ViewGroup) day.findViewById(R.id.symptoms)).getChildAt(3).findViewById(R.id.addButton).performClick();
        return StartHost.follow(shadowOf(day).getNextStartedActivityForResult().intent);
    }

    /**
     * Job 15: nine readings from cycle day 4 are drawn as nine points with their labels, and the
     * dashed cover line sits at the stored coverline. The Today tab must finish the chart with
     * result code 31.
     */
    @Test
    public void job15TheChartDrawsTheStoredTemperaturesWithTheCoverLineAndItsTabsReturnTheirCodes() {
        double[] readings = {36.20, 36.30, 36.35, 36.40, 36.30, 36.45, 36.70, 36.75, 36.80};
        // Storing readings triggers a recalculation, which sets the coverline read just below.
        recalculate(() -> storeTemperatures(4, readings));
        float coverline = (float) app.cycleDao().getCycleContaining(periodStart).getCoverlineTemperature().getCelsius();

        Activity chart = StartHost.follow(GraphActivity.createIntent(RuntimeEnvironment.getApplication(), false, -1));
        layout(chart.getWindow().getDecorView());
        Drawing drawing = new Drawing();
        find(chart.getWindow().getDecorView(), TemperatureGraphView.class).draw(drawing);
        assertEquals(readings.length, drawing.points.size());
        for (double reading : readings) {
            // Labels are compared in the same locale and two-decimal format the chart uses, such
            // as "36.40" or "36,40".
            assertTrue(drawing.texts.contains(String.format(AppConstants.currentLocale(), "%.02f", reading)));
        }
        // The dashed line lies where the coverline temperature falls between the plotted points.
        float[] low = drawing.points.get(0), high = drawing.points.get(6);
        // Linear interpolation between point 0 (36.20) and point 6 (36.70). For example, a
        // coverline of 36.45 gives (36.45 - 36.20) / 0.50 = 0.5, the midpoint of their y values; a
        // tolerance of 2 pixels is allowed.
        float expectedY = low[1] + (high[1] - low[1]) * (coverline - 36.20f) / (36.70f - 36.20f);
        assertEquals(expectedY, drawing.coverY, 2f);

        chart.findViewById(R.id.tabToday).performClick();
        assertTrue(chart.isFinishing());
        assertEquals(31, shadowOf(chart).getResultCode());
    }

    /** Job 15: the chart scrolls sideways to today, which brings yesterday's temperature (cycle day 20) into sight. */
    @Test
    public void job15TheChartScrollsToTodayAndShowsTheTemperatureOfCycleDay20() {
        // One reading on cycle day 20, which is yesterday because today is cycle day 21.
        recalculate(() -> storeTemperatures(20, 36.50));
        Activity chart = StartHost.follow(GraphActivity.createIntent(RuntimeEnvironment.getApplication(), false, -1));
        HorizontalScrollView window = chart.findViewById(R.id.horizontalScrollView);
        // The chart scrolls after layout, so the test waits until the offset is above zero.
        StartHost.waitFor(() -> window.getScrollX() > 0);
        View values = window.getChildAt(0);
        assertTrue(values instanceof GraphicalCycleValueView && values.getWidth() > window.getWidth());
        Drawing drawing = new Drawing();
        find(values, TemperatureGraphView.class).draw(drawing);
        float x = drawing.points.get(0)[0];
        // The single point's x must lie inside the visible span of the horizontal scroll.
        assertTrue(x > window.getScrollX() && x < window.getScrollX() + window.getWidth());
    }

    /**
     * The stored readings cover cycle days 4 to 14. A reading on day 8 with an interference, and
     * one on day 9 flagged to ignore BBT, are high but are expected not to count.
     */
    @Test
    public void theCoverLineSkipsDisturbedAndIgnoredReadingsAndATemperatureShiftSetsTheRise() {
        // Day 8 has an interference and day 9 is ignored: neither of their high readings counts.
        recalculate(() -> {
            storeTemperatures(4, 36.20, 36.30, 36.35, 36.40, 36.90, 36.95, 36.30, 36.45, 36.70, 36.75, 36.80);
            DayRecord disturbed = app.dayRecordDao().getDayRecord(periodStart + 7 * DAY);
            TemperatureInterference alcohol = new TemperatureInterference();
            alcohol.setTypes(new ArrayList<>(Arrays.asList(1)));
            disturbed.setTemperatureInterference(alcohol);
            app.dayRecordDao().saveDayRecord(disturbed);
            DayRecord ignored = app.dayRecordDao().getDayRecord(periodStart + 8 * DAY);
            ignored.setIgnoreBBT(true);
            app.dayRecordDao().saveDayRecord(ignored);
        });
        Cycle cycle = app.cycleDao().getCycleContaining(periodStart);
        // 36.50 is 0.05 above 36.45, the highest of the six readings counted before day 12 (days 4
        // to 7, 10 and 11).
        assertEquals(36.50, cycle.getCoverlineTemperature().getCelsius(), 0.001);
        // Day 12 is the first of the three rising readings 36.70, 36.75 and 36.80.
        assertEquals(12, cycle.getTempRiseDay());
    }

    /** Stores BBT readings from a cycle day on (as a restored account would have them) and queues the recalculation. */
    private void storeTemperatures(int firstCycleDay, double... readings) {
        for (int i = 0; i < readings.length; i++) {
            long day = periodStart + (firstCycleDay - 1 + i) * DAY;
            DayRecord record = app.dayRecordDao().getDayRecord(day);
            if (record == null) record = new DayRecord(day);
            record.setBbt(new Temperature(readings[i]));
            app.dayRecordDao().saveDayRecord(record);
            // Each stored record is reported to the upgrade store, which starts the recalculation
            // that callers wait for through recalculate.
            app.getUpgradeStore().onDayRecordDeleted(record);
        }
    }

    /** Records what a chart view draws: its points, texts and the dashed cover line. */
    private static class Drawing extends Canvas {
        final List<float[]> points = new ArrayList<>();
        final List<String> texts = new ArrayList<>();
        float coverY = -1;

        Drawing() {
            super(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888));
        }

        @Override
        public void drawCircle(float cx, float cy, float radius, Paint paint) {
            points.add(new float[]{cx, cy});
        }

        @Override
        public void drawText(String text, float x, float y, Paint paint) {
            texts.add(text);
        }

        @Override
        public void drawLine(float startX, float startY, float stopX, float stopY, Paint paint) {
            // Only a paint with a path effect counts; if several dashed lines are drawn, the last
            // one's start y is kept.
            if (paint.getPathEffect() != null) coverY = startY;
        }
    }

    /**
     * On a period day with the pill set, one item on each card is tapped and a note is written.
     * The test then checks that every kind of signal is stored and shown as selected when the day
     * is reopened.
     */
    @Test
    public void eachKindOfSignalOfAPeriodDayIsStoredAndShownAgain() {
        User user = app.userSessionPreferences().getUser();
        // Setting hormonal contraception brings the pill card (9) into the order used below.
        user.setHormonalContraception(1);
        user.setHormonalContraceptionType(0);
        app.userSessionPreferences().updateUser(user);
        long day = periodStart + DAY;
        // A period day leads with period strength (6); the pill card (9) takes the contraception slot.
        List<Integer> order = Arrays.asList(6, 7, 8, 19, 1, 2, 3, 4, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 51);
        // One choice on every card of the day, by symptom id.
        Map<Integer, String> choices = new LinkedHashMap<>();
        choices.put(6, "Period medium");
        choices.put(7, "Tampon");
        choices.put(8, "Headache");
        choices.put(19, "Nausea");
        choices.put(2, "Cervical mucus sticky");
        choices.put(3, "Cervix high soft open");
        choices.put(4, "Stress");
        choices.put(9, "Pill taken");
        choices.put(10, "Sex drive high");
        choices.put(11, "Negative");
        choices.put(12, "Negative");
        choices.put(13, "Flu");
        choices.put(14, "Antibiotic");
        choices.put(16, "Sleep good");
        choices.put(17, "Sad");
        choices.put(18, "Yoga");
        Activity screen = openDay(day);
        ViewGroup cards = screen.findViewById(R.id.symptoms);
        for (Map.Entry<Integer, String> choice : choices.entrySet()) {
            click(cards.getChildAt(order.indexOf(choice.getKey())), choice.getValue());
        }
        View notes = cards.getChildAt(order.indexOf(15));
        // The notes field is revealed only after its hint is tapped.
        notes.findViewById(R.id.layoutHint).performClick();
        ((EditText) find(notes, EditText.class)).setText("Felt fine");
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            sleep(100);
        }
        recalculate(() -> save(screen));

        DayRecord stored = app.dayRecordDao().getDayRecord(day);
        assertTrue(stored.isPeriodStatusActive());
        // One entry per kind of tapped signal, in the map's order; the index in the message names
        // which kind came back null.
        Object[] kinds = {stored.getPeriodStrength(), stored.getHygieneProducts(), stored.getPain(), stored.getDigestion(),
                stored.getCervicalMucus(), stored.getCervicalPosition(), stored.getTemperatureInterference(),
                stored.getOralContraceptives(), stored.getIntercourse(), stored.getOvulationTest(), stored.getPregnancyTest(),
                stored.getIllness(), stored.getMedication(), stored.getSleep(), stored.getEmotions(), stored.getActivities()};
        for (int i = 0; i < kinds.length; i++) assertNotNull("signal kind " + i, kinds[i]);
        assertEquals("Felt fine", stored.getNotes().getText());

        Activity reopened = openDay(day);
        cards = reopened.findViewById(R.id.symptoms);
        for (Map.Entry<Integer, String> choice : choices.entrySet()) {
            assertTrue(choice.getValue(), selected(cards.getChildAt(order.indexOf(choice.getKey())), choice.getValue()));
        }
        assertEquals("Felt fine", ((EditText) find(cards.getChildAt(order.indexOf(15)), EditText.class)).getText().toString());
    }

    /** Each digestion item has a selected icon of its own, so a selection can be seen. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // draws the icons
    public void eachDigestionItemShowsASelectedIconOtherThanItsRegularOne() {
        // Cycle day 15, an ordinary day using ORDER, where card 19 is digestion.
        Activity screen = openDay(periodStart + 14 * DAY);
        View card = card(screen, 19);
        for (String label : new String[] {"Digestion heartburn", "Nausea", "Digestion constipation", "Digestion flatulence", "Digestion diarrhea", "Bloated"}) {
            View item = text(card, label);
            while (!item.hasOnClickListeners()) item = (View) item.getParent();
            int regular = centre(item.findViewById(R.id.icon));
            // A centre pixel of 0 is fully transparent, meaning the icon drew nothing there. The
            // selected icon must also differ in that pixel.
            assertTrue(label, regular != 0 && regular != centre(item.findViewById(R.id.selectedIcon)));
        }
    }

    /** The colour at the middle of the image that the view shows. */
    private static int centre(View icon) {
        Drawable image = ((ImageView) icon).getDrawable();
        Bitmap bitmap = Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888);
        image.setBounds(0, 0, 24, 24);
        image.draw(new Canvas(bitmap));
        return bitmap.getPixel(12, 12);
    }

    /**
     * On a pregnancy day, signals on the pregnancy cards, the vitamin, the weight and the name of
     * the day are stored and shown again.
     */
    @Test
    public void eachKindOfSignalOfAPregnancyDayIsStoredAndShownAgain() {
        app.pregnancyInfoRepository().save(new PregnancyInfo(periodStart, periodStart + 280 * DAY));
        long day = periodStart + 14 * DAY;
        Activity screen = openDay(day);
        click(pregnancyCard(screen, 31), "Movement many");
        click(pregnancyCard(screen, 32), "Pain back");
        click(pregnancyCard(screen, 35), "Vitamin taken");
        click(pregnancyCard(screen, 5), "Spotting light");
        EditText weight = (EditText) find(pregnancyCard(screen, 35), EditText.class);
        EditText name = (EditText) find(pregnancyCard(screen, 36), EditText.class);
        // Each field gets focus before its text is set, as a user would give it; both fields then
        // share one 1.5 s wait instead of one each.
        weight.requestFocus();
        weight.setText("62");
        name.requestFocus();
        name.setText("Sunny day");
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            sleep(100);
        }
        save(screen);

        DayRecord stored = app.dayRecordDao().getDayRecord(day);
        assertNotNull(stored.getMyBaby());
        assertEquals("Sunny day", stored.getMyBaby().getNameOfDay());
        assertNotNull(stored.getPain().getDiscomforts());
        assertNotNull(stored.getVitamin());
        assertNotNull(stored.getWeight());
        assertNotNull(stored.getSpotting());

        Activity reopened = openDay(day);
        assertTrue(selected(pregnancyCard(reopened, 31), "Movement many"));
        assertTrue(selected(pregnancyCard(reopened, 32), "Pain back"));
        assertTrue(selected(pregnancyCard(reopened, 35), "Vitamin taken"));
        assertTrue(selected(pregnancyCard(reopened, 5), "Spotting light"));
        assertEquals("Sunny day", ((EditText) find(pregnancyCard(reopened, 36), EditText.class)).getText().toString());
    }

    /**
     * Card order on a pregnancy day; a symptom id's index in this list is its child index on the
     * day screen.
     */
    private static View pregnancyCard(Activity screen, int symptomId) {
        List<Integer> order = Arrays.asList(31, 32, 19, 33, 34, 35, 36, 5, 8, 10, 4, 13, 14, 16, 17, 18, 15, 51);
        return ((ViewGroup) screen.findViewById(R.id.symptoms)).getChildAt(order.indexOf(symptomId));
    }

    /** In the editor, taps the add (true) or remove (false) mark of the card at an adapter position. */
    private static void cardAction(RecyclerView list, int position, boolean add) {
        list.scrollToPosition(position);
        layout(list);
        View card = list.findViewHolderForAdapterPosition(position).itemView;
        View action = null;
        for (int id : add ? new int[]{R.id.actionAdd, R.id.addAction} : new int[]{R.id.actionRemove, R.id.removeAction}) {
            if (action == null) action = card.findViewById(id);
        }
        assertEquals(View.VISIBLE, action.getVisibility());
        action.performClick();
        layout(list);
    }

    /**
     * Measures and lays out the whole window at exactly 480 × 800. The looper is idled before, so
     * pending updates are applied, and after, so posted work runs.
     */
    static void layout(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        View root = view.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The card of a symptom id on the day screen (the footer's children follow the shown order). */
    private static View card(Activity screen, int symptomId) {
        return ((ViewGroup) screen.findViewById(R.id.symptoms)).getChildAt(ORDER.indexOf(symptomId));
    }

    /**
     * Returns the first TextView, in breadth-first order, whose text equals the label exactly. On
     * failure the error lists the visible texts to help locate the view.
     */
    private static TextView text(View root, String text) {
        for (View view : all(root)) {
            if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        }
        throw new AssertionError("no \"" + text + "\" in " + StartHost.visibleTexts(root));
    }

    private static View find(View root, Class<?> type) {
        for (View view : all(root)) {
            if (type.isInstance(view)) return view;
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Breadth-first walk: the list grows while it is read, so each group's children are appended
     * and visited later; the root comes first.
     */
    private static List<View> all(View root) {
        List<View> views = new ArrayList<>();
        views.add(root);
        for (int i = 0; i < views.size(); i++) {
            if (views.get(i) instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) views.get(i);
                for (int j = 0; j < group.getChildCount(); j++) views.add(group.getChildAt(j));
            }
        }
        return views;
    }

    /** Taps the signal item that carries the label, as a finger would (the item, not its label). */
    private static void click(View card, String label) {
        View view = text(card, label);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** An item shows as selected by its selection mark. */
    private static boolean selected(View card, String label) {
        View item = text(card, label);
        while (!item.hasOnClickListeners()) item = (View) item.getParent();
        return item.findViewById(R.id.selectionIndicator).getVisibility() == View.VISIBLE;
    }

    private static void typeTemperature(View card, String digits) {
        type((EditText) find(card, EditText.class), digits);
    }

    /** Types into the field and lets its one-second debounced watch take the text. */
    private static void type(EditText field, String text) {
        field.requestFocus();
        field.setText(text);
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            sleep(100);
        }
    }

    /**
     * The button must be visible before the click, which makes this also a check that the screen
     * saw an edit; the screen must be finishing afterwards.
     */
    private static void save(Activity screen) {
        View button = screen.findViewById(R.id.actionSaveAllData);
        assertEquals(View.VISIBLE, button.getVisibility());
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Follows the start, idles 500 ms, sleeps 1.5 s of real time and idles once more, so cards
     * loaded off the main thread are in place before any input.
     */
    private Activity openDay(long day) {
        Activity screen = StartHost.follow(AddJaltaRelActivity.createIntent(RuntimeEnvironment.getApplication(), day));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Lets the cards settle, as a user looks before typing.
        sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /**
     * Registered only inside recalculate, so it only sees events from the action being waited on.
     */
    @Subscribe
    public void onEvent(CycleUpdatedEvent event) {
        recalculated = true;
    }

    /** Runs the action and waits for the recalculation it starts (CalculateCycleServiceJob posts CycleUpdatedEvent). */
    private void recalculate(Runnable action) {
        recalculated = false;
        app.eventBus().register(this);
        try {
            action.run();
            for (int i = 0; i < 200 && !recalculated; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                sleep(50);
            }
        } finally {
            app.eventBus().unregister(this);
        }
        assertTrue("the recalculation ended", recalculated);
    }
}
