/*
 * A plain mutable time of day with zero-padded string forms for display; nothing checks the hour
 * or minute range.
 */
package com.tormezo.menstrualcycletfapp.data.model;

import java.util.Locale;

/**
 * A time of day: hour in 24-hour format and minute.
 */
public class Time {

    int hour;
    int minute;

    public Time(int hour, int minute) {
        this.hour = hour;
        this.minute = minute;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    /**
     * Returns the same field as getHour, which already holds the 24-hour value.
     */
    public int getHour24Format() {
        return hour;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    /**
     * Two digits, e.g. 7 gives "07".
     */
    public String getHourString() {
        return String.format(Locale.US, "%02d", hour);
    }

    /**
     * Locale.US keeps ASCII digits whatever the device locale, e.g. 5 gives "05".
     */
    public String getMinuteString() {
        return String.format(Locale.US, "%02d", minute);
    }
}
