/*
 * Holds one pill reminder time as a local hour and minute, plus a second pair derived from them
 * through DateFormats.normalizeTime. Every path that changes the local time calls setUTCTime, so
 * the two pairs stay in step.
 */
package com.tormezo.menstrualcycletfapp.data.model;

import app.formatting.DateFormats;
import app.formatting.DisplayUtils;

public class Reminder
{
    /**
     * The public constructor and upgradeData stamp this version; objects built by the no-arg
     * constructor keep 0 until it is set.
     */
    private static final int CURRENT_VERSION=2;

    int hour24Format;
    int hour24FormatUTC;

    String id=DisplayUtils.generateId();

    boolean isDeactivated;

    int minute;
    int minuteUTC;

    boolean dailyReminder;

    String text;
    int version;

    public Reminder(int pHour24Format, int pMinute) {
        super();
        hour24Format =pHour24Format;
        minute=pMinute;
        dailyReminder=true;
        text="";
        version=CURRENT_VERSION;
        setUTCTime();
    }

    // default constructor for parcel
    protected Reminder(){
        super();
    }

    /**
     * Wraps the local time in a Time, passes it through normalizeTime and copies the result's hour
     * and minute into the UTC fields; the local fields stay unchanged.
     */
    private void setUTCTime(){
        Time localReminderTime= DateFormats.normalizeTime(new Time(hour24Format,minute));
        this.hour24FormatUTC=localReminderTime.getHour24Format();
        this.minuteUTC=localReminderTime.getMinute();
    }

    public int getHour24Format() {
        return hour24Format;
    }

    public String getId() {
        return id;
    }

    public int getMinute(){return minute;}

    public String getText() {
        return text;
    }

    public boolean isDailyReminder() {
        return dailyReminder;
    }

    public boolean isDeactivated() {
        return isDeactivated;
    }

    public void setDailyReminder(boolean pDailyReminder) {
        this.dailyReminder = pDailyReminder;
    }

    public void setDeactivated(boolean pDeactivated) {
        isDeactivated = pDeactivated;
    }

    public void setText(String pText) {
        // null becomes "", but text built by the no-arg constructor stays null until it is set or
        // read from a parcel.
        this.text = pText ==null?"":pText;
    }

    public void setTime(int pHour24Time,int pMinute) {
        hour24Format =pHour24Time;
        minute=pMinute;
        setUTCTime();
    }

    // upgrade for reminders without hour24FormatUTC
    public void upgradeData() {
        setUTCTime();
        version=CURRENT_VERSION;
    }
}
