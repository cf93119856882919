/*
 * Declares only its own serialization id; storage and isEmpty come from TypeList.
 */
package com.tormezo.menstrualcycletfapp.stm.model;

/**
 * The selected TemperatureInterference codes of one day.
 */
public class TemperatureInterference extends TypeList {
    static final long serialVersionUID = 1;
}
