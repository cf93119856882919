/*
 * Immutable calendar event that hands its colour resource and optional icon resource to the
 * calendar library through its getters.
 */
package com.tormezo.menstrualcycletfapp.ui.calendar;

import com.tormezo.flexiblelistcalendar.CalendarEvent;

/**
 * A day mark of the calendar tab: a dot in the given colour, or the given icon tinted with it.
 */
public class CycleInfoCalendarEvent extends CalendarEvent {

    private final int colorRes;
    private final int iconRes;

    public CycleInfoCalendarEvent(int colorRes) {
        // Colour-only event: getIconRes returns 0.
        this(colorRes, 0);
    }

    public CycleInfoCalendarEvent(int colorRes, int iconRes) {
        this.colorRes = colorRes;
        this.iconRes = iconRes;
    }

    @Override
    public int getColorRes() {
        return colorRes;
    }

    @Override
    public int getIconRes() {
        return iconRes;
    }
}
