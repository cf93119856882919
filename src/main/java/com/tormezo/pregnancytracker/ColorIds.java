package com.tormezo.pregnancytracker;

import com.tormezo.trocandofraldas.R;

/**
 * Colour resources of the pregnancy-tracker module's week list.
 */
public final class ColorIds {

    private ColorIds() {
    }

    public static final int currentDayText = R.color.current_day_text;
    public static final int otherDayText = R.color.other_day_text;
}
