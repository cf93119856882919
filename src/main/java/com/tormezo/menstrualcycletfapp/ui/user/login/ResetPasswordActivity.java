/*
 * Reads the email from the launching intent and sends it with the typed code and a hash of the
 * typed password in one API call. inputWatcher shows the next action only while isInputValid
 * holds, and resetPassword checks the input again before sending. The progress dialog also marks a
 * request in flight, and doFinally hides it on every outcome. A failed reply or error keeps the
 * screen open so the user can try again.
 */
package com.tormezo.menstrualcycletfapp.ui.user.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.google.gson.JsonObject;
import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.database.UserSessionPreferences;
import com.tormezo.menstrualcycletfapp.data.model.User;
import com.tormezo.menstrualcycletfapp.rest.ApiRouter;
import com.tormezo.menstrualcycletfapp.rest.ErrorHandlingTransformer;
import com.tormezo.menstrualcycletfapp.rest.request.ResetPasswordRequest;
import com.tormezo.menstrualcycletfapp.rest.response.RestResponse;
import com.tormezo.menstrualcycletfapp.ui.BaseActivity;
import com.tormezo.trocandofraldas.R;

import dagger.Component;

import javax.inject.Inject;

import app.databinding.OtpPasswordBindingBase;
import app.formatting.DisplayUtils;
import app.formatting.JsonUtils;
import app.formatting.ProgressDialogHelper;
import logging.Logger;

/**
 * Second step of a password reset: the one-time code from the email and the new password go to
 * API reset_password. When the account is the one signed in here, the stored password hash is
 * updated too. Success ends the screen with RESULT_OK.
 */
public class ResetPasswordActivity extends BaseActivity {

    /**
     * Key under which createIntent stores the email and onCreate reads it back.
     */
    private static final String EXTRA_EMAIL = "extra_email";

    @Component(dependencies = AppComponent.class)
    interface ResetPasswordComponent extends AppComponent {
        void inject(ResetPasswordActivity activity);
    }

    @Inject
    ApiRouter apiService;
    @Inject
    UserSessionPreferences userSessionStore;

    private OtpPasswordBindingBase binding;
    private ProgressDialogHelper progressDialog;
    private String email;

    /**
     * One watcher serves both fields, so editing either one rechecks both.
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
            binding.actionNext.setVisibility(isInputValid() ? View.VISIBLE : View.GONE);
        }
    };

    /**
     * Callers use this so the email is stored under EXTRA_EMAIL; without it onCreate finishes at
     * once.
     */
    public static Intent createIntent(Context context, String email) {
        return new Intent(context, ResetPasswordActivity.class).putExtra(EXTRA_EMAIL, email);
    }

    @Override
    protected void initViews() {
        // With no app component, injection is skipped and apiService and userSessionStore stay
        // null.
        if (Injector.INSTANCE.appComponent() != null) {
            ResetPasswordComponentImpl.builder()
                    .setApplicationComponent(Injector.INSTANCE.appComponent())
                    .build()
                    .inject(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        email = getIntent().getStringExtra(EXTRA_EMAIL);
        // With no email there is nothing to reset, so the screen closes before any view is built
        // and binding stays null.
        if (TextUtils.isEmpty(email)) {
            finish();
            return;
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_reset_password);
        progressDialog = new ProgressDialogHelper(this);

        binding.toolbar.backButton.setOnClickListener(this::onBackClicked);
        binding.toolbar.titleView.setText(R.string.title_reset_password);
        binding.otpEditText.addTextChangedListener(inputWatcher);
        binding.passwordEditText.addTextChangedListener(inputWatcher);
        binding.actionNext.setOnClickListener(this::onNextClicked);
        // Starts hidden because both fields start empty; the watcher shows it once the input is
        // valid.
        binding.actionNext.setVisibility(View.GONE);
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    private void onNextClicked(View view) {
        resetPassword();
    }

    /**
     * The code is all digits (it is sent as a number) and the password non-empty after trimming.
     */
    private boolean isInputValid() {
        String otp = binding.otpEditText.getText().toString().trim();
        // The 9-digit limit keeps the later Integer.parseInt within int range: 999999999 fits,
        // while a 10-digit code such as 9999999999 would overflow and throw.
        return !TextUtils.isEmpty(otp) && TextUtils.isDigitsOnly(otp) && otp.length() <= 9
                && !TextUtils.isEmpty(binding.passwordEditText.getText().toString().trim());
    }

    private void resetPassword() {
        hideKeyboard();
        // An open dialog means a request is in flight, so a second tap returns here instead of
        // sending a duplicate.
        if (progressDialog.isShowing()) return;
        if (!isInputValid()) {
            binding.otpInputLayout.setError(getString(R.string.error_invalid_otp));
            return;
        }
        binding.otpInputLayout.setError(null);

        // isInputValid has just passed, so the text is 1 to 9 digits; leading zeros are lost, e.g.
        // "0042" is sent as 42.
        int otp = Integer.parseInt(binding.otpEditText.getText().toString().trim());
        // Hashed once and captured as final so the hash sent is the same one stored locally on
        // success.
        final String passwordHash = DisplayUtils.hashPassword(binding.passwordEditText.getText().toString().trim());
        ResetPasswordRequest request = new ResetPasswordRequest(this, email, otp, passwordHash);

        progressDialog.setVisible(true);
        // The subscription is kept in disposables; the transformer gets the call name and the
        // request as JSON.
        disposables.add(apiService.resetPassword(request)
                .compose(new ErrorHandlingTransformer<>(this, "resetPassword", JsonUtils.toJson(request)))
                .doFinally(this::hideProgress)
                .subscribe(response -> onResetResponse(passwordHash, response), this::onResetError));
    }

    private void hideProgress() {
        progressDialog.setVisible(false);
    }

    private void onResetResponse(String passwordHash, RestResponse<JsonObject> response) {
        // A reply that reports failure shows its message and leaves the screen open for another
        // attempt.
        if (!response.isSuccessful()) {
            showMessageDialog(response.getMessage());
            return;
        }
        // The signed-in account keeps the hash that VerifyLoginInfoActivity compares against.
        User user = userSessionStore.getUser();
        // hasEmail is checked first so a session without an account is left alone; the email
        // comparison ignores case.
        if (userSessionStore.hasEmail() && email.equalsIgnoreCase(user.getEmail())) {
            user.setPassword(passwordHash);
            userSessionStore.updateUser(user);
        }
        if (!TextUtils.isEmpty(response.getMessage())) {
            showToast(response.getMessage());
        }
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Errors keep the screen open; the message is shown to the user and the error is logged.
     */
    private void onResetError(Throwable t) {
        showToast(t.getLocalizedMessage());
        Logger.error(new Exception("---API error: ", t));
    }

    @Override
    protected String getTrackingName() {
        return "Reset password";
    }
}
