/*
 * Runs the home "today" screen. It loads the current cycle and its day records from the stores. It
 * shows them in either the regular cycle view or the pregnancy cycle view, and keeps the week
 * calendar, the selected day, the top background, the leaf image, the buttons and the hints in
 * step with that day. Day picks from the calendar, the cycle views and activity results go through
 * onCalendarDaySelected or onDaySelected, which find the cycle holding the day and then call
 * refreshSelectedDay. The fields today, cycleBasicInfo, currentCycle and latestCycle must be set
 * before those refreshes run. EventBus handlers on the main thread reload data after cycle
 * recalculation, toggle the progress dialog and show or hide the sync warning.
 */
package com.tormezo.menstrualcycletfapp.ui.home;

import cycle.logic.CycleHelper;
import cycle.logic.CycleUpdater;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import bodysignals.BodySignalsPopup;

import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.BleTemperatureUpdateEvent;
import com.tormezo.menstrualcycletfapp.CycleUpdatingEvent;
import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.database.ConsultationSettingsPreferences;
import com.tormezo.menstrualcycletfapp.data.database.MenstrualCyclePreferences;
import com.tormezo.menstrualcycletfapp.data.database.PregnancyInfoRepository;
import com.tormezo.menstrualcycletfapp.data.database.SyncStateStore;
import com.tormezo.menstrualcycletfapp.data.database.ThemeStore;
import com.tormezo.menstrualcycletfapp.data.database.UserSessionPreferences;
import com.tormezo.menstrualcycletfapp.data.model.CycleBasicInfo;
import com.tormezo.menstrualcycletfapp.data.model.PregnancyInfo;
import com.tormezo.menstrualcycletfapp.data.model.User;
import com.tormezo.menstrualcycletfapp.eventtracker.EventTrackerUtils;
import com.tormezo.menstrualcycletfapp.service.syncdata.SyncCycleBasicInfoJob;
import com.tormezo.menstrualcycletfapp.service.syncdata.SyncCyclesJob;
import com.tormezo.menstrualcycletfapp.service.syncdata.SyncDayRecordsJob;
import com.tormezo.menstrualcycletfapp.service.syncdata.SyncPregnancyInfosJob;
import com.tormezo.menstrualcycletfapp.service.syncdata.SyncRemindersJob;
import com.tormezo.menstrualcycletfapp.service.syncdata.SyncUserJob;
import com.tormezo.menstrualcycletfapp.stm.CycleUpdatedEvent;
import com.tormezo.menstrualcycletfapp.stm.database.CycleDao;
import com.tormezo.menstrualcycletfapp.stm.database.DayRecordDao;
import com.tormezo.menstrualcycletfapp.stm.model.Cycle;
import com.tormezo.menstrualcycletfapp.stm.model.DayRecord;
import com.tormezo.menstrualcycletfapp.ui.AppDialog;
import com.tormezo.menstrualcycletfapp.ui.BaseFragment;
import com.tormezo.menstrualcycletfapp.ui.InfoDialogActivity;
import com.tormezo.menstrualcycletfapp.ui.jaltarel.AddJaltaRelActivity;
import com.tormezo.menstrualcycletfapp.ui.home.ncycleview.NCycleView;
import com.tormezo.menstrualcycletfapp.ui.home.npregnancycycleview.NPregnancyCycleView;
import com.tormezo.menstrualcycletfapp.ui.logperiod.LogLastPeriodActivity;
import com.tormezo.menstrualcycletfapp.ui.logperiod.LogPeriodCalendarActivity;
import com.tormezo.menstrualcycletfapp.ui.onboarding.AddUserPurposeActivity;
import com.tormezo.menstrualcycletfapp.ui.pregnancymode.PregnancyModeActivity;
import com.tormezo.menstrualcycletfapp.ui.user.profile.BackUpDataActivity;
import com.tormezo.trocandofraldas.R;

import app.databinding.HomeFragmentBinding;
import app.formatting.DateFormats;
import app.formatting.DisplayUtils;
import app.formatting.ImageBinder;
import app.formatting.InfoTextBuilder;
import app.formatting.ProgressDialogHelper;
import app.util.PregnancyDateUtils;
import app.util.TutorialOverlay;

import dagger.Component;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.core.Observable;

import events.SyncStateEvent;

import anchor.ViewAnchorProvider;

import logging.Logger;

/**
 * Acts as the listener for the regular cycle view, the week calendar, the pregnancy view and the
 * signals detail popup, so every day pick from those widgets lands here. Most picks end in
 * refreshSelectedDay, which redraws all day-dependent widgets from the fields below.
 */
public class TodayFragment extends BaseFragment implements NCycleView.DaySelectedListener, CycleWeekCalendarView.OnDaySelectedListener, NCycleView.BbtClickListener, NPregnancyCycleView.OnDaySelectedListener, NPregnancyCycleView.OnOutsideDayListener, BodySignalsPopup.BodySignalsListener {

    /**
     * Set true in onResume and false in onPause. It is one of the conditions isReadyToShow checks
     * before any tooltip or pregnancy hint is shown.
     */
    private boolean resumed = false;
    /**
     * Mirrors the last value passed to setUserVisibleHint. It also feeds isReadyToShow.
     */
    private boolean visible = false;
    /**
     * Created in onCreate with the host activity. It is shown on CycleUpdatingEvent and hidden
     * once loadCycleData finds a current cycle, or when an update finishes before the tab is
     * ready.
     */
    private ProgressDialogHelper progressDialog;

    /**
     * Source of the current theme id. refreshOnModeChange compares it with the cached cycleMode to
     * decide whether views need re-theming.
     */
    @Inject
    ThemeStore modeStore;
    @Inject
    MenstrualCyclePreferences preferences;
    @Inject
    CycleDao cycleStore;
    @Inject
    DayRecordDao dayRecordStore;
    @Inject
    PregnancyInfoRepository pregnancyStore;
    @Inject
    UserSessionPreferences userStore;
    @Inject
    SyncStateStore syncStore;
    @Inject
    EventBus eventBus;
    /**
     * Supplies the predicted cycles up to maxDateCalendar. findCycleContaining searches that list
     * before falling back to stored cycles.
     */
    @Inject
    CycleUpdater cycleRangeSource;
    @Inject
    ConsultationSettingsPreferences dataStore;

