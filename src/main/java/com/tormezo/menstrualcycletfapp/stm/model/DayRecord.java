/*
 * Holds one logged day as an ORM row: a key made from the day millis, three flags, and one
 * serialized object per signal, each null until its setter stores one. The signal objects are
 * returned and stored as they are, so a caller that changes a returned object changes this record.
 * hasAnyBodySignal folds every signal's own emptiness test into one answer. upgradeData forwards
 * the data migration to the nested signals that have one. equals and hashCode are both built from
 * the Gson JSON of the whole record, so they always agree with each other.
 */
package com.tormezo.menstrualcycletfapp.stm.model;

import com.google.gson.Gson;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Everything logged for one day. The id is derived from the day's start millis, so there is one
 * record per day, and records are ordered by day. Each signal is stored as a serialized blob; the
 * column names are the field names, which BabyAppDbHelper's upgrade steps also use (the "Obj" and
 * "p" prefixed columns were added in later schema versions), and they are the JSON names the
 * server sees.
 */
@DatabaseTable
public class DayRecord implements Comparable<DayRecord> {

    /**
     * The id is the decimal text of the day millis. For example, 86400000 gives "86400000".
     */
    public static String getId(long dayInMillis) {
        return String.valueOf(dayInMillis);
    }

    /**
     * Primary key, set together with dayInMillis by the public constructor; the ORM uses it to
     * keep one row per day.
     */
    @DatabaseField(id = true)
    String id;

    /**
     * Day start millis from which both the id and the compareTo order are taken.
     */
    @DatabaseField
    long dayInMillis;

    /**
     * Kept apart from periodStrength, so either can be set without the other.
     */
    @DatabaseField
    boolean periodStatusActive;

    // The temperature is kept but left out of the cycle calculation.
    @DatabaseField
    boolean ignoreBBT;

    // Set on the pill-free days of an oral contraceptive pack.
    @DatabaseField
    boolean isOCOff;

    @DatabaseField
    int version;

    /**
     * Stored with Java serialization, like every signal below, so each signal class must stay
     * readable for blobs already saved. A temperature counts as logged only when its Celsius value
     * is above 0.
     */
    @DatabaseField(dataType = DataType.SERIALIZABLE)
    Temperature bbt;

    @DatabaseField(dataType = DataType.SERIALIZABLE)
    CervicalMucus cervicalMucusObj;

    @DatabaseField(dataType = DataType.SERIALIZABLE)
    CervicalPosition cervicalPositionObj;

    @DatabaseField(dataType = DataType.SERIALIZABLE)
    PeriodStrength periodStrength;

    @DatabaseField(dataType = DataType.SERIALIZABLE)
    Spotting spotting;

    @DatabaseField(dataType = DataType.SERIALIZABLE)
    TemperatureInterference temperatureInterferenceObj;

    @DatabaseField(dataType = DataType.SERIALIZABLE)
    HygieneProducts hygieneProductsObj;

    @DatabaseField(dataType = DataType.SERIALIZABLE)
    Pain pain;

    @DatabaseField(dataType = DataType.SERIALIZABLE)
    Intercourse intercourse;

    @DatabaseField(dataType = DataType.SERIALIZABLE)
    OvulationTest ovulationTestObj;

    @DatabaseField(dataType = DataType.SERIALIZABLE)
    PregnancyTest pregnancyTestObj;

    @DatabaseField(dataType = DataType.SERIALIZABLE)
    Illness illnessObj;

    @DatabaseField(dataType = DataType.SERIALIZABLE)
    Medication medicationObj;

    @DatabaseField(dataType = DataType.SERIALIZABLE)
    Notes notesObj;

    @DatabaseField(dataType = DataType.SERIALIZABLE)
    Sleep sleep;

    @DatabaseField(dataType = DataType.SERIALIZABLE)
    Emotions emotionsObj;

    @DatabaseField(dataType = DataType.SERIALIZABLE)
    Activities activitiesObj;

