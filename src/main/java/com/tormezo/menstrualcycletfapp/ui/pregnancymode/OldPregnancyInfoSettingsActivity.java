/*
 * Edits a pregnancy record that has already ended. The user moves its start and end days within
 * bounds taken from the surrounding cycles, then saves it as deactivated with a reason,
 * reactivates it with a recalculated end, or deletes it. onCreate loads the record from the id
 * extra, looks up the cycles, computes minStartMillis and maxEndMillis, and calls setupViews. The
 * two date pickers return through activity-result launchers into setStartDate and setEndDate,
 * which keep the edited days in fields and refresh the form. Nothing is written until save,
 * reactivate or delete, each of which updates the record, its sync queue and the start cycle, then
 * finishes.
 */
package com.tormezo.menstrualcycletfapp.ui.pregnancymode;

import cycle.logic.CycleHelper;
import cycle.logic.CycleRecalcScheduler;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.database.PregnancyInfoRepository;
import com.tormezo.menstrualcycletfapp.data.model.PregnancyDeactivationReason;
import com.tormezo.menstrualcycletfapp.data.model.PregnancyInfo;
import com.tormezo.menstrualcycletfapp.service.syncdata.SyncPregnancyInfosJob;
import com.tormezo.menstrualcycletfapp.stm.CycleUpdatedEvent;
import com.tormezo.menstrualcycletfapp.stm.database.CycleDao;
import com.tormezo.menstrualcycletfapp.stm.database.DayRecordDao;
import com.tormezo.menstrualcycletfapp.stm.model.Cycle;
import com.tormezo.menstrualcycletfapp.ui.BaseActivity;
import com.tormezo.menstrualcycletfapp.ui.DialogHelper;
import com.tormezo.menstrualcycletfapp.ui.SelectDateActivity;
import com.tormezo.trocandofraldas.R;

import app.databinding.OldPregnancyInfoSettingsBinding;
import app.formatting.DateFormats;

import dagger.Component;

