/*
 * Keeps an ordered list of symptom ids for each of three profiles (pregnancy, track-cycle,
 * regular) in a private SharedPreferences file, stored as a JSON list next to a boolean that
 * records that the list was saved. The public methods all route the same way: isIntersex wins over
 * purpose, purpose 2 selects the track-cycle slot, and any other value selects the regular slot.
 * Reads fall back to hard-coded default orders until a list is saved. Track-cycle and regular
 * reads then pass through injectMasturbation, which adds or drops ids 6, 7 and 5 according to the
 * flag.
 */
package com.tormezo.menstrualcycletfapp.data.database;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.reflect.TypeToken;

import app.formatting.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SymptomSequenceStore {

    /**
     * The three list keys hold JSON arrays of ids. The IS_..._SET keys mark that a list was saved,
     * so a saved empty list is kept and is not replaced by defaults.
     */
    private static final String PREF_REGULAR_SYMPTOMS_SEQUENCE = "regular_symptoms_sequence";
    private static final String PREF_TRACK_CYCLE_SYMPTOMS_SEQUENCE = "track_cycle_symptoms_sequence";
    private static final String PREF_PREGNANCY_SYMPTOMS_SEQUENCE = "pregnancy_symptoms_sequence";
    private static final String PREF_IS_REGULAR_SYMPTOMS_SEQUENCE_SET = "is_regular_symptoms_sequence_set";
    private static final String PREF_IS_TRACK_CYCLE_SYMPTOMS_SEQUENCE_SET = "is_track_cycle_symptoms_sequence_set";
    private static final String PREF_IS_PREGNANCY_SYMPTOMS_SEQUENCE_SET = "is_pregnancy_symptoms_sequence_set";

    private final SharedPreferences preferences;

    @Inject
    SymptomSequenceStore(Context context) {
        // Taking the application context means the singleton never keeps the caller's context
        // alive.
        this.preferences = context.getApplicationContext()
                .getSharedPreferences("symptoms_settings_preferences", Context.MODE_PRIVATE);
    }

    /**
     * Removes every key, including the saved-flags, so later reads can fall back to the built-in
     * defaults again.
     */
    public void clear() {
        preferences.edit().clear().apply();
    }

    /**
     * Builds a fresh default order and does not touch storage. For purpose 2 this returns the full
     * cycle order, while a read with nothing saved builds the shorter track-cycle order instead.
     * includeMasturbation is passed on as fromSettings.
     */
    public List<Integer> getDefaultSymptoms(int purpose, boolean isIntersex, boolean includeMasturbation) {
        if (isIntersex) return buildPregnancySymptoms();
        if (purpose == 2) return buildCycleSymptoms(includeMasturbation);
        return buildRegularSymptoms(includeMasturbation);
    }

    /**
     * Uses the same routing as getDefaultSymptoms but reads the saved list. The pregnancy slot
     * ignores includeMasturbation.
     */
    public List<Integer> getSymptoms(int purpose, boolean isIntersex, boolean includeMasturbation) {
        if (isIntersex) return getPregnancySymptomsSequence();
        if (purpose == 2) return getTrackCycleSymptomsSequence(includeMasturbation);
        return getRegularSymptomsSequence(includeMasturbation);
    }

    /**
     * Each save also sets that slot's flag. The JSON and the flag are written by two separate
     * apply() calls.
     */
    public void saveSymptoms(List<Integer> symptoms, int purpose, boolean isIntersex) {
        if (isIntersex) {
            savePregnancySymptomsSequence(symptoms);
        } else if (purpose == 2) {
            saveTrackCycleSymptomsSequence(symptoms);
        } else {
            saveRegularSymptomsSequence(symptoms);
        }
    }

    /**
     * Defaults are built only when the parse gives null or empty and no list was ever saved. Once
     * the flag is set, a parsed empty list is kept. injectMasturbation then turns that empty list
     * into [6, 7] when fromSettings is true, and a null result stays null.
     */
    private List<Integer> getTrackCycleSymptomsSequence(boolean fromSettings) {
        String json = preferences.getString(PREF_TRACK_CYCLE_SYMPTOMS_SEQUENCE, null);

        List<Integer> result = JsonUtils.fromJson(json, new TypeToken<List<Integer>>() {});
        if ((result == null || result.isEmpty()) && !isTrackCycleSymptomsSequenceSet()) {
            result = buildTrackCycleSymptoms(fromSettings);
        }

        return injectMasturbation(result, fromSettings);
    }

    private List<Integer> getPregnancySymptomsSequence() {
        String json = preferences.getString(PREF_PREGNANCY_SYMPTOMS_SEQUENCE, null);

        List<Integer> result = JsonUtils.fromJson(json, new TypeToken<List<Integer>>() {});
        // Once a list was saved, a null or empty parse is returned as is. Unlike the other two
        // slots, this result never goes through injectMasturbation.
        if (isPregnancySymptomsSequenceSet() && (result == null || result.isEmpty())) return result;

        return (result == null || result.isEmpty()) ? buildPregnancySymptoms() : result;
    }

    /**
     * Follows the same flow as getTrackCycleSymptomsSequence, but its defaults come from
     * buildRegularSymptoms.
     */
    private List<Integer> getRegularSymptomsSequence(boolean fromSettings) {
        String json = preferences.getString(PREF_REGULAR_SYMPTOMS_SEQUENCE, null);

        List<Integer> result = JsonUtils.fromJson(json, new TypeToken<List<Integer>>() {});
        if ((result == null || result.isEmpty()) && !isRegularSymptomsSequenceSet()) {
            result = buildRegularSymptoms(fromSettings);
        }

        return injectMasturbation(result, fromSettings);
    }

    /**
     * Both branches produce 22 ids. With fromSettings true the list starts with 6, 7, 8, 19 and
     * has no 5. With false, 5, 8, 19, 7 follow 12 and there is no 6. Because 8 and 19 sit in both
     * branches, neither variant holds a duplicate.
     */
    private List<Integer> buildCycleSymptoms(boolean fromSettings) {
        List<Integer> symptoms = new ArrayList<>();
        if (fromSettings) {
            symptoms.add(6);
            symptoms.add(7);
            symptoms.add(8);
            symptoms.add(19);
        }
        symptoms.add(15);
        symptoms.add(16);
        symptoms.add(17);
        symptoms.add(18);
        symptoms.add(9);
        symptoms.add(52);
        symptoms.add(54);
        symptoms.add(53);
        symptoms.add(10);
        symptoms.add(11);
        symptoms.add(12);
        if (!fromSettings) {
            symptoms.add(5);
            symptoms.add(8);
            symptoms.add(19);
            symptoms.add(7);
        }
        symptoms.add(13);
        symptoms.add(14);
        symptoms.add(1);
        symptoms.add(2);
        symptoms.add(3);
        symptoms.add(4);
        symptoms.add(51);
        return symptoms;
    }

    // Cycle symptoms without entries 11, 12, 1, 2 and 3
    private List<Integer> buildTrackCycleSymptoms(boolean fromSettings) {
        List<Integer> symptoms = buildCycleSymptoms(fromSettings);
        // Integer.valueOf makes remove drop the element equal to the id; a bare int would remove
        // by index instead. Removing the five ids leaves 17 of the 22 entries, for either value of
        // fromSettings.
        symptoms.remove(Integer.valueOf(11));
        symptoms.remove(Integer.valueOf(12));
        symptoms.remove(Integer.valueOf(1));
        symptoms.remove(Integer.valueOf(2));
        symptoms.remove(Integer.valueOf(3));
        return symptoms;
    }

    /**
     * Has the same 22-entry shape as buildCycleSymptoms, except that 1 to 4 lead the shared part
     * and 15 to 18 come near the end.
     */
    private List<Integer> buildRegularSymptoms(boolean fromSettings) {
        List<Integer> symptoms = new ArrayList<>();
        if (fromSettings) {
            symptoms.add(6);
            symptoms.add(7);
            symptoms.add(8);
            symptoms.add(19);
        }
        symptoms.add(1);
        symptoms.add(2);
        symptoms.add(3);
        symptoms.add(4);
        symptoms.add(9);
        symptoms.add(52);
        symptoms.add(54);
        symptoms.add(53);
        symptoms.add(10);
        symptoms.add(11);
        symptoms.add(12);
        if (!fromSettings) {
            symptoms.add(5);
            symptoms.add(8);
            symptoms.add(19);
            symptoms.add(7);
        }
        symptoms.add(13);
        symptoms.add(14);
        symptoms.add(15);
        symptoms.add(16);
        symptoms.add(17);
        symptoms.add(18);
        symptoms.add(51);
        return symptoms;
    }

    /**
     * A fixed order of 18 ids with no fromSettings variant. It contains 5 but neither 6 nor 7.
     */
    private List<Integer> buildPregnancySymptoms() {
        List<Integer> symptoms = new ArrayList<>();
        symptoms.add(31);
        symptoms.add(32);
        symptoms.add(19);
        symptoms.add(33);
        symptoms.add(34);
        symptoms.add(35);
        symptoms.add(36);
        symptoms.add(5);
        symptoms.add(8);
        symptoms.add(10);
        symptoms.add(4);
        symptoms.add(13);
        symptoms.add(14);
        symptoms.add(16);
        symptoms.add(17);
        symptoms.add(18);
        symptoms.add(15);
        symptoms.add(51);
        return symptoms;
    }

    // With the flag set, entries 6 and 7 lead the list and 5 is dropped;
    // without it, 6 is replaced by 5 at the same position.
    private List<Integer> injectMasturbation(List<Integer> list, boolean value) {
        // A null list passes through as null. Any other list is edited in place and that same list
        // is returned.
        if (list == null) return null;
        if (value) {
            // Example: [1, 5, 9] with value true becomes [6, 1, 5, 9], then [6, 7, 1, 5, 9], and
            // after 5 is removed [6, 7, 1, 9]. Ids already present are not inserted twice.
            if (!list.contains(6)) list.add(0, 6);
            if (!list.contains(7)) list.add(1, 7);
            if (list.contains(5)) list.remove(Integer.valueOf(5));
        } else if (list.contains(6)) {
            // The index is read before removal so that 5 lands where 6 was. Example: [7, 6, 1]
            // becomes [7, 1] and then [7, 5, 1]. If 5 is already present, 6 is simply dropped.
            int index = list.indexOf(6);
            list.remove(Integer.valueOf(6));
            if (!list.contains(5) && index >= 0) {
                list.add(index, 5);
            }
        }
        return list;
    }

    private void saveRegularSymptomsSequence(List<Integer> value) {
        preferences.edit().putString(PREF_REGULAR_SYMPTOMS_SEQUENCE, JsonUtils.toJson(value)).apply();
        setRegularSymptomsSequenceSet(true);
    }

    private void saveTrackCycleSymptomsSequence(List<Integer> value) {
        preferences.edit().putString(PREF_TRACK_CYCLE_SYMPTOMS_SEQUENCE, JsonUtils.toJson(value)).apply();
        setTrackCycleSymptomsSequenceSet(true);
    }

    private void savePregnancySymptomsSequence(List<Integer> value) {
        preferences.edit().putString(PREF_PREGNANCY_SYMPTOMS_SEQUENCE, JsonUtils.toJson(value)).apply();
        setPregnancySymptomsSequenceSet(true);
    }

    /**
     * All three flags default to false, so a slot that was never saved reads as unset and uses its
     * defaults.
     */
    private boolean isRegularSymptomsSequenceSet() {
        return preferences.getBoolean(PREF_IS_REGULAR_SYMPTOMS_SEQUENCE_SET, false);
    }

    private boolean isTrackCycleSymptomsSequenceSet() {
        return preferences.getBoolean(PREF_IS_TRACK_CYCLE_SYMPTOMS_SEQUENCE_SET, false);
    }

    private boolean isPregnancySymptomsSequenceSet() {
        return preferences.getBoolean(PREF_IS_PREGNANCY_SYMPTOMS_SEQUENCE_SET, false);
    }

    private void setRegularSymptomsSequenceSet(boolean value) {
        preferences.edit().putBoolean(PREF_IS_REGULAR_SYMPTOMS_SEQUENCE_SET, value).apply();
    }

    private void setTrackCycleSymptomsSequenceSet(boolean value) {
        preferences.edit().putBoolean(PREF_IS_TRACK_CYCLE_SYMPTOMS_SEQUENCE_SET, value).apply();
    }

    private void setPregnancySymptomsSequenceSet(boolean value) {
        preferences.edit().putBoolean(PREF_IS_PREGNANCY_SYMPTOMS_SEQUENCE_SET, value).apply();
    }
}