    @DatabaseField(dataType = DataType.SERIALIZABLE)
    OralContraceptives oralContraceptives;

    @DatabaseField(dataType = DataType.SERIALIZABLE)
    Digestion digestion;

    /**
     * The p-prefixed fields, like the Obj-suffixed ones above, are reached through getters and
     * setters named without the prefix or suffix.
     */
    @DatabaseField(dataType = DataType.SERIALIZABLE)
    Exams pExams;

    @DatabaseField(dataType = DataType.SERIALIZABLE)
    Ultrasound pUltrasound;

    @DatabaseField(dataType = DataType.SERIALIZABLE)
    Weight pWeight;

    @DatabaseField(dataType = DataType.SERIALIZABLE)
    MyBaby pMyBaby;

    @DatabaseField(dataType = DataType.SERIALIZABLE)
    Vitamin pVitamin;

    /**
     * Counted by hasAnyBodySignal only through hasTakenPill, not through its own isEmpty.
     */
    @DatabaseField(dataType = DataType.SERIALIZABLE)
    Pills pills;

    @DatabaseField(dataType = DataType.SERIALIZABLE)
    Contraceptives contraceptives;

    /**
     * Signals stay null and flags false until set, so a new record has no body signal.
     */
    public DayRecord(long dayInMillis) {
        this.id = getId(dayInMillis);
        this.dayInMillis = dayInMillis;
    }

    /**
     * Used by ORM loading and by Gson. id stays null until one of them fills it.
     */
    protected DayRecord() {
    }

    public long getDayInMillis() {
        return dayInMillis;
    }

    public boolean isPeriodStatusActive() {
        return periodStatusActive;
    }

    public void setPeriodStatusActive(boolean periodStatusActive) {
        this.periodStatusActive = periodStatusActive;
    }

    public boolean isIgnoreBBT() {
        return ignoreBBT;
    }

    public void setIgnoreBBT(boolean ignoreBBT) {
        // Only stored here; neither hasAnyBodySignal nor upgradeData reads it.
        this.ignoreBBT = ignoreBBT;
    }

    public boolean isOCOff() {
        return isOCOff;
    }

    public void setOCOff(boolean isOCOff) {
        // The setter is named setOCOff, while the field, and so its column and JSON name, stays
        // isOCOff.
        this.isOCOff = isOCOff;
    }

    public Temperature getBbt() {
        return bbt;
    }

    public void setBbt(Temperature bbt) {
        this.bbt = bbt;
    }

    public CervicalMucus getCervicalMucus() {
        return cervicalMucusObj;
    }

    public void setCervicalMucus(CervicalMucus cervicalMucus) {
        this.cervicalMucusObj = cervicalMucus;
    }

    public CervicalPosition getCervicalPosition() {
        return cervicalPositionObj;
    }

    public void setCervicalPosition(CervicalPosition cervicalPosition) {
        this.cervicalPositionObj = cervicalPosition;
    }

    public PeriodStrength getPeriodStrength() {
        return periodStrength;
    }

    public void setPeriodStrength(PeriodStrength periodStrength) {
        this.periodStrength = periodStrength;
    }

    public Spotting getSpotting() {
        return spotting;
    }

    public void setSpotting(Spotting spotting) {
        this.spotting = spotting;
    }

    public TemperatureInterference getTemperatureInterference() {
        return temperatureInterferenceObj;
    }

    public void setTemperatureInterference(TemperatureInterference temperatureInterference) {
        this.temperatureInterferenceObj = temperatureInterference;
    }

    public HygieneProducts getHygieneProducts() {
        return hygieneProductsObj;
    }

    public void setHygieneProducts(HygieneProducts hygieneProducts) {
        this.hygieneProductsObj = hygieneProducts;
    }

    public Pain getPain() {
        return pain;
    }

    public void setPain(Pain pain) {
        this.pain = pain;
    }

    public Intercourse getIntercourse() {
        return intercourse;
    }

