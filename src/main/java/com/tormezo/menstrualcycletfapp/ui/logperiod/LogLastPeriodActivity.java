/*
 * Reuses the last-period onboarding screen to record a new period. On save it marks each day of
 * the period, starting at the chosen date, as active in local storage, queues each day for sync,
 * and reports the first day to the recalculation scheduler. A CycleUpdatedEvent received while
 * that update is pending then returns to the main screen after a short delay. A non-cancelable
 * dialog shown at start offers either to continue or to log out; logging out calls the logout API
 * when an email is known and then ends the local session. The activity registers on the bus in
 * onCreate and unregisters in onDestroy.
 */
package com.tormezo.menstrualcycletfapp.ui.logperiod;

import cycle.logic.CycleHelper;
import cycle.logic.CycleRecalcScheduler;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateUtils;

import app.formatting.DisplayUtils;
import app.formatting.JsonUtils;
import app.formatting.ProgressDialogHelper;

import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.database.UserSessionPreferences;
import com.tormezo.menstrualcycletfapp.data.model.CycleBasicInfo;
import com.tormezo.menstrualcycletfapp.eventtracker.EventTrackerUtils;
import com.tormezo.menstrualcycletfapp.rest.ApiRouter;
import com.tormezo.menstrualcycletfapp.rest.ErrorHandlingTransformer;
import com.tormezo.menstrualcycletfapp.rest.request.LogoutRequest;
import com.tormezo.menstrualcycletfapp.rest.response.RestResponse;
import com.tormezo.menstrualcycletfapp.service.syncdata.SyncDayRecordsJob;
import com.tormezo.menstrualcycletfapp.stm.CycleUpdatedEvent;
import com.tormezo.menstrualcycletfapp.stm.database.DayRecordDao;
import com.tormezo.menstrualcycletfapp.stm.model.DayRecord;
import com.tormezo.menstrualcycletfapp.ui.DialogHelper;
import com.tormezo.menstrualcycletfapp.ui.home.MainActivity;
import com.tormezo.menstrualcycletfapp.ui.onboarding.AddLastPeriodInfoActivity;
import com.tormezo.trocandofraldas.R;

