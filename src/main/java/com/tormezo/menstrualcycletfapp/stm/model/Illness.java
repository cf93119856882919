/*
 * A TypeList subtype that adds nothing but its own serialized class.
 */
package com.tormezo.menstrualcycletfapp.stm.model;

/**
 * The selected Illness codes of one day.
 */
public class Illness extends TypeList {
    static final long serialVersionUID = 1;
}
