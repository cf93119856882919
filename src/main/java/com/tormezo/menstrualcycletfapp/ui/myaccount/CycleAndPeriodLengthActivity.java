/*
 * Lets the user edit the average cycle length and the average period length with two wheel
 * pickers, then save them. onCreate reads the stored CycleBasicInfo and fills each picker with its
 * allowed range and current value; each selection writes straight into that same object. Saving
 * stores the object, queues a background sync, flags the basic info as set, then asks CycleUpdater
 * to refresh the averages behind a loading dialog. Success and failure both finish the screen with
 * RESULT_SAVED. An intent extra can add a hint text and a tutorial popup for the post-pregnancy
 * case.
 */
package com.tormezo.menstrualcycletfapp.ui.myaccount;

import cycle.logic.CycleRecalcScheduler;
import cycle.logic.CycleUpdater;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.databinding.CycleAndPeriodLengthBinding;
import app.formatting.ProgressDialogHelper;
import app.util.TutorialOverlay;

import com.aigestudio.wheelpicker.WheelPicker;
import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.database.MenstrualCyclePreferences;
import com.tormezo.menstrualcycletfapp.data.database.UserSessionPreferences;
import com.tormezo.menstrualcycletfapp.data.model.CycleBasicInfo;
import com.tormezo.menstrualcycletfapp.service.syncdata.SyncCycleBasicInfoJob;
import com.tormezo.menstrualcycletfapp.stm.CycleUpdatedEvent;
import com.tormezo.menstrualcycletfapp.ui.BaseActivity;
import com.tormezo.trocandofraldas.R;

import logging.Logger;

import dagger.Component;

