/*
 * Shows the logged-in user's profile and lets them edit the birth date and location code, then
 * sends both to the server. onCreate loads the user from userLogin and closes the screen if there
 * is none; otherwise it wires the listeners and binds the user to the layout. An edit through the
 * date picker or the code field clears isUpdateSaved, which enables the save button. onClickSave
 * checks the code and calls saveUpdate, and a successful save stores the user locally and sets
 * isUpdateSaved back to true.
 */
package com.garrovan.tfbasic.ui.user;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;

import com.garrovan.tfbasic.BaseInjector;
import com.garrovan.tfbasic.R;
import com.garrovan.tfbasic.data.database.UserLogin;
import com.garrovan.tfbasic.data.model.User;
import com.garrovan.tfbasic.data.rest.ApiFamivita;
import com.garrovan.tfbasic.data.rest.RetrofitTransformer;
import com.garrovan.tfbasic.databinding.ActivityMyProfileBinding;
import com.garrovan.tfbasic.ui.BaseActivity;
import com.garrovan.tfbasic.utils.DateUtils;
import com.garrovan.tfbasic.utils.ProgressDialogHandler;
import com.fastaccess.datetimepicker.DatePickerFragmentDialog;
import com.fastaccess.datetimepicker.DateTimeBuilder;
import com.fastaccess.datetimepicker.callback.DatePickerCallback;

import java.util.Calendar;

import javax.inject.Inject;

public class MyProfileActivity extends BaseActivity implements DatePickerCallback {

  /**
   * onClickSave rejects a non-empty code shorter than this; with the hyphen at index 5, nine
   * characters means five characters, a hyphen and three more.
   */
  private static final int MAX_LENGTH_LOCATION_CEP_CODE = 9;
  private static final int LOCATION_CEP_SEPARATOR_INDEX = 5;

  @Inject
  UserLogin userLogin;

  @Inject
  ApiFamivita apiFamivita;

  private ActivityMyProfileBinding binding;
  private User user;
  private ProgressDialogHandler progressDialogHandler;

  /**
   * True while the shown profile matches what was last saved; updateUI enables the save button
   * only when this is false.
   */
  private boolean isUpdateSaved = true;

  @Override
  protected void resolveDependencies() {
    BaseInjector.INSTANCE.baseComponent().inject(this);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    binding = DataBindingUtil.setContentView(this, R.layout.activity_my_profile);
    binding.setContext(this);

    user = userLogin.getUser();

    // Without a user the screen finishes at once and skips initView, so no listener is attached
    // and progressDialogHandler stays null.
    if(user == null) {
      finish();
    } else {
      initView();
      updateUI();

      progressDialogHandler = new ProgressDialogHandler(this);
    }
  }

