/*
 * Uploads a newly registered user's local data to the server as one chain, each step started from
 * the callback of the step before. The order is: day records in pages of 20 (bulk save, falling
 * back to one by one), pregnancy infos one at a time, deletion of all cycles on the server, cycles
 * in batches of up to 15, then cycle basic info, user and reminders. Ids or day millis are
 * recorded in SyncStateStore before upload and removed as the server accepts them. Apart from a
 * failed bulk day-record save, any failed response or error stops the chain on the failure view,
 * from which it can be restarted. On destroy, SyncFlags are cleared and unfinished steps may be
 * handed to background jobs.
 */
package com.tormezo.menstrualcycletfapp.ui.user.register;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.database.PregnancyInfoRepository;
import com.tormezo.menstrualcycletfapp.data.database.UserSessionPreferences;
import com.tormezo.menstrualcycletfapp.data.database.SyncStateStore;
import com.tormezo.menstrualcycletfapp.data.model.CycleBasicInfo;
import com.tormezo.menstrualcycletfapp.data.model.PregnancyInfo;
import com.tormezo.menstrualcycletfapp.data.model.Reminders;
import com.tormezo.menstrualcycletfapp.data.model.User;
import com.tormezo.menstrualcycletfapp.rest.ApiRouter;
import com.tormezo.menstrualcycletfapp.rest.ErrorHandlingTransformer;
import com.tormezo.menstrualcycletfapp.rest.response.RestResponse;
import com.tormezo.menstrualcycletfapp.service.syncdata.SyncCycleBasicInfoJob;
import com.tormezo.menstrualcycletfapp.service.syncdata.SyncCyclesJob;
import com.tormezo.menstrualcycletfapp.service.syncdata.SyncDayRecordsJob;
import com.tormezo.menstrualcycletfapp.service.syncdata.SyncPregnancyInfosJob;
import com.tormezo.menstrualcycletfapp.service.syncdata.SyncRemindersJob;
import com.tormezo.menstrualcycletfapp.service.syncdata.SyncUserJob;
import com.tormezo.menstrualcycletfapp.stm.database.CycleDao;
import com.tormezo.menstrualcycletfapp.stm.database.DayRecordDao;
import com.tormezo.menstrualcycletfapp.stm.model.Cycle;
import com.tormezo.menstrualcycletfapp.stm.model.DayRecord;
import com.tormezo.menstrualcycletfapp.ui.BaseActivity;
import com.tormezo.trocandofraldas.R;

import dagger.Component;

