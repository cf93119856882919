/*
 * Builds the medication card with eight multi-select buttons and restores their selection from the
 * day's Medication types list. When the shown day is today, it also lists a daily rule date picker
 * row for each stored medication. Selecting a button adds its id to a shared types list, writes it
 * to the day record, logs analytics and adds a rule row. Deselecting removes the id, the row and
 * the stored rule date. Rule dates are kept in preferences as a map from medication id to millis,
 * and saving one starts MedicationAutoSelectorJob. Ids 1 to 8 name the same medications in bind,
 * bindToggle and getMedicationName.
 */
package app.jaltarel;

import android.content.Context;
import android.view.View;

import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.database.MenstrualCyclePreferences;
import com.tormezo.menstrualcycletfapp.eventtracker.EventTrackerUtils;
import com.tormezo.menstrualcycletfapp.eventtracker.LastEventTimeStore;
import com.tormezo.menstrualcycletfapp.service.MedicationAutoSelectorJob;
import com.tormezo.menstrualcycletfapp.stm.model.Medication;
import com.tormezo.menstrualcycletfapp.ui.jaltarel.SignalCardController;
import com.tormezo.menstrualcycletfapp.ui.jaltarel.SignalCardHost;
import com.tormezo.menstrualcycletfapp.ui.jaltarel.SignalPageUrls;
import com.tormezo.trocandofraldas.R;

import app.formatting.DateFormats;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import app.databinding.DayInfoItemBinding;
import app.databinding.MedicationDayInfoBinding;

/**
 * All members are static, and each call to bind works on the binding it is given.
 */
public class MedicationSignals {

    /** Chave da página de ajuda. */
    public static final String categoryKey = null;

    /** Adiciona uma DatePickerView2 para o signal se já não existir no layout */
    private static void addMedicationRow(MedicationDayInfoBinding binding, Integer signalId) {
        // Verificar se já existe uma row para este signal
        for (int i = 0; i < binding.sectionSecond.getChildCount(); i++) {
            // Existing rows are scanned so that selecting a medication again does not add a second
            // picker. Rows are matched by the view id that createRuleView sets.
            View child = binding.sectionSecond.getChildAt(i);
            if (child instanceof DatePickerView2) {
                DatePickerView2 picker = (DatePickerView2) child;
                if (picker.getViewId() == signalId) {
                    return; // Já existe
                }
            }
        }

        // Criar nova row
        DatePickerView2 datePicker = createRuleView(binding, signalId, DateFormats.getTodayStartMillis());
        // New rows use today's start as the lower bound for showing a saved rule date.
        binding.sectionSecond.addView(datePicker);
    }

