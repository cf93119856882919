/*
 * Shows the daily contraceptive reminder notification as a PeriodicExactWorker under the unique
 * name "ContraceptiveReminderJob". scheduleAt and rescheduleAt cancel any queued run and queue one
 * at the user's chosen time. Each doWork run reads the stored reminder and the user's profile,
 * decides whether today is a reminder day for the reminder's contraceptive type, and returns a
 * result for the reminder's own hour and minute. Missing or mismatched settings end in skipResult
 * instead.
 */
package com.tormezo.menstrualcycletfapp.service.reminders;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.database.UserSessionPreferences;
import com.tormezo.menstrualcycletfapp.data.model.ContraceptiveReminder;
import com.tormezo.menstrualcycletfapp.data.model.Reminder;
import com.tormezo.menstrualcycletfapp.data.model.Reminders;
import com.tormezo.menstrualcycletfapp.data.model.User;
import com.tormezo.menstrualcycletfapp.service.PeriodicExactWorker;

import app.formatting.DateFormats;

public class ContraceptiveReminderJob extends PeriodicExactWorker {
    public ContraceptiveReminderJob(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    /**
     * Uses the reminder's 24-hour time, so a changed reminder time takes effect from the next run.
     */
    private ListenableWorker.Result resultFor(Reminder reminder) {
        return resultAt(getClass(), "ContraceptiveReminderJob",
                reminder.getHour24Format(), reminder.getMinute());
    }

    /**
     * Out-of-range times are ignored silently, neither cancelled nor scheduled. Example: hour 24
     * or minute 60 returns at once.
     */
    public static void scheduleAt(int hour, int minute) {
        if (hour < 0 || hour >= 24 || minute < 0 || minute >= 60)
            return;
        cancelJob();
        PeriodicExactWorker.scheduleAt(ContraceptiveReminderJob.class, "ContraceptiveReminderJob", hour, minute);
    }

    public static void rescheduleAt(int hour, int minute) {
        if (hour < 0 || hour >= 24 || minute < 0 || minute >= 60)
            return;
        cancelJob();
        PeriodicExactWorker.rescheduleAt(ContraceptiveReminderJob.class, "ContraceptiveReminderJob", hour, minute);
    }

    /**
     * Maps the type codes 0 to 3 to the pill, injection, vaginal ring and patch checks, all
     * against today's start; any other type never reminds. Type 0 reminds on every day the pill is
     * not off, and rings and patches remind on both removal and insertion days.
     */
    private boolean shouldRemind(ContraceptiveReminder contraceptiveReminder) {
        long todayStartMillis = DateFormats.getTodayStartMillis();
        boolean contraceptive;
        switch (contraceptiveReminder.getType()) {
            case 0:
                contraceptive = !contraceptiveReminder.isOCPillOff(todayStartMillis);
                break;
            case 1:
                contraceptive = contraceptiveReminder.isInjectionDay(todayStartMillis);
                break;
            case 2:
                contraceptive = contraceptiveReminder.isVaginalRingRemovalDay(todayStartMillis)
                        || contraceptiveReminder.isVaginalRingInsertionDay(todayStartMillis);
                break;
            case 3:
                contraceptive = contraceptiveReminder.isPatchRemovalDay(todayStartMillis)
                        || contraceptiveReminder.isPatchInsertionDay(todayStartMillis);
                break;
            default:
                return false;
        }
        return contraceptive;
    }

    public static void cancelJob() {
        Injector.INSTANCE.appComponent().getWorkManager().cancelUniqueWork("ContraceptiveReminderJob");
    }

    @NonNull
    @Override
    public ListenableWorker.Result doWork() {
        AppComponent appComponent = Injector.INSTANCE.appComponent();
        Reminders reminders = appComponent.getSettings().getReminders();
        if (reminders == null) {
            return skipResult();
        }
        ContraceptiveReminder contraceptiveReminder = reminders.getContraceptiveReminder();
        if (contraceptiveReminder == null) {
            return skipResult();
        }
        long todayStartMillis = DateFormats.getTodayStartMillis();
        // Applies only when the end date is enabled. Example: with the end date stored as the
        // start of 10 March, the run on 10 March still continues and the run on 11 March skips.
        if (contraceptiveReminder.isRemindIntakeEndDate() && contraceptiveReminder.getIntakeEndDateMillis() < todayStartMillis) {
            return skipResult(); // End Date Expired so wont show any Notification
        }

        UserSessionPreferences settings = appComponent.getSettings();
        User user = settings.getUser();
        // A user not marked 1 for hormonal contraception gets no notification, but the reminder
        // time stays queued.
        if (user.getHormonalContraception() != 1) {
            return resultFor(contraceptiveReminder);
        }

        // A reminder set for a different contraceptive type than the one in the user's profile
        // ends in skipResult.
        if (user.getHormonalContraceptionType() != contraceptiveReminder.getType()) {
            return skipResult();
        }
        if (contraceptiveReminder.isDeactivated()) {
            return resultFor(contraceptiveReminder);
        }
        // Purpose 4 keeps the schedule but posts nothing.
        if (settings.getUser().getPurpose() == 4) {
            return resultFor(contraceptiveReminder);
        }
        if (!shouldRemind(contraceptiveReminder)) {
            return resultFor(contraceptiveReminder);
        }

        // A stored contraception last day of today or later suppresses today's notification while
        // keeping the schedule.
        if (appComponent.getPregnancyStore().getContraceptionLastDayMillis() >= todayStartMillis) {
            return resultFor(contraceptiveReminder);
        }

        appComponent.getNotificationManager().showContraceptiveReminder(false);
        return resultFor(contraceptiveReminder);
    }
}
