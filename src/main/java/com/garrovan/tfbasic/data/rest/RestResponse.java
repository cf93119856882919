/*
 * A missing key leaves its field at the Java default, so a reply without an error code reads as a
 * success.
 */
package com.garrovan.tfbasic.data.rest;

/**
 * The envelope of every reply of the old hosts: an error code (0 when the call succeeded), a
 * message for the user and the payload. Gson fills the fields by their JSON names.
 */
public class RestResponse<T> {

    int error;
    String message;
    T data;

    public boolean isError() {
        // Any nonzero code counts as an error, negative ones too. For example, error 3 gives true
        // and error 0 gives false.
        return error != 0;
    }

    public int getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