    /**
     * Registered in a field initializer so registration happens while the fragment is constructed,
     * as the Activity Result API requires. Results from the JaltaRel screens go to
     * onAddSignalsResult.
     */
    private final ActivityResultLauncher<Intent> addSignalsLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    this::onAddSignalsResult);

    /**
     * Taken from MainActivity in onCreateView and bound to the scroll view, theme button and fab.
     * showTooltip flags it while an overlay is up, so the controller can avoid showing its own
     * hints at the same time.
     */
    private IntroTutorialController bottomBarController;

    private BodySignalsPopup signalsTooltip;
    private HomeFragmentBinding binding;
    /**
     * Start of the current day in millis, refreshed in onCreate and onResume. Day values
     * throughout are day-start millis, so equality checks such as selectedDayMillis == today
     * compare whole days.
     */
    private long today;
    /**
     * Stays 0 until a day is picked. Several paths treat 0 as "no selection", for example
     * onAddSignalsClick falls back to today and onCycleUpdatedEvent skips reselecting.
     */
    private long selectedDayMillis;
    /**
     * Cached theme id. Theme 3 turns on the grey overlay and grey fab, and themes 2 and 3 force
     * white tab icons in updateDayBackground.
     */
    private int cycleMode;
    private CycleBasicInfo cycleBasicInfo;
    /**
     * Always the cycle returned by cycleStore.getCurrentCycle in the last loadCycleData.
     * currentCycle may point elsewhere while the user browses, and the reference test currentCycle
     * == latestCycle means "the latest cycle is on screen".
     */
    private Cycle latestCycle;
    private Cycle currentCycle;
    /**
     * Predicted cycles. It stays null until loadCycleData finds a current cycle, and
     * findCycleContaining then returns null.
     */
    private List<Cycle> cycles;
    /**
     * Records last delivered for the latest cycle by loadCycleData. shouldRefreshOnReturn reuses
     * them to redraw the latest cycle without a new query.
     */
    private List<DayRecord> dayRecords;
    private Calendar maxDateCalendar;
    /**
     * Set by checkPeriodLateWarning when today is past the expected cycle end. The polling timer
     * shows the warning only while this is true.
     */
    private boolean periodLatePending = false;
    private Animation fadeInAnimation;
    /**
     * Becomes true in onPeriodTabShown. Until then a missing cycle only hides the content instead
     * of opening setup, and cycle update events clear sync state instead of reloading.
     */
    private boolean ready = false;
    private Disposable timerDisposable = null;
    private Handler handler;
    /**
     * Set when an add-signals result refreshes the screen itself. The next CycleUpdatingEvent then
     * does not show the progress dialog, and onCycleUpdatedEvent clears the flag again.
     */
    private boolean skipReload = false;

    /**
     * Sends the user to onboarding when purpose or hormonal contraception is still 0, or either
     * default average length is not positive. Otherwise it opens the last-period logger.
     */
    private void openCycleSetupOrLogPeriod() {
        User user = userStore.getUser();
        Intent intent = user.getPurpose() == 0 ||
                user.getHormonalContraception() == 0 ||
                cycleBasicInfo.getAvgDefaultCycleLength() <= 0 ||
                cycleBasicInfo.getAvgDefaultPeriodLength() <= 0 ?
                AddUserPurposeActivity.newIntent(getContext(), user) :
                new Intent(getContext(), LogLastPeriodActivity.class);
        // NEW_TASK plus CLEAR_TASK drops the current task, so the empty home screen is not left
        // underneath the setup screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * The baby-birth button and its blurred background show only when the log-period button is
     * hidden, the day is not in the future, the latest cycle is on screen and a non-deactivated
     * pregnancy is found for the day. weeksBetween from its start to the day must also reach at
     * least 37; a result of 36 keeps the button hidden.
     */
    private void updateBabyBirthVisibility(long selectedDayMillis) {
        // The two buttons are exclusive, and this check depends on updateLogPeriodButtons having
        // already set the log-period button's visibility.
        if (binding.pregnancyCycleView.getLogPeriodButton().getVisibility() == View.VISIBLE) {
            binding.pregnancyCycleView.getLogBabyBirthButton().setVisibility(View.GONE);
            binding.pregnancyCycleView.getBlurBgImageView().setVisibility(View.GONE);
            return;
        }
        boolean showBabyBirth = selectedDayMillis <= today && (currentCycle != null && currentCycle == latestCycle);
        if (showBabyBirth) {
            PregnancyInfo pregnancyInfo = pregnancyStore.getNotDeactivatedAt(selectedDayMillis);
            if (pregnancyInfo == null || PregnancyDateUtils.weeksBetween(pregnancyInfo.getStartDayMillis(), selectedDayMillis) < 37) {
                showBabyBirth = false;
            }
        }
        binding.pregnancyCycleView.getLogBabyBirthButton().setVisibility(showBabyBirth ? View.VISIBLE : View.GONE);
        binding.pregnancyCycleView.getBlurBgImageView().setVisibility(showBabyBirth ? View.VISIBLE : View.GONE);
    }

    /**
     * Called from onResume. It does nothing unless the stored theme differs from cycleMode.
     * Otherwise it re-themes the three views and the fab, then reruns refreshSelectedDay so the
     * background and tab icons use the new theme.
     */
    private void refreshOnModeChange() {
        int newMode = modeStore.getCurrentTheme();
        if (newMode != cycleMode) {
            cycleMode = newMode;
            binding.cycleView.onThemeChanged();
            binding.pregnancyCycleView.refresh();
            binding.weekCalendarView.refresh();
            updateFabBackground();
            refreshSelectedDay(selectedDayMillis);
        }
    }

    /**
     * Computes the 1-based cycle day as (day - start + one day) / one day. The start day gives 1,
     * and start plus 12 days gives 13, so the button shows on days 1 to 12 and from day 22. It
     * also shows when no cycle is on screen, as long as the day is not in the future.
     */
    private void updateLogPeriodButtons(long selectedDayMillis, DayRecord dayRecord) {
        // the button is hidden between cycle day 13 and 21 and on pregnancy days
        boolean showButton = selectedDayMillis <= today
                && (currentCycle == null || (
                (((selectedDayMillis - currentCycle.getStartDayMillis() + 86400000L) / 86400000L) <= 12
                        || ((selectedDayMillis - currentCycle.getStartDayMillis() + 86400000L) / 86400000L) > 21)
                        && !CycleHelper.hasPregnancyInfoOn(selectedDayMillis)
        ));
        long lastHintDay = preferences.getLastPeriodStrengthHintDay();
        // The strength hint needs all of these: the selected day is today, it was not already
        // recorded as the hint day, the day is a period day and its strength is missing, and the
        // fab is visible while the signals card is not. The last hint must also be before this
        // cycle or past the average period length into it. For example, with a period length of 5
        // and a last hint on cycle day 3, no new hint appears this period.
        boolean shouldShowStrengthHint = selectedDayMillis == today
                && lastHintDay != selectedDayMillis
                && dayRecord != null && dayRecord.isPeriodStatusActive()
                && (dayRecord.getPeriodStrength() == null || dayRecord.getPeriodStrengthType() <= 0)
                && (currentCycle != null
                && (lastHintDay < currentCycle.getStartDayMillis()
                || ((lastHintDay - currentCycle.getStartDayMillis() + 86400000L) / 86400000L) > cycleBasicInfo.getAvgPeriodLength()))
                && (binding.addSignalsFab.getVisibility() == View.VISIBLE && binding.bodySignalsCard.getVisibility() != View.VISIBLE);
        TextView logPeriodButton = binding.cycleView.getLogPeriodButton();
        TextView logPeriodButton1 = binding.pregnancyCycleView.getLogPeriodButton();
        binding.cycleView.setLogPeriodButtonVisibility(showButton ? View.VISIBLE : View.GONE);
        logPeriodButton1.setVisibility(showButton ? View.VISIBLE : View.GONE);
        binding.periodStrengthHint.setVisibility(shouldShowStrengthHint ? View.VISIBLE : View.GONE);
        // Records the day as the last hint day only after 20 seconds. Refreshes within that time
        // still show the hint, and later refreshes on the same day hide it.
        if (shouldShowStrengthHint) {
            android.os.Handler handler = new android.os.Handler();
            handler.postDelayed(() -> setSelectedDayInPrefs(selectedDayMillis), 20000);
        }
        if (showButton) {
            // The label becomes "edit" when the selected day is already logged as a period day.
            int textResId = dayRecord != null && dayRecord.isPeriodStatusActive() ? R.string.action_edit_period_dates : R.string.action_log_period;
            logPeriodButton.setText(textResId);
            logPeriodButton1.setText(textResId);
        }
    }

    /**
     * Decides whether a "period late" tooltip should be queued. It only applies while the latest
     * cycle is on screen.
     */
    private void checkPeriodLateWarning() {
        // Cleared before the early returns, so a pending flag from an earlier selection cannot
        // make the running timer show the warning.
        periodLatePending = false;
        if (currentCycle == null || latestCycle == null) return;
        if (currentCycle != latestCycle) return;
        // Allows at most one warning every five days. With a last warning on day D, every today
        // before D + 5 days returns here.
        if (preferences.getLastPeriodLateWarningDay() + 5 * 86400000L > today) return;
        if (latestCycle.hasPregnancy()) {
            PregnancyInfo latest = pregnancyStore.getLatest();
            // Within 35 days after a pregnancy's end day, a long cycle is not reported as late.
            if (latest != null && latest.getEndDayMillis() > 0 && latest.getEndDayMillis() + 35 * 86400000L >= today) {
                return;
            }
        }
        int cycleLength = CycleHelper.getCycleLength(currentCycle, cycleBasicInfo);
        long cycleEndDay = CycleHelper.addDays(currentCycle.getStartDayMillis(), cycleLength);
        // Late means today is after the day addDays gives for the cycle start plus its length. The
        // warning itself waits for the polling timer, which can show it only once the fragment is
        // ready.
        if (today > cycleEndDay) {
            periodLatePending = true;
            schedulePeriodLateCheck();
        }
    }

    /**
     * Scans the predicted list in order with inclusive bounds and returns the first match.
     */
    private Cycle findCycleContaining(long dayMillis) {
        if (cycles == null) {
            return null;
        }
        for (Cycle cycle : cycles) {
            if (cycle.getStartDayMillis() <= dayMillis && dayMillis <= cycle.getEndDayMillis()) {
                return cycle;
            }
        }
        return null;
    }

    /**
     * Picks the top color and the home tab icon in priority order: pregnancy or due date, then
     * period day, then fertile window, then normal. Under themes 2 and 3 the tab icon is set once
     * to the white variant and the per-state icons are skipped.
     */
    private void updateDayBackground(long selectedDayMillis, DayRecord dayRecord) {
        if (getContext() == null) return;
        boolean shouldSetIcon = true;
        if (getActivity() instanceof MainActivity) {
            if (cycleMode == 3 || cycleMode == 2) {
                ((MainActivity) getActivity()).updateTabIcons(R.drawable.bg_bottom_bar_white, cycleMode);
                shouldSetIcon = false;
            }
        }
        boolean pregnancyMode = currentCycle != null && currentCycle.hasPregnancy();
        if (pregnancyMode) {
            PregnancyInfo pregnancyInfo = pregnancyStore.getActiveAt(selectedDayMillis);
            // Due-date styling applies when the active pregnancy ends exactly on the selected day
            // and that end is not in the past. It also applies when the day after a pregnancy that
            // ended and was deactivated with reason 1.
            boolean pDueDate = false;
            if (pregnancyInfo != null && pregnancyInfo.getEndDayMillis() >= today && pregnancyInfo.getEndDayMillis() == selectedDayMillis) {
                pDueDate = true;
            } else if (pregnancyInfo == null) {
                // a pregnancy that ended on the previous day
                long previousDay = selectedDayMillis - 86400000L;
                PregnancyInfo previousInfo = pregnancyStore.getActiveAt(previousDay);
                pDueDate = previousInfo != null
                        && previousInfo.getEndDayMillis() == previousDay
                        && previousInfo.isDeactivated()
                        && previousInfo.getDeactivationReason() != null
                        && previousInfo.getDeactivationReason().getReason() == 1;
            }
            // In a pregnancy cycle, a day with no pregnancy info that is not a due date falls
            // through to the period, fertile and normal rules below.
            if (!pDueDate && !CycleHelper.hasPregnancyInfoOn(selectedDayMillis)) {
                pregnancyMode = false;
            }
            if (pregnancyMode) {
                binding.topView.setBackgroundColor(ContextCompat.getColor(getContext(), pDueDate ? R.color.bg_home_top_view_p_due_date : R.color.bg_home_top_view_pregnancy));
                if (shouldSetIcon) {
                    if (getActivity() instanceof MainActivity) {
                        ((MainActivity) getActivity()).updateTabIcons(pDueDate ? R.drawable.bg_bottom_bar_home_p_due_date : R.drawable.bg_bottom_bar_home_pregnancy, cycleMode);
                    }
                }
                return;
            }
        }


        if (dayRecord != null && dayRecord.isPeriodStatusActive()) {
            binding.topView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.bg_home_top_view_period));
            if (shouldSetIcon) {
                if (getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).updateTabIcons(R.drawable.bg_bottom_bar_home_period, cycleMode);
                }
            }
            return;
        }
        if (currentCycle != null && currentCycle.getFertileWindowStartDayMillis() <= selectedDayMillis && selectedDayMillis <= currentCycle.getFertileWindowEndDayMillis()) {
            // Mode 3 and mode 1 cycles get their own fertile colors, and every other mode uses the
            // default fertile color.
            int fertileColor = currentCycle.getMode() == 3 ?
                    R.color.bg_home_top_view_fertile_contraception : (currentCycle.getMode() == 1 ?
                    R.color.bg_home_top_view_fertile_want_p : R.color.bg_home_top_view_fertile);
            binding.topView.setBackgroundColor(ContextCompat.getColor(getContext(), fertileColor));
            if (shouldSetIcon) {
                if (getActivity() instanceof MainActivity) {
                    int fertileIconRes = currentCycle.getMode() == 3 ?
                            R.drawable.bg_bottom_bar_home_fertile_contraception : (currentCycle.getMode() == 1 ?
                            R.drawable.bg_bottom_bar_home_fertile_want_p : R.drawable.bg_bottom_bar_home_fertile);
                    ((MainActivity) getActivity()).updateTabIcons(fertileIconRes, cycleMode);
                }
            }
            return;
        }
        binding.topView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.bg_home_top_view_normal));
        if (shouldSetIcon) {
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).updateTabIcons(R.drawable.bg_bottom_bar_home_normal, cycleMode);
            }
        }
    }

    /**
     * Disposes any earlier timer so only one interval runs. Ticks come every 5 seconds on the io
     * scheduler, the first one after 5 seconds, until onPeriodLateCheck disposes it.
     */
    private void schedulePeriodLateCheck() {
        if (timerDisposable != null) {
            timerDisposable.dispose();
        }
        timerDisposable = Observable.interval(5L, TimeUnit.SECONDS, Schedulers.io())
                .subscribe(this::onPeriodLateCheck);
    }

    /**
     * Re-reads the averages and the current cycle and resets currentCycle to it, which discards
     * any cycle the user was browsing. The records query covers start through start + (days - 1)
     * days inclusive, so an estimate of 28 ends 27 days after the start.
     */
    private void loadCycleData(boolean shouldScrollTop) {
        cycleBasicInfo = userStore.getCycleBasicInfo();
        currentCycle = latestCycle = cycleStore.getCurrentCycle();
        if (currentCycle != null) {
            binding.cycleContent.setVisibility(View.VISIBLE);
            binding.cycleView.setLocale(preferences.getLanguage());
            binding.pregnancyCycleView.setLocale(preferences.getLanguage());
            int daysToLoad = CycleHelper.estimateCycleLength(currentCycle, cycleBasicInfo);
            long endDay = currentCycle.getStartDayMillis() + (daysToLoad - 1) * 86400000L;
            // Pregnancy cycles observe only active period records, and other cycles observe all
            // records. Each call adds a new subscription to the inherited disposables, and every
            // emission redraws through onDayRecordsLoaded.
            disposables.add(currentCycle.hasPregnancy() ?
                    dayRecordStore.observeActivePeriodRecordsInRange(currentCycle.getStartDayMillis(), endDay)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(dayRecordData -> onDayRecordsLoaded(shouldScrollTop, dayRecordData), Logger::d)
                    :
                    dayRecordStore.observeDayRecordsInRange(currentCycle.getStartDayMillis(), endDay)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(dayRecordData -> onDayRecordsLoaded(shouldScrollTop, dayRecordData), Logger::d)

            );
            // Recomputed on each load up to maxDateCalendar, so browsing into future months finds
            // predicted cycles.
            cycles = cycleRangeSource.listPredictedCycles(maxDateCalendar.getTimeInMillis());
            binding.weekCalendarView.loadPregnancy();
            binding.weekCalendarView.refreshCycles();
            progressDialog.setVisible(false);
        } else {
            // With no cycle, the user is sent to setup only after the tab is ready and hosted by
            // MainActivity. Before that the content is just made invisible.
            if (getActivity() instanceof MainActivity) {
                if (ready) {
                    openCycleSetupOrLogPeriod();
                } else {
                    binding.cycleContent.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    private void setupListeners() {
        // A one-shot listener removed on the first layout pass. It scrolls to the top and fades in
        // the regular view only when the latest cycle has no pregnancy. The pregnancy view's
        // listener below mirrors this.
        binding.cycleView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // removeOnGlobalLayoutListener exists from API 16. Older devices use the
                // deprecated name.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    binding.cycleView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    //noinspection deprecation
                    binding.cycleView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
                binding.scrollView.scrollTo(0, 0);
                if (latestCycle != null && !latestCycle.hasPregnancy()) {
                    binding.cycleView.startAnimation(fadeInAnimation);
                }
            }
        });

        binding.pregnancyCycleView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    binding.pregnancyCycleView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    //noinspection deprecation
                    binding.pregnancyCycleView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
                binding.scrollView.scrollTo(0, 0);
                if (latestCycle != null && latestCycle.hasPregnancy()) {
                    binding.pregnancyCycleView.startAnimation(fadeInAnimation);
                }
            }
        });

        binding.addSignalsFab.setOnClickListener(this::onAddSignalsClick);
        binding.greyThemeOverlay.setVisibility(cycleMode == 3 ? View.VISIBLE : View.INVISIBLE);
        binding.weekCalendarView.setSelectedDayChangedListener(this);
        binding.cycleView.setSelectedDayChangedListener(this);
        binding.cycleView.setBbtClickListener(this);
        if (binding.cycleView.getLogPeriodButton() != null) {
            binding.cycleView.getLogPeriodButton().setOnClickListener(this::onLogPeriodClick);
        }
        if (binding.pregnancyCycleView.getLogPeriodButton() != null) {
            binding.pregnancyCycleView.getLogPeriodButton().setOnClickListener(this::onLogPeriodCalendarClick);
        }
        if (binding.pregnancyCycleView.getLogBabyBirthButton() != null) {
            binding.pregnancyCycleView.getLogBabyBirthButton().setOnClickListener(this::onBabyBirthClick);
        }
        binding.pregnancyCycleView.setSelectedDayChangedListener(this);
        binding.pregnancyCycleView.setSelectedDayOutsideCycleListener(this);
        binding.infoButton.setOnClickListener(this::onInfoClick);
        binding.signalsDetailView.setListener(this);
        binding.backUpButton.setOnClickListener(this::onBackUpClick);
        // Calls the sync handler directly with an empty event so the warning banner has the right
        // state before any sync event arrives.
        onSyncStatusUpdateEvent(new SyncStateEvent());
        ImageBinder.loadResourceCentered(binding.arrowRightImageView, R.raw.arrow_right);
        ImageBinder.loadResourceCentered(binding.themeButton, R.raw.ic_theme);
        binding.themeButton.setOnClickListener(this::onThemeClick);
    }

    private void showPeriodLateWarning() {
        TextView logPeriodButton = binding.cycleView.getLogPeriodButton();
        if (logPeriodButton != null && logPeriodButton.getVisibility() == View.VISIBLE) {
            String hint = getString(R.string.warning_period_late);
            showTooltip(logPeriodButton, hint);
        }
    }

    /**
     * Runs on the io thread on each tick, hence runOnUiThread for the tooltip. Showing stores
     * today as the last warning day, which feeds the five-day rule in checkPeriodLateWarning. It
     * then stops the timer. While the warning is still pending but the screen is not ready, the
     * timer keeps polling.
     */
    private void onPeriodLateCheck(Long aLong) {
        if (binding != null && isReadyToShow() && ready && periodLatePending && getActivity() != null) {
            getActivity().runOnUiThread(this::showPeriodLateWarning);
            preferences.setLastPeriodLateWarningDay(today);
            periodLatePending = false;
            timerDisposable.dispose();
        } else if (!periodLatePending) {
            timerDisposable.dispose();
        }
    }

    private void onAddSignalsClick(View view) {
        // Falls back to today when nothing has been selected yet.
        long day = selectedDayMillis > 0 ? selectedDayMillis : today;
        openJaltaRel(day);
        preferences.setAddBodySignalsIntroGuideShown(true);
    }

    /**
     * Compares the month of the calendar returned by newCalendar with the month of the selected
     * day. Outside that month, or with no cycle on screen, the general period calendar opens
     * instead of the day-specific flow.
     */
    private void onLogPeriodClick(View view) {
        Calendar calendar = DateFormats.newCalendar();
        int currentMonth = calendar.get(Calendar.MONTH);
        calendar.setTimeInMillis(selectedDayMillis);
        if (currentCycle == null || calendar.get(Calendar.MONTH) != currentMonth) {
            openLogPeriodCalendar();
        } else {
            openDayCalendarOrLog(selectedDayMillis);
        }
    }

    private void onLogPeriodCalendarClick(View view) {
        openLogPeriodCalendar();
    }

    private void onBabyBirthClick(View view) {
        openAfterBabyBirth(selectedDayMillis);
    }

    private void onInfoClick(View view) {
        openInfoDialog();
    }

    private void onBackUpClick(View view) {
        openBackUpData();
    }

    private void onThemeClick(View view) {
        openThemeDialog();
    }

    private void onCycleLoaded(List<DayRecord> dayRecordData) {
        showCycleDays(currentCycle, dayRecordData);
    }

    private void onSignalsClick(DayRecord dayRecord, View view) {
        openJaltaRelDetail(dayRecord);
    }

    /**
     * -1 is Activity.RESULT_OK. skipReload is set first so the cycle recalculation that follows
     * does not pop the progress dialog.
     */
    private void onAddSignalsResult(ActivityResult activityResult) {
        if (activityResult.getResultCode() == -1 && selectedDayMillis > 0) {
            skipReload = true;
            // While the progress dialog is up a reload is already running. Otherwise the day is
            // reselected to redraw it, and records are reloaded only for the latest non-pregnancy
            // cycle.
            if (!progressDialog.isShowing()) {
                binding.weekCalendarView.setSelectedDayMillis(selectedDayMillis);
                onCalendarDaySelected(selectedDayMillis);
                if (currentCycle != null && !currentCycle.hasPregnancy() && latestCycle == currentCycle) {
                    loadCycleData(false);
                }
            }
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).refreshCalendar();
            }
        }
    }

    private void clearSnackbarSuppression() {
        bottomBarController.setHintShowing(false);
    }

    /**
     * Each pregnancy reminder path logs its choice and clears the dialogShowing flag that
     * showPregnancyReminder set.
     */
    private void onPregnantChosen(AppDialog dialog) {
        Intent addPregnancyIntent = new Intent(getContext(), PregnancyModeActivity.class);
        startActivity(addPregnancyIntent);
        dialog.dismiss();
        EventTrackerUtils.trackAutoPopup("Log pregnancy", "Log p: pregnant");
        setMainActivityFlag(false);
    }

    private void onNotPregnantChosen(AppDialog dialog) {
        dialog.dismiss();
        EventTrackerUtils.trackAutoPopup("Log pregnancy", "Log p: not pregnant");
        setMainActivityFlag(false);
    }

    private void onPregnancyDialogClosed(AppDialog dialog) {
        EventTrackerUtils.trackAutoPopup("Log pregnancy", "Close");
        setMainActivityFlag(false);
    }

    /**
     * Runs on every emission of the minimum cycle days query. fromCache receives shouldScrollTop
     * from showCycleView, so the selected day is reapplied only for refreshes that do not scroll
     * to the top.
     */
    private void updateCyclesMinLength(Cycle currentCycle, boolean fromCache, Integer minLength) {
        binding.cycleView.setCyclesMinLength(minLength);
        binding.cycleView.refresh(currentCycle, fromCache);
        if (!fromCache) {
            binding.cycleView.selectDayByDate(currentCycle, selectedDayMillis);
        }
    }

    private void setSelectedDayInPrefs(long selectedDayMillis) {
        preferences.setLastPeriodStrengthHintDay(selectedDayMillis);
    }

    /**
     * Keeps the latest cycle's records for shouldRefreshOnReturn, then redraws with them.
     */
    private void onDayRecordsLoaded(boolean shouldScrollTop, List<DayRecord> dayRecordData) {
        dayRecords = dayRecordData;
        showCycleView(currentCycle, dayRecordData, shouldScrollTop);
    }

    /**
     * Shows a stored cycle that is not the latest. It uses the same range rule as loadCycleData
     * but does not touch dayRecords, so the cached latest-cycle records survive browsing.
     */
    private void loadCycleRecords(Cycle cycle) {
        this.currentCycle = cycle;
        int daysToLoad = CycleHelper.estimateCycleLength(currentCycle, cycleBasicInfo);
        long endDay = currentCycle.getStartDayMillis() + (daysToLoad - 1) * 86400000L;
        disposables.add(currentCycle.hasPregnancy() ?
                dayRecordStore.observeActivePeriodRecordsInRange(currentCycle.getStartDayMillis(), endDay)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::onCycleLoaded, Logger::d)
                :
                dayRecordStore.observeDayRecordsInRange(currentCycle.getStartDayMillis(), endDay)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::onCycleLoaded, Logger::d)

        );
    }

    /**
     * Order of lookup: past the estimated end of a pregnancy latest cycle there is nothing to
     * show. Otherwise predicted cycles come first, drawn with synthetic records, then stored
     * cycles with real records, and finally the empty state.
     */
    private void selectCycleForDay(long selectedDayMillis) {
        if (latestCycle != null && latestCycle.hasPregnancy()) {
            int daysToLoad = CycleHelper.estimateCycleLength(latestCycle, cycleBasicInfo);
            if (CycleHelper.addDays(latestCycle.getStartDayMillis(), daysToLoad) < selectedDayMillis) {
                showNoCycle();
                return;
            }
        }
        Cycle cycle = findCycleContaining(selectedDayMillis);
        if (cycle != null) {
            showEstimatedCycle(cycle);
            return;
        }
        cycle = cycleStore.getCycleContaining(selectedDayMillis);
        if (cycle != null) {
            loadCycleRecords(cycle);
            return;
        }
        showNoCycle();
    }

    /**
     * Draws the cycle without scrolling, then moves the selection of whichever view matches the
     * cycle to selectedDayMillis.
     */
    private void showCycleDays(Cycle currentCycle, List<DayRecord> dayRecords) {
        showCycleView(currentCycle, dayRecords, false);
        if (currentCycle.hasPregnancy()) {
            binding.pregnancyCycleView.setSelectedDayMillis(selectedDayMillis);
        } else {
            binding.cycleView.selectDayByDate(currentCycle, selectedDayMillis);
        }
    }

    /**
     * Clearing currentCycle makes later checks, such as onCalendarDaySelected and
     * updateFabBackground, treat nothing as shown. The regular view stays visible in its loading
     * state.
     */
    private void showNoCycle() {
        currentCycle = null;
        binding.cycleView.setVisibility(View.VISIBLE);
        binding.pregnancyCycleView.setVisibility(View.INVISIBLE);
        binding.cycleView.showLoading();
        updateFabBackground();
    }

    /**
     * Builds one synthetic record per day from the cycle start through its end, inclusive. Days up
     * to addDays(start, average period length) are marked as period days. If the end is before the
     * start, the list is empty.
     */
    private void showEstimatedCycle(Cycle currentCycle) {
        this.currentCycle = currentCycle;
        int daysToLoad = cycleBasicInfo.getAvgPeriodLength();
        long endDay = CycleHelper.addDays(this.currentCycle.getStartDayMillis(), daysToLoad);
        List<DayRecord> dayRecords = new ArrayList<>();
        for (long date = this.currentCycle.getStartDayMillis(); date <= this.currentCycle.getEndDayMillis(); date += 86400000L) {
            DayRecord dayRecord = new DayRecord(date);
            if (date <= endDay) {
                dayRecord.setPeriodStatusActive(true);
            }
            dayRecords.add(dayRecord);
        }
        showCycleDays(this.currentCycle, dayRecords);
    }

    private void openBackUpData() {
        startActivity(BackUpDataActivity.newIntent(getContext(), false));
    }

    private void openJaltaRelDetail(DayRecord dayRecord) {
        binding.signalsDetailView.showRecord(dayRecord);
    }

    private void openThemeDialog() {
        startActivity(new Intent(getContext(), SelectThemeDialog.class));
    }

    /**
     * The info key is chosen by purpose and the contraception flags from the listed key names,
     * then turned into localized text for the dialog.
     */
    private void openInfoDialog() {
        User user = userStore.getUser();
        String infoKey = InfoTextBuilder.buildKey(user.getPurpose(), user.getHormonalContraception() == 1, user.getHormonalContraception() == 1 && user.getHormonalContraceptionType() == 0, "home-screen-in-normal-mode-with-no-contraceptive", null, "home-screen-in-contraceptive-mode", "home-screen-in-get-pregnant-mode", "home-screen-in-pregnancy-mode-popup");
        startActivity(InfoDialogActivity.newIntent(getContext(), InfoTextBuilder.buildText(infoKey, preferences.getLanguage())));
        EventTrackerUtils.trackScreen("Home info dialog");
    }

    private void openAfterBabyBirth(long selectedDayMillis) {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).onBirthDateSelected(selectedDayMillis);
        }
    }

    private void openLogPeriodCalendar() {
        startActivity(LogPeriodCalendarActivity.createIntent(getContext()));
    }

    /**
     * A day already logged as a period opens the general calendar. Any other day opens the
     * calendar on that day so it can be logged.
     */
    private void openDayCalendarOrLog(long selectedDayMillis) {
        DayRecord dayRecord = dayRecordStore.getDayRecord(selectedDayMillis);
        Intent intent = (dayRecord != null && dayRecord.isPeriodStatusActive()
                ? LogPeriodCalendarActivity.createIntent(getContext())
                : LogPeriodCalendarActivity.createIntentForDay(getContext(), selectedDayMillis));
        startActivity(intent);
    }

    /**
     * Central redraw for a day. The fab and signals card are set first because
     * updateLogPeriodButtons reads their visibility for the strength hint. That method runs before
     * updateBabyBirthVisibility because the latter reads the log-period button's visibility.
     */
    private void refreshSelectedDay(long selectedDayMillis) {
        this.selectedDayMillis = selectedDayMillis;
        binding.selectedDateText.setText(DateFormats.formatMonthName(selectedDayMillis));
        DayRecord dayRecord = dayRecordStore.getDayRecord(selectedDayMillis);
        // Future days get no signals card and no fab, so signals cannot be added for them.
        if (selectedDayMillis > today) {
            binding.bodySignalsCard.setVisibility(View.GONE);
            binding.bodySignalsContainer.removeAllViews();
            binding.addSignalsFab.setVisibility(View.GONE);
        } else {
            binding.addSignalsFab.setVisibility(View.VISIBLE);
            if (dayRecord != null && dayRecord.hasAnyBodySignal()) {
                binding.bodySignalsCard.setVisibility(View.VISIBLE);
                showSignalsCard(dayRecord);
                // The listener captures this day's record, so the detail view opens the record
                // that was current at this refresh.
                binding.bodySignalsContainer.setOnClickListener(view -> onSignalsClick(dayRecord, view));
            } else {
                binding.bodySignalsCard.setVisibility(View.GONE);
                binding.bodySignalsContainer.removeAllViews();
            }
        }
        updateLogPeriodButtons(selectedDayMillis, dayRecord);
        updateBabyBirthVisibility(selectedDayMillis);
        checkPeriodLateWarning();
        updateLeafBackground();
        updateDayBackground(selectedDayMillis, dayRecord);

    }

    private void refreshPregnancyState() {
        showAfterBabyBirthHint();
    }

    private void setMainActivityFlag(boolean dialogShowing) {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).dialogShowing = dialogShowing;
        }
    }

    /**
     * Shows the after-birth tooltip at most once. The preference is cleared whenever the latest
     * pregnancy cycle is on screen, even if the pregnancy did not end before today with reason 1.
     */
    private void showAfterBabyBirthHint() {
        if (latestCycle == null || currentCycle == null || latestCycle != currentCycle || !latestCycle.hasPregnancy() || !preferences.isShowGuideAfterBabyBorn()) {
            return;
        }
        PregnancyInfo pregnancyInfo = pregnancyStore.getLatest();
        if (pregnancyInfo != null && pregnancyInfo.getEndDayMillis() > 0 && pregnancyInfo.getEndDayMillis() < today
                && pregnancyInfo.getDeactivationReason() != null
                && pregnancyInfo.getDeactivationReason().getReason() == 1) {
            showTooltip(binding.afterBirthHintAnchor, getString(R.string.hint_after_baby_birth_cycle_view));
        }
        preferences.setShowGuideAfterBabyBorn(false);
    }

    /**
     * Marks a hint as showing on the controller while the overlay is up. The mark is cleared on
     * dismiss, or at once if building or showing the overlay throws. Without an activity nothing
     * happens.
     */
    private void showTooltip(View targetView, String tooltipText) {
        if (getActivity() == null) return;
        try {
            bottomBarController.setHintShowing(true);
            new TutorialOverlay.TutorialOverlayBuilder(getContext()).anchor(new ViewAnchorProvider(targetView)).text(tooltipText).onDismiss(this::clearSnackbarSuppression).build().show(getActivity());
        } catch (Exception e) {
            bottomBarController.setHintShowing(false);
        }
    }

    /**
     * Marks a dialog as showing on MainActivity, and stores today's start as the reminder time so
     * onPeriodTabShown waits 15 days before asking again.
     */
    private void showPregnancyReminder() {
        setMainActivityFlag(true);
        new AppDialog.AppDialogBuilder(getActivity()).setMessage(R.string.log_pregnancy_reminder_text).setPositiveButton(R.string.action_i_am_pregnant, this::onPregnantChosen).setNegativeButton(R.string.action_i_am_not_pregnant, this::onNotPregnantChosen).setOnCloseListener(this::onPregnancyDialogClosed).show();
        preferences.setLogPregnancyLastReminderTime(DateFormats.getTodayStartMillis());
    }

    /**
     * Leaf image rules: days outside stored cycles get nude. Due-day or deactivated-end cells get
     * green. An active pregnancy gives yellow, except green on its own end day when not
     * deactivated. Period days keep blue.
     */
    private void updateLeafBackground() {
        Cycle cycle = cycleStore.getCycleContaining(selectedDayMillis);
        int leafResId = R.raw.bg_leaf_blue;
        if (cycle != null) {
            DayRecord dayRecord = dayRecordStore.getDayRecord(selectedDayMillis);
            PregnancyInfo pregnancyInfo = pregnancyStore.getActiveAt(selectedDayMillis);
            CycleWeekCalendarView.DayCell dayCell = binding.weekCalendarView.findDay(selectedDayMillis);
            if (dayCell != null && (dayCell.isDueDay || dayCell.isDeactivatedEnd)) {
                leafResId = R.raw.bg_leaf_green;
            } else if (pregnancyInfo != null) {
                if (pregnancyInfo.isDeactivated() || pregnancyInfo.getEndDayMillis() != selectedDayMillis) {
                    leafResId = R.raw.bg_leaf_yellow;
                } else {
                    leafResId = R.raw.bg_leaf_green;
                }
            } else if (dayRecord == null || !dayRecord.isPeriodStatusActive()) {
                User user = userStore.getUser();
                // For non-period days, only the estimated ovulation day outside mode 3 is special.
                // There purpose 1 gives green and purpose 2 keeps blue, and every other case is
                // nude.
                if (CycleHelper.estimateOvulationMillis(cycle) != selectedDayMillis || cycle.getMode() == 3) {
                    leafResId = R.raw.bg_leaf_nude;
                } else if (user.getPurpose() == 1) {
                    leafResId = R.raw.bg_leaf_green;
                } else if (user.getPurpose() != 2) {
                    leafResId = R.raw.bg_leaf_nude;
                }
            }
        } else {
            leafResId = R.raw.bg_leaf_nude;
        }
        ImageBinder.loadResourceInto(binding.leafImageView, leafResId);
    }

    /**
     * Switches between the two views by the cycle's pregnancy flag, then refreshes the fab for the
     * new state.
     */
    private void showCycleView(Cycle cycle, List<DayRecord> dayRecords, boolean shouldScrollTop) {
        if (cycle.hasPregnancy()) {
            binding.cycleView.setVisibility(View.INVISIBLE);
            binding.pregnancyCycleView.setVisibility(View.VISIBLE);
            binding.pregnancyCycleView.updateCycle(cycle, dayRecords, binding.weekCalendarView.getMaxDateMillis());
            binding.pregnancyCycleView.reloadToday(shouldScrollTop);
            if (!shouldScrollTop) {
                binding.pregnancyCycleView.setSelectedDayMillis(selectedDayMillis);
            }
        } else {
            binding.cycleView.setVisibility(View.VISIBLE);
            binding.pregnancyCycleView.setVisibility(View.INVISIBLE);
            binding.cycleView.setCycleData(cycle, dayRecords);
            Cycle previousCycle = cycleStore.getPreviousCycle(today);
            if (previousCycle != null && previousCycle.getEndDayMillis() > 0 && previousCycle.getFertileWindowEndDayMillis() > 0) {
                // The previous cycle is looked up relative to today, not to the cycle on screen.
                // Its luteal length is whole days from fertile-window end to cycle end, so an end
                // 14 days after the window's end gives 14.
                binding.cycleView.setPreviousCycleLutealPhaseLength((int) ((previousCycle.getEndDayMillis() - previousCycle.getFertileWindowEndDayMillis()) / 86400000L));
            }
            // Each call subscribes again. Every emission passes the latest minimum to the view and
            // refreshes it.
            disposables.add(cycleStore.observeMinCycleDays()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(minCycleDays -> updateCyclesMinLength(cycle, shouldScrollTop, minCycleDays), Logger::d)

            );
        }
        updateFabBackground();
    }

    /**
     * A new read-only popup is built for every refresh and placed in the card container.
     */
    private void showSignalsCard(DayRecord dayRecord) {
        if (dayRecord == null) {
            return;
        }
        signalsTooltip = new BodySignalsPopup(getContext(), dayRecord, null);
        signalsTooltip.setReadOnly(true);
        signalsTooltip.showIn(binding.bodySignalsContainer, true, 100);
    }

    private void updateFabBackground() {
        FrameLayout fab = binding.addSignalsFab;
        // Theme 3 overrides the state color. Otherwise a pregnancy cycle on screen picks the
        // pregnancy fab.
        int bgRes = cycleMode == 3 ? R.drawable.bg_fab_home_grey : (currentCycle != null && currentCycle.hasPregnancy() ? R.drawable.bg_fab_home_pregnancy : R.drawable.bg_fab_home);
        fab.setBackgroundResource(bgRes);
        binding.greyThemeOverlay.setVisibility(cycleMode == 3 ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Returns null before the view exists or while the fab is hidden, such as on future days.
     */
    public View getFabIfVisible() {
        if (binding == null) return null;
        if (binding.addSignalsFab.getVisibility() == View.VISIBLE) return binding.addSignalsFab;
        return null;
    }

    /**
     * setupListeners runs before loadCycleData so the one-shot layout listeners are attached
     * before the views first lay out with data.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = HomeFragmentBinding.inflate(inflater, container, false);
        if (getActivity() instanceof MainActivity) {
            bottomBarController = ((MainActivity) getActivity()).tabsController;
            bottomBarController.bindViews(binding.scrollView, binding.themeButton, binding.addSignalsFab);
            // The tutorial controller may show hints only while isReadyToShow holds.
            bottomBarController.setReadyCheck(new IntroTutorialController.HintReadyCheck() {
                @Override
                public boolean isReady() {
                    return isReadyToShow();
                }
            });
        }

        setupListeners();
        loadCycleData(true);

        return binding.getRoot();
    }

    /**
     * Unregisters from the bus here to match the registration in onCreate, and stops any
     * late-warning polling.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) handler = null;
        eventBus.unregister(this);
        if (timerDisposable != null) timerDisposable.dispose();
    }

    /**
     * True only while resumed, marked visible, attached, and the activity exists and is not
     * finishing.
     */
    public boolean isReadyToShow() {
        return resumed && visible && isAdded() && getActivity() != null && !getActivity().isFinishing();
    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        this.visible = visible;
        // The store check covers calls that arrive before injection. A selected day must exist,
        // since 0 means none.
        if (visible && dayRecordStore != null && selectedDayMillis > 0) {
            DayRecord dayRecord = dayRecordStore.getDayRecord(selectedDayMillis);
            updateLogPeriodButtons(selectedDayMillis, dayRecord);
            updateBabyBirthVisibility(selectedDayMillis);
        }
        if (visible) {
            trackScreen();
        }
        // The after-birth hint also needs the tab to have been marked ready by onPeriodTabShown.
        if (isReadyToShow() && ready) {
            refreshPregnancyState();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        // Recomputes today so a fragment resumed after midnight uses the new date, then refreshes
        // the averages that the cycle rules read.
        today = DateFormats.getTodayStartMillis();
        cycleBasicInfo = userStore.getCycleBasicInfo();
        if (isReadyToShow() && ready) {
            refreshPregnancyState();
        }
        binding.signalsDetailView.setVisibility(View.GONE);
        refreshOnModeChange();
    }

    /**
     * Picks from inside a cycle view keep currentCycle as it is. They only mirror the day into the
     * week calendar and redraw.
     */
    @Override
    public void onDaySelected(long selectedDayMillis) {
        binding.weekCalendarView.setSelectedDayMillis(selectedDayMillis);
        refreshSelectedDay(selectedDayMillis);
    }

    @Override
    protected void inject() {
        // When the app component is not available, injection is skipped and the injected fields
        // stay null.
        if (Injector.INSTANCE.appComponent() != null) {
            HomeFragmentComponentImpl.builder()
                    .appComponent(Injector.INSTANCE.appComponent())
                    .build()
                    .inject(this);
        }
    }

    /**
     * Future days are ignored. Past days open the JaltaRel screen with symptom type 1 preselected.
     */
    @Override
    public void onBbtClick(long dayMillis) {
        if (dayMillis > today) return;
        openJaltaRelForType(1, dayMillis);
    }

    @Override
    public void openJaltaRel(long dayMillis) {
        Intent intent = AddJaltaRelActivity.createIntent(getContext(), dayMillis);
        addSignalsLauncher.launch(intent);
    }

    /**
     * Chooses how to show a calendar pick. Inside the current cycle only the selection moves.
     * Otherwise selectCycleForDay finds or builds another cycle. refreshSelectedDay runs in every
     * case.
     */
    @Override
    public void onCalendarDaySelected(long dayMillis) {
        selectedDayMillis = dayMillis;
        if (currentCycle != null) {
            int daysToLoad = CycleHelper.estimateCycleLength(currentCycle, cycleBasicInfo);
            long cycleEndDay = CycleHelper.addDays(currentCycle.getStartDayMillis(), daysToLoad);
            // An open pregnancy cycle has no end day, so its range ends at the pregnancy view's
            // own end day instead of the estimate.
            if (currentCycle.hasPregnancy() && currentCycle.getEndDayMillis() <= 0) {
                cycleEndDay = binding.pregnancyCycleView.getEndDayMillis();
            }
            if (currentCycle.getStartDayMillis() <= dayMillis && dayMillis <= cycleEndDay) {
                if (currentCycle.hasPregnancy()) {
                    binding.pregnancyCycleView.setSelectedDayMillis(dayMillis);
                } else {
                    binding.cycleView.clearSelection();
                    binding.cycleView.selectDayByDate(currentCycle, dayMillis);
                }
            } else {
                selectCycleForDay(dayMillis);
            }
        } else {
            selectCycleForDay(dayMillis);
        }
        refreshSelectedDay(dayMillis);
    }

    /**
     * Returns false only when not resumed. With the latest cycle on screen, it jumps back to
     * today. Otherwise it restores the latest cycle from cached records when there are any, or
     * reloads.
     */
    public boolean shouldRefreshOnReturn() {
        if (!resumed) return false;
        if (currentCycle != null && currentCycle == latestCycle) {
            if (currentCycle.hasPregnancy()) {
                binding.pregnancyCycleView.setSelectedDayMillis(today);
            } else {
                binding.cycleView.selectDayByDate(latestCycle, today);
            }
            onDaySelected(today);
        } else {
            if (latestCycle != null && dayRecords != null && !dayRecords.isEmpty()) {
                currentCycle = latestCycle;
                showCycleView(latestCycle, dayRecords, true);
                return true;
            }
            loadCycleData(true);
        }
        return true;
    }

    /**
     * Consumes back only to slide away an open signals detail view.
     */
    public boolean onBackPressedHandled() {
        if (binding.signalsDetailView.getVisibility() == View.VISIBLE) {
            binding.signalsDetailView.slideOut();
            return true;
        }
        return false;
    }

    /**
     * Days outside the pregnancy view go through the full calendar path so another cycle can be
     * chosen.
     */
    @Override
    public void onOutsideDaySelected(long dayMillis) {
        binding.weekCalendarView.setSelectedDayMillis(dayMillis);
        onCalendarDaySelected(dayMillis);
    }

    @Override
    public void openJaltaRelForType(int symptom, long dayMillis) {
        Intent intent = AddJaltaRelActivity.createIntentWithSymptom(getContext(), dayMillis, symptom);
        addSignalsLauncher.launch(intent);
    }

    /**
     * Marks the tab ready and either loads data or refreshes the views.
     */
    public void onPeriodTabShown() {
        ready = true;
        if (currentCycle == null) {
            loadCycleData(true);
        } else {
            binding.cycleView.refresh(currentCycle, true);
            binding.pregnancyCycleView.reloadToday(true);
        }
        // The pregnancy reminder needs a latest cycle without pregnancy that started more than the
        // average cycle length + 15 days ago, and a last reminder at least 15 days old. With an
        // average of 28, a start 44 days ago qualifies and 43 does not.
        if (latestCycle != null && !latestCycle.hasPregnancy() && CycleHelper.daysBetween(latestCycle.getStartDayMillis(), today) > cycleBasicInfo.getAvgCycleLength() + 15
                && preferences.getLogPregnancyLastReminderTime() + 15 * 86400000L <= today) {
            showPregnancyReminder();
        }
        if (isReadyToShow()) {
            refreshPregnancyState();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBLETemperatureUpdateEvent(BleTemperatureUpdateEvent appEvent) {
        loadCycleData(false);
    }

    /**
     * loadCycleData resets currentCycle to the latest cycle, so the selected day is saved first
     * and reselected afterwards to keep a browsed day on screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCycleUpdatedEvent(CycleUpdatedEvent event) {
        if (ready) {
            long selectedDay = selectedDayMillis;
            loadCycleData(false);
            if (selectedDay > 0) {
                binding.weekCalendarView.setSelectedDayMillis(selectedDay);
                onCalendarDaySelected(selectedDay);
            }
        } else {
            // Before the tab is ready, only the stored sync cycle modes are cleared and the dialog
            // is hidden.
            syncStore.clearSyncCycleModes();
            progressDialog.setVisible(false);
        }
        skipReload = false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCycleUpdatingEvent(CycleUpdatingEvent event) {
        // The progress dialog appears only once the tab is ready and the update was not started by
        // an add-signals result.
        if (ready && !skipReload) {
            progressDialog.setThemeColor(CycleHelper.getProgressRawRes(userStore.getUser()));
            progressDialog.setVisible(true);
        }
    }

    /**
     * The warning shows for users with an email when data is not all synced and none of the sync
     * jobs is running. On tablets it also needs at least one recorded failure. A fully synced
     * state resets the failure count.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSyncStatusUpdateEvent(SyncStateEvent event) {
        if (binding == null) return;
        if (userStore.hasEmail()) {
            if (!syncStore.isAllSynced() && !SyncDayRecordsJob.isSyncing()
                    && !SyncPregnancyInfosJob.isSyncing() && !SyncCyclesJob.isSyncing() && !SyncCycleBasicInfoJob.isRunning()
                    && !SyncRemindersJob.isSyncing() && !SyncUserJob.isSyncing()) {
                if (!DisplayUtils.isTablet(getContext()) || syncStore.getSyncFailureCount() > 0) {
                    binding.syncWarningView.setVisibility(View.VISIBLE);
                    return;
                }
            } else if (syncStore.isAllSynced()) {
                syncStore.setSyncFailureCount(0);
            }
        }
        binding.syncWarningView.setVisibility(View.GONE);
    }

    public void reloadCycleData() {
        loadCycleData(true);
    }

    /**
     * Redraws only when the given day is the one on screen.
     */
    public void updateIfSelected(long selectedDayMillis) {
        if (selectedDayMillis == this.selectedDayMillis) {
            refreshSelectedDay(selectedDayMillis);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration happens here and is undone in onDestroy, so events are received across view
        // recreation.
        eventBus.register(this);
        today = DateFormats.getTodayStartMillis();
        progressDialog = new ProgressDialogHelper(getActivity());
        progressDialog.setMessageRes(R.string.msg_update_cycle_progress);
        progressDialog.setThemeColor(R.raw.progress_calculation_regular);
        cycleBasicInfo = userStore.getCycleBasicInfo();
        fadeInAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.fade_in_cycle_home);
        maxDateCalendar = DateFormats.newCalendar();
        maxDateCalendar.setTimeInMillis(today);
        // Sets the month twelve ahead, which Calendar carries into the next year, as the limit for
        // predicted cycles.
        maxDateCalendar.set(Calendar.MONTH, maxDateCalendar.get(Calendar.MONTH) + 12);
        maxDateCalendar.set(Calendar.DAY_OF_MONTH, -1);
        cycleMode = modeStore.getCurrentTheme();
    }

    /**
     * Returns false. This screen is tracked from setUserVisibleHint through trackScreen instead.
     */
    @Override
    protected boolean shouldTrackScreen() {
        return false;
    }

    @Override
    protected String getScreenName() {
        return "Today tab";
    }

    /**
     * Dagger component that depends on the app component and injects the fields above into this
     * fragment.
     */
    @Component(dependencies = AppComponent.class)
    interface TodayFragmentComponent extends AppComponent {
        void inject(TodayFragment fragment);
    }
}
