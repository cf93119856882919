package com.tormezo.menstrualcycletfapp.service.reminders;

import cycle.logic.CycleHelper;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.database.UserSessionPreferences;
import com.tormezo.menstrualcycletfapp.data.model.Reminder;
import com.tormezo.menstrualcycletfapp.data.model.Reminders;
import com.tormezo.menstrualcycletfapp.service.PeriodicExactWorker;
import com.tormezo.menstrualcycletfapp.stm.database.CycleDao;
import com.tormezo.menstrualcycletfapp.stm.model.Cycle;

import app.formatting.DateFormats;

/**
 * Daily reminder worker for the day the period is expected to start.
 */
public class PeriodStartReminderJob extends PeriodicExactWorker {
    public PeriodStartReminderJob(@NonNull Context appContext, @NonNull WorkerParameters workerParams) {
        super(appContext, workerParams);
    }

    private ListenableWorker.Result resultFor(Reminder reminder) {
        return resultAt(getClass(), "PeriodStartReminderJob",
                reminder.getHour24Format(), reminder.getMinute());
    }

    public static void scheduleAt(int hour, int minute) {
        if (hour < 0 || hour >= 24 || minute < 0 || minute >= 60)
            return;
        cancelJob();
        PeriodicExactWorker.scheduleAt(PeriodStartReminderJob.class, "PeriodStartReminderJob", hour, minute);
    }

    public static void rescheduleAt(int hour, int minute) {
        if (hour < 0 || hour >= 24 || minute < 0 || minute >= 60)
            return;
        cancelJob();
        PeriodicExactWorker.rescheduleAt(PeriodStartReminderJob.class, "PeriodStartReminderJob", hour, minute);
    }

    private boolean isPeriodStartDue(AppComponent appComponent) {
        CycleDao cycleDao = appComponent.getStmRecordDao();
        UserSessionPreferences settings = appComponent.getSettings();

        Cycle cycle = cycleDao.getCurrentCycle();
        if (cycle == null) {
            return false;
        }
        // The end day is the cycle's last day; the period is expected the day after it. With no
        // recorded end day, the estimate is clamped to yesterday. Once the expected start has
        // come, the day after the estimate is today, so the reminder fires every day until an end
        // day is recorded. Example: start 1 March with a 28-day length gives 28 March, so the
        // period is expected on 29 March. On 2 April the max gives 1 April, whose next day is today.
        long endDayMillis = cycle.getEndDayMillis();
        if (endDayMillis <= 0) {
            endDayMillis = Math.max(DateFormats.getTodayStartMillis() - 86400000L,
                    CycleHelper.addDays(cycle.getStartDayMillis(),
                            CycleHelper.getCycleLength(cycle, settings.getCycleBasicInfo())));
        }
        return endDayMillis + 86400000L == DateFormats.getTodayStartMillis();
    }

    public static void cancelJob() {
        Injector.INSTANCE.appComponent().getWorkManager().cancelUniqueWork("PeriodStartReminderJob");
    }

    @NonNull
    @Override
    public ListenableWorker.Result doWork() {
        AppComponent appComponent = Injector.INSTANCE.appComponent();
        Reminders reminders = appComponent.getSettings().getReminders();
        if (reminders == null || reminders.getPeriodStartReminder() == null) {
            return skipResult();
        }
        Reminder periodStartReminder = reminders.getPeriodStartReminder();
        // A day that is not the expected start posts nothing; the next day's run is still queued.
        if (!isPeriodStartDue(appComponent)) {
            return resultFor(periodStartReminder);
        }
        // The skip date is inclusive of today's start.
        if (appComponent.getPregnancyStore().getPeriodStartLastDayMillis() >= DateFormats.getTodayStartMillis()) {
            return resultFor(periodStartReminder);
        }
        appComponent.getNotificationManager().showPeriodStartReminder(false);
        return resultFor(periodStartReminder);
    }
}