import java.util.Calendar;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class OldPregnancyInfoSettingsActivity extends BaseActivity {

    @Inject
    PregnancyInfoRepository pregnancyInfoDao;

    @Inject
    CycleDao cycleDao;

    @Inject
    DayRecordDao pregnancyStore;

    @Inject
    CycleRecalcScheduler cycleSyncHelper;

    @Inject
    EventBus eventBus;

    private PregnancyInfo pregnancyInfo;
    /**
     * Start day chosen in this screen; it begins as the stored start and changes through the
     * picker, while pregnancyInfo keeps the stored start until save or reactivate copies this
     * value in.
     */
    private long originalStartMillis;
    /**
     * End day chosen in this screen, set through setEndDate; both pickers derive their bounds from
     * it.
     */
    private long endMillis;
    private OldPregnancyInfoSettingsBinding binding;
    private Cycle currentCycle;
    /**
     * Cycle containing the stored start day; when null, save, reactivate and delete leave all
     * cycles untouched.
     */
    private Cycle startCycle;
    private Cycle nextCycle;
    /**
     * Cycle before the stored start; its absence is one of the conditions for moving startCycle's
     * start day on save or reactivate.
     */
    private Cycle previousCycle;
    /**
     * Latest day either date may reach, computed once in onCreate.
     */
    private long maxEndMillis;
    /**
     * Earliest day either date may reach; 0 leaves only the 301-day span as a lower limit.
     */
    private long minStartMillis;

    /**
     * Both launchers are registered in field initializers, which satisfies the activity-result
     * rule that registration happens before the activity starts.
     */
    private final ActivityResultLauncher<Intent> startDateLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onStartDateResult);

    private final ActivityResultLauncher<Intent> endDateLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onEndDateResult);

    /**
     * The record id travels under the extra key pregnancy_day_millis and is read back by
     * loadPregnancyInfo.
     */
    public static Intent createIntent(Context context, long pregnancyInfoId) {
        Intent intent = new Intent(context, OldPregnancyInfoSettingsActivity.class);
        intent.putExtra("pregnancy_day_millis", pregnancyInfoId);
        return intent;
    }

    @Override
    protected String getTrackingName() {
        return "Edit old pregnancy mode";
    }

    /**
     * Removes the record keyed by its stored start day, queues the sync job with its id and
     * detaches it from the start cycle if there is one; edited dates play no part.
     */
    private void deletePregnancy() {
        pregnancyInfoDao.deleteForDay(pregnancyInfo.getStartDayMillis());
        SyncPregnancyInfosJob.queuePregnancyInfoDeletion(pregnancyInfo.getId());
        if (startCycle != null) {
            CycleHelper.removePregnancy(startCycle, pregnancyInfo);
        }

        finish();
    }

    /**
     * Returns false, so onCreate finishes, when the id extra is missing or not positive, no record
     * is found, or the record ends after the start of today; only pregnancies already over are
     * edited here.
     */
    private boolean loadPregnancyInfo() {
        long pregnancyInfoId = getIntent().getLongExtra("pregnancy_day_millis", 0);
        if (pregnancyInfoId <= 0) {
            return false;
        }

        pregnancyInfo = pregnancyInfoDao.getActiveAt(pregnancyInfoId);

        return pregnancyInfo != null
                && pregnancyInfo.getEndDayMillis() <= DateFormats.getTodayStartMillis();
    }


    /**
     * Maps the checked radio button to the stored reason code: 1 to 4 for the four specific
     * buttons, 0 for radioReasonOther or when none is checked.
     */
    private int getSelectedReasonCode() {
        if (binding.radioReasonCompleted.isChecked()) {
            return 1;
        } else if (binding.radioReason2.isChecked()) {
            return 2;
        } else if (binding.radioReason3.isChecked()) {
            return 3;
        } else if (binding.radioReason4.isChecked()) {
            return 4;
        }

        return 0;
    }

    private void setupViews() {
        binding.toolbar.backButton.setOnClickListener(this::onBackClicked);
        binding.toolbar.titleText.setText(R.string.title_pregnancy_mode_settings);

        // Start is set before end, so the first duration and reason refresh see endMillis still 0;
        // setEndDate then recomputes both with real values.
        setStartDate(pregnancyInfo.getStartDayMillis());
        setEndDate(pregnancyInfo.getEndDayMillis());
        updateDurationText();

        binding.startDateText.setOnClickListener(this::onStartDateClicked);
        binding.endDateText.setOnClickListener(this::onEndDateClicked);

        // Codes 1 to 4 select their buttons and any other code selects radioReasonOther; with no
        // stored reason nothing is checked.
        if (pregnancyInfo.getDeactivationReason() != null) {
            switch (pregnancyInfo.getDeactivationReason().getReason()) {
                case 1:
                    binding.radioReasonCompleted.setChecked(true);
                    break;
                case 2:
                    binding.radioReason2.setChecked(true);
                    break;
                case 3:
                    binding.radioReason3.setChecked(true);
                    break;
                case 4:
                    binding.radioReason4.setChecked(true);
                    break;
                default:
                    binding.radioReasonOther.setChecked(true);
                    break;
            }
        }

        // Runs after the radio is restored so that a stored code 1 on a pregnancy shorter than 140
        // days is hidden and switched to radioReasonOther.
        updateReasonVisibility();

        binding.reactivateButton.setOnClickListener(this::onReactivateClicked);
        binding.deleteButton.setOnClickListener(this::onDeleteClicked);
        binding.saveButton.setOnClickListener(this::onSaveClicked);
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    private void onStartDateClicked(View view) {
        showStartDatePicker();
    }

    private void onEndDateClicked(View view) {
        showEndDatePicker();
    }

    private void onReactivateClicked(View view) {
        reactivatePregnancy();
    }

    private void onDeleteClicked(View view) {
        showDeleteDialog();
    }

    private void onSaveClicked(View view) {
        deactivatePregnancy();
    }

    /**
     * A cancel, missing data or a day value of 0 leaves the current start untouched.
     */
    private void onStartDateResult(ActivityResult result) {
        Intent data = result.getData();
        if (result.getResultCode() == RESULT_OK && data != null) {
            long startMillis = data.getLongExtra("result_extra_selected_day_millis", 0);
            if (startMillis > 0) {
                setStartDate(startMillis);
            }
        }
    }

    private void onEndDateResult(ActivityResult result) {
        Intent data = result.getData();
        if (result.getResultCode() == RESULT_OK && data != null) {
            long endMillis = data.getLongExtra("result_extra_selected_day_millis", 0);
            if (endMillis > 0) {
                setEndDate(endMillis);
            }
        }
    }

    private void onDeleteConfirmed(DialogHelper dialog) {
        deletePregnancy();
        dialog.dismiss();
    }

    private void showDeleteDialog() {
        new DialogHelper.DialogBuilder(this)
                .setTitle(R.string.title_delete_pregnancy_info)
                .setMessage(R.string.msg_delete_pregnancy_info)
                .setSecondaryMessage(R.string.msg_delete_pregnancy_info_2)
                .setPositiveButton(R.string.action_delete, this::onDeleteConfirmed)
                .setNegativeButton(R.string.action_cancel, null)
                .show();
    }

    /**
     * Clears the deactivation and rebuilds the record at the edited start with an end from
     * calculateEndMillis, so the edited end day is discarded.
     */
    private void reactivatePregnancy() {
        pregnancyInfo.setDeactivated(false);
        pregnancyInfo.setDeactivationReason(null);

        // Record ids are derived from the start day, so a moved start would leave the old record
        // under its old day; it is deleted and its id queued before saving at the new day.
        long startMillisToRemove = pregnancyInfo.getStartDayMillis();
        if (startMillisToRemove != originalStartMillis) {
            pregnancyInfoDao.deleteForDay(startMillisToRemove);
            SyncPregnancyInfosJob.queuePregnancyInfoDeletion(PregnancyInfo.getId(startMillisToRemove));
        }

        pregnancyInfo.setStartDayMillis(originalStartMillis);
        pregnancyInfo.setEndDayMillis(calculateEndMillis(originalStartMillis));

        pregnancyInfoDao.save(pregnancyInfo);
        SyncPregnancyInfosJob.queuePregnancyInfoDeletion(pregnancyInfo.getId());

        if (startCycle != null) {
            boolean firstPregnancy = CycleHelper.isFirstPregnancyInfo(startCycle, startMillisToRemove);
            boolean containsPeriod = CycleHelper.countPeriodDays(startCycle, pregnancyStore) > 0;
            // When no earlier cycle exists, this pregnancy was the cycle's first (checked against
            // the old start) and the cycle has no period days, the cycle is moved to begin on the
            // new pregnancy start.
            if (previousCycle == null && firstPregnancy && !containsPeriod) {
                // The cycle is deleted and saved again below with the pregnancy start date.
                cycleDao.deleteCycle(startCycle.getStartDayMillis());
                startCycle.setStartDayMillis(pregnancyInfo.getStartDayMillis());
            }

            // Swaps the old id for the new one; when the start is unchanged the same id is removed
            // and added back.
            startCycle.removePregnancyInfoId(PregnancyInfo.getId(startMillisToRemove));
            startCycle.addPregnancyInfoId(pregnancyInfo.getId());
            // The cycle is saved, CycleUpdatedEvent is posted and a recalculation is scheduled
            // from the cycle start, all after the record itself is saved.
            cycleDao.saveCycle(startCycle);
            eventBus.post(new CycleUpdatedEvent());
            cycleSyncHelper.onDayDeleted(startCycle.getStartDayMillis());
        }

        finish();
    }

    /**
     * Same write path as reactivatePregnancy, but it keeps the edited end day and stores the
     * chosen reason code.
     */
    private void deactivatePregnancy() {
        int reason = getSelectedReasonCode();
        long startMillisToRemove = pregnancyInfo.getStartDayMillis();
        if (startMillisToRemove != originalStartMillis) {
            pregnancyInfoDao.deleteForDay(startMillisToRemove);
            SyncPregnancyInfosJob.queuePregnancyInfoDeletion(PregnancyInfo.getId(startMillisToRemove));
        }

        pregnancyInfo.setStartDayMillis(originalStartMillis);
        pregnancyInfo.setEndDayMillis(endMillis);

        // An existing reason object is reused with only its code replaced; a new one is created
        // when the record had none.
        PregnancyDeactivationReason deactivationReason = pregnancyInfo.getDeactivationReason();
        if (deactivationReason == null) {
            deactivationReason = new PregnancyDeactivationReason();
        }
        deactivationReason.setReason(reason);

        pregnancyInfo.setDeactivationReason(deactivationReason);

        pregnancyInfoDao.save(pregnancyInfo);
        SyncPregnancyInfosJob.queuePregnancyInfoDeletion(pregnancyInfo.getId());

        if (startCycle != null) {
            boolean firstPregnancy = CycleHelper.isFirstPregnancyInfo(startCycle, startMillisToRemove);
            boolean containsPeriod = CycleHelper.countPeriodDays(startCycle, pregnancyStore) > 0;
            if (previousCycle == null && firstPregnancy && !containsPeriod) {
                // The cycle is deleted and saved again below with the pregnancy start date.
                cycleDao.deleteCycle(startCycle.getStartDayMillis());
                startCycle.setStartDayMillis(pregnancyInfo.getStartDayMillis());
            }

            startCycle.removePregnancyInfoId(PregnancyInfo.getId(startMillisToRemove));
            startCycle.addPregnancyInfoId(pregnancyInfo.getId());
            cycleDao.saveCycle(startCycle);
            eventBus.post(new CycleUpdatedEvent());
            cycleSyncHelper.onDayDeleted(startCycle.getStartDayMillis());
        }

        finish();
    }

    private void showEndDatePicker() {
        // Reason 1 needs at least 140 days and every other reason 28; the earliest end is start
        // plus that many days minus one, e.g. 28 gives start + 27 days, an inclusive span of 28.
        final int MINIMUM_DAYS = getSelectedReasonCode() == 1 ? 140 : 28;
        final long MINIMUM_DAYS_TO_END = MINIMUM_DAYS * 86400000L - 86400000L;
        final long todayStartMillis = DateFormats.getTodayStartMillis();

        // 26006400000L is 301 days, the longest pregnancy span
        long startMillis = Math.max(minStartMillis, endMillis - 26006400000L + 86400000L);
        // Lower bound is the latest of minStartMillis, 300 days before the field endMillis (the
        // local is declared below), and the minimum-length end.
        startMillis = Math.max(startMillis, originalStartMillis + MINIMUM_DAYS_TO_END);

        // Upper bound is the earliest of maxEndMillis, start + 300 days and today; this local
        // shadows the field, which is reached as this.endMillis below.
        long endMillis = Math.min(Math.min(maxEndMillis, originalStartMillis + 26006400000L - 86400000L), todayStartMillis);

        // If the limits cross, the picker collapses to the single lower-bound day.
        if (startMillis > endMillis) {
            endMillis = startMillis;
        }

        // newestCalendar carries the lower bound and oldestCalendar the upper bound.
        Calendar newestCalendar = DateFormats.newCalendar();
        newestCalendar.setTimeInMillis(startMillis);

        Calendar oldestCalendar = DateFormats.newCalendar();
        oldestCalendar.setTimeInMillis(endMillis);

        Calendar selectedCalendar = DateFormats.newCalendar();

        // Preselects the edited end if it is in range, else the stored end, else the upper bound.
        if (this.endMillis >= startMillis && this.endMillis <= endMillis) {
            selectedCalendar.setTimeInMillis(this.endMillis);
        } else if (pregnancyInfo.getEndDayMillis() >= startMillis && pregnancyInfo.getEndDayMillis() <= endMillis) {
            selectedCalendar.setTimeInMillis(pregnancyInfo.getEndDayMillis());
        } else {
            selectedCalendar.setTimeInMillis(endMillis);
        }

        endDateLauncher.launch(SelectDateActivity.createIntent(this, selectedCalendar, newestCalendar, oldestCalendar, getString(R.string.pregnancy_end_date), ContextCompat.getColor(this, R.color.pregnancy_days)));
    }

    private void showStartDatePicker() {
        // The latest allowed start is end minus the minimum days plus one day; e.g. with 140 days
        // and an end on day 200, the start may be at most day 61, an inclusive span of 140.
        final int MINIMUM_DAYS = getSelectedReasonCode() == 1 ? 140 : 28;
        final long MINIMUM_DAYS_TO_START = MINIMUM_DAYS * 86400000L;

        // Start may be no earlier than minStartMillis or 300 days before the edited end, keeping
        // the span at most 301 days.
        long startMillis = Math.max(minStartMillis, endMillis - 26006400000L + 86400000L);

        // The latest start is also capped by maxEndMillis and by the current start plus 300 days.
        long endMillis = Math.min(Math.min(maxEndMillis, this.endMillis - MINIMUM_DAYS_TO_START + 86400000L), originalStartMillis + 26006400000L - 86400000L);

        if (startMillis > endMillis) {
            endMillis = startMillis;
        }

        Calendar newestCalendar = DateFormats.newCalendar();
        newestCalendar.setTimeInMillis(startMillis);

        Calendar oldestCalendar = DateFormats.newCalendar();
        oldestCalendar.setTimeInMillis(endMillis);

        Calendar selectedCalendar = DateFormats.newCalendar();

        // Preselects the edited start, else the stored start, else the upper bound.
        if (this.originalStartMillis >= startMillis && this.originalStartMillis <= endMillis) {
            selectedCalendar.setTimeInMillis(this.originalStartMillis);
        } else if (pregnancyInfo.getStartDayMillis() >= startMillis && pregnancyInfo.getStartDayMillis() <= endMillis) {
            selectedCalendar.setTimeInMillis(pregnancyInfo.getStartDayMillis());
        } else {
            selectedCalendar.setTimeInMillis(endMillis);
        }

        startDateLauncher.launch(SelectDateActivity.createIntent(this, selectedCalendar, newestCalendar, oldestCalendar, getString(R.string.pregnancy_start_date), ContextCompat.getColor(this, R.color.pregnancy_days)));
    }

    /**
     * The completed reason is shown only when the inclusive span reaches 140 days; if it is hidden
     * while checked, radioReasonOther takes over so getSelectedReasonCode no longer returns 1.
     */
    private void updateReasonVisibility() {
        // The first reason needs a pregnancy of at least 140 days
        if (endMillis - originalStartMillis + 86400000L >= 12096000000L) {
            binding.radioReasonCompleted.setVisibility(View.VISIBLE);
        } else {
            binding.radioReasonCompleted.setVisibility(View.GONE);
            if (binding.radioReasonCompleted.isChecked()) {
                binding.radioReasonCompleted.setChecked(false);
                binding.radioReasonOther.setChecked(true);
            }
        }
    }

    private void setEndDate(long millis) {
        endMillis = millis;
        binding.endDateText.setText(DateFormats.formatLocalDate(millis));

        updateDurationText();
        updateReasonVisibility();
        updateEndWarningVisibility();
    }

    private void updateEndWarningVisibility() {
        // && binds tighter than ||, so the panel is hidden when the start cycle differs from
        // today's cycle (both present), when no start is set, or when today is at least 301
        // inclusive days from the start; otherwise it is shown.
        boolean warning = !(startCycle != null && currentCycle != null
                && startCycle.getStartDayMillis() != currentCycle.getStartDayMillis()
                || originalStartMillis <= 0
                || DateFormats.getTodayStartMillis() - originalStartMillis + 86400000L >= 26006400000L);

        binding.reactivateContainer.setVisibility(warning ? View.VISIBLE : View.GONE);
    }

    private void updateDurationText() {
        // Inclusive day count, e.g. a start on day 10 and an end on day 19 give 9 + 1 = 10.
        int duration = (int) ((endMillis - originalStartMillis) / 86400000L + 1);
        binding.durationText.setText(String.valueOf(duration));
    }

    private void setStartDate(long millis) {
        originalStartMillis = millis;
        binding.startDateText.setText(DateFormats.formatLocalDate(millis));

        updateDurationText();
        updateReasonVisibility();
        updateEndWarningVisibility();
    }

    // Due date is 280 days after the start; once it has passed, 301 days are used instead.
    static long calculateEndMillis(long startMillis) {
        long todayStartMillis = DateFormats.getTodayStartMillis();
        // The due day is start + 279 days, the 280th day counted inclusively; if it is already
        // before today, the end becomes start + 300 days, the 301st day.
        long dueMillis = 24192000000L + startMillis - 86400000L;
        return dueMillis < todayStartMillis ? startMillis + 26006400000L - 86400000L : dueMillis;
    }

    @Override
    protected void initViews() {
        // Injection runs only when the app component exists; otherwise the @Inject fields stay
        // null.
        if (Injector.INSTANCE.appComponent() != null) {
            OldPregnancyInfoComponentFactory.builder().appComponent(Injector.INSTANCE.appComponent()).build().inject(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout is inflated only after a valid record loads, so finishing early here never
        // reaches binding.
        if (!loadPregnancyInfo()) {
            finish();
            return;
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_old_pregnancy_info_settings);

        // Cycles are looked up by the stored start day, not by any later edit.
        currentCycle = cycleDao.getCycleContaining(DateFormats.getTodayStartMillis());
        startCycle = cycleDao.getCycleContaining(pregnancyInfo.getStartDayMillis());
        nextCycle = cycleDao.getNextCycle(pregnancyInfo.getStartDayMillis());
        previousCycle = cycleDao.getPreviousCycle(pregnancyInfo.getStartDayMillis());

        minStartMillis = 0;
        if (startCycle != null) {
            minStartMillis = CycleHelper.getPregnancySegmentStart(pregnancyInfo, startCycle, pregnancyInfoDao);

            // A segment start equal to the cycle start is dropped when the cycle has no period
            // days, so the previous cycle sets the limit instead.
            if (minStartMillis == startCycle.getStartDayMillis()) {
                boolean containsPeriod = CycleHelper.countPeriodDays(startCycle, pregnancyStore) > 0;
                if (!containsPeriod) {
                    minStartMillis = 0;
                }
            }
        }
        // Fallback: the day after the previous cycle ends, or 0 when there is none.
        if (minStartMillis <= 0) {
            minStartMillis = previousCycle != null ? previousCycle.getEndDayMillis() + 86400000L : 0;
        }

        maxEndMillis = 0;
        if (startCycle != null) {
            maxEndMillis = CycleHelper.getPregnancySegmentEnd(pregnancyInfo, startCycle, pregnancyInfoDao);
        }
        // Fallback: the day before the next cycle starts, or today when there is none.
        if (maxEndMillis <= 0) {
            maxEndMillis = nextCycle != null ? nextCycle.getStartDayMillis() - 86400000L : DateFormats.getTodayStartMillis();
        }

        setupViews();
    }

    @Component(dependencies = AppComponent.class)
    interface OldPregnancyInfoSettingsComponent extends AppComponent {
        void inject(OldPregnancyInfoSettingsActivity act);
    }
}
