/*
 * Signs in from an email and a password. A single text watcher on both fields shows the login
 * button only while isInputValid holds. login hashes the trimmed password and sends the request
 * with a progress dialog, which doFinally always closes. A good response is written into the
 * session stores before MainActivity is launched in a fresh task. Failures leave the session
 * untouched and show either the server's message or a toast.
 */
package com.tormezo.menstrualcycletfapp.ui.user.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.database.SyncStateStore;
import com.tormezo.menstrualcycletfapp.data.database.UserSessionPreferences;
import com.tormezo.menstrualcycletfapp.data.model.User;
import com.tormezo.menstrualcycletfapp.eventtracker.EventTrackerUtils;
import com.tormezo.menstrualcycletfapp.rest.ApiRouter;
import com.tormezo.menstrualcycletfapp.rest.ErrorHandlingTransformer;
import com.tormezo.menstrualcycletfapp.rest.request.LoginRequest;
import com.tormezo.menstrualcycletfapp.rest.response.LoginResponse;
import com.tormezo.menstrualcycletfapp.rest.response.RestResponse;
import com.tormezo.menstrualcycletfapp.service.RegisterFCMJob;
import com.tormezo.menstrualcycletfapp.ui.BaseActivity;
import com.tormezo.menstrualcycletfapp.ui.home.MainActivity;
import com.tormezo.trocandofraldas.R;

import dagger.Component;

import javax.inject.Inject;

import app.databinding.LoginBinding;
import app.formatting.DisplayUtils;
import app.formatting.JsonUtils;
import app.formatting.ProgressDialogHelper;
import logging.Logger;

/**
 * Signs in an existing account (API login). On success the returned user and token replace the
 * local session, and the main screen opens; as the data is not restored yet, it goes on to
 * RestoreDataActivity. "Forgot password" leads to ForgotPasswordActivity.
 */
public class LoginActivity extends BaseActivity {

    @Component(dependencies = AppComponent.class)
    interface LoginComponent extends AppComponent {
        void inject(LoginActivity activity);
    }

    @Inject
    ApiRouter apiService;
    /**
     * Restore and sync flags, set after a successful login.
     */
    @Inject
    SyncStateStore appPreferences;
    /**
     * Holds the signed-in user and the API token.
     */
    @Inject
    UserSessionPreferences userSessionStore;

    private LoginBinding binding;
    private ProgressDialogHelper progressDialog;

    /**
     * Attached to both fields, so editing either one re-checks both.
     */
    private final TextWatcher inputWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            setLoginVisible(isInputValid());
        }
    };

    @Override
    protected void initViews() {
        if (Injector.INSTANCE.appComponent() != null) {
            // Fills the @Inject fields only when Injector holds an app component.
            LoginActivityComponentImpl.builder()
                    .setApplicationComponent(Injector.INSTANCE.appComponent())
                    .build()
                    .inject(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        progressDialog = new ProgressDialogHelper(this).setMessageRes(R.string.msg_login_wait);

        binding.toolbar.backButton.setOnClickListener(this::onBackClicked);
        binding.toolbar.titleView.setText(R.string.action_login);
        binding.emailEditText.addTextChangedListener(inputWatcher);
        binding.passwordEditText.addTextChangedListener(inputWatcher);
        binding.actionForgotPassword.setOnClickListener(this::onForgotPasswordClicked);
        binding.actionLogin.setOnClickListener(this::onLoginClicked);
        // Hidden at first because both fields start empty.
        setLoginVisible(false);
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    private void onForgotPasswordClicked(View view) {
        hideKeyboard();
        // Started without a result listener, so a completed reset returns here and the user still
        // has to log in.
        startActivity(new Intent(this, ForgotPasswordActivity.class));
    }

    private void onLoginClicked(View view) {
        login();
    }

    private void setLoginVisible(boolean visible) {
        binding.actionLogin.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private String getEmail() {
        return binding.emailEditText.getText().toString().trim();
    }

    /**
     * A well-formed email plus a password that is non-empty after trimming.
     */
    private boolean isInputValid() {
        String email = getEmail();
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches()
                && !TextUtils.isEmpty(binding.passwordEditText.getText().toString().trim());
    }

    private void login() {
        hideKeyboard();
        // A showing dialog means a request is already in flight.
        if (progressDialog.isShowing() || !isInputValid()) return;

        final String email = getEmail();
        // Only the hash of the password is sent and stored, as at registration.
        final String passwordHash = DisplayUtils.hashPassword(binding.passwordEditText.getText().toString().trim());
        LoginRequest request = new LoginRequest(this, email, passwordHash);

        progressDialog.setVisible(true);
        // doFinally hides the dialog on success or error, so onLoginError does not hide it itself.
        disposables.add(apiService.login(request)
                .compose(new ErrorHandlingTransformer<>(this, "login", JsonUtils.toJson(request)))
                .doFinally(this::hideProgress)
                .subscribe(response -> onLoginResponse(email, passwordHash, response),
                        this::onLoginError));
    }

    private void hideProgress() {
        progressDialog.setVisible(false);
    }

    /**
     * A successful response without a user or a token counts as a server error and changes
     * nothing.
     */
    private void onLoginResponse(String email, String passwordHash, RestResponse<LoginResponse> response) {
        // A rejected login shows the server's message and changes nothing locally.
        if (!response.isSuccessful()) {
            showMessageDialog(response.getMessage());
            return;
        }
        LoginResponse data = response.getData();
        if (data == null || data.getUser() == null || TextUtils.isEmpty(data.getToken())) {
            showToastRes(R.string.error_server);
            DisplayUtils.logApiError("login", email,
                    new Exception("API Fail: Response: " + JsonUtils.toJson(response)));
            return;
        }

        User user = data.getUser();
        // The typed email and the password hash are stored on the user, not values taken from the
        // response.
        user.setEmail(email);
        user.setPassword(passwordHash);
        // The user is stored first, then the token returned with it.
        userSessionStore.login(user);
        userSessionStore.setUserToken(data.getToken());
        // The account's data is on the server: the main screen restores it first, and there is
        // nothing local to upload.
        appPreferences.setRestoredData(false);
        // Marks the data as already synced, so nothing local gets uploaded.
        appPreferences.setSyncedData(true);

        EventTrackerUtils.trackLogin(email);
        // Push registration is queued now that the user and token are stored.
        RegisterFCMJob.enqueue();
        Logger.info("login success");

        // Clearing the task removes this screen and the ones below it, so Back from the main
        // screen does not return to login.
        startActivity(new Intent(this, MainActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }

    /**
     * The dialog is already hidden by doFinally; the error is shown as a toast and logged wrapped.
     */
    private void onLoginError(Throwable t) {
        showToast(t.getLocalizedMessage());
        Logger.error(new Exception("---API error: ", t));
    }

    @Override
    protected String getTrackingName() {
        return "Login";
    }
}