    /** Configura o card de remédio e seus botões */
    public static void bind(MedicationDayInfoBinding binding, boolean isPregnant, SignalCardHost controller) {
        Context context = binding.cardInfo.getContext();

        // Ícone de informações do card
        binding.iconSecond.setOnClickListener(v -> showTrackingInfo(controller, context, v));

        // Thyroid hormone
        SignalCardController thyroidHormone = createSignalButton(context,
                binding.optionEighth, R.raw.icon_regular_medication_thyroid_hormone,
                R.raw.icon_selected_medication_thyroid_hormone, R.string.thyroid_hormone, controller);

        // Antidepressant
        SignalCardController antidepressant = createSignalButton(context,
                binding.optionFourth, R.raw.icon_regular_medication_antidepressant,
                R.raw.icon_selected_medication_antidepressant, R.string.antidepressant, controller);

        // Antiobiotic
        SignalCardController antibiotic = createSignalButton(context,
                binding.optionThird, R.raw.icon_regular_medication_antibiotic,
                R.raw.icon_selected_medication_antibiotic, R.string.antibiotic, controller);

        // Insulin
        SignalCardController insulin = createSignalButton(context,
                binding.optionFifth, R.raw.icon_regular_medication_insulin,
                R.raw.icon_selected_medication_insulin, R.string.insulin, controller);

        // Pain killer
        SignalCardController painKiller = createSignalButton(context,
                binding.optionSixth, R.raw.icon_regular_medication_pain_killer,
                R.raw.icon_selected_medication_pain_killer, R.string.pain_killer, controller);

        // Antiallergenic
        SignalCardController antiallergenic = createSignalButton(context,
                binding.optionSecond, R.raw.icon_regular_medication_antiallergenic,
                R.raw.icon_selected_medication_antiallergenic, R.string.antiallergenic, controller);

        // Sleeping pill
        SignalCardController sleepingPill = createSignalButton(context,
                binding.optionSeventh, R.raw.icon_regular_medication_sleeping_pill,
                R.raw.icon_selected_medication_sleeping_pill, R.string.sleeping_pill, controller);

        // After pill
        SignalCardController afterPill = createSignalButton(context,
                binding.optionFirst, R.raw.icon_regular_medication_morning_after_pill,
                R.raw.icon_selected_medication_morning_after_pill, R.string.after_pill, controller);

        // Remover botão do pós-pílula na gravidez
        if (isPregnant && !Medication.showInPregnancy(8)) {
            // Only the morning-after button, id 8, is hidden here. If id 8 is stored, it is still
            // selected by the restore switch below.
            binding.optionFirst.getRoot().setVisibility(View.GONE);
        }

        // Montar as rows de "Regra diária" quando o dia exibido é hoje
        boolean isToday = controller.getDayRecord().getDayInMillis() == DateFormats.getTodayStartMillis();
        // Rows are built at bind time only when the day's millis equal today's start exactly. Any
        // other day starts with no rows.
        if (isToday) {
            refreshRuleViews(binding, isPregnant, controller);
        }

        // A missing Medication is replaced by a new one, which reaches the day record only through
        // a toggle.
        Medication existing = controller.getDayRecord().getMedication();
        Medication medication = existing != null ? existing : new Medication();
        ArrayList<Integer> types = medication.getTypes();
        if (types == null) {
            types = new ArrayList<>();
        }

        // Selecionar os signals da lista mantida no DayRecord
        for (Integer signalId : types) {
            // Ids 1 to 8 select their buttons, and any other id is ignored. The listeners are not
            // attached yet, so these calls cannot reach them.
            switch (signalId) {
                case 1:
                    thyroidHormone.select();
                    break;
                case 2:
                    antidepressant.select();
                    break;
                case 3:
                    antibiotic.select();
                    break;
                case 4:
                    insulin.select();
                    break;
                case 5:
                    painKiller.select();
                    break;
                case 6:
                    antiallergenic.select();
                    break;
                case 7:
                    sleepingPill.select();
                    break;
                case 8:
                    afterPill.select();
                    break;
            }
        }

        // Adicionar signals ao Analytics
        final ArrayList<Integer> finalTypes = types;
        final Medication finalMedication = medication;
        LastEventTimeStore timestore = Injector.INSTANCE.appComponent().lastEventTimeStore();

        // Thyroid Hormone
        bindToggle(binding, thyroidHormone, 1, finalTypes, finalMedication, controller, timestore);
        // Each id passed to bindToggle matches the restore switch and getMedicationName.
        bindToggle(binding, antidepressant, 2, finalTypes, finalMedication, controller, timestore);
        bindToggle(binding, antibiotic, 3, finalTypes, finalMedication, controller, timestore);
        bindToggle(binding, insulin, 4, finalTypes, finalMedication, controller, timestore);
        bindToggle(binding, painKiller, 5, finalTypes, finalMedication, controller, timestore);
        bindToggle(binding, antiallergenic, 6, finalTypes, finalMedication, controller, timestore);
        bindToggle(binding, sleepingPill, 7, finalTypes, finalMedication, controller, timestore);
        bindToggle(binding, afterPill, 8, finalTypes, finalMedication, controller, timestore);
    }

    /** Monta um signal (card) */
    private static SignalCardController createSignalButton(Context context, DayInfoItemBinding binding, int icon,
            int iconColored, int title, SignalCardHost controller) {
        return new SignalCardController(binding, context,
                icon, iconColored, context.getString(title),
                controller);
    }

