/*
 * Shows the logged-in user's profile fields (birth date and CEP code) together with the locally
 * stored baby info (name and gender), lets the user edit them, and sends the changes to the
 * server. Every edit clears isUpdateSaved, which enables the save button. onClickSave copies the
 * text fields into the user and babyInfo objects and calls saveUpdate, which writes them to local
 * storage only after the server accepts them. The baby birth date and pregnancy week are edited in
 * separate activities, and their results are copied back in onActivityResult. Clearing pregnancy
 * data or changing those dates sets RESULT_DOB_CHANGED so the caller can refresh.
 */
package com.tormezo.trocandofraldas.ui;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;

import com.garrovan.tfbasic.data.database.UserLogin;
import com.garrovan.tfbasic.data.model.User;
import com.garrovan.tfbasic.data.rest.RetrofitTransformer;
import com.garrovan.tfbasic.ui.BaseActivity;
import com.garrovan.tfbasic.utils.DateUtils;
import com.garrovan.tfbasic.utils.ProgressDialogHandler;
import com.garrovan.tfbasic.utils.Utils;
import com.tormezo.trocandofraldas.Injector;
import com.tormezo.trocandofraldas.R;
import com.tormezo.trocandofraldas.data.database.BabyInfoProvider;
import com.tormezo.trocandofraldas.data.model.BabyInfo;
import com.tormezo.trocandofraldas.data.rest.AppApiFamivita;
import com.tormezo.trocandofraldas.databinding.ActivityAppMyProfileBinding;
import com.fastaccess.datetimepicker.DatePickerFragmentDialog;
import com.fastaccess.datetimepicker.DateTimeBuilder;
import com.fastaccess.datetimepicker.callback.DatePickerCallback;

import java.util.Calendar;

import javax.inject.Inject;

public class AppMyProfileActivity extends BaseActivity implements DatePickerCallback {

    /**
     * Result code returned to the caller whenever the baby birth date or pregnancy progress
     * changed here; 51 differs from RESULT_OK (-1) and RESULT_CANCELED (0).
     */
    public static final int RESULT_DOB_CHANGED = 51;
    /**
     * Index where the hyphen sits in a formatted CEP code: five characters, then '-', as in
     * "12345-678".
     */
    private static final int LOCATION_CEP_SEPARATOR_INDEX = 5;
    /**
     * Length of a complete formatted code including the hyphen (5 + 1 + 3); non-empty input
     * shorter than this is rejected on save.
     */
    private static final int MAX_LENGTH_LOCATION_CEP_CODE = 9;
    /**
     * Request codes that onActivityResult checks; both lead to the same reload of the birth date
     * and pregnancy day.
     */
    private static final int REQUEST_SAVE_BABY_DOB = 11;
    private static final int REQUEST_CHANGE_WEEK = 12;

    private ActivityAppMyProfileBinding binding;
    private ProgressDialogHandler progressDialogHandler;

    @Inject
    UserLogin userLogin;
    @Inject
    BabyInfoProvider babyInfoProvider;
    @Inject
    AppApiFamivita appApiFamivita;

    private User user;
    private BabyInfo babyInfo;

    /**
     * True while nothing is pending. Any edit sets it to false, which enables the save button, and
     * only a successful server response sets it back to true.
     */
    private boolean isUpdateSaved = true;

    @Override
    protected void resolveDependencies() {
        Injector.INSTANCE.appComponent().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_app_my_profile);
        this.binding.setContext(this);

        //
        // check the user
        //
        user = userLogin.getUser();
        // Without a logged-in user there is nothing to edit, so the activity closes before any
        // view setup; all later code assumes user is non-null.
        if (user == null) {
            finish();
            return;
        }

        //
        // get baby info
        //
        babyInfo = babyInfoProvider.getBabyInfo();
        // A missing record is replaced by an empty BabyInfo so the watchers, the gender dialog and
        // the save path can use it without null checks.
        if (babyInfo == null)
            babyInfo = new BabyInfo();

        //
        // initialize the view
        //
        initView();
        updateUI();

