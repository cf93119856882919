/*
 * Draws a fixed-size ring with one small dot per cycle day, and shows the day count plus a unit
 * label in its centre. onMeasure caps the view to a square of at most 108dp and derives the radius
 * and centre from it. updateDotPositions then spaces dayCount dots evenly around the ring,
 * starting at the top. setData changes the count and recomputes the dots, and onDraw paints the
 * ring, the dots and the two text lines.
 */
package com.tormezo.menstrualcycletfapp.ui.myaccount.graphreports;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.tormezo.trocandofraldas.R;

import cycle.CyclePoint;
import app.formatting.DisplayUtils;
import app.formatting.TypefaceCache;

import java.util.TreeMap;

public class CycleDurationView extends View {

    /**
     * All sizes are converted from dp to pixels once, when the view is constructed.
     */
    private final int maxSize =  DisplayUtils.dpToPx(getContext(), 108);
    private final int strokeWidth =  DisplayUtils.dpToPx(getContext(),11);
    private final int dotRadius =  DisplayUtils.dpToPx(getContext(), 0.6f);
    private final int valueTextSize =  DisplayUtils.dpToPx(getContext(), 23);
    private final int unitTextSize =  DisplayUtils.dpToPx(getContext(), 11);
    private Paint strokePaint;
    private Paint dotPaint;
    private float radius;
    private float centerX;
    private float centerY;
    private int dotColor;
    private int circleColor;
    private Typeface typeface;
    private Paint textPaint;
    private int dayCount;
    private TreeMap<Integer, CyclePoint> dayPoints;

    public CycleDurationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dotColor = ContextCompat.getColor(getContext(), R.color.cycle_duration_dot);
        circleColor = ContextCompat.getColor(getContext(), R.color.cycle_duration_circle);
        typeface = TypefaceCache.getTypeface(getContext(), getContext()
                .getString(R.string.app_font_semi_bold));
        textPaint = new Paint();
        // 28 days is shown until setData supplies the real average.
        dayCount = 28;
        dayPoints = new TreeMap<>();
        initPaints();
    }

    // Day 1 sits at the top (-90 degrees); angles run clockwise within [-90, 270)
    private float getDotAngle(int day, float angleFactor) {
        // angleFactor is a float, so the division keeps fractions. Day 1 gives -90, which the
        // first check lifts to 270 and the second brings back to -90. In a 28-day cycle, day 8
        // gives 0 (right side) and day 22 gives 180 (left side).
        float angle = ((day - 1) / angleFactor *360) - 90;
        if (angle < 0) {
            angle += 360;
        }
        if (angle >= 270) {
            angle -= 360;
        }
        return angle;
    }

    private void drawDots(Canvas canvas, int dotRadius) {
        for (CyclePoint point : dayPoints.values()) {
            canvas.drawCircle(point.x, point.y, dotRadius, dotPaint);
        }
    }

    private void initPaints() {
        strokePaint = new Paint();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setColor(circleColor);
        dotPaint = new Paint();
        dotPaint.setColor(dotColor);
        dotPaint.setStyle(Paint.Style.FILL);
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(ContextCompat.getColor(getContext(), R.color.text_2));
        textPaint.setTypeface(typeface);
    }

    /**
     * Dots sit on a circle of radius minus half the stroke around the measured centre. Before the
     * first measure pass, radius and centre are 0, so every dot lands at the origin until
     * onMeasure runs this again. The TreeMap keeps the dots in day order.
     */
    private void updateDotPositions() {
        dayPoints.clear();
        for (int day = 1; day <= dayCount; day++) {
            float angle = getDotAngle(day, dayCount);
            float dotX = (float) (Math.cos(Math.toRadians((double) angle)) *
                    (radius - (strokeWidth / 2)) + centerX);
            float dotY = (float) (Math.sin(Math.toRadians((double) angle)) *
                    (radius - (strokeWidth / 2)) + centerY);
            CyclePoint point = new CyclePoint(
                    day ,0, angle, dotX, dotY);
            dayPoints.put(day, point);
        }
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int canvasWidth = getWidth();
        int canvasHeight = getHeight();
        // The ring is sized from the laid-out width and inset 1.4 stroke widths. Since the stroke
        // spreads only half its width each side, it stays inside the view.
        int circleRadius = (int)(canvasWidth / 2f - ((float)strokeWidth * 1.4));
        float circleCenterX = (float) canvasWidth / 2;
        float circleCenterY = (float) canvasHeight / 2;
        canvas.drawCircle(circleCenterX, circleCenterY, circleRadius, strokePaint);
        drawDots(canvas, dotRadius);
        textPaint.setTextSize(valueTextSize);
        // The value and unit lines are positioned from the measured centre. The unit line sits one
        // unit-text height plus 10 px below the value's baseline.
        canvas.drawText(String.valueOf(dayCount), centerX, centerY + 5, textPaint);
        textPaint.setTextSize(unitTextSize);
        canvas.drawText(getContext().getString(R.string.days), centerX,
                centerY + unitTextSize + 5 + 5, textPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An IllegalStateException from the default measure is logged, not thrown, and measuring
        // continues with whatever width was stored. For example, a 300 px offer with a 216 px cap
        // gives a 216 x 216 view with radius 108. A zero width keeps the previous radius and
        // centre.
        try {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } catch (IllegalStateException e) {
            DisplayUtils.logException(e);
        }
        int measuredWidth = Math.min(getMeasuredWidth(), maxSize);
        if (measuredWidth > 0) {
            radius = measuredWidth / 2f;
            centerX = radius;
            centerY = radius;
        }
        setMeasuredDimension(measuredWidth, measuredWidth);
        updateDotPositions();
    }

    /**
     * Stores the new day count and repositions the dots, which also schedules a redraw.
     */
    public void setData(int dayCount) {
        this.dayCount = dayCount;
        updateDotPositions();
    }
}
