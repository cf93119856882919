/*
 * Lets a logged-in user record pregnancy exam results for one day and stores them on that day's
 * DayRecord. The day arrives as milliseconds in the Intent built by newIntent. onCreate loads or
 * creates the record, inflates the form and attaches listeners, then populateFields replays the
 * stored integer codes onto the form by opening sections and checking options. Any option change,
 * or a later edit of the beta-HCG field, shows the action button, and onBackPressed reads that
 * visibility to decide whether back saves or simply leaves. saveExams builds a fresh Exams from
 * the controls through collectExams and the per-exam save methods, which must encode options with
 * the same codes that populateFields decodes. It then stores the record, queues it for sync and
 * finishes with RESULT_OK.
 */
package com.tormezo.menstrualcycletfapp.ui.jaltarel.signals.pregnancy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import app.databinding.FormBinding;
import app.formatting.AppConstants;
import app.formatting.HtmlTextHelper;

import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.database.MenstrualCyclePreferences;
import com.tormezo.menstrualcycletfapp.data.database.UserSessionPreferences;
import com.tormezo.menstrualcycletfapp.eventtracker.EventTrackerUtils;
import com.tormezo.menstrualcycletfapp.eventtracker.LastEventTimeStore;
import com.tormezo.menstrualcycletfapp.service.syncdata.SyncDayRecordsJob;
import com.tormezo.menstrualcycletfapp.stm.database.DayRecordDao;
import com.tormezo.menstrualcycletfapp.stm.model.DayRecord;
import com.tormezo.menstrualcycletfapp.stm.model.Exams;
import com.tormezo.menstrualcycletfapp.ui.BaseActivity;
import com.tormezo.menstrualcycletfapp.ui.jaltarel.BodySignalInfoActivity;
import com.tormezo.menstrualcycletfapp.ui.jaltarel.SignalPageUrls;
import com.tormezo.trocandofraldas.R;

import dagger.Component;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Holds the form binding and the day's record for the life of the screen; dayRecord is read once
 * in onCreate and its exams are replaced as a whole on each save.
 */
public class AddExamsActivity extends BaseActivity {

    /**
     * Handed with the exam key to SignalPageUrls.pickTitle in startExamsInfoActivity; besides the
     * user's purpose, these three are the only inputs this screen gives that lookup.
     */
    public static final String SIGNAL_TITLE = null;
    public static final String SIGNAL_SUBTITLE = null;
    public static final String SIGNAL_LINK = null;

    /**
     * Stays null when onCreate exits early for a logged-out user, which is why onBackPressed
     * checks it before reading the action button.
     */
    private FormBinding binding;
    /**
     * Not null once loadDayRecord has run: it is either the stored record for the day or a new,
     * unsaved one carrying the same day millis.
     */
    private DayRecord dayRecord;

    /**
     * Dagger field injection cannot set private fields, so these four stay package-private; the
     * inject call in initViews fills them, and onCreate reads them from its first lines onward.
     */
    @Inject DayRecordDao dayRecordDao;
    @Inject UserSessionPreferences session;
    @Inject MenstrualCyclePreferences appDatabase;
    @Inject LastEventTimeStore eventTracker;

    /**
     * Set on the first onResume so that only that pass hides the action button; later resumes,
     * such as returning from the info page, keep whatever visibility the user's edits produced.
     */
    private boolean resumed = false;

    /**
     * Injection happens only when the application component exists; onCreate uses session and
     * dayRecordDao right away, so this must have run before it.
     */
    @Override protected void initViews() {
        if (Injector.INSTANCE.appComponent() != null) {
            DaggerAddExamsComponent.builder().appComponent(Injector.INSTANCE.appComponent()).build().inject(this);
        }
    }

    /**
     * A visible action button means the form changed after it opened, so back saves and closes
     * instead of discarding the edits; with the button hidden, back behaves normally.
     */
    @Override public void onBackPressed() {
        if (binding != null && binding.actionButton.getVisibility() == View.VISIBLE) {
            saveExams();
        } else {
            super.onBackPressed();
        }
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // A logged-out user gets no form: the activity closes before the record is loaded or any
        // view is inflated.
        if (!session.isUserLoggedIn()) {
            finish();
            return;
        }

        // The record must be loaded before populateFields, which reads its exams straight away.
        loadDayRecord();
        // Inflated without a parent and then set as the whole content view, so the binding's root
        // becomes the activity's layout.
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_add_exams, null, false);
        setContentView(binding.getRoot());

        // The toolbar image goes through onBackPressed, so it saves pending changes the same way
        // the system back does.
        binding.image1.setOnClickListener(this::onBackButtonClick);

