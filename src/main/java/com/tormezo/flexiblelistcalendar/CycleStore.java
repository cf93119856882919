/*
 * Keeps the one time zone used for every calendar the month views build, and steps a zero-based
 * month forward or back with year rollover. Both steppers write their result into an array the
 * caller passes in, so one array can be reused while walking months.
 */
package com.tormezo.flexiblelistcalendar;

import android.content.Context;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * Calendar arithmetic shared by the month views. The app sets {@link #timeZone} at start so that
 * every calendar made here uses the same zone as the rest of the app.
 */
public final class CycleStore {

    /**
     * Read on every newCalendar call, so a change affects only calendars made after it; calendars
     * already made keep their old zone.
     */
    public static TimeZone timeZone = TimeZone.getDefault();

    private CycleStore() {
    }

    /**
     * A calendar at the current instant, in {@link #timeZone} and the calendar's saved locale.
     */
    public static Calendar newCalendar(Context context) {
        // A new Calendar on each call, at the current instant, with the locale read from
        // LocaleSettings each time.
        return Calendar.getInstance(timeZone, LocaleSettings.loadLocale());
    }

    /**
     * Writes {year, month} of the month after the given one into yearMonth. Months are zero based.
     */
    public static void getNextMonth(int year, int month, int[] yearMonth) {
        // yearMonth must hold at least two elements: index 0 gets the year, index 1 the month.
        // Example: (y, 11 = DECEMBER) gives {y + 1, 0}.
        if (month == Calendar.DECEMBER) {
            yearMonth[0] = year + 1;
            yearMonth[1] = Calendar.JANUARY;
        } else {
            yearMonth[0] = year;
            yearMonth[1] = month + 1;
        }
    }

    /**
     * Writes {year, month} of the month before the given one into yearMonth. Months are zero
     * based.
     */
    public static void getPreviousMonth(int year, int month, int[] yearMonth) {
        // Example: (y, 0 = JANUARY) gives {y - 1, 11}; any other month drops by one within the
        // same year.
        if (month == Calendar.JANUARY) {
            yearMonth[0] = year - 1;
            yearMonth[1] = Calendar.DECEMBER;
        } else {
            yearMonth[0] = year;
            yearMonth[1] = month - 1;
        }
    }
}
