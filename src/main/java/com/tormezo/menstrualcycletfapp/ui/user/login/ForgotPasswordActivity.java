/*
 * Runs a two-request chain from one email field. The text watcher shows Next only while the
 * trimmed text matches the email pattern. One progress dialog covers both requests: it opens
 * before check_user_login and closes only when forgot_password finishes, a check fails, or either
 * request errors. The dialog being visible is what blocks a second submit. Success opens
 * ResetPasswordActivity through a launcher, and only its RESULT_OK closes this screen.
 */
package com.tormezo.menstrualcycletfapp.ui.user.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.databinding.DataBindingUtil;

import com.google.gson.JsonObject;
import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.database.MenstrualCyclePreferences;
import com.tormezo.menstrualcycletfapp.rest.ApiRouter;
import com.tormezo.menstrualcycletfapp.rest.ErrorHandlingTransformer;
import com.tormezo.menstrualcycletfapp.rest.request.CheckUserLoginRequest;
import com.tormezo.menstrualcycletfapp.rest.request.ForgotPasswordRequest;
import com.tormezo.menstrualcycletfapp.rest.response.RestResponse;
import com.tormezo.menstrualcycletfapp.ui.BaseActivity;
import com.tormezo.trocandofraldas.R;

import dagger.Component;

import javax.inject.Inject;

import app.databinding.EmailInputBinding;
import app.formatting.JsonUtils;
import app.formatting.ProgressDialogHelper;
import logging.Logger;

/**
 * First step of a password reset: the account's email is checked (API check_user_login), the
 * server then mails a one-time code (API forgot_password), and ResetPasswordActivity takes the
 * code and the new password. A completed reset ends this screen with RESULT_OK.
 */
public class ForgotPasswordActivity extends BaseActivity {

    @Component(dependencies = AppComponent.class)
    interface ForgotPasswordComponent extends AppComponent {
        void inject(ForgotPasswordActivity activity);
    }

    @Inject
    ApiRouter apiService;
    @Inject
    MenstrualCyclePreferences userDatabase;

    /**
     * Bound layout; set in onCreate, and read by the watcher and getEmail.
     */
    private EmailInputBinding binding;
    private ProgressDialogHelper progressDialog;

    /**
     * Registered as a field initializer so it exists before the activity starts.
     */
    private final ActivityResultLauncher<Intent> resetPasswordLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), this::onResetPasswordResult);

    /**
     * Only afterTextChanged acts, re-checking the whole field after every edit.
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
            binding.actionNext.setVisibility(isEmailValid() ? View.VISIBLE : View.GONE);
        }
    };

    @Override
    protected void initViews() {
        if (Injector.INSTANCE.appComponent() != null) {
            // Fills the @Inject fields only when Injector holds an app component.
            DaggerForgotPasswordComponent.builder()
                    .appComponent(Injector.INSTANCE.appComponent())
                    .build()
                    .inject(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_forgot_password);
        progressDialog = new ProgressDialogHelper(this);

        binding.tb.backButton.setOnClickListener(this::onBackClicked);
        binding.tb.titleView.setText(R.string.title_forgot_password);
        binding.emailEditText.addTextChangedListener(inputWatcher);
        binding.actionNext.setOnClickListener(this::onNextClicked);
        // Hidden at first because the field starts empty and the watcher has not run yet.
        binding.actionNext.setVisibility(View.GONE);
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    private void onNextClicked(View view) {
        checkUserLogin();
    }

    private String getEmail() {
        return binding.emailEditText.getText().toString().trim();
    }

    private boolean isEmailValid() {
        String email = getEmail();
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    private void hideProgress() {
        progressDialog.setVisible(false);
    }

    private void checkUserLogin() {
        hideKeyboard();
        // A visible dialog means a request chain is running, so repeated taps do nothing.
        if (progressDialog.isShowing() || !isEmailValid()) return;
        // The email is captured once, so both requests and the reset screen use the same value
        // even if the field changes meanwhile.
        final String email = getEmail();
        CheckUserLoginRequest request = new CheckUserLoginRequest(this, email);
        progressDialog.setVisible(true);
        // This chain has no doFinally; on success the dialog stays up into sendResetCode, so every
        // other exit path hides it itself.
        disposables.add(apiService.checkUserLogin(request)
                .compose(new ErrorHandlingTransformer<>(this, "checkUserLogin", JsonUtils.toJson(request)))
                .subscribe(response -> onCheckUserLoginResponse(email, response), this::onRequestError));
    }

    /**
     * Only an email the server knows gets a code; otherwise the server's message is shown.
     */
    private void onCheckUserLoginResponse(String email, RestResponse<JsonObject> response) {
        if (response.isSuccessful()) {
            sendResetCode(email);
        } else {
            hideProgress();
            showMessageDialog(response.getMessage());
        }
    }

    private void sendResetCode(String email) {
        ForgotPasswordRequest request = new ForgotPasswordRequest(this, email);
        // doFinally closes the dialog that checkUserLogin opened, whether this request succeeds or
        // fails.
        disposables.add(apiService.forgotPassword(request)
                .compose(new ErrorHandlingTransformer<>(this, "forgotPassword", JsonUtils.toJson(request)))
                .doFinally(this::hideProgress)
                .subscribe(response -> onForgotPasswordResponse(email, response), this::onRequestError));
    }

    private void onForgotPasswordResponse(String email, RestResponse<JsonObject> response) {
        if (response.isSuccessful()) {
            // An empty server message gives no toast, but the reset screen still opens.
            if (!TextUtils.isEmpty(response.getMessage())) {
                showToast(response.getMessage());
            }
            // The email goes along so the reset screen can pair it with the mailed code.
            resetPasswordLauncher.launch(ResetPasswordActivity.createIntent(this, email));
        } else {
            showMessageDialog(response.getMessage());
        }
    }

    /**
     * Shared by both requests; it hides the dialog itself because the first request has no
     * doFinally.
     */
    private void onRequestError(Throwable t) {
        hideProgress();
        showToast(t.getLocalizedMessage());
        Logger.error(new Exception("---API error: ", t));
    }

    private void onResetPasswordResult(ActivityResult result) {
        // A cancelled reset keeps this screen open, so another code can be requested.
        if (result.getResultCode() == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected String getTrackingName() {
        return "Forgot password";
    }
}
