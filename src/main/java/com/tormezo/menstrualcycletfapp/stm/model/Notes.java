/*
 * Wraps one note text so that it can be stored as a serialized signal.
 */
package com.tormezo.menstrualcycletfapp.stm.model;

import java.io.Serializable;

/**
 * The free-text note of one day.
 */
public class Notes implements Serializable {
    static final long serialVersionUID = 1;

    String text;

    public Notes() {
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean isEmpty() {
        // Trims before testing, so a note of only spaces, such as "   ", counts as empty.
        return text == null || text.trim().isEmpty();
    }
}
