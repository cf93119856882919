/*
 * Property ids that bindings pass to notifyPropertyChanged. The values must match the order of the
 * names.
 */
package com.tormezo.pregnancytracker;

/**
 * The module's data-binding property ids (what the data-binding compiler names BR): 0 stands for
 * every property, so these start at 1, in alphabetical order of the property names.
 */
public final class DataBindingIds {

    private DataBindingIds() {
    }

    public static final int dayCount = 1;
    public static final int dayIndex = 2;
    public static final int highlighted = 3;
    public static final int trimester = 4;
    public static final int weekDay = 5;
    public static final int weeksLeft = 6;
}
