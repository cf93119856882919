/*
 * Writes the user's pill reminders into stored day records and keeps today's record in step with
 * reminder changes. schedule enqueues a near-immediate run for logged-in users. doWork fills every
 * day from the one after the last processed day up to today, for each active reminder within its
 * intake dates. It then prunes today's untaken pills whose reminder is gone or deactivated, stores
 * today as the last processed day, posts a DataUpdatedEvent and chains the next 00:00 run. Every
 * touched record is saved and queued for sync.
 */
package com.tormezo.menstrualcycletfapp.service;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.BackoffPolicy;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkerParameters;

import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.database.MenstrualCyclePreferences;
import com.tormezo.menstrualcycletfapp.data.database.UserSessionPreferences;
import com.tormezo.menstrualcycletfapp.data.model.PillReminder;
import com.tormezo.menstrualcycletfapp.data.model.Reminder;
import com.tormezo.menstrualcycletfapp.data.model.Reminders;
import com.tormezo.menstrualcycletfapp.service.syncdata.SyncDayRecordsJob;
import com.tormezo.menstrualcycletfapp.stm.database.DayRecordDao;
import com.tormezo.menstrualcycletfapp.stm.model.DayRecord;
import com.tormezo.menstrualcycletfapp.stm.model.Pills;

import app.formatting.DateFormats;

