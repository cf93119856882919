/*
 * Gives short names to the layout view ids so the module's code can refer to them.
 */
package com.tormezo.pregnancytracker;

import com.tormezo.trocandofraldas.R;

/**
 * View ids of the pregnancy-tracker module's week-list layouts (day item and header).
 */
public final class ViewIds {

    private ViewIds() {
    }

    public static final int imageHolder = R.id.imageHolder;
    public static final int contentHolder = R.id.contentHolder;
    public static final int dividerView = R.id.dividerView;
    public static final int headerTitle = R.id.headerTitle;
    public static final int headerWeekLabel = R.id.headerWeekLabel;
    public static final int headerLabel = R.id.headerLabel;
}
