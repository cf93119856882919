/*
 * Confirms the user's identity from a stored email and password, as the recovery path the
 * access-code screen opens when an email is stored. It finishes immediately without a result when
 * there is no email. Otherwise a text watcher on both fields shows the submit button only while
 * the email matches the address pattern and the password is non-empty. Submitting compares the
 * trimmed email and the hashed password with the stored user. On a match it returns RESULT_OK,
 * which the caller treats as permission to erase the code.
 */
package com.tormezo.menstrualcycletfapp.ui.verifyaccesscode;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.databinding.DataBindingUtil;

import androidx.activity.result.contract.ActivityResultContracts;

import app.databinding.EmailVerifyBindingBase;

import app.formatting.DisplayUtils;
import app.formatting.HtmlTextHelper;

import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.database.UserSessionPreferences;
import com.tormezo.menstrualcycletfapp.data.model.User;
import com.tormezo.menstrualcycletfapp.ui.BaseActivity;
import com.tormezo.menstrualcycletfapp.ui.user.login.ForgotPasswordActivity;
import com.tormezo.trocandofraldas.R;

import dagger.Component;

import javax.inject.Inject;

public class VerifyLoginInfoActivity extends BaseActivity {

    /**
     * Dagger component whose implementation fills sessionStore when inject is called from
     * initViews.
     */
    @Component(dependencies = AppComponent.class)
    interface VerifyLoginInfoComponent extends AppComponent {
        void inject(VerifyLoginInfoActivity activity);
    }

    @Inject
    UserSessionPreferences sessionStore;

    private EmailVerifyBindingBase binding;
    /**
     * Runs on every edit of either field, so the submit button appears or disappears as the input
     * becomes valid or invalid.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            setSubmitVisible(isInputValid());
        }
    };

    /**
     * Registered as a field initializer so that registration happens before the activity starts;
     * the result is handled by onForgotPasswordResult.
     */
    private final ActivityResultLauncher<Intent> forgotPasswordLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            this::onForgotPasswordResult);

    /**
     * After a successful password reset the old password text is cleared. The watcher then hides
     * the submit button, because the password is now empty.
     */
    private void onForgotPasswordResult(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK) {
            HtmlTextHelper.setTextAndCursorEnd(binding.passwordInput, "");
        }
    }

    private void openForgotPassword() {
        hideKeyboard();
        forgotPasswordLauncher.launch(new Intent(this, ForgotPasswordActivity.class));
    }

    // The stored password is kept hashed, so the entered one is hashed before comparing.
    private void submitLoginInfo() {
        hideKeyboard();
        String email = binding.emailInput.getText().toString().trim();
        // Surrounding spaces are removed before hashing, so " pass " and "pass" produce the same
        // hash.
        String password = DisplayUtils.hashPassword(binding.passwordInput.getText().toString().trim());
        User user = sessionStore.getUser();
        if (email.equals(user.getEmail())
                && (password != null)
                && password.equals(user.getPassword())) {
            // The access-code screen clears the stored code when it receives this result.
            setResult(RESULT_OK);
            finish();
        } else {
            showToastRes(R.string.error_invalid_login_info);
        }
    }

    private void setSubmitVisible(boolean flag) {
        binding.submitButton.setVisibility(flag ? View.VISIBLE : View.GONE);
    }

    private boolean isInputValid() {
        String email = binding.emailInput.getText().toString().trim();
        if (!TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            String password = binding.passwordInput.getText().toString().trim();
            return !TextUtils.isEmpty(password);
        }
        return false;
    }

    private void setupViews() {
        binding.toolbar.backButton.setOnClickListener(this::onBackClick);
        binding.toolbar.titleText.setText(R.string.title_reset_access_code);
        binding.emailInput.addTextChangedListener(textWatcher);
        binding.passwordInput.addTextChangedListener(textWatcher);
        binding.forgotPasswordButton.setOnClickListener(this::onForgotPasswordClick);
        binding.submitButton.setOnClickListener(this::onSubmitClick);
        // Starts hidden until the watcher sees valid input.
        setSubmitVisible(false);
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    private void onForgotPasswordClick(View view) {
        openForgotPassword();
    }

    private void onSubmitClick(View view) {
        submitLoginInfo();
    }

    @Override
    protected void initViews() {
        if (Injector.INSTANCE.appComponent() != null) {
            VerifyLoginInfoComponentImpl.builder()
                    .setAppComponent(Injector.INSTANCE.appComponent())
                    .build()
                    .inject(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Finishing without calling setResult gives the caller RESULT_CANCELED, so the lock stays
        // in place.
        if (!sessionStore.hasEmail()) {
            finish();
        } else {
            binding = DataBindingUtil.setContentView(this, R.layout.activity_verify_login_info);
            setupViews();
        }
    }

    @Override
    protected String getTrackingName() {
        return "Access code verify login info";
    }
}
