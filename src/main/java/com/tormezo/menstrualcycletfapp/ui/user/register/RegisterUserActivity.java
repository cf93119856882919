/*
 * Collects a name, email and password and turns the current guest into a registered account on the
 * server. The register button is shown only while every field passes isInputValid. A click first
 * tries to migrate the stored guest user. A 423 answer from either call offers a login dialog, and
 * any other migration failure or error falls back to a fresh registration that also sends
 * reminders and cycle basic info. On success the user and token are stored, and the screen either
 * finishes with code 21 (migration) or opens SaveDataAtServerActivity and finishes once that
 * returns (new registration).
 */
package com.tormezo.menstrualcycletfapp.ui.user.register;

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

import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.database.UserSessionPreferences;
import com.tormezo.menstrualcycletfapp.data.database.SyncStateStore;
import com.tormezo.menstrualcycletfapp.data.model.User;
import com.tormezo.menstrualcycletfapp.eventtracker.EventTrackerUtils;
import com.tormezo.menstrualcycletfapp.rest.ApiRouter;
import com.tormezo.menstrualcycletfapp.rest.ErrorHandlingTransformer;
import com.tormezo.menstrualcycletfapp.rest.request.RegisterUserRequest;
import com.tormezo.menstrualcycletfapp.rest.response.RegisterUserResponse;
import com.tormezo.menstrualcycletfapp.rest.response.RestResponse;
import com.tormezo.menstrualcycletfapp.service.RegisterFCMJob;
import com.tormezo.menstrualcycletfapp.service.syncdata.CheckGuestUserMigratedJob;
import com.tormezo.menstrualcycletfapp.service.syncdata.SyncUserLanguageJob;
import com.tormezo.menstrualcycletfapp.ui.BaseActivity;
import com.tormezo.menstrualcycletfapp.ui.DialogHelper;
import com.tormezo.menstrualcycletfapp.ui.user.login.LoginActivity;
import com.tormezo.trocandofraldas.R;

import dagger.Component;

import app.databinding.RegisterBindingBase;
import app.formatting.DisplayUtils;
import app.formatting.JsonUtils;
import app.formatting.ProgressDialogHelper;
import logging.Logger;
import sync.SyncFlags;

import javax.inject.Inject;

public class RegisterUserActivity extends BaseActivity {

  @Component(dependencies = AppComponent.class)
  interface RegisterUserComponent extends AppComponent {
    void inject(RegisterUserActivity activity);
  }

  private RegisterBindingBase binding;
  private ProgressDialogHelper progressDialog;
  @Inject
  UserSessionPreferences userSession;
  @Inject
  ApiRouter apiService;
  @Inject
  SyncStateStore appDatabaseFlags;

  /**
   * Registered in the constructor because AndroidX result launchers must be registered before the
   * activity reaches STARTED; its callback ignores the returned result.
   */
  private final ActivityResultLauncher<Intent> saveDataLauncher;

