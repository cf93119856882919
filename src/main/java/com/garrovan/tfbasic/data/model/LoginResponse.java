/*
 * Carries the three profile fields of a successful login reply. A key missing from the reply
 * leaves its getter returning null.
 */
package com.garrovan.tfbasic.data.model;

/**
 * The profile the login endpoint returns for an email and password. Gson fills these fields by
 * name, so each must match its JSON key; gender is "boy", "girl" or absent.
 */
public class LoginResponse {
    String first_name;
    String last_name;
    String gender;

    public String getFirstName() {
        return first_name;
    }

    public String getLastName() {
        return last_name;
    }

    public String getGender() {
        return gender;
    }
}