    public void setIntercourse(Intercourse intercourse) {
        this.intercourse = intercourse;
    }

    public OvulationTest getOvulationTest() {
        return ovulationTestObj;
    }

    public void setOvulationTest(OvulationTest ovulationTest) {
        this.ovulationTestObj = ovulationTest;
    }

    public PregnancyTest getPregnancyTest() {
        return pregnancyTestObj;
    }

    public void setPregnancyTest(PregnancyTest pregnancyTest) {
        this.pregnancyTestObj = pregnancyTest;
    }

    public Illness getIllness() {
        return illnessObj;
    }

    public void setIllness(Illness illness) {
        this.illnessObj = illness;
    }

    public Medication getMedication() {
        return medicationObj;
    }

    public void setMedication(Medication medication) {
        this.medicationObj = medication;
    }

    public Notes getNotes() {
        return notesObj;
    }

    public void setNotes(Notes notes) {
        this.notesObj = notes;
    }

    public Sleep getSleep() {
        return sleep;
    }

    public void setSleep(Sleep sleep) {
        this.sleep = sleep;
    }

    public Emotions getEmotions() {
        return emotionsObj;
    }

    public void setEmotions(Emotions emotions) {
        this.emotionsObj = emotions;
    }

    public Activities getActivities() {
        return activitiesObj;
    }

    public void setActivities(Activities activities) {
        this.activitiesObj = activities;
    }

    public OralContraceptives getOralContraceptives() {
        return oralContraceptives;
    }

    public void setOralContraceptives(OralContraceptives oralContraceptives) {
        this.oralContraceptives = oralContraceptives;
    }

    public Digestion getDigestion() {
        return digestion;
    }

    public void setDigestion(Digestion digestion) {
        this.digestion = digestion;
    }

    public Exams getExams() {
        return pExams;
    }

    public void setExams(Exams exams) {
        this.pExams = exams;
    }

    public Ultrasound getUltrasound() {
        return pUltrasound;
    }

    public void setUltrasound(Ultrasound ultrasound) {
        this.pUltrasound = ultrasound;
    }

    public Weight getWeight() {
        return pWeight;
    }

    public void setWeight(Weight weight) {
        this.pWeight = weight;
    }

    public MyBaby getMyBaby() {
        return pMyBaby;
    }

    public void setMyBaby(MyBaby myBaby) {
        this.pMyBaby = myBaby;
    }

    public Vitamin getVitamin() {
        return pVitamin;
    }

    public void setVitamin(Vitamin vitamin) {
        this.pVitamin = vitamin;
    }

    public Pills getPills() {
        return pills;
    }

    public void setPills(Pills pills) {
        this.pills = pills;
    }

    public Contraceptives getContraceptives() {
        return contraceptives;
    }

    public void setContraceptives(Contraceptives contraceptives) {
        this.contraceptives = contraceptives;
    }

    /**
     * The single-choice signals keep their choice as the first entry of their list; 0 means none.
     */
    public int getCervicalMucusType() {
        // get(0) is reached only after the null and isEmpty checks, and the Integer is unboxed
        // into int; for a mucus list [3, 5] the result is 3.
        return cervicalMucusObj == null || cervicalMucusObj.isEmpty() ? 0 : cervicalMucusObj.getTypes().get(0);
    }

    public int getCervicalPositionType() {
        return cervicalPositionObj == null || cervicalPositionObj.isEmpty() ? 0 : cervicalPositionObj.getTypes().get(0);
    }

    public int getPeriodStrengthType() {
        // Same pattern for the period strength; a day with periodStatusActive set but no strength
        // gives 0.
        return periodStrength == null || periodStrength.isEmpty() ? 0 : periodStrength.getTypes().get(0);
    }

