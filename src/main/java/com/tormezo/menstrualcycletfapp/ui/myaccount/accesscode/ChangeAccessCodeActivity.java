/*
 * Changes an existing four-digit access code in three keypad steps: confirm the old code, type the
 * new one, then type it again. isCodeSet reads the stored code into savedCode, which the first
 * step compares against, and if no code is stored the activity closes at once. appendDigit keeps a
 * separate buffer for each step, and when a buffer reaches four entries it runs that step's check
 * or moves on. A matching confirmation saves the code to UserSessionPreferences and finishes with
 * RESULT_OK, while a mismatch clears only the buffer being typed.
 */
package com.tormezo.menstrualcycletfapp.ui.myaccount.accesscode;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.databinding.CycleSummaryBinding2;

import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.database.UserSessionPreferences;
import com.tormezo.menstrualcycletfapp.data.model.AccessCode;
import com.tormezo.menstrualcycletfapp.ui.BaseActivity;
import com.tormezo.trocandofraldas.R;

import dagger.Component;

import javax.inject.Inject;

public class ChangeAccessCodeActivity extends BaseActivity {
  /**
   * Each buffer holds at most this many digits, and reaching this count triggers the current
   * step's action.
   */
  private static final int CODE_LENGTH = 4;

  /**
   * step holds one of these three values once onCreate runs. Any other value makes appendDigit use
   * an empty buffer and store nothing.
   */
  private static final int STEP_ENTER_OLD_CODE = 1;

  private static final int STEP_ENTER_NEW_CODE = 2;

  private static final int STEP_REENTER_NEW_CODE = 3;

  /**
   * The backspace key sends this instead of a digit, and onKeyBackspace passes the same literal.
   */
  private static final String KEY_BACKSPACE = "b";

  @Inject
  UserSessionPreferences repository;

  /**
   * Filled only by isCodeSet, and verifyOldCode compares the first buffer against it.
   */
  private String savedCode;

  private String enteredOldCode = "";

  private String enteredNewCode = "";

  private String enteredConfirmCode = "";

  private int step;

  private CycleSummaryBinding2 binding;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs before the layout is set, so an activity with no stored code finishes without binding
    // or showing anything.
    if (!isCodeSet()) {
      finish();
      return;
    }

    binding = DataBindingUtil.setContentView(this, R.layout.activity_set_access_code);

    bindKeypad();

