/*
 * Schedules, cancels and runs daily pill intake reminders, one chain of work per intake time, each
 * tagged with that intake's id. Scheduling stores a pill reminder id and the intake id in the
 * work's input data. doWork reads both ids back and looks up the matching pill reminder and intake
 * time in the saved settings. It shows a notification only when the reminder is active, is not
 * past its intake end date, and the pill has not been recorded as taken today. Whenever the intake
 * time is found, the result comes from resultAt with that intake's stored hour and minute, so
 * later runs follow the saved time rather than the one passed in at scheduling.
 */
package com.tormezo.menstrualcycletfapp.service.reminders;

import android.content.Context;
import android.text.TextUtils;

import androidx.work.Data;
import androidx.work.WorkerParameters;

import app.formatting.DateFormats;

import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.model.PillReminder;
import com.tormezo.menstrualcycletfapp.data.model.Reminder;
import com.tormezo.menstrualcycletfapp.data.model.Reminders;
import com.tormezo.menstrualcycletfapp.service.PeriodicExactWorker;

import java.util.List;

public class PillReminderJob extends PeriodicExactWorker {
    public PillReminderJob(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    /**
     * Cancels all work carrying the tag built from this id. Callers pass intake ids, because the
     * scheduling methods tag their work with the intake id.
     */
    public static void cancelJob(String id) {
        Injector.INSTANCE.appComponent().getWorkManager().cancelAllWorkByTag(buildTag(id));
    }

    /**
     * Scheduling, cancelling and resultFor all rely on this same tag; for id "a1" it is
     * "PillReminderJob_a1". If the prefix changed, work already enqueued under the old tag could
     * no longer be reached by cancelJob.
     */
    private static String buildTag(String id) {
        return "PillReminderJob_" + id;
    }

    /**
     * Builds the next-run result from the intake's current stored hour and minute, under the same
     * tag used at scheduling.
     */
    private Result resultFor(Reminder reminder) {
        return resultAt(getClass(), buildTag(reminder.getId()), reminder.getHour24Format(), reminder.getMinute());
    }

    public static void scheduleReminder(String reminderId, String intakeId, int hour, int minute) {
        // Out-of-range times are dropped silently. The hour must be 0 to 23 and the minute 0 to
        // 59, so 24:00 or 7:60 schedules nothing and leaves any existing work untouched.
        if (hour < 0 || hour >= 24 || minute < 0 || minute >= 60) {
            return;
        }

        // Cancelling first clears any earlier work for this intake before the new request is added
        // under the same tag.
        cancelJob(intakeId);

        // These keys must match the ones doWork reads: the pill reminder id goes under the pill
        // key and the intake id under the reminder key.
        Data data = new Data.Builder()
                .putString("extra_pill_reminder_id", reminderId)
                .putString("extra_reminder_id", intakeId)
                .build();

        rescheduleAt(PillReminderJob.class, buildTag(intakeId), hour, minute, data);
    }

    public static void scheduleReminderWithPill(
            String reminderId,
            String pillId,
            String intakeId,
            int hour,
            int minute
    ) {
        if (hour < 0 || hour >= 24 || minute < 0 || minute >= 60) {
            return;
        }

        // Work tagged with reminderId is cancelled as well as work tagged with intakeId, but the
        // new work is tagged only with intakeId.
        cancelJob(reminderId);
        cancelJob(intakeId);

        // Here pillId, not reminderId, is stored under the pill reminder key, so doWork will look
        // up the pill reminder by pillId.
        Data data = new Data.Builder()
                .putString("extra_pill_reminder_id", pillId)
                .putString("extra_reminder_id", intakeId)
                .build();

        scheduleAt(PillReminderJob.class, buildTag(intakeId), hour, minute, data);
    }

    /**
     * A null or empty list does nothing. Null pill reminders, null intake lists and null intake
     * times are skipped, so only existing intake tags are cancelled.
     */
    public static void cancelAllReminders(List<PillReminder> reminders) {
        if (reminders == null || reminders.isEmpty()) {
            return;
        }

        for (PillReminder reminder : reminders) {
            if (reminder == null || reminder.getReminders() == null) {
                continue;
            }

            for (Reminder intakeTime : reminder.getReminders()) {
                if (intakeTime == null) {
                    continue;
                }

                cancelJob(intakeTime.getId());
            }
        }
    }

    @Override
    public Result doWork() {
        Data data = getInputData();
        String reminderId = data.getString("extra_pill_reminder_id");
        String intakeId = data.getString("extra_reminder_id");

        // TextUtils.isEmpty treats null and "" the same way, so work missing either extra is
        // skipped without touching settings.
        if (TextUtils.isEmpty(reminderId) || TextUtils.isEmpty(intakeId)) {
            return skipResult();
        }

        AppComponent appComponent = Injector.INSTANCE.appComponent();
        Reminders reminders = appComponent.getSettings().getReminders();

        if (reminders == null) {
            return skipResult();
        }

        List<PillReminder> pillReminders = reminders.getPillReminders();

        if (pillReminders == null || pillReminders.isEmpty()) {
            return skipResult();
        }

        String finalReminderId = reminderId;
        // If two pill reminders share an id, the first one in the list is used.
        PillReminder pillReminder = pillReminders.stream()
                .filter(r -> r.getId().equals(finalReminderId))
                .findFirst()
                .orElse(null);

        if (pillReminder == null) {
            return skipResult();
        }

        // The end date is checked only when end-date tracking is on. Only an end date strictly
        // before today's start skips the run, so a reminder ending today still notifies today.
        if (pillReminder.isRemindIntakeEndDate() &&
                pillReminder.getIntakeEndDateMillis() < DateFormats.getTodayStartMillis()) {
            return skipResult();
        }

        if (pillReminder.getReminders() == null) {
            return skipResult();
        }

        String finalIntakeId = intakeId;
        Reminder intakeTime = pillReminder.getReminders()
                .stream()
                .filter(o -> o != null && o.getId().equals(finalIntakeId))
                .findFirst()
                .orElse(null);

        if (intakeTime == null) {
            return skipResult();
        }

        // A deactivated reminder shows nothing but still returns the same resultFor as an active
        // one, so its chain is handled identically whether or not it notifies.
        if (pillReminder.isDeactivated()) {
            return resultFor(intakeTime);
        }

        // The last-taken day is stored per intake id. Any value at or after the start of today
        // means this intake was already taken today, so no notification is shown.
        long pillTakenMillis = appComponent.getPregnancyStore().getPillLastDayMillis(intakeId);
        if (pillTakenMillis >= DateFormats.getTodayStartMillis()) {
            return resultFor(intakeTime);
        }

        appComponent
                .getNotificationManager()
                .showPillReminder(pillReminder, intakeId, false);
        return resultFor(intakeTime);
    }
}
