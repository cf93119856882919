/*
 * Runs the data migration as a blocking screen. It reads the active period records on the io
 * scheduler and hands them to the recalculation scheduler. It then waits for a CycleUpdatedEvent,
 * bounded by a timeout. The event, the timeout or an empty read each clear the pending-upgrade
 * preference and replace this screen with the main one. A read error shows the retry control,
 * which repeats the whole read.
 */
package com.tormezo.menstrualcycletfapp.appupgrade;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.database.MenstrualCyclePreferences;
import com.tormezo.menstrualcycletfapp.stm.CycleUpdatedEvent;
import com.tormezo.menstrualcycletfapp.stm.model.DayRecord;
import com.tormezo.menstrualcycletfapp.ui.BaseActivity;
import com.tormezo.menstrualcycletfapp.ui.home.MainActivity;
import com.tormezo.trocandofraldas.R;

import cycle.logic.CycleRecalcScheduler;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

import app.databinding.LottieProgressBinding;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import logging.Logger;

/**
 * Brings the data of an install older than version 23 up to date, once, before the main screen
 * opens: the cycles are rebuilt by the current cycle calculation from every stored period day.
 * When the calculation reports back (CycleUpdatedEvent, or after 30 s at most), or when there is
 * nothing to rebuild, the pending flag is cleared and the main screen opens. A failed read offers
 * a retry.
 */
public class DataUpgradeActivity extends BaseActivity {

    /**
     * Once this passes, the upgrade counts as done even without an event.
     */
    private static final long MAX_WAIT_MILLIS = 30000;

    private LottieProgressBinding binding;
    private MenstrualCyclePreferences preferences;
    private CycleRecalcScheduler recalcScheduler;
    private EventBus eventBus;
    /**
     * True only while a recalculation is awaited. It lets the event and the timeout finish the
     * screen once, whichever comes first, and ignores events that arrive when nothing is awaited.
     */
    private boolean waitingForCycles;
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppComponent component = Injector.INSTANCE.appComponent();
        preferences = component.getUpdateRequestStore();
        recalcScheduler = component.getUpgradeStore();
        eventBus = component.getEventBus();

        // Field names versus the layout: titleText=actionCancel, subtitleText=actionRetry.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_data_upgrade);
        binding.titleText.setVisibility(View.GONE);
        binding.subtitleText.setText(R.string.action_retry);
        binding.subtitleText.setOnClickListener(this::onRetryClicked);
        // Registered before startUpgrade, so the subscriber exists before any recalculation can
        // begin.
        eventBus.register(this);
        startUpgrade();
    }

    private void onRetryClicked(View view) {
        startUpgrade();
    }

    private void startUpgrade() {
        // Every attempt, retries included, resets the variant and hides the retry control before
        // reading again.
        binding.setVariantId(0);
        binding.subtitleText.setVisibility(View.GONE);
        // The read runs off the main thread, and results come back on the main thread because both
        // handlers touch views.
        disposables.add(Injector.INSTANCE.appComponent().getStmCycleDao().observeActivePeriodRecords()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::recalculate, this::onUpgradeError));
    }

    private void recalculate(List<DayRecord> periodRecords) {
        if (periodRecords == null || periodRecords.isEmpty()) {
            // No period was ever logged, so there are no cycles to rebuild.
            finishUpgrade();
            return;
        }
        waitingForCycles = true;
        recalcScheduler.onDayRecordsSaved(periodRecords);
        // The calculation goes on in the background; the wait for it is bounded.
        handler.postDelayed(() -> onCycleUpdatedEvent(null), MAX_WAIT_MILLIS);
    }

    private void onUpgradeError(Throwable t) {
        Logger.error(t, "Data upgrade failed");
        // waitingForCycles stays false here, so nothing finishes the screen until a retry
        // succeeds.
        binding.setVariantId(2);
        binding.subtitleText.setVisibility(View.VISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCycleUpdatedEvent(CycleUpdatedEvent event) {
        // Also reached from the timeout with a null event; the flag turns the later of the two
        // into a no-op.
        if (waitingForCycles) {
            waitingForCycles = false;
            finishUpgrade();
        }
    }

    private void finishUpgrade() {
        // The pending flag is cleared before the main screen starts. finish then removes this
        // screen, so Back cannot return to it.
        preferences.setUpgradeDataPending(false);
        startActivity(MainActivity.createIntent(this, false));
        finish();
    }

    /**
     * Sends the whole task to the background instead of finishing, so the upgrade keeps running.
     */
    @Override
    public void onBackPressed() {
        // The upgrade has to finish before the app can be used.
        moveTaskToBack(true);
    }

    @Override
    protected void onDestroy() {
        // Removing the pending timeout stops it from opening the main screen after this activity
        // is gone.
        handler.removeCallbacksAndMessages(null);
        eventBus.unregister(this);
        super.onDestroy();
    }

    @Override
    protected String getTrackingName() {
        return "Data upgrade";
    }
}
