/*
 * Adds only its own serialization id; all list handling comes from TypeList.
 */
package com.tormezo.menstrualcycletfapp.stm.model;

/**
 * The selected PeriodStrength codes of one day.
 */
public class PeriodStrength extends TypeList {
    static final long serialVersionUID = 1;
}
