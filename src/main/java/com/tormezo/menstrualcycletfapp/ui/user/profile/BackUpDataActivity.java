/*
 * Runs the inherited save-to-server flow as a back-up that only sends what the SyncStateStore
 * still marks as unsynced. Each load hook does one of two things. User, reminder and cycle basic
 * info return null when the store marks them synced. The other hooks build a one-shot Observable
 * that reads ids from the store and looks up the matching rows in the local DAOs. Day records are
 * paged: the count observable loads the id list into the cycleIds field, and each later page
 * request slices that same list by offset and limit. Deleted cycles go to the server first, and
 * only a successful reply clears them and passes control back through retrySync.
 */
package com.tormezo.menstrualcycletfapp.ui.user.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.database.MenstrualCyclePreferences;
import com.tormezo.menstrualcycletfapp.data.database.PregnancyInfoRepository;
import com.tormezo.menstrualcycletfapp.data.database.SyncStateStore;
import com.tormezo.menstrualcycletfapp.data.model.CycleBasicInfo;
import com.tormezo.menstrualcycletfapp.data.model.PregnancyInfo;
import com.tormezo.menstrualcycletfapp.data.model.Reminders;
import com.tormezo.menstrualcycletfapp.data.model.User;
import com.tormezo.menstrualcycletfapp.rest.ApiRouter;
import com.tormezo.menstrualcycletfapp.rest.ErrorHandlingTransformer;
import com.tormezo.menstrualcycletfapp.rest.request.DeleteCyclesRequest;
import com.tormezo.menstrualcycletfapp.rest.response.RestResponse;
import com.tormezo.menstrualcycletfapp.stm.database.CycleDao;
import com.tormezo.menstrualcycletfapp.stm.database.DayRecordDao;
import com.tormezo.menstrualcycletfapp.stm.model.Cycle;
import com.tormezo.menstrualcycletfapp.stm.model.DayRecord;
import com.tormezo.menstrualcycletfapp.ui.user.register.SaveDataAtServerActivity;

import app.formatting.JsonUtils;

import logging.Logger;

import dagger.Component;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;

public class BackUpDataActivity extends SaveDataAtServerActivity {
    /**
     * Intent extra key; when true, onCreate records backup-on-logout in the preferences.
     */
    private static final String EXTRA_IS_BACKUP_ON_LOGOUT = "extra_is_backup_on_logout";

    @Inject DayRecordDao dayRecordDao;

    @Inject PregnancyInfoRepository pregnancyInfoDao;

    @Inject CycleDao cycleDao;

    @Inject SyncStateStore localStore;

    @Inject ApiRouter apiService2;

    @Inject MenstrualCyclePreferences appPreferences;

    /**
     * Day-record millisecond keys waiting for sync, from getSyncDayRecordMillis. emitCycleIds
     * fills it and every emitDayRecords page reuses it, so all pages slice one list; null until
     * the first load.
     */
    private List<Long> cycleIds;

    /**
     * Builds the launch intent; LogoutDialogActivity passes true when a logout needs a back-up
     * first.
     */
    public static Intent newIntent(Context context, boolean isBackupOnLogout) {
        Intent intent = new Intent(context, BackUpDataActivity.class);
        intent.putExtra(EXTRA_IS_BACKUP_ON_LOGOUT, isBackupOnLogout);
        return intent;
    }

    /**
     * Receives the ids captured before the request, so exactly the ids that were sent are passed
     * for removal. A successful reply continues the chain through retrySync; any other reply shows
     * the sync failure and stops.
     */
    private void onDeleteCyclesResponse(List<String> deletedCycleIds, RestResponse response) {
        if (response.isSuccessful()) {
            localStore.removeDeletedCycleIds(deletedCycleIds);
            retrySync();
        } else {
            showSyncFailed();
        }
    }

    /**
     * Network or transformer errors end the flow the same way as an unsuccessful reply, after
     * showing the error text.
     */
    private void onDeleteCyclesError(Throwable err) {
        showToast(err.getLocalizedMessage());
        showSyncFailed();
    }

    /**
     * Emits exactly one list, then completes. Saved ids with no row in the cycle DAO are removed
     * from the store as they are met: saved ids [a, b] where only a exists emit [a] and remove b.
     * A null or empty id list emits an empty list.
     */
    private void emitCycles(ObservableEmitter<List<Cycle>> emitter) {
        List<Cycle> cycles = new ArrayList<>();
        List<String> cycleIds = localStore.getSavedCycleIds();
        if (cycleIds != null && !cycleIds.isEmpty()) {
            for (String id : cycleIds) {
                Cycle cycle = cycleDao.getCycleById(id);
                if (cycle != null) {
                    cycles.add(cycle);
                } else {
                    localStore.removeSavedCycleId(id);
                }
            }
        }
        emitter.onNext(cycles);
        emitter.onComplete();
    }

    /**
     * Ids with no matching row are skipped but, unlike in emitCycles, stay in the store. A null or
     * empty id list emits an empty list.
     */
    private void emitPregnancyInfos(ObservableEmitter<List<PregnancyInfo>> emitter) {
        List<PregnancyInfo> infos = new ArrayList<>();
        List<String> pregnancyIds = localStore.getSyncDayRecordIds();
        if (pregnancyIds != null && !pregnancyIds.isEmpty()) {
            for (String id : pregnancyIds) {
                PregnancyInfo pregnancyInfo = pregnancyInfoDao.getById(id);
                if (pregnancyInfo != null) {
                    infos.add(pregnancyInfo);
                }
            }
        }
        emitter.onNext(infos);
        emitter.onComplete();
    }

