/*
 * Names the day-text colour resources used for the current day and for the other days.
 */
package com.tormezo.pregnancytracker;

import com.tormezo.trocandofraldas.R;

/**
 * Colour resources of the pregnancy-tracker module's week list.
 */
public final class ColorIds {

    private ColorIds() {
    }

    public static final int currentDayText = R.color.colorPrimary;
    public static final int otherDayText = R.color.text_black_light6;
}
