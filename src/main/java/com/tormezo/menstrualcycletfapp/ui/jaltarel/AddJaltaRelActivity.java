/*
 * Lets the user view and edit the body signals recorded for a single day, all held in one
 * in-memory DayRecord that every section shares. onCreate reads the day from the intent, loads or
 * creates the record, works out the pregnancy state and which contraception section applies, and
 * builds an ordered list of symptom ids. The first footer layout then triggers, 100 ms later, the
 * inflation of one section per known id into footerLayout; each section is bound to a helper that
 * receives this activity as its SignalCardHost. Helpers edit the shared record and report each
 * edit through setChecked, which marks the screen changed and updates the save button. The save
 * button, the back icon and the back key all go through saveOrExit, which validates and trims the
 * record, compares it with the stored one, may offer pregnancy mode on a new positive test, and
 * then persists the record, queues a sync and finishes.
 */
package com.tormezo.menstrualcycletfapp.ui.jaltarel;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.databinding.DataBindingUtil;

import logging.Logger;

import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.database.MenstrualCyclePreferences;
import com.tormezo.menstrualcycletfapp.data.database.PregnancyInfoRepository;
import com.tormezo.menstrualcycletfapp.data.database.SymptomSequenceStore;
import com.tormezo.menstrualcycletfapp.data.database.UserSessionPreferences;
import com.tormezo.menstrualcycletfapp.data.model.ContraceptiveReminder;
import com.tormezo.menstrualcycletfapp.data.model.PregnancyInfo;
import com.tormezo.menstrualcycletfapp.data.model.Reminders;
import com.tormezo.menstrualcycletfapp.data.model.User;
import com.tormezo.menstrualcycletfapp.eventtracker.EventTrackerUtils;
import com.tormezo.menstrualcycletfapp.service.syncdata.SyncDayRecordsJob;
import com.tormezo.menstrualcycletfapp.stm.database.CycleDao;
import com.tormezo.menstrualcycletfapp.stm.database.DayRecordDao;
import com.tormezo.menstrualcycletfapp.stm.model.Cycle;
import com.tormezo.menstrualcycletfapp.stm.model.DayRecord;
import com.tormezo.menstrualcycletfapp.stm.model.Pain;
import com.tormezo.menstrualcycletfapp.stm.model.Pills;
import com.tormezo.menstrualcycletfapp.stm.model.PregnancyTest;
import com.tormezo.menstrualcycletfapp.stm.model.Sleep;
import com.tormezo.menstrualcycletfapp.stm.model.Temperature;
import com.tormezo.menstrualcycletfapp.ui.BaseActivity;
import com.tormezo.menstrualcycletfapp.ui.DialogHelper;
import com.tormezo.menstrualcycletfapp.ui.InfoDialogActivity;
import com.tormezo.menstrualcycletfapp.ui.jaltarel.signals.pregnancy.PregnancySignalsHelper;
import com.tormezo.menstrualcycletfapp.ui.jaltarel.signals.pregnancy.DiscomfortSignals;
import com.tormezo.menstrualcycletfapp.ui.jaltarel.signals.pregnancy.ExamsSignal;
import com.tormezo.menstrualcycletfapp.ui.jaltarel.signals.pregnancy.MovementsSignal;
import com.tormezo.menstrualcycletfapp.ui.jaltarel.signals.pregnancy.NameSignal;
import com.tormezo.menstrualcycletfapp.ui.jaltarel.signals.pregnancy.UltrasoundSignal;
import com.tormezo.menstrualcycletfapp.ui.pregnancymode.PregnancyModeActivity;
import com.tormezo.trocandofraldas.R;

import app.jaltarel.VaginalRingSignals;
import app.jaltarel.PillsSignals;
import app.jaltarel.ActivitiesSignals;
import app.jaltarel.DigestionSignalBinder;
import app.jaltarel.OvulationTestSignalBinder;
import app.jaltarel.EmotionsSignalBinder;
import app.jaltarel.PainSignalBinder;
import app.jaltarel.PeriodSignalBinder;
import app.jaltarel.IllnessSignalBinder;
import app.jaltarel.PregnancyTestSignals;
import app.jaltarel.IntercourseSignals;
import app.jaltarel.CervicalPositionSignals;
import app.jaltarel.MedicationSignals;
import app.jaltarel.SleepSignals;
import app.jaltarel.SpottingSection;
import app.jaltarel.NotesSection;
import app.jaltarel.OralContraceptivesSection;
import app.jaltarel.TemperatureInputHelper;
import app.jaltarel.CervicalMucusSignals;
import app.jaltarel.TemperatureInterferenceSignals;
import app.jaltarel.InjectionSignals;
import app.jaltarel.ContraceptivePatchSignals;
import app.jaltarel.HygieneSignalBinder;

import dagger.Component;

import app.formatting.DateFormats;
import app.formatting.DisplayUtils;
import app.formatting.InfoTextBuilder;
import app.formatting.ProgressDialogHelper;

import cycle.logic.CycleHelper;
import cycle.logic.CycleRecalcScheduler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import app.databinding.DayInfoSymptomsBindingBase;
import app.databinding.DayInfoBindingBase;
import app.databinding.HygieneProductsDayInfoBinding;
import app.databinding.PregnancyTestDayInfoBinding;
import app.databinding.DayInfoSymptomsBindingBase2;
import app.databinding.DayInfoCardBindingBase;
import app.databinding.DayInfoLifestyleBinding;
import app.databinding.DayInfoSleepBinding;
import app.databinding.MedicationDayInfoBinding;
import app.databinding.SpottingDayInfoBinding;
import app.databinding.DayInfoActivitiesBinding;
import app.databinding.DayInfoNameOfDayBinding;
import app.databinding.SymptomActionSettingsBinding;
import app.databinding.JaltaRelBinding;
import app.databinding.DayInfoBbtBinding;
import app.databinding.DayInfoNoteBinding;
import app.databinding.DayInfoSymptomBinding;
import app.databinding.CervicalMucusBinding;
import app.databinding.OralContraceptivesSectionBinding;
import app.databinding.VitaminsDayInfoBinding;
import app.databinding.CervicalPositionBinding;
import app.databinding.OvulationTestSignalsBinding;
import app.databinding.ContraceptiveInjectionInfoBinding;
import app.databinding.PDiscomfortInfoBinding;
import app.databinding.ContraceptivePatchInfoBinding;
import app.databinding.DayInfoPMovementsBinding;
import app.databinding.ExamsLayoutBinding;
import app.databinding.DigestionSignalsBinding;
import app.databinding.VaginalRingDayInfoBinding;
import app.databinding.PainDayInfoBinding;

/**
 * Acts as the SignalCardHost for every section helper: helpers read the record through
 * getDayRecord, report edits through setChecked, and ask for keyboard scrolling through
 * attachEditor.
 */
public class AddJaltaRelActivity extends BaseActivity implements SignalCardHost {

    /**
     * Supplies the logged-in check, the user profile with its purpose and contraception settings,
     * and the reminders read by getContraceptionSymptomId.
     */
    @Inject
    UserSessionPreferences userStore;
    @Inject
    CycleDao cycleStore;
    @Inject
    DayRecordDao dayRecordStore;
    @Inject
    PregnancyInfoRepository pregnancyStore;
    @Inject
    EventBus eventBus;
    @Inject
    MenstrualCyclePreferences localeProvider;
    @Inject
    SymptomSequenceStore symptomsProvider;
    /**
     * Notified through onDayRecordDeleted after every save in saveAndFinish.
     */
    @Inject
    CycleRecalcScheduler dayRecordSyncer;

    @Component(dependencies = AppComponent.class)
    interface JaltaRelComponent extends AppComponent {
        void injectActivity(AddJaltaRelActivity activity);
    }
    
    /**
     * Intent keys: the day as epoch millis, which must be positive, and an optional symptom id to
     * scroll to, where 0 means none.
     */
    private static final String EXTRA_DAY_MILLIS = "extra_day_millis";
    private static final String EXTRA_SYMPTOM = "extra_symptom";

