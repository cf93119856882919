/*
 * An immutable triple of ints with getters. Nothing checks the ranges, and equals is not
 * overridden, so two instances compare by identity.
 */
package com.tormezo.flexiblelistcalendar;

/**
 * A date of the calendar as the month grid knows it: year, zero-based month and day of month.
 */
public class CalendarDay {

    private final int year;
    private final int month;
    private final int day;

    public CalendarDay(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }
}
