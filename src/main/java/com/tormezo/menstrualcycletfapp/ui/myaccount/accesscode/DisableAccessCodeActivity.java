/*
 * Shows a four-digit keypad that removes the stored access code once the user re-enters it.
 * onCreate reads the code through the injected UserSessionPreferences into savedCode and closes at
 * once if none exists. Every key handler feeds appendDigit, which edits enteredCode and pushes its
 * length to the binding. The fourth digit runs verifyCode, which either clears the code and
 * finishes with RESULT_OK or shows an error and restarts entry.
 */
package com.tormezo.menstrualcycletfapp.ui.myaccount.accesscode;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.database.UserSessionPreferences;
import com.tormezo.menstrualcycletfapp.data.model.AccessCode;
import com.tormezo.menstrualcycletfapp.ui.BaseActivity;
import com.tormezo.trocandofraldas.R;

import dagger.Component;

import javax.inject.Inject;

import app.databinding.CycleSummaryBinding2;

/**
 * Verifies the currently active access code before disabling the app lock.
 */
public class DisableAccessCodeActivity extends BaseActivity {
    @Inject
    UserSessionPreferences accessCodeRepository;

    private CycleSummaryBinding2 binding;
    /**
     * Filled only as a side effect of hasAccessCode, so verifyCode can compare against it without
     * reading the repository again.
     */
    private String savedCode;
    private String enteredCode = "";

    /**
     * Returns false both for a missing AccessCode and for a null or empty code.
     */
    private boolean hasAccessCode() {
        AccessCode code = accessCodeRepository.getAccessCode();
        if (code == null) {
            return false;
        }
        savedCode = code.getCode();
        return !TextUtils.isEmpty(savedCode);
    }

    /**
     * Maps binding views to keys by name: textSubtitle is 0, textDate through textDetail are 1 to
     * 9 in order, iconNext deletes and iconPrevious goes back.
     */
    private void bindKeypad() {
        binding.iconPrevious.setOnClickListener(this::onBackClicked);
        binding.textSubtitle.setOnClickListener(this::onKey0Clicked);
        binding.textDate.setOnClickListener(this::onKey1Clicked);
        binding.textValue.setOnClickListener(this::onKey2Clicked);
        binding.textNote.setOnClickListener(this::onKey3Clicked);
        binding.textStart.setOnClickListener(this::onKey4Clicked);
        binding.textEnd.setOnClickListener(this::onKey5Clicked);
        binding.textCount.setOnClickListener(this::onKey6Clicked);
        binding.textHint.setOnClickListener(this::onKey7Clicked);
        binding.textStatus.setOnClickListener(this::onKey8Clicked);
        binding.textDetail.setOnClickListener(this::onKey9Clicked);
        binding.iconNext.setOnClickListener(this::onDeleteClicked);
    }

    private void onBackClicked(View v) {
        onBackPressed();
    }

    private void onKey0Clicked(View v) {
        appendDigit("0");
    }

    private void onKey9Clicked(View v) {
        appendDigit("9");
    }

    private void onDeleteClicked(View v) {
        // The letter b is the delete marker that appendDigit recognises, not a digit.
        appendDigit("b");
    }

    private void onKey1Clicked(View v) {
        appendDigit("1");
    }

    private void onKey2Clicked(View v) {
        appendDigit("2");
    }

    private void onKey3Clicked(View v) {
        appendDigit("3");
    }

    private void onKey4Clicked(View v) {
        appendDigit("4");
    }

    private void onKey5Clicked(View v) {
        appendDigit("5");
    }

    private void onKey6Clicked(View v) {
        appendDigit("6");
    }

    private void onKey7Clicked(View v) {
        appendDigit("7");
    }

    private void onKey8Clicked(View v) {
        appendDigit("8");
    }

    /**
     * Builds the entered disable password one digit at a time; "b" removes the last digit.
     */
    private void appendDigit(String key) {
        if (key == null) {
            return;
        }
        // Backspace on an empty entry changes nothing, and digits past the fourth are ignored; for
        // example "12" then b gives "1", then 7 gives "17".
        if (key.equals("b")) {
            if (enteredCode.length() > 0) {
                enteredCode = enteredCode.substring(0, enteredCode.length() - 1);
            }
        } else if (enteredCode.length() < 4) {
            enteredCode = enteredCode + key;
        }
        binding.setTotalSteps(enteredCode.length());
        binding.executePendingBindings();

        // Only an exact length of four triggers the check, so a saved code of any other length can
        // never match.
        if (enteredCode.length() == 4) {
            verifyCode();
        }
    }

    private void verifyCode() {
        // A match clears the code before reporting RESULT_OK; leaving by back never sets a result,
        // so the caller sees Android's default RESULT_CANCELED.
        if (enteredCode.equals(savedCode)) {
            clearAccessCode();
            setResult(RESULT_OK);
            finish();
            return;
        }
        binding.textTitle.setText(R.string.error_incorrect_disable_code);
        binding.textTitle.setVisibility(View.VISIBLE);
        // A wrong entry empties the buffer so the next four digits form a fresh attempt; nothing
        // in this class hides the error text again.
        enteredCode = "";
        binding.setTotalSteps(enteredCode.length());
        binding.executePendingBindings();
    }

    private void clearAccessCode() {
        accessCodeRepository.setAccessCode(null);
    }

    @Override
    protected void initViews() {
        AppComponent appComponent = Injector.INSTANCE.appComponent();
        if (appComponent != null) {
            DisableAccessCodeActivitySubcomponentImpl.builder()
                    .appComponent(appComponent).build().inject(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before setContentView, so with no saved code the layout is never inflated and
        // binding stays null.
        if (!hasAccessCode()) {
            finish();
            return;
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_set_access_code);
        bindKeypad();
        binding.textFooter.setText(R.string.hint_disable_code);
        binding.textFooter.setVisibility(View.VISIBLE);
    }

    @Override
    protected String getTrackingName() {
        return "Disable Access code";
    }

    @Component(dependencies = AppComponent.class)
    interface DisableAccessCodeComponent extends AppComponent {
        void inject(DisableAccessCodeActivity activity);
    }
}