  /**
   * Runs after every edit of any of the three fields, so the button's visibility always follows
   * the current contents; only afterTextChanged does any work.
   */
  private TextWatcher inputWatcher = new TextWatcher() {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
      setButtonVisible(isInputValid());
    }
  };

  public RegisterUserActivity() {
    saveDataLauncher = registerForActivityResult(
        new ActivityResultContracts.StartActivityForResult(), this::onSaveDataResult);
  }

  @Override
  protected void initViews() {
    // Injection happens only when the app component exists; otherwise userSession, apiService and
    // appDatabaseFlags stay null.
    if (Injector.INSTANCE.appComponent() != null) {
      RegisterUserComponentImpl.builder()
          .appComponent(Injector.INSTANCE.appComponent())
          .build()
          .inject(this);
    }
  }

  @Override
  protected String getTrackingName() {
    return "Register user";
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_register_user);

    progressDialog = new ProgressDialogHelper(this);

    bindViews();
  }

  private void bindViews() {
    binding.toolbar.backButton.setOnClickListener(this::onBackClicked);
    binding.toolbar.title.setText(R.string.title_register);
    binding.nameField.addTextChangedListener(inputWatcher);
    binding.emailField.addTextChangedListener(inputWatcher);
    binding.passwordField.addTextChangedListener(inputWatcher);
    binding.registerButton.setOnClickListener(this::onRegisterClicked);
    // Starts hidden because empty fields would fail isInputValid; the watcher reveals the button
    // once all three are valid.
    setButtonVisible(false);
  }

  private void setButtonVisible(boolean visible) {
    binding.registerButton.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  private void onBackClicked(View view) {
    onBackPressed();
  }

  private void onRegisterClicked(View view) {
    attemptRegister();
  }

  /**
   * Called for any result code, including a cancel, so this screen always closes with code 21
   * after the save-data screen returns.
   */
  private void onSaveDataResult(ActivityResult activityResult) {
    // Just finish this Activity.
    finishWithResult();
  }

  private void hideProgress() {
    progressDialog.setVisible(false);
  }

  /**
   * 423 means the account already exists and shows the login prompt instead of a toast; the
   * progress dialog is hidden by doFinally in registerUser, not here.
   */
  private void handleRegisterResponse(User user, RestResponse<RegisterUserResponse> response) {
    if (response.isSuccessful()) {
      onRegisterSuccess(response, user, "registerUser", true);
    } else if (response.getCode() == 423) {
      showAlreadyRegisteredDialog();
    } else {
      showToast(response.getMessage());
    }
  }

  private void handleRegisterError(Throwable t) {
    showToast(t.getLocalizedMessage());
    Logger.error(new Exception("---API error: ", t));
  }

  private static void resetSyncInProgress() {
    SyncFlags.syncInProgress = false;
  }

  /**
   * This must hide progress itself because the migration chain's doFinally only resets the sync
   * flag. Any non-423 failure leaves the dialog up and hands over to registerUser, which shows it
   * again and hides it when that call ends.
   */
  private void handleMigrateResponse(User user, RestResponse<RegisterUserResponse> response) {
    if (response.isSuccessful()) {
      onRegisterSuccess(response, user, "migrateToActualUser", false);
      progressDialog.setVisible(false);
    } else if (response.getCode() == 423) {
      progressDialog.setVisible(false);
      showAlreadyRegisteredDialog();
    } else {
      // Otherwise register as a new user
      registerUser(user);
    }
  }

  /**
   * A migration error is only logged, not shown; registration is tried next, so the user sees just
   * the outcome of that second call.
   */
  private void handleMigrateError(User user, Throwable t) {
    Logger.error(new Exception("---API error: ", t));
    registerUser(user);
  }

  private void onLoginDialogConfirmed(DialogHelper dialogHelper) {
    openLoginScreen();
    dialogHelper.dismiss();
  }

  private void openLoginScreen() {
    startActivity(new Intent(this, LoginActivity.class));
  }

  private void attemptRegister() {
    hideKeyboard();

    // Ignores repeated taps while a call is running, since the progress dialog stays visible for
    // the whole migration and registration.
    if (progressDialog.isShowing()) return;

    String fulllName = binding.nameField.getText().toString().trim();
    String firstName;
    String lastName;
    // Splits at the last space: "Ana Maria Silva" gives first name "Ana Maria" and last name
    // "Silva", while "Ana" gives first name "Ana" and a null last name. After trim() the last
    // space is never the final character, so a last name is never empty.
    int middleNamePos = fulllName.lastIndexOf(' ');
    if (middleNamePos == -1) {
      firstName = fulllName;
      lastName = null;
    } else {
      firstName = fulllName.substring(0, middleNamePos);
      lastName = fulllName.substring(middleNamePos + 1);
    }

    String email = binding.emailField.getText().toString().trim();
    String password = binding.passwordField.getText().toString().trim();

    migrateGuestUser(firstName, lastName, email, password);
  }

  private void registerUser(User user) {
    progressDialog.setVisible(true);

    // Besides the user, the request carries reminders and cycle basic info read from the session
    // at the moment of the call.
    RegisterUserRequest request = new RegisterUserRequest(
        this,
        user,
        userSession.getReminders(),
        userSession.getCycleBasicInfo());

    disposables.add(apiService.register(request)
        .compose(new ErrorHandlingTransformer<>(this, "registerUser", JsonUtils.toJson(request)))
        .doFinally(this::hideProgress)
        .subscribe(
            response -> handleRegisterResponse(user, response),
            this::handleRegisterError));
  }

  private void onRegisterSuccess(RestResponse<RegisterUserResponse> response,
      User user, String apiName, boolean isNewUserRegistered) {
    // A success response without data or with an empty token counts as a server error: nothing is
    // stored and the screen stays open.
    if (response.getData() == null ||
        TextUtils.isEmpty(response.getData().getToken())) {
      showToastRes(R.string.error_server);
      DisplayUtils.logApiError(apiName, "",
          new Exception("API Fail: Response: " + JsonUtils.toJson(response)));
      return;
    }

    // Save user data
    userSession.updateUser(user);
    String userToken = response.getData().getToken();
    userSession.setUserToken(userToken);
    appDatabaseFlags.setRestoredData(true);

    EventTrackerUtils.trackSignUp(user.getEmail());
    EventTrackerUtils.trackNewUsers();

    Logger.info("register success, isNewUserRegistered: " + isNewUserRegistered);
    // true comes from registerUser: the account is new, so local data is uploaded by
    // SaveDataAtServerActivity. false comes from migration: data is marked synced,
    // CheckGuestUserMigratedJob is queued and the screen closes at once.
    if (isNewUserRegistered) {
      userSession.setGuestUserDataMigrated(true);
      RegisterFCMJob.enqueue();
      SyncUserLanguageJob.enqueue();

      // Open screen to save local data at server
      openSaveDataScreen();
    } else {
      appDatabaseFlags.setSyncedData(true);
      userSession.setGuestUserDataMigrated(false);
      CheckGuestUserMigratedJob.enqueue();
      RegisterFCMJob.enqueue();
      finishWithResult();
    }
  }

  private void finishWithResult() {
    // 21 is the code callers get both after a migration and after the save-data screen returns.
    setResult(21);
    finish();
  }

  private void migrateGuestUser(String firstName, String lastName, String email, String password) {
    User user = userSession.getUser();
    if (user == null) {
      user = new User(firstName, lastName, email);
    } else {
      user.setFirstName(firstName);
      user.setLastName(lastName);
      user.setEmail(email);
    }
    // Only the hash is stored on the user and sent; the same hashed user is reused if migration
    // falls back to registerUser.
    user.setPassword(DisplayUtils.hashPassword(password));

    // Set before the call and cleared by doFinally when the migration call ends or is disposed,
    // and again in onDestroy.
    SyncFlags.syncInProgress = true;

    progressDialog.setVisible(true);

    User finalUser = user;
    disposables.add(apiService.migrateGuestUser(user)
        .compose(
            new ErrorHandlingTransformer<>(this, "migrateToActualUser", JsonUtils.toJson(user)))
        .doFinally(RegisterUserActivity::resetSyncInProgress)
        .subscribe(
            response -> handleMigrateResponse(finalUser, response),
            t -> handleMigrateError(finalUser, t)));
  }

  private void openSaveDataScreen() {
    appDatabaseFlags.setSyncedData(false);
    saveDataLauncher.launch(new Intent(this, SaveDataAtServerActivity.class));
  }

  private void showAlreadyRegisteredDialog() {
    new DialogHelper.DialogBuilder(this)
        .setTitle(R.string.msg_user_already_registered_login)
        .setMessage(R.string.msg_user_already_registered_login_2)
        .setPositiveButton(R.string.action_login, this::onLoginDialogConfirmed)
        .setNegativeButton(R.string.cancel, null)
        .show();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    SyncFlags.syncInProgress = false;
  }

  private boolean isInputValid() {
    if (TextUtils.isEmpty(binding.nameField.getText().toString().trim())) {
      return false;
    }

    String email = binding.emailField.getText().toString().trim();
    if (TextUtils.isEmpty(email) || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
      return false;
    }

    String password = binding.passwordField.getText().toString().trim();
    if (TextUtils.isEmpty(password)) {
      return false;
    }

    return true;
  }
}
