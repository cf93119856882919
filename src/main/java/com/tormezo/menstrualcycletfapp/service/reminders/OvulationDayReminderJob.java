/*
 * Shows the ovulation-day reminder as a PeriodicExactWorker under the unique name
 * "OvulationDayReminderJob". scheduleAt and rescheduleAt validate the time, cancel any queued run
 * and queue a new one. Each doWork run posts the notification only when the current cycle's
 * estimated ovulation day is today. Whenever the reminder exists, it returns a result for the
 * reminder's own time.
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

public class OvulationDayReminderJob extends PeriodicExactWorker {
    public OvulationDayReminderJob(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    private ListenableWorker.Result resultFor(Reminder reminder) {
        return resultAt(getClass(), "OvulationDayReminderJob", reminder.getHour24Format(), reminder.getMinute());
    }

    /**
     * Hours outside 0–23 or minutes outside 0–59 return without cancelling or scheduling anything.
     */
    public static void scheduleAt(int hour, int minute) {
        if (hour < 0 || hour >= 24 || minute < 0 || minute >= 60)
            return;
        cancelJob();
        PeriodicExactWorker.scheduleAt(OvulationDayReminderJob.class, "OvulationDayReminderJob", hour, minute);
    }

    public static void rescheduleAt(int hour, int minute) {
        if (hour < 0 || hour >= 24 || minute < 0 || minute >= 60)
            return;
        cancelJob();
        PeriodicExactWorker.rescheduleAt(OvulationDayReminderJob.class, "OvulationDayReminderJob", hour, minute);
    }

    /**
     * Uses exact millisecond equality, so the estimate from CycleHelper must fall on the same
     * day-start instant as DateFormats; an estimate at any other time of that day is not a match.
     * No current cycle means no reminder.
     */
    private boolean isOvulationDay() {
        CycleDao cycleDao = Injector.INSTANCE.appComponent().getStmRecordDao();
        Cycle cycle = cycleDao.getCurrentCycle();
        if (cycle == null) {
            return false;
        }
        long ovulationMillis = CycleHelper.estimateOvulationMillis(cycle);
        return ovulationMillis == DateFormats.getTodayStartMillis();
    }

    public static void cancelJob() {
        Injector.INSTANCE.appComponent().getWorkManager().cancelUniqueWork("OvulationDayReminderJob");
    }

    @NonNull
    @Override
    public ListenableWorker.Result doWork() {
        AppComponent appComponent = Injector.INSTANCE.appComponent();
        Reminders reminders = appComponent.getSettings().getReminders();
        // Missing settings return skipResult. Any other day than the ovulation day, like a skip
        // date, posts nothing and keeps the reminder time.
        if (reminders == null || reminders.getOvulationDateReminder() == null) {
            return skipResult();
        }
        Reminder ovulationDateReminder = reminders.getOvulationDateReminder();
        if (!isOvulationDay()) {
            return resultFor(ovulationDateReminder);
        }
        // A stored ovulation last day of today or later suppresses the notification; the reminder
        // time is still kept.
        if (appComponent.getPregnancyStore().getOvulationLastDayMillis() >= DateFormats.getTodayStartMillis()) {
            return resultFor(ovulationDateReminder);
        }
        appComponent.getNotificationManager().showOvulationDateReminder(false);
        return resultFor(ovulationDateReminder);
    }
}
