/*
 * Keeps pregnancy infos on the server in step with local data by replaying one list of pending
 * ids. Saves and deletions share that list. For each id, doWork uploads the local PregnancyInfo if
 * the repository still has it, and otherwise asks the server to remove it. The queue methods add
 * ids to the SyncStateStore list and to requeuedIds, then call scheduleSync. markSynced clears an
 * id after a successful call unless it was queued again meanwhile, and the first failed call ends
 * the run with a retry.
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
import com.tormezo.menstrualcycletfapp.data.database.PregnancyInfoRepository;
import com.tormezo.menstrualcycletfapp.data.database.SyncStateStore;
import com.tormezo.menstrualcycletfapp.data.database.UserSessionPreferences;
import com.tormezo.menstrualcycletfapp.data.model.PregnancyInfo;
import com.tormezo.menstrualcycletfapp.rest.request.DeletePregnancyInfoRequest;
import com.tormezo.menstrualcycletfapp.rest.response.RestResponse;
import com.google.gson.JsonObject;

import events.SyncStateEvent;
import app.formatting.DisplayUtils;
import app.formatting.JsonUtils;
import logging.Logger;
import sync.SyncFlags;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class SyncPregnancyInfosJob extends Worker {
    /**
     * Static flag shared across worker instances, read through isSyncing and announced by
     * setSyncing.
     */
    private static boolean syncing = false;

    /**
     * Ids queued again since their upload started; they are kept pending after that upload succeeds.
     */
    private static final Set<String> requeuedIds = new HashSet<>();

    public SyncPregnancyInfosJob(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    public static boolean isSyncing() {
        return syncing;
    }

    /**
     * Builds the request before the try so the catch can log it. Only a successful response clears
     * the id; a non-success or null response returns false without logging.
     */
    private boolean removePregnancyInfoRemote(final String id, AppComponent appComponent) {
        Logger.debug("---removePregnancyInfo..");

        DeletePregnancyInfoRequest request = new DeletePregnancyInfoRequest(id);

        try {
            RestResponse<JsonObject> response = appComponent.apiService().removePregnancyInfo(request).blockingSingle();
            if (response != null && response.isSuccess()) {
                markSynced(id, appComponent.syncStateStore());
                Logger.debug("----removePregnancyInfo success, id:" + id);
                return true;
            }
        } catch (Exception e) {
            if (DisplayUtils.isNetworkAvailable(getApplicationContext())) {
                Logger.error(e);
                DisplayUtils.logApiError("removePregnancyInfo", JsonUtils.toJson(request), e);
            }
        }

        return false;
    }

    /** Removes a synced id from the pending list, unless it was queued again while its upload ran. */
    private static void markSynced(String id, SyncStateStore syncStore) {
        synchronized (requeuedIds) {
            // Example: id X queued again during its upload is still in requeuedIds. Its mark is
            // consumed here and X stays pending, so the next run sends it again.
            if (requeuedIds.remove(id)) {
                return;
            }
        }
        syncStore.removeSyncDayRecordId(id);
    }

    /**
     * On success the id cleared from the pending list is the one returned by getId on the info
     * itself.
     */
    private boolean savePregnancyInfoRemote(final PregnancyInfo baby, AppComponent appComponent) {
        Logger.debug("---savePregnancyInfo..");

        try {
            RestResponse response = appComponent.apiService().savePregnancyInfo(baby).blockingSingle();
            if (response != null && response.isSuccess()) {
                markSynced(baby.getId(), appComponent.syncStateStore());
                Logger.debug("----savePregnancyInfo success, id:" + baby.getId());
                return true;
            }

            if (response == null) {
                DisplayUtils.logApiError("savePregnancyInfo", JsonUtils.toJson(baby),
                        new Exception("API Fail: Response: " + JsonUtils.toJson(response)));
            }

        } catch (Exception e) {
            if (DisplayUtils.isNetworkAvailable(getApplicationContext())) {
                DisplayUtils.logApiError("savePregnancyInfo", JsonUtils.toJson(baby), e);
            }
        }

        return false;
    }

    /**
     * Does not check login itself; the queue methods do that before calling it. Each call replaces
     * waiting unique work and restarts the one-second delay, and retries back off exponentially
     * from 10 seconds.
     */
    public static void scheduleSync() {
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();

        OneTimeWorkRequest syncWork = new OneTimeWorkRequest.Builder(SyncPregnancyInfosJob.class)
                .addTag("SyncPregnancyInfosJob")
                .setInitialDelay(1, TimeUnit.SECONDS)
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10, TimeUnit.SECONDS)
                .setConstraints(constraints)
                .build();

        Injector.INSTANCE.appComponent().workManager().enqueueUniqueWork("SyncPregnancyInfosJob", ExistingWorkPolicy.REPLACE, syncWork);
    }

    /**
     * A deletion is queued exactly like a save. doWork tells them apart only by whether the
     * repository still holds the id.
     */
    public static void queuePregnancyInfoDeletion(final String id) {
        if (TextUtils.isEmpty(id)) {
            return;
        }

        if (!Injector.INSTANCE.appComponent().userSessionPreferences().isUserLoggedIn()) {
            return;
        }

        synchronized (requeuedIds) {
            requeuedIds.add(id);
        }
        Injector.INSTANCE.appComponent().syncStateStore().addSyncDayRecordId(id);
        scheduleSync();
    }

    /**
     * Null entries are skipped, and ids come from getId on each info.
     */
    public static void queuePregnancyInfos(final List<PregnancyInfo> pregnancyInfos) {
        if (pregnancyInfos == null || pregnancyInfos.isEmpty()) {
            return;
        }

        if (!Injector.INSTANCE.appComponent().userSessionPreferences().isUserLoggedIn()) {
            return;
        }

        List<String> ids = new ArrayList<>();

        for (PregnancyInfo item : pregnancyInfos) {
            if (item != null) {
                ids.add(item.getId());
            }
        }
        synchronized (requeuedIds) {
            requeuedIds.addAll(ids);
        }
        Injector.INSTANCE.appComponent().syncStateStore().addSyncDayRecordIds(ids);
        scheduleSync();
    }

    private static void setSyncing(boolean value) {
        syncing = value;
        Injector.INSTANCE.appComponent().eventBus().post(new SyncStateEvent());
    }

    @Override
    public Result doWork() {
        AppComponent appComponent = Injector.INSTANCE.appComponent();
        UserSessionPreferences settings = appComponent.userSessionPreferences();

        if (!settings.isUserLoggedIn()) {
            setSyncing(false);
            return Result.failure();
        }

        if (!settings.isGuestUserCreated() && !settings.hasEmail()) {
            setSyncing(false);
            return Result.retry();
        }

        // Returns retry without posting a syncing event when SyncFlags.canSyncPregnancyInfos() is
        // false.
        if (!SyncFlags.canSyncPregnancyInfos()) {
            return Result.retry();
        }

        SyncStateStore syncStore = appComponent.syncStateStore();
        List<String> updateIds = syncStore.getSyncDayRecordIds();

        if (updateIds == null || updateIds.isEmpty()) {
            setSyncing(false);
            return Result.success();
        }

        setSyncing(true);
        PregnancyInfoRepository babyRepository = appComponent.pregnancyInfoRepository();

        // Ids are handled one request at a time in list order, with the gate checked before each
        // request.
        for (String id : updateIds) {
            if (!SyncFlags.canSyncPregnancyInfos()) {
                setSyncing(false);
                return Result.retry();
            }

            // Clearing the mark before the request means only a queue call during this id's upload
            // keeps it pending.
            synchronized (requeuedIds) {
                requeuedIds.remove(id);
            }
            // A pending id without local data means the info was deleted
            PregnancyInfo item = babyRepository.getById(id);
            boolean failed = item != null
                    ? !savePregnancyInfoRemote(item, appComponent)
                    : !removePregnancyInfoRemote(id, appComponent);

            // Example: with ids [a, b, c] and b failing, a is cleared, the failure count rises by
            // one, and b and c are handled in the next run.
            if (failed) {
                syncStore.setSyncFailureCount(syncStore.getSyncFailureCount() + 1);
                setSyncing(false);
                return Result.retry();
            }
        }

        setSyncing(false);
        return Result.success();
    }
}
