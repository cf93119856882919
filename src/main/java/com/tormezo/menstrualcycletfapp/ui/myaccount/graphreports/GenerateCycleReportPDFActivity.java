/*
 * Turns the cycles passed in the launching Intent into a PDF report. It lays out Android views,
 * draws them into bitmaps and embeds the bitmaps through the com.lowagie PDF classes. onCreate
 * turns the cycles into a list of per-page SessionStats, opens the document and starts the first
 * portrait pages: a header band, the average-cycle graphic, then cycle-duration bar rows written
 * in batches. Each step schedules the next with a Handler delay so the views lay out before
 * capture. When the rows run out, the page turns landscape and renderNextPage walks the
 * SessionStats list: it loads day records on an IO thread, binds the graph views, captures them
 * and writes one page per entry. The steps share document, pdfWriter, pages, pageIndex and the one
 * temporary image file used for every picture, and the finished path is returned as the activity
 * result.
 */
package com.tormezo.menstrualcycletfapp.ui.myaccount.graphreports;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.database.PregnancyInfoRepository;
import com.tormezo.menstrualcycletfapp.data.database.SymptomSequenceStore;
import com.tormezo.menstrualcycletfapp.data.database.UserSessionPreferences;
import com.tormezo.menstrualcycletfapp.data.model.CycleBasicInfo;
import com.tormezo.menstrualcycletfapp.data.model.PregnancyInfo;
import com.tormezo.menstrualcycletfapp.stm.database.DayRecordDao;
import com.tormezo.menstrualcycletfapp.stm.model.Cycle;
import com.tormezo.menstrualcycletfapp.stm.model.DayRecord;
import com.tormezo.menstrualcycletfapp.stm.model.Pills;
import com.tormezo.menstrualcycletfapp.ui.BaseActivity;
import com.tormezo.menstrualcycletfapp.ui.graph.GraphicalCycleLegendView;
import com.tormezo.menstrualcycletfapp.ui.graph.GraphicalCycleValueView;
import com.tormezo.menstrualcycletfapp.ui.graph.SessionStats;
import com.tormezo.trocandofraldas.R;
import com.lowagie.text.BadElementException;
import java.awt.Color;
import com.lowagie.text.Chunk;
import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Font;
import com.lowagie.text.Image;
import com.lowagie.text.PageSize;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Phrase;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.BaseFont;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;
import com.lowagie.text.pdf.draw.LineSeparator;

import dagger.Component;

import io.reactivex.rxjava3.schedulers.Schedulers;

import app.databinding.CycleGraphsBindingBase;
import app.formatting.AppConstants;
import app.formatting.DateFormats;
import app.formatting.DisplayUtils;
import app.formatting.ProgressDialogHelper;

import logging.Logger;

import cycle.logic.CycleHelper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.inject.Inject;

import org.parceler.Parcels;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;

public class GenerateCycleReportPDFActivity extends BaseActivity {
    /**
     * Intent extra keys; createIntent writes both and readIntentExtras reads them back.
     */
    private static final String EXTRAS_CYCLE_LIST = "extra_cycle_list";
    private static final String EXTRAS_CYCLE_NUMBER = "extra_cycle_number";

    /**
     * Cycles from the Intent. addCycleDurationSection sorts and reverses this same list in place,
     * so positions used by buildCycleList and addCycleToList refer to the order before that call.
     */
    private List<Cycle> cycles;
    /**
     * Directory that holds both the report and the temporary image; openPdfDocument creates it if
     * absent.
     */
    private File reportDir = new File(AppConstants.appStorageDir);
    /**
     * One scratch file reused by every image insert; saveBitmapToFile writes PNG data into it and
     * onDestroy deletes it.
     */
    private File imageFile = new File(reportDir.getAbsolutePath(), "image.jpg");
    /**
     * Starts as the directory path with a trailing separator; openPdfDocument appends the file
     * name once.
     */
    private String reportPath = reportDir.getAbsolutePath() + File.separator;
    /**
     * Fill used for the header band, the footer band and, as the same RGB triple, the separator
     * line in addGraphPage.
     */
    private Color backgroundColor = new Color(241, 242, 245);

    /**
     * A positive cycleNumber is 1-based and selects a single cycle in buildCycleList; 0 or a value
     * past the list size exports every cycle.
     */
    public static Intent createIntent(Context context, List<Cycle> cycles, int cycleNumber) {
        Intent intent = new Intent(context, GenerateCycleReportPDFActivity.class);
        intent.putExtra(EXTRAS_CYCLE_LIST, Parcels.wrap(cycles));
        intent.putExtra(EXTRAS_CYCLE_NUMBER, cycleNumber);
        return intent;
    }

    /**
     * Layout binding that holds every view captured into the PDF.
     */
    private CycleGraphsBindingBase binding;
    /**
     * The four stores are filled by initViews only when the application component is available.
     */
    @Inject
    DayRecordDao cycleRecordStore;
    @Inject
    UserSessionPreferences settingsStore;
    @Inject
    PregnancyInfoRepository pregnancyStore;
    @Inject
    SymptomSequenceStore symptomStore;
    /**
     * Set in onCreate before openPdfDocument, which hands footerFont to the page-event handler.
     */
    private Font titleFont;
    private Font labelFont;
    private Font valueFont;
    private Font footerFont;

    /**
     * Average cycle, period and luteal lengths, read in onCreate before buildCycleList because
     * cycle end dates depend on it.
     */
    private CycleBasicInfo basicInfo;
    private GraphicalCycleLegendView legendView;
    private GraphicalCycleValueView valueView;
    private int cycleNumber;
    private Document document;
    private PdfWriter pdfWriter;
    /**
     * Starts at -1 so the first renderNextPage call moves it to 0 and loads the first landscape
     * page.
     */
    private int pageIndex = -1;
    /**
     * One entry per landscape graph page, built once in onCreate by buildCycleList.
     */
    private List<SessionStats> pages;
    private ProgressDialogHelper reportHelper;

