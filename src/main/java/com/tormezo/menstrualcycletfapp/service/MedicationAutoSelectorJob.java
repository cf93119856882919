/*
 * Adds medications marked for automatic selection to today's day record, running at 00:00 local
 * time. collectMedicationTypes reads the stored map from medication type to a millis value, keeps
 * the types whose value is today or later and removes entries not after today from preferences.
 * doWork drops types not shown in pregnancy when today has pregnancy info, appends the rest to
 * today's medication types, saves the record and queues it for sync. A run that applies anything
 * enqueues the next 00:00 run.
 */
package com.tormezo.menstrualcycletfapp.service;

import cycle.logic.CycleHelper;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.WorkerParameters;

import app.formatting.DateFormats;

import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.database.MenstrualCyclePreferences;
import com.tormezo.menstrualcycletfapp.service.syncdata.SyncDayRecordsJob;
import com.tormezo.menstrualcycletfapp.stm.database.DayRecordDao;
import com.tormezo.menstrualcycletfapp.stm.model.DayRecord;
import com.tormezo.menstrualcycletfapp.stm.model.Medication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MedicationAutoSelectorJob extends PeriodicExactWorker {

    public static void start() {

        // Cancelling first clears any pending run under the unique name before the new one is
        // enqueued. The reschedule variant pushes an exact 00:00 start to the next day.
        cancel();

        rescheduleAt(MedicationAutoSelectorJob.class, "MedicationAutoSelectorJob", 0, 0);
    }

    public static void cancel() {
        Injector.INSTANCE.appComponent().getWorkManager().cancelUniqueWork("MedicationAutoSelectorJob");
    }

    public MedicationAutoSelectorJob(@NonNull Context ctx, @NonNull WorkerParameters params) {
        super(ctx, params);
    }

    private ArrayList<Integer> collectMedicationTypes() {

        AppComponent appComponent = Injector.INSTANCE.appComponent();

        // Returns null when nobody is logged in or no selectors are stored; doWork treats null
        // like an empty list and skips.
        if (!appComponent.getSettings().isUserLoggedIn()) return null;

        MenstrualCyclePreferences pref = appComponent.getUpdateRequestStore();

        HashMap<Integer, Long> medicationAutoSelectors = pref.getMedicationAutoSelectors();

        if (medicationAutoSelectors == null || medicationAutoSelectors.isEmpty()) {
            return null;
        }

        long todayMillis = DateFormats.getTodayStartMillis();

        ArrayList<Integer> medications = new ArrayList<>();

        for (Map.Entry<Integer, Long> entry : medicationAutoSelectors.entrySet()) {

            // An entry equal to today's start meets both tests, so it applies one last time and is
            // removed. For example, a value of tomorrow is added and kept, a value of today is
            // added and removed, and a value of yesterday is only removed.
            if (entry.getValue() >= todayMillis) {
                medications.add(entry.getKey());
            }

            if (entry.getValue() <= todayMillis) {
                pref.removeMedicationAutoSelector(entry.getKey());
            }
        }

        return medications;
    }

    @NonNull
    @Override
    public Result doWork() {

        ArrayList<Integer> medicationTypes = collectMedicationTypes();

        if (medicationTypes == null || medicationTypes.isEmpty()) {
            return skipResult();
        }

        long todayMillis = DateFormats.getTodayStartMillis();

        DayRecordDao stmCycleDao = Injector.INSTANCE.appComponent().getStmCycleDao();

        DayRecord dayRecord = stmCycleDao.getDayRecord(todayMillis);

        // A missing record or medication is created, so the job can write into a day that has no
        // data yet.
        if (dayRecord == null) {
            dayRecord = new DayRecord(todayMillis);
        }

        Medication medication = dayRecord.getMedication();

        if (medication == null) {
            medication = new Medication();
        }

        if (CycleHelper.hasPregnancyInfoOn(todayMillis)) {

            // After a removal, i-- makes the element that shifted into position i get checked
            // next. For example, with [a, b] and a removed, b moves to index 0 and i returns to 0.
            for (int i = 0; i < medicationTypes.size(); i++) {

                if (!Medication.showInPregnancy(medicationTypes.get(i))) {
                    medicationTypes.remove(i);
                    i--;
                }
            }
        }

        ArrayList<Integer> types = medication.getTypes();

        // New types are appended after any already on the record, so earlier choices are kept.
        if (types != null) {
            types.addAll(medicationTypes);
            medicationTypes = types;
        }

        medication.setTypes(medicationTypes);

        dayRecord.setMedication(medication);

        stmCycleDao.saveDayRecord(dayRecord);
        SyncDayRecordsJob.queueDayRecord(dayRecord);

        // The skip path above returns success without enqueuing anything, so once no selectors
        // apply the daily chain stops until start is called again.
        return resultAt(getClass(), "MedicationAutoSelectorJob", 0, 0);
    }
}
