/*
 * Serializable single float value for a pregnancy day; isEmpty reports any value of 0 or below,
 * negatives included, as not entered.
 */
package com.tormezo.menstrualcycletfapp.stm.model;

import java.io.Serializable;

/**
 * The weight entered on a pregnancy day; 0 means not entered.
 */
public class Weight implements Serializable {
    static final long serialVersionUID = 1;

    float weight;

    public Weight() {
    }

    public float getWeight() {
        return weight;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public boolean isEmpty() {
        return weight <= 0f;
    }
}
