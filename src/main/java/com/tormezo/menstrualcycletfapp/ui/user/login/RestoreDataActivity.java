/*
 * Restores a user's data from the server by running a chain of asynchronous requests in a fixed
 * order. It finds the oldest day record date and pages day records from that day up to today,
 * merging them into the local store. It then re-uploads merged days, downloads pregnancy infos,
 * pages cycles, and finally fetches course history and marks the restore done. Each step starts
 * the next from its response callback, so the order is kept by callbacks and not by blocking.
 * Subscriptions are added to the base class's disposables, and fields carry the oldest day, day
 * counts and merge results between stages.
 */
package com.tormezo.menstrualcycletfapp.ui.user.login;

import cycle.logic.CycleRecalcScheduler;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.databinding.ProgressButtonBinding;
import app.formatting.DateFormats;
import app.formatting.DisplayUtils;
import app.formatting.ImageBinder;
import app.formatting.JsonUtils;
import logging.Logger;

import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.database.CoursePreferences;
import com.tormezo.menstrualcycletfapp.data.database.PregnancyInfoRepository;
import com.tormezo.menstrualcycletfapp.data.database.SyncStateStore;
import com.tormezo.menstrualcycletfapp.data.model.PregnancyInfo;
import com.tormezo.menstrualcycletfapp.rest.ApiRouter;
import com.tormezo.menstrualcycletfapp.rest.ErrorHandlingTransformer;
import com.tormezo.menstrualcycletfapp.rest.request.GetCyclesRequest;
import com.tormezo.menstrualcycletfapp.rest.request.GetDayRecordsRequest;
import com.tormezo.menstrualcycletfapp.rest.response.LastDayRecordMillisResponse;
import com.tormezo.menstrualcycletfapp.rest.response.RestResponse;
import com.tormezo.menstrualcycletfapp.service.syncdata.SyncDayRecordsJob;
import com.tormezo.menstrualcycletfapp.stm.database.CycleDao;
import com.tormezo.menstrualcycletfapp.stm.database.DayRecordDao;
import com.tormezo.menstrualcycletfapp.stm.database.StmPreferences;
import com.tormezo.menstrualcycletfapp.stm.model.Cycle;
import com.tormezo.menstrualcycletfapp.stm.model.DayRecord;
import com.tormezo.menstrualcycletfapp.ui.BaseActivity;
import com.tormezo.menstrualcycletfapp.ui.home.MainActivity;
import com.tormezo.pregnancytracker.PTInjector;
import com.tormezo.pregnancytracker.data.database.PregnancyPreferences;
import com.tormezo.trocandofraldas.R;

