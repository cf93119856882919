/*
 * Collects a four-digit access code twice on a keypad and saves it only when both entries agree.
 * The step field selects which buffer appendDigit edits: 1 for firstCode, 2 for confirmCode. A
 * complete first entry calls resetForConfirmation to switch to step 2. A complete second entry
 * goes to verifyConfirmation, which either writes the code through the injected
 * UserSessionPreferences and finishes with RESULT_OK or clears only the confirmation and asks
 * again.
 */
package com.tormezo.menstrualcycletfapp.ui.myaccount.accesscode;

import android.os.Bundle;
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
 * Lets the user choose and confirm the four-digit access code.
 */
public class SetAccessCodeActivity extends BaseActivity {
    @Inject
    UserSessionPreferences accessCodeRepository;

    private CycleSummaryBinding2 binding;
    /**
     * Zero until onCreate sets it to 1; appendDigit writes its buffer back only when step is 1 or
     * 2.
     */
    private int step;
    private String firstCode = "";
    private String confirmCode = "";

    /**
     * Called when firstCode reaches four digits; it empties the confirmation buffer and resets the
     * indicator to zero before switching step, while firstCode stays intact for
     * verifyConfirmation.
     */
    private void resetForConfirmation() {
        confirmCode = "";
        binding.textMessage.setText(R.string.title_reenter_code);
        binding.setTotalSteps(confirmCode.length());
        binding.executePendingBindings();
        step = 2;
    }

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
     * Builds the current code digit by digit; when complete, advances to confirmation
     * or checks the confirmation against the first entry.
     */
    private void appendDigit(String key) {
        if (key == null) {
            return;
        }
        // Works on a local copy of the active buffer and writes it back below, so both steps share
        // one editing path.
        String currentCode = step == 1 ? firstCode : confirmCode;
        if (key.equals("b")) {
            if (currentCode.length() > 0) {
                currentCode = currentCode.substring(0, currentCode.length() - 1);
            }
        } else if (currentCode.length() < 4) {
            currentCode = currentCode + key;
        }

        if (step == 1) {
            firstCode = currentCode;
        } else if (step == 2) {
            confirmCode = currentCode;
        }
        binding.setTotalSteps(currentCode.length());
        binding.executePendingBindings();

        // Trace: in step 1, "123" plus 4 gives "1234" and moves to step 2; in step 2, entering
        // "1234" saves, while "1243" shows the mismatch error.
        if (currentCode.length() == 4) {
            if (step == 1) {
                resetForConfirmation();
            } else if (step == 2) {
                verifyConfirmation();
            }
        }
    }

    private void verifyConfirmation() {
        // On a mismatch firstCode is kept and step stays 2, so the user re-enters only the
        // confirmation; back navigation sets no result, which leaves Android's default
        // RESULT_CANCELED.
        if (firstCode.equals(confirmCode)) {
            saveAccessCode();
            setResult(RESULT_OK);
            finish();
            return;
        }
        binding.textTitle.setText(R.string.error_code_not_match);
        binding.textTitle.setVisibility(View.VISIBLE);
        confirmCode = "";
        binding.setTotalSteps(confirmCode.length());
        binding.executePendingBindings();
    }

    private void saveAccessCode() {
        // Updates an existing AccessCode in place so its other fields, such as a stored question
        // and answer, go back to the repository unchanged; a new one is created only when none is
        // stored.
        AccessCode code = accessCodeRepository.getAccessCode();
        if (code == null) {
            code = new AccessCode(firstCode);
        } else {
            code.setCode(firstCode);
        }
        accessCodeRepository.setAccessCode(code);
    }

    @Override
    protected void initViews() {
        AppComponent appComponent = Injector.INSTANCE.appComponent();
        if (appComponent != null) {
            SetAccessCodeComponentImpl.builder()
                    .appComponent(appComponent).build().inject(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_set_access_code);
        bindKeypad();
        // Set after the keypad is bound but still within onCreate, so no key press can be handled
        // while step is 0.
        step = 1;
    }

    @Override
    protected String getTrackingName() {
        return "Set access code";
    }

    /**
     * SetAccessCodeComponentImpl implements this interface and supplies its builder.
     */
    @Component(dependencies = AppComponent.class)
    interface SetAccessCodeComponent extends AppComponent {
        void inject(SetAccessCodeActivity activity);
    }
}
