/*
 * Offers the upgrade step, then opens the pregnancy due-date screen with a User whose purpose is
 * 4. A click runs continueUpgrade: a user who is already logged in is passed on directly;
 * otherwise a complete saved login session is copied into a new User and sent to the register API.
 * A response that carries a token logs that user in, stores the token, enqueues the FCM and
 * language sync jobs and clears the saved session. Any other outcome falls back to a blank User.
 * The progress dialog stays visible for the whole request.
 */
package com.tormezo.menstrualcycletfapp.ui.upgradeapp;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.database.MenstrualCyclePreferences;
import com.tormezo.menstrualcycletfapp.data.database.SyncStateStore;
import com.tormezo.menstrualcycletfapp.data.database.UserSessionPreferences;
import com.tormezo.menstrualcycletfapp.data.model.User;
import com.tormezo.menstrualcycletfapp.eventtracker.EventTrackerUtils;
import com.tormezo.menstrualcycletfapp.rest.ApiRouter;
import com.tormezo.menstrualcycletfapp.rest.ErrorHandlingTransformer;
import com.tormezo.menstrualcycletfapp.rest.request.RegisterUserRequest;
import com.tormezo.menstrualcycletfapp.rest.response.RegisterUserResponse;
import com.tormezo.menstrualcycletfapp.rest.response.RestResponse;
import com.tormezo.menstrualcycletfapp.service.RegisterFCMJob;
import com.tormezo.menstrualcycletfapp.service.syncdata.SyncUserLanguageJob;
import com.tormezo.menstrualcycletfapp.ui.BaseActivity;
import com.tormezo.menstrualcycletfapp.ui.onboarding.AddPregnancyDueDateActivity;
import com.tormezo.trocandofraldas.R;

import app.databinding.OnboardingBindingBase;
import app.formatting.DateFormats;
import app.formatting.DisplayUtils;
import app.formatting.HtmlTextHelper;
import app.formatting.JsonUtils;
import app.formatting.ProgressDialogHelper;

import dagger.Component;

import java.util.Calendar;

import javax.inject.Inject;

public class UpgradeToPaulaActivity extends BaseActivity {

  /**
   * Package-private rather than private so that UpgradeToPaulaActivity_MembersInjector, in the
   * same package, can assign these four fields.
   */
  @Inject
  UserSessionPreferences userRepository;

  @Inject
  ApiRouter apiService;

  @Inject
  SyncStateStore appSettings;

  @Inject
  MenstrualCyclePreferences localeStore;

  private ProgressDialogHelper progressHelper;

  @Override
  protected String getTrackingName() {
    return "Upgrade to Paula";
  }

