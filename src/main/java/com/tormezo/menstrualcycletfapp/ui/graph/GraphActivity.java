/*
 * Loads every cycle from the cycle DAO on an IO thread, flattens them into a list of chart periods
 * and opens the chart on the last one. A cycle with pregnancies becomes several periods: the days
 * before the first pregnancy, 28-day pregnancy blocks up to today, and the gap after each
 * pregnancy. For the chosen period, loadItemRecords fetches day records by date range and
 * renderItem hands them to renderGraph. renderGraph builds a day-column map, a temperature range,
 * a symptom id list and pill names for valueView and legendView. cycleItems and currentIndex are
 * shared by the previous and next buttons, and the bottom tabs close the screen with distinct
 * result codes. The injected repositories must be set by initViews before onCreate calls
 * loadCycles.
 */
package com.tormezo.menstrualcycletfapp.ui.graph;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.database.MenstrualCyclePreferences;
import com.tormezo.menstrualcycletfapp.data.database.PregnancyInfoRepository;
import com.tormezo.menstrualcycletfapp.data.database.SymptomSequenceStore;
import com.tormezo.menstrualcycletfapp.data.database.UserSessionPreferences;
import com.tormezo.menstrualcycletfapp.data.model.PregnancyInfo;
import com.tormezo.menstrualcycletfapp.data.model.User;
import com.tormezo.menstrualcycletfapp.eventtracker.EventTrackerUtils;
import com.tormezo.menstrualcycletfapp.stm.database.CycleDao;
import com.tormezo.menstrualcycletfapp.stm.database.DayRecordDao;
import com.tormezo.menstrualcycletfapp.stm.model.Cycle;
import com.tormezo.menstrualcycletfapp.stm.model.DayRecord;
import com.tormezo.menstrualcycletfapp.stm.model.Pills;
import com.tormezo.menstrualcycletfapp.ui.BaseActivity;
import com.tormezo.menstrualcycletfapp.ui.InfoDialogActivity;
import com.tormezo.trocandofraldas.R;

import dagger.Component;

import app.databinding.CycleGraphBinding;

import app.formatting.DateFormats;
import app.formatting.ImageBinder;
import app.formatting.InfoTextBuilder;
import app.formatting.ProgressDialogHelper;
import app.formatting.TypefaceCache;

import io.reactivex.rxjava3.schedulers.Schedulers;

import logging.Logger;

import cycle.logic.CycleHelper;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.inject.Inject;

/**
 * Screen state lives in the binding plus the fields below, and is written only from main-thread
 * callbacks and click listeners.
 */
public class GraphActivity extends BaseActivity {

    @Inject
    UserSessionPreferences userRepository;

    @Inject
    com.tormezo.menstrualcycletfapp.stm.database.CycleDao cycleRepository;

    @Inject
    DayRecordDao dayRecordRepository;

    @Inject
    PregnancyInfoRepository pregnancyRepository;

    @Inject
    SymptomSequenceStore pillRepository;

    @Inject
    MenstrualCyclePreferences appSettings;

    private CycleGraphBinding binding;

    /**
     * Null until the first cycle emission arrives; the fade-in listener in onCreate uses that null
     * to decide whether to show the loading indicator.
     */
    private List<SessionStats> cycleItems;
    /**
     * Position in cycleItems of the period on screen; reset to the last index on every cycle
     * emission.
     */
    private int currentIndex = 0;
    private Animation fadeInAnimation;
    /**
     * Makes the auto-scroll towards today happen only on the first render, so paging to other
     * periods keeps the scroll at column 0.
     */
    private boolean initialScrollDone = false;
    /**
     * Created in onCreate before loadCycles and the fade-in, since both of their callbacks use it.
     */
    private ProgressDialogHelper loadingIndicator;

