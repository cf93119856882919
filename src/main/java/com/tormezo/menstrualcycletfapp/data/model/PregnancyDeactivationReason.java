/*
 * Holds one pregnancy-end reason code, named by the REASON_ constants 0 to 4; the no-arg
 * constructor leaves 0, equal to REASON_NOT_SPECIFIED. Serializable lets PregnancyInfo store it as
 * a serialized database column.
 */
package com.tormezo.menstrualcycletfapp.data.model;

import java.io.Serializable;

public class PregnancyDeactivationReason implements Serializable {
    public static final int REASON_ABORTION = 4;
    public static final int REASON_BABY_WAS_BORN = 1;
    public static final int REASON_MISCARRIAGE = 2;
    public static final int REASON_MISSED_MISCARRIAGE = 3;
    public static final int REASON_NOT_SPECIFIED = 0;
    static final long serialVersionUID = 1;
    int reason;

    public int getReason() {
        return this.reason;
    }

    public void setReason(int reason) {
        this.reason = reason;
    }

    public PregnancyDeactivationReason(int reason) {
        this.reason = reason;
    }

    public PregnancyDeactivationReason(){}
}
