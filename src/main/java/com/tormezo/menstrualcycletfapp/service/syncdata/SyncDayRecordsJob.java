/*
 * Uploads changed day records in the background, keyed by each record's day in milliseconds. The
 * queue methods store those day keys in the SyncStateStore, mark them in requeuedDays and call
 * scheduleSync, which cancels queued work and enqueues a new run a second later. doWork passes the
 * pending keys to saveDayRecordBatches. That method uploads them in batches of 15 and, when a bulk
 * upload fails, sends that batch's records one at a time. After an upload succeeds, a day leaves
 * the pending list through markSaved, which keeps any day that was queued again during the upload.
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
import com.tormezo.menstrualcycletfapp.data.database.SyncStateStore;
import com.tormezo.menstrualcycletfapp.data.database.UserSessionPreferences;
import com.tormezo.menstrualcycletfapp.rest.response.RestResponse;
import com.tormezo.menstrualcycletfapp.stm.database.DayRecordDao;
import com.tormezo.menstrualcycletfapp.stm.model.DayRecord;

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

public class SyncDayRecordsJob extends Worker {
    /**
     * Static flag shared across worker instances. It is exposed by isSyncing and announced through
     * a SyncStateEvent by setSyncing.
     */
    private static boolean syncing = false;

    /**
     * Days queued for saving since their batch started; they are kept pending after that batch succeeds.
     */
    private static final Set<Long> requeuedDays = new HashSet<>();

    public SyncDayRecordsJob(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    /**
     * Null records are skipped. The day keys are marked as requeued before they are stored, so a
     * batch already uploading one of them keeps it pending.
     */
    public static void queueDayRecords(final List<DayRecord> dayRecords) {
        if (dayRecords == null || dayRecords.isEmpty()) {
            return;
        }

        if (!Injector.INSTANCE.appComponent().userSessionPreferences().isUserLoggedIn()) {
            return;
        }

        List<Long> dayKeys = new ArrayList<>();
        for (DayRecord item : dayRecords) {
            if (item != null) {
                dayKeys.add(item.getDayInMillis());
            }
        }
        synchronized (requeuedDays) {
            requeuedDays.addAll(dayKeys);
        }
        Injector.INSTANCE.appComponent().syncStateStore().addSyncDayRecordMillisList(dayKeys);
        scheduleSync();
    }

    private static void setSyncing(boolean value) {
        syncing = value;
        Injector.INSTANCE.appComponent().eventBus().post(new SyncStateEvent());
    }

    /**
     * Cancels every request tagged SyncDayRecordsJob and reports syncing as false; scheduleSync
     * calls this before enqueueing.
     */
    public static void cancelSync() {
        Injector.INSTANCE.appComponent()
                .workManager()
                .cancelAllWorkByTag("SyncDayRecordsJob");
        setSyncing(false);
    }

    /**
     * Returns false as soon as the SyncFlags gate closes or a single-record upload fails. Days
     * already saved by then stay removed, and the rest stay pending for the retry.
     */
    private boolean saveDayRecordBatches(List<Long> updateDays, AppComponent appComponent) {
        final int batchSize = 15;
        DayRecordDao dayRecordRepository = appComponent.dayRecordDao();
        SyncStateStore syncStore = appComponent.syncStateStore();

        for (int start = 0; start < updateDays.size(); start += batchSize) {
            // Checked before each batch, so a long list stops at the next batch boundary once day
            // record syncing is not allowed.
            if (!SyncFlags.canSyncDayRecords()) {
                return false;
            }

            List<Long> batchKeys = updateDays.subList(
                    start,
                    Math.min(start + batchSize, updateDays.size())
            );
            // Clearing the marks here means only days queued during this batch's upload survive
            // markSaved.
            synchronized (requeuedDays) {
                requeuedDays.removeAll(batchKeys);
            }
            List<DayRecord> batch = new ArrayList<>();

            for (Long day : batchKeys) {
                DayRecord item = dayRecordRepository.getDayRecord(day);
                if (item != null) {
                    batch.add(item);
                } else {
                    // A day without a local record has nothing to upload, so it leaves the pending
                    // list right away.
                    syncStore.removeSyncDayRecordMillis(day);
                }
            }

            // When no day in the batch had a local record, every key is removed from the pending
            // list and the batch is skipped without a request.
            if (batch.isEmpty()) {
                for (Long day : batchKeys) {
                    syncStore.removeSyncDayRecordMillis(day);
                }
                continue;
            }

            // On bulk success markSaved has already run for each record of the batch.
            if (saveDayRecordsRemote(batch, appComponent)) {
                continue;
            }

            // The batch upload failed, so fall back to saving the records one by one
            for (DayRecord item : batch) {
                // Example: in a batch of three, the bulk call fails and then the second single
                // upload fails. The first day is removed, and the method returns false with the
                // second and third days still pending.
                if (!saveDayRecordIfAllowed(item, appComponent)) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Applies the SyncFlags gate before each single upload in the fallback loop.
     */
    private boolean saveDayRecordIfAllowed(final DayRecord record, AppComponent appComponent) {
        if (!SyncFlags.canSyncDayRecords()) {
            return false;
        }
        return saveDayRecordRemote(record, appComponent);
    }

    public static boolean isSyncing() {
        return syncing;
    }

    /**
     * Blocks the worker thread on a request subscribed on a new thread. If no response arrives
     * within 30 seconds the timeout throws, and the catch turns that into false.
     */
    private boolean saveDayRecordRemote(DayRecord record, AppComponent appComponent) {
        Logger.debug("---saveDayRecord..");
        try {
            RestResponse response = appComponent.apiService().saveDayRecord(record)
                    .timeout(30, TimeUnit.SECONDS)
                    .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.newThread())
                    .observeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                    .blockingSingle();

            if (response != null && response.isSuccess()) {
                markSaved(record.getDayInMillis(), appComponent.syncStateStore());
                Logger.debug("---saveDayRecord success");
                return true;
            }

            // A non-null response that is not successful returns false without logging.
            if (response == null) {
                DisplayUtils.logApiError("saveDayRecord", JsonUtils.toJson(record),
                        new Exception("API Fail: Response: " + JsonUtils.toJson(response)));
            }

        } catch (Exception e) {
            if (DisplayUtils.isNetworkAvailable(getApplicationContext())) {
                DisplayUtils.logApiError("saveDayRecord", JsonUtils.toJson(record), e);
            }
        }

        return false;
    }

    /** Removes a saved day from the pending list, unless it was queued again while its save ran. */
    private static void markSaved(long day, SyncStateStore syncStore) {
        synchronized (requeuedDays) {
            // Example: if day D was queued again while its upload ran, D is still in requeuedDays.
            // Its mark is consumed here and D stays pending for the next run, which removes it on
            // success.
            if (requeuedDays.remove(day)) {
                return;
            }
        }
        syncStore.removeSyncDayRecordMillis(day);
    }

    /**
     * On success every record in the batch is removed by its day key, except days queued again
     * meanwhile. On failure none are removed, and the caller falls back to single uploads.
     */
    private boolean saveDayRecordsRemote(final List<DayRecord> records, AppComponent appComponent) {
        Logger.debug("---saveDayRecords..");
        try {
            RestResponse response = appComponent.apiService().saveDayRecordsBulk(records)
                    .timeout(30, TimeUnit.SECONDS)
                    .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.newThread())
                    .observeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                    .blockingSingle();

            if (response != null && response.isSuccess()) {
                for (DayRecord item : records) {
                    markSaved(item.getDayInMillis(), appComponent.syncStateStore());
                }
                Logger.debug("---saveDayRecords success");
                return true;
            }

            if (response == null) {
                DisplayUtils.logApiError("saveDayRecords", JsonUtils.toJson(records),
                        new Exception("API Fail: Response: " + JsonUtils.toJson(response)));
            }

        } catch (Exception e) {
            if (DisplayUtils.isNetworkAvailable(getApplicationContext())) {
                DisplayUtils.logApiError("saveDayRecords", JsonUtils.toJson(records), e);
            }
        }

        return false;
    }

    /**
     * Each call cancels and then replaces the unique work, restarting the one-second delay, so a
     * still-waiting run is replaced by the newest one. Retries back off exponentially from 10
     * seconds, and runs need a connected network.
     */
    public static void scheduleSync() {
        cancelSync();

        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();

        OneTimeWorkRequest saveDayRecordWork = new OneTimeWorkRequest.Builder(SyncDayRecordsJob.class)
                .addTag("SyncDayRecordsJob")
                .setInitialDelay(1, TimeUnit.SECONDS)
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10, TimeUnit.SECONDS)
                .setConstraints(constraints)
                .build();

        Injector.INSTANCE.appComponent().workManager().enqueueUniqueWork("SyncDayRecordsJob", ExistingWorkPolicy.REPLACE, saveDayRecordWork);
    }

    /**
     * Queues one record the same way as queueDayRecords; a null record or a logged-out user is
     * ignored.
     */
    public static void queueDayRecord(final DayRecord dayRecord) {
        if (dayRecord == null) {
            return;
        }
        if (!Injector.INSTANCE.appComponent().userSessionPreferences().isUserLoggedIn()) {
            return;
        }
        synchronized (requeuedDays) {
            requeuedDays.add(dayRecord.getDayInMillis());
        }
        Injector.INSTANCE.appComponent().syncStateStore().addSyncDayRecordMillis(dayRecord.getDayInMillis());
        scheduleSync();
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

        // Returns retry without posting a syncing event when SyncFlags.canSyncDayRecords() is
        // false.
        if (!SyncFlags.canSyncDayRecords()) {
            return Result.retry();
        }

        SyncStateStore syncStore = appComponent.syncStateStore();
        List<Long> updateDays = syncStore.getSyncDayRecordMillis();

        if (updateDays == null || updateDays.isEmpty()) {
            setSyncing(false);
            return Result.success();
        }

        setSyncing(true);
        // The stored failure count rises by one per failed run, not per failed record.
        boolean failed = !saveDayRecordBatches(updateDays, appComponent);

        if (failed) {
            syncStore.setSyncFailureCount(syncStore.getSyncFailureCount() + 1);
            setSyncing(false);
            return Result.retry();
        }

        setSyncing(false);
        return Result.success();
    }
}
