package com.tormezo.menstrualcycletfapp.stm.model;

/**
 * The selected HygieneProducts codes of one day.
 */
public class HygieneProducts extends TypeList {
    static final long serialVersionUID = 1;
}
