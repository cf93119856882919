/*
 * Ends the active pregnancy record in one of two ways: marking it deactivated with a chosen reason
 * and an end date, or deleting it. onCreate loads the active PregnancyInfo and closes at once if
 * there is none. Choosing a reason reveals the next button, which opens
 * SelectPregnancyEndDateActivity, and a positive result stores the reason and end date. Both paths
 * queue the record id with SyncPregnancyInfosJob, post a CycleUpdatedEvent, return RESULT_OK and
 * finish.
 */
package com.tormezo.menstrualcycletfapp.ui.pregnancymode;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.databinding.DataBindingUtil;

import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.database.PregnancyInfoRepository;
import com.tormezo.menstrualcycletfapp.data.model.PregnancyDeactivationReason;
import com.tormezo.menstrualcycletfapp.data.model.PregnancyInfo;
import com.tormezo.menstrualcycletfapp.service.syncdata.SyncPregnancyInfosJob;
import com.tormezo.menstrualcycletfapp.stm.CycleUpdatedEvent;
import com.tormezo.menstrualcycletfapp.stm.database.CycleDao;
import com.tormezo.menstrualcycletfapp.stm.model.Cycle;
import com.tormezo.menstrualcycletfapp.ui.BaseActivity;
import com.tormezo.menstrualcycletfapp.ui.DialogHelper;
import com.tormezo.trocandofraldas.R;

import cycle.logic.CycleHelper;

import app.databinding.RadioStepBinding;