    /**
     * The zero transition after super.finish() suppresses the exit animation for every way this
     * screen closes, including the tab clicks.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    private void startFadeInAnimation() {
        binding.graphLayout.startAnimation(fadeInAnimation);
    }

    /**
     * Always replaces cycleItems with a fresh list, so a null input leaves an empty list and
     * onCyclesLoaded then closes the screen. Items keep the order of cyclesList, and a pregnancy
     * cycle may add several items or none.
     */
    private void buildGraphItems(List<Cycle> cyclesList) {
        cycleItems = new ArrayList<>();
        if (cyclesList == null) {
            return;
        }
        int listIterationIndex = 0;
        while (listIterationIndex < cyclesList.size()) {
            Cycle currentCycle = cyclesList.get(listIterationIndex);
            if (currentCycle.hasPregnancy()) {
                // The previous cycle's mode is handed on so the pre-pregnancy stretch can reuse
                // it; the first cycle in the list passes 0 instead.
                Cycle previousCycle = listIterationIndex > 0 ? cyclesList.get(listIterationIndex - 1) : null;
                List<SessionStats> pregnancyPeriods = buildPregnancyItems(currentCycle, previousCycle != null ? previousCycle.getMode() : 0);
                if (pregnancyPeriods != null && !pregnancyPeriods.isEmpty()) {
                    cycleItems.addAll(pregnancyPeriods);
                }
            } else {
                long startMillisMillis = currentCycle.getStartDayMillis();
                long endMillisMillis = CycleHelper.getCycleEndMillis(currentCycle, userRepository.getCycleBasicInfo());
                // 0.0F stands for "no coverline" because the SessionStats slot is a primitive
                // float.
                float coverlineCelsius = currentCycle.getCoverlineTemperature() != null
                        ? (float) currentCycle.getCoverlineTemperature().getCelsius() : 0.0F;
                String cycleTitle = getString(R.string.title_graph_cycle,
                        DateFormats.formatLocalDate(startMillisMillis),
                        DateFormats.formatLocalDate(endMillisMillis));
                // Modes 3, 4 and 5 show no fertile window or ovulation day
                boolean isSessionMode = currentCycle.getMode() == 4 ||
                        currentCycle.getMode() == 5 ||
                        currentCycle.getMode() == 3;
                // Argument order is title, start, end, the flag later read back as isActive, mode,
                // coverline, fertile start, fertile end, ovulation day; 0L fills the three day
                // slots when none apply.
                cycleItems.add(new SessionStats(
                        cycleTitle,
                        startMillisMillis,
                        endMillisMillis,
                        false,
                        currentCycle.getMode(),
                        coverlineCelsius,
                        isSessionMode ? 0L : currentCycle.getFertileWindowStartDayMillis(),
                        isSessionMode ? 0L : currentCycle.getFertileWindowEndDayMillis(),
                        isSessionMode ? 0L : CycleHelper.estimateOvulationMillis(currentCycle)));
            }
            listIterationIndex++;
        }
    }

