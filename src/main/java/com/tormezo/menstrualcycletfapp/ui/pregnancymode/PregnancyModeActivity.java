/*
 * Entry screen for pregnancy mode when no pregnancy is active. It either picks a start day, saves
 * a new pregnancy record and hands over to EditPregnancyModeActivity, or opens
 * OldPregnancyInfoSettingsActivity for the latest past record. onCreate goes straight to editing
 * when a record is active; otherwise it loads the current cycle and flags whether a pregnancy
 * ended within the last 28 days. Continue either saves a start computed from the cycle or first
 * asks for a week through SelectPregnancyWeekActivity. Both paths go through savePregnancyStart
 * and then the edit screen, whose result closes this one with code 51.
 */
package com.tormezo.menstrualcycletfapp.ui.pregnancymode;

import cycle.logic.CycleHelper;
import cycle.logic.CycleRecalcScheduler;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.databinding.DataBindingUtil;

import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.database.PregnancyInfoRepository;
import com.tormezo.menstrualcycletfapp.data.model.PregnancyInfo;
import com.tormezo.menstrualcycletfapp.service.syncdata.SyncPregnancyInfosJob;
import com.tormezo.menstrualcycletfapp.stm.CycleUpdatedEvent;
import com.tormezo.menstrualcycletfapp.stm.database.CycleDao;
import com.tormezo.menstrualcycletfapp.stm.model.Cycle;
import com.tormezo.menstrualcycletfapp.ui.BaseActivity;
import com.tormezo.pregnancytracker.PTInjector;
import com.tormezo.pregnancytracker.data.database.PregnancyPreferences;
import com.tormezo.trocandofraldas.R;

import app.databinding.PregnancyModeBinding;
import app.formatting.DateFormats;
import app.formatting.ImageBinder;
import app.util.PregnancyDateUtils;

