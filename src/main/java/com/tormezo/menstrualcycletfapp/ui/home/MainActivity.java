/*
 * Hosts the app's main screen: a four-page ViewPager2 (today, calendar, my baby, account) driven
 * by a custom bottom bar, whose fifth button opens the graph screen instead of a page. onCreate
 * first sends the user elsewhere when an upgrade, login, data upgrade or restore is pending.
 * Otherwise it builds the pager and either shows a cycle-configuring overlay that polls every five
 * seconds until recalculation is idle, or calls loadCycleState, which shows at most one start-up
 * prompt or advances the tutorial. The shared dialogShowing flag stops automatic popups from
 * stacking. Launched screens answer with numeric result codes that pick a tab, and EventBus events
 * set the cycleUpdating flag that the overlay poll waits on.
 */
package com.tormezo.menstrualcycletfapp.ui.home;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import anchor.ViewAnchorProvider;

import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.CycleUpdatingEvent;
import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.appupgrade.DataUpgradeActivity;
import com.tormezo.menstrualcycletfapp.data.database.MenstrualCyclePreferences;
import com.tormezo.menstrualcycletfapp.data.database.ConsultationSettingsPreferences;
import com.tormezo.menstrualcycletfapp.data.database.PregnancyInfoRepository;
import com.tormezo.menstrualcycletfapp.data.database.SyncStateStore;
import com.tormezo.menstrualcycletfapp.data.database.UserSessionPreferences;
import com.tormezo.menstrualcycletfapp.data.model.AppUpdateRequest;
import com.tormezo.menstrualcycletfapp.data.model.PregnancyDeactivationReason;
import com.tormezo.menstrualcycletfapp.data.model.PregnancyInfo;
import com.tormezo.menstrualcycletfapp.data.model.User;
import com.tormezo.menstrualcycletfapp.eventtracker.EventTrackerUtils;
import com.tormezo.menstrualcycletfapp.rest.ApiRouter;
import com.tormezo.menstrualcycletfapp.rest.ErrorHandlingTransformer;
import com.tormezo.menstrualcycletfapp.rest.response.RestResponse;
import com.tormezo.menstrualcycletfapp.service.PillDayRecordJob;
import com.tormezo.menstrualcycletfapp.service.RegisterFCMJob;
import com.tormezo.menstrualcycletfapp.service.reminders.RescheduleAllRemindersJob;
import com.tormezo.menstrualcycletfapp.service.syncdata.CheckGuestUserMigratedJob;
import com.tormezo.menstrualcycletfapp.service.syncdata.CreateGuestUserJob;
import com.tormezo.menstrualcycletfapp.service.syncdata.SyncDayRecordsJob;
import com.tormezo.menstrualcycletfapp.service.syncdata.SyncPregnancyInfosJob;
import com.tormezo.menstrualcycletfapp.stm.CycleUpdatedEvent;
import com.tormezo.menstrualcycletfapp.stm.database.CycleDao;
import com.tormezo.menstrualcycletfapp.stm.database.DayRecordDao;
import com.tormezo.menstrualcycletfapp.stm.model.Cycle;
import com.tormezo.menstrualcycletfapp.ui.AppDialog;
import com.tormezo.menstrualcycletfapp.ui.AppUpdateAlertActivity;
import com.tormezo.menstrualcycletfapp.ui.BaseActivity;
import com.tormezo.menstrualcycletfapp.ui.DialogHelper;
import com.tormezo.menstrualcycletfapp.ui.calendar.CalendarFragment;
import com.tormezo.menstrualcycletfapp.ui.consultation.ConsultationActivity;
import com.tormezo.menstrualcycletfapp.ui.graph.GraphActivity;
import com.tormezo.menstrualcycletfapp.ui.intro.SelectLanguageActivity;
import com.tormezo.menstrualcycletfapp.ui.myaccount.MyAccountFragment;
import com.tormezo.menstrualcycletfapp.ui.myaccount.rateapp.RateAppDialogActivity;
import com.tormezo.menstrualcycletfapp.ui.myaccount.reminder.SetContraceptionActivity;
import com.tormezo.menstrualcycletfapp.ui.pregnancymode.BabyBornEvent;
import com.tormezo.menstrualcycletfapp.ui.pregnancymode.PregnancyModeActivity;
import com.tormezo.menstrualcycletfapp.ui.pregnancymode.SelectBabyBornDateActivity;
import com.tormezo.menstrualcycletfapp.ui.upgradeapp.UpgradeToPaulaActivity;
import com.tormezo.menstrualcycletfapp.ui.user.login.RestoreDataActivity;
import com.tormezo.menstrualcycletfapp.ui.user.register.RegisterUserActivity;
import com.tormezo.menstrualcycletfapp.ui.user.register.SaveDataAtServerActivity;
import com.tormezo.pregnancytracker.PTInjector;
import com.tormezo.trocandofraldas.R;

import cycle.logic.CycleHelper;
import cycle.logic.CycleRecalcScheduler;

import dagger.Component;

import app.databinding.CyclesScreenBinding;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

import logging.Logger;

import mybaby.MyBabyFragment;
import mybaby.NavCallbacks;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.Observable;

import app.util.TutorialOverlay;

import util.ActivityUtils;
import app.formatting.DateFormats;
import app.formatting.ImageBinder;
import app.formatting.TypefaceCache;

/**
 * Implements NavCallbacks.Listener so the pregnancy-tracker fragment, which the pager adapter
 * gives this activity through setHost, can call openPregnancyMode and onBirthDateSelected.
 */
public class MainActivity extends BaseActivity implements NavCallbacks.Listener {

    /**
     * Session state (login, email, guest user, FCM registration, login date) that drives the
     * routing at the top of onCreate and the delayed authentication check.
     */
    @Inject
    UserSessionPreferences userRepository;
    /**
     * Its restore and sync flags are read only when the user has an email.
     */
    @Inject
    SyncStateStore userSettingsRepository;

    /**
     * Holds the one-shot guide flags and reminder timestamps that decide which start-up prompt
     * appears. Each prompt path clears or rewrites its own flag so it does not repeat.
     */
    @Inject
    MenstrualCyclePreferences preferences;
    /**
     * Used only for the delayed authenticate call.
     */
    @Inject
    ApiRouter apiClient;
    @Inject
    EventBus eventBus;
    /**
     * onCreate starts its calculation job for logged-in users and stops it otherwise. While a
     * calculation runs, onCreate shows the configuring overlay and onConfigTick keeps waiting.
     */
    @Inject
    CycleRecalcScheduler guestUserManager;
    /**
     * Queried only for a positive pregnancy test in loadCycleState.
     */
    @Inject
    DayRecordDao dayRecordRepository;
    /**
     * A non-null getActive() means pregnancy mode. It selects icon variants and start-up prompts,
     * and, together with the language, whether the My Baby button is visible.
     */
    @Inject
    PregnancyInfoRepository pregnancyRepository;
    /**
     * Read only to pick the configuring overlay's text.
     */
    @Inject
    CycleDao cycleRepository;
    @Inject
    ConsultationSettingsPreferences databaseHelper;
    /**
     * Created in onCreate only after the layout exists, so it is still null when onCreate returns
     * early. That is why onDestroy checks it.
     */
    IntroTutorialController tabsController;
    /**
     * True between a CycleUpdatingEvent and the next CycleUpdatedEvent. onConfigTick skips every
     * tick while it is set.
     */
    private boolean cycleUpdating = false;
    /**
     * True from showCycleConfiguring until showCycleLoaderDone. While set, back press simply
     * finishes the activity.
     */
    private boolean showingCycleLoader = false;

