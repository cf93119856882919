/*
 * Shows a screen with three buttons: one opens registration, one opens the security question
 * screen, and cancel closes the screen. Both opening actions finish this activity right after
 * starting the next one.
 */
package com.tormezo.menstrualcycletfapp.ui.myaccount.accesscode;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.databinding.AskForgetCodeBackupBinding;

import com.tormezo.menstrualcycletfapp.eventtracker.EventTrackerUtils;
import com.tormezo.menstrualcycletfapp.ui.BaseActivity;
import com.tormezo.menstrualcycletfapp.ui.user.register.RegisterUserActivity;
import com.tormezo.trocandofraldas.R;

public class AskForgetCodeBackupDialogActivity extends BaseActivity {
  @Override
  protected boolean shouldTrackOnStart() {
    // Records the screen view here under a fixed name and then returns false.
    EventTrackerUtils.trackScreenByClass("Access code set backup dialog", this.getClass());
    return false;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    AskForgetCodeBackupBinding binding = DataBindingUtil.setContentView(this, R.layout.dialog_ask_forget_code_backup);
    AskForgetCodeBackupDialogActivity activity = this;

    binding.registerButton.setOnClickListener(v -> activity.onRegisterClicked(v));
    binding.setSecurityButton.setOnClickListener(v -> activity.onSetSecurityClicked(v));
    binding.cancelButton.setOnClickListener(v -> activity.onCancelClicked(v));
  }

  private void onRegisterClicked(View view) {
    this.openRegister();
  }

  private void onSetSecurityClicked(View view) {
    this.openSecurityQuestion();
  }

  private void onCancelClicked(View view) {
    this.finish();
  }

  private void openRegister() {
    Intent intent = new Intent(this, RegisterUserActivity.class);
    this.startActivity(intent);
    // Finishing right after the start removes this screen from the back stack, so leaving
    // registration does not return to it.
    this.finish();
  }

  private void openSecurityQuestion() {
    Intent intent = new Intent(this, SetSecurityQuestionActivity.class);
    this.startActivity(intent);
    this.finish();
  }
}