    /**
     * Emits the records at positions offset to offset+count-1 of cycleIds, stopping at the list
     * end. With size 25, offset 20 and count 10, indexes 20 to 24 are read, so five lookups.
     * Missing records are skipped, so a page can hold fewer than count. A negative offset gives an
     * empty page.
     */
    private void emitDayRecords(long offset, int count, ObservableEmitter<List<DayRecord>> emitter) {
        List<DayRecord> dayRecords = new ArrayList<>();
        // Loads the list lazily in case a page is requested before the count observable has run.
        if (cycleIds == null) {
            cycleIds = localStore.getSyncDayRecordMillis();
        }
        if (cycleIds != null && !cycleIds.isEmpty() && offset >= 0) {
            // The long index is cast to int for List.get; the size bound keeps it inside int
            // range.
            for (long i = offset; i < count + offset && i < cycleIds.size(); ++i) {
                DayRecord dayRecord = dayRecordDao.getDayRecord(cycleIds.get((int) i));
                if (dayRecord != null) {
                    dayRecords.add(dayRecord);
                }
            }
        }
        emitter.onNext(dayRecords);
        emitter.onComplete();
    }

    /**
     * Reloads the list on every count request, replacing the one the pages read. A null list
     * reports a count of 0.
     */
    private void emitCycleIds(ObservableEmitter<Long> emitter) {
        cycleIds = localStore.getSyncDayRecordMillis();
        emitter.onNext(cycleIds == null ? 0 : (long) cycleIds.size());
        emitter.onComplete();
    }

    /**
     * Start of the sync chain. With nothing pending it goes straight to retrySync. Otherwise all
     * pending ids go in one removeCycles call, and the subscription is kept in disposables.
     */
    @Override
    protected void deleteCyclesAtServer() {
        Logger.log("------deleteCyclesAtServer");
        List<String> deletedCycleIds = localStore.getDeletedCycleIds();
        if (deletedCycleIds == null || deletedCycleIds.isEmpty()) {
            retrySync();
            return;
        }
        DeleteCyclesRequest deleteCyclesRequest = new DeleteCyclesRequest(deletedCycleIds);
        disposables.add(apiService2
                .removeCycles(deleteCyclesRequest)
                .compose(new ErrorHandlingTransformer<>(
                        this, "deleteCycles", JsonUtils.toJson(deleteCyclesRequest)))
                .subscribe(
                        response -> onDeleteCyclesResponse(deletedCycleIds, response),
                        err -> onDeleteCyclesError(err)));
    }

    @Override
    protected Observable<List<Cycle>> loadCyclesObservable() {
        // Observable.create defers the DAO reads until subscription, not until the observable is
        // built.
        return Observable.create(emitter -> emitCycles(emitter));
    }

    @Override
    protected Observable<List<PregnancyInfo>> loadPregnancyInfosObservable() {
        return Observable.create(emitter -> emitPregnancyInfos(emitter));
    }

    /**
     * Returns null when the store marks the basic info synced, otherwise defers to the superclass
     * loader; loadReminders and loadUser follow the same pattern.
     */
    @Override
    protected CycleBasicInfo loadCycleBasicInfo() {
        return localStore.isSyncedCycleBasicInfo() ? null : super.loadCycleBasicInfo();
    }

    @Override
    protected Observable<List<DayRecord>> loadDayRecordsObservable(int limit, long offset) {
        // The superclass passes (limit, offset) while emitDayRecords takes (offset, count), so the
        // arguments are reordered here.
        return Observable.create(emitter -> emitDayRecords(offset, limit, emitter));
    }

    @Override
    protected Reminders loadReminders() {
        return localStore.isSyncedReminderInfo() ? null : super.loadReminders();
    }

    @Override
    protected Observable<Long> loadDayRecordCountObservable() {
        return Observable.create(emitter -> emitCycleIds(emitter));
    }

    @Override
    protected User loadUser() {
        return localStore.isSyncedUserInfo() ? null : super.loadUser();
    }

    @Override
    protected void initViews() {
        // Injection only happens when the app component exists; otherwise the @Inject fields stay
        // null.
        if (Injector.INSTANCE.appComponent() != null) {
            BackUpDataActivityComponentImpl.builder()
                    .appComponent(Injector.INSTANCE.appComponent())
                    .build()
                    .inject(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The preference is only ever set to true here; a false or missing extra leaves any
        // earlier value as it was.
        boolean isBackupOnLogout = getIntent().getBooleanExtra(EXTRA_IS_BACKUP_ON_LOGOUT, false);
        if (isBackupOnLogout) {
            appPreferences.setBackupOnLogout(true);
        }
    }

    @Override
    protected String getTrackingName() {
        return "Back up data";
    }

    @Component(dependencies = AppComponent.class)
    interface BackUpDataComponent extends AppComponent {

        void inject(BackUpDataActivity activity);
    }
}