import dagger.Component;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class DeactivatePregnancyModeActivity extends BaseActivity {

    @Inject
    PregnancyInfoRepository pregnancyInfoDao;

    @Inject
    CycleDao cycleDao;

    @Inject
    EventBus eventBus;

    /**
     * Loaded once in onCreate. The handlers below read it without a null check, which is sound
     * because the screen finishes before any listener exists when it is null.
     */
    private PregnancyInfo pregnancyInfo;

    private RadioStepBinding binding;

    @Component(dependencies = AppComponent.class)
    interface DeactivatePregnancyModeComponent extends AppComponent {

        void inject(DeactivatePregnancyModeActivity activity);
    }

    /**
     * Registered in a field initializer, so registration happens during construction, before the
     * activity is started, as AndroidX requires.
     */
    private final ActivityResultLauncher<Intent> endDateLauncher = registerForActivityResult(

        new ActivityResultContracts.StartActivityForResult(),

        this::onEndDateResult);

    // Injects the dependencies once the app component is available.
    @Override
    protected void initViews() {

        // With no app component the fields stay uninjected, and onCreate reads pregnancyInfoDao
        // afterwards.
        if (Injector.INSTANCE.appComponent() != null) {

            DeactivatePregnancyModeComponentImpl.builder()

                .appComponent(Injector.INSTANCE.appComponent())

                .build()

                .inject(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Requires the injected repository to be set by this point.
        pregnancyInfo = pregnancyInfoDao.getActive();

        // Returning before setContentView means binding stays null and no listener is attached.
        if (pregnancyInfo == null) {

            finish();

            return;
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_deactivate_pregnancy_mode);

        setupListeners();
    }

    private void setupListeners() {

        binding.iconView.setOnClickListener(this::onCloseClicked);

        binding.radioGroup.setOnCheckedChangeListener(this::onReasonCheckedChanged);

        binding.titleView.setOnClickListener(this::onDeleteClicked);

        binding.actionNext.setOnClickListener(this::onSelectEndDateClicked);
    }

    private void onCloseClicked(View v) {
        finish();
    }

    /**
     * The next button is shown only while the reporting button is checked and hidden otherwise, so
     * an end date can only be chosen after a reason.
     */
    private void onReasonCheckedChanged(RadioButton buttonView, boolean isChecked) {
        if (isChecked) {
            binding.actionNext.setVisibility(View.VISIBLE);
        } else {
            binding.actionNext.setVisibility(View.GONE);
        }
    }

    private void onDeleteClicked(View v) {
        showDeleteDialog();
    }

    private void onSelectEndDateClicked(View v) {
        openEndDatePicker();
    }

    private void onEndDateResult(ActivityResult result) {

        Intent data = result.getData();

        // A cancelled picker or an absent result intent leaves the record untouched.
        if (result.getResultCode() != RESULT_OK || data == null) {

            return;
        }

        // An absent extra defaults to 0, and only positive values proceed. For example, a picker
        // returning no millis yields 0 and nothing is saved.
        long endDayMillis = data.getLongExtra("end_date_millis", 0L);

        if (endDayMillis > 0) {

            deactivateWithEndDate(endDayMillis);
        }
    }

    /**
     * Deletion runs before the dismiss; deletePregnancyInfo already calls finish().
     */
    private void onDeleteConfirmed(DialogHelper dialog) {
        deletePregnancyInfo();
        dialog.dismiss();
    }

    private void showDeleteDialog() {
        new DialogHelper.DialogBuilder(this).setTitle(R.string.title_delete_pregnancy_info)
                .setMessage(R.string.msg_delete_pregnancy_info)
                .setSecondaryMessage(R.string.msg_delete_pregnancy_info_2)
                .setPositiveButton(R.string.action_delete, this::onDeleteConfirmed)
                .setNegativeButton(R.string.action_cancel, null)
                .show();
    }

    private void openEndDatePicker() {

        launchEndDatePicker();
    }

    /**
     * Records the deactivation locally first, then queues the id for sync, then notifies
     * listeners, so subscribers to CycleUpdatedEvent see the updated row.
     */
    private void deactivateWithEndDate(long endDayMillis) {

        int reasonId = binding.radioGroup.getCheckedRadioButtonId();

        PregnancyDeactivationReason reason;

        // Maps the checked view id to a reason code: miscarriage gives 2, missedMiscarriage gives
        // 3, abortion gives 4, and any other id falls to 0.
        switch (reasonId) {

            case R.id.miscarriage:

                reason = new PregnancyDeactivationReason(2);

                break;

            case R.id.missedMiscarriage:

                reason = new PregnancyDeactivationReason(3);

                break;

            case R.id.abortion:

                reason = new PregnancyDeactivationReason(4);

                break;

            default:

                reason = new PregnancyDeactivationReason(0);

                break;
        }

        pregnancyInfo.setDeactivated(true);

        pregnancyInfo.setDeactivationReason(reason);

        pregnancyInfo.setEndDayMillis(endDayMillis);

        pregnancyInfoDao.update(pregnancyInfo);

        SyncPregnancyInfosJob.queuePregnancyInfoDeletion(pregnancyInfo.getId());

        eventBus.post(new CycleUpdatedEvent());

        setResult(RESULT_OK);

        finish();
    }

    private void launchEndDatePicker() {

        // Passes the pregnancy's start day to the picker screen.
        Intent intent = SelectPregnancyEndDateActivity.createIntent(this, pregnancyInfo.getStartDayMillis());

        endDateLauncher.launch(intent);
    }

    /**
     * Removes the row keyed by its start day, queues the id, and, when a current cycle exists,
     * strips this pregnancy from it through CycleHelper. A missing cycle skips only that step.
     */
    private void deletePregnancyInfo() {
        pregnancyInfoDao.deleteForDay(pregnancyInfo.getStartDayMillis());

        SyncPregnancyInfosJob.queuePregnancyInfoDeletion(pregnancyInfo.getId());

        Cycle cycle = cycleDao.getCurrentCycle();
        if (cycle != null) {
            CycleHelper.removePregnancy(cycle, pregnancyInfo);
        }

        eventBus.post(new CycleUpdatedEvent());

        setResult(RESULT_OK);
        finish();
    }

    /**
     * Fixed screen label returned through the BaseActivity override.
     */
    @Override
    protected String getTrackingName() {
        return "Deactivate Pregnancy Mode";
    }
}
