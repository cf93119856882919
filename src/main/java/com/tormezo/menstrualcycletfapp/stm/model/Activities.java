/*
 * Adds nothing to TypeList; only the type tells these codes apart.
 */
package com.tormezo.menstrualcycletfapp.stm.model;

/**
 * The selected Activities codes of one day.
 */
public class Activities extends TypeList {
    static final long serialVersionUID = 1;
}