  private void initView() {
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    binding.layoutBirthDate.setOnClickListener(view -> onClickBirthDate());

    binding.cepEditText.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {}

      @Override
      public void onTextChanged(CharSequence charSequence, int start, int before, int count) {}

      @Override
      public void afterTextChanged(Editable editable) {
        // The first edit that differs from the stored code marks the profile unsaved. Later edits
        // skip this check while isUpdateSaved stays false, even if the text is typed back to the
        // old value.
        String code = binding.cepEditText.getText().toString().trim();
        if(isUpdateSaved && !code.equals(user.getLocationCEP())) {
          isUpdateSaved = false;
          binding.actionSave.setEnabled(true);
        }
        // Reformat the code so that the separator sits after the fifth digit
        if(code.length() > LOCATION_CEP_SEPARATOR_INDEX && code.charAt(LOCATION_CEP_SEPARATOR_INDEX) != '-') {
          // Strips every hyphen and puts one back at index 5, e.g. "123456" and "1234-56" both
          // become "12345-6".
          code = code.replaceAll("-", "");
          // Stripping can leave five characters or fewer, e.g. "12--34" becomes "1234", which is
          // written back without a hyphen.
          if(code.length() > LOCATION_CEP_SEPARATOR_INDEX) {
            code = code.substring(0, LOCATION_CEP_SEPARATOR_INDEX) + "-" + code.substring(LOCATION_CEP_SEPARATOR_INDEX, code.length());
          }

          // setText fires this watcher again; on that pass index 5 holds the hyphen, so the
          // rewrite does not repeat.
          binding.cepEditText.setText(code);

          try {
            binding.cepEditText.setSelection(code.length());
          } catch (IndexOutOfBoundsException e) {}
        }
      }
    });

    binding.actionSave.setOnClickListener(view -> onClickSave());
  }

  private void updateUI() {
    binding.setUser(user);
    // Pushes the bound user into the views right away, before the save button state is set.
    binding.executePendingBindings();

    binding.actionSave.setEnabled(!isUpdateSaved);
  }

  private void onClickBirthDate() {
    // The latest birth date the picker allows is midnight today, ten years back.
    Calendar maxDate = Calendar.getInstance();
    maxDate.set(Calendar.HOUR_OF_DAY, 0);
    maxDate.set(Calendar.MINUTE, 0);
    maxDate.set(Calendar.SECOND, 0);
    maxDate.set(Calendar.MILLISECOND, 0);
    maxDate.add(Calendar.YEAR, -10);

    long selectedDate = user.getBirthDate();
    // An unset date (0), or one later than the limit, is replaced by January 1 of the limit's year
    // as the picker's starting point.
    if(selectedDate == 0 || selectedDate > maxDate.getTimeInMillis()) {
      Calendar selectedDateCalendar = Calendar.getInstance();
      selectedDateCalendar.setTimeInMillis(maxDate.getTimeInMillis());
      selectedDateCalendar.set(Calendar.MONTH, Calendar.JANUARY);
      selectedDateCalendar.set(Calendar.DAY_OF_MONTH, 1);

      selectedDate = selectedDateCalendar.getTimeInMillis();
    }

    // If show throws IllegalStateException, the picker does not open and nothing else happens.
    try {
      DatePickerFragmentDialog.newInstance(DateTimeBuilder
        .newInstance()
        .withSelectedDate(selectedDate)
        .withMaxDate(maxDate.getTimeInMillis())
        .withTheme(R.style.DatePickerTheme))
        .show(getSupportFragmentManager(), null);
    } catch (IllegalStateException ignored) {}
  }

  @Override
  public void onDateSet(long date) {
    Calendar calendar = Calendar.getInstance();
    calendar.setTimeInMillis(date);

    // Drops the time of day, so the stored birth date is midnight of the picked day.
    calendar.set(Calendar.HOUR_OF_DAY, 0);
    calendar.set(Calendar.MINUTE, 0);
    calendar.set(Calendar.SECOND, 0);
    calendar.set(Calendar.MILLISECOND, 0);

    user.setBirthDate(calendar.getTimeInMillis());

    binding.birthDateEditText.setText(DateUtils.dateFormat(calendar.getTimeInMillis()));

    isUpdateSaved = false;
    binding.actionSave.setEnabled(true);
  }

  private void onClickSave() {
    closeKeyboard();

    String locationCEP = binding.cepEditText.getText().toString().trim();

    // An empty code passes, so the code can be cleared; a non-empty one needs at least nine
    // characters, and on failure nothing is saved.
    if(!TextUtils.isEmpty(locationCEP) && locationCEP.length() < MAX_LENGTH_LOCATION_CEP_CODE) {
      showToast(R.string.error_invalid_location_cep_code);
    } else {
      // The typed code reaches user only here, at save time, and that change alone is enough to
      // send an update.
      if(!locationCEP.equals(user.getLocationCEP())) {
        user.setLocationCEP(locationCEP);

        isUpdateSaved = false;
      }

      if(!isUpdateSaved) {
        saveUpdate();
      } else {
        // With nothing changed, no request is made, but the success message is still shown.
        showMessage(R.string.message_profile_updated);
      }
    }
  }

  private void saveUpdate() {
    progressDialogHandler.setProgress(true);

    String birthDate = null;
    // A birth date of zero or less counts as unset and is sent as null.
    if(user.getBirthDate() > 0) {
      birthDate = DateUtils.dateFormat2(user.getBirthDate());
    }

    // doOnTerminate hides the progress dialog whether the call completes or fails.
    subscriptions.add(apiFamivita.
      updateUser(userLogin.getEmail(), birthDate, user.getLocationCEP())
      .compose(new RetrofitTransformer<>())
      .doOnTerminate(() -> progressDialogHandler.setProgress(false))
      .subscribe(response -> {
        if (response != null) {
          if(!response.isError()) {
            // On success the local copy is updated first; updateUI then runs with isUpdateSaved
            // true, which disables save.
            userLogin.updateUser(user);

            showMessage(R.string.message_profile_updated);

            isUpdateSaved = true;
            updateUI();
            clearFocusAllViews();

            return;
          } else {
            // A server-reported error leaves isUpdateSaved false, so save stays enabled for a
            // retry.
            showToast(response.getMessage());

            return;
          }
        }

        // Reached only for a null response.
        showToast(R.string.msg_server_error);
      }, throwable -> showToast(throwable.getLocalizedMessage())));
  }

  private void clearFocusAllViews() {
    binding.cepEditText.clearFocus();
    // Lets the root layout take focus, so the code field can give up its focus.
    binding.rootLayout.setFocusable(true);
    binding.rootLayout.setFocusableInTouchMode(true);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if(item.getItemId() == android.R.id.home) {
      onBackPressed();

      return true;
    } else {
      return super.onOptionsItemSelected(item);
    }
  }
}
