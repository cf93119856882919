/*
 * Draws one horizontal row of a cycle-length chart: a row label at the left, a thin bar whose
 * length is cycleDays scaled against maxDays, a thicker bar for the period days, either a round
 * ovulation marker or a pregnancy bar, and the day total at the right. A setter stores the values
 * and posts a redraw. onMeasure turns those values into pixel rectangles and positions held in
 * fields, and onDraw only paints the cached shapes and lays text out around them. The optional
 * average line sits at averageDays on the same scale, and gradient-filled rectangles fade its
 * ends.
 */
package com.tormezo.menstrualcycletfapp.ui.myaccount.graphreports;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.tormezo.trocandofraldas.R;

import app.formatting.DisplayUtils;
import app.formatting.TypefaceCache;

public class CycleDurationBarView extends View {
    /**
     * Fixed row height: onMeasure always reports it as the measured height, whatever height spec
     * the parent passes.
     */
    private final int heightPx = DisplayUtils.dpToPx(getContext(), 80f);
    private final int paddingLeft = DisplayUtils.dpToPx(getContext(), 16f);
    private final int valueMargin = DisplayUtils.dpToPx(getContext(), 20f);
    /**
     * Width kept free at the right for the day total; the bar scale is the measured width minus
     * this and paddingLeft.
     */
    private final int labelWidth = DisplayUtils.dpToPx(getContext(), 80f);
    private final int cycleBarHeight = DisplayUtils.dpToPx(getContext(), 7f);
    private final int periodBarHeight = DisplayUtils.dpToPx(getContext(), 13f);
    /**
     * The ovulation marker is a square of this side.
     */
    private final int ovulationSize = DisplayUtils.dpToPx(getContext(), 13f);
    private final int pregnancyHeight = DisplayUtils.dpToPx(getContext(), 13f);
    private final int labelTextSize = DisplayUtils.dpToPx(getContext(), 12f);
    private final int valueTextSize = DisplayUtils.dpToPx(getContext(), 12f);
    private final int smallTextSize = DisplayUtils.dpToPx(getContext(), 9f);
    private final int lineGap = DisplayUtils.dpToPx(getContext(), 12f);
    private final int lineWidth = DisplayUtils.dpToPx(getContext(), 1f);
    private final int avgLineWidth = DisplayUtils.dpToPx(getContext(), 1f);
    private int cycleBarColor = ContextCompat.getColor(getContext(), R.color.cycle_duration_circle);
    private int periodColor = ContextCompat.getColor(getContext(), R.color.period_duration_selected);
    private int ovulationColor = ContextCompat.getColor(getContext(), R.color.ovulation_duration_selected);
    private int pregnancyColor = ContextCompat.getColor(getContext(), R.color.pregnancy_duration);
    private int labelColor = ContextCompat.getColor(getContext(), R.color.text_black_dark);
    private int valueColor = ContextCompat.getColor(getContext(), R.color.text_black_dark);
    private int unitColor = ContextCompat.getColor(getContext(), R.color.text_black_light7);
    private int avgLineColor = ContextCompat.getColor(getContext(), R.color.avg_cycle_days_line);
    private int separatorColor = ContextCompat.getColor(getContext(), R.color.separator);
    /**
     * Created once in initPaints and reused on every draw; labelPaint and averagePaint also
     * measure text widths for the overlap checks in onDraw, so changing their text size moves
     * those checks.
     */
    private Paint cycleBarPaint, periodBarPaint, ovulationPaint, pregnancyPaint, labelPaint, valuePaint, unitPaint, averagePaint, linePaint, avgGradientTopPaint, avgGradientBottomPaint, separatorPaint;

    /**
     * Geometry cached by onMeasure and only read by onDraw; until the first measure pass they are
     * empty rectangles.
     */
    private RectF cycleBarRect, periodBarRect, ovulationRect, pregnancyRect, avgLineTopRect, avgLineBottomRect;
    /**
     * Text baseline shared by the row label and the average caption, lineGap above the period
     * bar's top edge.
     */
    private float baselineY;
    private float avgLineX;

    private String label = "Date";
    /**
     * Divides every width computed in onMeasure, so it must be positive; zero gives infinite or
     * NaN widths from the float division.
     */
    private int maxDays = 28;
    private int cycleDays = 28;
    private int periodDays = 5;
    private int ovulationDay = 14;
    private int pregnancyStart;
    private int pregnancyEnd;
    private int averageDays = 28;
    private boolean showAverage;
    private boolean showBottomLine;
    /**
     * Set only by setPregnancyData; chooses between the pregnancy bar and the ovulation marker in
     * both onMeasure and onDraw.
     */
    private boolean hasPregnancy;
    private boolean hideSeparator = false;
    /**
     * Scratch rectangle reused for every text measurement in onDraw, so no Rect is allocated per
     * frame.
     */
    private Rect textBounds;

