/*
 * Drives the reports screens and the More tab's share items under Robolectric, against a user and
 * three back-to-back cycles stored through the app component before each test. Each test launches
 * MainActivity, opens the More tab, clicks an item and follows the started intents through
 * StartHost.follow into the next screen. Views are reached by reflection into each activity's
 * private binding field. Ring and bar labels are read by replaying a view onto a canvas that
 * records drawText calls. Shared files are found by mapping the send intent's content URI back to
 * a path under external storage.
 */
package com.tormezo.menstrualcycletfapp;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;
import com.tormezo.menstrualcycletfapp.data.model.CycleBasicInfo;
import com.tormezo.menstrualcycletfapp.data.model.User;
import com.tormezo.menstrualcycletfapp.stm.model.CervicalMucus;
import com.tormezo.menstrualcycletfapp.stm.model.Cycle;
import com.tormezo.menstrualcycletfapp.stm.model.DayRecord;
import com.tormezo.menstrualcycletfapp.stm.model.Temperature;
import com.tormezo.menstrualcycletfapp.ui.home.MainActivity;
import com.tormezo.menstrualcycletfapp.ui.myaccount.graphreports.CycleDurationGraphActivity;
import com.tormezo.menstrualcycletfapp.ui.myaccount.graphreports.CycleReportActivity;
import com.tormezo.menstrualcycletfapp.ui.myaccount.graphreports.GenerateCycleReportPDFActivity;
import com.tormezo.menstrualcycletfapp.ui.myaccount.graphreports.GraphsAndReportsActivity;
import com.tormezo.trocandofraldas.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.formatting.DateFormats;
import logging.Logger;

