/*
 * Carries only its own serialization id; all list behaviour is inherited from TypeList.
 */
package com.tormezo.menstrualcycletfapp.stm.model;

/**
 * The selected Vitamin codes of one day.
 */
public class Vitamin extends TypeList {
    static final long serialVersionUID = 1;
}
