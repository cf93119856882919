/*
 * Shows a sequence of tutorial overlays on the home screen. Each overlay is anchored to a bound
 * view and marked as shown in the preferences store, so it is not shown again.
 * advanceTutorial(false) restarts at step 0 and walks the top-calendar, pregnancy-consultation and
 * theme hints, then starts a background timer. Later, the timer shows the calendar hint or the
 * floating-button hint. Dismissing any overlay clears hintShowing and calls advanceTutorial(true),
 * which resumes from the stored step.
 */
package com.tormezo.menstrualcycletfapp.ui.home;

import android.app.Activity;
import android.os.Build;
import android.view.View;

import com.tormezo.menstrualcycletfapp.data.database.MenstrualCyclePreferences;
import com.tormezo.trocandofraldas.R;

import app.util.TutorialOverlay;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.core.Observable;

import anchor.ViewAnchorProvider;

public class IntroTutorialController {

    private final Activity activity;
    private final MenstrualCyclePreferences store;

    private View scrollView;
    private View themeView;
    private View fabView;
    private View calendarView;
    private View topCalendarView;
    private View pregnancyView;
    private HintReadyCheck readyCheck;

    private Disposable pollTimer;
    /**
     * Sequence position. Hints are tracked as 1 for top calendar, 2 for pregnancy, 3 after theme,
     * 4 for calendar and 5 for the fab hint. The switch has no case for 3 or 5, so the chain stops
     * there.
     */
    private int step = 0;
    /**
     * True while an overlay is up. Each show method backs off while it is set, so at most one
     * overlay shows at a time.
     */
    private boolean hintShowing = false;
    /**
     * Period for Observable.interval. The first tick comes one full period after subscribing, so
     * 120 means the first check happens two minutes after startPoll. It drops to 10 once the fab
     * hint has to wait.
     */
    private long delaySeconds = 120;

    public IntroTutorialController(Activity activity,
                                   MenstrualCyclePreferences store) {
        this.activity = activity;
        this.store = store;
        this.pollTimer = null;
    }

    public void setHintShowing(boolean hintShowing) {
        this.hintShowing = hintShowing;
    }

    public void setCalendarView(View calendarView) {
        this.calendarView = calendarView;
    }

    public void setReadyCheck(HintReadyCheck readyCheck) {
        this.readyCheck = readyCheck;
    }

    public void bindViews(View scrollView, View themeView, View fabView) {
        this.scrollView = scrollView;
        this.themeView = themeView;
        this.fabView = fabView;
    }

    private void showThemeHint() {
        // Returning here does not advance, so a blocked theme hint leaves the chain at step 3,
        // where it ends.
        if (isMainActivityBusy() || hintShowing) return;
        if (scrollView == null || themeView == null) return;
        scrollView.post(this::scrollToTopForTheme);
        showHint(themeView, activity.getString(R.string.intro_text_change_theme));
        store.setThemeIntroGuideShown(true);
    }

    private void showTopCalendarHint() {
        if (isMainActivityBusy() || hintShowing) return;
        // A missing view skips on to the next step instead of ending the chain.
        if (scrollView == null || topCalendarView == null) {
            advanceTutorial(true);
            return;
        }
        scrollView.post(this::scrollToTopForCalendar);
        showHint(topCalendarView, activity.getString(R.string.msg_top_calendar_hint));
        store.setTopCalendarIntroGuideShown(true);
    }

    private void startPoll() {
        // Ticks arrive on the io scheduler, so onPollTick must switch to the UI thread with
        // runOnUiThread before touching views.
        pollTimer = Observable.interval(delaySeconds, TimeUnit.SECONDS, Schedulers.io())
                .subscribe(this::onPollTick, this::onPollError);
    }

    private boolean isActivityAlive() {
        // Activity.isDestroyed exists only from API 17, so older versions check isFinishing alone.
        if (Build.VERSION.SDK_INT >= 17) {
            return !(activity == null
                    || activity.isFinishing()
                    || activity.isDestroyed());
        }

        return !(activity == null || activity.isFinishing());
    }

    /**
     * Reads MainActivity's resumed flag. Any other activity yields false, so every poll tick
     * returns early.
     */
    private boolean isMainActivityLocked() {
        if (activity instanceof MainActivity) {
            return ((MainActivity) activity).resumed;
        }

        return false;
    }

    private boolean isMainActivityBusy() {
        if (activity instanceof MainActivity) {
            return ((MainActivity) activity).dialogShowing;
        }

        return false;
    }

    private void scrollToTopForFab() {
        scrollView.scrollTo(0, 0);
    }

    private void onHintDismissed() {
        // The flag is cleared before advancing; otherwise the next show method would still see an
        // overlay up and stop.
        hintShowing = false;
        advanceTutorial(true);
    }

    private void scrollToTopForTheme() {
        scrollView.scrollTo(0, 0);
    }

    private void scrollToTopForCalendar() {
        scrollView.scrollTo(0, 0);
    }

