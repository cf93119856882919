/*
 * Runs daily usage and reminder tracking as a PeriodicExactWorker under the unique name
 * "TrackEventsJob". scheduleDaily cancels any queued run and schedules one at the hour and minute
 * of the next day's start. Each doWork run tracks the events and returns the result for that same
 * time, so the daily cycle continues.
 */
package com.tormezo.menstrualcycletfapp.service;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.eventtracker.EventTrackerUtils;

import app.formatting.DateFormats;

import java.util.Calendar;

public class TrackDailyEventsJob extends PeriodicExactWorker {
    public TrackDailyEventsJob(@NonNull Context appContext, @NonNull WorkerParameters workerParams) {
        super(appContext, workerParams);
    }

    /**
     * Takes its time from DateFormats.getNextDayStartMillis; the callers here use only its hour
     * and minute.
     */
    private static Calendar currentCalendar() {
        Calendar calendar = DateFormats.newCalendar();
        long millis = DateFormats.getNextDayStartMillis();
        calendar.setTimeInMillis(millis);
        return calendar;
    }

    public static void scheduleDaily() {
        Calendar calendar = currentCalendar();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        // The unique name "TrackEventsJob" differs from the class name. cancelJob, scheduleDaily
        // and doWork must all use the same string.
        cancelJob();
        PeriodicExactWorker.rescheduleAt(TrackDailyEventsJob.class, "TrackEventsJob", hour, minute);
    }

    public static void cancelJob() {
        Injector.INSTANCE.appComponent().getWorkManager().cancelUniqueWork("TrackEventsJob");
    }

    @NonNull
    @Override
    public ListenableWorker.Result doWork() {
        // Tracking runs on every run, before the result for the next run is built.
        EventTrackerUtils.trackDailyUsers();
        EventTrackerUtils.trackReminders();
        Calendar currentCalendar = currentCalendar();
        return resultAt(getClass(), "TrackEventsJob", currentCalendar.get(Calendar.HOUR_OF_DAY), currentCalendar.get(Calendar.MINUTE));
    }
}
