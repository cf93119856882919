/*
 * Shows the period-end reminder as a PeriodicExactWorker under the unique name
 * "PeriodEndReminderJob". Scheduling validates the time and cancels any queued run before queueing
 * a new one. Each doWork run uses isPeriodEndDue to check whether today falls in the current
 * cycle's window. It posts the notification when today does and the pregnancy store's last day is
 * before today, and returns a result for the reminder's own hour and minute.
 */
package com.tormezo.menstrualcycletfapp.service.reminders;

import cycle.logic.CycleHelper;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.model.Reminder;
import com.tormezo.menstrualcycletfapp.data.model.Reminders;
import com.tormezo.menstrualcycletfapp.service.PeriodicExactWorker;
import com.tormezo.menstrualcycletfapp.stm.database.CycleDao;
import com.tormezo.menstrualcycletfapp.stm.model.Cycle;

import app.formatting.DateFormats;

public class PeriodEndReminderJob extends PeriodicExactWorker {
    public PeriodEndReminderJob(@NonNull Context appContext, @NonNull WorkerParameters workerParams) {
        super(appContext, workerParams);
    }

    /**
     * Reads the time from the stored reminder on each run, so a changed reminder time takes effect
     * at the next run.
     */
    private ListenableWorker.Result resultFor(Reminder reminder) {
        return resultAt(getClass(), "PeriodEndReminderJob", reminder.getHour24Format(), reminder.getMinute());
    }


    /**
     * Times outside 0–23 hours or 0–59 minutes are dropped without touching the queued run.
     */
    public static void scheduleAt(int hour, int minute) {
        if (hour < 0 || hour >= 24 || minute < 0 || minute >= 60)
            return;
        cancelJob();
        PeriodicExactWorker.scheduleAt(PeriodEndReminderJob.class, "PeriodEndReminderJob", hour, minute);
    }

    public static void rescheduleAt(int hour, int minute) {
        if (hour < 0 || hour >= 24 || minute < 0 || minute >= 60)
            return;
        cancelJob();
        PeriodicExactWorker.rescheduleAt(PeriodEndReminderJob.class, "PeriodEndReminderJob", hour, minute);
    }
    
    /**
     * Due on any day up to the cycle's day 12 (addDays counts the start as day 1) except the start
     * day itself, including days before a future start. Example: start 1 March gives reminders
     * 2–12 March.
     */
    private boolean isPeriodEndDue(AppComponent appComponent) {
        CycleDao recordDao = appComponent.getStmRecordDao();
        long todayStartMillis = DateFormats.getTodayStartMillis();
        
        Cycle cycle = recordDao.getCurrentCycle();
        if (cycle == null)
            return false;
        // Deadline example: a start of 1 March gives 12 March, so 12 March is still due and 13
        // March is not.
        long periodEndDeadline = CycleHelper.addDays(cycle.getStartDayMillis(), 12);
        if (cycle.getStartDayMillis() != todayStartMillis && todayStartMillis <= periodEndDeadline) {
            return true;
        }
        return false;
    }

    public static void cancelJob() {
        Injector.INSTANCE.appComponent().getWorkManager().cancelUniqueWork("PeriodEndReminderJob");
    }

    @NonNull
    @Override
    public ListenableWorker.Result doWork() {
        AppComponent appComponent = Injector.INSTANCE.appComponent();
        Reminders reminders = appComponent.getSettings().getReminders();
        // Without a stored period-end reminder there is no time to pass to resultFor, so
        // skipResult is returned.
        if (reminders == null || reminders.getPeriodEndReminder() == null) {
            return skipResult();
        }
        Reminder periodEndReminder = reminders.getPeriodEndReminder();
        // A day outside the window, like a skip date, posts nothing and keeps the reminder time.
        if (!isPeriodEndDue(appComponent)) {
            return resultFor(periodEndReminder);
        }
        // A stored period-end last day of today or later means no notification today; the reminder
        // time is still kept.
        if (appComponent.getPregnancyStore().getPeriodEndLastDayMillis() >= DateFormats.getTodayStartMillis()) {
            return resultFor(periodEndReminder);
        }
        appComponent.getNotificationManager().showPeriodEndReminder(false);
        return resultFor(periodEndReminder);
    }
}