  @Override
  protected void initViews() {
    // Injection runs only when Injector already holds an AppComponent; the @Inject fields are
    // non-null only after it has run.
    if (Injector.INSTANCE.appComponent() != null) {
      DaggerUpgradeToPaulaComponent.builder().setAppComponent(Injector.INSTANCE.appComponent()).build().inject(this);
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    OnboardingBindingBase b = DataBindingUtil.setContentView(this, R.layout.activity_upgrade_to_paula);
    // A click goes through onUpgradeClicked to continueUpgrade.
    b.upgradeButton.setOnClickListener(this::onUpgradeClicked);

    progressHelper = new ProgressDialogHelper(this);
    // Only the "pt" language gets the title rebuilt as HTML from title_upgrade_to_paula; other
    // languages keep the title as it was inflated.
    if (localeStore.getLanguage().equals("pt")) {
      HtmlTextHelper.setHtmlText(b.titleView, getString(R.string.title_upgrade_to_paula));
    }
  }

  /**
   * Fallback after any registration failure: a blank User with purpose 4, so the saved session's
   * name and email are not carried forward.
   */
  private void openDueDateWithNewUser() {
    User newUser = new User();
    newUser.setPurpose(4);
    openDueDateScreen(newUser);
  }

  private void openDueDateScreen(User user) {
    startActivity(AddPregnancyDueDateActivity.createIntent(this, user));
  }

  private void registerUser(User user) {
    // Shown before the request is built; hideProgress runs from doFinally on both success and
    // error.
    progressHelper.setVisible(true);
    RegisterUserRequest request = new RegisterUserRequest(
        this, user, userRepository.getReminders(), userRepository.getCycleBasicInfo()
    );

    // The subscription is added to the inherited disposables. The response handler receives the
    // same user object, so that exact object is logged in on success.
    disposables.add(
      apiService.register(request)
                .compose(new ErrorHandlingTransformer<>(this, "registerUser", JsonUtils.toJson(request)))
                .doFinally(this::hideProgress)
                .subscribe(response -> onRegisterResponse(user, request, response), this::onRegisterError)
    );
  }

  /**
   * If we have a login session, we will try to register the user with this info
   *
   * @param user The new user being registered, needs to be updated with the user session
   * @return The updated user
   */
  private User fillUserFromSavedSession(User user) {
    LoginSessionStore store = new LoginSessionStore(this);
    if (store.isLoggedIn()) {
      SavedUserInfo info = store.getSavedUserInfo();
      // A session counts only when both email and password are non-empty. Otherwise the whole
      // preferences file is cleared, and the user is returned unchanged with an empty email.
      if (info != null &&
        !TextUtils.isEmpty(info.getEmail()) &&
        !TextUtils.isEmpty(info.getPassword())) {
        user.setFirstName(info.getFirstName());
        user.setLastName(info.getLastName());
        user.setEmail(info.getEmail());
        user.setPassword(DisplayUtils.encode(info.getPassword()));
        // Only the year is kept; a birthDate of zero or less leaves the birth year unset. The
        // Calendar from DateFormats.newCalendar determines the time zone in which the year is
        // read.
        if (info.getBirthDate() > 0) {
          Calendar birth = DateFormats.newCalendar();
          birth.setTimeInMillis(info.getBirthDate());
          user.setBirthYear(birth.get(Calendar.YEAR));
        }

      } else {
        store.logout();  // incomplete session data
      }
    }
    return user;
  }

  private void onUpgradeClicked(View view) {
    continueUpgrade();
  }

  private void hideProgress() {
    progressHelper.setVisible(false);
  }

  /**
   * Success needs both isSuccessful() and a non-empty token. On success the saved session is
   * cleared last, after login and job enqueueing. In either failure path it is kept, so the next
   * click retries registration with the same session.
   */
  private void onRegisterResponse(User user, RegisterUserRequest request, RestResponse<RegisterUserResponse> response) {
    if (response.isSuccessful()) {
      if (response.getData() != null && !TextUtils.isEmpty(response.getData().getToken())) {
        userRepository.login(user);
        userRepository.setUserToken(response.getData().getToken());
        appSettings.setRestoredData(true);
        EventTrackerUtils.trackSignUp(user.getEmail());
        RegisterFCMJob.enqueue();
        SyncUserLanguageJob.enqueue();
        clearSessionAndOpenDueDate(user);
      } else {
        // Only the missing-token case is logged, with the whole response serialized to JSON; a
        // non-successful response goes straight to the fallback.
        DisplayUtils.logError("registerUser", "", new Exception("API Fail: Response: " + JsonUtils.toJson(response))
        );
        openDueDateWithNewUser();
      }
    } else {
      openDueDateWithNewUser();
    }
  }

  /**
   * Any error that reaches the subscriber ends in the same blank-User fallback as a failed
   * response.
   */
  private void onRegisterError(Throwable throwable) {
    openDueDateWithNewUser();
  }

  private void continueUpgrade() {
    // Purpose 4 is set in all three branches before registering or opening the next screen.
    if (!userRepository.isUserLoggedIn()) {
      User newUser = fillUserFromSavedSession(new User());
      newUser.setPurpose(4);
      // An email is present only when fillUserFromSavedSession found a complete session, so this
      // check decides between registering and going straight to the due-date screen.
      if (!TextUtils.isEmpty(newUser.getEmail())) { //there is a session saved so we need to check with server
        registerUser(newUser);
      } else {
        openDueDateScreen(newUser);
      }
    } else {
      // The user already stored is reused instead of a new one, with its purpose set to 4.
      User newUser = userRepository.getUser();
      newUser.setPurpose(4);
      openDueDateScreen(newUser);
    }
  }

  private void clearSessionAndOpenDueDate(User user) {
    // Uses a new LoginSessionStore; its logout clears the entire "PrefTrocandoFraldas" file before
    // the due-date screen opens.
    new LoginSessionStore(this).logout();
    openDueDateScreen(user);
  }

  /**
   * Names AppComponent as both its dependency and its supertype, so DaggerUpgradeToPaulaComponent
   * must re-expose every AppComponent getter by forwarding it.
   */
  @Component(dependencies = AppComponent.class)
  interface UpgradeToPaulaComponent extends AppComponent {
    void inject(UpgradeToPaulaActivity activity);
  }
}
