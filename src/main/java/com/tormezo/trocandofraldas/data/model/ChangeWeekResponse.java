/*
 * Response holder with a day count, a week number and a birth date kept as unparsed text; it has
 * only getters, so its values come solely from deserialization.
 */
package com.tormezo.trocandofraldas.data.model;

/**
 * This class represent model for network response
 */
public class ChangeWeekResponse {

    public ChangeWeekResponse() {
    }

    int currentDays;
    int week;
    String birthdate;

    public int getCurrentDays() {
        return currentDays;
    }

    public int getWeek() {
        return week;
    }

    public String getBirthdate() {
        return birthdate;
    }
}