    private JaltaRelBinding binding;
    private long dayMillis;
    /**
     * The single record that all sections edit; getDayRecord hands this same object to helpers,
     * and cleanRecord trims it in place before saving.
     */
    private DayRecord dayRecord;
    /**
     * First set in onCreate, then overwritten by showDayTitle from the active pregnancy info; it
     * chooses the symptom list and is passed to some section helpers.
     */
    private boolean isPregnant;
    /**
     * Result of getContraceptionSymptomId: 0, 81, 82, 83, 84, 85 or 86. It decides which one, if
     * any, of the ids 9, 52, 53 and 54 stays in the list.
     */
    private int contraceptionSymptomId;
    private int purpose;
    /**
     * The last editor passed to attachEditor; it is refocused whenever the keyboard is detected as
     * open.
     */
    private EditText focusedEditText;

    /**
     * Progress overlay shown while pills are reloaded after the reminder screen returns OK.
     */
    private ProgressDialogHelper loadingHelper;

    /**
     * One binding per section, assigned when rebuildSymptomViews inflates it. The symptom id each
     * one serves is the switch case that calls its add method.
     */
    private DayInfoActivitiesBinding hygieneSectionBinding;
    private DayInfoBbtBinding temperatureSectionBinding;
    private CervicalMucusBinding cervicalMucusSectionBinding;
    private CervicalPositionBinding cervicalPositionSectionBinding;
    private ContraceptiveInjectionInfoBinding moodSectionBinding;
    private ContraceptivePatchInfoBinding hygieneProductsSectionBinding;
    private OralContraceptivesSectionBinding weightSectionBinding;
    private VaginalRingDayInfoBinding notesSectionBinding;
    private DigestionSignalsBinding pillsSectionBinding;
    private DayInfoSymptomsBindingBase spottingSectionBinding;
    private HygieneProductsDayInfoBinding illnessSectionBinding;
    private DayInfoSymptomsBindingBase2 ovulationSectionBinding;
    private DayInfoLifestyleBinding ovulationTestSectionBinding;
    private MedicationDayInfoBinding exerciseSectionBinding;
    private DayInfoNoteBinding activitiesSectionBinding;
    private DayInfoSymptomBinding examsSectionBinding;
    private OvulationTestSignalsBinding emotionsSectionBinding;
    private PainDayInfoBinding digestionSectionBinding;
    private DayInfoBindingBase breastSectionBinding;
    private PregnancyTestDayInfoBinding sexSectionBinding;
    private DayInfoCardBindingBase contraceptionSectionBinding;
    private DayInfoSleepBinding sleepDetailSectionBinding;
    private SpottingDayInfoBinding breathingSectionBinding;
    private ExamsLayoutBinding vaginalRingSectionBinding;
    private PDiscomfortInfoBinding sleepSection;
    private DayInfoPMovementsBinding cravingsSection;
    private DayInfoNameOfDayBinding painSection;
    private VitaminsDayInfoBinding intercourseSection;
    private ExamsLayoutBinding bodySignalsSection;

    /**
     * Symptom id taken from EXTRA_SYMPTOM. After the content is shown, focusSymptom scrolls to it
     * when it is above 0.
     */
    private int symptomToScroll = 0;
    /**
     * Ids in display order. Unknown ids may appear here; they get no view.
     */
    private List<Integer> symptomOrder = new ArrayList<>();
    /**
     * Ids from the default list that the user's order leaves out, minus the contraception ids that
     * do not apply to this day.
     */
    private List<Integer> hiddenSymptoms = new ArrayList<>();
    /**
     * Ids that actually got a section, in order. Position i here equals child index i of
     * footerLayout, and indexOfSymptom relies on that.
     */
    private List<Integer> visibleSymptoms = new ArrayList<>();
    /**
     * Set by setChecked on any edit. It is required both for the save button to show and for
     * saveOrExit to save.
     */
    private boolean hasChanged = false;
    /**
     * Id of the last pregnancy section before the first regular one, or -1. Only the section with
     * this id shows its divider.
     */
    private int lastSymptomId = -1;
    /**
     * Set after the first rebuild so that scheduleEntryAnimation never starts a second render.
     */
    private boolean symptomsRendered = false;

