/*
 * Uploads locally changed cycles and remote cycle deletions in the background through WorkManager.
 * The static queue methods record cycle ids in the SyncStateStore. They then call scheduleSync or
 * scheduleImmediateSync, which enqueue one unique work request that doWork later runs. doWork
 * sends all pending deletions in one request first, then uploads the pending saves in sorted
 * batches of 15, and any failure ends the run with a retry. The static requeuedSaveIds set is
 * shared by the queue methods and the worker, so an id changed again during its upload stays
 * pending for the next run.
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

import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.database.SyncStateStore;
import com.tormezo.menstrualcycletfapp.data.database.UserSessionPreferences;
import com.tormezo.menstrualcycletfapp.rest.request.DeleteCyclesRequest;
import com.tormezo.menstrualcycletfapp.rest.response.RestResponse;
import com.tormezo.menstrualcycletfapp.stm.database.CycleDao;
import com.tormezo.menstrualcycletfapp.stm.model.Cycle;

import events.SyncStateEvent;
import app.formatting.DisplayUtils;
import app.formatting.JsonUtils;
import logging.Logger;
import sync.SyncFlags;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class SyncCyclesJob extends Worker {
    /**
     * Shared by every worker instance and read through isSyncing(); setSyncing also posts a
     * SyncStateEvent so listeners can read the new value.
     */
    private static boolean syncing = false;

    /**
     * Ids queued for saving since their batch started; they are kept pending after that batch succeeds.
     */
    private static final Set<String> requeuedSaveIds = new HashSet<>();

    public SyncCyclesJob(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    /**
     * Enqueues the same unique work as scheduleSync, but with a 100 ms delay instead of one
     * minute.
     */
    public static void scheduleImmediateSync() {
        enqueueSync(true);
    }

    /**
     * Posts a SyncStateEvent on every call, even when the value does not change.
     */
    private static void setSyncing(boolean value) {
        syncing = value;
        Injector.INSTANCE.appComponent().eventBus().post(new SyncStateEvent());
    }

    /**
     * Ignored for an empty id or when no user is logged in. Otherwise the id joins the pending
     * deletions and the one-minute delayed sync is scheduled again.
     */
    public static void queueCycleDeletion(final String cycleId) {
        if (TextUtils.isEmpty(cycleId)) {
            return;
        }
        if (!Injector.INSTANCE.appComponent().userSessionPreferences().isUserLoggedIn()) {
            return;
        }
        Injector.INSTANCE.appComponent().syncStateStore().addDeletedCycleId(cycleId);
        scheduleSync();
    }

    /**
     * Sends all ids in one request and blocks the worker thread until the response arrives. Only a
     * successful response removes the ids from the pending deletions; any other outcome returns
     * false and leaves them queued for the retry.
     */
    private boolean deleteCyclesRemote(List<String> ids, AppComponent appComponent) {
        Logger.debug("---deleteCycles..");
        try {
            DeleteCyclesRequest request = new DeleteCyclesRequest(ids);
            RestResponse response = appComponent.apiService().removeCycles(request).blockingSingle();
            if (response != null && response.isSuccess()) {
                appComponent.syncStateStore().removeDeletedCycleIds(ids);
                Logger.debug("----deleteCycles success, ids:" + JsonUtils.toJson(request));
                return true;
            }

            // A non-null response that is not successful returns false without logging; only a
            // null response is logged here.
            if (response == null) {
                DisplayUtils.logApiError("deleteCycles", JsonUtils.toJson(request),
                        new Exception("API Fail: Response: " + JsonUtils.toJson(response)));
            }

        } catch (Exception e) {
            // Exceptions are logged only when DisplayUtils.isNetworkAvailable reports a
            // connection.
            if (DisplayUtils.isNetworkAvailable(getApplicationContext())) {
                Logger.error(e);
                DisplayUtils.logApiError("deleteCycles ", JsonUtils.toJson(ids), e);
            }
        }
        return false;
    }

    public static boolean isSyncing() {
        return syncing;
    }

    /**
     * Marks the id as requeued so that a batch already uploading it does not clear it from the
     * pending saves; see saveCyclesRemote.
     */
    public static void queueCycleUpdate(final String cycleId) {
        if (TextUtils.isEmpty(cycleId)) {
            return;
        }
        if (!Injector.INSTANCE.appComponent().userSessionPreferences().isUserLoggedIn()) {
            return;
        }
        synchronized (requeuedSaveIds) {
            requeuedSaveIds.add(cycleId);
        }
        Injector.INSTANCE.appComponent().syncStateStore().addSavedCycleId(cycleId);
        scheduleSync();
    }

    /**
     * Null entries are skipped, and each id is built from the cycle's start day millis through
     * Cycle.getId before being marked requeued and stored.
     */
    public static void queueCycles(final List<Cycle> cycles) {
        if (cycles == null || cycles.isEmpty()) {
            return;
        }
        if (!Injector.INSTANCE.appComponent().userSessionPreferences().isUserLoggedIn()) {
            return;
        }
        List<String> ids = new ArrayList<>();
        for (Cycle item : cycles) {
            if (item != null) {
                ids.add(Cycle.getId(item.getStartDayMillis()));
            }
        }
        synchronized (requeuedSaveIds) {
            requeuedSaveIds.addAll(ids);
        }
        Injector.INSTANCE.appComponent().syncStateStore().addSavedCycleIds(ids);
        scheduleSync();
    }

    /**
     * On success every id in ids is removed from the pending saves, except ids queued again while
     * the batch was in progress. This includes ids whose cycles were not found locally, so pass
     * the whole batch.
     */
    private boolean saveCyclesRemote(final List<Cycle> cycles, List<String> ids, AppComponent appComponent) {
        Logger.debug("---saveCycles..");
        try {
            RestResponse response = appComponent.apiService().saveCycles(cycles).blockingSingle();
            if (response != null && response.isSuccess()) {
                // Copies the batch ids because the list passed in is a subList view of the
                // worker's sorted pending list.
                List<String> saved = new ArrayList<>(ids);
                synchronized (requeuedSaveIds) {
                    // Example: batch ids [a, b, c] with b queued again during the upload gives
                    // saved [a, c]. The requeue mark on b is consumed, b stays in the pending
                    // saves, and the next run uploads it again.
                    saved.removeIf(requeuedSaveIds::remove);
                }
                appComponent.syncStateStore().removeSavedCycleIds(saved);
                Logger.debug("----saveCycles success, ids:" + JsonUtils.toJson(ids));
                return true;
            }

            if (response == null) {
                DisplayUtils.logApiError("saveCycles", JsonUtils.toJson(ids),
                        new Exception("API Fail: Response: " + JsonUtils.toJson(response)));
            }

        } catch (Exception e) {
            if (DisplayUtils.isNetworkAvailable(getApplicationContext())) {
                DisplayUtils.logApiError("saveCycles", JsonUtils.toJson(ids), e);
            }
        }
        return false;
    }

    public static void scheduleSync() {
        enqueueSync(false);
    }

    private static void enqueueSync(boolean immediate) {
        // Every call uses REPLACE on the same unique name, so a call cancels a still-waiting
        // request and restarts its delay. Repeated scheduleSync calls within a minute keep pushing
        // the run back.
        long delayMs = immediate ? 100 : 60000;

        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();

        // Runs start only with a connected network, and a retry returned by doWork backs off
        // exponentially from 10 seconds.
        OneTimeWorkRequest syncWork = new OneTimeWorkRequest.Builder(SyncCyclesJob.class)
                .addTag("SyncCyclesJob")
                .setInitialDelay(delayMs, TimeUnit.MILLISECONDS)
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10, TimeUnit.SECONDS)
                .setConstraints(constraints)
                .build();

        Injector.INSTANCE.appComponent().workManager().enqueueUniqueWork("SyncCyclesJob", ExistingWorkPolicy.REPLACE, syncWork);
    }

    @Override
    public Result doWork() {
        AppComponent appComponent = Injector.INSTANCE.appComponent();
        UserSessionPreferences settings = appComponent.userSessionPreferences();

        // A logged-out user gets failure, which WorkManager does not retry; pending ids stay in
        // the store.
        if (!settings.isUserLoggedIn()) {
            setSyncing(false);
            return Result.failure();
        }

        // Without a guest account or an email the run is retried later with backoff.
        if (!settings.isGuestUserCreated() && !settings.hasEmail()) {
            setSyncing(false);
            return Result.retry();
        }

        // Returns retry without posting a syncing event when SyncFlags.canSyncCycles() is false.
        if (!SyncFlags.canSyncCycles()) {
            return Result.retry();
        }

        SyncStateStore syncStore = appComponent.syncStateStore();
        List<String> deleteCycleIds = syncStore.getDeletedCycleIds();
        List<String> updateCycleIds = syncStore.getSavedCycleIds();

        // With nothing pending in either list the run ends as success.
        if ((deleteCycleIds == null || deleteCycleIds.isEmpty())
                && (updateCycleIds == null || updateCycleIds.isEmpty())) {
            setSyncing(false);
            return Result.success();
        }

        setSyncing(true);

        CycleDao cycleRepository = appComponent.cycleDao();

        // Deletions go first. If they fail, no saves are attempted, the stored failure count rises
        // by one and the whole run retries.
        if (deleteCycleIds != null && !deleteCycleIds.isEmpty()) {
            if (!deleteCyclesRemote(deleteCycleIds, appComponent)) {
                syncStore.setSyncFailureCount(syncStore.getSyncFailureCount() + 1);
                setSyncing(false);
                return Result.retry();
            }
        }

        // The gate is checked again after the blocking deletion call, so a change during that call
        // stops the saves.
        if (!SyncFlags.canSyncCycles()) {
            setSyncing(false);
            return Result.retry();
        }

        if (updateCycleIds != null && !updateCycleIds.isEmpty()) {
            final int batchSize = 15;
            // Sorting fixes the batch order. Example: 32 ids make subList views [0,15), [15,30)
            // and [30,32), which are batches of 15, 15 and 2.
            Collections.sort(updateCycleIds);

            for (int start = 0; start < updateCycleIds.size(); start += batchSize) {
                List<Cycle> batchCycles = new ArrayList<>();
                List<String> batchIds = updateCycleIds.subList(
                        start,
                        Math.min(start + batchSize, updateCycleIds.size())
                );
                // Clears earlier requeue marks for this batch, so only ids queued during this
                // batch's upload are kept pending after it succeeds.
                synchronized (requeuedSaveIds) {
                    requeuedSaveIds.removeAll(batchIds);
                }

                for (String id : batchIds) {
                    Cycle item = cycleRepository.getCycleById(id);
                    if (item != null) {
                        batchCycles.add(item);
                    } else {
                        // The cycle no longer exists locally, so there is nothing to upload
                        appComponent.syncStateStore().removeSavedCycleId(id);
                    }
                }

                // A batch whose cycles were all missing locally skips the upload; its ids were
                // already removed above. A failed batch stops the run, so later batches wait for
                // the retry, while earlier successful batches stay removed.
                if (!batchCycles.isEmpty() && !saveCyclesRemote(batchCycles, batchIds, appComponent)) {
                    syncStore.setSyncFailureCount(syncStore.getSyncFailureCount() + 1);
                    setSyncing(false);
                    return Result.retry();
                }
            }
        }

        setSyncing(false);
        return Result.success();
    }
}
