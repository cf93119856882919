/*
 * Stores two independent code lists in one serialized object; either may be null, and the object
 * counts as filled when either list has a code.
 */
package com.tormezo.menstrualcycletfapp.stm.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Intercourse of one day: the intercourse type codes and the sex drive codes, kept apart.
 */
public class Intercourse implements Serializable {
    static final long serialVersionUID = 1;

    ArrayList<Integer> types;
    ArrayList<Integer> sexDrives;

    public Intercourse() {
    }

    public ArrayList<Integer> getTypes() {
        return types;
    }

    public void setTypes(ArrayList<Integer> types) {
        this.types = types;
    }

    public ArrayList<Integer> getSexDrives() {
        return sexDrives;
    }

    public void setSexDrives(ArrayList<Integer> sexDrives) {
        this.sexDrives = sexDrives;
    }

    public boolean isEmpty() {
        // For example, types [1] with sexDrives null gives false, and both lists null gives true.
        return (types == null || types.isEmpty()) && (sexDrives == null || sexDrives.isEmpty());
    }
}
