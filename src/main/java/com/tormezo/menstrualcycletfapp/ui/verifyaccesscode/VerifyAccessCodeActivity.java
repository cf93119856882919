/*
 * Implements a lock screen that asks for a four-digit access code before the user may continue.
 * onCreate reports a notification click if one launched the screen, then either finishes at once
 * when no code is stored or builds the keypad. Each key press goes through appendDigit, which on
 * the fourth digit compares against the stored code and otherwise asks the server. The forgot-code
 * link opens one of three recovery paths: email and password check, security question, or a
 * support dialog. Every successful path ends in completeVerification, and every recovery path
 * first erases the stored code.
 */
package com.tormezo.menstrualcycletfapp.ui.verifyaccesscode;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.databinding.DataBindingUtil;

import androidx.activity.result.contract.ActivityResultContracts;

import app.databinding.CycleSummaryBinding;

import app.formatting.DisplayUtils;
import app.formatting.JsonUtils;
import app.formatting.ProgressDialogHelper;

import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.database.MenstrualCyclePreferences;
import com.tormezo.menstrualcycletfapp.data.database.UserSessionPreferences;
import com.tormezo.menstrualcycletfapp.data.model.AccessCode;
import com.tormezo.menstrualcycletfapp.eventtracker.DeviceEventTracker;
import com.tormezo.menstrualcycletfapp.eventtracker.EventTrackerUtils;
import com.tormezo.menstrualcycletfapp.rest.ApiRouter;
import com.tormezo.menstrualcycletfapp.rest.ErrorHandlingTransformer;
import com.tormezo.menstrualcycletfapp.rest.request.VerifyMasterCodeRequest;
import com.tormezo.menstrualcycletfapp.rest.response.RestResponse;
import com.tormezo.menstrualcycletfapp.ui.BaseActivity;
import com.tormezo.menstrualcycletfapp.ui.CloseActivity;
import com.tormezo.menstrualcycletfapp.ui.DialogHelper;
import com.tormezo.menstrualcycletfapp.ui.InputDialogFragment;
import com.tormezo.menstrualcycletfapp.ui.home.MainActivity;
import com.tormezo.trocandofraldas.R;

import cycle.logic.CycleRecalcScheduler;

import dagger.Component;

import javax.inject.Inject;

public class VerifyAccessCodeActivity extends BaseActivity {

    @Component(dependencies = AppComponent.class)
    interface VerifyAccessCodeComponent extends AppComponent {
        void inject(VerifyAccessCodeActivity activity);
    }

    /**
     * Intent extra keys written by the two static factories and read back in onCreate and
     * readDisableRedirectExtra.
     */
    private static final String EXTRA_NOTIFICATION_TYPE_CLICK = "extra_notification_type_click";
    private static final String EXTRA_NOTIFICATION_FCM_CLICK = "extra_notification_fcm_click";
    private static final String EXTRA_DISABLE_REDIRECT_TO_HOME_SCREEN = "extra_disable_redirect_to_home_screen";

    /**
     * Stores the access code, the email flag and the login state that this screen checks; the
     * recovery paths also clear the code through it.
     */
    @Inject
    UserSessionPreferences sessionStore;
    @Inject
    ApiRouter restApi;
    @Inject
    CycleRecalcScheduler cycleRecalcScheduler;
    @Inject
    MenstrualCyclePreferences database;

