/*
 * Holds three independent lists of action codes, one per method, and each may be null. The
 * emptiness checks treat null and an empty list alike, and isEmpty is true only when all three
 * lists are empty.
 */
package com.tormezo.menstrualcycletfapp.stm.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Non-oral contraceptive events of one day: patch, injection and vaginal ring action codes.
 */
public class Contraceptives implements Serializable {
    /**
     * A fixed serialVersionUID keeps earlier serialized copies readable as long as the fields stay
     * compatible.
     */
    static final long serialVersionUID = 1;

    ArrayList<Integer> patch;
    ArrayList<Integer> injection;
    ArrayList<Integer> vaginalRing;

    public Contraceptives() {
    }

    public ArrayList<Integer> getPatch() {
        return patch;
    }

    public void setPatch(ArrayList<Integer> patch) {
        this.patch = patch;
    }

    public ArrayList<Integer> getInjection() {
        return injection;
    }

    public void setInjection(ArrayList<Integer> injection) {
        this.injection = injection;
    }

    public ArrayList<Integer> getVaginalRing() {
        return vaginalRing;
    }

    public void setVaginalRing(ArrayList<Integer> vaginalRing) {
        this.vaginalRing = vaginalRing;
    }

    /**
     * null counts as empty, so callers need not check the list first.
     */
    public boolean isPatchEmpty() {
        return patch == null || patch.isEmpty();
    }

    public boolean isInjectionEmpty() {
        return injection == null || injection.isEmpty();
    }

    public boolean isVaginalRingEmpty() {
        return vaginalRing == null || vaginalRing.isEmpty();
    }

    /**
     * Example: a patch list [1] with the other two lists null gives false.
     */
    public boolean isEmpty() {
        return isPatchEmpty() && isInjectionEmpty() && isVaginalRingEmpty();
    }
}
