/*
 * Registers the device's Firebase Cloud Messaging token with the app's REST backend as a one-off
 * WorkManager job under the unique name "RegisterFCMJob". enqueue queues it only for a logged-in
 * user and cancels it otherwise; WorkManager then calls createWork, which runs runJob
 * synchronously inside a Single. runJob fetches the token, hands it to registerFcmToken on an io
 * thread, and blocks on a latch until that callback finishes, so the worker's result is known
 * before it returns. The registered flag in UserSessionPreferences is cleared before the fetch and
 * set again only after the backend reports success.
 */
package com.tormezo.menstrualcycletfapp.service;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.ListenableWorker;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.RxWorker;
import androidx.work.WorkerParameters;

import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.database.UserSessionPreferences;
import com.tormezo.menstrualcycletfapp.rest.request.RegisterPushNotificationRequest;
import com.tormezo.menstrualcycletfapp.rest.response.RestResponse;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import app.formatting.DisplayUtils;
import app.formatting.JsonUtils;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import logging.Logger;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.core.SingleEmitter;

import push.PushRegistration;

public class RegisterFCMJob extends RxWorker {
    public RegisterFCMJob(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    public static void cancelJob() {
        Injector.INSTANCE.appComponent().getWorkManager().cancelUniqueWork("RegisterFCMJob");
    }

    /**
     * Runs the whole job on the subscribing thread, including the latch wait in runJob, and emits
     * its result as the Single's only value.
     */
    private void emitResult(SingleEmitter emitter) {
        final ListenableWorker.Result result = runJob();
        emitter.onSuccess(result);
    }

    /**
     * Returns true only for a non-null successful response. The call blocks the calling thread:
     * blockingFirst waits for the first emission, and a timeout after 30 seconds or any error
     * lands in the catch and yields false.
     */
    private boolean registerFcmToken(String fcmToken) {
        Logger.log("-----registerFCMToken..");
        RegisterPushNotificationRequest request = new RegisterPushNotificationRequest(getApplicationContext(), fcmToken);
        try {
            RestResponse response = Injector.INSTANCE.appComponent().getRestClient().registerPushNotification(request)
                    .timeout(30, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(Schedulers.io())
                    .blockingFirst();
            Logger.log("-----registerFCMToken: " + JsonUtils.toJson(response));
            if (response != null && response.isSuccessful()) {
                return true;
            } else {
                // A non-null but unsuccessful response returns false without being logged here.
                if (response == null)
                    DisplayUtils.logError("registerPushNotification", JsonUtils.toJson(request),
                            new Exception("API Fail: Response: " + JsonUtils.toJson(response)));
                return false;
            }
        } catch (Exception e) {
            // Errors are logged only while a network is reported available, so offline failures
            // just return false.
            if (DisplayUtils.isNetworkAvailable(getApplicationContext())) {
                Logger.log("------registerFCMToken: error " + e);
                DisplayUtils.logError("registerPushNotification", JsonUtils.toJson(request), e);
            }
            return false;
        }
    }


    /**
     * Call after the login state is set, because a logged-out user gets any queued registration
     * cancelled instead.
     */
    public static void enqueue() {
        UserSessionPreferences settings = Injector.INSTANCE.appComponent().getSettings();
        if (!settings.isUserLoggedIn()) {
            cancelJob();
            return;
        }
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();
        // Needs a connected network. Exponential backoff starts at 10 seconds, so successive
        // retries wait about 10, 20, 40 seconds and so on, up to WorkManager's maximum.
        OneTimeWorkRequest registerDailyWorkRequest = new OneTimeWorkRequest.Builder(RegisterFCMJob.class)
                .addTag("RegisterFCMJob")
                .setInitialDelay(1, TimeUnit.MILLISECONDS)
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10, TimeUnit.SECONDS)
                .setConstraints(constraints)
                .build();
        // REPLACE cancels any pending or running job of the same name, so repeated calls leave a
        // single registration in the queue.
        Injector.INSTANCE.appComponent().getWorkManager()
                .enqueueUniqueWork("RegisterFCMJob", ExistingWorkPolicy.REPLACE, registerDailyWorkRequest);
    }

    @NonNull
    @Override
    public Single<ListenableWorker.Result> createWork() {
        return Single.create(this::emitResult);
    }

    /**
     * Failure, not retry, for a logged-out user, so WorkManager stops. Every other path that does
     * not register successfully returns retry.
     */
    public ListenableWorker.Result runJob() {
        UserSessionPreferences settings = Injector.INSTANCE.appComponent().getSettings();
        if (!settings.isUserLoggedIn())
            return ListenableWorker.Result.failure();

        if (PushRegistration.isFcmRegistrationPending()) {
            // One-element array so the anonymous listener can replace the default retry result;
            // only a successful registration turns it into success.
            final ListenableWorker.Result[] workerResult = {ListenableWorker.Result.retry()};

            final CountDownLatch countDownLatch =
                    new CountDownLatch(1);
            settings.setFcmRegistered(false);
            // The executor posts the completion callback onto an io thread, so the blocking REST
            // call in registerFcmToken runs there while this thread waits on the latch.
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(runnable -> Schedulers.io().scheduleDirect(runnable), new OnCompleteListener<String>() {
                @Override
                public void onComplete(@NonNull Task<String> task) {
                    // A failed or empty token task counts down without touching the result, which
                    // stays retry.
                    if (!task.isSuccessful() || task.getResult() == null) {
                        Logger.log("--------onRunJob: " + JsonUtils.toJson(task));
                        countDownLatch.countDown();
                        return;
                    }
                    String token = task.getResult();
                    if (registerFcmToken(token)) {
                        settings.setFcmRegistered(true);
                        workerResult[0] = ListenableWorker.Result.success();
                        cancelJob();
                    }
                    // Counted down on every path of the callback; a path that skipped countDown
                    // would leave await blocked.
                    countDownLatch.countDown();
                }
            });
            // Wait for the token callback before returning the result.
            try {
                countDownLatch.await();
            } catch (InterruptedException e) {
                // On interruption the current result is returned: retry unless the callback has
                // already set success.
                e.printStackTrace();
            }
            return workerResult[0];
        } else {
            return ListenableWorker.Result.retry();
        }
    }
}
