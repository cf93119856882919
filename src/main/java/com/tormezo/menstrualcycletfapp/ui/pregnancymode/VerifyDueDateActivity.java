/*
 * Lets the user confirm or change the last-period date of the active pregnancy, then rewrites the
 * stored period days, cycles and pregnancy range to match. On creation it loads the active
 * PregnancyInfo together with the cycle containing its start and the cycle before it. Picking a
 * date and pressing next shows the derived due date for confirmation. Confirming runs a chain:
 * load the active period records, reset them around the chosen date, hand them to the
 * CycleRecalcScheduler, wait for a CycleUpdatedEvent, reload the cycles, move the pregnancy onto
 * the new range, and finish with result code 51. The waitingForUpdate and updateScheduled flags
 * link the event back into that chain.
 */
package com.tormezo.menstrualcycletfapp.ui.pregnancymode;

import cycle.logic.CycleRecalcScheduler;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import app.databinding.CalculatedDueDateDialogBinding;
import app.formatting.DateFormats;
import app.formatting.ProgressDialogHelper;
import logging.Logger;
import cycle.logic.CycleHelper;

import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.database.PregnancyInfoRepository;
import com.tormezo.menstrualcycletfapp.data.database.UserSessionPreferences;
import com.tormezo.menstrualcycletfapp.data.model.CycleBasicInfo;
import com.tormezo.menstrualcycletfapp.data.model.PregnancyInfo;
import com.tormezo.menstrualcycletfapp.service.syncdata.SyncDayRecordsJob;
import com.tormezo.menstrualcycletfapp.service.syncdata.SyncPregnancyInfosJob;
import com.tormezo.menstrualcycletfapp.stm.CycleUpdatedEvent;
import com.tormezo.menstrualcycletfapp.stm.model.Cycle;
import com.tormezo.menstrualcycletfapp.stm.model.DayRecord;
import com.tormezo.menstrualcycletfapp.ui.DialogHelper;
import com.tormezo.menstrualcycletfapp.ui.logperiod.LogPeriodCalendarActivity;
import com.tormezo.menstrualcycletfapp.ui.onboarding.AddLastPeriodInfoActivity;
import com.tormezo.pregnancytracker.PTInjector;
import com.tormezo.trocandofraldas.R;
import com.google.android.material.snackbar.Snackbar;

