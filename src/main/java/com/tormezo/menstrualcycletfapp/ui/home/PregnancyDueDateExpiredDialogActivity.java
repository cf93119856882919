/*
 * Presents a dialog about an active pregnancy whose due date has passed, and finishes at once when
 * there is none. Choosing that the baby was born opens a date picker, and its result deactivates
 * the pregnancy here. Choosing not pregnant hands off to a separate deactivation screen, and this
 * activity closes on that screen's OK result. Dismissing goes through onBackPressed, which also
 * starts CloseActivity, and hasChosenAction decides in onDestroy whether a plain close is tracked.
 */
package com.tormezo.menstrualcycletfapp.ui.home;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;

import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.database.MenstrualCyclePreferences;
import com.tormezo.menstrualcycletfapp.data.database.PregnancyInfoRepository;
import com.tormezo.menstrualcycletfapp.data.model.PregnancyDeactivationReason;
import com.tormezo.menstrualcycletfapp.data.model.PregnancyInfo;
import com.tormezo.menstrualcycletfapp.eventtracker.EventTrackerUtils;
import com.tormezo.menstrualcycletfapp.service.syncdata.SyncPregnancyInfosJob;
import com.tormezo.menstrualcycletfapp.ui.AppDialog;
import com.tormezo.menstrualcycletfapp.ui.BaseActivity;
import com.tormezo.menstrualcycletfapp.ui.CloseActivity;
import com.tormezo.menstrualcycletfapp.ui.pregnancymode.DeactivatePregnancyModeActivity;
import com.tormezo.menstrualcycletfapp.ui.pregnancymode.PregnancyDeactivatedEvent;
import com.tormezo.menstrualcycletfapp.ui.pregnancymode.SelectBabyBornDateActivity;
import com.tormezo.trocandofraldas.R;

import dagger.Component;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class PregnancyDueDateExpiredDialogActivity extends BaseActivity {

    @Component(dependencies = AppComponent.class)
    interface PregnancyDueDateExpiredComponent extends AppComponent {
        void inject(PregnancyDueDateExpiredDialogActivity activity);
    }

    @Inject
    PregnancyInfoRepository pregnancyInfoRepository;
    @Inject
    EventBus eventBus;
    @Inject
    MenstrualCyclePreferences settingsRepository;

    private PregnancyInfo pregnancyInfo;
    /**
     * Set when either choice is made; it stays false after back, cancel or the early finish, which
     * makes onDestroy log Close.
     */
    private boolean hasChosenAction = false;

    /**
     * Both launchers are registered as field initializers because AndroidX requires registration
     * before the activity is started.
     */
    private final ActivityResultLauncher<Intent> birthDateLauncher =
            registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), result -> {
                onBirthDateResult(result);
            });

    private final ActivityResultLauncher<Intent> deactivateLauncher =
            registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), result -> {
                onDeactivateResult(result);
            });

    /**
     * Marks the pregnancy deactivated with reason code 1, stores the day before the birth as its
     * end, saves it, queues a sync deletion, posts PregnancyDeactivatedEvent, requests the
     * after-birth guide and closes. Example: a birth on day D is stored as end D minus 86400000
     * ms, and the week calendar then flags D. A missing pregnancy or a birth before its start does
     * nothing.
     */
    private void deactivatePregnancy(long endDayMillis) {
        if(pregnancyInfo == null || endDayMillis < pregnancyInfo.getStartDayMillis()) return;
        pregnancyInfo.setDeactivated(true);
        pregnancyInfo.setDeactivationReason(new PregnancyDeactivationReason(1));
        pregnancyInfo.setEndDayMillis(endDayMillis - 86400000L);
        pregnancyInfoRepository.update(pregnancyInfo);
        SyncPregnancyInfosJob.queuePregnancyInfoDeletion(pregnancyInfo.getId());
        eventBus.post(new PregnancyDeactivatedEvent());

        settingsRepository.setShowGuideAfterBabyBorn(true);
        finish();
    }

    private void onBirthDateResult(ActivityResult result) {
        Intent data = result.getData();
        if(result.getResultCode() == RESULT_OK && data != null) {
            // A missing extra reads as 0 and is ignored, as is a cancelled picker; in both cases
            // this activity stays open.
            long endDayMillis = data.getLongExtra("birth_date_millis", 0);
            if(endDayMillis > 0) {
                deactivatePregnancy(endDayMillis);
            }
        }
    }

    private void onDeactivateResult(ActivityResult result) {
        // Only a confirmed deactivation closes this activity; a cancel returns here.
        if(result.getResultCode() == RESULT_OK) {
            finish();
        }
    }

    private void onBabyBornClicked(AppDialog dialog) {
        Intent intent = SelectBabyBornDateActivity.createIntent(this, pregnancyInfo.getStartDayMillis(), pregnancyInfo.getEndDayMillis());
        birthDateLauncher.launch(intent);
        EventTrackerUtils.trackAutoPopup("Pregnancy expired", "P expired: Baby born");
        hasChosenAction = true;
    }

    private void onNotPregnantClicked(AppDialog dialog) {
        Intent intent = new Intent(this, DeactivatePregnancyModeActivity.class);
        deactivateLauncher.launch(intent);
        EventTrackerUtils.trackAutoPopup("Pregnancy expired", "P expired: Not pregnant");
        hasChosenAction = true;
    }

    private void onDismissClicked(AppDialog dialog) {
        onBackPressed();
    }

    @Override
    protected void initViews() {
        // Injection is skipped when there is no app component, leaving the @Inject fields null.
        if(Injector.INSTANCE.appComponent() != null) {
            PregnancyDueDateExpiredComponent component = PregnancyDueDateExpiredDialogComponentImpl
                    .builder()
                    .appComponent(Injector.INSTANCE.appComponent())
                    .build();
            component.inject(this);
        }
    }

    @Override
    public void onBackPressed() {
        // After the normal back handling, CloseActivity is started too, also when this is reached
        // from a dialog cancel.
        super.onBackPressed();
        startActivity(CloseActivity.createIntent(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the injected repository; with no active pregnancy the activity closes without
        // showing the dialog.
        pregnancyInfo = pregnancyInfoRepository.getActive();
        if(pregnancyInfo == null) {
            finish();
            return;
        }
        new AppDialog.AppDialogBuilder(this)
                .setTitle(R.string.title_pregnancy_due_date_expired)
                .setPositiveButton(R.string.baby_was_born, this::onBabyBornClicked)
                .setNegativeButton(R.string.action_deactivate_pregnancy_mode, this::onNotPregnantClicked)
                .setOnCancelListener(this::onDismissClicked)
                .show();
    }

    @Override
    protected boolean shouldTrackOnStart() {
        // Logs the screen here under a fixed name and returns false to the base class's
        // start-tracking check.
        EventTrackerUtils.trackScreenByClass("Pregnancy expired dialog", getClass());
        return false;
    }

    @Override
    protected void onDestroy() {
        if(!hasChosenAction) {
            EventTrackerUtils.trackAutoPopup("Pregnancy expired", "Close");
        }
        super.onDestroy();
    }

}
