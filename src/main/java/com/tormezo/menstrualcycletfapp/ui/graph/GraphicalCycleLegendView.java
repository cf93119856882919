/*
 * Draws the fixed left-hand legend of a cycle chart: temperature axis labels, a day header, and
 * one named row per tracked signal code, and turns taps on those rows into help pages. The host
 * passes layout measurements, the signal list, pills and the temperature range through setters.
 * drawGraph then lays the rows out top to bottom and rebuilds hitAreas in the same pass. A
 * confirmed single tap is passed through GestureListener to handleTap, which finds the row's
 * column code and lets openSignalInfo start BodySignalInfoActivity. onDraw can render into a
 * cached bitmap and reuse it while redraw is disabled.
 */
package com.tormezo.menstrualcycletfapp.ui.graph;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.GestureDetectorCompat;

import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.database.MenstrualCyclePreferences;
import com.tormezo.menstrualcycletfapp.ui.jaltarel.BodySignalInfoActivity;
import com.tormezo.menstrualcycletfapp.ui.jaltarel.SignalPageUrls;
import com.tormezo.menstrualcycletfapp.ui.jaltarel.signals.pregnancy.AddExamsActivity;
import com.tormezo.menstrualcycletfapp.ui.jaltarel.signals.pregnancy.AddUltrasoundActivity;
import com.tormezo.menstrualcycletfapp.ui.jaltarel.signals.pregnancy.PregnancySignalsHelper;
import com.tormezo.menstrualcycletfapp.ui.jaltarel.signals.pregnancy.DiscomfortSignals;
import com.tormezo.menstrualcycletfapp.ui.jaltarel.signals.pregnancy.MovementsSignal;
import com.tormezo.trocandofraldas.R;

import app.jaltarel.ActivitiesSignals;
import app.jaltarel.CervicalMucusSignals;
import app.jaltarel.CervicalPositionSignals;
import app.jaltarel.ContraceptivePatchSignals;
import app.jaltarel.DigestionSignalBinder;
import app.jaltarel.EmotionsSignalBinder;
import app.jaltarel.HygieneSignalBinder;
import app.jaltarel.IllnessSignalBinder;
import app.jaltarel.InjectionSignals;
import app.jaltarel.IntercourseSignals;
import app.jaltarel.MedicationSignals;
import app.jaltarel.NotesSection;
import app.jaltarel.OralContraceptivesSection;
import app.jaltarel.OvulationTestSignalBinder;
import app.jaltarel.PainSignalBinder;
import app.jaltarel.PeriodSignalBinder;
import app.jaltarel.PregnancyTestSignals;
import app.jaltarel.SleepSignals;
import app.jaltarel.SpottingSection;
import app.jaltarel.TemperatureInputHelper;
import app.jaltarel.TemperatureInterferenceSignals;
import app.jaltarel.VaginalRingSignals;

import app.formatting.AppConstants;
import app.formatting.DisplayUtils;
import app.formatting.TypefaceCache;

import java.util.ArrayList;
import java.util.List;

/**
 * All text is right-aligned to a point one margin in from the right edge, so labels line up
 * against the chart columns drawn beside this view.
 */
public class GraphicalCycleLegendView extends View {
    /**
     * Used to start the help activity; it stays null until setSignals is called, and taps do
     * nothing while it is null.
     */
    private AppCompatActivity activity;
    private int margin;
    /**
     * Height in pixels of the temperature band; together with bbtGraphValueViewY it positions the
     * background rectangle and the day header below it.
     */
    private float bbtGraphValueViewHeight;
    private float daysViewHeight;
    /**
     * Vertical spacing between consecutive temperature labels.
     */
    private float bbtGraphValueViewGridHeight;
    /**
     * Despite the name, this is the vertical pitch of every legend row below the day header and
     * the height of each row's tap band.
     */
    private float graphValueViewGridWidth;
    /**
     * Added to the top of the temperature band to place the first (maximum) temperature label.
     */
    private int topOffset;
    private Paint textPaint;
    /**
     * Twice the measured height of the sample glyphs at textSize. It is used to offset baselines
     * and to separate the two lines of a wrapped label.
     */
    private int textHeight;
    private int smallTextSize;
    private int textSize;
    private Paint linePaint;
    private final int separatorColor;
    private Paint backgroundPaint;
    private final int backgroundColor;
    /**
     * Top of the temperature band in view coordinates; a negative value is clamped to 0 for label
     * placement only.
     */
    private float bbtGraphValueViewY;
    private float minTemperature;
    private float maxTemperature;
    /**
     * Background fill for the temperature band, rebuilt whenever its Y or height changes.
     */
    private Rect graphRect;
    private GestureDetectorCompat gestureDetector;
    /**
     * Signal column codes in display order; codes with no case in drawGraph get no row.
     */
    private List<Integer> signals;
    /**
     * Pill names, one legend row each, drawn when code 51 appears in signals.
     */
    private List<String> pills;
    /**
     * Tap targets rebuilt on every drawGraph run, so they always match the last rendered layout.
     */
    private List<GraphHitArea> hitAreas;
    /**
     * When true, onDraw paints into cacheBitmap and blits it instead of drawing directly.
     */
    private boolean cacheEnabled;
    /**
     * With caching on, false makes onDraw reuse the existing bitmap and skip drawGraph.
     */
    private boolean redrawEnabled;
    private Bitmap cacheBitmap;
    private Paint bitmapPaint;
    /**
     * Controls whether the temperature labels, the BBT row and the temperature interference row
     * are drawn and made tappable.
     */
    private boolean graphVisible;
    /**
     * Passed unchanged to SignalPageUrls.pickTitle to choose the help page slug.
     */
    private int userPurpose;

