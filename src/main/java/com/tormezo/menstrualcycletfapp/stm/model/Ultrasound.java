/*
 * Records one pregnancy-day ultrasound as two float measurements plus five independent lists of
 * finding codes, each null until set. Emptiness is checked at two levels. isOthersEmpty looks only
 * at the code lists, through the private null-or-empty helper. isEmpty adds the two measurements
 * on top, so a caller can ask separately whether any finding besides size and weight was picked.
 */
package com.tormezo.menstrualcycletfapp.stm.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * An ultrasound exam of one pregnancy day: the baby's measured size and weight (0 when not
 * measured) and the selected codes of the other findings.
 */
public class Ultrasound implements Serializable {
    static final long serialVersionUID = 1;

    /**
     * Values of 0 or below count as not measured in isEmpty.
     */
    float babySize;
    float babyWeight;
    ArrayList<Integer> gender;
    ArrayList<Integer> position;
    ArrayList<Integer> movements;
    ArrayList<Integer> nuchalScan;
    ArrayList<Integer> amnioticLiquid;

    public Ultrasound() {
    }

    public float getBabySize() {
        return babySize;
    }

    public void setBabySize(float babySize) {
        this.babySize = babySize;
    }

    public float getBabyWeight() {
        return babyWeight;
    }

    public void setBabyWeight(float babyWeight) {
        this.babyWeight = babyWeight;
    }

    public ArrayList<Integer> getGender() {
        return gender;
    }

    public void setGender(ArrayList<Integer> gender) {
        this.gender = gender;
    }

    public ArrayList<Integer> getPosition() {
        return position;
    }

    public void setPosition(ArrayList<Integer> position) {
        this.position = position;
    }

    public ArrayList<Integer> getMovements() {
        return movements;
    }

    public void setMovements(ArrayList<Integer> movements) {
        this.movements = movements;
    }

    public ArrayList<Integer> getNuchalScan() {
        return nuchalScan;
    }

    public void setNuchalScan(ArrayList<Integer> nuchalScan) {
        this.nuchalScan = nuchalScan;
    }

    public ArrayList<Integer> getAmnioticLiquid() {
        return amnioticLiquid;
    }

    public void setAmnioticLiquid(ArrayList<Integer> amnioticLiquid) {
        this.amnioticLiquid = amnioticLiquid;
    }

    /**
     * True when no finding besides size and weight is selected.
     */
    public boolean isOthersEmpty() {
        return isEmpty(gender) && isEmpty(position) && isEmpty(movements)
                && isEmpty(nuchalScan) && isEmpty(amnioticLiquid);
    }

    public boolean isEmpty() {
        // Negative values also count as unmeasured. Example: size 0, weight 0 and gender holding
        // one code give isOthersEmpty false, so the exam is not empty.
        return babySize <= 0f && babyWeight <= 0f && isOthersEmpty();
    }

    /**
     * Null and an empty list both count as nothing selected.
     */
    private static boolean isEmpty(ArrayList<Integer> list) {
        return list == null || list.isEmpty();
    }
}
