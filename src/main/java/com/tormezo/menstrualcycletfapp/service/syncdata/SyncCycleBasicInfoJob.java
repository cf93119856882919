/*
 * Uploads the user's cycle basic info to the server and tracks, in a static flag, whether an
 * upload is in progress. enqueueSync marks the stored info unsynced and enqueues one network-bound
 * request under a unique name with REPLACE. The request is delayed 100 ms when immediate or one
 * minute by default, so repeated calls within the delay collapse into a single upload. doWork
 * retries until a guest account exists or the user has an email, and until SyncFlags allows
 * syncing; it then sends the info and marks it synced on success. The running flag is set around
 * the upload, and each change posts a SyncStateEvent.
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
import com.tormezo.menstrualcycletfapp.data.model.CycleBasicInfo;
import com.tormezo.menstrualcycletfapp.rest.response.RestResponse;

import logging.Logger;
import events.SyncStateEvent;
import sync.SyncFlags;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class SyncCycleBasicInfoJob extends Worker {
    /**
     * A process-wide flag read through isRunning and written only by setRunning. Every return
     * after setRunning(true) clears it again.
     */
    private static boolean running = false;

    public SyncCycleBasicInfoJob(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    public static boolean isRunning() {
        return running;
    }

    /**
     * The call is limited to 30 seconds, subscribed on a new thread, and the worker blocks until
     * the single response arrives. Any exception, including a timeout, ends in false, so doWork
     * returns retry.
     */
    private boolean saveCycleBasicInfo(CycleBasicInfo cycleBasicInfo, AppComponent appComponent) {
        Logger.debug("---saveCycleBasicInfo..");
        System.currentTimeMillis();
        try {
            RestResponse response = (RestResponse) appComponent
                    .getRestClient()
                    .updateCycleBasicInfo(cycleBasicInfo)
                    .timeout(30L, TimeUnit.SECONDS)
                    .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.newThread())
                    .observeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                    .blockingSingle();
            if (response != null && response.isSuccessful()) {
                // The synced flag becomes true only after the server accepts the data; enqueueSync
                // resets it to false on every enqueue.
                appComponent.getPregnancyDao().setSyncedCycleBasicInfo(true);

                Logger.debug("---saveCycleBasicInfo success");
                return true;
            }

            if (response == null) {
                DisplayUtils.logError("updateCycleBasicInfo", JsonUtils.toJson(cycleBasicInfo), new Exception("API Fail: Response: " + JsonUtils.toJson(response)));
            }
        } catch (Exception ex) {
            if (!(ex instanceof TimeoutException) && DisplayUtils.shouldLogError(getApplicationContext())) {
                DisplayUtils.logError("updateCycleBasicInfo", JsonUtils.toJson(cycleBasicInfo), ex);
            }
        }
        return false;
    }

    public static void enqueueDefault() {
        enqueueSync(false);
    }

    private static void enqueueSync(boolean immediately) {
        AppComponent appComponent = Injector.INSTANCE.appComponent();
        UserSessionPreferences settings = appComponent.getSettings();
        if (!settings.isUserLoggedIn()) {
            return;
        }

        // The flag is set to unsynced before enqueuing, so it shows pending work while the request
        // waits out its delay or for the network.
        appComponent.getPregnancyDao().setSyncedCycleBasicInfo(false);

        // An immediate call waits 100 ms; a default call waits 60 000 ms, which is one minute.
        long delay = immediately ? 100L : 60000L;

        Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
        OneTimeWorkRequest work = new OneTimeWorkRequest.Builder(SyncCycleBasicInfoJob.class)
                .addTag("SyncCycleBasicInfoJob")
                .setInitialDelay(
                        delay,
                        TimeUnit.MILLISECONDS)
                .setBackoffCriteria(
                        BackoffPolicy.EXPONENTIAL,
                        10,
                        TimeUnit.SECONDS
                )
                .setConstraints(constraints)
                .build();

        appComponent.getWorkManager().enqueueUniqueWork("SyncCycleBasicInfoJob", ExistingWorkPolicy.REPLACE, work);
    }

    public static void enqueueImmediate() {
        enqueueSync(true);
    }

    private static void setRunning(boolean running) {
        SyncCycleBasicInfoJob.running = running;
        AppComponent appComponent = Injector.INSTANCE.appComponent();
        appComponent.getEventBus().post(new SyncStateEvent());
    }

    @Override
    public Result doWork() {
        AppComponent appComponent = Injector.INSTANCE.appComponent();

        UserSessionPreferences settings = appComponent.getSettings();
        if (!settings.isUserLoggedIn()) {
            setRunning(false);
            return Result.failure();
        }

        // Without a guest account or an email, the job keeps retrying. A sync enqueued before
        // CreateGuestUserJob succeeds therefore waits rather than failing.
        if (!settings.isGuestUserCreated() && !settings.hasEmail()) {
            setRunning(false);
            return Result.retry();
        }

        // While syncing is disabled, the job retries without touching the running flag or posting
        // an event.
        if (!SyncFlags.isEnabled()) {
            return Result.retry();
        }

        setRunning(true);

        CycleBasicInfo cycleBasicInfo = settings.getCycleBasicInfo();

        // Starts as true, so missing cycle basic info counts as nothing to send and the job
        // succeeds.
        boolean successful = true;
        if (cycleBasicInfo != null) {
            successful = saveCycleBasicInfo(cycleBasicInfo, appComponent);
        }

        if (!successful) {
            setRunning(false);
            return Result.retry();
        }

        setRunning(false);
        return Result.success();
    }
}