import dagger.Component;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class VerifyDueDateActivity extends AddLastPeriodInfoActivity {
    /**
     * Registered in the instance initializer, so registration happens during construction, before
     * the activity starts, as the Activity Result API requires.
     */
    private final ActivityResultLauncher<Intent> logPeriodLauncher;
    @Inject com.tormezo.menstrualcycletfapp.stm.database.CycleDao cycleDao;
    @Inject com.tormezo.menstrualcycletfapp.stm.database.DayRecordDao dayRecordDao;
    @Inject
    PregnancyInfoRepository pregnancyInfoDao;
    @Inject
    CycleRecalcScheduler cycleSyncer;
    @Inject
    org.greenrobot.eventbus.EventBus eventBus;
    /**
     * Supplies both the user, whose value sets the loading dialog colour, and the CycleBasicInfo,
     * whose average period length sizes the new period.
     */
    @Inject
    UserSessionPreferences basicInfoDao;

    /**
     * The cycle before the pregnancy start. Null means there is no earlier cycle;
     * deleteCycleIfUnused and createMinCalendar both branch on that.
     */
    private Cycle lastCycle;
    private Cycle currentCycle;

    private ProgressDialogHelper loadingDialog;
    /**
     * Set in loadPregnancyInfo; later steps dereference it without a null check.
     */
    private PregnancyInfo pregnancyInfo;
    /**
     * Once set by loadDayRecords or loadCycles it is never cleared. A CycleUpdatedEvent can start
     * the cycle reload only while it is true.
     */
    private boolean waitingForUpdate;

    {
        this.logPeriodLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                this::onLogPeriodResult
        );
    }

    @Override
    protected void initViews() {
        // Injection runs only when the application component exists; otherwise every @Inject field
        // stays null.
        if (Injector.INSTANCE.appComponent() != null) {
            VerifyDueDateComponentFactory.builder()
                    .appComponent(Injector.INSTANCE.appComponent())
                    .build()
                    .injectVerifyDueDateActivity(this);
        }
    }

    /**
     * The due date is the last period day plus 279 days (280 days of milliseconds minus one day).
     * If that already lies before today, it widens to plus 300 days. Example: a last period 290
     * days before today gives a first result 11 days in the past, so the method returns the date
     * 10 days from today.
     */
    private long getMaxDueDateMillis() {
        long max = lastPeriodMillis + (86400000L * 280) - 86400000L;
        long today = DateFormats.getTodayStartMillis();
        if (max < today) {
            max = lastPeriodMillis + (86400000L * 301) - 86400000L;
        }
        return max;
    }

    /**
     * Deletes the cycle holding the pregnancy start only when there is no earlier cycle,
     * CycleHelper.isFirstPregnancyInfo is true for the pregnancy start, and the cycle has no
     * period days. It runs before the period records are reset, so the period count reflects the
     * records as they were.
     */
    private void deleteCycleIfUnused() {
        if (currentCycle != null) {
            boolean isFirstCycle = CycleHelper.isFirstPregnancyInfo(currentCycle, pregnancyInfo.getStartDayMillis());
            boolean hasPeriods = CycleHelper.countPeriodDays(currentCycle, dayRecordDao) > 0;
            boolean isLastCycle = lastCycle == null;

            if (isLastCycle && isFirstCycle && !hasPeriods) {
                cycleDao.deleteCycle(currentCycle.getStartDayMillis());
            }
        }
    }

    /**
     * Whatever the log-period screen returns, the selected date is cleared, and the pregnancy,
     * surrounding cycles, loading dialog and calendar are reloaded from storage.
     */
    private void onLogPeriodResult(ActivityResult result) {
        lastPeriodMillis = 0;
        loadPregnancyInfo();
    }

    /**
     * When the day-record load fails, it logs the error, shows the server error text and hides the
     * loading dialog; the chain stops here and the activity stays open.
     */
    private void onLoadError(Throwable e) {
        Logger.log(e);
        showToastRes(R.string.error_server);
        loadingDialog.setVisible(false);
    }

    private boolean updateScheduled = false;

    /**
     * Only the first CycleUpdatedEvent after loadDayRecords acts. updateScheduled blocks repeats,
     * including the event that onCyclesLoaded posts itself, so the reload cannot loop. The reload
     * starts 500 ms later on the posting thread's looper, which is the main thread under
     * ThreadMode.MAIN.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCycleUpdatedEvent(CycleUpdatedEvent event) {
        if (waitingForUpdate && !updateScheduled) {
            updateScheduled = true;
            new Handler().postDelayed(this::loadCyclesOnUiThread, 500);
        }
    }

    /**
     * runOnUiThread runs loadCycles immediately when already on the UI thread; any exception
     * thrown while starting it is caught and dropped.
     */
    private void loadCyclesOnUiThread() {
        try {
            runOnUiThread(this::loadCycles);
        } catch (Exception ignored) {

        }
    }

    /**
     * A failed cycle query is logged and then treated as an empty list, so the pregnancy is still
     * moved and the activity still finishes.
     */
    private void onCycleLoadError(Throwable e) {
        Logger.log(e);
        onCyclesLoaded(null);
    }

    private void onConfirmDueDate(DialogHelper dialog) {
        // Starts the recalculation chain, then closes the dialog.
        loadDayRecords();
        dialog.dismiss();
    }

    private void onLogPreviousPeriodClicked(View v) {
        Intent intent = LogPeriodCalendarActivity.createIntent(this);
        logPeriodLauncher.launch(intent);
    }

    /**
     * With no selected date there is nothing to recalculate, so the screen closes without a
     * result. Resetting updateScheduled re-arms onCycleUpdatedEvent for this run. Records are read
     * from minDate, or from zero when no minimum exists, up to the start of today.
     */
    private void loadDayRecords() {
        if (lastPeriodMillis <= 0) {
            finish();
            return;
        }

        waitingForUpdate = true;
        updateScheduled = false;

        loadingDialog.setMessageRes(R.string.msg_updating_pregnancy_cycle_calculation);
        loadingDialog.setThemeColor(CycleHelper.getProgressRawRes(basicInfoDao.getUser()));
        loadingDialog.setVisible(true);

        long minMillis = minDate != null ? minDate.getTimeInMillis() : 0;
        disposables.add(dayRecordDao.observeActivePeriodRecordsInRange(minMillis, DateFormats.getTodayStartMillis())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onDayRecordsLoaded, this::onLoadError));
    }

    /**
     * Reads all cycles from the same lower bound as the day records; results arrive on the main
     * thread.
     */
    private void loadCycles() {
        waitingForUpdate = true;
        long minMillis = minDate != null ? minDate.getTimeInMillis() : 0;
        disposables.add(cycleDao.observeCyclesFromMillis(minMillis)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onCyclesLoaded, this::onCycleLoadError));
    }

    /**
     * Records are sorted by their natural order first. deleteCycleIfUnused must run before
     * resetPeriodDayRecords changes period days. Handing the changed records to cycleSyncer is the
     * last step; the chain resumes only when a CycleUpdatedEvent arrives.
     */
    private void onDayRecordsLoaded(List<DayRecord> dayRecords) {
        if (dayRecords != null)
            Collections.sort(dayRecords);

        deleteCycleIfUnused();

        dayRecords = resetPeriodDayRecords(dayRecords);
        cycleSyncer.onDayRecordsSaved(dayRecords);
    }

    /**
     * First detaches the pregnancy from every loaded cycle that has one, also covering the cycle
     * containing minDate if the query missed it, and merges each cycle that starts after today
     * through CycleHelper.mergeCycleInto. It then stores the range from the chosen date to
     * getMaxDueDateMillis and looks up the cycle containing the new start. If one exists, the
     * pregnancy id is attached, the cycle saved and its recalculation requested; otherwise the
     * pregnancy record is removed and queued for remote deletion. The activity finishes in either
     * case.
     */
    private void onCyclesLoaded(List<Cycle> cycles) {
        if (cycles == null)
            cycles = new ArrayList<>();

        if (minDate != null) {
            Cycle maxDateCycle = cycleDao.getCycleContaining(minDate.getTimeInMillis());
            if (maxDateCycle != null && !cycles.contains(maxDateCycle))
                cycles.add(maxDateCycle);
        }

        for (Cycle cycle : cycles) {
            if (cycle.hasPregnancy()) {
                CycleHelper.removePregnancy(cycle, pregnancyInfo);
            }
        }

        long today = DateFormats.getTodayStartMillis();
        for (Cycle cycle : cycles) {
            if (cycle.getStartDayMillis() > today) {
                CycleHelper.mergeCycleInto(cycle, cycleDao, cycleSyncer, eventBus);
            }
        }

        // Local copy that shadows the field for the rest of this method.
        long lastPeriodMillis = this.lastPeriodMillis;
        long newEndDayMillis = getMaxDueDateMillis();

        updatePregnancyRange(lastPeriodMillis, newEndDayMillis);

        currentCycle = cycleDao.getCycleContaining(pregnancyInfo.getStartDayMillis());
        if (currentCycle != null) {
            currentCycle.addPregnancyInfoId(pregnancyInfo.getId());
            cycleDao.saveCycle(currentCycle);
            eventBus.post(new CycleUpdatedEvent());
            cycleSyncer.onDayDeleted(currentCycle.getStartDayMillis());
        } else {
            pregnancyInfoDao.deleteForDay(pregnancyInfo.getStartDayMillis());
            SyncPregnancyInfosJob.queuePregnancyInfoDeletion(pregnancyInfo.getId());
        }

        finishWithResult();
    }

    @Override
    public void onDestroy() {
        // loadingDialog is null when no active pregnancy was found, hence the check. The
        // unregister pairs with the register in onCreate.
        if (loadingDialog != null) {
            loadingDialog.setVisible(false);
        }

        eventBus.unregister(this);
        super.onDestroy();
    }

    /**
     * Finishing early leaves loadingDialog null. currentCycle and lastCycle are looked up before
     * setupCalendar, and createMinCalendar reads both.
     */
    private void loadPregnancyInfo() {
        pregnancyInfo = pregnancyInfoDao.getActive();
        if (pregnancyInfo == null) {
            // No active pregnancy: close this screen.
            finish();
            return;
        }

        currentCycle = cycleDao.getCycleContaining(pregnancyInfo.getStartDayMillis());
        lastCycle = cycleDao.getPreviousCycle(pregnancyInfo.getStartDayMillis());

        loadingDialog = new ProgressDialogHelper(this);

        binding.nextButton.setText(R.string.action_next);

        setupCalendar();
    }

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadPregnancyInfo();

        binding.contentLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_screen_white));

        // Registers with the injected bus so that onCycleUpdatedEvent receives events; onDestroy
        // undoes this.
        eventBus.register(this);
    }

    private void finishWithResult() {
        // Result code 51 is set only on this path, after the pregnancy range has been rewritten,
        // so a caller can tell a completed recalculation from other exits.
        setResult(51);
        finish();
    }

    @Override
    protected void proceed() {
        // Does nothing until a date is chosen. Since getMaxDueDateMillis has already widened to
        // 300 days, the past-date check rejects only last periods more than 300 days back.
        if (lastPeriodMillis <= 0) {
            return;
        }

        long dueDate = getMaxDueDateMillis();
        long today = DateFormats.getTodayStartMillis();
        if (dueDate < today) {
            return;
        }

        showDueDateConfirmDialog(dueDate);
    }

    @Override
    protected void selectLastPeriod(long lastPeriodMillis) {
        super.selectLastPeriod(lastPeriodMillis);
        // Offers to log an earlier period when the chosen date is before the allowed minimum and a
        // previous cycle exists.
        if (minDate != null && lastPeriodMillis < minDate.getTimeInMillis() && lastCycle != null) {
            showLogPreviousPeriodSnackbar();
        }
    }

    @Override
    protected void setNextButtonVisible(boolean visible) {
        binding.nextButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initProgressState() {
        // No implementation
    }

    @Override
    protected String getTrackingName() {
        return "Verify due date";
    }

    @Override
    protected boolean shouldTrackOnStart() {
        return true;
    }

    private void showDueDateConfirmDialog(long dueDate) {
        CalculatedDueDateDialogBinding binding = CalculatedDueDateDialogBinding
                .inflate(getLayoutInflater());

        binding.titleText.setText(DateFormats.formatLocalDate(dueDate));

        // Yes passes the dialog to onConfirmDueDate; No has no handler, so it only closes the
        // dialog.
        new DialogHelper.DialogBuilder(this)
                .setView(binding.getRoot())
                .setPositiveButton(R.string.action_yes, this::onConfirmDueDate)
                .setNegativeButton(R.string.action_no, null)
                .setCancelable(false)
                .show();
    }

    private void showLogPreviousPeriodSnackbar() {
        Snackbar s = Snackbar.make(findViewById(R.id.rootLayout), R.string.msg_log_previous_period, Snackbar.LENGTH_LONG);

        TextView text = (TextView) s.getView().findViewById(R.id.snackbar_text);
        // Raising the line limit to five lets the longer message show without being cut off.
        text.setMaxLines(5);

        s.setAction(R.string.action_yes, this::onLogPreviousPeriodClicked);
        s.show();
    }

    /**
     * Works in two passes. First, every active period record dated later than 21 days (1814400000
     * ms = 21 × 86400000) before the chosen date is switched off, its strength cleared, and saved.
     * Then periodLength consecutive days from the chosen date are switched on, creating records
     * that are missing. periodLength is the stored average, falling back to 5 when there is no
     * basic info or the value is zero or negative. Example: an average of 4 and date D mark D
     * through D+3. All changed records are sorted and queued for sync together.
     */
    private List<DayRecord> resetPeriodDayRecords(List<DayRecord> dayRecords) {
        List<DayRecord> updatedRecords = new ArrayList<>();

        if (dayRecords != null) {
            for (DayRecord dr : dayRecords) {
                if (dr != null && dr.isPeriodStatusActive() && dr.getDayInMillis() > lastPeriodMillis - 1814400000L) {
                    dr.setPeriodStatusActive(false);
                    dr.setPeriodStrength(null);
                    dayRecordDao.saveDayRecord(dr);
                    updatedRecords.add(dr);
                }
            }
        }

        // Add new active period records
        CycleBasicInfo basicInfo = basicInfoDao.getCycleBasicInfo();
        int periodLength = 5;
        if (basicInfo != null) {
            periodLength = basicInfo.getAvgPeriodLength();
        }
        if (periodLength <= 0) {
            periodLength = 5;
        }

        long d = lastPeriodMillis;
        // The end is inclusive, so exactly periodLength days are marked.
        long end = lastPeriodMillis + (86400000L * (periodLength - 1));
        while (d <= end) {
            DayRecord dr = dayRecordDao.getDayRecord(d);
            if (dr == null) {
                dr = new DayRecord(d);
            }
            dr.setPeriodStatusActive(true);
            dayRecordDao.saveDayRecord(dr);
            updatedRecords.add(dr);

            d += 86400000L;
        }

        Collections.sort(updatedRecords);
        SyncDayRecordsJob.queueDayRecords(updatedRecords);
        return updatedRecords;
    }

    /**
     * Deletes the record under the old start day and queues deletion for the id derived from that
     * day, since the id depends on the start day; the updated info is then saved under the new
     * start. The pregnancy tracker's start day is updated only while the pregnancy is not
     * deactivated.
     */
    private void updatePregnancyRange(long startDayMillis, long endDayMillis) {
        long prevStartDayMillis = pregnancyInfo.getStartDayMillis();
        pregnancyInfoDao.deleteForDay(prevStartDayMillis);
        SyncPregnancyInfosJob.queuePregnancyInfoDeletion(PregnancyInfo.getId(prevStartDayMillis));
        pregnancyInfo.setStartDayMillis(startDayMillis);
        pregnancyInfo.setEndDayMillis(endDayMillis);
        pregnancyInfoDao.save(pregnancyInfo);
        SyncPregnancyInfosJob.queuePregnancyInfoDeletion(pregnancyInfo.getId());

        if (!pregnancyInfo.isDeactivated()) {
            PTInjector.INSTANCE.ptComponent()
                    .getPregnancyPreferences()
                    .setPregnancyStartDayMillis(startDayMillis);
        }
    }

    /**
     * Lower bound for selectable dates: 300 days before today, raised to 21 days after the
     * previous cycle's start, then to the day after that cycle's last pregnancy end, then to the
     * day after the current cycle's second-to-last pregnancy end. Each step keeps the later date.
     * Example: a previous cycle that started 40 days ago with no pregnancy gives a bound of 19
     * days ago.
     */
    @Override
    protected Calendar createMinCalendar() {
        Calendar minDate = DateFormats.newCalendar();
        minDate.setTimeInMillis(DateFormats.getTodayStartMillis());
        minDate.add(Calendar.DAY_OF_MONTH, -300);

        if (lastCycle != null) {
            long minMillis = Math.max(minDate.getTimeInMillis(),
                    lastCycle.getStartDayMillis() + 1814400000L);

            // If previous cycle has ended in pregnancy, min date is after the last pregnancy end date
            if (lastCycle.hasPregnancy()) {
                long lastPregnancyEnd = CycleHelper.getLastPregnancyEndMillis(lastCycle, pregnancyInfoDao);
                minMillis = Math.max(minMillis, lastPregnancyEnd + 86400000L);
            }

            minDate.setTimeInMillis(minMillis);
        }

        if (currentCycle != null) {
            List<PregnancyInfo> pregnancyInfos = CycleHelper.getPregnancyInfos(currentCycle, pregnancyInfoDao);
            if (pregnancyInfos != null && pregnancyInfos.size() > 1) {
                PregnancyInfo pi = pregnancyInfos.get(pregnancyInfos.size() - 2);
                minDate.setTimeInMillis(Math.max(minDate.getTimeInMillis(), pi.getEndDayMillis() + 86400000L));
            }
        }
        return minDate;
    }

    /**
     * Dagger component that depends on AppComponent and adds the single injection method for this
     * activity.
     */
    @Component(dependencies = AppComponent.class)
    interface VerifyDueDateComponent extends AppComponent {
        void injectVerifyDueDateActivity(VerifyDueDateActivity target);
    }
}