import static com.tormezo.menstrualcycletfapp.StartHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 18, 19 and 46: the cycle duration graph, the cycle report PDF with its share intent, and
 * sharing the app and the log, reached from the More tab of a logged-in local user with three
 * stored cycles of 28, 30 and 32 days (periods of 4, 5 and 6 days, ovulation 14 days before
 * each end) that end yesterday.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportsTest {

    /**
     * Milliseconds in one day, 24 * 60 * 60 * 1000; every stored date is a day start moved by
     * whole multiples of it.
     */
    private static final long DAY = 86_400_000L;
    /**
     * Start millis of the three cycles, oldest first, kept so the tests can rebuild the date
     * labels they expect.
     */
    private final long[] starts = new long[3];
    private AppComponent component;

    @Before
    public void storeUserAndThreeCycles() {
        // The component comes from the shared Injector, so the settings and DAOs written here are
        // the ones the launched activities read.
        component = Injector.INSTANCE.appComponent();
        User user = new User();
        user.setPurpose(2);
        component.getSettings().login(user);
        CycleBasicInfo info = new CycleBasicInfo();
        info.setAvgDefaultCycleLength(28);
        info.setAvgDefaultPeriodLength(5);
        component.getSettings().setCycleBasicInfo(info);

        int[] lengths = {28, 30, 32};
        // The three lengths sum to 90, so starting 90 days before today puts the last cycle's end,
        // starts[2] + 31 days, on yesterday.
        long start = DateFormats.getTodayStartMillis() - 90 * DAY;
        for (int i = 0; i < 3; i++) {
            starts[i] = start;
            // The end is inclusive: a 28-day cycle ends 27 days after its start.
            Cycle cycle = new Cycle(start, start + (lengths[i] - 1) * DAY);
            // Ovulation falls on day length - 14, counting from 1, e.g. day 18 of the 32-day
            // cycle; the fertile window runs from four days before it to one day after.
            long ovulation = start + (lengths[i] - 15) * DAY;
            cycle.setOvulationDayMillis(ovulation);
            cycle.setFertileWindowStartDayMillis(ovulation - 4 * DAY);
            cycle.setFertileWindowEndDayMillis(ovulation + DAY);
            cycle.setMode(2);
            component.getStmRecordDao().saveCycle(cycle);
            // Cycle i gets 4 + i period days from its start: 4, 5 and 6.
            for (int d = 0; d < 4 + i; d++) {
                DayRecord period = new DayRecord(start + d * DAY);
                period.setPeriodStatusActive(true);
                component.getStmCycleDao().saveDayRecord(period);
            }
            // The next cycle begins the day after this one's end day, so the cycles leave no gaps.
            start += lengths[i] * DAY;
        }
        // Signals in the last cycle: BBT on days 11 to 18, mucus on days 13 to 18.
        for (int d = 10; d < 18; d++) {
            DayRecord day = new DayRecord(starts[2] + d * DAY);
            // d runs from 10 to 17, giving eight readings from 36.7 to 37.05, rising by 0.05 a
            // day.
            day.setBbt(new Temperature(36.2 + d / 20.0));
            // Mucus starts only at d = 12, so six of the eight days carry both signals.
            if (d >= 12) {
                CervicalMucus mucus = new CervicalMucus();
                mucus.setTypes(new ArrayList<>(Arrays.asList(3)));
                day.setCervicalMucus(mucus);
            }
            component.getStmCycleDao().saveDayRecord(day);
        }
        // Blocks until the recomputed averages are stored, so the screens opened by the tests read
        // them rather than values from before the save.
        component.getAlarmScheduler().refreshCycleAverages().blockingSubscribe();
    }

    @Test
    public void graphShowsAveragesAndOneBarPerStoredCycle() {
        Activity graphs = openFromMore(R.id.graphsItem, GraphsAndReportsActivity.class);
        // The duration graph sits behind the hub's first selector.
        Activity graph = follow(clickBinding(graphs, "firstSelector"), CycleDurationGraphActivity.class);

        ViewGroup bars = (ViewGroup) view(graph, "cycleBarsLayout");
        // Waits for one bar per stored cycle before any label is read.
        waitFor(() -> bars.getChildCount() == 3);
        // Rings are read in the order cycle, period, ovulation; each ring paints a number and then
        // its unit.
        List<String> rings = drawnTexts(view(graph, "cycleDurationView"));
        rings.addAll(drawnTexts(view(graph, "periodDurationView")));
        rings.addAll(drawnTexts(view(graph, "ovulationDurationView")));
        // Cycle average (28 + 30) / 2 of 28, 30, 32 and the default 28; period 5 of 4, 5, 6 and 5;
        // ovulation on day 29 - 14.
        assertEquals(Arrays.asList("29", "days", "5", "days", "15", "day"), rings);

        // The first bar is the newest, 32-day cycle and the third is the oldest, 28-day one, so
        // bars run newest first.
        List<String> top = drawnTexts(bars.getChildAt(0));
        assertTrue(top.toString(), top.contains(DateFormats.formatDateWithYearIfNeeded(starts[2]) + " - "
                + DateFormats.formatDateWithYearIfNeeded(starts[2] + 31 * DAY)));
        assertTrue(top.toString(), top.contains("32 days"));
        assertTrue(drawnTexts(bars.getChildAt(2)).contains("28 days"));
    }

    @Test
    public void reportOfOneCycleIsAPdfWithItsDatesAndSignalsOfferedForSharing() throws Exception {
        Activity graphs = openFromMore(R.id.graphsItem, GraphsAndReportsActivity.class);
        Activity list = follow(clickBinding(graphs, "secondSelector"), CycleReportActivity.class);
        ViewGroup rows = (ViewGroup) view(list, "cycleListLayout");
        waitFor(() -> rows.getChildCount() == 3);
        // Rows are matched on a 'start - end' label in local format; if several match, the loop
        // keeps the last one.
        String lastStart = DateFormats.formatLocalDate(starts[2]);
        String lastEnd = DateFormats.formatLocalDate(starts[2] + 31 * DAY);
        View row = null;
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (StartHost.visibleTexts(rows.getChildAt(i)).contains(lastStart + " - " + lastEnd)) {
                row = rows.getChildAt(i);
            }
        }
        assertNotNull(StartHost.visibleTexts(rows).toString(), row);
        row.performClick();
        // The storage permission is asked first; once granted, the chosen cycle's report is made.
        ShadowActivity.PermissionsRequest ask = shadowOf(list).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ask.requestedPermissions);
        // Both grant results are 0, which is PackageManager.PERMISSION_GRANTED, one for each
        // permission asked; the array assumes two were requested.
        list.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, new int[] {0, 0});

        // The report is made by a separate activity started for result, and the test builds that
        // activity by hand from the captured intent.
        ShadowActivity.IntentForResult request = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(GenerateCycleReportPDFActivity.class.getName(), request.intent.getComponent().getClassName());
        ActivityController<GenerateCycleReportPDFActivity> pdf =
                Robolectric.buildActivity(GenerateCycleReportPDFActivity.class, request.intent).setup();
        // The PDF activity finishes by itself when done; its result intent carries the file path.
        waitFor(() -> pdf.get().isFinishing());
        Intent result = shadowOf(pdf.get()).getResultIntent();
        // The file is finished when the path is handed back, before the screen goes away.
        String written = new String(Files.readAllBytes(new File(result.getStringExtra("extra_result_pdf_path")).toPath()), "ISO-8859-1");
        assertTrue("the PDF ends with %%EOF when its path is delivered", written.trim().endsWith("%%EOF"));
        // The activity is torn down through the normal lifecycle, and only after the file has been
        // read.
        pdf.pause().stop().destroy();
        String path = result.getStringExtra("extra_result_pdf_path");
        // The file name joins the start and end dates formatted for Portuguese, inside a fixed
        // folder.
        assertTrue(path, path.endsWith("/Paula/Cycle_" + DateFormats.formatDateForLanguage(starts[2], "pt")
                + "-" + DateFormats.formatDateForLanguage(starts[2] + 31 * DAY, "pt") + ".pdf"));

        StringBuilder text = new StringBuilder();
        PdfReader reader = new PdfReader(path);
        PdfTextExtractor extractor = new PdfTextExtractor(reader);
        // PdfReader numbers pages from 1, hence the inclusive bound.
        for (int page = 1; page <= reader.getNumberOfPages(); page++) {
            text.append(extractor.getTextFromPage(page)).append('\n');
        }
        assertTrue(text.toString(), text.indexOf(lastStart + " - " + lastEnd) >= 0);
        // Ovulation on day 18 of 32; BBT on 8 days and mucus on 6 of 32 days: 14 / 64.
        assertTrue(text.toString(), text.indexOf(DateFormats.formatLocalDate(starts[2] + 17 * DAY)) >= 0);
        // 14 / 64 is 21.875%, shown with two places; both decimal separators are accepted because
        // the separator depends on the locale.
        assertTrue(text.toString(), text.indexOf("21.88%") >= 0 || text.indexOf("21,88%") >= 0);

        // Handing the result back to the list screen makes it start a chooser that wraps the send
        // intent.
        shadowOf(list).receiveResult(request.intent, Activity.RESULT_OK, result);
        Intent chooser = shadowOf(list).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("application/pdf", send.getType());
        // The shared stream must point to the same file the report activity wrote.
        assertEquals(new File(path), sharedFile(send));
    }

    @Test
    public void shareTextCarriesTheStoreLinkAndSendLogCarriesTheLogFile() throws Exception {
        // A known line is logged first, so the log file sent later must contain it.
        Logger.info("reports test line");
        Activity main = openMoreTab();

        main.findViewById(R.id.tellFriendsItem).performClick();
        Intent share = shadowOf(main).getNextStartedActivity();
        // The share item starts a chooser; the text sits in the EXTRA_TEXT of its wrapped intent.
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        String text = ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        // The expected text is the app's share string, a space, then the store listing address for
        // the package id.
        assertEquals(main.getString(R.string.app_share_text)
                + " https://play.google.com/store/apps/details?id=com.tormezo.trocandofraldas", text);

        main.findViewById(R.id.sendLogItem).performClick();
        // The send-log item starts the send intent directly, with no chooser around it.
        Intent log = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, log.getAction());
        File file = sharedFile(log);
        // The attached file must be the logger's own file, and its contents must include the line
        // logged above.
        assertEquals(component.getLogger().getLogFile(), file);
        assertTrue(new String(Files.readAllBytes(file.toPath())).contains("reports test line"));
    }

    // --- helpers ---

    private Activity openMoreTab() {
        // setup runs create, start and resume; idling the main looper afterwards runs the work
        // posted during them.
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // What the hub starts by itself (the notification permission request) is not followed here.
        while (shadowOf(main).getNextStartedActivity() != null) {
        }
        // Draining the started intents above leaves the queue empty, so the next
        // getNextStartedActivity returns what this click and later clicks start.
        main.findViewById(R.id.tabMore).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private Activity openFromMore(int item, Class<? extends Activity> expected) {
        Activity main = openMoreTab();
        main.findViewById(item).performClick();
        // Follows the intent that the More item started, after checking that it targets the
        // expected screen.
        return follow(shadowOf(main).getNextStartedActivity(), expected);
    }

    /** The file behind the content URI that a send intent carries, checked against the provider's authority. */
    private static File sharedFile(Intent send) {
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.tormezo.trocandofraldas.provider", uri.getAuthority());
        assertEquals("external", uri.getPathSegments().get(0));
        // The URI path has the form /external/<relative path>: the first segment names the
        // provider root, and the rest is resolved under external storage.
        return new File(Environment.getExternalStorageDirectory(), uri.getPath().substring("/external/".length()));
    }

    private static Activity follow(Intent intent, Class<? extends Activity> expected) {
        // Fails with a plain assertion when nothing was started or the wrong screen was targeted,
        // before StartHost.follow builds it.
        assertNotNull(intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return StartHost.follow(intent);
    }

    /** Clicks a view of the activity's binding and returns the activity it starts. */
    private static Intent clickBinding(Activity activity, String field) {
        view(activity, field).performClick();
        // Robolectric removes the intent it returns, so each call sees only activities started
        // since the last call.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static View view(Activity activity, String field) {
        try {
            // Reads the private binding field by reflection, then the named view as a public field
            // of the binding class; any missing name becomes an AssertionError, so the test fails
            // and keeps the cause.
            java.lang.reflect.Field bindingField = activity.getClass().getDeclaredField("binding");
            bindingField.setAccessible(true);
            Object binding = bindingField.get(activity);
            return (View) binding.getClass().getField(field).get(binding);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The texts a view paints on its canvas, in drawing order. */
    private static List<String> drawnTexts(View view) {
        List<String> texts = new ArrayList<>();
        // Width and height are raised to at least 1 because a bitmap cannot be created with zero
        // size, which a view without layout would give.
        Canvas canvas = new Canvas(Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()),
                Bitmap.Config.ARGB_8888)) {
            // Only this drawText overload is recorded, and it paints nothing; text drawn through
            // the other overloads is not captured.
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                texts.add(text);
            }
        };
        // draw replays the view's drawing into the recording canvas, so the list follows drawing
        // order.
        view.draw(canvas);
        return texts;
    }
}