    /** Atualiza as rows de regras diárias para os medications ativos */
    private static void refreshRuleViews(MedicationDayInfoBinding binding, boolean isPregnant, SignalCardHost controller) {
        // All rows are cleared first, so a rebuild cannot duplicate them. With no stored
        // medication or no types, the section stays empty.
        binding.sectionSecond.removeAllViews();

        // This reads the day record directly, not the fallback Medication built in bind, so a day
        // with nothing stored yields no rows.
        Medication medication = controller.getDayRecord().getMedication();
        if (medication == null) {
            return;
        }

        ArrayList<Integer> types = medication.getTypes();
        if (types == null || types.isEmpty()) {
            return;
        }

        long today = DateFormats.getTodayStartMillis();

        // One row is added per stored id in list order, skipping ids that
        // Medication.showInPregnancy rejects while pregnant.
        for (Integer signalId : types) {
            // Pular medicamentos não exibidos na gravidez
            if (isPregnant && !Medication.showInPregnancy(signalId)) {
                continue;
            }

            DatePickerView2 ruleView = createRuleView(binding, signalId, today);
            binding.sectionSecond.addView(ruleView);
        }
    }

    /** Trata o clique no ícone de informações do card */
    private static void showTrackingInfo(SignalCardHost controller, Context context, View view) {
        // The title is saved together with whatever pickTitle returns for the host's signal id and
        // these keys, one of which is the null categoryKey.
        controller.saveText(context.getString(R.string.title_medication),
                SignalPageUrls.pickTitle(controller.getSignalId(),
                        categoryKey,
                        "medication-remedio-tracking",
                        "medication-remedio-trying",
                        "medication-remedio-pregnancy"));
    }

    /**
     * Cria a DatePickerView2 de regra diária para um medication.
     */
    private static DatePickerView2 createRuleView(MedicationDayInfoBinding binding, Integer signalId, long savedDateMillis) {
        Context context = binding.cardInfo.getContext();
        String medicationName = getMedicationName(context, signalId);
        // The result is the stored date, or 0 when there is none or it falls before
        // savedDateMillis.
        long dateMillis = getSavedDateMillis(signalId, savedDateMillis);

        DatePickerView2 ruleView = new DatePickerView2(context);
        ruleView.setTitle(context.getString(R.string.title_medication_daily_rule, medicationName));
        ruleView.setViewId(signalId);
        // The picker accepts dates from now up to one year ahead.
        Calendar todayCal = DateFormats.newCalendar();
        Calendar maxCal = DateFormats.newCalendar();
        maxCal.add(Calendar.YEAR, 1);
        ruleView.setDateRange(todayCal, maxCal);
        // Say savedDateMillis is today's start T. A stored T plus one day is returned and shown as
        // the selected date. A stored T minus one day yields 0, and since 0 is less than T, no
        // date is selected.
        if (dateMillis >= savedDateMillis) {
            Calendar saved = Calendar.getInstance();
            saved.setTimeInMillis(dateMillis);
            ruleView.setSelectedDate(saved);
        }

        // The preferences are fetched once and captured by the callback for every later pick.
        MenstrualCyclePreferences preferences = Injector.INSTANCE.appComponent().menstrualCyclePreferences();

        // Each date the user picks is saved at once, with no confirm step in this code.
        ruleView.setDatePickerCallback(date -> {
            saveRuleDate(preferences, signalId, date);
        });

        return ruleView;
    }

    /** Retorna a data salva para o signalId, se não for anterior à data dada, ou 0 */
    private static long getSavedDateMillis(Integer signalId, long savedDateMillis) {
        // An absent key, a null map or an empty map all fall through to 0.
        MenstrualCyclePreferences preferences = Injector.INSTANCE.appComponent().menstrualCyclePreferences();
        HashMap<Integer, Long> map = preferences.getMedicationAutoSelectors();
        if (map != null && !map.isEmpty()) {
            Long savedMillis = map.get(signalId);
            if (savedMillis != null && savedMillis >= savedDateMillis) {
                return savedMillis;
            }
        }
        return 0L;
    }

