package com.tormezo.menstrualcycletfapp.stm.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The selected Medication codes of one day.
 */
public class Medication implements Serializable {
    static final long serialVersionUID = 1;

    ArrayList<Integer> types;

    public Medication() {
    }

    public ArrayList<Integer> getTypes() {
        return types;
    }

    public void setTypes(ArrayList<Integer> types) {
        this.types = types;
    }

    /**
     * The morning-after pill (8) is the one medication not offered during pregnancy.
     */
    public static boolean showInPregnancy(Integer type) {
        return type == null || type != 8;
    }

    public boolean isEmpty() {
        return types == null || types.isEmpty();
    }
}
