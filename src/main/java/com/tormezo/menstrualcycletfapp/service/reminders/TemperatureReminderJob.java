/*
 * Schedules and runs the daily basal body temperature reminder under the one fixed tag
 * "TemperatureReminderJob". Both scheduling methods reject out-of-range times and cancel the
 * tagged work first; one then calls rescheduleAt and the other scheduleAt. doWork notifies only if
 * no temperature has been logged since the start of today. Either way, it returns resultAt with
 * the hour and minute currently stored on the BBT reminder, so an edited reminder time takes
 * effect from the next run.
 */
package com.tormezo.menstrualcycletfapp.service.reminders;

import android.content.Context;

import androidx.work.WorkerParameters;

import app.formatting.DateFormats;

import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.model.Reminder;
import com.tormezo.menstrualcycletfapp.data.model.Reminders;
import com.tormezo.menstrualcycletfapp.service.PeriodicExactWorker;

public class TemperatureReminderJob extends PeriodicExactWorker {
    public TemperatureReminderJob(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    public static void scheduleReminder(int hour, int minute) {
        // The hour must be 0 to 23 and the minute 0 to 59. Anything else returns without
        // cancelling the current schedule.
        if (hour < 0 || hour >= 24 || minute < 0 || minute >= 60) {
            return;
        }

        cancel();
        rescheduleAt(TemperatureReminderJob.class, "TemperatureReminderJob", hour, minute);
    }

    public static void scheduleReminderExact(int hour, int minute) {
        if (hour < 0 || hour >= 24 || minute < 0 || minute >= 60) {
            return;
        }

        cancel();
        scheduleAt(TemperatureReminderJob.class, "TemperatureReminderJob", hour, minute);
    }

    /**
     * Both scheduling methods use this tag, so this cancels whichever of them created the work.
     */
    public static void cancel() {
        Injector.INSTANCE.appComponent().getWorkManager().cancelAllWorkByTag("TemperatureReminderJob");
    }

    @Override
    public Result doWork() {
        AppComponent appComponent = Injector.INSTANCE.appComponent();
        Reminders reminders = appComponent.getSettings().getReminders();

        if (reminders == null) {
            // With no reminders or no BBT reminder saved, the job returns skipResult instead of
            // computing a next time.
            return skipResult();
        }

        Reminder reminder = reminders.getBbtReminder();

        if (reminder == null) {
            return skipResult();
        }

        // A log time at or after the start of today counts as measured today, so no notification
        // is shown.
        long bbtLoggedMillis = appComponent.getPregnancyStore().getBbtLastDayMillis();
        if (bbtLoggedMillis >= DateFormats.getTodayStartMillis()) {
            return resultAt(getClass(), "TemperatureReminderJob", reminder.getHour24Format(), reminder.getMinute());
        }

        appComponent
                .getNotificationManager()
                .showBbtReminder(false);
        return resultAt(getClass(), "TemperatureReminderJob", reminder.getHour24Format(), reminder.getMinute());
    }
}
