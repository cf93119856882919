/*
 * Maps names used by the tracker's code to the shared app string resources.
 */
package com.tormezo.pregnancytracker;

import com.tormezo.trocandofraldas.R;

/**
 * String resources of the pregnancy-tracker module.
 */
public final class StringIds {

    private StringIds() {
    }

    /** Calligraphy's default font: an asset path such as fonts/X.ttf. */
    public static final int defaultFontPath = R.string.app_font;
    /**
     * Text shown while data is loading.
     */
    public static final int loading = R.string.please_wait;
    /** One int argument: the weeks left. */
    public static final int weeksLeftLabel = R.string.weeks_left_label;
    /** Four int arguments, see WeekDayBindingImpl. */
    public static final int dayTitle = R.string.day_title;
    /** Four int arguments, see WeekDayBindingImpl. */
    public static final int dayTitleLate = R.string.day_title_late;
}
