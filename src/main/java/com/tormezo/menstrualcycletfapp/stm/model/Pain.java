/*
 * Keeps four nullable code lists for one day in a serialized object, with emptiness split so that
 * the discomforts can be checked on their own.
 */
package com.tormezo.menstrualcycletfapp.stm.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Pains of one day. The pregnancy discomforts are kept in the same object but count apart:
 * isEmpty() looks only at the three pain lists, isDiscomfortsEmpty() at the discomforts.
 */
public class Pain implements Serializable {
    static final long serialVersionUID = 1;

    ArrayList<Integer> midCyclePains;
    ArrayList<Integer> breastSymptoms;
    ArrayList<Integer> otherPains;
    /**
     * Null until set; only isDiscomfortsEmpty reads it.
     */
    ArrayList<Integer> discomforts;

    public Pain() {
    }

    public ArrayList<Integer> getMidCyclePains() {
        return midCyclePains;
    }

    public void setMidCyclePains(ArrayList<Integer> midCyclePains) {
        this.midCyclePains = midCyclePains;
    }

    public ArrayList<Integer> getBreastSymptoms() {
        return breastSymptoms;
    }

    public void setBreastSymptoms(ArrayList<Integer> breastSymptoms) {
        this.breastSymptoms = breastSymptoms;
    }

    public ArrayList<Integer> getOtherPains() {
        return otherPains;
    }

    public void setOtherPains(ArrayList<Integer> otherPains) {
        this.otherPains = otherPains;
    }

    public ArrayList<Integer> getDiscomforts() {
        return discomforts;
    }

    public void setDiscomforts(ArrayList<Integer> discomforts) {
        this.discomforts = discomforts;
    }

    public boolean isEmpty() {
        // All three lists must be null or empty; for example, otherPains [4] alone gives false.
        return (midCyclePains == null || midCyclePains.isEmpty())
                && (breastSymptoms == null || breastSymptoms.isEmpty())
                && (otherPains == null || otherPains.isEmpty());
    }

    public boolean isDiscomfortsEmpty() {
        // DayRecord.hasAnyBodySignal checks this as well, so a day whose only entry is discomforts
        // [2] still counts as logged even though isEmpty returns true.
        return discomforts == null || discomforts.isEmpty();
    }
}
