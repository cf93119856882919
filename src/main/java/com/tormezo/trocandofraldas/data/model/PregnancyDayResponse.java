package com.tormezo.trocandofraldas.data.model;

/**
 * This class represent model for network response
 */
public class PregnancyDayResponse {

    /**
     * Lets Gson build the object through a no-arg constructor.
     */
    public PregnancyDayResponse() {}

    int currentDays;
    int currentWeeks;

    public int getCurrentDays() {
        return currentDays;
    }

    public int getCurrentWeeks() {
        return currentWeeks;
    }
}
