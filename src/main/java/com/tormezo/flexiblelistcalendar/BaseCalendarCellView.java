package com.tormezo.flexiblelistcalendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import java.util.Set;

/**
 * Day cell for layouts that place cells themselves (a week strip). Drawing runs in the order cell
 * background, decorations, day number, cell foreground; the style set by {@link #setStyle(int)}
 * uses the day-state values of {@link DayView} (12 today, 14 after the max date ...).
 */
public class BaseCalendarCellView extends DayView {

    private Paint todayPaint;

    public BaseCalendarCellView(Context context) {
        super(context);
    }

    public BaseCalendarCellView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init() {
        super.init();
        todayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        todayPaint.setStyle(Paint.Style.STROKE);
        todayPaint.setStrokeWidth(dpToPx(1.0f));
    }

    public void setStyle(int style) {
        setDayState(style);
    }

    /**
     * Vertical middle of the day number.
     */
    protected float getTextYCenter() {
        return getHeight() / 2.0f;
    }

    /**
     * Width the cell takes of the width it is offered; by default at most 56dp.
     */
    protected int adjustWidth(int baseWidth) {
        return Math.min(baseWidth, dpToPx(56.0f));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(adjustWidth(getMeasuredWidth()), getMeasuredHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawCellBackground(canvas);
        drawDecorations(canvas);
        drawText(canvas, getTextYCenter());
        drawCellForeground(canvas);
    }

    /**
     * Today gets a thin ring in the text colour.
     */
    protected void drawCellBackground(Canvas canvas) {
        Set<Integer> states = getStateSet();
        if (text == null || text.isEmpty() || states == null || !states.contains(12)) {
            return;
        }
        todayPaint.setColor(textPaint.getColor());
        float radius = Math.min(getWidth(), getHeight()) / 2.0f - dpToPx(2.0f);
        canvas.drawCircle(getWidth() / 2.0f, getTextYCenter(), radius, todayPaint);
    }

    protected void drawDecorations(Canvas canvas) {
    }

    /**
     * The day's events, under the number.
     */
    protected void drawCellForeground(Canvas canvas) {
        drawEvents(canvas);
    }
}