        // Listeners are wired before the fields are filled, so each option that populateFields
        // checks fires its check handler and shows the action button; the first onResume hides it
        // again.
        setUpListeners();
        populateFields();
    }

    /**
     * Screen name handed to the base class for tracking.
     */
    @Override protected String getTrackingName() { return "Add exams"; }

    private void onBackButtonClick(View view) {
        onBackPressed();
    }

    @Override protected void onResume() {
        super.onResume();
        // Undoes the button shown while stored options were restored in onCreate, so a form the
        // user has not touched opens without a pending save.
        if (!resumed) {
            setExamsVisible(false);
        }
        resumed = true;
    }

    /**
     * Every check handler below has this shape: the event is sent only when the new state is
     * checked, while the action button is shown for any change, including one reported as
     * unchecked.
     */
    private void onRubellaChecked(RadioButton radioButton, boolean isChecked) {
        if (isChecked) {
            trackEvent("Exams Rubella");
        }
        setExamsVisible(true);
    }

    private void onAidsChecked(RadioButton radioButton, boolean isChecked) {
        if (isChecked) {
            trackEvent("Exams Aids");
        }
        setExamsVisible(true);
    }

    private void onSaveClick(View v) {
        saveExams();
    }

    private void onSyphilisChecked(RadioButton radioButton, boolean isChecked) {
        if (isChecked) {
            trackEvent("Exams Syphilis");
        }
        setExamsVisible(true);
    }

    /**
     * GONE rather than INVISIBLE takes the button out of the layout; its visibility is what marks
     * the form as changed for onBackPressed.
     */
    private void setExamsVisible(boolean visible) {
        binding.actionButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void onHemogramChecked(RadioButton radioButton, boolean isChecked) {
        if (isChecked) {
            trackEvent("Exams Hemogram");
        }
        setExamsVisible(true);
    }

    private void onPapanicolaouChecked(RadioButton radioButton, boolean isChecked) {
        if (isChecked) {
            trackEvent("Exams Papanicolaou");
        }
        setExamsVisible(true);
    }

    private void onHepatitisChecked(RadioButton radioButton, boolean isChecked) {
        if (isChecked) {
            trackEvent("Exams Hepatitis");
        }
        setExamsVisible(true);
    }

    private void onEchocardiographyChecked(RadioButton radioButton, boolean isChecked) {
        if (isChecked) {
            trackEvent("Exams Echocardiography");
        }
        setExamsVisible(true);
    }

    private void onFecesChecked(RadioButton radioButton, boolean isChecked) {
        if (isChecked) {
            trackEvent("Exams Feces");
        }
        setExamsVisible(true);
    }

    private void onBloodPressureChecked(RadioButton radioButton, boolean isChecked) {
        if (isChecked) {
            trackEvent("Exams Blood Pressure");
        }
        setExamsVisible(true);
    }

    private void onCytomegalovirusChecked(RadioButton radioButton, boolean isChecked) {
        if (isChecked) {
            trackEvent("Exams Cyptomegalovirus");
        }
        setExamsVisible(true);
    }

    private void onStreptococcusChecked(RadioButton radioButton, boolean isChecked) {
        if (isChecked) {
            trackEvent("Exams Streptococcus");
        }
        setExamsVisible(true);
    }

    private void onRhesusFactorChecked(RadioButton radioButton, boolean isChecked) {
        if (isChecked) {
            trackEvent("Exams Rhesus Factor");
        }
        setExamsVisible(true);
    }

    private void onDopplerVelocimetryChecked(RadioButton radioButton, boolean isChecked) {
        if (isChecked) {
            trackEvent("Exams Doppler Velocimetry");
        }
        setExamsVisible(true);
    }

    private void onToxoplasmoseChecked(RadioButton radioButton, boolean isChecked) {
        if (isChecked) {
            trackEvent("Exms Toxoplasmose");
        }
        setExamsVisible(true);
    }

    private void onUrinaryInfectionChecked(RadioButton radioButton, boolean isChecked) {
        if (isChecked) {
            trackEvent("Exams Urinary Infection");
        }
        setExamsVisible(true);
    }

    private void onAmniocentesisChecked(RadioButton radioButton, boolean isChecked) {
        if (isChecked) {
            trackEvent("Exams Amniocentesis");
        }
        setExamsVisible(true);
    }

    private void onBloodTypeChecked(RadioButton radioButton, boolean isChecked) {
        if (isChecked) {
            trackEvent("Exams Blood Type");
        }
        setExamsVisible(true);
    }

    private void onBloodSugarChecked(RadioButton radioButton, boolean isChecked) {
        if (isChecked) {
            trackEvent("Exams Blood Sugar");
        }
        setExamsVisible(true);
    }

    private void onBiopsyVilocorialChecked(RadioButton radioButton, boolean isChecked) {
        if (isChecked) {
            trackEvent("Exams Biopsy Vilocorial");
        }
        setExamsVisible(true);
    }

    private void onPcrChecked(RadioButton radioButton, boolean isChecked) {
        if (isChecked) {
            trackEvent("Exams PCR");
        }
        setExamsVisible(true);
    }

    private void onProfileFetalBiophysicalChecked(RadioButton radioButton, boolean isChecked) {
        if (isChecked) {
            trackEvent("Exams Profile Fetal Biophysical");
        }
        setExamsVisible(true);
    }

    /**
     * The info icon opens the explanatory page for exams; startExamsInfoActivity builds its
     * address.
     */
    private void onInfoClick(View v) {
        startExamsInfoActivity();
    }

    /**
     * Each label click handler forwards to the matching toggle method, which opens or closes that
     * exam's section.
     */
    private void onRhesusFactorLabelClick(View v) {
        toggleRhesusFactor(v);
    }

    private void onBetaHcgLabelClick(View v) {
        toggleBetaHcg(v);
    }

    private void onBloodTypeLabelClick(View v) {
        toggleBloodType(v);
    }

    private void onSyphilisLabelClick(View v) {
        toggleSyphilis(v);
    }

    private void onHemogramLabelClick(View v) {
        toggleHemogram(v);
    }

    private void onBloodSugarLabelClick(View v) {
        toggleBloodSugar(v);
    }

    private void onCytomegalovirusLabelClick(View v) {
        toggleCytomegalovirus(v);
    }

    private void onStreptococcusLabelClick(View v) {
        toggleStreptococcus(v);
    }

    private void onRubellaLabelClick(View v) {
        toggleRubella(v);
    }

    private void onBloodPressureLabelClick(View v) {
        toggleBloodPressure(v);
    }

    private void onAidsLabelClick(View v) {
        toggleAids(v);
    }

    private void onHepatitisLabelClick(View v) {
        toggleHepatitis(v);
    }

    private void onToxoplasmoseLabelClick(View v) {
        toggleToxoplasmose(v);
    }

    private void onUrinaryInfectionLabelClick(View v) {
        toggleUrinaryInfection(v);
    }

    private void onAmniocentesisLabelClick(View v) {
        toggleAmniocentesis(v);
    }

    private void onPapanicolaouLabelClick(View v) {
        togglePapanicolaou(v);
    }

    private void onEchocardiographyLabelClick(View v) {
        toggleEchocardiography(v);
    }

    private void onBiopsyVilocorialLabelClick(View v) {
        toggleBiopsyVilocorial(v);
    }

    private void onFecesLabelClick(View v) {
        toggleFeces(v);
    }

    private void onDopplerVelocimetryLabelClick(View v) {
        toggleDopplerVelocimetry(v);
    }

    private void onProfileFetalBiophysicalLabelClick(View v) {
        toggleProfileFetalBiophysical(v);
    }

    private void onPcrLabelClick(View v) {
        togglePcr(v);
    }

    /**
     * Each toggle pairs an exam's label with its own option group, and the pair must match the
     * label that setUpListeners and populateFields use, or the arrow and the opened group will
     * belong to different exams. Blood pressure uses label5 with choiceGroup4.
     */
    private void toggleBloodPressure(View v) {
        toggleSection(binding.label5, binding.choiceGroup4);
    }

    private void toggleBloodType(View v) {
        toggleSection(binding.label7, binding.choiceGroup6);
    }

    private void toggleRhesusFactor(View v) {
        toggleSection(binding.label17, binding.choiceGroup16);
    }

    private void toggleHepatitis(View v) {
        toggleSection(binding.label13, binding.choiceGroup12);
    }

    private void toggleSyphilis(View v) {
        toggleSection(binding.label20, binding.choiceGroup19);
    }

    private void toggleRubella(View v) {
        toggleSection(binding.label18, binding.choiceGroup17);
    }

    private void toggleHemogram(View v) {
        toggleSection(binding.label12, binding.choiceGroup11);
    }

    private void toggleToxoplasmose(View v) {
        toggleSection(binding.label21, binding.choiceGroup20);
    }

    private void toggleAids(View v) {
        toggleSection(binding.label1, binding.choiceGroup1);
    }

    private void togglePapanicolaou(View v) {
        toggleSection(binding.label14, binding.choiceGroup13);
    }

    private void toggleUrinaryInfection(View v) {
        toggleSection(binding.label22, binding.choiceGroup21);
    }

    private void toggleStreptococcus(View v) {
        toggleSection(binding.label19, binding.choiceGroup18);
    }

    private void toggleCytomegalovirus(View v) {
        toggleSection(binding.label8, binding.choiceGroup7);
    }

    private void toggleBloodSugar(View v) {
        toggleSection(binding.label6, binding.choiceGroup5);
    }

    private void toggleEchocardiography(View v) {
        toggleSection(binding.label10, binding.choiceGroup9);
    }

    private void toggleDopplerVelocimetry(View v) {
        toggleSection(binding.label9, binding.choiceGroup8);
    }

    private void toggleAmniocentesis(View v) {
        toggleSection(binding.label2, binding.choiceGroup2);
    }

    /**
     * Biopsy is the one exam whose label has a descriptive binding name; its group is
     * choiceGroup3.
     */
    private void toggleBiopsyVilocorial(View v) {
        toggleSection(binding.biopsyVilocorialLabel, binding.choiceGroup3);
    }

    private void togglePcr(View v) {
        toggleSection(binding.label15, binding.choiceGroup14);
    }

    private void toggleFeces(View v) {
        toggleSection(binding.label11, binding.choiceGroup10);
    }

    private void toggleProfileFetalBiophysical(View v) {
        toggleSection(binding.label16, binding.choiceGroup15);
    }

    /**
     * Beta-HCG opens containerLayout instead of a choice group; it is the only section with a
     * typed value, which saveBetaHcg reads from inputField.
     */
    private void toggleBetaHcg(View v) {
        toggleSection(binding.label3, binding.containerLayout);
    }

    /**
     * Replays stored exams onto the form: each section with a non-empty code list is opened by
     * clicking its label, and each code that section's switch knows checks one option. Codes a
     * switch does not list are skipped without notice, and a null or empty list leaves the section
     * closed and unchecked.
     */
    private void populateFields() {
        Exams exams = dayRecord.getExams();

        // With no saved exams, every section keeps its layout state and the beta-HCG field stays
        // empty.
        if (exams == null) return;

        // The stored float is shown whole, in the locale's decimal mark: 12.7 shows as "12.7" or
        // "12,7", and 1200 as "1200". Zero leaves the field empty and the section closed.
        float betaHcg = exams.getBetaHCG();
        if (betaHcg > 0) {
            HtmlTextHelper.setTextAndCursorEnd(binding.inputField,
                    new DecimalFormat("0.######", new DecimalFormatSymbols(AppConstants.currentLocale())).format(betaHcg));
        }

        // The section is opened after the text is set; performClick runs the label's toggle, so it
        // opens the section only if it was closed, and a second click would close it again.
        if (betaHcg > 0) {
            binding.label3.performClick();
        }

        // Blood type codes run 1 to 4, but the options are not in code order: 2 checks option18
        // and 3 checks option17, matching saveBloodType. For a stored list [1, 3], label7 is
        // clicked once and setChecked runs on option16, then option17.
        if (exams.getBloodType() != null && !exams.getBloodType().isEmpty()) {
            binding.label7.performClick();

            for (int type : exams.getBloodType()) {
                switch (type) {
                    case 1:
                        binding.option16.setChecked(true);
                        break;
                    case 2:
                        binding.option18.setChecked(true);
                        break;
                    case 3:
                        binding.option17.setChecked(true);
                        break;
                    case 4 :
                        binding.option19.setChecked(true);
                        break;
                }
            }
        }

        // Rhesus codes 5 and 6 map to option48 and option47, the reverse of their numbering;
        // saveRhesusFactor uses the same pairs.
        if (exams.getRhesusFactor() != null && !exams.getRhesusFactor().isEmpty()) {
            binding.label17.performClick();
            for (int type : exams.getRhesusFactor()) {
                switch (type) {
                    case 5:
                        binding.option48.setChecked(true);
                        break;
                    case 6:
                        binding.option47.setChecked(true);
                        break;
                }
            }
        }
        // Hemogram uses codes 7, 8 and 13: 7 checks option33 and 8 checks option32, the same
        // swapped pairing most of the following sections use.
        if (exams.getHemogram() != null && !exams.getHemogram().isEmpty()) {
            binding.label12.performClick();
            for (int type : exams.getHemogram()) {
                switch (type) {
                    case 7:
                        binding.option33.setChecked(true);
                        break;
                    case 8:
                        binding.option32.setChecked(true);
                        break;
                    case 13:
                        binding.option34.setChecked(true);
                        break;
                }
            }
        }

        // Blood pressure shares code 7 with other sections but uses 9 and 10 where they use 8 and
        // 13: 9 checks option10 and 10 checks option11.
        if (exams.getBloodPressure() != null && !exams.getBloodPressure().isEmpty()) {
            binding.label5.performClick();
            for (int type : exams.getBloodPressure()) {
                switch (type) {
                    case 7:
                        binding.option12.setChecked(true);
                        break;
                    case 9:
                        binding.option10.setChecked(true);
                        break;
                    case 10:
                        binding.option11.setChecked(true);
                        break;
                }
            }
        }

        // Aids uses 5, 6 and 13: 5 checks option2, 6 checks option1 and 13 checks option3,
        // mirroring saveAids.
        if (exams.getAids() != null && !exams.getAids().isEmpty()) {
            binding.label1.performClick();
            for (int type : exams.getAids()) {
                switch (type) {
                    case 5:
                        binding.option2.setChecked(true);
                        break;
                    case 6:
                        binding.option1.setChecked(true);
                        break;
                    case 13:
                        binding.option3.setChecked(true);
                        break;
                }
            }
        }

        // Rubella, hepatitis, cytomegalovirus and toxoplasmose use 11, 12 and 13, and unlike the
        // other sets these map to options in ascending order: 11 checks option49 and 12 checks
        // option50.
        if (exams.getRubella() != null && !exams.getRubella().isEmpty()) {
            binding.label18.performClick();
            for (int type : exams.getRubella()) {
                switch (type) {
                    case 11:
                        binding.option49.setChecked(true);
                        break;
                    case 12:
                        binding.option50.setChecked(true);
                        break;
                    case 13:
                        binding.option51.setChecked(true);
                        break;
                }
            }
        }

        // Hepatitis uses the same 11, 12, 13 set as rubella, mapped in order to option35 through
        // option37.
        if (exams.getHepatitis() != null && !exams.getHepatitis().isEmpty()) {
            binding.label13.performClick();
            for (int type : exams.getHepatitis()) {
                switch (type) {
                    case 11:
                        binding.option35.setChecked(true);
                        break;
                    case 12:
                        binding.option36.setChecked(true);
                        break;
                    case 13:
                        binding.option37.setChecked(true);
                        break;
                }
            }
        }

        // Cytomegalovirus codes 11, 12 and 13 check option20, option21 and option22.
        if (exams.getCytomegalovirus() != null && !exams.getCytomegalovirus().isEmpty()) {
            binding.label8.performClick();
            for (int type : exams.getCytomegalovirus()) {
                switch (type) {
                    case 11:
                        binding.option20.setChecked(true);
                        break;
                    case 12:
                        binding.option21.setChecked(true);
                        break;
                    case 13:
                        binding.option22.setChecked(true);
                        break;
                }
            }
        }

        // Toxoplasmose opens label21; its codes check option58 to option60 in order.
        if (exams.getToxoplasmose() != null && !exams.getToxoplasmose().isEmpty()) {
            binding.label21.performClick();
            for (int type : exams.getToxoplasmose()) {
                switch (type) {
                    case 11:
                        binding.option58.setChecked(true);
                        break;
                    case 12:
                        binding.option59.setChecked(true);
                        break;
                    case 13:
                        binding.option60.setChecked(true);
                        break;
                }
            }
        }

        // Syphilis: 5 checks option56 and 6 checks option55, the swapped pairing also seen in aids
        // and rhesus factor.
        if (exams.getSyphilis() != null && !exams.getSyphilis().isEmpty()) {
            binding.label20.performClick();
            for (int type : exams.getSyphilis()) {
                switch (type) {
                    case 5:
                        binding.option56.setChecked(true);
                        break;
                    case 6:
                        binding.option55.setChecked(true);
                        break;
                    case 13:
                        binding.option57.setChecked(true);
                        break;
                }
            }
        }

        // Blood sugar follows the 7, 8, 13 pattern: option14, option13, then option15.
        if (exams.getBloodSugar() != null && !exams.getBloodSugar().isEmpty()) {
            binding.label6.performClick();
            for (int type : exams.getBloodSugar()) {
                switch (type) {
                    case 7:
                        binding.option14.setChecked(true);
                        break;
                    case 8:
                        binding.option13.setChecked(true);
                        break;
                    case 13:
                        binding.option15.setChecked(true);
                        break;
                }
            }
        }

        // Urinary infection codes 5, 6 and 13 check option62, option61 and option63.
        if (exams.getUrinaryInfection() != null && !exams.getUrinaryInfection().isEmpty()) {
            binding.label22.performClick();
            for (int type : exams.getUrinaryInfection()) {
                switch (type) {
                    case 5:
                        binding.option62.setChecked(true);
                        break;
                    case 6:
                        binding.option61.setChecked(true);
                        break;
                    case 13:
                        binding.option63.setChecked(true);
                        break;
                }
            }
        }

        // Papanicolaou: 7 checks option39, 8 checks option38 and 13 checks option40.
        if (exams.getPapanicolaou() != null && !exams.getPapanicolaou().isEmpty()) {
            binding.label14.performClick();
            for (int type : exams.getPapanicolaou()) {
                switch (type) {
                    case 7:
                        binding.option39.setChecked(true);
                        break;
                    case 8:
                        binding.option38.setChecked(true);
                        break;
                    case 13:
                        binding.option40.setChecked(true);
                        break;
                }
            }
        }

        // The streptococcus section reads getStreptococcusB; its codes check option53, option52
        // and option54.
        if (exams.getStreptococcusB() != null && !exams.getStreptococcusB().isEmpty()) {
            binding.label19.performClick();
            for (int type : exams.getStreptococcusB()) {
                switch (type) {
                    case 7:
                        binding.option53.setChecked(true);
                        break;
                    case 8:
                        binding.option52.setChecked(true);
                        break;
                    case 13:
                        binding.option54.setChecked(true);
                        break;
                }
            }
        }

        // Feces codes 7, 8 and 13 check option30, option29 and option31.
        if (exams.getFeces() != null && !exams.getFeces().isEmpty()) {
            binding.label11.performClick();
            for (int type : exams.getFeces()) {
                switch (type) {
                    case 7:
                        binding.option30.setChecked(true);
                        break;
                    case 8:
                        binding.option29.setChecked(true);
                        break;
                    case 13:
                        binding.option31.setChecked(true);
                        break;
                }
            }
        }

        // Amniocentesis opens label2; its codes check option5, option4 and option6.
        if (exams.getAmniocentesis() != null && !exams.getAmniocentesis().isEmpty()) {
            binding.label2.performClick();
            for (int type : exams.getAmniocentesis()) {
                switch (type) {
                    case 7:
                        binding.option5.setChecked(true);
                        break;
                    case 8:
                        binding.option4.setChecked(true);
                        break;
                    case 13:
                        binding.option6.setChecked(true);
                        break;
                }
            }
        }

        // Echocardiography uses option27, option26 and option28 for 7, 8 and 13.
        if (exams.getEchocardiography() != null && !exams.getEchocardiography().isEmpty()) {
            binding.label10.performClick();
            for (int type : exams.getEchocardiography()) {
                switch (type) {
                    case 7:
                        binding.option27.setChecked(true);
                        break;
                    case 8:
                        binding.option26.setChecked(true);
                        break;
                    case 13:
                        binding.option28.setChecked(true);
                        break;
                }
            }
        }

        // Doppler velocimetry opens label9; 7, 8 and 13 check option24, option23 and option25.
        if (exams.getDopplerVelocimetry() != null && !exams.getDopplerVelocimetry().isEmpty()) {
            binding.label9.performClick();
            for (int type : exams.getDopplerVelocimetry()) {
                switch (type) {
                    case 7:
                        binding.option24.setChecked(true);
                        break;
                    case 8:
                        binding.option23.setChecked(true);
                        break;
                    case 13:
                        binding.option25.setChecked(true);
                        break;
                }
            }
        }

        // Biopsy opens through its named label; its codes check option8, option7 and option9.
        if (exams.getBiopsyVilocorial() != null && !exams.getBiopsyVilocorial().isEmpty()) {
            binding.biopsyVilocorialLabel.performClick();
            for (int type : exams.getBiopsyVilocorial()) {
                switch (type) {
                    case 7:
                        binding.option8.setChecked(true);
                        break;
                    case 8:
                        binding.option7.setChecked(true);
                        break;
                    case 13:
                        binding.option9.setChecked(true);
                        break;
                }
            }
        }

        // Fetal biophysical profile codes 7, 8 and 13 check option45, option44 and option46.
        if (exams.getProfileFetalBiophysical() != null && !exams.getProfileFetalBiophysical().isEmpty()) {
            binding.label16.performClick();
            for (int type : exams.getProfileFetalBiophysical()) {
                switch (type) {
                    case 7:
                        binding.option45.setChecked(true);
                        break;
                    case 8:
                        binding.option44.setChecked(true);
                        break;
                    case 13:
                        binding.option46.setChecked(true);
                        break;
                }
            }
        }

        // PCR is restored last; 7, 8 and 13 check option42, option41 and option43, matching
        // savePcr.
        if (exams.getPCR() != null && !exams.getPCR().isEmpty()) {
            binding.label15.performClick();
            for (int type : exams.getPCR()) {
                switch (type) {
                    case 7:
                        binding.option42.setChecked(true);
                        break;
                    case 8:
                        binding.option41.setChecked(true);
                        break;
                    case 13:
                        binding.option43.setChecked(true);
                        break;
                }
            }
        }
    }

    /**
     * Builds the info page address from two lookups: a title chosen from the user's purpose and
     * the exam key, then a URL for the app's stored language.
     */
    private void startExamsInfoActivity() {
        String title = SignalPageUrls.pickTitle(session.getUser().getPurpose(), "exams-exames", SIGNAL_TITLE, SIGNAL_SUBTITLE, SIGNAL_LINK);
        String url = SignalPageUrls.buildPageUrl(title, appDatabase.getLanguage());
        // BodySignalInfoActivity shows the page under the exams string resource as its heading.
        Intent intent = BodySignalInfoActivity.createIntent(this, getString(R.string.exams), url);
        startActivity(intent);
    }

    /**
     * The day goes under "extra_day_millis", the key loadDayRecord reads, so the two must change
     * together.
     */
    public static Intent newIntent(Context context, long dayMillis) {
        Intent intent = new Intent(context, AddExamsActivity.class);
        intent.putExtra("extra_day_millis", dayMillis);
        return intent;
    }

    private void loadDayRecord() {
        // A missing extra reads as 0, so an Intent not built by newIntent looks up the record for
        // day 0.
        long dayMillis = getIntent().getLongExtra("extra_day_millis", 0);
        dayRecord = dayRecordDao.getDayRecord(dayMillis);
        // When the day has no record yet, a new one is made in memory; it reaches storage only if
        // saveExams runs.
        if (dayRecord == null) {
            dayRecord = new DayRecord(dayMillis);
        }
    }

    /**
     * Saves the whole form as one new Exams that replaces whatever the record held, so a section
     * cleared on screen is dropped from storage.
     */
    private void saveExams() {
        hideKeyboard();

        Exams exams = new Exams();
        collectExams(exams);
        // The record takes the new object even when every section is empty, so saving a blank form
        // clears earlier exams.
        dayRecord.setExams(exams);
        
        // Stored locally first, then handed to SyncDayRecordsJob to be queued for sync.
        dayRecordDao.saveDayRecord(dayRecord);
        SyncDayRecordsJob.queueDayRecord(dayRecord);

        // The beta-HCG event is sent only on save, not while typing, and only when a positive
        // value was parsed. A form with only options checked sends nothing here, because those
        // events already went out from the check handlers.
        if (!exams.isEmpty() && exams.getBetaHCG() > 0) {
            // Same gate as trackEvent: the unique event is sent and recorded only when the tracker
            // reports it due, while the named event is sent every time.
            if (eventTracker.isSymptomDue(33)) {
                EventTrackerUtils.trackUniqueSymptomClick(33);
                eventTracker.recordSymptom(33);
            }
            EventTrackerUtils.trackSymptomClick(33, "Exams Beta HCG");
        }
        
        // RESULT_OK tells the caller that the day's record was written.
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Each save method writes only its own field of exams, so their order does not change the
     * result. A new exam needs a line here as well as a block in populateFields and its listeners.
     */
    private void collectExams(Exams exams) {
        saveBetaHcg(exams);
        saveBloodType(exams);
        saveRhesusFactor(exams);
        saveHemogram(exams);
        saveBloodPressure(exams);
        saveAids(exams);
        saveRubella(exams);
        saveHepatitis(exams);
        saveCytomegalovirus(exams);
        saveToxoplasmose(exams);
        saveSyphilis(exams);
        saveUrinaryInfection(exams);

        saveAmniocentesis(exams);
        savePapanicolaou(exams);
        saveStreptococcusB(exams);
        saveFeces(exams);
        saveEchocardiography(exams);
        saveDopplerVelocimetry(exams);
        saveBiopsyVilocorial(exams);
        saveBloodSugar(exams);
        saveProfileFetalBiophysical(exams);
        savePcr(exams);
    }

    /**
     * Blank text leaves beta-HCG unset. Float.parseFloat expects a dot as the decimal mark
     * whatever the locale, so a comma is turned into one first: "12.5" and "12,5" both store 12.5.
     */
    private void saveBetaHcg(Exams exams) {
        // Trimmed so that input of only spaces counts as empty and leaves beta-HCG unset.
        String input = binding.inputField.getText().toString().trim();
        if (!TextUtils.isEmpty(input)) {
            try {
                // Text that is not a number, such as "abc" or "1.2.3", throws and is ignored,
                // which leaves beta-HCG unset while the rest of the form still saves. A zero or
                // negative number is stored, though populateFields shows only values above zero.
                float betaHcg = Float.parseFloat(input.replace(',', '.'));
                exams.setBetaHCG(betaHcg);
            } catch (NumberFormatException e) {}
        }
    }

    /**
     * Each option adds its code in a fixed order, and the list is set only if something was
     * checked, so an untouched section leaves the Exams field unset rather than empty. Rhesus:
     * option48 gives 5 and option47 gives 6, so both checked gives [5, 6].
     */
    private void saveRhesusFactor(Exams exams) {
        List<Integer> rhesusFactor = new ArrayList<>();
        if (binding.option48.isChecked()) {
            rhesusFactor.add(5);
        }
        if (binding.option47.isChecked()) {
            rhesusFactor.add(6);
        }
        if (!rhesusFactor.isEmpty()) {
            exams.setRhesusFactor(rhesusFactor);
        }
    }

    /**
     * Hemogram encodes option33, option32 and option34 as 7, 8 and 13; these pairs must stay the
     * inverse of the hemogram switch in populateFields.
     */
    private void saveHemogram(Exams exams) {
        List<Integer> hemogram = new ArrayList<>();
        if (binding.option33.isChecked()) {
            hemogram.add(7);
        }
        if (binding.option32.isChecked()) {
            hemogram.add(8);
        }
        if (binding.option34.isChecked()) {
            hemogram.add(13);
        }
        if (!hemogram.isEmpty()) {
            exams.setHemogram(hemogram);
        }
    }

    /**
     * Papanicolaou: option39, option38 and option40 give 7, 8 and 13.
     */
    private void savePapanicolaou(Exams exams) {
        List<Integer> papanicolaou = new ArrayList<>();
        if (binding.option39.isChecked()) {
            papanicolaou.add(7);
        }
        if (binding.option38.isChecked()) {
            papanicolaou.add(8);
        }
        if (binding.option40.isChecked()) {
            papanicolaou.add(13);
        }
        if (!papanicolaou.isEmpty()) {
            exams.setPapanicolaou(papanicolaou);
        }
    }

    /**
     * Cytomegalovirus uses the 11, 12, 13 set in option order; with option21 and option22 checked,
     * the list is [12, 13].
     */
    private void saveCytomegalovirus(Exams exams) {
        List<Integer> cytomegalovirus = new ArrayList<>();
        if (binding.option20.isChecked()) {
            cytomegalovirus.add(11);
        }
        if (binding.option21.isChecked()) {
            cytomegalovirus.add(12);
        }
        if (binding.option22.isChecked()) {
            cytomegalovirus.add(13);
        }
        if (!cytomegalovirus.isEmpty()) {
            exams.setCytomegalovirus(cytomegalovirus);
        }
    }

    /**
     * Blood pressure encodes option12 as 7, option10 as 9 and option11 as 10, a code set of its
     * own.
     */
    private void saveBloodPressure(Exams exams) {
        List<Integer> bloodPressure = new ArrayList<>();
        if (binding.option12.isChecked()) {
            bloodPressure.add(7);
        }
        if (binding.option10.isChecked()) {
            bloodPressure.add(9);
        }
        if (binding.option11.isChecked()) {
            bloodPressure.add(10);
        }
        if (!bloodPressure.isEmpty()) {
            exams.setBloodPressure(bloodPressure);
        }
    }

    /**
     * Blood type checks option16, option18, option17 and option19 in that order, so the codes come
     * out ascending from 1 to 4.
     */
    private void saveBloodType(Exams exams) {
        List<Integer> bloodType = new ArrayList<>();
        if (binding.option16.isChecked()) {
            bloodType.add(1);
        }
        if (binding.option18.isChecked()) {
            bloodType.add(2);
        }
        if (binding.option17.isChecked()) {
            bloodType.add(3);
        }
        if (binding.option19.isChecked()) {
            bloodType.add(4);
        }
        if (!bloodType.isEmpty()) {
            exams.setBloodType(bloodType);
        }
    }

    /**
     * Aids: option2 gives 5, option1 gives 6 and option3 gives 13.
     */
    private void saveAids(Exams exams) {
        List<Integer> aids = new ArrayList<>();
        if (binding.option2.isChecked()) {
            aids.add(5);
        }
        if (binding.option1.isChecked()) {
            aids.add(6);
        }

        if (binding.option3.isChecked()) {
            aids.add(13);
        }

        if (!aids.isEmpty()) {
            exams.setAids(aids);
        }
    }

    /**
     * Rubella: option49 to option51 give 11 to 13.
     */
    private void saveRubella(Exams exams) {
        List<Integer> rubella = new ArrayList<>();
        if (binding.option49.isChecked()) {
            rubella.add(11);
        }
        if (binding.option50.isChecked()) {
            rubella.add(12);
        }
        if (binding.option51.isChecked()) {
            rubella.add(13);
        }
        if (!rubella.isEmpty()) {
            exams.setRubella(rubella);
        }
    }

    /**
     * Hepatitis: option35 to option37 give 11 to 13.
     */
    private void saveHepatitis(Exams exams) {
        List<Integer>  hepatitis = new ArrayList<>();
        if (binding.option35.isChecked()) {
            hepatitis.add(11);
        }
        if (binding.option36.isChecked()) {
            hepatitis.add(12);
        }
        if (binding.option37.isChecked()) {
            hepatitis.add(13);
        }
        if (!hepatitis.isEmpty()) {
            exams.setHepatitis(hepatitis);
        }
    }

    /**
     * Toxoplasmose: option58 to option60 give 11 to 13.
     */
    private void saveToxoplasmose(Exams exams) {
        List<Integer>  toxoplasmose = new ArrayList<>();
        if (binding.option58.isChecked()) {
            toxoplasmose.add(11);
        }
        if (binding.option59.isChecked()) {
            toxoplasmose.add(12);
        }
        if (binding.option60.isChecked()) {
            toxoplasmose.add(13);
        }
        if (!toxoplasmose.isEmpty()) {
            exams.setToxoplasmose(toxoplasmose);
        }
    }

    /**
     * Syphilis: option56 gives 5, option55 gives 6 and option57 gives 13.
     */
    private void saveSyphilis(Exams exams) {
        List<Integer>  syphilis = new ArrayList<>();
        if (binding.option56.isChecked()) {
            syphilis.add(5);
        }
        if (binding.option55.isChecked()) {
            syphilis.add(6);
        }
        if (binding.option57.isChecked()) {
            syphilis.add(13);
        }
        if (!syphilis.isEmpty()) {
            exams.setSyphilis(syphilis);
        }
    }

    /**
     * Urinary infection: option62, option61 and option63 give 5, 6 and 13.
     */
    private void saveUrinaryInfection(Exams exams) {
        List<Integer>  urinaryInfection = new ArrayList<>();
        if (binding.option62.isChecked()) {
            urinaryInfection.add(5);
        }
        if (binding.option61.isChecked()) {
            urinaryInfection.add(6);
        }
        if (binding.option63.isChecked()) {
            urinaryInfection.add(13);
        }
        if (!urinaryInfection.isEmpty()) {
            exams.setUrinaryInfection(urinaryInfection);
        }
    }

    /**
     * Amniocentesis: option5, option4 and option6 give 7, 8 and 13.
     */
    private void saveAmniocentesis(Exams exams) {
        List<Integer>  amniocentesis = new ArrayList<>();
        if (binding.option5.isChecked()) {
            amniocentesis.add(7);
        }
        if (binding.option4.isChecked()) {
            amniocentesis.add(8);
        }

        if (binding.option6.isChecked()) {
            amniocentesis.add(13);
        }

        if (!amniocentesis.isEmpty()) {
            exams.setAmniocentesis(amniocentesis);
        }
    }

    /**
     * Streptococcus is stored through setStreptococcusB, with option53, option52 and option54 as
     * 7, 8 and 13.
     */
    private void saveStreptococcusB(Exams exams) {
        List<Integer>  streptococcusB = new ArrayList<>();
        if (binding.option53.isChecked()) {
            streptococcusB.add(7);
        }

        if (binding.option52.isChecked()) {
            streptococcusB.add(8);
        }

        if (binding.option54.isChecked()) {
            streptococcusB.add(13);
        }

        if (!streptococcusB.isEmpty()) {
            exams.setStreptococcusB(streptococcusB);
        }
    }

    /**
     * Echocardiography: option27, option26 and option28 give 7, 8 and 13.
     */
    private void saveEchocardiography(Exams exams) {
        List<Integer>  echocardiography = new ArrayList<>();
        if (binding.option27.isChecked()) {
            echocardiography.add(7);
        }
        if (binding.option26.isChecked()) {
            echocardiography.add(8);
        }
        if (binding.option28.isChecked()) {
            echocardiography.add(13);
        }

        if (!echocardiography.isEmpty()) {
            exams.setEchocardiography(echocardiography);
        }
    }

    /**
     * Feces: option30, option29 and option31 give 7, 8 and 13.
     */
    private void saveFeces(Exams exams) {
        List<Integer>  feces = new ArrayList<>();
        if (binding.option30.isChecked()) {
            feces.add(7);
        }
        if (binding.option29.isChecked()) {
            feces.add(8);
        }
        if (binding.option31.isChecked()) {
            feces.add(13);
        }
        if (!feces.isEmpty()) {
            exams.setFeces(feces);
        }
    }

    /**
     * Doppler velocimetry: option24, option23 and option25 give 7, 8 and 13.
     */
    private void saveDopplerVelocimetry(Exams exams) {
        List<Integer>  dopplerVelocimetry = new ArrayList<>();
        if (binding.option24.isChecked()) {
            dopplerVelocimetry.add(7);
        }
        if (binding.option23.isChecked()) {
            dopplerVelocimetry.add(8);
        }
        if (binding.option25.isChecked()) {
            dopplerVelocimetry.add(13);
        }
        if (!dopplerVelocimetry.isEmpty()) {
            exams.setDopplerVelocimetry(dopplerVelocimetry);
        }
    }

    /**
     * Blood sugar: option14, option13 and option15 give 7, 8 and 13.
     */
    private void saveBloodSugar(Exams exams) {
        List<Integer>  bloodSugar = new ArrayList<>();
        if (binding.option14.isChecked()) {
            bloodSugar.add(7);
        }
        if (binding.option13.isChecked()) {
            bloodSugar.add(8);
        }

        if (binding.option15.isChecked()) {
            bloodSugar.add(13);
        }

        if (!bloodSugar.isEmpty()) {
            exams.setBloodSugar(bloodSugar);
        }
    }

    /**
     * Fetal biophysical profile: option45, option44 and option46 give 7, 8 and 13.
     */
    private void saveProfileFetalBiophysical(Exams exams) {
        List<Integer>  profileFetalBiophysical = new ArrayList<>();
        if (binding.option45.isChecked()) {
            profileFetalBiophysical.add(7);
        }
        if (binding.option44.isChecked()) {
            profileFetalBiophysical.add(8);
        }
        if (binding.option46.isChecked()) {
            profileFetalBiophysical.add(13);
        }
        if (!profileFetalBiophysical.isEmpty()) {
            exams.setProfileFetalBiophysical(profileFetalBiophysical);
        }
    }

    /**
     * PCR: option42, option41 and option43 give 7, 8 and 13, stored through setPCR.
     */
    private void savePcr(Exams exams) {
        List<Integer>  pcr = new ArrayList<>();
        if (binding.option42.isChecked()) {
            pcr.add(7);
        }
        if (binding.option41.isChecked()) {
            pcr.add(8);
        }
        if (binding.option43.isChecked()) {
            pcr.add(13);
        }
        if (!pcr.isEmpty()) {
            exams.setPCR(pcr);
        }
    }

    /**
     * Biopsy: option8, option7 and option9 give 7, 8 and 13.
     */
    private void saveBiopsyVilocorial(Exams exams) {
        List<Integer>  biopsyVilocorial = new ArrayList<>();
        if (binding.option8.isChecked()) {
            biopsyVilocorial.add(7);
        }
        if (binding.option7.isChecked()) {
            biopsyVilocorial.add(8);
        }
        if (binding.option9.isChecked()) {
            biopsyVilocorial.add(13);
        }
        if (!biopsyVilocorial.isEmpty()) {
            exams.setBiopsyVilocorial(biopsyVilocorial);
        }
    }

    /**
     * Flips a section between shown and gone and sets the label's right-hand arrow to match the
     * new state. A hidden section becomes visible with the down arrow, and a visible one is hidden
     * with the right arrow. A zero for the other three sides means no drawable there.
     */
    private void toggleSection(TextView labelView, LinearLayout section) {
        boolean isVisible = section.getVisibility() == View.VISIBLE;
        section.setVisibility(isVisible ? View.GONE : View.VISIBLE);
        labelView.setCompoundDrawablesWithIntrinsicBounds(
                0, // left
                0, // top
                !isVisible ? R.drawable.ic_arrow_down_10dp : R.drawable.ic_arrow_right_10dp, // right
                0  // bottom
        );
    }

    /**
     * Wires three kinds of input: label clicks that open sections, the beta-HCG text stream, and
     * check listeners that track events and show the action button. It runs before populateFields,
     * so restored values pass through these listeners too.
     */
    private void setUpListeners() {
        binding.image2.setOnClickListener(this::onInfoClick);
        binding.label3.setOnClickListener(this::onBetaHcgLabelClick);
        binding.label7.setOnClickListener(this::onBloodTypeLabelClick);
        binding.label17.setOnClickListener(this::onRhesusFactorLabelClick);
        binding.label12.setOnClickListener(this::onHemogramLabelClick);
        binding.label5.setOnClickListener(this::onBloodPressureLabelClick);
        binding.label1.setOnClickListener(this::onAidsLabelClick);
        binding.label18.setOnClickListener(this::onRubellaLabelClick);
        binding.label13.setOnClickListener(this::onHepatitisLabelClick);
        binding.label8.setOnClickListener(this::onCytomegalovirusLabelClick);
        binding.label21.setOnClickListener(this::onToxoplasmoseLabelClick);
        binding.label20.setOnClickListener(this::onSyphilisLabelClick);
        binding.label6.setOnClickListener(this::onBloodSugarLabelClick);
        binding.label22.setOnClickListener(this::onUrinaryInfectionLabelClick);
        binding.label14.setOnClickListener(this::onPapanicolaouLabelClick);
        binding.label19.setOnClickListener(this::onStreptococcusLabelClick);
        binding.label11.setOnClickListener(this::onFecesLabelClick);
        binding.label2.setOnClickListener(this::onAmniocentesisLabelClick);
        binding.label10.setOnClickListener(this::onEchocardiographyLabelClick);
        binding.label9.setOnClickListener(this::onDopplerVelocimetryLabelClick);
        binding.biopsyVilocorialLabel.setOnClickListener(this::onBiopsyVilocorialLabelClick);
        binding.label16.setOnClickListener(this::onProfileFetalBiophysicalLabelClick);
        binding.label15.setOnClickListener(this::onPcrLabelClick);

        // The first text emission does not show the save button
        final boolean[] isFirstChange = {true};

        // textChanges emits the field's current text as soon as it is subscribed, and debounce
        // waits for one quiet second. A burst of typing, or the initial text followed by the value
        // populateFields sets right after, therefore folds into a single emission. Debounce emits
        // on RxJava's computation scheduler, hence the switch back to the main thread before
        // touching the button. A one-element array lets the lambda change the flag, since captured
        // locals must be effectively final.
        disposables.add(
                com.jakewharton.rxbinding4.widget.RxTextView.textChanges(binding.inputField)
                        .debounce(1L, TimeUnit.SECONDS)
                        .map(CharSequence::toString)
                        .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(input -> {
                            // Every emission after the first shows the action button, even if the
                            // text ends up as it was.
                            if (!isFirstChange[0]) {
                                setExamsVisible(true);
                            } else isFirstChange[0] = false;
                        })
        );

        // Each group reports a change to its exam's handler, which tracks the event when an option
        // is checked and shows the action button.
        binding.choiceGroup6.setOnCheckedChangeListener(this::onBloodTypeChecked);
        binding.choiceGroup16.setOnCheckedChangeListener(this::onRhesusFactorChecked);
        binding.choiceGroup11.setOnCheckedChangeListener(this::onHemogramChecked);
        binding.choiceGroup4.setOnCheckedChangeListener(this::onBloodPressureChecked);
        binding.choiceGroup1.setOnCheckedChangeListener(this::onAidsChecked);
        binding.choiceGroup17.setOnCheckedChangeListener(this::onRubellaChecked);
        binding.choiceGroup12.setOnCheckedChangeListener(this::onHepatitisChecked);
        binding.choiceGroup7.setOnCheckedChangeListener(this::onCytomegalovirusChecked);
        binding.choiceGroup20.setOnCheckedChangeListener(this::onToxoplasmoseChecked);
        binding.choiceGroup19.setOnCheckedChangeListener(this::onSyphilisChecked);
        binding.choiceGroup5.setOnCheckedChangeListener(this::onBloodSugarChecked);
        binding.choiceGroup21.setOnCheckedChangeListener(this::onUrinaryInfectionChecked);
        binding.choiceGroup13.setOnCheckedChangeListener(this::onPapanicolaouChecked);
        binding.choiceGroup18.setOnCheckedChangeListener(this::onStreptococcusChecked);
        binding.choiceGroup10.setOnCheckedChangeListener(this::onFecesChecked);
        binding.choiceGroup2.setOnCheckedChangeListener(this::onAmniocentesisChecked);
        binding.choiceGroup9.setOnCheckedChangeListener(this::onEchocardiographyChecked);
        binding.choiceGroup8.setOnCheckedChangeListener(this::onDopplerVelocimetryChecked);
        binding.choiceGroup3.setOnCheckedChangeListener(this::onBiopsyVilocorialChecked);
        binding.choiceGroup15.setOnCheckedChangeListener(this::onProfileFetalBiophysicalChecked);
        binding.choiceGroup14.setOnCheckedChangeListener(this::onPcrChecked);

        // The action button saves directly; back and the toolbar image reach the same saveExams
        // only while the button is visible.
        binding.actionButton.setOnClickListener(this::onSaveClick);
    }

    /**
     * Sends two kinds of event under one symptom id. The unique one goes out only while the
     * tracker reports the id due, after which recordSymptom marks it. The named event goes out on
     * every call.
     */
    private void trackEvent(String name) {
        if (eventTracker.isSymptomDue(33)) {
            EventTrackerUtils.trackUniqueSymptomClick(33);
            eventTracker.recordSymptom(33);
        }
        EventTrackerUtils.trackSymptomClick(33, name);
    }

    /**
     * Dagger names the generated DaggerAddExamsComponent after this nested
     * interface. Renaming or moving it changes the builder class that initViews calls.
     * AppComponent is both its dependency and its supertype.
     */
    @Component(dependencies = AppComponent.class)
    interface AddExamsComponent extends AppComponent {
        void inject(AddExamsActivity activity);
    }
}