import anchor.ViewAnchorProvider;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class CycleAndPeriodLengthActivity extends BaseActivity {

    private CycleAndPeriodLengthBinding binding;
    private ProgressDialogHelper loadingDialog;

    private static final String EXTRA_SHOW_HINT_AFTER_PREGNANCY = "extra_show_hint_after_pregnancy";

    /**
     * Result code returned on every exit through finishWithResult, including a failed refresh and
     * the case where nothing was loaded to save.
     */
    private static final int RESULT_SAVED = 51;

    /**
     * Working object that the pickers edit in place; it is written back to the session store only
     * when saving.
     */
    private CycleBasicInfo cycleBasicInfo;

    /**
     * These fields are filled by initViews through the component, and onCreate dereferences
     * cycleInfoRepository right away, so they must be set before it runs.
     */
    @Inject
    CycleUpdater dataProvider;
    @Inject
    EventBus eventBus;
    @Inject
    MenstrualCyclePreferences preferences;
    @Inject
    CycleRecalcScheduler eventTracker;
    @Inject
    UserSessionPreferences cycleInfoRepository;

    @Override
    protected void initViews() {
        // Injection happens only when an app component exists; without one, every injected field
        // stays null.
        if (Injector.INSTANCE.appComponent() != null) {
            CycleAndPeriodLengthInjector.builder()
                    .appComponent(Injector.INSTANCE.appComponent()).build().inject(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_cycle_and_period_length);
        cycleBasicInfo = cycleInfoRepository.getCycleBasicInfo();
        loadingDialog = new ProgressDialogHelper(this);
        setupViews();

        // The extra is set through createIntent, and a missing extra reads as false, so no hint is
        // shown.
        if (getIntent().getBooleanExtra(EXTRA_SHOW_HINT_AFTER_PREGNANCY, false)) {
            showHintAfterPregnancy();
        }
    }

    @Override
    protected String getTrackingName() {
        return "Update cycle and period length";
    }

    private void setupViews() {
        binding.toolbarLayout.backButton.setOnClickListener(this::onBackClicked);
        binding.toolbarLayout.titleView.setText(R.string.title_cycle_and_period_length);

        setupCycleLengthPicker();
        setupPeriodLengthPicker();

        binding.saveButton.setOnClickListener(this::onSaveClicked);
    }

    private void setupCycleLengthPicker() {
        binding.cycleLengthView.setOnClickListener(this::toggleCycleLengthPicker);

        // A stored value of zero or less means no value was set, so 28 days is used.
        int avgCycleLength = cycleBasicInfo.getAvgDefaultCycleLength();
        if (avgCycleLength <= 0) {
            avgCycleLength = 28;
        }

        final int min = 21;
        final int max = 100;
        final List<String> valueList = new ArrayList<>();

        // Because the list runs from 21 to 100, value v sits at index v - 21; for example, 28
        // selects index 7. A value outside the range matches no entry and leaves the selection at
        // index 0.
        int currentItemPosition = 0;
        for (int i = min; i <= max; i++) {
            valueList.add(String.valueOf(i));
            if (avgCycleLength == i) {
                currentItemPosition = valueList.size() - 1;
            }
        }

        binding.cycleLengthPicker.setData(valueList);
        binding.cycleLengthPicker.setSelectedItemPosition(currentItemPosition);

        // The singular day word is used only for exactly 1; every other number gets the plural.
        String currentLabel = avgCycleLength + " " + getString(avgCycleLength == 1 ? R.string.day : R.string.days);
        binding.cycleLengthView.setText(currentLabel);

        // The lambda captures valueList, so a selected position maps back to the same strings the
        // wheel shows.
        binding.cycleLengthPicker.setOnItemSelectedListener((picker, data, position) -> onCycleLengthSelected(valueList, picker, data, position));
    }

    private void setupPeriodLengthPicker() {
        binding.periodLengthView.setOnClickListener(this::togglePeriodLengthPicker);

        // Zero or less falls back to 5 days.
        int avgPeriodLength = cycleBasicInfo.getAvgDefaultPeriodLength();
        if (avgPeriodLength <= 0) {
            avgPeriodLength = 5;
        }

        final int min = 1;
        final int max = 12;
        final List<String> valueList = new ArrayList<>();

        // With the range 1 to 12, value v sits at index v - 1; for example, the default 5 lands on
        // index 4.
        int currentItemPosition = 0;
        for (int i = min; i <= max; i++) {
            valueList.add(String.valueOf(i));
            if (avgPeriodLength == i) {
                currentItemPosition = valueList.size() - 1;
            }
        }

        binding.periodLengthPicker.setData(valueList);
        binding.periodLengthPicker.setSelectedItemPosition(currentItemPosition);

        String currentLabel = avgPeriodLength + " " + getString(avgPeriodLength == 1 ? R.string.day : R.string.days);
        binding.periodLengthView.setText(currentLabel);

        binding.periodLengthPicker.setOnItemSelectedListener((picker, data, position) -> onPeriodLengthSelected(valueList, picker, data, position));
    }

    private void toggleCycleLengthPicker(View v) {
        // The arrow rotation reads the visibility that was just set, giving 90 degrees when open
        // and 0 when closed, so these two lines must stay in this order.
        binding.cycleLengthPanel.setVisibility(binding.cycleLengthPanel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        binding.cycleArrow.setRotation(binding.cycleLengthPanel.getVisibility() == View.VISIBLE ? 90 : 0);
    }

    private void onCycleLengthSelected(List<String> values, WheelPicker picker, Object data, int position) {
        try {
            // The value is taken from the captured list by position, not from data, and goes into
            // cycleBasicInfo at once, so saving uses whatever was last selected.
            int value = Integer.parseInt(values.get(position));
            cycleBasicInfo.setAvgDefaultCycleLength(value);
            String currentLabel = value + " " + (value == 1 ? getString(R.string.day) : getString(R.string.days));
            binding.cycleLengthView.setText(currentLabel);
        } catch (NumberFormatException ignored) {
        }
    }

    private void togglePeriodLengthPicker(View v) {
        binding.periodLengthPanel.setVisibility(binding.periodLengthPanel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        // Same toggle-then-rotate order as the cycle-length panel.
        binding.periodArrow.setRotation(binding.periodLengthPanel.getVisibility() == View.VISIBLE ? 90 : 0);
    }

    private void onPeriodLengthSelected(List<String> values, WheelPicker picker, Object data, int position) {
        try {
            // Same by-position lookup as the cycle picker, writing the period length into the
            // shared object.
            int value = Integer.parseInt(values.get(position));
            cycleBasicInfo.setAvgDefaultPeriodLength(value);
            String currentLabel = value + " " + (value == 1 ? getString(R.string.day) : getString(R.string.days));
            binding.periodLengthView.setText(currentLabel);
        } catch (NumberFormatException ignored) {
        }
    }

    private void onBackClicked(View view) {
        this.onBackPressed();
    }

    private void onSaveClicked(View view) {
        saveCycleInfo();
    }

    /**
     * The tutorial card is two thirds of the cycle-length row's measured width; for example, a 600
     * px row gives a 400 px card. An unmeasured row gives 0.
     */
    private float calculateDialogWidth() {
        return binding.cycleLengthView.getMeasuredWidth() / 1.5f;
    }

    private void hideLoading() {
        loadingDialog.setVisible(false);
    }

    /**
     * The update event is posted for either result, but only a true result marks recalculation as
     * needed from today.
     */
    private void onSaveSuccess(Boolean result) {
        eventBus.post(new CycleUpdatedEvent());
        if (result) {
            eventTracker.markDirtyFromToday();
        }
        finishWithResult();
    }

    /**
     * A failed refresh is logged, then ends the screen exactly like a success, with the same
     * result code.
     */
    private void onSaveError(Throwable throwable) {
        Logger.logError(throwable);
        finishWithResult();
    }

    private void saveCycleInfo() {
        // With no info loaded, nothing is stored and the screen just closes. Otherwise the edits
        // are stored and the sync job queued before the averages refresh starts.
        if (cycleBasicInfo != null) {
            cycleInfoRepository.setCycleBasicInfo(cycleBasicInfo);
            SyncCycleBasicInfoJob.enqueueDefault();
            preferences.setCycleBasicInfoSet(true);
            saveAndSync();
        } else {
            finishWithResult();
        }
    }

    private void finishWithResult() {
        setResult(RESULT_SAVED);
        this.finish();
    }

    private void showHintAfterPregnancy() {
        binding.hintText.setText(R.string.hint_cycle_period_length_after_pregnancy);
        // The hint text is set even when the activity is finishing; only the overlay is skipped
        // then.
        if (isFinishing()) return;
        // Any exception while building or showing the overlay is swallowed, so the screen still
        // works without the popup.
        try {
            new TutorialOverlay.TutorialOverlayBuilder(this)
                    .anchor(new ViewAnchorProvider(binding.hintAnchor))
                    .cardWidth(this::calculateDialogWidth)
                    .text(getString(R.string.hint_popout_cycle_period_length_after_pregnancy))
                    .build()
                    .show(this);
        } catch (Exception ignored) {
        }
    }

    private void saveAndSync() {
        // The dialog is shown before subscribing, and doFinally hides it after both success and
        // error. The subscription is kept in disposables.
        loadingDialog.setVisible(true);
        disposables.add(dataProvider.refreshCycleAverages()
                .doFinally(this::hideLoading).subscribe(this::onSaveSuccess, this::onSaveError
                )
        );
    }

    /**
     * Pass true to show the post-pregnancy hint text and the tutorial overlay.
     */
    public static Intent createIntent(Context context, boolean showHintAfterPregnancy) {
        Intent intent = new Intent(context, CycleAndPeriodLengthActivity.class);
        intent.putExtra(EXTRA_SHOW_HINT_AFTER_PREGNANCY, showHintAfterPregnancy);
        return intent;
    }

    /**
     * Dagger component that depends on AppComponent and injects this activity's fields.
     */
    @Component(dependencies = AppComponent.class)
    interface CycleAndPeriodLengthComponent extends AppComponent {
        void inject(CycleAndPeriodLengthActivity activity);
    }

}