    /** Obtém o nome do medication */
    private static String getMedicationName(Context context, int signalId) {
        // Ids outside 1 to 8 return null, and that value then goes into the row title format.
        switch (signalId) {
            case 1:
                return context.getString(R.string.thyroid_hormone);
            case 2:
                return context.getString(R.string.antidepressant);
            case 3:
                return context.getString(R.string.antibiotic);
            case 4:
                return context.getString(R.string.insulin);
            case 5:
                return context.getString(R.string.pain_killer);
            case 6:
                return context.getString(R.string.antiallergenic);
            case 7:
                return context.getString(R.string.sleeping_pill);
            case 8:
                return context.getString(R.string.after_pill);
        }
        return null;
    }

    /** Salva a data e o signal */
    private static void saveRuleDate(MenstrualCyclePreferences preferences,
            Integer signalId, Calendar selectedDate) {
        long selectedDateMillis = selectedDate.getTimeInMillis();
        // The date is stored under this medication's id, replacing any earlier date, and the job
        // is started only after it is written.
        preferences.saveMedicationAutoSelector(signalId, selectedDateMillis);

        //预约下次auto-selector任务
        MedicationAutoSelectorJob.start();
    }

    /** Remove a row de regra diária de um medication */
    private static void removeRuleView(MedicationDayInfoBinding binding, Integer signalId) {
        // The loop stops after the first matching row, so the index is never used after
        // removeViewAt shifts the children. The stored rule date is removed only when a row was
        // found.
        for (int i = 0; i < binding.sectionSecond.getChildCount(); i++) {
            View child = binding.sectionSecond.getChildAt(i);
            if (child instanceof DatePickerView2) {
                DatePickerView2 picker = (DatePickerView2) child;
                if (picker.getViewId() == signalId) {
                    // Remover da View e das preferences
                    binding.sectionSecond.removeViewAt(i);
                    Injector.INSTANCE.appComponent().menstrualCyclePreferences().removeMedicationAutoSelector(signalId);
                    break;
                }
            }
        }
    }

    private static void bindToggle(
            MedicationDayInfoBinding binding,
            SignalCardController button,
            int signalId,
            ArrayList<Integer> types,
            Medication medication,
            SignalCardHost controller,
            LastEventTimeStore timestore) {

        button.setListener(new SignalCardController.CardStateListener() {

            @Override
            public void onSelected() {
                // The contains check keeps each id at most once. For example, [2, 5] stays [2, 5]
                // when 5 is selected again.
                if (!types.contains(signalId)) {
                    types.add(signalId);
                }
                medication.setTypes(types);
                controller.getDayRecord().setMedication(medication);
                // 14 is the id this card passes both to setChecked and to event tracking.
                controller.setChecked(14, false);

                // The unique click is counted only when the store reports it due. trackSymptom
                // below runs on every selection.
                if (timestore.isSymptomDue(14)) {
                    EventTrackerUtils.trackUniqueSymptomClick(14);
                    timestore.recordSymptom(14);
                }
                EventTrackerUtils.trackSymptom(14, signalId);

                // A rule row is added on every selection, whatever day is shown, and
                // addMedicationRow skips it if one already exists.
                addMedicationRow(binding, signalId);
            }

            @Override
            public void onDeselected() {
                if (types.contains(signalId)) {
                    // The cast selects remove(Object) rather than remove(int index). For example,
                    // with [3, 5], removing 5 leaves [3], whereas remove(5) would treat 5 as a
                    // position and throw.
                    types.remove((Integer) signalId);
                }
                medication.setTypes(types);
                controller.getDayRecord().setMedication(medication);
                controller.setChecked(14, false);
                // Removing the row also clears this medication's saved rule date from the
                // preferences.
                removeRuleView(binding, signalId);
            }
        });
    }
}