import app.databinding.LottieButtonBinding;
import app.formatting.DisplayUtils;
import app.formatting.ImageBinder;
import app.formatting.JsonUtils;
import logging.Logger;
import sync.SyncFlags;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SaveDataAtServerActivity extends BaseActivity {

  @Component(dependencies = AppComponent.class)
  interface SaveDataAtServerComponent extends AppComponent {
    void inject(SaveDataAtServerActivity activity);
  }

  @Inject
  DayRecordDao stmDayRecordDao;
  @Inject
  PregnancyInfoRepository pregnancyInfoRepository;
  @Inject
  CycleDao stmCycleDao;
  @Inject
  UserSessionPreferences userPreferences;
  @Inject
  ApiRouter apiService;
  @Inject
  SyncStateStore appDatabaseFlags;

  protected LottieButtonBinding binding;
  /**
   * Shared by all stages: it holds the day record count, then the pregnancy info count, then the
   * cycle count, and is the denominator of every progress value.
   */
  private long totalCount;

  /**
   * Each *Synced flag is set when its stage ends; dayRecordsDone, pregnancyInfosLoaded and
   * cycleIdsStored record how far loading got. onDestroy reads all of them to choose background
   * jobs, and a restart through startSync resets none of them.
   */
  private boolean dayRecordsSynced = false;
  private boolean dayRecordsDone = false;
  private boolean pregnancyInfosSynced = false;
  private boolean pregnancyInfosLoaded = false;
  private boolean cyclesSynced = false;
  private boolean cycleIdsStored = false;
  private boolean cycleBasicInfoSynced = false;
  private boolean userSynced = false;
  private boolean remindersSynced = false;

  @Override
  protected void initViews() {
    if (Injector.INSTANCE.appComponent() != null) {
      SaveDataAtServerComponentImpl.builder()
          .appComponent(Injector.INSTANCE.appComponent())
          .build()
          .inject(this);
    }
  }

  @Override
  protected String getTrackingName() {
    return "Save data at server";
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_save_data_at_server);

    ImageBinder.loadResourceCentered(binding.iconFirst, R.raw.icon_sync_data);
    ImageBinder.loadResourceCentered(binding.iconThird, R.raw.icon_sync_data_success_mark);
    ImageBinder.loadResourceCentered(binding.iconSecond, R.raw.icon_sync_data_fail_mark);
    // Tapping the subtitle restarts the chain from day records, the title closes with no result,
    // and the action button finishes with RESULT_OK.
    binding.subtitle.setOnClickListener(this::onRetryClicked);
    binding.title.setOnClickListener(this::onCloseClicked);
    binding.actionButton.setOnClickListener(this::onCancelClicked);

    startSync();
  }

  private void updateProgress(int progress) {
    binding.progressBar.setProgress(progress);
  }

  /**
   * Resets the shared count and shows step 0 with empty progress before the first stage;
   * executePendingBindings applies the step change immediately rather than on the next frame.
   */
  private void startSync() {
    totalCount = 0;
    binding.setStepCount(0);
    binding.executePendingBindings();
    updateProgress(0);

    // Start saving process
    syncDayRecords();
  }

  /**
   * Back does nothing, so the screen can only be left through the close or cancel taps.
   */
  @Override
  public void onBackPressed() {
    // Prevent from closing this screen
  }

  private void onRetryClicked(View view) {
    startSync();
  }

  private void onCloseClicked(View view) {
    finish();
  }

  private void onCancelClicked(View view) {
    finishWithSuccess();
  }

  /**
   * RegisterUserActivity finishes on any result, so RESULT_OK and the close tap end that screen
   * the same way.
   */
  protected void finishWithSuccess() {
    setResult(RESULT_OK);
    finish();
  }

  /**
   * Loads local cycles and starts uploading them; it is called only after the server's cycles were
   * deleted.
   */
  protected void retrySync() {
    getAllCyclesAndSave();
  }

  /**
   * Step count 3 is the failure state; nothing else happens, so the chain just stops until retry
   * or close.
   */
  protected void showSyncFailed() {
    Logger.info("------onFailed");

    binding.setStepCount(3);
    binding.executePendingBindings();
  }

  /**
   * Deleted cycle ids are cleared and local cycles uploaded only after the server confirms the
   * deletion, so uploads never run before it.
   */
  private void onCyclesDeleted(RestResponse response) {
    if (response.isSuccessful()) {
      // Clear all
      appDatabaseFlags.clearDeletedCycleIds();

      retrySync();
    } else {
      showSyncFailed();
    }
  }

  /**
   * cyclesDeleting stays true through the whole cycle upload and is cleared in markCyclesSynced or
   * onDestroy.
   */
  protected void deleteCyclesAtServer() {
    SyncFlags.cyclesDeleting = true;
    Logger.info("------deleteCyclesAtServer");

    disposables.add(apiService.removeAllCycles()
        .compose(new ErrorHandlingTransformer<>(this, "deleteAllCycles", ""))
        .subscribe(
            this::onCyclesDeleted,
            this::handleDeleteCyclesError));
  }

  private void handleDeleteCyclesError(Throwable t) {
    showToast(t.getLocalizedMessage());
    showSyncFailed();
  }

  /**
   * The map step records every cycle id in SyncStateStore before any upload, so the ids are kept
   * even if the screen is closed mid-upload.
   */
  protected Observable<List<Cycle>> loadCyclesObservable() {
    return stmCycleDao.observeAllCycles()
        .map(this::storeCycleIds);
  }

  /**
   * Null entries are left out of the id list but stay in the returned list; cycleIdsStored is set
   * only for a non-null list.
   */
  private List<Cycle> storeCycleIds(List<Cycle> list) {
    if (list != null) {
      List<String> cycleIdList = new ArrayList<>();
      for (Cycle cycle : list) {
        if (cycle != null) {
          cycleIdList.add(cycle.getId());
        }
      }
      appDatabaseFlags.addSavedCycleIds(cycleIdList);
      cycleIdsStored = true;
    }
    return list;
  }

  private void getAllCyclesAndSave() {
    Logger.info("------getAllCyclesAndSave");
    disposables.add(
        loadCyclesObservable()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                this::onCyclesLoaded,
                this::handleCyclesLoadError)
    );
  }

  /**
   * A null list counts as zero cycles, and saveCyclesBatch then goes straight to markCyclesSynced.
   */
  private void onCyclesLoaded(List<Cycle> list) {
    if (list != null) {
      totalCount = list.size();
    } else {
      totalCount = 0;
    }
    binding.setStepCount(1);
    binding.executePendingBindings();
    saveCyclesBatch(list);
  }

  private void handleCyclesLoadError(Throwable t) {
    Logger.error(t);
    showSyncFailed();
  }

  protected Observable<List<PregnancyInfo>> loadPregnancyInfosObservable() {
    return pregnancyInfoRepository.observeAll()
        .map(this::storePregnancyInfoIds);
  }

  /**
   * Ids are recorded through addSyncDayRecordIds and removed one at a time through
   * removeSyncDayRecordId after each save.
   */
  private List<PregnancyInfo> storePregnancyInfoIds(List<PregnancyInfo> list) {
    if (list != null) {
      List<String> pregnancyInfoIds = new ArrayList<>();
      for (PregnancyInfo item : list) {
        if (item != null) {
          pregnancyInfoIds.add(item.getId());
        }
      }
      appDatabaseFlags.addSyncDayRecordIds(pregnancyInfoIds);
      pregnancyInfosLoaded = true;
    }
    return list;
  }

  private void getAllPregnancyInfosAndSave() {
    // Set before loading and cleared in markPregnancyInfosSynced or onDestroy.
    SyncFlags.pregnancyInfosSyncing = true;

    Logger.info("------getAllPregnancyInfosAndSave");
    disposables.add(loadPregnancyInfosObservable()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            this::onPregnancyInfosLoaded,
            this::handlePregnancyInfosLoadError));
  }

  /**
   * A null list keeps totalCount from the day-record stage; savePregnancyInfos then ends the stage
   * without computing progress, so the old value is never used.
   */
  private void onPregnancyInfosLoaded(List<PregnancyInfo> list) {
    if (list != null) {
      totalCount = list.size();
    } // otherwise, it is treated as no pregnancy info

    binding.setStepCount(1);
    binding.executePendingBindings();
    savePregnancyInfos(list);
  }

  private void handlePregnancyInfosLoadError(Throwable t) {
    Logger.error(t);
    showSyncFailed();
  }

  protected Observable<List<DayRecord>> loadDayRecordsObservable(int limit, long offset) {
    return stmDayRecordDao.observeDayRecordsPage(limit, offset);
  }

  /**
   * Null entries are removed in place; stepping i back after remove keeps the element that shifts
   * into index i from being skipped. Example: [A, null, B] removes index 1, i returns to 0, then
   * moves to 1 where B now sits.
   */
  private void onDayRecordsLoaded(int limit, long offset, List<DayRecord> list) {
    // Store day record ids, dropping null records
    List<Long> dayInMillisList = new ArrayList<>();
    for (int i = 0; i < list.size(); i++) {
      DayRecord item = list.get(i);
      if (item != null) {
        dayInMillisList.add(item.getDayInMillis());
      } else {
        list.remove(i);
        i--;
      }
    }
    // Millis for this page are recorded before upload, so any record not confirmed by the server
    // stays in the pending list.
    appDatabaseFlags.addSyncDayRecordMillisList(dayInMillisList);

    // Marks the last page: with totalCount 45 and limit 20, the page at offset 40 gives 60 > 45;
    // at offset 20, 40 is not above 45, so paging continues.
    if (limit + offset > totalCount) {
      dayRecordsDone = true;
    }

    saveDayRecordsBatch(list, limit, offset);
  }

  private void handleDayRecordsLoadError(Throwable t) {
    DisplayUtils.logError(t);

    showSyncFailed();
  }

  /**
   * One-by-one fallback: sends the head of the list, and on success removes it and calls itself
   * again, so the list shrinks to empty and paging moves to offset + limit. One failed item stops
   * the chain with the failure view.
   */
  private void saveNextDayRecord(List<DayRecord> list, int limit, long offset) {
    if (list == null || list.isEmpty()) {
      // Check next group
      saveDayRecordsFrom(limit, offset + limit);
      return;
    }

    DayRecord dayRecord = list.get(0);
    disposables.add(apiService.saveDayRecord(dayRecord)
        .compose(
            new ErrorHandlingTransformer<>(this, "saveDayRecord", JsonUtils.toJson(dayRecord)))
        .subscribe(
            response -> onDayRecordSaved(dayRecord, list, limit, offset, response),
            this::handleDayRecordSaveError));
  }

  private void onDayRecordSaved(DayRecord dayRecord, List<DayRecord> list, int limit, long offset,
      RestResponse response) {
    if (response.isSuccessful()) {
      // Record is saved, drop its id from app data
      appDatabaseFlags.removeSyncDayRecordMillis(dayRecord.getDayInMillis());

      list.remove(dayRecord);
      saveNextDayRecord(list, limit, offset);
    } else {
      // Stops here and show failed view
      showSyncFailed();

      DisplayUtils.logApiError("saveDayRecord", JsonUtils.toJson(dayRecord),
          new Exception("API Fail: Response: " + JsonUtils.toJson(response)));
    }
  }

  private void handleDayRecordSaveError(Throwable t) {
    showToast(t.getLocalizedMessage());
    showSyncFailed();
  }

  // Try to save list of day records
  private void saveDayRecordsBatch(List<DayRecord> list, int limit, long offset) {
    if (list == null || list.isEmpty()) {
      // Check next group
      saveDayRecordsFrom(limit, offset + limit);
      return;
    }

    // One bulk call per page; success drops every millis of the page, while a failed response or
    // an error retries the same list item by item instead of failing the stage.
    disposables.add(apiService.saveDayRecordsBulk(list)
        .compose(
            new ErrorHandlingTransformer<>(this, "saveDayRecords", JsonUtils.toJson(list)))
        .subscribe(
            response -> onDayRecordsSaved(list, limit, offset, response),
            t -> handleDayRecordsSaveError(list, limit, offset, t)));
  }

  private void onDayRecordsSaved(List<DayRecord> list, int limit, long offset,
      RestResponse response) {
    if (response.isSuccessful()) {
      // Remove saved record ids from app data
      for (DayRecord item : list) {
        appDatabaseFlags.removeSyncDayRecordMillis(item.getDayInMillis());
      }

      saveDayRecordsFrom(limit, offset + limit);
    } else {
      // If failed, try to save one by one
      saveNextDayRecord(list, limit, offset);

      DisplayUtils.logApiError("saveDayRecords", JsonUtils.toJson(list),
          new Exception("API Fail: Response: " + JsonUtils.toJson(response)));
    }
  }

  private void handleDayRecordsSaveError(List<DayRecord> list, int limit, long offset,
      Throwable t) {
    // If failed, try to save one by one
    saveNextDayRecord(list, limit, offset);
  }

  protected Observable<Long> loadDayRecordCountObservable() {
    return stmDayRecordDao.observeDayRecordCount();
  }

  /**
   * Paging ends only when offset is strictly greater than totalCount: with totalCount 40 and limit
   * 20, pages at offsets 0, 20 and 40 are all requested and the stage ends at offset 60.
   */
  private void saveDayRecordsFrom(int limit, long offset) {
    if (offset > totalCount) {
      dayRecordsDone = true;
      // Finished
      markDayRecordsSynced();
      return;
    }

    // Progress is the share of records before this page: offset 20 of 45 gives 20 / 45 * 100 =
    // 44.4, cast down to 44. totalCount is positive here because paging starts only from a
    // positive count.
    updateProgress((int) ((offset / (float) totalCount) * 100));
    disposables.add(loadDayRecordsObservable(limit, offset)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            list -> onDayRecordsLoaded(limit, offset, list),
            this::handleDayRecordsLoadError));
  }

  /**
   * dayRecordsSyncing is cleared here whether paging finished or the count was zero.
   */
  private void markDayRecordsSynced() {
    dayRecordsSynced = true;

    SyncFlags.dayRecordsSyncing = false;

    // Save pregnancy info
    getAllPregnancyInfosAndSave();
  }

  /**
   * Page size 20 is set here and carried through every paging call; a zero count skips straight to
   * pregnancy infos.
   */
  private void onDayRecordCountLoaded(Long count) {
    if (count > 0) {
      totalCount = count;
      binding.setStepCount(1);
      binding.executePendingBindings();
      saveDayRecordsFrom(20, 0);
    } else {
      markDayRecordsSynced();
    }
  }

  private void handleDayRecordCountError(Throwable t) {
    DisplayUtils.logError(t);

    showSyncFailed();
  }

  private void syncDayRecords() {
    SyncFlags.dayRecordsSyncing = true;
    // Load total day record count
    Logger.info("-----syncDayRecords");
    disposables.add(loadDayRecordCountObservable()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            this::onDayRecordCountLoaded,
            this::handleDayRecordCountError));
  }

  @SuppressWarnings("ConstantConditions")
  private void saveCyclesBatch(final List<Cycle> cycleList) {
    if (cycleList == null || cycleList.isEmpty()) {
      markCyclesSynced();
      return;
    }

    // Update progress
    updateProgress((int) (((totalCount - cycleList.size()) / (float) totalCount) * 100));

    // subList is a view of cycleList, not a copy; it is sent as the batch and then passed to
    // removeAll to shrink cycleList for the next round.
    List<Cycle> batchList = cycleList.subList(0, Math.min(15, cycleList.size()));

    disposables.add(apiService.saveCycles(batchList)
        .compose(
            new ErrorHandlingTransformer<>(this, "saveCycles", JsonUtils.toJson(batchList)))
        .subscribe(
            response -> onCyclesSaved(cycleList, batchList, response),
            this::handleCyclesSaveError));
  }

  private void onCyclesSaved(List<Cycle> cycleList, List<Cycle> batchList,
      RestResponse response) {
    if (response.isSuccessful()) {
      // Remove record ids from app data
      appDatabaseFlags.removeSavedCycles(batchList);

      cycleList.removeAll(batchList);

      saveCyclesBatch(cycleList);
    } else {
      // If failed, show retry
      showSyncFailed();
    }
  }

  private void handleCyclesSaveError(Throwable t) {
    showToast(t.getLocalizedMessage());
    showSyncFailed();
  }

  private void markCyclesSynced() {
    cyclesSynced = true;
    SyncFlags.cyclesDeleting = false;

    // All cycles are synced
    // Then save cycle basic info
    saveCycleBasicInfo();
  }

  protected CycleBasicInfo loadCycleBasicInfo() {
    return userPreferences.getCycleBasicInfo();
  }

  private void onCycleBasicInfoSaved(RestResponse response) {
    if (response.isSuccessful()) {
      appDatabaseFlags.setSyncedCycleBasicInfo(true);
      markCycleBasicInfoSynced();
    } else {
      // If failed, show retry
      showSyncFailed();
    }
  }

  private void handleCycleBasicInfoError(Throwable t) {
    showToast(t.getLocalizedMessage());
    showSyncFailed();
  }

  private void saveCycleBasicInfo() {
    Logger.info("------saveCycleBasicInfo");

    // Cycle basic info data
    CycleBasicInfo info = loadCycleBasicInfo();
    // A null info skips the request and moves on to the user step as if it had been saved.
    if (info == null) {
      markCycleBasicInfoSynced();
      return;
    }

    // Set only when a request is really made; cleared in markCycleBasicInfoSynced or onDestroy.
    SyncFlags.cycleBasicInfoSyncing = true;

    disposables.add(apiService.updateCycleBasicInfo(info)
        .compose(new ErrorHandlingTransformer<>(this, "updateCycleBasicInfo", JsonUtils.toJson(info)))
        .subscribe(
            this::onCycleBasicInfoSaved,
            this::handleCycleBasicInfoError));
  }

  /**
   * On success the item is removed and the new head is sent, so infos go up one at a time in list
   * order.
   */
  private void onPregnancyInfoSaved(PregnancyInfo pregnancyInfo, List<PregnancyInfo> pregnancyInfosList, RestResponse response) {
    if (response.isSuccessful()) {
      // Remove saved record id from app data
      appDatabaseFlags.removeSyncDayRecordId(pregnancyInfo.getId());

      // continue next one
      pregnancyInfosList.remove(pregnancyInfo);
      savePregnancyInfos(pregnancyInfosList);
    } else {
      // If failed, show retry
      showSyncFailed();
    }
  }

  private void handlePregnancyInfoError(Throwable t) {
    showToast(t.getLocalizedMessage());
    showSyncFailed();
  }

  private void savePregnancyInfos(final List<PregnancyInfo> list) {
    if (list == null || list.isEmpty()) {
      markPregnancyInfosSynced();
      return;
    }

    // Update progress
    updateProgress((int) (((totalCount - list.size()) / (float) totalCount) * 100));

    // pregnancyInfo data
    PregnancyInfo pregnancyInfo = list.get(0);

    disposables.add(apiService.savePregnancyInfo(pregnancyInfo)
        .compose(
            new ErrorHandlingTransformer<>(this, "savePregnancyInfo",
                JsonUtils.toJson(pregnancyInfo)))
        .subscribe(
            response -> onPregnancyInfoSaved(pregnancyInfo, list, response),
            this::handlePregnancyInfoError));
  }

  /**
   * Pregnancy infos lead to the server-side cycle deletion, not straight to the cycle upload.
   */
  private void markPregnancyInfosSynced() {
    pregnancyInfosSynced = true;

    SyncFlags.pregnancyInfosSyncing = false;

    // Pregnancy info is synced
    // Then delete cycles at server
    deleteCyclesAtServer();
  }

  protected User loadUser() {
    return userPreferences.getUser();
  }

  private void onUserSaved(RestResponse response) {
    if (response.isSuccessful()) {
      appDatabaseFlags.setSyncedUserInfo(true);
      markUserSynced();
    } else {
      // If failed, show retry
      showSyncFailed();
    }
  }

  private void handleUserError(Throwable t) {
    showToast(t.getLocalizedMessage());
    showSyncFailed();
  }

  private void saveUser() {
    Logger.info("------saveUser");

    // User basic info data
    User user = loadUser();
    // A null user skips the request and moves on to reminders.
    if (user == null) {
      markUserSynced();
      return;
    }

    SyncFlags.userSyncing = true;

    disposables.add(apiService.updateUser(user)
        .compose(new ErrorHandlingTransformer<>(this, "updateUser", JsonUtils.toJson(user)))
        .subscribe(
            this::onUserSaved,
            this::handleUserError));
  }

  private void markUserSynced() {
    userSynced = true;
    SyncFlags.userSyncing = false;

    saveReminders();
  }

  /**
   * Step count 2 is the finished state; setSyncedData(true) replaces the false that
   * RegisterUserActivity sets before launching this screen.
   */
  private void setFinished() {
    Logger.info("------setFinished");

    binding.setStepCount(2);
    binding.executePendingBindings();
    appDatabaseFlags.setSyncedData(true);
  }

  protected Reminders loadReminders() {
    return userPreferences.getReminders();
  }

  private void markCycleBasicInfoSynced() {
    cycleBasicInfoSynced = true;
    SyncFlags.cycleBasicInfoSyncing = false;

    saveUser();
  }

  private void onRemindersSaved(RestResponse response) {
    if (response.isSuccessful()) {
      appDatabaseFlags.setSyncedReminderInfo(true);
      markRemindersSynced();
    } else {
      // If failed, show retry
      showSyncFailed();
    }
  }

  private void handleRemindersError(Throwable t) {
    showToast(t.getLocalizedMessage());
    showSyncFailed();
  }

  private void saveReminders() {
    Logger.info("------saveReminders");

    // Reminders data
    Reminders reminders = loadReminders();
    // Null reminders skip the request and finish the chain directly.
    if (reminders == null) {
      markRemindersSynced();
      return;
    }

    SyncFlags.remindersSyncing = true;

    disposables.add(apiService.updateReminders(reminders)
        .compose(new ErrorHandlingTransformer<>(this, "updateReminders", JsonUtils.toJson(reminders)))
        .subscribe(
            this::onRemindersSaved,
            this::handleRemindersError));
  }

  private void markRemindersSynced() {
    remindersSynced = true;
    SyncFlags.remindersSyncing = false;

    setFinished();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();

    // All six flags are cleared whatever stage was running, so none stays set after this screen is
    // gone.
    SyncFlags.cyclesDeleting = false;
    SyncFlags.cycleBasicInfoSyncing = false;
    SyncFlags.dayRecordsSyncing = false;
    SyncFlags.pregnancyInfosSyncing = false;
    SyncFlags.remindersSyncing = false;
    SyncFlags.userSyncing = false;

    // In case we canceled sync
    // Enqueue remaining data to be synced at background
    // But first, we have to make sure that cycle ids are stored
    if (dayRecordsDone && pregnancyInfosLoaded && cycleIdsStored) {
      if (!dayRecordsSynced) {
        SyncDayRecordsJob.scheduleSync();
      }
      if (!pregnancyInfosSynced) {
        SyncPregnancyInfosJob.scheduleSync();
      }
      if (!cyclesSynced) {
        SyncCyclesJob.scheduleSync();
      }
      if (!cycleBasicInfoSynced) {
        SyncCycleBasicInfoJob.enqueueDefault();
      }
      if (!userSynced) {
        SyncUserJob.enqueue();
      }
      if (!remindersSynced) {
        SyncRemindersJob.scheduleSync();
      }

      // Mark data as synced
      appDatabaseFlags.setSyncedData(true);
    }
  }
}
