/*
 * Holds one fixed drawable id, which MonthAdapter shows in blank neighbor-month cells.
 */
package com.tormezo.flexiblelistcalendar;

public final class DrawableIds {

    private DrawableIds() {
    }

    public static final int iconId = 2131231180;
}