    /**
     * Sizes are converted from dp once here, so they follow screen density but not later
     * configuration changes.
     */
    public GraphicalCycleLegendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.margin = DisplayUtils.dpToPx(getContext(), 6.0f);
        this.topOffset = DisplayUtils.dpToPx(getContext(), 20.0f);
        this.textPaint = new Paint();
        this.textHeight = 0;
        this.smallTextSize = DisplayUtils.dpToPx(getContext(), 7.0f);
        this.textSize = DisplayUtils.dpToPx(getContext(), 8.0f);
        this.linePaint = new Paint();
        this.separatorColor = ContextCompat.getColor(getContext(), R.color.bg_graph_separator);
        this.backgroundPaint = new Paint();
        this.backgroundColor = ContextCompat.getColor(getContext(), R.color.white);
        // Default axis range used until setTemperatureRange is called.
        this.minTemperature = 35.0f;
        this.maxTemperature = 39.99f;
        this.signals = new ArrayList();
        this.pills = new ArrayList();
        this.hitAreas = new ArrayList();
        this.cacheEnabled = false;
        this.redrawEnabled = true;
        this.bitmapPaint = new Paint();
        // Must run after textSize and the colors are set, because it reads them to configure the
        // paints and to measure textHeight.
        initPaints();
    }

    // Draws the label on one line, or split into two lines around the 10th character when it is too wide.
    private void drawWrappedLabel(Canvas canvas, String text, float x, float y) {
        String line1 = text;
        String line2 = null;
        Rect bounds = new Rect();
        this.textPaint.getTextBounds(text, 0, text.length(), bounds);
        // A negative or zero width is treated as 0, so an empty string always counts as fitting.
        int textWidth = bounds.width() > 0 ? bounds.width() : 0;
        // Because textPaint is right-aligned at x, the label is allowed to take the full view
        // width minus one margin.
        boolean fitsOnOneLine = textWidth < getWidth() - this.margin;
        // Strings of 10 characters or fewer are never split, even when too wide; line2 stays null
        // and the whole text is drawn.
        if (!fitsOnOneLine && text.length() > 10) {
            boolean splitFits = false;
            // First attempt: keep the first 10 characters and extend line1 to the next space, so a
            // word that crosses character 10 stays whole; line2 then starts with that space.
            line1 = text.substring(0, 10);
            line2 = text.substring(10);
            if (line2.contains(" ")) {
                int indexOf = line2.indexOf(" ");
                line1 = line1 + line2.substring(0, indexOf);
                line2 = line2.substring(indexOf);
                this.textPaint.getTextBounds(line1, 0, line1.length(), bounds);
                int lineWidth = bounds.width();
                if (lineWidth <= 0) {
                    lineWidth = 0;
                }
                splitFits = lineWidth < getWidth() - this.margin;
            }
            // Second attempt: break at the last space inside the first 10 characters. For example,
            // with a 14-character text "Cervical mucus", line1 "Cervical m" has a space at index
            // 8, giving "Cervical" and " mucus".
            if (!splitFits) {
                line1 = text.substring(0, 10);
                line2 = text.substring(10);
                if (line1.contains(" ")) {
                    int indexOf2 = line1.lastIndexOf(" ");
                    line2 = line1.substring(indexOf2) + line2;
                    line1 = line1.substring(0, indexOf2);
                    this.textPaint.getTextBounds(line1, 0, line1.length(), bounds);
                    int lineWidth2 = bounds.width();
                    if (lineWidth2 <= 0) {
                        lineWidth2 = 0;
                    }
                    splitFits = lineWidth2 < getWidth() - this.margin;
                }
            }
            // Last resort is a hard split at character 10, even in the middle of a word, and it is
            // not measured again.
            if (!splitFits) {
                line1 = text.substring(0, 10);
                line2 = text.substring(10);
            }
        }
        // Lowers the baseline by 1 dp so the label sits slightly above the row centre the caller
        // computed.
        float lineY = y - DisplayUtils.dpToPx(getContext(), 1.0f);
        // The one-line path draws the original text and ignores any split that was computed.
        if (fitsOnOneLine || line2 == null || TextUtils.isEmpty(line2)) {
            canvas.drawText(text, x, lineY, this.textPaint);
            return;
        }
        // The two lines are placed symmetrically about lineY, textHeight/1.5 above and below, so a
        // wrapped label stays centred on its row.
        canvas.drawText(line1, x, lineY - (this.textHeight / 1.5f), this.textPaint);
        canvas.drawText(line2, x, lineY + (this.textHeight / 1.5f), this.textPaint);
    }

    // Registers a tappable row centered on y for the given signal.
    private void addHitArea(int column, int graphWidth, float y) {
        // The vertical bounds passed are y minus and y plus half a row, so each tap band is one
        // row tall. For example, a 40 px row at y = 300 covers 280 to 320, and graphWidth is the
        // band's right bound.
        float halfGridWidth = this.graphValueViewGridWidth / 2.0f;
        this.hitAreas.add(new GraphHitArea(0, column, 0.0f, y - halfGridWidth, graphWidth, y + halfGridWidth));
    }

    /**
     * Lays out every legend row from top to bottom while registering the matching hit areas.
     * Drawing and hit testing therefore share one set of coordinates, and each row's Y depends on
     * how many rows were drawn above it.
     */
    private void drawGraph(Canvas canvas) {
        // Old tap targets are discarded first; otherwise rows from a previous signal list would
        // stay tappable at stale positions.
        this.hitAreas.clear();
        Rect rect = this.graphRect;
        if (rect != null) {
            canvas.drawRect(rect, this.backgroundPaint);
        }
        // Right edge used for every drawText call, because textPaint is right-aligned.
        float left = canvas.getWidth() - this.margin;
        int right = getWidth();
        float y = this.bbtGraphValueViewY;
        float y4 = 0.0f;
        // Only the temperature labels use the clamped y4; the separator lines and signal rows
        // still use the raw bbtGraphValueViewY.
        if (y > 0.0f) {
            y4 = y;
        }
        // When the graph is hidden, neither the BBT row nor the temperature interference row gets
        // a hit area, so only signal rows can be tapped.
        if (this.graphVisible) {
            this.textPaint.setTextSize(this.smallTextSize);
            String value = String.format(AppConstants.currentLocale(), "%.02f", Float.valueOf(this.maxTemperature)) + getContext().getString(R.string.graph_degree_celsius);
            float topLabelY = y4 + this.topOffset;
            canvas.drawText(value, left, topLabelY, this.textPaint);
            // The range is split into four equal steps, giving five labels from max down to min.
            // For example, min 36 and max 38 give a step of 0.5 and the labels 38.00, 37.50,
            // 37.00, 36.50 and 36.00.
            float division = (this.maxTemperature - this.minTemperature) / 4.0f;
            String value5 = String.format(AppConstants.currentLocale(), "%.02f", Float.valueOf(this.minTemperature + (3.0f * division))) + getContext().getString(R.string.graph_degree_celsius);
            // Each following label is one bbtGraphValueViewGridHeight lower; the labels are drawn
            // with the smaller text size, which is reset to textSize after the min label.
            float value5Y = topLabelY + this.bbtGraphValueViewGridHeight;
            canvas.drawText(value5, left, value5Y, this.textPaint);
            String value22 = String.format(AppConstants.currentLocale(), "%.02f", Float.valueOf(this.minTemperature + (2.0f * division))) + getContext().getString(R.string.graph_degree_celsius);
            float value2Y = value5Y + this.bbtGraphValueViewGridHeight;
            canvas.drawText(value22, left, value2Y, this.textPaint);
            String value32 = String.format(AppConstants.currentLocale(), "%.02f", Float.valueOf(this.minTemperature + division)) + getContext().getString(R.string.graph_degree_celsius);
            float value3Y = value2Y + this.bbtGraphValueViewGridHeight;
            canvas.drawText(value32, left, value3Y, this.textPaint);
            String value42 = String.format(AppConstants.currentLocale(), "%.02f", Float.valueOf(this.minTemperature)) + getContext().getString(R.string.graph_degree_celsius);
            float value4Y2 = value3Y + this.bbtGraphValueViewGridHeight;
            canvas.drawText(value42, left, value4Y2, this.textPaint);
            this.textPaint.setTextSize(this.textSize);
            // The BBT row sits one grid step below the minimum label, pulled up by textHeight; its
            // label is then pushed down by a third of textHeight so the text centres on the tap
            // band.
            float bbtLabelY = (value4Y2 + this.bbtGraphValueViewGridHeight) - this.textHeight;
            drawWrappedLabel(canvas, getContext().getString(R.string.graph_label_bbt), left, (this.textHeight / 3.0f) + bbtLabelY);
            // The BBT row opens column 1, the basal temperature help page.
            addHitArea(1, right, bbtLabelY);
            String str = getContext().getString(R.string.graph_label_temp_interference);
            // The temperature interference row is one legend row below BBT and opens column 4, the
            // same page as the lifestyle signal row.
            float tempInterferenceY = bbtLabelY + this.graphValueViewGridWidth;
            canvas.drawText(str, left, tempInterferenceY, this.textPaint);
            addHitArea(4, right, tempInterferenceY);
        }
        this.textPaint.setTextSize(this.textSize);
        // The day header is boxed between two separator lines, one at the bottom of the
        // temperature band and one daysViewHeight lower.
        drawHorizontalLine(canvas, this.bbtGraphValueViewY + this.bbtGraphValueViewHeight + DisplayUtils.dpToPx(getContext(), 0.1f));
        // Places the day label halfway down the header, nudged down by textHeight/1.5 toward the
        // visual centre.
        canvas.drawText(getContext().getString(R.string.graph_label_day), left, this.bbtGraphValueViewY + this.bbtGraphValueViewHeight + (this.daysViewHeight / 2.0f) + (this.textHeight / 1.5f), this.textPaint);
        drawHorizontalLine(canvas, this.bbtGraphValueViewY + this.bbtGraphValueViewHeight + this.daysViewHeight + DisplayUtils.dpToPx(getContext(), 0.5f));
        // The first signal row is centred half a row below the day header, with the same
        // textHeight/1.5 baseline nudge as the header label.
        float y2 = this.bbtGraphValueViewY + this.bbtGraphValueViewHeight + this.daysViewHeight + (this.graphValueViewGridWidth / 2.0f) + (this.textHeight / 1.5f);
        for (int sig : this.signals) {
            boolean handledSig = true;
            // Each case draws one label at y2; case 34 draws three rows and case 51 draws one row
            // per pill, and both move y2 themselves so the shared advance below stays correct.
            switch (sig) {
                case 2:
                    drawWrappedLabel(canvas, getContext().getString(R.string.graph_label_cervical_mucus), left, y2);
                    break;
                case 3:
                    drawWrappedLabel(canvas, getContext().getString(R.string.graph_label_cervix), left, y2);
                    break;
                case 4:
                    drawWrappedLabel(canvas, getContext().getString(R.string.lifestyle), left, y2);
                    break;
                case 5:
                    drawWrappedLabel(canvas, getContext().getString(R.string.graph_label_spotting), left, y2);
                    break;
                case 6:
                    drawWrappedLabel(canvas, getContext().getString(R.string.graph_label_period), left, y2);
                    break;
                case 7:
                    drawWrappedLabel(canvas, getContext().getString(R.string.graph_label_hygiene_products), left, y2);
                    break;
                case 8:
                    drawWrappedLabel(canvas, getContext().getString(R.string.graph_label_pain), left, y2);
                    break;
                case 9:
                    drawWrappedLabel(canvas, getContext().getString(R.string.graph_label_oral_contraceptives), left, y2);
                    break;
                case 10:
                    drawWrappedLabel(canvas, getContext().getString(R.string.graph_label_intercourse), left, y2);
                    break;
                case 11:
                    drawWrappedLabel(canvas, getContext().getString(R.string.graph_label_ovulation_test), left, y2);
                    break;
                case 12:
                    drawWrappedLabel(canvas, getContext().getString(R.string.graph_label_pregnancy_test), left, y2);
                    break;
                case 13:
                    drawWrappedLabel(canvas, getContext().getString(R.string.graph_label_illness), left, y2);
                    break;
                case 14:
                    drawWrappedLabel(canvas, getContext().getString(R.string.graph_label_medication), left, y2);
                    break;
                case 15:
                    drawWrappedLabel(canvas, getContext().getString(R.string.graph_label_notes), left, y2);
                    break;
                case 16:
                    drawWrappedLabel(canvas, getContext().getString(R.string.graph_label_sleep), left, y2);
                    break;
                case 17:
                    drawWrappedLabel(canvas, getContext().getString(R.string.graph_label_emotions), left, y2);
                    break;
                case 18:
                    drawWrappedLabel(canvas, getContext().getString(R.string.graph_label_activities), left, y2);
                    break;
                case 19:
                    drawWrappedLabel(canvas, getContext().getString(R.string.graph_label_digestion), left, y2);
                    break;
                case 31:
                    drawWrappedLabel(canvas, getContext().getString(R.string.graph_label_movements), left, y2);
                    break;
                case 32:
                    drawWrappedLabel(canvas, getContext().getString(R.string.graph_label_discomfort), left, y2);
                    break;
                case 33:
                    drawWrappedLabel(canvas, getContext().getString(R.string.graph_label_exams), left, y2);
                    break;
                case 34:
                    drawWrappedLabel(canvas, getContext().getString(R.string.graph_label_ultrasound), left, y2);
                    // Ultrasound is followed by baby weight and baby size rows, each one row
                    // lower. After this case y2 points at the third row, which the hit area code
                    // below relies on.
                    float y22 = y2 + this.graphValueViewGridWidth;
                    drawWrappedLabel(canvas, getContext().getString(R.string.graph_label_baby_weight), left, y22);
                    y2 = y22 + this.graphValueViewGridWidth;
                    drawWrappedLabel(canvas, getContext().getString(R.string.graph_label_baby_size), left, y2);
                    break;
                case 36:
                    drawWrappedLabel(canvas, getContext().getString(R.string.graph_label_name_of_day), left, y2);
                    break;
                case 51:
                    // Each pill gets its own row at the current y2, so the pill rows push down
                    // every signal listed after code 51.
                    for (String valueRaw : this.pills) {
                        // Names are cut to at most 10 characters and then trimmed; for example,
                        // "Example Pill 30" becomes "Example Pi".
                        String valueRaw2 = TextUtils.isEmpty(valueRaw) ? valueRaw : valueRaw.substring(0, Math.min(10, valueRaw.length()));
                        drawWrappedLabel(canvas, valueRaw2.trim(), left, y2);
                        y2 += this.graphValueViewGridWidth;
                    }
                    // Steps back one row because the shared advance below adds it again. With two
                    // pills the net move is two rows; with none it is zero.
                    y2 -= this.graphValueViewGridWidth;
                    break;
                case 52:
                    drawWrappedLabel(canvas, getContext().getString(R.string.graph_label_injection), left, y2);
                    break;
                case 53:
                    drawWrappedLabel(canvas, getContext().getString(R.string.graph_label_patch), left, y2);
                    break;
                case 54:
                    drawWrappedLabel(canvas, getContext().getString(R.string.graph_label_vaginal_ring), left, y2);
                    break;
                case 71:
                    drawWrappedLabel(canvas, getContext().getString(R.string.graph_label_vitamin), left, y2);
                    break;
                case 72:
                    drawWrappedLabel(canvas, getContext().getString(R.string.graph_label_my_weight), left, y2);
                    break;
                // Unknown codes draw nothing, and because handledSig is false they take up no row
                // and get no hit area.
                default:
                    handledSig = false;
                    break;
            }
            // Hit areas are added after the label so they use the final y2 of the case, including
            // the adjustments made for codes 34 and 51.
            if (handledSig) {
                // The ultrasound row is followed by the baby weight (74) and baby size (75) rows.
                if (sig == 34) {
                    // Since y2 now sits on the baby size row, the ultrasound band is placed two
                    // rows up and baby weight one row up, giving three separately tappable rows.
                    addHitArea(sig, right, y2 - (this.graphValueViewGridWidth * 2.0f));
                    addHitArea(74, right, y2 - this.graphValueViewGridWidth);
                    addHitArea(75, right, y2);
                } else {
                    addHitArea(sig, right, y2);
                }
                // Advancing only for handled codes keeps labels and hit areas in step with each
                // other.
                y2 += this.graphValueViewGridWidth;
            }
        }
    }

    private void drawHorizontalLine(Canvas canvas, float dpiXY) {
        canvas.drawLine(0.0f, dpiXY, getWidth(), dpiXY, this.linePaint);
    }

    /**
     * Sets up the right-aligned text paint, the separator stroke, the background fill and the
     * gesture detector. The gesture detector is created here, so onTouchEvent depends on this
     * having run in the constructor.
     */
    private void initPaints() {
        this.textPaint.setAntiAlias(true);
        this.textPaint.setTextSize(this.textSize);
        // Right alignment makes the x passed to drawText the end of the text, which is why every
        // caller passes the right-hand left value.
        this.textPaint.setTextAlign(Paint.Align.RIGHT);
        this.textPaint.setStyle(Paint.Style.FILL);
        this.textPaint.setColor(ContextCompat.getColor(getContext(), R.color.text_black_dark));
        this.textPaint.setTypeface(TypefaceCache.getTypeface(getContext(), getContext().getString(R.string.app_font_medium)));
        Rect bounds = new Rect();
        // The height of a fixed sample string stands in for one line height at textSize.
        this.textPaint.getTextBounds("******", 0, 6, bounds);
        int i = this.textHeight;
        if (i < bounds.height()) {
            this.textHeight = bounds.height();
        }
        // Doubling gives the spacing unit used throughout drawGraph and drawWrappedLabel; for
        // example, sample glyphs 6 px tall give textHeight 12, and wrapped lines sit 8 px above
        // and below centre.
        this.textHeight *= 2;
        this.linePaint.setStyle(Paint.Style.STROKE);
        this.linePaint.setStrokeWidth(DisplayUtils.dpToPx(getContext(), 0.5f));
        this.linePaint.setColor(this.separatorColor);
        this.backgroundPaint.setStyle(Paint.Style.FILL);
        this.backgroundPaint.setColor(this.backgroundColor);
        // The listener calls back into this view, so taps reach handleTap only after the detector
        // confirms a single tap.
        this.gestureDetector = new GestureDetectorCompat(getContext(), new GestureListener());
    }

    /**
     * Checks the areas in the order drawGraph added them and opens only the first one that
     * contains the point, so an overlapping later band is ignored.
     */
    private void handleTap(float x, float y) {
        for (GraphHitArea area : this.hitAreas) {
            if (area.contains(x, y)) {
                openSignalInfo(area.getColumn());
                return;
            }
        }
    }

    /**
     * Maps a row's column code to a help page title and slug, then starts BodySignalInfoActivity
     * with a URL built from that slug and the stored language preference.
     */
    private void openSignalInfo(int column) {
        // Without an activity there is nothing to start from, so taps are ignored until setSignals
        // supplies one.
        if (this.activity == null) {
            return;
        }
        // The preferences are fetched before the code is resolved, because the language they
        // return is needed to build the final URL.
        MenstrualCyclePreferences preferences = Injector.INSTANCE.appComponent().menstrualCyclePreferences();
        String link = null;
        String title = null;
        // The cascade of nested default switches splits the codes into groups: 1 to 19, the
        // pregnancy codes 31 to 34, contraception 51 to 54, 71 and 72, then the ultrasound
        // sub-rows 74 and 75.
        switch (column) {
            case 1:
                title = getContext().getString(R.string.title_bbt);
                // Each case passes userPurpose and a set of candidate slugs to
                // SignalPageUrls.pickTitle, and the returned value becomes the link.
                link = SignalPageUrls.pickTitle(this.userPurpose, TemperatureInputHelper.helpTopic, "basal-temperature-temperatura-basal-tracking", "basal-temperature-temperatura-basal-trying", TemperatureInputHelper.helpIndex);
                break;
            case 2:
                title = getContext().getString(R.string.title_cervical_mucus);
                link = SignalPageUrls.pickTitle(this.userPurpose, CervicalMucusSignals.trackingKeyOne, "cervical-mucus-muco-cervical-tracking", "cervical-mucus-muco-cervical-trying", CervicalMucusSignals.trackingKeyTwo);
                break;
            case 3:
                title = getContext().getString(R.string.title_cervix);
                link = SignalPageUrls.pickTitle(this.userPurpose, "cervix-colo-do-utero-tracking", CervicalPositionSignals.trackingKeyOne, "cervix-colo-do-utero-trying", CervicalPositionSignals.trackingKeyTwo);
                break;
            case 4:
                title = getContext().getString(R.string.lifestyle);
                link = SignalPageUrls.pickTitle(this.userPurpose, TemperatureInterferenceSignals.GENERAL_PAGE_SLUG, "special-occurrences-ocorrencias-especiais-trying-tracking", "special-occurrences-ocorrencias-especiais-trying-tracking", "special-occurrences-ocorrencias-especiais-pregnant");
                break;
            case 5:
                title = getContext().getString(R.string.spotting);
                link = SignalPageUrls.pickTitle(this.userPurpose, "spotting-secrecao-vaginal-trying-tracking-pregnant", SpottingSection.trackingTagFirst, SpottingSection.trackingTagSecond, SpottingSection.trackingTagThird);
                break;
            case 6:
                title = getContext().getString(R.string.title_period_strength);
                link = SignalPageUrls.pickTitle(this.userPurpose, "period-menstruacao-trying-tracking", PeriodSignalBinder.slugTrying, PeriodSignalBinder.slugTracking, PeriodSignalBinder.slugPregnant);
                break;
            case 7:
                title = getContext().getString(R.string.title_hygiene_products);
                link = SignalPageUrls.pickTitle(this.userPurpose, "hygiene-products-produtos-de-higiene", HygieneSignalBinder.slugTrying, HygieneSignalBinder.slugTracking, HygieneSignalBinder.slugPregnant);
                break;
            case 8:
                title = getContext().getString(R.string.title_pain);
                link = SignalPageUrls.pickTitle(this.userPurpose, PainSignalBinder.defaultSlug, "pain-dor-trying-tracking", "pain-dor-trying-tracking", "pain-dor-pregnant");
                break;
            case 9:
                title = getContext().getString(R.string.title_oral_contraceptives);
                link = SignalPageUrls.pickTitle(this.userPurpose, "contraceptive-pill-pilula", OralContraceptivesSection.trackingTagOcTrying, OralContraceptivesSection.trackingTagOcPregnant, OralContraceptivesSection.trackingTagOcOther);
                break;
            case 10:
                title = getContext().getString(R.string.title_intercourse);
                link = SignalPageUrls.pickTitle(this.userPurpose, IntercourseSignals.GENERAL_PAGE_SLUG, "sex-relacao-sexual-tracking", "sex-relacao-sexual-trying", "sex-relacao-sexual-pregnant");
                break;
            case 11:
                title = getContext().getString(R.string.title_ovulation_test);
                link = SignalPageUrls.pickTitle(this.userPurpose, "ovulation-test-teste-de-ovulacao-trying-tracking-pregnant", OvulationTestSignalBinder.FIRST_MODE_PAGE, OvulationTestSignalBinder.SECOND_MODE_PAGE, OvulationTestSignalBinder.THIRD_MODE_PAGE);
                break;
            case 12:
                title = getContext().getString(R.string.title_pregnancy_test);
                link = SignalPageUrls.pickTitle(this.userPurpose, "pregnancy-test-teste-de-gravidez-trying-pregnant", PregnancyTestSignals.TRACKING_PAGE_SLUG, PregnancyTestSignals.TRYING_PAGE_SLUG, PregnancyTestSignals.PREGNANT_PAGE_SLUG);
                break;
            case 13:
                title = getContext().getString(R.string.title_illness);
                link = SignalPageUrls.pickTitle(this.userPurpose, IllnessSignalBinder.defaultSlug, "illness-doenca-tracking-trying", "illness-doenca-tracking-trying", "illness-doenca-pregnant");
                break;
            case 14:
                title = getContext().getString(R.string.title_medication);
                link = SignalPageUrls.pickTitle(this.userPurpose, MedicationSignals.categoryKey, "medication-remedio-tracking", "medication-remedio-trying", "medication-remedio-pregnancy");
                break;
            case 15:
                title = getContext().getString(R.string.title_notes);
                link = SignalPageUrls.pickTitle(this.userPurpose, NotesSection.trackingTagNotes, "notes-observacoes-tracking-trying", "notes-observacoes-tracking-trying", "notes-observacoes-pregnant");
                break;
            case 16:
                title = getContext().getString(R.string.title_sleep);
                link = SignalPageUrls.pickTitle(this.userPurpose, "sleep-sono-trying-tracking-pregnant", SleepSignals.helpLanguage, SleepSignals.helpRegion, SleepSignals.helpVariant);
                break;
            case 17:
                title = getContext().getString(R.string.title_emotions);
                link = SignalPageUrls.pickTitle(this.userPurpose, "emotions-humor", EmotionsSignalBinder.FIRST_MODE_PAGE, EmotionsSignalBinder.SECOND_MODE_PAGE, EmotionsSignalBinder.THIRD_MODE_PAGE);
                break;
            case 18:
                title = getContext().getString(R.string.title_activity);
                link = SignalPageUrls.pickTitle(this.userPurpose, "activity-atividades", ActivitiesSignals.activityInfoKeyA, ActivitiesSignals.activityInfoKeyB, ActivitiesSignals.activityInfoKeyC);
                break;
            case 19:
                title = getContext().getString(R.string.digestion);
                link = SignalPageUrls.pickTitle(this.userPurpose, DigestionSignalBinder.COMMON_PAGE, "digestion-digestao-tracking-trying", "digestion-digestao-tracking-trying", "digestion-digestao-pregnant");
                break;
            default:
                switch (column) {
                    case 31:
                        title = getContext().getString(R.string.movements);
                        link = SignalPageUrls.pickTitle(this.userPurpose, "my-baby-movimentos", MovementsSignal.helpUrlPrefix, MovementsSignal.helpUrlSuffix, MovementsSignal.helpUrlSource);
                        break;
                    case 32:
                        title = getContext().getString(R.string.discomfort);
                        link = SignalPageUrls.pickTitle(this.userPurpose, "discomfort-desconforto-pregnant", DiscomfortSignals.helpUrlPrefix, DiscomfortSignals.helpUrlSuffix, DiscomfortSignals.helpUrlSource);
                        break;
                    case 33:
                        title = getContext().getString(R.string.exams);
                        link = SignalPageUrls.pickTitle(this.userPurpose, "exams-exames", AddExamsActivity.SIGNAL_TITLE, AddExamsActivity.SIGNAL_SUBTITLE, AddExamsActivity.SIGNAL_LINK);
                        break;
                    case 34:
                        title = getContext().getString(R.string.ultrasound);
                        link = SignalPageUrls.pickTitle(this.userPurpose, "ultrasound-ultrassonografia-pregnant", AddUltrasoundActivity.TITLE_1, AddUltrasoundActivity.TITLE_2, AddUltrasoundActivity.TITLE_3);
                        break;
                    default:
                        switch (column) {
                            // Code 51, the pill rows, leaves title and link null, so tapping a
                            // pill row opens nothing.
                            case 51:
                                break;
                            case 52:
                                title = getContext().getString(R.string.contraception_name_injection);
                                link = SignalPageUrls.pickTitle(this.userPurpose, "hormonal-injection-injecao", InjectionSignals.trackingKey, InjectionSignals.tryingKey, InjectionSignals.pregnancyKey);
                                break;
                            case 53:
                                title = getContext().getString(R.string.contraception_name_patch);
                                link = SignalPageUrls.pickTitle(this.userPurpose, "hormonal-patch-adesivo", ContraceptivePatchSignals.helpLanguage, ContraceptivePatchSignals.helpRegion, ContraceptivePatchSignals.helpVariant);
                                break;
                            case 54:
                                title = getContext().getString(R.string.contraception_name_vaginal_ring);
                                link = SignalPageUrls.pickTitle(this.userPurpose, "vaginal-ring-anel-vaginal", VaginalRingSignals.ringInfoKeyA, VaginalRingSignals.ringInfoKeyB, VaginalRingSignals.ringInfoKeyC);
                                break;
                            default:
                                switch (column) {
                                    case 71:
                                        title = getContext().getString(R.string.vitamin);
                                        link = SignalPageUrls.pickTitle(this.userPurpose, PregnancySignalsHelper.vitaminTitle, PregnancySignalsHelper.vitaminSubtitle, "vitamin-vitamina-trying", "vitamin-vitamina-pregnant");
                                        break;
                                    case 72:
                                        title = getContext().getString(R.string.my_weight);
                                        link = SignalPageUrls.pickTitle(this.userPurpose, PregnancySignalsHelper.weightTitle, PregnancySignalsHelper.weightSubtitle, "weight-peso-trying", "weight-peso-pregnant");
                                        break;
                                    default:
                                        switch (column) {
                                            case 74:
                                                title = getContext().getString(R.string.baby_weight);
                                                link = SignalPageUrls.pickTitle(this.userPurpose, "baby-weight-peso-do-bebe", AddUltrasoundActivity.TITLE_4, AddUltrasoundActivity.TITLE_5, AddUltrasoundActivity.TITLE_6);
                                                break;
                                            case 75:
                                                title = getContext().getString(R.string.baby_size);
                                                link = SignalPageUrls.pickTitle(this.userPurpose, "baby-size-tamanho-do-bebe", AddUltrasoundActivity.TITLE_7, AddUltrasoundActivity.TITLE_8, AddUltrasoundActivity.TITLE_9);
                                                break;
                                        }
                                }
                        }
                }
        }
        // Codes with no matching case also leave both values null and end here without starting
        // anything.
        if (title != null && link != null) {
            this.activity.startActivity(BodySignalInfoActivity.createIntent(this.activity, title, SignalPageUrls.buildPageUrl(link, preferences.getLanguage())));
        }
    }

    /**
     * The rectangle spans the full current view width and the temperature band's vertical range.
     * getWidth() is read when a setter runs, so a call made before layout gives a zero-width
     * rectangle until a setter runs again.
     */
    private void updateGraphRect() {
        this.graphRect = new Rect(0, (int) this.bbtGraphValueViewY, getWidth(), (int) (this.bbtGraphValueViewY + this.bbtGraphValueViewHeight));
    }

    /**
     * Stores the activity for later taps along with the signal list, but does not schedule a
     * redraw; the caller has to trigger one.
     */
    public void setSignals(AppCompatActivity activity, List<Integer> signals) {
        this.activity = activity;
        this.signals = signals;
        // A null list is replaced with an empty one so drawGraph can iterate without a null check,
        // leaving the legend with no signal rows.
        if (signals == null) {
            this.signals = new ArrayList();
        }
    }

    /**
     * postInvalidate lets this be called from a background thread; the new labels show on the next
     * draw, but with caching on only when redraw is enabled.
     */
    public void setTemperatureRange(float minTemperature, float maxTemperature) {
        this.minTemperature = minTemperature;
        this.maxTemperature = maxTemperature;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With caching on, drawGraph runs only when a bitmap is being rebuilt, so hit areas keep
        // matching what the cached bitmap shows.
        if (this.cacheEnabled) {
            // A missing bitmap forces a first render even while redraw is disabled.
            if (this.redrawEnabled || this.cacheBitmap == null) {
                Bitmap bitmap = this.cacheBitmap;
                // The previous bitmap is recycled before being replaced, so its pixel memory is
                // released at once instead of waiting for collection.
                if (bitmap != null) {
                    bitmap.recycle();
                }
                this.cacheBitmap = DisplayUtils.createBitmap(getWidth(), getHeight());
                drawGraph(new Canvas(this.cacheBitmap));
            }
            // The cached image is blitted at the origin, at the view size it was created with.
            canvas.drawBitmap(this.cacheBitmap, 0.0f, 0.0f, this.bitmapPaint);
            return;
        }
        // The uncached path redraws everything on every frame and rebuilds the hit areas each
        // time.
        drawGraph(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // All touches go to the gesture detector, so the only touch handling this view does is the
        // confirmed single tap.
        return this.gestureDetector.onTouchEvent(event);
    }

    /**
     * Like the other layout setters below, this stores the value without invalidating; the change
     * appears on the next draw the host triggers.
     */
    public void setBBTGraphValueViewGridHeight(float bbtGraphValueViewGridHeight) {
        this.bbtGraphValueViewGridHeight = bbtGraphValueViewGridHeight;
    }

    /**
     * Also rebuilds the background rectangle so it covers the new band height.
     */
    public void setBBTGraphValueViewHeight(float bbtGraphValueViewHeight) {
        this.bbtGraphValueViewHeight = bbtGraphValueViewHeight;
        updateGraphRect();
    }

    /**
     * Also rebuilds the background rectangle so it moves with the band.
     */
    public void setBBTGraphValueViewY(float bbtGraphValueViewY) {
        this.bbtGraphValueViewY = bbtGraphValueViewY;
        updateGraphRect();
    }

    public void setDaysViewHeight(float daysViewHeight) {
        this.daysViewHeight = daysViewHeight;
    }

    /**
     * Caching takes effect on the next onDraw; turning it off leaves any existing bitmap unused
     * but not recycled.
     */
    public void setEnableCache(boolean isCacheEnabled) {
        this.cacheEnabled = isCacheEnabled;
    }

    /**
     * Setting this to false freezes the cached image and hit areas until it is set back to true or
     * the bitmap is missing.
     */
    public void setEnableRedraw(boolean isRedrawEnabled) {
        this.redrawEnabled = isRedrawEnabled;
    }

    /**
     * Row pitch used for every signal row and for the height of the tap bands.
     */
    public void setGraphValueViewGridWidth(float graphValueViewGridWidth) {
        this.graphValueViewGridWidth = graphValueViewGridWidth;
    }

    /**
     * Schedules a redraw because this changes which rows exist and where the signal rows start
     * being tappable.
     */
    public void setGraphVisible(boolean visible) {
        this.graphVisible = visible;
        postInvalidate();
    }

    /**
     * Schedules a redraw; the pill rows only appear if signals contains code 51.
     */
    public void setPills(List<String> pills) {
        this.pills = pills;
        postInvalidate();
    }

    /**
     * Read only when a row is tapped, so it needs no redraw.
     */
    public void setUserPurpose(int userPurpose) {
        this.userPurpose = userPurpose;
    }

    /**
     * Turns raw touches into confirmed single taps and forwards their coordinates to handleTap.
     */
    private class GestureListener extends GestureDetector.SimpleOnGestureListener {
        private GestureListener() {
        }

        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            GraphicalCycleLegendView.this.handleTap(e.getX(), e.getY());
            return false;
        }
    }
}
