/*
 * Adds nothing to DayView except serving as the factory's return type, so any cell a CellFactory
 * makes is a DayView the calendar can bind.
 */
package com.tormezo.flexiblelistcalendar;

import android.content.Context;

/**
 * A day cell made by a {@link CalendarView.CellFactory}. The calendar binds the day to it like to
 * any {@link DayView}.
 */
public abstract class CalendarCell extends DayView {

    public CalendarCell(Context context) {
        super(context);
    }
}