import events.DataUpdatedEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class PillDayRecordJob extends PeriodicExactWorker {

    public static void schedule() {

        // Nothing is enqueued without a logged-in user. The unique name matches the chained 00:00
        // run, so REPLACE swaps a pending midnight run for this 1 ms one, which then enqueues the
        // next midnight run itself.
        if (!Injector.INSTANCE.appComponent().getSettings().isUserLoggedIn()) {
            return;
        }

        OneTimeWorkRequest reminderWorker = new OneTimeWorkRequest.Builder(PillDayRecordJob.class)
                .addTag("PillDayRecordJob")
                .setInitialDelay(1, TimeUnit.MILLISECONDS)
                .setBackoffCriteria(BackoffPolicy.LINEAR, 10, TimeUnit.SECONDS)
                .build();

        Injector.INSTANCE.appComponent().getWorkManager()
                .enqueueUniqueWork("PillDayRecordJob", ExistingWorkPolicy.REPLACE, reminderWorker);
    }

    public PillDayRecordJob(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    /**
     * Returns null when logged out or when no reminders are stored; doWork treats null and empty
     * alike.
     */
    private List<PillReminder> loadPillReminders() {

        UserSessionPreferences prefs = Injector.INSTANCE.appComponent().getSettings();

        if (!prefs.isUserLoggedIn()) return null;

        Reminders reminders = prefs.getReminders();

        if (reminders == null) return null;

        return reminders.getPillReminders();
    }

    /**
     * Merges one reminder's times into the day's pills by id, with the time from each Reminder and
     * the name and icon from the PillReminder. A pill with a matching id is updated in place, and
     * its other fields are left as they were; otherwise a new pill is appended. The record comes
     * back unchanged when the reminder has no times.
     */
    private DayRecord applyPillReminder(DayRecord dayRecord, PillReminder reminder) {

        List<Reminder> reminders = reminder.getReminders();

        if (reminders == null || reminders.isEmpty()) return dayRecord;

        Pills pills = dayRecord.getPills();

        if (pills == null) {
            pills = new Pills();
        }

        ArrayList<Pills.Pill> pillList = pills.getPills();

        if (pillList == null) {
            pillList = new ArrayList<>();
        }

        for (Reminder r : reminders) {

            Pills.Pill pill = new Pills.Pill(r.getId());

            int index = -1;

            // Ids are compared with equals on the stored pill's id, so every stored pill needs a
            // non-null id.
            for (int i = 0; i < pillList.size(); i++) {

                if (pillList.get(i).getId().equals(pill.getId())) {
                    pill = pillList.get(i);
                    index = i;
                    break;
                }
            }

            pill.setTime(r.getHour24Format(), r.getMinute());
            pill.setText(reminder.getPill());
            pill.setIconType(reminder.getIconType());

            if (index >= 0) {
                pillList.set(index, pill);
            } else {
                pillList.add(pill);
            }
        }

        pills.setPills(pillList);
        dayRecord.setPills(pills);

        return dayRecord;
    }

    /**
     * Only today's record is pruned, so earlier days keep pills whose reminder has since been
     * removed.
     */
    private void removeStalePills(DayRecordDao stmCycleDao, List<PillReminder> pillReminders,
                                  long todayMillis) {

        DayRecord dayRecord = stmCycleDao.getDayRecord(todayMillis);

        // A null list leaves today untouched, while an empty list removes every untaken pill from
        // today.
        if (dayRecord == null || pillReminders == null) return;

        List<Reminder> reminders = new ArrayList<>();

        for (PillReminder reminder : pillReminders) {

            // Deactivated reminders contribute no ids, so their untaken pills are removed from
            // today.
            if (reminder.isDeactivated()) continue;

            reminders.addAll(reminder.getReminders());
        }

        Pills pills = dayRecord.getPills();

        if (pills != null && !pills.isEmpty()) {

            List<Pills.Pill> pillList = pills.getPills();

            for (int i = 0; i < pillList.size(); i++) {

                // Taken pills stay even when their reminder no longer exists.
                if (!pillList.get(i).isTaken()) {

                    boolean exists = false;

                    for (Reminder r : reminders) {

                        if (r.getId().equals(pillList.get(i).getId())) {
                            exists = true;
                            break;
                        }
                    }

                    if (!exists) {
                        // i-- makes the element that shifted into index i get checked next.
                        pillList.remove(i);
                        i--;
                    }
                }
            }
        }

        // The record is saved and queued even when nothing was removed.
        stmCycleDao.saveDayRecord(dayRecord);
        SyncDayRecordsJob.queueDayRecord(dayRecord);
    }

    @NonNull
    @Override
    public Result doWork() {

        AppComponent appComponent = Injector.INSTANCE.appComponent();
        DayRecordDao stmCycleDao = appComponent.getStmCycleDao();

        long todayMillis = DateFormats.getTodayStartMillis();

        List<PillReminder> pillReminders = loadPillReminders();

        // With no reminders the job prunes, returns success without chaining and leaves the last
        // processed day unchanged, so daily runs stop until schedule is called again.
        if (pillReminders == null || pillReminders.isEmpty()) {

            removeStalePills(stmCycleDao, pillReminders, todayMillis);

            return skipResult();
        }

        MenstrualCyclePreferences pref = appComponent.getUpdateRequestStore();

        long startLoopMillis = pref.getDailyPillsLastDayRecordMillis();

        // The range starts at today when nothing is stored, at the following day when the stored
        // day is before today, and at today again when it equals today. For example, a stored
        // Monday start with today Thursday loops over Tuesday, Wednesday and Thursday. A stored
        // value after today makes the loop below run zero times.
        if (startLoopMillis <= 0) {
            startLoopMillis = todayMillis;
        } else if (startLoopMillis < todayMillis) {
            startLoopMillis += 86400000L;
        }

        for (int i = 0; i < pillReminders.size(); i++) {

            PillReminder pillReminder = pillReminders.get(i);

            if (pillReminder.isDeactivated()) continue;

            long currentLoop = startLoopMillis;

            while (currentLoop <= todayMillis) {

                // A day is valid on or after the intake start and, when the end date is enabled,
                // on or before the end. For example, an intake from Wednesday to Thursday with the
                // loop covering Tuesday to Friday writes only Wednesday and Thursday.
                boolean isValid = pillReminder.getIntakeStartDateMillis() <= currentLoop;

                if (isValid && pillReminder.isRemindIntakeEndDate()) {
                    isValid = pillReminder.getIntakeEndDateMillis() >= currentLoop;
                }

                if (isValid) {

                    DayRecord dayRecord = stmCycleDao.getDayRecord(currentLoop);

                    if (dayRecord == null) {
                        dayRecord = new DayRecord(currentLoop);
                    }

                    dayRecord = applyPillReminder(dayRecord, pillReminder);

                    stmCycleDao.saveDayRecord(dayRecord);
                    SyncDayRecordsJob.queueDayRecord(dayRecord);
                }

                currentLoop += 86400000L;
            }
        }

        // Pruning runs after the fill and reads today's record fresh from the DAO, so it sees the
        // pills just applied.
        removeStalePills(stmCycleDao, pillReminders, todayMillis);

        // Today is recorded only after every day has been processed, so a run that fails earlier
        // redoes the same range next time.
        pref.setDailyPillsLastDayRecordMillis(todayMillis);

        //update data
        Injector.INSTANCE.appComponent().getEventBus().post(new DataUpdatedEvent());

        // Chains the next run at 00:00 with this run's input data, as resultAt does for every
        // subclass.
        return resultAt(getClass(), "PillDayRecordJob", 0, 0);
    }
}
