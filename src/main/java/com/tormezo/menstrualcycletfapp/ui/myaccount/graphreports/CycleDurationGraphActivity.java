/*
 * Shows average cycle statistics and one horizontal bar for each recorded cycle or pregnancy span.
 * onCreate binds the layout and calls loadCycles, which reads all cycles on an IO thread and
 * passes them to showCycles on the main thread. The same load runs again whenever the log-period
 * screen returns. showCycles fills three summary views from the stored averages. It then rebuilds
 * the bar list in reverse of Cycle's natural order, scaling every bar against the longest
 * non-pregnancy cycle. An empty result or a load error shows a toast and closes the screen.
 */
package com.tormezo.menstrualcycletfapp.ui.myaccount.graphreports;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.databinding.DataBindingUtil;

import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.database.PregnancyInfoRepository;
import com.tormezo.menstrualcycletfapp.data.database.UserSessionPreferences;
import com.tormezo.menstrualcycletfapp.data.model.CycleBasicInfo;
import com.tormezo.menstrualcycletfapp.data.model.PregnancyInfo;
import com.tormezo.menstrualcycletfapp.stm.database.CycleDao;
import com.tormezo.menstrualcycletfapp.stm.database.DayRecordDao;
import com.tormezo.menstrualcycletfapp.stm.model.Cycle;
import com.tormezo.menstrualcycletfapp.ui.BaseActivity;
import com.tormezo.menstrualcycletfapp.ui.logperiod.LogPeriodCalendarActivity;
import com.tormezo.trocandofraldas.R;

import app.databinding.CycleDurationGraphBinding;
import app.formatting.DateFormats;
import logging.Logger;
import cycle.logic.CycleHelper;