    private void onPollTick(Long l) {
        if (!isActivityAlive()) return;
        if (!isMainActivityLocked()) return;
        // While a hint or dialog is showing, the tick does nothing and the timer retries on the
        // next period.
        if (!hintShowing && !isMainActivityBusy()) {
            if (!store.isCalendarIntroGuideShown()) {
                activity.runOnUiThread(this::showCalendarHint);
            } else if (!store.isAddBodySignalsIntroGuideShown()) {
                activity.runOnUiThread(this::showFabHint);
            }
            // The timer is disposed once a tick gets past these checks, even when both guides were
            // already shown and nothing was scheduled.
            pollTimer.dispose();
        }
    }

    private void onPollError(Throwable throwable) {
        pollTimer.dispose();
    }

    private void showFabHint() {
        if (scrollView == null || fabView == null) {
            advanceTutorial(true);
            return;
        }

        // When the fab hint cannot show yet, a 10-second timer is started. A later tick comes back
        // here through onPollTick as long as the calendar guide is shown and the fab guide is not.
        if (isMainActivityBusy() || hintShowing || fabView.getVisibility() != View.VISIBLE || readyCheck == null || !readyCheck.isReady()) {
            delaySeconds = 10;
            startPoll();
            return;
        }

        // Step 5 has no case, so dismissing this hint ends the sequence.
        step = 5;

        scrollView.post(this::scrollToTopForFab);
        showHint(fabView, activity.getString(R.string.intro_text_add_symptom_fab));
        store.setAddBodySignalsIntroGuideShown(true);
    }

    private void showCalendarHint() {
        if (isMainActivityBusy() || hintShowing) return;

        // Step 4 is set before the null check, so both a dismissal and a missing calendar view
        // lead to the fab hint through case 4.
        step = 4;

        if (calendarView == null) {
            advanceTutorial(true);
            return;
        }
        showHint(calendarView, activity.getString(R.string.intro_text_calendar));
        store.setCalendarIntroGuideShown(true);
    }

    private void showPregnancyHint() {
        if (isMainActivityBusy() || hintShowing) return;
        if (pregnancyView == null) {
            advanceTutorial(true);
            return;
        }
        showHint(pregnancyView, activity.getString(R.string.msg_pregnancy_consultation_hint));
        store.setConsultationIntroGuideShown(true);
    }

    private void showHint(View target, String message) {
        if (activity == null) return;
        try {
            // The flag is set before the overlay is built. Any exception from building or showing
            // it is ignored.
            hintShowing = true;
            new TutorialOverlay.TutorialOverlayBuilder(activity)
                    .anchor(new ViewAnchorProvider(target))
                    .text(message)
                    .onDismiss(this::onHintDismissed)
                    .build()
                    .show(activity);
        } catch (Exception ignored) {
        }
    }

    /**
     * When false, the timer is disposed, the sequence restarts at 0 and a new poll starts
     * afterwards. When true, the sequence continues from the current step after a dismissal or
     * skip. For example, with topCalendarView hidden, step 0 becomes 2, the recursion sets 3, and
     * the theme hint shows if getTotalSession() returns 4 or more and the theme guide is unseen.
     */
    public void advanceTutorial(boolean autoAdvance) {
        if (!autoAdvance) {
            if (pollTimer != null) {
                pollTimer.dispose();
            }

            step = 0;
        }

        switch (step) {
            case 0:
                if (topCalendarView != null && topCalendarView.getVisibility() == View.VISIBLE) {
                    step = 1;
                    if (!store.isTopCalendarIntroGuideShown()) {
                        showTopCalendarHint();
                    } else {
                        advanceTutorial(true);
                    }
                } else {
                    step = 2;
                    advanceTutorial(true);
                }
                break;
            case 1:
                step = 2;
                if (pregnancyView != null && pregnancyView.getVisibility() == View.VISIBLE) {
                    if (!store.isConsultationIntroGuideShown()) {
                        showPregnancyHint();
                    } else {
                        advanceTutorial(true);
                    }
                } else {
                    advanceTutorial(true);
                }
                break;
            case 2:
                step = 3;
                if (store.getTotalSession() > 3 && !store.isThemeIntroGuideShown()) {
                    showThemeHint();
                }
                break;
            case 4:
                if (!store.isAddBodySignalsIntroGuideShown()) {
                    showFabHint();
                }
                break;
        }

        // The timer starts even if a hint is now up, because ticks are ignored while hintShowing
        // is set.
        if (!autoAdvance) {
            startPoll();
        }
    }

    /**
     * Does nothing when no poll has been started yet.
     */
    public void cancelPoll() {
        if (pollTimer != null) {
            pollTimer.dispose();
        }
    }

    /**
     * Lets the host say when the fab hint may show. A null check counts as not ready, which keeps
     * the 10-second poll running.
     */
    interface HintReadyCheck {
        boolean isReady();
    }
}