    /**
     * Created only in onCreate when a code is stored; when the screen finishes early for lack of a
     * code, binding and loadingDialog stay null.
     */
    private CycleSummaryBinding binding;
    private ProgressDialogHelper loadingDialog;
    /**
     * Digits typed so far, from zero to four characters; showCodeError resets it to empty after a
     * mismatch.
     */
    private String enteredCode = "";
    /**
     * When true, completeVerification only finishes, returning to whatever started this screen,
     * instead of opening the home screen.
     */
    private boolean disableRedirectToHome;
    /**
     * Static, so it is shared by every instance; it is true from onCreate until onDestroy and is
     * what isActive reports.
     */
    private static boolean activeFlag = false;
    /**
     * Registered as a field initializer so that registration happens before the activity starts,
     * as AndroidX requires; the result is handled by onLoginInfoResult.
     */
    private final ActivityResultLauncher<Intent> loginInfoLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            this::onLoginInfoResult);
    /**
     * Cached by hasAccessCode and read later by checkEnteredCode, chooseRecoveryFlow and the
     * security question dialog.
     */
    private AccessCode accessCode;

    /**
     * Last recovery path, used when there is neither an email nor a security question; the
     * positive button opens a support email.
     */
    private void showForgotCodeHelpDialog() {
        new DialogHelper.DialogBuilder(this)
                .setMessage(R.string.msg_forget_code_ask_help_dialog)
                .setSubMessage(R.string.msg_forget_code_ask_help_dialog_2)
                .setPositiveButton(R.string.action_contact_support, this::onContactSupportClick)
                .setNegativeButton(R.string.action_cancel, null)
                .show();
    }

    private void openVerifyLoginInfo() {
        loginInfoLauncher.launch(new Intent(this, VerifyLoginInfoActivity.class));
    }

    /**
     * The question text is picked using the stored language; the typed answer goes to
     * onSecurityAnswerConfirmed.
     */
    private void showSecurityQuestionDialog() {
        new InputDialogFragment.InputDialogBuilder(this)
                .setTitle(R.string.title_verify_security_question)
                .setMessage(accessCode.getQuestion(database.getLanguage()))
                .setSingleLine(true)
                .setPositiveButton(R.string.action_continue, this::onSecurityAnswerConfirmed)
                .setNegativeButton(R.string.action_cancel, null)
                .showDialog();
        EventTrackerUtils.trackScreen("Reset code answer dialog");
    }

    // The entered code did not match the stored one; ask the server whether it is a master code.
    private void verifyMasterCode() {
        // enteredCode holds only keypad digits, so a value such as "0427" parses to 427; the
        // leading zero is not part of the request.
        int code;
        try {
            code = Integer.parseInt(enteredCode);
        } catch (NumberFormatException e) {
            showCodeError();
            return;
        }
        VerifyMasterCodeRequest request = new VerifyMasterCodeRequest(code);
        // The loading dialog appears before the request, and doFinally hides it whether the call
        // succeeds, fails or is disposed.
        loadingDialog.setVisible(true);
        // Kept in disposables with the subscription; a success response goes to onVerifyResponse
        // and any error goes to onVerifyError.
        disposables.add(restApi.verifyAccessCode(request)
                .compose(new ErrorHandlingTransformer<>(this,
                        "verifyMasterCode",
                        JsonUtils.toJson(request)))
                .doFinally(this::hideLoading)
                .subscribe(this::onVerifyResponse, this::onVerifyError));
    }

    public static Intent createIntent(Context context, boolean disableRedirectToHome) {
        Intent intent = new Intent(context, VerifyAccessCodeActivity.class);
        intent.putExtra(EXTRA_DISABLE_REDIRECT_TO_HOME_SCREEN, disableRedirectToHome);
        return intent;
    }

    /**
     * Besides the redirect flag, carries the notification type and source so that onCreate can
     * report the click to the matching tracker.
     */
    public static Intent createNotificationIntent(Context context, String type, boolean fcm, boolean disable) {
        Intent intent = new Intent(context, VerifyAccessCodeActivity.class);
        intent.putExtra(EXTRA_NOTIFICATION_TYPE_CLICK, type);
        intent.putExtra(EXTRA_NOTIFICATION_FCM_CLICK, fcm);
        intent.putExtra(EXTRA_DISABLE_REDIRECT_TO_HOME_SCREEN, disable);
        return intent;
    }

    private void readDisableRedirectExtra() {
        disableRedirectToHome = getIntent().getBooleanExtra(EXTRA_DISABLE_REDIRECT_TO_HOME_SCREEN, false);
    }

    /**
     * Also caches accessCode as a side effect; a missing object or an empty code string both count
     * as no lock.
     */
    private boolean hasAccessCode() {
        accessCode = sessionStore.getAccessCode();
        return (accessCode != null) && !TextUtils.isEmpty(accessCode.getCode());
    }

    /**
     * The binding names are offset from the digits: valueTwo types 0 and valueEleven types 9.
     * iconView acts as backspace and titleView starts recovery. valueOne is the error view shown
     * by showCodeError.
     */
    private void setupKeypad() {
        binding.valueTwo.setOnClickListener(this::onDigit0Click);
        binding.valueThree.setOnClickListener(this::onDigit1Click);
        binding.valueFour.setOnClickListener(this::onDigit2Click);
        binding.valueFive.setOnClickListener(this::onDigit3Click);
        binding.valueSix.setOnClickListener(this::onDigit4Click);
        binding.valueSeven.setOnClickListener(this::onDigit5Click);
        binding.valueEight.setOnClickListener(this::onDigit6Click);
        binding.valueNine.setOnClickListener(this::onDigit7Click);
        binding.valueTen.setOnClickListener(this::onDigit8Click);
        binding.valueEleven.setOnClickListener(this::onDigit9Click);
        binding.iconView.setOnClickListener(this::onBackspaceClick);
        binding.titleView.setOnClickListener(this::onForgotCodeClick);
    }

    public static boolean isActive() {
        return activeFlag;
    }

    private void onContactSupportClick(DialogHelper dialog) {
        contactSupportByEmail();
    }

    /**
     * The match ignores case but not spaces, so "Rex" matches a stored "rex" while "rex " does
     * not. On an empty or wrong answer the dialog stays open for another try.
     */
    private void onSecurityAnswerConfirmed(InputDialogFragment dialog, String answer) {
        hideKeyboard();
        if (TextUtils.isEmpty(answer)) {
            showToastRes(R.string.empty_security_answer);
        } else if (!answer.equalsIgnoreCase(accessCode.getAnswer())) {
            showToastRes(R.string.error_incorrect_answer);
        } else {
            dialog.dismiss();
            clearCodeAndFinish();
        }
    }

    private void hideLoading() {
        loadingDialog.setVisible(false);
    }

    /**
     * A response that is not a success is treated the same as a network error: the typed digits
     * are cleared and the error view is shown.
     */
    private void onVerifyResponse(RestResponse response) {
        if (response.isSuccess()) {
            clearCodeAndFinish();
        } else {
            showCodeError();
        }
    }

    private void onVerifyError(Throwable throwable) {
        showCodeError();
    }

    private void onDigit0Click(View view) {
        appendDigit("0");
    }

    private void onDigit1Click(View view) {
        appendDigit("1");
    }

    private void onBackspaceClick(View view) {
        appendDigit("b");
    }

    private void onForgotCodeClick(View view) {
        chooseRecoveryFlow();
    }

    private void onDigit2Click(View view) {
        appendDigit("2");
    }

    private void onDigit3Click(View view) {
        appendDigit("3");
    }

    private void onDigit4Click(View view) {
        appendDigit("4");
    }

    private void onDigit5Click(View view) {
        appendDigit("5");
    }

    private void onDigit6Click(View view) {
        appendDigit("6");
    }

    private void onDigit7Click(View view) {
        appendDigit("7");
    }

    private void onDigit8Click(View view) {
        appendDigit("8");
    }

    private void onDigit9Click(View view) {
        appendDigit("9");
    }

    /**
     * Only RESULT_OK unlocks; backing out of the login check leaves this screen waiting for a
     * code.
     */
    private void onLoginInfoResult(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK) {
            clearCodeAndFinish();
        }
    }

    /**
     * Opens an email draft to support, with a subject built from the app_name string and a body
     * hint.
     */
    private void contactSupportByEmail() {
        Intent intent = DisplayUtils.createEmailIntent(
                "contato@app.example",
                getString(com.wang.avi.R.string.app_name) + " 2.1.8 (Android)",
                "",
                getString(R.string.hint_contact_through_email));
        startActivity(intent);
    }

    /**
     * Order matters: a stored email takes priority over a security question, and the help dialog
     * is shown only when neither is available.
     */
    private void chooseRecoveryFlow() {
        if (sessionStore.hasEmail()) {
            openVerifyLoginInfo();
        } else if (!accessCode.hasQuestion()) {
            showForgotCodeHelpDialog();
        } else {
            showSecurityQuestionDialog();
        }
    }

    // "b" removes the last digit; the code is checked once four digits are entered.
    private void appendDigit(String digit) {
        // A null key is ignored and leaves the count unchanged.
        if (digit == null) {
            return;
        }
        if (digit.equals("b")) {
            if (enteredCode.length() > 0) {
                enteredCode = enteredCode.substring(0, enteredCode.length() - 1);
            }
        } else {
            // A fifth digit is dropped, so the code never grows past four characters.
            if (enteredCode.length() < 4) {
                enteredCode += digit;
            }
        }
        // The binding receives only the digit count, not the digits, to update the display.
        binding.setCycleDay(enteredCode.length());
        binding.executePendingBindings();

        // For example, "123" plus "4" gives "1234" and triggers the check. Pressing another digit
        // while the code is still four long leaves it unchanged and runs the check again.
        if (enteredCode.length() == 4) {
            checkEnteredCode();
        }
    }

    /**
     * The session counter is raised only for a logged-in user and only when redirecting. finish
     * runs in both cases, so this screen always closes.
     */
    private void completeVerification() {
        if (!disableRedirectToHome) {
            if (sessionStore.isUserLoggedIn()) {
                database.incrementTotalSession();
            }
            navigateToHome();
        }
        finish();
    }

    private void checkEnteredCode() {
        // Plain string equality, so a stored "0427" matches only the typed "0427"; any mismatch
        // goes on to the server check.
        if (enteredCode.equals(accessCode.getCode())) {
            completeVerification();
        } else {
            verifyMasterCode();
        }
    }

    /**
     * Shows the error view and resets the code to zero digits; this class never hides the error
     * view again.
     */
    private void showCodeError() {
        binding.valueOne.setVisibility(View.VISIBLE);
        enteredCode = "";
        binding.setCycleDay(enteredCode.length());
        binding.executePendingBindings();
    }

    private void navigateToHome() {
        // Tells the home screen whether a cycle recalculation is still pending.
        startActivity(MainActivity.createIntent(this, cycleRecalcScheduler.hasPendingCalculation()));
    }

    /**
     * The stored code is erased before finishing, so hasAccessCode returns false next time and the
     * lock no longer appears.
     */
    private void clearCodeAndFinish() {
        sessionStore.setAccessCode(null);
        completeVerification();
    }

    @Override
    protected void initViews() {
        // Injection is skipped when there is no app component.
        if (Injector.INSTANCE.appComponent() != null) {
            VerifyAccessCodeComponentImpl.builder()
                    .setAppComponent(Injector.INSTANCE.appComponent())
                    .build()
                    .inject(this);
        }
    }

    /**
     * After the default back handling, starts the close screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(CloseActivity.createIntent(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the early-finish check, so the flag is true even when the screen closes right
        // away for lack of a code.
        activeFlag = true;
        readDisableRedirectExtra();
        String notifType = getIntent().getStringExtra(EXTRA_NOTIFICATION_TYPE_CLICK);
        if (!TextUtils.isEmpty(notifType)) {
            boolean fcm = getIntent().getBooleanExtra(EXTRA_NOTIFICATION_FCM_CLICK, false);
            if (fcm) {
                DeviceEventTracker.onFcmClick(notifType);
            } else {
                DeviceEventTracker.onDeviceClick(notifType);
            }
        }
        // With no stored code, the screen skips the layout and goes straight to
        // completeVerification.
        if (!hasAccessCode()) {
            completeVerification();
        } else {
            binding = DataBindingUtil.setContentView(this, R.layout.activity_verify_access_code);
            loadingDialog = new ProgressDialogHelper(this);
            setupKeypad();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        activeFlag = false;
    }

    @Override
    protected String getTrackingName() {
        return "Login access code";
    }
}
