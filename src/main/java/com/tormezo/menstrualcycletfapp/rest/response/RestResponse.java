/*
 * Models the server's response envelope: a numeric code, a success flag, a typed data payload and
 * a message, each exposed read-only through getters. ErrorHandlingTransformer reads isSuccess,
 * getCode and getMessage from it.
 */
package com.tormezo.menstrualcycletfapp.rest.response;

public class RestResponse<T> {

    int code;
    boolean success;
    T data;
    String message;

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }

    // The same envelope values under the names most callers use.
    public boolean isSuccessful() {
        return success;
    }

    public int getStatusCode() {
        return code;
    }

    public T getBody() {
        return data;
    }
}