    @Override
    protected void initViews() {
        // Dagger injection runs only when the application component exists.
        if (Injector.INSTANCE.appComponent() != null) {
            GenerateCycleReportPdfSubcomponent.builder().appComponent(Injector.INSTANCE.appComponent()).build().inject(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no cycle list, or an empty one, nothing can be reported, so the activity closes at
        // once.
        if (!readIntentExtras()) {
            this.finish();
            return;
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_generate_cycle_report_pdf);
        basicInfo = settingsStore.getCycleBasicInfo();
        // Must run after basicInfo is read; addCycleToList and buildPregnancyCycles use it to
        // compute cycle end dates.
        buildCycleList(cycles);

        // Pages can still be empty, for example when every cycle has a pregnancy flag but no
        // pregnancy records, since buildPregnancyCycles then returns an empty list.
        if (pages == null || pages.isEmpty()) {
            this.finish();
            return;
        }
        try {
            // Loads the app fonts under assets with Identity-H encoding and embedding, so
            // non-Latin text keeps its glyphs; the title uses the medium face.
            BaseFont baseFont = BaseFont.createFont("assets/"+this.getString(com.tormezo.trocandofraldas.R.string.app_font_medium), BaseFont.IDENTITY_H, true);
            titleFont = new Font(baseFont, 12f, Font.NORMAL, new Color(23, 23, 23));
            baseFont = BaseFont.createFont("assets/"+this.getString(com.tormezo.trocandofraldas.R.string.app_font), BaseFont.IDENTITY_H, true);
            labelFont = new Font(baseFont, 9f, Font.NORMAL, new Color(102, 102, 102));
            valueFont = new Font(baseFont, 9f, Font.NORMAL, new Color(23, 23, 23));
        } catch (DocumentException | IOException e) {
            // Fallback to built-in Helvetica when either font fails to load; bold stands in for
            // the medium weight of the title.
            titleFont = new Font(Font.HELVETICA, 12f, Font.BOLD, new Color(23, 23, 23));
            labelFont = new Font(Font.HELVETICA, 9f, Font.NORMAL, new Color(102, 102, 102));
            valueFont = new Font(Font.HELVETICA, 9f, Font.NORMAL, new Color(23, 23, 23));
        }
        // Separate try, so the footer can still get the embedded regular font when only the medium
        // font failed above.
        try {
            BaseFont baseFont = BaseFont.createFont("assets/"+this.getString(com.tormezo.trocandofraldas.R.string.app_font), BaseFont.IDENTITY_H, true);
            footerFont = new Font(baseFont, 8f, Font.NORMAL, new Color(158, 158, 158));
        } catch (DocumentException | IOException e) {
            footerFont = new Font(Font.HELVETICA, 8f, Font.NORMAL, new Color(158, 158, 158));
        }

        legendView = binding.graphLegendView;
        valueView = binding.graphValueView;
        reportHelper = new ProgressDialogHelper(this);
        // With one page the progress theme follows that page's count value; with several it
        // follows the user's settings.
        if (pages.size() == 1) {
            reportHelper.setThemeColor(CycleHelper.getProgressRawResForMode(pages.get(0).getCount()));
        } else {
            reportHelper.setThemeColor(CycleHelper.getProgressRawRes(settingsStore.getUser()));
        }
        reportHelper.setVisible(true);
        // Order matters: the document must be open before addFirstPageSections writes to it, and
        // that call starts the whole timed chain.
        openPdfDocument();
        addFirstPageSections();
    }

    @Override
    protected void onDestroy() {
        // Closing writes out the PDF. This closes a document still open when generation ended
        // early, and it runs after finish().
        if (document != null) {
            document.close();
        }
        // Removes the scratch image left by the last insert.
        if (imageFile != null && imageFile.exists()) {
            imageFile.delete();
        }
        super.onDestroy();
    }

    @Override
    protected String getTrackingName() {
        return "Generating cycle PDF report";
    }

    /**
     * Dagger component that takes AppComponent as a dependency and offers injection into this
     * activity.
     */
    @Component(dependencies = AppComponent.class)
    interface ReportComponent extends AppComponent {
        void inject(GenerateCycleReportPDFActivity activity);
    }

    /**
     * Draws v into a new bitmap of the given size. The legend view's cache is switched on during
     * the draw whatever v is. The caller owns the bitmap and recycles it after use.
     */
    public Bitmap captureView(View v, int height, int width) {
        legendView.setEnableCache(true);
        Bitmap bitmap = DisplayUtils.createBitmap(width, height);
        Canvas canvas = new Canvas(bitmap);
        v.draw(canvas);
        legendView.setEnableCache(false);
        return bitmap;
    }

    /**
     * First portrait page: the header band and table, then the average-cycle title and graphic;
     * showAverageCycle hands control to the next timed step.
     */
    private void addFirstPageSections() {
        addHeaderTable();
        showAverageCycle();
    }

    /**
     * Only the last directory level is created by mkdir. The file name joins the first page's
     * start date and the last page's end date, both formatted with a fixed language tag. On a
     * failure a toast is shown, the document is never opened and pdfWriter stays null.
     */
    private void openPdfDocument() {
        if (!reportDir.exists()) {
            reportDir.mkdir();
        }

        SessionStats s = pages.get(0);
        SessionStats e = pages.get(pages.size() - 1);
        String startDate = DateFormats.formatDateForLanguage(s.getStartTime(),"pt");
        String endDate = DateFormats.formatDateForLanguage(e.getEndTime(),"pt");
        reportPath += "Cycle_" + startDate + "-" + endDate + ".pdf";

        document = new Document();
        // Margins in points, in the order left, right, top, bottom; the 15-point top margin leaves
        // room for the header band.
        document.setMargins(20, 20, 15, 20);
        try {
            pdfWriter = PdfWriter.getInstance(document, new FileOutputStream(reportPath));
            Rectangle page = document.getPageSize();
            // Named box set to the page size; startLandscapePage sets it again when the page turns
            // landscape.
            pdfWriter.setBoxSize("cyclePage", page);
            // The page-event handler gets the footer font so its text matches addFooter.
            pdfWriter.setPageEvent(new CyclePdfPageEvents(this, footerFont));
            document.open();
        } catch (DocumentException e1) {
            showToastRes(R.string.msg_server_error);
            e1.printStackTrace();
        } catch (FileNotFoundException e1) {
            showToastRes(R.string.msg_server_error);
            e1.printStackTrace();
        }
    }

    /**
     * Adds the centered title, binds the three average views with the stored averages, then
     * captures them after a delay through postAddGraphPage.
     */
    private void showAverageCycle() {
        try {
            String avgCycle = getString(R.string.pdf_avg_cycle_title);
            Paragraph paragraph = new Paragraph(avgCycle, valueFont);
            paragraph.setAlignment(Paragraph.ALIGN_CENTER);
            document.add(paragraph);
        } catch (DocumentException e) {
            e.printStackTrace();
        }

        int cycleLength = basicInfo.getAvgCycleLength();
        int periodLength = basicInfo.getAvgPeriodLength();
        // The value is not the luteal length but the day offset passed to the ovulation view:
        // cycle length minus average luteal length (14 when unset). Example: 28 - 14 = 14. A
        // result of 0 becomes 1, and a negative one such as 28 - 30 = -2 becomes the full cycle
        // length, 28.
        int lutealPhaseLength = cycleLength - basicInfo.getAvgLutealPhaseLength(14);
        if (lutealPhaseLength == 0) {
            lutealPhaseLength = 1;
        } else if (lutealPhaseLength < 0) {
            lutealPhaseLength = cycleLength;
        }

        binding.averageCycleDaysView.setData(cycleLength);
        binding.averagePeriodView.setDuration(cycleLength, periodLength);
        binding.averageOvulationView.setData(cycleLength, lutealPhaseLength);

        // Give the views time to lay out before capturing them
        new Handler().postDelayed(() -> GenerateCycleReportPDFActivity.this.postAddGraphPage(cycleLength), 300);
    }

    /**
     * Copies the value view's measured geometry into the legend view so both graphs line up row
     * for row, then asks the legend to redraw.
     */
    private void syncGraphView() {
        legendView.setBBTGraphValueViewY(valueView.getBBTValueViewY());
        legendView.setBBTGraphValueViewHeight(valueView.getBBTValueViewHeight());
        legendView.setBBTGraphValueViewGridHeight(valueView.getBBTValueGridHeight());
        legendView.setDaysViewHeight(valueView.getDaysViewHeight());
        legendView.setGraphValueViewGridWidth(valueView.getGridWidth());
        legendView.postInvalidate();
    }

    /**
     * Moves the batch capture onto the UI thread, because views are measured and drawn there.
     */
    private void postWriteCyclePage(int startIndex, List cycles, int maxCycleLength, int avgCycleLength, long today) {
        runOnUiThread(() -> GenerateCycleReportPDFActivity.this.writeCyclePage(startIndex, cycles, maxCycleLength, avgCycleLength, today));
    }

    /**
     * Captures the bar rows built by addCycleRows, adds them to the PDF, clears them and closes
     * the page with the footer. startIndex is the end of the batch just written: rows remaining
     * start a new portrait page, otherwise the landscape graph pages begin.
     */
    private void writeCyclePage(int startIndex, List cycles, int maxCycleLength, int avgCycleLength, long today) {
        int height = binding.cycleDurationContainer.getMeasuredHeight();
        int width = binding.cycleDurationContainer.getWidth();
        Bitmap bitmap = captureView(binding.cycleDurationContainer, height, width);
        addRightAlignedImage(document, bitmap);
        // Safe to recycle here because addRightAlignedImage has already written the pixels to the
        // scratch file and loaded them from there.
        bitmap.recycle();
        binding.cycleDurationContainer.removeAllViews();
        addFooter();

        if (startIndex < cycles.size()) {
            document.newPage();
            addHeaderTable();
            addCycleRows(startIndex, cycles, maxCycleLength, avgCycleLength, today);
        } else {
            finishReport();
        }
    }

    /**
     * Switches to landscape, then starts the per-page loop with pageIndex still at -1.
     */
    private void finishReport() {
        startLandscapePage();
        renderNextPage();
    }

    /**
     * Loads the page's day records on an IO thread and binds them on the main thread. A null page
     * returns without scheduling anything, so renderNextPage is not called again.
     */
    private void loadPageData(SessionStats page) {
        if (page == null) return;
        disposables.add(cycleRecordStore.observeDayRecordsInRange(page.getStartTime(), page.getEndTime())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        records -> bindGraphData(page, records),
                        this::onLoadError
                ));
    }

    /**
     * Logs and finishes; onDestroy then closes the document with whatever pages were already
     * written.
     */
    private void onLoadError(Throwable error) {
        Logger.logError(error);
        finish();
    }

    /**
     * Builds a map from day offset to record, the temperature range, the pill list and counts of
     * BBT and mucus entries, configures both graph views, then schedules the sync and the capture.
     */
    private void bindGraphData(SessionStats page, List<DayRecord> records) {
        if (records == null) {
            records = new ArrayList<>();
        }

        // The sentinels start inverted (min at the top bound, max at the bottom bound) so the
        // first reading replaces both.
        float minTemp = 39.99f;
        float maxTemp = 35.0f;
        boolean hasBBT = false;
        boolean hasSymptoms = false;
        int totalBBT = 0;
        int totalMucus = 0;
        TreeMap<Integer, DayRecord> dayRecords = new TreeMap<>();
        TreeMap<String, String> pills = new TreeMap<>();

        // Steps one day (86,400,000 ms) from start through end inclusive and matches records by
        // exact millisecond equality, so records must share the page's day-start instants. A
        // three-day page visits start, start + 1 day and start + 2 days.
        for (long date = page.getStartTime(); date <= page.getEndTime(); date += 86400000L) {
            // Map key is the day offset from the page start; days without a record are stored with
            // a null value.
            int daysBetween = CycleHelper.daysBetween(page.getStartTime(), date);
            DayRecord record = null;

            // Only the first record matching the day is taken; the break skips any later
            // duplicates, so each day counts at most once for BBT, mucus and pills.
            for (DayRecord r : records) {
                if (r == null || r.getDayInMillis() != date) {
                    continue;
                }
                record = r;

                if (r.getBbt() != null && r.getBbt().getCelsius() > 0.0) {
                    totalBBT++;
                }

                if (r.getCervicalMucusType() >= 1) {
                    totalMucus++;
                }

                if (r.getPills() != null && !r.getPills().isEmpty()) {
                    for (Pills.Pill p : r.getPills().getPills()) {
                        // Pills are keyed by id, and the first text seen for an id wins.
                        if (!pills.containsKey(p.getId())) {
                            pills.put(p.getId(), p.getText());
                        }
                    }
                }
                break;
            }

            dayRecords.put(daysBetween, record);

            if (record != null && record.getBbt() != null && record.getBbt().getCelsius() > 0.0) {
                double temp = record.getBbt().getCelsius();

                if (temp < minTemp) {
                    minTemp = (float) temp;
                }

                if (temp > maxTemp) {
                    maxTemp = (float) temp;
                }
                hasBBT = true;
            }

            if (!hasSymptoms && record != null && record.hasAnyBodySignal()) {
                hasSymptoms = true;
            }
        }

        // If no reading moved the sentinels (or the only reading sits at or beyond a bound), the
        // full 35.0 to 39.99 range is used. Otherwise the range is padded by 0.5 on each side:
        // readings 36.2 and 36.8 give 35.7 to 37.3, and a single reading of 36.5 gives 36.0 to
        // 37.0.
        if (minTemp >= 39.99f || maxTemp <= 35.0f || maxTemp < minTemp) {
            minTemp = 35.0f;
            maxTemp = 39.99f;
        } else {
            minTemp = minTemp - 0.5f;
            maxTemp = maxTemp + 0.5f;
        }

        // The temperature graph appears only on pages that are not active and have at least one
        // reading.
        boolean showBBT = hasBBT && !page.isActive();
        int userPurpose = page.getCount();
        List<Integer> signals = buildSymptomList(userPurpose,page.isActive());

        // While the temperature graph is shown, signal 4 is dropped from the list. The Integer
        // cast makes remove work by value, not by index.
        if (showBBT && signals.contains(4)) {
            signals.remove((Integer) 4);
        }

        // Distinct pill texts in TreeMap order of their ids; two ids with the same text yield one
        // entry.
        List<String> pillList = new ArrayList<>();
        for (Map.Entry<String, String> entry : pills.entrySet()) {
            if (!pillList.contains(entry.getValue())) {
                pillList.add(entry.getValue());
            }
        }

        valueView.setRecords(this, page.getStartTime(), dayRecords, showBBT, minTemp, maxTemp, page.getRatio(), page.getOffset(), page.getDuration(), page.getTotalTime(), page.isActive(), signals, pillList, page.getCount());
        legendView.setUserPurpose(page.getCount());
        legendView.setSignals(this, signals);
        legendView.setGraphVisible(showBBT);
        legendView.setTemperatureRange(minTemp, maxTemp);
        legendView.setPills(pillList);
        // The sync at 300 ms runs before the capture at 1500 ms, so the legend matches the value
        // view's layout when the two are drawn.
        new Handler().postDelayed(() -> GenerateCycleReportPDFActivity.this.syncGraphView(), 300);
        // Share of possible BBT and mucus entries that were recorded
        float total = (float) totalBBT + totalMucus;
        // Completeness is (BBT days + mucus days) / (days × 2) × 100, one possible entry of each
        // per day. Example: 10 BBT, 8 mucus and 30 days give 18 / 60 × 100 = 30. It is float
        // division, so a zero day count yields Infinity or NaN rather than an exception.
        float measurementCompleteness = total / (CycleHelper.daysBetween(page.getStartTime(), page.getEndTime()) * 2) * 100;
        // Effectively final copy needed by the lambda below.
        boolean finalHasSymptoms = hasSymptoms;

        new Handler().postDelayed(() -> GenerateCycleReportPDFActivity.this.renderDelayedChart(page, measurementCompleteness, finalHasSymptoms), 1500);
    }

    /**
     * Starts from the stored symptoms, appends stored defaults not already present, puts 6 first
     * when includeSelected is false, drops 1 and expands 35. Example: [6, 35, 9] becomes [6, 71,
     * 72, 9].
     */
    private List<Integer> buildSymptomList(int userPurpose, boolean includeSelected) {
        List<Integer> symptomList = symptomStore.getSymptoms(userPurpose, includeSelected, false);
        if (symptomList == null) symptomList = new ArrayList<>();
        List<Integer> defSymptoms = symptomStore.getDefaultSymptoms(userPurpose, includeSelected, false);
        if (defSymptoms != null) {
            for (int i = 0; i < defSymptoms.size(); i++) {
                Integer id = defSymptoms.get(i);
                if (!symptomList.contains(id)) {
                    symptomList.add(id);
                }
            }
        }

        if (!includeSelected && !symptomList.contains(6)) {
            // Inserted at index 0, so it leads the list.
            symptomList.add(0, 6);
        }

        if (symptomList.contains(1)) {
            // The Integer cast removes the value 1; remove(int) would instead drop whatever sits
            // at index 1.
            symptomList.remove((Integer) 1);
        }

        // Entry 35 is shown as the two entries 71 and 72 at its position
        if (symptomList.contains(35)) {
            int index = symptomList.indexOf(35);
            symptomList.remove((Integer) 35);
            // 72 goes in first, then 71 at the same index pushes it right, giving 71 then 72.
            symptomList.add(index, 72);
            symptomList.add(index, 71);
        }


        return symptomList;
    }

    /**
     * A cycle with a pregnancy expands into several pages from buildPregnancyCycles, using the
     * previous cycle's mode (0 for the first cycle). Any other cycle gives exactly one page,
     * titled with cycleNumber when one was requested, else position + 1.
     */
    private void addCycleToList(Cycle cycle, int position) {
        if (cycle.hasPregnancy()) {
            Cycle prevCycle = null;
            if (position > 0) {
                prevCycle = cycles.get(position - 1);
            }
            List<SessionStats> list = buildPregnancyCycles(cycle, position, prevCycle != null ? prevCycle.getMode() : 0);
            if (list != null && !list.isEmpty()) {
                pages.addAll(list);
            }
        } else {
            long startTime = cycle.getStartDayMillis();
            long endTime = CycleHelper.getCycleEndMillis(cycle, basicInfo);
            float temp = 0f;
            if (cycle.getCoverlineTemperature() != null) {
                temp = (float) cycle.getCoverlineTemperature().getCelsius();
            }
            String cycleTitle = this.getString(R.string.pdf_cycle_title) + " " + (cycleNumber > 0 ? cycleNumber : (position + 1));

            // Fertile window and ovulation dates are filled only for modes other than 3, 4 and 5;
            // those modes get zeros.
            boolean fertileWindow = cycle.getMode() != 4 && cycle.getMode() != 5 &&  cycle.getMode() != 3;

            SessionStats cycleStats = new SessionStats( cycleTitle, startTime, endTime, false,
                    cycle.getMode(), temp, fertileWindow?cycle.getFertileWindowStartDayMillis():0, fertileWindow?cycle.getFertileWindowEndDayMillis():0, fertileWindow?CycleHelper.estimateOvulationMillis(cycle):0);

            pages.add(cycleStats);
        }
    }

    /**
     * pages is always replaced with a new list, even when cycles is null, so onCreate's empty
     * check stays valid.
     */
    private void buildCycleList(List<Cycle> cycles) {
        pages = new ArrayList<>();

        if (cycles == null) {
            return;
        }

        // 1-based selection: cycleNumber 2 of 5 cycles adds cycles.get(1) at position 1, and the
        // title still shows 2.
        if (cycleNumber > 0 && cycleNumber <= cycles.size()) {
            addCycleToList(cycles.get(cycleNumber - 1),cycleNumber - 1);
        } else {
            for (int i = 0; i < cycles.size(); i++) {
                addCycleToList(cycles.get(i),i);
            }
        }
    }

    /**
     * Splits a pregnancy cycle into up to three kinds of pages: a before-pregnancy page, pages of
     * 28-day pregnancy months, and an after-pregnancy page for each gap up to the next pregnancy
     * or to the cycle end. mode colours the before page, with 0 replaced by 4.
     */
    private List<SessionStats> buildPregnancyCycles(Cycle cycle, int count, int mode) {

        List<SessionStats> list = new ArrayList<>();
        List<PregnancyInfo> pregnancyList = CycleHelper.getPregnancyInfos(cycle, pregnancyStore);

        if (pregnancyList == null || pregnancyList.isEmpty()) {
            return list;
        }

        long today = DateFormats.getTodayStartMillis();
        // The cycle end is capped at today, so the after-pregnancy page never extends into the
        // future.
        long cycleEnd = Math.min(CycleHelper.getCycleEndMillis(cycle, basicInfo), today);
        PregnancyInfo firstPregnancy = pregnancyList.get(0);
        // The before page exists only when the cycle starts before the first pregnancy, and it
        // ends the day before it. setSelected(true) later selects the before-pregnancy labels in
        // addPostPregnancyTable.
        if (cycle.getStartDayMillis() < (firstPregnancy.getStartDayMillis())) {
            long startTime = cycle.getStartDayMillis();
            long endTime = firstPregnancy.getStartDayMillis() - 86400000L;

            float temp = 0f;
            if (cycle.getCoverlineTemperature() != null) {
                temp = (float) cycle.getCoverlineTemperature().getCelsius();
            }

            String cycleTitle = this.getString(R.string.pdf_cycle_title) + " " + (cycleNumber > 0 ? cycleNumber : (count + 1));

            SessionStats preData = new SessionStats(cycleTitle, startTime, endTime, false,
                    mode != 0 ? mode : 4,
                    temp, 0, 0, 0);
            preData.setSelected(true);
            list.add(preData);
        }

        for (int i = 0; i < pregnancyList.size(); i++) {
            PregnancyInfo pi = pregnancyList.get(i);

            PregnancyInfo nextPi = null;

            // One page per pregnancy month of 28 days
            int month = 0;
            long start = pi.getStartDayMillis();
            long end;
            // Each month is start to start + 27 days, clipped to the pregnancy end, and months
            // starting after today are skipped. A 60-day pregnancy gives days 0 to 27, 28 to 55
            // and 56 to 59.
            while (start <= pi.getEndDayMillis() && start <= today) {
                month++;
                end = Math.min(start + 2419200000L - 86400000L, pi.getEndDayMillis());
                String title = this.getString(R.string.title_graph_cycle_pregnancy, month);
                SessionStats stats = new SessionStats(title, start, end, true, 4, 0, 0, 0, 0);
                list.add(stats);
                // The month number is printed by addMonthlyPregnancyTable.
                stats.setLevel(month);
                start = end + 86400000L;
            }

            if (i < pregnancyList.size() - 1) {
                nextPi = pregnancyList.get(i + 1);
            }

            // The gap after this pregnancy ends the day before the next one starts, or at the
            // capped cycle end for the last pregnancy.
            long finalDay = nextPi != null ? nextPi.getStartDayMillis() - 86400000L : cycleEnd;

            if (pi.getEndDayMillis() < finalDay) {
                long startTime = pi.getEndDayMillis() + 86400000L;
                long endTime = finalDay;

                float temp = 0f;
                if (cycle.getCoverlineTemperature() != null) {
                    temp = (float) cycle.getCoverlineTemperature().getCelsius();
                }

                String cycleTitle = this.getString(R.string.pdf_cycle_title_post_pregnancy);

                SessionStats preData = new SessionStats(cycleTitle, startTime, endTime, false,
                        cycle.getMode() != 4 ? cycle.getMode()
                                : 0,
                        temp, 0, 0, 0);
                // setVisible(true) marks an after-pregnancy page so addCyclePage picks
                // addPostPregnancyTable. Its mode is the cycle's mode, with 4 replaced by 0.
                preData.setVisible(true);
                list.add(preData);
            }
        }

        return list;
    }

    /**
     * Overwrites the single scratch file with PNG data. Errors are only printed and the file is
     * returned anyway, so the caller then reads whatever the file holds.
     */
    private File saveBitmapToFile(Bitmap bitmap) {
        try {
            FileOutputStream out = new FileOutputStream(imageFile);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return imageFile;
    }

    /**
     * Fits the image in the usable page area less 100 points of height for the header. heightP
     * ends up holding the width ratio and widthP the height ratio, and the smaller one wins.
     * Example on landscape A4 (842 × 595): a 1600 × 800 image gives 802 / 1600 = 0.501 against 460
     * / 800 = 0.575, so 50.1 percent.
     */
    private void addCenteredImage(Document document, Bitmap bitmap) {
        File imageFile = saveBitmapToFile(bitmap);

        try {
            Image image = Image.getInstance(imageFile.getAbsolutePath());
            float heightP = (document.getPageSize().getWidth() - document.leftMargin() - document.rightMargin());
            heightP = heightP / image.getWidth();
            float widthP = (document.getPageSize().getHeight() - document.topMargin() - document.bottomMargin() - 100);
            widthP = widthP / image.getHeight();

            heightP = Math.min(heightP * 100, widthP * 100);

            image.scalePercent(heightP);
            image.setAlignment(4);
            document.add(image);
        } catch (BadElementException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (DocumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same fitting rule, reserving 250 points of width and 300 of height. On portrait A4 that
     * leaves 305 × 507 points for the average-cycle graphic.
     */
    private void addTallImage(Document document, Bitmap bitmap) {
        File imageFile = saveBitmapToFile(bitmap);

        try {
            Image image = Image.getInstance(imageFile.getAbsolutePath());
            float heightP = (document.getPageSize().getWidth() - document.leftMargin() - document.rightMargin() - 250);
            heightP = heightP / image.getWidth();
            float widthP = (document.getPageSize().getHeight() - document.topMargin() - document.bottomMargin() - 300);
            widthP = widthP / image.getHeight();

            heightP = Math.min(heightP * 100, widthP * 100);

            image.scalePercent(heightP);
            image.setAlignment(5);
            document.add(image);
        } catch (BadElementException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (DocumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same fitting rule, reserving 250 points of width and 200 of height, used for the bar-row
     * batches.
     */
    private void addRightAlignedImage(Document document, Bitmap bitmap) {
        File imageFile = saveBitmapToFile(bitmap);

        try {
            Image image = Image.getInstance(imageFile.getAbsolutePath());
            float heightP = (document.getPageSize().getWidth() - document.leftMargin() - document.rightMargin() - 250);
            heightP = heightP / image.getWidth();
            float widthP = (document.getPageSize().getHeight() - document.topMargin() - document.bottomMargin() - 200);
            widthP = widthP / image.getHeight();

            heightP = Math.min(heightP * 100, widthP * 100);

            image.scalePercent(heightP);
            image.setAlignment(5);
            document.add(image);
        } catch (BadElementException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (DocumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Three two-column rows: report title and export date, month dates and goal, month number and
     * an empty cell. Right-to-left run direction on the right cells pushes their text to the right
     * edge.
     */
    private void addMonthlyPregnancyTable(Document document, SessionStats sessionStats) {
        PdfPTable table = new PdfPTable(2);
        table.setWidthPercentage(100);

        Phrase p = new Phrase(this.getString(R.string.title_pdf_medical_report), titleFont);
        Phrase p2 = new Phrase(this.getString(R.string.pdf_export_date) + " ", labelFont);
        long today = DateFormats.getTodayStartMillis();
        p2.add(new Chunk(DateFormats.formatLocalDate(today), valueFont));
        PdfPCell cell1 = new PdfPCell(p);
        PdfPCell cell2 = new PdfPCell(p2);
        cell1.setBorder(PdfPCell.NO_BORDER);
        cell2.setBorder(PdfPCell.NO_BORDER);
        cell2.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
        table.addCell(cell1);
        table.addCell(cell2);

        p = new Phrase();
        p.add(new Chunk(this.getString(R.string.month_duration) + ": ", labelFont));
        p.add(new Chunk(DateFormats.formatLocalDate(sessionStats.getStartTime()) + " - " + DateFormats.formatLocalDate(sessionStats.getEndTime()), valueFont));

        p2 = new Phrase();
        p2.add(new Chunk(this.getString(R.string.pdf_cycle_goal) + " ", labelFont));
        p2.add(new Chunk(this.getString(DisplayUtils.getPurposeStringRes(sessionStats.getCount())), valueFont));
        cell1 = new PdfPCell(p);
        cell2 = new PdfPCell(p2);
        cell1.setBorder(PdfPCell.NO_BORDER);
        cell2.setBorder(PdfPCell.NO_BORDER);
        cell2.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
        table.addCell(cell1);
        table.addCell(cell2);

        p = new Phrase();
        p.add(new Chunk(this.getString(R.string.pregnancy_month) + ": ", labelFont));
        p.add(new Chunk(String.valueOf(sessionStats.getLevel()), valueFont));
        p2 = new Phrase("");
        cell1 = new PdfPCell(p);
        cell2 = new PdfPCell(p2);
        cell1.setBorder(PdfPCell.NO_BORDER);
        cell2.setBorder(PdfPCell.NO_BORDER);
        cell2.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
        table.addCell(cell1);
        table.addCell(cell2);

        try {
            document.add(table);
        } catch (DocumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * The ovulation date comes from the cycle that contains the page start, and "-" is printed
     * when none matches. A zero count becomes goal 2 for a page that ended before today, otherwise
     * the user's current purpose.
     */
    private void addCycleDetailTable(Document document, SessionStats sessionStats, float measurementCompleteness) {
        Cycle cycle = findCycleAt(sessionStats.getStartTime());
        long ovulationDay = 0;
        if (cycle != null) {
            ovulationDay = CycleHelper.estimateOvulationMillis(cycle);
        }

        int purpose = sessionStats.getCount();
        if (purpose == 0) {
            long today = DateFormats.getTodayStartMillis();
            if (sessionStats.getEndTime() > 0 && sessionStats.getEndTime() < today) {
                purpose = 2;
            } else {
                purpose = settingsStore.getUser().getPurpose();
            }
        }

        PdfPTable table = new PdfPTable(2);
        table.setWidthPercentage(100);

        Phrase p = new Phrase(this.getString(R.string.title_pdf_medical_report), titleFont);
        Phrase p2 = new Phrase(this.getString(R.string.pdf_export_date) + " ", labelFont);
        long today = DateFormats.getTodayStartMillis();
        p2.add(new Chunk(DateFormats.formatLocalDate(today), valueFont));
        PdfPCell cell1 = new PdfPCell(p);
        PdfPCell cell2 = new PdfPCell(p2);
        cell1.setBorder(PdfPCell.NO_BORDER);
        cell2.setBorder(PdfPCell.NO_BORDER);
        cell2.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
        table.addCell(cell1);
        table.addCell(cell2);

        p = new Phrase();
        p.add(new Chunk(this.getString(R.string.cycle_duration) + ": ", labelFont));
        p.add(new Chunk(DateFormats.formatLocalDate(sessionStats.getStartTime()) + " - " + DateFormats.formatLocalDate(sessionStats.getEndTime()), valueFont));

        p2 = new Phrase();
        p2.add(new Chunk(this.getString(R.string.pdf_cycle_goal) + " ", labelFont));
        p2.add(new Chunk(this.getString(DisplayUtils.getPurposeStringRes(purpose)), valueFont));
        cell1 = new PdfPCell(p);
        cell2 = new PdfPCell(p2);
        cell1.setBorder(PdfPCell.NO_BORDER);
        cell2.setBorder(PdfPCell.NO_BORDER);
        cell2.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
        table.addCell(cell1);
        table.addCell(cell2);

        p = new Phrase();
        p.add(new Chunk(this.getString(R.string.pdf_cycle_ovulation) + " ", labelFont));
        p.add(new Chunk(ovulationDay > 0 ? DateFormats.formatLocalDate(ovulationDay) : "-", valueFont));
        p2 = new Phrase();
        p2.add(new Chunk(this.getString(R.string.pdf_cycle_measurement_completeness) + " ", labelFont));
        // Two decimals in the current locale, so 30 prints as 30.00% or 30,00% depending on the
        // decimal separator.
        p2.add(new Chunk(String.format(AppConstants.currentLocale(), "%.2f", measurementCompleteness) + "%", valueFont));
        cell1 = new PdfPCell(p);
        cell2 = new PdfPCell(p2);
        cell1.setBorder(PdfPCell.NO_BORDER);
        cell2.setBorder(PdfPCell.NO_BORDER);
        cell2.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
        table.addCell(cell1);
        table.addCell(cell2);

        try {
            document.add(table);
        } catch (DocumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * isSelected switches both labels to the before-pregnancy wording; otherwise the
     * after-pregnancy wording is used. The trailing newline separates the table from the graph.
     */
    private void addPostPregnancyTable(Document document, SessionStats sessionStats) {
        PdfPTable table = new PdfPTable(2);
        table.setWidthPercentage(100);

        Phrase p = new Phrase(this.getString(R.string.title_pdf_medical_report), titleFont);
        Phrase p2 = new Phrase(this.getString(R.string.pdf_export_date) + " ", labelFont);
        long today = DateFormats.getTodayStartMillis();
        p2.add(new Chunk(DateFormats.formatLocalDate(today), valueFont));
        PdfPCell cell1 = new PdfPCell(p);
        PdfPCell cell2 = new PdfPCell(p2);
        cell1.setBorder(PdfPCell.NO_BORDER);
        cell2.setBorder(PdfPCell.NO_BORDER);
        cell2.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
        table.addCell(cell1);
        table.addCell(cell2);

        p = new Phrase();
        p.add(new Chunk((sessionStats.isSelected() ? this.getString(R.string.cycle_duration) : this.getString(R.string.duration)) + ": ", labelFont));
        p.add(new Chunk(DateFormats.formatLocalDate(sessionStats.getStartTime()) + " - " + DateFormats.formatLocalDate(sessionStats.getEndTime()), valueFont));

        p2 = new Phrase();
        p2.add(new Chunk(this.getString(R.string.pdf_cycle_goal) + " ", labelFont));
        p2.add(new Chunk(sessionStats.isSelected() ? this.getString(R.string.before_pregnancy) : this.getString(R.string.pdf_cycle_title_post_pregnancy), valueFont));
        cell1 = new PdfPCell(p);
        cell2 = new PdfPCell(p2);
        cell1.setBorder(PdfPCell.NO_BORDER);
        cell2.setBorder(PdfPCell.NO_BORDER);
        cell2.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
        table.addCell(cell1);
        table.addCell(cell2);

        try {
            document.add(table);
            document.add(Chunk.NEWLINE);
        } catch (DocumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * The new size takes effect on the next page, so newPage must come after setPageSize. The
     * named box is updated so page events see the landscape size.
     */
    private void startLandscapePage() {
        document.setPageSize(PageSize.A4.rotate());
        Rectangle page = document.getPageSize();
        if (pdfWriter != null) {
            pdfWriter.setBoxSize("cyclePage", page);
        }
        document.newPage();
    }

    /**
     * Draws a 74-point band across the top of the current page, then a table covering the whole
     * report span (first page start to last page end) with the user's purpose as goal. The blank
     * lines push later content below the band.
     */
    private void addHeaderTable() {
        Rectangle headerBox = document.getPageSize();
        headerBox = new Rectangle(0, headerBox.getTop() - 74, headerBox.getRight(), headerBox.getTop());
        headerBox.setBackgroundColor(backgroundColor);
        try {
            document.add(headerBox);
        } catch (DocumentException e) {
            e.printStackTrace();
        }

        SessionStats s = pages.get(0);
        SessionStats e = pages.get(pages.size() - 1);
        PdfPTable table = new PdfPTable(2);
        table.setWidthPercentage(100);
        Phrase p = new Phrase(this.getString(R.string.title_pdf_medical_report), titleFont);
        Phrase p2 = new Phrase(this.getString(R.string.pdf_export_date) + " ", labelFont);
        long today = DateFormats.getTodayStartMillis();
        p2.add(new Chunk(DateFormats.formatLocalDate(today), valueFont));
        PdfPCell cell1 = new PdfPCell(p);
        PdfPCell cell2 = new PdfPCell(p2);
        cell1.setBorder(PdfPCell.NO_BORDER);
        cell2.setBorder(PdfPCell.NO_BORDER);
        cell2.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
        table.addCell(cell1);
        table.addCell(cell2);

        p = new Phrase();
        p.add(new Chunk(this.getString(R.string.duration) + ": ", labelFont));
        p.add(new Chunk(DateFormats.formatLocalDate(s.getStartTime()) + " - " + DateFormats.formatLocalDate(e.getEndTime()), valueFont));

        p2 = new Phrase();
        p2.add(new Chunk(this.getString(R.string.pdf_cycle_goal) + " ", labelFont));

        int purpose = settingsStore.getUser().getPurpose();
        p2.add(new Chunk(this.getString(DisplayUtils.getPurposeStringRes(purpose)), valueFont));
        cell1 = new PdfPCell(p);
        cell2 = new PdfPCell(p2);
        cell1.setBorder(PdfPCell.NO_BORDER);
        cell2.setBorder(PdfPCell.NO_BORDER);
        cell2.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
        table.addCell(cell1);
        table.addCell(cell2);

        try {
            document.add(table);
            document.add(new Paragraph(""));
            document.add(Chunk.NEWLINE);
            document.add(Chunk.NEWLINE);
            document.add(Chunk.NEWLINE);
        } catch (DocumentException e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Returns the first cycle whose start to computed end range contains the timestamp, or null.
     */
    private Cycle findCycleAt(long timeStamp) {
        if (cycles != null) {
            for (Cycle cycle : cycles) {
                if (cycle.getStartDayMillis() <= timeStamp && timeStamp <= CycleHelper.getCycleEndMillis(cycle, basicInfo)) {
                    return cycle;
                }
            }
        }
        return null;
    }

    /**
     * Paints the header band, then picks the table: active pages get the pregnancy-month table,
     * selected or visible pages the before/after table, the rest the cycle detail table.
     */
    private void addCyclePage(Document document, SessionStats sessionStats, float measurementCompleteness) {
        Rectangle headerBox = document.getPageSize();
        headerBox = new Rectangle(0, headerBox.getTop() - 74, headerBox.getRight(), headerBox.getTop());
        headerBox.setBackgroundColor(backgroundColor);
        try {
            document.add(headerBox);
        } catch (DocumentException e) {
            e.printStackTrace();
        }

        if (sessionStats.isActive()) {
            addMonthlyPregnancyTable(document, sessionStats);
        } else if (sessionStats.isSelected() || sessionStats.isVisible()) {
            addPostPregnancyTable(document, sessionStats);
        } else {
            addCycleDetailTable(document, sessionStats, measurementCompleteness);
        }
    }

    /**
     * Adds one batch of bar rows to the container, then schedules the capture. For example, 12
     * cycles give rows 0 to 4 on the first page and 5 to 11 on the second, after which endIndex
     * equals the size and the landscape pages begin.
     */
    private void addCycleRows(int startIndex, List cycles, int maxCycleLength, int avgCycleLength, long today) {
        // The first page holds five rows, the following pages nine
        int count = startIndex == 0 ? 5 : 9;
        int endIndex = Math.min(startIndex + count, cycles.size());
        for (int i = startIndex; i < endIndex; i++) {
            Cycle cycle = (Cycle) cycles.get(i);
            int cycleLength = CycleHelper.estimateCycleLength(cycle, basicInfo);
            int totalDays = Math.min(CycleHelper.countPeriodDays(cycle, cycleRecordStore), cycleLength);
            boolean hasPregnancy = false;
            List<PregnancyInfo> pregnancyList = CycleHelper.getPregnancyInfos(cycle, pregnancyStore);
            if (!pregnancyList.isEmpty()) {
                // Reversed, so the last entry handled is the first in the original order. That row
                // starts at the cycle start and carries the cycle's period days; earlier rows
                // start at their own pregnancy start.
                Collections.reverse(pregnancyList);
                for (int j = 0; j < pregnancyList.size(); j++) {
                    PregnancyInfo pi = pregnancyList.get(j);
                    long cycleStart = j == pregnancyList.size() - 1 ? cycle.getStartDayMillis() : pi.getStartDayMillis();
                    long cycleEnd = pi.getEndDayMillis();
                    // Pre-pregnancy days run from the row start to the pregnancy start, and
                    // pregnancy days to its end; the bar length adds one day to the difference.
                    int prePregnancyDays = CycleHelper.daysBetween(cycleStart, pi.getStartDayMillis());
                    int pregnancyDays = CycleHelper.daysBetween(cycleStart, pi.getEndDayMillis());
                    int cycleDays = CycleHelper.daysBetween(cycleStart, cycleStart);
                    int cyclePeriodDays = j == pregnancyList.size() - 1 ? totalDays : 0;
                    addPregnancyRow(this.getString(R.string.title_pregnancy) + " " + DateFormats.formatDateWithYearIfNeeded(cycleStart) + " - " + DateFormats.formatDateWithYearIfNeeded(cycleEnd),
                            maxCycleLength, (pregnancyDays - cycleDays) + 1, cyclePeriodDays, prePregnancyDays, pregnancyDays, avgCycleLength, i == 0 && j == 0, i == cycles.size() - 1 && j > 0);
                    hasPregnancy = true;
                }
            }

            if (!hasPregnancy) {
                // Ovulation offset comes from the cycle's fertile start and range. The title gets
                // the current-cycle prefix when today falls between the cycle start and start +
                // cycleLength.
                int avgOvulationDay = CycleHelper.getOvulationOffset(cycle, CycleHelper.getFertileStartOffset(cycle), CycleHelper.getFertileRange(cycle));
                long cycleEnd = CycleHelper.addDays(cycle.getStartDayMillis(), cycleLength);
                String title = cycle.getStartDayMillis() <= today && today <= cycleEnd ? this.getString(R.string.title_current_cycle) + " " : "";
                title += DateFormats.formatDateWithYearIfNeeded(cycle.getStartDayMillis()) + " - "
                        + DateFormats.formatDateWithYearIfNeeded(CycleHelper.addDays(cycle.getStartDayMillis(), cycleLength));
                addCycleRow(title, maxCycleLength, cycleLength, totalDays, avgOvulationDay, avgCycleLength, i == 0, i == cycles.size() - 1);
            }
        }
        // After 300 ms the rows are laid out; writeCyclePage captures them on the UI thread and
        // continues from endIndex.
        new Handler().postDelayed(() -> GenerateCycleReportPDFActivity.this.postWriteCyclePage(endIndex, cycles, maxCycleLength, avgCycleLength, today), 300);
    }

    /**
     * Each row fills the container width, with its separator hidden so the captured rows join
     * without lines.
     */
    private void addCycleRow(String label, int maxCycleLength, int cycleDays, int periodDays, int avgOvulationDay, int avgCycleLength, boolean isFirst, boolean isLast) {
        final CycleDurationBarView view = new CycleDurationBarView(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(params);
        view.setOvulationData(label, maxCycleLength, cycleDays, periodDays, avgOvulationDay, avgCycleLength, isFirst, isLast);
        view.setHideSeparator(true);
        binding.cycleDurationContainer.addView(view);
    }

    /**
     * Same row setup as addCycleRow, but fed pregnancy spans instead of ovulation data.
     */
    private void addPregnancyRow(String label, int maxCycleLength, int cycleDays, int periodDays, int prePregnancyDays, int pregnancyDays, int avgCycleLength, boolean isFirst, boolean isLast) {
        final CycleDurationBarView view = new CycleDurationBarView(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(params);
        view.setPregnancyData(label, maxCycleLength, cycleDays, periodDays, prePregnancyDays, pregnancyDays, avgCycleLength, isFirst, isLast);
        view.setHideSeparator(true);
        binding.cycleDurationContainer.addView(view);
    }

    /**
     * Adds the section heading and clears old rows. It then orders the cycles by their natural
     * order, reversed, and scales every bar against the longest cycle without a pregnancy.
     */
    private void addCycleDurationSection(int avgCycleLength) {
        try {
            document.add(Chunk.NEWLINE);
            document.add(Chunk.NEWLINE);
            Paragraph p = new Paragraph(this.getString(R.string.pdf_cycle_duration_title), valueFont);
            p.setAlignment(Paragraph.ALIGN_CENTER);
            document.add(p);
            document.add(Chunk.NEWLINE);
        } catch (DocumentException e) {
            e.printStackTrace();
        }
        binding.cycleDurationContainer.removeAllViews();

        // Sorts the cycles field itself; findCycleAt scans the whole list, so it is unaffected by
        // the new order.
        Collections.sort(cycles);
        Collections.reverse(cycles);

        int maxCycleLength = 0;
        for (Cycle cycle : cycles) {
            if (!cycle.hasPregnancy()) {
                int cycleLength = CycleHelper.estimateCycleLength(cycle, basicInfo);
                if (maxCycleLength < cycleLength) {
                    maxCycleLength = cycleLength;
                }
            }
        }
        long today = DateFormats.getTodayStartMillis();
        addCycleRows(0, cycles, maxCycleLength, avgCycleLength, today);
    }

    /**
     * Paints a 96-point band at the bottom of the page, then adds blank lines until the writer's
     * vertical position is at or below 100. The footer text then lands inside the band.
     */
    private void addFooter() {
        try {
            Rectangle footerBox = new Rectangle(0, 96, document.getPageSize().getRight(), 0);
            footerBox.setBackgroundColor(backgroundColor);
            document.add(footerBox);
            while (pdfWriter.getVerticalPosition(false) > 100) {
                document.add(Chunk.NEWLINE);
            }
            Paragraph p = new Paragraph(this.getString(R.string.pdf_footer),
                    footerFont);
            document.add(p);
        } catch (DocumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Unchecked cast of the unwrapped Parceler list; cycleNumber defaults to 0, meaning all
     * cycles.
     */
    private boolean readIntentExtras() {
        cycles = (List<Cycle>) Parcels.unwrap(getIntent().getParcelableExtra(EXTRAS_CYCLE_LIST));
        cycleNumber = getIntent().getIntExtra(EXTRAS_CYCLE_NUMBER, 0);
        return cycles != null && !cycles.isEmpty();
    }

    /**
     * Captures the average-cycle layout, adds it and a separator line in the background colour,
     * then starts the duration rows on the same page.
     */
    private void addGraphPage(int avgCycleLength) {
        int height = binding.averageCycleLayout.getMeasuredHeight();
        int width = binding.averageCycleLayout.getWidth();
        Bitmap bitmap = captureView(binding.averageCycleLayout, height, width);
        addTallImage(document, bitmap);
        bitmap.recycle();
        try {
            document.add(Chunk.NEWLINE);
            LineSeparator line = new LineSeparator();
            Color gray = new Color(241, 242, 245);
            line.setLineColor(gray);
            document.add(line);
        } catch (DocumentException e) {
            e.printStackTrace();
        }

        addCycleDurationSection(avgCycleLength);
    }

    /**
     * Runs on the UI thread because the capture draws views.
     */
    private void postAddGraphPage(int avgCycleLength) {
        runOnUiThread(() -> GenerateCycleReportPDFActivity.this.addGraphPage(avgCycleLength));
    }

    /**
     * Logs and finishes; onDestroy closes the partly written document.
     */
    private void onRenderError(Throwable error) {
        Logger.logError(error);
        finish();
    }

    /**
     * Runs on an IO thread. Every page but the first starts with newPage, since startLandscapePage
     * already opened the first landscape page. After an error, the onComplete call is ignored by
     * the emitter, and the bitmap is recycled once its pixels are saved.
     */
    private void writePage(SessionStats page, float measurementCompleteness, Bitmap bitmap, ObservableEmitter emitter) {
        if (pageIndex > 0) {
            document.newPage();
        }

        try {
            addCyclePage(document, page, measurementCompleteness);
            document.add(Chunk.NEWLINE);
            addCenteredImage(document, bitmap);
            emitter.onNext(new Object());
        } catch (DocumentException e) {
            emitter.onError(e);
        }
        bitmap.recycle();
        emitter.onComplete();
    }

    /**
     * Each written page advances the loop to the next one.
     */
    private void onPageWritten(Object result) {
        renderNextPage();
    }

    /**
     * Each page runs as a chain: load its day records, bind the graph views, wait 1500 ms,
     * capture, write, then call this again. When every page is written, the document is closed,
     * the path is set as the result and the activity finishes.
     */
    private void renderNextPage() {
        pageIndex++;
        if (pageIndex >= pages.size()) {
            if (document != null) {
                document.close();
                document = null;
            }
            Intent intent = new Intent();
            // The caller reads the report path from this extra.
            intent.putExtra("extra_result_pdf_path", reportPath);
            setResult(RESULT_OK, intent);
            finish();
            return;
        }
        loadPageData(pages.get(pageIndex));
    }

    /**
     * Capture happens on the UI thread; only the PDF writing moves to the IO thread, and its
     * result returns to the main thread to continue the loop.
     */
    private void renderChartPage(SessionStats page, float measurementCompleteness, boolean hasSymptoms) {
        int height = valueView != null ? valueView.getMeasuredHeight() : binding.graphContainer.getChildAt(0).getHeight();
        int width = binding.graphContainer.getChildAt(0).getWidth();
        Bitmap bitmap = captureView(binding.graphContainer, height, width);

        disposables.add(Observable.create(emitter -> writePage(page, measurementCompleteness, bitmap, emitter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        result -> onPageWritten(result),
                        this::onRenderError
                ));
    }

    /**
     * Entry point for the 1500 ms delay scheduled in bindGraphData; it passes its arguments on
     * unchanged.
     */
    private void renderDelayedChart(SessionStats page, float measurementCompleteness, boolean hasSymptoms) {
        renderChartPage(page, measurementCompleteness, hasSymptoms);
    }

}
