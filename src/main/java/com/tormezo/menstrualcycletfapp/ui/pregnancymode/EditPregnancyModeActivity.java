/*
 * Lets the user move the active pregnancy's start day or switch pregnancy mode off. onCreate loads
 * the active record and copies its start into startMillis. That copy is the only thing the date
 * picker changes, and showDates redraws from it. Nothing is written until Save. Save compares the
 * copy with the stored start; only when they differ does it touch the pregnancy repository, the
 * current cycle and the recalculation scheduler. Deactivation happens in
 * DeactivatePregnancyModeActivity, and this screen only reacts to its result.
 */
package com.tormezo.menstrualcycletfapp.ui.pregnancymode;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.database.MenstrualCyclePreferences;
import com.tormezo.menstrualcycletfapp.data.database.PregnancyInfoRepository;
import com.tormezo.menstrualcycletfapp.data.model.PregnancyInfo;
import com.tormezo.menstrualcycletfapp.service.syncdata.SyncPregnancyInfosJob;
import com.tormezo.menstrualcycletfapp.stm.CycleUpdatedEvent;
import com.tormezo.menstrualcycletfapp.stm.database.CycleDao;
import com.tormezo.menstrualcycletfapp.stm.database.DayRecordDao;
import com.tormezo.menstrualcycletfapp.stm.model.Cycle;
import com.tormezo.menstrualcycletfapp.ui.BaseActivity;
import com.tormezo.menstrualcycletfapp.ui.SelectDateActivity;
import com.tormezo.pregnancytracker.PTInjector;
import com.tormezo.trocandofraldas.R;

import cycle.logic.CycleRecalcScheduler;

import dagger.Component;

import java.util.Calendar;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import app.formatting.DateFormats;
import app.util.PregnancyDateUtils;

/**
 * Settings of the active pregnancy: its start (last period) can be moved, which moves the due
 * date with it, and pregnancy mode can be deactivated. Saving re-keys the record under the new
 * start, keeps the cycle's link to it and recalculates from that cycle. Ends with RESULT_OK after
 * a save or a deactivation.
 */
public class EditPregnancyModeActivity extends BaseActivity {

    /**
     * Boolean extra; true only when the caller has just started the pregnancy (see createIntent).
     */
    private static final String EXTRA_NEW_START = "extra_new_start";
    /**
     * One day in milliseconds, used to step back from today's start when bounding the date picker.
     */
    private static final long DAY = 86400000L;

    @Component(dependencies = AppComponent.class)
    interface EditPregnancyModeComponent extends AppComponent {
        void injectEditActivity(EditPregnancyModeActivity activity);
    }

    @Inject
    PregnancyInfoRepository pregnancyInfoDao;
    @Inject
    CycleDao cycleDao;
    @Inject
    DayRecordDao dayRecordDao;
    @Inject
    CycleRecalcScheduler cycleSyncHelper;
    @Inject
    EventBus eventBus;
    @Inject
    MenstrualCyclePreferences menstrualCyclePreferences;

    /**
     * The active record as loaded in onCreate; it is mutated and saved only by onSaveClicked.
     */
    private PregnancyInfo pregnancyInfo;
    /**
     * Edited start day; it differs from pregnancyInfo's start until Save, and is what Save
     * compares against.
     */
    private long startMillis;
    private TextView weekText;
    private TextView startDateValue;
    private TextView dueDateValue;