    public CycleDurationBarView(Context context) {
        super(context);
        initPaints();
    }

    /**
     * Builds one Paint per drawn element from the colours loaded in the field initialisers. The
     * two gradient paints get their shaders later in onMeasure, because the gradient spans depend
     * on the measured height.
     */
    private void initPaints() {
        cycleBarPaint = new Paint();
        cycleBarPaint.setStyle(Paint.Style.FILL);
        cycleBarPaint.setColor(cycleBarColor);
        cycleBarRect = new RectF();

        periodBarPaint = new Paint();
        periodBarPaint.setStyle(Paint.Style.FILL);
        periodBarPaint.setColor(periodColor);
        periodBarRect = new RectF();

        ovulationPaint = new Paint();
        ovulationPaint.setStyle(Paint.Style.FILL);
        ovulationPaint.setColor(ovulationColor);
        ovulationRect = new RectF();

        pregnancyPaint = new Paint();
        pregnancyPaint.setStyle(Paint.Style.FILL);
        pregnancyPaint.setColor(pregnancyColor);
        pregnancyRect = new RectF();

        labelPaint = new Paint();
        labelPaint.setAntiAlias(true);
        labelPaint.setTextSize(labelTextSize);
        labelPaint.setStyle(Paint.Style.FILL);
        labelPaint.setColor(labelColor);
        labelPaint.setTypeface(TypefaceCache.getTypeface(getContext(), getContext().getString(R.string.app_font_medium)));

        valuePaint = new Paint();
        valuePaint.setAntiAlias(true);
        valuePaint.setTextSize(valueTextSize);
        valuePaint.setTextAlign(Paint.Align.RIGHT);
        valuePaint.setStyle(Paint.Style.FILL);
        valuePaint.setColor(valueColor);
        valuePaint.setTypeface(TypefaceCache.getTypeface(getContext(), getContext().getString(R.string.app_font_medium)));

        unitPaint = new Paint();
        unitPaint.setAntiAlias(true);
        unitPaint.setTextSize(smallTextSize);
        unitPaint.setStyle(Paint.Style.FILL);
        unitPaint.setColor(unitColor);
        unitPaint.setTypeface(TypefaceCache.getTypeface(getContext(), getContext().getString(R.string.app_font_medium)));

        linePaint = new Paint();
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(lineWidth);
        linePaint.setColor(avgLineColor);

        averagePaint = new Paint();
        averagePaint.setAntiAlias(true);
        averagePaint.setTextSize(smallTextSize);
        averagePaint.setTextAlign(Paint.Align.CENTER);
        averagePaint.setStyle(Paint.Style.FILL);
        averagePaint.setColor(avgLineColor);
        averagePaint.setTypeface(TypefaceCache.getTypeface(getContext(), getContext().getString(R.string.app_font)));
        avgGradientTopPaint = new Paint();
        avgGradientBottomPaint = new Paint();
        avgLineTopRect = new RectF();
        avgLineBottomRect = new RectF();

        separatorPaint = new Paint();
        separatorPaint.setStyle(Paint.Style.STROKE);
        separatorPaint.setStrokeWidth(avgLineWidth);
        separatorPaint.setColor(separatorColor);

        textBounds = new Rect();
    }

    /**
     * The pregnancy bar is shown only when pregnancyStart is before pregnancyEnd: 0 and 10 give a
     * bar, 10 and 10 give none. Only a redraw is posted, so the rectangles change when onMeasure
     * runs again.
     */
    public void setPregnancyData(String label, int maxDays, int cycleDays, int periodDays,
                                 int pregnancyStart, int pregnancyEnd, int averageDays,
                                 boolean showAverage, boolean showBottomLine) {
        this.label = label;
        this.maxDays = maxDays;
        this.cycleDays = cycleDays;
        this.periodDays = periodDays;
        this.pregnancyStart = pregnancyStart;
        this.pregnancyEnd = pregnancyEnd;
        this.averageDays = averageDays;
        this.showAverage = showAverage;
        this.showBottomLine = showBottomLine;
        this.hasPregnancy = pregnancyStart < pregnancyEnd;
        postInvalidate();
    }

