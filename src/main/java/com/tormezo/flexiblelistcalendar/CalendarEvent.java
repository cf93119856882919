/*
 * Only getColorRes must be implemented. getIconRes returns 0 unless overridden, so every event is
 * a dot by default.
 */
package com.tormezo.flexiblelistcalendar;

/**
 * Something shown on a day of the calendar: a dot in a colour, or a small icon when one is given.
 * Both are resource ids; an icon id of 0 means a dot.
 */
public abstract class CalendarEvent {

    public abstract int getColorRes();

    public int getIconRes() {
        return 0;
    }
}
