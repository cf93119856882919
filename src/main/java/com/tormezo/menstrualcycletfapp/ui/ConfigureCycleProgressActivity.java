/*
 * Sets up the progress screen, subscribes to the event bus, triggers the recalculation through
 * CycleRecalcScheduler and arms a timeout finish on a main-thread handler. The first
 * CycleUpdatedEvent cancels the timeout and schedules the real finish so that the minimum display
 * time is kept. onDestroy clears pending callbacks and unsubscribes.
 */
package com.tormezo.menstrualcycletfapp.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.databinding.DataBindingUtil;

import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.stm.CycleUpdatedEvent;
import com.tormezo.trocandofraldas.R;

import cycle.logic.CycleHelper;
import cycle.logic.CycleRecalcScheduler;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.databinding.LottieLayoutBinding;

/**
 * Shown after the user's purpose changed: the cycles are recalculated from today for the new
 * mode, with the mode's progress animation, and the screen closes once the calculation reports
 * back (CycleUpdatedEvent, or after 30 s at most), keeping the animation up for at least 1.5 s.
 */
public class ConfigureCycleProgressActivity extends BaseActivity {

    private static final long MIN_SHOW_MILLIS = 1500;
    private static final long MAX_WAIT_MILLIS = 30000;

    private EventBus eventBus;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long shownAt;
    /**
     * Only the first CycleUpdatedEvent is acted on; later ones are ignored.
     */
    private boolean waiting = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppComponent component = Injector.INSTANCE.appComponent();
        eventBus = component.getEventBus();
        CycleRecalcScheduler recalcScheduler = component.getUpgradeStore();

        // titleView is the layout's progressText.
        LottieLayoutBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_configure_cycle_progress);
        binding.titleView.setText(R.string.msg_update_cycle_progress);
        binding.animationView.setAnimation(CycleHelper.getProgressRawRes(component.getSettings().getUser()));
        binding.animationView.playAnimation();

        shownAt = System.currentTimeMillis();
        // Registered before the recalculation is marked, so a fast report cannot arrive before
        // this screen listens.
        eventBus.register(this);
        recalcScheduler.markDirtyFromToday();
        // The calculation goes on in the background; the wait for it is bounded.
        handler.postDelayed(this::finish, MAX_WAIT_MILLIS);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCycleUpdatedEvent(CycleUpdatedEvent event) {
        if (!waiting) return;
        waiting = false;
        // Drops the 30 s timeout so that finish is posted only once.
        handler.removeCallbacksAndMessages(null);
        // Example: an event 400 ms after showing leaves 1100 ms more. An event at 2000 ms gives
        // -500, clamped to 0, so finish is posted without delay.
        long remaining = MIN_SHOW_MILLIS - (System.currentTimeMillis() - shownAt);
        handler.postDelayed(this::finish, Math.max(0, remaining));
    }

    @Override
    protected void onDestroy() {
        // Removes any pending finish so it cannot run against a destroyed activity; unregistering
        // happens here in every case, including a close by timeout.
        handler.removeCallbacksAndMessages(null);
        eventBus.unregister(this);
        super.onDestroy();
    }

    @Override
    protected String getTrackingName() {
        return "Configure cycle progress";
    }
}