    /**
     * ovulationDay places the round marker on the same day scale as the bars; like the other
     * setter, this only posts a redraw.
     */
    public void setOvulationData(String label, int maxDays, int cycleDays, int periodDays,
                                 int ovulationDay, int averageDays,
                                 boolean showAverage, boolean showBottomLine) {
        this.label = label;
        this.maxDays = maxDays;
        this.cycleDays = cycleDays;
        this.periodDays = periodDays;
        this.ovulationDay = ovulationDay;
        this.averageDays = averageDays;
        this.showAverage = showAverage;
        this.showBottomLine = showBottomLine;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The corner radii equal the full height, which is more than half of it, so the ends come
        // out fully round. The pregnancy bar or ovulation marker is painted afterwards and covers
        // the period bar where they overlap.
        canvas.drawRoundRect(cycleBarRect, cycleBarHeight, cycleBarHeight, cycleBarPaint);
        canvas.drawRoundRect(periodBarRect, periodBarHeight, periodBarHeight, periodBarPaint);

        if (hasPregnancy)
            canvas.drawRoundRect(pregnancyRect, pregnancyHeight, pregnancyHeight, pregnancyPaint);
        else
            canvas.drawRoundRect(ovulationRect, ovulationSize, ovulationSize, ovulationPaint);

        int totalHeight = getMeasuredHeight();
        int totalWidth = getMeasuredWidth();
        // Integer half of the height. The day total's baseline is drawn a quarter of its text size
        // below this, which roughly centres the right-aligned text on the bars, since drawText
        // takes a baseline.
        int centerY = totalHeight / 2;

        // Draw the label at the leftmost
        canvas.drawText(label, paddingLeft, baselineY, labelPaint);

        // Draw the text that indicates total number of days at the right, vertically centered
        canvas.drawText(cycleDays + " " + getContext().getString(R.string.days),
                totalWidth - valueMargin, centerY + valueTextSize / 4f, valuePaint);

        // Draw the text that indicates the number of days the period lasts below the period bar
        String periodStr = "";
        // With a pregnancy and no period days the caption is skipped and periodStr stays empty.
        if (hasPregnancy && periodDays <= 0) {
            // don't draw anything
        } else {
            periodStr = getContext().getString(R.string.title_period_cycle_duration) + " "
                    + getContext().getString(R.string.value_period_cycle_duration, periodDays);
            // Caption baseline is lineGap plus half the small text size below the bar's bottom
            // edge.
            canvas.drawText(periodStr, periodBarRect.left, periodBarRect.bottom + lineGap + smallTextSize / 2f, unitPaint);
        }

        // Draw the text that indicates on which day the ovulation took place. To avoid overlapping
        // the period label, it is moved past the end of that label when needed.
        if (!hasPregnancy) {
            unitPaint.getTextBounds(periodStr, 0, periodStr.length(), textBounds);
            // Example: marker left at 60, a period caption 70 px wide starting at 16, and a 16 px
            // gap give max(60, 102) = 102, so the ovulation caption starts after the period
            // caption.
            float finalX = Math.max(ovulationRect.left, periodBarRect.left + textBounds.width() + paddingLeft /* margin between labels */);
            String ovulationStr = getContext().getString(R.string.title_ovulation_cycle_duration) + " " + ovulationDay;
            canvas.drawText(ovulationStr, finalX, ovulationRect.bottom + lineGap + smallTextSize / 2f, unitPaint);
        }

        // Draw separator
        if (!hideSeparator)
            canvas.drawLine(0, totalHeight, totalWidth, totalHeight, separatorPaint);

        // Draw average days line
        if (!showAverage || !showBottomLine) {
            // Reached unless both ends are faded. With showAverage the line starts at the top fade
            // rectangle, otherwise at the view top. With showBottomLine it ends at the bottom fade
            // rectangle, otherwise at the view bottom. The white gradients drawn next cover the
            // line so it fades out toward the text.
            canvas.drawLine(avgLineX, showAverage ? avgLineTopRect.top : 0,
                    avgLineX, showBottomLine ? avgLineBottomRect.bottom : totalHeight, linePaint);
            if (showAverage) {
                canvas.drawRect(avgLineTopRect, avgGradientTopPaint);

                String avgStr = getContext().getString(R.string.avg_cycle_duration);
                // const1 is the right edge of the row label. The average caption is centred on
                // avgLineX, so it is drawn only when its left half clears that edge: a label
                // ending at 70 and a caption 40 wide need avgLineX above 90.
                labelPaint.getTextBounds(label, 0, label.length(), textBounds);
                float const1 = paddingLeft + textBounds.width(); // Label width
                averagePaint.getTextBounds(avgStr, 0, avgStr.length(), textBounds);

                // Label width + averageLabel width => if (const1 + halfWidth < avgLineX)
                if (const1 + textBounds.width() / 2f < avgLineX)
                    canvas.drawText(avgStr, avgLineX, baselineY, averagePaint);
            }

            if (showBottomLine)
                canvas.drawRect(avgLineBottomRect, avgGradientBottomPaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // If super.onMeasure throws, the error is logged and layout continues with the last
        // recorded measured width.
        try {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } catch (IllegalStateException e) {
            DisplayUtils.logError(e);
        }
        int measuredWidth = getMeasuredWidth();
        int measuredHeight = heightPx;

        // Example: width 400, paddingLeft 16 and labelWidth 80 give barWidth 304. cycleDays 35
        // against maxDays 28 is capped at 304, while 14 of 28 gives 152.
        float barWidth = measuredWidth - paddingLeft - labelWidth;
        float cycleBarWidth = cycleDays > maxDays ? barWidth : ((float) cycleDays * barWidth) / (float) maxDays;
        cycleBarRect.left = paddingLeft;
        cycleBarRect.right = paddingLeft + cycleBarWidth;
        cycleBarRect.top = measuredHeight / 2f - cycleBarHeight / 2f;
        cycleBarRect.bottom = cycleBarRect.top + cycleBarHeight;

        // The period bar shares the left edge and the day scale and is centred vertically with its
        // greater height, so it wraps around the thin cycle bar.
        float periodBarWidth = ((float) periodDays * barWidth) / (float) maxDays;
        periodBarRect.left = paddingLeft;
        periodBarRect.right = paddingLeft + periodBarWidth;
        periodBarRect.top = measuredHeight / 2f - periodBarHeight / 2f;
        periodBarRect.bottom = periodBarRect.top + periodBarHeight;

        // The marker's centre lies ovulationDay days along the scale, so its left edge is half its
        // size before that point.
        float ovulationX = ((float) ovulationDay * barWidth) / (float) maxDays;
        ovulationRect.left = paddingLeft + ovulationX - ovulationSize / 2f;
        ovulationRect.right = ovulationRect.left + ovulationSize;
        ovulationRect.top = measuredHeight / 2f - ovulationSize / 2f;
        ovulationRect.bottom = ovulationRect.top + ovulationSize;

        if (hasPregnancy) {
            // A start of day 0 pins the left edge to paddingLeft; any other start is shifted back
            // by half the bar height. The right edge is pregnancyEnd capped at maxDays, so an end
            // of 40 against 28 reaches the end of the scale.
            float pregnancyX = pregnancyStart == 0f ? 0f : ((float) pregnancyStart * barWidth) / (float) maxDays;
            pregnancyX = pregnancyX == 0f ? paddingLeft : paddingLeft + pregnancyX - pregnancyHeight / 2f; // Give it a marginal offset
            float pregnancyWidth = Math.min(pregnancyEnd, maxDays) * barWidth / (float) this.maxDays;
            pregnancyRect.left = pregnancyX;
            pregnancyRect.right = paddingLeft + pregnancyWidth;
            pregnancyRect.top = measuredHeight / 2f - periodBarHeight / 2f;
            pregnancyRect.bottom = pregnancyRect.top + periodBarHeight;
        }

        float avgLineX = ((float) averageDays * barWidth) / (float) maxDays;
        this.avgLineX = paddingLeft + avgLineX;
        // Reads periodBarRect, so it must stay after the period bar is laid out.
        baselineY = periodBarRect.top - lineGap;
        // The top fade runs from half the small text size below the shared baseline down to the
        // vertical centre, white at the top and transparent below. The bottom fade spans from
        // cycleBarHeight below the centre to cycleBarHeight above the bottom, transparent to
        // white. The shaders are rebuilt on each measure because they hold absolute y coordinates.
        avgLineTopRect.set(this.avgLineX - avgLineWidth / 2f, baselineY + smallTextSize / 2f, this.avgLineX + avgLineWidth / 2f, measuredHeight / 2f);
        avgGradientTopPaint.setShader(new LinearGradient(0, avgLineTopRect.top, 0, avgLineTopRect.bottom, Color.WHITE, Color.TRANSPARENT, Shader.TileMode.CLAMP));
        avgLineBottomRect.set(this.avgLineX - avgLineWidth / 2f, (measuredHeight / 2f) + cycleBarHeight, this.avgLineX + avgLineWidth / 2f, measuredHeight - cycleBarHeight);
        avgGradientBottomPaint.setShader(new LinearGradient(0, avgLineBottomRect.top, 0, avgLineBottomRect.bottom, Color.TRANSPARENT, Color.WHITE, Shader.TileMode.CLAMP));
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    /**
     * Toggles the full-width line that onDraw paints along the bottom edge, at y equal to the
     * measured height.
     */
    public void setHideSeparator(boolean hideSeparator) {
        this.hideSeparator = hideSeparator;
        postInvalidate();
    }
}