import dagger.Component;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LogLastPeriodActivity extends AddLastPeriodInfoActivity {
    @Inject
    ApiRouter apiClient;
    @Inject
    DayRecordDao dayRecordDao;
    @Inject
    UserSessionPreferences userSession;
    @Inject
    EventBus eventBus;
    @Inject
    CycleRecalcScheduler dayRecordSaver;

    private ProgressDialogHelper loadingDialog;
    /**
     * Set when proceed starts a recalculation and cleared by the first CycleUpdatedEvent after it,
     * so events arriving while nothing is pending are ignored.
     */
    private boolean cycleUpdating;

    @Override
    protected void initViews() {
        if (Injector.INSTANCE.appComponent() != null) {
            LogLastPeriodComponentImpl
                    .builder()
                    .appComponent(Injector.INSTANCE.appComponent())
                    .build()
                    .inject(this);
        }
    }

    @Override
    protected boolean readIntentExtras() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        loadingDialog = new ProgressDialogHelper(this);
        binding.nextButton.setText(R.string.action_save);
        // Pairs with the unregister in onDestroy; without it onCycleUpdatedEvent would never be
        // called.
        eventBus.register(this);

        showLogPeriodDialog();
    }

    @Override
    protected void initProgressState() {
        // Nothing to do here.
    }

    @Override
    protected String getTrackingName() {
        return "Log last period";
    }

    @Override
    protected void proceed() {
        // A value of zero or less means no date was chosen, so nothing is saved and the screen
        // just closes.
        if (lastPeriodMillis > 0) {
            cycleUpdating = true;
            loadingDialog.setMessageRes(R.string.msg_updating_cycle_calculation);
            loadingDialog.setThemeColor(CycleHelper.getProgressRawRes(userSession.getUser()));
            loadingDialog.setVisible(true);

            final CycleBasicInfo basicInfo = userSession.getCycleBasicInfo();
            // Period length comes from the saved cycle info and defaults to 5 days when that info
            // is missing, zero or negative.
            int periodLength = 5;

            if (basicInfo != null) {
                periodLength = basicInfo.getAvgDefaultPeriodLength();
            }

            if (periodLength <= 0) {
                // Fall back to 5 days
                periodLength = 5;
            }

            long currentDay = lastPeriodMillis;
            // The end is inclusive: with periodLength 5 and start day D, the loop covers D and the
            // four following days. The int length is promoted to long by DAY_IN_MILLIS before
            // multiplying.
            long lastDay = (lastPeriodMillis + (periodLength - 1) * DateUtils.DAY_IN_MILLIS);

            // Mark every day of the period as active, starting with the first one
            while (currentDay <= lastDay) {
                // An existing record for that timestamp is reused and only its period flag is
                // changed; a new record is created only when none exists.
                DayRecord day = dayRecordDao.getDayRecord(currentDay);

                if (day == null) {
                    day = new DayRecord(currentDay);
                }

                day.setPeriodStatusActive(true);
                dayRecordDao.saveDayRecord(day);
                SyncDayRecordsJob.queueDayRecord(day);

                // onDayRecordSaved is called once per save, for the start day only, not once for
                // each marked day.
                if (currentDay == lastPeriodMillis) {
                    // Report the first day of the period
                    dayRecordSaver.onDayRecordSaved(day);
                }

                currentDay += DateUtils.DAY_IN_MILLIS;
            }
        } else {
            // Just close this screen
            finish();
        }
    }

    private void showLogPeriodDialog() {
        new DialogHelper.DialogBuilder(this)
                .setMessage(R.string.log_last_period_dialog_instruction)
                .setPositiveButton(R.string.action_log_period, DialogHelper::dismiss)
                .setNegativeButton(R.string.action_logout_and_exit, dialog -> onLogoutAndExitClick(dialog))
                .setCancelable(false)
                .show();
    }

    private void onLogoutAndExitClick(DialogHelper dialog) {
        logoutAndExit();
    }

    private void logoutAndExit() {
        // Without an email there is no server call, and the local session ends at once.
        if (userSession.hasEmail()) {
            loadingDialog.setVisible(true);
            final String email = userSession.getUser().getEmail();
            EventTrackerUtils.trackLogout(email);
            final LogoutRequest logoutRequest = new LogoutRequest(this, email);
            // doFinally runs after either a response or an error, so the dialog is hidden and the
            // local logout runs in both cases. ignoreError gives the subscription an error handler
            // so a failed call is swallowed.
            disposables.add(apiClient
                    .logout(logoutRequest)
                    .compose(new ErrorHandlingTransformer<>(this, "logout", JsonUtils.toJson(logoutRequest)))
                    .doFinally(() -> onUpdateFinished())
                    .subscribe(response -> onLogoutResponse(logoutRequest, response), e -> ignoreError(e)));
        } else {
            finishOrNavigate();
        }
    }

    private void onUpdateFinished() {
        loadingDialog.setVisible(false);
        finishOrNavigate();
    }

    private static void onLogoutResponse(LogoutRequest request, RestResponse response) {
        if (!response.isSuccessful()) {
            // Only report the failure; the local logout goes on regardless.
            DisplayUtils.reportError("logout", JsonUtils.toJson(request), new Exception("API Fail: Response: " + JsonUtils.toJson(response)));
        }
    }

    private void finishOrNavigate() {
        try {
            // Navigation to the main screen happens only when logout returns true. Any exception
            // goes to the generic error handler, and the screen stays open.
            if (userSession.logout()) {
                openMainAndFinish();
            }
        } catch (Exception e) {
            DisplayUtils.handleError(this);
        }
    }

    private void openMainAndFinish() {
        Intent i = new Intent(this, MainActivity.class);
        // NEW_TASK together with CLEAR_TASK empties the back stack, so Back cannot return to this
        // screen.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
        finish();
    }

    private void navigateToMain() {
        // Clearing the task also removes this activity, so no separate finish call is made here.
        startActivity(MainActivity.createIntent(this, true).setFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    private static void ignoreError(Throwable e) {
    }

    /**
     * Any exception from navigating at this point, after the delay, is swallowed instead of
     * propagating.
     */
    private void returnToMainDelayed() {
        try {
            runOnUiThread(() -> navigateToMain());
        } catch (Exception ignored) {
            // Do nothing
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCycleUpdatedEvent(CycleUpdatedEvent event) {
        // The flag is cleared right after posting, so a second event does not schedule a second
        // navigation. The 1500 ms delay keeps the loading dialog on screen before leaving.
        if (cycleUpdating) {
            loadingDialog.setVisible(true);

            new Handler().postDelayed(() -> returnToMainDelayed(), 1500);
            cycleUpdating = false;
        }
    }

    @Override
    public void onDestroy() {
        // The null check covers the case where the activity is destroyed before onCreate created
        // the dialog.
        if (loadingDialog != null) {
            loadingDialog.setVisible(false);
        }

        eventBus.unregister(this);
        super.onDestroy();
    }

    /**
     * Like SelectLanguageComponent, it depends on and extends AppComponent, adding an inject
     * method for this activity.
     */
    @Component(dependencies = AppComponent.class)
    interface LogLastPeriodComponent extends AppComponent {
        void inject(LogLastPeriodActivity activity);
    }
}