    step = STEP_ENTER_OLD_CODE;
    binding.textMessage.setText(R.string.title_enter_old_code);
    binding.textFooter.setText(R.string.hint_change_old_code);
    binding.textFooter.setVisibility(View.VISIBLE);
  }

  @Override
  protected String getTrackingName() {
    return "Change access code";
  }

  @Override
  protected void initViews() {
    Injector injector = Injector.INSTANCE;
    if (injector.appComponent() != null) {
      ChangeAccessCodeActivitySubcomponentImpl.builder().appComponent(injector.appComponent()).build().inject(this);
    }
  }

  /**
   * Returns false for a missing AccessCode or an empty code. As a side effect it sets savedCode
   * whenever an AccessCode exists.
   */
  private boolean isCodeSet() {
    AccessCode accessCode = this.repository.getAccessCode();
    if (accessCode == null) {
      return false;
    }
    savedCode = accessCode.getCode();
    return !TextUtils.isEmpty(savedCode);
  }

  /**
   * Clears the new-code buffer and hides the footer and any error text before switching to step 2.
   * setTotalSteps(0) empties the entry indicator.
   */
  private void showEnterNewCode() {
    enteredNewCode = "";
    binding.textMessage.setText(R.string.title_enter_new_code);
    binding.textFooter.setVisibility(View.GONE);
    binding.textTitle.setVisibility(View.GONE);
    binding.setTotalSteps(enteredNewCode.length());
    binding.executePendingBindings();
    step = STEP_ENTER_NEW_CODE;
  }

  private void showReenterNewCode() {
    enteredConfirmCode = "";
    binding.textMessage.setText(R.string.title_reenter_new_code);
    binding.setTotalSteps(enteredConfirmCode.length());
    binding.executePendingBindings();
    step = STEP_REENTER_NEW_CODE;
  }

  /**
   * Keypad wiring by view: textSubtitle is key 0, textDate through textDetail are keys 1 to 9 in
   * order, iconNext is backspace and iconPrevious goes back.
   */
  private void bindKeypad() {
    ChangeAccessCodeActivity activity = this;
    binding.iconPrevious.setOnClickListener(v -> activity.onBackClicked(v));
    binding.textSubtitle.setOnClickListener(v -> activity.onKey0(v));
    binding.textDate.setOnClickListener(v -> activity.onKey1(v));
    binding.textValue.setOnClickListener(v -> activity.onKey2(v));
    binding.textNote.setOnClickListener(v -> activity.onKey3(v));
    binding.textStart.setOnClickListener(v -> activity.onKey4(v));
    binding.textEnd.setOnClickListener(v -> activity.onKey5(v));
    binding.textCount.setOnClickListener(v -> activity.onKey6(v));
    binding.textHint.setOnClickListener(v -> activity.onKey7(v));
    binding.textStatus.setOnClickListener(v -> activity.onKey8(v));
    binding.textDetail.setOnClickListener(v -> activity.onKey9(v));
    binding.iconNext.setOnClickListener(v -> activity.onKeyBackspace(v));
  }

  private void onBackClicked(View view) {
    this.onBackPressed();
  }

  private void onKey0(View view) {
    this.appendDigit("0");
  }

  private void onKey1(View view) {
    this.appendDigit("1");
  }

  private void onKey2(View view) {
    this.appendDigit("2");
  }

  private void onKey3(View view) {
    this.appendDigit("3");
  }

  private void onKey4(View view) {
    this.appendDigit("4");
  }

  private void onKey5(View view) {
    this.appendDigit("5");
  }

  private void onKey6(View view) {
    this.appendDigit("6");
  }

  private void onKey7(View view) {
    this.appendDigit("7");
  }

  private void onKey8(View view) {
    this.appendDigit("8");
  }

  private void onKey9(View view) {
    this.appendDigit("9");
  }

  private void onKeyBackspace(View view) {
    this.appendDigit("b");
  }

  // Applies a keypad press to the code of the current step and moves on once it is complete.
  private void appendDigit(String digit) {
    if (digit == null) {
      return;
    }

    String current;
    switch (step) {
      case STEP_ENTER_OLD_CODE:
        current = enteredOldCode;
        break;
      case STEP_ENTER_NEW_CODE:
        current = enteredNewCode;
        break;
      case STEP_REENTER_NEW_CODE:
        current = enteredConfirmCode;
        break;
      default:
        current = "";
        break;
    }

    // Backspace on an empty buffer leaves it empty, and a digit on a full buffer is dropped. For
    // example, the buffer "12" becomes "1" after backspace and "123" after the key 3.
    if (digit.equals(KEY_BACKSPACE)) {
      if (current.length() > 0) {
        current = current.substring(0, current.length() - 1);
      }
    } else if (current.length() < CODE_LENGTH) {
      current = current + digit;
    }

    // Strings are immutable, so the edited value must be written back to the field of the current
    // step.
    switch (step) {
      case STEP_ENTER_OLD_CODE:
        enteredOldCode = current;
        break;
      case STEP_ENTER_NEW_CODE:
        enteredNewCode = current;
        break;
      case STEP_REENTER_NEW_CODE:
        enteredConfirmCode = current;
        break;
      default:
        break;
    }
    binding.setTotalSteps(current.length());
    binding.executePendingBindings();

    // In step 1, typing 1, 2, 3, 4 grows the buffer to "1234" and calls verifyOldCode. In step 2,
    // the fourth digit moves on to the re-entry step.
    if (current.length() == CODE_LENGTH) {
      switch (step) {
        case STEP_ENTER_OLD_CODE:
          verifyOldCode();
          break;
        case STEP_ENTER_NEW_CODE:
          showReenterNewCode();
          break;
        case STEP_REENTER_NEW_CODE:
          verifyNewCode();
          break;
        default:
          break;
      }
    }
  }

  private void verifyOldCode() {
    // A wrong old code shows an error, empties the buffer and stays in step 1 for another try.
    if (enteredOldCode.equals(savedCode)) {
      showEnterNewCode();
    } else {
      binding.textTitle.setText(R.string.error_incorrect_old_code);
      binding.textTitle.setVisibility(View.VISIBLE);
      enteredOldCode = "";
      binding.setTotalSteps(enteredOldCode.length());
      binding.executePendingBindings();
    }
  }

  private void verifyNewCode() {
    // On a mismatch the typed new code is kept and only the confirmation is cleared, so the user
    // stays in step 3 and retypes just that.
    if (enteredNewCode.equals(enteredConfirmCode)) {
      saveCode();
      setResult(RESULT_OK);
      finish();
    } else {
      binding.textTitle.setText(R.string.error_code_not_match);
      binding.textTitle.setVisibility(View.VISIBLE);
      enteredConfirmCode = "";
      binding.setTotalSteps(enteredConfirmCode.length());
      binding.executePendingBindings();
    }
  }

  private void saveCode() {
    // Changes the code on the AccessCode the store returns, or creates a new one if the store
    // returns null, and then writes it back.
    AccessCode accessCode = this.repository.getAccessCode();
    if (accessCode == null) {
      accessCode = new AccessCode(enteredNewCode);
    } else {
      accessCode.setCode(enteredNewCode);
    }
    this.repository.setAccessCode(accessCode);
  }

  /**
   * Depends on and extends AppComponent, adding inject for this activity.
   */
  @Component(
      dependencies = AppComponent.class
  )
  interface ChangeAccessCodeComponent extends AppComponent {
    void inject(ChangeAccessCodeActivity activity);
  }
}