import dagger.Component;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class PregnancyModeActivity extends BaseActivity {

    @Inject
    PregnancyInfoRepository pregnancyInfoDao;

    @Inject
    CycleDao cycleDao;

    @Inject
    CycleRecalcScheduler cycleSyncHelper;

    @Inject
    EventBus eventBus;

    private PregnancyModeBinding binding;
    /**
     * Start of today, refreshed in onResume; used as the reference day for week arithmetic and the
     * due-date check.
     */
    private long nowMillis;
    /**
     * Current cycle, or null when none exists or it ended before today.
     */
    private Cycle cycle;

    private final ActivityResultLauncher<Intent> editLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onEditResult);

    private final ActivityResultLauncher<Intent> selectWeekLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onWeekSelected);

    /**
     * Accepts weeks 1 to 43 only; other values, a cancel or missing data leave everything
     * unchanged.
     */
    private void onWeekSelected(ActivityResult result) {
        Intent data = result.getData();
        if (result.getResultCode() == RESULT_OK && data != null) {
            int week = data.getIntExtra("result_selected_week", 0);
            if (week > 0 && week <= 43) {
                moveStartByWeeks(week, 1);
                openEditMode(true);
            }
        }
    }

    /**
     * Without a cycle the week picker opens at 43. Otherwise the week is asked for when the cycle
     * already has a pregnancy and more than one week has passed since the computed start, or when
     * 43 or more weeks have passed; otherwise that start is saved as it is.
     */
    private void continuePregnancy() {
        if (cycle == null) {
            openWeekSelection(43);
        } else {
            long startMillis = CycleHelper.getPostPregnancyStartMillis(cycle, pregnancyInfoDao);
            int pregnancyWeeks = PregnancyDateUtils.weeksSince(startMillis);
            if ((cycle.hasPregnancy() && pregnancyWeeks > 1) || pregnancyWeeks >= 43) {
                openWeekSelection(pregnancyWeeks);
            } else {
                savePregnancyStart(startMillis);
                openEditMode(true);
            }
        }
    }

    private void openOldSettings() {
        PregnancyInfo lastSegment = pregnancyInfoDao.getLatest();

        if (lastSegment == null) {
            return;
        }

        // The latest record's start day is passed as the id extra.
        startActivity(OldPregnancyInfoSettingsActivity.createIntent(this, lastSegment.getStartDayMillis()));
        finish();
    }

    private void moveStartByWeeks(int weeks, int weeksStartToDate) {
        // Counts back weeksStartToDate - 1 days and weeks - 1 full weeks from today; e.g. weeks 3
        // with 1 gives today minus 14 days, so today falls in week 3.
        long startMillis = nowMillis - (weeksStartToDate - 1) * 86400000L - (weeks - 1) * 7 * 86400000L;
        savePregnancyStart(startMillis);
    }

    private void openEditMode(boolean newStart) {
        editLauncher.launch(EditPregnancyModeActivity.createIntent(this, newStart));
    }

    private void openWeekSelection(int weeksAgo) {
        selectWeekLauncher.launch(SelectPregnancyWeekActivity.createIntent(this, weeksAgo));
    }

    // Due date is 280 days after the start; once it has passed, 301 days are used instead.
    private void savePregnancyStart(long startMillis) {
        // The end is the due day, start + 279 days, or start + 300 days when the due day is before
        // nowMillis.
        long endMillis = (24192000000L + startMillis - 86400000L);
        if (endMillis < nowMillis) {
            endMillis = (26006400000L + startMillis - 86400000L);
        }

        PregnancyInfo pregnancyInfo = new PregnancyInfo(startMillis, endMillis);
        pregnancyInfoDao.save(pregnancyInfo);
        SyncPregnancyInfosJob.queuePregnancyInfoDeletion(pregnancyInfo.getId());

        // The new record is linked to the current cycle only when one was kept, followed by the
        // cycle update event and a recalculation from the cycle start.
        if (cycle != null) {
            cycle.addPregnancyInfoId(pregnancyInfo.getId());
            cycleDao.updateCycle(cycle);
            eventBus.post(new CycleUpdatedEvent());
            cycleSyncHelper.onDayDeleted(cycle.getStartDayMillis());
        }

        // The start day and completed-week mode are also stored in the pregnancy tracker
        // preferences obtained from PTInjector.
        PregnancyPreferences pregnancyPreferences = PTInjector.INSTANCE.ptComponent().getPregnancyPreferences();
        pregnancyPreferences.setPregnancyStartDayMillis(startMillis);
        pregnancyPreferences.setCompletedWeekMode(pregnancyInfo.isCompletedWeekMode());
    }

    private void bindClickListeners() {
        binding.backButton.setOnClickListener(this::onBackClicked);

        ImageBinder.loadResourceCentered(binding.counterImage, R.raw.pregnancy_ic_counter);
        ImageBinder.loadResourceCentered(binding.developmentImage, R.raw.pregnancy_ic_development);
        ImageBinder.loadResourceCentered(binding.graphImage, R.raw.pregnancy_ic_graph);

        binding.continueButton.setOnClickListener(this::onContinueClicked);
        binding.oldSettingsButton.setOnClickListener(this::onOldSettingsClicked);
    }

    private void onBackClicked(View view) {
        finish();
    }

    private void onContinueClicked(View view) {
        continuePregnancy();
    }

    private void onOldSettingsClicked(View view) {
        openOldSettings();
    }

    @Override
    protected String getTrackingName() {
        return "Pregnancy mode";
    }

    @Override
    protected void initViews() {
        if (Injector.INSTANCE.appComponent() != null) {
            PregnancyModeComponentFactory.builder().appComponent(Injector.INSTANCE.appComponent()).build().inject(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // An active pregnancy skips this screen: the edit screen opens and this one closes before
        // any layout is inflated.
        if (pregnancyInfoDao.getActive() != null) {
            openEditMode(false);
            finish();
            return;
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_pregnancy_mode);

        cycle = cycleDao.getCurrentCycle();
        // A cycle with a positive end day before today counts as no current cycle.
        if (cycle != null && cycle.getEndDayMillis() > 0 && cycle.getEndDayMillis() < DateFormats.getTodayStartMillis()) {
            cycle = null;
        }

        // 2419200000L is 28 days
        PregnancyInfo lastPregnancyInfo = pregnancyInfoDao.getLatest();
        // The flag is false when the latest pregnancy ended no earlier than 28 days before today.
        if (lastPregnancyInfo != null && lastPregnancyInfo.getEndDayMillis() >= DateFormats.getTodayStartMillis() - 2419200000L) {
            binding.setNoRecentPregnancy(false);
        } else {
            binding.setNoRecentPregnancy(true);
        }

        binding.executePendingBindings();

        bindClickListeners();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshed on every resume so that week arithmetic uses the current day.
        nowMillis = DateFormats.getTodayStartMillis();
    }

    private void onEditResult(ActivityResult result) {
        // Result code 51 is set whatever the edit screen returned.
        setResult(51);
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // Every finish, including the early ones in onCreate and openOldSettings, uses the
        // fade-out exit animation.
        overridePendingTransition(0, R.anim.fade_out_popup);
    }

    @Component(dependencies = AppComponent.class)
    interface PregnancyModeComponent extends AppComponent {
        void inject(PregnancyModeActivity act);
    }
}