        // Created after initView; the listeners that use it fire only on clicks, which happen
        // after onCreate returns.
        this.progressDialogHandler = new ProgressDialogHandler(this);
    }

    /**
     * Wires every input to its handler; edits only change in-memory state and the save button, and
     * nothing reaches the server until onClickSave.
     */
    private void initView() {
        //
        // ActionBar
        //
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //
        // User birth date
        //
        binding.layoutBirthDate.setOnClickListener(view -> onClickBirthDate());

        //
        // User location CEP code
        //
        binding.cepEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String code = binding.cepEditText.getText().toString().trim();

                //
                // Change the action save state
                //
                if (isUpdateSaved && !code.equals(user.getLocationCEP())) {
                    isUpdateSaved = false;
                    binding.actionSave.setEnabled(true);
                }

                // Reformats when the sixth character is not a hyphen. For example, typing "123456"
                // strips hyphens, gives "123456", and is rewritten as "12345-6"; "1234-5" becomes
                // "12345" because five characters need no separator.
                if (code.length() > LOCATION_CEP_SEPARATOR_INDEX &&
                    code.charAt(LOCATION_CEP_SEPARATOR_INDEX) != '-') {

                    code = code.replaceAll("-", "");
                    if (code.length() > LOCATION_CEP_SEPARATOR_INDEX) {
                        code = code.substring(0, LOCATION_CEP_SEPARATOR_INDEX) + "-" +
                                code.substring(LOCATION_CEP_SEPARATOR_INDEX, code.length());
                    }
                    // setText re-enters afterTextChanged with the rewritten text. On that pass the
                    // hyphen is at index 5, or the text has at most five characters, so nothing
                    // changes and the recursion stops.
                    binding.cepEditText.setText(code);
                    try {
                        // Puts the cursor back at the end after the rewrite; an out-of-range
                        // selection is swallowed.
                        binding.cepEditText.setSelection(code.length());
                    } catch (IndexOutOfBoundsException ex) {
                    }
                }
            }
        });

        //
        // Baby birth date
        //
        binding.layoutBabyBirthDate.setOnClickListener(view -> onClickBabyBirthDate());

        //
        // Baby gender
        //
        binding.layoutBabyGender.setOnClickListener(view -> onClickBabyGender());

        //
        // clear pregnancy data
        //
        binding.actionClearPregnancyData.setOnClickListener(view -> onClickClearData());

        //
        // baby name
        //
        binding.babyNameEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String babyName = binding.babyNameEditText.getText().toString().trim();

                //
                // Change the action save state
                //
                if (isUpdateSaved && !babyName.equals(babyInfo.getBabyName())) {
                    isUpdateSaved = false;
                    binding.actionSave.setEnabled(true);
                }
            }
        });

        //
        // Save button
        //
        binding.actionSave.setOnClickListener(view -> onClickSave());

        // The link_change_week text is rendered as HTML, and tapping its link opens
        // ChangeWeekActivity; the url passed to the callback is ignored.
        Utils.setTextViewHTML(binding.actionChangeWeek,
                getString(R.string.link_change_week),
                ContextCompat.getColor(this, R.color.colorPrimary),
                url -> onClickChangeWeek());
    }

    /**
     * Rebinds the current user and babyInfo and flushes the bindings at once, then sets the save
     * button from isUpdateSaved so it matches the pending state.
     */
    private void updateUI() {
        this.binding.setUser(user);
        this.binding.setBabyInfo(babyInfo);
        this.binding.executePendingBindings();
        this.binding.actionSave.setEnabled(!isUpdateSaved);
    }

    private void onClickBirthDate() {
        // Latest allowed birth date: local midnight today, moved back ten years.
        Calendar maxDate = Calendar.getInstance();
        maxDate.set(Calendar.HOUR_OF_DAY, 0);
        maxDate.set(Calendar.MINUTE, 0);
        maxDate.set(Calendar.SECOND, 0);
        maxDate.set(Calendar.MILLISECOND, 0);
        // the user must be at least 10 years old
        maxDate.add(Calendar.YEAR, -10);

        long selectedDate = user.getBirthDate();
        // When no birth date is stored (0) or the stored one is after the limit, the picker opens
        // on January 1 of the limit's year, that is, ten years before the current year.
        if (selectedDate == 0 || selectedDate > maxDate.getTimeInMillis()) {
            Calendar selectedDateCalendar = Calendar.getInstance();
            selectedDateCalendar.setTimeInMillis(maxDate.getTimeInMillis());
            selectedDateCalendar.set(Calendar.MONTH, 0);
            selectedDateCalendar.set(Calendar.DAY_OF_MONTH, 1);
            selectedDate = selectedDateCalendar.getTimeInMillis();
        }

        try {
            DatePickerFragmentDialog datePickerFragmentDialog = DatePickerFragmentDialog
                    .newInstance(DateTimeBuilder.newInstance()
                            .withSelectedDate(selectedDate)
                            .withMaxDate(maxDate.getTimeInMillis())
                            .withTheme(R.style.DatePickerTheme));
            // show can throw IllegalStateException when the activity state is already saved; the
            // picker is then simply not shown.
            datePickerFragmentDialog.show(getSupportFragmentManager(), null);
        } catch (IllegalStateException e) {
            // ignore
        }
    }

    /**
     * Picker callback for the user's own birth date. It stores the date truncated to local
     * midnight and marks the form dirty without comparing it to the previous value.
     */
    @Override
    public void onDateSet(long date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        user.setBirthDate(calendar.getTimeInMillis());
        binding.birthDateEditText.setText(DateUtils.dateFormat(calendar.getTimeInMillis()));
        isUpdateSaved = false;
        binding.actionSave.setEnabled(true);
    }

    private void onClickBabyBirthDate() {
        Intent intent = SaveBirthDateActivity.getIntent(this, true);
        // The result comes back in onActivityResult under REQUEST_SAVE_BABY_DOB.
        startActivityForResult(intent, REQUEST_SAVE_BABY_DOB);
    }

    private void onClickBabyGender() {
        String[] items = {getString(R.string.gender_boy), getString(R.string.gender_girl),
                getString(R.string.gender_unknown)};

        // gender codes: 1 = boy, 2 = girl, 0 = unknown
        new AlertDialog.Builder(this)
                .setItems(items, (dialogInterface, which) -> {
                    // which is the tapped row in items; choosing the gender that is already stored
                    // leaves the form untouched.
                    int oldGender = babyInfo.getBabyGender();
                    switch (which) {
                        case 0:
                            babyInfo.setBabyGender(1);
                            break;
                        case 1:
                            babyInfo.setBabyGender(2);
                            break;
                        case 2:
                            babyInfo.setBabyGender(0);
                            break;
                    }

                    if (oldGender != babyInfo.getBabyGender()) {
                        isUpdateSaved = false;
                        binding.babyGenderEditText.setText(babyInfo.getBabyGenderString(this));
                        binding.actionSave.setEnabled(true);
                    }
                })
                .show();
    }

    /**
     * Validates the CEP code and copies both text fields into the model objects, then either saves
     * or just confirms that nothing changed.
     */
    private void onClickSave() {
        closeKeyboard();

        //
        // validate the CEP code
        //
        String locationCEP = binding.cepEditText.getText().toString().trim();
        // An empty code is allowed (it clears the field), but something like "1234" is rejected
        // and nothing is saved.
        if (!TextUtils.isEmpty(locationCEP) && locationCEP.length() < MAX_LENGTH_LOCATION_CEP_CODE) {
            showToast(R.string.error_invalid_location_cep_code);
            return;
        }

        // The user object is changed in memory here, before the server call; local storage is
        // updated only in saveUpdate's success branch.
        if (!locationCEP.equals(user.getLocationCEP())) {
            user.setLocationCEP(locationCEP);
            isUpdateSaved = false;
        }

        //
        // baby name
        //
        String babyName = binding.babyNameEditText.getText().toString().trim();
        if(!babyName.equals(babyInfo.getBabyName())) {
            babyInfo.setBabyName(babyName);
            isUpdateSaved = false;
        }

        //
        // check if the profile was changed, if yes save and update on server
        // if not, show a message
        //
        if (!isUpdateSaved) {
            saveUpdate();
        } else {
            showMessage(R.string.message_profile_updated);
        }
    }

    /**
     * Sends the edited profile to the server and, only on success, persists user and babyInfo
     * locally and marks the form saved.
     */
    private void saveUpdate() {
        progressDialogHandler.setProgress(true);

        String babyGender = null;
        // Gender codes map to "male" and "female"; the unknown code 0, or any other value, is sent
        // as null.
        if (babyInfo.getBabyGender() == 1) {
            babyGender = "male";
        } else if (babyInfo.getBabyGender() == 2) {
            babyGender = "female";
        }

        String birthDate = null;
        // A birth date of 0 means none was set, so null is sent instead of a formatted date.
        if (user.getBirthDate() > 0) {
            birthDate = DateUtils.dateFormat2(user.getBirthDate());
        }

        subscriptions.add(appApiFamivita
                .updateUser(userLogin.getEmail(), babyInfo.getBabyName(), babyGender, birthDate,
                        user.getLocationCEP())
                .compose(new RetrofitTransformer<>())
                .doOnTerminate(() -> progressDialogHandler.setProgress(false))
                .subscribe(response -> {
                            // A null response falls through to the generic server error toast.
                            if (response != null) {
                                if (!response.isError()) {
                                    userLogin.updateUser(user);
                                    babyInfoProvider.updateBabyInfo(babyInfo);
                                    showMessage(R.string.message_profile_updated);
                                    // On a server error isUpdateSaved stays false, so the edits
                                    // remain pending and can be saved again.
                                    isUpdateSaved = true;
                                    updateUI();
                                    clearFocusAllViews();
                                    return;
                                } else {
                                    showToast(response.getMessage());
                                    return;
                                }
                            }
                            showToast(R.string.msg_server_error);
                        },
                        throwable -> {
                            showToast(throwable.getLocalizedMessage());
                        })
        );
    }

    /**
     * Removes focus from both inputs after a successful save.
     */
    private void clearFocusAllViews() {
        binding.cepEditText.clearFocus();
        binding.babyNameEditText.clearFocus();

        // Making the root focusable lets focus rest on the layout instead of an input field.
        binding.rootLayout.setFocusable(true);
        binding.rootLayout.setFocusableInTouchMode(true);
    }

    /**
     * Asks for confirmation first; "no" just closes the dialog.
     */
    private void onClickClearData() {
        new AlertDialog.Builder(this)
                .setMessage(R.string.alert_clear_pregnancy_data)
                .setPositiveButton(R.string.action_yes, (dialogInterface, which) -> clearPregnancyData())
                .setNegativeButton(R.string.action_no, null)
                .show();
    }

    /**
     * After the server confirms, babyInfo is reloaded from the provider. If the provider returns
     * null, an empty BabyInfo is used instead.
     */
    private void clearPregnancyData() {
        progressDialogHandler.setProgress(true);

        subscriptions.add(appApiFamivita
                .clearPregnancyData(userLogin.getEmail())
                .compose(new RetrofitTransformer<>())
                .doOnTerminate(() -> progressDialogHandler.setProgress(false))
                .subscribe(response -> {
                            if (response != null) {
                                if (!response.isError()) {
                                    // Local pregnancy data is cleared only after the server
                                    // confirms the request.
                                    babyInfoProvider.clearPregnancyData();
                                    babyInfo = babyInfoProvider.getBabyInfo();
                                    if (babyInfo == null)
                                        babyInfo = new BabyInfo();
                                    updateUI();
                                    showMessage(R.string.msg_clear_pregnancy_data);
                                    // Tells the caller that the pregnancy data changed, even
                                    // though this screen stays open.
                                    setResult(RESULT_DOB_CHANGED);
                                    return;
                                } else {
                                    showToast(response.getMessage());
                                    return;
                                }
                            }
                            showToast(R.string.msg_server_error);
                        },
                        throwable -> {
                            showToast(throwable.getLocalizedMessage());
                        })
        );
    }

    private void onClickChangeWeek() {
        startActivityForResult(new Intent(this, ChangeWeekActivity.class), REQUEST_CHANGE_WEEK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reacts only to a successful return from either date screen, and only when the provider
        // has a stored record to copy from.
        if ((requestCode == REQUEST_SAVE_BABY_DOB || requestCode == REQUEST_CHANGE_WEEK) &&
                resultCode == RESULT_OK &&
                babyInfoProvider.getBabyInfo() != null) {
            // clearPregnancyData replaces a null reload with an empty BabyInfo; this check stays as a guard.
            if(babyInfo == null) {
                babyInfo = new BabyInfo();
            }
            // Only the birth date and pregnancy day are copied, so unsaved in-memory edits to the
            // name or gender are kept.
            babyInfo.setBabyBirthDate(babyInfoProvider.getBabyInfo().getBabyBirthDate());
            babyInfo.setPregnancyDay(babyInfoProvider.getBabyInfo().getPregnancyDay());
            // Passes the change on to the caller and refreshes the bound views.
            setResult(RESULT_DOB_CHANGED);
            updateUI();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Up navigation goes through onBackPressed, so both ways out end the same way.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
