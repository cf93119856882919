/*
 * Adds no members to TypeList; its own type marks these codes as cervical mucus.
 */
package com.tormezo.menstrualcycletfapp.stm.model;

/**
 * The selected CervicalMucus codes of one day.
 */
public class CervicalMucus extends TypeList {
    static final long serialVersionUID = 1;
}
