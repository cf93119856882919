/*
 * Base for workers meant to run at a fixed local time of day using one-time WorkManager requests.
 * Every public scheduling method funnels into enqueueExact. It computes the delay from now to the
 * next hh:mm and enqueues unique work named by the tag with REPLACE, which replaces any existing
 * work under that name. Subclasses chain daily runs by returning resultAt, which enqueues the next
 * run, or end the chain with skipResult.
 */
package com.tormezo.menstrualcycletfapp.service;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.formatting.DateFormats;

import com.tormezo.menstrualcycletfapp.Injector;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public abstract class PeriodicExactWorker extends Worker {

    public PeriodicExactWorker(@NonNull Context ctx, @NonNull WorkerParameters params) {
        super(ctx, params);
    }

    /**
     * The schedule variants pass schedule=true, so a target equal to the current minute runs
     * almost at once.
     */
    public static void scheduleAt(Class<? extends ListenableWorker> worker, String tag,
                                  int hour24Format, int minute) {

        enqueueExact(worker, tag, hour24Format, minute, null, true);
    }

    public static void scheduleAt(Class<? extends ListenableWorker> worker, String tag,
                                  int hour24Format, int minute, Data inputData) {

        enqueueExact(worker, tag, hour24Format, minute, null, true, inputData);
    }

    public static void scheduleExactWithConstraints(Class<? extends ListenableWorker> worker,
                                                    String tag,
                                                    int hour24Format, int minute,
                                                    Constraints constraints) {

        enqueueExact(worker, tag, hour24Format, minute, constraints, true);
    }

    /**
     * The reschedule variants pass schedule=false, so a target equal to the current minute waits a
     * full day; this keeps a chained run from re-firing within its own target minute.
     */
    public static void rescheduleAt(Class<? extends ListenableWorker> worker, String tag,
                                    int hour24Format, int minute) {

        enqueueExact(worker, tag, hour24Format, minute, null, false);
    }

    public static void rescheduleAt(Class<? extends ListenableWorker> worker, String tag,
                                    int hour24Format, int minute, Data inputData) {

        enqueueExact(worker, tag, hour24Format, minute, null, false, inputData);
    }

    public static void scheduleNextExactWithConstraints(Class<? extends ListenableWorker> worker,
                                                        String tag,
                                                        int hour24Format, int minute,
                                                        Constraints constraints) {

        enqueueExact(worker, tag, hour24Format, minute, constraints, false);
    }

    private static void enqueueExact(Class<? extends ListenableWorker> worker, String tag,
                                     int hour24Format, int minute,
                                     Constraints constraints,
                                     boolean schedule) {
        enqueueExact(worker, tag, hour24Format, minute, constraints, schedule, null);
    }

    private static void enqueueExact(Class<? extends ListenableWorker> worker, String tag,
                                     int hour24Format, int minute,
                                     Constraints constraints,
                                     boolean schedule, Data inputData) {

        // Only values at or above the upper bound are reset; for example, 25:70 becomes 00:00.
        hour24Format = (hour24Format >= 24) ? 0 : hour24Format;
        minute = (minute >= 60) ? 0 : minute;

        // Target and now are both millis since midnight at minute resolution, so the current
        // seconds carry over. For example, at 10:00:30 with a 10:05 target, the delay is 5 minutes
        // and the run lands near 10:05:30.
        long targetTimeMillis = TimeUnit.HOURS.toMillis(hour24Format) +
                TimeUnit.MINUTES.toMillis(minute);

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(DateFormats.currentTimeMillis());

        int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
        int currentMinute = calendar.get(Calendar.MINUTE);

        long currentTimeMillis = TimeUnit.HOURS.toMillis(currentHour) +
                TimeUnit.MINUTES.toMillis(currentMinute);

        // A negative delay wraps to tomorrow. For example, at 22:30 (81000000) with a 06:00 target
        // (21600000), the delay is 86400000 − 81000000 + 21600000 = 27000000 ms, which is 7.5
        // hours.
        long delay = targetTimeMillis - currentTimeMillis;

        if (delay < 0) {
            delay = TimeUnit.HOURS.toMillis(24) - currentTimeMillis + targetTimeMillis;
        }

        // With a zero delay, schedule uses 1 ms, while reschedule computes 86400000 − now +
        // target, which is exactly 24 hours.
        if (delay == 0) {

            if (schedule) {
                delay = 1;
            } else {
                delay = TimeUnit.HOURS.toMillis(24) - currentTimeMillis + targetTimeMillis;
            }
        }

        OneTimeWorkRequest.Builder reminderWorker = new OneTimeWorkRequest.Builder(worker);

        if (constraints != null) {
            reminderWorker.setConstraints(constraints);
        }

        if (inputData != null) {
            reminderWorker.setInputData(inputData);
        }

        // The tag is both the work tag and the unique work name used in the enqueue below. If a
        // run returns retry, WorkManager re-runs it with a linear backoff starting at 10 seconds.
        reminderWorker.addTag(tag)
                .setInitialDelay(delay, TimeUnit.MILLISECONDS)
                .setBackoffCriteria(BackoffPolicy.LINEAR, 10, TimeUnit.SECONDS);

        Injector.INSTANCE.appComponent().getWorkManager()
                .enqueueUniqueWork(tag, ExistingWorkPolicy.REPLACE, reminderWorker.build());
    }

    /**
     * Returns success and enqueues nothing, which ends a daily chain.
     */
    public Result skipResult() {
        return Result.success();
    }

    /**
     * Enqueues the next run before returning retry; skipResult enqueues nothing. The next run gets
     * this run's input data, so a worker scheduled with data (PillReminderJob) keeps it.
     */
    public Result resultAt(Class<? extends ListenableWorker> worker, String tag,
                           int hour24Format, int minute) {

        enqueueExact(worker, tag, hour24Format, minute, null, false, getInputData());
        return Result.retry();
    }
}
