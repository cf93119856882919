/*
 * Holds one cycle's bounds and the results computed for it, as a row the ORM maps from the
 * annotated fields. The key is the start millis as text. The public constructors and
 * setStartDayMillis set the key and the start together, while the protected constructor leaves
 * both unset for loaders to fill. The computed fields start at 0 or null and are filled one by one
 * through their setters. Pregnancy links are kept as a list of ids that is created on the first
 * add and dropped back to null on clear.
 */
package com.tormezo.menstrualcycletfapp.stm.model;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.ArrayList;

/**
 * One menstrual cycle, from the first period day to the day before the next one. An end of 0 or
 * less marks the open (current) cycle. The id is derived from the start day, so changing the start
 * changes the database key. Ordered by start day only.
 *
 * The column names are the field names (CycleDao queries startDayMillis and endDayMillis,
 * BabyAppDbHelper adds pregnancyInfoIds, mode and version), and they are the JSON names the server
 * sees. The mode is the user's purpose while the cycle ran (see CycleHelper.updateCycleMode).
 */
@DatabaseTable
public class Cycle implements Comparable<Cycle> {

    /**
     * The id is the decimal text of the start millis. For example, 86400000 gives "86400000".
     */
    public static String getId(long startDayMillis) {
        return String.valueOf(startDayMillis);
    }

    /**
     * Primary key that the ORM reads and writes the row by; after each public constructor and each
     * setStartDayMillis call it equals getId(startDayMillis).
     */
    @DatabaseField(id = true)
    String id;

    @DatabaseField
    long startDayMillis;

    @DatabaseField
    long endDayMillis;

    @DatabaseField
    long fertileWindowStartDayMillis;

    @DatabaseField
    long fertileWindowEndDayMillis;

    @DatabaseField
    long ovulationDayMillis;

    // 1-based cycle day of the temperature rise, 0 when none was found
    @DatabaseField
    int tempRiseDay;

    @DatabaseField
    boolean slowTempRise;

    // 1-based cycle day of the cervical mucus peak, 0 when none was found
    @DatabaseField
    int peakDay;

    @DatabaseField(dataType = DataType.SERIALIZABLE)
    Temperature coverlineTemperature;

    // ids of the PregnancyInfo entries that lie in this cycle
    @DatabaseField(dataType = DataType.SERIALIZABLE)
    ArrayList<String> pregnancyInfoIds;

    @DatabaseField
    int mode;

    @DatabaseField
    int version;

    /**
     * Leaves the end at 0, so the new cycle is the open one until setEndDayMillis gives it an end.
     */
    public Cycle(long startDayMillis) {
        this.id = getId(startDayMillis);
        this.startDayMillis = startDayMillis;
    }

    /**
     * Chains to the one-argument constructor so the id is derived in one place.
     */
    public Cycle(long startDayMillis, long endDayMillis) {
        this(startDayMillis);
        this.endDayMillis = endDayMillis;
    }

    /**
     * Used by ORM loading, Gson and the parcel reader. id stays null until one of them fills it.
     */
    protected Cycle() {
    }

    public String getId() {
        return id;
    }

    public long getStartDayMillis() {
        return startDayMillis;
    }

    /**
     * id is replaced together with the start, which changes the database key of this cycle.
     */
    public void setStartDayMillis(long startDayMillis) {
        // The id is taken from the new value before the start is stored; a row already saved under
        // the old id is not touched by this call.
        this.id = getId(startDayMillis);
        this.startDayMillis = startDayMillis;
    }

    public long getEndDayMillis() {
        return endDayMillis;
    }

    /**
     * Accepts any value; giving 0 or less makes the cycle the open one again.
     */
    public void setEndDayMillis(long endDayMillis) {
        this.endDayMillis = endDayMillis;
    }

    public long getFertileWindowStartDayMillis() {
        return fertileWindowStartDayMillis;
    }

    public void setFertileWindowStartDayMillis(long fertileWindowStartDayMillis) {
        this.fertileWindowStartDayMillis = fertileWindowStartDayMillis;
    }

    public long getFertileWindowEndDayMillis() {
        return fertileWindowEndDayMillis;
    }

    public void setFertileWindowEndDayMillis(long fertileWindowEndDayMillis) {
        this.fertileWindowEndDayMillis = fertileWindowEndDayMillis;
    }

    public long getOvulationDayMillis() {
        return ovulationDayMillis;
    }

    public void setOvulationDayMillis(long ovulationDayMillis) {
        this.ovulationDayMillis = ovulationDayMillis;
    }

    public int getTempRiseDay() {
        return tempRiseDay;
    }

    public void setTempRiseDay(int tempRiseDay) {
        this.tempRiseDay = tempRiseDay;
    }

    public boolean isSlowTempRise() {
        return slowTempRise;
    }

    public void setSlowTempRise(boolean slowTempRise) {
        this.slowTempRise = slowTempRise;
    }

    public int getPeakDay() {
        return peakDay;
    }

    public void setPeakDay(int peakDay) {
        this.peakDay = peakDay;
    }

    public Temperature getCoverlineTemperature() {
        return coverlineTemperature;
    }

    public void setCoverlineTemperature(Temperature coverlineTemperature) {
        this.coverlineTemperature = coverlineTemperature;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * Returns the stored list itself, or null before the first add and after
     * clearPregnancyInfoIds, so callers must handle null, and any change they make reaches this
     * cycle.
     */
    public ArrayList<String> getPregnancyInfoIds() {
        return pregnancyInfoIds;
    }

    public boolean hasPregnancy() {
        // Treats null and an empty list alike, because removing the last id leaves an empty list
        // while clearing leaves null.
        return pregnancyInfoIds != null && !pregnancyInfoIds.isEmpty();
    }

    /**
     * An id already in the list is not added twice.
     */
    public void addPregnancyInfoId(String pregnancyInfoId) {
        // The list is created only here, so a cycle that never had pregnancy info keeps the field
        // null.
        if (pregnancyInfoIds == null) {
            pregnancyInfoIds = new ArrayList<>();
        }
        // contains is a linear scan using String.equals; adding "a" twice leaves ["a"].
        if (!pregnancyInfoIds.contains(pregnancyInfoId)) {
            pregnancyInfoIds.add(pregnancyInfoId);
        }
    }

    public void removePregnancyInfoId(String pregnancyInfoId) {
        // Removes at most one match, which is enough because add never stores duplicates; an
        // unknown id or a null list changes nothing.
        if (pregnancyInfoIds != null) {
            pregnancyInfoIds.remove(pregnancyInfoId);
        }
    }

    public void clearPregnancyInfoIds() {
        // Sets null rather than emptying the list; the next addPregnancyInfoId call creates a new
        // one.
        pregnancyInfoIds = null;
    }

    /**
     * Only the start is compared, so two cycles starting on the same day compare as 0 and a sorted
     * set keeps just one of them, whatever their ends.
     */
    @Override
    public int compareTo(Cycle other) {
        // Long.compare avoids the overflow that subtracting two millis values could cause.
        return Long.compare(this.startDayMillis, other.startDayMillis);
    }
}
