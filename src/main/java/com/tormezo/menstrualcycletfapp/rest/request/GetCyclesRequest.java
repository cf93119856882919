/*
 * Carries the two range bounds as day millis; nothing here checks that the start is not after the
 * end.
 */
package com.tormezo.menstrualcycletfapp.rest.request;

/**
 * Asks for the stored cycles whose start lies in the given range, bounds included. The keys are the
 * Cycle field names they compare with.
 */
public class GetCyclesRequest {

    public GetCyclesRequest(long startDayMillis, long endDayMillis) {
        this.startDayMillis = startDayMillis;
        this.endDayMillis = endDayMillis;
    }

    long startDayMillis;
    long endDayMillis;
}
