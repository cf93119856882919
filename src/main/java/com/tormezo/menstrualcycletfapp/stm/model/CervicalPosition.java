/*
 * Adds no members to TypeList; its own type marks these codes as cervical position.
 */
package com.tormezo.menstrualcycletfapp.stm.model;

/**
 * The selected CervicalPosition codes of one day.
 */
public class CervicalPosition extends TypeList {
    static final long serialVersionUID = 1;
}
