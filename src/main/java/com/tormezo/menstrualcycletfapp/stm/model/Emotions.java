/*
 * A separate TypeList subtype, so emotions serialize under their own class.
 */
package com.tormezo.menstrualcycletfapp.stm.model;

/**
 * The selected Emotions codes of one day.
 */
public class Emotions extends TypeList {
    static final long serialVersionUID = 1;
}
