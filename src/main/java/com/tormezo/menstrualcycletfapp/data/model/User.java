/*
 * A plain profile holder with a getter and setter per field and one derived value, getFullName.
 * The no-argument constructor leaves the strings null and the ints 0. The three-argument one sets
 * only the names and the email, so birth year, purpose and the contraception fields stay 0 until
 * set.
 */
package com.tormezo.menstrualcycletfapp.data.model;

import android.text.TextUtils;

/**
 * The account holder's profile, sent to the server as JSON and kept in the session store. The
 * purpose is the app mode the user chose (CycleHelper maps it to a cycle mode; 4 and 5 are the
 * pregnancy purposes, and purposeBeforePregnancy keeps the purpose to go back to). The hormonal
 * contraception flag is 1 when she uses one, of the given type.
 */
public class User {

    String firstName;
    String lastName;
    String email;
    // only the hash of the password is ever set
    String password;
    int birthYear;
    /**
     * 0 when never set; the int field has no separate unset state.
     */
    int purpose;
    int purposeBeforePregnancy;
    int hormonalContraception;
    int hormonalContraceptionType;

    public User() {
    }

    public User(String firstName, String lastName, String email) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    /**
     * First and last name joined by a space; a missing part is left out.
     */
    public String getFullName() {
        // TextUtils.isEmpty treats null and "" alike, so either counts as a missing part.
        if (TextUtils.isEmpty(lastName)) {
            // With the last name missing this returns the first name, or "" when that is null too,
            // so the result is never null here.
            return firstName == null ? "" : firstName;
        }
        if (TextUtils.isEmpty(firstName)) {
            // With the first name missing this returns the last name alone, with no leading space.
            return lastName;
        }
        // Both present, e.g. "First" and "Last" give "First Last".
        return firstName + " " + lastName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getBirthYear() {
        return birthYear;
    }

    public void setBirthYear(int birthYear) {
        this.birthYear = birthYear;
    }

    public int getPurpose() {
        return purpose;
    }

    public void setPurpose(int purpose) {
        this.purpose = purpose;
    }

    public int getPurposeBeforePregnancy() {
        return purposeBeforePregnancy;
    }

    public void setPurposeBeforePregnancy(int purposeBeforePregnancy) {
        this.purposeBeforePregnancy = purposeBeforePregnancy;
    }

    public int getHormonalContraception() {
        return hormonalContraception;
    }

    public void setHormonalContraception(int hormonalContraception) {
        this.hormonalContraception = hormonalContraception;
    }

    public int getHormonalContraceptionType() {
        return hormonalContraceptionType;
    }

    public void setHormonalContraceptionType(int hormonalContraceptionType) {
        this.hormonalContraceptionType = hormonalContraceptionType;
    }
}
