/*
 * A read-only holder pairing the session token with the User object. Both are exposed through
 * getters, and nothing here sets them.
 */
package com.tormezo.menstrualcycletfapp.rest.response;

import com.tormezo.menstrualcycletfapp.data.model.User;

/**
 * The session token and the stored profile of a user who logged in.
 */
public class LoginResponse {

    String token;
    User user;

    public String getToken() {
        return token;
    }

    public User getUser() {
        return user;
    }
}
