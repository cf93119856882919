/*
 * Draws the same dotted day ring as the cycle-length view, but marks one selected day with a small
 * filled shape on the ring and shows that day's number in the centre. setData stores the day count
 * and selected day, rebuilds the dot positions, and then looks up the selected dot to build the
 * highlight path. The dots must therefore exist before the lookup. onMeasure recomputes the
 * size-dependent geometry and rebuilds the highlight for the new radius. Until setData runs, the
 * view shows day 14 of 28.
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

import cycle.CyclePoint;
import app.formatting.DisplayUtils;
import app.formatting.TypefaceCache;

import java.util.TreeMap;

public class OvulationDurationView extends View {

    private final int maxSize =  DisplayUtils.dpToPx(getContext(), 108);
    private final int strokeWidth =  DisplayUtils.dpToPx(getContext(), 11);
    private final int dotRadius =  DisplayUtils.dpToPx(getContext(), 0.6f);
    private final int valueTextSize =  DisplayUtils.dpToPx(getContext(), 23);
    private final int unitTextSize =  DisplayUtils.dpToPx(getContext(), 11);
    private Paint circlePaint;
    private Paint dotPaint;
    private Paint highlightPaint;
    private float radius;
    private float centerX;
    private float centerY;
    private int dotColor;
    private int circleColor;
    private int highlightColor;
    private Typeface typeface;
    private Paint textPaint;
    private int dayCount;
    private TreeMap<Integer, CyclePoint> dayPoints;
    private int selectedDayNumber;
    /**
     * TreeMap.get returns null for a day outside 1..dayCount. The highlight then becomes an empty
     * path and only the number is drawn.
     */
    private CyclePoint selectedDot;
    private Path highlightPath;
    private RectF outerRect;
    private RectF innerRect;
    private RectF highlightRect;

    public OvulationDurationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dotColor = ContextCompat.getColor(getContext(), R.color.cycle_duration_dot);
        circleColor = ContextCompat.getColor(getContext(), R.color.ovulation_duration_circle);
        highlightColor = ContextCompat.getColor(getContext(), R.color.ovulation_duration_selected);
        typeface = TypefaceCache.getTypeface(getContext(), getContext()
                .getString(R.string.app_font_semi_bold));
        textPaint = new Paint();
        dayCount = 28;
        dayPoints = new TreeMap<>();
        selectedDayNumber = 14;
        initPaints();
    }

    // Day 1 sits at the top (-90 degrees); angles run clockwise within [-90, 270)
    private float getDotAngle(int day, float angleFactor) {
        // For example, in a 30-day cycle day 16 gives 15/30 * 360 - 90 = 90, the bottom of the
        // ring. Day 1 still ends at -90, the top.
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
        circlePaint = new Paint();
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeWidth(strokeWidth);
        circlePaint.setColor(circleColor);
        dotPaint = new Paint();
        dotPaint.setColor(dotColor);
        dotPaint.setStyle(Paint.Style.FILL);
        highlightPaint = new Paint();
        highlightPaint.setAntiAlias(true);
        highlightPaint.setDither(true);
        highlightPaint.setStyle(Paint.Style.FILL);
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(ContextCompat.getColor(getContext(), R.color.text_2));
        textPaint.setTypeface(typeface);
        highlightPath = new Path();
        outerRect = new RectF();
        innerRect = new RectF();
        highlightRect = new RectF();
    }

    /**
     * Each dot sits half a stroke inside the view's edge at its day's angle. The map is rebuilt
     * from scratch, so no stale days remain after dayCount shrinks.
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

    private void updateSelectedDot() {
        try {
            selectedDot = dayPoints.get(selectedDayNumber);
        } catch (Exception e) {
            selectedDot = null;
        }
        updateHighlightPath();
    }

    /**
     * Builds a square whose side equals the stroke width, with corner radii of half that side, so
     * it renders as a filled circle. It is centred 1.4 strokes inside the edge along the selected
     * dot's angle, the same radius onDraw uses for the ring. For example, with a width of 216 px
     * and a stroke of 22 px, both radii are (int)(108 - 30.8) = 77, and day 1 lands at (cx, cy -
     * 77).
     */
    private void updateHighlightPath() {
        if (selectedDot != null) {
            highlightPath.reset();
            int widthOffset = strokeWidth / 2;
            int radiusOffset = (int)(radius - (strokeWidth * 1.4));
            float rectX = (float) (Math.cos(Math.toRadians((double) selectedDot.angle)) *
                    (double) radiusOffset + centerX);
            float rectY = (float) (Math.sin(Math.toRadians((double) selectedDot.angle)) *
                    (double) radiusOffset + centerY);
            highlightRect.set(rectX - widthOffset, rectY - widthOffset,
                    rectX + widthOffset, rectY + widthOffset);
            highlightPath.addRoundRect(highlightRect, widthOffset, widthOffset, Path.Direction.CW);
        } else {
            // An empty path means onDraw paints no highlight.
            highlightPath = new Path();
        }
        postInvalidate();
    }

    /**
     * The order matters: updateSelectedDot reads from dayPoints, so the positions must be rebuilt
     * first.
     */
    public void setData(int dayCount, int dayNumber) {
        this.dayCount = dayCount;
        this.selectedDayNumber = dayNumber;
        updateDotPositions();
        updateSelectedDot();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int canvasWidth = getWidth();
        int canvasHeight = getHeight();
        int circleRadius = (int)(canvasWidth / 2f - ((float)strokeWidth * 1.4));
        float circleCenterX = (float) canvasWidth / 2;
        float circleCenterY = (float) canvasHeight / 2;
        canvas.drawCircle(circleCenterX, circleCenterY, circleRadius, circlePaint);
        drawDots(canvas, dotRadius);
        if (highlightPath != null) {
            highlightPaint.setColor(highlightColor);
            canvas.drawPath(highlightPath, highlightPaint);
        }
        textPaint.setTextSize(valueTextSize);
        // Unlike the cycle-length view, the centre number here is the selected day, not the day
        // count.
        canvas.drawText(String.valueOf(selectedDayNumber), centerX, centerY + 5, textPaint);
        textPaint.setTextSize(unitTextSize);
        canvas.drawText(getContext().getString(R.string.day), centerX,
                centerY + unitTextSize + 5 + 5, textPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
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
        // For example, a width of 216 px with a 22 px stroke gives 108 - 22 + 2 = 88. outerRect is
        // then a square 88 px out from the centre, and innerRect sits one stroke further in.
        float offsetFraction = (float) measuredWidth / 2f;
        offsetFraction -= (float) strokeWidth;
        offsetFraction += 2;
        outerRect.set(centerX - offsetFraction, centerY - offsetFraction,
                centerX + offsetFraction, centerY + offsetFraction);
        innerRect.set(outerRect.left + strokeWidth, outerRect.top + strokeWidth,
                outerRect.right - strokeWidth, outerRect.bottom - strokeWidth);
        setMeasuredDimension(measuredWidth, measuredWidth);
        updateDotPositions();
        // selectedDot is not looked up again here. That is fine because only its angle is used,
        // and the angle does not depend on the view's size.
        updateHighlightPath();
    }
}
