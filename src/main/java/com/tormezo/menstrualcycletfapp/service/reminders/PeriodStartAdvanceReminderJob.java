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
 * Daily reminder worker that fires the day before the period is expected.
 */
public class PeriodStartAdvanceReminderJob extends PeriodicExactWorker {
    public PeriodStartAdvanceReminderJob(@NonNull Context appContext, @NonNull WorkerParameters workerParams) {
        super(appContext, workerParams);
    }

    private ListenableWorker.Result resultFor(Reminder reminder) {
        return resultAt(getClass(), "PeriodStartAdvanceReminderJob",
                reminder.getHour24Format(), reminder.getMinute());
    }

    public static void scheduleAt(int hour, int minute) {
        if (hour < 0 || hour >= 24 || minute < 0 || minute >= 60)
            return;
        cancelJob();
        PeriodicExactWorker.scheduleAt(PeriodStartAdvanceReminderJob.class, "PeriodStartAdvanceReminderJob", hour, minute);
    }

    public static void rescheduleAt(int hour, int minute) {
        if (hour < 0 || hour >= 24 || minute < 0 || minute >= 60)
            return;
        cancelJob();
        PeriodicExactWorker.rescheduleAt(PeriodStartAdvanceReminderJob.class, "PeriodStartAdvanceReminderJob", hour, minute);
    }

    private boolean isAdvanceDue(AppComponent appComponent) {
        CycleDao cycleDao = appComponent.getStmRecordDao();
        UserSessionPreferences settings = appComponent.getSettings();

        Cycle cycle = cycleDao.getCurrentCycle();
        if (cycle == null) {
            return false;
        }
        // An end day of zero or below means none is recorded, so it falls back to the cycle's last
        // day from its length. Example: start 1 March with a 28-day length gives 28 March, the day
        // before the period is expected on 29 March, so the reminder fires on 28 March.
        long endDayMillis = cycle.getEndDayMillis();
        if (endDayMillis <= 0) {
            endDayMillis = CycleHelper.addDays(cycle.getStartDayMillis(),
                    CycleHelper.getCycleLength(cycle, settings.getCycleBasicInfo()));
        }
        // The cycle's last day is one day ahead of the expected period start.
        return endDayMillis == DateFormats.getTodayStartMillis();
    }

    public static void cancelJob() {
        Injector.INSTANCE.appComponent().getWorkManager().cancelUniqueWork("PeriodStartAdvanceReminderJob");
    }

    @NonNull
    @Override
    public ListenableWorker.Result doWork() {
        AppComponent appComponent = Injector.INSTANCE.appComponent();
        Reminders reminders = appComponent.getSettings().getReminders();
        if (reminders == null || reminders.getPeriodStartAdvanceReminder() == null) {
            return skipResult();
        }
        Reminder periodStartAdvanceReminder = reminders.getPeriodStartAdvanceReminder();
        // A day that is not exactly one day before the expected start posts nothing; the next
        // day's run is still queued.
        if (!isAdvanceDue(appComponent)) {
            return resultFor(periodStartAdvanceReminder);
        }
        // The skip date is inclusive of today's start.
        if (appComponent.getPregnancyStore().getPeriodStartAdvanceLastDayMillis() >= DateFormats.getTodayStartMillis()) {
            return resultFor(periodStartAdvanceReminder);
        }
        appComponent.getNotificationManager().showPeriodStartAdvanceReminder(false);
        return resultFor(periodStartAdvanceReminder);
    }
}
