/*
 * A distinct TypeList subtype; its fixed serialVersionUID keeps saved blobs readable.
 */
package com.tormezo.menstrualcycletfapp.stm.model;

/**
 * The selected Digestion codes of one day.
 */
public class Digestion extends TypeList {
    static final long serialVersionUID = 1;
}
