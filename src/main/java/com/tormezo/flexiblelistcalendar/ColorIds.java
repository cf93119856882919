/*
 * Holds three fixed integer constants; the private constructor blocks instances.
 */
package com.tormezo.flexiblelistcalendar;

public final class ColorIds {

    private ColorIds() {
    }

    public static final int firstId = 2131099859;
    public static final int secondId = 2131099945;
    public static final int thirdId = 2131100156;
}
