package com.tormezo.menstrualcycletfapp.stm.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The selected TemperatureInterference codes of one day.
 */
public class TemperatureInterference implements Serializable {
    static final long serialVersionUID = 1;

    ArrayList<Integer> types;

    public TemperatureInterference() {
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
