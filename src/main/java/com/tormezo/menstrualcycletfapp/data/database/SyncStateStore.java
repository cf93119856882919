/*
 * Tracks what still has to be synced, in a private SharedPreferences file. It keeps pending
 * day-record timestamps and ids, saved and deleted cycle ids, and cycle-mode ranges, each as one
 * JSON list, along with sync and restore flags and a failure counter. Every add or remove reads
 * the whole list, edits it and writes it all back. These edits are synchronized on the store
 * instance so that two edits through them cannot overwrite each other. isAllSynced folds the
 * pending lists and three flags into one answer.
 */
package com.tormezo.menstrualcycletfapp.data.database;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.tormezo.menstrualcycletfapp.data.model.CycleMode;
import com.tormezo.menstrualcycletfapp.stm.model.Cycle;
import com.google.gson.reflect.TypeToken;

import app.formatting.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SyncStateStore {

    private static final String PREF_IS_SYNCED_DATA = "is_synced_data";
    private static final String PREF_IS_RESTORED_DATA = "is_restored_data";
    private static final String PREF_IS_SYNCED_USER_INFO = "is_synced_user_info";
    private static final String PREF_IS_SYNCED_CYCLE_BASIC_INFO = "is_synced_cycle_basic_info";
    private static final String PREF_IS_SYNCED_REMINDER_INFO = "is_synced_reminder_info";
    private static final String PREF_SYNC_DAY_RECORD_MILLIS = "sync_day_record_millis";
    private static final String PREF_SYNC_DAY_RECORD_IDS = "sync_day_record_ids";
    private static final String PREF_DELETED_CYCLE_IDS = "delete_cycle_ids";
    private static final String PREF_SAVED_CYCLE_IDS = "save_cycle_ids";
    private static final String PREF_SYNC_CYCLE_MODES = "sync_cycle_modes";
    private static final String PREF_SYNC_FAILURE_COUNT = "sync_failure_count";

    private final SharedPreferences preferences;

    @Inject
    SyncStateStore(Context context) {
        // Taking the application context means the singleton never keeps the caller's context
        // alive.
        this.preferences = context.getApplicationContext()
                .getSharedPreferences("menstrual_cycle_preferences", Context.MODE_PRIVATE);
    }

    /**
     * Removes every key, so the three info flags read true again and the pending lists are gone.
     */
    public void clear() {
        preferences.edit().clear().apply();
    }

    /**
     * True only when all four pending lists are empty and the user, cycle-basic and reminder flags
     * are true. Because those flags default to true, only queued entries or an explicit false make
     * it false. Each call parses four JSON strings.
     */
    public boolean isAllSynced() {
        return !hasSyncDayRecordMillis() && !hasSyncDayRecordIds() && !hasDeletedCycleIds() && !hasSavedCycleIds()
                && isSyncedCycleBasicInfo() && isSyncedReminderInfo() && isSyncedUserInfo();
    }

    public boolean isRestoredData() {
        return preferences.getBoolean(PREF_IS_RESTORED_DATA, false);
    }

    /**
     * Unlike the three info flags, this flag and the restored flag default to false.
     */
    public boolean isSyncedData() {
        return preferences.getBoolean(PREF_IS_SYNCED_DATA, false);
    }

    /**
     * Defaults to true, so reminder info counts as synced until setSyncedReminderInfo(false) is
     * called.
     */
    public boolean isSyncedReminderInfo() {
        return preferences.getBoolean(PREF_IS_SYNCED_REMINDER_INFO, true);
    }

    public boolean isSyncedCycleBasicInfo() {
        return preferences.getBoolean(PREF_IS_SYNCED_CYCLE_BASIC_INFO, true);
    }

    public boolean isSyncedUserInfo() {
        return preferences.getBoolean(PREF_IS_SYNCED_USER_INFO, true);
    }

    /**
     * Scans the stored modes in order and returns the first one whose isCycleInRange accepts the
     * cycle. Returns null for a null cycle or when nothing matches.
     */
    public CycleMode getCycleMode(Cycle cycle) {
        if (cycle == null) return null;

        for (CycleMode entry : getSyncCycleModes()) {
            if (entry.isCycleInRange(cycle)) return entry;
        }
        return null;
    }

    /**
     * Defaults to 0. The store only holds this number; counting up and resetting are done by
     * callers through setSyncFailureCount.
     */
    public int getSyncFailureCount() {
        return preferences.getInt(PREF_SYNC_FAILURE_COUNT, 0);
    }

    /**
     * Never returns null: when parsing yields null, a new empty list is returned. getSavedCycleIds
     * follows the same rule.
     */
    public ArrayList<String> getDeletedCycleIds() {
        String strJson = preferences.getString(PREF_DELETED_CYCLE_IDS, null);
        ArrayList<String> result = JsonUtils.fromJson(strJson, new TypeToken<ArrayList<String>>(){});
        return result == null ? new ArrayList<>() : result;
    }

    public ArrayList<String> getSavedCycleIds() {
        String strJson = preferences.getString(PREF_SAVED_CYCLE_IDS, null);
        ArrayList<String> result = JsonUtils.fromJson(strJson, new TypeToken<ArrayList<String>>(){});
        return result == null ? new ArrayList<>() : result;
    }

    public void setSyncFailureCount(int count) {
        preferences.edit().putInt(PREF_SYNC_FAILURE_COUNT, count).apply();
    }

    public void setRestoredData(boolean isRestored) {
        preferences.edit().putBoolean(PREF_IS_RESTORED_DATA, isRestored).apply();
    }

    public void setSyncedUserInfo(boolean isSynced) {
        preferences.edit().putBoolean(PREF_IS_SYNCED_USER_INFO, isSynced).apply();
    }

    public void setSyncedData(boolean isSynced) {
        preferences.edit().putBoolean(PREF_IS_SYNCED_DATA, isSynced).apply();
    }

    public void setSyncedReminderInfo(boolean isSynced) {
        preferences.edit().putBoolean(PREF_IS_SYNCED_REMINDER_INFO, isSynced).apply();
    }

    public void setSyncedCycleBasicInfo(boolean isSynced) {
        preferences.edit().putBoolean(PREF_IS_SYNCED_CYCLE_BASIC_INFO, isSynced).apply();
    }

    /**
     * Saves the cycle's start millis, end millis and mode only when no stored entry already covers
     * the cycle. A second cycle inside an existing range therefore keeps the first entry's mode.
     */
    public synchronized void addCycleMode(Cycle cycle) {
        if (cycle == null) return;

        boolean exists = false;
        List<CycleMode> savedModes = getSyncCycleModes();
        for (CycleMode entry : savedModes) {
            if (entry.isCycleInRange(cycle)) {
                exists = true;
                break;
            }
        }

        if (!exists) {
            savedModes.add(new CycleMode(cycle.getStartDayMillis(), cycle.getEndDayMillis(), cycle.getMode()));
            preferences.edit().putString(PREF_SYNC_CYCLE_MODES, JsonUtils.toJson(savedModes)).apply();
        }
    }

    /**
     * Writes the list back even when the id was not in it. Null or empty ids are ignored.
     */
    public synchronized void removeSavedCycleId(String savedCycleId) {
        if (savedCycleId == null || savedCycleId.isEmpty()) return;
        List<String> result = getSavedCycleIds();
        if (result != null) {
            result.remove(savedCycleId);
            preferences.edit().putString(PREF_SAVED_CYCLE_IDS, JsonUtils.toJson(result)).apply();
        }
    }

    public synchronized void removeSavedCycleIds(List<String> savedCycleIds) {
        if (savedCycleIds == null || savedCycleIds.isEmpty()) return;
        List<String> result = getSavedCycleIds();
        if (result != null) {
            result.removeAll(savedCycleIds);
            preferences.edit().putString(PREF_SAVED_CYCLE_IDS, JsonUtils.toJson(result)).apply();
        }
    }

    /**
     * Collects every cycle's id and removes them all in one write. A null element in cycles throws
     * at getId.
     */
    public synchronized void removeSavedCycles(List<Cycle> cycles) {
        if (cycles == null || cycles.isEmpty()) return;

        List<String> ids = new ArrayList<>();
        for (Cycle cycle : cycles) {
            ids.add(cycle.getId());
        }
        List<String> result = getSavedCycleIds();
        if (result != null) {
            result.removeAll(ids);
            preferences.edit().putString(PREF_SAVED_CYCLE_IDS, JsonUtils.toJson(result)).apply();
        }
    }

    public synchronized void removeDeletedCycleIds(List<String> deletedCycleIds) {
        if (deletedCycleIds == null || deletedCycleIds.isEmpty()) return;
        List<String> result = getDeletedCycleIds();
        if (result != null) {
            result.removeAll(deletedCycleIds);
            preferences.edit().putString(PREF_DELETED_CYCLE_IDS, JsonUtils.toJson(result)).apply();
        }
    }

    /**
     * Adds a non-empty id only if it is not already present, and writes only when the list
     * changed.
     */
    public synchronized void addSavedCycleId(String savedCycleId) {
        if (TextUtils.isEmpty(savedCycleId)) return;
        List<String> result = getSavedCycleIds();
        if (result == null) result = new ArrayList<>();
        if (!result.contains(savedCycleId)) {
            result.add(savedCycleId);
            preferences.edit().putString(PREF_SAVED_CYCLE_IDS, JsonUtils.toJson(result)).apply();
        }
    }

    /**
     * Merges in the non-empty ids that are new, then writes the list once even if nothing was
     * added.
     */
    public synchronized void addSavedCycleIds(List<String> savedCycleIds) {
        if (savedCycleIds == null || savedCycleIds.isEmpty()) return;
        List<String> result = getSavedCycleIds();
        if (result == null) result = new ArrayList<>();
        for (String cycleId : savedCycleIds) {
            if (!TextUtils.isEmpty(cycleId) && !result.contains(cycleId)) {
                result.add(cycleId);
            }
        }
        preferences.edit().putString(PREF_SAVED_CYCLE_IDS, JsonUtils.toJson(result)).apply();
    }

    /**
     * Queues the id for deletion once and removes it from the saved list, so the same id is not
     * pending as both a save and a delete.
     */
    public synchronized void addDeletedCycleId(String deletedCycleId) {
        if (TextUtils.isEmpty(deletedCycleId)) return;
        List<String> result1 = getDeletedCycleIds();
        if (result1 == null) result1 = new ArrayList<>();
        if (!result1.contains(deletedCycleId)) {
            result1.add(deletedCycleId);
            preferences.edit().putString(PREF_DELETED_CYCLE_IDS, JsonUtils.toJson(result1)).apply();
        }

        List<String> result2 = getSavedCycleIds();
        if (result2 != null) {
            result2.remove(deletedCycleId);
            preferences.edit().putString(PREF_SAVED_CYCLE_IDS, JsonUtils.toJson(result2)).apply();
        }
    }

    /**
     * Non-positive millis are ignored. Long.valueOf makes remove drop the matching value instead
     * of treating the number as an index.
     */
    public synchronized void removeSyncDayRecordMillis(long syncDayRecordMillis) {
        if (syncDayRecordMillis <= 0) return;
        List<Long> result = getSyncDayRecordMillis();
        if (result != null) {
            result.remove(Long.valueOf(syncDayRecordMillis));
            preferences.edit().putString(PREF_SYNC_DAY_RECORD_MILLIS, JsonUtils.toJson(result)).apply();
        }
    }

    public synchronized void removeSyncDayRecordId(String syncDayRecordId) {
        if (TextUtils.isEmpty(syncDayRecordId)) return;
        List<String> result = getSyncDayRecordIds();
        if (result != null) {
            result.remove(syncDayRecordId);
            preferences.edit().putString(PREF_SYNC_DAY_RECORD_IDS, JsonUtils.toJson(result)).apply();
        }
    }

    /**
     * Non-positive millis are ignored. contains boxes the long and compares by value, so an
     * existing timestamp is not added again and nothing is written.
     */
    public synchronized void addSyncDayRecordMillis(long syncDayRecordMillis) {
        if (syncDayRecordMillis <= 0) return;
        List<Long> result = getSyncDayRecordMillis();
        if (result == null) result = new ArrayList<>();
        if (!result.contains(syncDayRecordMillis)) {
            result.add(syncDayRecordMillis);
            preferences.edit().putString(PREF_SYNC_DAY_RECORD_MILLIS, JsonUtils.toJson(result)).apply();
        }
    }

    /**
     * Example: with [100] stored and input [100, 0, 200], 100 is skipped as a duplicate and 0 as
     * non-positive, leaving [100, 200]. The list is written once.
     */
    public synchronized void addSyncDayRecordMillisList(List<Long> syncDayRecordMillisList) {
        if (syncDayRecordMillisList == null || syncDayRecordMillisList.isEmpty()) return;
        List<Long> result = getSyncDayRecordMillis();
        if (result == null) result = new ArrayList<>();

        for (long syncDayRecordMillis : syncDayRecordMillisList) {
            if (syncDayRecordMillis > 0 && !result.contains(syncDayRecordMillis)) {
                result.add(syncDayRecordMillis);
            }
        }
        preferences.edit().putString(PREF_SYNC_DAY_RECORD_MILLIS, JsonUtils.toJson(result)).apply();
    }

    public synchronized void addSyncDayRecordId(String syncDayRecordId) {
        if (TextUtils.isEmpty(syncDayRecordId)) return;
        List<String> result = getSyncDayRecordIds();
        if (result == null) result = new ArrayList<>();
        if (!result.contains(syncDayRecordId)) {
            result.add(syncDayRecordId);
            preferences.edit().putString(PREF_SYNC_DAY_RECORD_IDS, JsonUtils.toJson(result)).apply();
        }
    }

    /**
     * Runs the same merge for ids: null, empty and already stored ids are skipped, and the list is
     * written once.
     */
    public synchronized void addSyncDayRecordIds(List<String> syncDayRecordIds) {
        if (syncDayRecordIds == null || syncDayRecordIds.isEmpty()) return;
        List<String> result = getSyncDayRecordIds();
        if (result == null) result = new ArrayList<>();

        for (String syncDayRecordId : syncDayRecordIds) {
            if (!TextUtils.isEmpty(syncDayRecordId) && !result.contains(syncDayRecordId)) {
                result.add(syncDayRecordId);
            }
        }
        preferences.edit().putString(PREF_SYNC_DAY_RECORD_IDS, JsonUtils.toJson(result)).apply();
    }

    /**
     * putString with null removes the key, so the next read finds no stored modes.
     */
    public synchronized void clearSyncCycleModes() {
        preferences.edit().putString(PREF_SYNC_CYCLE_MODES, null).apply();
    }

    /**
     * Unlike the list edits above, this method is not synchronized.
     */
    public void clearDeletedCycleIds() {
        preferences.edit().putString(PREF_DELETED_CYCLE_IDS, null).apply();
    }

    public boolean hasDeletedCycleIds() {
        List<String> result = getDeletedCycleIds();
        return result != null && !result.isEmpty();
    }

    public boolean hasSavedCycleIds() {
        List<String> result = getSavedCycleIds();
        return result != null && !result.isEmpty();
    }

    /**
     * Returns the parse result with no empty-list fallback, which is why the callers here check it
     * for null.
     */
    public ArrayList<Long> getSyncDayRecordMillis() {
        String result = preferences.getString(PREF_SYNC_DAY_RECORD_MILLIS, null);
        return JsonUtils.fromJson(result, new TypeToken<ArrayList<Long>>(){});
    }

    public ArrayList<String> getSyncDayRecordIds() {
        String result = preferences.getString(PREF_SYNC_DAY_RECORD_IDS, null);
        return JsonUtils.fromJson(result, new TypeToken<ArrayList<String>>(){});
    }

    public boolean hasSyncDayRecordMillis() {
        List<Long> result = getSyncDayRecordMillis();
        return result != null && !result.isEmpty();
    }

    public boolean hasSyncDayRecordIds() {
        List<String> result = getSyncDayRecordIds();
        return result != null && !result.isEmpty();
    }

    /**
     * A null parse becomes an empty list, so getCycleMode and addCycleMode can loop over it and
     * add to it directly.
     */
    private List<CycleMode> getSyncCycleModes() {
        String result = preferences.getString(PREF_SYNC_CYCLE_MODES, null);
        ArrayList<CycleMode> savedModes = JsonUtils.fromJson(result, new TypeToken<ArrayList<CycleMode>>(){});
        return (savedModes == null) ? new ArrayList<>() : savedModes;
    }
}