    /**
     * Both launchers are registered as field initializers, so they exist before the activity
     * starts, as the Activity Result API requires.
     */
    private final ActivityResultLauncher<Intent> startDateLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), this::onStartDateResult);

    private final ActivityResultLauncher<Intent> deactivateLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), this::onDeactivateResult);

    /**
     * @param newStart the pregnancy was just started, so the guide to pregnancy mode is done
     */
    public static Intent createIntent(Context context, boolean newStart) {
        return new Intent(context, EditPregnancyModeActivity.class).putExtra(EXTRA_NEW_START, newStart);
    }

    @Override
    protected void initViews() {
        // Injection runs only when Injector already holds an app component; onCreate reads
        // pregnancyInfoDao and menstrualCyclePreferences from it.
        if (Injector.INSTANCE.appComponent() != null) {
            EditPregnancyModeComponentImpl.builder()
                    .appComponent(Injector.INSTANCE.appComponent())
                    .build()
                    .injectEditActivity(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pregnancyInfo = pregnancyInfoDao.getActive();
        // No active pregnancy means there is nothing to edit: the screen closes before any layout
        // is set.
        if (pregnancyInfo == null) {
            finish();
            return;
        }
        if (getIntent().getBooleanExtra(EXTRA_NEW_START, false)) {
            menstrualCyclePreferences.setShowPregnancyModeGuide(false);
        }
        // Working copy: later picks replace it, while pregnancyInfo keeps the saved start until
        // Save.
        startMillis = pregnancyInfo.getStartDayMillis();

        setContentView(R.layout.activity_edit_pregnancy_mode);
        weekText = findViewById(R.id.weekText);
        startDateValue = findViewById(R.id.startDateValue);
        dueDateValue = findViewById(R.id.dueDateValue);
        findViewById(R.id.backButton).setOnClickListener(v -> onBackPressed());
        startDateValue.setOnClickListener(this::onStartDateClicked);
        findViewById(R.id.deactivateButton).setOnClickListener(this::onDeactivateClicked);
        findViewById(R.id.saveButton).setOnClickListener(this::onSaveClicked);
        showDates();
    }

    /**
     * Week and day as Today's pregnancy ring counts them: both from 1, the week one lower in
     * completed-week mode.
     */
    private void showDates() {
        // For example, if weeksSince gives 5 in completed-week mode, week 4 is shown; a result of
        // 0 switches to the day-only string.
        int weeks = PregnancyDateUtils.weeksSince(startMillis) - (pregnancyInfo.isCompletedWeekMode() ? 1 : 0);
        int day = PregnancyDateUtils.dayOfCurrentWeek(startMillis);
        weekText.setText(weeks == 0 ? getString(R.string.pregnancy_day, String.valueOf(day))
                : getString(R.string.pregnancy_week_day, String.valueOf(weeks), String.valueOf(day)));
        startDateValue.setText(DateFormats.formatLocalDate(startMillis));
        // The due date is recomputed from the edited start every time, so it follows an unsaved
        // pick.
        dueDateValue.setText(DateFormats.formatLocalDate(OldPregnancyInfoSettingsActivity.calculateEndMillis(startMillis)));
    }

    /**
     * The start may be up to 300 days back, and no later than today.
     */
    private void onStartDateClicked(View view) {
        long today = DateFormats.getTodayStartMillis();
        Calendar selected = DateFormats.newCalendar();
        selected.setTimeInMillis(startMillis);
        Calendar min = DateFormats.newCalendar();
        // Lower bound is today minus 300 whole days in milliseconds; the picker opens on the
        // current edited start.
        min.setTimeInMillis(today - 300 * DAY);
        Calendar max = DateFormats.newCalendar();
        max.setTimeInMillis(today);
        startDateLauncher.launch(SelectDateActivity.createIntent(this, selected, min, max,
                getString(R.string.pregnancy_start_date), ContextCompat.getColor(this, R.color.pregnancy_days)));
    }

    private void onStartDateResult(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK && result.getData() != null) {
            // A missing extra reads as 0, and the check below ignores it, so a bad result leaves
            // the start unchanged.
            long millis = result.getData().getLongExtra(SelectDateActivity.RESULT_EXTRA_SELECTED_DAY_MILLIS, 0);
            if (millis > 0) {
                startMillis = millis;
                showDates();
            }
        }
    }

    private void onDeactivateClicked(View view) {
        deactivateLauncher.launch(new Intent(this, DeactivatePregnancyModeActivity.class));
    }

    private void onDeactivateResult(ActivityResult result) {
        // A cancelled deactivation leaves this screen open; a confirmed one closes it with
        // RESULT_OK as well.
        if (result.getResultCode() == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    private void onSaveClicked(View view) {
        long oldStartMillis = pregnancyInfo.getStartDayMillis();
        // With an unchanged start, Save skips all repository and cycle work and only updates the
        // pregnancy preferences below.
        if (startMillis != oldStartMillis) {
            // Records are keyed by their start day: the old one goes, and the deletion is synced.
            String oldId = PregnancyInfo.getId(oldStartMillis);
            // oldId is derived from the old start before setStartDayMillis below; after that,
            // getId would give the new key.
            Cycle cycle = cycleDao.getCurrentCycle();
            pregnancyInfoDao.deleteForDay(oldStartMillis);
            SyncPregnancyInfosJob.queuePregnancyInfoDeletion(oldId);

            // The end day is recalculated from the new start, then the record is saved under its
            // new start-day key.
            pregnancyInfo.setStartDayMillis(startMillis);
            pregnancyInfo.setEndDayMillis(OldPregnancyInfoSettingsActivity.calculateEndMillis(startMillis));
            pregnancyInfoDao.save(pregnancyInfo);
            SyncPregnancyInfosJob.queuePregnancyInfoDeletion(pregnancyInfo.getId());

            if (cycle != null) {
                // Cycles are deleted by their start day, so the old entry is removed before the
                // start moves and saveCycle stores it again.
                if (startMillis < cycle.getStartDayMillis()) {
                    // A pregnancy's cycle starts no later than it: the cycle moves back to the new start.
                    cycleDao.deleteCycle(cycle.getStartDayMillis());
                    cycle.setStartDayMillis(startMillis);
                }
                // The cycle's link is swapped from the old record id to the new one, so it keeps
                // pointing at this pregnancy.
                cycle.removePregnancyInfoId(oldId);
                cycle.addPregnancyInfoId(pregnancyInfo.getId());
                cycleDao.saveCycle(cycle);
                eventBus.post(new CycleUpdatedEvent());
                // Recalculation starts at the earlier day: a cycle starting on day 10 with a new
                // start on day 20 recalculates from day 10; a cycle moved back recalculates from
                // the new start.
                cycleSyncHelper.onDayDeleted(Math.min(cycle.getStartDayMillis(), startMillis));
            } else {
                // With no current cycle, recalculation starts at the earlier of the old and new
                // starts, which covers both directions of the move.
                cycleSyncHelper.onDayDeleted(Math.min(oldStartMillis, startMillis));
            }
        }
        // My Baby reads the week from here; it may not hold this pregnancy yet (e.g. opened from My Baby).
        PTInjector.INSTANCE.ptComponent().getPregnancyPreferences().setPregnancyStartDayMillis(startMillis);
        // RESULT_OK is returned even when nothing changed.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected String getTrackingName() {
        return "Edit pregnancy mode";
    }
}
