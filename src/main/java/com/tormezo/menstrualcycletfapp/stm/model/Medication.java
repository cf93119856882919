/*
 * A TypeList subtype that also filters one medication code out for pregnancy.
 */
package com.tormezo.menstrualcycletfapp.stm.model;

/**
 * The selected Medication codes of one day.
 */
public class Medication extends TypeList {
    static final long serialVersionUID = 1;

    /**
     * The morning-after pill (8) is the one medication not offered during pregnancy.
     */
    public static boolean showInPregnancy(Integer type) {
        // A null type passes, and the Integer is unboxed only after the null check.
        return type == null || type != 8;
    }
}
