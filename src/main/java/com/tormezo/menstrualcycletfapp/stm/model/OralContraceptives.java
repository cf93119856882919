/*
 * A TypeList subtype kept separate so these codes serialize under their own class.
 */
package com.tormezo.menstrualcycletfapp.stm.model;

/**
 * The selected OralContraceptives codes of one day.
 */
public class OralContraceptives extends TypeList {
    static final long serialVersionUID = 1;
}
