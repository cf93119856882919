/*
 * Uploads course completion histories that are marked pending in the CoursePreferences returned by
 * getEventDao. Each pending course id is loaded and sent in turn. A successful upload removes the
 * id from the pending list, and an id with no stored history is removed without being uploaded.
 * The first failed upload stops the loop and returns retry, leaving that id and the ones after it
 * pending for the next attempt. A SyncStateEvent is posted on the event bus as the run starts and
 * when it ends with a retry or after the full loop.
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
import com.tormezo.menstrualcycletfapp.data.database.CoursePreferences;
import com.tormezo.menstrualcycletfapp.data.database.UserSessionPreferences;
import com.tormezo.menstrualcycletfapp.data.model.CourseCompleteHistory;
import com.tormezo.menstrualcycletfapp.rest.response.RestResponse;

import logging.Logger;
import events.SyncStateEvent;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class SyncCourseHistoryJob extends Worker {
    public SyncCourseHistoryJob(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    /**
     * Blocks until the server answers. The pending id is removed only after a successful response,
     * so a retried run resends only histories that were not accepted. An unsuccessful response or
     * any caught exception returns false.
     */
    private boolean saveCourseHistory(CourseCompleteHistory courseHistory, AppComponent appComponent) {
        Logger.debug("---saveCourseCompleteHistory.. request: " + JsonUtils.toJson(courseHistory));
        try {
            RestResponse response = (RestResponse) appComponent
                    .getRestClient()
                    .saveCourseChapterHistory(courseHistory)
                    .blockingSingle();

            if (response != null && response.isSuccessful()) {
                CoursePreferences coursePreferences = appComponent.getEventDao();

                coursePreferences.removePendingSyncCourseHistory(courseHistory.getCourseId());

                Logger.debug("---saveCourseCompleteHistory success");
                return true;
            }

            if (response == null) {
                // Only a null response is reported, together with the request JSON. An
                // unsuccessful non-null response returns false silently.
                DisplayUtils.logError("saveCourseCompleteHistory", JsonUtils.toJson(courseHistory), new Exception("API Fail: Response: " + JsonUtils.toJson(response)));
            }
        } catch (Exception ex) {
            if (DisplayUtils.shouldLogError(getApplicationContext())) {
                DisplayUtils.logError("saveCourseCompleteHistory", JsonUtils.toJson(courseHistory), ex);
            }
        }
        return false;
    }

    /**
     * Not enqueued for a logged-out user. Otherwise it runs 100 ms after a network connection is
     * available, and REPLACE drops any unfinished request with the same unique name.
     */
    public static void enqueue() {
        AppComponent appComponent = Injector.INSTANCE.appComponent();
        UserSessionPreferences settings = appComponent.getSettings();
        if (!settings.isUserLoggedIn()) {
            return;
        }

        Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
        OneTimeWorkRequest work = new OneTimeWorkRequest.Builder(SyncCourseHistoryJob.class)
                .addTag("SyncCourseHistoryJob")
                .setInitialDelay(
                        100L,
                        TimeUnit.MILLISECONDS)
                .setBackoffCriteria(
                        BackoffPolicy.EXPONENTIAL,
                        1L,
                        TimeUnit.MINUTES
                )
                .setConstraints(constraints)
                .build();

        appComponent.getWorkManager().enqueueUniqueWork("SyncCourseHistoryJob", ExistingWorkPolicy.REPLACE, work);
    }

    /**
     * Posts a new SyncStateEvent on the event bus so subscribers can refresh whatever sync status
     * they show.
     */
    private static void setSyncing(boolean isSyncing) {
        AppComponent appComponent = Injector.INSTANCE.appComponent();
        appComponent.getEventBus().post(new SyncStateEvent());
    }

    @Override
    public Result doWork() {
        AppComponent appComponent = Injector.INSTANCE.appComponent();

        UserSessionPreferences settings = appComponent.getSettings();
        if (!settings.isUserLoggedIn()) {
            setSyncing(false);
            return Result.failure();
        }

        setSyncing(true);

        Logger.debug("---SyncCourseHistoryJob..");
        CoursePreferences coursePreferences = appComponent.getEventDao();
        List<Integer> courseIds = coursePreferences.getPendingSyncCourseHistory();
        // With nothing pending, the job succeeds at once.
        if (courseIds == null || courseIds.isEmpty()) {
            return Result.success();
        }

        CourseCompleteHistory courseCompleteHistory;
        for (Integer courseId : courseIds) {
            courseCompleteHistory = coursePreferences.getCourseHistory(courseId);
            if (courseCompleteHistory == null) {
                // A pending id whose history no longer exists is dropped, so it cannot keep the
                // job retrying on every run.
                coursePreferences.removePendingSyncCourseHistory(courseId);
                continue;
            }

            boolean successful = saveCourseHistory(courseCompleteHistory, appComponent);

            // Stops at the first failure instead of trying later ids. The backoff then starts at
            // one minute and grows exponentially.
            if (!successful) {
                setSyncing(false);
                return Result.retry();
            }
        }

        setSyncing(false);
        return Result.success();
    }
}