    /**
     * Null until setContentView in onCreate. Methods that can run before then, or on early-return
     * paths, check it.
     */
    private CyclesScreenBinding binding;
    private MainPagerAdapter pagerAdapter;
    /**
     * Set by onBirthDateSelected to the pregnancy active on the tapped date, then read by
     * endPregnancy when the date picker returns. The picker must therefore be launched through
     * onBirthDateSelected.
     */
    private PregnancyInfo pregnancyInfo;

    /**
     * Subscription of the pregnancy-hint poll started in loadCycleState. It is disposed when
     * replaced, once the hint is handled, and in onDestroy.
     */
    private Disposable loadDisposable;
    /**
     * True only from the end of onResume until onPause. onCycleLoaded waits for it before acting.
     */
    boolean resumed = false;
    /**
     * Set when an automatic popup opens and cleared by every close path of that popup. Start-up
     * checks skip new popups while it is true.
     */
    public boolean dialogShowing = false;

    /**
     * Launched by showConsultation. The result code picks where to go next.
     */
    private final ActivityResultLauncher<Intent> cycleResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            this::handleCycleResult
    );

    private void handleCycleResult(ActivityResult result) {
        // Code 41 selects the Today page, 42 opens the graph screen, 43 the My Baby page and 44
        // page 3. Any other code, including RESULT_OK and RESULT_CANCELED, leaves the screen as it
        // is.
        int i = result.getResultCode();
        if (i == 41)
            onCalendarTabClicked2();
        else if (i == 42)
            openGraph();
        else if (i == 43)
            showMyBabyTab();
        else if (i == 44)
            showBbtChart();

    }

    /**
     * Reruns loadCycleState on the UI thread (reloadTabs only forwards to it).
     * scheduleBackgroundJobs posts this two seconds after it runs.
     */
    private void showCycleLoader() {
        try {
            runOnUiThread(() -> reloadTabs());
        } catch (Exception e) {
            Logger.d(e);
        }
    }

    private void refreshDashboard() {
        // getFragmentAt returns null until the pager has created or restored page 0, so the
        // dashboard refresh is simply skipped then.
        Fragment fragment = pagerAdapter.getFragmentAt(0);
        if (fragment != null && fragment instanceof TodayFragment) {
            ((TodayFragment) fragment).onPeriodTabShown();
        }
    }

    /**
     * Runs once the configuring overlay is done. The liveness check matters because this is posted
     * from the poll's io thread and may arrive after the activity is gone. The background work
     * that onCreate skipped while the overlay was up is scheduled here.
     */
    private void showCycleLoaderDone() {
        showingCycleLoader = false;
        if (ActivityUtils.isAlive(this))
            setLoadingVisible(false);

        scheduleBackgroundJobs();
    }

    private void refreshDashboardOnUi() {
        //Show cycle on dashboard
        try {
            // Posted one second after scheduleBackgroundJobs, so the dashboard refreshes before
            // the two-second loadCycleState rerun.
            runOnUiThread(() -> refreshDashboard());
        } catch (Exception e) {
            Logger.d(e);
        }
    }

    /**
     * Dismiss callback of each tutorial overlay. It moves the hint chain on to the view after the
     * one just shown.
     */
    private void showHint(View view) {
        showHintFor(view);
    }

    /**
     * Runs when the upgrade hint overlay is dismissed. It opens the contraception choice screen,
     * whose result decides whether the activity stays open.
     */
    private void onUpgradeHintDone() {
        showContraceptionReminderDialog();
        tabsController.setHintShowing(false);
    }

    /**
     * Only the positive button opens the pregnancy mode screen. Each handler in this group clears
     * dialogShowing so later start-up checks may show popups again.
     */
    private void onPregnancyModeConfirmed(DialogHelper dialog) {
        startActivity(new Intent(MainActivity.this, PregnancyModeActivity.class));
        dialog.dismiss();
        EventTrackerUtils.trackAutoPopup("Pregnancy mode guide", "P guide: set mode");
        dialogShowing = false;
    }

    private void onPregnancyModeDeclined(DialogHelper dialog) {
        EventTrackerUtils.trackAutoPopup("Pregnancy mode guide", "Close");
        dialogShowing = false;
    }

    private void onPregnancyModeDismissed(DialogHelper dialog) {
        EventTrackerUtils.trackAutoPopup("Pregnancy mode guide", "Close");
        dialogShowing = false;
    }

    private void onPregnancyModeCancelled() {
        dialogShowing = false;
    }

    private void onSaveDataConfirmed(AppDialog dialog) {
        startActivity(new Intent(MainActivity.this, RegisterUserActivity.class));
        dialog.dismiss();
        EventTrackerUtils.trackAutoPopup("Backup data", "Do");
        dialogShowing = false;
    }

    private void onSaveDataRemindLater(AppDialog dialog) {
        dialog.dismiss();
        EventTrackerUtils.trackAutoPopup("Backup data", "Backup: Remind later");
        dialogShowing = false;
    }

    private void onSaveDataNeverAsk(AppDialog dialog) {
        // Zero makes onCreate's lastReminderTime > 0 test fail from now on, so the backup reminder
        // never reappears.
        preferences.setSaveDataLastReminderTime(0);
        dialog.dismiss();
        EventTrackerUtils.trackAutoPopup("Backup data", "Backup: Never ask");
        dialogShowing = false;
    }

    private void onSaveDataDismissed(AppDialog dialog) {
        EventTrackerUtils.trackAutoPopup("Backup data", "Close");
        dialogShowing = false;
    }

    private void onSaveDataCancelled() {
        dialogShowing = false;
    }

    private void refreshPregnancyFragment() {
        // Acts only while page 0 is showing. On other pages the reload is skipped.
        if (binding.viewPager.getCurrentItem() == 0) {
            Fragment fragment = pagerAdapter.getFragmentAt(0);
            if (fragment != null && fragment instanceof TodayFragment) {
                ((TodayFragment) fragment).reloadCycleData();
            }
        }
    }

    /**
     * Subscription of the configuring overlay's five-second poll. It is disposed by the poll
     * itself when done, and in onDestroy.
     */
    private Disposable cycleLoadDisposable = null;

    /**
     * Runs on an io thread every five seconds. Ticks are ignored while a cycle update or
     * calculation is in progress. The first idle tick reloads the Today page and the next idle
     * tick ends the overlay. For example: at 5 s a calculation runs and the tick is skipped, at 10
     * s the page reloads, at 15 s the overlay closes. The overlay therefore stays up for at least
     * ten seconds.
     */
    private void onConfigTick(AtomicBoolean hasScreenUpdated, Long count) {
        if (cycleUpdating || guestUserManager.isCalculationRunning())
            return;

        if (hasScreenUpdated.get()) {
            runOnUiThread(() -> showCycleLoaderDone());
            // Disposing inside the tick handler stops all further ticks, so showCycleLoaderDone
            // runs only once from this path.
            cycleLoadDisposable.dispose();
        } else {
            runOnUiThread(() -> refreshPregnancyFragment());
            hasScreenUpdated.set(true);
        }
    }

    /**
     * A poll error ends the overlay the same way a finished poll does, so the user is never left
     * on the configuring screen.
     */
    private void onConfigError(Throwable throwable) {
        runOnUiThread(() -> showCycleLoaderDone());
    }

    private void endPregnancy(long endDate) {
        // Ignores the call when no pregnancy was looked up or the birth date falls before the
        // pregnancy's start.
        if (pregnancyInfo == null || endDate < pregnancyInfo.getStartDayMillis()) {
            return;
        }

        pregnancyInfo.setDeactivated(true);
        pregnancyInfo.setDeactivationReason(new PregnancyDeactivationReason(1));
        // The end is set to one day (86,400,000 ms) before the birth date. A birth at start + 10
        // days therefore stores start + 9 days.
        long newDate = endDate - (24 * 60 * 60 * 1000); // One day before
        pregnancyInfo.setEndDayMillis(newDate);
        pregnancyRepository.update(pregnancyInfo);
        SyncPregnancyInfosJob.queuePregnancyInfoDeletion(pregnancyInfo.getId());
        // This activity also receives the event on the main thread, which sends it back to the
        // Today page.
        eventBus.post(new BabyBornEvent());
        preferences.setShowGuideAfterBabyBorn(true);
    }

    private void showBbtChart() {
        // Page 3 holds MyAccountFragment. The More button and result codes 44 and 35 land here.
        binding.viewPager.setCurrentItem(3, false);
    }

    private void showMyBabyTab() {
        // If My Baby is already showing, the fragment can handle the tap itself first. Only when
        // it returns false is the page selected, which is a no-op when it is already current.
        boolean consumed = false;
        if (binding.viewPager.getCurrentItem() == 2) {
            Fragment fragment = pagerAdapter.getFragmentAt(2);
            if (fragment != null && fragment instanceof MyBabyFragment)
                consumed = ((MyBabyFragment) fragment).handleBackPress();
        }

        if (!consumed)
            binding.viewPager.setCurrentItem(2, false);
    }

    private void onCalendarTabClicked2() {

        // Same pattern as showMyBabyTab for page 0: TodayFragment.shouldRefreshOnReturn may
        // consume the tap while it is showing.
        boolean consumed = false;
        if (binding.viewPager.getCurrentItem() == 0) {
            Fragment fragment = pagerAdapter.getFragmentAt(0);
            if (fragment != null && fragment instanceof TodayFragment)
                consumed = ((TodayFragment) fragment).shouldRefreshOnReturn();
        }

        if (!consumed)
            binding.viewPager.setCurrentItem(0, false);
    }

    private void showPregnancyDueDateExpired() {
        dialogShowing = true;
        // Goes through rateAppLauncher so that handleRateAppResult clears dialogShowing when this
        // popup closes.
        rateAppLauncher.launch(
                new Intent(MainActivity.this, PregnancyDueDateExpiredDialogActivity.class)
        );
    }

    private void scheduleBackgroundJobs() {

        // Both Handlers bind to the calling thread's looper. Callers are on the UI thread
        // (onCreate and showCycleLoaderDone), so the delayed work runs there.
        final Handler handler = new Handler();
        handler.postDelayed(this::showCycleLoader, 2000);

        final Handler handler1 = new Handler();
        handler1.postDelayed(this::refreshDashboardOnUi, 1000);

        RescheduleAllRemindersJob.enqueue();
        PillDayRecordJob.schedule();
    }

    private void scheduleAuthCheck() {
        // Authentication is skipped for users with neither an email nor a guest account. Otherwise
        // it runs four seconds after start-up.
        if (!userRepository.hasEmail() && !userRepository.isGuestUserCreated()) {
            return;
        }

        final Handler handler = new Handler();
        handler.postDelayed(this::authenticateUserOnUi, 4000);
    }

    private void reloadTabs() {
        loadCycleState();
    }

    private void showAppUpdateAlert(String title, String message, boolean compulsory) {
        // Hides the loading animation before starting the alert screen.
        binding.layoutLoading.setVisibility(View.GONE);
        AppUpdateAlertActivity.start(this, title, message, compulsory);
    }

    /**
     * tab is a drawable resource id, not a page index. When the drawable cannot be resolved, or
     * the layout does not exist yet, nothing changes, including selectedTab. The badge shows only
     * for positions 2 and 3.
     */
    public void updateTabIcons(int tab, int position) {
        // Set the background of the chart button
        Drawable appBackground = ContextCompat.getDrawable(this, tab);
        if (appBackground == null || binding == null)
            return;
        selectedTab = tab;
        binding.bottomNavigation.bbtChartBackground.setBackground(appBackground);

        binding.bottomNavigation.bbtChartBadge.setVisibility(position == 3 || position == 2 ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Holds the drawable id last applied by the public updateTabIcons, or -1 before any. It is
     * forwarded to the graph and consultation screens.
     */
    private int selectedTab = -1;

    private void updateTabIcons(int tab) {
        // Reads the active pregnancy on every call, so icons follow mode changes on the next page
        // change or resume.
        boolean isPregnancyMode = pregnancyRepository.getActive() != null;

        // Set app icons
        ImageBinder.loadResourceCentered(binding.bottomNavigation.iconToday, tab == 0 ? (isPregnancyMode ? R.raw.ic_today_pregnancy_selected : R.raw.ic_today_selected) : R.raw.ic_today);
        ImageBinder.loadResourceCentered(binding.bottomNavigation.iconCalendar, tab == 1 ? (isPregnancyMode ? R.raw.ic_calendar_pregnancy_selected : R.raw.ic_calendar_selected) : R.raw.ic_calendar);
        // My Baby has a selected icon only in pregnancy mode. Outside it the plain icon stays even
        // on page 2, while its text below is still coloured as selected.
        ImageBinder.loadResourceCentered(binding.bottomNavigation.iconMyBaby, tab == 2 && isPregnancyMode ? R.raw.ic_mybaby_pregnancy_selected : R.raw.ic_mybaby);
        ImageBinder.loadResourceCentered(binding.bottomNavigation.iconMore, tab == 3 ? (isPregnancyMode ? R.raw.ic_more_pregnancy_selected : R.raw.ic_more_selected) : R.raw.ic_more);

        // Set appropriate colors for the icons
        int selectedColor = isPregnancyMode ? R.color.icon_selected_pregnancy : R.color.icon_selected;
        binding.bottomNavigation.textToday.setTextColor(ContextCompat.getColor(this, tab == 0 ? selectedColor : R.color.unselected_icon));
        binding.bottomNavigation.textCalendar.setTextColor(ContextCompat.getColor(this, tab == 1 ? selectedColor : R.color.unselected_icon));
        binding.bottomNavigation.textMyBaby.setTextColor(ContextCompat.getColor(this, tab == 2 ? selectedColor : R.color.unselected_icon));
        binding.bottomNavigation.textMore.setTextColor(ContextCompat.getColor(this, tab == 3 ? selectedColor : R.color.unselected_icon));

        // Set appropriate fonts for the text
        binding.bottomNavigation.textToday.setTypeface(TypefaceCache.getTypeface(this, tab == 0 ? getString(R.string.app_font_semi_bold) : getString(R.string.app_font_medium)));
        binding.bottomNavigation.textCalendar.setTypeface(TypefaceCache.getTypeface(this, tab == 1 ? getString(R.string.app_font_semi_bold) : getString(R.string.app_font_medium)));
        binding.bottomNavigation.textMyBaby.setTypeface(TypefaceCache.getTypeface(this, tab == 2 ? getString(R.string.app_font_semi_bold) : getString(R.string.app_font_medium)));
        binding.bottomNavigation.textMore.setTypeface(TypefaceCache.getTypeface(this, tab == 3 ? getString(R.string.app_font_semi_bold) : getString(R.string.app_font_medium)));
    }

    // The graph button click event
    private void openGraph() {
        // Tells the graph screen whether the My Baby button is visible. Removing the transition
        // makes the switch look like a tab change. Result codes 31 to 35 are handled in
        // handleGraphResult.
        graphLauncher.launch(GraphActivity.createIntent(this, binding.bottomNavigation.tabMyBaby.getVisibility() == View.VISIBLE, selectedTab));
        overridePendingTransition(0, 0);
    }

    private static final String EXTRA_SHOW_CYCLE_LOADER = "extra_show_cycle_loader";

    /**
     * onCreate reads this extra and shows the configuring overlay when it is true.
     */
    public static Intent createIntent(Context context, boolean showCycleLoader) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra(EXTRA_SHOW_CYCLE_LOADER, showCycleLoader);
        return intent;
    }

    private void showContraceptionReminderDialog() {
        // Prevents a second launch while the contraception screen is open. handleGuestResult
        // resets the guard.
        if (contraceptionDialogShown) {
            return;
        }

        contraceptionDialogShown = true;
        Intent intent = SetContraceptionActivity.newIntent(this, true);
        contraceptionLauncher.launch(intent);
    }

    /**
     * Checks run in priority order and each prompt returns at once, so at most one of these is
     * shown per call: the pregnancy-hint poll, the forced contraception choice, or the pregnancy
     * mode guide. The tutorial advances only when none applies.
     */
    private void loadCycleState() {
        if (!preferences.isPregnancyAppGuideShown() && pregnancyRepository.getActive() != null) {
            // A previous poll is disposed first so repeated calls, such as the two-second rerun,
            // never leave two polls running.
            if (loadDisposable != null) {
                loadDisposable.dispose();
            }
            final long DELAY_5_SECS = 5;
            // The first emission comes after five seconds, then every five seconds on an io
            // thread. Errors are swallowed by the no-op handler.
            loadDisposable = Observable.interval(DELAY_5_SECS, TimeUnit.SECONDS, Schedulers.io())
                    .subscribe(
                            this::onCycleLoaded,
                            MainActivity::ignoreLoadError,
                            MainActivity::ignoreLoadStart,
                            MainActivity::ignoreLoadSubscribe
                    );
            return;
        }

        if (preferences.isForceSelectContraceptionMethod()) {
            // Only when the user's hormonal contraception value is 1 and no pregnancy is active
            // does the hint stay; in every other case the forced choice is cleared and loading
            // continues.
            if (userRepository.getUser().getHormonalContraception() == 1 &&
                    pregnancyRepository.getActive() == null) { //No active pregnancy exists
                showUpgradeRequiredDialog();
                return;
            } else {
                preferences.setForceSelectContraceptionMethod(false);
            }
        }

        if (preferences.isShowPregnancyModeGuide() && !dialogShowing) {
            long today = DateFormats.getTodayStartMillis();
            // The window starts 24192000000 ms plus one more day (86400000 ms) before today's
            // start and ends at today's start.
            long fourWeekEarlier = today - 24192000000L - 86400000L;
            if (dayRecordRepository.hasPositivePregnancyTest(fourWeekEarlier, today)) {
                //This pregnancy guide has not been shown and user has a pregnancy test.
                showPregnancyModeGuide();
                // The flag is cleared in both branches, so the positive-test lookup is done only
                // once.
                preferences.setShowPregnancyModeGuide(false);
                return;
            } else {
                preferences.setShowPregnancyModeGuide(false);
            }
        }

        tabsController.advanceTutorial(false);
    }

    /**
     * Reset to false in onCreate and in handleGuestResult.
     */
    private boolean contraceptionDialogShown = false;

    /**
     * Result handler for the contraception choice screen. Like every launcher here it is
     * registered as a field initializer, because Activity Result launchers must be registered
     * before the activity starts.
     */
    private final ActivityResultLauncher<Intent> contraceptionLauncher
            = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            this::handleGuestResult
    );

    private void setupTabs() {
        ImageBinder.loadResourceCentered(binding.header.logo, R.raw.paula_new);

        // The adapter must exist before the page callback and the tab listeners, because they read
        // fragments through it.
        pagerAdapter = new MainActivity.MainPagerAdapter(this);
        binding.viewPager.setAdapter(pagerAdapter);
        // A limit of 3 with only four pages keeps every page alive, so getFragmentAt finds each
        // fragment once it has been created.
        binding.viewPager.setOffscreenPageLimit(3);
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageSelected(int position) {
                // change icons colors and tint
                updateTabIcons(position);

                // Opening the calendar page by any means, swipe or button, marks the calendar
                // intro guide as seen.
                if (position == 1) {
                    //Calendar intro guide has been shown to the user
                    preferences.setCalendarIntroGuideShown(true);
                }
            }
        });

        showLoadingAnimation();

        // Every icon starts in its plain form. onResume then recolours the current page's button.
        ImageBinder.loadResourceCentered(binding.bottomNavigation.iconToday, R.raw.ic_today);
        ImageBinder.loadResourceCentered(binding.bottomNavigation.iconCalendar, R.raw.ic_calendar);
        ImageBinder.loadResourceCentered(binding.bottomNavigation.iconBbtChart, R.raw.ic_bbt_chart);
        ImageBinder.loadResourceCentered(binding.bottomNavigation.iconMyBaby, R.raw.ic_mybaby);
        ImageBinder.loadResourceCentered(binding.bottomNavigation.iconMore, R.raw.ic_more);

        // Button to action: Today → page 0, Calendar → page 1, chart → graph screen, My Baby →
        // page 2, More → page 3.
        binding.bottomNavigation.tabToday.setOnClickListener(this::onCalendarTabClicked);
        binding.bottomNavigation.tabCalendar.setOnClickListener(this::onBbtTabClicked);
        binding.bottomNavigation.tabBbtChart.setOnClickListener(this::onGraphTabClicked);
        binding.bottomNavigation.tabMyBaby.setOnClickListener(this::onMyBabyTabClicked);
        binding.bottomNavigation.tabMore.setOnClickListener(this::onMoreTabClicked);
        // The empty listener makes the configuring overlay clickable, so taps are consumed there
        // instead of reaching the content below it.
        binding.layoutConfiguring.setOnClickListener(MainActivity::ignoreClick);
    }

    private void openRestoreData() {
        // Clearing the task leaves nothing to return to. onCreate also finishes this activity
        // after calling it.
        startActivity(new Intent(this, RestoreDataActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    private void onAuthResponse(RestResponse response) {
        //Only check if user's email is not empty
        if (userRepository.hasEmail() && !response.isSuccessful() && response.getStatusCode() == 403) {
            finish();
        }
    }

    private void openSaveDataAtServer() {
        startActivity(new Intent(this, SaveDataAtServerActivity.class));
    }

    private void authenticateUser() {
        // Runs four seconds after start-up, so the activity may already be finishing. The
        // subscription joins the activity's disposables.
        if (!ActivityUtils.isAlive(this))
            return;

        disposables.add(apiClient.authenticate()
                .compose(new ErrorHandlingTransformer<>(this, "authenticateUser", ""))
                .subscribe(this::onAuthResponse, Logger::d));
    }

    public void openLanguageSelection() {
        startActivity(new Intent(this, SelectLanguageActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        // Finishing here means onCreate's early return leaves no half-built screen behind.
        finish();
    }

    /**
     * The caller finishes the activity after this returns.
     */
    private void openDataUpgrade() {
        startActivity(new Intent(this, DataUpgradeActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBabyBirthEvent(BabyBornEvent ignored) {
        onCalendarTabClicked2();
    }

    private void authenticateUserOnUi() {
        try {
            runOnUiThread(() -> authenticateUser());
        } catch (Exception e) {
            Logger.d(e);
        }
    }

    private void openUpgradeToPaula() {
        startActivity(new Intent(this, UpgradeToPaulaActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        // Like the other redirects, the task is cleared and the activity finished before any
        // layout is set.
        finish();
    }

    private void showTodayHint() {
        // First step of the tutorial hint chain. Dismissing this hint calls showHintFor with the
        // Today button.
        showHint(binding.bottomNavigation.tabToday, getString(R.string.app_hint_today));
    }

    private void refreshMyBabyFragment() {
        // Invoked after every finished cycle update. It calls the My Baby fragment's back handler
        // when the page exists.
        Fragment fragment = pagerAdapter.getFragmentAt(2);
        if (fragment != null && fragment instanceof MyBabyFragment) {
            ((MyBabyFragment) fragment).handleBackPress();
        }
    }

    /**
     * Called on an io thread each poll tick. While the layout is missing or the activity is paused
     * the poll keeps ticking. Once resumed, it shows the Today hint if still needed, marks the
     * guide as shown so it happens at most once, and stops the poll.
     */
    private void onCycleLoaded(Long count) {
        if (binding != null && resumed) {
            if (!preferences.isPregnancyAppGuideShown() && pregnancyRepository.getActive() != null) {
                runOnUiThread(() -> showTodayHint());
                preferences.setPregnancyAppGuideShown(true);
            }
            loadDisposable.dispose();
        }
    }

    private void setLoadingVisible(boolean visible) {
        // INVISIBLE rather than GONE keeps the content laid out behind the overlay, so showing it
        // again causes no relayout.
        binding.layoutContent.setVisibility(visible ? View.INVISIBLE : View.VISIBLE);
        binding.layoutConfiguring.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Shows one overlay anchored to the view. Its dismissal chains to the next hint, so a failure
     * to build or show stops the chain at that step.
     */
    private void showHint(View view, String text) {
        if (isFinishing()) {
            return;
        }
        try {
            new TutorialOverlay.TutorialOverlayBuilder(this)
                    .anchor(new ViewAnchorProvider(view))
                    .text(text)
                    .onDismiss(() -> showHint(view))
                    .build()
                    .show(this);
        } catch (Exception e) {
        }
    }

    @Override
    public void onBackPressed() {
        // While the configuring overlay is up there is nothing to go back to, so the activity
        // closes.
        if (showingCycleLoader) {
            finish();
            return;
        }

        if (binding != null) {
            int currentTab = binding.viewPager.getCurrentItem();
            // Can be null when the current page's fragment has not been created or restored yet.
            // The default back behaviour then applies.
            Fragment fragment = pagerAdapter.getFragmentAt(currentTab);

            if (fragment != null) {
                if (fragment instanceof CalendarFragment && ((CalendarFragment) fragment).dismissInfoIfShown()) {
                    //Back press is consumed
                    return;
                }
                // From any page other than Today, back returns to Today instead of leaving the
                // app.
                if (!(fragment instanceof TodayFragment)) {
                    onCalendarTabClicked2();
                    return;
                }
                if (((TodayFragment) fragment).onBackPressedHandled()) {
                    return;
                }
            }
        }

        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The injected fields are used right after this call, so injection must already have
        // happened.
        super.onCreate(savedInstanceState);

        DateFormats.reloadFormats();

        // Each early return below first sends the user to another screen and finishes this
        // activity, before the layout or tutorial controller exist.
        if (preferences.isUpgradedFromBabyApp()) {
            openUpgradeToPaula();
            return;
        }

        // Runs before the login redirect so that logged-out users always have the calculation job
        // stopped.
        if (userRepository.isUserLoggedIn()) {
            if (!guestUserManager.isCalculationRunning()) {
                guestUserManager.startCalculationJob();
            }
        } else {
            guestUserManager.stopCalculationJob();
        }

        if (!userRepository.isUserLoggedIn()) {
            openLanguageSelection();
            return;
        }

        if (preferences.isUpgradeDataPending()) {
            openDataUpgrade();
            finish();
            return;
        }

        if (!userRepository.hasEmail() && !userRepository.isGuestUserCreated()) {
            // Guest account creation is only queued. onCreate does not wait for it.
            CreateGuestUserJob.enqueue();
        }

        //Restore data if not done yet
        if (userRepository.hasEmail() && !userSettingsRepository.isRestoredData()) {
            // Data restore comes before any screen, so users with an email see their own data
            // first.
            openRestoreData();
            finish();
            return;
        }

        if (userRepository.hasEmail() && !userSettingsRepository.isSyncedData()) {
            // Unlike restore, saving to the server opens on top and this activity keeps starting
            // up.
            openSaveDataAtServer();
        }

        // Everything from here on depends on binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);

        contraceptionDialogShown = false;

        tabsController = new IntroTutorialController(this, preferences);
        tabsController.setCalendarView(binding.bottomNavigation.iconCalendar);

        setupTabs();

        // Registered only after the layout exists, so event handlers can touch views.
        eventBus.register(this);
        scheduleAuthCheck();

        // A compulsory update takes precedence over a recommended one. Both also hide the loading
        // animation.
        showAppUpdateAlert();

        CycleHelper.syncContraceptiveRecords();

        if (!userRepository.isFcmRegistered()) {
            RegisterFCMJob.enqueue();
        }

        boolean showCycleScreen = getIntent().getBooleanExtra(EXTRA_SHOW_CYCLE_LOADER, false);

        // While the overlay is shown, loadCycleState and background scheduling are deferred until
        // the poll calls showCycleLoaderDone.
        if (showCycleScreen || guestUserManager.isCalculationRunning()) {
            showCycleConfiguring();
            binding.layoutLoading.setVisibility(View.GONE);
            return;
        }

        // Only guest users get the backup reminder, and only when a reminder time above zero has
        // been recorded.
        if (!userRepository.hasEmail()) {
            long lastReminderTime = preferences.getSaveDataLastReminderTime();
            if (lastReminderTime > 0) {
                // With the last reminder at the start of day D, the dialog returns from the start
                // of day D+5 onward.
                if ((lastReminderTime + (5 * 24 * 60 * 60 * 1000L)) <= DateFormats.getTodayStartMillis()
                        && !dialogShowing) {
                    showSaveDataDialog();
                    binding.layoutLoading.setVisibility(View.GONE);
                }
            }
        }

        //Ask for user's rating 7 days later.
        if (!preferences.isUserRatingDialogShown() && (userRepository.getUserLoginDate() + (7 * 24 * 60 * 60 * 1000L)) <= DateFormats.getTodayStartMillis() &&
                !dialogShowing) {
            showRateAppDialog();
            binding.layoutLoading.setVisibility(View.GONE);
        }

        // Also rerun two seconds later through scheduleBackgroundJobs.
        loadCycleState();

        scheduleBackgroundJobs();

        // Runs only for users with an email whose guest data is not yet marked as migrated.
        if (userRepository.hasEmail() && !userRepository.isGuestUserDataMigrated()) {
            CheckGuestUserMigratedJob.enqueue();
        }

        SyncDayRecordsJob.scheduleSync();
        SyncPregnancyInfosJob.scheduleSync();

        // Android 13 and above need runtime notification permission. The request uses code 101.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                ContextCompat.checkSelfPermission(this, android.Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                    this,
                    new String[]{android.Manifest.permission.POST_NOTIFICATIONS},
                    101
            );
        }
    }

    /**
     * Any result other than RESULT_OK closes the main screen, so the contraception choice cannot
     * be skipped. On success the forced flag is cleared and the start-up checks run again.
     */
    private void handleGuestResult(ActivityResult result) {
        contraceptionDialogShown = false;
        if (result.getResultCode() == RESULT_OK) {
            preferences.setForceSelectContraceptionMethod(false);

            loadCycleState();
        } else {
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCycleUpdatedEvent(CycleUpdatedEvent event) {
        cycleUpdating = false;
        refreshMyBabyFragment();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCycleUpdatingEvent(CycleUpdatingEvent event) {
        // While set, configuring-poll ticks are ignored.
        cycleUpdating = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        eventBus.unregister(this);
        if (cycleLoadDisposable != null) {
            cycleLoadDisposable.dispose();
        }

        if (tabsController != null) {
            tabsController.cancelPoll();
        }

        if (loadDisposable != null) {
            loadDisposable.dispose();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops onCycleLoaded from acting while the screen is hidden.
        resumed = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Recorded on every resume, whether or not the user is logged in.
        preferences.setUserLastActiveTime(DateFormats.currentTimeMillis());

        if (userRepository.isUserLoggedIn()) {
            // Pregnancy clean-up runs only for logged-in users. The due-date popup is also held
            // back while another popup is open.
            CycleHelper.endStalePregnancy();

            if (CycleHelper.isPregnancyInfoExpired() && !dialogShowing) {
                showPregnancyDueDateExpired();
            }

            CycleHelper.reconcilePregnancyPurpose();
        }

        PregnancyInfo activePregnancy = pregnancyRepository.getActive();
        // The My Baby button appears only with an active pregnancy and a language not starting
        // with "es". The pregnancy tracker's preferences get the same value.
        final boolean isPregnancyMode = activePregnancy != null &&
                !preferences.getLanguage().startsWith("es");
        binding.bottomNavigation.tabMyBaby.setVisibility(isPregnancyMode ? View.VISIBLE : View.GONE);
        PTInjector.INSTANCE.ptComponent().getPregnancyPreferences().setPregnancyModeOn(isPregnancyMode);
        if (!isPregnancyMode) {
            // If pregnancy mode ended while My Baby was showing, the user is sent to Today so a
            // hidden page does not stay on screen.
            Fragment fragment = pagerAdapter.getFragmentAt(binding.viewPager.getCurrentItem());
            if (fragment != null && fragment instanceof MyBabyFragment) {
                onCalendarTabClicked2();
            }
        }

        updateTabIcons(binding.viewPager.getCurrentItem());

        // Set last, so a poll tick never sees the screen as resumed before the tab state above is
        // updated.
        resumed = true;
    }

    @Override
    public void openPregnancyMode() {
        // NavCallbacks.Listener entry point used by the pregnancy-tracker fragment.
        startActivity(new Intent(this, PregnancyModeActivity.class));
    }

    private final ActivityResultLauncher<Intent> birthDateLauncher
            = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            this::handleBirthDateResult
    );

    /**
     * A missing extra reads as 0 and is ignored, as is a non-OK result, so the pregnancy stays
     * active.
     */
    private void handleBirthDateResult(ActivityResult result) {
        Intent data = result.getData();
        if (result.getResultCode() == RESULT_OK && data != null) {
            long birthDateMillis = data.getLongExtra("birth_date_millis", 0);
            if (birthDateMillis > 0) {
                endPregnancy(birthDateMillis);
            }
        }
    }

    @Override
    public void onBirthDateSelected(long dateMillis) {
        // When no pregnancy was active on that date, nothing is launched and pregnancyInfo is left
        // null.
        pregnancyInfo = pregnancyRepository.getActiveAt(dateMillis);
        if (pregnancyInfo == null) {
            return;
        }
        // The picker is bounded by the pregnancy's start and end days.
        Intent intent = SelectBabyBornDateActivity.createIntent(this,
                pregnancyInfo.getStartDayMillis(),
                pregnancyInfo.getEndDayMillis());
        birthDateLauncher.launch(intent);
    }

    /**
     * No-op RxJava callbacks passed to subscribe in the complete and subscribe slots.
     */
    private static void ignoreLoadNext(Disposable disposable) {
    }

    private static void ignoreLoadComplete() {
    }

    private static void ignoreLoadError(Throwable throwable) {
    }

    private static void ignoreLoadStart() {
    }

    private static void ignoreLoadSubscribe(Disposable disposable) {
    }

    /**
     * No-op click handler that only makes the configuring overlay consume taps.
     */
    private static void ignoreClick(View view) {
    }

    /**
     * Shared by the rate-app dialog and the due-date-expired dialog. Either result clears
     * dialogShowing.
     */
    private final ActivityResultLauncher<Intent> rateAppLauncher
            = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            this::handleRateAppResult
    );

    private void handleRateAppResult(ActivityResult result) {
        dialogShowing = false;
    }

    private void onCalendarTabClicked(View view) {
        onCalendarTabClicked2();
    }

    private void onBbtTabClicked(View view) {
        // The Calendar button selects page 1.
        showCalendarTab();
    }

    private void onGraphTabClicked(View view) {
        openGraph();
    }

    private void onMyBabyTabClicked(View view) {
        showMyBabyTab();
    }

    private void onMoreTabClicked(View view) {
        // The More button selects page 3, the account page.
        showBbtChart();
    }

    private final ActivityResultLauncher<Intent> graphLauncher
            = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            this::handleGraphResult
    );

    private void handleGraphResult(ActivityResult result) {
        // Code 31 selects Today, 32 Calendar, 33 opens consultation, 34 My Baby, 35 page 3. Other
        // codes change nothing.
        int i = result.getResultCode();
        if (i == 31)
            onCalendarTabClicked2();
        else if (i == 32)
            showCalendarTab();
        else if (i == 33)
            showConsultation();
        else if (i == 34)
            showMyBabyTab();
        else if (i == 35)
            showBbtChart();

    }

    /**
     * Picks the next hint after the dismissed one: Today leads to the add button when it is
     * visible and ready, otherwise to Calendar. Then add button → Calendar → chart → My Baby (only
     * when visible) → More. The More hint has no successor, so the chain ends there.
     */
    private void showHintFor(View view) {
        Fragment fragment = pagerAdapter.getFragmentAt(0);
        View fabView = fragment != null && fragment instanceof TodayFragment
                ? ((TodayFragment) fragment).getFabIfVisible()
                : null;

        // After this branch the chain below matches nothing for the Today button, so only one hint
        // is shown per dismissal.
        if (view == binding.bottomNavigation.tabToday) {
            if (fabView != null && ((TodayFragment) fragment).isReadyToShow()) {
                showHint(fabView, getString(R.string.app_hint_add_body_signals));
                return;
            } else {
                showHint(binding.bottomNavigation.tabCalendar, getString(R.string.app_hint_calendar));
            }
        }

        if (view == fabView) {
            showHint(binding.bottomNavigation.tabCalendar, getString(R.string.app_hint_calendar));
        } else if (view == binding.bottomNavigation.tabCalendar) {
            showHint(binding.bottomNavigation.tabBbtChart, getString(R.string.app_hint_bbt_chart));
        } else if (view == binding.bottomNavigation.tabBbtChart && binding.bottomNavigation.tabMyBaby.getVisibility() == View.VISIBLE) {
            showHint(binding.bottomNavigation.tabMyBaby, getString(R.string.app_hint_my_baby));
        } else if (view == binding.bottomNavigation.tabMyBaby) {
            showHint(binding.bottomNavigation.tabMore, getString(R.string.app_hint_my_account));
        }
    }

    private void showCycleConfiguring() {
        // The overlay stays until onConfigTick decides recalculation is idle.
        showingCycleLoader = true;
        setLoadingVisible(true);
        Cycle lastCycle = cycleRepository.getCurrentCycle();

        //Show appropriate text depending on the pregnancy mode
        int textResId;
        // The pregnancy text is used when the current cycle has a pregnancy or the user's purpose
        // is 4.
        if ((lastCycle != null && lastCycle.hasPregnancy()) ||
                userRepository.getUser().getPurpose() == 4) {
            textResId = R.string.progress_configuring_pregnancy_cycles;
        } else {
            textResId = R.string.progress_configuring_cycles;
        }

        binding.textConfiguring.setText(textResId);

        // An AtomicBoolean because the io-thread tick lambda must both read and change it, which a
        // captured local cannot do.
        AtomicBoolean hasScreenUpdated = new AtomicBoolean(false);
        final long DELAY_5_SECS = 5;
        cycleLoadDisposable =
                Observable.interval(DELAY_5_SECS, TimeUnit.SECONDS, Schedulers.io())
                        .subscribe(
                                (count) -> onConfigTick(hasScreenUpdated, count),
                                this::onConfigError,
                                MainActivity::ignoreLoadComplete,
                                MainActivity::ignoreLoadNext
                        );
    }

    public void refreshCalendar() {
        // Public entry point for other screens. It only has an effect once the calendar page
        // exists.
        Fragment fragment = pagerAdapter.getFragmentAt(1);
        if (fragment != null && fragment instanceof CalendarFragment) {
            ((CalendarFragment) fragment).refreshCalendar();
        }
    }

    public void refreshDayDetails(long dayMillis) {
        // Passes the day to the Today page, which decides itself whether it is the selected day.
        Fragment fragment = pagerAdapter.getFragmentAt(0);
        if (fragment != null && fragment instanceof TodayFragment) {
            ((TodayFragment) fragment).updateIfSelected(dayMillis);
        }
    }

    public void showCalendarTab() {
        binding.viewPager.setCurrentItem(1, false);
    }

    public void showConsultation() {
        // Opened through cycleResultLauncher, so its result codes 41 to 44 choose the next tab.
        Intent intent = ConsultationActivity.createIntent(this, selectedTab);
        cycleResultLauncher.launch(intent);
    }

    @Override
    protected void initViews() {
        // When the app component is not available nothing is injected, and every @Inject field
        // stays null.
        if (Injector.INSTANCE.appComponent() != null) {
            MainActivityComponentImpl.builder()
                    .appComponent(Injector.INSTANCE.appComponent())
                    .build()
                    .inject(this);
        }
    }

    @Component(dependencies = AppComponent.class)
    interface MainActivityComponent extends AppComponent {
        void inject(MainActivity activity);
    }

    /**
     * Keeps the fragments it creates, or that the fragment manager restored after a recreation, so
     * the activity can call into them. The cache belongs to this adapter instance only.
     */
    private class MainPagerAdapter extends FragmentStateAdapter {
        /**
         * One slot per page, indexed by position. It is filled from restored fragments in the
         * constructor or by createFragment.
         */
        private Fragment[] fragments = new Fragment[4];

        public MainPagerAdapter(FragmentActivity fragmentActivity) {
            super(fragmentActivity);
            // A restored page is not created again: it is found under the adapter's tag "f" + id.
            for (int position = 0; position < fragments.length; position++) {
                // getItemId is not overridden, so each item id equals its position and the tag is
                // "f" plus the position.
                fragments[position] = fragmentActivity.getSupportFragmentManager().findFragmentByTag("f" + position);
            }
            // A restored MyBabyFragment skips createFragment, so its host has to be set again
            // here.
            if (fragments[2] != null) {
                ((MyBabyFragment) fragments[2]).setHost(MainActivity.this);
            }
        }

        @Override
        public Fragment createFragment(int position) {
            // A cached or restored fragment is returned instead of a new instance, so the activity
            // keeps talking to the fragment that is actually shown.
            Fragment fragment = getFragmentAt(position);
            if (fragment != null)
                return fragment;

            switch (position) {
                case 0:
                    fragment = new TodayFragment();
                    break;
                case 1:
                    fragment = new CalendarFragment();
                    break;
                case 2:
                    MyBabyFragment myBabyFragment = new MyBabyFragment();
                    myBabyFragment.setHost(MainActivity.this);
                    fragment = myBabyFragment;
                    break;
                case 3:
                    fragment = new MyAccountFragment();
                    break;
                default:
                    // Only positions 0 to 3 exist, matching getItemCount.
                    throw new IllegalStateException("Not implemented");
            }

            fragments[position] = fragment;
            return fragment;
        }

        public Fragment getFragmentAt(int position) {
            // Out-of-range positions give null instead of an array error, and so does any page not
            // yet created.
            return position < 0 || position >= fragments.length ? null : fragments[position];
        }

        @Override
        public int getItemCount() {
            return 4;
        }
    }

    private void showAppUpdateAlert() {
        // Compulsory updates win, and a recommended update shows only when there is no compulsory
        // one.
        if (preferences.getCompulsoryAppUpdate() != null) {
            AppUpdateRequest request = preferences.getCompulsoryAppUpdate();
            showAppUpdateAlert(request.getTitle(), request.getMessage(), true);
        } else {
            if (preferences.getRecommendedAppUpdate() != null) {
                AppUpdateRequest request = preferences.getRecommendedAppUpdate();
                showAppUpdateAlert(request.getTitle(), request.getMessage(), false);
            }
        }
    }

    private void showUpgradeRequiredDialog() {
        // Marked as showing so the tutorial controller knows a hint is up. onUpgradeHintDone
        // clears it again.
        tabsController.setHintShowing(true);
        new TutorialOverlay.TutorialOverlayBuilder(this)
                .anchor(new ViewAnchorProvider(binding.bottomNavigation.tabMore))
                .text(getString(R.string.msg_app_upgrade_hint))
                .onDismiss(this::onUpgradeHintDone)
                .build()
                .show(this);
    }

    private void showPregnancyModeGuide() {
        // The guide may be requested while the activity is going away, in which case no dialog
        // opens and dialogShowing stays unchanged.
        if (!ActivityUtils.isAlive(this))
            return;

        dialogShowing = true;
        new DialogHelper.DialogBuilder(this)
                .setTitle(R.string.pregnancy_mode_guide)
                .setPositiveButton(R.string.action_yes, this::onPregnancyModeConfirmed)
                .setNegativeButton(R.string.action_no, this::onPregnancyModeDeclined)
                .setOnDismissListener(this::onPregnancyModeDismissed)
                .setOnCancelListener(this::onPregnancyModeCancelled)
                .show();
    }

    private void showSaveDataDialog() {
        dialogShowing = true;
        new AppDialog.AppDialogBuilder(this)
                .setTitle(R.string.title_save_data_dialog)
                .setMessage(R.string.save_data_reminder_text)
                .setPositiveButton(R.string.action_save_data, this::onSaveDataConfirmed)
                .setNeutralButton(R.string.action_remind_later, this::onSaveDataRemindLater)
                .setNegativeButton(R.string.action_never_ask_again, this::onSaveDataNeverAsk)
                .setOnDismissListener(this::onSaveDataDismissed)
                .setOnCancelListener(this::onSaveDataCancelled)
                .show();

        // Stored as today's start, so the five-day interval in onCreate counts from the start of
        // today.
        preferences.setSaveDataLastReminderTime(DateFormats.getTodayStartMillis());
    }

    private void showRateAppDialog() {
        // Cleared in handleRateAppResult once the rating screen returns.
        dialogShowing = true;
        Intent intent = RateAppDialogActivity.createIntent(this, true);
        rateAppLauncher.launch(intent);
    }

    private void showLoadingAnimation() {
        User user = userRepository.getUser();
        // The animation follows the user's purpose: 4 gets the pregnancy animation, 2 with
        // hormonal contraception 1 gets the contraception one, and everything else the regular
        // one.
        if (user.getPurpose() == 4) {
            binding.animationLoading.setAnimation(R.raw.load_app_pregnancy);
        } else if (user.getPurpose() == 2 &&
                user.getHormonalContraception() == 1) { //Contraception
            binding.animationLoading.setAnimation(R.raw.load_app_contraception);
        } else {
            binding.animationLoading.setAnimation(R.raw.load_app_regular);
        }

        // Shown for 1.5 seconds. Dialogs, the update alert and the configuring overlay hide it
        // earlier.
        binding.layoutLoading.setVisibility(View.VISIBLE);
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The delayed hide may fire after the activity is gone, so views are
                            // touched only while it is alive.
                            if (!ActivityUtils.isAlive(MainActivity.this)) {
                                return;
                            }
                            binding.layoutLoading.setVisibility(View.GONE);
                        }
                    });
                } catch (Exception e) {
                    Logger.d(e);
                }
            }
        }, 1500);
    }


}
