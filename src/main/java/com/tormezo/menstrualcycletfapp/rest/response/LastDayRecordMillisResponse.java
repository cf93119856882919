/*
 * A read-only holder of one long value, exposed by its getter; nothing here sets it.
 */
package com.tormezo.menstrualcycletfapp.rest.response;

/**
 * The day millis of the oldest day record stored on the server; 0 when there is none.
 */
public class LastDayRecordMillisResponse {

    long millis;

    public long getMillis() {
        return millis;
    }
}
