/*
 * Draws a ring marked with one dot per cycle day and fills the band over the first selectedDays
 * days in the selected colour, with rounded ends. The day count and a day or days caption are
 * printed in the centre. onMeasure makes the view a square capped at maxSizePx, stores the centre
 * and radius, lays out the outer and inner arc rectangles, then rebuilds the dots and the arc;
 * setDuration rebuilds them for new values. dotsByDay holds each day's screen point keyed from 1,
 * and selectedDots is a range view of it, so rebuilt dots appear in the selection without slicing
 * again.
 */
package com.tormezo.menstrualcycletfapp.ui.myaccount.graphreports;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.tormezo.trocandofraldas.R;

import app.formatting.DisplayUtils;
import app.formatting.TypefaceCache;

import cycle.CyclePoint;

import java.util.SortedMap;
import java.util.TreeMap;

public class PeriodDurationView extends View {

    private final int maxSizePx = DisplayUtils.dpToPx(getContext(), 108f);
    private final int ringWidth = DisplayUtils.dpToPx(getContext(), 11f);
    private final int dotRadius = DisplayUtils.dpToPx(getContext(), .6f);
    private final int numberTextSize = DisplayUtils.dpToPx(getContext(), 23f);
    private final int labelTextSize = DisplayUtils.dpToPx(getContext(), 11f);

    private int dotColor = ContextCompat.getColor(getContext(), R.color.cycle_duration_dot);
    private int ringColor = ContextCompat.getColor(getContext(), R.color.period_duration_circle);
    private int selectedColor = ContextCompat.getColor(getContext(), R.color.period_duration_selected);

    private Paint arcPaint;
    private Path path;
    private Paint ringPaint;
    private Paint dotPaint;
    private Paint textPaint;

    private RectF outerRect;
    private RectF innerRect;
    private RectF endDotRect;

    private float centerX;
    private float centerY;
    private float radius;

    private Typeface typeface = TypefaceCache.getTypeface(getContext(), getContext().getString(R.string.app_font_semi_bold));

    private int daysPerCycle = 28;
    /**
     * After computeDots the keys run from 1 to daysPerCycle, and each value carries that day's
     * angle and its x, y on the dot circle.
     */
    private TreeMap<Integer, CyclePoint> dotsByDay = new TreeMap<>();

    private int selectedDays = 5;
    /**
     * After a successful updateSelection this is a live subMap view of dotsByDay, so clearing and
     * refilling dotsByDay changes it as well.
     */
    private SortedMap<Integer, CyclePoint> selectedDots = new TreeMap<>();

