/*
 * Lets a user whose session has an email replace the password. Save is shown only while all three
 * fields are non-empty and the new and confirmation entries match, and this is rechecked after
 * every edit. Pressing Save compares the normalized old-password entry with the password read from
 * the session at start-up, then sends the session user with the new password through updateUser. A
 * successful reply stores that user in the session and closes the screen. Failures only show a
 * toast and leave the screen open for another try.
 */
package com.tormezo.menstrualcycletfapp.ui.user.profile;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.database.UserSessionPreferences;
import com.tormezo.menstrualcycletfapp.data.model.User;
import com.tormezo.menstrualcycletfapp.rest.ApiRouter;
import com.tormezo.menstrualcycletfapp.rest.ErrorHandlingTransformer;
import com.tormezo.menstrualcycletfapp.rest.response.RestResponse;
import com.tormezo.menstrualcycletfapp.ui.BaseActivity;
import com.tormezo.trocandofraldas.R;

import app.databinding.ChangePasswordBinding;

import app.formatting.DisplayUtils;
import app.formatting.JsonUtils;
import app.formatting.ProgressDialogHelper;

import dagger.Component;

import javax.inject.Inject;

public class ChangePasswordActivity extends BaseActivity {

    @Inject
    UserSessionPreferences userSession;

    @Inject
    ApiRouter apiService;

    private ChangePasswordBinding binding;
    /**
     * Snapshot of the session password taken once in onCreate; the old-password entry must equal
     * it exactly.
     */
    private String originalPassword;
    private ProgressDialogHelper loadingHelper;

    /**
     * Stores the user object that was sent, not anything from the response body.
     */
    private void onUpdatePasswordResponse(User user, RestResponse response) {
        if (response.isSuccessful()) {
            onPasswordUpdated(user);
        } else {
            showToast(response.getMessage());
        }
    }

    private void onUpdatePasswordError(Throwable err) {
        showToast(err.getLocalizedMessage());
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    private void onSaveClicked(View view) {
        checkOldPassword();
    }

    /**
     * Hides the keyboard first. A wrong old password shows a dialog and hides Save until the next
     * edit validates again. The new password is trimmed and normalized the same way before it is
     * sent.
     */
    private void checkOldPassword() {
        hideKeyboard();
        final String inputPassword =
                DisplayUtils.normalize(binding.oldPasswordEditText.getText().toString().trim());
        // A null result from normalize counts as a mismatch.
        if (inputPassword == null || !inputPassword.equals(originalPassword)) {
            showMessageDialog(getString(R.string.error_incorrect_old_password));
            setSaveButtonVisible(false);
            return;
        }
        updatePassword(
                DisplayUtils.normalize(binding.newPasswordEditText.getText().toString().trim()));
    }

    /**
     * The session user is replaced before finish, so screens opened afterwards read the updated
     * user.
     */
    private void onPasswordUpdated(User user) {
        userSession.updateUser(user);
        finish();
    }

    private void setSaveButtonVisible(boolean visible) {
        binding.actionSave.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Clears the mismatch error first so it disappears once the fields agree again. An empty new
     * or confirmation field returns false without an error; only a non-empty mismatch shows one.
     * For example, new "abc", confirm "abc" and old "" return false with no error shown.
     */
    private boolean validateInputs() {
        binding.confirmNewPasswordInputLayout.setErrorEnabled(false);
        String newPasswordString = binding.newPasswordEditText.getText().toString().trim();
        if (TextUtils.isEmpty(newPasswordString)) {
            return false;
        }
        String confirmPasswordString =
                binding.confirmNewPasswordEditText.getText().toString().trim();
        if (TextUtils.isEmpty(confirmPasswordString)) {
            return false;
        }
        if (!newPasswordString.equals(confirmPasswordString)) {
            binding.confirmNewPasswordInputLayout.setError(
                    getString(R.string.error_confirm_password_not_match));
            binding.confirmNewPasswordInputLayout.setErrorEnabled(true);
            return false;
        }
        return !TextUtils.isEmpty(binding.oldPasswordEditText.getText().toString().trim());
    }

    /**
     * Ignores a blank password. Sets it on the user returned by getUser and shows progress;
     * doFinally hides the progress after success, error or disposal.
     */
    private void updatePassword(String newPassword) {
        if (TextUtils.isEmpty(newPassword)) {
            return;
        }
        final User user = userSession.getUser();
        user.setPassword(newPassword);
        loadingHelper.setVisible(true);
        disposables.add(apiService
                .updateUser(user)
                .compose(new ErrorHandlingTransformer<>(this, "updateUser", JsonUtils.toJson(user)))
                .doFinally(this::hideLoading)
                .subscribe(
                        response -> onUpdatePasswordResponse(user, response),
                        err -> onUpdatePasswordError(err)));
    }

    /**
     * One watcher is shared by all three fields and recomputes Save visibility after every edit.
     */
    private TextWatcher textWatcher =
            new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {}

                @Override
                public void afterTextChanged(Editable s) {
                    setSaveButtonVisible(validateInputs());
                }
            };

    private void setupListeners() {
        binding.toolbarBinding.backButton.setOnClickListener(this::onBackClicked);
        binding.toolbarBinding.titleView.setText(R.string.title_change_password);
        binding.oldPasswordEditText.addTextChangedListener(textWatcher);
        binding.newPasswordEditText.addTextChangedListener(textWatcher);
        binding.confirmNewPasswordEditText.addTextChangedListener(textWatcher);
        binding.actionSave.setOnClickListener(this::onSaveClicked);
        // Save starts hidden because all the fields start empty.
        setSaveButtonVisible(false);
    }

    private void hideLoading() {
        loadingHelper.setVisible(false);
    }

    @Override
    protected void initViews() {
        if (Injector.INSTANCE.appComponent() != null) {
            ChangePasswordActivityComponentImpl.builder()
                    .appComponent(Injector.INSTANCE.appComponent())
                    .build()
                    .inject(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Leaves before the layout is set when the session has no email, so binding and
        // loadingHelper are never created on that path.
        if (!userSession.hasEmail()) {
            finish();
            return;
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_change_password);
        loadingHelper = new ProgressDialogHelper(this);
        originalPassword = userSession.getUser().getPassword();
        setupListeners();
    }

    @Override
    protected String getTrackingName() {
        return "Change password";
    }

    @Component(dependencies = AppComponent.class)
    interface ChangePasswordComponent extends AppComponent {

        void inject(ChangePasswordActivity activity);
    }
}
