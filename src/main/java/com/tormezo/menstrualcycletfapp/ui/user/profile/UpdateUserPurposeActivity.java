/*
 * Lets the user pick one purpose mode from selectable buttons and applies a changed choice to the
 * user passed in the intent. Newly choosing pregnancy goes through PregnancyModeActivity first and
 * is applied only if an active pregnancy exists afterwards. A change is sent to the server when
 * the session has an email, or queued with SyncUserJob otherwise. finishWithUpdate then saves the
 * user, recomputes the current cycle's mode, posts CycleUpdatedEvent, opens
 * ConfigureCycleProgressActivity and returns result 51. Failed server attempts are counted in
 * retryCount, which lets the screen finish with a queued sync instead of dropping the choice.
 */
package com.tormezo.menstrualcycletfapp.ui.user.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.databinding.DataBindingUtil;

import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.database.PregnancyInfoRepository;
import com.tormezo.menstrualcycletfapp.data.database.UserSessionPreferences;
import com.tormezo.menstrualcycletfapp.data.model.PregnancyInfo;
import com.tormezo.menstrualcycletfapp.data.model.User;
import com.tormezo.menstrualcycletfapp.rest.ApiRouter;
import com.tormezo.menstrualcycletfapp.rest.ErrorHandlingTransformer;
import com.tormezo.menstrualcycletfapp.rest.response.RestResponse;
import com.tormezo.menstrualcycletfapp.service.syncdata.SyncUserJob;
import com.tormezo.menstrualcycletfapp.stm.CycleUpdatedEvent;
import com.tormezo.menstrualcycletfapp.stm.database.CycleDao;
import com.tormezo.menstrualcycletfapp.stm.model.Cycle;
import com.tormezo.menstrualcycletfapp.ui.BaseActivity;
import com.tormezo.menstrualcycletfapp.ui.ConfigureCycleProgressActivity;
import com.tormezo.menstrualcycletfapp.ui.pregnancymode.PregnancyModeActivity;
import com.tormezo.trocandofraldas.R;

import app.databinding.UpdateUserPurposeBinding;

import app.formatting.ImageBinder;
import app.formatting.JsonUtils;
import app.formatting.ProgressDialogHelper;

import cycle.logic.CycleHelper;

import org.parceler.Parcels;

import dagger.Component;

import javax.inject.Inject;

// Purpose codes: 1 want baby, 2 track cycle, 4 pregnancy, 5 gave birth.
public class UpdateUserPurposeActivity extends BaseActivity {
    /**
     * Holds the user wrapped with Parcels.wrap.
     */
    private static final String EXTRA_USER = "extra_user";

    @Inject UserSessionPreferences userSession;

    @Inject ApiRouter apiService;

    @Inject PregnancyInfoRepository pregnancyInfoDao;

    @Inject CycleDao cycleDao;

    private UpdateUserPurposeBinding binding;
    /**
     * Purpose at screen open; compared with the selection to decide whether anything must be
     * saved.
     */
    private int originalPurpose;
    /**
     * Set on Save and read again by the pregnancy-mode callback after that screen returns.
     */
    private int selectedPurpose;
    private User user;
    private ProgressDialogHelper loadingHelper;

