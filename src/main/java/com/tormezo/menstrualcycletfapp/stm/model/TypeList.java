/*
 * Shared base for per-day code lists, whose subclasses add nothing but a serialization id. The
 * getter returns the stored list itself rather than a copy, and isEmpty treats null as empty.
 */
package com.tormezo.menstrualcycletfapp.stm.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The selected type codes of one day for one signal; each signal's class names which.
 */
public abstract class TypeList implements Serializable {
    static final long serialVersionUID = 1;

    ArrayList<Integer> types;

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
