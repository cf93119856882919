/*
 * Stores one serialized object per day with a code list, two flags and a free-text name. The flags
 * count as movements, and the whole object is empty only when no movement and no name is set.
 */
package com.tormezo.menstrualcycletfapp.stm.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The baby's day during pregnancy: movement codes, the kicking and hiccup flags, and the name of
 * the day.
 */
public class MyBaby implements Serializable {
    static final long serialVersionUID = 1;

    /**
     * Null until set; isMovementsEmpty treats null like an empty list.
     */
    ArrayList<Integer> movements;
    boolean kicking;
    boolean hiccup;
    String nameOfDay;

    public MyBaby() {
    }

    public ArrayList<Integer> getMovements() {
        return movements;
    }

    public void setMovements(ArrayList<Integer> movements) {
        this.movements = movements;
    }

    public boolean isKicking() {
        return kicking;
    }

    public void setKicking(boolean kicking) {
        this.kicking = kicking;
    }

    public boolean isHiccup() {
        return hiccup;
    }

    public void setHiccup(boolean hiccup) {
        this.hiccup = hiccup;
    }

    public String getNameOfDay() {
        return nameOfDay;
    }

    public void setNameOfDay(String nameOfDay) {
        this.nameOfDay = nameOfDay;
    }

    /**
     * Kicking and hiccup count as movements.
     */
    public boolean isMovementsEmpty() {
        return (movements == null || movements.isEmpty()) && !kicking && !hiccup;
    }

    public boolean isEmpty() {
        // The name counts whenever it is non-empty, without trimming, so a name of one space makes
        // the object non-empty, unlike Notes, which trims.
        return isMovementsEmpty() && (nameOfDay == null || nameOfDay.isEmpty());
    }
}