    /**
     * Runs whatever result code PregnancyModeActivity returns. The progress view is restored, and
     * purpose 4 is applied only if getActive finds an active pregnancy.
     */
    private final ActivityResultLauncher<Intent> pregnancyModeLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    result -> {
                        binding.progressView.setVisibility(View.VISIBLE);
                        if (pregnancyInfoDao.getActive() != null) {
                            applyPurpose(selectedPurpose);
                            // Must follow applyPurpose: applyPurpose compares against
                            // originalPurpose, and setting it first would make the change look
                            // like no change, so the screen would simply finish.
                            originalPurpose = selectedPurpose;
                        }
                    });

    /**
     * Counts failed server updates. Any count above 0 makes back finish with a queued sync; above
     * 1, the screen finishes on its own once the request ends.
     */
    private int retryCount = 0;

    public static Intent newIntent(Context context, User user) {
        Intent intent = new Intent(context, UpdateUserPurposeActivity.class);
        intent.putExtra(EXTRA_USER, Parcels.wrap(user));
        return intent;
    }

    /**
     * Returns false when the extra is missing or unwraps to null; onCreate then finishes.
     */
    private boolean loadUserFromIntent() {
        Intent intent = getIntent();
        user = Parcels.unwrap(intent.getParcelableExtra(EXTRA_USER));
        return user != null;
    }

    /**
     * Reads the choice back from button state, checking 2, 1, 4, then 5; returns 0 when nothing is
     * selected.
     */
    private int getSelectedPurpose() {
        if (binding.trackCycleButton.isSelected()) {
            return 2;
        } else if (binding.wantBabyButton.isSelected()) {
            return 1;
        } else if (binding.pregnancyButton.isSelected()) {
            return 4;
        } else if (binding.gaveBirthButton.isSelected()) {
            return 5;
        }
        return 0;
    }

    private void setupViews() {
        Cycle cycle = cycleDao.getCurrentCycle();
        PregnancyInfo pregnancyInfo = pregnancyInfoDao.getLatest();
        // gave-birth mode is offered only when the latest pregnancy of the current cycle
        // was deactivated with reason 1
        boolean offerGaveBirthMode =
                pregnancyInfo != null
                        && cycle.getPregnancyInfoIds() != null
                        && cycle.getPregnancyInfoIds().contains(pregnancyInfo.getId())
                        && (pregnancyInfo.isDeactivated()
                                && pregnancyInfo.getDeactivationReason() != null
                                && pregnancyInfo.getDeactivationReason().getReason() == 1);
        binding.gaveBirthButton.setVisibility(offerGaveBirthMode ? View.VISIBLE : View.GONE);
        binding.trackCycleButton.setOnClickListener(this::onTrackCycleClicked);
        binding.wantBabyButton.setOnClickListener(this::onWantBabyClicked);
        binding.pregnancyButton.setOnClickListener(this::onPregnancyClicked);
        binding.gaveBirthButton.setOnClickListener(this::onGaveBirthClicked);
        // The initial highlight comes from the user's stored purpose.
        selectPurposeView(user.getPurpose());
        binding.saveButton.setOnClickListener(this::onSaveClicked);
        binding.backButton.setOnClickListener(this::onBackButtonClicked);
    }

    private void onTrackCycleClicked(View v) {
        selectPurposeView(2);
    }

    private void onWantBabyClicked(View v) {
        selectPurposeView(1);
    }

    private void onPregnancyClicked(View v) {
        selectPurposeView(4);
    }

    private void onGaveBirthClicked(View v) {
        selectPurposeView(5);
    }

    private void onSaveClicked(View v) {
        saveSelectedPurpose();
    }

    private void onBackButtonClicked(View v) {
        onBackPressed();
    }

    /**
     * Runs through doFinally after the response or error handler. The first failure makes
     * retryCount 1 and the screen stays; the second makes it 2, so a sync job is queued and the
     * update is applied locally.
     */
    private void onUpdateFinished() {
        loadingHelper.setVisible(false);

        if (retryCount > 1) {
            SyncUserJob.enqueue();
            finishWithUpdate();
        }
    }

    /**
     * Success finishes with the update; failure counts a retry and shows the message, leaving the
     * screen open.
     */
    private void onUpdateResponse(RestResponse response) {
        if (response.isSuccessful()) {
            finishWithUpdate();
        } else {
            retryCount++;
            showToast(response.getMessage());
        }
    }

    private void onUpdateError(Throwable err) {
        retryCount++;
        showToast(err.getLocalizedMessage());
    }

    private void openPregnancyMode() {
        // Hides the progress view while pregnancy mode is open; the launcher callback shows it
        // again.
        binding.progressView.setVisibility(View.INVISIBLE);
        pregnancyModeLauncher.launch(new Intent(this, PregnancyModeActivity.class));
        overridePendingTransition(R.anim.fade_in_popup, 0);
    }

    private void saveSelectedPurpose() {
        selectedPurpose = getSelectedPurpose();
        // Only a newly chosen pregnancy goes through pregnancy mode; keeping 4, or choosing any
        // other mode, goes straight to applyPurpose.
        if (originalPurpose != selectedPurpose && selectedPurpose == 4) {
            openPregnancyMode();
        } else {
            applyPurpose(selectedPurpose);
        }
    }

    /**
     * Saves the user to the session first, then recomputes and stores the current cycle's mode,
     * and posts the event so listeners see the new cycle.
     */
    private void finishWithUpdate() {
        userSession.updateUser(user);
        Cycle currentCycle = cycleDao.getCurrentCycle();
        CycleHelper.updateCycleMode(currentCycle);
        cycleDao.updateCycle(currentCycle);

        Injector.INSTANCE.appComponent().getEventBus().post(new CycleUpdatedEvent());
        startActivity(new Intent(this, ConfigureCycleProgressActivity.class));
        setResult(51);
        finish();
    }

    /**
     * The purpose is set on the user before the comparison. With original 2, choosing 2 just
     * finishes with no result and no save; choosing 1 without an email queues SyncUserJob and
     * calls finishWithUpdate.
     */
    private void applyPurpose(int purpose) {
        user.setPurpose(purpose);

        if (originalPurpose != user.getPurpose()) {
            if (userSession.hasEmail()) {
                updateUserOnServer(user);
            } else {
                SyncUserJob.enqueue();
                finishWithUpdate();
            }
        } else {
            finish();
        }
    }

    /**
     * Lights exactly one purpose and swaps each icon between its selected and regular resource; 0
     * clears every selection. Gave birth toggles only its button, not a title or subtitle.
     */
    private void selectPurposeView(int purpose) {
        binding.trackCycleButton.setSelected(purpose == 2);
        binding.trackCycleTitle.setSelected(purpose == 2);
        binding.trackCycleSubtitle.setSelected(purpose == 2);

        binding.wantBabyButton.setSelected(purpose == 1);
        binding.wantBabyTitle.setSelected(purpose == 1);
        binding.wantBabySubtitle.setSelected(purpose == 1);

        binding.pregnancyButton.setSelected(purpose == 4);
        binding.pregnancyTitle.setSelected(purpose == 4);
        binding.pregnancySubtitle.setSelected(purpose == 4);

        binding.gaveBirthButton.setSelected(purpose == 5);

        ImageBinder.loadResourceCentered(
                binding.trackCycleIcon,
                purpose == 2
                        ? R.raw.icon_mode_selected_track_cycle
                        : R.raw.icon_mode_regular_track_cycle);
        ImageBinder.loadResourceCentered(
                binding.wantBabyIcon,
                purpose == 1
                        ? R.raw.icon_mode_selected_want_baby
                        : R.raw.icon_mode_regular_want_baby);
        ImageBinder.loadResourceCentered(
                binding.pregnancyIcon,
                purpose == 4
                        ? R.raw.icon_mode_selected_pregnancy
                        : R.raw.icon_mode_regular_pregnancy);
        ImageBinder.loadResourceCentered(
                binding.gaveBirthIcon,
                purpose == 5
                        ? R.raw.icon_mode_selected_gave_birth
                        : R.raw.icon_mode_regular_gave_birth);
    }

    private void updateUserOnServer(User user) {
        // Shows progress; the subscription is kept in disposables.
        loadingHelper.setVisible(true);
        disposables.add(apiService
                .updateUser(user)
                .compose(new ErrorHandlingTransformer<>(this, "updateUser", JsonUtils.toJson(user)))
                .doFinally(this::onUpdateFinished)
                .subscribe(
                        response -> onUpdateResponse(response), error -> onUpdateError(error)));
    }

    @Override
    protected void initViews() {
        if (Injector.INSTANCE.appComponent() != null) {
            UpdateUserPurposeComponentImpl.builder()
                    .appComponent(Injector.INSTANCE.appComponent())
                    .build()
                    .inject(this);
        }
    }

    @Override
    public void onBackPressed() {
        // After a failed attempt, back queues a sync and applies the choice locally instead of
        // discarding it.
        if (retryCount > 0) {
            SyncUserJob.enqueue();
            finishWithUpdate();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing user closes the screen before the layout is set.
        if (!loadUserFromIntent()) {
            finish();
            return;
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_update_user_purpose);
        loadingHelper = new ProgressDialogHelper(this);
        // Recorded before setupViews so later saves can compare against it.
        originalPurpose = user.getPurpose();

        setupViews();
    }

    @Override
    protected String getTrackingName() {
        return "Update user mode";
    }

    @Component(dependencies = AppComponent.class)
    interface UpdateUserPurposeComponent extends AppComponent {

        void inject(UpdateUserPurposeActivity activity);
    }
}
