/*
 * A network-bound one-off worker that asks the server whether the guest user's data has been
 * migrated and records a positive answer in settings. Both enqueue and doWork require a logged-in
 * user who has an email. When doWork finds that condition missing, it marks migration done without
 * asking the server and fails without a retry. A failed or throwing call returns retry, so
 * WorkManager repeats the check with linear backoff until the server reports success.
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

import app.formatting.JsonUtils;
import app.formatting.DisplayUtils;

import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.database.UserSessionPreferences;
import com.tormezo.menstrualcycletfapp.rest.response.RestResponse;

import logging.Logger;

import java.util.concurrent.TimeUnit;

public class CheckGuestUserMigratedJob extends Worker {

    public CheckGuestUserMigratedJob(
            Context context,
            WorkerParameters workerParams
    ) {
        super(context, workerParams);
    }

    /**
     * Blocks the worker thread until the call emits its first response. A successful response sets
     * the migrated flag and returns true. An unsuccessful response, or any caught exception,
     * returns false. Exceptions are logged only when DisplayUtils.shouldLogError allows.
     */
    private boolean isGuestUserMigrated(AppComponent appComponent) {
        Logger.debug("---isGuestUserMigrated..");
        try {
            RestResponse response = (RestResponse) appComponent
                    .getRestClient()
                    .isMigrated()
                    .blockingSingle();

            if (response != null && response.isSuccessful()) {
                appComponent.getSettings().setGuestUserDataMigrated(true);
                Logger.debug("---isGuestUserMigrated success");
                return true;
            }

            Logger.warn("---isGuestUserMigrated failed");
            // Only a null response is reported as an error. An unsuccessful non-null response gets
            // just the warning above.
            if (response == null) {
                DisplayUtils.logError("isGuestUserMigrated", null, new Exception("API Fail: Response: " + JsonUtils.toJson(response)));
            }
        } catch (Exception ex) {
            if (DisplayUtils.shouldLogError(getApplicationContext())) {
                DisplayUtils.logError("isGuestUserMigrated", null, ex);
            }
        }
        return false;
    }

    public static void enqueue() {
        AppComponent appComponent = Injector.INSTANCE.appComponent();
        UserSessionPreferences settings = appComponent.getSettings();
        if (!settings.isUserLoggedIn() || !settings.hasEmail()) {
            return;
        }

        // The request is held until a network connection is available.
        Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
        OneTimeWorkRequest work = new OneTimeWorkRequest
                .Builder(CheckGuestUserMigratedJob.class)
                .addTag("CheckGuestUserMigratedJob")
                .setInitialDelay(10000L, TimeUnit.MILLISECONDS)
                .setBackoffCriteria(
                        BackoffPolicy.LINEAR,
                        1L,
                        TimeUnit.MINUTES
                )
                .setConstraints(constraints)
                .build();

        // REPLACE cancels any unfinished request with this unique name, so only one check is ever
        // queued.
        appComponent.getWorkManager().enqueueUniqueWork("CheckGuestUserMigratedJob", ExistingWorkPolicy.REPLACE, work);
    }

    @Override
    public Result doWork() {
        AppComponent appComponent = Injector.INSTANCE.appComponent();
        UserSessionPreferences settings = appComponent.getSettings();

        if (!settings.isUserLoggedIn() || !settings.hasEmail()) {
            // A user with no login or no email has nothing to migrate, so the flag is set without
            // asking the server, and failure() stops further attempts.
            settings.setGuestUserDataMigrated(true);
            return Result.failure();
        }

        boolean successful = isGuestUserMigrated(appComponent);

        if (!successful) {
            return Result.retry();
        }

        return Result.success();
    }
}
