/*
 * Serializable holder of one day's pregnancy test result codes; the list starts null, and isEmpty
 * reports true for both null and an empty list.
 */
package com.tormezo.menstrualcycletfapp.stm.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The PregnancyTest result codes of one day.
 */
public class PregnancyTest implements Serializable {
    static final long serialVersionUID = 1;

    ArrayList<Integer> results;

    public PregnancyTest() {
    }

    public ArrayList<Integer> getResults() {
        return results;
    }

    public void setResults(ArrayList<Integer> results) {
        this.results = results;
    }

    public boolean isEmpty() {
        return results == null || results.isEmpty();
    }
}