    public PeriodDurationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Created here because initPaints only configures textPaint.
        textPaint = new Paint();
        initPaints();
    }

    private float difference(float x, float y) {
        return Math.abs(x - y);
    }

    private void drawDots(Canvas canvas, int dotRadius) {
        for (CyclePoint p : dotsByDay.values())
            canvas.drawCircle(p.x, p.y, dotRadius, dotPaint);
    }

    private void initPaints() {
        ringPaint = new Paint();
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(ringWidth);
        ringPaint.setColor(ringColor);

        dotPaint = new Paint();
        dotPaint.setColor(dotColor);
        dotPaint.setStyle(Paint.Style.FILL);

        arcPaint = new Paint();
        arcPaint.setAntiAlias(true);
        arcPaint.setDither(true);
        arcPaint.setStyle(Paint.Style.FILL);

        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(ContextCompat.getColor(getContext(), R.color.text_2));
        textPaint.setTypeface(typeface);

        path = new Path();
        outerRect = new RectF();
        innerRect = new RectF();
        endDotRect = new RectF();
    }

    /**
     * Day 1 maps to -90 degrees, the top of the circle, and later days go clockwise because screen
     * y grows downward. Results stay in [-90, 270), so the angle rises with the day. For 28 days,
     * day 8 gives 7/28*360-90 = 0 (right side) and day 22 gives 180 (left side).
     */
    private float dayAngle(int day, float days) {
        float degrees = ((float) (day - 1) / days) * 360f - 90f;
        if (degrees < 0)
            degrees += 360f;
        if (degrees >= 270f)
            degrees -= 360f;
        return degrees;
    }

    private void computeDots() {
        dotsByDay.clear();

        for (int i = 1; i <= daysPerCycle; i++) {
            float angle = dayAngle(i, daysPerCycle);
            // Dots lie on the ring's centre line, half the ring width inside radius; ringWidth / 2
            // is integer division.
            float x = (float) (centerX + (radius - ringWidth / 2) * Math.cos(Math.toRadians(angle)));
            float y = (float) (centerY + (radius - ringWidth / 2) * Math.sin(Math.toRadians(angle)));
            dotsByDay.put(i, new CyclePoint(i, 0, angle, x, y));
        }

        postInvalidate();
    }

    private void updateSelection() {
        try {
            // The upper bound is exclusive, so this selects days 1 to selectedDays. A value of 0
            // gives an empty map, a value above daysPerCycle selects every day, and a negative
            // value throws IllegalArgumentException and falls back to an empty map.
            selectedDots = dotsByDay.subMap(1, selectedDays + 1);
        } catch (IllegalArgumentException e) {
            selectedDots = new TreeMap<>();
        }

        updateArc();
    }

    /**
     * Builds the highlight as a closed band: the outer arc sweeps clockwise from the first
     * selected day's angle to the last, the inner arc sweeps back, and a round cap is added at
     * each end. For 28 days with 5 selected this gives a start of -90, an end of -38.57 and a
     * sweep of 51.43 degrees. An empty selection or any failure leaves an empty path, so no stale
     * highlight is drawn.
     */
    private void updateArc() {
        boolean isEverythingFine = false;

        if (selectedDots != null && !selectedDots.isEmpty()) {
            try {
                CyclePoint cornerA = selectedDots.get(selectedDots.firstKey());
                CyclePoint cornerB = selectedDots.get(selectedDots.lastKey());

                if (cornerA != null && cornerB != null) {
                    float startAngle = cornerA.angle;
                    float endAngle = cornerB.angle;
                    // Angles rise with the day, so the absolute difference equals the clockwise
                    // sweep. A one-day selection gives a sweep of 0, which leaves only the two
                    // caps.
                    float sweepAngle = difference(startAngle, endAngle);
                    path.reset();
                    path.arcTo(outerRect, startAngle, sweepAngle, false);
                    path.arcTo(innerRect, startAngle + sweepAngle, -sweepAngle, false);
                    path.close();

                    // Each cap is a circle with a radius of half the ring width, centred radius
                    // minus 1.4 ring widths from the centre.
                    int cornerRadius = (int) (ringWidth / 2.0), cornerAbyss = (int) (radius - ringWidth * 1.4);
                    float x = (float) (centerX + (cornerAbyss * Math.cos(Math.toRadians(cornerA.angle))));
                    float y = (float) (centerY + (cornerAbyss * Math.sin(Math.toRadians(cornerA.angle))));
                    endDotRect.set(x - cornerRadius, y - cornerRadius, x + cornerRadius, y + cornerRadius);
                    path.addRoundRect(endDotRect, cornerRadius, cornerRadius, Path.Direction.CW);

                    x = (float) (centerX + (cornerAbyss * Math.cos(Math.toRadians(cornerB.angle))));
                    y = (float) (centerY + (cornerAbyss * Math.sin(Math.toRadians(cornerB.angle))));
                    endDotRect.set(x - cornerRadius, y - cornerRadius, x + cornerRadius, y + cornerRadius);
                    path.addRoundRect(endDotRect, cornerRadius, cornerRadius, Path.Direction.CW);

                    isEverythingFine = true;
                }
            } catch (Exception ignored) {
            }
        }

        if (!isEverythingFine)
            path = new Path();

        postInvalidate();
    }

    /**
     * Recomputes dot positions from the last measured centre and radius before selecting again.
     * Before the first measure those are zero, so dots are placed around the origin until
     * onMeasure recomputes them.
     */
    public void setDuration(int daysPerCycle, int periodDuration) {
        this.daysPerCycle = daysPerCycle;
        selectedDays = periodDuration;

        computeDots();
        updateSelection();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float centerX = (float) getWidth() / 2;
        float centerY = (float) getHeight() / 2;
        // The ring radius comes from the current width: the half width less 1.4 ring widths.
        int radius = (int) (centerX - ringWidth * 1.4);

        // Draw circle
        canvas.drawCircle(centerX, centerY, radius, ringPaint);

        // Draw dots
        drawDots(canvas, dotRadius);

        // Draw arc
        if (path != null && selectedDots != null && !selectedDots.isEmpty()) {
            arcPaint.setColor(selectedColor);
            canvas.drawPath(path, arcPaint);
        }

        // Draw period duration in days
        textPaint.setTextSize(numberTextSize);
        // Text is positioned from the centre stored by onMeasure. The number's baseline is 5 px
        // below the centre, and the caption sits labelTextSize plus 10 px below it.
        canvas.drawText(String.valueOf(selectedDays), this.centerX, this.centerY + 5, textPaint);

        textPaint.setTextSize(labelTextSize);
        // Any count of 1 or less, including 0, uses the singular string.
        canvas.drawText(getContext().getString(selectedDays > 1 ? R.string.days : R.string.day),
            this.centerX, this.centerY + labelTextSize + 10, textPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        try {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } catch (IllegalStateException e) {
            DisplayUtils.logError(e);
        }

        // The square's side is the measured width capped at maxSizePx; a zero width leaves the
        // centre and radius at their previous values.
        int greatestMeasuredDim = Math.min(getMeasuredWidth(), maxSizePx);
        if (greatestMeasuredDim > 0)
            centerX = centerY = radius = greatestMeasuredDim / 2f;

        // Create a suitable rectangle where the circle will be inscribed
        float radiusOffset = greatestMeasuredDim / 2f - ringWidth + 2;
        // radiusOffset is half the side less ringWidth, plus 2, and the inner rectangle is inset
        // by ringWidth on every side, so the filled band is ringWidth thick. Example: a side of
        // 200 and a ringWidth of 20 give an outer box from 18 to 182 around centre 100 and an
        // inner box from 38 to 162.
        outerRect.set(centerX - radiusOffset, centerY - radiusOffset, centerX + radiusOffset, centerY + radiusOffset);
        innerRect.set(outerRect.left + ringWidth, outerRect.top + ringWidth, outerRect.right - ringWidth, outerRect.bottom - ringWidth);

        setMeasuredDimension(greatestMeasuredDim, greatestMeasuredDim);

        // updateArc reads selectedDots, which as a view already reflects the dots just rebuilt, so
        // the selection does not need to be sliced again.
        computeDots();
        updateArc();
    }
}
