/*
 * Plain model of an app user. The constructor sets identity, picture, password, gender and cookie,
 * while birth date and CEP are filled later through setters, so they stay 0 and null until then.
 * getFullName joins the two name parts only when a last name is present.
 */
package com.garrovan.tfbasic.data.model;

import android.text.TextUtils;

public class User {
    /**
     * Numeric gender codes kept in the int gender field, from 0 for unknown to 3.
     */
    public static final int GENDER_UNKNOWN = 0;
    public static final int GENDER_BOY = 1;
    public static final int GENDER_GIRL = 2;
    public static final int GENDER_OTHER = 3;

    public static final String BOY = "boy";
    public static final String GIRL = "girl";
    public static final String MALE = "male";
    public static final String FEMALE = "female";

    String email;
    String firstName;
    String lastName;
    String profilePicUrl;
    int gender;
    /**
     * Birth date as a long; 0 until setBirthDate is called.
     */
    long birthDate;
    String locationCEP;
    String cookie;
    String password;

    public User(String email, String firstName, String lastName, String profilePicUrl, String password,
                int gender, String cookie) {
        this.email = email;
        this.firstName = firstName;
        this.lastName = lastName;
        this.profilePicUrl = profilePicUrl;
        this.gender = gender;
        this.password = password;
        this.cookie = cookie;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    /**
     * Returns firstName alone when lastName is null or empty, e.g. "Ana" and "" give "Ana", while
     * "Ana" and "Silva" give "Ana Silva"; with a last name set, firstName must be non-null because
     * the StringBuilder constructor rejects null.
     */
    public String getFullName() {
        String name = firstName;
        if (!TextUtils.isEmpty(lastName)) {
            name = new StringBuilder(firstName).append(" ").append(lastName).toString();
        }
        return name;
    }

    public String getProfilePicUrl() {
        return profilePicUrl;
    }

    public int getGender() {
        return gender;
    }

    public long getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(long birthDate) {
        this.birthDate = birthDate;
    }

    public String getLocationCEP() {
        return locationCEP;
    }

    public void setLocationCEP(String locationCEP) {
        this.locationCEP = locationCEP;
    }

    public String getCookie() {
        return cookie;
    }

    public void setCookie(String cookie) {
        this.cookie = cookie;
    }
}