    /**
     * Returns an empty list when the helper finds no pregnancies, so such a cycle contributes no
     * period at all. Example with cycle start D and one pregnancy from D+10 to D+70 in the past:
     * D..D+9 (pre), blocks D+10..D+37, D+38..D+65, D+66..D+70, then D+71 up to the cutoff if that
     * is later.
     */
    private List<SessionStats> buildPregnancyItems(Cycle cycle, int previousMode) {
        float coverlineCelsius;
        String cycleTitle;
        List<SessionStats> sessions = new ArrayList<>();
        List<PregnancyInfo> pregnancies = CycleHelper.getPregnancyInfos(cycle, pregnancyRepository);
        if (pregnancies == null || pregnancies.isEmpty()) {
            return sessions;
        }
        long todayMillis = DateFormats.getTodayStartMillis();
        long cycleEndMillis = CycleHelper.getCycleEndMillis(cycle, userRepository.getCycleBasicInfo());
        // Closes the last after-pregnancy period at whichever comes first, the cycle end or today.
        long cutoffMillis = Math.min(cycleEndMillis, todayMillis);
        PregnancyInfo firstPregnancy = pregnancies.get(0);
        if (cycle.getStartDayMillis() < firstPregnancy.getStartDayMillis()) {
            long regularStartMillis = cycle.getStartDayMillis();
            // One day in milliseconds (24 × 60 × 60 × 1000) is subtracted, so the pre-pregnancy
            // period ends the day before the pregnancy starts.
            long regularEndMillis = firstPregnancy.getStartDayMillis() - 86_400_000L;
            coverlineCelsius = cycle.getCoverlineTemperature() != null
                    ? (float) cycle.getCoverlineTemperature().getCelsius() : 0.0F;
            cycleTitle = getString(R.string.title_graph_cycle_day_range,
                    DateFormats.formatLocalDate(regularStartMillis),
                    DateFormats.formatLocalDate(regularEndMillis));
            // This period uses the previous cycle's mode, or 4 when there was none, and carries no
            // fertile window or ovulation day.
            SessionStats preRegularSession = new SessionStats(
                    cycleTitle,
                    regularStartMillis,
                    regularEndMillis,
                    false,
                    previousMode != 0 ? previousMode : 4,
                    coverlineCelsius,
                    0L,
                    0L,
                    0L);
            sessions.add(preRegularSession);
        }
        for (int pregnancyIndex = 0; pregnancyIndex < pregnancies.size(); pregnancyIndex++) {
            PregnancyInfo currentPregnancy = pregnancies.get(pregnancyIndex);
            long weekStartMillis = currentPregnancy.getStartDayMillis();
            int weekNumber = 0;
            // Split the pregnancy into 28-day blocks, up to today
            while (weekStartMillis <= currentPregnancy.getEndDayMillis()) {
                // Blocks whose start lies after today are never built, so an ongoing pregnancy
                // ends with the block containing today.
                if (weekStartMillis > todayMillis) {
                    break;
                }
                weekNumber++;
                // 2_419_200_000 is 28 × 86_400_000, so a block covers start through start + 27
                // days before clipping to the pregnancy end.
                long weekEndMillis = weekStartMillis + 2_419_200_000L - 86_400_000L;
                long actualEndMillis = Math.min(weekEndMillis, currentPregnancy.getEndDayMillis());
                String weekTitle = getString(R.string.title_graph_cycle_pregnancy, Integer.valueOf(weekNumber));
                SessionStats periodWeek = new SessionStats(
                        weekTitle,
                        weekStartMillis,
                        actualEndMillis,
                        true,
                        4,
                        0.0F,
                        0L,
                        0L,
                        0L);
                sessions.add(periodWeek);
                // The next block starts the day after this one ends; after a clipped block this
                // passes the pregnancy end and the loop stops.
                weekStartMillis = actualEndMillis + 86_400_000L;
            }
            PregnancyInfo nextPregnancy = null;
            if (pregnancyIndex < pregnancies.size() - 1) {
                nextPregnancy = pregnancies.get(pregnancyIndex + 1);
            }
            // The gap after a pregnancy runs to the day before the next pregnancy, or to the
            // cutoff after the last one.
            long postPregnancyEnd = nextPregnancy != null ? nextPregnancy.getStartDayMillis() - 86_400_000L : cutoffMillis;
            // A strict comparison means no after period when the pregnancy already reaches the
            // bound; otherwise the period spans at least one day.
            if (currentPregnancy.getEndDayMillis() < postPregnancyEnd) {
                long afterPregnancyStart = currentPregnancy.getEndDayMillis() + 86_400_000L;
                coverlineCelsius = cycle.getCoverlineTemperature() != null
                        ? (float) cycle.getCoverlineTemperature().getCelsius() : 0.0F;
                String afterTitle = getString(R.string.title_graph_cycle_day_range,
                        DateFormats.formatLocalDate(afterPregnancyStart),
                        DateFormats.formatLocalDate(postPregnancyEnd));
                SessionStats afterSession = new SessionStats(
                        afterTitle,
                        afterPregnancyStart,
                        postPregnancyEnd,
                        false,
                        cycle.getMode() != 4 ? cycle.getMode() : 2,
                        coverlineCelsius,
                        0L,
                        0L,
                        0L);
                sessions.add(afterSession);
            }
        }
        return sessions;
    }

    /**
     * Both extras are read back in setupHeaderViews; the flag value 65536 is added to the launch
     * intent.
     */
    public static Intent createIntent(Context activityContext, boolean isPregnancySession, int bottomDrawableRes) {
        Intent intent = new Intent(activityContext, GraphActivity.class);
        intent.putExtra("extra_is_pregnancy_mode", isPregnancySession);
        intent.putExtra("extra_bottom_drawable_res", bottomDrawableRes);
        intent.addFlags(65536);
        return intent;
    }

