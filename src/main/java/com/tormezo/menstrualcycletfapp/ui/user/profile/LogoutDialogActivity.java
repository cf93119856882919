/*
 * Shows a logout dialog whose layout depends on whether the session has an email, with register,
 * logout, cancel and dismiss actions. For a user with an email whose SyncStateStore is not fully
 * synced, logout first opens BackUpDataActivity and proceeds only when it returns RESULT_OK.
 * Otherwise the logout request goes straight to the server. A session without an email skips the
 * server and goes directly to clearing the session. The app restarts at MainActivity only when
 * userSession.logout() returns true.
 */
package com.tormezo.menstrualcycletfapp.ui.user.profile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.databinding.DataBindingUtil;

import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.database.SyncStateStore;
import com.tormezo.menstrualcycletfapp.data.database.UserSessionPreferences;
import com.tormezo.menstrualcycletfapp.eventtracker.EventTrackerUtils;
import com.tormezo.menstrualcycletfapp.rest.ApiRouter;
import com.tormezo.menstrualcycletfapp.rest.ErrorHandlingTransformer;
import com.tormezo.menstrualcycletfapp.rest.request.LogoutRequest;
import com.tormezo.menstrualcycletfapp.rest.response.RestResponse;
import com.tormezo.menstrualcycletfapp.ui.BaseActivity;
import com.tormezo.menstrualcycletfapp.ui.home.MainActivity;
import com.tormezo.menstrualcycletfapp.ui.user.register.RegisterUserActivity;
import com.tormezo.trocandofraldas.R;

import app.databinding.LogoutDialogBinding;

import app.formatting.DisplayUtils;
import app.formatting.JsonUtils;
import app.formatting.ProgressDialogHelper;

import dagger.Component;

import javax.inject.Inject;

public class LogoutDialogActivity extends BaseActivity {

    @Inject UserSessionPreferences userSession;

    @Inject ApiRouter apiService;

    @Inject SyncStateStore localStore;

    private ProgressDialogHelper loadingHelper;

    /**
     * Launched by the register button; the dialog always finishes when the register screen
     * returns.
     */
    private final ActivityResultLauncher<Intent> registerLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    result -> {
                        // result code 21 from the register screen is passed on to the caller
                        if (result.getResultCode() == 21) {
                            setResult(result.getResultCode());
                        }
                        finish();
                    });

    /**
     * RESULT_OK from the back-up screen continues the logout; any other result, including a
     * cancel, closes the dialog without logging out.
     */
    private final ActivityResultLauncher<Intent> backUpLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    result -> {
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            performLogout();
                        } else {
                            finish();
                        }
                    });

    private void onRegisterClicked(View view) {
        registerLauncher.launch(new Intent(this, RegisterUserActivity.class));
    }

    private void onLogoutClicked(View view) {
        logoutOrBackUp();
    }

    /**
     * The second logout button behaves exactly like the first.
     */
    private void onSecondLogoutClicked(View view) {
        logoutOrBackUp();
    }

    private void onCancelClicked(View view) {
        finish();
    }

    private void onDismissClicked(View view) {
        finish();
    }

    /**
     * Runs through doFinally after the response or error handler. Hides the progress, and if the
     * session has no email at this point, tries the session logout and navigation.
     */
    private void onLogoutRequestFinished() {
        loadingHelper.setVisible(false);
        if (!userSession.hasEmail()) {
            navigateToMainIfNeeded();
        }
    }

    /**
     * Email and request are captured before the call, so tracking and the error report use the
     * values that were sent. An unsuccessful reply reports the request JSON together with the
     * response JSON, then closes the dialog.
     */
    private void onLogoutResponse(String email, LogoutRequest request, RestResponse response) {
        if (response.isSuccessful()) {
            EventTrackerUtils.trackLogout(email);
            if (userSession.hasEmail()) {
                navigateToMainIfNeeded();
            }
        } else {
            showToast(response.getMessage());
            DisplayUtils.reportError(
                    "logout",
                    JsonUtils.toJson(request),
                    new Exception("API Fail: Response: " + JsonUtils.toJson(response)));
            finish();
        }
    }

    /**
     * Errors close the dialog without clearing the session.
     */
    private void onLogoutError(Throwable err) {
        showToast(err.getLocalizedMessage());
        finish();
    }

    /**
     * A back-up is only needed for a user with an email and unsynced data; everyone else logs out
     * immediately.
     */
    private void logoutOrBackUp() {
        if (userSession.hasEmail() && !localStore.isAllSynced()) {
            openBackUpScreen();
            return;
        }
        performLogout();
    }

    /**
     * goToMain runs only when logout() returns true; otherwise nothing further happens here.
     */
    private void navigateToMainIfNeeded() {
        if (userSession.logout()) {
            goToMain();
        }
    }

    /**
     * Without an email no server call is made. With one, progress is shown and the request is
     * built from this activity and the session email.
     */
    private void performLogout() {
        if (!userSession.hasEmail()) {
            navigateToMainIfNeeded();
            return;
        }
        loadingHelper.setVisible(true);
        String email = userSession.getUser().getEmail();
        LogoutRequest logoutRequest = new LogoutRequest(this, email);
        disposables.add(apiService
                .logout(logoutRequest)
                .compose(
                        new ErrorHandlingTransformer<>(
                                this, "logout", JsonUtils.toJson(logoutRequest)))
                .doFinally(this::onLogoutRequestFinished)
                .subscribe(
                        response -> onLogoutResponse(email, logoutRequest, response),
                        error -> onLogoutError(error)));
    }

    private void goToMain() {
        // NEW_TASK together with CLEAR_TASK discards the existing task, so back navigation cannot
        // return to screens opened before logout.
        startActivity(new Intent(this, MainActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }

    private void openBackUpScreen() {
        // The true flag makes the back-up screen record backup-on-logout.
        backUpLauncher.launch(BackUpDataActivity.newIntent(this, true));
    }

    @Override
    protected void initViews() {
        if (Injector.INSTANCE.appComponent() != null) {
            LogoutDialogActivityComponentImpl.builder()
                    .appComponent(Injector.INSTANCE.appComponent())
                    .build()
                    .inject(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LogoutDialogBinding binding = DataBindingUtil.setContentView(this, R.layout.dialog_logout);
        loadingHelper = new ProgressDialogHelper(this);

        // The layout variable chooses which set of buttons and texts is shown.
        binding.setVerified(userSession.hasEmail());
        binding.registerButton.setOnClickListener(this::onRegisterClicked);
        binding.logoutButton.setOnClickListener(this::onLogoutClicked);
        binding.secondLogoutButton.setOnClickListener(this::onSecondLogoutClicked);
        binding.cancelButton.setOnClickListener(this::onCancelClicked);
        binding.dismissButton.setOnClickListener(this::onDismissClicked);
    }

    /**
     * Records the screen with a fixed name and this class, then returns false.
     */
    @Override
    protected boolean shouldTrackOnStart() {
        EventTrackerUtils.trackScreenByClass("Logout dialog", getClass());
        return false;
    }

    @Component(dependencies = AppComponent.class)
    interface LogoutDialogComponent extends AppComponent {

        void inject(LogoutDialogActivity activity);
    }
}
