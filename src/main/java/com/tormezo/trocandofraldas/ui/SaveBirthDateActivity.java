/*
 * Lets a logged-in user choose an expected birth date and send it to the server. onCreate works
 * out the range the picker allows and restores any stored date that falls inside it. onDateSet
 * turns each picked moment into local midnight and keeps it in birthDateCalendar. onClickSave
 * passes that day, month and year to saveDate, and saveDate stores the result locally and closes
 * with RESULT_OK once the server confirms. Saving needs onDateSet to have run first, or the user
 * only sees an error toast.
 */
package com.tormezo.trocandofraldas.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;

import com.garrovan.tfbasic.data.database.UserLogin;
import com.garrovan.tfbasic.data.rest.RetrofitTransformer;
import com.garrovan.tfbasic.ui.BaseActivity;
import com.tormezo.menstrualcycletfapp.ui.WebUrlViewActivity;
import com.garrovan.tfbasic.utils.DateUtils;
import com.garrovan.tfbasic.utils.ProgressDialogHandler;
import com.tormezo.trocandofraldas.Injector;
import com.tormezo.trocandofraldas.R;
import com.tormezo.trocandofraldas.data.database.BabyInfoProvider;
import com.tormezo.trocandofraldas.data.rest.AppApi;
import com.tormezo.trocandofraldas.databinding.ActivitySaveBirthDateBinding;
import com.fastaccess.datetimepicker.DatePickerFragmentDialog;
import com.fastaccess.datetimepicker.DateTimeBuilder;
import com.fastaccess.datetimepicker.callback.DatePickerCallback;
import com.google.firebase.iid.FirebaseInstanceId;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class SaveBirthDateActivity extends BaseActivity
        implements DatePickerCallback{

    /**
     * Extra key read in onCreate; when its value is true, a tap on the root layout closes the
     * screen.
     */
    private static final String EXTRA_IS_CANCELABLE = "extra_is_cancelable";
    /**
     * Holds the picked date at local midnight and stays null until onDateSet runs; onClickSave
     * treats null as no date chosen.
     */
    private Calendar birthDateCalendar;
    /**
     * Kept so onDestroy can dismiss a picker that is still on screen.
     */
    private DatePickerFragmentDialog dialog;
    private ActivitySaveBirthDateBinding binding;
    private ProgressDialogHandler progressDialogHandler;

    @Inject
    AppApi appApi;

    @Inject
    UserLogin userLogin;

    @Inject
    BabyInfoProvider babyInfoProvider;


    /**
     * Builds the Intent for this screen; isCancelable lets the caller decide whether a tap on the
     * background dismisses it.
     */
    public static Intent getIntent(final Context context, final boolean isCancelable){
        final Intent intent = new Intent(context, SaveBirthDateActivity.class);
        intent.putExtra(EXTRA_IS_CANCELABLE, isCancelable);
        return intent;
    }

    @Override
    protected void resolveDependencies() {
        Injector.INSTANCE.appComponent().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_save_birth_date);
        // Runs after setContentView, so a user who is not logged in sees the screen close at once
        // and none of the listeners below are wired.
        if(!userLogin.isLogin()){
            finish();
            return;
        }
        progressDialogHandler = new ProgressDialogHandler(this);

        // Upper bound of the picker: today's local midnight plus 279 days, so a run at 15:30
        // allows dates up to midnight 279 days ahead.
        final Calendar maxDate = Calendar.getInstance();
        maxDate.set(Calendar.HOUR_OF_DAY, 0);
        maxDate.set(Calendar.MINUTE, 0);
        maxDate.set(Calendar.SECOND, 0);
        maxDate.set(Calendar.MILLISECOND, 0);
        maxDate.add(Calendar.DATE, 279); // max birth date

        long todayMillis = Calendar.getInstance().getTimeInMillis();
        long minDateMillis = Math.min(System.currentTimeMillis(), todayMillis)
                - TimeUnit.MINUTES.toMillis(1); // earliest selectable date: one minute before now

        // A stored date of 0 (no baby info) or one outside the range falls back to the earliest
        // selectable moment without calling onDateSet, so the label stays empty and saving is
        // refused until the user picks a date.
        long selectedDate = babyInfoProvider.getBabyInfo() == null ? 0 :
                babyInfoProvider.getBabyInfo().getBabyBirthDate();
        if(selectedDate < minDateMillis || selectedDate > maxDate.getTimeInMillis()){
            selectedDate = minDateMillis;
        } else {
            onDateSet(selectedDate);
        }

        // Keeps the minimum strictly below the maximum before both reach the picker.
        if(minDateMillis >= maxDate.getTimeInMillis()){
            minDateMillis = maxDate.getTimeInMillis() - TimeUnit.MINUTES.toMillis(1);
        }

        // Lambdas need effectively final copies, because selectedDate and minDateMillis may have
        // been reassigned above.
        final long finalSelectedDate = selectedDate;
        final long finalMinDateMillis = minDateMillis;
        binding.birthDate.setOnClickListener(view -> {
           try {
               dialog = DatePickerFragmentDialog.newInstance(DateTimeBuilder.newInstance()
                       .withSelectedDate(finalSelectedDate)
                       .withMinDate(finalMinDateMillis)
                       .withMaxDate(maxDate.getTimeInMillis())
                       .withTheme(R.style.DatePickerTheme));
               // The dialog is not shown while the activity is closing; a rejected builder or show
               // call is swallowed, so the tap leaves the screen unchanged.
               if(!isFinishing()) {
                   dialog.show(getSupportFragmentManager(), "DatePickerFragmentDialog");
               }
           } catch (IllegalStateException | IllegalArgumentException exception){
               // Do nothing
           }
        });

        binding.btnSave.setOnClickListener(view -> onClickSave());
        // Opens an external pregnancy calculator page in the in-app web view.
        binding.actionCalculateBirthDate.setOnClickListener(view ->
                openWebUrl("https://www.diaperhub.example/calculadora-de-gravidez/"));
        if(getIntent().getBooleanExtra(EXTRA_IS_CANCELABLE, false)){
            binding.rootLayout.setOnClickListener(view -> finish());
        }
    }

    /**
     * Opens the in-app web view only for a non-empty url.
     */
    private void openWebUrl(String url){
        if(!TextUtils.isEmpty(url)){ //no webUrl, do nothing
            startActivity(WebUrlViewActivity.createIntent(this, url));
        }
    }

    /**
     * Picker callback, also called from onCreate to restore a stored date; a pick at 14:20 is
     * stored as 00:00 of the same day in the default time zone, and the label shows the formatted
     * date.
     */
    @Override
    public void onDateSet(long selectedDate) {
        birthDateCalendar = Calendar.getInstance();
        birthDateCalendar.setTimeInMillis(selectedDate);
        birthDateCalendar.set(Calendar.HOUR_OF_DAY, 0);
        birthDateCalendar.set(Calendar.MINUTE, 0);
        birthDateCalendar.set(Calendar.SECOND, 0);
        birthDateCalendar.set(Calendar.MILLISECOND, 0);
        binding.birthDate.setText(DateUtils.dateFormat(birthDateCalendar.getTimeInMillis()));
    }


    private void onClickSave() {
        if(birthDateCalendar == null){
            showToast(R.string.error_select_birth_date);
        } else {
            int day = birthDateCalendar.get(Calendar.DAY_OF_MONTH);
            // Calendar.MONTH counts from zero, so January (0) is sent as 1.
            int month = birthDateCalendar.get(Calendar.MONTH) + 1;
            int year = birthDateCalendar.get(Calendar.YEAR);
            saveDate(day, month, year, birthDateCalendar.getTimeInMillis());
        }
    }

    /**
     * Sends the user's email, the Firebase token and the date to the server while a progress
     * dialog is shown; doOnTerminate hides it after success or error.
     */
    private void saveDate(int day, int month, int year, long selectedDate){
        String fcmToken = FirebaseInstanceId.getInstance().getToken();
        progressDialogHandler.setProgress(true);

        subscriptions.add(appApi.savePregnancyDate(userLogin.getEmail(), fcmToken, day, month, year)
                .compose(new RetrofitTransformer<>())
                .doOnTerminate(() -> progressDialogHandler.setProgress(false))
                .subscribe(response -> {
                    // Success needs a non-null response with no error flag and with data; the
                    // current day count from that data and the midnight timestamp are stored
                    // locally before the screen closes.
                    if(response != null && !response.isError() && response.getData() != null){
                        babyInfoProvider.setPregnancyInfo(
                                response.getData().getCurrentDays(),
                                selectedDate);
                        setResult(Activity.RESULT_OK);
                        finish();
                    } else {
                        // On failure, the server's message is shown when a response exists,
                        // followed in either case by the generic server error toast.
                        if(response != null){
                            showToast(response.getMessage());
                        }
                        showToast(R.string.msg_server_error);
                    }
                }, throwable -> showToast(throwable.getLocalizedMessage())));
    }

    @Override
    protected void onDestroy() {
        // Only a picker that is attached and resumed is dismissed before the activity goes away.
        if(dialog != null && dialog.isAdded() && dialog.isResumed()){
            dialog.dismiss();
        }
        super.onDestroy();
    }
}
