/*
 * Holds one day's sleep record: duration in hours and minutes, good-sleep and disturbed-sleep
 * flags, and a list of disturbance reasons with counts or free text. isHasSleepHours and isEmpty
 * decide whether anything was entered, and toString(Context) builds a comma-separated summary from
 * localized strings. The fields are package-private so the parcel converters in this package read
 * and write them directly.
 */
package com.tormezo.menstrualcycletfapp.stm.model;

import android.content.Context;

import com.tormezo.trocandofraldas.R;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class Sleep implements Serializable {
    static final long serialVersionUID = 1;

    int sleepHours;
    int sleepMinutes;
    boolean disturbedSleep;
    boolean goodSleep;
    ArrayList<DisturbedSleepReason> disturbedSleepReasons;

    public static final int MIN_SLEEP_HOURS_REQUIRED = 5;

    /**
     * One cause of disturbed sleep. reason holds one of OTHER, GOING_TO_BATHROOM or BABY_MOVEMENT;
     * each two-argument constructor sets either count or otherReasonText and leaves the other at
     * its default.
     */
    public static class DisturbedSleepReason implements Serializable {
        static final long serialVersionUID = 1;

        /**
         * Needed by the parcel reader, which creates the object empty and fills its fields
         * afterwards.
         */
        public DisturbedSleepReason() {}

        public static final int OTHER = 0;
        public static final int GOING_TO_BATHROOM = 1;
        public static final int BABY_MOVEMENT = 2;

        int reason;
        int count;
        String otherReasonText;

        public DisturbedSleepReason(int reason, int count) {
            this.reason = reason;
            this.count = count;
        }

        public DisturbedSleepReason(int reason, String other_reason_text) {
            this.reason = reason;
            this.otherReasonText = other_reason_text;
        }

        public int getCount() {
            return count;
        }

        public String getOtherReasonText() {
            return otherReasonText;
        }

        public int getReason() {
            return reason;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setOtherReasonText(String other_reason_text) {
            this.otherReasonText = other_reason_text;
        }

        public void setReason(int reason) {
            this.reason = reason;
        }
    }

    public Sleep() {
    }

    public ArrayList<DisturbedSleepReason> getDisturbedSleepReasons() {
        return disturbedSleepReasons;
    }

    public int getSleepHours() {
        return sleepHours;
    }

    public int getSleepMinutes() {
        return sleepMinutes;
    }


    public boolean isDisturbedSleep() {
        return disturbedSleep;
    }

    public boolean isEmpty() {
        // A record is empty when it has no duration and neither flag is set. The reasons list is
        // not consulted, so a Sleep holding reasons but with disturbedSleep false still counts as
        // empty.
        return !isHasSleepHours() && !goodSleep && !disturbedSleep;
    }

    public boolean isGoodSleep() {
        return goodSleep;
    }

    public boolean isHasSleepHours() {
        // Either part alone counts, so 0 h 45 min is a recorded duration.
        return sleepHours > 0 || sleepMinutes > 0;
    }

    public void setDisturbedSleep(boolean disturbedSleep) {
        this.disturbedSleep = disturbedSleep;
    }

    public void setDisturbedSleepReasons(ArrayList<DisturbedSleepReason> disturbedSleepReasons) {
        this.disturbedSleepReasons = disturbedSleepReasons;
    }

    public void setGoodSleep(boolean goodSleep) {
        this.goodSleep = goodSleep;
    }

    public void setSleepHours(int sleepHours) {
        this.sleepHours = sleepHours;
    }

    public void setSleepMinutes(int sleepMinutes) {
        this.sleepMinutes = sleepMinutes;
    }

    public String toString(Context context) {
        StringBuilder sbText = new StringBuilder();

        if (isHasSleepHours()) {
            // The "00" pattern pads each part to two digits: 7 h 5 min becomes "07:05", and 0 h 45
            // min becomes "00:45".
            DecimalFormat df = new DecimalFormat("00");
            sbText.append(df.format(sleepHours));
            sbText.append(":");
            sbText.append(df.format(sleepMinutes));
        }

        if (goodSleep) {
            // A separator is added only after earlier text. goodSleep alone gives just the
            // good-sleep string; 7 h 30 min with both flags gives "07:30, <good>, <disturbed>".
            if (!sbText.toString().isEmpty()) {
                sbText.append(", ");
            }
            sbText.append(context.getString(R.string.sleep_good));
        }

        if (disturbedSleep) {
            if (!sbText.toString().isEmpty()) {
                sbText.append(", ");
            }
            sbText.append(context.getString(R.string.disturbed_sleep));
        }

        return sbText.toString();
    }
}
