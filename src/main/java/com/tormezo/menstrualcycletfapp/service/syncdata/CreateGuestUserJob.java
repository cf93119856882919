/*
 * Registers the current local user as a guest account on the server and, once that succeeds,
 * starts the follow-up work that needs the returned token. It runs only for a logged-in user with
 * no email, and both enqueue and doWork check this. createGuestUser sends the stored user,
 * reminders and cycle basic info. It then stores the token, sets the guest-created flag, and
 * enqueues FCM registration, language sync, and the cycle, day record and pregnancy info syncs.
 * Any failure returns retry, with exponential backoff starting at two minutes.
 */
package com.tormezo.menstrualcycletfapp.service.syncdata;

import android.content.Context;
import android.text.TextUtils;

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
import com.tormezo.menstrualcycletfapp.data.model.PregnancyInfo;
import com.tormezo.menstrualcycletfapp.rest.request.RegisterUserRequest;
import com.tormezo.menstrualcycletfapp.rest.response.RegisterUserResponse;
import com.tormezo.menstrualcycletfapp.rest.response.RestResponse;
import com.tormezo.menstrualcycletfapp.service.RegisterFCMJob;
import com.tormezo.menstrualcycletfapp.stm.model.Cycle;

import logging.Logger;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class CreateGuestUserJob extends Worker {
    public CreateGuestUserJob(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    public static void cancel() {
        Injector.INSTANCE.appComponent().getWorkManager().cancelAllWorkByTag("CreateGuestUserJob");
    }

    /**
     * Returns false without calling the server when no user is stored, and doWork then retries. A
     * response counts only if it is successful and carries a non-empty token; a successful
     * response without a token also returns false.
     */
    private boolean createGuestUser(AppComponent appComponent) {
        Logger.debug("---isGuestUserCreated..");
        UserSessionPreferences settings = appComponent.getSettings();
        if (settings.getUser() == null) {
            return false;
        }

        RegisterUserRequest request = new RegisterUserRequest(
                getApplicationContext(),
                settings.getUser(),
                settings.getReminders(),
                settings.getCycleBasicInfo()
        );

        try {
            RestResponse response = (RestResponse) appComponent
                    .getRestClient()
                    .createGuestUser(request)
                    .blockingSingle();

            if (response != null && response.isSuccessful() && response.getData() != null
                    && !TextUtils.isEmpty(((RegisterUserResponse) response.getData()).getToken())) {
                // The token and guest flag are saved before the follow-up jobs are queued.
                // SyncCycleBasicInfoJob keeps retrying until isGuestUserCreated is true, so this
                // flag releases it.
                settings.setUserToken(((RegisterUserResponse) response.getData()).getToken());
                settings.setGuestUserCreated(true);

                // Follow-up jobs are queued only on this success path, never after a failed
                // attempt.
                RegisterFCMJob.enqueue();
                SyncUserLanguageJob.enqueue();
                queueSyncJobs(appComponent);

                Logger.debug("---isGuestUserCreated success");
                return true;
            }

            // Only a null response is reported. An unsuccessful or tokenless response just returns
            // false.
            if (response == null) {
                DisplayUtils.logError("isGuestUserCreated", null, new Exception("API Fail: Response: " + JsonUtils.toJson(response)));
            }
        } catch (Exception ex) {
            if (DisplayUtils.shouldLogError(getApplicationContext())) {
                DisplayUtils.logError("isGuestUserCreated", null, ex);
            }
        }
        return false;
    }

    public static void enqueue() {
        AppComponent appComponent = Injector.INSTANCE.appComponent();
        UserSessionPreferences settings = appComponent.getSettings();
        // Guest creation applies only to logged-in users without an email; users with an email are
        // not enqueued.
        if (!settings.isUserLoggedIn() || settings.hasEmail()) {
            return;
        }

        Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
        OneTimeWorkRequest work = new OneTimeWorkRequest
                .Builder(CreateGuestUserJob.class)
                .addTag("CreateGuestUserJob")
                .setInitialDelay(
                        1,
                        TimeUnit.MILLISECONDS
                )
                .setBackoffCriteria(
                        BackoffPolicy.EXPONENTIAL,
                        2L,
                        TimeUnit.MINUTES
                )
                .setConstraints(constraints)
                .build();

        // REPLACE cancels any unfinished request with this unique name, so repeated calls leave a
        // single pending registration.
        appComponent.getWorkManager().enqueueUniqueWork("CreateGuestUserJob", ExistingWorkPolicy.REPLACE, work);
    }

    /**
     * Queues every stored cycle and pregnancy info for upload, then schedules each sync. The syncs
     * are scheduled even when both lists are null or empty.
     */
    private void queueSyncJobs(AppComponent appComponent) {
        List<Cycle> cycles = appComponent.getStmRecordDao().getAllCycles();
        if (cycles != null && !cycles.isEmpty()) {
            SyncCyclesJob.queueCycles(cycles);
        }
        SyncCyclesJob.scheduleSync();
        SyncDayRecordsJob.scheduleSync();

        List<PregnancyInfo> pregnancyInfos = appComponent.getDayDao().getAll();
        if (pregnancyInfos != null && !pregnancyInfos.isEmpty()) {
            SyncPregnancyInfosJob.queuePregnancyInfos(pregnancyInfos);
        }
        SyncPregnancyInfosJob.scheduleSync();
    }

    @Override
    public Result doWork() {
        AppComponent appComponent = Injector.INSTANCE.appComponent();
        UserSessionPreferences settings = appComponent.getSettings();

        // Checked again at run time, since the user may have logged out or added an email after
        // enqueue. failure() ends the job with no retries.
        if (!settings.isUserLoggedIn() || settings.hasEmail()) {
            return Result.failure();
        }

        boolean successful = createGuestUser(appComponent);

        if (!successful) {
            return Result.retry();
        }
        return Result.success();
    }
}
