/*
 * Holds the two range bounds in day millis, set once by the constructor; nothing here checks that
 * start precedes end.
 */
package com.tormezo.menstrualcycletfapp.rest.request;

/**
 * Asks for the stored day records whose day lies in the given range, bounds included.
 */
public class GetDayRecordsRequest {

    public GetDayRecordsRequest(long startDayInMillis, long endDayInMillis) {
        this.startDayInMillis = startDayInMillis;
        this.endDayInMillis = endDayInMillis;
    }

    long startDayInMillis;
    long endDayInMillis;
}
