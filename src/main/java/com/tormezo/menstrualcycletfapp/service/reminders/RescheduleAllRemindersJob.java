/*
 * A one-off worker that rebuilds the schedule of every saved reminder from the user's settings.
 * enqueue places it in a unique queue named after the class with REPLACE, so a second enqueue
 * during the 10-second initial delay replaces the run still waiting. doWork hands off to
 * rescheduleAll and always reports success, so a pass that ends early is not retried. An early end
 * happens when no user is logged in or no reminders are saved.
 */
package com.tormezo.menstrualcycletfapp.service.reminders;

import android.content.Context;

import androidx.work.BackoffPolicy;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.database.UserSessionPreferences;
import com.tormezo.menstrualcycletfapp.data.model.PillReminder;
import com.tormezo.menstrualcycletfapp.data.model.Reminder;
import com.tormezo.menstrualcycletfapp.data.model.Reminders;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class RescheduleAllRemindersJob extends Worker {
    public RescheduleAllRemindersJob(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    /**
     * Each single reminder is scheduled only when present in settings. The period-start default
     * job is scheduled whenever the reminders object exists. Pill reminders get one job per
     * non-null intake time, keyed by the pill reminder id and the intake id.
     */
    private void rescheduleAll() {
        UserSessionPreferences settings = Injector.INSTANCE.appComponent().getSettings();

        // With no logged-in user, nothing is scheduled and any existing work is left as it is.
        if (!settings.isUserLoggedIn()) {
            return;
        }

        Reminders reminders = settings.getReminders();

        if (reminders == null) {
            return;
        }

        Reminder bbtReminder = reminders.getBbtReminder();
        if (bbtReminder != null) {
            TemperatureReminderJob.scheduleReminder(bbtReminder.getHour24Format(), bbtReminder.getMinute());
        }

        Reminder contraceptiveReminder = reminders.getContraceptiveReminder();
        if (contraceptiveReminder != null) {
            ContraceptiveReminderJob.scheduleAt(contraceptiveReminder.getHour24Format(), contraceptiveReminder.getMinute());
        }

        Reminder ovulationReminder = reminders.getOvulationDateReminder();
        if (ovulationReminder != null) {
            OvulationDayReminderJob.scheduleAt(ovulationReminder.getHour24Format(), ovulationReminder.getMinute());
        }

        Reminder periodEndReminder = reminders.getPeriodEndReminder();
        if (periodEndReminder != null) {
            PeriodEndReminderJob.scheduleAt(periodEndReminder.getHour24Format(), periodEndReminder.getMinute());
        }

        Reminder periodStartAdvanceReminder = reminders.getPeriodStartAdvanceReminder();
        if (periodStartAdvanceReminder != null) {
            PeriodStartAdvanceReminderJob.scheduleAt(periodStartAdvanceReminder.getHour24Format(), periodStartAdvanceReminder.getMinute());
        }

        // Scheduled unconditionally, unlike the neighbouring reminders, which each need a stored
        // Reminder.
        PeriodStartDefaultReminderJob.scheduleDefault();

        Reminder periodStartReminder = reminders.getPeriodStartReminder();
        if (periodStartReminder != null) {
            PeriodStartReminderJob.scheduleAt(periodStartReminder.getHour24Format(), periodStartReminder.getMinute());
        }

        List<PillReminder> pillReminders = reminders.getPillReminders();
        if (pillReminders != null) {
            for (PillReminder pillReminder : pillReminders) {
                if (pillReminder == null || pillReminder.getReminders() == null) {
                    continue;
                }

                for (Reminder intakeTime : pillReminder.getReminders()) {
                    if (intakeTime != null) {
                        // scheduleReminder cancels work under the intake's tag before adding new
                        // work, so running this pass again rebuilds each intake's work under the
                        // same tag.
                        PillReminderJob.scheduleReminder(pillReminder.getId(), intakeTime.getId(), intakeTime.getHour24Format(), intakeTime.getMinute());
                    }
                }
            }
        }
    }

    public static void enqueue() {
        // Waits 10 seconds before the first run. The backoff starts at 10 000 ms and grows
        // exponentially.
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(RescheduleAllRemindersJob.class)
                .addTag("RescheduleAllRemindersJob")
                .setInitialDelay(10, TimeUnit.SECONDS)
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10000L, TimeUnit.MILLISECONDS)
                .build();

        // REPLACE cancels any unfinished request with this unique name and puts this one in its
        // place, so at most one rebuild is pending at a time.
        Injector.INSTANCE.appComponent().getWorkManager()
                .enqueueUniqueWork("RescheduleAllRemindersJob", ExistingWorkPolicy.REPLACE, request);
    }

    @Override
    public Result doWork() {
        rescheduleAll();
        return Result.success();
    }
}