    /**
     * The subscription goes into disposables, and each emission rebuilds the period list and jumps
     * back to the last period.
     */
    private void loadCycles() {
        disposables.add(cycleRepository.observeAllCycles()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        this::onCyclesLoaded,
                        this::onCyclesError));
    }

    /**
     * An end time of 0 or less queries up to the start of today instead. The loading indicator is
     * hidden after a delay whether the query succeeds or fails, and errors are only logged.
     */
    private void loadItemRecords(SessionStats sessionStats) {
        if (sessionStats == null) {
            return;
        }
        // The indicator colour comes from the value this class passes as the cycle mode
        // (getCount).
        loadingIndicator.setThemeColor(CycleHelper.getProgressRawResForMode(sessionStats.getCount()));
        loadingIndicator.setVisible(true);
        GraphActivity graphActivity = this;
        disposables.add(dayRecordRepository.observeDayRecordsInRange(sessionStats.getStartTime(), sessionStats.getEndTime() > 0L ? sessionStats.getEndTime() : DateFormats.getTodayStartMillis())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideLoadingDelayed)
                .subscribe(
                        records -> graphActivity.renderItem(sessionStats, records),
                        Logger::d));
    }

    /**
     * Builds the ordered symptom ids for the legend and chart. The saved order comes first, then
     * defaults it lacks, then 6 at the front when not pregnant; 1 is removed and 35 is replaced in
     * place by 71, 72. Symptoms 9, 52, 54 and 53 stay only when contraception ids 0, 1, 2 and 3,
     * in that order, are present. Example: [6, 35, 9] with no oral contraceptives becomes [6, 71,
     * 72, 9], then [6, 71, 72].
     */
    private List<Integer> getContraceptiveIds(int cycleMode, boolean isPregnant, List<DayRecord> dayRecords) {
        List<Integer> symptomSequence = pillRepository.getSymptoms(cycleMode, isPregnant, false);
        if (symptomSequence == null) {
            symptomSequence = new ArrayList<>();
        }
        List<Integer> defaultSequenceIds = pillRepository.getDefaultSymptoms(cycleMode, isPregnant, false);
        if (defaultSequenceIds != null) {
            for (int i = 0; i < defaultSequenceIds.size(); i++) {
                Integer defaultSymptomId = defaultSequenceIds.get(i);
                if (!symptomSequence.contains(defaultSymptomId)) {
                    symptomSequence.add(defaultSymptomId);
                }
            }
        }
        if (!isPregnant && !symptomSequence.contains(6)) {
            symptomSequence.add(0, 6);
        }
        if (symptomSequence.contains(1)) {
            symptomSequence.remove(Integer.valueOf(1));
        }
        // Symptom 35 is shown as 71 and 72 at its position
        if (symptomSequence.contains(35)) {
            int clitoralDischargeIndex = symptomSequence.indexOf(35);
            symptomSequence.remove(Integer.valueOf(35));
            // Inserting 72 and then 71 at the same index leaves 71 before 72 where 35 stood.
            symptomSequence.add(clitoralDischargeIndex, 72);
            symptomSequence.add(clitoralDischargeIndex, 71);
        }
        User userInfo = userRepository.getUser();
        List<Integer> ids = new ArrayList<>();
        // The user's contraception type value joins the same id list, so it can keep one of the
        // four gated symptoms even with no day records.
        if (userInfo.getHormonalContraception() == 1) {
            ids.add(userInfo.getHormonalContraceptionType());
        }
        if (dayRecords != null && !dayRecords.isEmpty()) {
            for (DayRecord dayRecord : dayRecords) {
                if (dayRecord != null) {
                    // All records are scanned, and each id is added at most once, when any record
                    // shows that kind of contraception.
                    if (!ids.contains(0) && dayRecord.getOralContraceptives() != null && !dayRecord.getOralContraceptives().isEmpty()) {
                        ids.add(0);
                    }
                    if (dayRecord.getContraceptives() != null) {
                        if (!ids.contains(1) && !dayRecord.getContraceptives().isInjectionEmpty()) {
                            ids.add(1);
                        }
                        if (!ids.contains(2) && !dayRecord.getContraceptives().isVaginalRingEmpty()) {
                            ids.add(2);
                        }
                        if (!ids.contains(3) && !dayRecord.getContraceptives().isPatchEmpty()) {
                            ids.add(3);
                        }
                    }
                }
            }
        }
        if (!ids.contains(0)) {
            symptomSequence.remove(Integer.valueOf(9));
        }
        if (!ids.contains(1)) {
            symptomSequence.remove(Integer.valueOf(52));
        }
        if (!ids.contains(2)) {
            symptomSequence.remove(Integer.valueOf(54));
        }
        if (!ids.contains(3)) {
            symptomSequence.remove(Integer.valueOf(53));
        }
        return symptomSequence;
    }

    @Override
    protected String getTrackingName() {
        // Name reported for screen tracking by the base activity.
        return "BBT Chart";
    }

    @Override
    protected void initViews() {
        // Injection is skipped when there is no app component, and the injected fields then stay
        // null.
        if (Injector.INSTANCE.appComponent() != null) {
            DaggerGraphActivityComponent.builder()
                    .appComponent(Injector.INSTANCE.appComponent())
                    .build()
                    .inject(this);
        }
    }

    /**
     * An extra of -1, the default, keeps the layout's bar background, and a drawable that fails to
     * load is ignored. The pregnancy extra controls both the baby tab's visibility and the
     * selected chart icon and colour.
     */
    private void setupHeaderViews() {
        int bottomDrawableRes;
        boolean isPregnancySession = getIntent().getBooleanExtra("extra_is_pregnancy_mode", false);
        binding.bottomNavigationBar.myBabyTab.setVisibility(isPregnancySession ? View.VISIBLE : View.GONE);
        int extraDrawableRes = getIntent().getIntExtra("extra_bottom_drawable_res", -1);
        if (extraDrawableRes != -1) {
            try {
                binding.bottomNavigationBar.bottomBarBackground.setBackground(ContextCompat.getDrawable(this, extraDrawableRes));
            } catch (Exception exception) {
            }
        }
        ImageBinder.loadResourceCentered(binding.bottomNavigationBar.todayIcon, R.raw.ic_today);
        ImageBinder.loadResourceCentered(binding.bottomNavigationBar.calendarIcon, R.raw.ic_calendar);
        if (isPregnancySession) {
            bottomDrawableRes = R.raw.ic_bbt_chart_pregnancy_selected;
        } else {
            bottomDrawableRes = R.raw.ic_bbt_chart_selected;
        }
        ImageBinder.loadResourceCentered(binding.bottomNavigationBar.chartIcon, bottomDrawableRes);
        ImageBinder.loadResourceCentered(binding.bottomNavigationBar.myBabyIcon, R.raw.ic_mybaby);
        ImageBinder.loadResourceCentered(binding.bottomNavigationBar.moreIcon, R.raw.ic_more);
        int selectedColor = ContextCompat.getColor(this,
                isPregnancySession ? R.color.icon_selected_pregnancy : R.color.icon_selected);
        binding.bottomNavigationBar.chartLabel.setTextColor(selectedColor);
        binding.bottomNavigationBar.chartLabel.setTypeface(TypefaceCache.getTypeface(this, getString(R.string.app_font_semi_bold)));
        GraphActivity activity = this;
        binding.bottomNavigationBar.todayTab.setOnClickListener(v -> activity.onTodayClicked(v));
        binding.bottomNavigationBar.calendarTab.setOnClickListener(v -> activity.onCalendarClicked(v));
        binding.bottomNavigationBar.myBabyTab.setOnClickListener(v -> activity.onPregnancyNavClicked(v));
        binding.bottomNavigationBar.moreTab.setOnClickListener(v -> activity.onMoreClicked(v));
    }

    /**
     * The title is static, and the info button opens a dialog that depends on the current period.
     */
    private void setupToolbar2() {
        GraphActivity graphActivity = this;
        binding.backIcon.setOnClickListener(v -> graphActivity.onBackClicked(v));
        binding.titleText.setText(R.string.title_graph);
        binding.actionInfoIcon.setOnClickListener(v -> graphActivity.onInfoClicked(v));
    }

    /**
     * With no periods the screen closes at once; otherwise it shows the newest period, the last in
     * the list.
     */
    private void onCyclesLoaded(List<Cycle> cyclesList) {
        buildGraphItems(cyclesList);
        loadingIndicator.setVisible(false);
        if (cycleItems == null || cycleItems.isEmpty()) {
            finish();
            return;
        }
        currentIndex = cycleItems.size() - 1;
        SessionStats lastItem = cycleItems.get(currentIndex);
        loadItemRecords(lastItem);
        updateNavigation(lastItem);
    }

    /**
     * Any load error is logged and the screen closes, since there is nothing to chart.
     */
    private void onCyclesError(Throwable throwable) {
        Logger.d(throwable);
        loadingIndicator.setVisible(false);
        finish();
    }

    private void hideLoading() {
        loadingIndicator.setVisible(false);
    }

    /**
     * The 400 ms delay keeps the indicator up briefly after a fast query before it is hidden.
     */
    private void hideLoadingDelayed() {
        new Handler().postDelayed(() -> hideLoading(), 400L);
    }

    /**
     * Maps SessionStats getters onto renderGraph's parameters in order: start, end, mode,
     * pregnancy flag, then coverline, fertile start, fertile end and ovulation day.
     */
    private void renderItem(SessionStats sessionStats, List<DayRecord> dayRecords) {
        renderGraph(
                sessionStats.getStartTime(),
                sessionStats.getEndTime(),
                sessionStats.getCount(),
                sessionStats.isActive(),
                dayRecords,
                sessionStats.getRatio(),
                sessionStats.getOffset(),
                sessionStats.getDuration(),
                sessionStats.getTotalTime());
    }

    /**
     * Each tab finishes with its own result code (31, 32, 34, 35) for the launching activity to
     * read.
     */
    private void onTodayClicked(View view) {
        setResult(31);
        finish();
    }

    private void onCalendarClicked(View view) {
        setResult(32);
        finish();
    }

    private void onPregnancyNavClicked(View view) {
        setResult(34);
        finish();
    }

    private void onMoreClicked(View view) {
        setResult(35);
        finish();
    }

    /**
     * Like finish(), back navigation suppresses the transition animation.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(0, 0);
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    private void onInfoClicked(View view) {
        showInfoDialog();
    }

    /**
     * Does nothing at the first period or before the list exists; otherwise it reloads records and
     * header for the earlier period.
     */
    private void onPreviousItemClicked(View view) {
        if (cycleItems != null && currentIndex > 0) {
            currentIndex--;
            SessionStats targetItem = cycleItems.get(currentIndex);
            loadItemRecords(targetItem);
            updateNavigation(targetItem);
        }
    }

    /**
     * The bound check keeps currentIndex below the list size, so the last period has no next.
     */
    private void onNextItemClicked(View view) {
        if (cycleItems != null && cycleItems.size() > currentIndex + 1) {
            currentIndex++;
            SessionStats targetItem = cycleItems.get(currentIndex);
            loadItemRecords(targetItem);
            updateNavigation(targetItem);
        }
    }

    /**
     * The legend copies the value view's measured positions and sizes so its axis lines up with
     * the chart grid. It is called after a delay from renderGraph so that those measurements
     * exist.
     */
    private void syncGraphViewSizes() {
        binding.legendView.setBBTGraphValueViewY(binding.valueView.getBBTValueViewY());
        binding.legendView.setBBTGraphValueViewHeight(binding.valueView.getBBTValueViewHeight());
        binding.legendView.setBBTGraphValueViewGridHeight(binding.valueView.getBBTValueGridHeight());
        binding.legendView.setDaysViewHeight(binding.valueView.getDaysViewHeight());
        binding.legendView.setGraphValueViewGridWidth(binding.valueView.getGridWidth());
        binding.legendView.postInvalidate();
    }

    private void scrollToDay(int targetDay, int visibleGridCount) {
        // Centres the target column. Example: day 20 with 8 visible columns scrolls to (20 − 4 −
        // 1) × gridWidth, i.e. 15 columns in.
        int targetScrollX = (int) (((targetDay - (visibleGridCount / 2)) - 1) * binding.valueView.getGridWidth());
        binding.scrollView.scrollTo(targetScrollX, 0);
    }

    /**
     * Mode 3 is the only case that passes true as the second argument, and all other arguments are
     * the same. Any exception, including cycleItems still being null, is swallowed, so no dialog
     * opens.
     */
    private void showInfoDialog() {
        String infoKey;
        try {
            SessionStats sessionStats = cycleItems.get(currentIndex);
            if (sessionStats != null) {
                boolean isContraceptionMode = sessionStats.getCount() == 3;
                if (isContraceptionMode) {
                    infoKey = InfoTextBuilder.getInfoKey(sessionStats.getCount(), true, false, "bbt-popup-in-normal-mode-and-get-pregnant-mode", null, "bbt-popup-in-contraceptive-mode", "bbt-popup-in-normal-mode-and-get-pregnant-mode", "bbt-popup-in-pregnancy-mode");
                } else {
                    infoKey = InfoTextBuilder.getInfoKey(sessionStats.getCount(), false, false, "bbt-popup-in-normal-mode-and-get-pregnant-mode", null, "bbt-popup-in-contraceptive-mode", "bbt-popup-in-normal-mode-and-get-pregnant-mode", "bbt-popup-in-pregnancy-mode");
                }
                startActivity(InfoDialogActivity.createIntent(this, InfoTextBuilder.getInfoText(infoKey, appSettings.getLanguage())));
                EventTrackerUtils.trackScreen("BBT chart info dialog");
            }
        } catch (Exception exception) {
        }
    }

    /**
     * Walks the period one day at a time and matches each day to the first record with exactly
     * that day's millis, so both bounds are expected at day starts. Days without a record are
     * stored as null under their column. The auto-scroll runs only on the first call.
     */
    private void renderGraph(
            long sessionStartMillis,
            long sessionEndMillis,
            int cycleMode,
            boolean isPregnancySession,
            List<DayRecord> dayRecords,
            float coverlineTemperatureDegrees,
            long fertileStartMillis,
            long fertileEndMillis,
            long ovulationDayMillis) {
        binding.scrollView.scrollTo(0, 0);
        List<DayRecord> records = dayRecords == null ? new ArrayList<>() : dayRecords;
        long todayStartMillis = DateFormats.getTodayStartMillis();
        TreeMap<Integer, DayRecord> recordByDayNumber = new TreeMap<>();
        TreeMap<String, String> activePillsByItemId = new TreeMap<>();
        // Stays 0 when today lies outside the period, which also disables the initial scroll.
        int todayGraphColumn = 0;
        // The minimum starts at the top of the default range and the maximum at the bottom, so the
        // first reading sets both.
        float minBbtCelsius = 39.99F;
        float maxBbtCelsius = 35.0F;
        boolean hasTemperatureReadings = false;
        for (long dayMillis = sessionStartMillis; dayMillis <= sessionEndMillis; dayMillis += 86_400_000L) {
            int graphColumn = CycleHelper.daysBetween(sessionStartMillis, dayMillis);
            DayRecord selectedDayRecord = null;
            for (DayRecord dayRecord : records) {
                if (dayRecord != null && dayRecord.getDayInMillis() == dayMillis) {
                    selectedDayRecord = dayRecord;
                    if (selectedDayRecord.getPills() != null && !selectedDayRecord.getPills().isEmpty()) {
                        for (Pills.Pill pill : selectedDayRecord.getPills().getPills()) {
                            // The first pill text seen for each pill id is kept, and the TreeMap
                            // orders the entries by id.
                            if (!activePillsByItemId.containsKey(pill.getId())) {
                                activePillsByItemId.put(pill.getId(), pill.getText());
                            }
                        }
                    }
                    break;
                }
            }
            recordByDayNumber.put(graphColumn, selectedDayRecord);
            if (dayMillis == todayStartMillis) {
                todayGraphColumn = graphColumn;
            }
            // Readings of 0 or less count as absent.
            if (selectedDayRecord != null && selectedDayRecord.getBbt() != null && selectedDayRecord.getBbt().getCelsius() > 0.0) {
                double bbtCelsius = selectedDayRecord.getBbt().getCelsius();
                if (bbtCelsius < minBbtCelsius) {
                    minBbtCelsius = (float) bbtCelsius;
                }
                if (bbtCelsius > maxBbtCelsius) {
                    maxBbtCelsius = (float) bbtCelsius;
                }
                hasTemperatureReadings = true;
            }
        }
        float graphMinBbtDegrees = 35.0F;
        float graphMaxBbtDegrees = 39.99F;
        // The fallback range 35.0–39.99 stays when there are no readings, because the minimum is
        // then still 39.99. Otherwise the range gets 0.5 of padding: readings 36.2 and 36.8 give
        // 35.7–37.3, and a single 36.5 gives 36.0–37.0.
        if (minBbtCelsius < graphMaxBbtDegrees && maxBbtCelsius > graphMinBbtDegrees && maxBbtCelsius >= minBbtCelsius) {
            graphMinBbtDegrees = minBbtCelsius - 0.5F;
            graphMaxBbtDegrees = maxBbtCelsius + 0.5F;
        }
        // During pregnancy the temperature graph is hidden even when readings exist.
        boolean showBbtGraph = hasTemperatureReadings && !isPregnancySession;
        List<Integer> activeSymptomIds = getContraceptiveIds(cycleMode, isPregnancySession, records);
        // Symptom 4 is left out whenever the temperature graph is shown.
        if (showBbtGraph && activeSymptomIds.contains(4)) {
            activeSymptomIds.remove(Integer.valueOf(4));
        }
        List<String> pillLegendNames = new ArrayList<>();
        // Legend names are deduplicated by text, so two pill ids with the same text produce one
        // entry.
        for (Map.Entry<String, String> pillEntry : activePillsByItemId.entrySet()) {
            if (!pillLegendNames.contains(pillEntry.getValue())) {
                pillLegendNames.add(pillEntry.getValue());
            }
        }
        binding.valueView.setRecordsAtIndex(
                this,
                sessionStartMillis,
                recordByDayNumber,
                todayGraphColumn,
                showBbtGraph,
                graphMinBbtDegrees,
                graphMaxBbtDegrees,
                coverlineTemperatureDegrees,
                fertileStartMillis,
                fertileEndMillis,
                ovulationDayMillis,
                isPregnancySession,
                activeSymptomIds,
                pillLegendNames,
                cycleMode);
        binding.legendView.setUserPurpose(cycleMode);
        binding.legendView.setSignals(this, activeSymptomIds);
        binding.legendView.setGraphVisible(showBbtGraph);
        binding.legendView.setTemperatureRange(graphMinBbtDegrees, graphMaxBbtDegrees);
        binding.legendView.setPills(pillLegendNames);
        GraphActivity graphActivity = this;
        // The 300 ms delay lets the value view lay out with its new data before the legend copies
        // its measurements.
        new Handler().postDelayed(() -> graphActivity.syncGraphViewSizes(), 300L);
        if (!initialScrollDone) {
            // Number of grid columns that fit beside the legend; the scroll happens only when
            // today's column lies past the first screen.
            int graphViewportWidth = (int) ((binding.getRoot().getWidth() - binding.legendView.getWidth()) / binding.valueView.getGridWidth());
            int scrollColumn = todayGraphColumn;
            if (scrollColumn > 0 && scrollColumn > graphViewportWidth) {
                new Handler().postDelayed(() -> graphActivity.scrollToDay(scrollColumn, graphViewportWidth), 400L);
            }
            initialScrollDone = true;
        }
    }

    /**
     * Uses indexOf, so the item must be in the current cycleItems; otherwise nothing changes. Only
     * periods with the isActive flag show a date subtitle. Hidden arrows use INVISIBLE so the
     * header keeps its layout.
     */
    private void updateNavigation(SessionStats sessionStats) {
        if (cycleItems != null && sessionStats != null) {
            int indexOfItem = cycleItems.indexOf(sessionStats);
            if (indexOfItem < 0) {
                return;
            }
            binding.currentCycleText.setText(sessionStats.getLabel());
            if (sessionStats.isActive()) {
                binding.currentCycleSubtitle.setVisibility(View.VISIBLE);
                binding.currentCycleSubtitle.setText(DateFormats.formatLocalDate(sessionStats.getStartTime()) + " - " + DateFormats.formatLocalDate(sessionStats.getEndTime()));
            } else {
                binding.currentCycleSubtitle.setVisibility(View.GONE);
            }
            binding.previousCycleButton.setVisibility(indexOfItem > 0 ? View.VISIBLE : View.INVISIBLE);
            binding.nextCycleButton.setVisibility(indexOfItem < cycleItems.size() - 1 ? View.VISIBLE : View.INVISIBLE);
            // The next button is rotated 180 degrees on every update, mirroring the previous
            // button's arrow.
            binding.nextCycleButton.setRotation(180.0F);
        }
    }

    /**
     * Component built from AppComponent that supplies the injected fields above.
     */
    @Component(dependencies = AppComponent.class)
    interface GraphComponent extends AppComponent {
        void inject(GraphActivity activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding has to exist before the toolbar, header and buttons are set up.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_graph);
        setupToolbar2();
        setupHeaderViews();
        fadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_in_bbt_chart);
        fadeInAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                // When the fade-in ends before the cycles arrive, the indicator appears with the
                // user-based colour; when they are already loaded, nothing is shown.
                if (cycleItems == null) {
                    loadingIndicator.setThemeColor(CycleHelper.getProgressRawRes(userRepository.getUser()));
                    loadingIndicator.setVisible(true);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
            }
        });
        loadingIndicator = new ProgressDialogHelper(this);
        startFadeInAnimation();
        loadCycles();
        GraphActivity graphActivity = this;
        binding.previousCycleButton.setOnClickListener(v -> graphActivity.onPreviousItemClicked(v));
        binding.nextCycleButton.setOnClickListener(v -> graphActivity.onNextItemClicked(v));
    }
}
