/*
 * Picks the app language either automatically from the system locale or from four on-screen
 * selectors, saves the choice through MenstrualCyclePreferences, and then replaces itself with
 * IntroductionActivity. onCreate tries auto-detection first. Only when that fails is the layout
 * bound and the selectors wired, and the continue button stays hidden until one of them is chosen.
 * The choice lives in the views' selected flags, which saveSelectedLanguage reads back when
 * continue is pressed.
 */
package com.tormezo.menstrualcycletfapp.ui.intro;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.databinding.SelectorsBinding;

import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.database.MenstrualCyclePreferences;
import com.tormezo.menstrualcycletfapp.ui.BaseActivity;
import com.tormezo.trocandofraldas.R;

import dagger.Component;

import java.util.Locale;

import javax.inject.Inject;

/**
 * Screen for selecting the app language.
 */
public class SelectLanguageActivity extends BaseActivity {
    private SelectorsBinding binding;

    @Inject
    MenstrualCyclePreferences preferences;

    @Override
    protected void initViews() {

        // When no AppComponent exists, injection is skipped and preferences stays null.
        // autoSelectLanguage then catches the resulting exception and returns false.
        if (Injector.INSTANCE.appComponent() != null) {
            DaggerSelectLanguageComponent
                    .builder()
                    .appComponent(Injector.INSTANCE.appComponent())
                    .build()
                    .inject(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // autoSelectLanguage below uses preferences, so the injection in initViews has to have
        // happened by the end of super.onCreate.
        super.onCreate(savedInstanceState);

        // Check whether the device language is supported; if so, skip this screen
        if (autoSelectLanguage()) {
            // Auto-detection has already saved the language, so the screen finishes without
            // inflating its layout; binding stays null on this path.
            goToIntroduction();
            return;
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_language);
        setupListeners();
    }

    @Override
    protected String getTrackingName() {
        return "Select language";
    }

    private void setupListeners() {
        // The continue button starts INVISIBLE rather than GONE, so the layout keeps its space
        // until a language is picked.
        setContinueVisible(false);
        binding.selectorSecond.setOnClickListener(view -> onSpanishClick(view));
        binding.selectorThird.setOnClickListener(view -> onSpanishArgentinaClick(view));
        binding.selectorFourth.setOnClickListener(view -> onSpanishMexicoClick(view));
        binding.selectorFirst.setOnClickListener(view -> onPortugueseClick(view));
        binding.actionButton.setOnClickListener(view -> onContinueClick(view));
    }

    private void onPortugueseClick(View v){
        updateLanguageSelection("pt");
    }
    private void onSpanishMexicoClick(View v){
        updateLanguageSelection("es_MX");
    }
    private void onSpanishArgentinaClick(View v){
        updateLanguageSelection("es_AR");
    }    
    private void onSpanishClick(View v){
        updateLanguageSelection("es");
    }

    /**
     * Selects the selector and label pair that matches langCode and clears the other three, so at
     * most one pair is ever selected. For example, "es_AR" selects only selectorThird and
     * labelThird. Continue becomes visible only for one of the four known codes.
     */
    private void updateLanguageSelection(String langCode) {
        binding.selectorSecond.setSelected(langCode != null && langCode.equals("es"));
        binding.labelSecond.setSelected(langCode != null && langCode.equals("es"));
        binding.selectorThird.setSelected(langCode != null && langCode.equals("es_AR"));
        binding.labelThird.setSelected(langCode != null && langCode.equals("es_AR"));
        binding.selectorFourth.setSelected(langCode != null && langCode.equals("es_MX"));
        binding.labelFourth.setSelected(langCode != null && langCode.equals("es_MX"));
        binding.selectorFirst.setSelected(langCode != null && langCode.equals("pt"));
        binding.labelFirst.setSelected(langCode != null && langCode.equals("pt"));
        setContinueVisible((langCode != null && (langCode.equals("es") || langCode.equals("es_AR") || langCode.equals("es_MX") || langCode.equals("pt"))));
    }

    private void setContinueVisible(boolean visible) {
        binding.actionButton.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    private void onContinueClick(View v) {
        saveAndContinue();
    }

    /**
     * The language is saved before goToIntroduction, which finishes this activity.
     */
    private void saveAndContinue() {
        saveSelectedLanguage();
        goToIntroduction();
    }

    private void goToIntroduction() {
        startActivity(new Intent(this, IntroductionActivity.class));
        // finish removes this screen from the back stack, so pressing Back in the introduction
        // does not return here.
        finish();
    }

    /**
     * Reads the choice back from the selected state set by updateLanguageSelection. If nothing is
     * selected, no language is written.
     */
    private void saveSelectedLanguage() {
        if (binding.selectorSecond.isSelected()) {
            preferences.setLanguage("es");
        } else if (binding.selectorThird.isSelected()) {
            preferences.setLanguage("es_AR");
        } else if (binding.selectorFourth.isSelected()) {
            preferences.setLanguage("es_MX");
        } else if (binding.selectorFirst.isSelected()) {
            preferences.setLanguage("pt");
        }
    }

    /**
     * Try to detect device language and save it automatically.
     * @return {@code true} if device language is supported, {@code false} otherwise.
     */
    private boolean autoSelectLanguage() {
        try {
            // API 24 and above expose a locale list whose first entry is the preferred locale;
            // older releases only have the single deprecated locale field.
            Locale locale = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) ?
                    Resources.getSystem().getConfiguration().getLocales().get(0) :
                    Resources.getSystem().getConfiguration().locale;
            // Locale.toString joins language and country with an underscore, such as "es_MX",
            // which is the form the comparisons below expect.
            String lang = locale.toString();

            if (TextUtils.isEmpty(lang)) {
                return false;
            }

            // Check supported languages
            if (lang.equalsIgnoreCase("es_AR")) {
                preferences.setLanguage("es_AR");
                return true;
            } else if (lang.equalsIgnoreCase("es_MX")) {
                preferences.setLanguage("es_MX");
                return true;
            } else if (lang.equalsIgnoreCase("es") || lang.startsWith("es_")) {
                preferences.setLanguage("es");
                return true;
            } else if (lang.equalsIgnoreCase("pt") || lang.startsWith("pt_")) {
                preferences.setLanguage("pt");
                return true;
            }
        } catch (Exception ignored) {
            return false;
        }

        return false;
    }

    /**
     * Depends on AppComponent and also extends it, so besides inject it exposes every parent
     * provision method.
     */
    @Component(dependencies = AppComponent.class)
    interface SelectLanguageComponent extends AppComponent {
        void inject(SelectLanguageActivity activity);
    }
}