import dagger.Component;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class RestoreDataActivity extends BaseActivity {

    @Inject
    DayRecordDao dayRecordDao;

    @Inject
    PregnancyInfoRepository cycleDao;

    @Inject
    ApiRouter api;

    @Inject
    SyncStateStore localDataStore;

    @Inject
    CycleDao stmCycleDao;

    @Inject
    CycleRecalcScheduler syncManager;

    @Inject
    StmPreferences userSettings;

    @Inject
    CoursePreferences courseDao;

    /**
     * Set to true only in onDayRecordsRestoreFinished. onRestoreClick reads it to decide where a
     * retry resumes, and onDestroy reads it to decide whether to schedule a day record sync.
     */
    private boolean restoreDayRecordsDone = false;
    /**
     * Set to true once pregnancy infos are saved, or when there were none; a retry skips that
     * stage while it stays true.
     */
    private boolean restorePregnancyInfosDone = false;
    /**
     * Besides the views, its progress variable marks the stage: 0 at the start of day records, 1
     * once the oldest day is known and during pregnancy infos, 2 while uploading, 3 when finished,
     * and 4 on error.
     */
    private ProgressButtonBinding binding;
    /**
     * Days for which a local record already existed and was merged with the server copy. Only
     * these days are uploaded again and registered as pending sync.
     */
    private List<Long> restoredDayMillis = new ArrayList<>();
    /**
     * Merged or new records whose period status is active after merging; they are handed to
     * syncManager when the restore finishes or the user saves.
     */
    private List<DayRecord> recordsToSync = new ArrayList<>();
    /**
     * First day for both day record paging and cycle paging; it stays 0 when the server reports no
     * oldest day.
     */
    private long oldestDayMillis;
    /**
     * Denominator of the progress bar, reused by each stage with a different meaning: the day span
     * for day records and cycles, the number of records to upload, or the number of pregnancy
     * infos.
     */
    private int totalDays;

    @Override
    protected String getTrackingName() {
        return "Restore data";
    }

    @Override
    protected void initViews() {
        // Without an app component nothing is injected and the @Inject fields stay null.
        if (Injector.INSTANCE.appComponent() != null) {
            RestoreDataComponent component = RestoreDataComponentImpl.builder()
                    .appComponent(Injector.INSTANCE.appComponent())
                    .build();
            component.inject(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The restore starts right away in onCreate; the user does not need to tap anything for
        // the first attempt.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_restore_data);

        ImageBinder.loadResourceCentered(binding.closeIcon, R.raw.icon_sync_data);
        ImageBinder.loadResourceCentered(binding.infoIcon, R.raw.icon_sync_data_success_mark);
        ImageBinder.loadResourceCentered(binding.backIcon, R.raw.icon_sync_data_fail_mark);

        binding.subtitleText.setOnClickListener(this::onRestoreClick);
        binding.titleText.setOnClickListener(this::onSaveAndContinueClick);
        binding.actionButton.setOnClickListener(this::onSkipClick);
        startRestore();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The sync job is scheduled whenever the day record stage completed, even if later stages
        // failed or were skipped.
        if (restoreDayRecordsDone) {
            SyncDayRecordsJob.scheduleSync();
        }
    }

    /**
     * Left empty so the back key does nothing; the screen is left through goToMain, which clears
     * the task.
     */
    @Override
    public void onBackPressed() {
    }

    private void startRestore() {
        // A full restart also clears both flags, so the pregnancy stage will run again after the
        // day records.
        restoreDayRecordsDone = false;
        restorePregnancyInfosDone = false;
        totalDays = 0;
        initRestoreDayRecords();
    }

    private void initRestoreDayRecords() {
        Logger.log("---initRestoreDayRecords");
        // Clearing here matters because retries call this method again; without it, days merged in
        // an earlier attempt would be uploaded and synced twice.
        oldestDayMillis = 0;
        restoredDayMillis.clear();
        recordsToSync.clear();
        binding.setProgress(0);
        binding.executePendingBindings();
        updateProgress(0);
        fetchOldestDayRecordMillis();
    }

    private void fetchOldestDayRecordMillis() {
        Logger.log("---getOldestDayRecordMillis");
        // Shows 50% while the single oldest-day request is pending, then 100% on success.
        updateProgress(50);
        disposables.add(api.getOldestDayRecord()
                .compose(new ErrorHandlingTransformer<>(this, "getOldestDayRecordMillis", ""))
                .subscribe(this::onOldestDayRecordMillisResponse,
                        this::onOldestDayRecordMillisError));
    }

    private void onOldestDayRecordMillisResponse(RestResponse restResponse) {
        Logger.log("---- oldest day record api response: " + JsonUtils.toJson(restResponse));
        if (restResponse.isSuccessful()) {
            updateProgress(100);
            LastDayRecordMillisResponse millisResponse = (LastDayRecordMillisResponse) restResponse.getBody();
            // A missing body or non-positive millis means the server has no day records. The code
            // goes straight to the upload step, which with an empty restoredDayMillis immediately
            // ends the day record stage.
            if (millisResponse == null || millisResponse.getMillis() <= 0) {
                uploadRestoredDayRecords();
                return;
            }
            oldestDayMillis = millisResponse.getMillis();
            binding.setProgress(1);
            binding.executePendingBindings();
            // Counts both ends of the range. If the oldest day starts 10 days before today's
            // start, then 10 × 86,400,000 ms / 86,400,000 = 10, plus 1 gives 11 days. Integer
            // division drops any partial day.
            totalDays = (int) ((DateFormats.getTodayStartMillis() - oldestDayMillis) / 86400000L) + 1;
            fetchDayRecords(oldestDayMillis);
        } else {
            showMessageDialog(restResponse.getMessage());
            setErrorState(false);
            DisplayUtils.reportError("getOldestDayRecordMillis", "", new Exception("API Fail: Response: " + JsonUtils.toJson(restResponse)));
        }
    }

    private void onOldestDayRecordMillisError(Throwable e) {
        showToast(e.getLocalizedMessage());
        // Passes true only when the error text equals the no-internet message, which hides
        // titleText (save and continue); other errors leave it visible.
        setErrorState(e.getLocalizedMessage().equals(ErrorHandlingTransformer.getNoInternetMessage(this)));
    }

    private void fetchDayRecords(long dayInMillis) {
        long currentDayMillis = DateFormats.getTodayStartMillis();
        // Ends the paging once the page start passes the start of today, then moves on to
        // uploading merged days.
        if (dayInMillis > currentDayMillis) {
            uploadRestoredDayRecords();
            return;
        }
        // Gives a 1-based day index for the progress bar. With totalDays 31 and a page starting 15
        // days after the oldest, progress is 16, and 16 / 31 × 100 shows 51%.
        int progress = (int) ((dayInMillis - oldestDayMillis) / 86400000L + 1);
        updateProgress((int) ((float) progress / totalDays * 100f));

        // day records are requested in pages of 15 days
        long endDayInMillis = dayInMillis + 1296000000L;
        Logger.log("---- getDayRecordsAndRestore " + dayInMillis + " : " + endDayInMillis);
        // The next page begins at this page's end value, so it is the server that decides whether
        // that boundary day belongs to one page or to both.
        GetDayRecordsRequest request = new GetDayRecordsRequest(dayInMillis, endDayInMillis);
        disposables.add(api.getDayRecords(request)
                .compose(new ErrorHandlingTransformer<>(this, "getDayRecords", JsonUtils.toJson(request)))
                .subscribe(restResponse -> onDayRecordsResponse(endDayInMillis, request, restResponse),
                        this::onDayRecordsError));
    }

    private void onDayRecordsResponse(long endDayInMillis, GetDayRecordsRequest request, RestResponse restResponse) {
        if (restResponse.isSuccessful()) {
            // The cast relies on getDayRecords delivering a list of DayRecord as the body; an
            // empty or null page saves nothing.
            List<DayRecord> records = (List<DayRecord>) restResponse.getBody();
            if (records != null && !records.isEmpty()) {
                Logger.log("---- getDayRecordsAndRestore total: " + records.size());
                restoreDayRecords(records);
            }
            // Paging continues after an empty page too, so gaps in the history do not stop the
            // walk toward today.
            fetchDayRecords(endDayInMillis);
        } else {
            showMessageDialog(restResponse.getMessage());
            setErrorState(false);
            DisplayUtils.reportError("getDayRecords", JsonUtils.toJson(request), new Exception("API Fail: Response: " + JsonUtils.toJson(restResponse)));
        }
    }

    private void onDayRecordsError(Throwable e) {
        showToast(e.getLocalizedMessage());
        setErrorState(e.getLocalizedMessage().equals(ErrorHandlingTransformer.getNoInternetMessage(this)));
    }

    private void initRestorePregnancyInfos() {
        Logger.log("---initRestorePregnancyInfos");
        restorePregnancyInfosDone = false;
        binding.setProgress(1);
        binding.executePendingBindings();
        updateProgress(0);
        // Unlike the day records, pregnancy infos come in one request with no paging.
        disposables.add(api.getPregnancyInfo()
                .compose(new ErrorHandlingTransformer<>(this, "getAllPregnancyInfos", ""))
                .subscribe(this::onPregnancyInfosResponse,
                        this::onPregnancyInfosError));
    }

    private void onPregnancyInfosResponse(RestResponse restResponse) {
        if (restResponse.isSuccessful()) {
            List<PregnancyInfo> cycles = (List<PregnancyInfo>) restResponse.getBody();
            restorePregnancyInfos(cycles);
        } else {
            showMessageDialog(restResponse.getMessage());
            setErrorState(false);
        }
    }

    private void onPregnancyInfosError(Throwable e) {
        showToast(e.getLocalizedMessage());
        setErrorState(e.getLocalizedMessage().equals(ErrorHandlingTransformer.getNoInternetMessage(this)));
    }

    /**
     * Called after the pregnancy stage with oldestDayMillis and then recursively, one window at a
     * time, until the start passes today; then it moves on to the course history.
     */
    private void fetchCyclesAndSave(long dayInMillis) {
        Logger.log("---- getCyclesAndSaveMode");
        long currentDayMillis = DateFormats.getTodayStartMillis();
        if (dayInMillis > currentDayMillis) {
            proceedToCoursesHistory();
            return;
        }
        // Whole days left until today. With totalDays 100 and 40 days remaining, the bar shows
        // (100 - 40) / 100 × 100 = 60%.
        int remainingDays = (int) ((currentDayMillis - dayInMillis) / 86400000L);
        binding.progressBar.setProgress((int) ((float) (totalDays - remainingDays) / totalDays * 100f));

        // cycles are requested in pages of 420 days
        long endDayInMillis = dayInMillis + 36288000000L;
        GetCyclesRequest request = new GetCyclesRequest(dayInMillis, endDayInMillis);
        disposables.add(api.getCycles(request)
                .compose(new ErrorHandlingTransformer<>(this, "getCycles", JsonUtils.toJson(request)))
                .subscribe(restResponse -> onCyclesResponse(endDayInMillis, request, restResponse),
                        this::onCyclesError));
    }

    private void onCyclesResponse(long endDayInMillis, GetCyclesRequest request, RestResponse restResponse) {
        if (restResponse.isSuccessful()) {
            List<Cycle> cycles = (List<Cycle>) restResponse.getBody();
            long lastEndDayMillis;
            if (cycles != null && !cycles.isEmpty()) {
                // Sorts by Cycle's natural ordering so the last element is the one whose end day
                // decides where the next window starts.
                Collections.sort(cycles);
                for (Cycle cycle : cycles) {
                    stmCycleDao.saveCycle(cycle);
                }
                lastEndDayMillis = cycles.get(cycles.size() - 1).getEndDayMillis();
            } else {
                lastEndDayMillis = 0L;
            }
            // Continues the day after the last saved cycle's end when it is positive, or else the
            // day after the requested window. With no cycles in the window [D, D + 420 days], the
            // next request starts at D + 421 days.
            fetchCyclesAndSave((lastEndDayMillis > 0L ? lastEndDayMillis : endDayInMillis) + 86400000L);
        } else {
            // A failed cycle page does not stop the restore: course history is still fetched and
            // the failure is only reported.
            proceedToCoursesHistory();
            DisplayUtils.reportError("getCycles", JsonUtils.toJson(request), new Exception("API Fail: Response: " + JsonUtils.toJson(restResponse)));
        }
    }

    private void onCyclesError(Throwable e) {
        // Cycle errors are swallowed in the same way, with no toast and no error state.
        proceedToCoursesHistory();
    }

    /**
     * Retry resumes at the first unfinished stage. If both flags are already true, the failure
     * came later (cycles or course history), so the whole restore starts again from the day
     * records.
     */
    private void onRestoreClick(View view) {
        if (!restoreDayRecordsDone) {
            initRestoreDayRecords();
            return;
        }
        if (!restorePregnancyInfosDone) {
            initRestorePregnancyInfos();
            return;
        }
        startRestore();
    }

    private void onSaveAndContinueClick(View view) {
        saveRestoredRecords();
    }

    private void onSkipClick(View view) {
        goToMain();
    }

    private void proceedToCoursesHistory() {
        fetchCoursesCompleteHistory();
    }

    private void fetchCoursesCompleteHistory() {
        Logger.log("---- getCoursesCompleteHistory");
        disposables.add(api.getCourseChapterHistory()
                .compose(new ErrorHandlingTransformer<>(this, "getCoursesCompleteHistory", ""))
                .subscribe(this::onCoursesHistoryResponse,
                        this::onCoursesHistoryError));
    }

    private void onCoursesHistoryResponse(RestResponse restResponse) {
        if (restResponse.isSuccessful()) {
            List history = (List) restResponse.getBody();
            Logger.log("---- getCoursesCompleteHistory: " + JsonUtils.toJson(history));
            // Stores the raw list as returned, whatever its element type.
            courseDao.saveCourseHistories(history);
            // This is the only path that reaches the finished state.
            setRestoreFinished();
        } else {
            showMessageDialog(restResponse.getMessage());
            setErrorState(false);
        }
    }

    private void onCoursesHistoryError(Throwable e) {
        showToast(e.getLocalizedMessage());
        setErrorState(e.getLocalizedMessage().equals(ErrorHandlingTransformer.getNoInternetMessage(this)));
    }

    private void restoreDayRecords(List<DayRecord> records) {
        Logger.log("---- restoreDayRecords size: " + records.size());
        for (DayRecord record : records) {
            // Both the server copy and the local copy are upgraded before merging, so their fields
            // are compared in the same form.
            record.upgradeData();
            DayRecord savedDayRecord = dayRecordDao.getDayRecord(record.getDayInMillis());
            if (savedDayRecord != null) {
                savedDayRecord.upgradeData();
                // The merge keeps the local record and fills its gaps from the server one, so the
                // saved object is the local record whenever one exists.
                record = mergeDayRecord(savedDayRecord, record);
                restoredDayMillis.add(record.getDayInMillis());
            }
            dayRecordDao.saveDayRecord(record);

            // Checked after the merge, so a day that is active only in the server copy still
            // counts as active.
            if (record.isPeriodStatusActive()) {
                recordsToSync.add(record);
            }
        }
    }

    /**
     * src is the local record and dest is the server record, and src is changed in place and
     * returned. Text or list fields are filled only when src is null or empty and dest is
     * non-empty. BBT, pain, intercourse and sleep are copied whenever src is null, even if dest is
     * null too. Active period status ends true if either record has it, while ignoreBBT ends true
     * only if both do.
     */
    private DayRecord mergeDayRecord(DayRecord src, DayRecord dest) {
        if (src.getBbt() == null) {
            src.setBbt(dest.getBbt());
        }
        if ((src.getCervicalMucus() == null || src.getCervicalMucus().isEmpty()) && dest.getCervicalMucus() != null && !dest.getCervicalMucus().isEmpty()) {
            src.setCervicalMucus(dest.getCervicalMucus());
        }
        if ((src.getCervicalPosition() == null || src.getCervicalPosition().isEmpty()) && dest.getCervicalPosition() != null && !dest.getCervicalPosition().isEmpty()) {
            src.setCervicalPosition(dest.getCervicalPosition());
        }
        if (!src.isPeriodStatusActive()) {
            src.setPeriodStatusActive(dest.isPeriodStatusActive());
        }
        if ((src.getPeriodStrength() == null || src.getPeriodStrength().isEmpty()) && dest.getPeriodStrength() != null && !dest.getPeriodStrength().isEmpty()) {
            src.setPeriodStrength(dest.getPeriodStrength());
        }
        if ((src.getSpotting() == null || src.getSpotting().isEmpty()) && dest.getSpotting() != null && !dest.getSpotting().isEmpty()) {
            src.setSpotting(dest.getSpotting());
        }
        if ((src.getTemperatureInterference() == null || src.getTemperatureInterference().isEmpty()) && dest.getTemperatureInterference() != null && !dest.getTemperatureInterference().isEmpty()) {
            src.setTemperatureInterference(dest.getTemperatureInterference());
        }
        if (src.isIgnoreBBT()) {
            src.setIgnoreBBT(dest.isIgnoreBBT());
        }
        if ((src.getHygieneProducts() == null || src.getHygieneProducts().isEmpty()) && dest.getHygieneProducts() != null && !dest.getHygieneProducts().isEmpty()) {
            src.setHygieneProducts(dest.getHygieneProducts());
        }
        if (src.getPain() == null) {
            src.setPain(dest.getPain());
        }
        if (src.getIntercourse() == null) {
            src.setIntercourse(dest.getIntercourse());
        }
        if ((src.getOvulationTest() == null || src.getOvulationTest().isEmpty()) && dest.getOvulationTest() != null && !dest.getOvulationTest().isEmpty()) {
            src.setOvulationTest(dest.getOvulationTest());
        }
        if ((src.getPregnancyTest() == null || src.getPregnancyTest().isEmpty()) && dest.getPregnancyTest() != null && !dest.getPregnancyTest().isEmpty()) {
            src.setPregnancyTest(dest.getPregnancyTest());
        }
        if ((src.getIllness() == null || src.getIllness().isEmpty()) && dest.getIllness() != null && !dest.getIllness().isEmpty()) {
            src.setIllness(dest.getIllness());
        }
        if ((src.getMedication() == null || src.getMedication().isEmpty()) && dest.getMedication() != null && !dest.getMedication().isEmpty()) {
            src.setMedication(dest.getMedication());
        }
        if ((src.getNotes() == null || src.getNotes().isEmpty()) && dest.getNotes() != null && !dest.getNotes().isEmpty()) {
            src.setNotes(dest.getNotes());
        }
        if (src.getSleep() == null) {
            src.setSleep(dest.getSleep());
        }
        if ((src.getEmotions() == null || src.getEmotions().isEmpty()) && dest.getEmotions() != null && !dest.getEmotions().isEmpty()) {
            src.setEmotions(dest.getEmotions());
        }
        if ((src.getActivities() == null || src.getActivities().isEmpty()) && dest.getActivities() != null && !dest.getActivities().isEmpty()) {
            src.setActivities(dest.getActivities());
        }
        if ((src.getOralContraceptives() == null || src.getOralContraceptives().isEmpty()) && dest.getOralContraceptives() != null && !dest.getOralContraceptives().isEmpty()) {
            src.setOralContraceptives(dest.getOralContraceptives());
        }
        return src;
    }

    private void restorePregnancyInfos(List<PregnancyInfo> cycles) {
        // With nothing to restore the stage still completes, but the cycles-pregnancy-info-updated
        // setting is not set.
        if (cycles == null || cycles.isEmpty()) {
            onPregnancyInfosRestoreFinished();
            return;
        }
        totalDays = cycles.size();
        Logger.log("---- restorePregnancyInfos size: " + totalDays);
        for (int i = 0; i < cycles.size(); i++) {
            updateProgress((int) ((float) (totalDays - i + 1) / totalDays * 100f));
            cycleDao.save(cycles.get(i));
        }

        // After saving, the active info decides the pregnancy start day and week mode written to
        // the pregnancy tracker's preferences. If none is active, the preferences are left alone.
        PregnancyInfo latestCycle = cycleDao.getActive();
        if (latestCycle != null) {
            PregnancyPreferences preferences = PTInjector.INSTANCE.ptComponent().getPregnancyPreferences();
            preferences.setPregnancyStartDayMillis(latestCycle.getStartDayMillis());
            preferences.setCompletedWeekMode(latestCycle.isCompletedWeekMode());
        }
        userSettings.setCyclesPregnancyInfoUpdated(true);
        onPregnancyInfosRestoreFinished();
    }

    private void saveRestoredRecords() {
        // Uses the same handoff as setRestoreFinished: active records go to syncManager, or else
        // it is marked dirty from today. The restored flag is then set before leaving.
        if (!recordsToSync.isEmpty()) {
            syncManager.onDayRecordsSaved(recordsToSync);
        } else {
            syncManager.markDirtyFromToday();
        }
        localDataStore.setRestoredData(true);
        goToMain();
    }

    private void setRestoreFinished() {
        Logger.log("---- setFinished");
        // Only marks completion and hands data to syncManager; it does not navigate, so leaving is
        // up to the user's button.
        binding.setProgress(3);
        binding.executePendingBindings();
        if (!recordsToSync.isEmpty()) {
            syncManager.onDayRecordsSaved(recordsToSync);
        } else {
            syncManager.markDirtyFromToday();
        }
        localDataStore.setRestoredData(true);
    }

    private void updateProgress(int progress) {
        binding.progressBar.setProgress(progress);
    }

    private void setErrorState(boolean hideErrorButtons) {
        // Moves the layout to stage 4 before changing the button visibility, so the visibility set
        // next is applied on top of the stage change.
        binding.setProgress(4);
        binding.executePendingBindings();

        binding.titleText.setVisibility(hideErrorButtons ? View.GONE : View.VISIBLE);
    }

    private void goToMain() {
        // Clearing the task means back from the main screen cannot return here.
        startActivity(MainActivity.createIntent(this, true).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }

    private void onDayRecordsRestoreFinished() {
        Logger.log("---onRestoreDayRecordsFinished");
        restoreDayRecordsDone = true;
        initRestorePregnancyInfos();
    }

    private void onPregnancyInfosRestoreFinished() {
        Logger.log("---- onRestorePregnancyInfoFinished");
        restorePregnancyInfosDone = true;
        // Recomputed because the upload and pregnancy stages overwrote totalDays with other
        // counts; the cycle progress needs the day span again.
        totalDays = (int) ((DateFormats.getTodayStartMillis() - oldestDayMillis) / 86400000L) + 1;
        fetchCyclesAndSave(oldestDayMillis);
    }

    private void uploadRestoredDayRecords() {
        // With no merged days there is nothing to re-upload, so the day record stage ends at once.
        if (restoredDayMillis == null || restoredDayMillis.isEmpty()) {
            onDayRecordsRestoreFinished();
            return;
        }
        binding.setProgress(2);
        binding.executePendingBindings();
        updateProgress(0);
        List<DayRecord> records = new ArrayList<>();
        for (Long dayInMillis : restoredDayMillis) {
            DayRecord dayRecord = dayRecordDao.getDayRecord(dayInMillis);
            if (dayRecord != null) {
                records.add(dayRecord);
            }
        }
        // Registers the days as pending sync before uploading. Each batch removes its days only
        // after it succeeds, so days from failed batches stay in the store.
        localDataStore.addSyncDayRecordMillisList(restoredDayMillis);
        totalDays = records.size();
        uploadDayRecordsBatch(records);
    }

    private void uploadDayRecordsBatch(List<DayRecord> records) {
        if (records == null || records.isEmpty()) {
            onDayRecordsRestoreFinished();
            return;
        }
        // Percentage already uploaded. With 40 records and 25 left, the bar shows 15 / 40 × 100 =
        // 37%.
        binding.progressBar.setProgress((int) ((float) (totalDays - records.size()) / totalDays * 100f));
        // upload at most 15 day records per request
        List<DayRecord> batch = records.subList(0, Math.min(15, records.size()));
        disposables.add(api.saveDayRecordsBulk(batch)
                .compose(new ErrorHandlingTransformer<>(this, "saveDayRecords", JsonUtils.toJson(batch)))
                .subscribe(restResponse -> onSaveDayRecordsResponse(batch, records, restResponse),
                        this::onSaveDayRecordsError));
    }

    private void onSaveDayRecordsResponse(List<DayRecord> batch, List<DayRecord> records, RestResponse restResponse) {
        // A failed batch ends the upload early, but the day record stage is still marked done and
        // the restore moves on to pregnancy infos.
        if (!restResponse.isSuccessful()) {
            onDayRecordsRestoreFinished();
            DisplayUtils.reportError("saveDayRecords", JsonUtils.toJson(batch), new Exception("API Fail: Response: " + JsonUtils.toJson(restResponse)));
            return;
        }
        for (DayRecord dayRecord : batch) {
            localDataStore.removeSyncDayRecordMillis(dayRecord.getDayInMillis());
        }
        records.removeAll(batch);
        uploadDayRecordsBatch(records);
    }

    private void onSaveDayRecordsError(Throwable e) {
        showToast(e.getLocalizedMessage());
        // Network errors during upload also end the stage as done rather than entering the error
        // state.
        onDayRecordsRestoreFinished();
    }

    /**
     * Depends on and extends AppComponent, adding only the inject method this activity calls in
     * initViews.
     */
    @Component(dependencies = AppComponent.class)
    interface RestoreDataComponent extends AppComponent {
        void inject(RestoreDataActivity activity);
    }
}
