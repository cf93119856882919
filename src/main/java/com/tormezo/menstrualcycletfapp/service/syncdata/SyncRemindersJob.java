/*
 * Pushes the user's reminder settings to the server through WorkManager. scheduleSync marks the
 * reminders as not synced in the SyncStateStore and enqueues a unique run. doWork uploads the
 * current reminders from UserSessionPreferences and sets the synced mark back to true on success.
 * There is no pending list: each run sends whatever reminders are stored at that moment.
 */
package com.tormezo.menstrualcycletfapp.service.syncdata;

import android.content.Context;

import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.database.UserSessionPreferences;
import com.tormezo.menstrualcycletfapp.data.model.Reminders;
import com.tormezo.menstrualcycletfapp.rest.response.RestResponse;

import events.SyncStateEvent;
import app.formatting.DisplayUtils;
import app.formatting.JsonUtils;
import logging.Logger;
import sync.SyncFlags;

import java.util.concurrent.TimeUnit;

public class SyncRemindersJob extends Worker {
    /**
     * Static flag shared across worker instances, read through isSyncing and announced by
     * setSyncing.
     */
    private static boolean syncing = false;

    public SyncRemindersJob(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    public static boolean isSyncing() {
        return syncing;
    }

    /**
     * A successful response sets the synced mark; any other outcome returns false and the mark
     * stays false. Exceptions are logged only when a network connection is reported.
     */
    private boolean saveRemindersRemote(Reminders reminders, AppComponent appComponent) {
        Logger.debug("---saveReminders..");

        try {
            RestResponse response = appComponent.apiService().updateReminders(reminders).blockingSingle();

            if (response != null && response.isSuccess()) {
                appComponent.syncStateStore().setSyncedReminderInfo(true);
                Logger.debug("---saveReminders success");
                return true;
            }

            if (response == null) {
                DisplayUtils.logApiError("updateReminders", JsonUtils.toJson(reminders),
                        new Exception("API Fail: Response: " + JsonUtils.toJson(response)));
            }

        } catch (Exception e) {
            if (DisplayUtils.isNetworkAvailable(getApplicationContext())) {
                DisplayUtils.logApiError("updateReminders", JsonUtils.toJson(reminders), e);
            }
        }

        return false;
    }

    /**
     * Logged-out users are turned away before the synced mark is cleared. Retries back off
     * exponentially from one minute, not the 10 seconds the other sync jobs use.
     */
    public static void scheduleSync() {
        AppComponent appComponent = Injector.INSTANCE.appComponent();
        if (!appComponent.userSessionPreferences().isUserLoggedIn()) {
            return;
        }

        // Cleared before enqueueing, so the store reports unsynced reminders until a run succeeds.
        appComponent.syncStateStore().setSyncedReminderInfo(false);

        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();

        OneTimeWorkRequest saveRemindersWork = new OneTimeWorkRequest.Builder(SyncRemindersJob.class)
                .addTag("SyncRemindersJob")
                .setInitialDelay(1, TimeUnit.SECONDS)
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 1, TimeUnit.MINUTES)
                .setConstraints(constraints)
                .build();

        Injector.INSTANCE.appComponent().workManager().enqueueUniqueWork("SyncRemindersJob", ExistingWorkPolicy.REPLACE, saveRemindersWork);
    }

    private static void setSyncing(boolean value) {
        syncing = value;
        Injector.INSTANCE.appComponent().eventBus().post(new SyncStateEvent());
    }

    @Override
    public Result doWork() {
        AppComponent appComponent = Injector.INSTANCE.appComponent();
        UserSessionPreferences settings = appComponent.userSessionPreferences();

        // A logged-out user gets failure, which WorkManager does not retry.
        if (!settings.isUserLoggedIn()) {
            setSyncing(false);
            return Result.failure();
        }

        if (!settings.isGuestUserCreated() && !settings.hasEmail()) {
            setSyncing(false);
            return Result.retry();
        }

        // Returns retry without posting a syncing event when SyncFlags.canSyncReminders() is
        // false.
        if (!SyncFlags.canSyncReminders()) {
            return Result.retry();
        }

        setSyncing(true);
        Reminders reminders = settings.getReminders();

        // A null reminders object ends the run as success without a request, leaving the synced
        // mark false.
        if (reminders != null && !saveRemindersRemote(reminders, appComponent)) {
            setSyncing(false);
            return Result.retry();
        }

        setSyncing(false);
        return Result.success();
    }
}
