/*
 * Persists two lists of day timestamps and one boolean flag in a private SharedPreferences file,
 * storing each list as a JSON string. Each list mutator reads the list, changes it in memory and
 * writes the whole JSON back. These read-modify-write methods are synchronized, so two updates
 * through this instance cannot drop each other's changes. Writes use apply, which updates the
 * in-memory preferences at once and persists to disk later. Reads are not synchronized, and the
 * mutators treat a null list as empty.
 */
package com.tormezo.menstrualcycletfapp.stm.database;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.reflect.TypeToken;

import app.formatting.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Stores lists of day millis and flags in Shared Prefs
 */
@Singleton
public class StmPreferences {
    private final static String CYCLES_PREGNANCY_UPDATED_KEY = "is_update_cycles_pregnancy_info";
    private final static String DAY_RECORD_FERTILITY_KEY = "stm_fertility_day_record_millis";
    private final static String DAY_RECORD_CALCULATION_KEY = "stm_calculation_day_record_millis";

    private final SharedPreferences preferences;

    /**
     * Keeps the application context rather than the one passed in, so this singleton does not hold
     * on to a shorter-lived context.
     */
    @Inject
    StmPreferences(Context context) {
        context = context.getApplicationContext();
        this.preferences = context.getSharedPreferences("stm_preferences", Context.MODE_PRIVATE);
    }

    /**
     * Removes the flag and both lists, since all of them live in this one preferences file.
     */
    public void clearAll() {
        preferences.edit().clear().apply();
    }

    /**
     * Returns false when the flag was never set.
     */
    public boolean isCyclesPregnancyInfoUpdated() {
        return preferences.getBoolean(CYCLES_PREGNANCY_UPDATED_KEY, false);
    }

    public void setCyclesPregnancyInfoUpdated(boolean updated) {
        preferences.edit().putBoolean(CYCLES_PREGNANCY_UPDATED_KEY, updated).apply();
    }

    public ArrayList<Long> getFertilityDayMillis() {
        String json = preferences.getString(DAY_RECORD_FERTILITY_KEY, null);
        TypeToken<ArrayList<Long>> type = new TypeToken<ArrayList<Long>>() {};
        return JsonUtils.fromJson(json, type);
    }

    /**
     * Ignores non-positive values and skips duplicates. Nothing is written unless the list
     * actually grew.
     */
    public synchronized void addFertilityDayMillis(long millis) {
        if (millis <= 0) return;
        List<Long> fertilityMillisList = getFertilityDayMillis();
        if (fertilityMillisList == null) {
            fertilityMillisList = new ArrayList<>();
        }
        if (!fertilityMillisList.contains(millis)) {
            fertilityMillisList.add(millis);
            preferences.edit().putString(DAY_RECORD_FERTILITY_KEY, JsonUtils.toJson(fertilityMillisList)).apply();
        }
    }

    /**
     * Merges without duplicates. Unlike addAllCalculationDayMillis, entries are not checked for
     * sign, and the list is rewritten even when nothing new was added.
     */
    public synchronized void addAllFertilityDayMillis(List<Long> millisList) {
        if (millisList == null || millisList.isEmpty()) return;
        List<Long> fertilityMillisList = getFertilityDayMillis();
        if (fertilityMillisList == null) {
            fertilityMillisList = new ArrayList<>();
        }
        for (Long m : millisList) {
            if (!fertilityMillisList.contains(m)) {
                fertilityMillisList.add(m);
            }
        }
        preferences.edit().putString(DAY_RECORD_FERTILITY_KEY, JsonUtils.toJson(fertilityMillisList)).apply();
    }

    /**
     * remove receives a long, which boxes to Long, so it removes by value rather than by index.
     * The list is rewritten even when the value was absent.
     */
    public synchronized void removeFertilityDayMillis(long millis) {
        if (millis <= 0) return;
        List<Long> fertilityMillisList = getFertilityDayMillis();
        if (fertilityMillisList != null) {
            fertilityMillisList.remove(millis);
            preferences.edit().putString(DAY_RECORD_FERTILITY_KEY, JsonUtils.toJson(fertilityMillisList)).apply();
        }
    }

    public ArrayList<Long> getCalculationDayMillis() {
        String json = preferences.getString(DAY_RECORD_CALCULATION_KEY, null);
        TypeToken<ArrayList<Long>> type = new TypeToken<ArrayList<Long>>() {};
        return JsonUtils.fromJson(json, type);
    }

    public synchronized void addCalculationDayMillis(long millis) {
        if (millis <= 0) return;
        List<Long> calculationMillisList = getCalculationDayMillis();
        if (calculationMillisList == null) {
            calculationMillisList = new ArrayList<>();
        }
        if (!calculationMillisList.contains(millis)) {
            calculationMillisList.add(millis);
            preferences.edit().putString(DAY_RECORD_CALCULATION_KEY, JsonUtils.toJson(calculationMillisList)).apply();
        }
    }

    /**
     * Merges while skipping duplicates and non-positive values. The list is always rewritten once
     * the input is non-empty.
     */
    public synchronized void addAllCalculationDayMillis(List<Long> millisList) {
        if (millisList == null || millisList.isEmpty()) return;
        List<Long> calculationMillisList = getCalculationDayMillis();
        if (calculationMillisList == null) {
            calculationMillisList = new ArrayList<>();
        }
        for (Long m : millisList) {
            if (m <= 0) continue; // ignore non-positive millis
            if (!calculationMillisList.contains(m)) {
                calculationMillisList.add(m);
            }
        }
        preferences.edit().putString(DAY_RECORD_CALCULATION_KEY, JsonUtils.toJson(calculationMillisList)).apply();
    }

    public synchronized void removeCalculationDayMillis(long millis) {
        if (millis <= 0) return;
        List<Long> calculationMillisList = getCalculationDayMillis();
        if (calculationMillisList != null) {
            // The long boxes to Long, so this removes the matching value, not the element at that
            // index.
            calculationMillisList.remove(millis);
            preferences.edit().putString(DAY_RECORD_CALCULATION_KEY, JsonUtils.toJson(calculationMillisList)).apply();
        }
    }

}