    /**
     * True when any body signal was logged for the day. The period status and the OC-off flag are
     * kept by the period log and the contraceptive reminder, not as body signals, so they don't
     * count. Pills count only once one is taken, because the pill reminders put untaken pills on
     * every day by themselves.
     */
    public boolean hasAnyBodySignal() {
        // Short-circuits at the first logged signal. ignoreBBT is not read here, so an ignored
        // temperature above 0 still counts. Pain counts with either its pains or its discomforts,
        // because Pain.isEmpty leaves the discomforts out. For example, a day whose only entry is
        // discomforts [2] gives true through the pain term.
        return (bbt != null && bbt.getCelsius() > 0)
                || (cervicalMucusObj != null && !cervicalMucusObj.isEmpty())
                || (cervicalPositionObj != null && !cervicalPositionObj.isEmpty())
                || (periodStrength != null && !periodStrength.isEmpty())
                || (spotting != null && !spotting.isEmpty())
                || (temperatureInterferenceObj != null && !temperatureInterferenceObj.isEmpty())
                || (hygieneProductsObj != null && !hygieneProductsObj.isEmpty())
                || (pain != null && (!pain.isEmpty() || !pain.isDiscomfortsEmpty()))
                || (intercourse != null && !intercourse.isEmpty())
                || (ovulationTestObj != null && !ovulationTestObj.isEmpty())
                || (pregnancyTestObj != null && !pregnancyTestObj.isEmpty())
                || (illnessObj != null && !illnessObj.isEmpty())
                || (medicationObj != null && !medicationObj.isEmpty())
                || (notesObj != null && !notesObj.isEmpty())
                || (sleep != null && !sleep.isEmpty())
                || (emotionsObj != null && !emotionsObj.isEmpty())
                || (activitiesObj != null && !activitiesObj.isEmpty())
                || (oralContraceptives != null && !oralContraceptives.isEmpty())
                || (digestion != null && !digestion.isEmpty())
                || (pExams != null && !pExams.isEmpty())
                || (pUltrasound != null && !pUltrasound.isEmpty())
                || (pWeight != null && !pWeight.isEmpty())
                || (pMyBaby != null && !pMyBaby.isEmpty())
                || (pVitamin != null && !pVitamin.isEmpty())
                || (contraceptives != null && !contraceptives.isEmpty())
                || hasTakenPill();
    }

    private boolean hasTakenPill() {
        // A pill list with entries but none taken gives false, the same as having no list.
        if (pills == null || pills.isEmpty()) {
            return false;
        }
        // Stops at the first taken pill; the order of the list does not change the result.
        for (Pills.Pill pill : pills.getPills()) {
            if (pill.isTaken()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Moves older single-value data of the nested signals into their lists (see
     * Spotting.upgradeData and Temperature.upgradeData). Running it again changes nothing.
     */
    public void upgradeData() {
        // Each signal is checked for null first, since a day may lack either one; the other
        // signals have no upgrade step here.
        if (spotting != null) {
            spotting.upgradeData();
        }
        // Temperature is upgraded after spotting, though neither step reads the other's data.
        if (bbt != null) {
            bbt.upgradeData();
        }
    }

    @Override
    public int compareTo(DayRecord other) {
        // Compares the day only, so two records of the same day compare as 0 even when equals says
        // they differ.
        return Long.compare(this.dayInMillis, other.dayInMillis);
    }

    /**
     * Two records are equal when they hold the same values, compared through their JSON form.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Uses getClass rather than instanceof, so a subclass instance never equals a DayRecord.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        // A new Gson with default settings is built on every call. It leaves null fields out, so a
        // record with a null Notes and one with an empty Notes give different JSON and are not
        // equal, although hasAnyBodySignal treats both alike.
        Gson gson = new Gson();
        return gson.toJson(this).equals(gson.toJson(o));
    }

    @Override
    public int hashCode() {
        // Built from the same JSON text as equals, so equal records share a hash. Changing any
        // signal changes the hash, so a record must not be changed while it is held in a
        // hash-based set or used as a map key.
        return new Gson().toJson(this).hashCode();
    }
}
