/*
 * Collects a new account's name, gender, email and password, checks them in order and sends them
 * to the registration endpoint. The gender choice is stored as a number that is kept across
 * recreation in the saved state bundle. On success the user is logged in locally and a fresh home
 * task starts. Error code 1 shows a message whose link opens the password recovery page, and other
 * failures show a toast.
 */
package com.garrovan.tfbasic.ui.user;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AlertDialog;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.MenuItem;
import android.view.View;

import com.garrovan.tfbasic.BaseInjector;
import com.garrovan.tfbasic.R;
import com.garrovan.tfbasic.data.database.UserLogin;
import com.garrovan.tfbasic.data.model.User;
import com.garrovan.tfbasic.data.rest.Api;
import com.garrovan.tfbasic.data.rest.RetrofitTransformer;
import com.garrovan.tfbasic.databinding.ActivityRegisterUserBinding;
import com.garrovan.tfbasic.ui.BaseActivity;
import com.tormezo.menstrualcycletfapp.ui.WebUrlViewActivity;
import com.garrovan.tfbasic.utils.Config;
import com.garrovan.tfbasic.utils.ProgressDialogHandler;
import com.garrovan.tfbasic.utils.Utils;

import javax.inject.Inject;

public class RegisterUserActivity extends BaseActivity {

  @Inject
  UserLogin userLogin;

  @Inject
  Api api;

  private ActivityRegisterUserBinding binding;
  private ProgressDialogHandler progressDialogHandler;
  /**
   * 0 until a choice is made, then 1, 2 or 3 for the dialog's three items in order.
   */
  private int gender;

  private static final String STATE_GENDER = "state_gender";

  @Override
  protected void resolveDependencies() {
    BaseInjector.INSTANCE.baseComponent().inject(this);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Only a recreated activity has a bundle; a missing key falls back to 0.
    if(savedInstanceState != null) {
      gender = savedInstanceState.getInt(STATE_GENDER, 0);
    }

    binding = DataBindingUtil.setContentView(this, R.layout.activity_register_user);
    progressDialogHandler = new ProgressDialogHandler(this);

    binding.layoutGender.setOnClickListener(view -> onClickGender());
    binding.actionRegister.setOnClickListener(view -> onClickRegister());

    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putInt(STATE_GENDER, gender);
  }

  private void onClickGender() {
    final String[] items = new String[] {getString(R.string.gender_male), getString(R.string.gender_female), getString(R.string.gender_other)};

    new AlertDialog.Builder(this).setItems(items, (dialogInterface, which) -> {
      // Each item index maps to index plus one, e.g. the second item stores 2, and its label fills
      // the gender text field.
      switch (which) {
        case 0:
          gender = 1;
          break;
        case 1:
          gender = 2;
          break;
        case 2:
          gender = 3;
      }

      binding.genderEditText.setText(items[which]);
    }).show();
  }

  private void onClickRegister() {
    // Errors from an earlier attempt are cleared before the fields are checked again.
    binding.firstNameInputLayout.setErrorEnabled(false);
    binding.lastNameInputLayout.setErrorEnabled(false);
    binding.genderInputLayout.setErrorEnabled(false);
    binding.emailInputLayout.setErrorEnabled(false);
    binding.passwordInputLayout.setErrorEnabled(false);

    binding.errorMessage.setVisibility(View.GONE);

    final String firstName = binding.firstNameEditText.getText().toString().trim();
    // Fields are checked top to bottom, and the first empty or invalid one gets the only error
    // shown; the request is sent only when every check passes.
    if(TextUtils.isEmpty(firstName)) {
      binding.firstNameInputLayout.setError(getString(R.string.error_first_name_empty));
    } else {
      final String lastName = binding.lastNameEditText.getText().toString().trim();
      if(TextUtils.isEmpty(lastName)) {
        binding.lastNameInputLayout.setError(getString(R.string.error_last_name_empty));
      } else {
        // This local shadows the field: the check tests the label text, while the request uses the
        // number.
        final String gender = binding.genderEditText.getText().toString().trim();
        if(TextUtils.isEmpty(gender)) {
          binding.genderInputLayout.setError(getString(R.string.error_gender_empty));
        } else {
          final String email = binding.emailEditText.getText().toString().trim();
          if(TextUtils.isEmpty(email)) {
            binding.emailInputLayout.setError(getString(R.string.empty_email));
          } else if(!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            binding.emailInputLayout.setError(getString(R.string.invalid_email));
          } else {
            final String password = binding.passwordEditText.getText().toString().trim();
            if(TextUtils.isEmpty(password)) {
              binding.passwordInputLayout.setError(getString(R.string.error_password_empty));
            } else {
              closeKeyboard();
              performRegistration(firstName, lastName, email, password);
            }
          }
        }
      }
    }
  }

  private void performRegistration(String firstName, String lastName, String email, String password) {
    // Only 1 and 2 map to a value; 3 (the third item) and 0 send null.
    String genderStr = null;
    if(gender == 1)
      genderStr = "boy";
    else if(gender == 2) {
      genderStr = "girl";
    }

    progressDialogHandler.setProgress(true);

    subscriptions.add(api.
      registerUser(email, password, firstName, lastName, genderStr)
      .compose(new RetrofitTransformer<>())
      .doOnTerminate(() -> progressDialogHandler.setProgress(false))
      .subscribe(response -> {
        if (response != null) {
          if(!response.isError()) {
            // The logged-in user is built from the form values and the gender number, with the
            // other arguments null.
            userLogin.login(new User(email, firstName, lastName, null, password, gender, null));

            openHomeScreen();
          } else {
            // Error code 1 gets the dedicated existing-user message; any other error shows the
            // server's text.
            if(response.getError() == 1) {
              showUserExistError();
            } else {
              showToast(response.getMessage());
            }
          }
        } else {
          showToast(R.string.msg_server_error);
        }
      }, throwable -> showToast(throwable.getLocalizedMessage())));
  }

  private void showUserExistError() {
    binding.errorMessage.setVisibility(View.VISIBLE);

    // The link handler ignores the tapped URL and always opens the password recovery page.
    Utils.setTextViewHTML(binding.errorMessage, getString(R.string.error_user_already_registered), ContextCompat.getColor(RegisterUserActivity.this, R.color.colorPrimary), url -> {
      onClickForgotPassword();
    });
  }

  private void openHomeScreen() {
    // CLEAR_TASK with NEW_TASK discards the current task, so back from home cannot return here.
    Intent intent = new Intent(Config.INTENT_ACTION_HOME).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
    startActivity(intent);

    finish();
  }

  private void onClickForgotPassword() {
    startActivity(WebUrlViewActivity.createIntent(this, "https://www.shop.example/minha-conta/senha-perdida/", null, true, false));
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // The action bar's up arrow acts like back.
    if(item.getItemId() == android.R.id.home) {
      onBackPressed();

      return true;
    } else {
      return super.onOptionsItemSelected(item);
    }
  }
}