import dagger.Component;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class CycleDurationGraphActivity extends BaseActivity {

    @Component(dependencies = AppComponent.class)
    interface CycleDurationGraphComponent extends AppComponent {
        void inject(CycleDurationGraphActivity activity);
    }

    private CycleDurationGraphBinding binding;

    /**
     * Created as a field initializer so the launcher is registered before the activity starts,
     * which the Activity Result API requires. The result value is ignored, because any return just
     * reloads the cycles.
     */
    private final ActivityResultLauncher<Intent> logPeriodLauncher = registerForActivityResult(
        new ActivityResultContracts.StartActivityForResult(),
        this::onLogPeriodResult
    );

    /**
     * These fields stay null until initViews injects them, and injection happens only when the
     * application component is available.
     */
    @Inject
    CycleDao cycleRepository;
    @Inject
    DayRecordDao periodSettingsRepository;
    @Inject
    UserSessionPreferences cycleBasicInfoRepository;
    @Inject
    PregnancyInfoRepository pregnancyInfoRepository;

    @Override
    protected void initViews() {
        if (Injector.INSTANCE.appComponent() != null) {
            CycleDurationGraphSubcomponent.builder()
                .appComponent(Injector.INSTANCE.appComponent())
                .build()
                .inject(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_cycle_duration_graph);
        binding.toolbar.backButton.setOnClickListener(this::onBackClicked);
        binding.toolbar.titleText.setText(R.string.cycle_statistics);
        loadCycles();
        binding.logPeriodButton.setOnClickListener(this::onLogPeriodClicked);
    }

    /**
     * Runs for every result, including a cancelled one. This is safe because showCycles clears the
     * bar layout before adding bars, so reloading never stacks duplicates.
     */
    private void onLogPeriodResult(ActivityResult result) {
        loadCycles();
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    private void onLogPeriodClicked(View view) {
        openLogPeriodCalendar();
    }

    private void openLogPeriodCalendar() {
        logPeriodLauncher.launch(LogPeriodCalendarActivity.createIntent(this));
    }

    /**
     * Builds a full-width bar for one pregnancy span and appends it to cycleBarsLayout. Bars stack
     * top to bottom in the order these calls are made.
     */
    private void addPregnancyBar(String text, int maxDayCount, int dayCount, int periodDayCount,
                                 int barStartDay, int periodEndDay, int avgCycleLength,
                                 boolean firstBar, boolean lastBar) {
        CycleDurationBarView barView = new CycleDurationBarView(this);
        barView.setLayoutParams(new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT));
        barView.setPregnancyData(text, maxDayCount, dayCount, periodDayCount, barStartDay,
                periodEndDay, avgCycleLength, firstBar, lastBar);
        binding.cycleBarsLayout.addView(barView);
    }

    /**
     * Same as addPregnancyBar, but the bar shows an ordinary cycle with its ovulation day instead
     * of pregnancy boundaries.
     */
    private void addCycleBar(String text, int maxDayCount, int dayCount, int periodDayCount,
                             int ovulationStartDay, int avgCycleLength, boolean firstBar,
                             boolean lastBar) {
        CycleDurationBarView barView = new CycleDurationBarView(this);
        barView.setLayoutParams(new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT));
        barView.setOvulationData(text, maxDayCount, dayCount, periodDayCount, ovulationStartDay, avgCycleLength,
                firstBar, lastBar);
        binding.cycleBarsLayout.addView(barView);
    }

    /**
     * Each call adds another subscription to disposables. Every emission from observeAllCycles
     * rebuilds the whole screen through showCycles, and any error goes to onLoadError.
     */
    private void loadCycles() {
        disposables.add(cycleRepository.observeAllCycles()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::showCycles, this::onLoadError));
    }

    private void showCycles(List<Cycle> cycles) {
        // A null or empty list means there is nothing to chart, so the screen reports it and
        // closes instead of drawing empty views.
        if (cycles == null || cycles.isEmpty()) {
            showToastRes(R.string.cycles_empty);
            finish();
            return;
        }
        CycleBasicInfo cycleBasicInfo = cycleBasicInfoRepository.getCycleBasicInfo();
        int avgCycleLength = cycleBasicInfo.getAvgCycleLength();
        int avgPeriodLength = cycleBasicInfo.getAvgPeriodLength();
        // Ovulation day = cycle length minus luteal phase; never 0, and the whole cycle if negative
        int avgOvulationStartOffset = avgCycleLength - cycleBasicInfo
                .getAvgLutealPhaseLength(14);
        // For example, 28 - 14 gives day 14, 14 - 14 gives 0, which becomes day 1, and 10 - 14
        // gives -4, which is replaced by the full 10.
        if (avgOvulationStartOffset == 0) {
            avgOvulationStartOffset = 1;
        }
        if (avgOvulationStartOffset < 0) {
            avgOvulationStartOffset = avgCycleLength;
        }
        binding.cycleDurationView.setData(avgCycleLength);
        binding.periodDurationView.setDuration(avgCycleLength, avgPeriodLength);
        binding.ovulationDurationView.setData(avgCycleLength, avgOvulationStartOffset);
        // Old bars must be removed first, because showCycles runs again after each reload.
        binding.cycleBarsLayout.removeAllViews();
        // Sorting and then reversing puts the list in reverse natural order. Index 0 is therefore
        // the bar that gets the firstBar flag.
        Collections.sort(cycles);
        Collections.reverse(cycles);
        // This is the shared scale for every bar: the longest estimated length among cycles
        // without a pregnancy. It stays 0 if every cycle has one.
        int maxDayCount = 0;
        for (Cycle cycle : cycles) {
            if (!cycle.hasPregnancy()) {
                int duration =  CycleHelper.estimateCycleLength(cycle, cycleBasicInfo);
                if (maxDayCount < duration) {
                    maxDayCount = duration;
                }
            }
        }
        // The start of today is used below to mark the cycle whose date range contains today as
        // the current one.
        long today = DateFormats.getTodayStartMillis();
        for (int i = 0; i < cycles.size(); i++) {
            Cycle cycle = cycles.get(i);
            int duration = CycleHelper.estimateCycleLength(cycle, cycleBasicInfo);
            int periodDayCount = CycleHelper.countPeriodDays(cycle, periodSettingsRepository);
            // The period is capped at the cycle's length. For example, 7 logged period days in a
            // 5-day cycle are drawn as 5.
            if (duration < periodDayCount) {
                periodDayCount = duration;
            }
            List<PregnancyInfo> pregnancyInfos =
                    CycleHelper.getPregnancyInfos(cycle, pregnancyInfoRepository);
            boolean hasPregnancy = false;
            // The list is reversed in place. After that, the entry at j == size - 1 is measured
            // from the cycle's own start day and alone carries the period days. Every other entry
            // is measured from its own start, so its barStartDay is the distance from a day to
            // itself.
            if (!pregnancyInfos.isEmpty()) {
                hasPregnancy = true;
                Collections.reverse(pregnancyInfos);
                for (int j = 0; j < pregnancyInfos.size(); j++) {
                    PregnancyInfo pregnancyInfo = pregnancyInfos.get(j);
                    long startDayMillis = j == pregnancyInfos.size() - 1 ?
                            cycle.getStartDayMillis() :
                            pregnancyInfo.getStartDayMillis();
                    long endDayMillis = pregnancyInfo.getEndDayMillis();
                    int barStartDay = CycleHelper.daysBetween(startDayMillis,
                            pregnancyInfo.getStartDayMillis());
                    int periodEndDay = CycleHelper.daysBetween(startDayMillis,
                            pregnancyInfo.getEndDayMillis());
                    // This overwrites duration for this bar with the span from startDayMillis to
                    // the pregnancy end. The trailing + 1 counts both end days.
                    duration = CycleHelper.daysBetween(startDayMillis, endDayMillis) -
                            CycleHelper.daysBetween(startDayMillis, startDayMillis) + 1;
                    int periodLength = 0;
                    if (j == pregnancyInfos.size() - 1) {
                        periodLength = periodDayCount;
                    }
                    String text = getString(R.string.title_pregnancy) + " " +
                            DateFormats.formatDateWithYearIfNeeded(startDayMillis) + " - " +
                            DateFormats.formatDateWithYearIfNeeded(endDayMillis);
                    addPregnancyBar(text, maxDayCount, duration,
                            periodLength, barStartDay, periodEndDay,
                            avgCycleLength, i == 0 && j == 0,
                            i == cycles.size() - 1 && j > 0);
                }
            }
            // Ordinary cycles get a bar with the fertile-window ovulation day. inProgress is true
            // when today lies between the start and start plus duration, inclusive. For example,
            // with a start at day 0 and a duration of 28, the range ends at day 28, so a today at
            // day 10 adds the current-cycle prefix.
            if (!hasPregnancy) {
                int startDay = CycleHelper.getFertileStartOffset(cycle);
                int length = CycleHelper.getFertileRange(cycle);
                int ovulationStartDay = CycleHelper.getOvulationOffset(cycle, startDay, length);
                long cycleEndDay = CycleHelper.addDays(cycle.getStartDayMillis(), duration);
                boolean inProgress = cycle.getStartDayMillis() <= today &&
                        today <= cycleEndDay;
                String text = "";
                if (inProgress) {
                    text = getString(R.string.title_current_cycle) + " ";
                }
                text += DateFormats.formatDateWithYearIfNeeded(cycle.getStartDayMillis()) + " - " +
                        DateFormats.formatDateWithYearIfNeeded(CycleHelper
                                .addDays(cycle.getStartDayMillis(), duration));
                addCycleBar(text, maxDayCount, duration,
                        periodDayCount, ovulationStartDay, avgCycleLength,
                        i == 0, i == cycles.size() - 1);
            }
        }
    }

    /**
     * The error is logged, the user sees a toast, and the screen closes, so a failed load never
     * leaves a half-drawn chart.
     */
    private void onLoadError(Throwable e) {
        Logger.d(e);
        showToastRes(R.string.error_load_cycle);
        finish();
    }

    @Override
    protected String getTrackingName() {
        return "Cycle duration report";
    }
}
