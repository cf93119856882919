/*
 * Lets the user turn the app's access code on or off and reach the screens for changing it or
 * setting a security question. The switch mirrors the stored code and is on only when
 * UserSessionPreferences holds a code with text. Flipping it by hand starts SetAccessCodeActivity
 * or DisableAccessCodeActivity through result launchers, and each result re-reads the store, so
 * the switch shows what was saved rather than what was tapped. After a successful set, a user
 * without an email is sent to the backup dialog.
 */
package com.tormezo.menstrualcycletfapp.ui.myaccount.accesscode;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.databinding.DataBindingUtil;

import app.databinding.AccessCodeBinding;

import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.database.UserSessionPreferences;
import com.tormezo.menstrualcycletfapp.data.model.AccessCode;
import com.tormezo.menstrualcycletfapp.ui.BaseActivity;
import com.tormezo.trocandofraldas.R;

import dagger.Component;

import javax.inject.Inject;

public class AccessCodeActivity extends BaseActivity {
  @Inject
  UserSessionPreferences repository;

  /**
   * Both launchers are registered in the constructor, because the Activity Result API requires
   * registration before the activity reaches the started state.
   */
  private final ActivityResultLauncher<Intent> disableCodeLauncher;

  private final ActivityResultLauncher<Intent> setCodeLauncher;

  private AccessCodeBinding binding;

  // False while the switch is changed from code, so the change listener ignores it.
  private boolean suppressSwitchListener = true;

  public AccessCodeActivity() {
    super();

    AccessCodeActivity activity = this;
    disableCodeLauncher =
        this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), (ActivityResult result) -> activity.onDisableResult(result));
    setCodeLauncher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
        (ActivityResult result) -> activity.onSetCodeResult(result));
  }

  @Override
  protected void initViews() {
    Injector injector = Injector.INSTANCE;
    // If no AppComponent is available, injection is skipped and repository stays null, so the
    // later getAccessCode call in refreshSwitch would throw.
    if (injector.appComponent() != null) {
      AccessCodeActivitySubcomponentImpl.builder().appComponent(injector.appComponent()).build().inject(this);
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_access_code);

    // The order matters: refreshSwitch sets the switch from the store, updateViews reads that
    // switch, and the change listener is attached only afterwards.
    refreshSwitch();
    updateViews();
    bindListeners();
  }

  private void refreshSwitch() {
    AccessCode accessCode = this.repository.getAccessCode();
    suppressSwitchListener = false;
    // The switch is off for a null AccessCode and for an empty code. For example, a stored code ""
    // leaves the switch off.
    binding.accessCodeSwitch.setChecked(accessCode != null && !TextUtils.isEmpty(accessCode.getCode()));
    suppressSwitchListener = true;
  }

  private void updateViews() {
    // The security question row shows only when a code is on and the user has no email. The change
    // code row shows whenever the switch is on.
    binding.securityQuestionRow.setVisibility(
        binding.accessCodeSwitch.isChecked() && !this.repository.hasEmail() ? View.VISIBLE : View.GONE);
    binding.changeCodeRow.setVisibility(binding.accessCodeSwitch.isChecked() ? View.VISIBLE : View.GONE);
  }

  private void bindListeners() {
    AccessCodeActivity activity = this;
    binding.toolbar.backButton.setOnClickListener(v -> activity.onBackClicked(v));
    binding.toolbar.titleView.setText(R.string.title_secure_access);
    binding.accessCodeSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
      activity.onSwitchChanged(buttonView, isChecked);
    });
    binding.securityQuestionRow.setOnClickListener(v -> activity.onSecurityQuestionClicked(v));
    binding.changeCodeRow.setOnClickListener(v -> activity.onChangeCodeClicked(v));
  }

  private void onBackClicked(View view) {
    this.onBackPressed();
  }

  private void onSwitchChanged(CompoundButton buttonView, boolean isChecked) {
    if (!suppressSwitchListener) {
      return;
    }

    if (isChecked) {
      launchSetCode();
    } else {
      launchDisableCode();
    }
  }

  private void onSecurityQuestionClicked(View view) {
    this.openSecurityQuestion();
  }

  private void onChangeCodeClicked(View view) {
    this.openChangeCode();
  }

  private void launchDisableCode() {
    Intent intent = new Intent(this, DisableAccessCodeActivity.class);
    disableCodeLauncher.launch(intent);
  }

  private void launchSetCode() {
    Intent intent = new Intent(this, SetAccessCodeActivity.class);
    setCodeLauncher.launch(intent);
  }

  /**
   * The result code is not checked. The store is re-read either way, so cancelling the disable
   * screen turns the switch back on.
   */
  private void onDisableResult(ActivityResult result) {
    refreshSwitch();
    updateViews();
  }

  /**
   * Refreshes whatever the result is, so backing out without a code turns the switch off again.
   * The backup prompt happens only after a successful set.
   */
  private void onSetCodeResult(ActivityResult result) {
    refreshSwitch();
    updateViews();
    if (result.getResultCode() == RESULT_OK) {
      this.maybeAskBackup();
    }
  }

  private void openSecurityQuestion() {
    Intent intent = new Intent(this, SetSecurityQuestionActivity.class);
    this.startActivity(intent);
  }

  private void openChangeCode() {
    Intent intent = new Intent(this, ChangeAccessCodeActivity.class);
    this.startActivity(intent);
  }

  private void maybeAskBackup() {
    // Users with an email get no prompt.
    if (this.repository.hasEmail()) {
      return;
    }
    Intent intent = new Intent(this, AskForgetCodeBackupDialogActivity.class);
    this.startActivity(intent);
  }

  @Override
  protected String getTrackingName() {
    return "Access code settings";
  }

  /**
   * Depends on AppComponent and also extends it, so it exposes every AppComponent provision method
   * in addition to inject.
   */
  @Component(
      dependencies = AppComponent.class
  )
  interface AccessCodeComponent extends AppComponent {
    void inject(AccessCodeActivity activity);
  }
}
