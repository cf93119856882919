/*
 * A DayView whose drawing is split into hooks placed around DayView's drawText, each empty here
 * for subclasses to fill. The day state arrives through setStyle and is passed on to DayView's
 * setDayState.
 */
package com.tormezo.flexiblelistcalendar;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

/**
 * Day cell for layouts that place cells themselves (a week strip). Drawing runs in the order cell
 * background, decorations, day number, cell foreground; the style set by {@link #setStyle(int)}
 * uses the day-state values of {@link DayView} (12 today, 14 after the max date ...).
 */
public class BaseCalendarCellView extends DayView {

    public BaseCalendarCellView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStyle(int style) {
        setDayState(style);
    }

    /**
     * Vertical middle of the day number.
     */
    protected float getTextYCenter() {
        // By default the centre of the whole height. A subclass with content above or below the
        // number moves it by overriding this.
        return getHeight() / 2.0f;
    }

    /**
     * Width the cell takes of the width it is offered.
     */
    protected int adjustWidth(int baseWidth) {
        return baseWidth;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Each step paints over the one before, so decorations cover the background and the
        // foreground covers the number.
        drawCellBackground(canvas);
        drawDecorations(canvas);
        drawText(canvas, getTextYCenter());
        drawCellForeground(canvas);
    }

    protected void drawCellBackground(Canvas canvas) {
    }

    protected void drawDecorations(Canvas canvas) {
    }

    protected void drawCellForeground(Canvas canvas) {
    }
}
