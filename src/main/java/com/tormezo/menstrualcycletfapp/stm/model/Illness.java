package com.tormezo.menstrualcycletfapp.stm.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The selected Illness codes of one day.
 */
public class Illness implements Serializable {
    static final long serialVersionUID = 1;

    ArrayList<Integer> types;

    public Illness() {
    }

    public ArrayList<Integer> getTypes() {
        return types;
    }

    public void setTypes(ArrayList<Integer> types) {
        this.types = types;
    }

    public boolean isEmpty() {
        return types == null || types.isEmpty();
    }
}
