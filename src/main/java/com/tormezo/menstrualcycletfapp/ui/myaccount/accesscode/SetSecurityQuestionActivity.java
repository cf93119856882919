/*
 * Lets the user attach a security question and answer to an already stored access code. onCreate
 * loads the AccessCode through the injected UserSessionPreferences and closes when there is none.
 * Each of the three question rows calls showQuestionDialog, which writes the chosen question into
 * the in-memory AccessCode and opens an input dialog. Saving the dialog goes through
 * onQuestionAnswered to saveAnswer, which writes the answer, stores the whole object back and then
 * finishes.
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
import com.tormezo.menstrualcycletfapp.eventtracker.EventTrackerUtils;
import com.tormezo.menstrualcycletfapp.ui.BaseActivity;
import com.tormezo.menstrualcycletfapp.ui.InputDialogFragment;
import com.tormezo.trocandofraldas.R;

import dagger.Component;

import app.formatting.DisplayUtils;

import java.util.Locale;

import javax.inject.Inject;

import app.databinding.SaveActionsBinding;

/**
 * Lets the user pick a security question and stores the answer with the access code.
 */
public class SetSecurityQuestionActivity extends BaseActivity {
    @Inject
    UserSessionPreferences accessCodeRepository;
    private SaveActionsBinding binding;
    /**
     * Loaded once in onCreate and changed by both showQuestionDialog and saveAnswer; it reaches
     * the repository only through saveAnswer.
     */
    private AccessCode accessCode;

    /**
     * The dialog argument is unused; only the entered text matters.
     */
    private void onQuestionAnswered(InputDialogFragment dialog, String answer) {
        saveAnswer(answer);
    }

    private void saveAnswer(String answer) {
        // Runs before the empty check, so the keyboard hides even when the answer is rejected.
        hideKeyboard();
        // TextUtils.isEmpty covers null as well as ""; the screen stays open and nothing is
        // stored, so the user can pick a question again.
        if (TextUtils.isEmpty(answer)) {
            showToastRes(R.string.empty_security_answer);
            return;
        }
        accessCode.setAnswer(answer);
        accessCodeRepository.setAccessCode(accessCode);
        finish();
    }

    /**
     * Stores the selected question in English, Portuguese and the Spanish variants,
     * then opens a dialog asking for the answer.
     */
    private void showQuestionDialog(int questionId) {
        // Picking another question overwrites all five question fields; for example, tapping
        // question 1, cancelling, then picking question 2 leaves only question 2's text in the
        // object.
        accessCode.setQuestionEn(DisplayUtils.getLocalizedString(new Locale("en"), questionId, this));
        accessCode.setQuestionPt(DisplayUtils.getLocalizedString(new Locale("pt"), questionId, this));
        accessCode.setQuestionEs(DisplayUtils.getLocalizedString(new Locale("es"), questionId, this));
        accessCode.setQuestionEsAr(DisplayUtils.getLocalizedString(new Locale("es_AR"), questionId, this));
        accessCode.setQuestionEsMx(DisplayUtils.getLocalizedString(new Locale("es_MX"), questionId, this));

        new InputDialogFragment.InputDialogBuilder(this)
                .setTitle(questionId)
                .setSingleLine(true)
                .setPositiveButton(R.string.action_save, this::onQuestionAnswered)
                .setNegativeButton(R.string.action_cancel, null)
                .showDialog();
        EventTrackerUtils.trackScreen("Security question input dialog");
    }

    private void bindViews() {
        binding.toolbar.iconBack.setOnClickListener(this::onBackClicked);
        binding.toolbar.textTitle.setText(R.string.title_select_security_question);
        binding.rowOne.setOnClickListener(this::onQuestion1Clicked);
        binding.rowTwo.setOnClickListener(this::onQuestion2Clicked);
        binding.rowThree.setOnClickListener(this::onQuestion3Clicked);
    }

    private void onBackClicked(View v) {
        onBackPressed();
    }

    private void onQuestion1Clicked(View v) {
        showQuestionDialog(R.string.security_question_1);
    }

    private void onQuestion2Clicked(View v) {
        showQuestionDialog(R.string.security_question_2);
    }

    private void onQuestion3Clicked(View v) {
        showQuestionDialog(R.string.security_question_3);
    }

    @Override
    protected void initViews() {
        AppComponent appComponent = Injector.INSTANCE.appComponent();
        if (appComponent != null) {
            SetSecurityQuestionComponentImpl.builder()
                    .appComponent(appComponent).build().inject(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the layout is set, so without a stored code the screen closes without
        // inflating anything; this screen works only on an existing access code.
        accessCode = accessCodeRepository.getAccessCode();
        if (accessCode == null) {
            finish();
            return;
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_set_security_question);
        bindViews();
    }

    @Override
    protected String getTrackingName() {
        return "Set access code security question";
    }

    @Component(dependencies = AppComponent.class)
    interface SetSecurityQuestionComponent extends AppComponent {
        void inject(SetSecurityQuestionActivity activity);
    }
}
