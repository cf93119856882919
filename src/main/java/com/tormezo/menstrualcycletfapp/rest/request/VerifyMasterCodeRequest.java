/*
 * A request body carrying the code as an int, set once by the constructor.
 */
package com.tormezo.menstrualcycletfapp.rest.request;

/**
 * The master code entered to unlock a forgotten access code.
 */
public class VerifyMasterCodeRequest {

    public VerifyMasterCodeRequest(int code) {
        this.code = code;
    }

    int code;
}