    /**
     * Launchers are registered as field initializers so that they exist before the activity
     * starts, as the Activity Result API requires. This one rebuilds the list after the symptom
     * order editor returns OK.
     */
    private final ActivityResultLauncher<Intent> symptomEditLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), this::onSymptomEditResult);

    /**
     * Last keyboard state from onKeyboardLayoutChanged. While it is true the save button stays
     * hidden and the cancel button shows.
     */
    private boolean keyboardVisible = false;
    /**
     * Given to the sections for ids 33 and 34; onExamsResult copies the stored results back when
     * that screen returns.
     */
    private final ActivityResultLauncher<Intent> pregnancyResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), this::onExamsResult);
    /**
     * Given to the section for id 51; an OK result reloads the pills after a delay.
     */
    private final ActivityResultLauncher<Intent> reminderLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), this::onLogResult);
    
    /**
     * Builds the launch intent for one day. Without a positive dayMillis the activity finishes at
     * once.
     */
    public static Intent createIntent(Context context, long dayMillis) {
        Intent intent = new Intent(context, AddJaltaRelActivity.class);
        intent.putExtra(EXTRA_DAY_MILLIS, dayMillis);
        return intent;
    }
    
    /**
     * Same as createIntent, plus a symptom id to scroll to once the sections are laid out; for id
     * 1 it also focuses the first field.
     */
    public static Intent createIntentWithSymptom(Context context, long dayMillis, int symptomId) {
        Intent intent = new Intent(context, AddJaltaRelActivity.class);
        intent.putExtra(EXTRA_DAY_MILLIS, dayMillis);
        intent.putExtra(EXTRA_SYMPTOM, symptomId);
        return intent;
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Stops before any view is built when the day extra is missing or nobody is logged in, so
        // the later steps can assume both a day and a user.
        if (!readIntentExtras() || !userStore.isUserLoggedIn()) {
            finish();
            return;
        }
        
        // Inflated with no parent and then set as the content view, so this binding covers the
        // whole screen.
        this.binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_add_day_signals, null, false);
        setContentView(binding.getRoot());
        
        LinearLayout layout = binding.contentLayout;
        
        loadingHelper = new ProgressDialogHelper(this);
        
        // Editing starts from the stored record for this day, or from an empty one when nothing is
        // stored yet. Nothing is written until saveAndFinish.
        DayRecord record = dayRecordStore.getDayRecord(dayMillis);
        if (record == null) {
            record = new DayRecord(dayMillis);
        }
        dayRecord = record;
        
        // This value is provisional: showDayTitle, called from setupListeners, replaces it before
        // buildSymptomList reads it.
        isPregnant = CycleHelper.hasPregnancyInfoOn(dayMillis);
        contraceptionSymptomId = getContraceptionSymptomId();
        purpose = userStore.getUser().getPurpose();
        
        // Order matters here: setupListeners sets the title and the final pregnancy flag, and
        // buildSymptomList then uses that flag. Sections are not inflated at this point; the
        // footer layout listener does that later.
        setupListeners();
        
        buildSymptomList();
    }
    
    @Override
    protected void initViews() {
        // If Injector has no app component, nothing is injected and every @Inject field stays
        // null.
        Injector injector = Injector.INSTANCE;
        if (injector.appComponent() != null) {
            JaltaRelComponent returnedComponent = AddJaltaRelComponentImpl
                .builder()
                .appComponent(injector.appComponent())
                .build();
            returnedComponent.injectActivity(this);
        }
    }
    
    private boolean readIntentExtras() {
        // An absent day defaults to 0 and fails the check below. An absent symptom leaves
        // symptomToScroll at 0, which means no scrolling.
        dayMillis = getIntent().getLongExtra(EXTRA_DAY_MILLIS, 0);
        symptomToScroll = getIntent().getIntExtra(EXTRA_SYMPTOM, 0);
        return dayMillis > 0;
    }
    
    /**
     * Sets the title, wires the four buttons, and registers a one-shot layout listener that starts
     * the entry animation and the delayed render.
     */
    private void setupListeners() {
        showDayTitle();
        
        binding.leftIcon.setOnClickListener(this::onBackClick);
        
        binding.rightIcon.setOnClickListener(this::onInfoClick);
        
        binding.primaryButton.setOnClickListener(this::onSaveClick);
        binding.secondaryButton.setOnClickListener(this::onCancelClick);

        binding.footerLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes the render start only once, even though global
                // layout fires again on every relayout.
                binding.footerLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                scheduleEntryAnimation();
            }
        });
    }
    
    // Returns the contraception symptom to show on this day, or 0 when none applies.
    private int getContraceptionSymptomId() {
        // Checks run in order and the first failing one returns 0. The contraception flag must be
        // 1 and the purpose must not be 4. Type 0 maps straight to 81 with no reminder needed. Any
        // other type needs a reminder of the same type, and if that reminder's end date is enabled
        // it must not be before this day.
        User user = userStore.getUser();
        if (user.getHormonalContraception() != 1) {
            return 0;
        }
        if (user.getPurpose() == 4) {
            return 0;
        }
        int hormonalContraceptionType = user.getHormonalContraceptionType();
        if (hormonalContraceptionType == 0) {
            return 81;
        }
        Reminders reminders = userStore.getReminders();
        if (reminders == null) {
            return 0;
        }
        ContraceptiveReminder contraceptiveReminder = reminders.getContraceptiveReminder();
        if (contraceptiveReminder == null) {
            return 0;
        }
        if (hormonalContraceptionType != contraceptiveReminder.getType()) {
            return 0;
        }
        if (contraceptiveReminder.isRemindIntakeEndDate() && contraceptiveReminder.getIntakeEndDateMillis() < dayMillis) {
            return 0;
        }
        // Each type maps to an id for a specific day. For type 2, a ring insertion day gives 85
        // and a removal day gives 86, with insertion checked first. Type 1 gives 82 only on an
        // injection day, and type 3 gives 83 or 84. Any other day gives 0.
        switch (contraceptiveReminder.getType()) {
            case 1:
                if (contraceptiveReminder.isInjectionDay(dayMillis)) {
                    return 82;
                }
                break;
            case 2:
                if (contraceptiveReminder.isVaginalRingInsertionDay(dayMillis)) {
                    return 85;
                }
                if (contraceptiveReminder.isVaginalRingRemovalDay(dayMillis)) {
                    return 86;
                }
                break;
            case 3:
                if (contraceptiveReminder.isPatchInsertionDay(dayMillis)) {
                    return 83;
                }
                if (contraceptiveReminder.isPatchRemovalDay(dayMillis)) {
                    return 84;
                }
                break;
        }
        return 0;
    }
    
    /**
     * Recomputes symptomOrder, hiddenSymptoms and lastSymptomId from the purpose, the pregnancy
     * flag and the period state. Views are not touched until rebuildSymptomViews runs.
     */
    private void buildSymptomList() {
        symptomOrder = symptomsProvider.getSymptoms(purpose, isPregnant, dayRecord.isPeriodStatusActive());
        // A null list from the store becomes an empty one, so the steps below never see null.
        if (symptomOrder == null) {
            symptomOrder = new ArrayList<>();
        }
        hiddenSymptoms.clear();
        List<Integer> allSymptoms = symptomsProvider.getDefaultSymptoms(purpose, isPregnant, dayRecord.isPeriodStatusActive());
        if (allSymptoms != null) {
            for (Integer s : allSymptoms) {
                if (!symptomOrder.contains(s)) {
                    hiddenSymptoms.add(s);
                }
            }
        }
        
        // Removes every contraception id except the one that applies, and remembers where the
        // first removed one sat so that the applicable id can take its place. Each position is
        // read after the earlier removals, so it indexes the list as it stands at that moment.
        int insertPosition = -1;
        if (contraceptionSymptomId != 81) {
            insertPosition = symptomOrder.indexOf(9);
            symptomOrder.remove(Integer.valueOf(9));
            hiddenSymptoms.remove(Integer.valueOf(9));
        }
        if (contraceptionSymptomId != 82) {
            if (insertPosition == -1) {
                insertPosition = symptomOrder.indexOf(52);
            }
            symptomOrder.remove(Integer.valueOf(52));
            hiddenSymptoms.remove(Integer.valueOf(52));
        }
        if (contraceptionSymptomId != 83 && contraceptionSymptomId != 84) {
            if (insertPosition == -1) {
                insertPosition = symptomOrder.indexOf(53);
            }
            symptomOrder.remove(Integer.valueOf(53));
            hiddenSymptoms.remove(Integer.valueOf(53));
        }
        if (contraceptionSymptomId != 85 && contraceptionSymptomId != 86) {
            if (insertPosition == -1) {
                insertPosition = symptomOrder.indexOf(54);
            }
            symptomOrder.remove(Integer.valueOf(54));
            hiddenSymptoms.remove(Integer.valueOf(54));
        }
        // A value of -1 means none of the removed ids was in the list, and the applicable section
        // then goes at the end.
        if (insertPosition < 0 || insertPosition > symptomOrder.size()) {
            insertPosition = symptomOrder.size();
        }

        // Worked example: order [1, 9, 2] with id 85. Id 9 sits at index 1 and is removed, giving
        // [1, 2]. Ids 52 and 53 are absent, and 54 is spared by its guard. The switch then adds 54
        // at index 1, giving [1, 54, 2]. With id 0, all four ids are removed and nothing is added.
        switch (contraceptionSymptomId) {
            case 81:
                if (!symptomOrder.contains(9)) {
                    symptomOrder.add(insertPosition, 9);
                    hiddenSymptoms.remove(Integer.valueOf(9));
                }
                break;
            case 82:
                if (!symptomOrder.contains(52)) {
                    symptomOrder.add(insertPosition, 52);
                    hiddenSymptoms.remove(Integer.valueOf(52));
                }
                break;
            case 83:
            case 84:
                if (!symptomOrder.contains(53)) {
                    symptomOrder.add(insertPosition, 53);
                    hiddenSymptoms.remove(Integer.valueOf(53));
                }
                break;
            case 85:
            case 86:
                if (!symptomOrder.contains(54)) {
                    symptomOrder.add(insertPosition, 54);
                    hiddenSymptoms.remove(Integer.valueOf(54));
                }
                break;
        }

        // When pregnancy symptoms lead the list, remember the last one before the regular symptoms start.
        lastSymptomId = -1;
        // Example: [31, 32, 1, 2] sets 32 when id 1 is reached. With [31, 1, 33] it first sets 31,
        // then finding a pregnancy id after a regular one resets the value to -1. A list that
        // starts with a regular id, or that has no regular id at all, leaves -1.
        if (isPregnant) {
            boolean typesStarted = false;
            for (int i = 0; i < symptomOrder.size(); i++) {
                int symptomId = symptomOrder.get(i);
                boolean isPregnancyType = symptomId == 31 || symptomId == 32 || 
                                         symptomId == 19 || symptomId == 33 || 
                                         symptomId == 34 || symptomId == 35 || 
                                         symptomId == 36;
                
                if (isPregnancyType) {
                    if (typesStarted) {
                        lastSymptomId = -1;
                        break;
                    }
                } else {
                    if (!typesStarted) {
                        lastSymptomId = (i > 0) ? symptomOrder.get(i - 1) : -1;
                        typesStarted = true;
                    }
                }
            }
        }
    }
    
    /**
     * Clears footerLayout, including the settings row, and inflates one view per known id in
     * symptomOrder. Unknown ids add no child and stay out of visibleSymptoms, which keeps list
     * position and child index equal. Binding waits until every view exists.
     */
    private void rebuildSymptomViews() {
        binding.footerLayout.removeAllViews();
        visibleSymptoms.clear();
        
        for (int i = 0; i < symptomOrder.size(); i++) {
            int symptomId = symptomOrder.get(i);
            boolean visible = true;
            
            switch (symptomId) {
                case 1:
                    addTemperatureSection();
                    break;
                case 2:
                    addCervicalMucusSection();
                    break;
                case 3:
                    addCervicalPositionSection();
                    break;
                case 4:
                    addOvulationTestSection();
                    break;
                case 5:
                    addBreathingSection();
                    break;
                case 6:
                    addBreastSection();
                    break;
                case 7:
                    addIllnessSection();
                    break;
                case 8:
                    addDigestionSection();
                    break;
                case 9:
                    addWeightSection();
                    break;
                case 10:
                    addContraceptionSection();
                    break;
                case 11:
                    addEmotionsSection();
                    break;
                case 12:
                    addSexSection();
                    break;
                case 13:
                    addOvulationSection();
                    break;
                case 14:
                    addExerciseSection();
                    break;
                case 15:
                    addActivitiesSection();
                    break;
                case 16:
                    addSleepDetailSection();
                    break;
                case 17:
                    addSpottingSection();
                    break;
                case 18:
                    addHygieneSection();
                    break;
                case 19:
                    addPillsSection();
                    break;
                case 31:
                    addCravingsSection();
                    break;
                case 32:
                    addSleepSection();
                    break;
                case 33:
                    addVaginalRingSection();
                    break;
                case 34:
                    addBodySignalsSection();
                    break;
                case 35:
                    addIntercourseSection();
                    break;
                case 36:
                    addPainSection();
                    break;
                case 51:
                    addExamsSection();
                    break;
                case 52:
                    addMoodSection();
                    break;
                case 53:
                    addHygieneProductsSection();
                    break;
                case 54:
                    addNotesSection();
                    break;
                default:
                    visible = false;
                    break;
            }
            
            if (visible) {
                visibleSymptoms.add(symptomId);
            }
        }
        
        bindSymptomViews();
        
        symptomsRendered = true;
    }
    
    /**
     * Each add method inflates its section with no parent and appends it, so sections appear in
     * the order of the calls.
     */
    private void addHygieneSection() {
        hygieneSectionBinding = DayInfoActivitiesBinding.inflate(LayoutInflater.from(this));
        binding.footerLayout.addView(hygieneSectionBinding.getRoot());
    }
    
    private void addTemperatureSection() {
        temperatureSectionBinding = DayInfoBbtBinding.inflate(LayoutInflater.from(this));
        binding.footerLayout.addView(temperatureSectionBinding.getRoot());
    }
    
    private void addCervicalMucusSection() {
        cervicalMucusSectionBinding = CervicalMucusBinding.inflate(LayoutInflater.from(this));
        binding.footerLayout.addView(cervicalMucusSectionBinding.getRoot());
    }
    
    private void addCervicalPositionSection() {
        cervicalPositionSectionBinding = CervicalPositionBinding.inflate(LayoutInflater.from(this));
        binding.footerLayout.addView(cervicalPositionSectionBinding.getRoot());
    }
    
    private void addMoodSection() {
        moodSectionBinding = ContraceptiveInjectionInfoBinding.inflate(LayoutInflater.from(this));
        binding.footerLayout.addView(moodSectionBinding.getRoot());
    }
    
    private void addHygieneProductsSection() {
        hygieneProductsSectionBinding = ContraceptivePatchInfoBinding.inflate(LayoutInflater.from(this));
        binding.footerLayout.addView(hygieneProductsSectionBinding.getRoot());
    }
    
    private void addWeightSection() {
        weightSectionBinding = OralContraceptivesSectionBinding.inflate(LayoutInflater.from(this));
        binding.footerLayout.addView(weightSectionBinding.getRoot());
    }
    
    private void addNotesSection() {
        notesSectionBinding = VaginalRingDayInfoBinding.inflate(LayoutInflater.from(this));
        binding.footerLayout.addView(notesSectionBinding.getRoot());
    }
    
    /**
     * The sections for ids 19, 31, 32, 33, 34, 35 and 36 show their divider only when their own id
     * equals lastSymptomId. The divider therefore marks the end of the leading pregnancy group.
     */
    private void addPillsSection() {
        pillsSectionBinding = DigestionSignalsBinding.inflate(LayoutInflater.from(this));
        binding.footerLayout.addView(pillsSectionBinding.getRoot());
        pillsSectionBinding.divider.setVisibility(lastSymptomId == 19 ? View.VISIBLE : View.GONE);
    }
    
    private void addSpottingSection() {
        spottingSectionBinding = DayInfoSymptomsBindingBase.inflate(LayoutInflater.from(this));
        binding.footerLayout.addView(spottingSectionBinding.getRoot());
    }
    
    private void addIllnessSection() {
        illnessSectionBinding = HygieneProductsDayInfoBinding.inflate(LayoutInflater.from(this));
        binding.footerLayout.addView(illnessSectionBinding.getRoot());
    }
    
    private void addOvulationSection() {
        ovulationSectionBinding = DayInfoSymptomsBindingBase2.inflate(LayoutInflater.from(this));
        binding.footerLayout.addView(ovulationSectionBinding.getRoot());
    }
    
    private void addOvulationTestSection() {
        ovulationTestSectionBinding = DayInfoLifestyleBinding.inflate(LayoutInflater.from(this));
        binding.footerLayout.addView(ovulationTestSectionBinding.getRoot());
    }
    
    private void addExerciseSection() {
        exerciseSectionBinding = MedicationDayInfoBinding.inflate(LayoutInflater.from(this));
        binding.footerLayout.addView(exerciseSectionBinding.getRoot());
    }
    
    private void addActivitiesSection() {
        activitiesSectionBinding = DayInfoNoteBinding.inflate(LayoutInflater.from(this));
        binding.footerLayout.addView(activitiesSectionBinding.getRoot());
    }
    
    private void addExamsSection() {
        examsSectionBinding = DayInfoSymptomBinding.inflate(LayoutInflater.from(this));
        binding.footerLayout.addView(examsSectionBinding.getRoot());
    }
    
    private void addEmotionsSection() {
        emotionsSectionBinding = OvulationTestSignalsBinding.inflate(LayoutInflater.from(this));
        binding.footerLayout.addView(emotionsSectionBinding.getRoot());
    }
    
    private void addSleepSection() {
        sleepSection = PDiscomfortInfoBinding.inflate(LayoutInflater.from(this));
        binding.footerLayout.addView(sleepSection.getRoot());
        sleepSection.divider.setVisibility(lastSymptomId == 32 ? View.VISIBLE : View.GONE);
    }
    
    private void addVaginalRingSection() {
        vaginalRingSectionBinding = ExamsLayoutBinding.inflate(LayoutInflater.from(this));
        binding.footerLayout.addView(vaginalRingSectionBinding.getRoot());
        vaginalRingSectionBinding.divider.setVisibility(lastSymptomId == 33 ? View.VISIBLE : View.GONE);
    }
    
    private void addCravingsSection() {
        cravingsSection = DayInfoPMovementsBinding.inflate(LayoutInflater.from(this));
        binding.footerLayout.addView(cravingsSection.getRoot());
        cravingsSection.divider.setVisibility(lastSymptomId == 31 ? View.VISIBLE : View.GONE);
    }
    
    private void addPainSection() {
        painSection = DayInfoNameOfDayBinding.inflate(LayoutInflater.from(this));
        binding.footerLayout.addView(painSection.getRoot());
        painSection.divider.setVisibility(lastSymptomId == 36 ? View.VISIBLE : View.GONE);
    }
    
    private void addBodySignalsSection() {
        bodySignalsSection = ExamsLayoutBinding.inflate(LayoutInflater.from(this));
        binding.footerLayout.addView(bodySignalsSection.getRoot());
        bodySignalsSection.divider.setVisibility(lastSymptomId == 34 ? View.VISIBLE : View.GONE);
    }
    
    private void addIntercourseSection() {
        intercourseSection = VitaminsDayInfoBinding.inflate(LayoutInflater.from(this));
        binding.footerLayout.addView(intercourseSection.getRoot());
        intercourseSection.divider.setVisibility(lastSymptomId == 35 ? View.VISIBLE : View.GONE);
    }
    
    private void addDigestionSection() {
        digestionSectionBinding = PainDayInfoBinding.inflate(LayoutInflater.from(this));
        binding.footerLayout.addView(digestionSectionBinding.getRoot());
    }
    
    private void addBreastSection() {
        breastSectionBinding = DayInfoBindingBase.inflate(LayoutInflater.from(this));
        binding.footerLayout.addView(breastSectionBinding.getRoot());
    }
    
    private void addSexSection() {
        sexSectionBinding = PregnancyTestDayInfoBinding.inflate(LayoutInflater.from(this));
        binding.footerLayout.addView(sexSectionBinding.getRoot());
    }
    
    private void addContraceptionSection() {
        contraceptionSectionBinding = DayInfoCardBindingBase.inflate(LayoutInflater.from(this));
        binding.footerLayout.addView(contraceptionSectionBinding.getRoot());
    }
    
    private void addSleepDetailSection() {
        sleepDetailSectionBinding = DayInfoSleepBinding.inflate(LayoutInflater.from(this));
        binding.footerLayout.addView(sleepDetailSectionBinding.getRoot());
    }
    
    private void addBreathingSection() {
        breathingSectionBinding = SpottingDayInfoBinding.inflate(LayoutInflater.from(this));
        binding.footerLayout.addView(breathingSectionBinding.getRoot());
    }
    
    /**
     * Forwards to setChecked with the same arguments.
     */
    public void u(int signalId, boolean ignore) {
        setChecked(signalId, ignore);
    }
    
    /**
     * Called by section helpers after an edit. When ignore is false, the keyboard is closed and
     * focus moves to the content layout, away from any edited field. Every call marks the screen
     * as changed, so the save button can appear.
     */
    public void setChecked(int signalId, boolean ignore) {
        if (!ignore) {
            DisplayUtils.hideSoftKeyboard(this);
            if (binding != null) {
                binding.contentLayout.requestFocus();
            }
        }
        hasChanged = true;
        updateSaveButton();
        
        // Some edits need another section redrawn: signal 4 rebinds the section for id 1, and
        // signal 73 rebinds the section for id 4. Each step is skipped when that section was never
        // inflated.
        if (signalId == 4) {
            if (temperatureSectionBinding != null) {
                TemperatureInputHelper.bindTemperatureSection(this, temperatureSectionBinding, this);
            }
        } else if (signalId == 73) {
            if (ovulationTestSectionBinding != null) {
                TemperatureInterferenceSignals.setupTemperatureInterferenceSignals(ovulationTestSectionBinding, this);
            }
        }
    }
    
    /**
     * Walks visibleSymptoms instead of symptomOrder, so only the sections inflated in this rebuild
     * are bound, each with this activity as host. The helpers for ids 14 and 16 also receive
     * isPregnant, and those for 53 and 54 receive contraceptionSymptomId.
     */
    private void bindSymptomViews() {
        for (int i = 0; i < visibleSymptoms.size(); i++) {
            int symptomId = visibleSymptoms.get(i);
            switch (symptomId) {
                case 1:
                    if (temperatureSectionBinding != null) {
                        TemperatureInputHelper.bindTemperatureSection(this, temperatureSectionBinding, this);
                    }
                    break;
                case 2:
                    if (cervicalMucusSectionBinding != null) {
                        CervicalMucusSignals.bindCervicalMucus(cervicalMucusSectionBinding, this);
                    }
                    break;
                case 3:
                    if (cervicalPositionSectionBinding != null) {
                        CervicalPositionSignals.bindCervicalPosition(cervicalPositionSectionBinding, this);
                    }
                    break;
                case 4:
                    if (ovulationTestSectionBinding != null) {
                        TemperatureInterferenceSignals.setupTemperatureInterferenceSignals(ovulationTestSectionBinding, this);
                    }
                    break;
                case 5:
                    if (breathingSectionBinding != null) {
                        SpottingSection.bindSpotting(breathingSectionBinding, this);
                    }
                    break;
                case 6:
                    if (breastSectionBinding != null) {
                        PeriodSignalBinder.bindPeriodStrength(breastSectionBinding, this);
                    }
                    break;
                case 7:
                    if (illnessSectionBinding != null) {
                        HygieneSignalBinder.bindHygiene(illnessSectionBinding, this);
                    }
                    break;
                case 8:
                    if (digestionSectionBinding != null) {
                        PainSignalBinder.bindPain(digestionSectionBinding, this);
                    }
                    break;
                case 9:
                    if (weightSectionBinding != null) {
                        OralContraceptivesSection.bindOralContraceptives(this, weightSectionBinding, this);
                    }
                    break;
                case 10:
                    if (contraceptionSectionBinding != null) {
                        IntercourseSignals.setupIntercourseSignals(contraceptionSectionBinding, this);
                    }
                    break;
                case 11:
                    if (emotionsSectionBinding != null) {
                        OvulationTestSignalBinder.bindOvulationTest(emotionsSectionBinding, this);
                    }
                    break;
                case 12:
                    if (sexSectionBinding != null) {
                        PregnancyTestSignals.setupPregnancyTestSignals(sexSectionBinding, this);
                    }
                    break;
                case 13:
                    if (ovulationSectionBinding != null) {
                        IllnessSignalBinder.bindIllness(ovulationSectionBinding, this);
                    }
                    break;
                case 14:
                    if (exerciseSectionBinding != null) {
                        MedicationSignals.bind(exerciseSectionBinding, isPregnant, this);
                    }
                    break;
                case 15:
                    if (activitiesSectionBinding != null) {
                        NotesSection.bindNotes(activitiesSectionBinding, this);
                    }
                    break;
                case 16:
                    if (sleepDetailSectionBinding != null) {
                        SleepSignals.bindSleepSignals(sleepDetailSectionBinding, isPregnant, this);
                    }
                    break;
                case 17:
                    if (spottingSectionBinding != null) {
                        EmotionsSignalBinder.bindEmotions(spottingSectionBinding, this);
                    }
                    break;
                case 18:
                    if (hygieneSectionBinding != null) {
                        ActivitiesSignals.bindSignal(hygieneSectionBinding, this);
                    }
                    break;
                case 19:
                    if (pillsSectionBinding != null) {
                        DigestionSignalBinder.bindDigestion(pillsSectionBinding, this);
                    }
                    break;
                case 31:
                    if (cravingsSection != null) {
                        MovementsSignal.bind(cravingsSection, this);
                    }
                    break;
                case 32:
                    if (sleepSection != null) {
                        DiscomfortSignals.bind(sleepSection, this);
                    }
                    break;
                case 33:
                    if (vaginalRingSectionBinding != null) {
                        // Ids 33 and 34 can open another screen through pregnancyResultLauncher;
                        // onExamsResult handles its return.
                        ExamsSignal.bind(this, vaginalRingSectionBinding, this, pregnancyResultLauncher);
                    }
                    break;
                case 34:
                    if (bodySignalsSection != null) {
                        UltrasoundSignal.bind(this, bodySignalsSection, this, pregnancyResultLauncher);
                    }
                    break;
                case 35:
                    if (intercourseSection != null) {
                        PregnancySignalsHelper.setup(this, intercourseSection, this);
                    }
                    break;
                case 36:
                    if (painSection != null) {
                        NameSignal.bind(painSection, this);
                    }
                    break;
                case 51:
                    if (examsSectionBinding != null) {
                        // Id 51 gets the record directly along with the reminder launcher.
                        // mergeRecordPills calls this same bind again after the pills are
                        // reloaded.
                        PillsSignals.bindPills(this, examsSectionBinding, dayRecord, this, false, reminderLauncher);
                    }
                    break;
                case 52:
                    if (moodSectionBinding != null) {
                        InjectionSignals.bind(moodSectionBinding, this);
                    }
                    break;
                case 53:
                    if (hygieneProductsSectionBinding != null) {
                        ContraceptivePatchSignals.bindPatchSignals(hygieneProductsSectionBinding, contraceptionSymptomId, this);
                    }
                    break;
                case 54:
                    if (notesSectionBinding != null) {
                        VaginalRingSignals.bindSignal(notesSectionBinding, contraceptionSymptomId, this);
                    }
                    break;
            }
        }
    }
    
    /**
     * Returns the live record, not a copy, so helper edits land directly in the object that
     * saveOrExit later cleans and saves.
     */
    @Override
    public DayRecord getDayRecord() {
        return dayRecord;
    }
    
    /**
     * Opens the info screen for a signal, with a page URL built from webPageName and the current
     * app language.
     */
    @Override
    public void saveText(String symptomId, String webPageName) {
        startActivity(BodySignalInfoActivity.createIntent(this, symptomId,
            SignalPageUrls.buildPageUrl(webPageName, localeProvider.getLanguage())));
    }
    
    /**
     * Ignores ids that SignalTitles does not support. A section that is shown gets scrolled so its
     * top sits 100 px below the viewport top; for example, y 1200 scrolls to 1100. For id 1, the
     * first EditText inside is focused and the keyboard opened after a 300 ms delay. A supported
     * id with no section gets a dialog that leads to the symptom order editor.
     */
    public void focusSymptom(int symptomId) {
        if (!SignalTitles.isSupportedType(symptomId)) {
            return;
        }
        
        int index = indexOfSymptom(symptomId);
        if (index >= 0) {
            View view = binding.footerLayout.getChildAt(index);
            if (view != null) {
                final int scrollY = (int) view.getY();
                binding.scrollContainer.scrollTo(0, scrollY - 100);
                
                if (symptomId == 1 && view instanceof ViewGroup) {
                    final EditText editText = findFirstEditText((ViewGroup) view);
                    if (editText != null) {
                        new Handler(Looper.getMainLooper()).postDelayed(() -> focusEditText(editText), 300);
                    }
                }
            }
        } else {
            new DialogHelper.DialogBuilder(this)
                .setTitle(SignalTitles.getTitle(this, symptomId))
                .setMessageRes(R.string.msg_enable_symptom_settings)
                .setPositiveButton(R.string.action_settings_symptoms, this::onSettingsPromptConfirmed)
                .setNegativeButton(R.string.action_cancel, null)
                .show();
        }
    }
    
    /**
     * Remembers the editor so that setKeyboardVisible can refocus it, and after 300 ms scrolls its
     * section into view when the section is not fully visible.
     */
    @Override
    public void attachEditor(EditText editText, int symptomId) {
        focusedEditText = editText;
        
        new Handler(Looper.getMainLooper()).postDelayed(() -> scrollToSymptomField(symptomId), 300);
    }
    
    /**
     * Returns the user's purpose, read fresh from userStore on each call.
     */
    @Override
    public int getSignalId() {
        return userStore.getUser().getPurpose();
    }
    
    @Override
    public boolean isReadOnly() {
        return false;
    }
    
    /**
     * INVISIBLE keeps the placeholder's space in the layout. The settings row must be added after
     * rebuildSymptomViews, because that method clears footerLayout; added last, the row never
     * shifts the section indexes.
     */
    private void showContent() {
        binding.placeholderView.setVisibility(View.INVISIBLE);
        rebuildSymptomViews();
        setupCloseButton();
    }
    
    private void setupCloseButton() {
        SymptomActionSettingsBinding symptomsBinding = SymptomActionSettingsBinding.inflate(LayoutInflater.from(this));
        binding.footerLayout.addView(symptomsBinding.getRoot());
        symptomsBinding.actionSettingsView.setOnClickListener(this::onAddSignalsClick);
    }
    
    private void onAddSignalsClick(View v) {
        openSymptomSequenceEditor();
    }
    
    private void openSymptomSequenceEditor() {
        Intent intent = EditSymptomSequenceActivity.createIntent(this, dayMillis);
        symptomEditLauncher.launch(intent);
    }
    
    /**
     * Only an OK result rebuilds. contraceptionSymptomId and isPregnant keep the values they
     * already had.
     */
    private void onSymptomEditResult(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK) {
            buildSymptomList();
            showContent();
        }
    }
    
    /**
     * Only exams and ultrasound are copied from the stored record into the live one, so the user's
     * other unsaved edits stay in place. RESULT_OK is set at once, so the caller sees a change
     * even if the user then leaves without saving.
     */
    private void onExamsResult(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK) {
            DayRecord pregnancyTestRecord = dayRecordStore.getDayRecord(dayMillis);
            if (pregnancyTestRecord == null) {
                pregnancyTestRecord = new DayRecord(dayMillis);
            }
            dayRecord.setExams(pregnancyTestRecord.getExams());
            dayRecord.setUltrasound(pregnancyTestRecord.getUltrasound());
            setResult(RESULT_OK);
        }
    }
    
    private void onLogResult(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK) {
            scheduleRefresh();
        }
    }
    
    /**
     * Besides setting the date and day titles, this also sets isPregnant from whether a pregnancy
     * is active on this day, and that flag decides the symptom list.
     */
    private void showDayTitle() {
        String language = localeProvider.getLanguage();
        // English uses its own day pattern ("MMMM dd"); every other language shares "d 'de' MMMM".
        String dateText = DateFormats.formatDateWithYear(dayMillis,
            language.equals("en") ? DateFormats.monthDayFormat : DateFormats.longDayMonthFormat);
        binding.messageText.setText(dateText);
        
        PregnancyInfo pregnancyInfo = pregnancyStore.getActiveAt(dayMillis);
        if (pregnancyInfo != null) {
            // The day number is whatever CycleHelper.daysBetween returns for the pregnancy start
            // and this day; the cycle branch below does the same with the cycle start.
            int pregnancyDay = CycleHelper.daysBetween(pregnancyInfo.getStartDayMillis(), dayMillis);
            String title = getString(R.string.title_pregnancy_day_info, pregnancyDay);
            binding.titleText.setText(title);
            isPregnant = true;
        } else {
            // When no cycle contains the day, the title text is left unchanged.
            Cycle cycle = cycleStore.getCycleContaining(dayMillis);
            if (cycle != null) {
                int cycleDay = CycleHelper.daysBetween(cycle.getStartDayMillis(), dayMillis);
                String title = getString(R.string.title_cycle_day_info, cycleDay);
                binding.titleText.setText(title);
            }
            isPregnant = false;
        }
    }
    
    /**
     * Builds the info text from the user's purpose and the two popup page keys, localized by app
     * language, opens it in InfoDialogActivity, and records a screen event.
     */
    private void showInfoDialog() {
        startActivity(InfoDialogActivity.createIntent(this,
            InfoTextBuilder.buildInfoText(InfoTextBuilder.buildPurposeText(userStore.getUser().getPurpose(), false, false,
                "add-signal-screen-non-pregnancy-popup", null, null,
                "add-signal-screen-non-pregnancy-popup", "add-signal-screen-pregnancy-popup"),
                localeProvider.getLanguage())));
        EventTrackerUtils.trackScreen("Add signals info dialog");
    }
    
    /**
     * Scrolls only when the section is not fully visible, so that the section's bottom lands 64 dp
     * above the visible bottom. A section at index 0 is never scrolled, because the check is index
     * > 0. Any exception is logged and the scroll is skipped.
     */
    private void scrollToSymptomField(int symptomId) {
        try {
            boolean shouldScroll = false;
            View targetView = null;
            
            int index = indexOfSymptom(symptomId);
            if (index > 0) {
                View child = binding.footerLayout.getChildAt(index);
                if (child != null) {
                    targetView = child;
                    shouldScroll = !isViewFullyVisible(child);
                }
            }
            
            if (shouldScroll) {
                Rect scrollBounds = new Rect();
                binding.scrollContainer.getDrawingRect(scrollBounds);
                
                float bottom = targetView.getY() + targetView.getHeight();
                
                // Example with 2 px per dp: viewport 400..1400, section y 1300 and height 300 give
                // a bottom of 1600. scrollY = 400 + (1600 - 1400) = 600, and adding 128 px gives
                // 728, which leaves 64 dp between the section bottom and the new viewport bottom
                // at 1728.
                int scrollY = (int) (scrollBounds.top + (bottom - scrollBounds.bottom));
                int offset = DisplayUtils.dpToPx(this, 64.0F);
                binding.scrollContainer.smoothScrollTo(0, scrollY + offset);
            }
        } catch (Exception e) {
            Logger.error(e);
        }
    }
    
    /**
     * True only when the top lies strictly below the viewport top and the bottom lies above the
     * viewport bottom less a 64 dp margin. Example with 2 px per dp and viewport 0..1000: a
     * section at y 100 with height 700 ends at 800, which is under 872, so it counts as visible;
     * with height 800 it does not.
     */
    private boolean isViewFullyVisible(View view) {
        Rect scrollBounds = new Rect();
        binding.scrollContainer.getDrawingRect(scrollBounds);
        float top = view.getY();
        float bottom = view.getHeight() + top;
        return scrollBounds.top < top && scrollBounds.bottom - DisplayUtils.dpToPx(this, 64.0F) > bottom;
    }
    
    /**
     * Returns the position in visibleSymptoms, which equals the child index in footerLayout, or -1
     * when the id has no section.
     */
    private int indexOfSymptom(int symptomId) {
        for (int i = 0; i < visibleSymptoms.size(); i++) {
            if (visibleSymptoms.get(i).intValue() == symptomId) {
                return i;
            }
        }
        return -1;
    }
    
    /**
     * Depth-first search in child order: a nested group is searched fully before its later
     * siblings. Returns null when no EditText exists.
     */
    private EditText findFirstEditText(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof ViewGroup) {
                EditText editText = findFirstEditText((ViewGroup) child);
                if (editText != null) {
                    return editText;
                }
            } else if (child instanceof EditText) {
                return (EditText) child;
            }
        }
        return null;
    }
    
    private void setupKeyboardListeners() {
        // When a symptom was requested, it is focused once, after the next layout of the freshly
        // built sections.
        if (symptomToScroll > 0) {
            binding.footerLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    binding.footerLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    focusSymptom(symptomToScroll);
                }
            });
        }
        // The first layout records the baseline hidden height; a larger one later means the keyboard is open.
        int[] keyboardHeight = {-1};
        // The one-element array is a mutable holder that the lambda can update across calls.
        binding.contentLayout.getViewTreeObserver().addOnGlobalLayoutListener(() -> onKeyboardLayoutChanged(keyboardHeight));
    }
    
    /**
     * The save button is refreshed only when the state flips, but cancel button visibility and
     * focus are applied on every call. Closing moves focus to the content layout, and opening
     * returns it to the remembered editor.
     */
    private void setKeyboardVisible(boolean keyboardVisible) {
        if (this.keyboardVisible != keyboardVisible) {
            this.keyboardVisible = keyboardVisible;
            updateSaveButton();
        }
        
        binding.secondaryButton.setVisibility(keyboardVisible ? View.VISIBLE : View.GONE);
        
        if (!keyboardVisible) {
            binding.contentLayout.requestFocus();
        } else {
            if (focusedEditText != null) {
                focusedEditText.requestFocus();
            }
        }
    }
    
    /**
     * visibleHeight is the part of the root view that lies outside the visible frame. Example:
     * root 2000 and frame 1900 give 100 on the first call, which is stored as the baseline. A
     * later frame of 1100 gives 900, above 100, so the keyboard counts as open; going back to 1900
     * counts as closed.
     */
    private void onKeyboardLayoutChanged(int[] keyboardHeight) {
        Rect rect = new Rect();
        binding.contentLayout.getWindowVisibleDisplayFrame(rect);
        int visibleFrame = rect.bottom - rect.top;
        int totalHeight = binding.contentLayout.getRootView().getHeight();
        int visibleHeight = totalHeight - visibleFrame;

        if (keyboardHeight[0] > 0) {
            if (visibleHeight > keyboardHeight[0]) {
                setKeyboardVisible(true);
            } else {
                setKeyboardVisible(false);
            }
        }

        // The baseline is recorded only on the first call, and after the comparison, so that first
        // call never changes visibility.
        if (keyboardHeight[0] == -1) {
            keyboardHeight[0] = visibleHeight;
        }
    }
    
    private void focusEditText(EditText editText) {
        editText.requestFocus();
        showKeyboard(editText);
    }
    
    /**
     * Opens the symptom order editor, then dismisses the dialog.
     */
    private void onSettingsPromptConfirmed(DialogHelper dialog) {
        openSymptomSequenceEditor();
        dialog.dismiss();
    }
    
    /**
     * Opens pregnancy mode on top of this screen without saving. Saving after the prompt runs only
     * through the separate onConfirmed callback.
     */
    private void onLogPregnancyClicked(DialogHelper dialog) {
        Intent intent = new Intent(AddJaltaRelActivity.this, PregnancyModeActivity.class);
        startActivity(intent);
        dialog.dismiss();
    }
    
    /**
     * Net effect: the save button shows only when the keyboard is hidden, the record has at least
     * one body signal, and an edit has been made; otherwise it is gone.
     */
    private void updateSaveButton() {
        boolean shouldHide = !keyboardVisible && !dayRecord.hasAnyBodySignal() && !dayRecord.hasAnyBodySignal();
        
        if (shouldHide) {
            binding.primaryButton.setVisibility(View.GONE);
        } else {
            binding.primaryButton.setVisibility((!keyboardVisible && hasChanged) ? View.VISIBLE : View.GONE);
        }
    }
    
    /**
     * Runs for the save button, the back icon and the back key. A null from cleanRecord means
     * validation failed and a toast was shown, so the screen stays open.
     */
    private void saveOrExit() {
        hideKeyboard();
        DayRecord cleanedRecord = cleanRecord(getDayRecord());

        if (cleanedRecord == null) {
            return;
        }

        DayRecord savedRecord = dayRecordStore.getDayRecord(dayMillis);
        // When a stored record exists and neither it nor the cleaned one has any body signal,
        // there is nothing to keep, and the screen closes without saving.
        if (savedRecord != null && !cleanedRecord.hasAnyBodySignal() && !savedRecord.hasAnyBodySignal()) {
            finish();
            return;
        }

        // Saving needs both a real difference from the stored record and at least one edit through
        // setChecked; otherwise the screen just closes.
        boolean hasChanges = !cleanedRecord.equals(savedRecord) && hasChanged;
        
        if (!hasChanges) {
            finish();
            return;
        }

        // A newly positive pregnancy test offers to switch to pregnancy mode before saving.
        PregnancyTest pregnancyTest = cleanedRecord.getPregnancyTest();
        if (pregnancyTest != null && pregnancyTest.getResults() != null) {
            if (pregnancyTest.getResults().contains(1)) {
                PregnancyTest savedPregnancyTest = null;
                if (savedRecord != null) {
                    savedPregnancyTest = savedRecord.getPregnancyTest();
                }
                
                // The prompt appears when no test was stored or the stored results lack 1. A
                // stored test whose results are null skips the prompt and saves directly.
                if (savedPregnancyTest == null
                        || savedPregnancyTest.getResults() != null && !savedPregnancyTest.getResults().contains(1)) {
                    showPregnancyTestDialog(cleanedRecord);
                    return;
                }
            }
        }

        saveAndFinish(cleanedRecord);
    }

    /**
     * The positive button opens pregnancy mode; the onConfirmed callback saves the record and
     * finishes. The negative button adds no action.
     */
    private void showPregnancyTestDialog(DayRecord record) {
        new DialogHelper.DialogBuilder(this)
            .setTitleRes(R.string.congratulations)
            .setMessageRes(R.string.msg_track_pregnancy)
            .setPositiveButton(R.string.action_log_pregnancy, this::onLogPregnancyClicked)
            .setNegativeButton(R.string.cancel, null)
            .setOnConfirmed(() -> saveAfterPregnancyPrompt(record))
            .show();
    }

    private void saveAfterPregnancyPrompt(DayRecord record) {
        saveAndFinish(record);
    }

    /**
     * Writes the record locally, queues it for sync, notifies dayRecordSyncer, and sets RESULT_OK
     * for the caller before closing.
     */
    private void saveAndFinish(DayRecord record) {
        dayRecordStore.saveDayRecord(record);
        SyncDayRecordsJob.queueDayRecord(record);
        dayRecordSyncer.onDayRecordDeleted(record);
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Works on the live record in place and returns it, or returns null after a toast when a value
     * is out of range. Steps that ran before a failure have already changed the record; for
     * example, a blank temperature is cleared even if the sleep check then fails.
     */
    private DayRecord cleanRecord(DayRecord record) {
        Temperature temperature = record.getBbt();
        // Accepted range is 35 to 39.99 °C inclusive: 36.5 passes, while 34.9 and 40.0 fail. A
        // missing or non-positive value clears both the temperature and its ignore flag.
        if (temperature != null && temperature.getCelsius() > 0) {
            if (temperature.getCelsius() < 35f || temperature.getCelsius() > 39.99f) {
                showToast(getString(R.string.error_bbt_outside_range, 35f, 39.99f));
                return null;
            }
        } else {
            record.setBbt(null);
            record.setIgnoreBBT(false);
        }

        if (record.getSleep() != null) {
            Sleep sleep = record.getSleep();
            // Exactly 24 hours or 60 minutes is still accepted; only values above those fail.
            if (sleep.getSleepHours() > 24) {
                showToastRes(R.string.error_invalid_sleep_hours);
                return null;
            }
            if (sleep.getSleepMinutes() > 60) {
                showToastRes(R.string.error_invalid_sleep_minutes);
                return null;
            }
            // An empty sleep entry is dropped. When sleep is not marked disturbed, the disturbance
            // reasons are cleared before the entry is kept.
            if (sleep.isEmpty()) {
                record.setSleep(null);
            } else if (!sleep.isDisturbedSleep()) {
                sleep.setDisturbedSleepReasons(null);
                record.setSleep(sleep);
            }
        }

        // Each section below that is present but empty becomes null, so it is stored as absent.
        if (record.getCervicalMucus() != null && record.getCervicalMucus().isEmpty()) {
            record.setCervicalMucus(null);
        }
        if (record.getCervicalPosition() != null && record.getCervicalPosition().isEmpty()) {
            record.setCervicalPosition(null);
        }
        if (record.getTemperatureInterference() != null && record.getTemperatureInterference().isEmpty()) {
            record.setTemperatureInterference(null);
        }
        if (record.getPeriodStrength() != null && record.getPeriodStrength().isEmpty()) {
            record.setPeriodStrength(null);
        }
        if (record.getSpotting() != null && record.getSpotting().isEmpty()) {
            record.setSpotting(null);
        }
        if (record.getHygieneProducts() != null && record.getHygieneProducts().isEmpty()) {
            record.setHygieneProducts(null);
        }
        if (record.getIntercourse() != null && record.getIntercourse().isEmpty()) {
            record.setIntercourse(null);
        }
        if (record.getOvulationTest() != null && record.getOvulationTest().isEmpty()) {
            record.setOvulationTest(null);
        }
        if (record.getPregnancyTest() != null && record.getPregnancyTest().isEmpty()) {
            record.setPregnancyTest(null);
        }
        if (record.getIllness() != null && record.getIllness().isEmpty()) {
            record.setIllness(null);
        }
        if (record.getNotes() != null && record.getNotes().isEmpty()) {
            record.setNotes(null);
        }
        if (record.getEmotions() != null && record.getEmotions().isEmpty()) {
            record.setEmotions(null);
        }
        if (record.getActivities() != null && record.getActivities().isEmpty()) {
            record.setActivities(null);
        }

        // Pain is dropped only when both its pain part and its discomfort part are empty.
        // Otherwise each empty inner list is set to null and the pain object is kept.
        if (record.getPain() != null) {
            Pain pain = record.getPain();
            if (pain.isEmpty() && pain.isDiscomfortsEmpty()) {
                record.setPain(null);
            } else {
                if (pain.getMidCyclePains() != null && pain.getMidCyclePains().isEmpty()) {
                    pain.setMidCyclePains(null);
                }
                if (pain.getBreastSymptoms() != null && pain.getBreastSymptoms().isEmpty()) {
                    pain.setBreastSymptoms(null);
                }
                if (pain.getOtherPains() != null && pain.getOtherPains().isEmpty()) {
                    pain.setOtherPains(null);
                }
                if (pain.getDiscomforts() != null && pain.getDiscomforts().isEmpty()) {
                    pain.setDiscomforts(null);
                }
                record.setPain(pain);
            }
        }

        if (record.getDigestion() != null && record.getDigestion().isEmpty()) {
            record.setDigestion(null);
        }
        if (record.getWeight() != null && record.getWeight().isEmpty()) {
            record.setWeight(null);
        }
        if (record.getMyBaby() != null && record.getMyBaby().isEmpty()) {
            record.setMyBaby(null);
        }

        return record;
    }
    
    /**
     * Runs from the one-shot footer layout listener, and only before the first render: it posts
     * the render for 100 ms later and starts the fade-in on footerLayout right away. The
     * no-argument Handler uses the calling thread's looper, which here is the main one.
     */
    private void scheduleEntryAnimation() {
        if (!symptomsRendered) {
            new Handler().postDelayed(() -> refreshSymptomsIfShown(), 100);
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.fade_in_symptoms);
            binding.footerLayout.startAnimation(animation);
        }
    }
    
    /**
     * Shows the progress overlay and waits 1500 ms before reloading the pills from the store.
     */
    private void scheduleRefresh() {
        loadingHelper.setVisible(true);
        new Handler().postDelayed(() -> refreshSymptomsDelayed(), 1500);
    }
    
    /**
     * Moves to the UI thread, then reloads the pills only if the activity is still active.
     */
    private void refreshSymptomsDelayed() {
        runOnUiThread(() -> reloadPillsIfVisible());
    }
    
    private void reloadPillsIfVisible() {
        if (DisplayUtils.isActive(this)) {
            mergeRecordPills();
        }
    }
    
    /**
     * Skips the render when the activity is no longer active; exceptions are logged instead of
     * thrown.
     */
    private void refreshSymptomsIfShown() {
        try {
            if (DisplayUtils.isActive(this)) {
                runOnUiThread(() -> refreshSymptomsView());
            }
        } catch (Exception e) {
            Logger.error(e);
        }
    }
    
    /**
     * The keyboard and scroll-to-symptom listeners are added after the sections exist, so
     * focusSymptom can find its target on the next layout.
     */
    private void refreshSymptomsView() {
        showContent();
        setupKeyboardListeners();
    }
    
    /**
     * Replaces the live pills with the stored ones but keeps the user's taken marks by pill id.
     * Example: before, only a is taken; stored pills a and b, with b marked taken, become a taken
     * and b not taken. A stored pill whose id was not taken before ends up not taken.
     */
    private void mergeRecordPills() {
        loadingHelper.setVisible(false);

        DayRecord reloadedRecord = dayRecordStore.getDayRecord(dayMillis);
        if (reloadedRecord == null) {
            reloadedRecord = new DayRecord(dayMillis);
        }

        List<String> previousPillIds = new ArrayList<>();
        if (dayRecord.getPills() != null && !dayRecord.getPills().isEmpty()) {
            for (Pills.Pill pill : dayRecord.getPills().getPills()) {
                if (pill.isTaken()) {
                    previousPillIds.add(pill.getId());
                }
            }
        }

        dayRecord.setPills(reloadedRecord.getPills());
        if (dayRecord.getPills() != null && !dayRecord.getPills().isEmpty()) {
            for (Pills.Pill pill : dayRecord.getPills().getPills()) {
                if (previousPillIds.contains(pill.getId())) {
                    pill.setTaken(true);
                } else {
                    pill.setTaken(false);
                }
            }
        }

        // Rebinds the section for id 51 so that it shows the merged pills.
        if (examsSectionBinding != null) {
            PillsSignals.bindPills(this, examsSectionBinding, dayRecord, this, false, reminderLauncher);
        }
    }
    
    private void onInfoClick(View v) {
        showInfoDialog();
    }
    
    private void onSaveClick(View v) {
        saveOrExit();
    }
    
    /**
     * Hides the keyboard and the cancel button at once. keyboardVisible itself changes only when
     * the next layout is measured, so the save button may stay hidden until then.
     */
    private void onCancelClick(View v) {
        hideKeyboard();
        binding.secondaryButton.setVisibility(View.GONE);
        updateSaveButton();
    }

    private void onBackClick(View v) {
        onBackPressed();
    }
    
    /**
     * Back does not simply close the screen: it goes through saveOrExit, so changes are saved, and
     * a validation failure keeps the screen open.
     */
    @Override
    public void onBackPressed() {
        saveOrExit();
    }

    /**
     * Screen name used for event tracking.
     */
    @Override
    protected String getTrackingName() {
        return "Add day signals";
    }
}
