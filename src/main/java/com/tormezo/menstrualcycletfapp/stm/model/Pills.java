/*
 * Holds one day's pill entries as a serializable list of Pill records, each keyed by a
 * reminder-time id given when the record is created. The list starts null and is replaced as a
 * whole through setPills. isEmpty treats null and an empty list alike, so callers can test both
 * states with one call.
 */
package com.tormezo.menstrualcycletfapp.stm.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The other pills of one day, one entry per pill reminder time.
 */
public class Pills implements Serializable {
    static final long serialVersionUID = 1;

    /**
     * Null until setPills is called; the getter hands out this same list, so edits to it change
     * this object.
     */
    ArrayList<Pill> pills;

    public Pills() {
    }

    public ArrayList<Pill> getPills() {
        return pills;
    }

    public void setPills(ArrayList<Pill> pills) {
        this.pills = pills;
    }

    public boolean isEmpty() {
        return pills == null || pills.isEmpty();
    }

    /**
     * One reminder time of a pill reminder. The id is the id of that reminder time.
     */
    public static class Pill implements Serializable {
        static final long serialVersionUID = 1;

        String id;
        String text;
        int iconType;
        int hour24Format;
        int minute;
        boolean taken;

        /**
         * The id has no setter, so it stays fixed for the life of the entry.
         */
        public Pill(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public int getIconType() {
            return iconType;
        }

        public void setIconType(int iconType) {
            this.iconType = iconType;
        }

        public int getHour24Format() {
            return hour24Format;
        }

        public int getMinute() {
            return minute;
        }

        /**
         * Hour and minute are stored together, as given and with no range check; both stay 0 until
         * this is called.
         */
        public void setTime(int hour24Format, int minute) {
            this.hour24Format = hour24Format;
            this.minute = minute;
        }

        public boolean isTaken() {
            return taken;
        }

        public void setTaken(boolean taken) {
            this.taken = taken;
        }
    }
}
