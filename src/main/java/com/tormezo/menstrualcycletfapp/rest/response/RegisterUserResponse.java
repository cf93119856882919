/*
 * A read-only holder of a single token string, exposed by its getter.
 */
package com.tormezo.menstrualcycletfapp.rest.response;

/**
 * The session token of a newly registered, migrated or guest user.
 */
public class RegisterUserResponse {

    String token;

    public String getToken() {
        return token;
    }
}
